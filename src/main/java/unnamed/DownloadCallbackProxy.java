/*
 * Adapts one stored CacheListener into the listener each download request gets: createRequest
 * returns a new forwarding listener, and each of its callbacks fetches the stored listener through
 * getListener at the moment it fires.
 */
package unnamed;

import android.app.Activity;

import java.io.File;

/**
 * 将下载回调转发给构造时传入的监听器。
 */
public class DownloadCallbackProxy extends LoaderBuilder2 {

    private CacheListener factory;

    public DownloadCallbackProxy(CacheListener factory) {
        this.factory = factory;
    }

    /**
     * target and context are ignored; every call returns a new adapter, but all adapters forward
     * start, progress, file and error events to the same stored listener.
     */
    @Override
    public CacheListener createRequest(UpdateInfo target, Activity context) {
        // 适配
        return new CacheListener() {
            @Override
            public void onProgress(long progress, long max) {
                DownloadCallbackProxy.getListener(DownloadCallbackProxy.this).onProgress(progress, max);
            }

            @Override
            public void onFileReady(File file) {
                DownloadCallbackProxy.getListener(DownloadCallbackProxy.this).onFileReady(file);
            }

            @Override
            public void onStart() {
                DownloadCallbackProxy.getListener(DownloadCallbackProxy.this).onStart();
            }

            @Override
            public void onError(Throwable throwable) {
                DownloadCallbackProxy.getListener(DownloadCallbackProxy.this).onError(throwable);
            }
        };
    }

    public static CacheListener getListener(DownloadCallbackProxy proxy) {
        return proxy.factory;
    }
}
