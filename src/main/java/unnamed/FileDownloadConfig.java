package unnamed;

/** How the app's downloads run: through the app's download service and its binder (default) or straight through the library's service proxy. */
public class FileDownloadConfig {
    private static final FileDownloadConfig INSTANCE = new FileDownloadConfig();

    public boolean useService = true;

    public static FileDownloadConfig getInstance() {
        return INSTANCE;
    }
}
