/*
 * Routes Task2 requests through a single shared dispatcher: immediate ones run on the caller's
 * thread, async ones go to a fixed thread pool, and the rest run on the main thread, either posted
 * one by one or gathered into timed batches. The batch list is shared state: scheduleBatch fills
 * it from the queue only while it is empty and posts it as MSG_BATCH, and the main-thread callback
 * runs and clears it before scheduling the next batch. Setting batchDelay to zero or less disables
 * batching, and the next dispatch posts whatever is still queued.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;

@SuppressWarnings({"unchecked"})
public class TaskDispatcher {

    public static final int MSG_SINGLE = 1;
    public static final int MSG_BATCH = 2;
    public static final int DEFAULT_MAX_BATCH_SIZE = 5;
    public static final int DEFAULT_BATCH_DELAY = 10;

    // The pool always has five threads; changing maxBatchSize does not resize it.
    private static final Executor executor = ThreadPools
            .newFixedThreadPool(DEFAULT_MAX_BATCH_SIZE, "BlockCompleted");

    // These statics are read on each scheduling pass, so changes apply to the next batch.
    public static int maxBatchSize = DEFAULT_MAX_BATCH_SIZE;
    public static int batchDelay = DEFAULT_BATCH_DELAY;

    private final Object lock = new Object();
    private final LinkedBlockingQueue<Task2> queue = new LinkedBlockingQueue<>();
    private final ArrayList<Task2> batch = new ArrayList<>();

    // Built on the main looper, so both single and batched tasks run on the main thread.
    private final Handler handler = new Handler(Looper.getMainLooper(), new MessageCallback());

    private void enqueue(Task2 request) {
        synchronized (lock) {
            queue.offer(request);
        }
        scheduleBatch();
    }

    public static boolean tryRun(Task2 block) {
        return tryExecuteAsync(block);
    }

    public static boolean isBatchingEnabled() {
        return batchDelay > 0;
    }

    public static void scheduleFlush(TaskDispatcher dispatcher) {
        dispatcher.scheduleBatch();
    }

    private void postNow(Task2 request) {
        handler.sendMessage(handler.obtainMessage(MSG_SINGLE, request));
    }

    private static boolean tryExecuteAsync(Task2 callback) {
        if (callback.isAsync()) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    callback.run();
                }
            });
            return true;
        }
        return false;
    }

    private void scheduleBatch() {
        int delayMillis = 0;

        synchronized (lock) {
            // A pending batch blocks refilling; new requests wait in the queue until that batch
            // runs and calls scheduleFlush.
            if (!batch.isEmpty()) {
                return;
            }

            if (queue.isEmpty()) {
                return;
            }

            if (!isBatchingEnabled()) {
                queue.drainTo(batch);
            } else {
                int delay = batchDelay;
                final int batchSizeLimit = maxBatchSize;

                // Example: with 12 queued and maxBatchSize 5, five move now and seven stay, then
                // later passes take five and then two.
                final int count = Math.min(queue.size(), batchSizeLimit);
                for (int index = 0; index < count; ++index) {
                    batch.add(queue.remove());
                }

                delayMillis = delay;
            }
        }

        // Sent outside the lock, with no delay when batching is off; the message carries the batch
        // list object itself.
        handler.sendMessageDelayed(handler.obtainMessage(MSG_BATCH, batch), delayMillis);
    }

    public static TaskDispatcher getInstance() {
        return InstanceHolder.getInstance();
    }

    public void submit(Task2 request) {
        dispatch(request, false);
    }

    public void dispatch(Task2 request, boolean force) {
        // Run right away if the request asks for immediate execution
        if (request.isImmediate()) {
            request.run();
            return;
        }
        // Try running on a background thread
        if (tryExecuteAsync(request)) {
            return;
        }

        // If we are not batching, but there are pending requests, post them all
        // This happens if batching has been toggled off
        if (!isBatchingEnabled() && !queue.isEmpty()) {
            synchronized (lock) {
                if (!queue.isEmpty()) {
                    final Iterator<Task2> task = queue.iterator();
                    while (task.hasNext()) {
                        postNow(task.next());
                    }
                }
                queue.clear();
            }
        }

        // Enqueue or post
        if (isBatchingEnabled() && !force) {
            enqueue(request);
        } else {
            postNow(request);
        }
    }

    public static final class InstanceHolder {

        private static final TaskDispatcher instance =
                new TaskDispatcher();

        private InstanceHolder() {
            // Empty no-args constructor
        }

        public static TaskDispatcher getInstance() {
            return instance;
        }
    }

    public static class MessageCallback implements Handler.Callback {
        private MessageCallback() {
            // Empty no-args constructor
        }

        /**
         * Runs every task of a batch, handing async tasks to the executor.
         *
         * @param batchQueue the batch queue to process.
         */
        private void runBatch(ArrayList<Task2> batchQueue) {
            for (final Task2 task : batchQueue) {
                if (tryRun(task)) {
                    continue;
                }
                task.run();
            }
            // Emptying the list lets the following scheduleBatch refill it.
            batchQueue.clear();
        }

        @Override
        public boolean handleMessage(Message msg) {
            // Every message is reported as handled, including unknown codes.
            if (msg.what == MSG_SINGLE) {
                final Task2 request = (Task2) msg.obj;
                request.run();
            } else if (msg.what == MSG_BATCH) {
                runBatch((ArrayList<Task2>) msg.obj);
                scheduleFlush(getInstance());
            }
            return true;
        }
    }

    private TaskDispatcher() {
        // Empty no-args constructor
    }

}
