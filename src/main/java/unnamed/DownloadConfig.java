package unnamed;

/** Limits of the preloading downloads. */
public class DownloadConfig {
    private static final DownloadConfig INSTANCE = new DownloadConfig();

    public static DownloadConfig getInstance() {
        return INSTANCE;
    }
}
