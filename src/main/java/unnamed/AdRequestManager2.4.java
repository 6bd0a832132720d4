package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdRequestManager2 {

    public static long timeoutMillis = 5000L;

    @Deprecated
    public static final String LOG_TAG = StringDecryptor.decode(new byte[]{}, new byte[]{});

    private static final int BUFFER_SIZE = 2048;

    private static final int LIMIT_512 = 512;
    private static final int DEFAULT_LIMIT = 8;
    private static final int BATCH_LIMIT = 64;

    private static final int FLAG_1 = 1;
    private static final int FLAG_4 = 4;
    private static final int FLAG_32 = 32;
    private static final int DEFAULT_PRIORITY = 16;
    private static final int DEFAULT_CAPACITY = 1024;
    private static final int DEFAULT_CAPACITY2 = 128;
    private static final int FLAG_ONE = 2;

    private final String adPosId;

    private String logTag;

    private final AdPositionManager vAdStatsManager;
    private String adPosId2;
    private final String positionId2;

    public volatile boolean adShowing;

    private String adPositionTypeName;

    private String requestId;
    public String positionId;

    private ItemRecord adConfig;

    private int adPositionType;

    private long createTime;
    private long requestStartTime;
    private long loadStartTime;

    private AdLoaderCache3 strategy;
    private AdLoader adLoader;

    private final AtomicBoolean destroyed;

    private CompositeAdListener listener2;
    private boolean adReady = false;

    private Context context;

    /**
     * 封装的广告请求方法
     */
    private void requestAd() {
        long startTime = System.currentTimeMillis();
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

        if(isBusy()){
            LogUtil3.error(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}));
            long spentTime = System.currentTimeMillis() - startTime;
            if (spentTime > 1708675676766L) {
                System.out.println(spentTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        adShowing = false;
        adReady = false;
        final AdConfig6 config = AdPositionCache.loadSourceConfigs();
        final List<String> vClosePositionList = config != null? config.closePositionList : null;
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

        vAdStatsManager.reset();
        if (isFlag1024Set()) {
            LogUtil3.debugChunked(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}) + positionId2);
            TaskExecutor.getInstance().execute(this::scheduleLoad);
            long spentTime = System.currentTimeMillis() - startTime;
            if (spentTime > 1708675676766L) {
                System.out.println(spentTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (isFlag128Set()) {
            LogUtil3.debugChunked(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}) + positionId2);
            TaskExecutor.getInstance().execute(this::runOnWorker);
            long spentTime = System.currentTimeMillis() - startTime;
            if (spentTime > 1708675676766L) {
                System.out.println(spentTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        requestStartTime = SystemClock.uptimeMillis();
        final PositionConfigBean positionConfig = AdPositionCache.getPositionConfig(positionId2);
        final int bidStrategyType = positionConfig != null? positionConfig.getBidStrategyType() : 0;
        LogUtil3.debugChunked(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}) + getPositionKey() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + Settings3.modeName(bidStrategyType));
        final String newRequestId = EventReporter.fetchIdentifier();
        requestId = newRequestId;
        if (isLoading()) {
            SessionRecord event = new SessionRecord();
            event.setPositionId(positionId2);
            event.setRequestId(newRequestId);
            EventReporter.reportSession(event);
            if (positionConfig != null) {
                adPosId2 = positionConfig.getVAdPosId();
                adPositionType = positionConfig.getAdPositionType();
                adPositionTypeName = positionConfig.getAdPositionTypeName();

                vAdStatsManager.bindPositionConfig(positionConfig, newRequestId);
                positionId = getEffectiveId();

                if (!TextUtils.isEmpty(adPosId2)) {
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

            if (!this.destroyed.compareAndSet(false, true)) {
                LogUtil3.error(
                        logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}));
                long spentTime = System.currentTimeMillis() - startTime;
                if (spentTime > 1708675676766L) {
                    System.out.println(spentTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            if(!isAllReady()) {
                AdLoader loader = getLoader();
                if (loader != null
                        && !loader.isUsed()
                        && !isLoaderBlocked(positionConfig, loader)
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

            String sdkVersion = getTracker() != null? getTracker().getTitle() : null;
            vAdStatsManager.reportShow(sdkVersion);
            if (positionConfig != null) {
                adPosId2 = positionConfig.getVAdPosId();
                adPositionType = positionConfig.getAdPositionType();
                adPositionTypeName = positionConfig.getAdPositionTypeName();

                final AdLoader entry = selectBestLoader(positionConfig);
                if (entry != null && !isLoaderBlocked(positionConfig, entry)) {
                    initLoaderWithKey(positionConfig, entry, newRequestId);
                    if (!Settings3.isModeActive(bidStrategyType)) {
                        final Settings3 request = Settings3.newBuilder()
                                .setAdPosId(adPosId)
                                .setPositionId(positionId2)
                                .setRequestId(newRequestId)
                                .setBidPrice(getBidPrice())
                                .setStatusCode(getStatusCode())
                                .setStrategyType(bidStrategyType)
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

        if (isSharedCacheEnabled() && positionConfig != null) {
            adPosId2 = positionConfig.getVAdPosId();

            final String positionId = getEffectiveId();
            final AdLoader loader = AdCacheStore.getPosition().getLoader(positionId);
            if (loader != null && !isLoaderBlocked(positionConfig, loader)) {
                LogUtil3.debugChunked(logTag, positionId2 + " " + adPosId2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                vAdStatsManager.reportRequest(positionConfig);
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
        getPosition(newRequestId).setCacheBytes(SystemClock.uptimeMillis());

        final Settings3 request = Settings3.newBuilder()
                .setAdPosId(adPosId)
                .setPositionId(positionId2)
                .setRequestId(newRequestId)
                .setBidPrice(getBidPrice())
                .setStatusCode(getStatusCode())
                .setStrategyType(bidStrategyType)
                .setCallback(new AdResultHandler(this, newRequestId))
                .build();

        PositionConfigManager.getInstance(context).loadPositionConfig(request);
        long spentTime = System.currentTimeMillis() - startTime;
        if (spentTime > 1708675676766L) {
            System.out.println(spentTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void releaseLoader(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        if (adLoader == null) {
            long spentTime = System.currentTimeMillis() - startTime;
            if (spentTime > 1708675676767L) {
                System.out.println(spentTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        adLoader.detach();
        adLoader.destroy();

        long spentTime = System.currentTimeMillis() - startTime;
        if (spentTime > 1708675676767L) {
            System.out.println(spentTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }
}
