package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

/**
 * 广告加载控制器的抽象基类。
 */
public abstract class AbstractAdController2 extends BaseAdController implements Observer {

    /**
     * 与加载成功的加载器一起交给 chainLoaders 处理的加载器。
     */
    public AdLoader currentLoader;

    /**
     * 当前正在等待结果的加载器。
     */
    private AdLoader pendingLoader;

    /**
     * 备用加载器，加载成功后保存到缓存。
     */
    private AdLoader backupLoader;

    public boolean isLoadingAds;

    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();

    public static final int ACTIVE_STATE = 1;

    private double minPrice = -1.0;

    public boolean biddingEnabled;

    public boolean autoLoad;

    /**
     * 首次加载成功后置为 true。
     */
    public boolean initialized;

    /**
     * 随本控制器一同销毁的关联控制器。
     */
    public BaseAdController baseManager;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    @SuppressLint("DefaultLocale")
    public void load(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        LogUtil3.info(logTag,
                String.format(StringDecryptor.decode(new byte[]{}, new byte[]{}), logPrefix,
                Integer.valueOf(adLoader.getPriority()), adLoader.isShown, adLoader.getPositionId(), adLoader.getAdInfo().getEcpm()),
                inProgress);
        logBuffer.append(StringDecryptor.decode(new byte[]{}, new byte[]{})).append(adLoader.getPositionId()).append(StringDecryptor.decode(new byte[]{}, new byte[]{})).append(adLoader.getSourceName()).append(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        if (bidding) {
            handleAdLoaded(adLoader);
        } else {
            dispatchLoader(adLoader);
        }
        if (!biddingEnabled || autoLoad) {
            fillNext();
        }
        onLoaderFinished(adLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676577L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 释放资源：销毁关联控制器并清除两个 Handler 中的消息。
     */
    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        super.destroy();
        if (baseManager != null) {
            baseManager.destroy();
        }
        mainHandler.removeCallbacksAndMessages(null);
        loadHandler.removeCallbacksAndMessages(null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676593L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载器返回结果时调用，记录日志后交给竞价或普通流程处理。
     */
    @Override
    public void loadAd(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        LogUtil3.info(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}) + adLoader.getPriority() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecryptor.decode(new byte[]{}, new byte[]{}), inProgress);
        logBuffer.append(StringDecryptor.decode(new byte[]{}, new byte[]{})).append(adLoader.getPositionId()).append(StringDecryptor.decode(new byte[]{}, new byte[]{})).append(adLoader.getSourceName()).append(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        if (bidding) {
            handleAdLoaded(adLoader);
        } else {
            dispatchLoader(adLoader);
        }
        if (!biddingEnabled || autoLoad) {
            fillNext();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676578L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 根据优先级调度广告加载器，必要时发起刷新。
     */
    public void dispatchLoader(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        if (isEmpty()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675676577L) {
                System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (this.pendingLoader != null && adLoader == this.pendingLoader) {
            if (this.isLoadingAds) {
                LogUtil3.info(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}), inProgress);
                if (adLoader.isFinished() && adLoader.isBidding() && adLoader.loadSuccess) {
                    candidates.add(adLoader);
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708675676577L) {
                    System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (adLoader.isFinished() && adLoader.isBidding()) {
                mainHandler.removeCallbacksAndMessages(null);
                if (adLoader.loadSuccess) {
                    onLoaded(adLoader);
                    chainLoaders(adLoader, this.currentLoader);
                    AdLoader loader = pollFirst();
                    String message = loader != null ? StringDecryptor.decode(new byte[]{}, new byte[]{}) + loader.getAdPlatform() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + loader.getBidPrice() + StringDecryptor.decode(new byte[]{}, new byte[]{}) : "";
                    LogUtil3.info(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}) + message, inProgress);
                    LogUtil3.info(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}), inProgress);
                    tryFill(loader);
                    loader = pollFirst();
                    message = loader != null ? StringDecryptor.decode(new byte[]{}, new byte[]{}) + loader.getAdPlatform() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + loader.getBidPrice() + StringDecryptor.decode(new byte[]{}, new byte[]{}) : "";
                    LogUtil3.info(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}) + message, inProgress);
                    HandlerUtils.postToMainThread(this::reportLoadStats);
                    initialized = true;
                    if (taskOwner != null) {
                        this.taskOwner.dispatchAd(this.cacheKey);
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1708675676577L) {
                        System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                LogUtil3.infoSimple(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}) + this.pendingLoader.getPositionId());
                LogUtil3.info(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}) + this.pendingLoader.getPositionId(), inProgress);
                finishLoad(this.pendingLoader);
            }
        }
        if (this.backupLoader != null && adLoader == this.backupLoader) {
            if (adLoader.loadSuccess) {
                mainHandler.removeCallbacksAndMessages(null);
                saveLoader(this.cacheKey, adLoader);
                this.backupLoader = null;
                LogUtil3.info(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}), inProgress);
            } else {
                LogUtil3.info(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}), inProgress);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675676577L) {
                System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (biddingEnabled) {
            if (adLoader.isBidding() && adLoader.needsBiddingReport() && !adLoader.biddingReported) {
                long currentTime = SystemClock.uptimeMillis();
                adLoader.getStatistics().setFinishTime(currentTime);
                if (adLoader.isBidding()) {
                    adLoader.getStatistics().setBiddingTime(currentTime);
                }
                LogUtil3.info(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}), inProgress);
                EventReporter.reportEvent(adLoader.getStatistics(), 500, StringDecryptor.decode(new byte[]{}, new byte[]{}));
            } else {
                LogUtil3.info(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}), inProgress);
            }
            if (autoLoad) {
                fillIfEmpty();
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675676577L) {
                System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (isLoaderUsable(adLoader)) {
            if (adLoader.loadSuccess) {
                onLoaded(adLoader);
            }
            AdLoader next = pickBestLoader();
            if (next != null) {
                LogUtil3.info(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}), inProgress);
                logBuffer.append(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                detach(next, false);
                moveToHead(next);
            }
            boolean canRefresh = validateChain();
            if (canRefresh) {
                mainHandler.removeCallbacksAndMessages(null);
                if (next != null) {
                    loading = true;
                    LogUtil3.info(logTag, logPrefix + next.getPositionId() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + next.getAdInfo().getEcpm(), inProgress);
                }
                scheduleRefresh();
            } else {
                LogUtil3.info(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}), inProgress);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675676577L) {
                System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (validateChain() && hasLoader()) {
            mainHandler.removeCallbacksAndMessages(null);
            loading = true;
            scheduleRefresh();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675676577L) {
                System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (isAllLoadersExhausted()) {
            mainHandler.removeCallbacksAndMessages(null);
            LogUtil3.info(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}), inProgress);
            clear(true);
            onTimeout();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676577L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 在主线程执行 loadAndShowAd。
     */
    public void scheduleRefresh() {
        long startTime = System.currentTimeMillis();
        HandlerUtils.runOnMainThread(this::loadAndShowAd, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676577L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }
}
