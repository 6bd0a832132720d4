/*
 * Tracks the app's activity lifecycle. It keeps a weak, process-wide reference to the most
 * recently created, started or resumed activity, and counts activities between start and stop to
 * detect the app entering and leaving the foreground. It also forwards create, start and stop
 * events to an optional SessionTracker. One instance is registered as lifecycle callbacks, and
 * getCurrentActivity reads the shared static reference from anywhere. When the count goes from 0
 * to 1 it schedules the daily refresh, posts ViewType(1) on EventBus and notifies UserService;
 * when the count returns to 0 it posts ViewType(2).
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

public final class ActivityTracker2 implements Application.ActivityLifecycleCallbacks {
    /**
     * Static and shared by every instance. It is weak so a finished activity can still be garbage
     * collected, and it stays null until the first lifecycle callback.
     */
    private static WeakReference<Activity> currentActivity;
    /**
     * Number of activities started but not yet stopped. It is changed only in the start and stop
     * callbacks.
     */
    private int startedCount;
    /**
     * Null when the config or its launch activity name is absent or empty, and every forwarding
     * call is then skipped.
     */
    private final SessionTracker tracker;
    private boolean isFirstLaunch = true;

    public ActivityTracker2(AdConfig3 config) {
        String launchActivityName = config == null ? null : config.getLaunchActivityName();
        this.tracker = TextUtils.isEmpty(launchActivityName) ? null : new SessionTracker(launchActivityName);
    }

    /**
     * Makes the shared reference point at the given activity: a reference to a different activity
     * is cleared first, then a fresh one is created whenever none is held. Example: holding A and
     * called with B clears A and stores B, while being called with A again leaves the existing
     * reference untouched.
     */
    private void updateCurrentActivity(Activity activity) {
        long startMs = System.currentTimeMillis();
        WeakReference<Activity> weakReference = currentActivity;
        if (weakReference != null && weakReference.get() != activity) {
            currentActivity.clear();
        }
        WeakReference<Activity> weakReference2 = currentActivity;
        if (weakReference2 == null || weakReference2.get() == null) {
            currentActivity = new WeakReference<>(activity);
        }
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1708675676758L) {
            System.out.println(elapsedMs + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static Activity getCurrentActivity() {
        long startMs = System.currentTimeMillis();
        WeakReference<Activity> weakReference = currentActivity;
        Activity result = weakReference == null ? null : weakReference.get();
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1708675676758L) {
            System.out.println(elapsedMs + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        long startMs = System.currentTimeMillis();
        LogUtil3.infoSimple(StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName());
        updateCurrentActivity(activity);
        SessionTracker sessionTracker = this.tracker;
        if (sessionTracker != null) {
            // Creation is reported to the tracker through its onActivityStopped method.
            sessionTracker.onActivityStopped(activity);
        }
        if (this.isFirstLaunch) {
            this.isFirstLaunch = false;
        }
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1708675676758L) {
            System.out.println(elapsedMs + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        long startMs = System.currentTimeMillis();
        WeakReference<Activity> weakReference = currentActivity;
        // Clears only when the destroyed activity is the tracked one, so destroying a background
        // activity keeps the reference to the foreground one.
        if (weakReference != null && weakReference.get() == activity) {
            currentActivity.clear();
        }
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1708675676758L) {
            System.out.println(elapsedMs + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        long startMs = System.currentTimeMillis();
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1708675676758L) {
            System.out.println(elapsedMs + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        long startMs = System.currentTimeMillis();
        LogUtil3.infoSimple(StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName());
        updateCurrentActivity(activity);
        // The current activity is updated first, so getCurrentActivity already returns this
        // activity while the dialog check runs.
        AgreementManager.showDialogIfNeeded(activity);
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1708675676758L) {
            System.out.println(elapsedMs + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        long startMs = System.currentTimeMillis();
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1708675676758L) {
            System.out.println(elapsedMs + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        long startMs = System.currentTimeMillis();
        LogUtil3.infoSimple(StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName());
        updateCurrentActivity(activity);
        this.startedCount++;
        // True only on the 0 to 1 transition: if A is started and then B is started, only A's
        // start reaches this block.
        if (this.startedCount == 1) {
            UserSessionManager.getInstance().scheduleDailyRefresh();
            EventBus.getDefault().post(new ViewType(1));
            ServiceRegistry.get(UserService.class).onAppForeground();
        }
        SessionTracker sessionTracker = this.tracker;
        if (sessionTracker != null) {
            sessionTracker.onActivityStarted(activity, this.startedCount);
        }
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1708675676758L) {
            System.out.println(elapsedMs + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        long startMs = System.currentTimeMillis();
        int i = this.startedCount - 1;
        this.startedCount = i;
        // Zero means no started activity remains. If A and B are started and both are stopped,
        // ViewType(2) is posted only on the second stop.
        if (i == 0) {
            EventBus.getDefault().post(new ViewType(2));
        }
        SessionTracker sessionTracker = this.tracker;
        if (sessionTracker != null) {
            // The tracker receives the count after the decrement, through its onActivityResumed
            // method.
            sessionTracker.onActivityResumed(activity, this.startedCount);
        }
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1708675676758L) {
            System.out.println(elapsedMs + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }
}
