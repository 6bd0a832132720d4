/*
 * Exposes one process-wide DownloadService that forwards each call to a delegate chosen once at
 * construction: a ServiceDownloader when FileDownloadConfig's useService flag is set, otherwise a
 * LocalDownloader. The instance is built lazily by the holder-class idiom on the first getInstance
 * call, so the flag must be settled before that call, and later changes to it have no effect.
 * getImpl returns the delegate as a service connection listener only in service mode and returns
 * null otherwise, so callers must check for null.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;

import com.liulishuo.filedownloader.model.FileDownloadHeader;

public class FileDownloaderProxy implements DownloadService {

    /**
     * Fixed for the life of the process; every override below passes its arguments through
     * unchanged and returns the delegate's result.
     */
    private final DownloadService delegate;


    private FileDownloaderProxy() {
        delegate = FileDownloadConfig.getInstance().useService ?
                new ServiceDownloader() : new LocalDownloader();
    }

    /**
     * The JVM initialises this nested class only on its first use, so the constructor runs once
     * and only when an instance is first requested, even if several threads make that first call
     * at the same time.
     */
    public static final class InstanceHolder {
        private static final FileDownloaderProxy INSTANCE = new FileDownloaderProxy();

        private InstanceHolder() {}

        public static FileDownloaderProxy getInstance() {
            return InstanceHolder.INSTANCE;
        }
    }

    public static FileDownloaderProxy getInstance() {
        return InstanceHolder.getInstance();
    }

    public static DownloadServiceBinder.ServiceConnectionListener getImpl() {
        final DownloadService delegate = getInstance().delegate;
        // Any delegate other than a ServiceDownloader yields null.
        if (delegate instanceof ServiceDownloader) {
            return (DownloadServiceBinder.ServiceConnectionListener) delegate;
        }

        return null;
    }

    @Override
    public void postTask(final Context context, final Runnable runnable) {
        this.delegate.postTask(context, runnable);
    }

    @Override
    public void releaseContext(final Context context) {
        this.delegate.releaseContext(context);
    }

    @Override
    public void flushQueue(Context context) {
        this.delegate.flushQueue(context);
    }

    @Override
    public boolean isDownloading(int id) {
        return this.delegate.isDownloading(id);
    }

    @Override
    public byte getStatus(int id) {
        return this.delegate.getStatus(id);
    }

    @Override
    public boolean isActive() {
        return this.delegate.isActive();
    }

    @Override
    public long getTotalBytes(int id) {
        return this.delegate.getTotalBytes(id);
    }

    @Override
    public boolean createTask(String url, String path, boolean pathAsDirectory, int callbackProgressTimes, int callbackProgressMinIntervalMillis, int autoRetryTimes, boolean forceReDownload, FileDownloadHeader header, boolean isWifiRequired) {
        return this.delegate.createTask(url, path, pathAsDirectory, callbackProgressTimes, callbackProgressMinIntervalMillis, autoRetryTimes, forceReDownload, header, isWifiRequired);
    }

    @Override
    public long getDownloadedBytes(int id) {
        return this.delegate.getDownloadedBytes(id);
    }

    @Override
    public boolean isConnected() {
        return this.delegate.isConnected();
    }

    @Override
    public boolean isIdle() {
        return this.delegate.isIdle();
    }

    @Override
    public boolean hasTask(int downloadId) {
        return this.delegate.hasTask(downloadId);
    }

    @Override
    public boolean isFileDownloaded(String fileDownloadOid, String filePath) {
        return this.delegate.isFileDownloaded(fileDownloadOid, filePath);
    }

    @Override
    public void clearTasks() {
        this.delegate.clearTasks();
    }

    @Override
    public boolean pause(int downloadId) {
        return this.delegate.pause(downloadId);
    }

    @Override
    public void pauseAllTasks() {
        this.delegate.pauseAllTasks();
    }

    @Override
    public void startForeground(int id, Notification notification) {
        this.delegate.startForeground(id, notification);
    }

    @Override
    public void stopForeground(boolean removeNotification) {
        this.delegate.stopForeground(removeNotification);
    }

}
