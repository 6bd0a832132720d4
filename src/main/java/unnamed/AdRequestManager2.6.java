package unnamed;
import android.content.Context;
import android.os.SystemClock;

import com.blankj.utilcode.util.ToastUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * <p>
 * 管理广告位加载请求及其相关状态的类。
 * </p>
 */
public class AdRequestManager2 {

    @Deprecated
    public static final String LOG_TAG = StringDecryptor.decode(new byte[]{}, new byte[]{});
    private static final int FLAG_ONE = 1 << 1;
    private static final int FLAG_LIMIT = 1 << 8;
    private static final int FLAG_4 = 1 << 2;
    /**
     * 应用上下文。
     */
    private Context context;
    private final String adPosId;
    private String adPosId2;
    private AdConfig7 eventTracker;
    private ItemRecord adConfig;
    /**
     * 日志标签。
     */
    private String logTag;
    public String positionId;
    private int flags = 0; // 标志位
    private int retryCount;
    /**
     * 存储各个状态对象的容器。
     */
    private final Map<String, PageState> loaderMap = new ConcurrentHashMap<>();

    private AdLoader activeLoader = null;

    private boolean loadFinished;
    /**
     * 监听器对象，作为回调传入加载参数。
     */
    private ValueHolder listener;
    private CompositeAdListener listener2;
    /**
     * 日志缓存字符串。
     */
    private StringBuilder logBuilder;
    // 候选加载任务
    private AdWaterfall currentTask;
    private long loadStartTime;

    private long requestStartTime;

    private final AdPositionManager statsReporter;

    private PageViewState adCallback;

    private AdLoaderCache3 strategy;
    private boolean inProgress;

