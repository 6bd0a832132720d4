package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/** What AbstractLoaderCache.take/takeTwo look for in a pool. */
public class CacheQuery {
    private final String key;
    private final String sourceName;
    private final String sourceGroup;
    private final AdLoader currentLoader;
    private final boolean peek;
    private final boolean filterBlocked;
    private final boolean includeUnused;

    public CacheQuery(String key, String sourceName, String sourceGroup, AdLoader currentLoader, boolean peek,
                      boolean filterBlocked, boolean includeUnused) {
        this.key = key;
        this.sourceName = sourceName;
        this.sourceGroup = sourceGroup;
        this.currentLoader = currentLoader;
        this.peek = peek;
        this.filterBlocked = filterBlocked;
        this.includeUnused = includeUnused;
    }

    public String getKey() { return key; }
    public String getSourceName() { return sourceName; }
    public String getSourceGroup() { return sourceGroup; }
    public AdLoader getCurrentLoader() { return currentLoader; }
    public boolean isPeek() { return peek; }
    public boolean isFilterBlocked() { return filterBlocked; }
    public boolean isIncludeUnused() { return includeUnused; }
}
