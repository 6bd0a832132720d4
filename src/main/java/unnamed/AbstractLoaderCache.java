/*
 * Keeps pools of ad loaders keyed by string, each pool a concurrent sorted set of LoaderEntry
 * wrappers, and manages how loaders enter and leave them. Loaders come in through addLoader or the
 * merge methods, and trimCache then enforces the size limit from SdkConfig. removeInvalid, and the
 * scans inside take and takeTwo, purge expired or destroyed entries and send removal statistics
 * and waste reports as they go. The lookups (take, takeTwo, findByRequestId, the availability
 * checks and the counts) read the same shared map and change its sets in place. Static factories
 * and the Holder singletons hand out the concrete cache subclasses.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * Base for the concrete loader caches. Every public query first purges stale entries through
 * removeInvalid, and onPoolEmptied is the one hook subclasses can override to react when a pool
 * becomes empty.
 */
public abstract class AbstractLoaderCache {
    /**
     * Base log tag, decoded when the object is built. The named constructor appends to it, and
     * most log calls in this class use it. onLoaderDiscarded and trimCache log under their own
     * decoded tags instead.
     */
    public String logTag = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Read only by trimCache: when true, trimming is skipped completely and pools can grow past
     * the configured maximum. Nothing in this class sets it.
     */
    public boolean disabled = false;
    /**
     * One sorted concurrent set per pool key. The order comes from LoaderEntry's comparison, and
     * the code treats first() as the pool head. Most methods change these sets in place, and
     * getEntries and getAllPools hand them out live. removeMatchingLoader is the one path that
     * swaps a pool for a new set instance.
     */
    public final Map<String, ConcurrentSkipListSet<LoaderEntry>> entriesByKey = new ConcurrentHashMap<>();

    /**
     * Leaves logTag as the bare decoded base tag, with no name suffix.
     */
    public AbstractLoaderCache() {}

