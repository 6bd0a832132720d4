/*
 * Turns an ad-position config result into one ad id, or a failure, delivered to an AdLoadCallback
 * on the main thread. A loaded config yields the id of its first entry. A failed or empty load is
 * logged and falls back to an id given through setAdId, reporting failure only when none was set.
 * The prefix starts each log message and is passed to the error report.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 广告位配置加载器 ，其内部持有一个 AdLoadCallback 对象，可以 完成广告位配置的加载，并将 结果 回调给使用者
 * 回调会在 主线程执行
 */
public final class AdPositionLoader implements AdPositionCallback {
    private String logTag;
    private final String prefix;

    /**
     * Callback for users who only need the ad id: the config callback is a final no-op, and
     * failures are ignored unless overridden.
     */
    public static abstract class AdLoadCallback implements AdPositionCallback {
        public abstract void onAdIdReady(String adId);

        @Override
        public void onPositionLoadFailed(int code, String msg) {
        }

        @Deprecated
        @Override
        public final void onPositionConfigLoaded(PositionConfigBean config) {
        }
    }

    private String adId;
    private final AdLoadCallback listener;

    public AdPositionLoader(String prefix, AdLoadCallback listener) {
        this.prefix = prefix;
        this.listener = listener;
    }

    @Override
    public void onPositionLoadFailed(final int code, final String msg) {
        AdLogger.error(logTag, prefix + msg);
        StatsReporter2.getInstance(AdManager.getAppContext())
                .reportAdError(3, prefix, "", "", msg);
        // Error code 3 is reported before the fallback, so it is recorded even when a preset ad id
        // hides the failure from the listener.
        loadAd(code, msg);
    }

    @Override
    public void onPositionConfigLoaded(final PositionConfigBean config) {

        if (config == null || (config.getAdConfig() == null) || (config.getAdConfig().isEmpty())) {
            AdLogger.error(logTag, prefix + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            loadAd(-1, StringDecryptor.decode(new byte[]{}, new byte[]{}));
            return;
        }
        AdLogger.debugChunked(logTag, prefix + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        // Only the first config entry is used. On this path the id set through setAdId is not
        // consulted.
        final String adId = config.getAdConfig().get(0).getAdId();
        if (listener != null) {
            TaskRunner.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    listener.onAdIdReady(adId);
                }
            });
        }

    }

    private void loadAd(final int type, final String msg) {
        if (listener == null) {
            return;
        }
        TaskRunner.postToMainThread(new Runnable() {
            @Override
            public void run() {
                // adId is read when the task runs on the main thread, so a setAdId call made
                // before then still counts.
                if (TextUtils.isEmpty(adId)) {
                    listener.onPositionLoadFailed(type, msg);
                } else {
                    listener.onAdIdReady(adId);
                }
            }
        });
    }

    public void setLogTag(String logTag) {
        this.logTag = logTag;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }
}
