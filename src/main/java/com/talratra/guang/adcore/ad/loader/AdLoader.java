package com.talratra.guang.adcore.ad.loader;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import unnamed.AdCallback2;
import unnamed.BaseDownloadService;
import unnamed.LoaderConfig;
import unnamed.PageViewState;
import unnamed.ValueHolder;

/**
 * One network slot of a position: loads one ad from one ad source, keeps its price and state,
 * and is linked with the other loaders of the position in a waterfall (next/prev).
 */
public abstract class AdLoader {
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

    public AdLoader(Context context, BaseDownloadService adSource, PositionConfigBean.PositionConfigItem positionConfig,
                    AdCallback2 listener, PageViewState pageViewState, String sceneId) {
        this.context = context;
        this.adSource = adSource;
        this.positionConfig = positionConfig;
        this.listener = listener;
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
        appId = adSource != null ? adSource.getAppKey() : null;
        sourceName = appId;
        uniqueId = adId + "_" + System.identityHashCode(this);
        logTag = getClass().getSimpleName();
        tag = logTag;
        TAG = logTag;
        LOG_TAG = logTag;
        config = new LoaderConfig(this);
    }

    // ---- load ----

    /** Starts the load of this loader's ad. */
    public void load() {
        if (destroyed) {
            return;
        }
        started = true;
        status = STATUS_LOADING;
        loadStartTime = SystemClock.elapsedRealtime();
        try {
            requestAd();
        } catch (Throwable e) {
            onLoadFailed(String.valueOf(e));
            loadNext();
        }
    }

    public void startLoad() {
        load();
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
        completed = true;
        status = STATUS_READY;
        loadTime = SystemClock.elapsedRealtime() - loadStartTime;
        cacheTime = System.currentTimeMillis();
    }

    /** The network answered with an error. */
    public void onLoadFailed(String message) {
        errorMessage = message;
        loadSucceeded = false;
        loadSuccess = false;
        loadFinished = true;
        completed = true;
        status = STATUS_FAILED;
        loadTime = SystemClock.elapsedRealtime() - loadStartTime;
        appendLog(message);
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
        while (n != null && (n.destroyed || n.started)) {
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
        shown = true;
        status = STATUS_SHOWN;
        if (needRecordShowCount) {
            showCount++;
        }
        if (listener != null) {
            listener.onAdShow();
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
        return started && !loadFinished;
    }

    public boolean isFailed() {
        return loadFinished && !loadSucceeded;
    }

    public boolean isAvailable() {
        return available && !destroyed;
    }

    /** A loaded ad expires {@link #getExpireMinutes()} minutes after it loaded. */
    public boolean isExpired() {
        return cacheTime > 0 && System.currentTimeMillis() - cacheTime > expireTime * 60_000L;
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

    public void setPositionKey(String positionKey) {
        this.positionKey = positionKey;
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

    @Override
    public String toString() {
        return getDescription();
    }
}
