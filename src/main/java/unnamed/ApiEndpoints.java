package unnamed;

/** Where the statistics are sent: the backend the "program.backend" setting names, else the built-in one. */
public final class ApiEndpoints {
    private ApiEndpoints() {
    }

    public static String getServer(boolean debug) {
        return ServerConfig.baseUrl();
    }
}
