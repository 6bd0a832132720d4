/*
 * Contract of a download service's task runner: start a task for a url and path with
 * progress-callback, retry, header and Wi-Fi settings, query tasks by integer id, and pause one or
 * all tasks or shut down.
 */
package unnamed;

import com.liulishuo.filedownloader.model.FileDownloadHeader;

/** The download tasks a download service runs. */
public interface DownloadTaskManager {
    void startTask(String url, String path, boolean pathAsDirectory, int callbackProgressTimes, int callbackProgressMinIntervalMillis,
                   int autoRetryTimes, boolean forceReDownload, FileDownloadHeader header, boolean isWifiRequired);

    boolean isDownloading(int id);

    boolean isPathTaken(String url, String path);

    boolean isTaskOver(int id);

    boolean isIdle();

    byte getStatus(int id);

    long getSoFarBytes(int id);

    long getTotalBytes(int id);

    boolean pause(int id);

    void pauseAllTasks();

    void shutdown();
}
