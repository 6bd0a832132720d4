/*
 * Sends download calls through a DownloadServiceBinder once the download service has connected,
 * and falls back to LocalDownloader's own behaviour while it has not. postTask queues a runnable
 * and starts AppDownloadService. onBound stores the binder and runs everything queued;
 * onDisconnected clears it. Work that needs the service should therefore be posted with postTask.
 * Direct calls made before binding get the fallback: false from createTask, and nothing from the
 * foreground calls.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;

import com.liulishuo.filedownloader.model.FileDownloadHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * Downloads through the app's download service: tasks posted before it runs wait until its binder is handed over,
 * then the calls go through the binder (the library's own downloads stand behind it).
 */
public class ServiceDownloader extends LocalDownloader implements DownloadServiceBinder.ServiceConnectionListener {
    /**
     * Tasks posted before the binder arrives, guarded by the list's own monitor. A task that
     * equals one already queued is not added again.
     */
    private final List<Runnable> waiting = new ArrayList<>();
    private DownloadServiceBinder binder;

    @Override
    public void postTask(Context context, Runnable task) {
        synchronized (waiting) {
            // A null task, which flushQueue passes, adds nothing but still starts the service
            // below.
            if (task != null && !waiting.contains(task)) {
                waiting.add(task);
            }
        }
        // The service is started on every call, so flushQueue can pass a null task just to make
        // sure it is running.
        context.startService(new Intent(context, AppDownloadService.class));
    }

    @Override
    public void flushQueue(Context context) {
        postTask(context, null);
    }

    @Override
    public void releaseContext(Context context) {
        context.stopService(new Intent(context, AppDownloadService.class));
    }

    @Override
    public void onBound(DownloadServiceBinder binder) {
        // The binder is set before the queued tasks run, so those tasks see isConnected as true
        // and reach the binder through createTask.
        this.binder = binder;
        List<Runnable> ready;
        synchronized (waiting) {
            // The list is copied and cleared under the lock, then run outside it. A task that
            // calls postTask therefore cannot change the list during iteration, and other threads
            // are not blocked while tasks run.
            ready = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable task : ready) {
            task.run();
        }
    }

    @Override
    public void onDisconnected() {
        this.binder = null;
    }

    @Override
    public boolean isConnected() {
        return binder != null;
    }

    @Override
    public boolean createTask(String url, String path, boolean pathAsDirectory, int callbackProgressTimes, int callbackProgressMinIntervalMillis,
                              int autoRetryTimes, boolean forceReDownload, FileDownloadHeader header, boolean isWifiRequired) {
        if (binder == null) {
            // Without a binder the task is neither started nor queued; the caller gets false.
            return false;
        }
        binder.startTask(url, path, pathAsDirectory, callbackProgressTimes, callbackProgressMinIntervalMillis, autoRetryTimes, forceReDownload, header, isWifiRequired);
        return true;
    }

    @Override
    public byte getStatus(int id) {
        // The status, byte-count and pause calls fall back to the superclass while no binder is
        // connected.
        return binder != null ? binder.getStatus(id) : super.getStatus(id);
    }

    @Override
    public long getDownloadedBytes(int id) {
        return binder != null ? binder.getSoFarBytes(id) : super.getDownloadedBytes(id);
    }

    @Override
    public long getTotalBytes(int id) {
        return binder != null ? binder.getTotalBytes(id) : super.getTotalBytes(id);
    }

    @Override
    public boolean pause(int id) {
        return binder != null ? binder.pause(id) : super.pause(id);
    }

    @Override
    public void startForeground(int id, Notification notification) {
        if (binder != null) {
            binder.startForeground(id, notification);
        }
    }

    @Override
    public void stopForeground(boolean removeNotification) {
        if (binder != null) {
            binder.stopForeground(removeNotification);
        }
    }
}
