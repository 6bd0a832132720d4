/*
 * Holds fixed ad settings: a debug flag that is always false and two identifiers decoded once at
 * class load.
 */
package unnamed;

public final class AdConfig4 {
    public static final boolean DEBUG_MODE = false;

    public static final String APP_ID =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String APP_KEY =
            StringDecoder.decode(new byte[]{}, new byte[]{});
}
