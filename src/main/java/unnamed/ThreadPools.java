/*
 * Factory methods for ThreadPoolExecutor instances whose threads carry a name prefix and a running
 * number from NamedThreadFactory; idle threads in every pool here end after 15 seconds.
 */
package unnamed;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPools {

    private static final int KEEP_ALIVE_SECONDS = 15;

    public static ThreadPoolExecutor newCachedThreadPool(String namePrefix) {
        // With a SynchronousQueue nothing is queued, so each task goes to an idle thread or a new
        // one, and the thread count has no practical cap.
        return new ThreadPoolExecutor(0, Integer.MAX_VALUE, KEEP_ALIVE_SECONDS, TimeUnit.SECONDS, new SynchronousQueue<Runnable>(),
                new NamedThreadFactory(namePrefix));
    }

    public static ThreadPoolExecutor newBoundedThreadPool(int maxSize, LinkedBlockingQueue<Runnable> workQueue, String namePrefix) {
        // maxSize must be at least 1 or the executor constructor throws; with equal core and
        // maximum sizes, tasks beyond maxSize wait in workQueue.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(maxSize, maxSize, KEEP_ALIVE_SECONDS,
                TimeUnit.SECONDS, workQueue, new NamedThreadFactory(namePrefix));

        // 允许核心线程进行清理回收操作
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }

    public static ThreadPoolExecutor newFixedThreadPool(int coreSize, String namePrefix) {
        return newBoundedThreadPool(coreSize, new LinkedBlockingQueue<Runnable>(), namePrefix);
    }

    public static class NamedThreadFactory implements ThreadFactory {
        private static final AtomicInteger poolNumber = new AtomicInteger(1);
        private final ThreadGroup group;
        private final AtomicInteger threadNumber = new AtomicInteger(1);
        private final String namePrefix;

        public NamedThreadFactory(String namePrefix) {
            group = Thread.currentThread().getThreadGroup();
            this.namePrefix = StringHasher.convert(namePrefix);
        }

        @Override
        public Thread newThread(Runnable r) {
            // Counting starts at 1 per factory, so the first thread is named with the prefix plus
            // 1; a stack size of 0 leaves the size to the platform.
            Thread thread = new Thread(group, r, namePrefix + threadNumber.getAndIncrement(), 0);
            // New threads copy daemon state and priority from the creating thread, so both are
            // reset here.
            if (thread.isDaemon()) {
                thread.setDaemon(false);
            }
            if (thread.getPriority() != Thread.NORM_PRIORITY) {
                thread.setPriority(Thread.NORM_PRIORITY);
            }
            return thread;
        }
    }
}
