/*
 * Selects, for each ad position type, one cached ad loader entry from two pools read through
 * AdLoaderCache5, by running every entry through a chain of filters and merging the per-pool picks
 * by eCPM. The constructor builds the filter chain (age, then price threshold, then unused check)
 * and a merged loader over the two pool loaders. loadById and refresh both run that merged load
 * synchronously. loadById does a non-flushing load and posts one result, or null, to the main
 * thread; refresh does a flushing load, where marked entries take precedence and any entry still
 * marked after merging is dropped, and hands the map to the listener.
 */
package unnamed;

import android.os.SystemClock;

import androidx.annotation.WorkerThread;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;

/**
 * Holds the filter chain, the merged loader and the optional listener, all fixed at construction.
 */
public class AdCacheManager {

    /**
     * Tag for this class's own log lines; the filters and pool loaders pass their own tags to
     * LogUtil3.
     */
    private static final String LOG_TAG = StringDecryptor.decode(new byte[]{}, new byte[]{});
    public static final int MILLIS_PER_SECOND = 1000;
    /**
     * Fallback cache time when no request-frequency config exists; ExpiryFilter multiplies it by
     * MILLIS_PER_MINUTE, giving 10 * 60000 = 600000 ms.
     */
    public static final int DEFAULT_EXPIRY_MINUTES = 10;
    public static final int MILLIS_PER_MINUTE = 60 * MILLIS_PER_SECOND;

    /**
     * Head of the chain: one accept call on it runs all three filters.
     */
    private final EntryFilter filter;
    private final CacheLoader loader;
    private final TaskMapCallback listener;

    /**
     * The chain is built from the inside out. ExpiryFilter has no successor, so its check runs
     * first, PriceThresholdFilter's second and ValidityFilter's last, and each later check runs
     * only if the earlier ones passed. The backup pool loader is listed before the policy pool
     * loader, and that order decides which entry is kept on an equal-eCPM tie under flush.
     * listener may be null.
     */
    public AdCacheManager(final TaskMapCallback listener) {
        this.listener = listener;
        final EntryFilter expiryFilter = new ExpiryFilter(null);
        final EntryFilter priceFilter = new PriceThresholdFilter(expiryFilter);
        this.filter = new ValidityFilter(priceFilter);
        this.loader = new MergedCacheLoader(new BackupPoolCacheLoader()
                , new PoolCacheLoader());
    }

