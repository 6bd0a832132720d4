/*
 * Keeps an ItemBundle in memory behind a soft reference and persists its records to one MMKV
 * instance. Each record is stored as JSON under its title, and a separate key holds all titles
 * joined by a separator. getConfig reads the cache first and falls back to loadConfig, which
 * rebuilds a bundle from that title list. saveConfig caches a bundle and then dispatches
 * persistConfig, which rewrites the title list and the timestamp and removes records whose titles
 * disappeared. saveEntryAsync and updateItem write single records through encodeEntry via
 * HandlerUtils.dispatch rather than inline.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ConfigStore {


    /**
     * MMKV instance id shared by every read and write in this class.
     */
    public static final String mmkvId = StringDecryptor.decode(new byte[]{}, new byte[]{});
    /**
     * Only ever removed, at the start of each persistConfig run.
     */
    private static final String idListKey = StringDecryptor.decode(new byte[]{}, new byte[]{});

    /**
     * Key used both for the in-memory cache entry and for the MMKV string that hasConfig checks.
     */
    public static final String configKey = StringDecryptor.decode(new byte[]{}, new byte[]{});
    /**
     * Receives the wall-clock millis of the latest persistConfig run.
     */
    public static final String updatedAtKey = StringDecryptor.decode(new byte[]{}, new byte[]{});

    /**
     * Holds the separator-joined record titles that loadConfig splits and persistConfig rewrites.
     */
    private static final String idsKey = StringDecryptor.decode(new byte[]{}, new byte[]{});

    // Soft-referenced in-memory copy of the loaded config
    private static final Map<String, SoftReference<Object>> cache = new ConcurrentHashMap<>();

    /**
     * Queues one record for storage under its title and does not touch the cache. The log line
     * runs on the calling thread, so it can appear before the write happens.
     */
    public static void saveEntryAsync(ItemBundle.Record entry) {
        long t = System.currentTimeMillis();
        HandlerUtils.dispatch(() -> {
            long t1 = System.currentTimeMillis();
            encodeEntry(MmkvProvider.getMmkv(mmkvId), entry);
            long l1 = System.currentTimeMillis() - t1;
            // Prints the elapsed time only when it exceeds this fixed threshold; most methods here
            // end with the same check.
            if (l1 > 1708675676686L) {
                System.out.println(l1 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        });
        LogUtil3.debugChunked(StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{}) + entry.getTitle() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + entry.getGroups().size());
        long l = System.currentTimeMillis() - t;
        if (l > 1708675676685L) {
            System.out.println(l + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A cached value counts only while the soft reference still holds an ItemBundle, and a
     * collected reference falls through to a reload.
     */
    public static ItemBundle getConfig() {
        long t = System.currentTimeMillis();
        SoftReference<Object> ref = cache.get(configKey);
        Object cachedValue = (ref != null) ? ref.get() : null;
        if(cachedValue instanceof ItemBundle)
        {
            ItemBundle res = (ItemBundle) cachedValue;
            long l = System.currentTimeMillis() - t;
            if (l > 1708675676685L) {
                System.out.println(l + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return res;
        }

        ItemBundle bundle = loadConfig();
        // Only a non-null result is cached, so when the store has no titles every call reads MMKV
        // again.
        if(bundle!=null){
            cache.put(configKey,new SoftReference<>(bundle));
        }
        long l = System.currentTimeMillis() - t;
        if (l > 1708675676685L) {
            System.out.println(l + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return bundle;
    }

    /**
     * Returns null when the title list is missing or empty. Otherwise every stored record goes
     * into the secondary list and primary stays unset, and titles whose JSON is empty are skipped.
     */
    private static ItemBundle loadConfig() {
        long t = System.currentTimeMillis();
        MMKV kv = MmkvProvider.getMmkv(mmkvId);
        long time = System.currentTimeMillis();
        // Stays partially filled if a record fails to parse
        ItemBundle config = null;
        try {
            String idsJson = kv.decodeString(idsKey);
            // The separator must match the one persistConfig joins with, or titles will not
            // round-trip.
            String[] indices = !TextUtils.isEmpty(idsJson)
                    ? idsJson.split(StringDecryptor.decode(new byte[]{}, new byte[]{}))
                    : null;
            if (indices != null && indices.length != 0) {
                config = new ItemBundle();
                List<ItemBundle.Record> entries = new ArrayList<>();
                config.setSecondary(entries);
                for (String idx : indices) {
                    String recordJson = kv.decodeString(idx);
                    if (!TextUtils.isEmpty(recordJson)) {
                        entries.add(JSON.parseObject(recordJson, ItemBundle.Record.class));
                    }
                }
            }
        } catch (Exception e) {
            // A parse or read failure is reported as an event carrying the exception message
            // rather than thrown, and the bundle built so far is still returned.
            AdPosResult result = new AdPosResult();
            result.resultInfo = e.getMessage();
            result.errorType = StringDecryptor.decode(new byte[]{-59, -68, -125, -35, -73, -82, -38, -66, -103, -41, -89, -102, -47, -76, -82, -33, -97, -81, -44, -89, -120}, new byte[]{});
            EventReporter.reportBean(result);
        } finally {
            LogUtil3.debugChunked(StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{}) + (System.currentTimeMillis() - time));
            long l = System.currentTimeMillis() - t;
            if (l > 1708675676685L) {
                System.out.println(l + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        }
        return config;
    }

    /**
     * Copies the entry's groups onto every cached record with the same title and mutates those
     * objects in place, so getConfig sees the change at once. Nothing is written when no bundle is
     * loaded or no title matches.
     */
    public static void updateItem(ItemBundle.Record entry) {
        long t = System.currentTimeMillis();
        ItemBundle item=getConfig();
        // Merging both lists into a HashSet collapses records that are equal, so a record present
        // in both lists is updated and written once.
        Set<ItemBundle.Record> entries = new HashSet<>();
        if(item!=null){
            if (item.getSecondary() != null)
                entries.addAll(item.getSecondary());
            if (item.getPrimary() != null)
                entries.addAll(item.getPrimary());
        }
        if (entries.size() > 0) {
            for (ItemBundle.Record existing : entries) {
                // A null title on the passed entry throws NullPointerException here.
                if (entry.getTitle().equals(existing.getTitle())) {
                    existing.setGroups(entry.getGroups());
                    HandlerUtils.dispatch(() -> {
                        long t1 = System.currentTimeMillis();
                        ConfigStore.encodeEntry(MmkvProvider.getMmkv(ConfigStore.mmkvId), existing);
                        long l1 = System.currentTimeMillis() - t1;
                        if (l1 > 1708675676686L) {
                            System.out.println(l1 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        }
                    });
                    LogUtil3.debugChunked(StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{}) + existing.getTitle() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + entry.getGroups().size());
                }
            }
        }
        long l = System.currentTimeMillis() - t;
        if (l > 1708675676685L) {
            System.out.println(l + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Removes the MMKV record and the AdStrategyManager file for each old title missing from the
     * new list. For example, old titles a, b, c and new titles a, c remove only b.
     */
    private static void removeStaleKeys(MMKV kv, String oldIds, String newIds) throws Exception {
        long t = System.currentTimeMillis();
        // An empty old list means nothing was stored before, so there is nothing to clean up.
        if (TextUtils.isEmpty(oldIds)) {
            long l = System.currentTimeMillis() - t;
            if (l > 1708675676685L) {
                System.out.println(l + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String[] old = oldIds.split(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        // If newIds is empty, splitting gives a single empty string, so every non-empty old title
        // counts as stale.
        String[] fresh = newIds.split(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        for (String s : old) {
            boolean found = false;
            for (String f : fresh) {
                if (s.equals(f)) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                kv.remove(s);
                AdStrategyManager manager = AdStrategyManager.getInstance();
                manager.deleteFile(manager.getExistingFile(s));
            }
        }
        long l = System.currentTimeMillis() - t;
        if (l > 1708675676685L) {
            System.out.println(l + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes only the title list, the timestamp and stale cleanup; record bodies are not encoded
     * here.
     */
    @WorkerThread
    private static void persistConfig(ItemBundle bundle1) {
        long t = System.currentTimeMillis();
        ItemBundle bundle = bundle1;
        if (bundle == null) {
            long l = System.currentTimeMillis() - t;
            if (l > 1708675676685L) {
                System.out.println(l + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        MMKV kv = MmkvProvider.getMmkv(mmkvId);
        kv.remove(idListKey);

        StringBuilder sb = new StringBuilder();
        List<ItemBundle.Record> all = new ArrayList<>();
        // Secondary titles come first, then primary, and this order fixes the order loadConfig
        // later rebuilds.
        if (bundle.getSecondary() != null) all.addAll(bundle.getSecondary());
        if (bundle.getPrimary() != null) all.addAll(bundle.getPrimary());
        try {
            for (int i = 0; i < all.size(); i++) {
                sb.append(all.get(i).getTitle());
                // The separator goes only between titles, so titles x and y give x, the separator,
                // then y.
                if (i != all.size() - 1) sb.append(StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            String ids = sb.toString();
            // The previous list must be read before the next line overwrites it, or
            // removeStaleKeys has nothing to compare against.
            String oldIds = kv.decodeString(idsKey);
            kv.encode(idsKey, ids);
            kv.encode(updatedAtKey, System.currentTimeMillis());
            removeStaleKeys(kv, oldIds, ids);
            LogUtil3.debugChunked(StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{}) + ids);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil3.warn(StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{}) + e);
        }

        long l = System.currentTimeMillis() - t;
        if (l > 1708675676685L) {
            System.out.println(l + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @WorkerThread
    private static void encodeEntry(MMKV kv, ItemBundle.Record e) {
        long t = System.currentTimeMillis();
        String json = JSON.toJSONString(e);
        kv.encode(e.getTitle(), json);
        long l = System.currentTimeMillis() - t;
        if (l > 1708675676685L) {
            System.out.println(l + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void saveConfig(ItemBundle config) {
        long t = System.currentTimeMillis();
        // A bundle without primary records is ignored entirely and is neither cached nor
        // persisted.
        if (config == null || config.getPrimary() == null || config.getPrimary().isEmpty()) {
            long l = System.currentTimeMillis() - t;
            if (l > 1708675676685L) {
                System.out.println(l + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The bundle is cached before the background write, so getConfig returns it even while
        // persistence is pending.
        cache.put(configKey,new SoftReference<>(config));
        HandlerUtils.dispatch(() -> {
            long t1 = System.currentTimeMillis();
            persistConfig(config);
            long l1 = System.currentTimeMillis() - t1;
            if (l1 > 1708675676686L) {
                System.out.println(l1 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        });
        long l = System.currentTimeMillis() - t;
        if (l > 1708675676685L) {
            System.out.println(l + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true only when MMKV holds a non-empty string under configKey. A read failure is
     * reported and yields false.
     */
    public static boolean hasConfig() {
        long t = System.currentTimeMillis();
        String json = null;
        boolean empty;
        try {
            json = MmkvProvider.getMmkv(mmkvId).decodeString(configKey, null);
            empty = TextUtils.isEmpty(json);
        } catch (Exception e) {
            AdPosResult result = new AdPosResult();
            result.resultInfo = json;
            result.errorType = StringDecryptor.decode(new byte[]{}, new byte[]{});
            EventReporter.reportBean(result);
            long l = System.currentTimeMillis() - t;
            if (l > 1708675676686L) {
                System.out.println(l + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long l = System.currentTimeMillis() - t;
        if (l > 1708675676686L) {
            System.out.println(l + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return !empty;
    }
}
