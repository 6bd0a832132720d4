/*
 * Holds string constants decoded at class load, and a debug flag set false.
 */
package unnamed;

public final class AppConstants8 {

    public static final String CACHE_KEY = StringDecryptor.decode(new byte[]{}, new byte[]{});

    public static final boolean DEBUG = false;

    public static final String CONFIG_ASSET = StringDecryptor.decode(new byte[]{}, new byte[]{});
}
