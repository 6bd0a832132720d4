/*
 * Acts as the service-side binder for a file download service: task queries and commands are
 * forwarded unchanged to a DownloadTaskManager, while foreground notification calls go to the
 * FileDownloadService held through a weak reference. Starting the service announces this binder to
 * FileDownloaderProxy's implementation via onBound, and destroying it reports onDisconnected.
 */
package unnamed;

import android.app.Notification;
import android.content.Intent;
import android.os.IBinder;

import com.liulishuo.filedownloader.model.FileDownloadHeader;
import com.liulishuo.filedownloader.services.FileDownloadService;

import java.lang.ref.WeakReference;

public class DownloadServiceBinder extends BinderStub implements ServiceLifecycle {
    /**
     * Held weakly so the binder does not keep the service alive; each foreground call checks for a
     * null or cleared reference first.
     */
    private final WeakReference<FileDownloadService> serviceRef;
    private final DownloadTaskManager manager;

    public DownloadServiceBinder(WeakReference<FileDownloadService> serviceRef, DownloadTaskManager manager) {
        this.serviceRef = serviceRef;
        this.manager = manager;
    }

    @Override
    public boolean isDownloading(int taskId) {
        return manager.isDownloading(taskId);
    }

    @Override
    public byte getStatus(int taskId) {
        return manager.getStatus(taskId);
    }

    @Override
    public boolean isPathTaken(String path, String filename) {
        return manager.isPathTaken(path, filename);
    }

    @Override
    public void registerListener(DownloadListener2 listener) {
    }

    @Override
    public void unregisterListener(DownloadListener2 listener) {
    }

    @Override
    public long getSoFarBytes(int taskId) {
        return manager.getSoFarBytes(taskId);
    }

    @Override
    public void startTask(String url, String path, boolean allowOverwrite, int progressCallbackTimes,
                          int progressMinIntervalMs, int retryCount, boolean ignoreExisting,
                          FileDownloadHeader headers, boolean requireWifi) {
        manager.startTask(url, path, allowOverwrite, progressCallbackTimes,
                progressMinIntervalMs, retryCount, ignoreExisting, headers, requireWifi);
    }

    @Override
    public long getTotalBytes(int taskId) {
        return manager.getTotalBytes(taskId);
    }

    @Override
    public boolean isIdle() {
        return manager.isIdle();
    }

    @Override
    public boolean isTaskOver(int taskId) {
        return manager.isTaskOver(taskId);
    }

    @Override
    public void shutdown() {
        manager.shutdown();
    }

    /**
     * Reports disconnection to the proxy implementation, pairing with the onBound call made in
     * onStartCommand.
     */
    @Override
    public void onDestroy() {
        FileDownloaderProxy.getImpl().onDisconnected();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns no IBinder; the binder is handed over through onBound rather than through
        // Android binding.
        return null;
    }

    @Override
    public void onStartCommand(Intent intent, int flags, int startId) {
        // Runs on every start command, so the proxy may receive onBound more than once for the
        // same binder.
        FileDownloaderProxy.getImpl().onBound(this);
    }

    @Override
    public boolean pause(int taskId) {
        return manager.pause(taskId);
    }

    @Override
    public void pauseAllTasks() {
        manager.pauseAllTasks();
    }

    @Override
    public void startForeground(int notificationId, Notification notification) {
        // If the service has been collected, the notification is not shown and the call does
        // nothing.
        if (serviceRef != null && serviceRef.get() != null) {
            serviceRef.get().startForeground(notificationId, notification);
        }
    }

    @Override
    public void stopForeground(boolean removeNotification) {
        if (serviceRef != null && serviceRef.get() != null) {
            serviceRef.get().stopForeground(removeNotification);
        }
    }

    /**
     * Pair of callbacks for a binder becoming available and for the connection ending.
     */
    public interface ServiceConnectionListener {
        void onBound(DownloadServiceBinder binder);

        void onDisconnected();
    }
}
