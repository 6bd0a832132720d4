package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告位请求的调度器，负责加载器的选择、展示与释放。
 */
public class AdRequestManager2 {
    // region 常量与静态变量
    private static final int BATCH_LIMIT = 64;

    @Deprecated
    public static final String LOG_TAG = StringDecryptor.decode(new byte[]{},
            new byte[]{});
    // endregion

    // region 成员变量
    // region 依赖对象
    private AdLoaderCache3 strategy;
    private final AdPositionManager statsReporter;
    private AdPositionCallback callback;
    private CompositeAdListener listener2;
    private Context context;
    private final Handler mainHandler;
    // endregion

    // region 配置与标识
    private final String positionId2;
    private String adPosId2;
    public String positionId;
    private String requestId;

    private String logTag;
    private String adPositionTypeName;

    // endregion

    // region 状态与控制标志
    private boolean isLoading;
    private boolean fallbackEnabled;
    private boolean adReady = false;
    private int retryCount;

    private int flags = 0;
    private long loadStartTime;
    private final AtomicBoolean busyFlag = new AtomicBoolean();
    private final AtomicBoolean destroyed;
    // endregion

    // region 任务与列表
    private AdWaterfall currentTask;

    /**
     * 事件监听器列表 (CopyOnWriteArrayList 线程安全)
     */
    private List<AdCallback2> listeners = new CopyOnWriteArrayList<>();
    private long requestStartTime;

    private PageViewState adCallback;

    /**
     * 当前持有的加载器
     */
    private AdLoader activeLoader = null;
    // endregion
    // endregion

