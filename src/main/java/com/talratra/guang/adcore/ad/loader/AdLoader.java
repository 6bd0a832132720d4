package com.talratra.guang.adcore.ad.loader;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Proxy;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import unnamed.AbnormalParamManager;
import unnamed.AbstractNativeAdView2;
import unnamed.AdCallback2;
import unnamed.SdkFacade;
import unnamed.DeferredAppTaskStore;
import unnamed.TimedAdSource;
import unnamed.AdInfo4;
import unnamed.AdStatistics;
import unnamed.AdTaskManager;
import unnamed.AdLoadTaskFactory;
import unnamed.AdRequestManager2;
import unnamed.AdSelector;
import unnamed.AdViewFactory;
import unnamed.AdWaterfall;
import unnamed.NativeAdLayout;
import unnamed.NativeAdWrapper;
import unnamed.BaseDownloadService;
import unnamed.LoaderConfig;
import unnamed.LoadCallback;
import unnamed.PageViewState;
import unnamed.SessionRecord;
import unnamed.ValueHolder;

/**
 * One network slot of a position: loads one ad from one ad source, keeps its price and state,
 * and is linked with the other loaders of the position in a waterfall (next/prev).
 */
public abstract class AdLoader implements Cloneable {
    public static final int STATUS_IDLE = 0;
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_FAILED = 3;
    public static final int STATUS_READY = 5;
    public static final int STATUS_SHOWN = 6;
    /** Minutes a loaded ad stays usable when the config gives no expiry. */
    public static final int DEFAULT_EXPIRE_MINUTES = 30;

    public String LOG_TAG;
    public String TAG;
    public String logTag;
    public String tag;

    public final Context context;
    public BaseDownloadService adSource;
    public PositionConfigBean.PositionConfigItem positionConfig;
    public AdCallback2 listener;
    public PageViewState pageViewState;
    public final String sceneId;

    public String positionId;
    public String posId;
    public String adId;
    public String codeId;
    public String adCodeId;
    public String adSlotId;
    public String adUnitId;
    public String appId;
    public String adName;
    public String sourceName;
    public String positionName;
    public String uniqueId;
    public String sessionId;
    public String positionKey;
    public String cacheKey;
    public String groupKey;
    public int groupSequence;
    public int adType;
    public int status = STATUS_IDLE;
    public int loadState;
    public int priority;
    public int index;
    public int sortIndex;
    public double price;
    public double biddingPrice;
    public double fixedPrice;
    /** Set by the owner waterfall once it took this loader's result (AdWaterfall.startLoader); the load's own state is {@link #status}. */
    public boolean started;
    public boolean loaded;
    public boolean loadSucceeded;
    public boolean loadSuccess;
    public boolean loadFinished;
    public boolean loadAborted;
    public boolean completed;
    public boolean available = true;
    public boolean needsReload;
    public boolean consumed;
    public boolean cacheUsed;
    public boolean biddingReported;
    public boolean priceReady;
    public boolean rejected;
    public boolean valid = true;
    public boolean loadable = true;
    public boolean destroyed;
    public boolean videoMode;
    public boolean muteMode;

    private LoaderConfig config;
    private AdLoader next;
    private AdLoader prev;
    private AdLoader backupLoader;
    private AdLoader parentLoader;
    private ValueHolder valueHolder;
    private Activity activity;
    private String errorMessage;
    private long fetchConfigTime;
    private long loadStartTime;
    private long loadTime;
    private long cacheTime;
    private int expireTime = DEFAULT_EXPIRE_MINUTES;
    private int showCount;
    private int shareCount;
    private int retries;
    private boolean bidding;
    private boolean shown;
    private boolean clicked;
    private boolean closed;
    private boolean used;
    private boolean shared;
    private boolean fromCache;
    private boolean backup;
    private boolean needRecordShowCount;
    private boolean abnormalReload;
    private StringBuilder log;
    /** The loaded native ad, for loaders of native ads. */
    public NativeAdWrapper<?> adWrapper;

