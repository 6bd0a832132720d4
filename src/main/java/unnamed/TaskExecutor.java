/*
 * Process-wide wrapper around one cached thread pool. post() gets the singleton and passes the
 * Runnable on to its executor. The executor reuses idle threads and starts new ones when none are
 * free, so tasks never queue and the thread count has no upper bound.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 执行器
 */
public class TaskExecutor {
    private final ExecutorService executor;

    public static void post(Runnable runnable) {
        long start = System.currentTimeMillis();
        getInstance().execute(runnable);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675677506L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * SingletonHolder is initialized on its first use, and JVM class initialization creates
     * INSTANCE exactly once without explicit locking.
     */
    public static TaskExecutor getInstance() {
        long start = System.currentTimeMillis();
        TaskExecutor instance = SingletonHolder.getInstance();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675677506L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    public void execute(Runnable runnable) {
        long start = System.currentTimeMillis();
        // Returns at once; the Runnable runs later on a pool thread, and a null Runnable throws
        // NullPointerException.
        this.executor.execute(runnable);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675677506L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    private TaskExecutor() {
        // Idle threads of a cached pool end after 60 seconds, so a quiet pool shrinks back to zero
        // threads.
        this.executor = Executors.newCachedThreadPool();
    }

    public static class SingletonHolder {
        private static final TaskExecutor INSTANCE = new TaskExecutor();

        private SingletonHolder() {
        }

        public static TaskExecutor getInstance() {
            long start = System.currentTimeMillis();
            TaskExecutor instance = INSTANCE;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708675677506L) {
                System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }
}
