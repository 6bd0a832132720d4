/*
 * Routes Runnables to the Android main thread or to a single lazily started background
 * HandlerThread, and cancels pending posts on either. mainHandler and backgroundHandler are shared
 * static state built on first use: postMainDelayed and runOnMainThread build the main handler, and
 * postBackgroundDelayed starts the background thread and its handler. The remove methods never
 * build a handler, so cancelling before anything was posted does nothing. dispatch passes work on
 * to TaskExecutor instead. Every method also times itself and prints the elapsed milliseconds only
 * when they exceed a fixed threshold.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public class HandlerUtils {

    /**
     * Bound to the main looper; created by initMainHandler or by runOnMainThread.
     */
    private static Handler mainHandler;
    /**
     * Bound to handlerThread's looper, so every background post runs in order on that single
     * thread.
     */
    private static Handler backgroundHandler;
    /**
     * Once started, this thread keeps its looper running for backgroundHandler.
     */
    private static HandlerThread handlerThread;

    /**
     * Does nothing for a null runnable or before the background handler exists; otherwise drops
     * every pending post of that runnable from the background queue.
     */
    public static void removeBackgroundCallbacks(Runnable runnable) {
        long startTime = System.currentTimeMillis();
        if (runnable == null) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            // Prints the elapsed time with a decoded suffix only past the fixed threshold; the
            // same pattern closes each method in this class.
            if (elapsedTime > 1708675677507L) {
                System.out.println(elapsedTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (backgroundHandler == null) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1708675677507L) {
                System.out.println(elapsedTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        backgroundHandler.removeCallbacks(runnable);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708675677507L) {
            System.out.println(elapsedTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The second null check inside the lock keeps two racing callers from both starting a thread.
     */
    private static void initBackgroundHandler() {
        long startTime = System.currentTimeMillis();
        if (backgroundHandler == null) {
            synchronized (HandlerUtils.class) {
                if (backgroundHandler == null) {
                    handlerThread = new HandlerThread(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    handlerThread.start();
                    // getLooper waits until the started thread has prepared its looper, which is
                    // why start must come first.
                    backgroundHandler = new Handler(handlerThread.getLooper());
                }
            }
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708675677507L) {
            System.out.println(elapsedTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always queues, even on the main thread, so the runnable runs after the current message
     * finishes rather than inline.
     */
    public static void postToMainThread(Runnable runnable) {
        long startTime = System.currentTimeMillis();
        runOnMainThread(runnable, true);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708675677507L) {
            System.out.println(elapsedTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A static synchronized method locks HandlerUtils.class, the same lock used by the blocks in
     * runOnMainThread and initBackgroundHandler, so all three creations exclude each other.
     */
    private static synchronized void initMainHandler() {
        long startTime = System.currentTimeMillis();
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708675677507L) {
            System.out.println(elapsedTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null runnables are ignored; everything else is handed to TaskExecutor.post.
     */
    public static void dispatch(Runnable runnable) {
        long startTime = System.currentTimeMillis();
        if (runnable == null) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1708675677507L) {
                System.out.println(elapsedTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        TaskExecutor.post(runnable);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708675677507L) {
            System.out.println(elapsedTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The delay is in milliseconds, as Handler.postDelayed takes it; the first call here starts
     * the background thread.
     */
    public static void postBackgroundDelayed(Runnable runnable, long delay) {
        long startTime = System.currentTimeMillis();
        if (runnable == null) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1708675677507L) {
                System.out.println(elapsedTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        initBackgroundHandler();
        backgroundHandler.postDelayed(runnable, delay);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708675677507L) {
            System.out.println(elapsedTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Creates the main handler if needed, then queues the runnable to run on the main thread after
     * the delay in milliseconds.
     */
    public static void postMainDelayed(Runnable runnable, long delay) {
        long startTime = System.currentTimeMillis();
        if (runnable == null) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1708675677507L) {
                System.out.println(elapsedTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        initMainHandler();
        mainHandler.postDelayed(runnable, delay);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708675677507L) {
            System.out.println(elapsedTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs the runnable inline only when called on the main thread with forcePost false; from a
     * worker thread, or with forcePost true, it is posted to the main queue instead.
     */
    public static void runOnMainThread(Runnable runnable, boolean forcePost) {
        long startTime = System.currentTimeMillis();
        if (runnable == null) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1708675677507L) {
                System.out.println(elapsedTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (mainHandler == null) {
            synchronized (HandlerUtils.class) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }

        if (Looper.myLooper() != Looper.getMainLooper() || forcePost) {
            mainHandler.post(runnable);
        } else {
            runnable.run();
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708675677507L) {
            System.out.println(elapsedTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does nothing for a null runnable or before any main handler exists; otherwise removes every
     * pending post of that runnable from the main queue.
     */
    public static void removeMainCallbacks(Runnable runnable) {
        long startTime = System.currentTimeMillis();
        if (runnable == null) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1708675677507L) {
                System.out.println(elapsedTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (mainHandler == null) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1708675677507L) {
                System.out.println(elapsedTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        mainHandler.removeCallbacks(runnable);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708675677507L) {
            System.out.println(elapsedTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }
}
