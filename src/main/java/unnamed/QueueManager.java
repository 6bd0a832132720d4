/*
 * Builds Volley request queues and the executors they run on. A shared ThreadPoolExecutor, sized
 * from the CPU count, runs the work. SerialExecutor funnels tasks through that pool one at a time.
 * The default queue delivers responses through the serial executor, while the cached queue keeps
 * Volley's default delivery. getRequestQueue and getCachedRequestQueue each create their queue
 * lazily under the class lock and reuse it afterwards. Most methods time themselves and print the
 * elapsed milliseconds only above a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.ExecutorDelivery;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class QueueManager {
    private static RequestQueue defaultQueue;
    private static RequestQueue cacheQueue;
    /**
     * First number the thread factory appends to pool thread names.
     */
    private static final int DEFAULT_COUNT = 1;
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * For example, 4 CPUs give 5 core threads and a maximum of 9.
     */
    private static final int CORE_POOL_SIZE = CPU_COUNT+1;
    private static final int MAX_POOL_SIZE = 2*CPU_COUNT+1;
    private static final ThreadFactory threadFactory;
    private static final BlockingQueue<Runnable> workQueue;
    private static final Executor threadPoolExecutor;
    public  static final Executor serialExecutor;
    /**
     * Number of network dispatcher threads for the default queue.
     */
    private static int networkPoolSize = 3;

    private QueueManager(){}

    // Runs the queued tasks one after another on the thread pool
    public static class SerialExecutor implements Executor{
        /**
         * Wrapped tasks waiting their turn, in FIFO order.
         */
        public final ArrayDeque<Runnable> tasks;
        /**
         * The wrapped task currently handed to the pool, or null when idle. execute checks it to
         * decide whether to start the chain.
         */
        public Runnable active;

        private SerialExecutor(){
            this.tasks = new ArrayDeque<>();
        }

        @Override
        public synchronized void execute(final Runnable command){
            long currentTimeMillis = System.currentTimeMillis();
            // Each command is wrapped so that its finally block schedules the next task. This
            // keeps one task in flight, and a command that throws still lets the queue move on.
            tasks.offer(new Runnable() {
                @Override
                public void run() {
                    long runStartMillis = System.currentTimeMillis();
                    try {
                        command.run();
                    } finally {
                        scheduleNext();
                        long runElapsed = System.currentTimeMillis() - runStartMillis;
                        if (runElapsed > 1708675677483L) {
                            System.out.println(runElapsed
                                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            });

            // The chain is only started when idle; otherwise the running task's finally block
            // picks up the new one.
            if (active == null){
                scheduleNext();
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708675677483L) {
                System.out.println(elapsed
                        + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        }

        public synchronized void scheduleNext(){
            long currentTimeMillis = System.currentTimeMillis();
            // poll returns null on an empty queue, which resets active to null so the next execute
            // restarts the chain.
            if ((active = tasks.poll()) != null){
                // If the pool's 128-slot queue is full and all its threads are busy,
                // ThreadPoolExecutor's default policy throws RejectedExecutionException here.
                QueueManager.getExecutor().execute(active);
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708675677483L) {
                System.out.println(elapsed
                        + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        }
    };

    public static synchronized RequestQueue getRequestQueue(Context ctx){
        long currentTimeMillis = System.currentTimeMillis();
        // Created once under the class lock, so concurrent callers share one queue. ctx is only
        // used on the first call.
        if (defaultQueue == null){
            defaultQueue = newRequestQueue(ctx , networkPoolSize);
        }
        RequestQueue queue = defaultQueue;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675677483L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return queue;
    }

    public static RequestQueue newRequestQueue(Context ctx , int size){
        long currentTimeMillis = System.currentTimeMillis();
        File cacheDir = new File(ctx.getCacheDir() , StringDecryptor.decode(new byte[]{}, new byte[]{}));
        HurlStack stack = new HurlStack();
        BasicNetwork network = new BasicNetwork(stack);
        DiskBasedCache diskCache = new DiskBasedCache(cacheDir);

        // Responses are delivered through serialExecutor, so callbacks run one at a time on pool
        // threads rather than on the main thread.
        RequestQueue queue = new RequestQueue(diskCache, network, size, new ExecutorDelivery(serialExecutor));
        // start launches the cache and network dispatchers; without it, added requests are never
        // processed.
        queue.start();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675677483L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return queue;
    }

    // Deletes the marker file in the given folder if it exists, otherwise creates it
    private static void touchMarkerFile(File dir){
        long currentTimeMillis = System.currentTimeMillis();
        HandlerUtils.dispatch(()->{
            long taskStartMillis = System.currentTimeMillis();
            File cacheFlag = new File(dir , StringDecryptor.decode(new byte[]{}, new byte[]{}));
            if (cacheFlag.exists()){
                cacheFlag.delete();
            }else {
                try {
                    cacheFlag.createNewFile();
                } catch (IOException e) {
                    // If creation fails, the error is printed and the marker stays absent.
                    e.printStackTrace();
                }
            }
            long taskElapsed = System.currentTimeMillis() - taskStartMillis;
            if (taskElapsed > 1708675677483L) {
                System.out.println(taskElapsed
                        + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675677483L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static Executor getExecutor(){
        long currentTimeMillis = System.currentTimeMillis();
        Executor executor = threadPoolExecutor;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675677483L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return executor;
    }

    static {
        threadFactory = new ThreadFactory() {
            // Threads get a decoded prefix followed by 1, 2, 3 and so on. AtomicInteger keeps the
            // numbers unique when threads are created concurrently.
            private final AtomicInteger mCount = new AtomicInteger(DEFAULT_COUNT);
            @Override
            public Thread newThread(Runnable r) {
                long currentTimeMillis = System.currentTimeMillis();
                Thread thread = new Thread(r, StringDecryptor.decode(new byte[]{}, new byte[]{}) + this.mCount.getAndIncrement());
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708675677483L) {
                    System.out.println(elapsed
                            + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
                return thread;
            }
        };
        // ThreadPoolExecutor adds threads beyond the core size only once this queue is full. With
        // 4 CPUs, for example, 5 threads run, then up to 128 tasks wait, then the pool grows to 9
        // threads.
        workQueue = new LinkedBlockingQueue<>(128);
        // Created in the static block, so it exists before newRequestQueue passes it to
        // ExecutorDelivery.
        serialExecutor = new SerialExecutor();
        // Threads beyond the core size exit after one idle second.
        threadPoolExecutor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, 1, TimeUnit.SECONDS, workQueue, threadFactory);

    }

    private static RequestQueue createDefaultQueue(Context ctx){
        long currentTimeMillis = System.currentTimeMillis();
        BasicNetwork adapter = new BasicNetwork(new HurlStack());
        File cacheDir = new File(ctx.getCacheDir(), StringDecryptor.decode(new byte[]{}, new byte[]{}));

        // The thread count is min(6, max(MAX_POOL_SIZE, 4)). With 1 CPU, MAX_POOL_SIZE is 3, which
        // gives 4; with 2 CPUs it gives 5; with 4 CPUs, 9 is capped to 6.
        RequestQueue requestQueue = new RequestQueue(new DiskBasedCache(cacheDir), adapter,
                Math.min(6, Math.max(MAX_POOL_SIZE, 4)));

        requestQueue.start();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675677483L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return requestQueue;

    }

    public static synchronized RequestQueue getCachedRequestQueue(Context ctx){
        long currentTimeMillis = System.currentTimeMillis();
        // Same lazy pattern as the default queue, but it holds a separate queue with its own
        // dispatcher threads.
        if (cacheQueue == null){
            cacheQueue = createDefaultQueue(ctx);
        }
        RequestQueue queue = cacheQueue;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675677483L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return queue;

    }


}
