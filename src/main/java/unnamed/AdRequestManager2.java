/*
 * Drives one ad position through fetching its configuration, choosing or building a chain of ad
 * loaders, and showing the winner, reporting each stage to an AdPositionManager and EventReporter.
 * Callers pick a request mode through a public entry method, which zeroes the int bitmask flags,
 * sets its mode bits and calls requestAd(). That method answers from a cached loader, reuses a
 * supplied one, or asks PositionConfigManager for the position config with an AdResultHandler
 * bound to a fresh request key. AdResultHandler then builds the AdWaterfall chain held in
 * currentTask, starts it and posts a timeout on the main-looper Handler; the timeout recycles the
 * request unless a load or failure seen by the composite listener cancels it first. Showing goes
 * through showAd, loadAd or scheduleLoad, which compare loaders by eCPM against the bidding floor,
 * while per-key PageState entries in loaderMap carry the timing, counters and SessionRecord that
 * requestAd(String) reports.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.Toast;
import androidx.annotation.NonNull;
import com.blankj.utilcode.util.ToastUtils;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import org.json.JSONObject;



/**
 * 广告请求管理器
 */
public class AdRequestManager2 implements AdLoadContext {
    @Deprecated
    public static final String LOG_TAG = StringDecryptor.decode(new byte[]{}, new byte[]{});

    private static final int FLAG_1 = 1 << 0;
    private static final int FLAG_2 = 1 << 1;
    private static final int FLAG_3 = 1 << 2;
    /**
     * Bit value 4. setCallback sets it together with adConfig, and both isBidding and isBanner
     * test it.
     */
    private static final int FLAG_4 = 1 << 2;
    private static final int FLAG_5 = 1 << 4;
    private static final int FLAG_6 = 1 << 5;
    private static final int FLAG_7 = 1 << 6;
    private static final int FLAG_8 = 1 << 7;
    private static final int FLAG_9 = 1 << 8;
    private static final int FLAG_10 = 1 << 9;
    private static final int FLAG_11 = 1 << 10;
    private static final int FLAG_12 = 1 << 11;

    /**
     * Bound to the main looper at construction. AdResultHandler posts the chain timeout on it, and
     * cancelLoad removes every pending callback and message from it, which also drops that
     * timeout.
     */
    private final Handler mainHandler;
    /**
     * Loader handed in by setLoader. Instead of selecting from the caches, requestAd's bit-8
     * branch and AdResultHandler's step 7 wrap it into a new chain through initLoader.
     */
    private AdLoader adLoader;
    /**
     * Cleared at the start of every requestAd() that passes the readiness and release checks. Only
     * listener2.onAdFailed sets it true, and only when the failure code equals one fixed code. It
     * is public and volatile so other threads read the latest value without locking.
     */
    public volatile boolean adShowing;
    /**
     * The same list instance is handed to the CompositeAdListener built in initListener, and
     * addListener appends to it. Copy-on-write means a thread iterating the list never hits a
     * concurrent-modification failure; the cost is a copy on each add.
     */
    private List<AdCallback2> listeners = new CopyOnWriteArrayList<>();
    /**
     * Page-side state. Its getTitle feeds report sources, its isSkipped blocks the pool lookup,
     * and its getConfig becomes the JSON payload of reports. scheduleLoad can replace it, release
     * sets it to null, and cloneManager shares it with the clone after calling clearConfig.
     */
    private PageViewState adCallback;
    /**
     * Built lazily by getStrategy from the mode bits and positionId present at its first call,
     * then kept. Later mode changes keep using the same instance.
     */
    private AdLoaderCache3 strategy;
    /**
     * Set by setSettings. handleResponse turns its getResponse() into a config success or failure.
     */
    private AdConfig7 eventTracker;
    /**
     * Cache key for this request's loader. selectBestLoader(config) sets it to the key of
     * whichever cache supplied the winner; requestAd and AdResultHandler set it from
     * getEffectiveId or from the position type. dispatchAd, getStrategy and onAdLoaded use it to
     * register or store loaders.
     */
    public String positionId;
    /**
     * Set to null by release. cloneManager falls back to SdkFacade.getAppContext() when it is
     * null.
     */
    private Context context;//全局上下文
    /**
     * Fixed at construction. It holds either the holder's text or the position id that
     * AdConfigManager2 maps a known product id to. It keys the position config, the close-list
     * check, the stats manager and the log tag.
     */
    private final String positionId2;//配置的广告位Id
    /**
     * Set by showAd when no config is cached yet. AdResultHandler later forwards the config result
     * or failure to it, so only the latest showAd call's Activity and show type are used.
     */
    private AdPositionCallback callback;
    /**
     * The constructor reads the position text from it. It is also passed as the chain callback in
     * loadAd(String, PositionConfigBean) and reused by cloneManager.
     */
    private ValueHolder listener;
    /**
     * Composite listener built by initListener. Every load, failure, close, timeout and progress
     * callback passes through its overrides before reaching user callbacks.
     */
    private CompositeAdListener listener2;
    /**
     * In-flight guard of the bit-1 path. requestAd claims it with compareAndSet(false, true) and
     * refuses a second load while it is held; recycle and cancelLoad release it. reportLoadError
     * posts an error event only while it is held.
     */
    private final AtomicBoolean destroyed;
    /**
     * Set by prepareAndRequest. notifyLoadResult replays it as a config result, and
     * getBidLimitEcpm reads its floor.
     */
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    private AdWaterfall requestSession;
    /** this request's held-ad count and fill level */
    public final AdLimiter limiter = new AdLimiter();

    /**
     * Variant position id taken from the loaded config. getEffectiveId prefers it over positionId2
     * when it is non-empty, and AdRequestQueue deduplicates on it.
     */
    private String adPosId2;
    /**
     * Key of the newest requestAd() call, from EventReporter.fetchIdentifier. getSourceName
     * returns it, and it tags loader copies and reports.
     */
    private String requestId;
    /**
     * initLoaderWithKey sets it true on this manager and on the loader's owner manager; isLoaded()
     * reads it. It is distinct from isLoading(), which tests flag bit 1.
     */
    private boolean isLoading;
    private boolean requested;
    private final AtomicBoolean loadStarted = new AtomicBoolean();
    private String sourceId;
    private String subPositionId;
    /**
     * Debug-only log built by appendLog. getLog returns it, creating an empty builder when none
     * exists yet.
     */
    private StringBuilder logBuilder;
    private int loadCount;
    private boolean usedCache = false;
    private AdLoader cachedLoader = null;

    /**
     * Uptime in milliseconds, taken on the normal requestAd path. loadAd(String,
     * PositionConfigBean) passes the time elapsed since it to the chain as startTime.
     */
    private long requestStartTime;
    /**
     * Supplied by prepareAndRequest. Reports use it as the end time when bit 512 is set or when
     * isLoaded() is true.
     */
    private long loadStartTime;
    private long lastLoadTime;
    /**
     * Supplied by prepareAndRequest. notifyLoadResult stamps it into the new PageState, so
     * AdResultHandler measures elapsed time from it.
     */
    private long createTime;

    /**
     * The same AdPositionManager instance as vAdStatsManager and eventReporter; the constructor
     * assigns all three in one chained assignment.
     */
    private AdPositionManager statsReporter;
    /**
     * Set by setCallback together with bit 4. getBidPrice reads its amount, and requestAd(String)
     * reads its creation time and labels for bid reports.
     */
    private ItemRecord adConfig;

    /**
     * Set true when listener2 sees the ad close, and set false when loadAd(String,
     * PositionConfigBean) destroys the previous chain. AdLoaderTask.isDone reports it.
     */
    private boolean loadFinished;

    private String adPositionTypeName;

    public static long timeoutMillis = 5000L;

    // 按请求标识保存的页面状态
    private final Map<String, PageState> loaderMap = new ConcurrentHashMap<>();

    // 广告位状态标记
    private int flags = 0;

    public AdRequestManager2(Context context, @NonNull ValueHolder listener) {
        // Two-argument form: no page state and no extra callback for the composite listener.
        this(context, listener, null, null);
    }

