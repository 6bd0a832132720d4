/*
 * Holds compile-time constants: a debug flag fixed to false, three display strings built by
 * StringDecryptor.decode at class initialization, and a version code.
 */
package unnamed;

public final class Config2 {
    public static final boolean DEBUG = false;
    public static final String LABEL_TEXT = StringDecryptor.decode(new byte[]{}, new byte[]{});
    public static final String HEADER_TEXT = StringDecryptor.decode(new byte[]{}, new byte[]{});
    public static final String FOOTER_TEXT = StringDecryptor.decode(new byte[]{}, new byte[]{});
    public static final int VERSION_CODE = 30014;
}
