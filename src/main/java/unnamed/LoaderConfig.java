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
    public void setCacheName(String cacheName) { this.cacheName = cacheName; }
    public String getCacheKey() { return cacheKey != null ? cacheKey : loader.getCacheKey(); }
    public void setCacheKey(String cacheKey) { this.cacheKey = cacheKey; }
    public boolean isBackupCache() { return backupCache; }
    public void setBackupCache(boolean v) { this.backupCache = v; }
    public boolean isBiddingCache() { return biddingCache; }
    public void setBiddingCache(boolean v) { this.biddingCache = v; }
    public boolean isPreloadCache() { return preloadCache; }
    public void setPreloadCache(boolean v) { this.preloadCache = v; }
    public boolean isSharedCache() { return sharedCache; }
    public void setSharedCache(boolean v) { this.sharedCache = v; }
    public boolean isSortByIndex() { return sortByIndex; }
    public void setSortByIndex(boolean v) { this.sortByIndex = v; }

    /** Whether {@code other} is held by the loader this config belongs to (its chain or its backup). */
    public boolean isInUse(AdLoader other) {
        return inUse.contains(other) || other == loader.getNext() || other == loader.getBackupLoader();
    }

    public void markInUse(AdLoader other) { inUse.add(other); }
}
