/*
 * Downloads a file for a string key over OkHttp into the file the AdStrategyManager provides for
 * that key, and reports the file's absolute path or an error message through ResultCallback3.
 * download first reuses a file already present for the key; otherwise it starts a fetch unless one
 * for that key is still pending. downloadThrottled forces a fresh fetch, deleting any existing
 * file, but at most once per key in each 300000 ms window, and reports to no caller. Both paths
 * add the key to the shared pending set before startDownload and remove it in their callbacks, so
 * at most one fetch per key runs through them at a time. Callbacks run on OkHttp's background
 * threads, not the caller's.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

public class FileDownloader2 {
    /**
     * Supplies the target file for each key and finds or deletes files that already exist.
     */
    private final AdStrategyManager cache;
    /**
     * Keys whose fetch has started and not yet called back; it is synchronized because the
     * callbacks that remove keys run on OkHttp threads.
     */
    private final Set<String> pending;
    /**
     * Time in ms of the last throttled attempt per key, recorded before the fetch starts, so
     * failed attempts count toward the interval as well.
     */
    private final Map<String, Long> lastAttempt;
    /**
     * 5 * 60 * 1000 = 300000 ms, the same value downloadThrottled compares against.
     */
    public static final int RETRY_INTERVAL = 5 * 60 * 1000;

    public FileDownloader2(AdStrategyManager strategyManager) {
        this.cache = strategyManager;
        this.pending = Collections.synchronizedSet(new HashSet<String>());
        this.lastAttempt = new HashMap<String, Long>();
    }

    /**
     * enqueue returns at once, and the result arrives later in onFailure or onResponse on an
     * OkHttp thread.
     */
    private void startDownload(final String key, String url, final ResultCallback3<String> callback) {
        long start = System.currentTimeMillis();
        HttpHelper.getHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException iOException) {
                long callbackStart = System.currentTimeMillis();
                ResultCallback3 resultCallback3 = callback;
                if (resultCallback3 != null) {
                    // Network-level failures, such as no connection or a timeout, forward only the
                    // exception message.
                    resultCallback3.onFailure(iOException.getMessage());
                }
                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1708675676312L) {
                    System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                long callbackStart = System.currentTimeMillis();
                File file = FileDownloader2.this.cache.getStrategyFile(key);
                LogUtil3.debugChunked(StringDecryptor.decode(new byte[]{}, new byte[]{}), Thread.currentThread().getName() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + file.getAbsolutePath());
                BufferedSink bufferedSink = null;
                String str = null;
                boolean success = true;
                try {
                    // A non-2xx status is turned into an IOException whose message is the status
                    // code, so the catch below reports it like any other error; for example, a 404
                    // yields a failure message ending in 404.
                    if (!response.isSuccessful()) {
                        response.close();
                        throw new IOException(String.valueOf(response.code()));
                    }
                    // Streams the whole body into the key's file, replacing its contents.
                    bufferedSink = Okio.buffer(Okio.sink(file));
                    bufferedSink.writeAll(response.body().source());
                    bufferedSink.close();
                    if (bufferedSink != null) {
                        bufferedSink.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    str = e.getMessage();
                    success = false;
                    if (bufferedSink != null) {
                        bufferedSink.close();
                    }
                } catch (Throwable th) {
                    if (bufferedSink != null) {
                        bufferedSink.close();
                    }
                    long elapsed = System.currentTimeMillis() - callbackStart;
                    if (elapsed > 1708675676312L) {
                        System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    }
                    throw th;
                }
                ResultCallback3 resultCallback3 = callback;
                if (resultCallback3 != null) {
                    if (success) {
                        resultCallback3.onSuccess(file.getAbsolutePath());
                    } else {
                        // The failure message is a fixed prefix followed by the caught exception's
                        // message.
                        resultCallback3.onFailure(StringDecryptor.decode(new byte[]{}, new byte[]{}) + str);
                    }
                }
                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1708675676312L) {
                    System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675676313L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Three outcomes are possible. If a file already exists, it succeeds at once on the calling
     * thread. If the key is pending, this call's callback gets no result, and only the first
     * request's callback is answered. Otherwise a new fetch starts.
     */
    public void download(final String key, String url, final ResultCallback3<String> callback) {
        long start = System.currentTimeMillis();
        File existingFile = this.cache.getExistingFile(key);
        if (existingFile != null) {
            LogUtil3.debugChunked(StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{}) + key + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            callback.onSuccess(existingFile.getAbsolutePath());
        } else if (this.pending.contains(key)) {
            LogUtil3.debugChunked(StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{}) + key + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        } else {
            // Marked before the fetch starts so that a second call made while this one runs takes
            // the pending branch.
            this.pending.add(key);
            // This wrapper removes the key from pending before forwarding the result, so a later
            // download for the key can start again after either success or failure.
            startDownload(key, url, new ResultCallback3() {
                public void handleSuccess(String str) {
                    long callbackStart = System.currentTimeMillis();
                    FileDownloader2.this.pending.remove(key);
                    ResultCallback3 resultCallback3 = callback;
                    if (resultCallback3 != null) {
                        resultCallback3.onSuccess(str);
                    }
                    long elapsed = System.currentTimeMillis() - callbackStart;
                    if (elapsed > 1708675676311L) {
                        System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onFailure(String str) {
                    long callbackStart = System.currentTimeMillis();
                    FileDownloader2.this.pending.remove(key);
                    ResultCallback3 resultCallback3 = callback;
                    if (resultCallback3 != null) {
                        resultCallback3.onFailure(str);
                    }
                    long elapsed = System.currentTimeMillis() - callbackStart;
                    if (elapsed > 1708675676311L) {
                        System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSuccess(Object obj) {
                    long callbackStart = System.currentTimeMillis();
                    handleSuccess((String) obj);
                    long elapsed = System.currentTimeMillis() - callbackStart;
                    if (elapsed > 1708675676311L) {
                        System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675676313L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Refreshes a key's file in the background, replacing any cached copy, without a result
     * callback.
     */
    public void downloadThrottled(final String key, String url) {
        long start = System.currentTimeMillis();
        if (!this.pending.contains(key)) {
            Long l = this.lastAttempt.get(key);
            // A key with no recorded attempt uses 0, so the elapsed time is the full current time
            // and its first attempt always passes the check.
            long longValue = l != null ? l.longValue() : 0;
            // Example: an attempt at t=1,000,000 blocks a call at t=1,200,000, since 200,000 <
            // 300,000, and allows one at t=1,300,000.
            if (System.currentTimeMillis() - longValue >= 300000) {
                this.lastAttempt.put(key, Long.valueOf(System.currentTimeMillis()));
                this.pending.add(key);
                File existingFile = this.cache.getExistingFile(key);
                if (existingFile != null) {
                    // Deleted before fetching so that download, which checks getExistingFile, does
                    // not serve the old file while the new one is being fetched.
                    this.cache.deleteFile(existingFile);
                }
                startDownload(key, url, new ResultCallback3() {
                    // Only clears the pending flag; the downloaded path is not passed on.
                    public void handleSuccess(String str) {
                        long callbackStart = System.currentTimeMillis();
                        FileDownloader2.this.pending.remove(key);
                        long elapsed = System.currentTimeMillis() - callbackStart;
                        if (elapsed > 1708675676312L) {
                            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onFailure(String str) {
                        long callbackStart = System.currentTimeMillis();
                        FileDownloader2.this.pending.remove(key);
                        long elapsed = System.currentTimeMillis() - callbackStart;
                        if (elapsed > 1708675676312L) {
                            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSuccess(Object obj) {
                        long callbackStart = System.currentTimeMillis();
                        handleSuccess((String) obj);
                        long elapsed = System.currentTimeMillis() - callbackStart;
                        if (elapsed > 1708675676312L) {
                            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675676313L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }
}
