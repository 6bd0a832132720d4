/*
 * Keeps one process-wide manager that hands out an AlarmScheduler per string key, creating each on
 * first request and reusing it afterwards. getInstance creates the manager lazily from the first
 * context it is given. getCache builds each scheduler's name from the package name, a fixed
 * decoded part and the key. Calls time themselves and print when they pass a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;

public class FileCacheManager {

    private static FileCacheManager instance;
    /**
     * Decoded once at class load and placed between the package name and the key in every
     * scheduler name.
     */
    private static final String cacheDirName = StringDecryptor.decode(new byte[]{}, new byte[]{});
    private Context appContext;
    private HashMap<String, AlarmScheduler> cacheMap;

    private FileCacheManager(Context context) {
        this.cacheMap = new HashMap<>();
        // Keeps the application context when there is one and falls back to the given context when
        // getApplicationContext returns null.
        this.appContext = context.getApplicationContext();
        if (this.appContext == null) {
            this.appContext = context;
        }
    }

    public static FileCacheManager getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        // Only the first caller's context is used; later contexts are ignored once the instance
        // exists.
        if (instance == null) {
            instance = new FileCacheManager(context);
        }
        FileCacheManager manager = instance;
        long elapsed = System.currentTimeMillis() - startTime;
        // reports calls that exceed the time threshold
        if (elapsed > 1708675676859L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return manager;
    }

    public AlarmScheduler getCache(String str) {
        long startTime = System.currentTimeMillis();
        // TextUtils.isEmpty treats null and zero-length keys alike, so both give null instead of a
        // scheduler.
        if (TextUtils.isEmpty(str)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675676859L) {
                System.out.println(elapsed
                        + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AlarmScheduler cache;
        try {
            // Lookup and insert happen under one lock on the map, so two threads asking for the
            // same new key get the same scheduler.
            synchronized (cacheMap) {
                cache = cacheMap.get(str);
                if (cache == null) {
                    cache = new AlarmScheduler(appContext, appContext.getPackageName() + cacheDirName + str);
                    cacheMap.put(str, cache);
                }
            }
        } catch (Throwable e) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675676859L) {
                System.out.println(elapsed
                        + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            // Anything thrown while the scheduler is being created is rethrown after the timing
            // check, and nothing is stored for that key.
            throw e;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676859L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return cache;
    }
}
