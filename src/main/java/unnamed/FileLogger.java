/*
 * Appends timestamped log entries to a per-process text file in the Downloads folder, off the
 * calling thread. log checks a feature flag and hands a level, tag and message to writeLog, which
 * queues the work on a single-thread executor so entries are written one after another in call
 * order. From Android Q on, the file is reached through a MediaStore download entry and rewritten
 * as its old text followed by the new line; on older versions it is a plain file appended to
 * directly. Both paths drop earlier content once it reaches the maxFileSize limit.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FileLogger {
    /**
     * Computed in int arithmetic as 536,870,912 bytes, which fits below Integer.MAX_VALUE before
     * widening to long.
     */
    public static final long maxFileSize = 512 * 1024 * 1024; // 512MB
    /**
     * Built once when the class loads, with the current millisecond time in the middle, so each
     * process run gets its own file and every entry of that run goes to it.
     */
    private static final String fileName = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{})).append(System.currentTimeMillis()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString();

    private static final String logDirPath = Environment.DIRECTORY_DOWNLOADS + File.separator + AppConstants4.flavorKey + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final int bufferSize = 512 * 1024; // 512KB 缓冲区大小
    /**
     * Created on the first write; being single-threaded, it runs queued writes in submission order
     * and never two at once.
     */
    private static ExecutorService writerExecutor;

    /**
     * Returns -1 for a missing path or a directory, so the size check in writeLog never deletes
     * those.
     */
    private static long getFileSize(File file) {
        if (!FileUtils.isFile(file)) {
            return -1;
        }
        return file.length();
    }

    private static String getTimestamp() {
        long mTimeStamp = System.currentTimeMillis();
        // A value shorter than 13 digits is taken as seconds and scaled to milliseconds, e.g.
        // 1,000,000,000 becomes 1,000,000,000,000.
        if (String.valueOf(mTimeStamp).length() < 13) {
            mTimeStamp *= 1000;
        }
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return sdf.format(new Date(mTimeStamp));
    }

    public static void log(String tag, String logInfo) {
        if(FeatureFlags.isLogEnabled()) {
            writeLog(StringDecoder.decode(new byte[]{}, new byte[]{}), tag, logInfo);
        }
    }

    /**
     * Returns at once; formatting and I/O run later on writerExecutor, and failures there are
     * printed or swallowed, never reported to the caller.
     */
    private static void writeLog(String level, String tag, String content) {
        if (writerExecutor == null) {
            writerExecutor = Executors.newSingleThreadExecutor();
        }
        writerExecutor.execute(() -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Uri uri = MediaStoreHelper.getOrInsertDownload(
                        fileName, 
                        fileName, 
                        logDirPath, 
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );
                if (uri != null) {
                    ContentResolver resolver = DeviceAppUtils.getApplication().getContentResolver();
                    OutputStream outputStream = null;
                    InputStream inputStream = null;
                    InputStreamReader isr = null;
                    OutputStreamWriter writer = null;
                    try {
                        inputStream = resolver.openInputStream(uri);
                        // If the stream reports maxFileSize or more available bytes, no reader is
                        // made, the copy loop is skipped and only the new line is written, so the
                        // old text is dropped.
                        if (inputStream != null && inputStream.available() < maxFileSize) {
                            isr = new InputStreamReader(inputStream, StandardCharsets.UTF_8);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        outputStream = resolver.openOutputStream(uri);
                        // Because of the buffer, output may not reach the entry until close in the
                        // finally block flushes it.
                        writer = new OutputStreamWriter(new BufferedOutputStream(outputStream), StandardCharsets.UTF_8);
                    } catch (Exception e) {
                        // without a writer the entry is dropped
                    }
                    if (writer != null) {
                        String line = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), getTimestamp(), level, tag, content);
                        try {
                            // copy the existing log back before appending the new entry
                            char[] buffer = new char[bufferSize];
                            int readLen;
                            while (isr != null && (readLen = isr.read(buffer)) != -1) {
                                writer.write(buffer, 0, readLen);
                            }
                            writer.write(line);
                        } catch (IOException e) {
                        } finally {
                            try {
                                // Closing the writer flushes the buffer and closes the underlying
                                // output stream; closing isr also closes inputStream.
                                writer.close();
                            } catch (IOException ignore) {}
                            if (isr != null) {
                                try {
                                    isr.close();
                                } catch (IOException ignore) {}
                            }
                        }
                    }
                }
            } else {
                File file = new File(Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DOWNLOADS + File.separator + AppConstants4.flavorKey + File.separator + fileName);
                // A file over the limit is removed so the append below starts a fresh one.
                if (file.exists() && getFileSize(file) > maxFileSize) {
                    FileUtils.delete(file);
                }
                FileIOUtils.writeFileFromString(file, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), getTimestamp(), level, tag, content), true);
            }
        });
    }
}
