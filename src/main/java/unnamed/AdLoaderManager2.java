/*
 * Adapts the inherited loader cache to the AdLoaderStore interface, and most methods forward to
 * one base-class operation under a store-facing name. Methods that hand out loaders build an
 * AdConfig with preload switched on and pass it to take, or to takeTwo for the array form.
 * addChild pulls another cache's entries for a key, copies ready loaders priced at or above a
 * configured bid into the shared cache, drops those and expired loaders, and merges the rest under
 * the same key. Each public method except resolveKey times its call with the system clock and
 * prints the elapsed milliseconds only when they exceed a fixed constant.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * 广告加载器缓存的实现
 */
public final class AdLoaderManager2 extends AbstractLoaderCache implements AdLoaderStore {

    /**
     * Stores the disabled flag after the base constructor takes the log tag; the one-argument
     * constructor below leaves the flag at its default.
     */
    public AdLoaderManager2(String logTag, boolean disabled) {
        super(logTag);
        this.disabled = disabled;
    }

    public AdLoaderManager2(String logTag) {
        super(logTag);
    }

    /**
     * Relies on the base class's no-argument constructor, then appends a decoded suffix to the
     * inherited logTag.
     */
    public AdLoaderManager2() {
        logTag += StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Delegates entirely to describePool and, unlike the other overrides, is not timed.
     */
    @Override
    public String resolveKey(String key) {
        return describePool(key);
    }

    /**
     * Shortcut for getOrCreateAdLoader with no supplied loader and both autoplay and mute off, so
     * the result comes from take with a preloading config; its timing wraps the timing inside that
     * call.
     */
    @Override
    public AdLoader getAdLoader(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader orCreateAdLoader = getOrCreateAdLoader(str, null,
                false, false);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        // The elapsed time is printed to standard output only past this constant; otherwise the
        // measurement is discarded.
        if (currentTimeMillis2 > 1708675676673L) {
            System.out.println(currentTimeMillis2 +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return orCreateAdLoader;
    }

    /**
     * Looks a loader up through findByRequestId, passing both strings and the integer unchanged.
     */
    @Override
    public AdLoader getLoader(String str, String str2, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader findLoader = findByRequestId(str, str2, i);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708675676673L) {
            System.out.println(currentTimeMillis2 +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findLoader;
    }

    /**
     * Goes through addAdLoader below, which calls addLoader, so this method and addAdLoader store
     * a loader the same way, with two nested timings.
     */
    @Override
    public void putLoader(String str, AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        addAdLoader(str, adLoader);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708675676673L) {
            System.out.println(currentTimeMillis2 +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void addChild(String str, AdLoaderCache3 adCacheManager) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null or empty set skips all filtering and merging, and only the key is logged.
        Set<LoaderEntry> items = adCacheManager.getItems(str);
        if (items != null && !items.isEmpty()) {
            Set<LoaderEntry> hashSet = new HashSet<>();
            // When the switch is off or no bid price is configured, the exclusion set stays empty
            // and every fetched entry is merged.
            if (AdConfigManager2.isSwitchEnabled()) {
                Double bidPrice = AdConfigManager2.getBidPrice();
                if (bidPrice != null) {
                    double doubleValue = bidPrice;
                    LogUtil3.debugChunked(this.logTag,
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + doubleValue);
                    // Example with a bid of 2.0: an expired entry is excluded; a ready one priced
                    // 3.0 is copied to the shared cache and excluded; a ready one at 1.5 and a
                    // not-ready one stay and are merged, the not-ready one after a log line.
                    for (LoaderEntry loaderEntry : items) {
                        AdLoader loader = loaderEntry.loader;
                        if (loader.isExpired()) {
                            hashSet.add(loaderEntry);
                        } else {
                            String loaderId = loader.getLoaderId();
                            if (loader.isReady() && loader.getPrice() >= doubleValue) {
                                LogUtil3.debugChunked(this.logTag, loader.getDescription()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + loader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + doubleValue);
                                // String.valueOf turns a null loader id into the text "null", so a
                                // loader without an id is stored in the shared cache under that
                                // key.
                                AbstractLoaderCache.sharedCache().putLoader(String.valueOf(loaderId), loaderEntry.loader);
                                hashSet.add(loaderEntry);
                            } else if (!loader.isReady()) {
                                LogUtil3.debugChunked(this.logTag,
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getStatus()
                                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                                + loader.getDescription() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }
                    // removeAll returns false when the set did not change, and the loop then
                    // removes each excluded entry one at a time; either way this edits the set
                    // returned by the other cache's getItems.
                    if (!hashSet.isEmpty() && !items.removeAll(hashSet)) {
                        for (LoaderEntry loaderEntry2 : hashSet) {
                            items.remove(loaderEntry2);
                        }
                    }
                    LogUtil3.debugChunked(this.logTag,
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + items.size()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    LogUtil3.debugChunked(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                LogUtil3.debugChunked(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Receives both the remaining entries and the exclusion set, so the base class can
            // leave out what was moved or expired.
            mergeExcluding(str, items, hashSet);
        } else {
            LogUtil3.infoSimple(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + str +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708675676673L) {
            System.out.println(currentTimeMillis2 +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Answers through isAvailable; no loader is taken.
     */
    @Override
    public boolean hasAdLoader(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean hasAvailableEntry = isAvailable(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708675676673L) {
            System.out.println(currentTimeMillis2 +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasAvailableEntry;
    }

    /**
     * Adds only timing around the base implementation.
     */
    @Override
    public void removeInvalid(ConcurrentSkipListSet<LoaderEntry> concurrentSkipListSet) {
        long currentTimeMillis = System.currentTimeMillis();
        super.removeInvalid(concurrentSkipListSet);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708675676673L) {
            System.out.println(currentTimeMillis2 +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Clears the whole pool for the key through clearPool.
     */
    @Override
    public void removeAdLoader(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        clearPool(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708675676673L) {
            System.out.println(currentTimeMillis2 +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards the key and loader to removeLoader.
     */
    @Override
    public void putAdLoader(String str, AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        removeLoader(str, adLoader);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708675676673L) {
            System.out.println(currentTimeMillis2 +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards to addLoader; putLoader also reaches the store through this method.
     */
    @Override
    public void addAdLoader(String str, AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        addLoader(str, adLoader);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708675676673L) {
            System.out.println(currentTimeMillis2 +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the flag straight to getEntries.
     */
    @Override
    public Set<LoaderEntry> getAdItems(String str, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        Set<LoaderEntry> entries = getEntries(str, z);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708675676673L) {
            System.out.println(currentTimeMillis2 +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return entries;
    }

    /**
     * Preload is always on; the supplied loader may be null, and the two flags set autoplay and
     * mute.
     */
    @Override
    public AdLoader getOrCreateAdLoader(String str, @Nullable AdLoader adLoader, boolean z, boolean z2) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader acquireLoader = take(AdConfig.Builder.create(str)
                .setPreload(true)
                .setLoader(adLoader)
                .setAutoPlay(z)
                .setMuted(z2)
                .build());
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708675676673L) {
            System.out.println(currentTimeMillis2 +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return acquireLoader;
    }

    /**
     * Same config as getOrCreateAdLoader with no supplied loader and autoplay off; only mute is
     * chosen by the caller.
     */
    @Override
    public AdLoader findAdLoader(String str, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader acquireLoader = take(AdConfig.Builder.create(str)
                .setPreload(true)
                .setLoader(null)
                .setAutoPlay(false)
                .setMuted(z)
                .build());
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708675676673L) {
            System.out.println(currentTimeMillis2 +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return acquireLoader;
    }

    /**
     * Returns what getAllPools returns, typed as sorted sets of entries.
     */
    @Override
    public Collection<? extends SortedSet<LoaderEntry>> getAllSets() {
        long currentTimeMillis = System.currentTimeMillis();
        Collection<? extends SortedSet<LoaderEntry>> allEntrySets = getAllPools();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708675676673L) {
            System.out.println(currentTimeMillis2 +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return allEntrySets;
    }

    /**
     * Reads the entries for the key through peekEntries.
     */
    @Override
    public Set<LoaderEntry> getItems(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        Set<LoaderEntry> listEntries = peekEntries(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708675676673L) {
            System.out.println(currentTimeMillis2 +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listEntries;
    }

    /**
     * Unlike the single-loader methods, this takes through takeTwo with description and title
     * cleared and mute forced on whatever the caller wants; only autoplay and the supplied loader
     * vary.
     */
    @Override
    public AdLoader[] getAdLoaders(String str, @Nullable AdLoader adLoader, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader[] acquireLoaders = takeTwo(AdConfig.Builder.create(str)
                .setPreload(true)
                .setDescription(null)
                .setTitle(null)
                .setLoader(adLoader)
                .setAutoPlay(z)
                .setMuted(true)
                .build());
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708675676673L) {
            System.out.println(currentTimeMillis2 +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return acquireLoaders;
    }
}
