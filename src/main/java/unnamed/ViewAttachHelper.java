package unnamed;

import android.view.View;

/** Ties a shown ad view's lifetime to its holder: once the holder leaves the window the ad is destroyed. */
public final class ViewAttachHelper {

    private ViewAttachHelper() {
    }

    public static void attach(View holder, View adView, Runnable onDestroy) {
        destroyOnDetach(holder, adView, onDestroy);
    }

    public static void destroyOnDetach(View holder, View adView, Runnable onDestroy) {
        if (holder == null || onDestroy == null) {
            return;
        }
        holder.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                onDestroy.run();
            }
        });
    }
}
