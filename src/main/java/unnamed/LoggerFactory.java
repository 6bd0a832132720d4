package unnamed;

/** Argument checks of the Logger classes: each hands back its argument, or throws when it is null. */
public final class LoggerFactory {
    private LoggerFactory() {
    }

    public static <T> T checkNotNull(T obj) {
        if (obj == null) {
            throw new NullPointerException();
        }
        return obj;
    }

    public static <T> T create(T obj) {
        return checkNotNull(obj);
    }

    public static <T> T log(T obj) {
        return checkNotNull(obj);
    }
}
