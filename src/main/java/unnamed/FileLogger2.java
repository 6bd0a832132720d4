/*
 * Writes log entries into dated directories on external storage, each on a background thread.
 * logJson and logWithCode drop entries whose tag, cut out of the kind string, is in IGNORED_TAGS,
 * and they only log when FeatureFlags.isLogEnabled() is true. They then go through logInfo or
 * logError to writeLogAsync, which builds a file name from the level, part of the kind and the
 * time of day. writeLogAsync asks ensureLogDir for today's directory, which also prunes older
 * entries, and writes the description as the file's content. One shared instance is reached
 * through getInstance.
 */
package unnamed;

import android.os.Environment;

import com.syvetor.basis.utils.date.DateStyle;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * 封装日志文件写入功能
 */
public class FileLogger2 {

    /**
     * 需要阻止上报的kind
     */
    private final static Set<String> IGNORED_TAGS = new HashSet<>();

    static  {
        // Filled once when the class loads, from three add calls; any equal decoded values
        // collapse into one set entry.
        IGNORED_TAGS.add(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        IGNORED_TAGS.add(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        IGNORED_TAGS.add(StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 日志上报阈值，所有大于或等于这个值的error code都会上报
     *
     */
    public final static int REPORT_THRESHOLD = 500;

    /**
     * Private so the only instance is the one held by InstanceHolder.
     */
    private FileLogger2() {
    }

    /**
     * Builds "code + separator + text", where the text is cut out of descLog when both markers are
     * found and is descLog unchanged otherwise.
     */
    private String appendExtracted(String code, String descLog) {
        String message = descLog;
        String codeString = StringDecryptor.decode(new byte[]{}, new byte[]{});

        int finalIndexCode = message.indexOf(codeString);
        if (finalIndexCode != -1) {
            // The end marker is searched from the start of the string, not after the first marker,
            // so it must sit at or beyond finalIndexCode + 5 or substring throws.
            int l = message.indexOf(StringDecryptor.decode(new byte[]{}, new byte[]{}));
            if (l != -1) {
                // Skips five characters from where the first marker starts; e.g. first marker at 3
                // and end marker at 20 keeps characters 8 through 19.
                message = message.substring(finalIndexCode + 5, l);
            }
        }
        return code + StringDecryptor.decode(new byte[]{}, new byte[]{}) + message;
    }

    private void writeLogAsync(final String level, final String kind, final String descLog) {
        // Each call creates a new cached thread pool, so the write happens off the caller's thread
        // and entries from separate calls may finish in any order.
        Executors.newCachedThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                // The level is passed as the code and the kind as the text to extract from;
                // descLog is not part of the name.
                String combinedLogEntry = appendExtracted(level,
                        kind);
                // The directory date comes from ServerTimeProvider, while the time of day below
                // comes from the device clock.
                String currDate = DateFormatUtils.format(new Date(ServerTimeProvider.getInstance().getCurrentTime()),
                        DateStyle.YYYY_MM_DD);
                String dir = ensureLogDir(currDate);
                // ensureLogDir returns null only when the log directory cannot be listed; then
                // nothing is written.
                if (dir != null) {
                    String message = String.format(StringDecryptor.decode(new byte[]{}, new byte[]{}),
                            combinedLogEntry,
                            DateFormatUtils.format(new Date(System.currentTimeMillis()),
                                    DateStyle.HH_MM_SS_MERGE));
                    // Stripping runs on the formatted name, which becomes part of the file path
                    // below.
                    message = stripInvalidChars(message);
                    // The path is built from the directory and the combined entry, and descLog is
                    // the text written, with a false flag passed through to FileUtils4.
                    FileUtils4.writeStringToFile(
                            String.format(StringDecryptor.decode(new byte[]{}, new byte[]{}), dir,
                                    message), descLog, false);
                }
            }
        });
    }

    private String stripInvalidChars(String message) {
        return message.replaceAll(StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the absolute path of the dated subdirectory, creating the base and dated directories
     * when absent and pruning old entries first.
     */
    private String ensureLogDir(String date) {
        String log = String.format(StringDecryptor.decode(new byte[]{}, new byte[]{}), Environment.getExternalStorageDirectory());
        File file1 = new File(log);
        if (!file1.exists()) {
            file1.mkdirs();
        }

        File[] files = file1.listFiles();
        if (files == null) {
            return null;
        }
        // Sorts oldest first; comparing the sign of the long difference avoids casting a large
        // millisecond gap to int.
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File f1, File f2) {
                long diff = f1.lastModified() - f2.lastModified();
                if (diff > 0) {
                    return 1;
                } else if (diff == 0) {
                    return 0;
                } else {
                    return -1;
                }
            }
        });
        // 只保留最新的3个日志目录
        int count = files.length;
        // Runs before today's directory is made, so up to four may exist afterwards; e.g. five
        // entries deletes files[0] and files[1].
        if (count > 3) {
            for (int i = 0; i < count - 3; ++i) {
                FileUtils4.deleteFileOrDirectory(files[i].getAbsolutePath());
            }
        }
        File dir = new File(log + StringDecryptor.decode(new byte[]{}, new byte[]{}) + date);
        if (!dir.exists()) {
            if (dir.mkdirs()) {
                return dir.getAbsolutePath();
            }
        }
        // Returned even if mkdirs failed, so callers get a path that may not exist.
        return dir.getAbsolutePath();
    }

