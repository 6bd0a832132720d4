package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/** How a loader is kept in the loader caches: its keys and the pools it may go to. */
public class LoaderConfig {
    private final AdLoader loader;
    private String cacheName;
    private String cacheKey;
    private boolean backupCache;
    private boolean biddingCache;
    private boolean preloadCache;
    private boolean sharedCache;
    private boolean sortByIndex;
    private final Set<AdLoader> inUse = Collections.newSetFromMap(new WeakHashMap<>());

    public LoaderConfig(AdLoader loader) {
        this.loader = loader;
    }

    public String getSlotId() { return loader.getAdId(); }
    public String getKey() { return loader.getPositionKey(); }
    public String getPrimaryId() { return loader.getPositionId(); }
    public String getSecondaryId() { return loader.getAdId(); }
    public String getCacheName() { return cacheName != null ? cacheName : loader.getSourceName(); }
    public String getCacheKey() { return cacheKey != null ? cacheKey : loader.getCacheKey(); }
    public boolean isBackupCache() { return backupCache; }
    public boolean isBiddingCache() { return biddingCache; }
    public boolean isPreloadCache() { return preloadCache; }
    public boolean isSharedCache() { return sharedCache; }
    public boolean isSortByIndex() { return sortByIndex; }

    /** Whether {@code other} is held by the loader this config belongs to (its chain or its backup). */
    public boolean isInUse(AdLoader other) {
        return inUse.contains(other) || other == loader.getNext() || other == loader.getBackupLoader();
    }

}
