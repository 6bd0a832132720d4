/*
 * Holds one constant key string for a foreground flag.
 */
package unnamed;

public class ForegroundKeys {
    public static final String foregroundKey = "is_foreground";
}
