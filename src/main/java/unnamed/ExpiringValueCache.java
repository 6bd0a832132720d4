/*
 * Keeps one long value both in memory and in a SharedPrefsStore, and rereads it from the store
 * when the in-memory copy looks old. The store is created in the constructor, so getCachedValue
 * and setCachedValue depend on SdkFacade already having an application context. setCachedValue
 * writes the value to disk and to memory together.
 */
package unnamed;

import android.content.Context;

/**
 * 缓存时长
 */
public class ExpiringValueCache {
    
    // 缓存应该持续多长时间
    private static final int CACHE_DURATION_MS = 30 * 1000;
    // 获取偏好设置存储的实例
    private final SharedPrefsStore store;
    // 缓存的值，初始为0
    private long cachedValue = 0;

    // 构造函数，初始化SharedPrefsStore实例
    public ExpiringValueCache() {
        // 获取应用上下文
        Context context = SdkFacade.getAppContext();
        // 定义存储文件名
        String prefsName = StringDecryptor.decode(new byte[]{}, new byte[]{});
        // 创建SharedPrefsStore实例
        this.store = new SharedPrefsStore(context, prefsName);
    }

    // 获取缓存持续时间
    public long getCacheDuration() {
        // Always returns 30000 ms, the same value as CACHE_DURATION_MS.
        long startTime = System.currentTimeMillis();
        long duration = 30 * 1000;
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1708675676949L) {
            String warning = StringDecryptor.decode(new byte[]{}, new byte[]{});
            System.out.println(totalTime + warning);
        }
        return duration;
    }

    // 获取缓存的值
    public long getCachedValue() {
        // The in-memory value is treated as a millisecond timestamp. Example: a value set 10 s ago
        // is returned from memory, while one set 40 s ago causes a reread from the store. The
        // initial value 0 always fails the check, so the first call loads from the store.
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() - cachedValue > CACHE_DURATION_MS) {
            // 定义缓存值的键
            String cacheKey = StringDecryptor.decode(new byte[]{}, new byte[]{});
            // 获取长整型的缓存值
            cachedValue = store.getLong(cacheKey);
        }
        // Copies the field into a local so the value returned is the one that was just checked or
        // loaded.
        long cachedValue = this.cachedValue;
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1708675676949L) {
            String warning = StringDecryptor.decode(new byte[]{}, new byte[]{});
            System.out.println(totalTime + warning);
        }
        return cachedValue;
    }

    // 设置缓存的值
    public void setCachedValue(long val) {
        // The value is written to the store first and then to memory. A following getCachedValue
        // then gets the new value whether or not it rereads the store.
        long startTime = System.currentTimeMillis();
        // 定义缓存值的键
        String cacheKey = StringDecryptor.decode(new byte[]{}, new byte[]{});
        // 将缓存值保存到存储中
        store.putLong(cacheKey, val);
        // 更新内存中的缓存值
        cachedValue = val;
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1708675676948L) {
            String warning = StringDecryptor.decode(new byte[]{}, new byte[]{});
            System.out.println(totalTime + warning);
        }
    }
}
