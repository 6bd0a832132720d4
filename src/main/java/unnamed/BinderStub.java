/*
 * Abstract binder that a download service hands to its clients. It declares task start and query
 * calls by task id, pause and shutdown, listener registration and foreground control. Every body
 * is supplied by a subclass.
 */
package unnamed;

import android.app.Notification;
import android.os.Binder;

import com.liulishuo.filedownloader.model.FileDownloadHeader;

/** The binder a download service hands its clients: the task calls plus listeners and foreground control. */
public abstract class BinderStub extends Binder {
    public abstract void registerListener(DownloadListener2 listener);

    public abstract void unregisterListener(DownloadListener2 listener);

    /**
     * Starts a download from url to path. The other arguments cover progress callback count and
     * interval, auto-retry count, forced re-download, extra headers and a Wi-Fi-only flag.
     */
    public abstract void startTask(String url, String path, boolean pathAsDirectory, int callbackProgressTimes, int callbackProgressMinIntervalMillis,
                                   int autoRetryTimes, boolean forceReDownload, FileDownloadHeader header, boolean isWifiRequired);

    public abstract boolean isDownloading(int id);

    public abstract boolean isPathTaken(String url, String path);

    public abstract boolean isTaskOver(int id);

    public abstract boolean isIdle();

    /**
     * Status is returned as a byte code for the task with that id.
     */
    public abstract byte getStatus(int id);

    public abstract long getSoFarBytes(int id);

    public abstract long getTotalBytes(int id);

    public abstract boolean pause(int id);

    public abstract void pauseAllTasks();

    public abstract void shutdown();

    /**
     * Moves the service to the foreground with the given notification id and notification;
     * stopForeground undoes this, removing the notification only when asked.
     */
    public abstract void startForeground(int id, Notification notification);

    public abstract void stopForeground(boolean removeNotification);
}
