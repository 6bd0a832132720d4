package unnamed;
import android.os.Message;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

/**
 * 广告聚合控制器
 * 负责管理广告源的加载、竞价和切换
 */
public abstract class AbstractAdController2 extends AdWaterfall implements Observer {
    // 加载消息类型
    public static final int ACTIVE_STATE = 1;

    public boolean initialized;       // 初始化完成标志
    public boolean autoLoad;          // 自动加载标志
    private boolean hasReadyAd;       // 是否有就绪广告
    public boolean biddingEnabled;    // 是否启用竞价

    // 当前活动的加载器
    public AdLoader currentLoader;

    private AdLoader pendingLoader;   // 待显示的加载器
    public boolean isBidding;         // 是否正在竞价
    private double minPrice = -1.0;   // 最低价格阈值

    private void sendLoadMessage(AdLoader loader) {
        long nsStart;
        nsStart = System.currentTimeMillis();
        Message msg;
        msg = Message.obtain(loadHandler, ACTIVE_STATE, loader);
        loadHandler.sendMessageDelayed(msg, timestamp);

        long nsEnd;
        nsEnd = System.currentTimeMillis();
        long delta;
        delta = nsEnd - nsStart;
        if (delta > 1708675676577L) {
            System.out.println(delta + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 核心加载流程决策
     * <p>
     * 流程：
     * 1. 检查初始化状态
     * 2. 选择候选加载器
     * 3. 判断是否应该切换加载器
     * 4. 执行切换（含移出waterfall和移动到队列头部）
     */
    private void doLoad() {
        long nsStart;
        nsStart = System.currentTimeMillis();
        // 步骤1: 检查初始化
        if (initialized) {
            LogUtil3.infoSimple(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            if (getMifa() != null) {
                getMifa().onLoadFinished(loadResult);
            }
            long nsEnd;
            nsEnd = System.currentTimeMillis();
            long delta;
            delta = nsEnd - nsStart;
            if (delta > 1708675676594L) {
                System.out.println(delta + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 步骤1.5: 检查链完整性（如果不是竞价模式）
        if (!biddingEnabled) {
            if (!validateChain()) {
                LogUtil3.info(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}), inProgress);
                long nsEnd;
                nsEnd = System.currentTimeMillis();
                long delta;
                delta = nsEnd - nsStart;
                if (delta > 1708675676594L) {
                    System.out.println(delta + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        LogUtil3.infoSimple(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}));

        // 步骤2: 选择候选加载器
        AdLoader pickedLoader;
        pickedLoader = pickBestLoader();
        AdLoader bestLoader;
        bestLoader = findBestLoader();
        // 日志1：选择的候选加载器
        if (bestLoader == null) {
            LogUtil3.infoSimple(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtil3.infoSimple(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}) + bestLoader.getSourceId() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + bestLoader.getEcpm());
        }
        boolean isSwap;
        isSwap = false;
        boolean keepCurrent;
        keepCurrent = false;
        if (!autoLoad) {
            LogUtil3.debugChunked(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            // 步骤2.5: 仅当配置了最低价格(minPrice >= 0)且候选价格达到该值时才切换，否则结束
            if (minPrice >= 0) {
                if (bestLoader != null) {
                    double price;
                    price = bestLoader.getEcpm();
                    if (price >= minPrice) {
                        LogUtil3.infoSimple(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}) + price + StringDecryptor.decode(new byte[]{}, new byte[]{}) + minPrice + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        isSwap = true;
                    }
                }
            }
            if (!isSwap) {
                LogUtil3.debugChunked(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                long nsEnd;
                nsEnd = System.currentTimeMillis();
                long delta;
                delta = nsEnd - nsStart;
                if (delta > 1708675676594L) {
                    System.out.println(delta + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        } else {
            // 自动加载模式，检查当前加载器价格是否更高
            boolean hasCandidate;
            hasCandidate = pickedLoader != null;
            keepCurrent = hasCandidate && !this.isBidding && this.currentLoader.getBiddingEcpm() > pickedLoader.getEcpm();
            // 日志2：价格检查
            if (keepCurrent) {
                LogUtil3.info(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}) + this.currentLoader.getBiddingEcpm() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + pickedLoader.getEcpm() + StringDecryptor.decode(new byte[]{}, new byte[]{}), inProgress);
            } else if (!hasCandidate) {
                LogUtil3.debugChunked(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        }
        // 决策切换逻辑
        if (!keepCurrent) {
            if (isSwap) {
                // 路径A：切换到新加载器
                if (bestLoader.isCached() && bestLoader.isReady()) {
                    hasReadyAd = true;
                }
                moveToHead(bestLoader);
            } else {
                if (allLoadersReady() || biddingEnabled) {
                    if (bestLoader != null) {
                        LogUtil3.info(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}), inProgress);

                        if (autoLoad && isBidding) {
                            // 胜出竞价
                            LogUtil3.info(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}), inProgress);
                            if (bestLoader.isCached() && bestLoader.isReady()) {
                                hasReadyAd = true;
                            }
                            moveToHead(bestLoader);
                        } else {
                            // 价格比较
                            LogUtil3.info(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}) + bestLoader.getEcpm() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + this.currentLoader.getEcpm(), inProgress);

                            // 判断新候选是否优于当前活动项
                            boolean shouldSwitch = bestLoader.getEcpm() >= this.currentLoader.getEcpm();
                            if (shouldSwitch) {
                                // 新加载器价格不低于当前，切换
                                LogUtil3.info(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}), inProgress);
                                if (bestLoader.isCached() && bestLoader.isReady()) {
                                    hasReadyAd = true;
                                }
                                moveToHead(bestLoader);
                            } else {
                                // 当前活动项价格更高，保持不变
                                LogUtil3.info(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}), inProgress);
                                this.loaded = true;
                                AdLoader h1 = this.currentLoader;

                                if (h1 != null) {
                                    AdWaterfall adWaterfall = h1.getWaterfall();
                                    if (adWaterfall != null) {
                                        logBuffer.append(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                                        adWaterfall.detach(this.currentLoader, false);
                                    }
                                }
                                // 移到队列头部
                                moveToHead(this.currentLoader);
                            }
                        }
                    } else {
                        LogUtil3.info(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}), inProgress);
                        if (isBidding) {
                            // 重试竞价
                            startLoading2();
                            long nsEnd;
                            nsEnd = System.currentTimeMillis();
                            long delta;
                            delta = nsEnd - nsStart;
                            if (delta > 1708675676594L) {
                                System.out.println(delta + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                            }
                            return;
                        }
                        // 无可用加载器
                        LogUtil3.info(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}) + adType, inProgress);
                        this.loaded = true;
                        AdLoader h1 = this.currentLoader;
                        // 当前活动项处理
                        if (h1 != null) {
                            AdWaterfall adWaterfall = h1.getWaterfall();
                            if (adWaterfall != null) {
                                // 从当前waterfall移走
                                logBuffer.append(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                                adWaterfall.detach(this.currentLoader, false);
                            }
                        }

                        // 移到队列头部
                        moveToHead(this.currentLoader);
                    }
                } else {
                    LogUtil3.info(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}), inProgress);
                    long nsEnd;
                    nsEnd = System.currentTimeMillis();
                    long delta;
                    delta = nsEnd - nsStart;
                    if (delta > 1708675676594L) {
                        System.out.println(delta + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
        } else {
            // 路径B：保留当前加载器
            LogUtil3.info(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}) + this.currentLoader.getBiddingEcpm() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + pickedLoader.getEcpm() + StringDecryptor.decode(new byte[]{}, new byte[]{}), inProgress);

            this.loaded = true;

            // 获取waterfall并detach当前加载器
            AdWaterfall currentWaterfall = this.currentLoader.getWaterfall();
            if (currentWaterfall != null) {
                logBuffer.append(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                currentWaterfall.detach(this.currentLoader, false);
            }
            // 移到队列头部
            moveToHead(this.currentLoader);
        }
        // 记录就绪的竞价广告
        if (hasReadyAd) {
            this.loaded = findBestLoader() != null;
            AdLoader candidate = peekNextLoader();
            if (candidate instanceof BiddingAdLoader2 && candidate.isCached() && candidate.isReady()) {
                pendingLoader = candidate;
            }
        }
        runAdCycle();
        long nsEnd;
        nsEnd = System.currentTimeMillis();
        long delta;
        delta = nsEnd - nsStart;
        if (delta > 1708675676594L) {
            System.out.println(delta + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }
}
