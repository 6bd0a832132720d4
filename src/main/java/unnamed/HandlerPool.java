/*
 * Spreads Runnables over two background HandlerThreads, giving each new task to the handler with
 * the fewest messages still queued. Each CountingHandler tracks its own queue depth, and
 * leastBusyHandler compares those counts on every post. start() must run before any post,
 * postDelayed or remove, because until then the handler slots are empty.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

public class HandlerPool {
    private static final String threadNamePrefix = StringDecryptor.decode(new byte[]{}, new byte[]{});

    private static final int POOL_SIZE = 2;

    private final CountingHandler[] handlers = new CountingHandler[POOL_SIZE];

    /**
     * Handler that counts messages sent but not yet dispatched: sendMessageAtTime adds one, and
     * dispatchMessage takes one off after the message has run.
     */
    public static class CountingHandler extends Handler {
        private int pending = 0;

        public CountingHandler(Looper looper) {
            super(looper);
        }

        public static int pendingOf(CountingHandler h) {
            return h.pending;
        }

        @Override
        public void dispatchMessage(Message msg) {
            // Decrements only after running, so the message currently executing still counts as
            // pending.
            super.dispatchMessage(msg);

            pending--;
        }

        @Override
        public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
            // post and postDelayed both route through sendMessageAtTime, so every task posted this
            // way is counted.
            pending++;

            return super.sendMessageAtTime(msg, uptimeMillis);
        }
    }

    /**
     * Linear scan that switches only on a strictly smaller count, so ties go to the lower index:
     * counts 3 and 3 pick handler 0, counts 3 and 1 pick handler 1.
     */
    private CountingHandler leastBusyHandler() {
        if (handlers.length > 0) {
            CountingHandler result = handlers[0];

            for (CountingHandler handler : handlers) {
                if (CountingHandler.pendingOf(handler) < CountingHandler.pendingOf(result)) {
                    result = handler;
                }
            }

            return result;
        } else {
            return null;
        }
    }

    public void post(Runnable task) {
        postTask(task, false);
    }

    public void remove(Runnable task) {
        if (task == null)
            return;

        // The task is removed from every handler, because the poster cannot know which handler
        // received it.
        for (final CountingHandler handler : handlers) {
            handler.removeCallbacks(task);
        }
    }

    public void postDelayed(Runnable task, long delayMillis) {
        if (task == null)
            return;

        CountingHandler handler = leastBusyHandler();
        if (handler != null)
            handler.postDelayed(task, delayMillis);
    }

    public void start() {
        for (int i = 0; i < POOL_SIZE; i++) {
            // Each thread is named with the decoded prefix plus its index.
            HandlerThread handlerThread = new HandlerThread(StringDecryptor.decode(new byte[]{}, new byte[]{}) + i);
            handlerThread.start();
            handlers[i] = new CountingHandler(handlerThread.getLooper());
        }
    }

    public void postTask(Runnable task, boolean forbidInline) {
        if (task == null)
            return;

        CountingHandler handler = leastBusyHandler();
        if (handler != null) {
            // If the caller already runs on the chosen handler's thread and inline running is
            // allowed, the task runs at once instead of being queued. It is then never counted as
            // pending.
            if (Looper.myLooper() == handler.getLooper() && !forbidInline) {
                task.run();
            } else {
                handler.post(task);
            }
        }
    }
}
