/*
 * Drives one ad-position load: it gathers the best price each ad source currently holds, sends
 * those prices with the position request, and starts or reloads the session's loaders depending on
 * the reply. Calls enter through checkAndCancel, then through stop or the runnable from
 * getTaskRunnable, both of which reach startRequest, which runs at most once per instance.
 * startRequest posts a five-second timeout on the session's handler before requesting, and the
 * config reply, a failure or that timeout each cancel it and may end in onTimeout. The timedOut
 * and adReady flags, shared across these callbacks, decide whether a late reply is dropped and
 * whether the tail manager is started.
 */
package unnamed;

import android.os.SystemClock;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告加载控制链节点
 */
public class AdLoadController implements AdConfig2, AdPositionCallback {
    /**
     * Delay in milliseconds before timeoutTask fires; startRequest posts it on the session's
     * loadHandler just before the position request is sent.
     */
    public static final int timeoutMs = 5000;
    /**
     * Kept as one instance because removeCallbacks matches the Runnable object it is given, so the
     * same object must go to postDelayed and to both removeCallbacks calls.
     */
    private final Runnable timeoutTask;
    private final String tagName;
    private final AbstractAdController2 session;
    private final AdRequestManager2 adSlot;
    /**
     * Flipped once by compareAndSet in startRequest, so prices are collected and the request is
     * sent at most once, even if stop and the deferred runnable both call it.
     */
    private final AtomicBoolean requested;
    /**
     * Set only after the timeout path has reported its failure; once true, later config replies
     * and failures are ignored.
     */
    private volatile boolean timedOut;
    /**
     * 请求广告位配置开始的时间（uptime）
     */
    private long startTime;

    /**
     * Set when a non-empty config reached an AbstractPositionAd tail manager; onTimeout starts
     * that manager only while this is true.
     */
    private volatile boolean adReady;

    /**
     * Copied from session.logPrefix in checkAndCancel and used only as a log prefix; before that
     * call it is null and concatenates as "null".
     */
    private String adUnitId;

    /**
     * Takes the log tag and slot from the session once; the session itself is kept because its
     * flags, handler and loaders are read and written on every callback.
     */
    public AdLoadController(AbstractAdController2 session) {
        this.session = session;
        this.tagName = session.logTag;
        this.adSlot = session.slot;

        requested = new AtomicBoolean(false);
        timedOut = false;
        timeoutTask = this::onLoadTimeout;
    }

