package unnamed;

import com.liulishuo.filedownloader.util.FileDownloadUtils;

/** Download ids and thread names, as the served FileDownloader library makes them. */
public final class StringHasher {
    private StringHasher() {
    }

    public static String format(String format, Object... args) {
        return FileDownloadUtils.formatString(format, args);
    }

    public static String hash(String value) {
        return FileDownloadUtils.md5(value);
    }

    public static String convert(String name) {
        return FileDownloadUtils.getThreadPoolName(name);
    }
}
