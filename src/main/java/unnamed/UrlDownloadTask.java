/*
 * Reads the body at a URL resolved from a key in 8 KB chunks, counting bytes and stopping at end
 * of stream, on cancellation, or once the count reaches 2 MB. submit marks the task running before
 * handing it to an executor, cancel takes effect only while running, and run clears both flags
 * when it ends, so the task can be submitted again. A key whose download threw an Exception is
 * remembered statically and skipped by later tasks.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

public class UrlDownloadTask implements Runnable {
    /**
     * Shared by all instances: once a key is recorded here after an exception, every later
     * download of that key returns at once.
     */
    private static final List<String> failedKeys = new ArrayList();
    public int id;
    public String key;
    public UrlResolver urlResolver;
    private final String label = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    private boolean running;
    private boolean cancelled;

    private void download() {
        if (failedKeys.contains(this.key)) {
            return;
        }
        String startMessage = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.id;
        // Byte counter; it starts at -1, so after one full 8192-byte chunk it holds 8191.
        int i = -1;
        HttpURLConnection httpURLConnection = null;
        try {
            httpURLConnection = (HttpURLConnection) new URL(this.urlResolver.resolve(this.key)).openConnection();
            httpURLConnection.setConnectTimeout(5000);
            httpURLConnection.setReadTimeout(5000);
            InputStream bufferedInputStream = new BufferedInputStream(httpURLConnection.getInputStream());
            byte[] bArr = new byte[8192];
            while (true) {
                int read = bufferedInputStream.read(bArr);
                if (read == -1) {
                    break;
                }
                i += read;
                // When cancelled, the limit check is bypassed and control falls through to the
                // break, so cancellation is noticed after the next chunk arrives.
                if (!this.cancelled) {
                    // A null config throws NullPointerException here, which the Exception handler
                    // turns into a recorded failed key.
                    Objects.requireNonNull(DownloadConfig.getInstance());
                    // keep reading until 2 MB have been received
                    if (i < 2097152) {
                        continue;
                    }
                }
                String message;
                if (this.cancelled) {
                    message = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.id + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + i + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                } else {
                    message = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.id + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + i + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                }
                break;
            }
        } catch (Exception e) {
            StringBuilder stringBuilder2 = new StringBuilder();
            stringBuilder2.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            stringBuilder2.append(this.id);
            stringBuilder2.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            stringBuilder2.append(e.getMessage());
            stringBuilder2.toString();
            failedKeys.add(this.key);
            // The connection is still null if resolving the URL or opening it threw, hence the
            // check before disconnecting.
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
            StringBuilder stringBuilder4 = new StringBuilder();
            stringBuilder4.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            stringBuilder4.append(this.id);
            stringBuilder4.toString();
            return;
        } catch (Throwable th) {
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
            StringBuilder stringBuilder5 = new StringBuilder();
            stringBuilder5.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            stringBuilder5.append(this.id);
            stringBuilder5.toString();
            throw th;
        }
        httpURLConnection.disconnect();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        stringBuilder.append(this.id);
        stringBuilder.toString();
    }

    public void submit(ExecutorService executorService) {
        // Setting running before submitting means a second submit is ignored until run finishes
        // and clears the flag.
        if (!this.running) {
            this.running = true;
            executorService.submit(this);
        }
    }

    public void cancel() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        stringBuilder.append(this.id);
        stringBuilder.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        stringBuilder.append(this.running);
        stringBuilder.toString();
        // A cancel before submit is ignored; a cancel after submit but before run starts makes run
        // skip the download entirely.
        if (this.running) {
            this.cancelled = true;
        }
    }

    public void run() {
        if (!this.cancelled) {
            download();
        }
        this.running = false;
        this.cancelled = false;
    }
}
