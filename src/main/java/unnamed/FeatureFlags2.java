/*
 * Mutable global switches; both stay off until some code sets them.
 */
package unnamed;

public class FeatureFlags2 {

    public static boolean debugEnabled = false;

    public static boolean sdkEnabled = false;

}
