/*
 * Holds compile-time SDK constants: a debug switch set to false, a numeric version code, and three
 * tag strings decoded once when the class is initialized.
 */
package unnamed;

public final class SdkConstants2 {

    public static final boolean DEBUG = false;

    public static final int VERSION_CODE = 1000200;

    public static final String PRIMARY_TAG = StringDecryptor.decode(new byte[]{}, new byte[]{});

    public static final String SECONDARY_TAG = StringDecryptor.decode(new byte[]{}, new byte[]{});

    public static final String TERTIARY_TAG = StringDecryptor.decode(new byte[]{}, new byte[]{});
}
