/*
 * Keeps one shared map from ad platform key to AdSourceIDConfig, loaded by
 * AdPositionCache.loadAdSourceConfigs. init creates the instance on its first call and swaps in a
 * freshly loaded map on every call; reload is init(null), and clear empties the current map before
 * reloading. getInstance throws until init or reload has run once, so initialisation must come
 * first. The getters answer with an empty map or null instead of failing when the map is null or
 * the key is absent.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * 保存广告平台对应的 sdk 配置， key 表示广告平台
 */
public class AdSourceConfigCache {
    private Map<String, AdSourceIDConfig> configs = new HashMap<>();

    /**
     * Null until the first init; getInstance treats null as an error rather than creating the
     * instance itself.
     */
    private static AdSourceConfigCache instance;

    private AdSourceConfigCache() {
    }

    public static AdSourceConfigCache getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            IllegalStateException exception = new IllegalStateException(StringCipher.decrypt(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            // Elapsed time is printed only when it exceeds this fixed threshold; the check never
            // changes what the method returns or throws.
            if (endTime - startTime > 1708675676518L) {
                System.out.println((endTime - startTime) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            throw exception;
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708675676518L) {
            System.out.println((endTime - startTime) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * The context argument is never read, which is why reload can pass null; each call replaces
     * the map reference instead of merging into the old map.
     */
    @Deprecated
    public static void init(Context context) {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            instance = new AdSourceConfigCache();
        }
        instance.configs = AdPositionCache.loadAdSourceConfigs( );
        LogUtil3.debugChunked(TAG, StringCipher.decrypt(new byte[]{}, new byte[]{}) + instance.configs.toString());
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708675676518L) {
            System.out.println((endTime - startTime) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Clearing first also empties the old map for any caller still holding it from getConfigs,
     * because init then swaps in a new map rather than refilling that one.
     */
    public static void clear() {
        long startTime = System.currentTimeMillis();
        if (instance != null) {
            instance.configs.clear();
        }
        reload();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708675676518L) {
            System.out.println((endTime - startTime) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public static void reload() {
        long startTime = System.currentTimeMillis();
        init(null);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708675676518L) {
            System.out.println((endTime - startTime) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the live map, not a copy; when the map is null, a new empty map is returned and is
     * not stored in the field.
     */
    public Map<String, AdSourceIDConfig> getConfigs() {
        long startTime = System.currentTimeMillis();
        if (configs == null) {
            Map<String, AdSourceIDConfig> result = new HashMap<>();
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1708675676518L) {
                System.out.println((endTime - startTime) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708675676518L) {
            System.out.println((endTime - startTime) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return configs;
    }

    /**
     * Null means either no map or no entry for sourceName; a key mapped to a null value also
     * returns null.
     */
    public AdSourceIDConfig getConfig(String sourceName) {
        long startTime = System.currentTimeMillis();
        if (configs == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1708675676518L) {
                System.out.println((endTime - startTime) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        if (!configs.containsKey(sourceName)) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1708675676518L) {
                System.out.println((endTime - startTime) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdSourceIDConfig result = configs.get(sourceName);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708675676518L) {
            System.out.println((endTime - startTime) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Set when the class loads, before any static method can run, so init can already log with it.
     */
    public static final String TAG = StringCipher.decrypt(new byte[]{}, new byte[]{});

}
