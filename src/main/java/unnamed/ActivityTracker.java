/*
 * Keeps a process-wide list of live activities by registering one shared instance for lifecycle
 * callbacks. Each activity is added when it is created and removed when it is destroyed. init must
 * run first; until then appContext is null and no activity is recorded. The list then backs
 * getTopActivity, and exitApp finishes every tracked activity before ending the process.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Process;

import java.util.LinkedList;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Kept in creation order, so the last element is the most recently created activity that has
     * not been destroyed.
     */
    private LinkedList<Activity> activities = new LinkedList<>();
    private Context appContext;

    private static ActivityTracker instance = new ActivityTracker();
    public static ActivityTracker getInstance(){
        return instance;
    }

    public Context getAppContext(){
        return appContext;
    }

    public void exitApp(){
        // pop takes from the head, so activities are finished oldest first. The isFinishing check
        // skips any that are already closing.
        while (!activities.isEmpty()){
            Activity pop = activities.pop();
            if (!pop.isFinishing()){
                pop.finish();
            }
        }

        System.exit(0);
        Process.killProcess(Process.myPid());
    }

    public Activity getTopActivity(){
        // Returns null when nothing is recorded, for example before init or after every activity
        // has been destroyed.
        return !activities.isEmpty() ? activities.getLast() : null;
    }

    public void init(Context ctx){
        Application application = (Application) ctx.getApplicationContext();
        // Registers the shared instance rather than this, while appContext is set on this object;
        // the two coincide when init is called through getInstance().
        application.registerActivityLifecycleCallbacks(ActivityTracker.getInstance());
        appContext = ctx.getApplicationContext();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // The contains check keeps duplicates out, so a repeated create callback for the same
        // activity does not add a second entry.
        if (!activities.contains(activity)){
            activities.add(activity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activities.contains(activity)){
            activities.remove(activity);
        }
    }
}
