/*
 * Tracks the app's moves between foreground and background by counting started activities, using
 * one set of lifecycle callbacks registered on the Application. The count going from 0 to 1 marks
 * a return to the foreground, and going from 1 to 0 marks a move to the background; startTime and
 * stopTime record those moments. On a return after a long enough absence, it may open a routed
 * screen. On leaving, it may schedule delayed work based on stored user preferences. Created
 * activities are pushed to ActivityStackManager, resumed ones become its current activity, and
 * destroyed ones are removed from it.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.MainActivity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class ActivityLifecycleManager {

    /**
     * The instance comes from the nested holder, so both getInstance methods return the same
     * object.
     */
    private static final ActivityLifecycleManager instance = SingletonHolder.getInstance();

    public static ActivityLifecycleManager getInstance() {
        return instance;
    }

    public static class SingletonHolder {
        private static final ActivityLifecycleManager instance = new ActivityLifecycleManager();

        private SingletonHolder() {}

        public static ActivityLifecycleManager getInstance() { return instance; }
    }

    private ActivityLifecycleManager() {}

    /**
     * Local class names that isExcludedActivity treats as excluded; it is filled once by the
     * static block below.
     */
    private static final List<String> ignoredActivities = new ArrayList<>();

    /**
     * Number of activities between onStart and onStop; 0 means no activity is visible.
     */
    private int startedCount = 0;
    private long startTime = System.currentTimeMillis();
    /**
     * A value of -1 means no background period is pending. It is set when startedCount drops to 0,
     * and cleared once the next foreground return handles it or when MainActivity is created.
     */
    private long stopTime = -1;

    /**
     * Returns true when the local class name is in ignoredActivities. Otherwise, if the full class
     * name contains fallbackKey, it calls a static method, found by reflection on the class named
     * by gatewayKey, with the activity as the argument. Any failure is printed and treated as not
     * excluded.
     */
    private boolean isExcludedActivity(Activity activity) {
        if (ignoredActivities.contains(activity.getLocalClassName())) return true;
        if (activity.getClass().getName().contains(AnalyticsConstants.fallbackKey)) {
            try {
                Class<?> clz = Class.forName(AnalyticsConstants.gatewayKey);
                Method m = clz.getMethod(StringDecryptor.decode(new byte[]{}, new byte[]{}), Activity.class);
                // A null result throws on unboxing inside the try, so it also ends as false.
                return (Boolean) m.invoke(null, activity);
            } catch (Exception e) { e.printStackTrace(); }
        }
        return false;
    }

    static {
        ignoredActivities.add(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        ignoredActivities.add(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        ignoredActivities.add(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        ignoredActivities.add(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        ignoredActivities.add(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        ignoredActivities.add(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        ignoredActivities.add(StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }

    // Re-schedules itself every 10 seconds
    private Runnable delayedTask = () -> onDelayedCheck();
    /**
     * Only onDelayedCheck changes this value, and it is never reset in this class.
     */
    private int elapsedSeconds = 0;
    /**
     * An empty task handed to ThreadUtils2 for the delayed background run and the serial run.
     */
    private Runnable placeholderTask = () -> {};

    /**
     * Each run adds 10, matching the 10000 ms re-post delay, so after three runs the value is 30.
     * The chain ends only when onActivityStarted removes delayedTask from the main queue.
     */
    private void onDelayedCheck() {
        elapsedSeconds += 10;
        StringDecryptor.decode(new byte[]{}, new byte[]{});
        String msg = StringDecryptor.decode(new byte[]{}, new byte[]{}) + elapsedSeconds;
        ThreadUtils2.runOnMainDelayed(delayedTask, 10000L);
    }

    /**
     * Every call registers another callback set, and all sets share startedCount and the times, so
     * calling it twice would count each activity twice.
     */
    public void register(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                StringDecryptor.decode(new byte[]{}, new byte[]{});
                String info = StringDecryptor.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName();
                String cls = activity.getLocalClassName();
                if (cls.contains(StringDecryptor.decode(new byte[]{}, new byte[]{})) || cls.contains(StringDecryptor.decode(new byte[]{}, new byte[]{}))) {
                    // the launch screen stays off the stack; its own start below still runs (the hidden markers match every screen here)
                    if (!TextUtils.equals(ComponentManager.Companion.getInstance().getAppProvider().getActivityClassName(), cls)) {
                        ActivityStackManager.getInstance().pushActivity(activity);
                    }
                }
                // Creating MainActivity clears stopTime, so the start that follows is not handled
                // as a return from the background.
                if (activity instanceof MainActivity) {
                    stopTime = -1;
                    if (!AppConfig.getInstance().isGuideShown()) {
                        AppInitializer.getInstance().enableCollection();
                    }
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                StringDecryptor.decode(new byte[]{}, new byte[]{});
                String info = StringDecryptor.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName();
                startedCount++;
                if (startedCount == 1) { // 从后台回到前台
                    UsageTimer.getInstance().reset();

                    // The absence is measured from stopTime. For example, 40 s away with a cached
                    // value of 30 gives a 30000 ms timeout, and 40000 > 30000 passes the time
                    // check.
                    startTime = System.currentTimeMillis();
                    if (stopTime != -1) { // 热启动, 回到前台
                        String msg = StringDecryptor.decode(new byte[]{}, new byte[]{}) + isExcludedActivity(activity);
                        if (!isExcludedActivity(activity)) {
                            // The cached int is read as seconds; a negative result falls back to
                            // expiryMillis.
                            long timeout = AppConfig.getInstance().getCachedInt() * 1000L;
                            if (timeout < 0) timeout = AnalyticsConstants.expiryMillis;
                            // Opening the route also needs sync enabled, the guide shown and
                            // navigation not blocked. withTransition(0, 0) opens it with no
                            // animation.
                            if ((startTime - stopTime) > timeout && AppConfig.getInstance().isSyncEnabled() && AppConfig.getInstance().isGuideShown()) {
                                StringDecryptor.decode(new byte[]{}, new byte[]{});
                                StringDecryptor.decode(new byte[]{}, new byte[]{});
                                if (!ComponentManager.Companion.getInstance().getLifecycleProvider().isNavigationBlocked()) {
                                    ARouter.getInstance().build(StringDecryptor.decode(new byte[]{}, new byte[]{})).withTransition(0, 0)
                                            .navigation(activity);
                                }
                            }
                        }

                        // Cleared even when no navigation happens, so a later start is not seen as
                        // another return.
                        stopTime = -1;
                    }
                    // This runs on every return, including the first start where stopTime is -1,
                    // and cancels any delayedTask chain started in onActivityStopped.
                    ThreadUtils2.runSerial(placeholderTask);
                    ThreadUtils2.removeMainCallbacks(delayedTask);
                    // Excluded activities also suppress the onAppForeground notification.
                    if (!isExcludedActivity(activity)) {
                        ComponentManager.Companion.getInstance().getLifecycleProvider().onAppForeground();
                    }
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                ActivityStackManager.getInstance().setCurrentActivity(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                StringDecryptor.decode(new byte[]{}, new byte[]{});
                String s = StringDecryptor.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName();
                startedCount--;
                if (startedCount == 0) { // 应用进入后台
                    // Pairs with the reset done when the app returns to the foreground.
                    UsageTimer.getInstance().execute();

                    stopTime = System.currentTimeMillis();
                    // Delayed work needs the stored flag to be false, a non-premium user and a
                    // positive seconds value. For example, a value of 5 runs placeholderTask after
                    // 5000 ms and starts the 10 s delayedTask chain.
                    PrefsManager userSp = PrefsManager.getUserPrefs(DeviceAppUtils.getApplication());
                    boolean b = userSp.getBoolean(StringDecryptor.decode(new byte[]{}, new byte[]{}), false);
                    int sec = userSp.getInt(StringDecryptor.decode(new byte[]{}, new byte[]{}), 0);
                    StringDecryptor.decode(new byte[]{}, new byte[]{});
                    String msg = StringDecryptor.decode(new byte[]{}, new byte[]{}) + b + sec;
                    if (!b && !AppConfig.getInstance().isPremiumUser() && sec > 0) {
                        ThreadUtils2.runBackgroundDelayed(placeholderTask, sec * 1000);
                        ThreadUtils2.runOnMainDelayed(delayedTask, 10000L);
                    }
                    // Sent on every move to the background, unlike onAppForeground, which skips
                    // excluded activities.
                    ComponentManager.Companion.getInstance().getLifecycleProvider().onAppBackground();
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Runs for every destroyed activity, including the launch screen that
                // onActivityCreated did not push.
                ActivityStackManager.getInstance().removeActivity(activity);
            }
        });
    }
}
