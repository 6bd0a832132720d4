/*
 * Holds build and configuration constants for the downloader. These are many String fields set to
 * null, several false switches, a timeout, a version code, boxed numbers, and strings produced by
 * StringDecryptor.decode when the class initializes. The decoded fields are computed at runtime,
 * so they are not compile-time constants, and their values exist only after class loading has run
 * the decoder.
 */
package unnamed;

public final class DownloaderConstants {
    /**
     * A null initializer is not a constant expression, so these String fields are read from this
     * class at runtime rather than copied into callers.
     */
    public static final String EMPTY_FIELD_01 = null;
    /**
     * 600000 ms is 600 seconds, that is ten minutes.
     */
    public static final long TIMEOUT_MS = 600000L;
    public static final String EMPTY_FIELD_02 = null;
    public static final String EMPTY_FIELD_03 = null;
    public static final String EMPTY_FIELD_04 = null;
    public static final String EMPTY_FIELD_05 = null;
    public static final String EMPTY_FIELD_06 = null;
    /**
     * Primitive literals such as this false are compile-time constants that javac inlines into
     * code using them, so changing one needs those classes recompiled too.
     */
    public static final boolean SWITCH_01 = false;
    public static final String EMPTY_FIELD_07 = null;
    public static final String EMPTY_FIELD_08 = null;
    public static final String EMPTY_FIELD_09 = null;
    public static final String EMPTY_FIELD_10 = null;
    public static final String EMPTY_FIELD_11 = null;
    public static final boolean SWITCH_02 = false;
    public static final String EMPTY_FIELD_12 = null;
    public static final String EMPTY_FIELD_13 = null;
    public static final String EMPTY_FIELD_14 = null;
    public static final String EMPTY_FIELD_15 = null;
    public static final String EMPTY_FIELD_16 = null;
    public static final String EMPTY_FIELD_17 = null;
    public static final String EMPTY_FIELD_18 = null;
    public static final String EMPTY_FIELD_19 = null;
    public static final String EMPTY_FIELD_20 = null;
    public static final String EMPTY_FIELD_21 = null;
    public static final String EMPTY_FIELD_22 = null;
    /**
     * Because DEBUG is a false constant, code in callers guarded by it can be dropped at compile
     * time.
     */
    public static final boolean DEBUG = false;
    public static final String EMPTY_FIELD_23 = null;
    public static final int VERSION_CODE = 100;
    public static final String EMPTY_FIELD_24 = null;
    public static final String EMPTY_FIELD_25 = null;
    public static final String EMPTY_FIELD_26 = null;
    public static final String EMPTY_FIELD_27 = null;
    public static final String EMPTY_FIELD_28 = null;
    public static final String EMPTY_FIELD_29 = null;
    public static final String EMPTY_FIELD_30 = null;
    public static final String EMPTY_FIELD_31 = null;
    public static final String EMPTY_FIELD_32 = null;
    public static final String EMPTY_FIELD_33 = null;
    public static final String EMPTY_FIELD_34 = null;
    public static final String EMPTY_FIELD_35 = null;
    public static final String EMPTY_FIELD_36 = null;
    public static final String EMPTY_FIELD_37 = null;
    public static final String EMPTY_FIELD_38 = null;
    public static final String EMPTY_FIELD_39 = null;
    public static final String EMPTY_FIELD_40 = null;
    public static final String EMPTY_FIELD_41 = null;
    public static final String EMPTY_FIELD_42 = null;
    public static final String EMPTY_FIELD_43 = null;
    public static final String EMPTY_FIELD_44 = null;
    /**
     * Each decode call runs during static initialization. An exception thrown there fails loading
     * of the whole class, which makes every field here unavailable.
     */
    public static final String APPLICATION_ID = StringDecryptor.decode(new byte[]{},
            new byte[]{});
    public static final String BUILD_TYPE = StringDecryptor.decode(new byte[]{},
            new byte[]{});
    public static final String FLAVOR = StringDecryptor.decode(new byte[]{},
            new byte[]{});
    public static final String VERSION_NAME = StringDecryptor.decode(new byte[]{},
            new byte[]{});
    public static final String ENCODED_FIELD_01 = StringDecryptor.decode(new byte[]{},
            new byte[]{});
    public static final String ENCODED_FIELD_02 = StringDecryptor.decode(new byte[]{},
            new byte[]{});
    public static final String ENCODED_FIELD_03 = StringDecryptor.decode(new byte[]{},
            new byte[]{});
    public static final String ENCODED_FIELD_04 = StringDecryptor.decode(new byte[]{},
            new byte[]{});
    public static final String ENCODED_FIELD_05 = StringDecryptor.decode(new byte[]{},
            new byte[]{});
    public static final String ENCODED_FIELD_06 = StringDecryptor.decode(new byte[]{},
            new byte[]{});
    public static final String ENCODED_FIELD_07 = StringDecryptor.decode(new byte[]{},
            new byte[]{});
    public static final String ENCODED_FIELD_08 = StringDecryptor.decode(new byte[]{}, new byte[]{});
    public static final String ENCODED_FIELD_09 = StringDecryptor.decode(new byte[]{},
            new byte[]{});
    public static final String ENCODED_FIELD_10 = StringDecryptor.decode(new byte[]{},
            new byte[]{});
    public static final String ENCODED_FIELD_11 = StringDecryptor.decode(new byte[]{},
            new byte[]{});
    public static final String ENCODED_FIELD_12 = StringDecryptor.decode(new byte[]{},
            new byte[]{});
    public static final String ENCODED_FIELD_13 = StringDecryptor.decode(new byte[]{}, new byte[]{});
    public static final String ENCODED_FIELD_14 = StringDecryptor.decode(new byte[]{},
            new byte[]{});
    /**
     * Boxed Integer and Long types keep these fields out of compile-time inlining, so callers read
     * them at runtime. When comparing them with another boxed value, use equals or unboxing, since
     * == compares references.
     */
    public static final Integer SIZE_LIMIT = 2500000;
    public static final Long START_VALUE = 0L;
    public static final Integer CODE_VALUE = 213;
}