    /**
     * Runs on loadHandler when no reply came within timeoutMs. The failure is reported first,
     * while timedOut is still false, so onPositionLoadFailed can still send its summary record and
     * call onTimeout; setting the flag afterwards turns any later reply into a no-op.
     */
    private void onLoadTimeout() {
        // 记录方法执行时间
        long start = System.currentTimeMillis();
        onPositionLoadFailed(500, StringDecoder.decode(new byte[]{}, new byte[]{}));
        timedOut = true;

        long end = System.currentTimeMillis();
        long timeConsuming = end - start;
        long l = 1708675676645L;
        // The elapsed time is printed only when it exceeds l; the same measurement pattern repeats
        // in every method below.
        if (timeConsuming > l) {
            System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets the session's isBidding and autoLoad flags; checkAndCancel and the fallback branch of
     * onTimeout both call it before the session reloads.
     */
    private void markLoadingStarted() {
        // 记录方法执行时间
        long startTime = System.currentTimeMillis();

        session.isBidding = true;
        session.autoLoad = true;

        // 计算方法执行耗时
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        long l = 1708675676644L;
        if (executionTime > l) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Body of the runnable handed out by getTaskRunnable: enables bidding on the session, then
     * requests, sharing startRequest's once-only guard with stop.
     */
    private void runDeferredLoad() {
        // 记录方法执行时间
        long startTime = System.currentTimeMillis();

        session.biddingEnabled = true;
        AdLogger.infoSimple(tagName, adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        startRequest();

        // 计算方法执行耗时
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        long l = 1708675676645L;
        if (executionTime > l) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Walks the session's loader chain from headLoader and builds a map from each source type to
     * the highest price among its usable loaders, then reports the overall best.
     */
    private Map<String, Double> collectBidPrices() {
        // 记录方法执行时间
        long startTime = System.currentTimeMillis();

        Map<String, Double> bidCache = new HashMap<>();
        AdLoader loader = session.headLoader;
        String keyStr = StringDecoder.decode(new byte[]{}, new byte[]{});

        double maxPrice = 0.0;
        while (loader != null) {
            // Loaders that are neither loaded nor holding a valid cache contribute no entry at
            // all.
            if (!loader.isLoaded() && !loader.isCacheValid()) {
                loader = loader.getNextLoader();
                continue;
            }
            String adNetworkId = loader.getSource().getSourceType();
            // Usable loaders without a known price still get an entry of -1, and that entry is
            // passed along in the request.
            double price = -1;
            if (loader.isBiddingAd() || loader.priceReady) {
                price = loader.getEcpm();
            }
            if (!bidCache.containsKey(adNetworkId)) {
                bidCache.put(adNetworkId, price);
            } else {
                // A null stored value is treated as -1, so any known price replaces it.
                Double cachedPrice = bidCache.get(adNetworkId);
                if (cachedPrice == null) {
                    cachedPrice = -1.0;
                }
                if (price > cachedPrice) {
                    bidCache.put(adNetworkId, price);
                }
            }
            // Example: source x at 2.0 and 3.0 and an unpriced y give {x=3.0, y=-1.0} with
            // maxPrice 3.0 and keyStr x; since maxPrice starts at 0.0, when no price is positive
            // it stays 0.0 and keyStr keeps its initial value.
            if (price > maxPrice) {
                maxPrice = price;
                keyStr = adNetworkId;
            }
            loader = loader.getNextLoader();
        }
        reportBestPrice(maxPrice, keyStr, session.placementId);

        // 计算方法执行耗时
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        long l = 1708675676644L;
        if (executionTime > l) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidCache;
    }

    /**
     * Serialises the map with fastjson only when logging is enabled, so the cost is skipped
     * otherwise; a null map or disabled logging yields an empty string.
     */
    private String mapToJson(Map<?, ?> map) {
        // 记录方法执行时间
        long startTime = System.currentTimeMillis();

        if (map != null && AdLogger.isEnabled()) {
            String jsonString = JSON.toJSONString(map);

            // 计算方法执行耗时
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            long l = 1708675676644L;
            if (executionTime > l) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return jsonString;
        } else {

            // 计算方法执行耗时
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            long l = 1708675676644L;
            if (executionTime > l) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
    }

    /**
     * Hands the best price, its source type and the placement to a new AdLoaderTask built on the
     * slot.
     */
    private void reportBestPrice(double bestPrice, String keyStr, String placementId) {
        // 记录方法执行时间
        long startTime = System.currentTimeMillis();

        new AdRequestManager2.AdLoaderTask(adSlot).updateSession(bestPrice, keyStr, placementId);

        // 计算方法执行耗时
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        long l = 1708675676644L;
        if (executionTime > l) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the volatile flag into a local so the value returned comes from a single read.
     */
    private boolean isAdReady() {
        // 记录方法执行时间
        long startTime = System.currentTimeMillis();

        boolean adReadyTemp = adReady;
        // 计算方法执行耗时
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        long l = 1708675676644L;
        if (executionTime > l) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adReadyTemp;
    }

    /**
     * Reply path for the position request. The timeout is cancelled first; if it already fired,
     * the reply is dropped because the timeout path has already reported the failure.
     */
    @Override
    public void onPositionConfigLoaded(PositionConfigBean positionConfigBean) {
        // 记录方法执行时间
        long startTime = System.currentTimeMillis();

        AdLogger.debugChunked(tagName, adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        session.loadHandler.removeCallbacks(timeoutTask);
        if (timedOut) {
            AdLogger.debugChunked(tagName, adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}));

            // 计算方法执行耗时
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            long l = 1708675676644L;
            if (executionTime > l) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A null bean, a null config list or an empty list is treated as a failure with code -500.
        if (positionConfigBean == null || positionConfigBean.getAdConfig() == null || positionConfigBean.getAdConfig().size() == 0) {
            // 广告策略为空
            AdLogger.debugChunked(tagName, adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onPositionLoadFailed(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            // The config can only be applied through an AbstractPositionAd tail manager; any other
            // manager type, null included, also fails with -500.
            if (!(session.baseManager instanceof AbstractPositionAd)) {
                // 尾节点错误
                AdLogger.debugChunked(tagName, adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                onPositionLoadFailed(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AdLogger.debugChunked(tagName, adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                adReady = true;
                // Delay is measured on the uptime clock from when requestBids sent the request;
                // for example, sent at 10,000 and answered at 10,350 gives 350.
                long delayMs = SystemClock.uptimeMillis() - this.startTime;
                AbstractPositionAd adTailManager = (AbstractPositionAd) session.baseManager;
                adTailManager.setDelay(delayMs);
                adTailManager.setPosition(positionConfigBean);
                // adReady was set above, so onTimeout takes its branch that starts the tail
                // manager.
                onTimeout();
            }
        }

        // 计算方法执行耗时
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        long l = 1708675676644L;
        if (executionTime > l) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Marks the session as timed out once and triggers the request; repeated calls do nothing
     * because of the isTimeout check, and startRequest has its own guard as well.
     */
    @Override
    public void stop() {
        // 记录方法执行时间
        long startTime = System.currentTimeMillis();

        if (!session.isTimeout) {
            session.isTimeout = true;
            AdLogger.debugChunked(tagName, adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            startRequest();
        }

        // 计算方法执行耗时
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        long l = 1708675676644L;
        if (executionTime > l) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Prices are collected before the request so it can carry them. The timeout is posted before
     * requestBids, so a reply delivered during that call can still cancel it.
     */
    @Override
    public void startRequest() {
        // 记录方法执行时间
        long startTime = System.currentTimeMillis();

        if (!requested.compareAndSet(false, true)) {
            // 计算方法执行耗时
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            long l = 1708675676644L;
            if (executionTime > l) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Map<String, Double> priceCache = collectBidPrices();
        new AdRequestManager2.AdLoaderTask(session.slot).runStrategyTwo();
        session.loadHandler.postDelayed(timeoutTask, timeoutMs);
        requestBids(priceCache, this);

        // 计算方法执行耗时
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        long l = 1708675676644L;
        if (executionTime > l) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Failure path, reached from the position request, from onPositionConfigLoaded with -500 or
     * from the timeout with 500. Nothing happens after a timeout, without a slot or while the slot
     * is busy; otherwise a summary record with the code, message and request start and end uptimes
     * is sent at level 4, and onTimeout starts the fallback reload.
     */
    @Override
    public void onPositionLoadFailed(int errorCode, String errorMsg) {
        // 记录方法执行时间
        long startTime = System.currentTimeMillis();

        AdLogger.debugChunked(tagName, adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
        session.loadHandler.removeCallbacks(timeoutTask);
        // Empty branch: the timed-out or slot-less case only cancels the timeout above.
        if (timedOut || adSlot == null) {
        } else if (!adSlot.isBusy()) {
            long endTimeStamp = SystemClock.uptimeMillis();
            SessionRecord bean = new SessionRecord();
            bean.setAutoStrategyType(adSlot.hashCode());
            bean.setPlacementId(session.placementId);
            bean.setPositionKey(adSlot.getPositionKey());
            // this.startTime is the uptime recorded in requestBids, not the local wall-clock
            // start.
            bean.setStartTime(this.startTime);
            bean.setEndTime(endTimeStamp);
            bean.setTitle3(StringDecoder.decode(new byte[]{}, new byte[]{}));
            bean.setAdPosCount(errorCode);
            bean.setStgId(errorMsg);
            bean.setToken(StringDecoder.decode(new byte[]{}, new byte[]{}));
            bean.setDescription3(adSlot.getPlacementId());
            bean.setLevel(4);
            AdEventLogger.sendSummaryReport(bean);
            // adReady is false here unless a config was applied earlier, so onTimeout normally
            // takes its refresh branch.
            onTimeout();

            // 计算方法执行耗时
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            long l = 1708675676644L;
            if (executionTime > l) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 计算方法执行耗时
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        long l = 1708675676644L;
        if (executionTime > l) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Records the log prefix, sets the session flags when no base manager exists yet, and returns
     * false after handing off to onTimeout when every loader is already ready; it returns true
     * when they are not.
     */
    @Override
    public boolean checkAndCancel() {
        // 记录方法执行时间
        long startTime = System.currentTimeMillis();

        adUnitId = session.logPrefix;
        if (session.baseManager == null) {
            markLoadingStarted();
        }
        AdLogger.debugChunked(tagName, adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (session.allLoadersReady()) {
            AdLogger.infoSimple(tagName, adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            markLoadingStarted();
            // adReady is still false unless a config was applied earlier, so onTimeout falls
            // through to its reload branch.
            onTimeout();

            // 计算方法执行耗时
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            long l = 1708675676644L;
            if (executionTime > l) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // 计算方法执行耗时
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        long l = 1708675676644L;
        if (executionTime > l) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Returns a new reference to runDeferredLoad on each call; the request it triggers still
     * happens at most once.
     */
    @Override
    public Runnable getTaskRunnable() {
        // 记录方法执行时间
        long startTime = System.currentTimeMillis();

        Runnable runnable = this::runDeferredLoad;

        // 计算方法执行耗时
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        long l = 1708675676644L;
        if (executionTime > l) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return runnable;
    }

    /**
     * 携带各广告源价格请求广告位配置
     */
    public void requestBids(Map<String, Double> bidCache, AdPositionCallback listener) {
        // 记录方法执行时间
        long startTime = System.currentTimeMillis();

        if (AdManager.isDebug()) {
            AdLogger.debugChunked(tagName, adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + mapToJson(bidCache));
        }
        // startRequest passes this controller as the listener, so the position manager's reply
        // reaches onPositionConfigLoaded or onPositionLoadFailed here.
        Settings3 settings = Settings3.newBuilder()
                .withTag(session.positionKey)
                .withName(session.placementId)
                .withTitle(EventReporter.fetchIdentifier())
                .withScore(session.slot.getBidPrice())
                .withCount(session.slot.getStatusCode())
                .withMode(1)
                .withWeights(bidCache)
                .withHolder(listener)
                .build();
        // The uptime is recorded just before the request, so the config delay and the failure
        // record both measure from here; a second call to requestBids overwrites it.
        this.startTime = SystemClock.uptimeMillis();
        PositionConfigManager.getInstance(session.context).loadPositionConfig(settings);

        // 计算方法执行耗时
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        long l = 1708675676644L;
        if (executionTime > l) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Common end step: starts the tail manager when a config was applied; otherwise it clears
     * loaded and sets the flags again, then calls refreshAds when session.bidding is set or
     * scheduleRefresh when it is not.
     */
    @Override
    public void onTimeout() {
        // 记录方法执行时间
        long startTime = System.currentTimeMillis();
        if (session.baseManager != null && isAdReady()) {
            AdLogger.debugChunked(tagName, adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            session.baseManager.start();
        } else {
            // isAdReady is read again here, so the log tells a missing config apart from a missing
            // base manager.
            AdLogger.infoSimple(tagName, adUnitId + (!isAdReady() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
            session.loaded = false;
            markLoadingStarted();
            if (session.bidding) {
                session.refreshAds();
            } else {
                session.scheduleRefresh();
            }
        }

        // 计算方法执行耗时
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        long l = 1708675676644L;
        if (executionTime > l) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Marks the session loaded only if findBestLoader returns a loader; when none is found the
     * session is cleared first, and refreshAds runs in both cases.
     */
    @Override
    public void updateLoaderState() {
        // 记录方法执行时间
        long startTime = System.currentTimeMillis();

        AdLoader cacheTemp = session.findBestLoader();
        session.loaded = cacheTemp != null;
        if (!session.loaded) {
            session.clear(true);
        }
        session.refreshAds();

        // 计算方法执行耗时
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        long l = 1708675676645L;
        if (executionTime > l) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


}
