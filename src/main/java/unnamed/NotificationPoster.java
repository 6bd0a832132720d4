/*
 * Starts a foreground notification through FileDownloaderProxy. It starts at once when the proxy
 * is connected, and otherwise posts a deferred task that starts it later.
 */
package unnamed;

import android.app.Notification;

public class NotificationPoster {
    public boolean postNotification(final int id, final Notification notification) {
        if (FileDownloaderProxy.getInstance().isConnected()) {
            FileDownloaderProxy.getInstance().startForeground(id, notification);
            // True means it started now. False means it was only queued through postTask, so the
            // notification is not yet up when this returns.
            return true;
        }
        //延缓执行
        FileDownloaderProxy.getInstance().postTask(DownloadHelper.getAppContext(), new Runnable() {
            @Override
            public void run() {
                FileDownloaderProxy.getInstance().startForeground(id, notification);
            }
        });
        return false;
    }
}
