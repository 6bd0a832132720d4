/*
 * Holds two compile-time constants and three strings decoded once when the class is first
 * initialized.
 */
package unnamed;

public final class AppConstants {
    public static final boolean DEBUG_MODE = false;
    public static final int VERSION_CODE   = 30014;
    public static final String STRING_A    = StringDecryptor.decode(new byte[]{}, new byte[]{});
    public static final String STRING_B    = StringDecryptor.decode(new byte[]{}, new byte[]{});
    public static final String STRING_C    = StringDecryptor.decode(new byte[]{}, new byte[]{});
}
