/*
 * Keeps one process-wide record of open activities as a stack, plus a separately set current
 * activity. Callers push and remove activities, and each change of the current activity is
 * reported to one listener. Readers look at the top entry or the one beneath it to get a screen
 * URL (from ScreenAutoTracker activities) or a title (from BaseActivity ones). They return an
 * empty string when the stack is null, too short or of the wrong type.
 */
package unnamed;

import android.app.Activity;

import com.syvetor.basis.base.activity.BaseActivity;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;

import java.util.Stack;

public class ActivityStackManager {
    private static final String EMPTY = "";
    /**
     * Created eagerly at class load, so getInstance normally returns this object without building
     * a new one.
     */
    private static ActivityStackManager instance = new ActivityStackManager();

    /**
     * activity栈
     */
    private Stack<Activity> activityStack = new Stack();
    /**
     * 当前activity
     */
    private Activity currentActivity;
    /**
     * 当前Activity变化监听
     */
    private StackListener stackListener;

    public interface StackListener {
        void onStackChanged();
    }

    private ActivityStackManager() {
    }

    public static ActivityStackManager getInstance() {
        if (instance == null) {
            instance = new ActivityStackManager();
        }
        return instance;
    }

    public void setStackListener(StackListener stackListener) {
        this.stackListener = stackListener;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    /**
     * Returns null both when the stack has been cleared (null) and when it is empty.
     */
    public Activity getTopActivity() {
        if (activityStack != null && !activityStack.empty() && activityStack.size() > 0) {
            return activityStack.peek();
        }
        return null;
    }

    public String getPreviousScreenUrl() {
        if (activityStack != null && !activityStack.empty() && activityStack.size() > 1) {
            // The entry just beneath the top: for a stack [A, B, C], size is 3 and index 1 gives
            // B.
            Activity activity = activityStack.get(activityStack.size() - 2);
            if (activity instanceof ScreenAutoTracker) {
                ScreenAutoTracker screenAutoTracker = (ScreenAutoTracker) activity;
                return screenAutoTracker.getScreenUrl();
            }
        }
        return EMPTY;
    }

    /**
     * A null activity is ignored entirely, so the listener is told only when the current activity
     * is really replaced.
     */
    public void setCurrentActivity(Activity activity) {
        if (activity != null) {
            this.currentActivity = activity;
            if (stackListener != null) {
                stackListener.onStackChanged();
            }
        }
    }

    /**
     * Drops the whole stack rather than emptying it; every reader checks for null, and the next
     * pushActivity builds a fresh stack.
     */
    public void clearStack() {
        activityStack = null;
    }

    public String getCurrentScreenUrl() {
        // Needs at least two entries, so with a single activity on the stack this returns an empty
        // string even if that activity tracks screens.
        if (activityStack != null && !activityStack.empty() && activityStack.size() > 1) {
            Activity activity = activityStack.peek();
            if (activity instanceof ScreenAutoTracker) {
                ScreenAutoTracker screenAutoTracker = (ScreenAutoTracker) activity;
                return screenAutoTracker.getScreenUrl();
            }
        }
        return EMPTY;
    }

    public void pushActivity(Activity activity) {
        if (activity != null) {
            if (activityStack == null) {
                activityStack = new Stack();
            }
            activityStack.push(activity);
        }
    }

    public String getPreviousTitle() {
        if (activityStack != null && !activityStack.empty() && activityStack.size() > 1) {
            Activity activity = activityStack.get(activityStack.size() - 2);
            if (activity instanceof BaseActivity) {
                if (activity.getTitle() != null) {
                    return (String) activity.getTitle();

                }
            }
        }
        return EMPTY;
    }

    /**
     * Stack.remove(Object) removes only the first, lowest match, so an activity pushed twice stays
     * once; after clearStack this does nothing.
     */
    public void removeActivity(Activity activity) {
        if (activity != null) {
            if (activityStack != null) {
                activityStack.remove(activity);
            }
        }
    }

    public String getCurrentTitle() {
        // Like getCurrentScreenUrl, this needs two or more entries and only reads titles from
        // BaseActivity instances.
        if (activityStack != null && !activityStack.empty() && activityStack.size() > 1) {
            Activity activity = activityStack.peek();
            if (activity instanceof BaseActivity) {
                if (activity.getTitle() != null) {
                    return (String) activity.getTitle();

                }
            }
        }
        return EMPTY;
    }
}