    /**
     * Logs the map through logEntries and times the call; MergedCacheLoader.load calls it after
     * each merge, so the logged map is the final result.
     */
    public static void logCacheMap(final HashMap<Integer, LoaderEntry> cacheMap) {
        final long f64 = System.currentTimeMillis();
        logEntries(cacheMap);
        // Elapsed wall-clock milliseconds, printed to standard output only above a fixed
        // threshold; most methods below repeat this pattern.
        final long j64 = System.currentTimeMillis() - f64;
        if (j64 > 1708675676302L) {
            System.out.println(j64 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes one debug line per entry with a non-null loader, or a single line when the map is
     * empty. Iteration follows HashMap order, so lines are not sorted by position type.
     */
    private static void logEntries(final HashMap<Integer, LoaderEntry> cacheMap) {
        final long f64 = System.currentTimeMillis();
        if (cacheMap.size() > 0) {
            for (Integer key : cacheMap.keySet()) {
                LoaderEntry entry = cacheMap.get(key);
                AdLoader loader = entry != null ? entry.loader : null;
                if (null != loader) {
                    // Label chosen by precedence: isPrimaryType is checked before isSecondaryType,
                    // and a third label covers neither.
                    final String typeName = loader.isPrimaryType() ? StringDecryptor.decode(new byte[]{}, new byte[]{}) : loader.isSecondaryType() ? StringDecryptor.decode(new byte[]{}, new byte[]{}) : StringDecryptor.decode(new byte[]{}, new byte[]{});
                    final String line = StringDecryptor.decode(new byte[]{}, new byte[]{}) + typeName +
                            StringDecryptor.decode(new byte[]{}, new byte[]{}) + key +
                            StringDecryptor.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() +
                            StringDecryptor.decode(new byte[]{}, new byte[]{}) + loader.getSource() +
                            StringDecryptor.decode(new byte[]{}, new byte[]{}) + loader.getEcpm();
                    LogUtil3.debugChunked(LOG_TAG, line);
                }
            }
        } else {
            final String line = StringDecryptor.decode(new byte[]{}, new byte[]{});
            LogUtil3.debugChunked(LOG_TAG, line);
        }
        final long j64 = System.currentTimeMillis() - f64;
        if (j64 > 1708675676302L) {
            System.out.println(j64 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Runs a full non-flushing load of both pools and reads only the entry for id, so marked
     * entries are neither preferred nor removed here. The callback runs once, on the main thread:
     * with null when no entry for that position type passed the filters, otherwise with a
     * RetryPolicy built from the chosen entry. Annotated for worker threads since both pools are
     * walked synchronously.
     */
    @WorkerThread
    public void loadById(final int id, final LoadCallback3 callback) {
        final long f64 = System.currentTimeMillis();
        // The whole map is built even though one key is read, so every entry of both pools still
        // goes through the filters and their logging.
        LoaderEntry entry = loader.load(filter, false).get(id);
        if (null == entry) {
            final String line = StringDecryptor.decode(new byte[]{}, new byte[]{}) +
                    id + StringDecryptor.decode(new byte[]{}, new byte[]{});
            LogUtil3.debugChunked(LOG_TAG, line);
            HandlerUtils.postToMainThread(() -> {
                final long f64_2 = System.currentTimeMillis();
                callback.onResult(null);
                final long j64 = System.currentTimeMillis() - f64_2;
                if (j64 > 1708675676302L) {
                    System.out.println(j64 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            });
        } else {
            HandlerUtils.postToMainThread(() -> {
                final long f64_2 = System.currentTimeMillis();
                // The values are read inside the posted task, so they reflect the entry's state
                // when the main thread runs it, for example a remaining time that has shrunk since
                // the load.
                callback.onResult(new RetryPolicy(entry.loader.getPositionType(), entry.loader.getEcpm(), entry.getRemainingTime()));
                final long j64 = System.currentTimeMillis() - f64_2;
                if (j64 > 1708675676302L) {
                    System.out.println(j64 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        final long j64 = System.currentTimeMillis() - f64;
        if (j64 > 1708675676302L) {
            System.out.println(j64 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Loads with flush set, so within a pool a marked entry can override an earlier pick, and any
     * entry still marked after merging is left out of the result. With no listener, the load still
     * runs and the map is discarded.
     */
    @WorkerThread
    public void refresh() {
        final long f64 = System.currentTimeMillis();
        // 加载并刷新
        HashMap<Integer, LoaderEntry> cacheMap = loader.load(filter, true);
        if (null != listener) {
            // Guards against a CacheLoader returning null, so the listener always gets a map,
            // possibly empty; MergedCacheLoader itself always returns a new map.
            cacheMap = (null != cacheMap ? cacheMap : new HashMap<>());
            listener.onComplete(cacheMap);
        }
        final long j64 = System.currentTimeMillis() - f64;
        if (j64 > 1708675676302L) {
            System.out.println(j64 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Maps position type to one chosen entry. In the implementations below, flush lets marked
     * entries take precedence, and in the merged loader it also removes those still marked.
     */
    public static interface CacheLoader {
        public HashMap<Integer, LoaderEntry> load(final EntryFilter filter, final boolean flush);
    }

    /**
     * Predicate over cache entries that the CacheFilter subclasses chain through.
     */
    public static interface EntryFilter {
        
        boolean accept(final LoaderEntry entry);
    }

    /**
     * Base for chained filters: each subclass first asks next, where a null next counts as
     * accepted, and applies its own check only if that passed. A rejection further down therefore
     * also skips that filter's logging.
     */
    public abstract static class CacheFilter implements EntryFilter {

        /**
         * Public and non-final, so the successor can be reassigned after construction.
         */
        public EntryFilter next;

        public CacheFilter(final EntryFilter next) {
            this.next = next;
        }

        /**
         * Returns the adReqFreqConfigDto section, or null when loadSourceConfigs returns null; the
         * subclasses treat null as no configuration.
         */
        public AdConfig6.AdReqFreqConfig getConfig() {
            final long f64 = System.currentTimeMillis();
            AdConfig6.AdReqFreqConfig config = AdPositionCache.loadSourceConfigs() != null ? AdPositionCache.loadSourceConfigs().adReqFreqConfigDto : null;
            final long j64 = System.currentTimeMillis() - f64;
            if (j64 > 1708675676292L) {
                System.out.println(j64 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return config;
        }

    }

    /**
     * Innermost filter in the chain. An entry passes only if checkExpired reports false and its
     * age since creation is at least the configured cache time, so younger entries are rejected.
     */
    public static final class ExpiryFilter extends CacheFilter {

        public ExpiryFilter(final EntryFilter next) {
            super(next);
        }

        @Override
        public boolean accept(final LoaderEntry entry) {
            final long f64 = System.currentTimeMillis();
            boolean accepted = next == null || next.accept(entry);
            if (accepted) {
                // 默认缓存是10分钟
                long defaultExpiry = this.getConfig() != null ? this.getConfig().highPriceCacheTime : DEFAULT_EXPIRY_MINUTES;

                // Age is measured on the elapsedRealtime clock, so getCreatedTime has to come from
                // that same clock. The minute count is highPriceCacheTime when config exists, else
                // 10.
                long cacheTime = entry.getCreatedTime();
                long latency = SystemClock.elapsedRealtime() - cacheTime;
                int id = entry.loader.getPositionType();
                String source = entry.loader.getSourceName();

                // An entry that reports itself expired is rejected regardless of its age.
                if (entry.checkExpired()) {
                    accepted = false;
                    final String line = StringDecryptor.decode(new byte[]{}, new byte[]{}) +
                            id +
                            StringDecryptor.decode(new byte[]{}, new byte[]{}) +
                            source +
                            StringDecryptor.decode(new byte[]{}, new byte[]{}) +
                            latency / MILLIS_PER_SECOND +
                            StringDecryptor.decode(new byte[]{}, new byte[]{});
                    LogUtil3.debugChunked(StringDecryptor.decode(new byte[]{}, new byte[]{}), line);
                } else {
                    // Worked case: a cache time of 10 gives a limit of 600000 ms. An entry created
                    // 700000 ms ago passes, and one created 300000 ms ago is rejected. The
                    // comparison is inclusive, so an age of exactly 600000 ms passes.
                    final boolean expired = (latency >= defaultExpiry * MILLIS_PER_MINUTE);
                    accepted = expired;
                    final String line = StringDecryptor.decode(new byte[]{}, new byte[]{}) +
                            id +
                            StringDecryptor.decode(new byte[]{}, new byte[]{}) +
                            source +
                            StringDecryptor.decode(new byte[]{}, new byte[]{}) +
                            latency / MILLIS_PER_SECOND +
                            StringDecryptor.decode(new byte[]{}, new byte[]{}) +
                            defaultExpiry +
                            StringDecryptor.decode(new byte[]{}, new byte[]{}) +
                            (accepted ? StringDecryptor.decode(new byte[]{}, new byte[]{}) : StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    LogUtil3.debugChunked(StringDecryptor.decode(new byte[]{}, new byte[]{}), line);
                }
            }
            final long j64 = System.currentTimeMillis() - f64;
            if (j64 > 1708675676295L) {
                System.out.println(j64 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return accepted;
        }

    }

    /**
     * Price check, reached only by entries the age check passed.
     */
    public static final class PriceThresholdFilter extends CacheFilter {

        public PriceThresholdFilter(final EntryFilter next) {
            super(next);
        }

        @Override
        public boolean accept(LoaderEntry entry) {
            final long f64 = System.currentTimeMillis();
            boolean accepted = (null == next) || next.accept(entry);
            if (accepted) {
                AdLoader loader = entry.loader;
                int id = loader.getPositionType();
                double ecpm = loader.getEcpm();
                // A null config or a null list leaves found false, so the entry is rejected. With
                // no configuration at all, nothing gets past this filter.
                List<AdConfig6.EcpmConfig> configList = this.getConfig() != null ? this.getConfig().highPriceUnShowRecycleFields : null;
                // 只有配置了阈值的广告位才能通过, 且价格需不低于阈值
                boolean found = false;
                if (null != configList) {
                    // Only the first config whose positionType matches decides, and later entries
                    // for the same type are ignored. Example: a threshold of 5.0 accepts an eCPM
                    // of 5.0 and rejects 4.9.
                    for (AdConfig6.EcpmConfig config : configList) {
                        if (id == config.positionType) {
                            accepted = (ecpm >= config.ecpm);
                            final String line = StringDecryptor.decode(new byte[]{}, new byte[]{}) +
                                    id +
                                    StringDecryptor.decode(new byte[]{}, new byte[]{}) +
                                    loader.getSource() +
                                    StringDecryptor.decode(new byte[]{}, new byte[]{}) +
                                    ecpm +
                                    StringDecryptor.decode(new byte[]{}, new byte[]{}) +
                                    config.ecpm +
                                    StringDecryptor.decode(new byte[]{}, new byte[]{}) +
                                    (accepted ? StringDecryptor.decode(new byte[]{}, new byte[]{}) : StringDecryptor.decode(new byte[]{}, new byte[]{}));
                            LogUtil3.debugChunked(StringDecryptor.decode(new byte[]{}, new byte[]{}), line);
                            found = true;
                            break;
                        }
                    }
                }
                if (!found) {
                    final String line = StringDecryptor.decode(new byte[]{}, new byte[]{}) +
                            id +
                            StringDecryptor.decode(new byte[]{}, new byte[]{}) +
                            loader.getSource() +
                            StringDecryptor.decode(new byte[]{}, new byte[]{}) +
                            ecpm +
                            StringDecryptor.decode(new byte[]{}, new byte[]{});
                    LogUtil3.debugChunked(StringDecryptor.decode(new byte[]{}, new byte[]{}), line);
                    accepted = false;
                }
            }
            final long j64 = System.currentTimeMillis() - f64;
            if (j64 > 1708675676292L) {
                System.out.println(j64 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return accepted;
        }

    }

    /**
     * Outermost filter: once the other two pass, it rejects entries whose loader reports isUsed,
     * so an entry already used is never selected.
     */
    public static final class ValidityFilter extends CacheFilter {

        public ValidityFilter(final EntryFilter next) {
            super(next);
        }

        @Override
        public boolean accept(LoaderEntry entry) {
            final long f64 = System.currentTimeMillis();
            boolean accepted = (next == null || next.accept(entry));
            if (accepted) {
                accepted = !entry.loader.isUsed();
                final String line = StringDecryptor.decode(new byte[]{}, new byte[]{}) +
                        entry.loader.getPositionType() +
                        StringDecryptor.decode(new byte[]{}, new byte[]{}) +
                        entry.loader.getSource() +
                        StringDecryptor.decode(new byte[]{}, new byte[]{}) +
                        entry.loader.isUsed() +
                        StringDecryptor.decode(new byte[]{}, new byte[]{}) +
                        (accepted ? StringDecryptor.decode(new byte[]{}, new byte[]{}) : StringDecryptor.decode(new byte[]{}, new byte[]{}));
                LogUtil3.debugChunked(StringDecryptor.decode(new byte[]{}, new byte[]{}), line);
            }
            final long j64 = System.currentTimeMillis() - f64;
            if (j64 > 1708675676294L) {
                System.out.println(j64 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return accepted;
        }

    }

    /**
     * Reads every sorted set from AdLoaderCache5.defaultSource() and picks at most one filtered
     * entry per position type. The private constructor leaves construction to AdCacheManager.
     */
    public final static class BackupPoolCacheLoader implements CacheLoader {

        private BackupPoolCacheLoader() {}

        @Override
        public HashMap<Integer, LoaderEntry> load(final EntryFilter filter, final boolean flush) {
            final long f64 = System.currentTimeMillis();
            Collection<? extends SortedSet<LoaderEntry>> cacheMapList = AdLoaderCache5.defaultSource().getAllSets();
            // An empty pool is only logged, and the method still returns an empty map rather than
            // null.
            if (0 == cacheMapList.size()) {
                LogUtil3.debugChunked(StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            HashMap<Integer, LoaderEntry> cacheMap = new HashMap<>();
            // 轮询所有可用的缓存, 每个广告位取第一个通过过滤的缓存
            for (SortedSet<LoaderEntry> entryList : cacheMapList) {
                // Each set is walked in its sort order and contributes only its first accepted
                // entry; both breaks leave the inner loop, so later entries of that set are not
                // filtered. Across sets that share a position type, the first set's pick stays
                // unless, under flush, a later set's pick is marked and overwrites it. Example:
                // set A yields an unmarked entry for type 3 and set B a marked one. Without flush
                // A's entry is kept; with flush B's replaces it.
                for (LoaderEntry entry : entryList) {
                    if (filter.accept(entry)) {
                        AdLoader loader = entry.loader;
                        int id = loader.getPositionType();
                        if (flush && entry.getMarked()) {
                            LogUtil3.debugChunked(StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{}) + loader.getPositionType() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + loader.getSource() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                            cacheMap.put(id, entry);
                            break;
                        }
                        if (null == cacheMap.get(id)) {
                            LogUtil3.debugChunked(StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{}) + loader.getPositionType() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + loader.getSource() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
                            cacheMap.put(id, entry);
                        }
                        break;
                    }
                }
            }
            // 记录缓存
            if (cacheMap.size() > 0) {
                // Logs the final pick per position type, or one line when nothing was selected.
                for (Integer k : cacheMap.keySet()) {
                    LoaderEntry entry = cacheMap.get(k);
                    AdLoader loader = (entry != null ? entry.loader : null);
                    if (null != loader) {
                        LogUtil3.debugChunked(StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{}) + k + StringDecryptor.decode(new byte[]{}, new byte[]{}) + loader.getSource() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
                    }
                }
            } else {
                LogUtil3.debugChunked(StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            final long j64 = System.currentTimeMillis() - f64;
            if (j64 > 1708675676294L) {
                System.out.println(j64 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return cacheMap;
        }

    }
    
    /**
     * Applies the same per-set selection as BackupPoolCacheLoader, over the sets of
     * AdLoaderCache5.defaultPolicy().
     */
    public final static class PoolCacheLoader implements CacheLoader {

        private PoolCacheLoader() {}

        @Override
        public HashMap<Integer, LoaderEntry> load(final EntryFilter filter, final boolean flush) {
            final long f64 = System.currentTimeMillis();
            Collection<? extends SortedSet<LoaderEntry>> cacheMapList = AdLoaderCache5.defaultPolicy().getAllSets();
            if (0 == cacheMapList.size()) {
                LogUtil3.debugChunked(StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            HashMap<Integer, LoaderEntry> cacheMap = new HashMap<>();
            // 轮询所有可用的缓存, 每个广告位取第一个通过过滤的缓存
            for (SortedSet<LoaderEntry> entryList : cacheMapList) {
                for (LoaderEntry entry : entryList) {
                    if (filter.accept(entry)) {
                        AdLoader loader = entry.loader;
                        int id = loader.getPositionType();
                        // As in the backup loader, a marked entry overwrites even a pick from an
                        // earlier set, but only when flush is set.
                        if (flush && entry.getMarked()) {
                            LogUtil3.debugChunked(StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{}) + loader.getPositionType() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + loader.getSource() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                            cacheMap.put(id, entry);
                            break;
                        }
                        if (null == cacheMap.get(id)) {
                            LogUtil3.debugChunked(StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{}) + loader.getPositionType() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + loader.getSource() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
                            cacheMap.put(id, entry);
                        }
                        break;
                    }
                }
            }
            if (cacheMap.size() > 0) {
                for (Integer k : cacheMap.keySet()) {
                    LoaderEntry entry = cacheMap.get(k);
                    AdLoader loader = (entry != null ? entry.loader : null);
                    if (null != loader) {
                        LogUtil3.debugChunked(StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{}) + k + StringDecryptor.decode(new byte[]{}, new byte[]{}) + loader.getSource() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
                    }
                }
            } else {
                LogUtil3.debugChunked(StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            final long j64 = System.currentTimeMillis() - f64;
            if (j64 > 1708675676296L) {
                System.out.println(j64 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return cacheMap;
        }
        
    }

    /**
     * Runs each delegate in list order and folds their maps into one through putBest; on flush it
     * then strips entries that are still marked.
     */
    public static final class MergedCacheLoader implements CacheLoader {

        private final List<CacheLoader> loaders;

        private MergedCacheLoader(final CacheLoader... array) {
            // Arrays.asList gives a fixed-size list backed by the array, so the set of delegates
            // cannot grow after construction.
            this.loaders = Arrays.asList(array);
        }

        /**
         * Keeps the higher eCPM per key, and a lower eCPM never replaces. On equal eCPM with
         * flush, the existing entry stays and is marked if either it or the newcomer is marked, so
         * removeInvalid later drops the key. Without flush, the later creation time wins, and an
         * equal time keeps the existing entry. Example under flush: existing 3.0 with an incoming
         * marked 3.0 marks the existing entry, while an incoming 3.5 simply replaces it.
         */
        private void putBest(final HashMap<Integer, LoaderEntry> cacheMap, final Integer key, final LoaderEntry entry, final boolean flush) {
            final long f64 = System.currentTimeMillis();
            if (!cacheMap.containsKey(key)) {
                cacheMap.put(key, entry);
            } else {
                LoaderEntry cacheEntry = cacheMap.get(key);
                // A null stored entry or loader counts as eCPM 0, so any positive incoming eCPM
                // replaces it.
                double cacheEcpm = (cacheEntry != null && cacheEntry.loader != null) ? cacheEntry.loader.getEcpm() : 0D;
                int compare = Double.compare(entry.loader.getEcpm(), cacheEcpm);
                if (compare > 0) {
                    cacheMap.put(key, entry);
                } else if (compare == 0) {
                    if (flush) {
                        if (cacheEntry.getMarked() || entry.getMarked()) { //回收
                            // Only the kept entry is marked; the incoming one is discarded in this
                            // branch either way.
                            cacheEntry.setMarked(true);
                        }
                    } else if (cacheEntry.getCreatedTime() < entry.getCreatedTime()) {
                        // 价格相同时保留最新的缓存
                        cacheMap.put(key, entry);
                    }
                }
            }
            final long j64 = System.currentTimeMillis() - f64;
            if (j64 > 1708675676293L) {
                System.out.println(j64 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Removes every key whose entry is marked and logs each removal. Keys are collected first
         * and removed in a second pass, because removing from a HashMap while iterating its
         * entrySet would throw ConcurrentModificationException.
         */
        private void removeInvalid(final HashMap<Integer, LoaderEntry> cacheMap) {
            final long f64 = System.currentTimeMillis();
            if (cacheMap != null && cacheMap.size() > 0) {
                List<Integer> waitingRemoveList = new ArrayList<>();
                for (Map.Entry<Integer, LoaderEntry> entry : cacheMap.entrySet()) {
                    int key = entry.getKey();
                    LoaderEntry loaderEntry = entry.getValue();
                    if (loaderEntry.getMarked()) {
                        waitingRemoveList.add(key);
                    }
                }
                if (waitingRemoveList.size() > 0) {
                    for (Integer posType : waitingRemoveList) {
                        LoaderEntry entry = cacheMap.remove(posType);
                        if (null != entry) {
                            int k = posType;
                            AdLoader loader = entry.loader;
                            final String typeName = loader.isPrimaryType() ? StringDecryptor.decode(new byte[]{}, new byte[]{}) : loader.isSecondaryType() ? StringDecryptor.decode(new byte[]{}, new byte[]{}) : StringDecryptor.decode(new byte[]{}, new byte[]{});
                            final String line;
                            line = StringDecryptor.decode(new byte[]{}, new byte[]{}) +
                                    typeName +
                                    StringDecryptor.decode(new byte[]{}, new byte[]{}) +
                                    k +
                                    StringDecryptor.decode(new byte[]{}, new byte[]{}) +
                                    loader.getPositionId() +
                                    StringDecryptor.decode(new byte[]{}, new byte[]{}) +
                                    loader.getSource() +
                                    StringDecryptor.decode(new byte[]{}, new byte[]{}) +
                                    loader.getEcpm() +
                                    StringDecryptor.decode(new byte[]{}, new byte[]{});
                            LogUtil3.debugChunked(StringDecryptor.decode(new byte[]{}, new byte[]{}), line);
                        }
                    }
                }
            }
            final long j64 = System.currentTimeMillis() - f64;
            if (j64 > 1708675676293L) {
                System.out.println(j64 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Merges the delegate results in order, backup pool first, so on a flush tie the backup
         * entry is the one kept and marked. Null delegate maps are skipped. The returned map is
         * always new and non-null, possibly empty, and is logged before returning.
         */
        @Override
        public HashMap<Integer, LoaderEntry> load(final EntryFilter filter, final boolean flush) {
            final long f64 = System.currentTimeMillis();
            HashMap<Integer, LoaderEntry> cacheMap = new HashMap<>();
            HashMap<Integer, LoaderEntry> queryMap;
            for (final CacheLoader loader : loaders) {
                queryMap = loader.load(filter, flush);
                if (null != queryMap) {
                    for (Map.Entry<Integer, LoaderEntry> entry : queryMap.entrySet()) {
                        Integer key = entry.getKey();
                        LoaderEntry value = entry.getValue();
                        putBest(cacheMap, key, value, flush);
                    }
                }
            }
            // Removal runs only after all delegates are merged. A marked entry therefore still
            // blocks lower-eCPM entries from other pools for its key, and that key ends up absent
            // instead of falling back to them.
            if (flush) {
                removeInvalid(cacheMap);
            }
            // Logs the map after any removal, so the log matches what callers receive.
            AdCacheManager.logCacheMap(cacheMap);
            final long j64 = System.currentTimeMillis() - f64;
            if (j64 > 1708675676293L) {
                System.out.println(j64 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return cacheMap;
        }

    }

}
