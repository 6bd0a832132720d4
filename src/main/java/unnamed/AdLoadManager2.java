/*
 * Implements AdLoaderManager as a thin layer over the inherited loader cache. Each public method
 * prepends a decoded prefix to the caller's key or position id, delegates to an inherited cache
 * operation and times the call. The four loader-taking methods build an AdConfig from the position
 * id, the caller's description and title, and their flags, then pass it to take or takeTwo.
 * isLoaded and resolveKey read the inherited entriesByKey map directly and inspect the sorted
 * entry set stored under the prefixed key. putLoader goes through storeLoader, which marks the
 * loader cached before adding it.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

public final class AdLoadManager2 extends AbstractLoaderCache implements AdLoaderManager {
    public AdLoadManager2() {
        // Extends the inherited logTag once per instance; the isLoaded debug line is the only
        // place in this class that logs with it.
        logTag += StringDecryptor.decode(new byte[0], new byte[0]);
    }

    @Override
    public AdLoader getLoader(String key, String extraKey, int index) {
        // Every public method uses the same timing wrapper: it measures wall-clock milliseconds
        // around the delegate call and prints them with decoded text only when the cost exceeds
        // the constant 1708675676675L. The result is returned unchanged either way.
        long t = System.currentTimeMillis();
        // Only key receives the prefix; extraKey and index reach findByRequestId as given.
        AdLoader ret = findByRequestId(StringDecryptor.decode(new byte[0], new byte[0]) + key, extraKey, index);
        long cost = System.currentTimeMillis() - t;
        if (cost > 1708675676675L) {
            System.out.println(cost + StringDecryptor.decode(new byte[0], new byte[0]));
        }
        return ret;
    }

    @Override
    public void putLoader(String key, AdLoader loader) {
        long t = System.currentTimeMillis();
        // No prefix is added here because storeLoader adds it; prefixing in both places would
        // store the loader under a doubled prefix. The nested call is timed too, so a slow store
        // can print twice.
        storeLoader(key, loader);
        long cost = System.currentTimeMillis() - t;
        if (cost > 1708675676675L) {
            System.out.println(cost + StringDecryptor.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void addChild(String key, AdLoaderCache3 parent) {
        long t = System.currentTimeMillis();
        // The parent's items are read with the raw key and merged under this manager's prefixed
        // key.
        merge(StringDecryptor.decode(new byte[0], new byte[0]) + key, parent.getItems(key));
        long cost = System.currentTimeMillis() - t;
        if (cost > 1708675676675L) {
            System.out.println(cost + StringDecryptor.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public boolean isLoaded(String posId, String key) {
        long t = System.currentTimeMillis();
        // A null key would otherwise be concatenated as the text "null" after the prefix and
        // looked up as a real key; returning false avoids that.
        if (key == null) {
            long cost = System.currentTimeMillis() - t;
            if (cost > 1708675676675L) {
                System.out.println(cost + StringDecryptor.decode(new byte[0], new byte[0]));
            }
            return false;
        }
        String fullKey = StringDecryptor.decode(new byte[0], new byte[0]) + key;
        if (this.entriesByKey.containsKey(fullKey)) {
            ConcurrentSkipListSet<LoaderEntry> set = this.entriesByKey.get(fullKey);
            Set<LoaderEntry> items = set;
            // removeInvalid runs on the live set held in the map, so any pruning also affects
            // later lookups, not just this call.
            if (items != null && !set.isEmpty()) {
                removeInvalid(set);
            }
            if (SdkFacade.isDebug()) {
                LogUtil3.infoSimple(this.logTag, StringDecryptor.decode(new byte[0], new byte[0]) + fullKey + StringDecryptor.decode(new byte[0], new byte[0]) + set.toString());
            }
            // Under force refresh the search runs over a HashSet copy that keeps only entries
            // isUnused rejects; otherwise it runs over the live sorted set. Example: if entries A
            // and B both have effective id "p1" and isUnused is true for both loaders, the copy is
            // empty and the method returns false, while without force refresh it returns true on
            // A.
            if (AdConfigManager2.getInstance().isForceRefresh()) {
                HashSet<LoaderEntry> temp = new HashSet<>();
                Iterator<LoaderEntry> it = set.iterator();
                while (it.hasNext()) {
                    LoaderEntry entry = it.next();
                    if (!isUnused(entry.loader)) {
                        temp.add(entry);
                    }
                }
                items = temp;
            }
            for (LoaderEntry entry2 : items) {
                AdRequestManager2 adRequestCombination = entry2.loader.getRequestManager();
                // The first entry whose request manager exists and whose effective id equals posId
                // ends the search with true; entries without a request manager are skipped.
                if (adRequestCombination != null && adRequestCombination.getEffectiveId().equals(posId)) {
                    long cost2 = System.currentTimeMillis() - t;
                    if (cost2 > 1708675676675L) {
                        System.out.println(cost2 + StringDecryptor.decode(new byte[0], new byte[0]));
                    }
                    return true;
                }
            }
        }
        long cost3 = System.currentTimeMillis() - t;
        if (cost3 > 1708675676675L) {
            System.out.println(cost3 + StringDecryptor.decode(new byte[0], new byte[0]));
        }
        return false;
    }

    @Override
    public void replaceLoader(String key, AdLoader loader) {
        long t = System.currentTimeMillis();
        // Calls the inherited two-argument removeLoader with the prefixed key and this loader, not
        // the one-argument override below, which calls clearPool instead.
        removeLoader(StringDecryptor.decode(new byte[0], new byte[0]) + key, loader);
        long cost = System.currentTimeMillis() - t;
        if (cost > 1708675676675L) {
            System.out.println(cost + StringDecryptor.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void removeLoader(String key) {
        long t = System.currentTimeMillis();
        clearPool(StringDecryptor.decode(new byte[0], new byte[0]) + key);
        long cost = System.currentTimeMillis() - t;
        if (cost > 1708675676675L) {
            System.out.println(cost + StringDecryptor.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public Set<LoaderEntry> getItems(String key) {
        long t = System.currentTimeMillis();
        // getItems uses peekEntries, while getAdItems calls getEntries with the caller's delete
        // flag; both use the prefixed key.
        Set<LoaderEntry> ret = peekEntries(StringDecryptor.decode(new byte[0], new byte[0]) + key);
        long cost = System.currentTimeMillis() - t;
        if (cost > 1708675676675L) {
            System.out.println(cost + StringDecryptor.decode(new byte[0], new byte[0]));
        }
        return ret;
    }

    @Override
    public Collection<? extends SortedSet<LoaderEntry>> getAllSets() {
        long t = System.currentTimeMillis();
        Collection<? extends SortedSet<LoaderEntry>> ret = getAllPools();
        long cost = System.currentTimeMillis() - t;
        if (cost > 1708675676675L) {
            System.out.println(cost + StringDecryptor.decode(new byte[0], new byte[0]));
        }
        return ret;
    }

    @Override
    public boolean canLoad(String posId, @Nullable String description, @Nullable String title) {
        long t = System.currentTimeMillis();
        boolean ret = isAvailableForSource(StringDecryptor.decode(new byte[0], new byte[0]) + posId, description, title);
        long cost = System.currentTimeMillis() - t;
        if (cost > 1708675676675L) {
            System.out.println(cost + StringDecryptor.decode(new byte[0], new byte[0]));
        }
        return ret;
    }

    @Override
    public Set<LoaderEntry> getAdItems(String key, boolean delete) {
        long t = System.currentTimeMillis();
        Set<LoaderEntry> ret = getEntries(StringDecryptor.decode(new byte[0], new byte[0]) + key, delete);
        long cost = System.currentTimeMillis() - t;
        if (cost > 1708675676675L) {
            System.out.println(cost + StringDecryptor.decode(new byte[0], new byte[0]));
        }
        return ret;
    }

    @Override
    public AdLoader getLoader(String posId, @Nullable String description, @Nullable String title) {
        long t = System.currentTimeMillis();
        // The four loader-taking methods differ only in their config. This one sets autoplay to
        // false. obtainLoader sets autoplay to true and passes reuse to setMuted. createLoader
        // adds setLoader(reuse), setPreload(useUser) and setMuted(muted). getLoaders always sets
        // muted to true and uses takeTwo, returning an array.
        AdLoader ret = take(AdConfig.Builder.create(StringDecryptor.decode(new byte[0], new byte[0]) + posId).setAutoPlay(false).setDescription(description).setTitle(title).build());
        long cost = System.currentTimeMillis() - t;
        if (cost > 1708675676675L) {
            System.out.println(cost + StringDecryptor.decode(new byte[0], new byte[0]));
        }
        return ret;
    }

    @Override
    public AdLoader obtainLoader(String posId, @Nullable String description, @Nullable String title, boolean reuse) {
        long t = System.currentTimeMillis();
        AdLoader ret = take(AdConfig.Builder.create(StringDecryptor.decode(new byte[0], new byte[0]) + posId).setAutoPlay(true).setDescription(description).setTitle(title).setMuted(reuse).build());
        long cost = System.currentTimeMillis() - t;
        if (cost > 1708675676675L) {
            System.out.println(cost + StringDecryptor.decode(new byte[0], new byte[0]));
        }
        return ret;
    }

    @Override
    public AdLoader createLoader(String posId, @Nullable String description, @Nullable String title, @Nullable AdLoader reuse, boolean useUser, boolean muted) {
        long t = System.currentTimeMillis();
        AdLoader ret = take(AdConfig.Builder.create(StringDecryptor.decode(new byte[0], new byte[0]) + posId).setAutoPlay(true).setDescription(description).setTitle(title).setLoader(reuse).setPreload(useUser).setMuted(muted).build());
        long cost = System.currentTimeMillis() - t;
        if (cost > 1708675676675L) {
            System.out.println(cost + StringDecryptor.decode(new byte[0], new byte[0]));
        }
        return ret;
    }

    @Override
    public AdLoader[] getLoaders(String posId, @Nullable String description, @Nullable String title, @Nullable AdLoader reuse, boolean useUser) {
        long t = System.currentTimeMillis();
        AdLoader[] ret = takeTwo(AdConfig.Builder.create(StringDecryptor.decode(new byte[0], new byte[0]) + posId).setAutoPlay(true).setDescription(description).setTitle(title).setLoader(reuse).setPreload(useUser).setMuted(true).build());
        long cost = System.currentTimeMillis() - t;
        if (cost > 1708675676675L) {
            System.out.println(cost + StringDecryptor.decode(new byte[0], new byte[0]));
        }
        return ret;
    }

    @Override
    public String resolveKey(String key) {
        long t = System.currentTimeMillis();
        // With no set under the prefixed key, the result is the decoded start text alone.
        // Otherwise it is that text, then the prefixed key wrapped in decoded text, then each
        // entry's getDebugInfo followed by a decoded separator, in the set's sorted order.
        // Example: two entries give start, text, key, text, info1, separator, info2, separator.
        StringBuilder sb = new StringBuilder(StringDecryptor.decode(new byte[0], new byte[0]));
        String fullKey = StringDecryptor.decode(new byte[0], new byte[0]) + key;
        ConcurrentSkipListSet<LoaderEntry> set = this.entriesByKey.get(fullKey);
        if (set != null) {
            sb.append(StringDecryptor.decode(new byte[0], new byte[0])).append(fullKey).append(StringDecryptor.decode(new byte[0], new byte[0]));
            for (LoaderEntry entry : set) {
                sb.append(entry.loader.getDebugInfo()).append(StringDecryptor.decode(new byte[0], new byte[0]));
            }
        }
        String ret = sb.toString();
        long cost = System.currentTimeMillis() - t;
        if (cost > 1708675676675L) {
            System.out.println(cost + StringDecryptor.decode(new byte[0], new byte[0]));
        }
        return ret;
    }

    @Override
    public void storeLoader(String key, AdLoader loader) {
        long t = System.currentTimeMillis();
        // The loader is already marked cached by the time addLoader inserts it under the prefixed
        // key.
        loader.markCached();
        addLoader(StringDecryptor.decode(new byte[0], new byte[0]) + key, loader);
        long cost = System.currentTimeMillis() - t;
        if (cost > 1708675676675L) {
            System.out.println(cost + StringDecryptor.decode(new byte[0], new byte[0]));
        }
    }
}
