/*
 * Runs submitted tasks one at a time on a single background thread shared across the process.
 * runOnBackground goes through getInstance, which defers to the lazily loaded InstanceHolder, so
 * the executor is created on first use. Tasks then run in submission order on that one thread.
 * Each method times itself and prints the duration only above a fixed threshold.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackgroundExecutor {
    /**
     * There is a single worker thread, so tasks never overlap and a long task delays every later
     * one.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static void runOnBackground(Runnable task) {
        long start = System.currentTimeMillis();
        BackgroundExecutor.getInstance().execute(task);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708675677507L) {
            System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static BackgroundExecutor getInstance() {
        long start = System.currentTimeMillis();
        BackgroundExecutor ret = BackgroundExecutor.InstanceHolder.getInstance();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708675677507L) {
            System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public void execute(Runnable task) {
        long start = System.currentTimeMillis();
        executor.execute(task);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708675677507L) {
            System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Holder idiom: the JVM initializes INSTANCE once, in a thread-safe way, when the holder class
     * is first used.
     */
    public static class InstanceHolder {
        private static final BackgroundExecutor INSTANCE = new BackgroundExecutor();

        private InstanceHolder() {
        }

        public static BackgroundExecutor getInstance() {
            long start = System.currentTimeMillis();
            BackgroundExecutor ret = INSTANCE;
            long cost = System.currentTimeMillis() - start;
            if (cost > 1708675677506L) {
                System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return ret;
        }
    }
}