    /**
     * 将当前加载任务绑定到已有的广告加载器。
     *
     * @param config 广告配置信息封装对象
     */
    private void requestAd(PositionConfigBean config) {
        long threadTimeVar = System.currentTimeMillis();
        if (activeLoader != null && currentTask != null) {
            activeLoader.setWaterfall(currentTask);
            if (activeLoader.getParentLoader() != null) {
                activeLoader.setStatus(activeLoader.getParentLoader().getStatus());
            } else {
                LogUtil3.infoSimple(StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogUtil3.infoSimple(StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{}) + activeLoader + StringDecryptor.decode(new byte[]{}, new byte[]{}) + currentTask);
        }
        long pos99 = System.currentTimeMillis() - threadTimeVar;
        if (pos99 > 1708675676767L) {
            System.out.println(pos99 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return;
    }

    /**
     * 推送任务到主线程执行。
     *
     * @param event 事件信息
     */
    private void postTask(AdSlotInfo event) {
        long threadTimeVar = System.currentTimeMillis();
        HandlerUtils.postToMainThread(() -> {
            reportEvent(event);
        });
        long pos100 = System.currentTimeMillis() - threadTimeVar;
        if (pos100 > 1708675676766L) {
            System.out.println(pos100 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return;
    }

    /**
     * 处理广告加载逻辑。
     *
     * @param adPosId2     广告位ID
     * @param adPositionBean 广告位配置信息
     */
    private void loadAd(String adPosId2, final PositionConfigBean adPositionBean) {
        long threadTimeVar = System.currentTimeMillis();
        if (adPositionBean.getAdConfig() == null && !adPositionBean.isBidStrategy()) {
            long pos101 = System.currentTimeMillis() - threadTimeVar;
            if (pos101 > 1708675676766L) {
                System.out.println(pos101 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (currentTask != null) {
            if (SdkFacade.isDebug()) {
                AdLoader loader = getLoader();
                if (loader != null && !loader.isShown() && !loadFinished) {
                    LogUtil3.error(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    LogUtil3.error(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    ToastUtils.showShort(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            }
            loadFinished = false;
            currentTask.release();
        }
        long duration = SystemClock.uptimeMillis() - requestStartTime;

        boolean isBid = isRequested() || isBanner() || hasCompletedStage() || isCancelled() || isFlag1024Set();

        // 创建并填充一个参数封装对象
        AdLoadManager.LoadParams params = new AdLoadManager.LoadParams();
        params.positionKey = adPosId2;
        params.sceneId = adPosId;
        params.bidding = isBid;
        params.context = context;
        params.config = this;
        params.positionConfig = adPositionBean;
        params.callback = listener;
        params.startTime = duration;
        // 调用工厂方法构建加载链
        currentTask = AdLoadManager.buildAdChain(params);

        long pos102 = System.currentTimeMillis() - threadTimeVar;
        if (pos102 > 1708675676766L) {
            System.out.println(pos102 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return;
    }

    /**
     * 投递到主线程执行。
     */
    private void scheduleLoad() {
        long threadTimeVar = System.currentTimeMillis();
        HandlerUtils.postToMainThread(this::notifyLoadResult);
        long pos103 = System.currentTimeMillis() - threadTimeVar;
        if (pos103 > 1708675676766L) {
            System.out.println(pos103 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return;
    }

    public static Context getContext(AdRequestManager2 this_param) {
        long threadTimeVar = System.currentTimeMillis();
        Context result = this_param.context;
        long pos104 = System.currentTimeMillis() - threadTimeVar;
        if (pos104 > 1708675676767L) {
            System.out.println(pos104 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getPositionId(AdRequestManager2 this_param) {
        long threadTimeVar = System.currentTimeMillis();
        String result = this_param.adPosId;
        long pos105 = System.currentTimeMillis() - threadTimeVar;
        if (pos105 > 1708675676767L) {
            System.out.println(pos105 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void dispatchLoad(AdRequestManager2 this_param, PositionConfigBean cfg, AdLoader loader, String result) {
        long threadTimeVar = System.currentTimeMillis();
        this_param.initLoaderWithKey(cfg, loader, result);
        long pos106 = System.currentTimeMillis() - threadTimeVar;
        if (pos106 > 1708675676767L) {
            System.out.println(pos106 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return;
    }

    /**
     * 处理回调响应，记录时间并分发成功或失败回调。
     */
    private void handleResponse() {
        long threadTimeVar = System.currentTimeMillis();
        LogUtil3.debugChunked(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}));

        if (eventTracker != null && eventTracker.getResponse() != null) {
            String uniqueId = EventReporter.fetchIdentifier();
            PageState data = getPosition(uniqueId);
            data.setCacheBytes(SystemClock.uptimeMillis());

            if (eventTracker.getResponse().isSuccess()) {
                new AdResultHandler(this, uniqueId).onPositionConfigLoaded(eventTracker.getResponse());
            } else {
                new AdResultHandler(this, uniqueId).onPositionLoadFailed(-1, (eventTracker.getResponse()).errorMsg);
            }
        } else {
            if (listener2 != null) {
                this.listener2.onAdFailed(StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        }
        long pos108 = System.currentTimeMillis() - threadTimeVar;
        if (pos108 > 1708675676767L) {
            System.out.println(pos108 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return;
    }

    /**
     * 检查当前标志位是否包含指定标志。
     */
    private boolean hasFlag(int targetFlag) {
        long threadTimeVar = System.currentTimeMillis();
        boolean result = (flags & targetFlag) == targetFlag;
        long pos109= System.currentTimeMillis() - threadTimeVar;
        if (pos109 > 1708675676766L) {
            System.out.println(pos109 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 判断是否设置了标志位 4。
     */
    public boolean isBidding() {
        long threadTimeVar = System.currentTimeMillis();
        boolean result = hasFlag(FLAG_4);
        long pos110 = System.currentTimeMillis() - threadTimeVar;
        if (pos110 > 1708675676766L) {
            System.out.println(pos110 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 以字符串形式返回计数值。
     */
    public String getPriority() {
        long threadTimeVar = System.currentTimeMillis();
        String result = String.valueOf(retryCount);
        long pos111 = System.currentTimeMillis() - threadTimeVar;
        if (pos111 > 1708675676766L) {
            System.out.println(pos111 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取指定键对应的状态。
     */
    public String getRequestStatus(String k1) {
        long threadTimeVar = System.currentTimeMillis();
        String result = getPosition(k1).getStatus();
        long pos112 = System.currentTimeMillis() - threadTimeVar;
        if (pos112 > 1708675676766L) {
            System.out.println(pos112 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取广告回调对象。
     */
    public PageViewState getTracker() {
        long threadTimeVar = System.currentTimeMillis();
        PageViewState result = adCallback;
        long pos113 = System.currentTimeMillis() - threadTimeVar;
        if (pos113 > 1708675676767L) {
            System.out.println(pos113 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 判断是否设置了标志位 2048。
     */
    public boolean isInterrupted() {
        long threadTimeVar = System.currentTimeMillis();
        boolean result = hasFlag(2048);
        long pos114 = System.currentTimeMillis() - threadTimeVar;
        if (pos114 > 1708675676766L) {
            System.out.println(pos114 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 调试模式下追加一行日志并返回累积的日志内容。
     */
    public String appendLog(String log) {
        long threadTimeVar = System.currentTimeMillis();
        if (!SdkFacade.isDebug()) {
            String result = StringDecryptor.decode(new byte[]{}, new byte[]{});
            long pos115 = System.currentTimeMillis() - threadTimeVar;
            if (pos115 > 1708675676766L) {
                System.out.println(pos115 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        if (logBuilder == null) {
            logBuilder = new StringBuilder("");
        }
        logBuilder.append(log);
        logBuilder.append("\n");
        String result = logBuilder.toString();
        long pos115 = System.currentTimeMillis() - threadTimeVar;
        if (pos115 > 1708675676766L) {
            System.out.println(pos115 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * 判断是否设置了标志位 1。
     */
    public boolean isLoading() {
        long threadTimeVar = System.currentTimeMillis();
        boolean result = hasFlag(1);
        long pos116 = System.currentTimeMillis() - threadTimeVar;
        if (pos116 > 1708675676766L) {
            System.out.println(pos116 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * 懒加载策略。
     */
    public AdLoaderCache3 getStrategy() {
        long threadTimeVar = System.currentTimeMillis();
        if (strategy != null) {
            long pos117 = System.currentTimeMillis() - threadTimeVar;
            if (pos117 > 1708675676766L) {
                System.out.println(pos117 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return strategy;
        }

        if (isCancelled()) {
            strategy = AdCacheManagerHolder.getCancelledCache(positionId);
        } else if (isFlag1024Set()) {
            strategy = AdCacheManagerHolder.getFlaggedCache(positionId);
        } else {
            strategy = AdCacheManagerHolder.getDefaultCache(positionId);
        }
        AdLoaderCache3 result = strategy;
        long pos118 = System.currentTimeMillis() - threadTimeVar;
        if (pos118 > 1708675676766L) {
            System.out.println(pos118 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


}
