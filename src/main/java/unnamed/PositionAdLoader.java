/*
 * Preloads ads for high-eCPM ad positions and keeps each position's ad cache topped up. A position
 * config is fetched (from AdPositionCache unless it has expired, otherwise through
 * PositionConfigManager) and flattened into a list of items. AdRequestManager2 then requests ads
 * for each item whose cache in AdLoaderCache5 holds fewer loaders than its minCacheCount.
 * startLoading runs a batch over configItems: every finished request pulls the next item through
 * loadNextOrStop until the list is empty and the running flag is cleared. loadPosition and
 * refreshPosition load a single position. After each result, loadOrSchedule posts a delayed
 * follow-up on the main thread whose delay grows with a per-position attempt counter; listeners
 * receive the price info of each loaded ad.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class PositionAdLoader {
    /**
     * Tag passed to the AdLogger calls in this class; the anonymous callbacks pass their own
     * decoded tags instead.
     */
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Work queue for a batch run. startLoading replaces it with the list from mergeConfigs, and
     * loadNextItem removes items from it as their requests start, so the head (index 0) is always
     * the next item to load.
     */
    private List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> configItems = new ArrayList();
    /**
     * Position-type strings that currently have an ad request in flight. addLoaded puts a position
     * here after prepareAndRequest, and the listener callbacks take it out again. Every read and
     * write goes through lock.
     */
    private final Set<String> loadedPositions = new HashSet();
    /**
     * Attempt counter per position, used by computeDelay to grow the retry delay. It drops back to
     * 0 when a load succeeds or the cache is already full, and finishLoad raises it just before a
     * retry.
     */
    private final Map<String, Integer> positionCounts = new HashMap();
    /**
     * Positions whose delayed finishLoad has been posted but has not yet run. loadOrSchedule and
     * requestAd use it to refuse a second schedule or request for the same position. Each single
     * call on the set is synchronized.
     */
    private final Set<String> pendingPositions = Collections.synchronizedSet(new HashSet());
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Receivers of an AdLoadInfo for every ad that either loadNextItem or loadAd reports as
     * loaded.
     */
    private final List<Callback5<AdLoadInfo>> listeners = new ArrayList();
    /**
     * True while a batch run from startLoading is active. requestAd ignores calls while it is set,
     * and loadBatch, loadNextOrStop or a failed fetch clear it.
     */
    private final AtomicBoolean running = new AtomicBoolean(false);
    /**
     * Time at which the most recent config fetch began. It is passed to every prepareAndRequest
     * call together with lastLoadTime.
     */
    private long lastRequestTime;
    /**
     * Time of the last config fetched from the network, compared with the current time in
     * isConfigExpired. Starting at 0, it makes the first expiry check in the process report
     * expired.
     */
    private long lastCacheTime;
    /**
     * Time at which a config was last resolved, whether fresh from the network, from the unexpired
     * cache, or from the cached fallback after a failed request.
     */
    private long lastLoadTime;

    /**
     * Builds a new list with the success-pool items first and the error-pool items after them. A
     * null or empty pool adds nothing, so the result can be empty but never null. A null bean
     * throws NullPointerException on the first field read.
     */
    private List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> mergeConfigs(HighEcpmPositionConfigBean highEcpmPositionConfigBean) {
        long startTime = System.currentTimeMillis();
        ArrayList arrayList = new ArrayList();
        List<HighEcpmPositionConfigBean.SuccessPositionConfigItem> list = highEcpmPositionConfigBean.poolConfigs;
        if (list != null && !list.isEmpty()) {
            arrayList.addAll(list);
        }
        List<HighEcpmPositionConfigBean.ErrorPositionConfigItem> list2 = highEcpmPositionConfigBean.errorPoolConfigs;
        if (list2 != null && !list2.isEmpty()) {
            arrayList.addAll(list2);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676608L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return arrayList;
    }

    /**
     * Static entry point that forwards to the private mergeConfigs for code outside this class.
     */
    public static List callMergeConfigs(PositionAdLoader loader, HighEcpmPositionConfigBean highEcpmPositionConfigBean) {
        long startTime = System.currentTimeMillis();
        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> list = loader.mergeConfigs(highEcpmPositionConfigBean);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676608L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    // Uses the stored config unless it has expired; otherwise requests it again.
    private void fetchConfig(final ResultCallback3<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> bidCallback) {
        // The result always reaches bidCallback through onSuccess or onFailure. When the cache is
        // fresh it arrives synchronously before this method returns; otherwise it arrives whenever
        // PositionConfigManager answers.
        long startTime = System.currentTimeMillis();
        // Stamped before any branch, so lastRequestTime changes even when the cached config is
        // used and no network request is made.
        this.lastRequestTime = System.currentTimeMillis();
        // Read before the expiry check so that the network failure path below can fall back to
        // this same cached bean.
        final HighEcpmPositionConfigBean highEcpmConfig = AdPositionCache.loadHighEcpmConfig();
        if (isConfigExpired(highEcpmConfig)) {
            // The network branch is taken when nothing is stored or the last network fetch is more
            // than 12 hours old.
            PositionConfigManager.getInstance(AdManager.getAppContext()).loadHighEcpmConfig(new ResultCallback3<HighEcpmPositionConfigBean>() {
                @Override // unnamed.BidCallback
                public void onSuccess(HighEcpmPositionConfigBean highEcpmPositionConfigBean) {
                    long callbackStart = System.currentTimeMillis();
                    onConfigLoaded(highEcpmPositionConfigBean);
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1708675676606L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Stamps both cache and load times, pushes the new bean to BottomAdLoader, hands
                // the merged items to the caller, and only then saves the bean to AdPositionCache.
                // The caller therefore sees the items before they are persisted.
                public void onConfigLoaded(HighEcpmPositionConfigBean highEcpmPositionConfigBean) {
                    long callbackStart = System.currentTimeMillis();
                    PositionAdLoader.this.lastCacheTime = System.currentTimeMillis();
                    PositionAdLoader.this.lastLoadTime = System.currentTimeMillis();
                    BottomAdLoader.getInstance().updateHighEcpmConfig(highEcpmPositionConfigBean);
                    bidCallback.onSuccess(PositionAdLoader.this.mergeConfigs(highEcpmPositionConfigBean));
                    AdPositionCache.saveHighEcpmConfig(highEcpmPositionConfigBean);
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1708675676606L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override // unnamed.BidCallback
                public void onFailure(final String str) {
                    long callbackStart = System.currentTimeMillis();
                    PositionAdLoader.this.lastLoadTime = System.currentTimeMillis();
                    ApiErrorInfo apiErrorInfo = new ApiErrorInfo();
                    apiErrorInfo.errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
                    apiErrorInfo.resultInfo = str;
                    AdEventLogger.reportBean(apiErrorInfo);
                    HighEcpmPositionConfigBean highEcpmPositionConfigBean = highEcpmConfig;
                    if (highEcpmPositionConfigBean != null) {
                        BottomAdLoader.getInstance().updateHighEcpmConfig(highEcpmPositionConfigBean);
                        bidCallback.onSuccess(PositionAdLoader.this.mergeConfigs(highEcpmConfig));
                    } else {
                        bidCallback.onFailure(str);
                    }
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1708675676606L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            // Fresh cache: the stored bean goes to BottomAdLoader and the caller without a network
            // request, and lastCacheTime is not touched, so the 12-hour window still counts from
            // the last network fetch.
            this.lastLoadTime = System.currentTimeMillis();
            BottomAdLoader.getInstance().updateHighEcpmConfig(highEcpmConfig);
            bidCallback.onSuccess(mergeConfigs(highEcpmConfig));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676608L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same flow as the network branch of fetchConfig, but it goes to PositionConfigManager
     * whatever the expiry state. The cached bean read here is used only as the fallback when the
     * request fails.
     */
    public void forceFetchConfig(final ResultCallback3<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> bidCallback) {
        long startTime = System.currentTimeMillis();
        this.lastRequestTime = System.currentTimeMillis();
        final HighEcpmPositionConfigBean highEcpmConfig = AdPositionCache.loadHighEcpmConfig();
        PositionConfigManager.getInstance(AdManager.getAppContext()).loadHighEcpmConfig(new ResultCallback3<HighEcpmPositionConfigBean>() {
            @Override // unnamed.BidCallback
            public void onSuccess(HighEcpmPositionConfigBean highEcpmPositionConfigBean) {
                long callbackStart = System.currentTimeMillis();
                onConfigLoaded(highEcpmPositionConfigBean);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1708675676606L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            public void onConfigLoaded(HighEcpmPositionConfigBean highEcpmPositionConfigBean) {
                long callbackStart = System.currentTimeMillis();
                PositionAdLoader.this.lastCacheTime = System.currentTimeMillis();
                PositionAdLoader.this.lastLoadTime = System.currentTimeMillis();
                BottomAdLoader.getInstance().updateHighEcpmConfig(highEcpmPositionConfigBean);
                bidCallback.onSuccess(PositionAdLoader.this.mergeConfigs(highEcpmPositionConfigBean));
                AdPositionCache.saveHighEcpmConfig(highEcpmPositionConfigBean);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1708675676606L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override // unnamed.BidCallback
            public void onFailure(String str) {
                long callbackStart = System.currentTimeMillis();
                PositionAdLoader.this.lastLoadTime = System.currentTimeMillis();
                ApiErrorInfo apiErrorInfo = new ApiErrorInfo();
                apiErrorInfo.errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
                apiErrorInfo.resultInfo = str;
                AdEventLogger.reportBean(apiErrorInfo);
                // Falls back to the stored bean even if it is older than 12 hours; onFailure
                // reaches the caller only when AdPositionCache holds nothing.
                if (highEcpmConfig != null) {
                    AdLogger.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    BottomAdLoader.getInstance().updateHighEcpmConfig(highEcpmConfig);
                    bidCallback.onSuccess(PositionAdLoader.this.mergeConfigs(highEcpmConfig));
                } else {
                    AdLogger.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    bidCallback.onFailure(str);
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1708675676606L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676608L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs after each ad result through handleLoadResult, where z is true after a load and false
     * after a failure. A success resets the position's counter first. Nothing is scheduled if the
     * cache already meets minCacheCount or a retry for the position is already pending. Otherwise
     * a finishLoad is posted after a delay based on the next attempt number.
     */
    private void loadOrSchedule(boolean z, final String str, final HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmPositionConfigItem) {
        long startTime = System.currentTimeMillis();
        if (z) {
            resetPositionCount(str);
        }
        if (hasEnoughCache(highEcpmPositionConfigItem)) {
            AdLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + highEcpmPositionConfigItem.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (this.pendingPositions.contains(str)) {
            AdLogger.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            // The counter itself is not raised here; finishLoad stores positionCount only if it
            // goes on to reload. For example, a counter of 2 gives attempt 3 now, and the stored
            // value becomes 3 when that retry fires.
            int positionCount = getPositionCount(str) + 1;
            int computeDelay = computeDelay(positionCount, highEcpmPositionConfigItem);
            AdLogger.infoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}) + computeDelay + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionCount);
            TaskRunner.postMainDelayed(() -> finishLoad(highEcpmPositionConfigItem, str, positionCount), computeDelay);
            // Marking the position pending stops loadOrSchedule and requestAd from stacking a
            // second timer for it; finishLoad clears the mark when the timer runs.
            this.pendingPositions.add(str);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676607L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs on the main thread once the delay from loadOrSchedule has passed. If the cache filled
     * up meanwhile, it resets the counter and drops the pending mark without a request. Otherwise
     * it records attempt i so the next schedule computes i + 1, clears pending, and asks
     * loadPosition to reload.
     */
    private void finishLoad(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmPositionConfigItem, String str, int i) {
        long startTime = System.currentTimeMillis();
        AdLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + highEcpmPositionConfigItem.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (hasEnoughCache(highEcpmPositionConfigItem)) {
            AdLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + highEcpmPositionConfigItem.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            resetPositionCount(str);
            this.pendingPositions.remove(str);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675676608L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        putPositionCount(str, i);
        // Pending is cleared before loadPosition so that the result of this reload can schedule
        // the next retry in loadOrSchedule.
        this.pendingPositions.remove(str);
        loadPosition(str);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676608L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True while any request started by loadNextItem or loadAd is in flight. loadNextOrStop uses
     * it to keep the batch run alive until the last outstanding request reports back.
     */
    private boolean hasLoadedAds() {
        long startTime = System.currentTimeMillis();
        this.lock.readLock().lock();
        try {
            return this.loadedPositions.size() > 0;
        } finally {
            this.lock.readLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675676608L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * External trigger for one position; str2 appears only in the log line. It does nothing during
     * a batch run or while a retry for str is pending. It refreshes when the unexpired cached
     * config has no item for str, or when that item's cache is short.
     */
    public void requestAd(String str, String str2) {
        long startTime = System.currentTimeMillis();
        if (this.running.get()) {
            AdLogger.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (this.pendingPositions.contains(str)) {
            AdLogger.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            HighEcpmPositionConfigBean.HighEcpmPositionConfigItem findConfigItem = findConfigItem(str);
            if (findConfigItem == null || !hasEnoughCache(findConfigItem)) {
                AdLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + str2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Goes through the shared instance rather than this, which is the same object
                // whenever this one came from getInstance.
                getInstance().refreshPosition(str);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676607L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the one instance that SingletonHolder creates when the holder class is first used.
     */
    public static PositionAdLoader getInstance() {
        long startTime = System.currentTimeMillis();
        PositionAdLoader loader = SingletonHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676607L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * Forces a network config fetch, then handles only the first item whose position type, as a
     * string, equals str. That item is loaded through loadAd if its cache is short. An empty
     * config or a config with no matching item is only logged.
     */
    public void refreshPosition(final String str) {
        long startTime = System.currentTimeMillis();
        AdLogger.infoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
        forceFetchConfig(new ResultCallback3<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            @Override // unnamed.BidCallback
            public void onFailure(String str2) {
                long callbackStart = System.currentTimeMillis();
                AdLogger.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + str2);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1708675676605L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override // unnamed.BidCallback
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> list) {
                long callbackStart = System.currentTimeMillis();
                onConfigsLoaded(list);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1708675676605L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            public void onConfigsLoaded(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> list) {
                long callbackStart = System.currentTimeMillis();
                if (list != null && !list.isEmpty()) {
                    for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmPositionConfigItem : list) {
                        // Positions are matched by comparing the decimal string of
                        // getAdPositionType with str, so "7" matches type 7 but "07" does not.
                        if (str.equals(String.valueOf(highEcpmPositionConfigItem.getAdPositionType()))) {
                            if (!PositionAdLoader.this.hasEnoughCache(highEcpmPositionConfigItem)) {
                                PositionAdLoader.this.loadAd(highEcpmPositionConfigItem);
                            } else {
                                AdLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            long callbackElapsed = System.currentTimeMillis() - callbackStart;
                            if (callbackElapsed > 1708675676605L) {
                                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return;
                        }
                    }
                    AdLogger.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1708675676605L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                AdLogger.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1708675676605L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676608L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Decides from the stored source config whether source str may load for the position in
     * positionConfigBean. The answer is true whenever there is nothing to go on: a null bean, no
     * stored config, an empty positionSources, no entry for the position, or an entry with no
     * sources. Only the first entry for the position counts.
     */
    public boolean shouldLoadPosition(String str, PositionConfigBean positionConfigBean) {
        long startTime = System.currentTimeMillis();
        AdConfig6 adSourceConfig = AdPositionCache.loadSourceConfigs();
        if (positionConfigBean != null && adSourceConfig != null) {
            List<AdSourceConfig.PositionSources> list = adSourceConfig.positionSources;
            if (list != null && list.size() != 0) {
                // The full source table is formatted and logged only in debug builds; it has no
                // effect on the result.
                if (AdManager.isDebug()) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    for (AdSourceConfig.PositionSources positionSources : adSourceConfig.positionSources) {
                        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        sb.append(positionSources.adPositionType);
                        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        List<String> list2 = positionSources.sources;
                        if (list2 != null) {
                            for (String str2 : list2) {
                                sb.append(str2);
                                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    AdLogger.debugChunked(logTag, sb.toString());
                }
                int adPositionType = positionConfigBean.getAdPositionType();
                for (AdSourceConfig.PositionSources positionSources2 : adSourceConfig.positionSources) {
                    if (adPositionType == positionSources2.adPositionType) {
                        List<String> list3 = positionSources2.sources;
                        if (list3 != null && !list3.isEmpty()) {
                            // The sources list acts as an exclusion list. With sources ["a", "b"],
                            // str "a" gives false and str "c" gives true.
                            boolean z = !positionSources2.sources.contains(str);
                            AdLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + z);
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1708675676608L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return z;
                        }
                        AdLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1708675676608L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return true;
                    }
                }
                AdLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708675676608L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }
        AdLogger.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676608L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Starts a batch run that loads at most i positions at once. The fetch goes ahead whether or
     * not running was already set. When it succeeds, the merged items become the queue; when it
     * fails, the run ends at once.
     */
    public void startLoading(final int i) {
        long startTime = System.currentTimeMillis();
        AdLogger.infoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.running.compareAndSet(false, true);
        fetchConfig(new ResultCallback3<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            @Override // unnamed.BidCallback
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> list) {
                long callbackStart = System.currentTimeMillis();
                onConfigsLoaded(list);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1708675676604L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            public void onConfigsLoaded(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> list) {
                long callbackStart = System.currentTimeMillis();
                // The list from mergeConfigs is newly built, so loadBatch and loadNextItem may
                // remove from it without changing the cached bean's own pool lists.
                PositionAdLoader.this.configItems = list;
                PositionAdLoader.this.loadBatch(i);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1708675676604L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override // unnamed.BidCallback
            public void onFailure(String str) {
                long callbackStart = System.currentTimeMillis();
                AdLogger.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                PositionAdLoader.this.running.compareAndSet(true, false);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1708675676604L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676607L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // The config counts as expired after 12 hours or when none is stored.
    public boolean isConfigExpired(HighEcpmPositionConfigBean highEcpmPositionConfigBean) {
        long startTime = System.currentTimeMillis();
        // With lastCacheTime still 0, the difference is the whole epoch time and far exceeds
        // 43200000, so the first check reports expired even when a bean is stored. A network fetch
        // 11 hours ago gives 39600000, which is not expired.
        boolean expired = System.currentTimeMillis() - this.lastCacheTime > 43200000L || highEcpmPositionConfigBean == null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676608L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expired;
    }

    /**
     * Static accessor for the running flag, for code outside this class.
     */
    public static AtomicBoolean getRunning(PositionAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AtomicBoolean running = loader.running;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676608L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return running;
    }

    /**
     * Static setter that replaces the batch queue and returns the list it was given.
     */
    public static List setConfigItems(PositionAdLoader loader, List list) {
        long startTime = System.currentTimeMillis();
        loader.configItems = list;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676608L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    /**
     * First drops every item whose cache already meets minCacheCount. If nothing is left, it ends
     * the run and starts AdPreloadManager2 once. Otherwise it starts up to i requests, and each
     * completion then pulls one more item through loadNextOrStop. With i of zero or less no
     * request starts and running stays set.
     */
    private void loadBatch(int i) {
        long startTime = System.currentTimeMillis();
        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> list = this.configItems;
        if (list != null && !list.isEmpty()) {
            ArrayList arrayList = new ArrayList();
            for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmPositionConfigItem : this.configItems) {
                if (hasEnoughCache(highEcpmPositionConfigItem)) {
                    arrayList.add(highEcpmPositionConfigItem);
                }
            }
            // Removing the already-cached items up front keeps them out of the parallel start
            // below. For example, 5 items with 2 cached leaves 3, and an i of 2 starts two of
            // them.
            this.configItems.removeAll(arrayList);
            if (this.configItems.isEmpty()) {
                AdLogger.infoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdPreloadManager2.getInstance().startWorkOnce();
                this.running.compareAndSet(true, false);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708675676607L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (this.configItems.size() < i) {
                i = this.configItems.size();
            }
            // Always takes index 0, because loadNextItem removes the item it handles, so each pass
            // sees a new head. The isEmpty check stops the loop early when skipped items shrink
            // the list.
            for (int i2 = 0; i2 < i && !this.configItems.isEmpty(); i2++) {
                loadNextItem(this.configItems.get(0));
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675676607L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A null or empty queue ends the run the same way as a queue that held only cached
        // positions.
        AdLogger.infoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.running.compareAndSet(true, false);
        AdPreloadManager2.getInstance().startWorkOnce();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676607L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static entry point that forwards to the private loadBatch.
     */
    public static void callLoadBatch(PositionAdLoader loader, int i) {
        long startTime = System.currentTimeMillis();
        loader.loadBatch(i);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676608L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called after each batch request finishes, keeping the number of parallel requests steady.
     * With items left, it starts the next one. With none left, it ends the run only when no
     * request is in flight. Callers remove their own position from loadedPositions first, so the
     * last request to finish is the one that ends the run.
     */
    private void loadNextOrStop() {
        long startTime = System.currentTimeMillis();
        if (!this.configItems.isEmpty()) {
            loadNextItem(this.configItems.get(0));
        } else if (!hasLoadedAds()) {
            AdLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.running.compareAndSet(true, false);
            AdPreloadManager2.getInstance().startWorkOnce();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676607L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static entry point that forwards to the private loadNextOrStop.
     */
    public static void callLoadNextOrStop(PositionAdLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.loadNextOrStop();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676608L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts the ad request for one queue item. A position that already has a request in flight is
     * dropped from the queue and the next item is tried; this recurses through loadNextOrStop once
     * per skipped item. After the request is issued, the item leaves the queue and its position is
     * marked in flight.
     */
    private void loadNextItem(final HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmPositionConfigItem) {
        long startTime = System.currentTimeMillis();
        final String valueOf = String.valueOf(highEcpmPositionConfigItem.getAdPositionType());
        final String adPoolId = highEcpmPositionConfigItem.getAdPoolId();
        if (isLoaded(valueOf)) {
            AdLogger.infoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + valueOf + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId);
            this.configItems.remove(highEcpmPositionConfigItem);
            loadNextOrStop();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675676607L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        final ValueHolder valueHolder = new ValueHolder(adPoolId);
        final AdRequestManager2 adRequestManager2 = new AdRequestManager2(AdManager.getAppContext(), valueHolder, new PageViewState());
        adRequestManager2.initListener(new AdListenerStub() {
            @Override // unnamed.AdListenerStub
            public void onAdLoaded() {
                long callbackStart = System.currentTimeMillis();
                AdLogger.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + valueOf + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId);
                PositionAdLoader.this.removeLoaded(valueOf);
                PositionAdLoader.this.loadNextOrStop();
                PositionAdLoader.notifyListeners(PositionAdLoader.this, adRequestManager2.getLoaderInfo(), highEcpmPositionConfigItem.getAdPositionType());
                PositionAdLoader.handleLoadResult(PositionAdLoader.this, true, valueOf, highEcpmPositionConfigItem);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1708675676604L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override // unnamed.AdListenerStub
            public void onAdFailed(String str) {
                long callbackStart = System.currentTimeMillis();
                AdLogger.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + valueOf + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId);
                PositionAdLoader.this.removeLoaded(valueOf);
                PositionAdLoader.this.loadNextOrStop();
                List<PositionConfigBean.PositionConfigItem> adConfig = highEcpmPositionConfigItem.getAdConfig();
                List<PositionConfigBean.PositionConfigItem> bidConfigs = highEcpmPositionConfigItem.getBidConfigs();
                if (adConfig != null && !adConfig.isEmpty() || bidConfigs != null && !bidConfigs.isEmpty()) {
                    PositionAdLoader.handleLoadResult(PositionAdLoader.this, false, valueOf, highEcpmPositionConfigItem);
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1708675676604L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        AdLogger.infoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + valueOf + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId);
        adRequestManager2.setLogTag(StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId);
        // Unlike loadAd, batch requests pass a new PageViewState to AdRequestManager2.
        adRequestManager2.prepareAndRequest(highEcpmPositionConfigItem, this.lastRequestTime, this.lastLoadTime);
        // The item is removed by identity through equals, after prepareAndRequest has been called,
        // so the queue head moves on for loadBatch's loop.
        this.configItems.remove(highEcpmPositionConfigItem);
        addLoaded(valueOf);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676607L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the in-flight set under the read lock, so it can run at the same time as other readers
     * but not during addLoaded or removeLoaded.
     */
    private boolean isLoaded(String str) {
        long startTime = System.currentTimeMillis();
        this.lock.readLock().lock();
        try {
            return this.loadedPositions.contains(str);
        } finally {
            this.lock.readLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675676608L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Listeners are kept in a plain list, so the same callback added twice is notified twice.
     */
    public void addListener(Callback5<AdLoadInfo> callback5) {
        long startTime = System.currentTimeMillis();
        this.listeners.add(callback5);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676607L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Removes only the first equal entry and reports whether one was found.
     */
    public boolean removeListener(Callback5<AdLoadInfo> callback5) {
        long startTime = System.currentTimeMillis();
        boolean removed = this.listeners.remove(callback5);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676607L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return removed;
    }

    /**
     * Static entry point used by the ad callbacks to reach the private dispatchToListeners.
     */
    public static void notifyListeners(PositionAdLoader loader, AdInfo4 adInfo4, int i) {
        long startTime = System.currentTimeMillis();
        loader.dispatchToListeners(adInfo4, i);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676608L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The instance is created during class initialization of this holder, which the JVM performs
     * once, on the first call to getInstance.
     */
    public static class SingletonHolder {
        private static final PositionAdLoader instance = new PositionAdLoader();

        public static PositionAdLoader getInstance() {
            long startTime = System.currentTimeMillis();
            PositionAdLoader loader = instance;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675676607L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loader;
        }
    }

    /**
     * Each listener receives its own new AdLoadInfo built from the loader's ecpm, name and ad id,
     * the fixed value 2, and the position type i. Adding or removing a listener from inside
     * onResult would make this ArrayList iterator throw ConcurrentModificationException.
     */
    private void dispatchToListeners(AdInfo4 adInfo4, int i) {
        long startTime = System.currentTimeMillis();
        Iterator<Callback5<AdLoadInfo>> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().onResult(new AdLoadInfo(new AdPriceInfo(adInfo4.getEcpm(), adInfo4.getName(), adInfo4.getAdId()), 2, i));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676607L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Single-position reload used by finishLoad. It is skipped unless AdPreloadManager2 reports
     * that it is loading. Unlike refreshPosition, it uses the cached config while that is
     * unexpired and asks the network only when it has expired.
     */
    public void loadPosition(final String str) {
        long startTime = System.currentTimeMillis();
        if (!AdPreloadManager2.getInstance().isLoading()) {
            AdLogger.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675676607L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLogger.infoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
        fetchConfig(new ResultCallback3<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            @Override // unnamed.BidCallback
            public void onFailure(String str2) {
                long callbackStart = System.currentTimeMillis();
                AdLogger.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + str2);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1708675676605L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override // unnamed.BidCallback
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> list) {
                long callbackStart = System.currentTimeMillis();
                onConfigsLoaded(list);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1708675676605L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            public void onConfigsLoaded(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> list) {
                long callbackStart = System.currentTimeMillis();
                if (list != null && !list.isEmpty()) {
                    for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmPositionConfigItem : list) {
                        if (str.equals(String.valueOf(highEcpmPositionConfigItem.getAdPositionType()))) {
                            // A position is requested only while it stays below minCacheCount, so
                            // a retry that fires after the cache has filled ends without a
                            // request.
                            if (!PositionAdLoader.this.hasEnoughCache(highEcpmPositionConfigItem)) {
                                PositionAdLoader.this.loadAd(highEcpmPositionConfigItem);
                            } else {
                                AdLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + highEcpmPositionConfigItem.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            long callbackElapsed = System.currentTimeMillis() - callbackStart;
                            if (callbackElapsed > 1708675676605L) {
                                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return;
                        }
                    }
                    AdLogger.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1708675676605L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                AdLogger.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1708675676605L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676607L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Requests one position outside the batch queue: it does not touch configItems or running. It
     * returns early when a request for the same position type is already in flight. The
     * ValueHolder is built before that check and is not used on the early-return path.
     */
    private void loadAd(final HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmPositionConfigItem) {
        long startTime = System.currentTimeMillis();
        final String valueOf = String.valueOf(highEcpmPositionConfigItem.getAdPositionType());
        final String adPoolId = highEcpmPositionConfigItem.getAdPoolId();
        ValueHolder valueHolder = new ValueHolder(adPoolId);
        if (isLoaded(valueOf)) {
            AdLogger.infoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + valueOf + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675676608L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Passes null where loadNextItem passes a PageViewState.
        final AdRequestManager2 adRequestManager2 = new AdRequestManager2(AdManager.getAppContext(), valueHolder, null);
        adRequestManager2.initListener(new AdListenerStub() {
            @Override // unnamed.AdListenerStub
            public void onAdLoaded() {
                long callbackStart = System.currentTimeMillis();
                AdLogger.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId);
                PositionAdLoader.this.removeLoaded(valueOf);
                PositionAdLoader.notifyListeners(PositionAdLoader.this, adRequestManager2.getLoaderInfo(), highEcpmPositionConfigItem.getAdPositionType());
                PositionAdLoader.handleLoadResult(PositionAdLoader.this, true, valueOf, highEcpmPositionConfigItem);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1708675676605L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override // unnamed.AdListenerStub
            public void onAdFailed(String str) {
                long callbackStart = System.currentTimeMillis();
                AdLogger.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId);
                PositionAdLoader.this.removeLoaded(valueOf);
                PositionAdLoader.handleLoadResult(PositionAdLoader.this, false, valueOf, highEcpmPositionConfigItem);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1708675676605L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        AdLogger.infoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId);
        adRequestManager2.prepareAndRequest(highEcpmPositionConfigItem, this.lastRequestTime, this.lastLoadTime);
        addLoaded(valueOf);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676608L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void callLoadAd(PositionAdLoader loader, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmPositionConfigItem) {
        long startTime = System.currentTimeMillis();
        loader.loadAd(highEcpmPositionConfigItem);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676608L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static forwarder to loadOrSchedule. The ad callbacks pass true after a load and false after
     * a failure.
     */
    public static void handleLoadResult(PositionAdLoader loader, boolean z, String str, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmPositionConfigItem) {
        long startTime = System.currentTimeMillis();
        loader.loadOrSchedule(z, str, highEcpmPositionConfigItem);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676608L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Searches only the stored config, and only while it is unexpired. It returns the first item
     * whose position type string equals str. It returns null when the config has expired or was
     * never stored, so requestAd treats both cases as missing and refreshes.
     */
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem findConfigItem(String str) {
        long startTime = System.currentTimeMillis();
        HighEcpmPositionConfigBean loadHighEcpmConfig = AdPositionCache.loadHighEcpmConfig();
        if (!isConfigExpired(loadHighEcpmConfig)) {
            for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmPositionConfigItem : mergeConfigs(loadHighEcpmConfig)) {
                if (String.valueOf(highEcpmPositionConfigItem.getAdPositionType()).equals(str)) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1708675676608L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return highEcpmPositionConfigItem;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676608L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    // Delay in milliseconds for the given attempt, stepping from minDuration up to maxDuration seconds.
    public static int computeDelay(int i, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmPositionConfigItem) {
        long startTime = System.currentTimeMillis();
        // Clamping to at least 1 keeps the division below from dividing by zero when stepCount is
        // 0 or 1.
        int steps = Math.max(1, highEcpmPositionConfigItem.stepCount - 1);
        int maxDuration = highEcpmPositionConfigItem.maxDuration;
        int minDuration = highEcpmPositionConfigItem.minDuration;
        // Integer division truncates. With min 0, max 10 and stepCount 4, steps is 3 and stepSize
        // is 3, so attempts 1 to 4 give 0, 3, 6 and 9 seconds, and attempt 5 computes 12, which is
        // capped to 10.
        int stepSize = (maxDuration - minDuration) / steps;
        // Example: min 5, max 30, stepCount 6 gives steps 5 and stepSize 5. Attempt 1 gives 5 s,
        // attempt 3 gives 15 s, and attempt 7 computes 35, which is capped to 30, returning 30000
        // ms.
        int min = Math.min(minDuration + (i - 1) * stepSize, maxDuration);
        AdLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + highEcpmPositionConfigItem.minDuration + StringDecoder.decode(new byte[]{}, new byte[]{}) + highEcpmPositionConfigItem.maxDuration + StringDecoder.decode(new byte[]{}, new byte[]{}) + highEcpmPositionConfigItem.stepCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + stepSize + StringDecoder.decode(new byte[]{}, new byte[]{}) + min + StringDecoder.decode(new byte[]{}, new byte[]{}));
        int delayMillis = min * 1000;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676608L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return delayMillis;
    }

    /**
     * Static entry point that forwards to the private hasEnoughCache.
     */
    public static boolean checkEnoughCache(PositionAdLoader loader, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmPositionConfigItem) {
        long startTime = System.currentTimeMillis();
        boolean enough = loader.hasEnoughCache(highEcpmPositionConfigItem);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676608L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enough;
    }

    /**
     * Compares the loader count that AdLoaderCache5 reports for the position's type string with
     * the item's minCacheCount; equal counts are enough. For example, minCacheCount 2 with 1
     * cached loader gives false, and a minCacheCount of 0 or less always gives true.
     */
    private boolean hasEnoughCache(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmPositionConfigItem) {
        long startTime = System.currentTimeMillis();
        String valueOf = String.valueOf(highEcpmPositionConfigItem.getAdPositionType());
        boolean z = true;
        int loaderCount = AdLoaderCache5.defaultSource().getLoaderCount(valueOf, true);
        if (loaderCount < highEcpmPositionConfigItem.minCacheCount) {
            z = false;
        }
        AdLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + valueOf + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + highEcpmPositionConfigItem.minCacheCount);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676607L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Clears the in-flight mark under the write lock. Removing a position that is not in the set
     * changes nothing.
     */
    private void removeLoaded(String str) {
        long startTime = System.currentTimeMillis();
        this.lock.writeLock().lock();
        try {
            this.loadedPositions.remove(str);
        } finally {
            this.lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675676608L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Static entry point that forwards to the private removeLoaded.
     */
    public static void callRemoveLoaded(PositionAdLoader loader, String str) {
        long startTime = System.currentTimeMillis();
        loader.removeLoaded(str);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676608L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Marks a position in flight under the write lock. Adding it again has no effect, because the
     * set keeps one entry per position.
     */
    private void addLoaded(String str) {
        long startTime = System.currentTimeMillis();
        this.lock.writeLock().lock();
        try {
            this.loadedPositions.add(str);
        } finally {
            this.lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675676608L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Resetting to 0 makes the next attempt number 1, so the next scheduled delay is minDuration
     * seconds.
     */
    private void resetPositionCount(String str) {
        long startTime = System.currentTimeMillis();
        this.positionCounts.put(str, 0);
        AdLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676607L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Creates a zero entry first, so a position seen for the first time counts as 0 and the
     * unboxing below cannot hit a null.
     */
    private int getPositionCount(String str) {
        long startTime = System.currentTimeMillis();
        ensurePositionCount(str);
        int count = this.positionCounts.get(str).intValue();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676607L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * Stores the attempt number that finishLoad was posted with; the next loadOrSchedule adds 1 to
     * it.
     */
    private void putPositionCount(String str, int i) {
        long startTime = System.currentTimeMillis();
        this.positionCounts.put(str, Integer.valueOf(i));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676607L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Handles both a missing key and a key mapped to null, since HashMap allows null values;
     * either case becomes 0.
     */
    private void ensurePositionCount(String str) {
        long startTime = System.currentTimeMillis();
        if (!this.positionCounts.containsKey(str)) {
            this.positionCounts.put(str, 0);
        } else if (this.positionCounts.get(str) == null) {
            this.positionCounts.put(str, 0);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676607L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static setter for lastLoadTime that returns the value it stored.
     */
    public static long setLastLoadTime(PositionAdLoader loader, long j) {
        long startTime = System.currentTimeMillis();
        loader.lastLoadTime = j;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676608L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return j;
    }

    /**
     * Static setter for lastCacheTime that returns the value it stored. Setting it to the current
     * time makes isConfigExpired report an unexpired config for the next 12 hours, as long as a
     * bean is stored.
     */
    public static long setLastCacheTime(PositionAdLoader loader, long j) {
        long startTime = System.currentTimeMillis();
        loader.lastCacheTime = j;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676608L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return j;
    }
}
