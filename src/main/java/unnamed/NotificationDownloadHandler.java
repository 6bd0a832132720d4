/*
 * Supplies a CacheListener that mirrors one file download in a single system notification. Each
 * createRequest call builds a new NotificationProgressListener, whose constructor creates the
 * channel on API 26 and later and posts a first notification under a random id. Later callbacks
 * rebuild the same builder and re-post under that id, or cancel it on completion or error. When
 * the file is ready, the handler of the outer object's target JobBuilder is told, using the top
 * activity.
 */
package unnamed;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.File;
import java.util.UUID;

public class NotificationDownloadHandler extends LoaderBuilder2 {

    public static final String CHANNEL_ID;
    public static final String CHANNEL_NAME;

    static {
        // Channel constants are decoded once when the class is loaded.
        CHANNEL_ID = StringDecryptor.decode(new byte[]{}, new byte[]{});
        CHANNEL_NAME = StringDecryptor.decode(new byte[]{}, new byte[]{});
    }

    public NotificationDownloadHandler() {
    }

    public static StringPair getChannelInfo() {
        return new StringPair(CHANNEL_ID, CHANNEL_NAME);
    }

    /**
     * Exposes the inherited target field; the inner listener reaches it through here in
     * onFileReady.
     */
    public static JobBuilder getDownloadHolder(NotificationDownloadHandler notificationDownloadHandler) {
        return notificationDownloadHandler.target;
    }

    @Override
    public CacheListener createRequest(final UpdateInfo updateInfo, final Activity activity) {
        // Only the activity is used here; building the listener already posts its first
        // notification.
        return new NotificationProgressListener(activity);
    }

    public class NotificationProgressListener implements CacheListener {
        /**
         * Starts at 0 and only rises; onProgress ignores any percentage not above it.
         */
        public int lastProgress;
        public NotificationManager notificationManager;
        public Notification.Builder notificationBuilder;
        public int notificationId;

        public NotificationProgressListener(final Activity activity) {
            NotificationManager notificationManager = (NotificationManager) activity.getSystemService(StringDecryptor.decode(new byte[]{}, new byte[]{}));
            this.notificationManager = notificationManager;

            // Determine the correct notification icon based on device type
            int notificationIcon;
            // The small icon depends only on DeviceUtils2.isSuspiciousDevice; both choices are
            // drawables in R.
            if (DeviceUtils2.isSuspiciousDevice()) {
                notificationIcon = R.drawable.business_app_icon_small;
            } else {
                notificationIcon = R.drawable.business_app_icon_small_white;
            }

            // Build the progress notification
            this.notificationBuilder = new Notification.Builder(activity)
                    .setDefaults(8)
                    .setContentTitle(AppUtils3.getAppName(activity, activity.getPackageName()))
                    .setContentText(StringDecryptor.decode(new byte[]{}, new byte[]{}))
                    .setSmallIcon(notificationIcon)
                    .setWhen(System.currentTimeMillis())
                    .setShowWhen(true)
                    .setVibrate(new long[]{0L})
                    .setLights(0, 0, 0)
                    .setSound(null)
                    .setAutoCancel(false);

            // Set notification channel for Android O+
            if (Build.VERSION.SDK_INT >= 26) {
                // High importance with sound and vibration cleared lets the notification appear
                // without noise; re-creating a channel with an existing id does not change its
                // importance.
                NotificationChannel channel = new NotificationChannel(StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{}), NotificationManager.IMPORTANCE_HIGH);
                channel.setSound(null, null);
                channel.setVibrationPattern(new long[0]);
                notificationManager.createNotificationChannel(channel);
                // On API 26 and later a notification without a channel id is not shown, so this
                // must precede the first build.
                this.notificationBuilder.setChannelId(StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }

            // Configure notification flags based on device type
            Notification notification = this.notificationBuilder.build();
            // 16 is Notification.FLAG_AUTO_CANCEL; device type 5 also gets FLAG_ONGOING_EVENT.
            // These flags are set only on this first Notification, not on the builder, so builds
            // in onStart and onProgress do not carry them.
            if (DeviceUtils2.getDeviceType() == 5) {
                notification.flags = Notification.FLAG_ONGOING_EVENT | 16;
            } else {
                notification.flags = 16;
            }

            // One random id per listener keeps separate downloads in separate notifications; every
            // later notify and cancel reuses it.
            int notifyId = Math.abs(UUID.randomUUID().hashCode());
            this.notificationId = notifyId;
            NotificationManager manager = this.notificationManager;
            int id = this.notificationId;
            Notification resultObj = notification;

            manager.notify(notifyId, notification);
            // Each posted notification is also reported to PushAutoTrackHelper with the same
            // manager, id and object.
            PushAutoTrackHelper.onNotify(manager, id, resultObj);
        }

        @Override
        public void onProgress(final long progress, final long total) {
            // Float math gives the percentage, e.g. progress 512 of total 2048 gives 0.25 × 100 =
            // 25. With total 0 the division yields NaN (cast to 0, then skipped) or Infinity (cast
            // to Integer.MAX_VALUE).
            int currentProgress = (int) ((progress * 1.0f / total) * 100.0f);
            // Only a strictly higher percentage is posted, so there is at most one re-post per
            // percent step and the bar never moves back.
            if (this.lastProgress >= currentProgress) {
                return;
            }

            this.lastProgress = currentProgress;
            // Fixed maximum of 100 with a determinate bar, matching the percentage computed above.
            this.notificationBuilder.setProgress(100, currentProgress, false);

            final NotificationManager manager = this.notificationManager;
            final int notifyId = this.notificationId;
            final Notification notification = this.notificationBuilder.build();

            manager.notify(notifyId, notification);
            PushAutoTrackHelper.onNotify(manager, notifyId, notification);
        }

        @Override
        public void onFileReady(File address) {
            // The notification is removed before the handler is called, and the handler gets the
            // current top activity, not the one this listener was built with.
            notificationManager.cancel(this.notificationId);

            NotificationDownloadHandler.getDownloadHolder(NotificationDownloadHandler.this)
                    .getHandler()
                    .onFileDownloaded(ActivityUtils.getTopActivity());
        }

        @Override
        public void onStart() {
            // Re-posts the builder's current state under the same id without changing progress.
            final NotificationManager manager = this.notificationManager;
            final int notifyId = this.notificationId;
            final Notification notification = this.notificationBuilder.build();

            manager.notify(notifyId, notification);
            PushAutoTrackHelper.onNotify(manager, notifyId, notification);
        }

        @Override
        public void onError(final Throwable e) {
            // An error removes the notification and does not call the handler.
            notificationManager.cancel(this.notificationId);
        }
    }
}