    /**
     * Returns the text between two markers in descLog, or null when either marker is missing.
     */
    private String extractTag(String descLog) {

        String remote = StringDecryptor.decode(new byte[]{}, new byte[]{});
        int indexRemote = descLog.indexOf(remote);

        if (indexRemote == -1) {
            return null;
        }

        int indexEnd = descLog.indexOf(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        if (indexEnd == -1) {
            return null;
        }

        // Skips six characters from where the first marker starts, so the end marker must not come
        // earlier or substring throws.
        return descLog.substring(indexRemote + 6, indexEnd);

    }

    /**
     * 打印网络请求日志
     */
    public void logJson(String kind, String descLog, JSONObject responseJson) {
        //如果忽略所打印日志的话，则直接return
        String tag = extractTag(kind);
        // HashSet accepts a null lookup, so a kind without markers is checked like any other tag.
        if (IGNORED_TAGS.contains(tag)) {
            return;
        }

        if (FeatureFlags.isLogEnabled()) {

            // responseJson is only read when logging is on, so a null one only fails in that case.
            String kindDesc = String.format(StringDecryptor.decode(new byte[]{}, new byte[]{}), kind, descLog, responseJson.toString());
            logInfo(kind, kindDesc);
        }
    }

    /**
     * 打印info level日志
     */
    public void logInfo(String kind, String descLog) {
        writeLogAsync(StringDecryptor.decode(new byte[]{}, new byte[]{}), kind, descLog);
    }

    /**
     * 记录error级别的日志
     */
    public void logError(String kind, String descLogFormat) {
        writeLogAsync(StringDecryptor.decode(new byte[]{}, new byte[]{}), kind, descLogFormat);
    }

    /**
     * 如果是 web 后台返回的错误码 ( 即 >=REPORT_THRESHOLD)
     */
    public void logWithCode(String kind, String message, JSONObject responseJson) {

        //如果忽略所打印日志的话，则直接return
        String tag = extractTag(kind);
        if (IGNORED_TAGS.contains(tag)) {
            return;
        }

        // optInt yields 0 when the key is missing or not numeric, which stays below the threshold
        // and logs nothing.
        int codeFromServer = responseJson.optInt(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        // E.g. 503 is logged as an error, 499 is not.
        if (codeFromServer >= REPORT_THRESHOLD) {
            if (FeatureFlags.isLogEnabled()) {
                String msg = String.format(StringDecryptor.decode(new byte[]{}, new byte[]{}), kind, message, codeFromServer);
                logError(kind, msg);
            }
        }
    }

    /**
     * Lazy holder: the JVM creates INSTANCE once, thread-safely, when get is first called.
     */
    public static class InstanceHolder {
        private final static FileLogger2 INSTANCE = new FileLogger2();

        private InstanceHolder() {
        }

        public static FileLogger2 get() {
            return INSTANCE;
        }
    }

    /**
     * 创建或获取FileLogger2实例
     */
    public static FileLogger2 getInstance() {
        return InstanceHolder.get();
    }
}
