/*
 * Carries what is needed to finish a custom notification whose icon is fetched by URL: the
 * prepared RemoteViews, the already built notification, its manager and its id. run() starts an
 * asynchronous Glide bitmap load, and BitmapLoadListener posts the notification once the load
 * succeeds or fails.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.widget.RemoteViews;

import com.bumptech.glide.Glide;

public class BitmapLoadTask implements Runnable {
    public final RemoteViews views;
    public final int iconViewId;
    public final String imageUrl;
    public final NotificationHelper helper;
    public final Context context;
    public final NotificationManager manager;
    public final int notificationId;
    public final Notification notification;

    public BitmapLoadTask(NotificationHelper helper, Context context, String imageUrl, NotificationManager manager, int notificationId, Notification notification, RemoteViews views, int iconViewId) {
        this.helper = helper;
        this.context = context;
        this.imageUrl = imageUrl;
        this.manager = manager;
        this.notificationId = notificationId;
        this.notification = notification;
        this.views = views;
        this.iconViewId = iconViewId;
    }

    @Override
    public void run() {
        // The application context keeps the request from depending on an activity's lifecycle.
        // submit() loads into a future target, and the result reaches the code only through the
        // listener.
        Glide.with(context.getApplicationContext())
                .asBitmap()
                .load(imageUrl)
                .listener(new BitmapLoadListener(this))
                .submit();
    }
}
