/*
 * Builds the default parts an image loader needs: thread-pool executors with named thread
 * factories, a disk cache, a memory cache, a downloader and several small default objects. The
 * cache builders derive their limits from the device. createDiskCache falls back from a
 * size-limited external cache to an unlimited internal one, and createMemoryCache sizes itself
 * from the app's memory class when given zero. All methods are static, and the only shared state
 * is the pool counter in NamedThreadFactory.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.assist.deque.LIFOLinkedBlockingDeque;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 用于创建图片加载所需的默认对象
 */
public class ImageLoaderFactory {


    /**
     * 判断版本
     *
     * @return 如果版本不低于 3.0 (API 11) 则返回true
     */
    private static boolean isHoneycombOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }

    /**
     * @return 根据传递的优先级创建新的线程池实例。
     * @param threadPoolSize    线程池大小
     * @param threadPriority    线程优先级
     * @param tasksProcessingType tasks 处理类别
     */
    public static Executor createExecutor(int threadPoolSize, int threadPriority,
                                          QueueProcessingType tasksProcessingType) {
        // LIFO uses a deque that takes new tasks at the head, so the most recently queued image is
        // processed first; any other type gets a plain FIFO queue.
        boolean lifo = tasksProcessingType == QueueProcessingType.LIFO ? true : false;
        BlockingQueue<Runnable> taskQueue = lifo ? new LIFOLinkedBlockingDeque<Runnable>()
                : new LinkedBlockingQueue<Runnable>();
        // Core and maximum sizes are equal and the queue is unbounded, so the pool never grows
        // past threadPoolSize and extra tasks wait in the queue.
        return new ThreadPoolExecutor(threadPoolSize, threadPoolSize, 0L, TimeUnit.MILLISECONDS, taskQueue,
                createThreadFactory(threadPriority, ""));
    }


    /**
     * @param context 环境
     * @return 如果 {@link ApplicationInfo#FLAG_LARGE_HEAP FLAG_LARGE_HEAP}标志 设置了则返回true
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private static boolean isLargeHeap(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0;
    }



    /**
     * 创建 disk cache
     * @param context                  环境
     * @param cacheConfig                配置文件
     * @param maxCacheSize             缓存大小
     * @param maxCacheFileCount        缓存中文件个数
     */
    public static ImageCache createDiskCache(Context context,
                                                CacheConfig cacheConfig, long maxCacheSize, int maxCacheFileCount  ) {
   
        // The reserve directory is made first and handed to whichever cache is built.
        File reserveCacheDir = createReserveDiskCacheDir(context);
        // The limited cache is tried only when at least one limit is positive. If its constructor
        // throws IOException, the error is logged and control falls through to the unlimited cache
        // in the internal cache dir, so the caller gets a cache rather than that exception.
        if (maxCacheSize > 0 || maxCacheFileCount > 0) {
            File individualCacheDir = DirectoryUtils.getExternalCacheDir(context);
            try {
                return new SizeLimitedDiskCache(individualCacheDir, reserveCacheDir, cacheConfig,
                        maxCacheSize, maxCacheFileCount);
            } catch (IOException e) {
                AppLogger.errorThrowable(e);
                // continue and create unlimited cache
            }
        }
        File cacheDir = DirectoryUtils.getInternalCacheDir(context);
        return new UnlimitedDiskCache(cacheDir, reserveCacheDir, cacheConfig);
    }

    /**
     * 返回缓存目录下的 "uil-images" 子目录，无法创建时返回缓存目录本身
     */
    private static File createReserveDiskCacheDir(Context context) {
        File cacheDir = DirectoryUtils.getCacheDir(context, false);
        File individualDir = new File(cacheDir, "uil-images");
        // exists is checked before mkdir because mkdir returns false for a directory that is
        // already there. If both fail, the plain cache dir is used.
        if (individualDir.exists() || individualDir.mkdir()) {
            cacheDir = individualDir;
        }
        return cacheDir;
    }

    /**
     * 创建内存缓存
     * @param context       上下文
     * @param memoryCacheSize 内存缓存大小
     */
    public static BitmapCache createMemoryCache(Context context, int memoryCacheSize) {
        // Zero means the size is derived as one eighth of the memory class in bytes. For example,
        // a memory class of 64 gives 1024*1024*64/8 = 8388608 bytes, which is 8 MB.
        if (memoryCacheSize == 0) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            int memoryClass = am.getMemoryClass();
            // The API check comes first, so FLAG_LARGE_HEAP and getLargeMemoryClass, both added in
            // API 11, are only used where they exist. With the flag set, the larger class replaces
            // the normal one.
            if (isHoneycombOrLater() && isLargeHeap(context)) {
                memoryClass = largeMemoryClass(am);
            }
            memoryCacheSize = 1024 * 1024 * memoryClass / 8;
        }
        return new SizedMemoryCache(memoryCacheSize);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private static int largeMemoryClass(ActivityManager am) {
        return am.getLargeMemoryClass();
    }


    public static ImageLoadListener createDecoderFactory(){
        return new BitmapDisplayer2();
    }

    public static LoadPolicy createLoadPolicy(boolean paused){
        return new LoadOrderPolicy(paused);

    }

    public static ImageDownloader createDownloader(Context app){
        return new ContextDownloader(app);
    }

    public static CacheConfig createDisplayer() {
        return new DefaultCacheConfig();
    }

    /**
     * The cached pool creates threads on demand at normal priority and reuses them while they are
     * idle.
     */
    public static Executor createTaskExecutor() {
        return Executors.newCachedThreadPool(createThreadFactory(Thread.NORM_PRIORITY, ""));
    }

    private static ThreadFactory createThreadFactory(int i, String threadNamePrefix) {
        return new NamedThreadFactory(i, threadNamePrefix);
    }
    public static class NamedThreadFactory implements ThreadFactory {
        //生产线程池名称ID
        private static final AtomicInteger poolNumber = new AtomicInteger(1);
        //每个线程组成员的编号
        private final AtomicInteger threadNumber = new AtomicInteger(1);
        private final ThreadGroup group;  //线程组：统一管理生成线程
        private final String namePrefix;  //线程名字前缀
        private final int priority;       //优先级

        /**
         * Each factory takes the next pool number once. With an empty prefix, the first factory
         * names its threads 1-thread-1, 1-thread-2 and so on, and the second factory starts at
         * 2-thread-1.
         */
        public NamedThreadFactory(int priority,String prefix) {
            this.priority = priority;
            group = Thread.currentThread().getThreadGroup();
            namePrefix = prefix + poolNumber.getAndIncrement() + "-thread-";
        }

        @Override
        public Thread newThread(Runnable r) {
            // Threads join the group of the thread that built the factory, and a stack size of 0
            // leaves the size to the VM. A daemon flag inherited from the creating thread is
            // cleared, so pool threads are never daemon.
            Thread thread = new Thread(group, r,namePrefix + threadNumber.getAndIncrement(),0);
            if (thread.isDaemon()){thread.setDaemon(false);}
            thread.setPriority(priority);
            return thread;
        }
    }

}
