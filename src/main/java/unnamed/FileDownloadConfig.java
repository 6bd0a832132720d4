package unnamed;

/** How the app's downloads run: through the FileDownloader service (default) or in the app's own process. */
public class FileDownloadConfig {
    private static final FileDownloadConfig INSTANCE = new FileDownloadConfig();

    public boolean useService = true;

    public static FileDownloadConfig getInstance() {
        return INSTANCE;
    }
}
