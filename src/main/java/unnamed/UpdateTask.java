/*
 * Base class for periodic update checks. A non-null callback means polling is active, and
 * clearCallback stops it. scheduleRestart posts a RestartTask on the main handler. After
 * intervalSeconds, that task asks the callback to schedule again. Every task and cache listener
 * method is an empty default for subclasses to override.
 */
package unnamed;

import java.io.File;

/**
 * 轮询检测更新
 *
 */
public abstract class UpdateTask implements TaskListener, CacheListener {

    /**
     * 轮询时间间隔（秒）
     */
    public long intervalSeconds;

    /**
     * 不为空表示轮询调度中，反之则停止
     */
    public JobBuilder callback;

    /**
     * Created lazily and then reused, so removeCallbacks can find an earlier posting of the same
     * object.
     */
    private RestartTask restartTask;


    public class RestartTask implements Runnable {
        private RestartTask() {}

        @Override
        public void run() {
            // The callback is checked again when the task runs, because clearCallback may have run
            // during the delay. In that case the pending restart does nothing.
            if (null != callback) {
                PluginLogger.d("Restart update for daemon");
                callback.schedule(intervalSeconds);
            }
        }
    }

    /**
     * 如果调度未运行，则不做任何操作
     */
    public final void scheduleRestart() {
        if (null == this.callback) {
            return;
        }
        if (null == restartTask) {
            restartTask = new RestartTask();
        }
        // The pending restart is removed before posting, so at most one stays queued and repeated
        // calls reset the delay. Example: with intervalSeconds 30, it runs 30000 ms after the last
        // call.
        ActivityHelper.getMainHandler().removeCallbacks(restartTask);
        ActivityHelper.getMainHandler().postDelayed(restartTask, intervalSeconds * 1000L);
    }

    public final void clearCallback() {
        this.callback = null;
    }

    public final void attachCallback(JobBuilder callback, long intervalSeconds) {
        this.callback = callback;
        // Intervals of zero or below are raised to 1 second, so the posted delay is never shorter
        // than 1000 ms.
        this.intervalSeconds = Math.max(1L, intervalSeconds);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResult(UpdateInfo updateInfo) {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void onRetry() {

    }

    @Override
    public void onSuccess(UpdateInfo updateInfo) {

    }

    @Override
    public void onFailure(Throwable throwable) {

    }

    @Override
    public void onProgress(long currentBytes, long totalBytes) {

    }

    @Override
    public void onFileReady(File file) {

    }

}
