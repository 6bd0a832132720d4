/*
 * Most methods here are thin adapters. They build a pool key by putting a decoded prefix before
 * the caller's key, then call a base-cache routine such as addLoader, removeLoader, clearPool,
 * merge, countAvailable or peekEntries. The methods that acquire a loader build an AdConfig from
 * the prefixed key plus autoplay, mute, preload and loader settings, and pass it to take or
 * takeTwo, which choose the loader. A loader that is removed singly is destroyed before it leaves
 * its pool. An emptied pool with a positive code starts a new ad request for that code.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

/*
Cache of AdLoader instances grouped by pool key; every key is prefixed before it reaches the base cache.
Each method prints its own duration when it exceeds a fixed threshold.
 */
public final class AdLoaderCache extends AbstractLoaderCache implements AdLoaderCache4 {

    /**
     * Passes the key straight to the base cache and leaves the inherited logTag as the base sets
     * it; only the no-argument constructor extends the tag.
     */
    public AdLoaderCache(String key) {
        super(key);
    }

    public AdLoaderCache() {
        // Appends a decoded suffix to the inherited logTag; the keyed constructor leaves the tag
        // untouched.
        logTag += StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void remove(String key) {
        // The wall-clock difference in milliseconds is compared with a fixed limit. Only when it
        // exceeds that limit is it printed to standard output with a decoded suffix. The same
        // pattern wraps nearly every method below, putLoader being the exception.
        long start = System.currentTimeMillis();
        // Clears the whole pool for the prefixed key, unlike the two-argument remove, which takes
        // out one loader and destroys it.
        super.clearPool(StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
        long end = System.currentTimeMillis();
        if (end - start > 1708675676681L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader getLoader(String key, String extra, int index) {
        long start = System.currentTimeMillis();
        // Only the key is prefixed; extra and index go through unchanged to findByRequestId, which
        // decides the match.
        AdLoader adLoader = findByRequestId(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, extra, index);
        long end = System.currentTimeMillis();
        if (end - start > 1708675676681L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    @Override
    public String resolveKey(String key) {
        long start = System.currentTimeMillis();
        // Built exactly as the other methods build pool keys, so this reads the same pool they
        // fill.
        String poolKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + key;
        StringBuilder res = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Reads the inherited map directly instead of through a base method; a key with no pool
        // leaves the result as just the opening decoded text.
        ConcurrentSkipListSet<LoaderEntry> pool = entriesByKey.get(poolKey);
        if (pool != null) {
            res.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            res.append(poolKey);
            res.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The skip-list set iterates in its sorted order and is weakly consistent, so loaders
            // added or removed by other threads during the loop may or may not appear, with no
            // exception thrown. With loaders whose ids are a and b, the result is: opening text,
            // separator, pool key, separator, a, separator, b, separator.
            for (LoaderEntry entry : pool) {
                res.append(entry.loader.getId());
                res.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        String result = res.toString();
        long end = System.currentTimeMillis();
        if (end - start > 1708675676681L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void recycle(String key, AdLoader loader) {
        long start = System.currentTimeMillis();
        // Delegates to the two-argument remove, so the loader is destroyed as well as removed;
        // since that call times itself too, one slow removal can print twice.
        remove(key, loader);
        long end = System.currentTimeMillis();
        if (end - start > 1708675676681L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void remove(String adPoolKey, AdLoader loader) {
        long start = System.currentTimeMillis();
        // Destroy runs before the pool removal, so the loader is already destroyed even if
        // removeLoader then throws.
        loader.destroy();
        super.removeLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolKey, loader);
        long end = System.currentTimeMillis();
        if (end - start > 1708675676681L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void putLoader(String key, AdLoader loader) {
        // Routes through this class's addLoader so the key gets its prefix exactly once; all
        // timing happens there.
        addLoader(key, loader);
    }

    @Override
    public void addLoader(String key, AdLoader loader) {
        long start = System.currentTimeMillis();
        // Callers pass a raw key; a key that already carries the prefix would be stored under a
        // doubly prefixed pool.
        super.addLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, loader);
        long end = System.currentTimeMillis();
        if (end - start > 1708675676681L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void addChild(String key, AdLoaderCache3 adCaches) {
        long start = System.currentTimeMillis();
        // Only the merge target key is prefixed here; the other cache receives the raw key in its
        // getItems call.
        super.merge(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, adCaches.getItems(key));
        long end = System.currentTimeMillis();
        if (end - start > 1708675676681L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader[] getLoaders(String configId, @Nullable AdLoader extra, boolean preload) {
        long start = System.currentTimeMillis();
        // takeTwo gets autoplay on, mute on, no title or description, the given loader and the
        // caller's preload flag; unlike the single-loader paths it returns an array.
        AdLoader[] loaders = takeTwo(AdConfig.Builder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + configId)
                .setAutoPlay(true)
                .setDescription(null)
                .setTitle(null)
                .setLoader(extra)
                .setPreload(preload)
                .setMuted(true)
                .build());
        long end = System.currentTimeMillis();
        if (end - start > 1708675676681L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    @Override
    public int getLoaderCount(String key, boolean includeStale) {
        long start = System.currentTimeMillis();
        // includeStale passes through to countAvailable, which decides whether stale entries
        // count.
        int count = countAvailable(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, includeStale);
        long end = System.currentTimeMillis();
        if (end - start > 1708675676681L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    @Override
    public AdLoader getLoader(String configId, boolean mute) {
        long start = System.currentTimeMillis();
        // Same config shape as fetchLoader but with no loader and preload off; only the mute flag
        // comes from the caller.
        AdLoader acquired = take(
                AdConfig.Builder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + configId)
                        .setAutoPlay(true)
                        .setLoader(null)
                        .setPreload(false)
                        .setMuted(mute)
                        .build()
        );
        long end = System.currentTimeMillis();
        if (end - start > 1708675676681L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return acquired;
    }

    @Override
    public Set<LoaderEntry> getAdItems(String configId, boolean includeStale) {
        long start = System.currentTimeMillis();
        // Like getItems but goes through getEntries and forwards includeStale.
        Set<LoaderEntry> loaderEntries = getEntries(StringDecoder.decode(new byte[]{}, new byte[]{}) + configId, includeStale);
        long end = System.currentTimeMillis();
        if (end - start > 1708675676681L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaderEntries;
    }

    @Override
    public AdLoader peekLoader(String adPoolKey) {
        long start = System.currentTimeMillis();
        // Acquires through take just like getLoader; the differences are autoplay off and no mute
        // setting, which leaves mute at the builder's starting value.
        AdLoader adLoader = take(
                AdConfig.Builder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolKey)
                        .setAutoPlay(false)
                        .setLoader(null)
                        .setPreload(false)
                        .build());
        long end = System.currentTimeMillis();
        if (end - start > 1708675676681L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    @Override
    public void onPoolEmptied(int code) {
        long start = System.currentTimeMillis();
        // Codes of zero or below only run the timing. A positive code such as 7 is logged and then
        // requested again as the string "7" with an empty second argument.
        if (code > 0) {
            LogUtil3.debugChunked(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}));
            PositionAdLoader.getInstance().requestAd(String.valueOf(code), "");
        }
        long end = System.currentTimeMillis();
        if (end - start > 1708675676681L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public AdLoader fetchLoader(String key, @Nullable AdLoader tag, boolean preload, boolean isMute) {
        long start = System.currentTimeMillis();
        // The most general single-loader path: autoplay is fixed on, while loader, preload and
        // mute all come from the caller.
        AdLoader adLoader = take(
                AdConfig.Builder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + key)
                        .setAutoPlay(true)
                        .setLoader(tag)
                        .setPreload(preload)
                        .setMuted(isMute)
                        .build()
        );
        long end = System.currentTimeMillis();
        if (end - start > 1708675676681L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    @Override
    public Collection<? extends SortedSet<LoaderEntry>> getAllSets() {
        long start = System.currentTimeMillis();
        // No key is involved, so nothing is prefixed; the pools come back as getAllPools supplies
        // them.
        Collection<? extends SortedSet<LoaderEntry>> loaderEntries = getAllPools();
        long end = System.currentTimeMillis();
        if (end - start > 1708675676681L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaderEntries;
    }

    @Override
    public boolean hasLoader(String key) {
        long start = System.currentTimeMillis();
        // Gives a yes-or-no answer from isAvailable on the prefixed key; getLoaderCount reports a
        // number instead.
        boolean contains = isAvailable(StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
        long end = System.currentTimeMillis();
        if (end - start > 1708675676681L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return contains;
    }

    @Override
    public Set<LoaderEntry> getItems(String key) {
        long start = System.currentTimeMillis();
        // addChild on another cache calls this with a raw key, so the prefix must be added here
        // and not by the caller.
        Set<LoaderEntry> adCache = peekEntries(StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
        long end = System.currentTimeMillis();
        if (end - start > 1708675676681L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCache;
    }

}
