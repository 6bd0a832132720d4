package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

/**
 * 广告控制基类。
 */
public abstract class AbstractAdController2 extends AdWaterfall implements Observer {

    /**
     * 广告配置
     */
    private AdConfig2 adConfig;

    /**
     * 关联的广告策略
     */
    public AbstractAdController adStrategy;

    /**
     * 标记当前是否已开始加载
     */
    public boolean initialized;

    /**
     * 是否正在执行广告请求
     */
    private boolean isRequesting;

    /**
     * 是否启用自动加载
     */
    public boolean autoLoad;

    /**
     * 是否已有准备好的广告
     */
    private boolean hasReadyAd;

    /**
     * 所属的广告管理器
     */
    public AdWaterfall baseManager;

    /**
     * 是否启用出价（用于竞价广告场景）
     */
    public boolean biddingEnabled;

    /**
     * 存储加载器状态的映射，用于跟踪每个加载器的加载情况
     * 键为AdLoader对象，值为布尔类型表示加载状态
     */
    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();

    // 常量

    public static final int ACTIVE_STATE = 1;

    @Override
    public void fillNext() {

        long currentTimeMillis = System.currentTimeMillis();
        // 1. 若广告已进入出价流程，直接触发展示逻辑
        if (bidding) {
            tryShow2();
            long diff = System.currentTimeMillis() - currentTimeMillis;
            if (diff > 1708675676578L) {
                System.out.println(diff
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 2. 检查是否允许继续请求（自动加载场景）
        if (adStrategy != null) {
            if (!autoLoad) {
                LogUtil3.debugChunked(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}));
                long diff = System.currentTimeMillis() - currentTimeMillis;
                if (diff > 1708675676578L) {
                    System.out.println(diff
                            + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (!adStrategy.reportEnabled && !adStrategy.validateChain()) {
                LogUtil3.debugChunked(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}));
                long diff = System.currentTimeMillis() - currentTimeMillis;
                if (diff > 1708675676578L) {
                    System.out.println(diff
                            + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        } else {
            if (!autoLoad && !biddingEnabled) {
                LogUtil3.debugChunked(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}));
                long diff = System.currentTimeMillis() - currentTimeMillis;
                if (diff > 1708675676578L) {
                    System.out.println(diff
                            + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        // 3. 若存在已准备好的广告，检查是否可展示或跳过本次请求
        if (hasReadyAd) {
            if (initialized && pollFirst() != null) {
                LogUtil3.debugChunked(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}));
                getSlot().requestAd(placementId);
                long diff = System.currentTimeMillis() - currentTimeMillis;
                if (diff > 1708675676578L) {
                    System.out.println(diff
                            + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return;
            } else if (!isRequesting) {
                LogUtil3.debugChunked(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}));
                long diff = System.currentTimeMillis() - currentTimeMillis;
                if (diff > 1708675676578L) {
                    System.out.println(diff
                            + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        // 4. 最终校验：无出价流程需验证链通过才继续
        if (biddingEnabled || validateChain()) {
            LogUtil3.debugChunked(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}));
            getSlot().requestAd(placementId);
        } else {
            LogUtil3.debugChunked(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1708675676578L) {
            System.out.println(diff
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 刷新广告内容
     */
    public void refreshAds() {
        long currentTimeMillis = System.currentTimeMillis();
        // 在主线程执行加载
        HandlerUtils.runOnMainThread(() -> {
            doLoad();
        }, false);
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1708675676576L) {
            System.out.println(diff
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setOwner(AdWaterfall owner) {
        long currentTimeMillis = System.currentTimeMillis();
        this.baseManager = owner;
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1708675676578L) {
            System.out.println(diff
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void startLoading2() {
        long currentTimeMillis = System.currentTimeMillis();
        fillNext();
        tryFill(null);
        AdLoader firstLoader = pollFirst();
        if (firstLoader != null) {
            paused = true;
            LogUtil3.info(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}), inProgress);
            final AdLoader loaderToShow = firstLoader;
            HandlerUtils.postToMainThread(() -> handleLoaded(loaderToShow));
        } else {
            LogUtil3.info(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}) + adType, inProgress);
            LogUtil3.info(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}), inProgress);
            HandlerUtils.postToMainThread(this::handleLoadFailure);
        }
        initialized = true;
        if (slot != null) {
            slot.dispatchAd(cacheKey);
        }
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1708675676576L) {
            System.out.println(diff
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断当前是否存在可用的广告加载器
     * @return 若有可用加载器返回true，否则返回false
     */
    public boolean hasLoader() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = pickBestLoader() != null;
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1708675676577L) {
            System.out.println(diff
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 处理超时
     */
    @Override
    public void onTimeout() {
        long currentTimeMillis = System.currentTimeMillis();
        adConfig.handleTimeout();
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1708675676576L) {
            System.out.println(diff
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 在加载器链表中查找满足条件的最佳加载器（如有效、出价更高等）
     * @return 最佳加载器实例（无符合条件则返回null）
     */
    public AdLoader findBestLoader() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader loader = headLoader;
        if (loader == null) {
            long diff = System.currentTimeMillis() - currentTimeMillis;
            if (diff > 1708675676577L) {
                System.out.println(diff
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdLoader best = null;
        int safety = 25;
        while (loader != null && safety > 0) {
            if (isLoaderUsable(loader)) {
                if (loader.loadFinished && loader.loadSucceeded) {
                    if ((best == null && loader.price != null) ||
                            (loader.price != null && loader.price > best.price)) {
                        best = loader;
                    }
                }
            }
            safety--;
            loader = loader.getNext();
        }
        if (safety == 0 && LogUtil3.isEnabled()) {
            LogUtil3.debug(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}), new Throwable());
        }
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1708675676577L) {
            System.out.println(diff
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return best;
    }

    /**
     * 窥视下一个加载器（不改变当前加载器链表状态）
     * @return 下一个加载器实例（无则返回null）
     */
    public AdLoader peekNextLoader() {
        long currentTimeMillis = System.currentTimeMillis();
        if (loaded && headLoader != null) {
            AdLoader nextLoader = headLoader.peekNext();
            long diff = System.currentTimeMillis() - currentTimeMillis;
            if (diff > 1708675676577L) {
                System.out.println(diff
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return nextLoader;
        }
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1708675676577L) {
            System.out.println(diff
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 获取所属的广告管理器实例
     * @return 广告管理器实例
     */
    public AdWaterfall getOwner() {
        long currentTimeMillis = System.currentTimeMillis();
        AdWaterfall result = baseManager;
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1708675676578L) {
            System.out.println(diff
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 设置广告配置实例
     * @param adConfig 广告配置对象
     */
    public void setAdConfig(AdConfig2 adConfig) {
        long currentTimeMillis = System.currentTimeMillis();
        this.adConfig = adConfig;
        this.failed = adConfig instanceof AdRequestHandler ||
                adConfig instanceof AdLoadController;
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1708675676576L) {
            System.out.println(diff
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载广告资源到准备状态
     * 根据是否处于出价流程执行不同逻辑
     * @param adLoader 广告加载器实例
     */
    public void loadAd2(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        // 1. 若启用出价，先将出价置为 0
        if (biddingEnabled) {
            adLoader.setBidPrice(0d);
        }
        adLoader.prepare();
        showLoader(adLoader);
        if (bidding) {
            handleAdLoaded(adLoader);
        } else {
            processLoader(adLoader);
        }
        // 2. 若启用出价，更新加载器状态
        if (biddingEnabled) {
            adLoader.setState(2);
        }
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1708675676577L) {
            System.out.println(diff
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 从加载器链表中获取下一个加载器，根据条件决定是否从池中补充
     * @param fillIfEmpty 链表为空时，是否从池中补充新加载器
     * @return 下一个加载器实例（无则返回null）
     */
    @Override
    public AdLoader takeLoader(boolean fillIfEmpty) {
        long currentTimeMillis = System.currentTimeMillis();
        if (loaded) {
            // 1. 链表有数据时，直接返回下一个加载器
            if (headLoader != null) {
                AdLoader nextLoader = headLoader.takeNext();
                long diff = System.currentTimeMillis() - currentTimeMillis;
                if (diff > 1708675676577L) {
                    System.out.println(diff
                            + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return nextLoader;
            }
            // 2. 链表为空且不需要补充时，直接返回null
            if (!fillIfEmpty) {
                long diff = System.currentTimeMillis() - currentTimeMillis;
                if (diff > 1708675676577L) {
                    System.out.println(diff
                            + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            // 3. 从池中取加载器并链接到链表
            AdLoader newLoader = pollLoader(false);
            if (newLoader != null) {
                LogUtil3.info(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}) + newLoader.describe(), inProgress);
                moveToHead(newLoader);
                AdLoader first = pollFirst();
                long diff = System.currentTimeMillis() - currentTimeMillis;
                if (diff > 1708675676577L) {
                    System.out.println(diff
                            + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return first;
            }
        }
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1708675676577L) {
            System.out.println(diff
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 检查所有加载器是否已完成加载
     * @return 若所有加载器都已加载完成返回true，否则返回false
     */
    public boolean allLoadersReady() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader loopLoader = headLoader;
        int safety = 25;
        while (loopLoader != null && safety > 0) {
            Boolean bannerLoaded = loaderStates.get(loopLoader);
            boolean combined = loopLoader.isCacheReady() && Boolean.TRUE.equals(bannerLoaded);
            if (loopLoader.loadFinished || combined) {
                safety--;
                loopLoader = loopLoader.getNext();
                continue;
            }
            long diff = System.currentTimeMillis() - currentTimeMillis;
            if (diff > 1708675676577L) {
                System.out.println(diff
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (safety == 0 && LogUtil3.isEnabled()) {
            LogUtil3.debug(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}), new Throwable());
        }
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1708675676577L) {
            System.out.println(diff
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 检查加载器是否可用
     * @param loader 加载器实例
     * @return 如果加载器可用则返回true，否则返回false
     */
    public boolean isLoaderUsable(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        // 缓存可用时直接视为可用
        if (loader.hasCache() && loader.isCacheReady() && loader.isCacheValid() && !loader.cacheUsed) {
            long diff = System.currentTimeMillis() - currentTimeMillis;
            if (diff > 1708675676577L) {
                System.out.println(diff
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        boolean result = loader.loadFinished && loader.loadSucceeded;
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1708675676577L) {
            System.out.println(diff
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
