package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public abstract class AbstractAdController2 extends AdWaterfall implements Observer {

    public static final int DEFAULT_MODE = 1;

    public AbstractAdController adStrategy;

    // ==================== 成员变量 ====================
    // 是否已经调用过 fillNext 的标记
    public boolean initialized;
    // 当前激活的加载器
    public AdLoader currentLoader;

    public boolean biddingEnabled;

    public boolean autoLoad;

    // 未从控制器取得加载器时为 true
    public boolean isBidding;

    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();

    // 重新填充链表并上报
    private void runAdCycle() {
        long startMillis = System.currentTimeMillis();

        AdLoader loaderMe1 = getActiveLoader(); // 原本准备使用的广告
        if (loaderMe1 != null) {
            // 当前广告在展示和点击过程中
            if (loaderMe1.isShowing() || loaderMe1.isClicked()) {
                chainLoaders(loaderMe1, this.currentLoader);
            }
             //当前广告开始请求
            loaderMe1.startLoad();
        }

        String loaderMe1Info = "";
        if (loaderMe1 != null) {
            loaderMe1Info = StringDecryptor.decode(new byte[]{}, new byte[]{}) + loaderMe1.getAdSource()
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}) + loaderMe1.getAdPositionId()
                    + StringDecryptor.decode(new byte[]{}, new byte[]{})
                    + loaderMe1.getEcpm() + StringDecryptor.decode(new byte[]{}, new byte[]{});
        }

        LogUtil3.info(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}) + loaderMe1Info, inProgress);
        LogUtil3.info(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}), inProgress);

        // 1. 重新填充链表
        fillNext();

        // 2. 上报
        reportLoadSuccess(loaderMe1);

        AdLoader loaderMeI = getActiveLoader();

        String loaderMeInfo = "";
        if (loaderMeI != null) {
            loaderMeInfo = StringDecryptor.decode(new byte[]{}, new byte[]{}) + loaderMeI.getAdSource()
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}) + loaderMeI.getAdPositionId()
                    + StringDecryptor.decode(new byte[]{}, new byte[]{})
                    + loaderMeI.getEcpm() + StringDecryptor.decode(new byte[]{}, new byte[]{});
        }
        LogUtil3.info(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}) + loaderMeInfo, inProgress);
        HandlerUtils.postToMainThread(() -> dispatchLoadResult());
        // 3. 设置初始化标志
        initialized = true;

        // 5. 广告链表初始化结束
        if (slot != null) {
            slot.onChainReady(cacheKey);
        }

        AdLoader loaderMeII = getActiveLoader();
        LogUtil3.info(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}) + (loaderMeII != null ? loaderMeII.getAdPositionId():"")
                        + StringDecryptor.decode(new byte[]{}, new byte[]{}), inProgress);
        long timeUse = System.currentTimeMillis() - startMillis;
        if (timeUse > 1708675676577L) {
            System.out.println(timeUse + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void attachSession(AbstractAdController controller) {
        long startMillis = System.currentTimeMillis();
        this.adStrategy = controller;

        this.autoLoad = true;

        if (controller == null) {
            this.isBidding = true;
        } else {
            this.currentLoader = controller.getCurrentLoader();
            this.isBidding = this.currentLoader == null;
        }

        if (validateChain() || this.biddingEnabled) {
            if (this.fiddingAd) {
                this.refreshAds();
            } else {
                this.scheduleRefresh();
            }
        } else {

            LogUtil3.info(logTag, logPrefix + StringDecryptor.decode(new byte[]{},
                    new byte[]{}), inProgress);
        }

        long timeUse = System.currentTimeMillis() - startMillis;
        if (timeUse > 1708675676578L) {
            System.out.println(timeUse + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    private AdLoader pickBestLoader() {
        long startMillis = System.currentTimeMillis();
        AdLoader best = null;
        AdLoader current = headLoader;
        if (headLoader == null) {
            long timeUse = System.currentTimeMillis() - startMillis;
            if (timeUse > 1708675676577L) {
                System.out.println(timeUse + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        for (; current != null; current = current.getNextLoader()) {
            // 判断当前节点是否可用
            if (!isLoaderUsable(current)) {
                continue;
            }

            // 取价格最高的那个，没有价格的节点跳过
            if (current.biddingPrice != null && (best == null || current.biddingPrice > best.biddingPrice)) {
                best = current;
            }
        }

        long timeUse = System.currentTimeMillis() - startMillis;
        if (timeUse > 1708675676577L) {
            System.out.println(timeUse + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return best;
    }

    private double minPrice = -1;
    private void setMinPrice(double price) {
        long startMillis = System.currentTimeMillis();
        this.minPrice = price;
        if (this.initialized) {
             LogUtil3.debug(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}) + price + StringDecryptor.decode(new byte[]{}, new byte[]{}));

            long timeUse = System.currentTimeMillis() - startMillis;
            if (timeUse > 1708675676578L) {
                System.out.println(timeUse + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (this.biddingEnabled) {
             LogUtil3.debug(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}) + price + StringDecryptor.decode(new byte[]{}, new byte[]{}));

            long timeUse = System.currentTimeMillis() - startMillis;
            if (timeUse > 1708675676578L) {
                System.out.println(timeUse + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (!allLoadersReady()) {
            // 有节点未就绪
             LogUtil3.debug(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}) + price + StringDecryptor.decode(new byte[]{},
                    new byte[]{}));

            long timeUse = System.currentTimeMillis() - startMillis;
            if (timeUse > 1708675676578L) {
                System.out.println(timeUse + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 所有节点就绪，正常阈值裁判逻辑
        AdLoader winner = findBestLoader();
        if (winner != null) {
            // 核心裁判：自身价格(CPM) >= 系统底价
            if (winner.getEcpm() >= price && price >= 0) {
                LogUtil3.debug(logTag, logPrefix + StringDecryptor.decode(new byte[]{},
                        new byte[]{}) + price + StringDecryptor.decode(new byte[]{}, new byte[]{}) + winner.getEcpm() + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                // 1. 移动到链表头部
                moveToHead(winner);
                // 2. 启动流程，进行广告填入
                runAdCycle();
            } else {
                // 赢家价格低于系统底价
                LogUtil3.debug(logTag, logPrefix + StringDecryptor.decode(new byte[]{},
                        new byte[]{}) + price + StringDecryptor.decode(new byte[]{}, new byte[]{}) + winner.getEcpm() + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            // 没有可用的加载器
            LogUtil3.debug(logTag, logPrefix + StringDecryptor.decode(new byte[]{},
                    new byte[]{}) + price + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        long timeUse = System.currentTimeMillis() - startMillis;
        if (timeUse > 1708675676578L) {
            System.out.println(timeUse + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static Map getLoaderStates(AbstractAdController2 controller) {
        long startMillis = System.currentTimeMillis();
        Map map = controller.loaderStates;
        long timeUse = System.currentTimeMillis() - startMillis;
        if (timeUse > 1708675676594L) {
            System.out.println(timeUse + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    private void appendSessionLog(AbstractAdController controller) {
        long startMillis = System.currentTimeMillis();
        StringBuffer logger = controller != null ? controller.getLogBuffer() : null;
        if (logger != null) {
            this.logBuffer.append(StringDecryptor.decode(new byte[]{}, new byte[]{})).append(logger).append(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        long timeUse = System.currentTimeMillis() - startMillis;
        if (timeUse > 1708675676578L) {
            System.out.println(timeUse + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

}
