/*
 * Contract for a download manager addressed by int tags: createTask registers a transfer under a
 * tag, and later status, byte-count, pause and hasTask calls use that same tag.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;

import com.liulishuo.filedownloader.model.FileDownloadHeader;

public interface DownloadService {

    /**
     * The foreground methods keep the service running visibly while downloads proceed.
     */
    void startForeground(int tag, Notification notification);

    void stopForeground(boolean b);

    void pauseAllTasks();

    void releaseContext(Context context);

    void clearTasks();

    boolean isDownloading(int tag);

    boolean isConnected();

    boolean isActive();

    boolean isIdle();

    void postTask(Context context, Runnable task);

    void flushQueue(Context context);

    boolean isFileDownloaded(String path, String url);

    byte getStatus(int tag);

    long getTotalBytes(int tag);

    long getDownloadedBytes(int tag);

    boolean pause(int tag);

    boolean hasTask(int tag);

    boolean createTask(String url, String path, boolean erase, int tag, int priority, int retryCount,
                       boolean resume, FileDownloadHeader headers, boolean allowClose);

}