    /**
     * 清理方法，释放当前加载器并清空上下文引用
     */
    private void release() {
        long __st__ = System.currentTimeMillis();
        LogUtil3.debugChunked(logTag, this + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        busyFlag.set(true);
        CompositeAdListener listener = this.listener2;
        if (listener != null) {
            listener.setPrimaryListener(null);
        }
        AdLoader loader = getLoader();
        if ((loader != null)) {
            // if -> 判断是否可请求
            if (!AdRequestQueue.getInstance().canRequest(this)) {
                LogUtil3.debugChunked(logTag, this + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            } else if (loader.isExpired()) {
                LogUtil3.debugChunked(logTag, this + StringDecryptor.decode(new byte[]{}, new byte[]{}) + loader);
                releaseLoader(loader);
            }
        }
        this.context = null;
        this.adCallback = null;
        long __et__ = System.currentTimeMillis();
        if (__et__ - __st__ > 1708675676767L) {
            System.out.println(__et__ - __st__ + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取 Handler
     *
     * @return Handler
     */
    public static Handler getMainHandler(AdRequestManager2 self) {
        long __st__ = System.currentTimeMillis();
        Handler __rt__ = self.mainHandler;
        long __et__ = System.currentTimeMillis();
        if (__et__ - __st__ > 1708675676767L) {
            System.out.println(__et__ - __st__ + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return __rt__;
    }

    /**
     * 获取事件上报工具
     *
     * @return AdPositionManager
     */
    public static AdPositionManager getEventReporter(AdRequestManager2 self) {
        long __st__ = System.currentTimeMillis();
        AdPositionManager __rt__ = self.statsReporter;
        long __et__ = System.currentTimeMillis();
        if (__et__ - __st__ > 1708675676767L) {
            System.out.println(__et__ - __st__ + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return __rt__;
    }

    /**
     * 取消加载
     */
    private void cancelLoading() {
        long __st__ = System.currentTimeMillis();
        mainHandler.removeCallbacksAndMessages(null);
        destroyed.compareAndSet(true, false);
        this.fallbackEnabled = true;
        long __et__ = System.currentTimeMillis();
        if (__et__ - __st__ > 1708675676767L) {
            System.out.println(__et__ - __st__ + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 直接设置标志位
     */
    public static boolean setHasCachedLoader(AdRequestManager2 self, boolean b) {
        long __st__ = System.currentTimeMillis();
        self.fallbackEnabled = b;
        long __et__ = System.currentTimeMillis();
        if (__et__ - __st__ > 1708675676767L) {
            System.out.println(__et__ - __st__ + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    /**
     * 对比两个加载器，返回更优的那个（基于 eCPM）。
     *
     * @param a loaderA
     * @param b loaderB
     * @return 更优的加载器
     */
    private AdLoader pickBetterLoader(AdLoader a, AdLoader b) {
        long __st__ = System.currentTimeMillis();
        if ((b != null)) {
            if (a == null) {
                long __et__ = System.currentTimeMillis();
                if (__et__ - __st__ > 1708675676766L) {
                    System.out.println(__et__ - __st__ + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
                return b;
            } else {
                if (a.getEcpm() >= b.getEcpm()) {
                    long __et__ = System.currentTimeMillis();
                    if (__et__ - __st__ > 1708675676766L) {
                        System.out.println(__et__ - __st__ + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    }
                    return a;
                }
                long __et__ = System.currentTimeMillis();
                if (__et__ - __st__ > 1708675676766L) {
                    System.out.println(__et__ - __st__ + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
                return b;
            }
        }
        long __et__ = System.currentTimeMillis();
        if (__et__ - __st__ > 1708675676766L) {
            System.out.println(__et__ - __st__ + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return a;
    }

    /**
     * 上报事件
     *
     * @param result 加载结果
     */
    private void reportEvent(AdSlotInfo result) {
        long __st__ = System.currentTimeMillis();
        statsReporter.onLoadResult(this, getLoader(), result);
        long __et__ = System.currentTimeMillis();
        if (__et__ - __st__ > 1708675676767L) {
            System.out.println(__et__ - __st__ + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取 loadStartTime
     */
    public static long getLoadTimestamp(AdRequestManager2 self) {
        long __st__ = System.currentTimeMillis();
        long __rt__ = self.loadStartTime;
        long __et__ = System.currentTimeMillis();
        if (__et__ - __st__ > 1708675676767L) {
            System.out.println(__et__ - __st__ + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return __rt__;
    }

    private void loadAd(Activity a, int adCategory, PositionConfigBean config) {
        long __st__ = System.currentTimeMillis();
        LogUtil3.infoSimple(StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{}) + positionId2 + StringDecryptor.decode(new byte[]{}, new byte[]{}) + (currentTask != null) + StringDecryptor.decode(new byte[]{}, new byte[]{}) + fallbackEnabled + StringDecryptor.decode(new byte[]{}, new byte[]{}) + this);
        if (isBusy() || flags == 0 || config == null) {
            long __et__ = System.currentTimeMillis();
            if (__et__ - __st__ > 1708675676767L) {
                System.out.println(__et__ - __st__ + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AdLoader cached = getLoader();
        if (fallbackEnabled && (cached != null)) {
            this.adReady = true;
            this.activeLoader = cached;
            this.showAd(a, adCategory);
            long __et__ = System.currentTimeMillis();
            if (__et__ - __st__ > 1708675676767L) {
                System.out.println(__et__ - __st__ + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        this.adPosId2 = config.getVAdPosId();
        this.retryCount = config.getAdPositionType();
        this.adPositionTypeName = config.getAdPositionTypeName();

        AdLoader bestLoader = selectBestLoader();

        LogUtil3.infoSimple(StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{}) + bestLoader);

        // if -> 无效判断
        if (bestLoader == null || bestLoader.isExpired() || isLoaderBelowEcpm(config, bestLoader)) {
            reportAdEvent(config, adCategory);
            if (listener2 != null) {
                AdSlotInfo event = new AdSlotInfo();
                event.setCount(701);
                event.setTitle(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                listener2.onProgress(event);
            }
            long __et__ = System.currentTimeMillis();
            if (__et__ - __st__ > 1708675676767L) {
                System.out.println(__et__ - __st__ + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        LogUtil3.infoSimple(StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{}) + bestLoader.getSourceType() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + bestLoader.getAdType() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + bestLoader.getPriority() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + bestLoader.isShared() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + bestLoader.getEcpm() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + bestLoader.getWeight() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + bestLoader.getLoadStatus() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + requestId);

        // if -> 需要时复制加载器
        if (bestLoader.isShared()) {
            AdLoader reloader = bestLoader.copyFor(a, this, adCallback, requestId, listener2);
            if ((reloader != null)) {
                if ((currentTask != null)) {
                    reloader.setWaterfall(currentTask);
                }
            }
            bestLoader = reloader;
        }

        // if -> 当前适配器可用判断
        if ((bestLoader != null)) {
            statsReporter.recordRequest(this, positionId2, requestId);
            adReady = true;
            activeLoader = bestLoader;
            String placementId;
            if ((currentTask != null)) {
                placementId = currentTask.getPlacementId();
            } else {
                placementId = getSourceName();
            }

            // 事件上报
            EventReporter.reportKeyValue(positionId2, placementId);
            bestLoader.show(a, adCategory, true);

            AdResult result = getPosition(placementId);
            // if -> 需要时再次请求
            if ((result != null && result.getDirty())) {
                requestAd(config);
            }
        } else {
            reportAdEvent(config, adCategory);
            // if -> 有效事件监听判断
            if (listener2 != null) {
                AdSlotInfo event = new AdSlotInfo();
                event.setCount(701);
                event.setTitle(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                listener2.onProgress(event);
            }
        }
        long __et__ = System.currentTimeMillis();
        if (__et__ - __st__ > 1708675676767L) {
            System.out.println(__et__ - __st__ + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 调用 recycle
     */
    public static void resetRequestState(AdRequestManager2 self) {
        long __st__ = System.currentTimeMillis();
        self.recycle();
        long __et__ = System.currentTimeMillis();
        if (__et__ - __st__ > 1708675676767L) {
            System.out.println(__et__ - __st__ + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 配置广告位 ID
     *
     * @param id 广告位 ID
     */
    public static String setAdPosId(AdRequestManager2 self, String id) {
        long __st__ = System.currentTimeMillis();
        self.adPosId2 = id;
        long __et__ = System.currentTimeMillis();
        if (__et__ - __st__ > 1708675676767L) {
            System.out.println(__et__ - __st__ + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * 重置 flags
     */
    private void resetPendingRequests() {
        long __st__ = System.currentTimeMillis();
        this.flags = 0;
        long __et__ = System.currentTimeMillis();
        if (__et__ - __st__ > 1708675676766L) {
            System.out.println(__et__ - __st__ + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

}
