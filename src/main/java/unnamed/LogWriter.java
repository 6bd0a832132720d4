/*
 * Registers a crash callback that formats each crash as thread name, message and stack. When
 * FeatureFlags enables logging, the callback writes the text to a timestamped report in shared
 * storage. On API 29 and above the report goes through MediaStore into the Downloads collection;
 * below that it is written as a plain file under the external storage directory. One instance is
 * created lazily through the nested Holder class, and each write method catches its own
 * exceptions.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.FileUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.Map;

public class LogWriter {
    private static final int BUFFER_SIZE = 524288;

    public static class Holder {
        /**
         * Built when Holder is first loaded, which the JVM does lazily and thread-safely on the
         * first getInstance call.
         */
        private static final LogWriter INSTANCE = new LogWriter();

        private Holder() {
        }

        public static LogWriter getInstance() {
            return INSTANCE;
        }
    }

    public static LogWriter getInstance() {
        return Holder.getInstance();
    }

    /**
     * Passes the application, app id, channel, device model, version, user id and the log flag to
     * CrashReportHelper together with the callback below.
     */
    public void sendReport(String appId, String appVersion, String userId) {
        CrashReportHelper.initCrashReport(DeviceAppUtils.getApplication(), appId,
                DeviceUtils2.getAppChannel(DeviceAppUtils.getApplication()),
                Build.MODEL, appVersion, userId, FeatureFlags.isLogEnabled(), new CrashReportHelper.CrashCallback() {
                    @Override
                    public Map<String, String> handleCrashStart(int nType,
                                                                  String errThreadName,
                                                                  String errMessage,
                                                                  String sortStacks) {
                        StringBuilder builder = new StringBuilder();
                        builder.append(errThreadName);
                        builder.append("\n");
                        builder.append(errMessage);
                        builder.append("\n");
                        builder.append(sortStacks);
                        builder.append("\n");
                        // The log flag is read again at crash time, so a change made after
                        // registration still decides whether a report is written.
                        if (FeatureFlags.isLogEnabled()) {
                            // Android 10 and later use scoped storage
                            if (Build.VERSION.SDK_INT >= 29) {
                                writeScoped(LogWriter.this, builder.toString());
                            } else {
                                writeLegacy(LogWriter.this, builder.toString());
                            }
                        }
                        return null;
                    }
                });
    }

    public static void writeScoped(LogWriter logWriter, String s) {
        logWriter.writeToMediaStore(s);
    }

    public static void writeLegacy(LogWriter logWriter, String s) {
        logWriter.writeToFile(s);
    }


    @RequiresApi(api = 29)
    private void writeToMediaStore(String text) {
        // The path is relative to the Downloads collection: Downloads, then the flavor name, then
        // a decoded folder name.
        String relativePath =
                Environment.DIRECTORY_DOWNLOADS +
                        File.separator +
                        AppConstants4.FLAVOR +
                        File.separator +
                        StringDecryptor.decode(
                                new byte[]{},
                                new byte[]{}
                        );

        // Putting the current milliseconds between a decoded prefix and suffix gives crashes in
        // different milliseconds distinct names.
        String displayName = StringDecryptor.decode(
                new byte[]{},
                new byte[]{}
        ) + System.currentTimeMillis() + StringDecryptor.decode(
                new byte[]{},
                new byte[]{}
        );

        Uri uri = null;
        try {
            String mimeType = StringDecryptor.decode(
                    new byte[]{},
                    new byte[]{}
            );
            uri = MediaStoreHelper.getOrInsertDownload(displayName, displayName, relativePath, mimeType);
            // A null URI means MediaStoreHelper returned nothing to write to, so the report is
            // dropped.
            if (uri != null) {
                ContentResolver contentResolver = DeviceAppUtils.getApplication().getContentResolver();
                OutputStream os = new BufferedOutputStream(contentResolver.openOutputStream(uri));
                OutputStreamWriter writer = new OutputStreamWriter(os, StandardCharsets.UTF_8);
                try {
                    writer.write(StringDecryptor.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                    // Entry layout: decoded header, current date, newline, then the crash text.
                    writer.write(new java.util.Date().toString());
                    writer.write("\n");
                    writer.write(text);
                    writer.flush();
                } catch (IOException ioException) {
                } finally {
                    try {
                        writer.close();
                    } catch (IOException ioException) {
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    private void writeToFile(String text) {
        try {
            // The absolute path is the external storage root, then the flavor, then a decoded
            // folder, then a file name built from a decoded prefix, the current milliseconds and a
            // decoded suffix.
            String directoryPath = String.valueOf(Environment.getExternalStorageDirectory()) +
                    File.separator + AppConstants4.FLAVOR + File.separator + StringDecryptor.decode(
                    new byte[]{},
                    new byte[]{}
            ) +
                    File.separator + StringDecryptor.decode(
                    new byte[]{},
                    new byte[]{}
            ) + System.currentTimeMillis() + StringDecryptor.decode(
                    new byte[]{},
                    new byte[]{}
            );

            File reportFile = new File(directoryPath);
            // Creates the file and any missing parent folders, so the stream below can open it.
            FileUtils.createOrExistsFile(reportFile);

            // The file is opened in append mode, so an existing file keeps its earlier content.
            FileOutputStream writer = new FileOutputStream(reportFile, true);
            // Occurrences of a decoded pattern in the crash text are replaced with newlines before
            // writing.
            writeEntry(writer, text.replaceAll(StringDecryptor.decode(
                    new byte[]{},
                    new byte[]{}
            ), "\n"));
            writer.flush();
            writer.close();
        } catch (Exception ignored) {
        }
    }

    private void writeEntry(OutputStream os, String report) throws IOException {
        // A null report writes nothing, not even the header.
        if (report == null) return;

        // The line separator comes from a system property named by a decoded string, with a plain
        // newline as the fallback.
        String lineSeparator = System.getProperty(StringDecryptor.decode(
                new byte[]{},
                new byte[]{}
        ));
        if (lineSeparator == null) {
            lineSeparator = "\n";
        }

        // The charset name is decoded at runtime. An unknown name makes this constructor throw,
        // and writeToFile swallows that exception.
        OutputStreamWriter writer = new OutputStreamWriter(
                os,
                StringDecryptor.decode(
                        new byte[]{},
                        new byte[]{}
                )
        );
        writer.write(StringDecryptor.decode(
                new byte[]{},
                new byte[]{}
        ));
        writer.write(new Date().toString());
        writer.write(lineSeparator);
        writer.write(report);
        // This only flushes. The wrapped stream is closed by the caller, which must happen after
        // this flush.
        writer.flush();
    }
}
