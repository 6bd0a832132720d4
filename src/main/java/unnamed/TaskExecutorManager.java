/*
 * Routes image load tasks between a network executor, a disk executor and a default executor built
 * from an ExecutorConfig. It also holds state shared with callers: pause, offline and
 * disk-cache-only flags, a monitor, per-key locks and an id-to-key map. submitLoad moves onto the
 * default executor, checks whether the task's loading URI has an existing file in the config's
 * disk cache, and sends the task to the disk executor if it does or to the network executor if
 * not. shutdown stops pools whose config alive flag is false and clears both maps; the next
 * submitLoad or submitDiskTask rebuilds such a pool before using it.
 */
package unnamed;

import com.nostra13.universalimageloader.core.LoadAndDisplayImageTask;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

public class TaskExecutorManager {

    /**
     * 配置参数对象
     */
    public final ExecutorConfig config;

    /**
     * ID与键值映射
     */
    private final Map<Integer, String> keyByEntryId = Collections.synchronizedMap(new HashMap<Integer, String>());
    /**
     * 锁集合
     */
    private final Map<String, ReentrantLock> lockByKey = new WeakHashMap<String, ReentrantLock>();
    /**
     * 暂停状态
     */
    private final AtomicBoolean paused = new AtomicBoolean(false);
    /**
     * 离线状态
     */
    private final AtomicBoolean offline = new AtomicBoolean(false);
    /**
     * 磁盘缓存标志
     */
    private final AtomicBoolean diskCacheOnly = new AtomicBoolean(false);
    /**
     * 控制锁
     */
    private final Object lock = new Object();

    /**
     * 网络线程池
     */
    private Executor networkExecutor;
    /**
     * 磁盘线程池
     */
    private Executor diskExecutor;
    /**
     * 默认执行器
     */
    private Executor defaultExecutor;

    /**
     * 构造器
     *
     * @param config ExecutorConfig配置
     */
    public TaskExecutorManager(ExecutorConfig config) {
        // The two pools come from the config, while the default executor is built here and never
        // reassigned, so shutdown leaves it running.
        this.config = config;
        this.networkExecutor = config.networkPool;
        this.diskExecutor = config.diskPool;
        this.defaultExecutor = ImageLoaderFactory.createTaskExecutor();
    }

    /**
     * 获取网络执行器
     */
    public static Executor getNetworkExecutor(TaskExecutorManager manager) {
        return manager.networkExecutor;
    }

    /**
     * 重新创建已停止的执行器
     */
    private void recreateShutdownExecutors() {
        // Both pools are cast to ExecutorService, so the config must supply ExecutorService
        // instances. Only pools whose alive flag is false are checked, matching what shutdown
        // stops.
        if (!config.networkAlive && ((ExecutorService) networkExecutor).isShutdown()) {
            networkExecutor = createExecutor();
        }
        if (!config.diskAlive && ((ExecutorService) diskExecutor).isShutdown()) {
            diskExecutor = createExecutor();
        }
    }

    /**
     * 获取磁盘执行器
     */
    public static Executor getDiskExecutor(TaskExecutorManager manager) {
        return manager.diskExecutor;
    }

    /**
     * 刷新执行器状态
     */
    public static void refreshExecutors(TaskExecutorManager manager) {
        manager.recreateShutdownExecutors();
    }

    /**
     * 根据配置创建执行器
     *
     * @return 执行器实例
     */
    private Executor createExecutor() {
        ExecutorConfig taskExecutor = config;
        // A rebuilt pool uses the config's thread count, priority and queue type, not the instance
        // the config first supplied.
        return ImageLoaderFactory.createExecutor(taskExecutor.threadCount, taskExecutor.threadPriority, taskExecutor.queueType);
    }

    /**
     * 设置磁盘缓存模式
     *
     * @param diskCacheOnly 磁盘缓存标志
     */
    public void setDiskCacheOnly(boolean diskCacheOnly) {
        this.diskCacheOnly.set(diskCacheOnly);
    }