    // 根据当前广告类型和状态设置上报记录的版本
    private void reportLoadStatus(SessionRecord record, RequestRecord res) {
        long start = System.currentTimeMillis();
        // The label is the hint of the RequestRecord the caller passes, which is statsReporter's
        // current state.
        record.setLabel(res.getHint());
        // Picks the record version from the mode bits in priority order. Bit 4 gives 3, then bit
        // 512 gives 4. With bit 2 or 32, bit 256 gives 1, bit 64 or 2048 gives 2, and anything
        // else gives 0; any other mode gives 0. Example: refreshFlags (512|32) reports 4 because
        // bit 512 is checked first, and resetAndRequest (256|2) reports 1.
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
            System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Picks a loader by eCPM from three candidates: AdLoaderSelector's best, plus the two entries
     * getStrategy returns for positionId under actions 0 and 1. getLoader falls back to this once
     * a loader has been handed out, and loadAd(Activity, int, PositionConfigBean) uses it to pick
     * what to show.
     */
    private  AdLoader selectBestLoader() {
        long start = System.currentTimeMillis();
        AdLoader best = null;
        // First candidate is the top entry AdLoaderSelector returns for this position, or null
        // when the array is null or empty.
        AdLoader[] loaders = AdLoaderSelector.loadBestAds(positionId2, this, null, true, false);
        if (loaders != null && loaders.length > 0) {
            best = loaders[0];
        }
        if (best != null) {
            LogUtil3.infoSimple(StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{}) + best.getSource() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + best.getPositionId() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + best.getAdType() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + best.getStrategyName() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + best.getEcpm() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + best.getPriority() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + best.getWeight() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + requestId);
        }
        String id = getPositionId();

        AdLoader embeddedLoader;
        AdLoader normalLoader;
        // Without a positionId there is no strategy key, so only AdLoaderSelector's candidate can
        // win.
        if (id != null) {
            embeddedLoader = createLoader(id, requestId, 0);
            if (embeddedLoader != null) {
                LogUtil3.infoSimple(StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{}) + embeddedLoader.getSource() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + embeddedLoader.getPositionId() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + embeddedLoader.getAdType() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + embeddedLoader.getStrategyName() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + embeddedLoader.getEcpm() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + embeddedLoader.getPriority() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + embeddedLoader.getWeight() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + requestId);
            }
            normalLoader = createLoader(id, requestId, 1);
            if (normalLoader != null) {
                LogUtil3.infoSimple(StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{}) + normalLoader.getSource() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + normalLoader.getPositionId() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + normalLoader.getAdType() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + normalLoader.getStrategyName() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + normalLoader.getEcpm() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + normalLoader.getPriority() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + normalLoader.getWeight() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + requestId);
            }
        } else {
            normalLoader = null;
            embeddedLoader = null;
        }
        // 选择 ecpm 较高的加载器
        if (normalLoader == null || embeddedLoader != null && embeddedLoader.getEcpm() > normalLoader.getEcpm()) {
            normalLoader = embeddedLoader;
        }
        // The strategy candidate replaces the selector's unless the selector's eCPM is strictly
        // higher, so ties go to the strategy side. Example: selector 5.0 against strategy 5.0
        // returns the strategy loader; selector 6.0 against 5.0 keeps the selector's.
        if (normalLoader != null && (best == null || !(best.getEcpm() > normalLoader.getEcpm()))) {
            best = normalLoader;
        }
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1708675676767L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return best;
    }

    // 获取当前请求会话
    public static AdWaterfall getRequestSession(AdRequestManager2 megaAic) {
        long start = System.currentTimeMillis();
        // Returns the current chain head. AdResultHandler calls this after building a chain to
        // detect a failed build.
        AdWaterfall adSession = megaAic.currentTask;
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1708675676767L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return adSession;
    }

    public static void applyRequestKey(AdRequestManager2 megaAic, String r) {
        long start = System.currentTimeMillis();
        // Stores the chain-shape label for request key r through reportFailure. AdResultHandler
        // calls it just before starting a chain.
        megaAic.reportFailure(r);
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1708675676767L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 创建广告加载器（根据配置）
    public static AdLoader createLoader(AdRequestManager2 megaAic, PositionConfigBean c) {
        long start = System.currentTimeMillis();
        // Runs the cache comparison of selectBestLoader(PositionConfigBean); AdResultHandler's
        // bit-1 step uses it.
        AdLoader adLoader = megaAic.selectBestLoader(c);
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1708675676767L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    public static void startLoading(AdRequestManager2 megaAic) {
        long start = System.currentTimeMillis();
        // Calls cancelLoad. listener2 runs this on every load or failure, so the pending chain
        // timeout is dropped and fallbackEnabled turns on.
        megaAic.cancelLoad();
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1708675676767L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void showLoadedAd(AdRequestManager2 megaAic, Activity a, int p, PositionConfigBean c) {
        long start = System.currentTimeMillis();
        // showAd's deferred callback calls this once the config arrives, to run the show path with
        // that config.
        megaAic.loadAd(a, p, c);
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1708675676767L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 以相同的上下文和回调创建新的管理器
    public static AdRequestManager2 cloneManager(AdRequestManager2 megaAic) {
        long start = System.currentTimeMillis();
        // A released manager has a null context, so the clone falls back to the application
        // context.
        Context c = megaAic.context;
        if (c == null) {
            c = SdkFacade.getAppContext();
        }
        // Clears the shared page state's config before handing the same object to the clone.
        if (megaAic.adCallback != null) {
            megaAic.adCallback.clearConfig();
        }
        // The clone gets no extra composite callback and starts with flags at zero. It therefore
        // needs an entry-method call before showAd or loadAd will act.
        AdRequestManager2 adRequestManager = new AdRequestManager2(c, megaAic.listener, megaAic.adCallback);
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1708675676766L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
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
            System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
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
            System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return pc;
    }

    // 设置当前广告位类型
    public static String setCurrentPositionId(AdRequestManager2 megaAic, String type) {
        long start = System.currentTimeMillis();
        // Stores the position type name and returns the same value.
        megaAic.adPositionTypeName = type;
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1708675676767L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    // 处理高收益广告的结果
    private void notifyLoadResult() {
        long start = System.currentTimeMillis();
        // Replays highEcpmItem as if PositionConfigManager had answered. A fresh request key gets
        // a PageState stamped with createTime; an AdResultHandler for that key then receives the
        // item as a success, or as a failure with code -1 and its error message. The item is
        // passed where a PositionConfigBean is expected, so its type extends PositionConfigBean.
        // Without an item the request fails through listener2.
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
            listener2.onAdFailed(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1708675676767L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 检查广告是否已加载完成
    public static boolean isLoadDone(AdRequestManager2 megaAic) {
        long start = System.currentTimeMillis();
        boolean loadFinished = megaAic.loadFinished;
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1708675676767L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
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
            System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return listener0;
    }

    /**
     * Value 1024, used as the mode bit that isFlag1024Set tests.
     */
    private static final int DEFAULT_CAPACITY = 1024;
    /**
     * Value 2; isRequested tests it. isInterstitial tests FLAG_ONE * FLAG_32, which is 2 * 32 =
     * 64.
     */
    private static final int FLAG_ONE = 1 << 1;
    private static final int LIMIT_512 = DEFAULT_CAPACITY >> 1;
    /**
     * Set true whenever a loader is handed out for showing, and false at each requestAd(). While
     * true, getLoader falls back to selectBestLoader() when the chain head is missing or used.
     */
    private boolean adReady = false;
    private final String adPosId;
    /**
     * Head of the current AdWaterfall chain. initLoader, initLoaderWithKey and loadAd(String,
     * PositionConfigBean) replace it; reportFailure, isAllReady and getChainLength walk it through
     * getParent.
     */
    private AdWaterfall currentTask;
    /**
     * Holds the config's ad position type, assigned through setAdState and loadAd. getPriority,
     * getRetryCountText and getLoaderCount expose it, and its text keys the policy and spec
     * caches.
     */
    private int retryCount;
    private String logTag;

    public static boolean setFlagTimed(AdRequestManager2 handle, boolean val) {
        long t = System.currentTimeMillis();
        // Sets loadFinished and returns the value. listener2.onAdClosed calls it with true.
        handle.loadFinished = val;
        long cost = System.currentTimeMillis() - t;
        if (cost > 1708675676767L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return val;
    }

    /**
     * Wraps one given loader, the one from setLoader, in a chain and starts it, reporting through
     * applyDefaultStrategy. requestAd's bit-8 branch and AdResultHandler's step 7 use it.
     */
    private void initLoader(PositionConfigBean configBean, AdLoader adLoader) {
        long t = System.currentTimeMillis();
        // Common chain parameters: this manager as handle, the configured position id, the
        // composite listener, the context, the page state, the config's strategy id and its
        // position type. Count is 0 for bidding loaders and 1 otherwise, and the label is the
        // loader's own position key.
        ItemState adWorkParam = new ItemState(); // 包装公共参数
        adWorkParam.setHandle(this);
        adWorkParam.setDescription(positionId2);
        adWorkParam.setListener(listener2);
        adWorkParam.setContext(context);
        adWorkParam.setConfig(adCallback);
        adWorkParam.setUrl(configBean.getStgId());
        adWorkParam.setIndex(configBean.getAdPositionType());
        adWorkParam.setCount(adLoader.isBidAd() ? 0 : 1);
        adWorkParam.setLabel(adLoader.getPositionKey());

        // currentTask is replaced before start(), so getLoader, canAccept and showAd2 already see
        // the new chain when it starts. The previous chain is not destroyed here.
        currentTask = ChainedAdLoader.create(adWorkParam, adLoader);
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSource().getName());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.isBidAd());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdPositionId());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getDescription());
        // Reported as the default strategy, unlike initLoaderWithKey, which reports the automatic
        // one.
        statsReporter.applyDefaultStrategy(configBean);
        currentTask.start();

        long cost = System.currentTimeMillis() - t;
        if (cost > 1708675676766L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Same chain wrapping as initLoader, with three differences: the label is the request key, the
     * managers are marked as loading, and the loader's record is tagged from the config. Used when
     * a cached or selected loader serves a request.
     */
    private void initLoaderWithKey(PositionConfigBean configBean, AdLoader adLoader, String key) {
        long t = System.currentTimeMillis();
        ItemState adWorkParam = new ItemState(); // 包装公共参数
        adWorkParam.setHandle(this);
        adWorkParam.setDescription(positionId2);
        adWorkParam.setListener(listener2);
        adWorkParam.setContext(context);
        adWorkParam.setConfig(adCallback);
        adWorkParam.setUrl(configBean.getStgId());
        adWorkParam.setIndex(configBean.getAdPositionType());
        adWorkParam.setLabel(key);
        adWorkParam.setCount(adLoader.isBidAd() ? 0 : 1);

        // The loader may belong to another manager. That owner is marked loading too, and its mode
        // decides how the loader's record is tagged.
        AdRequestManager2 tempHandle = adLoader.getOwnerRequestManager();
        if (tempHandle != null) {
            tempHandle.isLoading = true;

            // An owner with neither bit 4 nor bit 512 gets a load-source tag that depends on
            // whether the config came from local cache. An owner with bit 512 gets the config's
            // module, zone, name and type copied into the record. An owner with bit 4 alone gets
            // no tagging.
            boolean validFlag = !tempHandle.isBanner() && !tempHandle.isCancelled();
            if (!validFlag) {
                if (tempHandle.isCancelled()) {
                    // 把当前广告位配置写入 loader 的统计信息
                    adLoader.getRecord().setModuleId(configBean.getModuleId());
                    adLoader.getRecord().setZone(configBean.getModuleName());
                    adLoader.getRecord().setAdPosName(configBean.getAdPosName());
                    adLoader.getRecord().setStyle(configBean.getAdPositionType());
                    adLoader.getRecord().setAdPositionTypeName(configBean.getAdPositionTypeName());
                }
            } else {
                if (configBean.isLocalCacheConfig()) {
                    adLoader.getRecord().setLoadSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    adLoader.getRecord().setLoadSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }


        currentTask = ChainedAdLoader.create(adWorkParam, adLoader);
        // Marks this manager as loading once the chain exists; isLoaded() reads this field.
        isLoading = true;
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSource().getName());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.isBidAd());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdPositionId());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getDescription());
        statsReporter.applyAutoStrategy(configBean);
        currentTask.start();

        long cost = System.currentTimeMillis() - t;
        if (cost > 1708675676766L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void handleRequest(AdRequestManager2 handle, String adType, PositionConfigBean configBean) {
        long t = System.currentTimeMillis();
        // The adType argument is forwarded as the chain's position key; AdResultHandler passes its
        // request key here.
        handle.loadAd(adType, configBean);
        long cost = System.currentTimeMillis() - t;
        if (cost > 1708675676767L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Compares three caches for this position and returns the highest-eCPM loader, or null when
     * none qualifies. The pool is consulted only when the page state is not skipped and
     * PositionAdLoader watches the position; the policy cache is always consulted; the slot cache
     * only when the config enables caching. The winner is marked selected, and positionId is set
     * to the key of the cache it came from.
     */
    private AdLoader selectBestLoader(PositionConfigBean configBean) {
        long t = System.currentTimeMillis();
        // Cache keys: the effective position id for the slot cache, the ad position type for the
        // source pool, and retryCount's text for the policy cache.
        String slotId = getEffectiveId();
        String cacheKey2 = getRequestCount();
        String cacheKey3 = getRetryCountText();
        boolean removeExpiredAd = getTracker() != null && getTracker().isSkipped();
        AdLoader poolLoader = null;
        if (!removeExpiredAd && PositionAdLoader.getInstance().shouldLoadPosition(positionId2, configBean)) {
            // 若可从池中加载当前广告位数据, 则直接从池中拿
            AdLogger.infoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Pool lookup by the position-type key.
            poolLoader = AdLoaderCache5.defaultSource().getLoader(cacheKey2, false);
            if (poolLoader != null) {// 池中有广告数据可用
                AdLogger.infoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + poolLoader.getDescription());
                AdLogger.infoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + poolLoader.getEcpm());
            } else {
                AdLogger.infoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // On a pool miss, asks PositionAdLoader to refill the pool for this type so a
                // later request can hit it.
                PositionAdLoader.getInstance().loadPosition(cacheKey2);
            }
        } else {
            if (removeExpiredAd) {// 当前广告位已被跳过处理
                AdLogger.infoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {// 当前广告位未在广告池监视
                AdLogger.infoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        // The policy candidate is looked up in every mode. isLoaded tells whether the policy cache
        // holds an entry for this slot and key even when no loader came back.
        AdLoader clQuality = AdLoaderCache5.defaultPolicy().obtainLoader(cacheKey3, getPositionKey(), getCachedKey(), false);
        boolean bl = AdLoaderCache5.defaultPolicy().isLoaded(slotId, cacheKey3);
        if (clQuality != null) {
            AdLogger.infoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + clQuality.getDescription());
            AdLogger.infoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + clQuality.getEcpm());
        } else {
            AdLogger.infoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        AdLoader adLoader2 = null;
        if (configBean.isEnableCache()) {
            // 若支持广告位缓存, 则检索出缓存的广告
            AdLogger.infoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            adLoader2 = AdLoaderCache5.defaultSlot().getAdLoader(slotId);
            if (adLoader2 != null) {// 有广告位缓存可用
                AdLogger.infoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader2.getDescription());
                AdLogger.infoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader2.getEcpm());
            } else {
                AdLogger.infoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            AdLogger.infoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // 对比最优的广告数据
        AdLoader bestLoader = pickBetterLoader(adLoader2, pickBetterLoader(poolLoader, clQuality));

        // 若条件都不满足, 则一条广告都没有返回
        if (poolLoader == null && adLoader2 == null && !bl) {
            AdLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            bestLoader = null;
        }

        if (bestLoader != null) {
            // 池中广告落选时, 记录它自身与胜出广告的 ecpm
            if (poolLoader != null && bestLoader != poolLoader) {
                poolLoader.getRecord().setCpmValue(poolLoader.getEcpm());
                double giveUpEcpm = bestLoader.getEcpm();
                poolLoader.getRecord().setWinEcpm(giveUpEcpm);
            }

            AdLogger.infoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getDescription());

            // Lets the winner react to being chosen before positionId is repointed.
            bestLoader.onSelected();

            // tag the ad win position
            positionId = slotId;

            if (bestLoader == poolLoader) {
                positionId = cacheKey2;
            }

            if (bestLoader == clQuality) {
                positionId = cacheKey3;
            }

            long cost = System.currentTimeMillis() - t;
            if (cost > 1708675676766L)
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return bestLoader;
        }

        long cost = System.currentTimeMillis() - t;
        if (cost > 1708675676766L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    private void addFlags(int flags) {
        long t = System.currentTimeMillis();
        // ORs bits into the mode. Entry methods call it after resetPendingRequests, so each
        // request sees only the bits it set.
        this.flags |= flags;
        long cost = System.currentTimeMillis() - t;
        if (cost > 1708675676766L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    private static final int DEFAULT_LIMIT = 8;
    private static final int DEFAULT_CAPACITY2 = 128;
    private static final int DEFAULT_PRIORITY = 16;
    private long lastReportTime;
    /**
     * cancelLoad turns it on, and listener2 runs cancelLoad on every load or failure;
     * AdResultHandler turns it off just before a chain starts. While it is on, loadAd with a
     * config shows the current chain at once, showAd without a config fails right away, and
     * recycle leaves AdRequestQueue alone.
     */
    private boolean fallbackEnabled;

    /**
     * Runs when a chain times out or fails to build. It releases the in-flight guard so requestAd
     * can load again. It also cancels this manager's queue entry when no load result has arrived
     * since the chain started.
     */
    private void recycle() {
        long aaa = System.currentTimeMillis();
        this.destroyed.compareAndSet(true, false);
        if (!fallbackEnabled) {
            AdRequestQueue.getInstance().cancel(this);
        }
        long bbb = System.currentTimeMillis();
        if ((bbb - aaa) > 1708675676766L) {
            System.out.println((bbb - aaa) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts handleResponse to the main thread. requestAd submits this method to TaskExecutor, so
     * the work goes to a worker and then back to the main thread.
     */
    private void runOnWorker() {
        long aaa = System.currentTimeMillis();
        HandlerUtils.postToMainThread(()->{
            handleResponse();
        });
        long bbb = System.currentTimeMillis();
        if ((bbb - aaa) > 1708675676766L) {
            System.out.println((bbb - aaa) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static int setAdState(final AdRequestManager2 adRequestManager2, final int retryCount) {
        long aaa = System.currentTimeMillis();
        // Stores the config's ad position type and returns it.
        adRequestManager2.retryCount = retryCount;
        long bbb = System.currentTimeMillis();
        if ((bbb - aaa) > 1708675676767L) {
            System.out.println((bbb - aaa) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return retryCount;
    }

    private void clearFlags(int flag) {
        long aaa = System.currentTimeMillis();
        flags &= ~flag;
        long bbb = System.currentTimeMillis();
        if ((bbb - aaa) > 1708675676766L) {
            System.out.println((bbb - aaa) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getAdSource(final AdRequestManager2 adRequestManager2) {
        long aaa = System.currentTimeMillis();
        final String logTag = adRequestManager2.logTag;
        long bbb = System.currentTimeMillis();
        if ((bbb - aaa) > 1708675676767L) {
            System.out.println((bbb - aaa) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Reports a load through statsReporter.loadAd. While the bit-1 in-flight guard is held, it
     * also posts an AdSlotInfo with code 500 to reportEvent on the main thread. requestAd(String)
     * calls it after a key's first report, and refreshLoader calls it with the current loader.
     */
    private void reportLoadError(final AdLoader loader) {
        long aaa = System.currentTimeMillis();
        this.statsReporter.loadAd(this);
        if (this.destroyed.get()) {
            this.postTask(new AdSlotInfo(500, StringDecryptor.decode(new byte[]{}, new byte[]{})));
        }
        long bbb = System.currentTimeMillis();
        if ((bbb - aaa) > 1708675676767L) {
            System.out.println((bbb - aaa) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdLoader getAdLoader(final AdRequestManager2 adRequestManager2) {
        long aaa = System.currentTimeMillis();
        final AdLoader adLoader = adRequestManager2.adLoader;
        long bbb = System.currentTimeMillis();
        if ((bbb - aaa) > 1708675676767L) {
            System.out.println((bbb - aaa) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    /**
     * Shows the current chain rather than a single loader: it records the request and placement,
     * then calls currentTask.show. It does nothing after release or when no chain exists;
     * scheduleLoad posts it to the main thread.
     */
    private void showAd2(final Activity activity, final int n) {
        long aaa = System.currentTimeMillis();
        if (!this.isBusy()) {
            if (this.currentTask != null) {
                this.statsReporter.recordRequest(this, this.positionId2, this.currentTask.getPlacementId());
                EventReporter.reportKeyValue(this.positionId2, this.currentTask.getPlacementId());
                this.currentTask.show(activity, n);
            }
        }
        long bbb = System.currentTimeMillis();
        if ((bbb - aaa) > 1708675676767L) {
            System.out.println((bbb - aaa) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void reportAdEvent(final PositionConfigBean positionConfigBean, final int n) {
        long aaa = System.currentTimeMillis();
        // Builds the report sent when nothing can be shown. Page fields come from adCallback when
        // present. Position fields come from the given config or, if that is null, from the cached
        // config for positionId2; with neither, only the page part is filled. The show type n is
        // stored as text, and the report goes out with code 701, the code the show paths use for a
        // missing or rejected ad.
        final SessionRecord trackingInfo = new SessionRecord();
        if (this.adCallback != null) {
            trackingInfo.setSource(this.adCallback.getTitle());
            trackingInfo.setPositionKey(this.positionId2);
            trackingInfo.setOwner2(this.adCallback.getTitle());
            trackingInfo.setPayload((JSONObject) this.adCallback.getConfig());
        }
        PositionConfigBean config;
        if (positionConfigBean == null) {
            config = AdPositionCache.getPositionConfig(this.positionId2);
        }
        else {
            config = positionConfigBean;
        }
        if (config != null) {
            trackingInfo.setImageUrl(config.getCpAdPosId());
            trackingInfo.setTitle(config.getVAdPosId());
            trackingInfo.setDeepLink(config.getVadPosName());
            trackingInfo.setAdPosName(config.getAdPosName());
            trackingInfo.setStyle(config.getAdPositionType());
            trackingInfo.setAdPositionTypeName(config.getAdPositionTypeName());
            trackingInfo.setTag2(StringDecryptor.decode(new byte[]{}, new byte[]{}));
            trackingInfo.setMessage(String.valueOf(n));
            trackingInfo.setTitle3(StringDecryptor.decode(new byte[]{}, new byte[]{}));
            trackingInfo.setTitle4(config.getStgId());
            trackingInfo.setDescription2(config.getStgName());
            trackingInfo.setStatus(config.getCrowdId());
            trackingInfo.setPath(config.getModuleId());
            trackingInfo.setZone(config.getModuleName());
            trackingInfo.setLimit(config.getEcpmLimit());
            trackingInfo.setRequestId(this.requestId);
        }
        EventReporter.sendResponse(trackingInfo, this.getRequestRecord(), 701, StringDecryptor.decode(new byte[]{}, new byte[]{}));
        long bbb = System.currentTimeMillis();
        if ((bbb - aaa) > 1708675676767L) {
            System.out.println((bbb - aaa) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void applyConfig(final AdRequestManager2 adRequestManager2, final PositionConfigBean positionConfigBean, final AdLoader adLoader) {
        long aaa = System.currentTimeMillis();
        // Wraps the given loader with initLoader; AdResultHandler uses it to reuse the loader from
        // setLoader.
        adRequestManager2.initLoader(positionConfigBean, adLoader);
        long bbb = System.currentTimeMillis();
        if ((bbb - aaa) > 1708675676767L) {
            System.out.println((bbb - aaa) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void postError(final AdRequestManager2 adRequestManager2, final AdSlotInfo adSlotInfo) {
        long aaa = System.currentTimeMillis();
        // Posts the event to reportEvent on the main thread; listener2.onProgress calls this for
        // every progress or error event.
        adRequestManager2.postTask(adSlotInfo);
        long bbb = System.currentTimeMillis();
        if ((bbb - aaa) > 1708675676767L) {
            System.out.println((bbb - aaa) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static PageViewState getAdParams(final AdRequestManager2 adRequestManager2) {
        long aaa = System.currentTimeMillis();
        final PageViewState adCallback = adRequestManager2.adCallback;
        long bbb = System.currentTimeMillis();
        if ((bbb - aaa) > 1708675676767L) {
            System.out.println((bbb - aaa) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    public static String getAdTag(final AdRequestManager2 adRequestManager2) {
        long aaa = System.currentTimeMillis();
        final String adPosId2 = adRequestManager2.adPosId2;
        long bbb = System.currentTimeMillis();
        if ((bbb - aaa) > 1708675676767L) {
            System.out.println((bbb - aaa) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return adPosId2;
    }

    private void reportFailure(final String s) {
        long aaa = System.currentTimeMillis();
        boolean b = false;
        boolean b3 = false;
        // Chooses one of four chain-shape labels from two facts: whether any node from the head
        // upward has two or more entries, and whether the head is an AbstractAdController2. The
        // label is stored on the PageState for key s, and getRequestStatus reads it back.
        final boolean b2 = this.currentTask instanceof AbstractAdController2;
        // Walk up the waterfall chain, noting whether nodes below and at/above a count of two occur
        for (AdWaterfall watfParent = this.currentTask; watfParent != null; watfParent = watfParent.getParent()) {
            // The loop stops early once it has seen both a small node and a large one. Small nodes
            // only affect that stop; the label depends on the large-node mark. Example: a head of
            // size 1 with a parent of size 3 marks both and stops at the parent.
            if (watfParent.size() < 2) {
                if (!b) {
                    b = true;
                }
            }
            else if (!b3) {
                b3 = true;
            }
            if (b && b3) {
                break;
            }
        }
        String s2;
        if (b3) {
            if (b2) {
                s2 = StringDecryptor.decode(new byte[]{}, new byte[]{});
            }
            else {
                s2 = StringDecryptor.decode(new byte[]{}, new byte[]{});
            }
        }
        else if (b2) {
            s2 = StringDecryptor.decode(new byte[]{}, new byte[]{});
        }
        else {
            s2 = StringDecryptor.decode(new byte[]{}, new byte[]{});
        }
        this.getPosition(s).setFilePath(s2);
        long bbb = System.currentTimeMillis();
        if ((bbb - aaa) > 1708675676766L) {
            System.out.println((bbb - aaa) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static final int BUFFER_SIZE = 2048;
    private static final int BATCH_LIMIT = 64;
    private static final int FLAG_32 = 32;

    /**
     * Same instance as statsReporter. requestAd uses this name for the reset, config binding and
     * show reporting.
     */
    private final AdPositionManager vAdStatsManager;

    /**
     * Position type from the config; its text is the source pool key that getRequestCount returns.
     */
    private int adPositionType;

    /**
     * 封装的广告请求方法
     */
    private void requestAd() {
        // Runs after an entry method has set the mode bits. Checks run in a fixed order: SDK
        // readiness, release, closed positions, then bits 1024, 128, 1, 8 and 16, and finally a
        // config fetch. The bit-1 and bit-16 branches fall through when they cannot answer; the
        // bit-8 branch always returns once a config is cached.
        long startTime = System.currentTimeMillis();
        // Before the SDK is ready, nothing is reset and the composite listener reports failure.
        if(!SdkFacade.isReady()){
            if (listener2 != null) {
                listener2.onAdFailed(StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            long spentTime = System.currentTimeMillis() - startTime;
            if (spentTime > 1708675676766L) {
                System.out.println(spentTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // After release, only an error is logged; no callback fires.
        if(isBusy()){
            LogUtil3.error(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}));
            long spentTime = System.currentTimeMillis() - startTime;
            if (spentTime > 1708675676766L) {
                System.out.println(spentTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Cleared here so getLoader stops falling back to selectBestLoader until a new loader is
        // handed out.
        adShowing = false;
        adReady = false;
        final AdConfig6 config = AdPositionCache.loadSourceConfigs();
        final List<String> vClosePositionList = config != null? config.closePositionList : null;
        // A position in the source configs' close list fails at once, before any stats reset.
        if (vClosePositionList != null && vClosePositionList.size() > 0) {
            if (vClosePositionList.contains(positionId2)) {
                StringDecryptor.decode(new byte[]{}, new byte[]{});
                LogUtil3.warn(
                        logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}));

                if (listener2 != null) {
                    listener2.onAdFailed(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
                long spentTime = System.currentTimeMillis() - startTime;
                if (spentTime > 1708675676766L) {
                    System.out.println(spentTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        // Stats start fresh for this request, but only after the position has passed the
        // close-list check.
        vAdStatsManager.reset();
        // Bit 1024 skips the config fetch: scheduleLoad posts notifyLoadResult to the main thread,
        // which replays highEcpmItem.
        if (isFlag1024Set()) {
            LogUtil3.debugChunked(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}) + positionId2);
            TaskExecutor.getInstance().execute(this::scheduleLoad);
            long spentTime = System.currentTimeMillis() - startTime;
            if (spentTime > 1708675676766L) {
                System.out.println(spentTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Bit 128, set by resetFull, also skips the fetch and replays eventTracker's response
        // through handleResponse.
        if (isFlag128Set()) {
            LogUtil3.debugChunked(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}) + positionId2);
            TaskExecutor.getInstance().execute(this::runOnWorker);
            long spentTime = System.currentTimeMillis() - startTime;
            if (spentTime > 1708675676766L) {
                System.out.println(spentTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Starts the clock for this request; loadAd(String, PositionConfigBean) reports the time
        // elapsed since this point.
        requestStartTime = SystemClock.uptimeMillis();
        final PositionConfigBean positionConfig = AdPositionCache.getPositionConfig(positionId2);
        // Without a cached config, the bid strategy type is 0.
        final int bidStrategyType = positionConfig != null? positionConfig.getBidStrategyType() : 0;
        LogUtil3.debugChunked(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}) + getPositionKey() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + Settings3.modeName(bidStrategyType));
        // Every call gets a new key, so each request has its own PageState in loaderMap and its
        // own AdResultHandler.
        final String newRequestId = EventReporter.fetchIdentifier();
        requestId = newRequestId;
        // Bit 1, set by reloadAd, tries to answer from loaders already held before fetching a
        // config.
        if (isLoading()) {
            SessionRecord event = new SessionRecord();
            event.setPositionKey(positionId2);
            event.setRequestId(newRequestId);
            EventReporter.reportSession(event);
            if (positionConfig != null) {
                adPosId2 = positionConfig.getVAdPosId();
                adPositionType = positionConfig.getAdPositionType();
                adPositionTypeName = positionConfig.getAdPositionTypeName();

                // Binds the cached config and key to the stats manager before queueing, so a
                // queued request is already tagged.
                vAdStatsManager.bindPositionConfig(positionConfig, newRequestId);
                positionId = getEffectiveId();

                if (!TextUtils.isEmpty(adPosId2)) {
                    // A true result means AdRequestQueue keeps this request, and this call stops
                    // without building a chain. A false result continues here.
                    boolean proceed = AdRequestQueue.getInstance().loadOrQueue(adPosId2, this);
                    if (proceed) {
                        LogUtil3.verbose(logTag, positionId2 + " " + adPosId2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        long spentTime = System.currentTimeMillis() - startTime;
                        if (spentTime > 1708675676766L) {
                            System.out.println(spentTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    } else {
                        LogUtil3.verbose(logTag, positionId2 + " " + adPosId2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }

            // Allows one bit-1 load per manager at a time: a second call while the guard is held
            // stops with an error log. recycle or cancelLoad releases the guard.
            if (!this.destroyed.compareAndSet(false, true)) {
                LogUtil3.error(
                        logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}));
                long spentTime = System.currentTimeMillis() - startTime;
                if (spentTime > 1708675676766L) {
                    System.out.println(spentTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // While some chain node is not fully ready, an unused and unexpired current loader at
            // or above the bidding floor is reported as loaded, with no new load.
            if(!isAllReady()) {
                AdLoader loader = getLoader();
                if (loader != null
                        && !loader.isUsed()
                        && !isLoaderBelowEcpm(positionConfig, loader)
                        && !LoaderEntry.isLoaderExpired(loader)) {
                    LogUtil3.error(
                            logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    if (listener2 != null) {
                        listener2.onAdLoaded();
                    }
                    long spentTime = System.currentTimeMillis() - startTime;
                    if (spentTime > 1708675676766L) {
                        System.out.println(spentTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }

            // The page state's title goes to the show report; it is null when there is no page
            // state.
            String sdkVersion = getTracker() != null? getTracker().getTitle() : null;
            vAdStatsManager.reportShow(sdkVersion);
            if (positionConfig != null) {
                adPosId2 = positionConfig.getVAdPosId();
                adPositionType = positionConfig.getAdPositionType();
                adPositionTypeName = positionConfig.getAdPositionTypeName();

                // Takes a loader from the source pool, policy or slot cache. When it passes the
                // floor, it is wrapped into a chain keyed by this request. Unless the bid strategy
                // mode counts as active, a config request without a result holder is also sent, so
                // no AdResultHandler answers it.
                final AdLoader entry = selectBestLoader(positionConfig);
                if (entry != null && !isLoaderBelowEcpm(positionConfig, entry)) {
                    initLoaderWithKey(positionConfig, entry, newRequestId);
                    if (!Settings3.isActiveMode(bidStrategyType)) {
                        final Settings3 request = Settings3.newBuilder()
                                .withTag(adPosId)
                                .withName(positionId2)
                                .withTitle(newRequestId)
                                .withScore(getBidPrice())
                                .withCount(getStatusCode())
                                .withMode(bidStrategyType)
                                .build();

                        PositionConfigManager.getInstance(context).loadPositionConfig(request);
                    }
                    long spentTime = System.currentTimeMillis() - startTime;
                    if (spentTime > 1708675676766L) {
                        System.out.println(spentTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
        }

        // Bit 8, set by setLoader, reuses the supplied loader when a config is cached. When that
        // loader is null, this returns without any callback.
        if (isPaused() && positionConfig != null) {

            adPosId2 = positionConfig.getVAdPosId();
            adPositionType = positionConfig.getAdPositionType();
            adPositionTypeName = positionConfig.getAdPositionTypeName();
            positionId = getEffectiveId();
            if (adLoader != null) {
                initLoader(positionConfig, adLoader);
                LogUtil3.verbose(logTag, positionId2 + " " + adPosId2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            long spentTime = System.currentTimeMillis() - startTime;
            if (spentTime > 1708675676766L) {
                System.out.println(spentTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Bit 16 with a cached config answers from the slot cache when it holds a loader at or
        // above the floor; otherwise the fetch below runs.
        if (isFlag16Set() && positionConfig != null) {
            adPosId2 = positionConfig.getVAdPosId();

            final String positionId = getEffectiveId();
            final AdLoader loader = AdLoaderCache5.defaultSlot().getAdLoader(positionId);
            if (loader != null && !isLoaderBelowEcpm(positionConfig, loader)) {
                LogUtil3.debugChunked(logTag, positionId2 + " " + adPosId2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                vAdStatsManager.applyDefaultStrategy(positionConfig);
                if (listener2 != null) {
                    listener2.onAdLoaded();
                }
                long spentTime = System.currentTimeMillis() - startTime;
                if (spentTime > 1708675676766L) {
                    System.out.println(spentTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        LogUtil3.verbose(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}) + positionId2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        // Stamps the new key's PageState with the request time. AdResultHandler reads this stamp
        // to measure fetch cost and as a report start time.
        getPosition(newRequestId).setCacheBytes(SystemClock.uptimeMillis());

        // Asks for the position config with an AdResultHandler bound to this request's key; that
        // handler continues the request when the answer arrives.
        final Settings3 request = Settings3.newBuilder()
                .withTag(adPosId)
                .withName(positionId2)
                .withTitle(newRequestId)
                .withScore(getBidPrice())
                .withCount(getStatusCode())
                .withMode(bidStrategyType)
                .withHolder(new AdResultHandler(this, newRequestId))
                .build();

        PositionConfigManager.getInstance(context).loadPositionConfig(request);
        long spentTime = System.currentTimeMillis() - startTime;
        if (spentTime > 1708675676766L) {
            System.out.println(spentTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void releaseLoader(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // Null-safe: a null loader is ignored; otherwise the loader is released and then
        // destroyed.
        if (adLoader == null) {
            long spentTime = System.currentTimeMillis() - startTime;
            if (spentTime > 1708675676767L) {
                System.out.println(spentTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        adLoader.release();
        adLoader.destroy();

        long spentTime = System.currentTimeMillis() - startTime;
        if (spentTime > 1708675676767L) {
            System.out.println(spentTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * release sets it, and this class never clears it. Once it is set, requestAd, showAd, showAd2,
     * the Activity-taking loadAd and AdResultHandler return without acting.
     */
    private final AtomicBoolean busyFlag = new AtomicBoolean();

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
        // busyFlag is set first, so callbacks arriving during teardown see a released manager.
        // runTaskAsync runs this method on the main thread.
        busyFlag.set(true);
        CompositeAdListener listener = this.listener2;
        if (listener != null) {
            // Detaches the user's primary callback so nothing reaches the page after release.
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
        // Context and page state are dropped last, after the loader decision that may still need
        // them.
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
    public void cancelLoad() {
        long __st__ = System.currentTimeMillis();
        // Drops every pending main-handler callback, including the chain timeout posted by
        // AdResultHandler. It then releases the in-flight guard and turns fallbackEnabled on.
        // listener2 calls it through startLoading after each load or failure.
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
        // Sets fallbackEnabled and returns the value; AdResultHandler passes false just before
        // starting a chain.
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
        // Null-safe eCPM comparison that keeps a on ties. Examples: (null, b) gives b, (a, null)
        // gives a, (2.0, 2.0) gives a, (1.5, 2.0) gives b, and two nulls give null.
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
        // Reports a load result with the current loader. Once a loader has been handed out,
        // getLoader may run selectBestLoader() to produce it.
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
        // Show path with a known config. It does nothing after release, before any entry method
        // has set a mode, or without a config.
        if (isBusy() || flags == 0 || config == null) {
            long __et__ = System.currentTimeMillis();
            if (__et__ - __st__ > 1708675676767L) {
                System.out.println(__et__ - __st__ + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AdLoader cached = getLoader();
        // fallbackEnabled is on once a load result has cancelled the timeout, so the loaded chain
        // is shown as it is.
        if (fallbackEnabled && (cached != null)) {
            this.adReady = true;
            this.activeLoader = cached;
            this.showAd2(a, adCategory);
            long __et__ = System.currentTimeMillis();
            if (__et__ - __st__ > 1708675676767L) {
                System.out.println(__et__ - __st__ + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Position fields come from this config before selection; retryCount takes the ad position
        // type.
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
            AdLoader reloader = bestLoader.createCopy(a, this, adCallback, requestId, listener2);
            if ((reloader != null)) {
                if ((currentTask != null)) {
                    reloader.setOwner(currentTask);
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
            // The placement id is the chain's when a chain exists, otherwise the request key.
            if ((currentTask != null)) {
                placementId = currentTask.getPlacementId();
            } else {
                placementId = getSourceName();
            }

            // 事件上报
            EventReporter.reportKeyValue(positionId2, placementId);
            // Hands the loader to the Activity with the requested show type.
            bestLoader.showLoader(a, adCategory);

            PageState result = getPosition(placementId);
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
        // Calls recycle; the chain timeout posted by AdResultHandler runs this.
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
        // Stores the variant position id and returns it.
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
        // Zeroes every mode bit; each entry method calls this first.
        this.flags = 0;
        long __et__ = System.currentTimeMillis();
        if (__et__ - __st__ > 1708675676766L) {
            System.out.println(__et__ - __st__ + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }
    private static final int FLAG_LIMIT = 1 << 8;
    private boolean inProgress;

    /**
     * 将当前加载任务绑定到已有的广告加载器。
     *
     * @param config 广告配置信息封装对象
     */
    private void requestAd(PositionConfigBean config) {
        long threadTimeVar = System.currentTimeMillis();
        // Acts only when both a shown loader and a chain exist. The loader is then re-owned by the
        // chain and takes its parent loader's status when it has a parent; otherwise only a log
        // line is written.
        if (activeLoader != null && currentTask != null) {
            activeLoader.setOwner(currentTask);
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
        // Runs reportEvent later on the main thread.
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
        // Replaces the chain for this request. A config with no ad config and no bid strategy
        // leaves currentTask as it was; otherwise the old chain is destroyed and
        // AdLoadManager.buildAdChain builds a new one, which is not started here. The parameter
        // shadows the field and receives the request key.
        if (adPositionBean.getAdConfig() == null && !adPositionBean.isBidStrategy()) {
            long pos101 = System.currentTimeMillis() - threadTimeVar;
            if (pos101 > 1708675676766L) {
                System.out.println(pos101 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (currentTask != null) {
            // In debug builds, a loaded but unshown loader on the chain being replaced triggers
            // error logs and a toast before it is discarded.
            if (SdkFacade.isDebug()) {
                AdLoader loader = getLoader();
                if (loader != null && !loader.isShown() && !loadFinished) {
                    LogUtil3.error(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    LogUtil3.error(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    ToastUtils.showShort(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            }
            loadFinished = false;
            currentTask.destroy();
        }
        // Time since requestAd started, passed to the chain as its start time.
        long duration = SystemClock.uptimeMillis() - requestStartTime;

        // Bidding is on when any of bits 2, 4, 32, 512 or 1024 is set. reloadAd (bit 1) and
        // setLoader (bit 8) build non-bidding chains.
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
        // Posts notifyLoadResult to the main thread; requestAd runs this on TaskExecutor for bit
        // 1024.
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
        // Returns adPosId, which is the product id from the constructor or null. The instance
        // getPositionId returns the cache key positionId instead.
        String result = this_param.adPosId;
        long pos105 = System.currentTimeMillis() - threadTimeVar;
        if (pos105 > 1708675676767L) {
            System.out.println(pos105 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void dispatchLoad(AdRequestManager2 this_param, PositionConfigBean cfg, AdLoader loader, String result) {
        long threadTimeVar = System.currentTimeMillis();
        // Runs initLoaderWithKey for AdResultHandler's bit-1 step.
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

        // Counterpart of notifyLoadResult for eventTracker's response. A fresh key's PageState is
        // stamped with the current uptime, then an AdResultHandler for that key receives the
        // response as a success or as failure -1. With no tracker or no response, the request
        // fails through listener2.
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
        // True only when every bit of targetFlag is set. Example: flags 66 (64|2) gives true for
        // 64, 2 and 66, and false for 68.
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
        // Tests bit 4, the bit setCallback sets.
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
        // Same text as getRetryCountText; pickBestLoader uses it as the spec cache key.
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
        // Returns the chain-shape label reportFailure stored for this key; a new key gets a fresh
        // PageState first.
        String result = getPosition(k1).getFilePath();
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
        // Tests bit 2048, set by resetAndReload.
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
    /** The pool's state, before and after a shown loader leaves it, joins the debug log. */
    @Override
    public void updateCacheState(String poolState) {
        appendLog(poolState);
    }

    public String appendLog(String log) {
        long threadTimeVar = System.currentTimeMillis();
        // Outside debug builds nothing is stored and a fixed string is returned. In debug builds
        // each call adds the text and a newline and returns the whole log so far.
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
        // Tests bit 1, set by reloadAd. This is not the isLoading field, which isLoaded() returns.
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
        // Once built, the strategy is kept regardless of later mode changes or positionId updates.
        if (strategy != null) {
            long pos117 = System.currentTimeMillis() - threadTimeVar;
            if (pos117 > 1708675676766L) {
                System.out.println(pos117 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return strategy;
        }

        // Bit 512 takes the prefixed cache, bit 1024 the named one, and any other mode the flagged
        // one; dispatchAd registers the result under the matching shared cache.
        if (isCancelled()) {
            strategy = AbstractLoaderCache.newPrefixedCache(positionId);
        } else if (isFlag1024Set()) {
            strategy = AbstractLoaderCache.newNamedCache(positionId);
        } else {
            strategy = AbstractLoaderCache.newFlaggedCache(positionId);
        }
        AdLoaderCache3 result = strategy;
        long pos118 = System.currentTimeMillis() - threadTimeVar;
        if (pos118 > 1708675676766L) {
            System.out.println(pos118 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    @Deprecated
    public static final String LEGACY_VALUE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private String positionName;
    private long requestTime;
    private boolean finished;
    private PageViewState viewState;
    private LoadOptions loadOptions;
    /**
     * Third name for the shared AdPositionManager.
     */
    private final AdPositionManager eventReporter;

    public PageState getPosition(String placementId) {
        long startTime = System.currentTimeMillis();

        PageState ret;
        // Returns the key's PageState, creating one on first use with its ready mark taken from
        // AdConfigManager2.shouldShowAd for this position. Every per-key method goes through here,
        // so none of them sees a missing entry.
        if (loaderMap.containsKey(placementId)) {
            ret = loaderMap.get(placementId);
        } else {
            ret = new PageState();
            ret.setReady(AdConfigManager2.getInstance().shouldShowAd(positionId2));
            loaderMap.put(placementId, ret);
        }

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;

        if (costTime > 1708675676766L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

        return ret;
    }

    public void dispatchAd(String placementId) {
        long startTime = System.currentTimeMillis();

        // Registers this request's strategy as a child of the shared cache that matches the mode,
        // the same choice getStrategy made: source for bit 512, spec for bit 1024, slot otherwise.
        // requestAd(String) calls it with positionId at the end of each call.
        AdLoaderCache3 strategy = getStrategy();
        if (isCancelled()) {
            AdLoaderCache5.defaultSource().addChild(placementId, strategy);
        } else if (isFlag1024Set()) {
            AdLoaderCache5.defaultSpec().addChild(placementId, strategy);
        } else {
            AdLoaderCache5.defaultSlot().addChild(placementId, strategy);
        }

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;

        if (costTime > 1708675676766L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public void addListener(AdCallback2 adCallback) {
        long startTime = System.currentTimeMillis();

        // Appends to the list shared with listener2; CopyOnWriteArrayList keeps the add from
        // disturbing iteration on other threads.
        listeners.add(adCallback);

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;

        if (costTime > 1708675676766L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public AdInfo4 getLoaderInfo() {
        long startTime = System.currentTimeMillis();

        // Returns null when getLoader finds nothing; otherwise the current loader's info.
        AdLoader loader = getLoader();
        if (loader == null) {
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;

            if (costTime > 1708675676767L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }

            return null;
        }

        AdInfo4 ret = loader.getAdInfo();

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;

        if (costTime > 1708675676767L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

        return ret;
    }

    public Double getBidPrice() {
        long startTime = System.currentTimeMillis();

        // Only setCallback assigns adConfig, so other modes send a null bid price with their
        // config requests.
        ItemRecord config = adConfig;
        if (config == null) {
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;

            if (costTime > 1708675676766L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }

            return null;
        }

        Double ret = config.getAmount();

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;

        if (costTime > 1708675676766L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

        return ret;
    }

    public boolean isFlag256Set() {
        long startTime = System.currentTimeMillis();

        // Tests bit 256, set by resetAndRequest and finishStageWithFlag256.
        boolean ret = hasFlag(256);

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;

        if (costTime > 1708675676766L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

        return ret;
    }

    public boolean isLoaderReady() {
        long startTime = System.currentTimeMillis();

        // Calls getLoader twice. Once a loader has been handed out, each call can run
        // selectBestLoader(), so the two calls may see different loaders.
        boolean ret = getLoader() != null && getLoader().isReady();

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;

        if (costTime > 1708675676767L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

        return ret;
    }

    public boolean isCacheValid(String placementId) {
        long startTime = System.currentTimeMillis();

        PageState loader = getPosition(placementId);
        // The ready mark starts from AdConfigManager2.shouldShowAd, and setRecordEnabled can
        // change it.
        boolean ret = loader.getReady();

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;

        if (costTime > 1708675676766L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

        return ret;
    }

    public void resetAndReload() {
        long startTime = System.currentTimeMillis();

        // Sets mode bits 2048 and 2, then requests.
        resetPendingRequests();
        addFlags(BUFFER_SIZE);
        addFlags(2);
        requestAd();

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;

        if (costTime > 1708675676766L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public void resetSoft() {
        long startTime = System.currentTimeMillis();

        // Sets mode bit 2 alone, then requests.
        resetPendingRequests();
        addFlags(2);
        requestAd();

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;

        if (costTime > 1708675676766L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public boolean isStatusSet(String placementId) {
        long startTime = System.currentTimeMillis();

        PageState loader = getPosition(placementId);
        // True once requestAd(String) has reported this key; the Activity-taking loadAd then
        // re-owns the shown loader.
        boolean ret = loader.getDirty();

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;

        if (costTime > 1708675676766L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

        return ret;
    }

    public boolean isFlag1024Set() {
        long startTime = System.currentTimeMillis();

        boolean ret = hasFlag(DEFAULT_CAPACITY);

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;

        if (costTime > 1708675676766L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

        return ret;
    }

    public void reloadAd() {
        long startTime = System.currentTimeMillis();

        LogUtil3.debugChunked(logTag, this + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // Sets mode bit 1, the cache-first path of requestAd.
        resetPendingRequests();
        addFlags(1);
        requestAd();

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;

        if (costTime > 1708675676766L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public void loadAd(Activity activity, int pressed) {
        long startTime = System.currentTimeMillis();

        // Goes through scheduleLoad, so showAd2 shows the chain on the main thread and the page
        // state is kept.
        scheduleLoad(activity, pressed, null);

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;

        if (costTime > 1708675676767L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public void applyConfig(String placementId, AdSelector.AdResult config) {
        long startTime = System.currentTimeMillis();

        // Copies a selection result into the key's stored SessionRecord. Nothing happens for a
        // null result or when the key has no record yet.
        if (config == null) {
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;

            if (costTime > 1708675676766L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }

            return;
        }

        PageState loader = getPosition(placementId);
        SessionRecord cacheBean = loader.getHandle();

        if (cacheBean != null) {
            cacheBean.setDescription3(config.placementId);
            cacheBean.setPositionKey(config.adSource);
            cacheBean.setCpmValue(config.weight);
            cacheBean.setRatio(config.start);
            cacheBean.setCode(config.key);
            // Level starts at 2 and takes the record's slot instead when the slot is positive:
            // slot 3 gives level 3, slot 0 gives level 2.
            cacheBean.setLevel(2);

            if (cacheBean.getSlot() > 0){
                cacheBean.setLevel(cacheBean.getSlot());
            } else {
                cacheBean.setLevel(2);
            }

            ItemBundle.Group group = config.group;
            // The group's limit becomes the position type, and its total and offset build the id
            // key.
            if (group != null) {
                cacheBean.setPositionType(group.getLimit());
                cacheBean.buildIdKey(group.getTotal(), group.getOffset());
            }
        }

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;

        if (costTime > 1708675676766L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public AdWaterfall getAdSource() {
        long startTime = System.currentTimeMillis();

        // Returns the chain head, not a source name.
        AdWaterfall ret = currentTask;

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;

        if (costTime > 1708675676766L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

        return ret;
    }

    public boolean isFlag128Set() {
        long startTime = System.currentTimeMillis();

        // Tests bit 128, set by resetFull.
        boolean ret = hasFlag(DEFAULT_CAPACITY2);

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;

        if (costTime > 1708675676766L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

        return ret;
    }

    public void initListener(AdCallback2 adCallback) {
        long startTime = System.currentTimeMillis();

        // Wraps the given callback and the shared listener list. Each override does this manager's
        // bookkeeping before calling super, so user callbacks run after it.
        listener2 = new CompositeAdListener(adCallback, listeners) {

            @Override
            public void onProgress(AdSlotInfo error) {
                long startTime = System.currentTimeMillis();

                // Reports the event with the position id, posts it to reportEvent on the main
                // thread, then forwards it.
                AdReporter.reportWithExtra(getPositionCode(AdRequestManager2.this), error);
                postError(AdRequestManager2.this, error);
                super.onProgress(error);

                long endTime = System.currentTimeMillis();
                long costTime = endTime - startTime;

                if (costTime > 1708675676762L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String code) {
                long startTime = System.currentTimeMillis();

                LogUtil3.debugChunked(getAdSource(AdRequestManager2.this), AdRequestManager2.this + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                // Stage failures are reported only in bit-1 mode. cancelLoad then drops the
                // pending chain timeout and turns fallbackEnabled on.
                if (isLoading()) {
                    AdReporter.reportPositionStage(getPositionCode(AdRequestManager2.this), code);
                }
                startLoading(AdRequestManager2.this);

                // One specific failure code also marks adShowing as true.
                if (StringDecoder.decode(new byte[]{},
                        new byte[]{}).equals(code)) {
                    adShowing = true;
                }
                super.onAdFailed(code);

                long endTime = System.currentTimeMillis();
                long costTime = endTime - startTime;

                if (costTime > 1708675676762L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onAdClosed() {
                long startTime = System.currentTimeMillis();

                // Marks loading as finished for AdLoaderTask.isDone before forwarding the close.
                setFlagTimed(AdRequestManager2.this, true);
                super.onAdClosed();

                long endTime = System.currentTimeMillis();
                long costTime = endTime - startTime;

                if (costTime > 1708675676762L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onAdTimeout() {
                long startTime = System.currentTimeMillis();

                AdReporter.reportMessage(getPositionCode(AdRequestManager2.this));
                // The forced load runs later on the main thread, after super has forwarded the
                // timeout.
                HandlerUtils.postToMainThread(() -> forceLoadAsync());
                super.onAdTimeout();

                long endTime = System.currentTimeMillis();
                long costTime = endTime - startTime;

                if (costTime > 1708675676762L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onAdLoaded() {
                long startTime = System.currentTimeMillis();

                AdLoader loader = getLoader();
                LogUtil3.debugChunked(getAdSource(AdRequestManager2.this), AdRequestManager2.this + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + (loader != null ? loader.getIndex() : -1));

                // A bidding loader under the position's floor is turned into a failure, so user
                // callbacks never see it as loaded.
                if (isLoaderBelowEcpm(null, loader)) {
                    onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));

                    long endTime = System.currentTimeMillis();
                    long costTime = endTime - startTime;

                    if (costTime > 1708675676762L) {
                        System.out.println(costTime + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }

                    return;
                }

                if (isLoading()) {
                    AdReporter.reportLoader(getPositionCode(AdRequestManager2.this), getLoader());
                }
                // A successful load cancels the chain timeout before the user callback runs.
                startLoading(AdRequestManager2.this);

                super.onAdLoaded();

                // If the page released the manager while loading, an unshown, unexpired loader
                // with a nonzero cache time is kept for later. Bit 512 puts it in the source cache
                // under positionId; other modes put it in the slot cache.
                if (isBusy() && loader != null && !loader.isShown() && !loader.isExpired() && loader.getCacheTime() != 0) {
                    if (isCancelled()) {
                        AdLoaderCache5.defaultSource().putLoader(positionId, loader);
                    } else {
                        AdLoaderCache5.defaultSlot().putAdLoader(positionId, loader);
                    }
                }

                long endTime = System.currentTimeMillis();
                long costTime = endTime - startTime;

                if (costTime > 1708675676762L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            private void forceLoadAsync() {
                long startTime = System.currentTimeMillis();

                // Asks the stats manager to force a load for this manager with its current loader.
                getEventReporter(AdRequestManager2.this).forceLoad(AdRequestManager2.this, getLoader());

                long endTime = System.currentTimeMillis();
                long costTime = endTime - startTime;

                if (costTime > 1708675676762L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        };

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;

        if (costTime > 1708675676766L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public void loadAdDefault(Activity activity) {
        long startTime = System.currentTimeMillis();

        // Shows with -1 as the show type and keeps the current page state.
        scheduleLoad(activity, -1, null);

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;

        if (costTime > 1708675676767L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public void resetFull() {
        long startTime = System.currentTimeMillis();

        // Sets mode bits 2 and 128; requestAd then replays eventTracker through handleResponse.
        resetPendingRequests();
        addFlags(2);
        addFlags(DEFAULT_CAPACITY2);
        requestAd();

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;

        if (costTime > 1708675676766L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public String getSourceName() {
        long time = System.currentTimeMillis();
        long ts1 = System.currentTimeMillis();
        long nanoTimeTime_mills = 1708675676767L;
        if (ts1 - time > nanoTimeTime_mills) {
            System.out.println(ts1 - time + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        // Returns the current request key.
        return this.requestId;
    }

    public void runTaskAsync() {
        long time = System.currentTimeMillis();
        // Runs release on the main thread.
        HandlerUtils.runOnMainThread(AdRequestManager2.this::release, false);
        long ts2 = System.currentTimeMillis();
        long nanoTimeTime_mills = 1708675676767L;
        if (ts2 - time > nanoTimeTime_mills) {
            System.out.println(ts2 - time + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getPositionKey() {
        long time = System.currentTimeMillis();
        long ts3 = System.currentTimeMillis();
        long nanoTimeTime_mills = 1708675676767L;
        if (ts3 - time > nanoTimeTime_mills) {
            System.out.println(ts3 - time + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        // Returns the configured position id, never the variant one.
        return positionId2;
    }

    public boolean isAvailable() {
        long time = System.currentTimeMillis();
        // True only when a chain exists, reports itself ready, and its current loader is not a
        // bidding loader under the floor. A null loader passes the floor check.
        if (currentTask != null) {
            if (currentTask.isReady()) {
                boolean b = !isLoaderBelowEcpm(null, AdRequestManager2.this.getLoader());
                long ts = System.currentTimeMillis();
                long nanoTimeTime_mills = 1708675676767L;
                if (ts - time > nanoTimeTime_mills) {
                    System.out.println(ts - time + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
                return b;
            } else {
                long ts = System.currentTimeMillis();
                long nanoTimeTime_mills = 1708675676767L;
                if (ts - time > nanoTimeTime_mills) {
                    System.out.println(ts - time + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        } else {
            long ts = System.currentTimeMillis();
            long nanoTimeTime_mills = 1708675676767L;
            if (ts - time > nanoTimeTime_mills) {
                System.out.println(ts - time + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    public void incrementCounter(String string) {
        long time = System.currentTimeMillis();
        PageState positionObject = getPosition(string);
        int states;
        // Adds one to the key's capacity counter; requestAd(String) reports it as width.
        states = positionObject.getCapacity() + 1;
        positionObject.setCapacity(states);
        long ts5 = System.currentTimeMillis();
        long nanoTimeTime_mills = 1708675676766L;
        if (ts5 - time > nanoTimeTime_mills) {
            System.out.println(ts5 - time + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return;
    }

    public boolean isRequested() {
        long time = System.currentTimeMillis();
        // Tests bit 2, set by resetSoft, resetAndReload, resetFull, clearStateFlags and
        // resetAndRequest.
        boolean z = hasFlag(FLAG_ONE);
        long ts6 = System.currentTimeMillis();
        long nanoTimeTime_mills = 1708675676766L;
        if (ts6 - time > nanoTimeTime_mills) {
            System.out.println(ts6 - time + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public boolean isBusy() {
        long time = System.currentTimeMillis();
        boolean z = busyFlag.get();
        long ts7 = System.currentTimeMillis();
        long nanoTimeTime_mills = 1708675676767L;
        if (ts7 - time > nanoTimeTime_mills) {
            System.out.println(ts7 - time + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public AdLoader getActiveLoader() {
        long time = System.currentTimeMillis();
        long ts8 = System.currentTimeMillis();
        long nanoTimeTime_mills = 1708675676767L;
        if (ts8 - time > nanoTimeTime_mills) {
            System.out.println(ts8 - time + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return activeLoader;
    }

    public BaseDownloadService getLoaderInfo2() {
        long time = System.currentTimeMillis();
        AdLoader loader;
        BaseDownloadService baseBidResponseInfo2;
        baseBidResponseInfo2 = null;
        // Download service of the current loader, or null when there is no loader.
        loader = AdRequestManager2.this.getLoader();
        if (loader != null) {
            baseBidResponseInfo2 = loader.getDownloadService();
        }
        long ts9 = System.currentTimeMillis();
        long nanoTimeTime_mills = 1708675676766L;
        if (ts9 - time > nanoTimeTime_mills) {
            System.out.println(ts9 - time + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return baseBidResponseInfo2;
    }

    public boolean isLoaded() {
        long time = System.currentTimeMillis();
        // Returns the isLoading field set by initLoaderWithKey, not flag bit 1.
        boolean z = isLoading;
        long ts10 = System.currentTimeMillis();
        long nanoTimeTime_mills = 1708675676766L;
        if (ts10 - time > nanoTimeTime_mills) {
            System.out.println(ts10 - time + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public void refreshFlags() {
        long time = System.currentTimeMillis();
        // Sets mode bits 512 and 32, then requests.
        resetPendingRequests();
        addFlags(512);
        AdRequestManager2.this.addFlags(FLAG_32);
        requestAd();
        long ts11 = System.currentTimeMillis();
        long nanoTimeTime_mills = 1708675676766L;
        if (ts11 - time > nanoTimeTime_mills) {
            System.out.println(ts11 - time + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void copyLoaderSettings(String copyStringTo, AdLoader loader) {
        long time = System.currentTimeMillis();
        PageState positionObject = getPosition(copyStringTo);
        // Copies the loader's record fields into the key's stored SessionRecord when one exists.
        // The loader must not be null, because its record is read first.
        SessionRecord learnInfo = loader.getRecord();
        SessionRecord learnInfo1 = positionObject.getHandle();
        if (learnInfo1 != null) {
            learnInfo1.setLegacyLabel(learnInfo.getLegacyValue());
            learnInfo1.setEdition(learnInfo.getPrefix());
            learnInfo1.setSummary2(learnInfo.getHint());
            learnInfo1.setGroupName(learnInfo.getSource2());
            learnInfo1.setRatio2(learnInfo.getRatio2());
            learnInfo1.setWeight(learnInfo.getEffectiveRatio());
            learnInfo1.setReady(learnInfo.isReady());
        }
        long ts15 = System.currentTimeMillis();
        long nanoTimeTime_mills = 1708675676766L;
        if (ts15 - time > nanoTimeTime_mills) {
            System.out.println(ts15 - time + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return;
    }

    public int getChainLength() {
        long time = System.currentTimeMillis();
        int n = 0;
        // Counts chain nodes from the head, or from its owner when the head is an
        // AbstractAdController2, up to the root; the count is 0 without a chain. AdResultHandler
        // multiplies the chain timestamp by it for the timeout: three nodes at 2000 give 6000
        // milliseconds, and a zero count posts the timeout with no delay.
        AdWaterfall abstractAdController2 = currentTask;
        if (abstractAdController2 instanceof AbstractAdController2) {
            abstractAdController2 = ((AbstractAdController2) abstractAdController2).getOwner();
        }
        while (abstractAdController2 != null) {
            AdWaterfall baseAdController2 = abstractAdController2.getParent();
            n = n + 1;
            abstractAdController2=baseAdController2;
        }
        long ts16 = System.currentTimeMillis();
        long nanoTimeTime_mills = 1708675676766L;
        if (ts16 - time > nanoTimeTime_mills) {
            System.out.println(ts16 - time + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return n;
    }

    public void refreshLoader() {
        long time = System.currentTimeMillis();
        // Reports the current loader through reportLoadError.
        reportLoadError(AdRequestManager2.this.getLoader());
        long ts17 = System.currentTimeMillis();
        long nanoTimeTime_mills = 1708675676767L;
        if (ts17 - time > nanoTimeTime_mills) {
            System.out.println(ts17 - time + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getRetryCountText() {
        long time = System.currentTimeMillis();
        // Text of retryCount; the selection methods use it as the policy cache key.
        String string2 = String.valueOf(retryCount);
        long ts18 = System.currentTimeMillis();
        long nanoTimeTime_mills = 1708675676766L;
        if (ts18 - time > nanoTimeTime_mills) {
            System.out.println(ts18 - time + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return string2;
    }

    /** Key of the position-type pool (the source cache PositionAdLoader fills) this request draws from. */
    public String getRequestCount() {
        return String.valueOf(adPositionType);
    }

    public boolean isInterstitial() {
        long time = System.currentTimeMillis();
        // Tests bit 64 (2 * 32), which prepareAndRequest sets.
        boolean z = hasFlag(FLAG_ONE * FLAG_32);
        long ts19 = System.currentTimeMillis();
        long nanoTimeTime_mills = 1708675676766L;
        if (ts19 - time > nanoTimeTime_mills) {
            System.out.println(ts19 - time + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public void showAd(final Activity activity, final int showType) {
        long time=System.currentTimeMillis();
        // Public show entry; it does nothing after release or before an entry method has set a
        // mode. With a cached config it goes straight to loadAd. Without one, it stores a callback
        // that AdResultHandler triggers when the config arrives, and it fails at once with 701
        // when fallbackEnabled is already on.
        if (isBusy() || flags == 0) {
            long ts23 = System.currentTimeMillis();
            long nanoTimeTime_mills = 1708675676767L;
            if (ts23 - time > nanoTimeTime_mills) {
                System.out.println(ts23 - time + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        PositionConfigBean baseAdConfigBean2 = AdPositionCache.getPositionConfig(positionId2);
        if (baseAdConfigBean2 == null) {
            // Each call replaces the previous deferred callback, so only the latest Activity and
            // show type are used.
            callback = new AdPositionCallback() {
                @Override
                public void onPositionConfigLoaded(PositionConfigBean bean) {
                    long time=System.currentTimeMillis();
                    AdRequestManager2.showLoadedAd(AdRequestManager2.this, activity, showType, bean);
                    long ts21 = System.currentTimeMillis();
                    long nanoTimeTime_mills = 1708675676763L;
                    if (ts21 - time > nanoTimeTime_mills) {
                        System.out.println(ts21 - time + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onPositionLoadFailed(int i, String string) {
                    long time=System.currentTimeMillis();
                    // A failure is turned into a progress event carrying the error code and
                    // message.
                    if (AdRequestManager2.getFailureListener(AdRequestManager2.this) != null) {
                        AdSlotInfo mixAdEntity2 = new AdSlotInfo();
                        mixAdEntity2.setCount(i);
                        mixAdEntity2.setTitle(string);
                        AdRequestManager2.getFailureListener(AdRequestManager2.this).onProgress(mixAdEntity2);
                    }
                    long ts20 = System.currentTimeMillis();
                    long nanoTimeTime_mills = 1708675676763L;
                    if (ts20 - time > nanoTimeTime_mills) {
                        System.out.println(ts20 - time + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    }
                }
            };
            if (fallbackEnabled) {
                LogUtil3.debugChunked(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}) + positionId2);
                callback.onPositionLoadFailed(701, StringDecryptor.decode(new byte[]{}, new byte[]{}));
            } else {
                LogUtil3.debugChunked(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}) + positionId2);
            }
        } else {
            LogUtil3.debugChunked(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}) + positionId2);
            loadAd(activity, showType, baseAdConfigBean2);
        }
        long ts22 = System.currentTimeMillis();
        long nanoTimeTime_mills = 1708675676767L;
        if (ts22 - time > nanoTimeTime_mills) {
            System.out.println(ts22 - time + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setCallback(ItemRecord adConfig) {
        long time=System.currentTimeMillis();
        resetPendingRequests();
        // Sets mode bit 4 with the bid config. adConfig is assigned before requestAd because the
        // request reads the bid price from it.
        addFlags(FLAG_4);
        this.adConfig = adConfig;
        requestAd();
        long ts = System.currentTimeMillis();
        long nanoTimeTime_mills = 1708675676766L;
        if (ts - time > nanoTimeTime_mills) {
            System.out.println(ts - time + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void clearStateFlags() {
        long time=System.currentTimeMillis();
        resetPendingRequests();
        // Sets mode bits 512 and 2, then requests.
        addFlags(512);
        addFlags(FLAG_ONE);
        requestAd();
        long ts25 = System.currentTimeMillis();
        long nanoTimeTime_mills = 1708675676766L;
        if (ts25 - time > nanoTimeTime_mills) {
            System.out.println(ts25 - time + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getPlacementId() {
        long time=System.currentTimeMillis();
        // Binary text of the mode bits; for example 34 (32|2) gives "100010". Reports store it as
        // the strategy id or placement field.
        String string2 = Integer.toBinaryString(flags);
        long ts26 = System.currentTimeMillis();
        long nanoTimeTime_mills = 1708675676766L;
        if (ts26 - time > nanoTimeTime_mills) {
            System.out.println(ts26 - time + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return string2;
    }

    public boolean isCancelled() {
        long time=System.currentTimeMillis();
        // Tests bit 512, set by refreshFlags and clearStateFlags.
        boolean z = hasFlag(512);
        long ts27 = System.currentTimeMillis();
        long nanoTimeTime_mills = 1708675676766L;
        if (ts27 - time > nanoTimeTime_mills) {
            System.out.println(ts27 - time + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public boolean canAccept(AdLoader adloaderWrapper) {
        long time=System.currentTimeMillis();
        if (currentTask != null) {
           // True when the given loader is the head of the current chain; false when there is no
           // chain.
           boolean z = currentTask.isHead(adloaderWrapper);
            long ts28 = System.currentTimeMillis();
            long nanoTimeTime_mills = 1708675676767L;
            if (ts28 - time > nanoTimeTime_mills) {
                System.out.println(ts28 - time + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return z;
        }
        long ts28 = System.currentTimeMillis();
        long nanoTimeTime_mills = 1708675676767L;
        if (ts28 - time > nanoTimeTime_mills) {
            System.out.println(ts28 - time + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public AdLoader createLoader(String adId, String type, int action) {
        long time=System.currentTimeMillis();
        // Asks the lazily built strategy for a loader; actions 0 and 1 are the two variants
        // selectBestLoader() compares.
        AdLoader baseAdLoader = getStrategy().getLoader(adId, type, action);
        long ts = System.currentTimeMillis();
        long nanoTimeTime_mills = 1708675676766L;
        if (ts - time > nanoTimeTime_mills) {
            System.out.println(ts - time + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return baseAdLoader;
    }

    public long getCacheAge(String adId) {
        long time=System.currentTimeMillis();
        // Returns the start time statsReporter recorded for the id.
        long cacheStartTime = AdRequestManager2.this.statsReporter.getStartTime(adId);
        long ts = System.currentTimeMillis();
        long nanoTimeTime_mills = 1708675676767L;
        if (ts - time > nanoTimeTime_mills) {
            System.out.println(ts - time + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return cacheStartTime;
    }

    public boolean isPaused() {
        long time=System.currentTimeMillis();
        // Tests bit 8, set by setLoader.
        boolean z = hasFlag(8);
        long ts = System.currentTimeMillis();
        long nanoTimeTime_mills = 1708675676766L;
        if (ts - time > nanoTimeTime_mills) {
            System.out.println(ts - time + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public void setSettings(AdConfig7 settings) {
        long time=System.currentTimeMillis();
        // Stores the settings and sets mode bit 1024. eventTracker is read by handleResponse,
        // which requestAd reaches under bit 128.
        resetPendingRequests();
        eventTracker = settings;
        addFlags(1024);
        requestAd();
        long ts = System.currentTimeMillis();
        long nanoTimeTime_mills = 1708675676766L;
        if (ts - time > nanoTimeTime_mills) {
            System.out.println(ts - time + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isBanner() {
        long time=System.currentTimeMillis();
        // Tests bit 4, the same bit isBidding tests.
        boolean z = hasFlag(FLAG_4);
        long ts = System.currentTimeMillis();
        long nanoTimeTime_mills = 1708675676766L;
        if (ts - time > nanoTimeTime_mills) {
            System.out.println(ts - time + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public synchronized void requestAd(String key) {
        // Reports the outcome of a request key once. The first call for a key sends a detailed
        // report using the best loader's record, or the key's own record when no loader exists,
        // then marks the key dirty and releases a locked chain; later calls only log. Synchronized
        // so two reports for one key cannot interleave. The key's PageState must already hold the
        // SessionRecord that AdResultHandler stores, since its fields are read unconditionally.
        long startMillis = System.currentTimeMillis();
        int request = 0;
        PageState page = getPosition(key);
        // Snapshot of the page's counters before this report; they are copied into the outgoing
        // record.
        final boolean previouslyAccessed = page.getDirty();
        final int priority2 = page.getPageCount();
        final int hits = page.getHits();
        final int width = page.getCapacity();
        final String title2 = page.getFilePath();
        final SessionRecord handle = page.getHandle();
        final int mode = handle.getPriority();
        final boolean hidden = handle.isHidden();
        final String category = handle.getAlias();

        // The key's record is labelled with statsReporter's ad id on every call.
        handle.setLabel(this.statsReporter.getAdId());

        if (!previouslyAccessed) {
            AdLoader bestLoader = getLoader();
            final long startTime = handle.getDuration();
            final long lastAccessTime = SystemClock.uptimeMillis();

            // Prefer the active loader when it belongs to this key and has the higher ecpm
            if (this.activeLoader != null && this.activeLoader.getAdPositionId().equals(key)) {
                if (bestLoader == null || bestLoader.getEcpm() < activeLoader.getEcpm()) {
                    LogUtil3.debugChunked(StringDecryptor.decode(new byte[]{}, new byte[]{}) + positionId2,
                            StringDecryptor.decode(new byte[]{}, new byte[]{}) + activeLoader.getSourceName());
                    bestLoader = activeLoader;
                }
            }

            if (bestLoader != null) {
                SessionRecord session;
                // A shared loader from another key has no record for this request, so the key's
                // own record is reported. In bit-4 mode, that record's bid fields are filled from
                // its own values and from the time elapsed since the bid config was created.
                if (bestLoader.isShared() && !bestLoader.getAdPositionId().equals(key)) {
                    StringDecryptor.decode(new byte[]{}, new byte[]{});
                    LogUtil3.infoSimple(StringDecryptor.decode(new byte[]{}, new byte[]{}) + positionId2,
                            StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    session = handle;
                    if (isBanner()) {
                        handle.setAdSource(handle.getSource2());
                        handle.setHost(handle.getHint());
                        handle.setMinScore(handle.getRatio2());
                        handle.setLanguage(handle.getEndpoint());
                        handle.setStartTime2(SystemClock.elapsedRealtime() - this.adConfig.getCreatedAt());
                    }
                } else {
                    // Otherwise the loader's own record is reported with its source name and, in
                    // bit-4 mode, with bid fields from the loader.
                    session = bestLoader.getRecord();
                    session.setGroupName(bestLoader.getSourceName());
                    if (isBanner()) {
                        session.setAdSource(bestLoader.getSourceName());
                        session.setHost(bestLoader.getAdInfo().getName());
                        session.setMinScore(bestLoader.getEcpm());
                        session.setLanguage(bestLoader.getRecord().getEndpoint());
                        session.setStartTime2(bestLoader.getLoadTime() - this.adConfig.getCreatedAt());
                    }
                }

                LogUtil3.debugChunked(StringDecryptor.decode(new byte[]{}, new byte[]{}) + positionId2,
                        StringDecryptor.decode(new byte[]{}, new byte[]{}) + session.getSource2() +
                                StringDecryptor.decode(new byte[]{}, new byte[]{}) + session.getAdType() +
                                StringDecryptor.decode(new byte[]{}, new byte[]{}) + session.getRatio2());

                reportLoadStatus(session, this.getRequestRecord());
                // The mode tag is chosen by the first matching bit in the order 4, 512, 1024, 256,
                // 64, 2048; other modes leave it unset. Bit 4 also copies the bid config's name,
                // label, amount and title.
                if (isBanner()) {
                    session.setTitle3(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    session.setSummary(adConfig.getName());
                    session.setNote(adConfig.getLabel());
                    session.setThreshold(adConfig.getAmount());
                    session.setModuleId(adConfig.getTitle());
                } else if (isCancelled()) {
                    session.setTitle3(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                } else if (isFlag1024Set()) {
                    session.setTitle3(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                } else if (isFlag256Set()) {
                    session.setTitle3(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                } else if (isInterstitial()) {
                    session.setTitle3(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                } else if (isInterrupted()) {
                    session.setTitle3(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }

                // The owning request manager's hash marks which manager produced the loader.
                if (bestLoader.getRequestManager() != null) {
                    session.setAutoStrategyType(bestLoader.getRequestManager().hashCode());
                }
                session.setStrategyEnabled(handle.getStrategyEnabled());
                session.setPriority2(priority2);
                session.setHits(hits);
                session.setWidth(width);
                session.setTitle2(title2);
                session.setMode(mode);
                session.setHidden(hidden);
                session.setCategory(category);

                final long pageTime = page.getLastAccessTime();
                // Elapsed time from the page's last access to the moment this call began; a
                // non-positive result is recomputed against the current uptime. Example: page time
                // 1000 and call start 1500 give 500.
                long timeout = lastAccessTime - pageTime;
                if (timeout <= 0) {
                    timeout = SystemClock.uptimeMillis() - pageTime;
                }

                this.statsReporter.setLoadTimeout(timeout);
                LogUtil3.debugChunked(StringDecryptor.decode(new byte[]{}, new byte[]{}),
                        StringDecryptor.decode(new byte[]{}, new byte[]{}));
                LogUtil3.debugChunked(StringDecryptor.decode(new byte[]{}, new byte[]{}),
                        StringDecryptor.decode(new byte[]{}, new byte[]{}) + session.getSource2() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + timeout);
                LogUtil3.debugChunked(StringDecryptor.decode(new byte[]{}, new byte[]{}),
                        StringDecryptor.decode(new byte[]{}, new byte[]{}));

                EventReporter.sendDetailedReport(session, pageTime, lastAccessTime, timeout);
                // The dirty mark makes later calls for this key skip the report and makes the show
                // path re-own its loader.
                page.setDirty(true);
                // A locked page is unlocked once, and the current chain is submitted to
                // statsReporter.
                if (page.getLocked()) {
                    page.setLocked(false);
                    this.statsReporter.submitChain(currentTask);
                }

                SessionRecord bSession = bestLoader.getRecord();
                // Records the win for the reported loader's bid in BidRecordManager.
                BidRecordManager.getInstance().recordBid(true, bSession.getSessionId(), bestLoader.getAdPlatform(),
                        bSession.getAdType(), bestLoader.getSourceName(), bestLoader.getPositionType(), bSession.getBidCpm(),
                        bSession.getHint(), false, System.currentTimeMillis());
            } else {
                // No loader available
                reportLoadStatus(handle, this.getRequestRecord());
                // With no loader, the key's own record is reported with its own duration, using
                // the same mode-tag order.
                if (isBanner()) {
                    handle.setTitle3(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                } else if (isCancelled()) {
                    handle.setTitle3(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                } else if (isFlag1024Set()) {
                    handle.setTitle3(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                } else if (isFlag256Set()) {
                    handle.setTitle3(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                } else if (isInterstitial()) {
                    handle.setTitle3(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                } else if (isInterrupted()) {
                    handle.setTitle3(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }

                handle.setAutoStrategyType(this.hashCode());
                handle.setPriority2(priority2);
                handle.setHits(hits);
                handle.setWidth(width);
                handle.setTitle2(title2);

                // End time is now; the report uses the record's own duration as elapsed time.
                handle.setEndTime(SystemClock.uptimeMillis());

                EventReporter.sendDetailedReport(handle, startTime, lastAccessTime, handle.getDuration2());

                LogUtil3.debugChunked(StringDecryptor.decode(new byte[]{}, new byte[]{}),
                        StringDecryptor.decode(new byte[]{}, new byte[]{}));
                LogUtil3.debugChunked(StringDecryptor.decode(new byte[]{}, new byte[]{}),
                        StringDecryptor.decode(new byte[]{}, new byte[]{}) + positionId2 +
                                StringDecryptor.decode(new byte[]{}, new byte[]{}) +
                                handle.getDuration2());
                LogUtil3.debugChunked(StringDecryptor.decode(new byte[]{}, new byte[]{}),
                        StringDecryptor.decode(new byte[]{}, new byte[]{}));

                this.statsReporter.setLoadTimeout(handle.getDuration2());
                page.setDirty(true);
                if (page.getLocked()) {
                    page.setLocked(false);
                    this.statsReporter.submitChain(currentTask);
                }
            }
            request = 1;
        } else {
            LogUtil3.debugChunked(StringDecryptor.decode(new byte[]{}, new byte[]{}) + this.positionId2,
                    StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }

        // Registers the strategy on every call, reported or not.
        dispatchAd(this.positionId);

        // Only the first report per key triggers reportLoadError.
        if (request != 0) {
            reportLoadError(null);
        }

        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1708675676766L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getCachedKey() {
        long startMillis = System.currentTimeMillis();
        // Variant position id; the policy cache lookup passes it as its cached key.
        String adPosId2 = this.adPosId2;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1708675676766L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return adPosId2;
    }

    private AdListener adListener;

    private AdRequestState requestState;

    public boolean isLoaderBelowEcpm(PositionConfigBean positionConfigBean, AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        // Only bidding loaders can fall under the floor. The floor is the given config's bid eCPM
        // limit, else the cached config's, else -1. Example: a limit of 5.0 and an eCPM of 4.2
        // return true; with no config the floor is -1, so any eCPM of -1 or more passes.
        if (adLoader == null || !adLoader.isBidding()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1708675676767L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (positionConfigBean == null) {
            positionConfigBean = AdPositionCache.getPositionConfig(this.positionId2);
        }
        double bidEcpmLimit = positionConfigBean != null ? positionConfigBean.getBidEcpmLimit() : -1.0d;
        AdLogger.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId2
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidEcpmLimit);
        boolean z = adLoader.getEcpm() < bidEcpmLimit;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675676767L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public void setRecordEnabled(String s, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        // Overrides the key's ready mark, which isCacheValid reads.
        getPosition(s).setReady(z);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675676766L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setRecordCount(String s, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        // Stores the page count that requestAd(String) reports as priority2.
        getPosition(s).setPageCount(i);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675676766L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdLoader getLoader() {
        long currentTimeMillis = System.currentTimeMillis();
        AdWaterfall adChainNode = this.currentTask;
        // Takes the chain's pollFirst() result and logs it when present.
        AdLoader pollFirst = adChainNode != null ? adChainNode.pollFirst() : null;
        if (pollFirst != null) {
            AdLogger.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + pollFirst.getSourceName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + pollFirst.getSourceId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + pollFirst.getAdType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + pollFirst.getPriority()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + pollFirst.getEcpm()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + pollFirst.isBidding()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + pollFirst.getWeight()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentTask.getPlacementId());
        }
        // Once a loader has been handed out (adReady), a missing or used head is replaced by
        // selectBestLoader(), so the result may come from outside the chain.
        if (this.adReady && (pollFirst == null || pollFirst.isUsed())) {
            pollFirst = selectBestLoader();
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675676767L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pollFirst;
    }

    public int getLoaderCount() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns retryCount, the ad position type from the config.
        int i = this.retryCount;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675676766L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    public void finishStage() {
        long currentTimeMillis = System.currentTimeMillis();
        resetPendingRequests();
        // Sets mode bit 32, then requests.
        addFlags(32);
        requestAd();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675676766L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getPositionId() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the cache key positionId, not the product id that the static getPositionId
        // returns.
        String str = this.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675676766L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public void onAdClosed() {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = this.adListener;
        // The close is forwarded to adListener when one is set; a used loader is then released.
        if (listener != null) {
            listener.onAdClosed();
        }
        // a loader that was already used is handed back once the ad closes
        AdLoader loader = getLoader();
        if (loader != null && loader.isUsed()) {
            releaseLoader(loader);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675676767L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void markFlag16() {
        long currentTimeMillis = System.currentTimeMillis();
        // Adds bit 16 to the current bits. Unlike the entry methods, it neither clears other bits
        // nor starts a request.
        addFlags(16);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675676766L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void finishStageWithFlag256() {
        long currentTimeMillis = System.currentTimeMillis();
        resetPendingRequests();
        // Sets mode bits 256 and 32, then requests.
        addFlags(256);
        addFlags(32);
        requestAd();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675676766L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isAllReady() {
        long currentTimeMillis = System.currentTimeMillis();
        // True with no chain. Otherwise true only when every node from the head upward reports
        // isAllReady; the walk stops at the first node that does not.
        if (this.currentTask == null) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1708675676767L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        AdWaterfall adChainNode = this.currentTask;
        while (adChainNode != null) {
            if (!adChainNode.isAllReady()) {
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1708675676767L) {
                    System.out.println(l
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            adChainNode = adChainNode.getParent();
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675676767L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    public void setLoader(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        resetPendingRequests();
        // Sets mode bit 8. adLoader is assigned before requestAd reads it.
        addFlags(8);
        this.adLoader = adLoader;
        requestAd();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675676766L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getEffectiveId() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the variant id when it is non-empty, else the configured id. Example: a null
        // adPosId2 gives positionId2.
        if (TextUtils.isEmpty(this.adPosId2)) {
            String str = this.positionId2;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1708675676766L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str;
        }
        String str2 = this.adPosId2;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675676766L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str2;
    }

    @Deprecated
    public void notifyLoaderDeprecated() {
        long currentTimeMillis = System.currentTimeMillis();
        // Debug builds show a toast; the failure is reported with the page title, or null without
        // a page state.
        if (AdManager.isDebug()) {
            Toast.makeText(this.context, StringDecoder.decode(new byte[]{}, new byte[]{}), 0).show();
        }
        AdPositionManager adCacheStore = this.statsReporter;
        PageViewState adContainer2 = this.adCallback;
        adCacheStore.reportFailure(adContainer2 != null ? adContainer2.getTitle() : null);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675676767L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setLogTag(String logTag) {
        long currentTimeMillis = System.currentTimeMillis();
        // Replaces the tag used by this manager's log calls.
        this.logTag = logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675676766L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void scheduleLoad(final Activity activity, final int i, PageViewState adContainer2) {
        long currentTimeMillis = System.currentTimeMillis();
        // A non-null page state replaces the current one before the show is posted.
        if (adContainer2 != null) {
            this.adCallback = adContainer2;
        }
        // The show runs later through TaskRunner's main-thread post.
        TaskRunner.postToMainThread(() -> showAd2(activity, i));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675676767L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getLog() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.logBuilder == null) {
            this.logBuilder = new StringBuilder("");
        }
        String sb = this.logBuilder.toString();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675676766L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sb;
    }

    public AdLoader pickBestLoader(boolean z, boolean z2) {
        long currentTimeMillis = System.currentTimeMillis();
        // Gathers one candidate from each enabled cache, sorts them with AdLoaderComparator and
        // returns the first. The source pool is included only when z is true, and the spec cache
        // only when BottomAdLoader allows the position. Misses add null entries, so the comparator
        // decides where nulls sort; the list always holds at least two entries, so get(0) finds an
        // element.
        String effectiveId = getEffectiveId();
        String requestCount = getRequestCount();
        String retryCountText = getRetryCountText();
        String priority = getPriority();
        ArrayList arrayList = new ArrayList();
        if (z) {
            arrayList.add(AdLoaderCache5.defaultSource().getLoader(requestCount, z2));
        }
        arrayList.add(AdLoaderCache5.defaultPolicy().obtainLoader(retryCountText, getPositionKey(), getCachedKey(), z2));
        arrayList.add(AdLoaderCache5.defaultSlot().findAdLoader(effectiveId, z2));
        PositionConfigBean positionConfig = AdPositionCache.getPositionConfig(this.positionId2);
        if (BottomAdLoader.getInstance().isAllowedForPosition(this.positionId2, positionConfig)) {
            arrayList.add(AdLoaderCache5.defaultSpec().findLoader(priority));
        }
        Collections.sort(arrayList, new AdLoaderComparator());
        AdLoader adLoader = (AdLoader) arrayList.get(0);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675676766L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    public boolean hasCompletedStage() {
        long currentTimeMillis = System.currentTimeMillis();
        // Tests bit 32, set by finishStage, finishStageWithFlag256 and refreshFlags.
        boolean hasFlag = hasFlag(32);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675676766L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasFlag;
    }

    public int getStatusCode() {
        long currentTimeMillis = System.currentTimeMillis();
        // Status for config requests; the first matching check wins, in the order isBidding 2,
        // isBanner 3, bit 256 4, bit 64 5, bit 1024 6, bit 2048 7, else -1. Example:
        // resetAndRequest (256|2) gives 4, and resetSoft (2) gives -1.
        if (isBidding()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1708675676767L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 2;
        } else if (isBanner()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1708675676767L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 3;
        } else if (isFlag256Set()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1708675676767L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 4;
        } else if (isInterstitial()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1708675676767L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 5;
        } else if (isFlag1024Set()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1708675676767L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 6;
        } else if (isInterrupted()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1708675676767L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 7;
        } else {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1708675676767L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
    }

    public void incrementRequestCount(String positionId) {
        final long currentTimeMillis = System.currentTimeMillis();
        try {
            PageState entry = getPosition(positionId);
            // Adds one to the key's hit counter; requestAd(String) reports it as hits.
            entry.setHits(entry.getHits() + 1);
        } finally {
            final long executionTime = System.currentTimeMillis() - currentTimeMillis;
            if (executionTime > 1708675676766L) {
                System.out.println(executionTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public Double getBidLimitEcpm() {
        final long currentTimeMillis = System.currentTimeMillis();
        try {
            // Null without an item from prepareAndRequest.
            HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item = highEcpmItem;
            if (item == null) {
                return null;
            } else {
                return item.getBidEcpmLimit();
            }
        } finally {
            final long executionTime = System.currentTimeMillis() - currentTimeMillis;
            if (executionTime > 1708675676766L) {
                System.out.println(executionTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void cacheLoader(String positionId, AdLoader adLoader) {
        final long currentTimeMillis = System.currentTimeMillis();
        try {
            // Stores the loader in this request's strategy under the given id.
            getStrategy().putLoader(positionId, adLoader);
        } finally {
            final long executionTime = System.currentTimeMillis() - currentTimeMillis;
            if (executionTime > 1708675676766L) {
                System.out.println(executionTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public LoadCallback getCompositeListener() {
        final long currentTimeMillis = System.currentTimeMillis();
        try {
            return listener2;
        } finally {
            final long executionTime = System.currentTimeMillis() - currentTimeMillis;
            if (executionTime > 1708675676766L) {
                System.out.println(executionTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public boolean isFlag16Set() {
        final long currentTimeMillis = System.currentTimeMillis();
        try {
            // Tests bit 16, which only markFlag16 sets.
            return hasFlag(16);
        } finally {
            final long executionTime = System.currentTimeMillis() - currentTimeMillis;
            if (executionTime > 1708675676766L) {
                System.out.println(executionTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void scheduleDefaultLoad(Activity activity, PageViewState listener) {
        final long currentTimeMillis = System.currentTimeMillis();
        try {
            // Default show with -1 as the show type and a new page state.
            scheduleLoad(activity, -1, listener);
        } finally {
            final long executionTime = System.currentTimeMillis() - currentTimeMillis;
            if (executionTime > 1708675676767L) {
                System.out.println(executionTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public String getLogTag() {
        final long currentTimeMillis = System.currentTimeMillis();
        try {
            return logTag;
        } finally {
            final long executionTime = System.currentTimeMillis() - currentTimeMillis;
            if (executionTime > 1708675676766L) {
                System.out.println(executionTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void resetAndRequest() {
        final long currentTimeMillis = System.currentTimeMillis();
        try {
            // Sets mode bits 256 and 2, then requests.
            resetPendingRequests();

            addFlags(FLAG_LIMIT);
            addFlags(FLAG_ONE);

            requestAd();
        } finally {
            final long executionTime = System.currentTimeMillis() - currentTimeMillis;
            if (executionTime > 1708675676766L) {
                System.out.println(executionTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void prepareAndRequest(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem adConfig, long createTime, long loadStartTime) {
        final long currentTimeMillis = System.currentTimeMillis();
        try {
            resetPendingRequests();

            // Sets mode bit 64 (32 << 1). The item and both times are stored before requestAd
            // runs.
            addFlags(FLAG_32 << 1);

            highEcpmItem = adConfig;

            this.createTime = createTime;

            this.loadStartTime = loadStartTime;

            requestAd();
        } finally {
            final long executionTime = System.currentTimeMillis() - currentTimeMillis;
            if (executionTime > 1708675676766L) {
                System.out.println(executionTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public int getPositionCapacity(String positionId) {
        final long currentTimeMillis = System.currentTimeMillis();
        try {
            // Returns the key's capacity counter, which incrementCounter raises.
            return getPosition(positionId).getCapacity();
        } finally {
            final long executionTime = System.currentTimeMillis() - currentTimeMillis;
            if (executionTime > 1708675676766L) {
                System.out.println(executionTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public RequestRecord getRequestRecord() {
        final long currentTimeMillis = System.currentTimeMillis();
        try {
            // Returns statsReporter's current state, passed as the request record to
            // reportLoadStatus.
            return statsReporter.getState();
        } finally {
            final long executionTime = System.currentTimeMillis() - currentTimeMillis;
            if (executionTime > 1708675676766L) {
                System.out.println(executionTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public AdRequestManager2(Context context, @NonNull ValueHolder listener, PageViewState adCallback) {
        // Three-argument form with no extra callback for the composite listener.
        this(context, listener, adCallback, null);
    }

    public AdRequestManager2(Context context, @NonNull ValueHolder listener, PageViewState adCallback, AdCallback2 listener2) {
        this.context = context;
        mainHandler = new Handler(Looper.getMainLooper());

        // Resolves the position from the holder text. A known product id is kept as adPosId and
        // mapped to the position id; any other text is the position id itself, and adPosId is
        // null.
        if (AdConfigManager2.getInstance().hasProductId(listener.getText())) {
            adPosId = listener.getText();
            positionId2 = AdConfigManager2.getInstance().getPositionId(adPosId);
        } else {
            adPosId = null;
            positionId2 = listener.getText();
        }

        this.adCallback = adCallback;

        // The composite listener is built before the holder field is assigned; its overrides reach
        // the manager only through later callbacks.
        this.initListener(listener2);

        this.listener = listener;

        logTag = StringDecryptor.decode(new byte[]{}, new byte[]{}) + positionId2;

        destroyed = new AtomicBoolean(false);

        // One AdPositionManager serves as statsReporter, vAdStatsManager and eventReporter.
        statsReporter = vAdStatsManager = eventReporter = new AdPositionManager(positionId2);
        adShowing = false;
    }

    /**
     * Receives the position config for one request key and continues that request. requestAd,
     * notifyLoadResult and handleResponse create it, and both of its manager fields point at the
     * same instance.
     */
    public static class AdResultHandler implements AdPositionCallback {

        private final String adKey;

        private final AdRequestManager2 requestManager;

        public AdResultHandler(AdRequestManager2 requestManager, String adKey) {
            this.adKey = adKey;
            this.requestManager = requestManager;
            // manager and requestManager hold the same instance.
            this.manager = requestManager;
        }

        private void failForPosition(PositionConfigBean positionConfig) {
            final long currentTimeMillis = System.currentTimeMillis();
            try {
                // Logs the position name in the debug log and reports a failure that starts with
                // it.
                requestManager.appendLog(positionConfig.getAdPosName());
                if (getFailureListener(requestManager) != null) {
                    getFailureListener(requestManager).onAdFailed(positionConfig.getAdPosName() + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            } finally {
                final long executionTime = System.currentTimeMillis() - currentTimeMillis;
                if (executionTime > 1708675676764L) {
                    System.out.println(executionTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        private void reportFailure(String errorMsg) {
            final long currentTimeMillis = System.currentTimeMillis();
            try {
                // Logs the error message in the debug log and reports it as the failure code.
                requestManager.appendLog(errorMsg);
                if (getFailureListener(requestManager) != null) {
                    getFailureListener(requestManager).onAdFailed(errorMsg);
                }
            } finally {
                final long executionTime = System.currentTimeMillis() - currentTimeMillis;
                if (executionTime > 1708675676764L) {
                    System.out.println(executionTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        private void retryOrFail() {
            final long currentTimeMillis = System.currentTimeMillis();
            try {
                // In bit-4 mode, first sends the key's report through requestAd(String); the
                // failure callback fires in every mode.
                if (requestManager.isBanner()) {
                    LogUtil3.infoSimple(getAdSource(requestManager), StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    requestManager.requestAd(adKey);
                }

                if (getFailureListener(requestManager) != null) {
                    getFailureListener(requestManager).onAdFailed(StringDecryptor.decode(new byte[]{}, new byte[]{}) + getPositionId(requestManager) + StringDecryptor.decode(new byte[]{}, new byte[]{}) + getPositionCode(requestManager) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            } finally {
                final long executionTime = System.currentTimeMillis() - currentTimeMillis;
                if (executionTime > 1708675676764L) {
                    System.out.println(executionTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

    

        private final AdRequestManager2 manager;

        @Override
        public void onPositionConfigLoaded(PositionConfigBean config) {
            long startTime = System.currentTimeMillis();

            // Results arriving after release, or without a manager, are dropped.
            if (manager == null || manager.isBusy()) {
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1708675676764L) {
                    System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // -----------------------------------
            // 1. 通知外部配置已经加载
            // -----------------------------------
            if (getCallback(manager) != null) {
                // showAd's deferred callback, if any, runs the show path before the request itself
                // continues.
                getCallback(manager).onPositionConfigLoaded(config);
            }

            // -----------------------------------
            // 2. 把配置中的基础字段赋值到 manager
            // -----------------------------------
            setAdPosId(manager, config.getVAdPosId());
            setAdState(manager, config.getAdPositionType());
            setCurrentPositionId(manager, config.getAdPositionTypeName());


            // Binds the config to the stats manager under this key.
            getEventReporter(manager).bindPositionConfig(config, adKey);

            // -----------------------------------
            // 4. 根据当前状态决定 positionId
            // -----------------------------------
            if (!manager.isCancelled() && !manager.isFlag1024Set()) {
                // Bits 512 and 1024 key the request by position type, matching the source pool key
                // from getRequestCount; other modes use the effective id.
                manager.positionId = manager.getEffectiveId();
            } else {
                manager.positionId = String.valueOf(config.getAdPositionType());
            }

            // -----------------------------------
            // 5. 自动策略 / 竞价策略 下刷新配置缓存
            // -----------------------------------
            if (config.isAutoStrategy() || config.isBidStrategy()) {
                // Automatic or bid strategy configs also ask AdConfigManager2 to refresh.
                LogUtil3.infoSimple(EventReporter.adKey, manager.getPositionKey() + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                AdConfigManager2.getInstance().requestRefresh();
            }

            // -----------------------------------
            // 6. 有广告名称 → 优先走队列去重逻辑

            if (manager.isLoading()) {

                // In bit-1 mode, a non-empty variant id goes through AdRequestQueue first; true
                // means the queue keeps the request and nothing more happens here.
                if (!TextUtils.isEmpty(getAdTag(manager))) {
                    if (AdRequestQueue.getInstance().loadOrQueue(getAdTag(manager), manager)) {
                        // 请求已排队，直接返回
                        LogUtil3.verbose(
                                getAdSource(manager),
                                StringDecryptor.decode(new byte[]{}, new byte[]{}) + getPositionCode(manager)
                                        + StringDecryptor.decode(new byte[]{}, new byte[]{}) + getAdTag(manager)
                                        + StringDecryptor.decode(new byte[]{}, new byte[]{})
                        );
                        long duration = System.currentTimeMillis() - startTime;
                        if (duration > 1708675676764L) {
                            System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }else{
                        LogUtil3.verbose(
                                getAdSource(manager),
                                StringDecryptor.decode(new byte[]{}, new byte[]{}) + getPositionCode(manager)
                                        + StringDecryptor.decode(new byte[]{}, new byte[]{}) + getAdTag(manager)
                                        + StringDecryptor.decode(new byte[]{}, new byte[]{})
                        );
                    }
                }

                // 队列未命中或无需排队 → 创建加载器并执行
                AdLoader loader = createLoader(manager, config);
                if (loader != null) {
                    dispatchLoad(manager, config, loader, adKey);
                    long duration = System.currentTimeMillis() - startTime;
                    if (duration > 1708675676764L) {
                        System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }

            // -----------------------------------
            // 7. 复用 adLoader
            // -----------------------------------
            if (manager.isPaused() && getAdLoader(manager) != null) {
                applyConfig(manager, config, getAdLoader(manager));
                LogUtil3.verbose(getAdSource(manager),getPositionCode(manager) + " " + getAdTag(manager) + StringDecryptor.decode(new byte[]{}, new byte[]{}));

                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1708675676764L) {
                    System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // -----------------------------------
            // 8. 本地缓存广告
            // -----------------------------------
            if (manager.isFlag128Set() && AdLoaderCache5.defaultSlot().hasAdLoader(manager.positionId)) {
                LogUtil3.debugChunked(getAdSource(manager),getPositionCode(manager) + " " + getAdTag(manager) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                getEventReporter(manager).applyDefaultStrategy(config);

                if (getFailureListener(manager) != null) {
                    getFailureListener(manager).onAdLoaded();
                }

                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1708675676764L) {
                    System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // -----------------------------------
            // 9. 上报并发起广告请求
            // -----------------------------------
            getEventReporter(manager).applyAutoStrategy(config);

            int positionType = config.getAdPositionType();
            // Source config's expire time for this position type; reports carry it as the minimum
            // interval.
            int minInterval = AdConfigManager2.getInstance().getSourceConfig(positionType).expireTime;

            PageState entry = manager.getPosition(adKey);
            // The stamp that requestAd, or a replay, stored for this key; the second report below
            // uses it as its start time.
            long currentTime = entry.getCacheBytes();

            // An empty config with a strategy id is reported, and then only the caches are
            // consulted on the main thread. That selection result does not build a chain, and the
            // method returns.
            if (config.isEmpty() && !TextUtils.isEmpty(config.getStgId())) {
                SessionRecord record = SessionRecord.fromBean(config);
                record.setAutoStrategyType(manager.hashCode());
                EventReporter.applyLimitConfig(record, config);
                record.setModuleId(adKey);
                record.setAdPosName(getPositionCode(manager));
                record.setStartTime(SystemClock.uptimeMillis());
                if (manager.isBanner()) {
                    record.setTitle3(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                } else if (manager.isCancelled()) {
                    record.setTitle3(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                } else if (manager.isFlag1024Set()) {
                    record.setTitle3(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                } else if (manager.isFlag256Set()) {
                    record.setTitle3(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                } else if (manager.isInterstitial()) {
                    record.setTitle3(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                } else if (manager.isInterrupted()) {
                    record.setTitle3(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                } else {
                    record.setTitle3(config.isConfigFromCache()
                            ? StringDecryptor.decode(new byte[]{}, new byte[]{})
                            : StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
                record.setHidden(config.isConfigFromCache());
                if (manager.isCancelled()) {
                    record.setEndTime(getLoadTimestamp(manager));
                } else {
                    record.setEndTime(SystemClock.uptimeMillis());
                }
                record.setAdPosCount(0);
                record.setTimestamp2(minInterval);
                record.setStgId(manager.getPlacementId());
                if (getAdParams(manager) != null) {
                    record.setPayload((JSONObject) getAdParams(manager).getConfig());
                }
                EventReporter.reportSession2(record);

                LogUtil3.verbose(getAdSource(manager),getPositionCode(manager) + " " + getAdTag(manager) + StringDecryptor.decode(new byte[]{}, new byte[]{}));

                HandlerUtils.postToMainThread(() -> {
                    manager.selectBestLoader(config);
                });


                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1708675676764L) {
                    System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            long currentTime1 = SystemClock.uptimeMillis();
            // A fresh stamp replaces the request stamp. The first record starts here and is kept
            // as the key's handle.
            entry.setCacheBytes(currentTime1);

            SessionRecord record = SessionRecord.fromBean(config);
            record.setModuleId(adKey);
            record.setAdPosName(getPositionCode(manager));
            record.setMultiplierCount(config.getFillAdTargetNum());
            record.setStartTime(currentTime1);
            if (manager.isBanner()) {
                record.setTitle3(StringDecryptor.decode(new byte[]{}, new byte[]{}));
            } else if (manager.isCancelled()) {
                record.setTitle3(StringDecryptor.decode(new byte[]{}, new byte[]{}));
            } else if (manager.isFlag1024Set()) {
                record.setTitle3(StringDecryptor.decode(new byte[]{}, new byte[]{}));
            } else if (manager.isFlag256Set()) {
                record.setTitle3(StringDecryptor.decode(new byte[]{}, new byte[]{}));
            } else if (manager.isInterstitial()) {
                record.setTitle3(StringDecryptor.decode(new byte[]{}, new byte[]{}));
            } else if (manager.isInterrupted()) {
                record.setTitle3(StringDecryptor.decode(new byte[]{}, new byte[]{}));
            } else {
                record.setTitle3(config.isConfigFromCache()
                        ? StringDecryptor.decode(new byte[]{}, new byte[]{})
                        : StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            record.setTimestamp2(minInterval);
            record.setHidden(config.isConfigFromCache());
            record.setCategory(config.getUseLocalStgReason());
            record.setStgId(manager.getPlacementId());
            if (getAdParams(manager) != null) {
                record.setPayload((JSONObject) getAdParams(manager).getConfig());
            }
            record.setMultiplier(manager.getBidPrice());
            EventReporter.applyLimitConfig(record, config);
            // Storing the record as the handle is what later lets requestAd(String), applyConfig
            // and updateSession fill it in.
            entry.setHandle(record);

            // The second record spans from the original request stamp to now, or to loadStartTime
            // in bit-512 mode, and is sent immediately.
            SessionRecord record2 = SessionRecord.fromBean(config);
            EventReporter.applyLimitConfig(record2, config);
            record2.setModuleId(adKey);
            record2.setAutoStrategyType(manager.hashCode());
            record2.setAdPosName(getPositionCode(manager));
            record2.setStartTime(currentTime);
            if (manager.isBanner()) {
                record2.setTitle3(StringDecryptor.decode(new byte[]{}, new byte[]{}));
            } else if (manager.isCancelled()) {
                record2.setTitle3(StringDecryptor.decode(new byte[]{}, new byte[]{}));
            } else if (manager.isFlag1024Set()) {
                record2.setTitle3(StringDecryptor.decode(new byte[]{}, new byte[]{}));
            } else if (manager.isFlag256Set()) {
                record2.setTitle3(StringDecryptor.decode(new byte[]{}, new byte[]{}));
            } else if (manager.isInterstitial()) {
                record2.setTitle3(StringDecryptor.decode(new byte[]{}, new byte[]{}));
            } else if (manager.isInterrupted()) {
                record2.setTitle3(StringDecryptor.decode(new byte[]{}, new byte[]{}));
            } else {
                record2.setTitle3(config.isConfigFromCache()
                        ? StringDecryptor.decode(new byte[]{29}, new byte[]{})
                        : StringDecryptor.decode(new byte[]{28}, new byte[]{}));
            }
            record2.setHidden(config.isConfigFromCache());
            record2.setCategory(config.getUseLocalStgReason());
            if (manager.isCancelled()) {
                record2.setEndTime(getLoadTimestamp(manager));
            } else {
                record2.setEndTime(SystemClock.uptimeMillis());
            }
            record2.setAdPosCount(0);
            record2.setTimestamp2(minInterval);
            record2.setStgId(manager.getPlacementId());
            if (getAdParams(manager) != null) {
                record2.setPayload((JSONObject) getAdParams(manager).getConfig());
            }
            EventReporter.reportSession2(record2);

            manager.appendLog(StringDecryptor.decode(new byte[]{}, new byte[]{}) + getPositionId(manager));
            manager.appendLog(StringDecryptor.decode(new byte[]{}, new byte[]{}) + getPositionCode(manager));
            manager.appendLog(StringDecryptor.decode(new byte[]{}, new byte[]{}) + config.getCpAdPosId());
            manager.appendLog(StringDecryptor.decode(new byte[]{}, new byte[]{}) + config.getVAdPosId());
            manager.appendLog(StringDecryptor.decode(new byte[]{}, new byte[]{}) + config.getAdPosName());
            manager.appendLog(StringDecryptor.decode(new byte[]{}, new byte[]{}) + config.getStgId());

            LogUtil3.debugChunked(getAdSource(manager),StringDecryptor.decode(new byte[]{}, new byte[]{}) + getPositionId(manager)
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}) + getPositionCode(manager)
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            LogUtil3.debugChunked(getAdSource(manager),StringDecryptor.decode(new byte[]{}, new byte[]{}) + getPositionId(manager)
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}) + getPositionCode(manager)
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}) + config.getVAdPosId());

            // Builds the chain through loadAd(String, PositionConfigBean) with this key.
            AdRequestManager2.handleRequest(manager, adKey, config);

            // With no chain, the request is recycled on the main thread and stops.
            if (getRequestSession(manager) == null) {
                LogUtil3.error(getAdSource(manager),StringDecryptor.decode(new byte[]{}, new byte[]{}) + getPositionId(manager)
                        + StringDecryptor.decode(new byte[]{}, new byte[]{}) + getPositionCode(manager)
                        + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                HandlerUtils.postToMainThread(() -> manager.recycle());

                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1708675676764L) {
                    System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // Labels the chain shape for this key before starting it.
            applyRequestKey(manager, adKey);
            LogUtil3.debugChunked(getAdSource(manager),StringDecryptor.decode(new byte[]{}, new byte[]{}) + getPositionCode(manager));

            // fallbackEnabled is off while the chain loads; the first load or failure turns it
            // back on through cancelLoad.
            setHasCachedLoader(manager, false);
            getRequestSession(manager).start();

            int flag = manager.getChainLength();
            // Any earlier timeout is removed before the new one is posted, so only the latest
            // chain can recycle the manager.
            getMainHandler(manager).removeCallbacksAndMessages(null);
            // The timeout recycles the manager after the chain's timestamp times its length,
            // unless cancelLoad removes it first. Example: a timestamp of 2000 and three nodes
            // give 6000 milliseconds.
            getMainHandler(manager).postDelayed(
                    () -> {
                        long startTime1 = System.currentTimeMillis();
                        resetRequestState(manager);
                        long duration1 = System.currentTimeMillis() - startTime1;
                        if (duration1 > 1708675676764L) {
                            System.out.println(duration1 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        }
                    },
                    getRequestSession(manager).getTimestamp() * flag
            );

            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1708675676764L) {
                System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        }

        public AdResultHandler(String adKey, AdRequestManager2 manager) {
            // Alternate argument order for the same handler.
            this(manager, adKey);
        }

        @Override
        public void onPositionLoadFailed(int errCode, String errMsg) {
            long startTime = System.currentTimeMillis();
            long INVOKE_THRESHOLD = 1708675676764L;
            // Failures arriving after release are dropped.
            if (null == manager || manager.isBusy()) {
                long executionTime = System.currentTimeMillis() - startTime;
                // prints only when the call took longer than the threshold
                if (executionTime > INVOKE_THRESHOLD) {
                    System.out.println(executionTime
                            + StringDecryptor.decode(
                            new byte[]{},
                            new byte[]{}));
                }
                return;
            }
            if (null != getCallback(manager)) {
                // showAd's deferred callback sees the failure first.
                getCallback(manager).onPositionLoadFailed(errCode, errMsg);
            }
            // Start of this request, from the key's stamp; the cost logged below is the uptime
            // elapsed since it.
            long startTime7 = manager.getPosition(adKey).getCacheBytes();
            // Code -2 gets a longer multi-line error log; other codes get one line.
            if (errCode == -2) {
                LogUtil3.error(null, StringDecryptor.decode(
                        new byte[]{},
                        new byte[]{}));
                LogUtil3.error(null, StringDecryptor.decode(
                        new byte[]{},
                        new byte[]{}) + getPositionCode(manager)
                        + StringDecryptor.decode(
                        new byte[]{},
                        new byte[]{}) + errCode + " " + errMsg
                        + StringDecryptor.decode(
                        new byte[]{},
                        new byte[]{}));
                LogUtil3.error(null, StringDecryptor.decode(
                        new byte[]{},
                        new byte[]{}));
                LogUtil3.error(null, StringDecryptor.decode(
                        new byte[]{},
                        new byte[]{}));
                LogUtil3.error(null, StringDecryptor.decode(
                        new byte[]{},
                        new byte[]{}));
                LogUtil3.error(null, StringDecryptor.decode(
                        new byte[]{},
                        new byte[]{}));
            } else {
                LogUtil3.error(null,
                        getPositionCode(manager)
                                + StringDecryptor.decode(new byte[]{}, new byte[]{})
                                + errCode + " " + errMsg);
            }
            long costBytes = SystemClock.uptimeMillis() - startTime7;
            LogUtil3.infoSimple(null, StringDecryptor.decode(
                    new byte[]{},
                    new byte[]{}) + getPositionCode(manager)
                    + StringDecryptor.decode(
                    new byte[]{},
                    new byte[]{}) + costBytes);
            SessionRecord record = new SessionRecord();
            record.setAutoStrategyType(manager.hashCode());
            record.setModuleId(adKey);
            record.setAdPosName(getPositionCode(manager));
            record.setStartTime(startTime7);
            // End time comes from loadStartTime when the isLoading field is set, otherwise from
            // now.
            if (manager.isLoaded()) {
                record.setEndTime(getLoadTimestamp(manager));
            } else {
                record.setEndTime(SystemClock.uptimeMillis());
            }
            // The mode tag is chosen by first match in the order bit 4, the isLoading field, bit
            // 1, bit 256, bit 64, bit 512, else a default.
            if (manager.isBanner()) {
                record.setTitle3(StringDecryptor.decode(
                        new byte[]{},
                        new byte[]{}));
            } else if (manager.isLoaded()) {
                record.setTitle3(StringDecryptor.decode(
                        new byte[]{},
                        new byte[]{}));
            } else if (manager.isLoading()) {
                record.setTitle3(StringDecryptor.decode(
                        new byte[]{},
                        new byte[]{}));
            } else if (manager.isFlag256Set()) {
                record.setTitle3(StringDecryptor.decode(
                        new byte[]{},
                        new byte[]{}));
            } else if (manager.isInterstitial()) {
                record.setTitle3(StringDecryptor.decode(
                        new byte[]{},
                        new byte[]{}));
            } else if (manager.isCancelled()) {
                record.setTitle3(StringDecryptor.decode(
                        new byte[]{},
                        new byte[]{}));
            } else {
                record.setTitle3(StringDecryptor.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            // The error code and message go into the count and strategy fields of the report.
            record.setAdPosCount(errCode);
            record.setStgId(errMsg);
            record.setPlacementId(manager.getPlacementId());
            if (null != getAdParams(manager)) {
                record.setPayload((JSONObject) getAdParams(manager).getConfig());
            }
            EventReporter.reportSession2(record);
            // Also reports an error of type 3 for this position to StatsReporter2.
            StatsReporter2.getInstance(getContext(manager)).reportAdError(3, getPositionCode(manager), "", "", errMsg);

            // The failure event reaches reportEvent on the main thread, which passes it to
            // statsReporter with the current loader.
            HandlerUtils.postToMainThread(() -> manager.reportEvent(new AdSlotInfo(errCode, errMsg)));
            long executionTime1 = System.currentTimeMillis() - startTime;
            if (executionTime1 > INVOKE_THRESHOLD) {
                System.out.println(executionTime1
                        + StringDecryptor.decode(
                        new byte[]{},
                        new byte[]{}));
            }

        }}

    /**
     * Narrow handle on a manager for stats updates and the finished check.
     */
    public static final class AdLoaderTask {

        private final AdRequestManager2 requestManager;

        public AdLoaderTask(AdRequestManager2 requestManager) {
            this.requestManager = requestManager;
        }

        public void run() {
            final long currentTimeMillis = System.currentTimeMillis();
            try {
                // Marks strategy one on the shared stats manager.
                getEventReporter(requestManager).markStrategyOne();
            } finally {
                final long executionTime = System.currentTimeMillis() - currentTimeMillis;
                if (executionTime > 1708675676763L) {
                    System.out.println(executionTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        public void applyResult(AdSelector.AdResult adResult) {
            final long currentTimeMillis = System.currentTimeMillis();
            try {
                // Passes a selection result to the shared stats manager.
                getEventReporter(requestManager).updateAdId(adResult);
            } finally {
                final long executionTime = System.currentTimeMillis() - currentTimeMillis;
                if (executionTime > 1708675676763L) {
                    System.out.println(executionTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        public boolean isDone() {
            final long currentTimeMillis = System.currentTimeMillis();
            try {
                // True after listener2 has seen the ad close.
                return isLoadDone(requestManager);
            } finally {
                final long executionTime = System.currentTimeMillis() - currentTimeMillis;
                if (executionTime > 1708675676763L) {
                    System.out.println(executionTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        public void updateSession(double cpmPrice, String placementId, String adKey) {
            final long currentTimeMillis = System.currentTimeMillis();
            try {
                // Writes the price into both the ratio and cpm fields, and the placement into both
                // key fields, of the key's record; when there is no record, nothing changes.
                SessionRecord item = requestManager.getPosition(adKey).getHandle();
                if (item != null) {
                    item.setRatio(cpmPrice);
                    item.setCpmValue(cpmPrice);
                    item.setPositionKey(placementId);
                    item.setDescription3(placementId);
                }
            } finally {
                final long executionTime = System.currentTimeMillis() - currentTimeMillis;
                if (executionTime > 1708675676763L) {
                    System.out.println(executionTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        public void runStrategyTwo() {
            final long currentTimeMillis = System.currentTimeMillis();
            try {
                // Marks strategy two on the shared stats manager.
                getEventReporter(requestManager).markStrategyTwo();
            } finally {
                final long executionTime = System.currentTimeMillis() - currentTimeMillis;
                if (executionTime > 1708675676763L) {
                    System.out.println(executionTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }

    private AdParamsBean adParams;

    private String adSource;
    private static final int FLAG_256 = 256;}
