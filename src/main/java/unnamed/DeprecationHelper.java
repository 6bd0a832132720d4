package unnamed;

import com.liulishuo.filedownloader.util.FileDownloadLog;

/** Warns, through the download library's log, of a call the downloads no longer honour. */
public final class DeprecationHelper {
    private DeprecationHelper() {
    }

    public static void warn(Object caller, String message, Object... args) {
        FileDownloadLog.w(caller, message, args);
    }
}
