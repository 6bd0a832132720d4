/*
 * Bridges download task callbacks from TaskListener2 to a SparseTaskCache of ProgressNotification
 * objects keyed by task id. Progress events build a notification through the abstract createTask,
 * store it, then push the task status; block-started events push byte counts. Pending,
 * block-complete and failed events push status, remove the cached entry and cancel its
 * notification unless isHandled claims it. Subclasses can exclude tasks by overriding
 * shouldIgnore, which dispatchTask, updateProgress, handleStatusChange and updateStatus each check
 * before touching the cache.
 */
package unnamed;

public abstract class DownloadListenerAdapter extends TaskListener2 {

    private final SparseTaskCache helper;

    public DownloadListenerAdapter(final SparseTaskCache helper) {
        // A null helper is rejected at once, so every later method can use it without a check.
        if (helper != null) {
            this.helper = helper;
            return;
        } else {
            throw new IllegalArgumentException("helper must not be null!");
        }
    }

    public void dispatchById(final int id) {
        // Id 0 is treated as "no task" and returns before the global task list is consulted.
        if (id == 0) {
            return;
        }

        // An id not present in the DownloadTaskList singleton is silently ignored.
        final DownloadTask.TaskHandle taskHandle = DownloadTaskList.getInstance().get(id);
        if (taskHandle != null) {
            final DownloadTask task = taskHandle.getOrigin();
            this.dispatchTask(task);
        }
    }

    public void dispatchTask(final DownloadTask currentTask) {
        if (this.shouldIgnore(currentTask)) {
            return;
        }

        final ProgressNotification task = this.createTask(currentTask);
        // createTask may return null to skip a task; the cache is then left as it was.
        if (task != null) {
            // onProgress reaches here on every progress event, so put is called again for the same
            // task id each time.
            this.helper.put(task);
        }
    }

    public abstract ProgressNotification createTask(final DownloadTask p0);

    public void updateProgress(final DownloadTask task, final int n, final int n2) {
        if (this.shouldIgnore(task)) {
            return;
        }

        // The byte counts come from the task's small-file counters, not from the n and n2
        // arguments.
        this.helper.updateState(task.getId(), task.getSmallFileSoFarBytes(), task.getSmallFileTotalBytes());
    }

    @Override
    public void onPending(final DownloadTask task) {
        this.handleStatusChange(task);
    }

    public void handleStatusChange(final DownloadTask task) {
        if (this.shouldIgnore(task)) {
            return;
        }

        // Status is pushed while the entry for this id is still cached, before remove takes it
        // out.
        this.helper.updateAndClose(task.getId(), task.getStatus());
        final ProgressNotification source = this.helper.remove(task.getId());
        // With the default isHandled returning false, every removed notification is cancelled; a
        // subclass returns true to keep it.
        if (!this.isHandled(task, source) && source != null) {
            source.cancelNotification();
        }
    }

    public boolean isHandled(final DownloadTask downloadTask, final ProgressNotification progressNotification) {
        return false;
    }

    public boolean shouldIgnore(final DownloadTask downloadTask) {
        return false;
    }

    @Override
    public void onStarted(final DownloadTask downloadTask) {
    }

    @Override
    public void onPrepared(final DownloadTask downloadTask) {
    }

    @Override
    public void onProgress(final DownloadTask task, final int n, final int n2) {
        // Dispatch runs first so a cache entry exists before the status update for the same id.
        this.dispatchTask(task);
        this.updateStatus(task);
    }

    @Override
    public void onBlockComplete(final DownloadTask task, final int i, final int n) {
        this.handleStatusChange(task);
    }

    @Override
    public void onRetry(final DownloadTask task, final Throwable t, final int n, final int n2) {
        // Only the status is refreshed after a retry; the cached notification stays in place.
        super.onRetry(task, t, n, n2);
        this.updateStatus(task);
    }

    public SparseTaskCache getHelper() {
        return this.helper;
    }

    @Override
    public void onBlockStarted(final DownloadTask task, final int n, final int n2) {
        this.updateProgress(task, n, n2);
    }

    public void updateStatus(final DownloadTask task) {
        if (this.shouldIgnore(task)) {
            return;
        }
        this.helper.updateAndClose(task.getId(), task.getStatus());
    }

    @Override
    public void onCancelled(final DownloadTask task) {
        super.onCancelled(task);
        this.updateStatus(task);
    }

    @Override
    public void onFailed(final DownloadTask task, final Throwable t) {
        // A failure ends the task like completion: status pushed, entry removed, notification
        // cancelled.
        this.handleStatusChange(task);
    }
}
