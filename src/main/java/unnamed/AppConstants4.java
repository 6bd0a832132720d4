/*
 * Gathers the app's constant keys and hosts as static finals. Most are produced by
 * StringDecryptor, two hosts are resolved through ServerConfig.host, and there is also a retry
 * count and a timeout.
 */
package unnamed;

/** The app's build constants: flavor, keys for signing and payloads, the server hosts (from the "program.backend" setting). */
public final class AppConstants4 {
    /**
     * These fields are not compile-time constants, so they are computed once, in declaration
     * order, when the class is first initialized; a failure in any decode or host call fails that
     * initialization.
     */
    public static final String FLAVOR = StringDecryptor.decode(new byte[]{}, new byte[]{});
    public static final String flavorKey = StringDecryptor.decode(new byte[]{}, new byte[]{});
    public static final String variantKey = StringDecryptor.decode(new byte[]{}, new byte[]{});
    public static final String stageKey = StringDecryptor.decode(new byte[]{}, new byte[]{});
    public static final String releaseKey = StringDecryptor.decode(new byte[]{}, new byte[]{});
    public static final String checksumKey = StringDecryptor.decode(new byte[]{}, new byte[]{});
    public static final String payloadKey = StringDecryptor.decode(new byte[]{}, new byte[]{});
    public static final String signatureKey = StringDecryptor.decode(new byte[]{}, new byte[]{});
    public static final String nonceKey = StringDecryptor.decode(new byte[]{}, new byte[]{});
    public static final String accountKey = StringDecryptor.decode(new byte[]{}, new byte[]{});
    public static final String clientKey = StringDecryptor.decode(new byte[]{}, new byte[]{});
    public static final String sessionKey = StringDecryptor.decode(new byte[]{}, new byte[]{});
    public static final String tenantKey = StringDecryptor.decode(new byte[]{}, new byte[]{});
    public static final String timezoneKey = StringDecryptor.decode(new byte[]{}, new byte[]{});
    public static final String successCodeKey = StringDecryptor.decode(new byte[]{}, new byte[]{});
    public static final String cipherTransform = StringDecryptor.decode(new byte[]{}, new byte[]{});
    public static final String renderMode = StringDecryptor.decode(new byte[]{}, new byte[]{});
    public static final String hostKey = ServerConfig.host(StringDecryptor.decode(new byte[]{}, new byte[]{}));
    public static final String serverHost = ServerConfig.host(StringDecryptor.decode(new byte[]{}, new byte[]{}));
    /**
     * Literal int constants are inlined into the code that reads them, so reading them does not
     * initialize the class, and a changed value only reaches callers that are recompiled.
     */
    public static final int retryCount = 3;
    public static final int defaultTimeoutSeconds = 1;

    private AppConstants4() {
    }
}
