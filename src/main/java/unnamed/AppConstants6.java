/*
 * Holds app-wide constants: three configuration strings decoded by StringDecryptor.decode when the
 * class loads, a fixed version code and a debug flag set to false.
 */
package unnamed;

public final class AppConstants6 {

    public static final String CONFIG_STRING_1 = StringDecryptor.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_STRING_2 = StringDecryptor.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_STRING_3 = StringDecryptor.decode(new byte[]{}, new byte[]{});

    public static final int VERSION_CODE = 5010014;

    public static final boolean DEBUG = false;

}
