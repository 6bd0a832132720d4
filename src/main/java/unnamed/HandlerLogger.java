/*
 * Routes log events to a Handler, and FileLogHandler appends each message to numbered CSV files in
 * a directory. onEvent only wraps the message in a Message whose what is the event type and drops
 * the tag, so the file writing happens on the looper thread the handler was built with. Each
 * handled message picks the highest-numbered logs_N.csv and moves on to a new file once that one
 * reaches maxFileBytes. The raw text is appended with no separator added.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class HandlerLogger implements EventCallback {

    @NonNull
    private final Handler handler;

    public HandlerLogger(final @NonNull Handler handler) {
        this.handler = LoggerFactory.checkNotNull(handler);
    }
    
    @Override
    public void onEvent(final int type, final @Nullable String tag, final @NonNull String message) {
        LoggerFactory.checkNotNull(message);

        // The message string travels in obj, and handleMessage casts it back to String.
        handler.sendMessage(handler.obtainMessage(type, message));
    }

    public static class FileLogHandler extends Handler {

        @NonNull
        private final String logDirectory;
        private final int maxFileBytes;

        public FileLogHandler(final @NonNull Looper looper, final @NonNull String logDirectory, final int maxFileBytes) {
            super(LoggerFactory.checkNotNull(looper));

            this.logDirectory = LoggerFactory.checkNotNull(logDirectory);
            this.maxFileBytes = maxFileBytes;
        }

        private void appendLine(final @NonNull FileWriter fileWriter, final @NonNull String message) throws IOException {
            LoggerFactory.checkNotNull(fileWriter);
            LoggerFactory.checkNotNull(message);

            fileWriter.append(message);
        }

        /**
         * Scans from index 0 upward until the first missing file. Example: if logs_0.csv and
         * logs_1.csv exist and maxFileBytes is 1000, a 1000-byte logs_1.csv yields logs_2.csv;
         * otherwise logs_1.csv is returned.
         */
        private File nextLogFile(final @NonNull String logDirectory, final @NonNull String fileExt) {
            LoggerFactory.checkNotNull(logDirectory);
            LoggerFactory.checkNotNull(fileExt);

            File dirFile = new File(logDirectory);
            if (!dirFile.exists()) {
                // If the directory cannot be created, opening the writer later throws IOException,
                // which handleMessage swallows.
                dirFile.mkdirs();
            }
            int i = 0;
            File lastFile = null;
            File file = new File(dirFile, String.format("%s_%s.csv", fileExt, i));

            while (file.exists()) {
                lastFile = file;
                i++;
                file = new File(dirFile, String.format("%s_%s.csv", fileExt, i));
            }

            if (lastFile != null) {
                if (lastFile.length() >= maxFileBytes) {
                    return file;
                } else {
                    return lastFile;
                }
            }

            return file;
        }

        @Override
        public void handleMessage(final @NonNull Message msg) {
            final String logText = (String) msg.obj;

            final File file = nextLogFile(logDirectory, "logs");

            FileWriter fileWriter = null;

            // Opened in append mode; any IOException drops the message without a report, and the
            // catch tries to close the writer.
            try {
                fileWriter = new FileWriter(file, true);
                appendLine(fileWriter, logText);
                fileWriter.flush();
                fileWriter.close();
            }
            catch (IOException e) {
                if (fileWriter != null) {
                    try {
                        fileWriter.flush();
                        fileWriter.close();
                    }
                    catch (IOException e1) {
                    }
                }
            }
        }

    }
}
