/*
 * Declares the contract of a download task. Setters return the task itself, so configuration calls
 * can be chained. Queries cover progress, status, retries and errors, and cancel, pause and start
 * control the task. Nested interfaces describe a lifecycle listener, a handle on a task, a visitor
 * bound through bindVisitor and unbindVisitor, and the count provider returned by getSnapshot.
 */
package unnamed;

public interface DownloadTask2 {


    int DEFAULT_CAPACITY = 10;

    String SPEED_LIMIT_TAG = "SpeedLimit";

    DownloadTask2 setListener(TaskListener2 taskListener);

    DownloadTask2 setPath(String path, boolean pathAsDirectory);

    DownloadTask2 setUrl(String url);

    DownloadTask2 setTag(int key, Object tag);

    DownloadTask2 setFilename(String filename);

    boolean isReady();

    DownloadTask2 setAutoRetry(boolean noRetry);

    boolean isRetryEnabled();

    boolean isFinished();

    DownloadTask2 setCallbackProgressMinInterval(int minIntervalMillis);

    /**
     * Long counterpart of getTotalBytes, for sizes that do not fit in an int.
     */
    long getTotalBytesLong();

    CountProvider getSnapshot();

    DownloadTask2 setCallbackStep(int step);

    int getRetryCount();

    DownloadTask2 addHeader(String name, String value);

    boolean cancel();

    String getFilename();

    int getId();

    TaskListener2 getListener();

    String getPath();

    /**
     * Both small-file counts are ints, so they cannot hold byte counts above Integer.MAX_VALUE.
     */
    int getSmallFileSoFarBytes();

    int getSmallFileTotalBytes();

    int getSpeed();

    byte getStatus();

    Object getTag();

    String getTargetFilePath();

    /**
     * An int return caps this at Integer.MAX_VALUE bytes; larger sizes need getTotalBytesLong.
     */
    int getTotalBytes();

    String getUrl();

    boolean isInUse();

    int getErrorCode();

    Object getTagByKey(int key);

    DownloadTask2 setForceReDownload(boolean force);

    DownloadTask2 bindVisitor(TaskVisitor taskVisitor);

    int getPriority();

    DownloadTask2 unbindVisitor(TaskVisitor taskVisitor);

    boolean isAlive();

    Throwable getThrowable();

    int getCurrentRetry();

    boolean removeVisitor(TaskVisitor taskVisitor);

    boolean isOverwrite();

    boolean isRunning();

    int getAttemptCount();

    boolean isShared();

    long getStartOffset();

    DownloadTask2 setSilent();

    DownloadTask2 setSyncLevel(int syncLevel);

    DownloadTask2 setWifiOnly(boolean wifiRequired);

    int getCallbackProgressSteps();

    int getBufferSize();

    boolean isDirectoryCreated();

    Throwable getLastError();

    DownloadTask2 setMaxAttempts(int maxAttempts);


    boolean isStarted();

    DownloadTask2 setTempPath(String tempPath);

    DownloadTask2 setTagObject(Object tag);

    boolean isPending();

    boolean isCompleted();

    String getOwnerName();

    boolean pause();

    int start();

    interface StateListener {
        void onPaused();
        void onCompleted();
        void onBegin();
    }

    interface TaskHandle {
        boolean isDeleted();
        int getSpeedLimit();
        boolean hasFlag(int flag);
        Object getExtra();
        void free();
        DownloadTask2 getOrigin();
        void reset();
        void release();
        boolean bindListener(TaskListener2 listener);
        boolean isOver();
        void setState(int newState);
        TaskPlan.Owner getOwner();
        void close();
        void open();
        boolean isBlocked();
    }

    /**
     * Has a single method, so a lambda can be passed to bindVisitor, unbindVisitor or
     * removeVisitor.
     */
    interface TaskVisitor {
        void visit(DownloadTask2 task);
    }

    interface CountProvider {
        int count();
    }
}
