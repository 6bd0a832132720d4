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

    /** The backend address: the "program.backend" setting when it is set (the local stand-in), else the built-in one. */
    public static String host(String builtIn) {
        String setting = System.getProperty("program.backend");
        return setting != null && !setting.isEmpty() ? setting : builtIn;
    }

    public static String baseUrl() {
        return host(BASE_URL);
    }
}
