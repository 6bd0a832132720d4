/*
 * Glide request callback for a notification's icon. On success it puts the bitmap into the task's
 * RemoteViews and posts the task's notification; on failure it posts the notification without that
 * bitmap. Each post is also reported to PushAutoTrackHelper.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class BitmapLoadListener implements RequestListener<Bitmap> {
    public final BitmapLoadTask task;
    public BitmapLoadListener(BitmapLoadTask task) {
        this.task = task;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        task.views.setImageViewBitmap(task.iconViewId, resource);
        // A null manager means nothing is posted, and the bitmap only ends up in the views.
        if (task.manager != null) {
            task.manager.notify(task.notificationId, task.notification);
            PushAutoTrackHelper.onNotify(task.manager, task.notificationId, task.notification);
        }
        // Returning true tells Glide the resource was handled here, so the request's own target is
        // not given it.
        return true;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        if (task.manager != null) {
            task.manager.notify(task.notificationId, task.notification);
            PushAutoTrackHelper.onNotify(task.manager, task.notificationId, task.notification);
        }
        // Returning false lets Glide pass the failure on to the request's target as well.
        return false;
    }
}
