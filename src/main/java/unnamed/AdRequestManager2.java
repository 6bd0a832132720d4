package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import androidx.annotation.NonNull;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告请求管理器
 */
public class AdRequestManager2 {
    @Deprecated
    public static final String LOG_TAG = SttLog.decode(new byte[]{}, new byte[]{});

    private static final int FLAG_1 = 1 << 0;
    private static final int FLAG_2 = 1 << 1;
    private static final int FLAG_3 = 1 << 2;
    private static final int FLAG_4 = 1 << 3;
    private static final int FLAG_5 = 1 << 4;
    private static final int FLAG_6 = 1 << 5;
    private static final int FLAG_7 = 1 << 6;
    private static final int FLAG_8 = 1 << 7;
    private static final int FLAG_9 = 1 << 8;
    private static final int FLAG_10 = 1 << 9;
    private static final int FLAG_11 = 1 << 10;
    private static final int FLAG_12 = 1 << 11;

    private final Handler mainHandler;
    private AdLoader adLoader;
    public volatile boolean adShowing;
    private List<AdCallback2> listeners = new CopyOnWriteArrayList<>();
    private PageViewState adCallback;
    private AdLoaderCache3 strategy;
    private AdConfig7 eventTracker;
    public String positionId;
    private Context context;//全局上下文
    private final String positionId2;//配置的广告位Id
    private AdPositionCallback callback;
    private ValueHolder listener;
    private CompositeAdListener listener2;
    private final AtomicBoolean destroyed;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    private AdWaterfall requestSession;

    private String adPosId2;
    private String requestId;
    private boolean isLoading;
    private boolean requested;
    private final AtomicBoolean loadStarted = new AtomicBoolean();
    private final String sourceId;
    private String subPositionId;
    private StringBuilder logBuilder;
    private int loadCount;
    private boolean usedCache = false;
    private AdLoader cachedLoader = null;

    private long requestStartTime;
    private long loadStartTime;
    private long lastLoadTime;
    private long createTime;

    private AdPositionManager statsReporter;
    private final ItemRecord adConfig;

    private boolean loadFinished;

    private String adPositionTypeName;

    public static long timeoutMillis = 5000L;

    // 按请求标识保存的页面状态
    private final Map<String, PageState> loaderMap = new ConcurrentHashMap<>();

    // 广告位状态标记
    private int flags = 0;

    public AdRequestManager2(Context context, @NonNull ValueHolder listener) {
        this(context, listener, null, null);
    }