    /**
     * 判断是否离线
     *
     * @return 离线状态
     */
    public boolean isOffline() {
        return offline.get();
    }

    /**
     * 提交加载和显示任务
     *
     * @param task LoadAndDisplayImageTask实例
     */
    public void submitLoad(final LoadAndDisplayImageTask task) {
        defaultExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // Example: a URI with a cached file that still exists goes to the disk executor; a
                // missing map entry or a deleted file sends the task to the network executor.
                File image = config.diskCacheFiles.get(task.getLoadingUri());
                boolean imageExist = image != null && image.exists();
                boolean cachedOnDisk = imageExist;
                // Rebuilding before the executor is fetched keeps a task submitted after shutdown
                // from going to a terminated pool, which would reject it.
                refreshExecutors(TaskExecutorManager.this);
                if (cachedOnDisk) {
                    TaskExecutorManager.getDiskExecutor(TaskExecutorManager.this).execute(task);
                } else {
                    TaskExecutorManager.getNetworkExecutor(TaskExecutorManager.this).execute(task);
                }
            }
        });
    }

    /**
     * 获取磁盘缓存状态
     *
     * @return 磁盘缓存标志
     */
    public boolean isDiskCacheOnly() {
        return diskCacheOnly.get();
    }

    /**
     * 执行默认任务
     *
     * @param command 任务命令
     */
    public void executeDefault(Runnable command) {
        defaultExecutor.execute(command);
    }

    /**
     * 提交磁盘任务
     *
     * @param task PostProcessTask实例
     */
    public void submitDiskTask(PostProcessTask task) {
        recreateShutdownExecutors();
        diskExecutor.execute(task);
    }

    /**
     * 获取控制锁
     *
     * @return 锁对象
     */
    public Object getLock() {
        return lock;
    }

    /**
     * 设置离线状态
     *
     * @param offline 离线标志
     */
    public void setOffline(boolean offline) {
        this.offline.set(offline);
    }

    /**
     * 获取指定键的锁
     *
     * @param key 键值
     * @return ReentrantLock实例
     */
    public ReentrantLock getLockFor(String key) {
        // Equal keys share one lock while the map holds the entry. Because this is a WeakHashMap,
        // the entry can vanish once the stored key string is no longer strongly reachable, and a
        // later call then creates a fresh lock.
        ReentrantLock lock = lockByKey.get(key);
        if (lock == null) {
            lock = new ReentrantLock();
            lockByKey.put(key, lock);
        }
        return lock;
    }

    /**
     * 绑定ID与键
     *
     * @param item Config实例
     * @param key  键值
     */
    public void bindKey(Config item, String key) {
        // Entries are keyed by item.getId(), so binding the same id again replaces the earlier
        // key.
        keyByEntryId.put(item.getId(), key);
    }

    /**
     * 暂停任务
     */
    public void pause() {
        paused.set(true);
    }

    /**
     * 获取ID对应的键
     *
     * @param item Config实例
     * @return 键值
     */
    public String getKey(Config item) {
        return keyByEntryId.get(item.getId());
    }

    /**
     * 关闭任务
     */
    public void shutdown() {
        // shutdownNow also interrupts running tasks. After the maps are cleared, getKey returns
        // null and getLockFor hands out new locks.
        if (!config.networkAlive) {
            ((ExecutorService) networkExecutor).shutdownNow();
        }
        if (!config.diskAlive) {
            ((ExecutorService) diskExecutor).shutdownNow();
        }
        keyByEntryId.clear();
        lockByKey.clear();
    }

    /**
     * 恢复任务
     */
    public void resume() {
        paused.set(false);
        // paused is cleared before notifyAll so that woken threads see false. notifyAll must run
        // while holding the monitor, or it throws IllegalMonitorStateException.
        synchronized (lock) {
            lock.notifyAll();
        }
    }

    /**
     * 获取暂停状态
     *
     * @return 暂停标志
     */
    public AtomicBoolean getPausedState() {
        return paused;
    }

    /**
     * 删除键
     */
    public void removeKey(Config item) {
        keyByEntryId.remove(item.getId());
    }

}
