/*
 * Gathers fixed build settings: a debug flag that is off, a numeric version code, and string
 * values that each come from StringDecryptor.decode.
 */
package unnamed;

public final class AppConstants10 {

    /**
     * A compile-time constant false, so javac can drop any if-block guarded by it.
     */
    public static final boolean debug = false;

    public static final int versionCode = 5010303;

    /**
     * These strings come from a method call, so they are not compile-time constants. They are set
     * when the class initializes and are not inlined into callers.
     */
    public static final String packageName = StringDecryptor.decode(new byte[]{}, new byte[]{});

    public static final String channel = StringDecryptor.decode(new byte[]{}, new byte[]{});

    public static final String appId = StringDecryptor.decode(new byte[]{}, new byte[]{});

    public static final String baseUrl = StringDecryptor.decode(new byte[]{}, new byte[]{});

    public static final String secretKey = StringDecryptor.decode(new byte[]{}, new byte[]{});

    public static final String apiHost = StringDecryptor.decode(new byte[]{}, new byte[]{});

    public static final String signKey = StringDecryptor.decode(new byte[]{}, new byte[]{});

    public static final String vendor = StringDecryptor.decode(new byte[]{}, new byte[]{});

    public static final String sdkName = StringDecryptor.decode(new byte[]{}, new byte[]{});

    public static final String logTag = StringDecryptor.decode(new byte[]{}, new byte[]{});
}
