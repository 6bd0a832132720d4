/*
 * Routes Runnables either to a lazily started HandlerPool for background work or to a Handler on
 * the main Looper, creating each on first use under the class lock. Null actions are ignored by
 * every helper except execute, which hands work to TaskDispatcher2 instead.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class ThreadUtils2 {

    private static HandlerPool backgroundExecutor;

    private static Handler mainHandler;

    /**
     * Synchronized so concurrent first callers create and start only one pool.
     */
    private static synchronized void ensureBackgroundExecutor() {
        if (backgroundExecutor == null) {
            backgroundExecutor = new HandlerPool();
            backgroundExecutor.start();
        }
    }

    private static synchronized void ensureMainHandler() {
        if (mainHandler == null) {
            Looper ml = Looper.getMainLooper();
            mainHandler = new Handler(ml);
        }
    }

    /**
     * 执行后台任务
     */
    public static void runBackground(Runnable action, boolean serializable) {
        if (action == null) {
            return;
        }

        ensureBackgroundExecutor();
        backgroundExecutor.postTask(action, serializable);
    }

    public static void runOnMainDelayed(Runnable action, long delay) {
        if (action == null) {
            return;
        }

        ensureMainHandler();
        mainHandler.postDelayed(action, delay);
    }

    public static void execute(Runnable action) {
        TaskDispatcher2.getInstance().execute(action);
    }

    public static void removeMainCallbacks(Runnable action) {
        if (action == null) {
            return;
        }

        // Creates the handler if needed, so a removal before any post does not hit a null field.
        ensureMainHandler();
        mainHandler.removeCallbacks(action);
    }

    public static void runAsync(Runnable action) {
        // Always requests serializable handling.
        runBackground(action, true);
    }

    public static void runOnMain(Runnable action) {
        // force is true, so the action is always posted, even when called from the main thread.
        runOnMainThread(action, true);
    }

    /**
     * 延迟发送后台任务
     */
    public static void runBackgroundDelayed(Runnable action, long delay) {
        if (action == null) {
            return;
        }

        ensureBackgroundExecutor();
        backgroundExecutor.postDelayed(action, delay);
    }

    /**
     * 执行主线程任务
     */
    public static void runOnMainThread(Runnable action, boolean force) {
        if (action == null) {
            return;
        }

        ensureMainHandler();
        // Runs inline only on the main thread with force false; otherwise it posts, so the action
        // runs after the current message.
        if (Looper.myLooper() == Looper.getMainLooper() && !force) {
            action.run();
        } else {
            mainHandler.post(action);
        }
    }

    public static synchronized void runSerial(Runnable action) {
        if (action == null) {
            return;
        }

        ensureBackgroundExecutor();
        backgroundExecutor.remove(action);
    }
}
