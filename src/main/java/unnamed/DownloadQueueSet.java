package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A set of download tasks that share the same parameters and are started together.
 */
public class DownloadQueueSet {

    private Integer progressInterval;

    private Integer retryTimes;

    private Boolean autoRetry;

    private Integer priority;

    private String path;

    private DownloadTask2[] tasks;

    private List<DownloadTask2.TaskVisitor> listeners;
    private Boolean forceRedownload;


    public DownloadQueueSet(final TaskListener2 target) {
        super();
        if (target == null) {
            throw new IllegalArgumentException(
                    "create FileDownloadQueueSet must with valid target!");
        }

        this.target = target;
    }

    final private TaskListener2 target;

    private boolean serial;


    /**
     * Set target path of the tasks in the queue.
     *
     * @param path target path
     * @return set with the {@code path} parameter
     */
    public DownloadQueueSet setPath(final String path) {
        this.path = path;
        return this;
    }

    /**
     * Set whether the tasks in the queue should be re-downloaded.
     *
     * @param isForceRedownload whether should re-download the tasks
     * @return set with the isForceRedownload parameter
     */
    public DownloadQueueSet setForceRedownload(final boolean isForceRedownload) {
        this.forceRedownload = isForceRedownload;
        return this;
    }

    /**
     * Set serial-tasks to assign to the wrapped queue.
     *
     * @param tasks tasks
     * @return set with the {@code tasks} parameter
     */
    public DownloadQueueSet setSerialTasks(final List<DownloadTask2> tasks) {
        serial = true;
        this.tasks = new DownloadTask2[tasks.size()];
        tasks.toArray(this.tasks);
        return this;
    }

    /**
     * Set the auto-retry flag for the tasks in the queue.
     *
     * @param isAutoRetry the auto-retry flag
     * @return set with the {@code isAutoRetry} parameter
     */
    public DownloadQueueSet setAutoRetry(final boolean isAutoRetry) {
        this.autoRetry = isAutoRetry;
        return this;
    }

    /**
     * Set normal priority ({@code 0}) for the tasks in the queue.
     *
     * @return set with the priority {@code 0}
     */
    public DownloadQueueSet setNormalPriority() {
        return setPriority(0);
    }

    private Object tag;

    /**
     * Set Tag to associate an arbitrary Object instance to the queue.
     *
     * @param tag the tag
     * @return set with the {@code tag} parameter
     */
    public DownloadQueueSet setTag(final Object tag) {
        this.tag = tag;
        return this;
    }

    /**
     * Set lowest priority ({@code -1}) for the tasks in the queue.
     *
     * @return set with the priority {@code -1}
     */
    public DownloadQueueSet setLowestPriority() {
        setPriority(-1);
        return this;
    }

    /**
     * Set priority for the tasks in the queue.
     *
     * @param priority priority
     * @return set with the {@code priority} parameter
     */
    public DownloadQueueSet setPriority(final int priority) {
        this.priority = priority;
        return this;
    }

    /**
     * Set listener for the {@link DownloadTask2}.
     *
     * @param listener listener
     * @return set with the {@code listener} parameter
     */
    public DownloadQueueSet addListener(DownloadTask2.TaskVisitor listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        listeners.add(listener);
        return this;
    }

    /**
     * Set parallel-tasks to assign to the wrapped queue.
     *
     * @param tasks tasks
     * @return set with the {@code tasks} parameter
     */
    public DownloadQueueSet setParallelTasks(final List<DownloadTask2> tasks) {
        serial = false;
        this.tasks = new DownloadTask2[tasks.size()];
        tasks.toArray(this.tasks);
        return this;
    }

    /**
     * @see #setParallelTasks(List)
     */
    public DownloadQueueSet setParallelTaskArray(final DownloadTask2... tasks) {
        serial = false;
        this.tasks = tasks;
        return this;
    }

    /**
     * Set the minimum interval of progress callbacks for the tasks in the queue.
     */
    public DownloadQueueSet setProgressInterval(final int callbackProgressMinInterval) {
        this.progressInterval = callbackProgressMinInterval;
        return this;
    }

    /**
     * Applies the settings of this set to every task, enqueues the tasks and starts the queue.
     *
     * @see #prepareAndStart()
     */
    public void start() {
        for (DownloadTask2 task : tasks) {
            task.setListener(target);
            if (progressInterval != null) {
                task.setCallbackProgressMinInterval(progressInterval);
            }
            if (forceRedownload != null) {
                task.setForceReDownload(forceRedownload);
            }
            if (autoRetry != null) {
                task.setWifiOnly(autoRetry);
            }
            if (priority != null) {
                task.setMaxAttempts(priority);
            }
            if (retryTimes != null) {
                task.setSyncLevel(retryTimes);
            }
            if (tag != null) {
                task.setTagObject(tag);
            }

            if (listeners != null) {
                for (DownloadTask2.TaskVisitor listener : listeners) {
                    task.bindVisitor(listener);
                }
            }

            if (path != null) {
                task.setPath(path, true);
            }
            if (syncCallback != null) {
                task.setAutoRetry(syncCallback);
            }

            task.getSnapshot().enqueue();
        }
        DownloadDispatcher.getInstance().start(target, serial);
    }

    private Boolean syncCallback;

    public DownloadQueueSet setSyncCallback(boolean syncCallback) {
        this.syncCallback = syncCallback;
        return this;
    }

    /**
     * Prepare all the tasks of the queue then start.
     *
     * @see #start()
     * @see DownloadTask2#isDirectoryCreated()
     */
    public void prepareAndStart() {
        for (DownloadTask2 task : tasks) {
            task.isDirectoryCreated();
        }

        start();
    }

    /**
     * Set retry times to the tasks in the queue.
     *
     * @param times retry times
     * @return set with the {@code times} parameter
     */
    public DownloadQueueSet setRetryTimes(final int times) {
        this.retryTimes = times;
        return this;
    }

    /**
     * @see #setSerialTasks(List)
     */
    public DownloadQueueSet setSerialTaskArray(final DownloadTask2... tasks) {
        serial = true;
        this.tasks = tasks;
        return this;
    }

}
