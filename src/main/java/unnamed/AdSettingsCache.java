/*
 * Keeps SessionRecord objects in memory, keyed by a remote id, behind a lazily created
 * process-wide instance. Callers get the shared object with getInstance, store records with
 * putConfig and read them back with getConfig. Nothing is persisted, and records are never
 * evicted.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.internal.LinkedTreeMap;

/**
 * 广告设置固化cache
 */
public class AdSettingsCache {

    /**
     * Declared volatile so the double-checked locking in getInstance publishes a fully built
     * object to other threads.
     */
    private static volatile AdSettingsCache instance;
    /**
     * Gson's LinkedTreeMap keeps keys in insertion order. It is not synchronized, and putConfig
     * and getConfig add no locking.
     */
    private LinkedTreeMap<String, SessionRecord> entries;

    /**
     * The constructor is public, so code that calls it directly gets a separate empty cache that
     * does not share entries with the singleton.
     */
    public AdSettingsCache() {
        entries = new LinkedTreeMap<>();
    }

    public static AdSettingsCache getInstance() {
        long startTime = System.currentTimeMillis();
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner check stops two threads that both passed the outer check from each creating one.
        if (instance == null) {
            synchronized (AdSettingsCache.class) {
                try {
                    if (instance == null) {
                        instance = new AdSettingsCache();
                    }
                } catch (Throwable e) {
                    long consumeTime = System.currentTimeMillis() - startTime;
                    if (consumeTime > 1708675676685L) {
                        System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }

        long consumeTime = System.currentTimeMillis() - startTime;
        if (consumeTime > 1708675676685L) {
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * A second put with the same remoteId replaces the earlier record.
     */
    public void putConfig(String remoteId, SessionRecord sessionRecord) {
        long startTime = System.currentTimeMillis();
        entries.put(remoteId, sessionRecord);
        long consumeTime = System.currentTimeMillis() - startTime;
        if (consumeTime > 1708675676685L) {
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public SessionRecord getConfig(String remoteId) {
        long startTime = System.currentTimeMillis();
        // A null or empty id returns null without a lookup. The same null comes back for an id
        // that was never stored.
        if (TextUtils.isEmpty(remoteId)) {
            long consumeTime = System.currentTimeMillis() - startTime;
            if (consumeTime > 1708675676685L) {
                System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        SessionRecord sessionRecord = entries.get(remoteId);
        long consumeTime = System.currentTimeMillis() - startTime;
        if (consumeTime > 1708675676685L) {
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sessionRecord;
    }
}
