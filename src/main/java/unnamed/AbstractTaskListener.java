/*
 * Adapts TaskListener2 so subclasses implement only the long-valued progress, retry and
 * block-complete callbacks. The int-valued callbacks and the remaining hooks here are empty
 * no-ops, so those events are dropped unless a subclass overrides them.
 */
package unnamed;

public abstract class AbstractTaskListener extends TaskListener2 {

    public AbstractTaskListener() {

    }

    /**
     * Passes the value unchanged to the TaskListener2 constructor; the no-arg constructor leaves
     * that to the parent default.
     */
    public AbstractTaskListener(int value) {
        super(value);
    }

    public void onStart(DownloadTask2 task, String url, boolean resume, long blockSize, long targetLength) {

    }

    /**
     * The long parameters let byte counts exceed the int range used by the inherited onProgress.
     */
    public abstract void onProgressLong(DownloadTask2 task, long curByte, long contentLength);

    @Override
    public void onConnected(DownloadTask2 task, String contentFingerprint, boolean isSupportRanges, int old1, int old2) {

    }

    @Override
    public void onProgress(DownloadTask2 task, int cachedConnections, int totalConnections) {

    }

    @Override
    public void onRetry(DownloadTask2 task, Throwable throwable, int times, int maxRetryTimes) {

    }

    public void onRetryError(DownloadTask2 task, Throwable throwable, int times, long offset) {

    }

    public abstract void onRetryLong(DownloadTask2 task, long path, long offset);

    public abstract void onBlockCompleteLong(DownloadTask2 task, long curByte, long targetLength);

    @Override
    public void onBlockComplete(DownloadTask2 task, int cachedConnections, int totalConnections) {

    }

    @Override
    public void onBlockStarted(DownloadTask2 index, int contentLength, int index2) {

    }

}
