/*
 * Keeps one process-wide AdListener in a static field, with calls to set, read, clear and test it.
 * The listener interface reports an ad's failure, display, dismissal and readiness, plus a
 * per-task result.
 */
package unnamed;

/**
 * 广告监听事件的管理器。
 */
public class AdListenerHolder {

    /**
     * Only one listener is held at a time: setListener replaces any earlier one, and after
     * clearListener the hasListener method returns false.
     */
    private static AdListener listener;

    public static void clearListener() {
        AdListenerHolder.listener = null;
    }

    /**
     * 是否有监听事件
     *
     * @return true --有事件 false--没有事件
     */
    public static boolean hasListener() {
        return getListener() != null;
    }

    public static AdListener getListener() {
        return listener;
    }

    public static void setListener(AdListener listener) {
        AdListenerHolder.listener = listener;
    }

    public interface AdListener {
        void onAdFailed(DownloadTask2 request);

        void onAdShown(DownloadTask2 request);

        void onAdDismissed(DownloadTask2 request);

        void onAdReady(DownloadTask2 request);

        void onAdResult(int taskId, boolean res, TaskListener2 listener);
    }
}