    // 根据当前广告类型和状态设置上报记录的版本
    private void reportLoadStatus(SessionRecord record, RequestRecord res) {
        long start = System.currentTimeMillis();
        record.setLabel(res.getHint());
        if (isBanner()) {
            record.setVersion(3);
        } else if (isCancelled()) {
            record.setVersion(4);
        } else if (isRequested() || hasCompletedStage()) {
            if (isFlag256Set()) {
                record.setVersion(1);
            } else if (isInterstitial()) {
                record.setVersion(2);
            } else  if (isInterrupted()) {
                record.setVersion(2);
            } else {
                record.setVersion(0);
            }
        } else {
            record.setVersion(0);
        }
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1708675676766L) {
            System.out.println(duration + SttLog.decode(new byte[]{}, new byte[]{}));
        }
    }

    private  AdLoader selectBestLoader() {
        long start = System.currentTimeMillis();
        AdLoader best = null;
        AdLoader[] loaders = AdLoaderSelector.loadBestAds(positionId2, this, null, true, false);
        if (loaders != null && loaders.length > 0) {
            best = loaders[0];
        }
        if (best != null) {
            LogUtil3.infoSimple(SttLog.decode(new byte[]{}, new byte[]{}), SttLog.decode(new byte[]{}, new byte[]{}) + best.getSource() + SttLog.decode(new byte[]{}, new byte[]{}) + best.getPositionId() + SttLog.decode(new byte[]{}, new byte[]{}) + best.getAdType() + SttLog.decode(new byte[]{}, new byte[]{}) + best.getStrategyName() + SttLog.decode(new byte[]{}, new byte[]{}) + best.getEcpm() + SttLog.decode(new byte[]{}, new byte[]{}) + best.getPriority() + SttLog.decode(new byte[]{}, new byte[]{}) + best.getWeight() + SttLog.decode(new byte[]{}, new byte[]{}) + requestId);
        }
        String id = getPlacementId2();

        AdLoader embeddedLoader;
        AdLoader normalLoader;
        if (id != null) {
            embeddedLoader = getOrCreateLoader(id, requestId, 0);
            if (embeddedLoader != null) {
                LogUtil3.infoSimple(SttLog.decode(new byte[]{}, new byte[]{}), SttLog.decode(new byte[]{}, new byte[]{}) + embeddedLoader.getSource() + SttLog.decode(new byte[]{}, new byte[]{}) + embeddedLoader.getPositionId() + SttLog.decode(new byte[]{}, new byte[]{}) + embeddedLoader.getAdType() + SttLog.decode(new byte[]{}, new byte[]{}) + embeddedLoader.getStrategyName() + SttLog.decode(new byte[]{}, new byte[]{}) + embeddedLoader.getEcpm() + SttLog.decode(new byte[]{}, new byte[]{}) + embeddedLoader.getPriority() + SttLog.decode(new byte[]{}, new byte[]{}) + embeddedLoader.getWeight() + SttLog.decode(new byte[]{}, new byte[]{}) + requestId);
            }
            normalLoader = getOrCreateLoader(id, requestId, 1);
            if (normalLoader != null) {
                LogUtil3.infoSimple(SttLog.decode(new byte[]{}, new byte[]{}), SttLog.decode(new byte[]{}, new byte[]{}) + normalLoader.getSource() + SttLog.decode(new byte[]{}, new byte[]{}) + normalLoader.getPositionId() + SttLog.decode(new byte[]{}, new byte[]{}) + normalLoader.getAdType() + SttLog.decode(new byte[]{}, new byte[]{}) + normalLoader.getStrategyName() + SttLog.decode(new byte[]{}, new byte[]{}) + normalLoader.getEcpm() + SttLog.decode(new byte[]{}, new byte[]{}) + normalLoader.getPriority() + SttLog.decode(new byte[]{}, new byte[]{}) + normalLoader.getWeight() + SttLog.decode(new byte[]{}, new byte[]{}) + requestId);
            }
        } else {
            normalLoader = null;
            embeddedLoader = null;
        }
        // 选择 ecpm 较高的加载器
        if (normalLoader == null || embeddedLoader != null && embeddedLoader.getEcpm() > normalLoader.getEcpm()) {
            normalLoader = embeddedLoader;
        }
        if (normalLoader != null && (best == null || !(best.getEcpm() > normalLoader.getEcpm()))) {
            best = normalLoader;
        }
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1708675676767L) {
            System.out.println(duration + SttLog.decode(new byte[]{}, new byte[]{}));
        }
        return best;
    }

    // 获取当前请求会话
    public static AdWaterfall getRequestSession(AdRequestManager2 megaAic) {
        long start = System.currentTimeMillis();
        AdWaterfall adSession = megaAic.requestSession;
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1708675676767L) {
            System.out.println(duration + SttLog.decode(new byte[]{}, new byte[]{}));
        }
        return adSession;
    }

    public static void applyRequestKey(AdRequestManager2 megaAic, String r) {
        long start = System.currentTimeMillis();
        megaAic.WarnRecord(r);
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1708675676767L) {
            System.out.println(duration + SttLog.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 创建广告加载器（根据配置）
    public static AdLoader createLoader(AdRequestManager2 megaAic, PositionConfigBean c) {
        long start = System.currentTimeMillis();
        AdLoader adLoader = megaAic.loadWithConfig(c);
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1708675676767L) {
            System.out.println(duration + SttLog.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    public static void startLoading(AdRequestManager2 megaAic) {
        long start = System.currentTimeMillis();
        megaAic.doLoad();
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1708675676767L) {
            System.out.println(duration + SttLog.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void showLoadedAd(AdRequestManager2 megaAic, Activity a, int p, PositionConfigBean c) {
        long start = System.currentTimeMillis();
        megaAic.loadAd(a, p, c);
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1708675676767L) {
            System.out.println(duration + SttLog.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 以相同的上下文和回调创建新的管理器
    public static AdRequestManager2 cloneManager(AdRequestManager2 megaAic) {
        long start = System.currentTimeMillis();
        Context c = megaAic.context;
        if (c == null) {
            c = SdkFacade.getAppContext();
        }
        if (megaAic.adCallback != null) {
            megaAic.adCallback.clearConfig();
        }
        AdRequestManager2 adRequestManager = new AdRequestManager2(c, megaAic.listener, megaAic.adCallback);
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1708675676766L) {
            System.out.println(duration + SttLog.decode(new byte[]{}, new byte[]{}));
        }
        return adRequestManager;
    }

    // 获取当前广告回调
    public static AdPositionCallback getCallback(AdRequestManager2 megaAic) {
        long start = System.currentTimeMillis();
        AdPositionCallback callback2 = megaAic.callback;
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1708675676767L) {
            System.out.println(duration + SttLog.decode(new byte[]{}, new byte[]{}));
        }
        return callback2;
    }

    // 获取广告位ID
    public static String getPositionCode(AdRequestManager2 megaAic) {
        long start = System.currentTimeMillis();
        String pc = megaAic.positionId2;
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1708675676767L) {
            System.out.println(duration + SttLog.decode(new byte[]{}, new byte[]{}));
        }
        return pc;
    }

    // 设置当前广告位类型
    public static String setCurrentPositionId(AdRequestManager2 megaAic, String type) {
        long start = System.currentTimeMillis();
        megaAic.adPositionTypeName = type;
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1708675676767L) {
            System.out.println(duration + SttLog.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    // 处理高收益广告的结果
    private void notifyLoadResult() {
        long start = System.currentTimeMillis();
        if (highEcpmItem != null) {
            String requestId = EventReporter.fetchIdentifier();
            PageState session = getPosition(requestId);
            session.setCacheBytes(createTime);
            if (highEcpmItem.isSuccess()){
                new AdResultHandler(this, requestId).onPositionConfigLoaded(highEcpmItem);
            }else {
                new AdResultHandler(this, requestId).onPositionLoadFailed(-1, highEcpmItem.errorMsg);
            }
        } else if (listener2 != null) {
            listener2.onAdFailed(SttLog.decode(new byte[]{}, new byte[]{}));
        }
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1708675676767L) {
            System.out.println(duration + SttLog.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 检查广告是否已加载完成
    public static boolean isLoadDone(AdRequestManager2 megaAic) {
        long start = System.currentTimeMillis();
        boolean loadFinished = megaAic.loadFinished;
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1708675676767L) {
            System.out.println(duration + SttLog.decode(new byte[]{}, new byte[]{}));
        }
        return loadFinished;
    }

    // 获取失败回调监听
    public static CompositeAdListener getFailureListener(AdRequestManager2 megaAic) {
        long start = System.currentTimeMillis();
        CompositeAdListener listener0 = megaAic.listener2;
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1708675676767L) {
            System.out.println(duration + SttLog.decode(new byte[]{}, new byte[]{}));
        }
        return listener0;
    }
}
