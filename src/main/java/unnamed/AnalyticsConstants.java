package unnamed;

/** Start-up constants: the ad-SDK screen marker and its gate class, the default hot-start splash timeout. */
public final class AnalyticsConstants {
    public static final String fallbackKey = StringDecryptor.decode(new byte[]{}, new byte[]{});
    public static final String gatewayKey = StringDecryptor.decode(new byte[]{}, new byte[]{});
    public static final long expiryMillis = 5 * 60 * 1000L;

    private AnalyticsConstants() {
    }
}
