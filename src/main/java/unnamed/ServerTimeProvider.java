package unnamed;

/** The current time by the server's clock (local clock until the server has told it), see {@link ServerTimeUtils}. */
public class ServerTimeProvider {
    private static final ServerTimeProvider INSTANCE = new ServerTimeProvider();

    public static ServerTimeProvider getInstance() {
        return INSTANCE;
    }

    public long getServerTime() {
        return ServerTimeUtils.getServerTime();
    }

    public long getCurrentTime() {
        return getServerTime();
    }
}
