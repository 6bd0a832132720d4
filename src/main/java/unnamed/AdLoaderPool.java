/*
 * Keeps a bounded set of ad loaders that several threads share, guarded by a read-write lock.
 * addLoader compares the current count with limit, schedules the loader's load on the main thread
 * and then inserts it under the write lock; removeLoader deletes by set equality or, failing that,
 * by a match on key name and ad id. Every add outcome is logged under a cache key built lazily
 * from the first loader logged.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 广告加载器缓存池
 *
 * 实现了缓存广告加载器的核心操作
 */
public abstract class AdLoaderPool implements AdCache {

    /** 广告加载器集合 */
    public Set<AdLoader> loaders = new HashSet<>();
    /** 读写锁，用于保证线程安全 */
    public final ReadWriteLock lock = new ReentrantReadWriteLock();
    /** 缓存容量限制 */
    public int limit;
    /** 缓存键（用于日志） */
    public String cacheKey;

    /**
     * 添加广告加载器到缓存
     *
     * @param loader 广告加载器
     * @return 是否添加成功
     *
     * - 检查缓存是否已达上限
     * - 在主线程执行加载器的后续逻辑
     * - 使用写锁保证线程安全
     */
    @Override
    public boolean addLoader(AdLoader loader) {
        // The count is read through the unlocked getLoaderCount; limit stays 0 until setLimit is
        // called, so every add is refused before then, and with limit 3 and three loaders held the
        // fourth is refused and logged.
        int currentSize = getLoaderCount();
        if (currentSize >= this.limit) {
            logEvent(loader, StringDecryptor.decode(new byte[]{}, new byte[]{}) + getChannelName()
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}) + currentSize
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}) + this.limit
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}) + loader.getAdId()
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        // load is scheduled before the insert below, so the loader can begin loading before it
        // appears in the set.
        HandlerUtils.postToMainThread(loader::load);
        this.lock.writeLock().lock();
        try {
            // HashSet.add ignores a loader equal to one already held, yet the method still logs
            // and returns true in that case.
            this.loaders.add(loader);
        } finally {
            this.lock.writeLock().unlock();
        }
        // The logged count is the value read before insertion, e.g. 2 when the set now holds 3.
        logEvent(loader, StringDecryptor.decode(new byte[]{}, new byte[]{}) + getChannelName()
                + StringDecryptor.decode(new byte[]{}, new byte[]{}) + currentSize
                + StringDecryptor.decode(new byte[]{}, new byte[]{}) + this.limit
                + StringDecryptor.decode(new byte[]{}, new byte[]{}) + loader.getAdId()
                + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        return true;
    }

    /**
     * 移除指定的广告加载器
     *
     * @param loader 广告加载器
     * @param release 是否释放资源
     *
     * - 检查加载器是否在缓存中
     * - 如果不在，尝试移除重复项
     * - 使用写锁保证线程安全
     */
    @Override
    public void removeLoader(AdLoader loader, boolean release) {
        this.lock.writeLock().lock();
        try {
            // When no equal loader is held, fall back to matching on key name and ad id.
            if (!this.loaders.remove(loader)) {
                removeDuplicate(loader);
            }
        } finally {
            this.lock.writeLock().unlock();
        }
    }

    /**
     * 获取缓存的广告加载器数量（使用读锁保证线程安全）
     *
     * @return 加载器数量
     */
    @Override
    public int getSize() {
        this.lock.readLock().lock();
        try {
            return this.loaders.size();
        } finally {
            this.lock.readLock().unlock();
        }
    }

    /**
     * 设置缓存容量限制
     *
     * @param limit 缓存容量
     */
    @Override
    public void setLimit(int limit) {
        this.limit = limit;
    }

    /**
     * 移除重复的加载器
     *
     * 遍历加载器集合，移除第一个两项标识都相同的加载器
     *
     * @param loader 广告加载器
     */
    private void removeDuplicate(AdLoader loader) {
        // Takes no lock itself and relies on the caller holding the write lock; only the first
        // matching loader is removed.
        Iterator<AdLoader> it = this.loaders.iterator();
        while (it.hasNext()) {
            AdLoader next = it.next();
            if (next.getKeyName().equals(loader.getKeyName()) &&
                next.getAdId().equals(loader.getAdId())) {
                it.remove();
                return;
            }
        }
    }

    /**
     * 获取缓存中广告加载器数量（不加锁）
     *
     * @return 加载器数量
     */
    public int getLoaderCount() {
        // Reads the size without the lock, unlike getSize.
        return this.loaders.size();
    }

    /**
     * 记录日志事件
     *
     * @param loader 广告加载器
     * @param msg 日志信息
     *
     * - 如果缓存键为空，根据广告加载器生成缓存键
     * - 使用LogUtil3进行日志输出
     */
    public void logEvent(AdLoader loader, String msg) {
        // The key is built only once, so later loaders with other position keys still log under
        // the first loader's key.
        if (TextUtils.isEmpty(this.cacheKey)) {
            this.cacheKey = StringDecryptor.decode(new byte[]{}, new byte[]{}) + loader.getPositionKey();
        }
        LogUtil3.debugChunked(this.cacheKey, msg);
    }
}
