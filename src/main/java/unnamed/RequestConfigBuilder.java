package unnamed;

import android.os.HandlerThread;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Makes the Logger's file printer: one CSV line a message (time, level, tag, text) written off the main thread. */
public class RequestConfigBuilder {
    private static final RequestConfigBuilder INSTANCE = new RequestConfigBuilder();
    private static final int MAX_FILE_BYTES = 500 * 1024;

    public static RequestConfigBuilder getInstance() {
        return INSTANCE;
    }

    public ResultCallback7 build() {
        HandlerThread thread = new HandlerThread("AndroidFileLogger");
        thread.start();
        String folder = new File(StoragePaths2.BaseDir.subDir, "logger").getPath();
        final EventCallback disk = new HandlerLogger(new HandlerLogger.FileLogHandler(thread.getLooper(), folder, MAX_FILE_BYTES));
        final SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss.SSS", Locale.US);
        return (level, tag, message) -> disk.onEvent(level, tag,
                format.format(new Date()) + "," + level + "," + tag + "," + message.replace("\n", " <br> ") + "\n");
    }
}
