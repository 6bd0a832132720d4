package unnamed;

public final class ServerConfig {
    public static final boolean DEBUG_MODE = false;

    public static final String BASE_URL =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String API_KEY =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String APP_TOKEN =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final int PORT = 30001;
}
