package unnamed;

/** Checks the printer a {@link LogAdapter} is built with. */
public final class LogSinkFactory {
    private LogSinkFactory() {
    }

    public static <T> T create(T printer) {
        return LoggerFactory.checkNotNull(printer);
    }
}