    /**
     * Fallback removal used by removeLoader when set.remove could not find an equal entry. It
     * rebuilds the pool without the first entry whose loader is the same object as the target's
     * loader, then stores that rebuilt pool under the key.
     */
    private void removeMatchingLoader(String key, ConcurrentSkipListSet<LoaderEntry> set, LoaderEntry target) {
        long startTime = System.currentTimeMillis();
        // A null target leaves the pool and the map untouched.
        if (target == null) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1708675676677L) {
                System.out.println(endTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLogger.warn(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{})
                + target.loader.getAdId());
        // The scan compares loaders by reference rather than comparing entries, because target is
        // a fresh wrapper that the set's own comparison did not match. Only the first identical
        // loader is dropped, so any duplicates of the same loader stay in the pool.
        List<LoaderEntry> list = new ArrayList<>(set);
        LoaderEntry match = null;
        for (LoaderEntry entry : list) {
            if (entry.loader == target.loader) {
                match = entry;
                break;
            }
        }
        if (match != null) {
            list.remove(match);
        }
        // This installs a new set instance. Callers still holding the old set, such as
        // removeLoader's local variable, keep seeing the old contents, which is why removeLoader
        // logs entriesByKey.get(key) afterwards.
        entriesByKey.put(key, new ConcurrentSkipListSet<>(list));
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708675676677L) {
            System.out.println(endTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Gives each loader in the pool a consecutive sort index in the set's iteration order,
     * starting from index. A null set is ignored.
     */
    private void assignSortIndexes(ConcurrentSkipListSet<LoaderEntry> set, int index) {
        long startTime = System.currentTimeMillis();
        if (set == null) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1708675676678L) {
                System.out.println(endTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // For example, a pool of three entries with index 1 gets 1, 2 and 3 from head to tail;
        // with index 0 it gets 0, 1 and 2.
        for (LoaderEntry entry : set) {
            entry.loader.setSortIndex(index);
            index++;
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708675676678L) {
            System.out.println(endTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a fresh AdLoaderCache whose name is the decoded prefix followed by suffix. It is not
     * registered anywhere, so each call yields an independent cache with its own map.
     */
    public static AdLoaderCache4 newPrefixedCache(String suffix) {
        long startTime = System.currentTimeMillis();
        AdLoaderCache cache = new AdLoaderCache(StringDecoder.decode(new byte[]{}, new byte[]{}) + suffix);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708675676676L) {
            System.out.println(endTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cache;
    }

    /**
     * Returns the shared registry created by Holder, the same instance on every call.
     */
    public static AdLoaderRegistry namedCache() {
        long startTime = System.currentTimeMillis();
        AdLoaderRegistry cache = Holder.getNamedCache();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708675676676L) {
            System.out.println(endTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cache;
    }

    /**
     * Writes one debug line describing a candidate list from pickPreferred: the pool key, the
     * requested source name and group, and then every candidate in list order.
     */
    private void logCandidates(List<LoaderEntry> list, String key, String sourceName, String sourceGroup) {
        long startTime = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        builder.append(key);
        builder.append(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        builder.append(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        builder.append(sourceName);
        builder.append(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        builder.append(sourceGroup);
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.CHINA);
        // For each candidate the line shows source name, source group, ad id, position id, sort
        // price and creation time, so the tie-break order chosen by pickPreferred can be read from
        // the log.
        for (LoaderEntry entry : list) {
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            builder.append(entry.loader.getSourceName());
            builder.append(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            builder.append(entry.loader.getSourceGroup());
            builder.append(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            builder.append(entry.loader.getAdId());
            builder.append(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            builder.append(entry.loader.getPosition().getPositionId());
            builder.append(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            builder.append(entry.loader.getSortPrice());
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(entry.getCreatedTime());
            builder.append(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        StringBuilder result = builder.append(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // The whole description goes out in a single debug call after the loop, so the candidates
        // never interleave with other log lines.
        AdLogger.debug(logTag, result.toString());
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708675676677L) {
            System.out.println(endTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the shared flagged store created by Holder.
     */
    public static AdLoaderStore flaggedCache() {
        long startTime = System.currentTimeMillis();
        AdLoaderStore cache = Holder.getFlaggedCache();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708675676676L) {
            System.out.println(endTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cache;
    }

    // Among entries with the same eCPM as the given one, prefers the loader matching the requested source
    private LoaderEntry pickPreferred(AdConfig query, LoaderEntry current, ConcurrentSkipListSet<LoaderEntry> set) {
        // Starts from current and replaces it only when a same-eCPM, source-aware tie-break finds
        // a better entry. The query supplies the pool key, the requested source name
        // (getDescription) and group (getTitle), whether unused loaders count (getPreload), and
        // whether blocked loaders are filtered out (getMuted).
        LoaderEntry chosen = current;
        long startTime = System.currentTimeMillis();
        String key = query.getAdUnitId();
        String sourceName = query.getDescription();
        String sourceGroup = query.getTitle();
        boolean includeUnused = query.getPreload();
        boolean filterBlocked = query.getMuted();
        // With neither a source name nor a group requested, nothing is scanned and current is
        // returned unchanged.
        if (!TextUtils.isEmpty(sourceName) || !TextUtils.isEmpty(sourceGroup)) {
            List<LoaderEntry> list = new ArrayList<>();
            // Candidates must match this eCPM exactly, using double equality, so prices that
            // differ only by rounding count as different.
            double ecpm = current.loader.getEcpm();
            Iterator<LoaderEntry> iterator = set.iterator();
            while (true) {
                if (iterator.hasNext()) {
                    LoaderEntry candidate = iterator.next();
                    AdLoader loader = candidate.loader;
                    // Skipped entries do not end the scan: null or destroyed loaders, expired
                    // entries, and current itself (compared by reference, so it is never added
                    // twice).
                    if (loader == null || candidate.checkExpired() || loader.isDestroyed() || candidate == current) {
                        continue;
                    }
                    // Unused loaders are skipped only when the query does not ask for them and
                    // SdkConfig has usage checking turned on. This is the same rule take applies
                    // before calling here.
                    if (!includeUnused && isUsageCheckEnabled() && isUnused(loader)) {
                        AdLogger.debug(this.logTag,
                                new StringBuilder()
                                .append(StringDecoder.decode(new byte[]{},
                                new byte[]{})).append(key)
                                .append(StringDecoder.decode(new byte[]{},
                                new byte[]{})).append(loader.getAdId())
                                .append(StringDecoder.decode(new byte[]{},
                                new byte[]{}))
                                .append(loader.getConfig() == null ? "" : loader.getConfig().getCacheName())
                                .append(StringDecoder.decode(new byte[]{},
                                new byte[]{})).toString());
                        continue;
                    }
                    // Blocked loaders are skipped under the same flag take uses. As a result, a
                    // blocked loader can come back from this method only when it is current's own
                    // loader.
                    if (filterBlocked && LoaderFilter.isBlocked(loader)) {
                        continue;
                    }
                    // current goes into the list only once the first equal-price candidate is
                    // found, so an empty list means no tie was found.
                    if (ecpm == loader.getEcpm()) {
                        if (list.size() == 0) {
                            list.add(current);
                        }
                        list.add(candidate);
                        continue;
                    }
                }
                // Reached both when the iterator is exhausted and when an eligible candidate has a
                // different eCPM, so the scan stops at the first price change. Assuming the set is
                // price-ordered, it collects the run of equal-price entries. Either way the
                // surrounding loop ends through one of the two breaks below.
                if (list.size() > 0) {
                    // Sorts by three tiers: a source name match first, then a source group match,
                    // then the earlier creation time. Example: requested source Y; current A
                    // (source X, created at 200) and B (source Y, created at 300). B sorts first
                    // because its source matches, so B is returned even though A is older.
                    Collections.sort(list, (first, second) -> {
                        long startTime1 = System.currentTimeMillis();
                        boolean firstSource = first.loader.getSourceName().equals(sourceName);
                        boolean secondSource = second.loader.getSourceName().equals(sourceName);
                        String firstGroupName = first.loader.getSourceGroup();
                        int secondGroup = 0;
                        int result = 1;
                        int firstGroup;
                        if (firstGroupName != null && first.loader.getSourceGroup().equals(sourceGroup)) {
                            firstGroup = 1;
                        } else {
                            firstGroup = 0;
                        }
                        if (second.loader.getSourceGroup() != null && second.loader.getSourceGroup().equals(sourceGroup)) {
                            secondGroup = 1;
                        }
                        // Two entries in the same tier are ordered by creation time, older first.
                        // Equal times return 1, so the order between them is left to the sort.
                        if (firstSource && secondSource) {
                            if (first.getCreatedTime() < second.getCreatedTime()) {
                                result = -1;
                            }
                            long endTime1 = System.currentTimeMillis() - startTime1;
                            if (endTime1 > 1708675676678L) {
                                System.out.println(endTime1 + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                            }
                            return result;
                        }
                        if (firstSource) {
                            long endTime1 = System.currentTimeMillis() - startTime1;
                            if (endTime1 > 1708675676678L) {
                                System.out.println(endTime1 + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                            }
                            return -1;
                        }
                        if (secondSource) {
                            long endTime1 = System.currentTimeMillis() - startTime1;
                            if (endTime1 > 1708675676678L) {
                                System.out.println(endTime1 + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                            }
                            return 1;
                        }
                        // Group matches rank only below source matches and are checked only when
                        // neither entry's source matched.
                        if (firstGroup != 0 && secondGroup != 0) {
                            if (first.getCreatedTime() < second.getCreatedTime()) {
                                result = -1;
                            }
                            long endTime1 = System.currentTimeMillis() - startTime1;
                            if (endTime1 > 1708675676678L) {
                                System.out.println(endTime1 + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                            }
                            return result;
                        }
                        if (firstGroup != 0) {
                            long endTime1 = System.currentTimeMillis() - startTime1;
                            if (endTime1 > 1708675676678L) {
                                System.out.println(endTime1 + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                            }
                            return -1;
                        }
                        if (secondGroup != 0) {
                            long endTime1 = System.currentTimeMillis() - startTime1;
                            if (endTime1 > 1708675676678L) {
                                System.out.println(endTime1 + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                            }
                            return 1;
                        }
                        // Neither entry matches source or group, so the older entry wins.
                        if (first.getCreatedTime() < second.getCreatedTime()) {
                            result = -1;
                        }
                        long endTime1 = System.currentTimeMillis() - startTime1;
                        if (endTime1 > 1708675676678L) {
                            System.out.println(endTime1 + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                        return result;
                    });
                    logCandidates(list, key, sourceName, sourceGroup);
                    // The head of the sorted list can still be current itself, when it ranks best.
                    chosen = list.get(0);
                    AdLogger.debug(this.logTag,
                            StringDecoder.decode(new byte[]{},
                            new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + chosen.loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + chosen.loader.getAdId());
                    break;
                }
                // No same-price alternative passed the filters, so current stays the choice.
                AdLogger.debug(this.logTag,
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + current.loader.getAdId());
                break;
            }
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708675676677L) {
            System.out.println(endTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return chosen;
    }

    /**
     * Reports whether the pool under key holds at least one loader with a show count above zero.
     * It purges expired and destroyed entries first. A null or unknown key gives false.
     */
    private boolean hasShownLoader(String key) {
        long startTime = System.currentTimeMillis();
        if (key == null) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1708675676677L) {
                System.out.println(endTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (entriesByKey.containsKey(key)) {
            ConcurrentSkipListSet<LoaderEntry> set = entriesByKey.get(key);
            if (set != null && !set.isEmpty()) {
                // The purge runs before counting, so expired or destroyed loaders never make the
                // result true.
                removeInvalid(set);
            }
            List<LoaderEntry> list = new ArrayList<>();
            if (set != null) {
                for (LoaderEntry entry : set) {
                    AdLoader loader = entry.loader;
                    // Only show count matters here. Unlike isUnused, being reusable does not
                    // count.
                    if (loader != null && loader.getShowCount() > 0) {
                        list.add(entry);
                    }
                }
            }
            boolean result = !list.isEmpty();
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1708675676677L) {
                System.out.println(endTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708675676677L) {
            System.out.println(endTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Returns the shared prefixed cache created by Holder.
     */
    public static AdLoaderCache4 prefixedCache() {
        long startTime = System.currentTimeMillis();
        AdLoaderCache4 cache = Holder.getPrefixedCache();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708675676676L) {
            System.out.println(endTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cache;
    }

    /**
     * Returns the shared manager created by Holder.
     */
    public static AdLoaderManager sharedCache() {
        long startTime = System.currentTimeMillis();
        AdLoaderManager cache = Holder.getSharedCache();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708675676676L) {
            System.out.println(endTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cache;
    }

    /**
     * Returns whichever loader has the higher sort price, treating null as absent. If both are
     * null, the result is null.
     */
    private AdLoader higherPriced(AdLoader loader, AdLoader other) {
        long startTime = System.currentTimeMillis();
        if (loader == null) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1708675676678L) {
                System.out.println(endTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return other;
        }
        if (other == null) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1708675676678L) {
                System.out.println(endTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loader;
        }
        // Ties keep the first argument, because only a strictly lower price switches to other. For
        // example, prices 2.0 and 2.0 return loader, while 1.5 and 2.0 return other. A NaN price
        // on either side also makes the comparison fail, so other is returned.
        if (!(loader.getSortPrice() >= other.getSortPrice())) {
            loader = other;
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708675676678L) {
            System.out.println(endTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * Builds a new AdLoaderManager2 with the given name and the constructor's true flag, returned
     * as an AdLoaderStore.
     */
    public static AdLoaderStore newFlaggedCache(String name) {
        long startTime = System.currentTimeMillis();
        AdLoaderManager2 cache = new AdLoaderManager2(name, true);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708675676676L) {
            System.out.println(endTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cache;
    }

    /**
     * Called whenever an entry is dropped, whether by expiry or by trimming. It decides whether
     * the loss counts as waste. replacement is the loader that stays or takes over, or null when
     * none was found, and is passed on to the waste report.
     */
    private void onLoaderDiscarded(AdLoader loader, AdLoader replacement) {
        long startTime = System.currentTimeMillis();
        // With usage checking off in SdkConfig, the drop is only logged and no waste report is
        // sent.
        if (!SdkConfig.getInstance().isUsageCheckEnabled()) {
            AdLogger.info(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + loader.getPosition().getPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + loader.getSourceName() + " " + loader.getAdId() + " " + loader.getEcpm()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + loader.getSourceName() + " " + loader.getAdId()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1708675676678L) {
                System.out.println(endTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Only a loader that was never shown counts as waste, since a shown loader has already
        // been used.
        if (loader != null && loader.getShowCount() == 0) {
            AdLogger.info(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + loader.getPosition().getPositionId()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + loader.getSourceName() + " " + loader.getAdId()
                    + " " + loader.getEcpm() + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            // The waste report needs the loader's config. Without one, only a warning is logged.
            if (loader.getConfig() != null) {
                WasteReporter.report(loader, replacement);
            } else {
                AdLogger.warn(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            AdLogger.info(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + loader.getPosition().getPositionId()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + loader.getSourceName() + " " + loader.getAdId()
                    + " " + loader.getEcpm() + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1708675676678L) {
                System.out.println(endTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A loader that was already shown is only logged.
        AdLogger.info(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{},
                new byte[]{}) + loader.getPosition().getPositionId()
                + StringDecoder.decode(new byte[]{},
                new byte[]{}) + loader.getSourceName() + " " + loader.getAdId() + " "
                + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708675676678L) {
            System.out.println(endTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends a removal statistic for a loader leaving a pool. The reason codes passed in this class
     * are 1 for an expired entry and 2 for a destroyed loader. A null loader is ignored.
     */
    private void reportRemoval(AdLoader loader, int reason) {
        long startTime = System.currentTimeMillis();
        if (loader == null) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1708675676676L) {
                System.out.println(endTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdStatistics statistics = loader.getStatistics();
        String cacheKey;
        // The pool key comes from the loader's own config, so without a config the report carries
        // a null key.
        if (loader.getConfig() != null) {
            cacheKey = loader.getConfig().getCacheKey();
        } else {
            cacheKey = null;
        }
        // When the key is present, a listing of that pool's ad ids from describePool is attached
        // to the statistics before the report is sent.
        if (!TextUtils.isEmpty(cacheKey)) {
            statistics.setCacheSnapshot(describePool(cacheKey));
        }
        StatReporter.reportRemoval(statistics, cacheKey, reason, loader.getAdId());
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708675676676L) {
            System.out.println(endTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Finds the highest priced head entry among the pools related to the entry's config
    private LoaderEntry findBestInRelatedPools(LoaderEntry entry) {
        long startTime = System.currentTimeMillis();
        LoaderConfig config = entry.loader.getConfig();
        String cacheName = "";
        String primaryKey = config != null
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                + entry.loader.getConfig().getPrimaryId() : "";
        String secondaryKey = entry.loader.getConfig() != null
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                + entry.loader.getConfig().getSecondaryId() : "";
        if (entry.loader.getConfig() != null) {
            cacheName = entry.loader.getConfig().getCacheName();
        }
        LoaderEntry best = null;
        // first() throws NoSuchElementException if another thread empties a set between the size
        // check and the call. The catch ends the search and returns the best head found up to that
        // point.
        try {
            // Every key in the map is tested against the three related keys, so the cost grows
            // with the total number of pools, not with the number of matches.
            for (String key : entriesByKey.keySet()) {
                if (!key.equals(primaryKey) && !key.equals(secondaryKey) && !key.equals(cacheName)) {
                    continue;
                }
                ConcurrentSkipListSet<LoaderEntry> set = entriesByKey.get(key);
                if (set != null && set.size() != 0) {
                    // The first matching head is kept unless a later head has a strictly higher
                    // sort price, so ties go to the pool met first in map iteration order.
                    if (best == null) {
                        best = set.first();
                        continue;
                    }
                    if (best.loader.getSortPrice() < set.first().loader.getSortPrice()) {
                        best = set.first();
                    }
                }
            }
        } catch (NoSuchElementException e) {}
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708675676676L) {
            System.out.println(endTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return best;
    }

    /**
     * Builds a new AdLoaderRegistry2 named with the decoded prefix plus suffix, separate from the
     * Holder singleton.
     */
    public static AdLoaderRegistry newNamedCache(String suffix) {
        long startTime = System.currentTimeMillis();
        AdLoaderRegistry2 cache = new AdLoaderRegistry2(StringDecoder.decode(new byte[]{}, new byte[]{}) + suffix);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708675676676L) {
            System.out.println(endTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cache;
    }

    // Drops surplus unshown loaders once the pool exceeds the configured maximum size
    private void trimCache(ConcurrentSkipListSet<LoaderEntry> set, AdLoader loader) {
        // Runs after insertion and merging, and acts only when the pool holds more entries than
        // SdkConfig's maximum. It first drops expired entries outright. It then keeps the
        // best-priced unshown loaders up to the maximum and evicts the rest unless they are still
        // in use or have pending work.
        long startTime = System.currentTimeMillis();
        // The disabled flag skips the whole pass, so the pool stays exactly as inserted.
        if (disabled) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1708675676678L) {
                System.out.println(endTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Null or empty sets are left alone. Checking for at least one entry also makes the
        // set.first() below succeed.
        if (set != null && set.size() >= 1) {
            AdLoader reference;
            // The reference loader's config is used for the in-use check further down. It is the
            // caller's loader when one is given, otherwise the current head's loader.
            if (loader == null) {
                reference = set.first().loader;
            } else {
                reference = loader;
            }
            // Trimming starts only when the size is strictly greater than the maximum. With a
            // maximum of 3, a pool of exactly 3 is left untouched.
            int maxSize = SdkConfig.getInstance().getMaxCacheSize();
            if (set.size() > maxSize) {
                ConcurrentSkipListSet<LoaderEntry> kept = new ConcurrentSkipListSet<>();
                AdLogger.info(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}) + maxSize + StringDecoder.decode(new byte[]{}, new byte[]{}) + set.size());
                // The head is captured before any removal and passed on as the replacement in
                // every waste report this pass sends.
                LoaderEntry head = set.first();
                ArrayList<LoaderEntry> candidates = new ArrayList<>();
                for (LoaderEntry entry : set) {
                    AdLoader entryLoader = entry.loader;
                    // Loaders that report themselves as non-evictable are kept no matter their age
                    // or show count.
                    if (!entryLoader.isEvictable()) {
                        kept.add(entry);
                        continue;
                    }
                    // Expired evictable entries leave the set right away and are reported as
                    // discarded, without counting against the limit.
                    if (entry.checkExpired()) {
                        boolean remove = set.remove(entry);
                        AdLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                                + entryLoader.getSourceName() + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + entryLoader.getAdId()
                                + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + entryLoader.getEcpm()
                                + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + remove
                                + StringDecoder.decode(new byte[]{},
                                new byte[]{})
                                + Integer.toHexString(entry.hashCode()));
                        onLoaderDiscarded(entryLoader, head.loader);
                    } else if (entryLoader.getShowCount() == 0 && !entryLoader.isDestroyed()) {
                        // Only live, never-shown loaders can be evicted. Shown and destroyed ones
                        // go to kept below.
                        candidates.add(entry);
                    } else {
                        // Shown or destroyed loaders are kept by this pass. Destroyed ones are
                        // left for removeInvalid to purge.
                        kept.add(entry);
                    }
                }
                // Orders the eviction candidates by sort price, highest first. Equal prices put
                // the newer entry first. For example, prices 3.0, 1.0 and 3.0 (created at 10 and
                // 20) order as 3.0@20, 3.0@10, 1.0.
                Collections.sort(candidates, (first, second) -> {
                    long startTime1 = System.currentTimeMillis();
                    double firstPrice = first.loader.getSortPrice();
                    double secondPrice = second.loader.getSortPrice();
                    int result = -1;
                    if (firstPrice > secondPrice) {
                        long endTime1 = System.currentTimeMillis() - startTime1;
                        if (endTime1 > 1708675676678L) {
                            System.out.println(endTime1 + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                        return -1;
                    }
                    if (first.loader.getSortPrice() < second.loader.getSortPrice()) {
                        long endTime1 = System.currentTimeMillis() - startTime1;
                        if (endTime1 > 1708675676678L) {
                            System.out.println(endTime1 + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                        return 1;
                    }
                    if (first.getCreatedTime() <= second.getCreatedTime()) {
                        result = 1;
                    }
                    long endTime1 = System.currentTimeMillis() - startTime1;
                    if (endTime1 > 1708675676678L) {
                        System.out.println(endTime1 + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return result;
                });
                AdLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                        + candidates.size());
                // The limit applies to the candidates alone, not to the whole pool. With a maximum
                // of 3, one non-evictable entry and four candidates, only the lowest-priced
                // candidate is evicted, which leaves 4 entries, still above 3.
                if (candidates.size() > maxSize) {
                    int count = 0;
                    for (LoaderEntry entry : candidates) {
                        if (++count <= maxSize) {
                            kept.add(entry);
                        } else {
                            AdLoader entryLoader = entry.loader;
                            // A surplus loader survives if the reference loader's config or the
                            // loader's own parent config still reports it as in use.
                            boolean usedByReference = reference.getConfig() != null && reference.getConfig().isInUse(entryLoader);
                            boolean usedByParent = entryLoader.getParentConfig() != null && entryLoader.getParentConfig().isInUse(entryLoader);
                            // A positive pending count also protects the loader, so only idle
                            // surplus loaders are removed.
                            if (!usedByReference && !usedByParent && entryLoader.getPendingCount() <= 0) {
                                boolean remove = set.remove(entry);
                                AdLogger.info(StringDecoder.decode(new byte[]{},
                                        new byte[]{}),
                                        StringDecoder.decode(new byte[]{},
                                        new byte[]{}) + entryLoader.getSourceName()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + entryLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + entryLoader.getEcpm() + StringDecoder.decode(new byte[]{},
                                        new byte[]{}) + remove
                                        + StringDecoder.decode(new byte[]{},
                                        new byte[]{})
                                        + Integer.toHexString(entry.hashCode()));
                                onLoaderDiscarded(entryLoader, head.loader);
                            } else {
                                kept.add(entry);
                                AdLogger.info(StringDecoder.decode(new byte[]{},
                                        new byte[]{}),
                                        StringDecoder.decode(new byte[]{},
                                        new byte[]{}) + entryLoader.getSourceName()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + entryLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + entryLoader.getEcpm() + StringDecoder.decode(new byte[]{},
                                        new byte[]{})
                                        + Integer.toHexString(entry.hashCode()));
                            }
                        }
                    }
                } else {
                    // At or under the limit, every candidate survives.
                    kept.addAll(candidates);
                }
                // The set is rewritten from kept only when the counts differ. An empty kept list
                // never clears the pool.
                if (kept.size() > 0 && kept.size() != set.size()) {
                    set.clear();
                    set.addAll(kept);
                }
                // In debug builds every remaining entry is logged with its age in whole seconds,
                // computed against SystemClock.elapsedRealtime, along with its sort price.
                if (DebugFlags.isDebug()) {
                    for (LoaderEntry entry : set) {
                        AdLoader entryLoader = entry.loader;
                        AdLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                new StringBuilder()
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .append(entryLoader.getSourceName())
                                .append(StringDecoder.decode(new byte[]{},
                                new byte[]{})).append(entryLoader.getAdId())
                                .append(StringDecoder.decode(new byte[]{},
                                new byte[]{}))
                                .append(Integer.toHexString(entry.hashCode()))
                                .append(StringDecoder.decode(new byte[]{},
                                new byte[]{})).append(entryLoader.getShowCount() == 0)
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .append((SystemClock.elapsedRealtime() - entry.getCreatedTime()) / 1000L)
                                .append(StringDecoder.decode(new byte[]{},
                                new byte[]{})).append(entryLoader.getSortPrice())
                                .toString());
                    }
                }
            }
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1708675676678L) {
                System.out.println(endTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708675676678L) {
            System.out.println(endTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Type 1 selects video or full-screen loaders. Any other value selects loaders that are
     * neither.
     */
    private boolean matchesType(AdLoader loader, int type) {
        long startTime = System.currentTimeMillis();
        boolean result = false;
        if (type == 1) {
            if (loader.isVideoAd() || loader.isFullScreenAd()) {
                result = true;
            }
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1708675676677L) {
                System.out.println(endTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        if (!loader.isVideoAd() && !loader.isFullScreenAd()) {
            result = true;
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708675676677L) {
            System.out.println(endTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Answers whether the pool under key can currently serve a loader, after purging stale
     * entries. A null key, an unknown key or an empty pool gives false.
     */
    public boolean hasAvailable(String key, String sourceName, String sourceGroup, boolean includeUnused) {
        long startTime = System.currentTimeMillis();
        if (key == null) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1708675676677L) {
                System.out.println(endTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (entriesByKey.containsKey(key)) {
            ConcurrentSkipListSet<LoaderEntry> set = entriesByKey.get(key);
            if (set != null && !set.isEmpty()) {
                removeInvalid(set);
            }
            if (set != null && !set.isEmpty()) {
                // When the key has the decoded prefix and SdkConfig requires a source match for
                // sourceName, only loaders whose source name equals sourceName or whose source
                // group equals sourceGroup count. Empty names and groups never match.
                if (key.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        && SdkConfig.getInstance().isSourceMatchRequired(sourceName)) {
                    for (LoaderEntry entry : set) {
                        AdLoader loader = entry.loader;
                        // By operator precedence, an entry is skipped either when it is excluded
                        // as unused (includeUnused false and isUnused true) or when neither its
                        // name nor its group matches.
                        if (!includeUnused && isUnused(loader) || !(!TextUtils.isEmpty(loader.getSourceName())
                                && loader.getSourceName().equals(sourceName)
                                || !TextUtils.isEmpty(loader.getSourceGroup()) && loader.getSourceGroup().equals(sourceGroup))) {
                            continue;
                        }
                        long endTime = System.currentTimeMillis() - startTime;
                        if (endTime > 1708675676677L) {
                            System.out.println(endTime + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                        return true;
                    }
                } else {
                    // Outside source matching, any remaining entry is enough once unused loaders
                    // are allowed.
                    if (includeUnused) {
                        long endTime = System.currentTimeMillis() - startTime;
                        if (endTime > 1708675676677L) {
                            System.out.println(endTime + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                        return true;
                    }
                    // Without includeUnused, only a loader with a positive show count counts here.
                    // Unlike the branch above, an unshown reusable loader is not accepted.
                    for (LoaderEntry entry : set) {
                        if (entry.loader.getShowCount() > 0) {
                            long endTime = System.currentTimeMillis() - startTime;
                            if (endTime > 1708675676677L) {
                                System.out.println(endTime + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                            }
                            return true;
                        }
                    }
                }
            }
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708675676677L) {
            System.out.println(endTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Empties the pool under key in place. A null key is ignored.
     */
    public void clearPool(String key) {
        long startTime = System.currentTimeMillis();
        if (key == null) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1708675676678L) {
                System.out.println(endTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLogger.debug(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{})
                + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (entriesByKey.containsKey(key)) {
            ConcurrentSkipListSet<LoaderEntry> set = entriesByKey.get(key);
            if (set != null) {
                // The set is cleared rather than removed, so the key stays in the map with an
                // empty pool, and containsKey stays true for later calls.
                set.clear();
                if (DebugFlags.isDebug()) {
                    AdLogger.debug(logTag,
                            StringDecoder.decode(new byte[]{},
                            new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + set.toString());
                }
            }
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708675676678L) {
            System.out.println(endTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Finds a live loader in the pool whose request id equals requestId and whose kind matches
     * type. The key must be non-null, because ConcurrentHashMap.containsKey rejects a null key.
     */
    public AdLoader findByRequestId(String key, String requestId, int type) {
        long startTime = System.currentTimeMillis();
        if (requestId == null) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1708675676676L) {
                System.out.println(endTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        if (!entriesByKey.containsKey(key)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1708675676676L) {
                System.out.println(endTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        ConcurrentSkipListSet<LoaderEntry> set = entriesByKey.get(key);
        if (set == null) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1708675676676L) {
                System.out.println(endTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // The first match in set order wins. Expired entries are skipped here but not removed.
        for (LoaderEntry entry : set) {
            if (!entry.checkExpired()) {
                AdLoader loader = entry.loader;
                if (loader != null && !loader.isDestroyed() && requestId.equals(loader.getRequestId())
                        && matchesType(loader, type)) {
                    long endTime = System.currentTimeMillis() - startTime;
                    if (endTime > 1708675676677L) {
                        System.out.println(endTime + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return loader;
                }
            }
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708675676677L) {
            System.out.println(endTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Builds a text listing of the pool: a decoded header, then the key and the ad id of each
     * entry in set order. An unknown key yields just the header. reportRemoval attaches this text
     * to its statistics.
     */
    public String describePool(String key) {
        long startTime = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ConcurrentSkipListSet<LoaderEntry> set = entriesByKey.get(key);
        if (set != null) {
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(key);
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (LoaderEntry entry : set) {
                builder.append(entry.loader.getAdId());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        String result = builder.toString();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708675676678L) {
            System.out.println(endTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Counts the usable entries in the pool after purging stale ones. A null or unknown key gives
     * 0.
     */
    public int countAvailable(String key, boolean includeUnused) {
        long startTime = System.currentTimeMillis();
        if (key == null) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1708675676677L) {
                System.out.println(endTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        if (entriesByKey.containsKey(key)) {
            ConcurrentSkipListSet<LoaderEntry> set = entriesByKey.get(key);
            if (set != null && !set.isEmpty()) {
                removeInvalid(set);
            }
            List<LoaderEntry> list = new ArrayList<>();
            if (set != null) {
                for (LoaderEntry entry : set) {
                    AdLoader loader = entry.loader;
                    if (loader != null) {
                        // With includeUnused every non-null loader counts. Otherwise unused
                        // loaders are left out, so for two entries where one is unshown and not
                        // reusable, the result is 1.
                        if (includeUnused) {
                            list.add(entry);
                            continue;
                        }
                        if (isUnused(loader)) {
                            continue;
                        }
                        list.add(entry);
                    }
                }
            }
            int size = list.size();
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1708675676678L) {
                System.out.println(endTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return size;
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708675676678L) {
            System.out.println(endTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Inserts a loader into the pool under key, creating the pool on first use. Null loaders,
     * loaders that did not load successfully and destroyed loaders are rejected with at most a
     * debug log.
     */
    public void addLoader(String key, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (loader == null) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1708675676678L) {
                System.out.println(endTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Only successfully loaded loaders get in, so pools never hold failed loads.
        boolean loadSucceeded = loader.isLoadSucceeded();
        String empty = "";
        if (!loadSucceeded) {
            if (DebugFlags.isDebug()) {
                AdLogger.debug(logTag,
                        new StringBuilder()
                        .append(StringDecoder.decode(new byte[]{},
                        new byte[]{})).append(key)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(loader.getAdId())
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(loader.getConfig() != null ? loader.getConfig().getCacheName() : empty)
                        .append(StringDecoder.decode(new byte[]{},
                        new byte[]{})).toString());
            }
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1708675676678L) {
                System.out.println(endTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (loader.isDestroyed()) {
            if (DebugFlags.isDebug()) {
                AdLogger.debug(logTag,
                        new StringBuilder()
                        .append(StringDecoder.decode(new byte[]{},
                        new byte[]{})).append(key)
                        .append(StringDecoder.decode(new byte[]{},
                        new byte[]{})).append(loader.getAdId())
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(loader.getConfig() != null ? loader.getConfig().getCacheName() : empty)
                        .append(StringDecoder.decode(new byte[]{},
                        new byte[]{})).toString());
            }
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1708675676678L) {
                System.out.println(endTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The config decides the marking and whether trimming runs. Shared or preload caches are
        // marked shared and trimmed. Bidding caches and backup caches are marked and never trimmed
        // here. Every other case, including a null config, is trimmed.
        LoaderConfig config = loader.getConfig();
        int needsTrim;
        if (config != null) {
            if (!config.isSharedCache() && !config.isPreloadCache()) {
                if (config.isBiddingCache()) {
                    loader.markBidding();
                    needsTrim = 0;
                } else if (!config.isBackupCache()) {
                    needsTrim = 1;
                } else {
                    loader.markBackup();
                    needsTrim = 0;
                }
            } else {
                loader.markShared();
                needsTrim = 1;
            }
        } else {
            needsTrim = 1;
        }
        // The pool stores the toCacheLoader form, while the trim reference and the sort-index
        // choice below still use the original loader and its config.
        AdLoader cacheLoader = loader.toCacheLoader();
        ConcurrentSkipListSet<LoaderEntry> set;
        // A null mapped value leads to a fresh set, which the put below then installs under the
        // key.
        if (entriesByKey.containsKey(key)) {
            set = entriesByKey.get(key);
            if (set == null) {
                set = new ConcurrentSkipListSet<>();
            }
        } else {
            set = new ConcurrentSkipListSet<>();
            entriesByKey.put(key, set);
        }
        // Each insert wraps the loader in a new entry stamped with the current time, and that time
        // is what later expiry and the creation-time tie-breaks use.
        set.add(LoaderEntry.createNow(cacheLoader));
        if (DebugFlags.isDebug()) {
            AdLogger.debug(logTag,
                    new StringBuilder()
                    .append(StringDecoder.decode(new byte[]{},
                    new byte[]{})).append(key)
                    .append(StringDecoder.decode(new byte[]{},
                    new byte[]{})).append(cacheLoader.getAdId())
                    .append(StringDecoder.decode(new byte[]{},
                    new byte[]{})).append(cacheLoader.getEcpm())
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(cacheLoader.getConfig() != null ? cacheLoader.getConfig().getCacheName() : empty)
                    .append(StringDecoder.decode(new byte[]{},
                    new byte[]{})).toString());
        }
        if (needsTrim != 0) {
            trimCache(set, loader);
        }
        // Indexes start at 1 only when the config asks for index sorting and the loader has a
        // parent loader; otherwise they start at 0. They are reassigned over the whole pool after
        // every insert.
        assignSortIndexes(set, config != null && config.isSortByIndex() && loader.getParentLoader() != null ? 1 : 0);
        // The put comes after trimming so the key maps to the set that was just filled, including
        // one created in the null branch above.
        entriesByKey.put(key, set);
        if (DebugFlags.isDebug()) {
            AdLogger.debug(logTag,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + set.toString());
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708675676678L) {
            System.out.println(endTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the live pool under key, optionally purging stale entries first. A null or unknown
     * key gives null.
     */
    public Set<LoaderEntry> getEntries(String key, boolean cleanUp) {
        long startTime = System.currentTimeMillis();
        if (key == null) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1708675676678L) {
                System.out.println(endTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        if (!entriesByKey.containsKey(key)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1708675676678L) {
                System.out.println(endTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        ConcurrentSkipListSet<LoaderEntry> set = entriesByKey.get(key);
        if (cleanUp && set != null && set.size() > 0) {
            removeInvalid(set);
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708675676678L) {
            System.out.println(endTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The returned set is the stored pool itself, not a copy, so changes the caller makes to
        // it change the cache.
        return set;
    }

    /**
     * Purges expired entries and destroyed loaders from the pool, reporting each removal. Entries
     * that are neither stay.
     */
    public void removeInvalid(ConcurrentSkipListSet<LoaderEntry> set) {
        long startTime = System.currentTimeMillis();
        if (set == null) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1708675676676L) {
                System.out.println(endTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        boolean removed = false;
        int adType = -1;
        // ConcurrentSkipListSet iterators are weakly consistent, so removing entries during this
        // loop is allowed and throws no ConcurrentModificationException.
        for (LoaderEntry entry : set) {
            AdLoader loader = entry.loader;
            // adType is overwritten for every entry, so onPoolEmptied receives the type of the
            // last entry visited.
            adType = loader.getAdType();
            if (entry.checkExpired()) {
                reportRemoval(loader, 1);
                LoaderEntry best = findBestInRelatedPools(entry);
                boolean remove = set.remove(entry);
                AdLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}) + loader.getSourceName()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + loader.getEcpm()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + remove);
                AdLoader replacement = best != null ? best.loader : null;
                onLoaderDiscarded(entry.loader, replacement);
            } else {
                // Live loaders are skipped. Destroyed ones are reported with reason 2 and dropped
                // without a waste report.
                if (!loader.isDestroyed()) {
                    continue;
                }
                reportRemoval(loader, 2);
                set.remove(entry);
            }
            removed = true;
        }
        // The hook fires only when this call emptied the pool, not when the pool was already
        // empty.
        if (removed && set.size() == 0) {
            onPoolEmptied(adType);
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708675676676L) {
            System.out.println(endTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the map's live values view. Pools added or changed later show through it.
     */
    public Collection<? extends SortedSet<LoaderEntry>> getAllPools() {
        long startTime = System.currentTimeMillis();
        Collection<ConcurrentSkipListSet<LoaderEntry>> collection = entriesByKey.values();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708675676678L) {
            System.out.println(endTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return collection;
    }

    /**
     * Reads the usage-check switch from SdkConfig on every call. The switch decides both whether
     * unused loaders are filtered and whether waste reports are sent.
     */
    public boolean isUsageCheckEnabled() {
        long startTime = System.currentTimeMillis();
        boolean enabled = SdkConfig.getInstance().isUsageCheckEnabled();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708675676677L) {
            System.out.println(endTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    /**
     * Same check as hasAvailable with no source name or group, so the source-match branch can
     * accept only loaders that actually have a source name or group.
     */
    public boolean hasAnyAvailable(String key, boolean includeUnused) {
        long startTime = System.currentTimeMillis();
        boolean result = hasAvailable(key, null, null, includeUnused);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708675676677L) {
            System.out.println(endTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Lists every pool whose key starts with the decoded prefix it tests, each followed by a blank
     * line.
     */
    public String dumpPrefixedPools() {
        long startTime = System.currentTimeMillis();
        StringBuffer buffer = new StringBuffer(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        for (String key : entriesByKey.keySet()) {
            if (key.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                ConcurrentSkipListSet<LoaderEntry> set = entriesByKey.get(key);
                if (set != null) {
                    buffer.append(key);
                    buffer.append(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    buffer.append(set.toString());
                    buffer.append("\n");
                    buffer.append("\n");
                }
            }
        }
        String result = buffer.toString();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708675676678L) {
            System.out.println(endTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Unused loaders count as available exactly when usage checking is switched off.
     */
    public boolean isAvailable(String key) {
        long startTime = System.currentTimeMillis();
        boolean result = hasAvailable(key, null, null, !isUsageCheckEnabled());
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708675676677L) {
            System.out.println(endTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Removes the entry holding loader from the pool under key. A null key or an unknown key does
     * nothing.
     */
    public void removeLoader(String key, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdLogger.debug(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
        if (key == null) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1708675676677L) {
                System.out.println(endTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (entriesByKey.containsKey(key)) {
            ConcurrentSkipListSet<LoaderEntry> set = entriesByKey.get(key);
            if (DebugFlags.isDebug()) {
                AdLogger.debug(logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + key
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + set.toString());
            }
            if (!set.isEmpty()) {
                // A fresh wrapper is built for the lookup, so this remove succeeds only when the
                // set's comparison treats it as equal to the stored entry.
                LoaderEntry entry = LoaderEntry.createNow(loader);
                boolean remove = set.remove(entry);
                AdLogger.debug(logTag,
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}) + remove);
                if (remove) {
                    AdLogger.debug(logTag,
                            new StringBuilder()
                            .append(StringDecoder.decode(new byte[]{},
                            new byte[]{})).append(key)
                            .append(StringDecoder.decode(new byte[]{},
                            new byte[]{})).append(loader.getAdId())
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .append(loader.getConfig() == null ? "" : loader.getConfig().getCacheName())
                            .append(StringDecoder.decode(new byte[]{},
                            new byte[]{})).toString());
                    if (DebugFlags.isDebug()) {
                        AdLogger.debug(logTag,
                                StringDecoder.decode(new byte[]{},
                                new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + set.toString());
                    }
                } else {
                    // If no equal entry was found, the pool is rescanned by loader identity and
                    // replaced with a rebuilt set.
                    removeMatchingLoader(key, set, entry);
                    if (DebugFlags.isDebug()) {
                        AdLogger.debug(logTag,
                                StringDecoder.decode(new byte[]{},
                                new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + entriesByKey.get(key).toString());
                    }
                }
            }
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708675676677L) {
            System.out.println(endTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Picks a loader for the query and returns it while leaving its entry in the pool. Query
     * fields map as: ad unit id to the key, auto-play false to peek (no markUsed), description and
     * title to source name and group, loader to the caller's current loader, muted to
     * blocked-filtering, preload to unused-inclusion. The key must be non-null for containsKey.
     */
    public AdLoader take(AdConfig query) {
        long startTime = System.currentTimeMillis();
        String key = query.getAdUnitId();
        boolean peek = !query.getAutoPlay();
        String sourceName = query.getDescription();
        String sourceGroup = query.getTitle();
        AdLoader currentLoader = query.getLoader();
        boolean filterBlocked = query.getMuted();
        boolean includeUnused = query.getPreload();
        if (!this.entriesByKey.containsKey(key)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1708675676677L) {
                System.out.println(endTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        ConcurrentSkipListSet<LoaderEntry> set = this.entriesByKey.get(key);
        // Stale entries are purged first. If that empties the pool, null is returned without
        // scanning.
        if (set != null && !set.isEmpty()) {
            removeInvalid(set);
            if (set.isEmpty()) {
                long endTime = System.currentTimeMillis() - startTime;
                if (endTime > 1708675676677L) {
                    System.out.println(endTime
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            // Source matching applies only to keys with the decoded prefix, and only when
            // SdkConfig requires it for this source name.
            boolean matchSource = key.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    && SdkConfig.getInstance().isSourceMatchRequired(sourceName);
            Iterator<LoaderEntry> iterator = set.iterator();
            int adType = -1;
            boolean removed = false;
            boolean currentBlocked = false;
            while (iterator.hasNext()) {
                LoaderEntry entry = iterator.next();
                AdLoader loader = entry.loader;
                // adType tracks the last entry visited and is passed to onPoolEmptied if the scan
                // empties the pool.
                adType = loader.getAdType();
                // Entries that fail the source match are passed over and left in the pool
                // untouched.
                if (!matchSource || (!TextUtils.isEmpty(loader.getSourceName()) && loader.getSourceName().equals(sourceName)
                        || !TextUtils.isEmpty(loader.getSourceGroup()) && loader.getSourceGroup().equals(sourceGroup))) {
                    // An entry can expire between removeInvalid and this check, so expiry is
                    // tested again here.
                    boolean expired = entry.checkExpired();
                    String configName = "";
                    if (expired) {
                        if (DebugFlags.isDebug()) {
                            if (peek) {
                                String tag = this.logTag;
                                StringBuilder builder = new StringBuilder()
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(key)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .append(loader.getAdId())
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                                if (loader.getConfig() != null) {
                                    configName = loader.getConfig().getCacheName();
                                }
                                AdLogger.debug(tag,
                                        builder.append(configName)
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{})).toString());
                            } else {
                                String tag = this.logTag;
                                StringBuilder builder = new StringBuilder()
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(key)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .append(loader.getAdId())
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                                if (loader.getConfig() != null) {
                                    configName = loader.getConfig().getCacheName();
                                }
                                AdLogger.debug(tag,
                                        builder.append(configName)
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{})).toString());
                            }
                        }
                        // An expired entry found during the scan is reported with reason 1,
                        // removed through the iterator and reported as discarded with no
                        // replacement.
                        reportRemoval(loader, 1);
                        iterator.remove();
                        onLoaderDiscarded(loader, null);
                    } else {
                        if (!loader.isDestroyed()) {
                            AdLogger.debug(this.logTag,
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName
                                    + StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + sourceGroup);
                            // Unused loaders are passed over but not removed, so later queries
                            // that accept unused loaders can still get them.
                            if (!includeUnused && isUsageCheckEnabled() && isUnused(loader)) {
                                String tag = this.logTag;
                                StringBuilder builder = new StringBuilder()
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(key)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .append(loader.getAdId())
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{}))
                                        .append(loader.getEcpm())
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                                if (loader.getConfig() != null) {
                                    configName = loader.getConfig().getCacheName();
                                }
                                AdLogger.debug(tag,
                                        builder.append(configName)
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{})).toString());
                                continue;
                            }
                            // pickPreferred may swap in another entry with the same eCPM that
                            // better matches the requested source. Otherwise this entry's own
                            // loader is used.
                            AdLoader chosen = pickPreferred(query, entry, set).loader;
                            // A blocked choice can only be this entry's own loader, since
                            // pickPreferred already dropped other blocked candidates. The scan
                            // moves on to the next entry.
                            if (filterBlocked && LoaderFilter.isBlocked(chosen)) {
                                AdLogger.info(this.logTag,
                                        StringDecoder.decode(new byte[]{},
                                        new byte[]{}) + key
                                        + StringDecoder.decode(new byte[]{},
                                        new byte[]{}) + chosen.getAdId()
                                        + StringDecoder.decode(new byte[]{},
                                        new byte[]{}) + chosen.getAdType()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + chosen.getRequestId() + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                                // If the blocked loader is the caller's current loader, no skip is
                                // reported yet. The flag defers that until a different loader is
                                // actually chosen.
                                if (currentLoader != null && chosen == currentLoader) {
                                    currentBlocked = true;
                                    continue;
                                }
                                // Any other blocked loader is reported as skipped with code 1.
                                StatReporter.reportSkipped(chosen.getStatistics(), 1);
                                continue;
                            }
                            // The caller's current loader was blocked earlier and something else
                            // is being returned instead, so it is now reported as skipped.
                            if (currentBlocked && chosen != currentLoader) {
                                StatReporter.reportSkipped(currentLoader.getStatistics(), 1);
                            }
                            if (DebugFlags.isDebug()) {
                                if (peek) {
                                    AdLogger.debug(this.logTag,
                                            new StringBuilder()
                                            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(key)
                                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                            .append(chosen.getAdId())
                                            .append(StringDecoder.decode(new byte[]{},
                                            new byte[]{}))
                                            .append(chosen.getConfig() != null ? chosen.getConfig().getCacheName() : configName)
                                            .append(StringDecoder.decode(new byte[]{},
                                            new byte[]{})).toString());
                                } else {
                                    AdLogger.debug(this.logTag,
                                            new StringBuilder()
                                            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(key)
                                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                            .append(chosen.getAdId())
                                            .append(StringDecoder.decode(new byte[]{},
                                            new byte[]{}))
                                            .append(chosen.getConfig() != null ? chosen.getConfig().getCacheName() : configName)
                                            .append(StringDecoder.decode(new byte[]{},
                                            new byte[]{})).toString());
                                }
                            }
                            if (DebugFlags.isDebug()) {
                                AdLogger.debug(this.logTag,
                                        StringDecoder.decode(new byte[]{},
                                        new byte[]{}) + key
                                        + StringDecoder.decode(new byte[]{},
                                        new byte[]{}) + set.toString());
                            }
                            // Only a non-peek take marks the loader as used, which affects its
                            // show count and whether it still counts as unused.
                            if (!peek) {
                                chosen.markUsed();
                            }
                            // The bid price in the statistics is reset to -1.0 on every return,
                            // peek or not.
                            chosen.getStatistics().setBidPrice(-1.0);
                            long endTime = System.currentTimeMillis() - startTime;
                            if (endTime > 1708675676677L) {
                                System.out.println(endTime + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                            }
                            // The entry is not removed from the pool. Trimming, expiry or
                            // removeLoader decide when it leaves.
                            return chosen;
                        }
                        if (DebugFlags.isDebug()) {
                            if (peek) {
                                String tag = this.logTag;
                                StringBuilder builder = new StringBuilder()
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(key)
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{})).append(loader.getAdId())
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                                if (loader.getConfig() != null) {
                                    configName = loader.getConfig().getCacheName();
                                }
                                AdLogger.debug(tag,
                                        builder.append(configName)
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{})).toString());
                            } else {
                                String tag = this.logTag;
                                StringBuilder builder = new StringBuilder()
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(key)
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{})).append(loader.getAdId())
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                                if (loader.getConfig() != null) {
                                    configName = loader.getConfig().getCacheName();
                                }
                                AdLogger.debug(tag,
                                        builder.append(configName)
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{})).toString());
                            }
                        }
                        // A destroyed loader is reported with reason 2 and removed from the pool.
                        reportRemoval(loader, 2);
                        iterator.remove();
                    }
                    // Reached only by the expired and destroyed paths, because the live paths
                    // either return or continue.
                    removed = true;
                }
            }
            // If nothing was returned and the scan emptied the pool, the hook runs and the method
            // returns null.
            if (removed && set.size() == 0) {
                onPoolEmptied(adType);
            }
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708675676677L) {
            System.out.println(endTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Source-aware availability. Unused loaders count only when usage checking is off.
     */
    public boolean isAvailableForSource(String key, String sourceName, String sourceGroup) {
        long startTime = System.currentTimeMillis();
        boolean result = hasAvailable(key, sourceName, sourceGroup, !isUsageCheckEnabled());
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708675676677L) {
            System.out.println(endTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Merges without an exclusion set, so destroyed entries in set are moved along with the rest.
     */
    public void merge(String key, Set<LoaderEntry> set) {
        long startTime = System.currentTimeMillis();
        mergeExcluding(key, set, null);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708675676678L) {
            System.out.println(endTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Lists every pool whose key does not start with the decoded prefix it tests, each followed by
     * a blank line.
     */
    public String dumpOtherPools() {
        long startTime = System.currentTimeMillis();
        StringBuffer buffer = new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String key : entriesByKey.keySet()) {
            if (key.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                continue;
            }
            ConcurrentSkipListSet<LoaderEntry> set = entriesByKey.get(key);
            if (set != null) {
                buffer.append(key);
                buffer.append(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                buffer.append(set.toString());
                buffer.append("\n");
                buffer.append("\n");
            }
        }
        String result = buffer.toString();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708675676678L) {
            System.out.println(endTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Does nothing here. removeInvalid and take call it when they empty a pool, and since it is
     * public and non-final, subclasses may override it.
     */
    public void onPoolEmptied(int adType) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708675676678L) {
            System.out.println(endTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the live pool without purging, so expired or destroyed entries may still be in it.
     */
    public Set<LoaderEntry> peekEntries(String key) {
        long startTime = System.currentTimeMillis();
        Set<LoaderEntry> set = getEntries(key, false);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708675676678L) {
            System.out.println(endTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    /**
     * Moves every entry from set into the pool under key, creating the pool if needed, then trims
     * it and clears set. Entries in set whose loaders are destroyed are first added to excluded,
     * and excluded entries are not moved.
     */
    public void mergeExcluding(String key, Set<LoaderEntry> set, Set<LoaderEntry> excluded) {
        long startTime = System.currentTimeMillis();
        AdLogger.debug(logTag,
                StringDecoder.decode(new byte[]{},
                new byte[]{}) + key + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        if (set != null && !set.isEmpty()) {
            for (LoaderEntry entry : set) {
                // Destroyed entries are collected only when the caller passed an excluded set.
                // That set is changed as a side effect and may already hold entries from the
                // caller.
                if (entry != null && entry.loader.isDestroyed() && excluded != null) {
                    excluded.add(entry);
                }
            }
            AdLogger.debug(logTag,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + set.toString());
            // A missing pool is created and stored before entries are added.
            ConcurrentSkipListSet<LoaderEntry> target = entriesByKey.get(key);
            if (target == null) {
                target = new ConcurrentSkipListSet<>();
                entriesByKey.put(key, target);
            }
            // With a non-empty excluded set, each entry is checked against it, and the excluded
            // ones are only warned about. Otherwise everything is added at once.
            if (excluded != null && excluded.size() != 0) {
                for (LoaderEntry entry : set) {
                    if (!excluded.contains(entry)) {
                        target.add(entry);
                        continue;
                    }
                    AdLogger.warn(logTag,
                            StringDecoder.decode(new byte[]{},
                            new byte[]{}) + key + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + entry.loader.getAdId()
                            + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            } else {
                target.addAll(set);
            }
            // The first loader in set's iteration order serves as the trim reference. That element
            // exists because set was checked to be non-empty.
            trimCache(target, set.iterator().next().loader);
            AdLogger.debug(logTag,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + target.toString());
            // set is cleared even for excluded entries, so the caller's set ends up empty and must
            // be mutable.
            set.clear();
            AdLogger.debug(logTag,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + set.toString());
        } else {
            AdLogger.debug(logTag,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708675676678L) {
            System.out.println(endTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Like take, but collects up to two usable loaders from the head of the pool and then reorders
     * them using pickPreferred. The array always has length 2, with null slots when fewer loaders
     * are found. Unlike take, it applies no unused-loader filter and reports no removal
     * statistics.
     */
    public AdLoader[] takeTwo(AdConfig query) {
        long startTime = System.currentTimeMillis();
        String key = query.getAdUnitId();
        boolean peek = !query.getAutoPlay();
        String sourceName = query.getDescription();
        String sourceGroup = query.getTitle();
        AdLoader currentLoader = query.getLoader();
        boolean filterBlocked = query.getMuted();
        // Unknown keys and pools that end up empty return this array with both slots null.
        AdLoader[] loaders = new AdLoader[2];
        if (!entriesByKey.containsKey(key)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1708675676677L) {
                System.out.println(endTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loaders;
        }
        ConcurrentSkipListSet<LoaderEntry> set = entriesByKey.get(key);
        LoaderEntry lastEntry;
        int found;
        if (set != null && !set.isEmpty()) {
            removeInvalid(set);
            if (set.isEmpty()) {
                long endTime = System.currentTimeMillis() - startTime;
                if (endTime > 1708675676677L) {
                    System.out.println(endTime
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return loaders;
            }
            Iterator<LoaderEntry> iterator = set.iterator();
            AdLogger.debug(this.logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            boolean matchSource = key.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    && SdkConfig.getInstance().isSourceMatchRequired(sourceName);
            int count = 0;
            found = 0;
            lastEntry = null;
            // The scan stops after two accepted loaders or at the end of the set. Removed and
            // blocked entries do not count toward the two.
            while (iterator.hasNext() && count < 2) {
                AdLogger.debug(this.logTag,
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}) + count);
                LoaderEntry entry = iterator.next();
                AdLoader loader = entry.loader;
                if (!matchSource || (!TextUtils.isEmpty(loader.getSourceName()) && loader.getSourceName().equals(sourceName)
                        || !TextUtils.isEmpty(loader.getSourceGroup()) && loader.getSourceGroup().equals(sourceGroup))) {
                    // Expired entries are removed and reported as discarded with no replacement.
                    // No removal statistic is sent on this path.
                    if (entry.checkExpired()) {
                        if (DebugFlags.isDebug()) {
                            if (peek) {
                                AdLogger.debug(this.logTag,
                                        new StringBuilder()
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(key)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .append(loader.getAdId())
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{}))
                                        .append(loader.getConfig() == null ? "" : loader.getConfig().getCacheName())
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{})).toString());
                            } else {
                                AdLogger.debug(this.logTag,
                                        new StringBuilder()
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(key)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .append(loader.getAdId())
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{}))
                                        .append(loader.getConfig() == null ? "" : loader.getConfig().getCacheName())
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{})).toString());
                            }
                        }
                        iterator.remove();
                        onLoaderDiscarded(loader, null);
                    } else if (loader.isDestroyed()) {
                        if (DebugFlags.isDebug()) {
                            if (peek) {
                                AdLogger.debug(this.logTag,
                                        new StringBuilder()
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(key)
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{})).append(loader.getAdId())
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{}))
                                        .append(loader.getConfig() == null ? "" : loader.getConfig().getCacheName())
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{})).toString());
                            } else {
                                AdLogger.debug(this.logTag,
                                        new StringBuilder()
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(key)
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{})).append(loader.getAdId())
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{}))
                                        .append(loader.getConfig() == null ? "" : loader.getConfig().getCacheName())
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{})).toString());
                            }
                        }
                        // Destroyed loaders are removed silently, apart from debug logging.
                        iterator.remove();
                    } else if (filterBlocked && LoaderFilter.isBlocked(loader)) {
                        // Blocked loaders stay in the pool and are not taken. A skip is reported
                        // for every one except the caller's current loader.
                        AdLogger.info(this.logTag,
                                StringDecoder.decode(new byte[]{},
                                new byte[]{}) + key + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + loader.getAdId()
                                + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + loader.getAdType()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getRequestId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (currentLoader != null && loader == currentLoader) {
                            AdLogger.info(StringDecoder.decode(new byte[]{},
                                    new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + loader.getSourceName() + StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + loader.getAdId()
                                    + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        } else {
                            StatReporter.reportSkipped(loader.getStatistics(), 1);
                        }
                    } else {
                        if (DebugFlags.isDebug()) {
                            if (peek) {
                                AdLogger.debug(this.logTag,
                                        new StringBuilder()
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(key)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .append(loader.getAdId())
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{}))
                                        .append(loader.getConfig() == null ? "" : loader.getConfig().getCacheName())
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{})).toString());
                            } else {
                                AdLogger.debug(this.logTag,
                                        new StringBuilder()
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(key)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .append(loader.getAdId())
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{}))
                                        .append(loader.getConfig() == null ? "" : loader.getConfig().getCacheName())
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{})).toString());
                            }
                        }
                        if (DebugFlags.isDebug()) {
                            AdLogger.debug(this.logTag,
                                    StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + key
                                    + StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + set.toString());
                        }
                        // An accepted loader has its bid price reset and fills the next slot.
                        // found keeps the count and lastEntry the entry for the preference check
                        // below.
                        loader.getStatistics().setBidPrice(-1.0);
                        found = count + 1;
                        loaders[count] = loader;
                        count = found;
                        lastEntry = entry;
                    }
                }
            }
        } else {
            found = 0;
            lastEntry = null;
        }
        // With a source or group requested, pickPreferred runs from the last accepted entry. Its
        // same-price alternatives are compared against what was collected.
        if (found > 0 && (!TextUtils.isEmpty(sourceName) || !TextUtils.isEmpty(sourceGroup))) {
            AdLoader preferred = pickPreferred(query, lastEntry, set).loader;
            if (found == 2) {
                AdLoader first = loaders[0];
                AdLoader second = loaders[1];
                // If the preferred loader is neither collected loader, it replaces the second.
                // When the two collected loaders have equal eCPM, it goes first instead. Example:
                // A and B at 5.0 with preferred C gives [C, A], while A at 8.0 and B at 5.0 gives
                // [A, C].
                if (preferred != first && preferred != second) {
                    if (first.getEcpm() == second.getEcpm()) {
                        loaders[0] = preferred;
                        loaders[1] = first;
                    } else {
                        loaders[1] = preferred;
                    }
                } else if (first.getEcpm() == second.getEcpm() && second == preferred) {
                    // Equal eCPM with the second loader preferred: the pair is swapped so the
                    // preferred one comes first.
                    AdLoader swap = loaders[0];
                    loaders[0] = loaders[1];
                    loaders[1] = swap;
                }
            } else {
                // With one loader found, the preferred loader takes the single slot. It may be
                // another same-price entry rather than the one collected.
                loaders[0] = preferred;
            }
        }
        // A non-peek call marks every returned loader as used, including one swapped in by
        // pickPreferred.
        if (!peek) {
            for (int index = 0; index < 2; index++) {
                AdLoader loader = loaders[index];
                if (loader != null) {
                    loader.markUsed();
                }
            }
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708675676677L) {
            System.out.println(endTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    /**
     * A loader counts as unused when it exists, has never been shown and is not reusable. A null
     * loader is never unused.
     */
    public boolean isUnused(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        boolean result = loader != null && loader.getShowCount() == 0 && !loader.isReusable();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708675676677L) {
            System.out.println(endTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Appends a decoded separator and name to the base tag, so each named cache logs under its own
     * tag.
     */
    public AbstractLoaderCache(String name) {
        logTag = logTag
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + name;
    }

    /**
     * Holds one shared instance of each concrete cache. The JVM initialises this class on its
     * first use, so the four instances are created once and thread-safely, and the static
     * accessors above return them.
     */
    public static class Holder {
        private static final AdLoaderCache4 prefixedCache = new AdLoaderCache();
        private static final AdLoaderStore flaggedCache = new AdLoaderManager2();
        private static final AdLoaderManager sharedCache = new AdLoadManager2();
        private static final AdLoaderRegistry namedCache = new AdLoaderRegistry2();

        private Holder() {}

        /**
         * Returns the same AdLoadManager2 instance on every call, typed as AdLoaderManager.
         */
        public static AdLoaderManager getSharedCache() {
            long startTime = System.currentTimeMillis();
            AdLoaderManager cache = sharedCache;
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1708675676676L) {
                System.out.println(endTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cache;
        }

        /**
         * Returns the same AdLoaderCache instance on every call, typed as AdLoaderCache4.
         */
        public static AdLoaderCache4 getPrefixedCache() {
            long startTime = System.currentTimeMillis();
            AdLoaderCache4 cache = prefixedCache;
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1708675676676L) {
                System.out.println(endTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cache;
        }

        /**
         * Returns the same AdLoaderManager2 instance on every call, typed as AdLoaderStore.
         */
        public static AdLoaderStore getFlaggedCache() {
            long startTime = System.currentTimeMillis();
            AdLoaderStore cache = flaggedCache;
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1708675676676L) {
                System.out.println(endTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cache;
        }

        /**
         * Returns the same AdLoaderRegistry2 instance on every call, typed as AdLoaderRegistry.
         */
        public static AdLoaderRegistry getNamedCache() {
            long startTime = System.currentTimeMillis();
            AdLoaderRegistry cache = namedCache;
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1708675676676L) {
                System.out.println(endTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cache;
        }
    }
}
