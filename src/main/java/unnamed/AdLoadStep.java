package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

/**
 * 定义加载广告各个步骤的抽象父类，让广告加载步骤具备观察者模式的能力。
 */
public abstract class AdLoadStep extends AdWaterfall implements Observer {
    /**
     * 主线程Handler
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * 竞价广告是否开启
     */
    public boolean biddingEnable;
    /**
     * 用于启动和取消等待计时
     */
    private AdLoadChainNode adConfig;

    /** 是否初始化完成 */
    public boolean initialized;
    /** 加载消息的 what 值 */
    public final static int MSG_AD_LOADER = 1;
    /** 已发起竞价的加载器及其状态 */
    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();

    /**
     * 处理单个广告源的加载结果
     */
    public void handleAdLoaded(AdLoader loader) {
        long startTime = System.currentTimeMillis();

        if (isEmpty()) {
            // 执行链中没有加载器了，直接停止操作
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675676577L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        Boolean mark = loaderStates.get(loader);
        if (loader.needsReload) {
            boolean shouldResend = false;

            if (loader.canBid() && Boolean.TRUE.equals(mark)) {
                loaderStates.remove(loader);
                shouldResend = true;
            } else if ((loader.isReady() || loader.isExpired()) && biddingEnable) {
                // 仅在竞价开启时重新投递
                shouldResend = true;
            }

            if (shouldResend) {
                AdLogger.warn(logTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId());
                logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

                // 从固定链路中移除当前广告源
                remove(loader);

                saveLoader(cacheKey, loader);

                if (initialized && requestManager != null) {
                    requestManager.dispatchAd(cacheKey);
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708675676577L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
        }

        /*表明开启了竞价功能 */
        if (biddingEnable) {
            if (loader.canBid() && loader.hasBidToken() && !loaderStates.containsKey(loader)) {
                long uptime = SystemClock.uptimeMillis();
                loader.getTracker().setStartTime(uptime);

                if (loader.canBid()) {
                    loader.getTracker().setShowTime(uptime);
                }

                AdLogger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), inProgress);
                AdEventLogger.reportEvent(loader.getTracker(), 500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AdLogger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), inProgress);
            }
            fillIfEmpty();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675676577L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // 广告价格低于当前价格时标记为拒绝，不再重新加载
        if (requestManager.isLoaded() && loader.isReady()) {
            Double maxEcpm = requestManager.getPrice();
            if (loader.getEcpm() < maxEcpm) {
                loader.rejected = true;
                loader.needsReload = false;
                loader.loadAborted = true;
            }
        }

        if (isLoaded()) {
            mainHandler.removeCallbacksAndMessages(null);
            adConfig.cancelTimer();
        }

        // 新的可竞价广告源：登记并发起竞价
        if (!loaderStates.containsKey(loader) && loader instanceof BiddingAdLoader2 && loader.isReady() && loader.canBid()
                && !loader.needsReload && !loader.loadAborted) {
            loaderStates.put(loader, Boolean.FALSE);
            scheduleLoadTimeout(loader);
            AdLogger.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            ((BiddingAdLoader2) loader).startBidding();
            loader.loadStats.setBidStartTime(SystemClock.uptimeMillis());
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675676577L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        AdLogger.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadHandler.removeMessages(MSG_AD_LOADER, loader);
        loaderStates.remove(loader);
        if (isLoaderUsable(loader)) {
            if (loader.needsReload) {
                onLoaded(loader);

                logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // 从链路中移除并放入缓存
                detach(loader, false);
                saveLoader(cacheKey, loader);
                logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                addLoader(loader);
            }

            AdLoader bestLoader = findBestLoader();
            if (bestLoader != null) {
                bestLoader.attachController(this);
                AdLogger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getAdId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getEcpm(), inProgress);

                if (!initialized) {
                    logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    detach(bestLoader, false); // 从原结构中断开
                    moveToHead(bestLoader); // 将广告移动到链表头部
                }
            }

            boolean isAllLoaded = allLoadersReady();
            if (isAllLoaded) {
                mainHandler.removeCallbacksAndMessages(null);
                if (bestLoader != null) {
                    loaded = true;
                    AdLogger.info(logTag, logPrefix + bestLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + bestLoader.getConfig().getSlotId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + bestLoader.getLoadStatus(), inProgress);
                }
                refreshAds();
            } else {
                AdLogger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), inProgress);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675676577L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // 如果已经都加载完成并且拿到了一个有效的广告源，就刷新广告
        if (allLoadersReady() && findBestLoader() != null) {
            //清除所有消息
            mainHandler.removeCallbacksAndMessages(null);
            //标记加载成功
            loaded = true;
            refreshAds();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675676577L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (checkLoaderChain()) {
            mainHandler.removeCallbacksAndMessages(null);
            AdLogger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), inProgress);
            adConfig.startTimer();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676577L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void reportLoadStats() {
        long startTime = System.currentTimeMillis();
        if (requestManager != null) {
            AdLoader loaded = getCurrentLoader();
            if (loaded != null) {
                requestManager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loaded.getConfig().getSlotId());
                requestManager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loaded.getLoadTime());
                requestManager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loaded.getAdType());
                requestManager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + requestManager.getLoadState());
                requestManager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loaded.getAdId());
            }
        }

        if (listener != null) {
            AdLoader loaded = getCurrentLoader();
            String adId = loaded != null ? loaded.getAdId() : "";
            AdLogger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + adId + StringDecoder.decode(new byte[]{}, new byte[]{}), inProgress);
            listener.onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676593L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
