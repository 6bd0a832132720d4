/*
 * Coordinates ad preloading through one shared instance. startPreload fetches a preload config,
 * preloadPositions starts up to adLoadQueueSize requests from its position list, and loadAdConfig
 * takes entries from the front of that list. It drops any entry whose key already has a slot-cache
 * loader or a request in flight, and starts a request for the rest. Each request callback releases
 * its key, removes its config from pendingConfigs and pulls the next list entry. Once
 * pendingConfigs is empty and flag is true, work passes once to PositionAdLoader. preloadAd and
 * loadAdWithCache serve single requests and share the same in-flight key set.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.PreLoadBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 广告预加载管理器
 * 负责协调各广告位的预加载、缓存管理、去重控制与并发控制
 */
public class AdPreloadManager2 {

    /**
     * Tag passed to most log calls in this class.
     */
    private static final String logTag = StringDecryptor.decode(
            new byte[]{}, new byte[]{});

    /**
     * Keys that have a request in flight. The config queue keys entries by vAdPosId, or by adPosId
     * when vAdPosId is empty, while preloadAd keys them by cacheKey, so both paths share one
     * dedupe set. A plain HashSet is not thread-safe, so every access goes through the helpers
     * that take listLock.
     */
    private final Set<String> loadingPosIds = new HashSet<>();
    /**
     * Configs whose request has been started but has not yet called back. Copy-on-write lets
     * callbacks remove entries and log size and toString without holding a lock.
     */
    private final List<PreLoadBean.AdConfigBean> pendingConfigs = new CopyOnWriteArrayList<>();
    /**
     * Guards only loadingPosIds. Readers share the read lock and add/remove take the write lock.
     */
    private final ReadWriteLock listLock = new ReentrantReadWriteLock();

    /**
     * Set by startLoadingOnce. Nothing in this class clears it, so the handoff to PositionAdLoader
     * happens at most once per instance.
     */
    private final AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * Gates startPreload so only one config fetch runs at a time. The fetch's failure callback
     * resets it so a later call can try again, and success leaves it set.
     */
    private final AtomicBoolean preloadStarted = new AtomicBoolean(false);
    /**
     * Gates startWorkOnce so the bottom loader refresh runs once per instance.
     */
    private final AtomicBoolean workStarted = new AtomicBoolean(false);

    /**
     * Defaults to 3 and is overwritten by bean.adLoadQueueSize in preloadPositions. It caps how
     * many queue requests start up front and is passed on to PositionAdLoader.startLoading.
     */
    private int maxQueueSize = 3;