    public final AdStatistics adStatistics = new AdStatistics();
    public final AdStatistics loadStats = adStatistics;
    /** Shown flag as the chain reads it. */
    public boolean isShown;
    /** The request round (its slot's retry count) the position loader bound this loader in, for the logs (AdPositionLoader2.bindLoader). */
    public String requestRound;
    public int stage;
    public int bidTimeout = 3000;
    private long createTime = System.currentTimeMillis();
    private int bidState;
    private boolean won;
    private boolean stopped;
    private boolean pending;
    private int pendingCount;
    private AdLoader fallbackLoader;
    private Object controller;
    private PositionConfigBean positionBean;
    private AdWaterfall owner;
    private AdRequestManager2 requestManager;
    private SessionRecord record;
    private AdSelector.AdResult priceResult;

    public AdLoader(Context context, BaseDownloadService adSource, PositionConfigBean.PositionConfigItem positionConfig,
                    AdCallback2 listener, PageViewState pageViewState, String sceneId) {
        this.context = context;
        this.adSource = adSource;
        this.positionConfig = positionConfig;
        // the network code reports to this callback: a loaded ad is first this loader's result, which its waterfall
        // hears and reports to the page once (a loader outside a waterfall reports it itself)
        this.listener = listener == null ? null : (AdCallback2) Proxy.newProxyInstance(AdLoader.class.getClassLoader(),
                new Class<?>[]{listener instanceof LoadCallback ? LoadCallback.class : AdCallback2.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onAdLoaded")) {
                        onLoadSuccess();
                        if (owner != null) {
                            return null;
                        }
                    }
                    if ((method.getName().equals("onAdTimeout") || method.getName().equals("onAdShow")) && !isShown) {
                        recordShown(); // the networks tell their listener's onAdTimeout or onAdShow that the ad was shown
                    }
                    return method.invoke(listener, args);
                });
        this.pageViewState = pageViewState;
        this.sceneId = sceneId;
        if (positionConfig != null) {
            adId = positionConfig.getAdId();
            codeId = adId;
            adCodeId = adId;
            adSlotId = adId;
            adUnitId = adId;
            adName = positionConfig.getAdName();
            adType = positionConfig.getAdType();
            positionId = positionConfig.getAdPositionID();
            priority = positionConfig.getPriorityS();
            price = positionConfig.getEcpmPrice();
        }
        posId = positionId;
        appId = adId;
        sourceName = adSource != null ? adSource.getAppKey() : null;
        uniqueId = adId + "_" + System.identityHashCode(this);
        logTag = getClass().getSimpleName();
        tag = logTag;
        TAG = logTag;
        LOG_TAG = logTag;
        config = new LoaderConfig(this);
        requestRound = positionId;
    }

    // ---- load ----

    /** Starts the load of this loader's ad. */
    public void load() {
        if (destroyed) {
            return;
        }
        status = STATUS_LOADING;
        loadStartTime = SystemClock.elapsedRealtime();
        try {
            requestAd();
        } catch (Throwable e) {
            onLoadFailed(String.valueOf(e));
            loadNext();
        }
    }

    /** Renders the loaded ad (a native loader's show ends here). */
    public void startLoad() {
        showAdInternal();
    }

    /** Asks the ad source for the ad; network loaders override this or {@link #loadAd()}. */
    public void requestAd() {
        loadAd();
    }

    /** Loads the ad through the network SDK; a loader that cannot load fails at once. */
    public void loadAd() {
        onLoadFailed(getClass().getSimpleName());
        loadNext();
    }

    /** The network answered with an ad: the loader is ready and the chain learns of it. */
    public void onLoadSuccess() {
        loaded = true;
        loadSucceeded = true;
        loadSuccess = true;
        loadFinished = true;
        adStatistics.setFinishTime(System.currentTimeMillis());
        completed = true;
        status = STATUS_READY;
        loadTime = SystemClock.elapsedRealtime() - loadStartTime;
        cacheTime = SystemClock.elapsedRealtime();
        if (owner != null) {
            owner.loadAsync(this);
        }
    }

    /** The network answered with an error. */
    public void onLoadFailed(String message) {
        errorMessage = message;
        loadSucceeded = false;
        loadSuccess = false;
        loadFinished = true;
        adStatistics.setFinishTime(System.currentTimeMillis());
        completed = true;
        status = STATUS_FAILED;
        loadTime = SystemClock.elapsedRealtime() - loadStartTime;
        appendLog(message);
        if (owner != null) {
            owner.loadAsync(this);
        }
    }

    public void notifyFailed(int code, String message) {
        onLoadFailed(code + ":" + message);
    }

    public void notifyLoadFailed(String message) {
        onLoadFailed(message);
    }

    public void markFailed(String message) {
        onLoadFailed(message);
    }

    /** Hands on to the next loader of the waterfall, if any. */
    public void loadNext() {
        AdLoader n = next;
        while (n != null && (n.destroyed || n.status != STATUS_IDLE)) {
            n = n.next;
        }
        if (n != null) {
            n.load();
        }
    }

    public void onTimeout() {
        if (!loadFinished) {
            loadAborted = true;
            onLoadFailed("timeout");
        }
    }

    // ---- show ----

    public void show(Activity activity) {
        showAd(activity);
    }

    public void show(Activity activity, PageViewState state) {
        if (state != null) {
            this.pageViewState = state;
        }
        show(activity);
    }

    public void show(Activity activity, PageViewState state, boolean recordShowCount) {
        this.needRecordShowCount = recordShowCount;
        show(activity, state);
    }

    /** Shows the loaded ad; network loaders override this. */
    public void showAd(Activity activity) {
        this.activity = activity;
    }

    public void attachActivity(Activity activity) {
        this.activity = activity;
    }

    public void onShow() {
        recordShown();
        if (listener != null) {
            listener.onAdShow();
        }
    }

    private void recordShown() {
        shown = true;
        isShown = true;
        status = STATUS_SHOWN;
        if (needRecordShowCount) {
            showCount++;
        }
        // a shown ad at or above the config's risk eCPM re-checks the cached loaders against the abnormal-param rules
        AbnormalParamManager.loadAds(context, getEcpm());
        // the shown ad goes to the revenue tracker and the show counters (AdTaskManager's sources)
        AdTaskManager.getInstance().onLoaded(this);
        // and leaves the loader pool of its type, where its request's keys may still hold it
        if (requestManager != null) {
            AdLoadTaskFactory.createLoadTask(this, requestManager, logTag).execute(requestManager, this);
        }
    }

    public void notifyShown() {
        onShow();
    }

    public void notifyAdShown() {
        onShow();
    }

    public void onClick() {
        clicked = true;
        if (SdkFacade.isInitialized()) {
            // a clicked app ad is watched until its app is installed
            DeferredAppTaskStore.getInstance().submit(TimedAdSource.create(getRecord()));
        }
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    public void onClose() {
        closed = true;
        if (listener != null) {
            listener.onAdClosed();
        }
    }

    // ---- bidding ----

    public boolean isSupportBidding() {
        return bidding;
    }

    public boolean canBid() {
        return bidding && !destroyed;
    }

    public void setBidding(boolean bidding) {
        this.bidding = bidding;
    }

    /** Told when another loader won the bid. */
    public void onBiddingFail(AdLoader winner) {
        biddingReported = true;
    }

    /** Told when this loader won the bid. */
    public void onBiddingSuccess(AdLoader second) {
        biddingReported = true;
    }

    public void reportLoss(AdLoader winner) {
        onBiddingFail(winner);
    }

    public boolean needsBiddingReport() {
        return bidding && loadSucceeded && !biddingReported;
    }

    public void setBidPrice(double price) {
        this.biddingPrice = price;
        this.priceReady = true;
    }

    public void setEcpm(double ecpm) {
        this.price = ecpm;
        this.priceReady = true;
    }

    /** The price of the loaded ad: the bid price when bidding, else the configured price. */
    public double getEcpm() {
        return bidding && biddingPrice > 0 ? biddingPrice : price;
    }

    public double getPrice() {
        return getEcpm();
    }

    public double getSortPrice() {
        return getEcpm();
    }

    public double getBidPrice() {
        return biddingPrice;
    }

    public double getBiddingEcpm() {
        return biddingPrice;
    }

    public boolean hasPrice() {
        return getEcpm() > 0;
    }

    // ---- state ----

    public boolean isReady() {
        return loadSucceeded && !destroyed && !isExpired();
    }

    public boolean isReady2() {
        return isReady();
    }

    public boolean isSupported() {
        return true;
    }

    public boolean isLoaded() {
        return loadSucceeded;
    }

    public boolean isFinished() {
        return loadFinished;
    }

    public boolean isLoading() {
        return status == STATUS_LOADING;
    }

    public boolean isFailed() {
        return loadFinished && !loadSucceeded;
    }

    public boolean isAvailable() {
        return available && !destroyed;
    }

    /** A loaded ad expires {@link #getExpireMinutes()} minutes after it loaded. */
    public boolean isExpired() {
        return cacheTime > 0 && SystemClock.elapsedRealtime() - cacheTime > expireTime * 60_000L;
    }

    public boolean isValid() {
        return valid && !destroyed && !isExpired();
    }

    public boolean isCached() {
        return fromCache;
    }

    public boolean isFromCache() {
        return fromCache;
    }

    public void markCached() {
        fromCache = true;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public boolean isShown() {
        return shown;
    }

    public boolean isClicked() {
        return clicked;
    }

    public boolean isClosed() {
        return closed;
    }

    public boolean isUsed() {
        return used;
    }

    public void markUsed() {
        used = true;
    }

    public boolean isShared() {
        return shared;
    }

    public void markShared() {
        shared = true;
    }

    public void addShareCount() {
        shareCount++;
    }

    public boolean isBidding() {
        return bidding;
    }

    public boolean isBiddingAd() {
        return bidding;
    }

    public void markBackup() {
        backup = true;
    }

    public void destroy() {
        destroyed = true;
        available = false;
    }

    public void release() {
        destroy();
    }

    public void appendLog(String text) {
        if (log == null) {
            log = new StringBuilder();
        }
        log.append(text).append('\n');
    }

    // ---- chain ----

    public AdLoader getNext() {
        return next;
    }

    public void setNext(AdLoader next) {
        this.next = next;
    }

    public AdLoader getNextLoader() {
        return next;
    }

    public void setNextLoader(AdLoader next) {
        this.next = next;
    }

    public AdLoader getPrev() {
        return prev;
    }

    public void setPrev(AdLoader prev) {
        this.prev = prev;
    }

    public AdLoader getBackupLoader() {
        return backupLoader;
    }

    public void setBackupLoader(AdLoader backupLoader) {
        this.backupLoader = backupLoader;
    }

    public AdLoader getParentLoader() {
        return parentLoader;
    }









    // ---- data ----

    public LoaderConfig getConfig() {
        return config;
    }

    public PositionConfigBean.PositionConfigItem getPositionConfig() {
        return positionConfig;
    }

    /** The config of the whole position this loader's slot belongs to (set when the waterfall is built). */
    public void setPositionConfig(PositionConfigBean positionBean) {
        this.positionBean = positionBean;
    }

    public void setPositionConfig(PositionConfigBean.PositionConfigItem positionConfig) {
        this.positionConfig = positionConfig;
    }




    public BaseDownloadService getAdSource() {
        return adSource;
    }

    public BaseDownloadService getSource() {
        return adSource;
    }

    public BaseDownloadService getAdContext() {
        return adSource;
    }

    public BaseDownloadService getDownloadService() {
        return adSource;
    }

    public AdSourceType getSourceType() {
        return AdSourceType.OTHER;
    }

    public PageViewState getPageViewState() {
        return pageViewState;
    }

    public PageViewState getTracker() {
        return pageViewState;
    }

    public String getAdId() {
        return adId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getPositionId() {
        return positionId;
    }

    public String getAdPositionId() {
        return positionId;
    }

    public String getPositionKey() {
        return positionKey;
    }

    /** The key of the chain that loads this ad (AdLoadManager.loadAd): its request's id, the session the loader reports under. */
    public void setPositionKey(String positionKey) {
        this.positionKey = positionKey;
        this.sessionId = positionKey;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getSourceId() {
        return appId;
    }

    public String getAdPlatform() {
        return positionConfig != null ? positionConfig.getAdPlatform() : null;
    }

    public String getPlatform() {
        return getAdPlatform();
    }

    public String getSourceGroup() {
        return getAdPlatform();
    }

    public String getName() {
        return adName;
    }

    public String getLoaderName() {
        return getClass().getSimpleName();
    }

    public String getLoaderTag() {
        return logTag;
    }

    public String getKeyName() {
        return getAdPlatform() + "_" + adId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getRequestId() {
        return sceneId;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getDescription() {
        return getSourceName() + " " + adId + " " + getEcpm() + " " + status;
    }

    public int getAdType() {
        return adType;
    }

    public int getPositionType() {
        return positionConfig != null ? positionConfig.getAdPositionType() : 0;
    }

    public int getAdPositionType() {
        return getPositionType();
    }

    public int getPriority() {
        return priority;
    }

    public int getRank() {
        return sortIndex;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getSortIndex() {
        return sortIndex;
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    public int getLoadState() {
        return status;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getShowCount() {
        return showCount;
    }

    public void setNeedRecordShowCount(boolean need) {
        this.needRecordShowCount = need;
    }

    public int getRetries() {
        return retries;
    }

    public int getExpireMinutes() {
        return expireTime;
    }

    public void setExpireTime(int minutes) {
        this.expireTime = minutes > 0 ? minutes : DEFAULT_EXPIRE_MINUTES;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }

    public long getLoadTime() {
        return loadTime;
    }

    public long getFetchConfigTime() {
        return fetchConfigTime;
    }

    public void setFetchConfigTime(long fetchConfigTime) {
        this.fetchConfigTime = fetchConfigTime;
    }

    public ValueHolder getValueHolder() {
        return valueHolder;
    }

    public void setValueHolder(ValueHolder valueHolder) {
        this.valueHolder = valueHolder;
    }

    public void setAbnormalReload(boolean abnormalReload) {
        this.abnormalReload = abnormalReload;
    }

    public Activity getActivity() {
        return activity;
    }

    public void collectSdkInfo() {
    }


    // ---- more state, as the chain and caches ask it ----

    public AdStatistics getStatistics() {
        return adStatistics;
    }

    public AdInfo4 getAdInfo() {
        return new AdInfo4(this);
    }

    public AdLoader getPosition() {
        return this;
    }

    public LoaderConfig getParentConfig() {
        return parentLoader != null ? parentLoader.getConfig() : null;
    }

    public String getLoaderId() {
        return uniqueId;
    }

    public String getId() {
        return uniqueId;
    }

    public String getAdKey() {
        return getKeyName();
    }

    public String getAdUnit() {
        return adUnitId;
    }

    public String getPlacementId() {
        return adId;
    }

    public String getLabel() {
        return getSourceName() + ":" + adId;
    }

    public String getStrategyName() {
        return positionConfig != null ? positionConfig.getAdTypeName() : null;
    }

    public String getDebugInfo() {
        return getDescription() + (log != null ? "\n" + log : "");
    }

    public String getUserId() {
        return sessionId;
    }

    public int getCount() {
        return showCount;
    }

    public int getWeight() {
        return priority;
    }

    public double getScore() {
        return getEcpm();
    }

    /** Loaders are ranked by price first, then by priority, then by their place in the chain. */
    public double getPrimaryScore() {
        return getEcpm();
    }

    public double getSecondaryScore() {
        return priority;
    }

    public double getTertiaryScore() {
        return -index;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getAdPosType() {
        return getPositionType();
    }

    public int getLoadStatus() {
        return status;
    }

    public java.util.Map<String, Object> getReportParams() {
        java.util.Map<String, Object> m = new java.util.HashMap<>();
        m.put("ad_id", adId);
        m.put("position_id", positionId);
        m.put("source", getSourceName());
        m.put("ecpm", getEcpm());
        m.put("status", status);
        return m;
    }

    public java.util.Map<String, Object> getEventParams() {
        return getReportParams();
    }

    public boolean isServerBidding() {
        return bidding && biddingPrice > 0;
    }

    public boolean isMultiBidding() {
        return bidding && positionConfig != null && positionConfig.getAdType() > 0;
    }

    public boolean isPrimaryType() {
        return !bidding && !backup;
    }

    public boolean isSecondaryType() {
        return bidding;
    }

    public boolean isTertiary() {
        return backup;
    }

    public boolean isSecondary() {
        return isSecondaryType();
    }

    public boolean isFallback() {
        return backup;
    }

    public boolean isBidAd() {
        return bidding;
    }

    public boolean isBiddingEnabled() {
        return bidding;
    }

    public boolean isVideoAd() {
        return getSourceType() == AdSourceType.REWARD_VIDEO || getSourceType() == AdSourceType.FULL_VIDEO;
    }

    public boolean isFullScreenAd() {
        return isVideoAd() || getSourceType() == AdSourceType.INTERACTION || getSourceType() == AdSourceType.SPLASH;
    }

    public boolean isShowing() {
        return shown && !closed;
    }

    public boolean isStopped() {
        return stopped;
    }

    public void cancel() {
        stopped = true;
        if (!loadFinished) {
            loadAborted = true;
        }
    }

    public boolean isAdReady() {
        return isReady();
    }

    public boolean isLoadSucceeded() {
        return loadSucceeded;
    }

    /** Whether the loaded ad did its job (was shown): a loaded ad that is not goes to the pool. */
    public boolean isDone() {
        return shown;
    }

    public boolean isBusy() {
        return isLoading() || isShowing();
    }

    public boolean isInvalid() {
        return !isValid();
    }

    public boolean isStale() {
        return isExpired();
    }

    public boolean isCacheValid() {
        return fromCache && isValid();
    }

    public boolean hasCache() {
        return fromCache && loadSucceeded;
    }

    public boolean isEvictable() {
        return !shown && !isLoading();
    }

    public boolean isReusable() {
        return shared;
    }

    public boolean isHighPriority() {
        return priority > 0 && bidding;
    }

    /** Whether the ad loaded within the configured timeout of its load. */
    public boolean isWithinTime() {
        return loadSucceeded && (valueHolder == null || loadTime <= parseTimeout());
    }

    public boolean isTimedOut() {
        return loadAborted || (isLoading() && SystemClock.elapsedRealtime() - loadStartTime > parseTimeout());
    }

    private long parseTimeout() {
        try {
            return valueHolder != null ? Long.parseLong(valueHolder.getValue()) : Long.MAX_VALUE;
        } catch (NumberFormatException e) {
            return Long.MAX_VALUE;
        }
    }

    public boolean canFallback() {
        return fallbackLoader != null || backupLoader != null;
    }

    public void setFallbackLoader(AdLoader fallbackLoader) {
        this.fallbackLoader = fallbackLoader;
    }

    /** The ad of a loaded waterfall level: the first loader from here that loaded. */
    public AdLoader getSuccessor() {
        return getSucceedLoader();
    }

    public AdLoader getSucceedLoader() {
        for (AdLoader l = this; l != null; l = l.next) {
            if (l.loadSucceeded) {
                return l;
            }
        }
        return null;
    }

    public boolean hasBidToken() {
        return bidding;
    }

    public void markBidding() {
        bidding = true;
        adStatistics.setBidStartTime(SystemClock.uptimeMillis());
    }

    public void markConsumed() {
        consumed = true;
    }

    public void markPending() {
        pending = true;
        pendingCount++;
    }

    public int getPendingCount() {
        return pendingCount;
    }

    /** Ready for its waterfall to take the loader's next result; what the load found stays. */
    public void prepare() {
        started = false;
    }

    public void resetLoader() {
        prepare();
        loadFinished = false;
        loadAborted = false;
        status = STATUS_IDLE;
        loadSucceeded = false;
        loadSuccess = false;
        completed = false;
    }

    /** Drops a loaded ad that will not be shown. */
    public void discard() {
        consumed = true;
        available = false;
    }

    public void prepareForCache() {
        fromCache = true;
        cacheTime = SystemClock.elapsedRealtime();
    }

    public AdLoader toCacheLoader() {
        prepareForCache();
        return this;
    }

    public void attachController(Object controller) {
        this.controller = controller;
    }

    public Object getChainOwner() {
        return controller;
    }

    /** The waterfall that holds this loader now (set when a chain or cache hands it on). */
    public AdWaterfall getOwner() {
        return owner;
    }

    public void setOwner(AdWaterfall owner) {
        this.owner = owner;
        if (owner != null) {
            cacheKey = owner.cacheKey; // the pool key its waterfall saves it under (saveLoader), the key of its show clock
        }
    }

    /** The request manager that loaded this ad. */
    public AdRequestManager2 getRequestManager() {
        return requestManager;
    }

    public void setRequestManager(AdRequestManager2 requestManager) {
        this.requestManager = requestManager;
    }

    /** The request manager of the waterfall that holds this loader now. */
    public AdRequestManager2 getOwnerRequestManager() {
        return owner != null ? owner.slot : null;
    }

    /** The tracking record of this load (reported with its events). */
    public SessionRecord getRecord() {
        if (record == null) {
            record = new SessionRecord();
        }
        if (record.getSessionId() == null) {
            record.setRequestId(sessionId); // the request this loader (or this copy of it) loads for
        }
        return record;
    }

    /** The price result of this loader's network in its waterfall (fallback: the waterfall's own). */
    public void setResult(AdSelector.AdResult result, AdSelector.AdResult fallback) {
        priceResult = result != null ? result : fallback;
    }

    public void showLoader(Activity activity, int code) {
        show(activity);
    }

    public void setBidState(int flag) {
        bidState |= flag;
    }

    public void clearBidState(int flag) {
        bidState &= ~flag;
    }

    public boolean isBidReady() {
        return (bidState & 4) != 0;
    }

    public void markBidReady() {
        setBidState(4);
    }

    public void clearBid() {
        bidState = 0;
        biddingPrice = 0;
        priceReady = false;
    }

    public void completeBid() {
        setBidState(8);
        adStatistics.setBidTime(SystemClock.uptimeMillis());
    }

    public void onBidInfoReady() {
        priceReady = true;
    }

    public void applyPrice(double price) {
        setBidPrice(price);
        adStatistics.setBidPrice(price);
    }

    public void recordBidResult(String result) {
        appendLog(result);
    }

    /** Reports the failure made ready by {@link #markPending()} (a refused bid, a network not started) and hands on. */
    public void logPending(String text) {
        onLoadFailed(text);
        loadNext();
    }

    public void reportFailure(String message) {
        onLoadFailed(message);
    }

    public void finishAd() {
        onClose();
    }

    public void reloadAd(String reason) {
        appendLog(reason);
        resetLoader();
        load();
    }

    /** A native loader's showAd ends here once its wrapper is set up: the ad is drawn in its style. */
    public void showAdInternal() {
        showNativeAd(adWrapper);
    }

    /** The loader's SDK object (raw ad data read by reflection); ad-source loaders override it. */
    public Object createSdkHandle() throws Throwable {
        return null;
    }

    /**
     * A shared loaded ad handed to another request: a copy of this loader (the same network ad) bound to that
     * request's manager, page, request id and listener, with a tracking record of its own.
     */
    public AdLoader createCopy(Context context, AdRequestManager2 requestManager, PageViewState pageViewState,
                               String requestId, LoadCallback callback) {
        AdLoader copy;
        try {
            copy = (AdLoader) clone();
        } catch (CloneNotSupportedException e) {
            return this;
        }
        copy.requestManager = requestManager;
        copy.pageViewState = pageViewState;
        copy.sessionId = requestId;
        copy.listener = callback;
        copy.record = null;
        copy.owner = null;
        if (context instanceof Activity) {
            copy.activity = (Activity) context;
        }
        addShareCount();
        return copy;
    }

    public String getExtraInfo() {
        return getExtraInfo(false);
    }

    /** Extra data the network passes back with the reward callback: position and ad id, with the user when asked. */
    public String getExtraInfo(boolean withUser) {
        return positionId + "|" + adId + (withUser && sessionId != null ? "|" + sessionId : "");
    }

    public String buildExtraInfo(boolean withUser) {
        return getExtraInfo(withUser);
    }

    public String getCustomData() {
        return getExtraInfo(true);
    }

    public void updateStage() {
        stage++;
    }

    public void onChosen() {
        won = true;
    }

    public void onSelected() {
        won = true;
    }


    public void reportError(String message) {
        onLoadFailed(message);
    }

    public void markLoadFailed(String message) {
        onLoadFailed(message);
    }

    /** Failure without a message: fails and hands on to the next loader. */
    public void dispatchFailure() {
        onLoadFailed(errorMessage);
        loadNext();
    }

    public void onAdTimeout() {
        if (!loadFinished) {
            onTimeout();
            loadNext();
        }
    }

    /** A load that ended without an ad: fails with the error set before and hands on to the next loader. */
    public void finishLoad() {
        if (!loadFinished) {
            dispatchFailure();
        }
    }

    public void resetState() {
        resetLoader();
    }

    public PageViewState getPageState() {
        return pageViewState;
    }


    // ---- native rendering ----

    /** Hook: a loader wraps the built layout, e.g. to listen to its clicks. */
    public NativeAdLayout wrapListener(NativeAdLayout layout) {
        return layout;
    }

    public NativeAdLayout wrapRenderView(NativeAdLayout layout) {
        return layout;
    }

    public NativeAdLayout createAdView(NativeAdLayout layout) {
        return layout;
    }

    /** Shows a loaded native ad in the page's container, in the style the position config names. */
    public NativeAdLayout showNativeAd(NativeAdWrapper<?> wrapper) {
        ViewGroup container = pageViewState != null ? pageViewState.getContainer() : null;
        if (wrapper == null || container == null) {
            return null;
        }
        int style = positionConfig != null ? positionConfig.getAdStyle() : 0;
        PageViewState.LayoutBuilder builder = pageViewState.getLayoutBuilder();
        NativeAdLayout layout = builder != null ? builder.build(style, container.getContext(), container, wrapper)
                : AdViewFactory.createNativeAd(style, container.getContext(), container, wrapper);
        if (layout == null) {
            return null;
        }
        // the style's inflated layout (getBannerContainer is only its image area, already inside it)
        // is in the page before a wrapper (GDT's NativeAdContainer) takes its place there
        View root = ((AbstractNativeAdView2) layout).bannerContainer;
        container.addView(root);
        layout = wrapRenderView(wrapListener(layout));
        layout.setNativeDate(wrapper);
        onShow();
        return layout;
    }

    @Override
    public String toString() {
        return getDescription();
    }
}
