/*
 * Adapts FileDownloader's service proxy to the DownloadService and DownloadTaskManager interfaces.
 * Every call fetches the proxy singleton again through proxy() instead of keeping it. Status
 * checks are read through getStatus and interpreted with FileDownloadStatus. Several methods are
 * aliases of others: startTask calls createTask and drops its result, getSoFarBytes calls
 * getDownloadedBytes, and shutdown does what pauseAllTasks does. Service binding is tied to a
 * Context: postTask and flushQueue bind through it, and releaseContext unbinds it.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;

import com.liulishuo.filedownloader.FileDownloadServiceProxy;
import com.liulishuo.filedownloader.IFileDownloadServiceProxy;
import com.liulishuo.filedownloader.model.FileDownloadHeader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;

import java.io.File;

/** Runs downloads through the served FileDownloader library's service proxy. */
public class LocalDownloader implements DownloadService, DownloadTaskManager {

    public IFileDownloadServiceProxy proxy() {
        // The library chooses which proxy implementation getImpl returns; it is never cached here.
        return FileDownloadServiceProxy.getImpl();
    }

    @Override
    public boolean createTask(String url, String path, boolean pathAsDirectory, int callbackProgressTimes, int callbackProgressMinIntervalMillis,
                              int autoRetryTimes, boolean forceReDownload, FileDownloadHeader header, boolean isWifiRequired) {
        return proxy().start(url, path, pathAsDirectory, callbackProgressTimes, callbackProgressMinIntervalMillis, autoRetryTimes, forceReDownload, header, isWifiRequired);
    }

    @Override
    public void startTask(String url, String path, boolean pathAsDirectory, int callbackProgressTimes, int callbackProgressMinIntervalMillis,
                          int autoRetryTimes, boolean forceReDownload, FileDownloadHeader header, boolean isWifiRequired) {
        // The boolean from createTask, which tells whether the start was accepted, is dropped
        // here.
        createTask(url, path, pathAsDirectory, callbackProgressTimes, callbackProgressMinIntervalMillis, autoRetryTimes, forceReDownload, header, isWifiRequired);
    }

    @Override
    public void postTask(Context context, Runnable task) {
        // The library runs the task once the service is connected to this context.
        proxy().bindStartByContext(context, task);
    }

    @Override
    public void flushQueue(Context context) {
        proxy().bindStartByContext(context);
    }

    @Override
    public void releaseContext(Context context) {
        proxy().unbindByContext(context);
    }

    @Override
    public boolean isDownloading(int id) {
        // True while the task is in any in-progress state.
        return FileDownloadStatus.isIng(getStatus(id));
    }

    @Override
    public boolean isTaskOver(int id) {
        // True once the task has ended in any way, including completed, failed or paused.
        return FileDownloadStatus.isOver(getStatus(id));
    }

    @Override
    public boolean hasTask(int id) {
        // INVALID_STATUS means the service holds no task under this id.
        return getStatus(id) != FileDownloadStatus.INVALID_STATUS;
    }

    @Override
    public boolean isPathTaken(String url, String path) {
        return proxy().isDownloading(url, path);
    }

    @Override
    public boolean isFileDownloaded(String path, String url) {
        // The parameters come in path, url order here, while the proxy takes url, path. The file
        // counts as downloaded only when nothing is downloading to it and a regular file exists at
        // the path.
        return !proxy().isDownloading(url, path) && new File(path).isFile();
    }

    @Override
    public byte getStatus(int id) {
        return proxy().getStatus(id);
    }

    @Override
    public long getTotalBytes(int id) {
        return proxy().getTotal(id);
    }

    @Override
    public long getDownloadedBytes(int id) {
        return proxy().getSofar(id);
    }

    @Override
    public long getSoFarBytes(int id) {
        // An alias of getDownloadedBytes.
        return getDownloadedBytes(id);
    }

    @Override
    public boolean pause(int id) {
        return proxy().pause(id);
    }

    @Override
    public void pauseAllTasks() {
        proxy().pauseAllTasks();
    }

    @Override
    public void shutdown() {
        // Only pauses all tasks; it does not unbind the service, which releaseContext does.
        proxy().pauseAllTasks();
    }

    @Override
    public void clearTasks() {
        // Clears the task records the service keeps; the downloaded files themselves are not
        // touched here.
        proxy().clearAllTaskData();
    }

    @Override
    public boolean isConnected() {
        return proxy().isConnected();
    }

    @Override
    public boolean isActive() {
        return proxy().isRunServiceForeground();
    }

    @Override
    public boolean isIdle() {
        return proxy().isIdle();
    }

    @Override
    public void startForeground(int id, Notification notification) {
        // Raises the download service to the foreground with the given notification id and
        // notification.
        proxy().startForeground(id, notification);
    }

    @Override
    public void stopForeground(boolean removeNotification) {
        proxy().stopForeground(removeNotification);
    }
}