    /**
     * Releases a key so the same position can be requested again. The config queue and preloadAd
     * both call it from their load and fail callbacks.
     */
    private void removeLoadingPosId(String id) {
        long startTime = System.currentTimeMillis();
        listLock.writeLock().lock();
        try {
            loadingPosIds.remove(id);
        } finally {
            listLock.writeLock().unlock();
            // Every method in this class repeats this elapsed-time check. It prints only when the
            // measured duration exceeds the fixed constant.
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1708675676630L) {
                System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Decides whether the queue is finished. With flag true and nothing pending, it hands off to
     * startLoadingOnce; otherwise it logs one of two messages depending on flag. Example: two
     * configs in flight; the first callback leaves size 1 and only logs, and the second leaves
     * size 0 and triggers the handoff.
     */
    private void checkPendingConfigs(boolean flag) {
        long startTime = System.currentTimeMillis();
        String logMsg;
        if (flag && pendingConfigs.isEmpty()) {
            startLoadingOnce();
        } else {
            if (!flag) {
                logMsg = StringDecryptor.decode(new byte[]{}, new byte[]{});
            } else {
                logMsg = StringDecryptor.decode(new byte[]{}, new byte[]{});
            }
            LogUtil3.debugChunked(logTag, logMsg);
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708675676630L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Handles one queue entry and starts at most one request per call. Entries that are skipped
     * recurse straight into the next list head, while a started request returns and waits for its
     * callback. The config is removed from list in every branch, which is what lets the recursion
     * and the queue end.
     */
    private void loadAdConfig(List<PreLoadBean.AdConfigBean> list,
                              PreLoadBean.AdConfigBean config,
                              boolean flag) {
        long startTime = System.currentTimeMillis();
        String adPosId = config.adPosId;
        String vAdPosId = config.vAdPosId;
        // Dedupe key. Example: adPosId "A" with empty vAdPosId gives key "A"; with vAdPosId "V"
        // the key is "V".
        String targetKey = TextUtils.isEmpty(vAdPosId) ? adPosId : vAdPosId;
        // A loader already cached under this key makes the request redundant. The entry is dropped
        // and the next head is tried in the same call.
        if (AdLoaderCache5.defaultSlot().hasAdLoader(targetKey)) {
            String msg = StringDecryptor.decode(new byte[]{}, new byte[]{})
                    + adPosId + StringDecryptor.decode(new byte[]{}, new byte[]{}) + vAdPosId;
            LogUtil3.infoSimple(logTag, msg);
            list.remove(config);
            loadFirstConfig(list, flag);
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1708675676630L) {
                System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The same key is already being requested, either here or through preloadAd, so this entry
        // is dropped and the next head is tried.
        if (isLoadingPosId(targetKey)) {
            String msg = StringDecryptor.decode(new byte[]{}, new byte[]{})
                    + adPosId + StringDecryptor.decode(new byte[]{}, new byte[]{}) + vAdPosId;
            LogUtil3.infoSimple(logTag, msg);
            list.remove(config);
            loadFirstConfig(list, flag);
        } else {
            // The key is marked in flight before the request is built, so a later check for the
            // same key sees it at once.
            addLoadingPosId(targetKey);
            String finalKey = targetKey;
            // The holder carries adPosId even when vAdPosId is the dedupe key.
            ValueHolder holder = new ValueHolder(adPosId);
            AdRequestManager2 requestManager = new AdRequestManager2(
                    SdkFacade.getAppContext(),
                    holder,
                    new PageViewState(),
                    new AdListenerStub() {
                        // On success, releases the key and drops the config from pending, then
                        // pulls the next list entry. That keeps roughly one new request per
                        // completion until the list runs out, and it then checks whether the whole
                        // queue is done.
                        @Override
                        public void onAdLoaded() {
                            long inStart = System.currentTimeMillis();
                            super.onAdLoaded();
                            AdPreloadManager2.removeLoadingPosIdSafely(AdPreloadManager2.this, finalKey);
                            AdPreloadManager2.getPendingConfigs(AdPreloadManager2.this).remove(config);
                            LogUtil3.infoSimple(
                                    StringDecryptor.decode(new byte[]{}, new byte[]{}),
                                    StringDecryptor.decode(new byte[]{}, new byte[]{})
                                            + adPosId + StringDecryptor.decode(new byte[]{}, new byte[]{}) + vAdPosId
                            );
                            LogUtil3.infoSimple(
                                    StringDecryptor.decode(new byte[]{}, new byte[]{}),
                                    StringDecryptor.decode(new byte[]{}, new byte[]{})
                                            + AdPreloadManager2.getPendingConfigs(AdPreloadManager2.this).size()
                                            + StringDecryptor.decode(new byte[]{}, new byte[]{})
                                            + AdPreloadManager2.getPendingConfigs(AdPreloadManager2.this).toString()
                            );
                            // list is the same list that preloadPositions passed in, so the queue
                            // continues from wherever earlier calls left it.
                            AdPreloadManager2.loadFirstConfigSafely(AdPreloadManager2.this, list, flag);
                            AdPreloadManager2.checkPendingConfigsSafely(AdPreloadManager2.this, flag);
                            long inEnd = System.currentTimeMillis();
                            long inDuration = inEnd - inStart;
                            if (inDuration > 1708675676628L) {
                                System.out.println(inDuration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        // Failure takes the same path as success, so a failed position neither
                        // blocks the queue nor stops the final handoff.
                        @Override
                        public void onAdFailed(String message) {
                            long inStart = System.currentTimeMillis();
                            super.onAdFailed(message);
                            AdPreloadManager2.removeLoadingPosIdSafely(AdPreloadManager2.this, finalKey);
                            AdPreloadManager2.getPendingConfigs(AdPreloadManager2.this).remove(config);
                            LogUtil3.infoSimple(
                                    StringDecryptor.decode(new byte[]{}, new byte[]{}),
                                    StringDecryptor.decode(new byte[]{}, new byte[]{})
                                            + adPosId + StringDecryptor.decode(new byte[]{}, new byte[]{}) + vAdPosId
                            );
                            LogUtil3.infoSimple(
                                    StringDecryptor.decode(new byte[]{}, new byte[]{}),
                                    StringDecryptor.decode(new byte[]{}, new byte[]{})
                                            + AdPreloadManager2.getPendingConfigs(AdPreloadManager2.this).size()
                                            + StringDecryptor.decode(new byte[]{}, new byte[]{})
                                            + AdPreloadManager2.getPendingConfigs(AdPreloadManager2.this).toString()
                            );
                            AdPreloadManager2.loadFirstConfigSafely(AdPreloadManager2.this, list, flag);
                            AdPreloadManager2.checkPendingConfigsSafely(AdPreloadManager2.this, flag);
                            long inEnd = System.currentTimeMillis();
                            long inDuration = inEnd - inStart;
                            if (inDuration > 1708675676628L) {
                                System.out.println(inDuration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
            // The entry moves from waiting to in flight. pendingConfigs must hold it so
            // checkPendingConfigs does not hand off while this request is outstanding.
            list.remove(config);
            pendingConfigs.add(config);
            // The call made on the new request depends on whether vAdPosId is set: refreshFlags
            // when it is, clearStateFlags when it is empty.
            if (!TextUtils.isEmpty(vAdPosId)) {
                requestManager.refreshFlags();
            } else {
                requestManager.clearStateFlags();
            }

            String debugMsg = StringDecryptor.decode(new byte[]{}, new byte[]{})
                    + adPosId + StringDecryptor.decode(new byte[]{}, new byte[]{}) + vAdPosId;
            LogUtil3.infoSimple(logTag, debugMsg);

            String pendingMsg = StringDecryptor.decode(new byte[]{}, new byte[]{})
                    + pendingConfigs.size()
                    + StringDecryptor.decode(new byte[]{}, new byte[]{})
                    + pendingConfigs.toString();
            LogUtil3.infoSimple(logTag, pendingMsg);
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708675676630L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Feeds the current head of the list to loadAdConfig. An empty list ends the chain quietly.
     */
    private void loadFirstConfig(List<PreLoadBean.AdConfigBean> list, boolean flag) {
        long startTime = System.currentTimeMillis();
        if (!list.isEmpty()) {
            loadAdConfig(list, list.get(0), flag);
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708675676630L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Marks a key in flight under the write lock.
     */
    private void addLoadingPosId(String id) {
        long startTime = System.currentTimeMillis();
        listLock.writeLock().lock();
        try {
            loadingPosIds.add(id);
        } finally {
            listLock.writeLock().unlock();
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1708675676630L) {
                System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Reads under the shared lock, so concurrent checks do not block each other. The lock is taken
     * inside try, and finally releases it whether contains returns or throws.
     */
    private boolean isLoadingPosId(String id) {
        long startTime = System.currentTimeMillis();
        try {
            listLock.readLock().lock();
            return loadingPosIds.contains(id);
        } finally {
            listLock.readLock().unlock();
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1708675676630L) {
                System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Lazy holder. The JVM builds INSTANCE when this class is first initialized, which happens on
     * the first getInstance call, and class initialization is thread-safe, so there is one
     * instance without explicit locking.
     */
    public static class SingletonHolder {
        private static final AdPreloadManager2 INSTANCE = new AdPreloadManager2();

        private SingletonHolder() {}

        public static AdPreloadManager2 getInstance() {
            long startTime = System.currentTimeMillis();
            AdPreloadManager2 instance = INSTANCE;
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1708675676629L) {
                System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }

    /**
     * Fetches the preload config and forwards it to preloadPositions. Only the caller that flips
     * preloadStarted from false to true runs the fetch; callers that find it already set only log
     * a warning. flag travels unchanged to checkPendingConfigs, so with flag false the queue never
     * hands off to PositionAdLoader.
     */
    public void startPreload(boolean flag) {
        long startTime = System.currentTimeMillis();
        if (preloadStarted.compareAndSet(false, true)) {
            AdReporter.reportDefault();
            PositionConfigManager.getInstance(SdkFacade.getAppContext())
                    .loadPreLoadConfig(new ResultCallback3() {
                        // Helper called from onSuccess; it is not a callback override.
                        public void onPreload(PreLoadBean bean) {
                            long inStart = System.currentTimeMillis();
                            AdPreloadManager2.dispatchPreLoadBean(AdPreloadManager2.this, bean, flag);
                            long inEnd = System.currentTimeMillis();
                            long inDuration = inEnd - inStart;
                            if (inDuration > 1708675676628L) {
                                System.out.println(inDuration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onSuccess(Object object) {
                            long inStart = System.currentTimeMillis();
                            // The result is cast to PreLoadBean, so the fetch must deliver that
                            // type.
                            onPreload((PreLoadBean) object);
                            long inEnd = System.currentTimeMillis();
                            long inDuration = inEnd - inStart;
                            if (inDuration > 1708675676628L) {
                                System.out.println(inDuration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onFailure(String error) {
                            long inStart = System.currentTimeMillis();
                            // Clears the gate so a later startPreload can fetch again.
                            AdPreloadManager2.getPreloadStartedFlag(AdPreloadManager2.this).set(false);
                            long inEnd = System.currentTimeMillis();
                            long inDuration = inEnd - inStart;
                            if (inDuration > 1708675676628L) {
                                System.out.println(inDuration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
        } else {
            LogUtil3.warn(logTag,
                    StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708675676629L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge that lets the anonymous callbacks reach the private removeLoadingPosId.
     */
    public static void removeLoadingPosIdSafely(AdPreloadManager2 manager, String id) {
        long startTime = System.currentTimeMillis();
        manager.removeLoadingPosId(id);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708675676630L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge to loadFirstConfig. It takes a raw List, so callers must pass AdConfigBean
     * elements.
     */
    public static void loadFirstConfigSafely(AdPreloadManager2 manager,
                                             List list,
                                             boolean flag) {
        long startTime = System.currentTimeMillis();
        manager.loadFirstConfig(list, flag);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708675676630L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge to checkPendingConfigs for the callbacks.
     */
    public static void checkPendingConfigsSafely(AdPreloadManager2 manager, boolean flag) {
        long startTime = System.currentTimeMillis();
        manager.checkPendingConfigs(flag);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708675676630L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the manager's own pendingConfigs field, not a copy, so the callbacks' remove calls
     * change the manager's state.
     */
    public static List getPendingConfigs(AdPreloadManager2 manager) {
        long startTime = System.currentTimeMillis();
        List<PreLoadBean.AdConfigBean> configs = manager.pendingConfigs;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708675676630L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return configs;
    }

    /**
     * Returns the live preloadStarted flag; the failure callback sets it back to false through
     * this reference.
     */
    public static AtomicBoolean getPreloadStartedFlag(AdPreloadManager2 manager) {
        long startTime = System.currentTimeMillis();
        AtomicBoolean flag = manager.preloadStarted;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708675676630L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    /**
     * Bridge from the config callback into preloadPositions.
     */
    public static void dispatchPreLoadBean(AdPreloadManager2 manager,
                                           PreLoadBean bean,
                                           boolean flag) {
        long startTime = System.currentTimeMillis();
        manager.preloadPositions(bean, flag);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708675676630L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts the first batch of queue requests from a fetched config. If the SDK is not ready it
     * returns without touching the queue, and preloadStarted stays true.
     */
    private void preloadPositions(PreLoadBean bean, boolean flag) {
        long startTime = System.currentTimeMillis();
        if (!SdkFacade.isReady()) {
            LogUtil3.warn(null,
                    StringDecryptor.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1708675676629L) {
                System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Taken from the config before any request starts. A value of zero or less gives
        // totalToLoad at most zero, so the loop below starts nothing and this method never reaches
        // checkPendingConfigs.
        maxQueueSize = bean.adLoadQueueSize;
        LogUtil3.infoSimple(
                logTag,
                StringDecryptor.decode(new byte[]{}, new byte[]{}) + maxQueueSize
        );
        // The bean's own list is used as the queue, and loadAdConfig removes entries from it as
        // they are handled. positionList must be non-null for toString below.
        List<PreLoadBean.AdConfigBean> positions = bean.positionList;
        LogUtil3.infoSimple(
                logTag,
                StringDecryptor.decode(new byte[]{}, new byte[]{}) + positions.toString()
        );
        // An empty list still goes through checkPendingConfigs, so the handoff can happen even
        // when there is nothing to preload.
        if (positions.isEmpty()) {
            LogUtil3.infoSimple(
                    logTag,
                    StringDecryptor.decode(new byte[]{}, new byte[]{})
            );
            checkPendingConfigs(flag);
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1708675676629L) {
                System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Takes the smaller of list size and queue size. Example: 5 positions and queue size 3
        // give 3 iterations and up to 3 requests in flight. The remaining entries are started one
        // per completion from the callbacks.
        int totalToLoad = (positions.size() < maxQueueSize) ? positions.size() : maxQueueSize;
        for (int i = 0; i < totalToLoad; i++) {
            // Skipped entries are removed during an iteration, so the list can run out before
            // totalToLoad iterations are done.
            if (positions.isEmpty()) {
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1708675676630L) {
                    System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Always passes the current head, because earlier calls have already removed the
            // entries they handled.
            loadAdConfig(positions, positions.get(0), flag);
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708675676630L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fills a request from an existing loader instead of loading a new one. A null manager or a
     * missing position config does nothing, and a config that fails isCacheNotEmptyAutoBidding
     * only logs.
     */
    public void loadAdWithCache(AdRequestManager2 adRequestManager2) {
        long startTime = System.currentTimeMillis();
        if (adRequestManager2 == null) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1708675676630L) {
                System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String posKey = adRequestManager2.getPositionKey();
        PositionConfigBean positionConfig = AdPositionCache.getPositionConfig(posKey);
        if (positionConfig != null) {
            if (positionConfig.isCacheNotEmptyAutoBidding()) {
                AdLoader adLoader = null;
                // The policy cache is asked first, using the request's retry count text, position
                // key and cached key.
                AdLoader cachedLoader = AdLoaderCache5.defaultPolicy().obtainLoader(
                        adRequestManager2.getRetryCountText(),
                        adRequestManager2.getPositionKey(),
                        adRequestManager2.getCachedKey(),
                        false
                );
                if (cachedLoader != null) {
                    LogUtil3.debugChunked(logTag,
                            StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    adLoader = cachedLoader;
                } else {
                    LogUtil3.debugChunked(logTag,
                            StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    // Fallback: the slot cache, looked up by the request's effective id.
                    AdLoader slotLoader = AdLoaderCache5.defaultSlot().getAdLoader(adRequestManager2.getEffectiveId());
                    if (slotLoader != null) {
                        LogUtil3.debugChunked(logTag,
                                StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        adLoader = slotLoader;
                    } else {
                        LogUtil3.debugChunked(logTag,
                                StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    }
                }
                // Neither cache had a loader, so nothing is delivered.
                if (adLoader == null) {
                    long endTime = System.currentTimeMillis();
                    long duration = endTime - startTime;
                    if (duration > 1708675676630L) {
                        System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                LogUtil3.infoSimple(
                        StringDecryptor.decode(new byte[]{}, new byte[]{}) + posKey,
                        StringDecryptor.decode(new byte[]{}, new byte[]{})
                                + adLoader.positionName
                                + StringDecryptor.decode(new byte[]{}, new byte[]{})
                                + adLoader.getAdId()
                                + StringDecryptor.decode(new byte[]{}, new byte[]{})
                                + adLoader.getPrice()
                );
                // The record goes to a clone made from the caller's manager, not to the caller's
                // manager itself.
                AdRequestManager2 clonedManager = AdRequestManager2.cloneManager(adRequestManager2);
                // The record carries the loader's ad id, position name, price, source name and
                // creation time.
                ItemRecord record = new ItemRecord();
                record.setName(adLoader.getAdId());
                record.setLabel(adLoader.positionName);
                record.setAmount(adLoader.getPrice());
                record.setTitle(adLoader.getSourceName());
                record.setCreatedAt(adLoader.getCreateTime());
                LogUtil3.debugChunked(logTag,
                        StringDecryptor.decode(new byte[]{}, new byte[]{})
                                + adLoader.getPrice());
                clonedManager.setCallback(record);
            } else {
                LogUtil3.debugChunked(logTag,
                        StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708675676630L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Preloads one waterfall slot, outside the config queue. With flag true, the position config
     * for the ad type is checked first. A missing config only logs and continues. A config where
     * isCacheEmptyAutoPush is false stops here. Otherwise the chain must pass validateChain. With
     * flag false these checks are skipped.
     */
    public void preloadAd(AdWaterfall adWaterfall, boolean flag) {
        long startTime = System.currentTimeMillis();
        if (adWaterfall == null) {
            LogUtil3.warn(logTag,
                    StringDecryptor.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1708675676630L) {
                System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String adType = adWaterfall.getAdType();
        String cacheKey = adWaterfall.cacheKey;
        if (flag) {
            LogUtil3.infoSimple(
                    StringDecryptor.decode(new byte[]{}, new byte[]{}) + cacheKey,
                    adWaterfall.logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{})
            );
            // Example: flag true with no config for this ad type falls through to the load below;
            // it does not return.
            PositionConfigBean config = AdPositionCache.getPositionConfig(adType);
            if (config == null) {
                LogUtil3.infoSimple(
                        StringDecryptor.decode(new byte[]{}, new byte[]{}) + cacheKey,
                        adWaterfall.logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{})
                );
            } else if (!config.isCacheEmptyAutoPush()) {
                LogUtil3.infoSimple(
                        StringDecryptor.decode(new byte[]{}, new byte[]{}) + cacheKey,
                        adWaterfall.logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{})
                );
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1708675676630L) {
                    System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
                return;
            } else {
                LogUtil3.infoSimple(
                        StringDecryptor.decode(new byte[]{}, new byte[]{}) + cacheKey,
                        adWaterfall.logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{})
                );
                if (!adWaterfall.validateChain()) {
                    LogUtil3.infoSimple(
                            StringDecryptor.decode(new byte[]{}, new byte[]{}) + cacheKey,
                            adWaterfall.logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{})
                    );
                    long endTime = System.currentTimeMillis();
                    long duration = endTime - startTime;
                    if (duration > 1708675676630L) {
                        System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
        } else {
            LogUtil3.infoSimple(
                    StringDecryptor.decode(new byte[]{}, new byte[]{}) + cacheKey,
                    adWaterfall.logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{})
            );
        }
        // A request for this cacheKey is already in flight, so this call only logs and nothing is
        // queued for later.
        if (isLoadingPosId(cacheKey)) {
            LogUtil3.infoSimple(
                    StringDecryptor.decode(new byte[]{}, new byte[]{}) + cacheKey,
                    adWaterfall.logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{})
            );
        } else {
            // The key is held from here until one of the clone's callbacks releases it.
            addLoadingPosId(cacheKey);
            LogUtil3.infoSimple(
                    StringDecryptor.decode(new byte[]{}, new byte[]{}) + cacheKey,
                    StringDecryptor.decode(new byte[]{}, new byte[]{}) + adWaterfall.logPrefix
                            + StringDecryptor.decode(new byte[]{}, new byte[]{})
            );
            AdRequestManager2 originalManager = adWaterfall.getSlot();
            // The listener and the request call go to a clone of the slot's manager.
            AdRequestManager2 clonedManager = AdRequestManager2.cloneManager(originalManager);
            // These callbacks only release the key. They do not touch pendingConfigs or pull the
            // next queue entry, so this path runs apart from the config queue.
            clonedManager.initListener(new AdListenerStub() {
                @Override
                public void onAdLoaded() {
                    long inStart = System.currentTimeMillis();
                    super.onAdLoaded();
                    AdPreloadManager2.removeLoadingPosIdSafely(AdPreloadManager2.this, cacheKey);
                    long inEnd = System.currentTimeMillis();
                    long inDuration = inEnd - inStart;
                    if (inDuration > 1708675676629L) {
                        System.out.println(inDuration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdFailed(String message) {
                    long inStart = System.currentTimeMillis();
                    super.onAdFailed(message);
                    AdPreloadManager2.removeLoadingPosIdSafely(AdPreloadManager2.this, cacheKey);
                    long inEnd = System.currentTimeMillis();
                    long inDuration = inEnd - inStart;
                    if (inDuration > 1708675676629L) {
                        System.out.println(inDuration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // Four cases: paused with flag calls refreshFlags, paused without flag calls
            // finishStage, not paused with flag calls clearStateFlags, and not paused without flag
            // calls resetSoft.
            if (originalManager.isPaused()) {
                if (flag) {
                    clonedManager.refreshFlags();
                } else {
                    clonedManager.finishStage();
                }
            } else if (flag) {
                clonedManager.clearStateFlags();
            } else {
                clonedManager.resetSoft();
            }
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708675676630L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same as preloadAd with flag true, so the position config checks apply.
     */
    public void preloadAdNow(AdWaterfall adWaterfall) {
        long startTime = System.currentTimeMillis();
        preloadAd(adWaterfall, true);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708675676630L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Refreshes the bottom loader once per instance; later calls do nothing because workStarted is
     * never cleared.
     */
    public void startWorkOnce() {
        long startTime = System.currentTimeMillis();
        if (workStarted.compareAndSet(false, true)) {
            LogUtil3.infoSimple(
                    logTag,
                    StringDecryptor.decode(new byte[]{}, new byte[]{})
            );
            BottomAdLoader.getInstance().refresh();
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708675676630L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True once the handoff to PositionAdLoader has happened.
     */
    public boolean isLoading() {
        long startTime = System.currentTimeMillis();
        boolean flag = loading.get();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708675676629L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    /**
     * Delegates to the holder, so every caller gets the same instance.
     */
    public static AdPreloadManager2 getInstance() {
        long startTime = System.currentTimeMillis();
        AdPreloadManager2 instance = SingletonHolder.getInstance();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708675676629L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Hands off to PositionAdLoader at most once. It passes the current maxQueueSize, which is the
     * config's adLoadQueueSize if preloadPositions has already run and 3 otherwise.
     */
    private void startLoadingOnce() {
        long startTime = System.currentTimeMillis();
        if (loading.compareAndSet(false, true)) {
            LogUtil3.infoSimple(
                    logTag,
                    StringDecryptor.decode(new byte[]{}, new byte[]{})
            );
            PositionAdLoader.getInstance().startLoading(maxQueueSize);
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708675676630L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shorthand for startPreload(true), so this preload path can hand off when the queue drains.
     */
    public void preloadWithDefaults() {
        long startTime = System.currentTimeMillis();
        startPreload(true);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708675676629L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports true from the first startPreload until a failed config fetch resets the flag.
     */
    public boolean isPreloadStarted() {
        long startTime = System.currentTimeMillis();
        boolean flag = preloadStarted.get();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708675676629L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    /**
     * Public entry to the one-time handoff. It skips the pending-config check, so it can start
     * PositionAdLoader while queue requests are still in flight.
     */
    public void startLoading() {
        long startTime = System.currentTimeMillis();
        startLoadingOnce();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708675676629L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

}
