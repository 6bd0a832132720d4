/*
 * Streams a URL into a file with 10-second connect and read timeouts. Any non-2xx reply is
 * rejected, and progress is reported after each chunk written. onSuccess is called only after both
 * streams are closed, and the connection is always disconnected.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Downloads the update package over HttpURLConnection, reporting progress. */
public class DefaultParser extends DownloadTask {
    @Override
    public void download(String downloadUrl, File destination) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(downloadUrl).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try {
            int code = connection.getResponseCode();
            // Anything outside 200-299, such as 304 or 404, throws IOException before any file is
            // written.
            if (code < 200 || code >= 300) {
                throw new java.io.IOException("HTTP " + code + " for " + downloadUrl);
            }
            // getContentLength gives -1 when the server sends no length, so reportProgress can
            // receive a total of -1.
            long total = connection.getContentLength();
            long done = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(destination)) {
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    // Called once per chunk of up to 8192 bytes: a 20000-byte body reports 8192,
                    // 16384 and then 20000.
                    reportProgress(done, total);
                }
            }
            // Placed after the try-with-resources block so the file is fully written and closed
            // when onSuccess sees it.
            onSuccess(destination);
        } finally {
            // Runs on success and on any exception, including the status check.
            connection.disconnect();
        }
    }
}
