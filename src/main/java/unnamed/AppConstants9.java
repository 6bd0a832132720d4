/*
 * Holds compile-time flags and a numeric code, plus three strings that StringDecryptor.decode
 * produces once when the class loads.
 */
package unnamed;

public final class AppConstants9 {
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 5010200;
    public static final String STRING_CONST_1 = StringDecryptor.decode(new byte[0], new byte[0]);
    public static final String STRING_CONST_2 = StringDecryptor.decode(new byte[0], new byte[0]);
    public static final String STRING_CONST_3 = StringDecryptor.decode(new byte[0], new byte[0]);
}
