/*
 * Static helpers: one lazily created Handler on the main looper, shared by every caller, and a
 * check that an activity is neither finishing nor destroyed.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class ActivityHelper {

    private static Handler mainHandler;

    private ActivityHelper() {
    }

    /**
     * Synchronized so that two threads calling it first cannot create two handlers.
     */
    public static synchronized Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    public static Handler mainHandler() {
        return getMainHandler();
    }

    public static boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
