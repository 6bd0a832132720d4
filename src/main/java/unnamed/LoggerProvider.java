package unnamed;

/** Makes the default printer of a {@link LogAdapter}: logcat lines with the thread and two call sites. */
public class LoggerProvider {
    private static final LoggerProvider INSTANCE = new LoggerProvider();

    public static LoggerProvider getInstance() {
        return INSTANCE;
    }

    public LogPrinter createPrinter() {
        return RequestConfig.newBuilder().build();
    }
}
