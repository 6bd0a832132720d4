/*
 * Lazily created singleton that maps string keys to the wall-clock millisecond time at which
 * putTimestamp was last called for them. The map is a ConcurrentHashMap, so puts and gets from
 * different threads need no extra locking.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * TimestampCache：时间戳缓存类，单例。用于缓存时间戳。
 */
public class TimestampCache {
    //volatile 防止DCL的时候，synchronized中的代码被重排序
    private volatile static TimestampCache instance;

    /**
     * @方法描述 获取TimestampCache实例，实现DCL
     */
    public static TimestampCache getInstance(){
        long start = System.currentTimeMillis();
        try {
            // This first check skips the lock once the instance exists, so later calls do not
            // synchronize.
            if(instance == null){
                //使用synchronized保证安全
                synchronized (TimestampCache.class){
                    // Rechecked under the lock, so when two threads both pass the first check,
                    // only the first to enter creates the instance.
                    if(instance == null){
                        instance = new TimestampCache();
                    }
                }
            }

            // The finally block runs after the return value is computed.
            return instance;
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708675676308L) {
                System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * ConcurrentHashMap rejects null keys, which is why both methods test for null first.
     */
    private Map<String,Long> timestamps = new ConcurrentHashMap<>();

    /**
     * 放入时间戳。
     * @param key 键。
     */
    public void putTimestamp(String key){
        long start = System.currentTimeMillis();
        // A null key is ignored, and a repeated key overwrites its earlier time.
        if(key != null){
            timestamps.put(key,System.currentTimeMillis());
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675676308L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 获取时间戳
     * @param key 键
     */
    public long getTimestamp(String key){
        long start = System.currentTimeMillis();
        if(key == null){
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708675676308L) {
                System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            // 0 is returned both for a null key and for a key never stored, so callers cannot tell
            // those cases apart from a stored time of 0.
            return 0;
        }

        Long timestamp = timestamps.get(key);
        long result = timestamp != null ? timestamp.longValue() : 0;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675676308L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
