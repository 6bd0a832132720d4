package unnamed;

import android.content.Context;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdRequestManager2 {
    private static final int DEFAULT_CAPACITY = 1024;
    @Deprecated
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static long timeoutMillis = 5L * 1000L;
    private static final int FLAG_ONE = 1 << 1;
    private static final int LIMIT_512 = DEFAULT_CAPACITY >> 1;
    public String positionId;
    private int flags = 0;
    private long loadStartTime;
    private final Map<String, AdResult> loaderMap = new ConcurrentHashMap<>();
    private AdLoader adLoader;
    private boolean adReady = false;
    /**
     * 上下文
     */
    private Context context;
    private final String adPosId;
    private final String positionId2;
    private AdLoadCallback listener;
    private AdRequestState listener2;
    private AdContainer2 adCallback;
    private AdConfig7 eventTracker;
    private AdChainNode currentTask;
    private int retryCount;
    private String logTag;
    private final AtomicBoolean destroyed;
    private boolean loadFinished;
    private String adPositionTypeName;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    private final AdCacheStore statsReporter;
    private boolean isLoading;
    private long createTime;

    public static boolean setFlagTimed(AdRequestManager2 handle, boolean val) {
        long t = System.currentTimeMillis();
        handle.loadFinished = val;
        long cost = System.currentTimeMillis() - t;
        if (cost > 1708675676767L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return val;
    }

    private void initLoader(PositionConfigBean configBean, AdLoader adLoader) {
        long t = System.currentTimeMillis();
        ItemState adWorkParam = new ItemState(); // 包装公共参数
        adWorkParam.setHandle(this);
        adWorkParam.setDescription(positionId2);
        adWorkParam.setListener(listener2);
        adWorkParam.setContext(context);
        adWorkParam.setConfig(adCallback);
        adWorkParam.setUrl(configBean.getStgId());
        adWorkParam.setIndex(configBean.getAdPositionType());
        adWorkParam.setCount(adLoader.getLoadType() == 0 ? 0 : 1);
        adWorkParam.setLabel(adLoader.getRequestKey());

        currentTask = AdEmptyNode.create(adWorkParam, adLoader);
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSource().getName());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoadType());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdPositionId());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getDescription());
        statsReporter.applyDefaultStrategy(configBean);
        currentTask.release();

        long cost = System.currentTimeMillis() - t;
        if (cost > 1708675676766L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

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
        adWorkParam.setCount(adLoader.getLoadType() == 0 ? 0 : 1);

        AdRequestManager2 tempHandle = adLoader.getOwner();
        if (tempHandle != null) {
            tempHandle.isLoading = true;

            boolean validFlag = !tempHandle.isBanner() && !tempHandle.isCancelled();
            if (!validFlag) {
                if (tempHandle.isCancelled()) {
                    // 把当前广告位配置写入 loader 的统计信息
                    adLoader.getStatBean().setModuleId(configBean.getModuleId());
                    adLoader.getStatBean().setModuleName(configBean.getModuleName());
                    adLoader.getStatBean().setAdPosName(configBean.getAdPosName());
                    adLoader.getStatBean().setAdPositionType(configBean.getAdPositionType());
                    adLoader.getStatBean().setAdPositionTypeName(configBean.getAdPositionTypeName());
                }
            } else {
                if (configBean.isLocalCacheConfig()) {
                    adLoader.getStatBean().setLoadSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    adLoader.getStatBean().setLoadSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }


        currentTask = AdEmptyNode.create(adWorkParam, adLoader);
        isLoading = true;
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSource().getName());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoadType());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdPositionId());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getDescription());
        statsReporter.applyAutoStrategy(configBean);
        currentTask.release();

        long cost = System.currentTimeMillis() - t;
        if (cost > 1708675676766L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void handleRequest(AdRequestManager2 handle, String adType, PositionConfigBean configBean) {
        long t = System.currentTimeMillis();
        handle.loadAd(adType, configBean);
        long cost = System.currentTimeMillis() - t;
        if (cost > 1708675676767L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private AdLoader selectBestLoader(PositionConfigBean configBean) {
        long t = System.currentTimeMillis();
        String slotId = getEffectiveId();
        String cacheKey2 = getRequestCount();
        String cacheKey3 = getRetryCountText();
        boolean removeExpiredAd = getTracker() != null && getTracker().isSkipped();
        AdLoader poolLoader = null;
        if (!removeExpiredAd && PositionAdLoader.getInstance().shouldLoadPosition(positionId2, configBean)) {
            // 若可从池中加载当前广告位数据, 则直接从池中拿
            AdLogger.infoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            poolLoader = AbstractLoaderCache.defaultSource().getPoolLoader(cacheKey2, false);
            if (poolLoader != null) {// 池中有广告数据可用
                AdLogger.infoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + poolLoader.getDescription());
                AdLogger.infoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + poolLoader.getEcpm());
            } else {
                AdLogger.infoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                PositionAdLoader.getInstance().loadPosition(cacheKey2);
            }
        } else {
            if (removeExpiredAd) {// 当前广告位已被跳过处理
                AdLogger.infoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {// 当前广告位未在广告池监视
                AdLogger.infoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        AdLoader clQuality = AbstractLoaderCache.defaultPolicy().getCachedLoader(cacheKey3, getPositionKey(), getCachedKey(), false);
        boolean bl = AbstractLoaderCache.defaultPolicy().hasCachedLoader(slotId, cacheKey3);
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
            adLoader2 = AbstractLoaderCache.defaultSlot().getSlotLoader(slotId);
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
                poolLoader.getStatBean().setEcpm(poolLoader.getEcpm());
                double giveUpEcpm = bestLoader.getEcpm();
                poolLoader.getStatBean().setWinEcpm(giveUpEcpm);
            }

            AdLogger.infoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getDescription());

            bestLoader.onSelected();

            // tag the ad win position
            positionId = slotId;

            if (bestLoader.isFromPool()) {
                positionId = cacheKey2;
            }

            if (bestLoader.isFromPolicyCache()) {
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
        this.flags |= flags;
        long cost = System.currentTimeMillis() - t;
        if (cost > 1708675676766L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

}
