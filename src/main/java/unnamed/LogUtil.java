package unnamed;

/** Short log calls of the bidding and player code: hand on to LogUtil3. */
public final class LogUtil {
    private LogUtil() {}

    public static void d(String tag, String message) {
        LogUtil3.debug(tag, message);
    }

    public static void warn(String message) {
        LogUtil3.warn(null, message);
    }
}
