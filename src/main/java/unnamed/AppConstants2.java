/*
 * Holds static constants: a fixed debug flag, an error code, and three strings built by
 * StringDecryptor when the class is first loaded.
 */
package unnamed;

/**
 * 常量定义
 */
public final class AppConstants2 {

    /**
     * 调试开关
     */
    public static final boolean DEBUG_MODE = false;

    /**
     * Each of these strings is computed once during class initialisation by calling
     * StringDecryptor.decode.
     */
    public static final String PRIMARY_KEY = StringDecryptor.decode(new byte[]{}, new byte[]{});

    public static final String SECONDARY_KEY = StringDecryptor.decode(new byte[]{}, new byte[]{});

    public static final String TAG_PREFIX = StringDecryptor.decode(new byte[]{}, new byte[]{});

    public static final int ERROR_CODE = 30002;

}
