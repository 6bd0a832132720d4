package unnamed;

import android.app.Notification;

public class NotificationPoster {
    public boolean postNotification(final int id, final Notification notification) {
        if (NotificationServiceManager.getInstance().isReady()) {
            NotificationServiceManager.getInstance().showNotification(id, notification);
            return true;
        }
        //延缓执行
        NotificationServiceManager.getInstance().runWhenReady(new Runnable() {
            @Override
            public void run() {
                NotificationServiceManager.getInstance().showNotification(id, notification);
            }
        });
        return false;
    }
}
