package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告请求管理器
 */
public class AdRequestManager2 {

    // --------------------------------------------------------------------------
    // 常量定义
    // --------------------------------------------------------------------------

    @Deprecated
    public static final String LOG_TAG = StringDecryptor.decode(new byte[]{}, new byte[]{});

    private static final int FLAG_1 = 1;
    private static final int FLAG_ONE = 2;
    private static final int FLAG_4 = 4;
    private static final int FLAG_32 = 32;
    private static final int DEFAULT_LIMIT = 8;
    private static final int LIMIT_512 = 512;
    private static final int DEFAULT_CAPACITY = 1024;
    private static final int FLAG_LIMIT = 256;
    private static final int BATCH_LIMIT = 64;
    private static final int BUFFER_SIZE = 2048;
    private static final int DEFAULT_PRIORITY = 16;
    private static final int DEFAULT_CAPACITY2 = 128;

    public static long timeoutMillis = 5000L;

    // --------------------------------------------------------------------------
    // 核心成员变量
    // --------------------------------------------------------------------------

    /** 广告加载器 */
    private AdLoader adLoader;

    private AdParamsBean adParams;

    private AdWaterfall currentTask;

    /** 广告回调列表 */
    private List<AdCallback2> listeners = new CopyOnWriteArrayList<>();

    // --------------------------------------------------------------------------
    // 状态标志位
    // --------------------------------------------------------------------------

    private final AtomicBoolean busyFlag = new AtomicBoolean();

    private boolean fallbackEnabled;

    // --------------------------------------------------------------------------
    // 数据存储
    // --------------------------------------------------------------------------

    /** 上下文对象 */
    private Context context;

    private String adSource;

    public String positionId;

    // --------------------------------------------------------------------------
    // 时间跟踪
    // --------------------------------------------------------------------------

    private long loadStartTime;

    private long lastReportTime;

    private long requestStartTime;

    // --------------------------------------------------------------------------
    // 其他状态
    // --------------------------------------------------------------------------

    private int retryCount;

    private final String adPosId;

    private String adPosId2;

    private String adPositionTypeName;

    private final String positionId2;

    // ==================== 静态内部类 ====================

    /**
     * 广告结果处理器
     * 作用：处理广告位配置加载结果并上报统计
     */
    public static class AdResultHandler implements AdPositionCallback {

        private final AdRequestManager2 manager;
        private final String adKey;

        /**
         * 构造方法
         * @param manager 所属广告管理器
         * @param adKey 广告逻辑Key
         */
        AdResultHandler(AdRequestManager2 manager, String adKey) {
            this.manager = manager;
            this.adKey = adKey;
        }

        @Override
        public void onPositionConfigLoaded(PositionConfigBean config) {
            long startTime = System.currentTimeMillis();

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
                getCallback(manager).onPositionConfigLoaded(config);
            }

            // -----------------------------------
            // 2. 把配置中的基础字段赋值到 manager
            // -----------------------------------
            setAdPosId(manager, config.getVAdPosId());
            setAdState(manager, config.getAdPositionType());
            setCurrentPositionId(manager, config.getAdPositionTypeName());


            getEventReporter(manager).recordPosition(config, adKey);

            // -----------------------------------
            // 4. 根据当前状态决定 positionId
            // -----------------------------------
            if (!manager.isCancelled() && !manager.isFlag1024Set()) {
                manager.positionId = manager.getEffectiveId();
            } else {
                manager.positionId = String.valueOf(config.getAdPositionType());
            }

            // -----------------------------------
            // 5. 自动策略 / 竞价策略 下刷新配置缓存
            // -----------------------------------
            if (config.isAutoStrategy() || config.isBidStrategy()) {
                LogUtil3.infoSimple(EventReporter.adKey, manager.getPositionKey() + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                AdConfigManager2.getInstance().requestRefresh();
            }

            // -----------------------------------
            // 6. 有广告名称 → 优先走队列去重逻辑

            if (manager.isLoading()) {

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
            if (manager.canReuseLoader() && getAdLoader(manager) != null) {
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
            if (manager.isFlag128Set() && AdLoaderCache5.defaultSlot().findEntry(manager.positionId) != null) {
                LogUtil3.debugChunked(getAdSource(manager),getPositionCode(manager) + " " + getAdTag(manager) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                getEventReporter(manager).reportPosition(config);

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
            getEventReporter(manager).recordBean(config);

            int positionType = config.getAdPositionType();
            int minInterval = AdConfigManager2.getInstance().getSourceConfig(positionType).minInterval;

            AdPositionEntry entry = manager.getPosition(adKey);
            long currentTime = entry.getLastRequestTime();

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
                    record.setPayload(getAdParams(manager).getAdPosId());
                }
                EventReporter.reportSession2(record);

                LogUtil3.verbose(getAdSource(manager),getPositionCode(manager) + " " + getAdTag(manager) + StringDecryptor.decode(new byte[]{}, new byte[]{}));

                HandlerUtils.postToMainThread(() -> {
                    manager.loadWithConfig(config);
                });


                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1708675676764L) {
                    System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            long currentTime1 = SystemClock.uptimeMillis();
            entry.setLastRequestTime(currentTime1);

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
                record.setPayload(getAdParams(manager).getAdPosId());
            }
            record.setMultiplier(manager.getBidPrice());
            EventReporter.applyLimitConfig(record, config);
            entry.setHandle(record);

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
                record2.setPayload(getAdParams(manager).getAdPosId());
            }
            EventReporter.reportSession2(record2);

            manager.appendLog(StringDecryptor.decode(new byte[]{}, new byte[]{}) + getPlacementName(manager));
            manager.appendLog(StringDecryptor.decode(new byte[]{}, new byte[]{}) + getPositionCode(manager));
            manager.appendLog(StringDecryptor.decode(new byte[]{}, new byte[]{}) + config.getCpAdPosId());
            manager.appendLog(StringDecryptor.decode(new byte[]{}, new byte[]{}) + config.getVAdPosId());
            manager.appendLog(StringDecryptor.decode(new byte[]{}, new byte[]{}) + config.getAdPosName());
            manager.appendLog(StringDecryptor.decode(new byte[]{}, new byte[]{}) + config.getStgId());

            LogUtil3.debugChunked(getAdSource(manager),StringDecryptor.decode(new byte[]{}, new byte[]{}) + getPlacementName(manager)
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}) + getPositionCode(manager)
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            LogUtil3.debugChunked(getAdSource(manager),StringDecryptor.decode(new byte[]{}, new byte[]{}) + getPlacementName(manager)
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}) + getPositionCode(manager)
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}) + config.getVAdPosId());

            AdRequestManager2.handleRequest(manager, adKey, config);

            if (getRequestSession(manager) == null) {
                LogUtil3.error(getAdSource(manager),StringDecryptor.decode(new byte[]{}, new byte[]{}) + getPlacementName(manager)
                        + StringDecryptor.decode(new byte[]{}, new byte[]{}) + getPositionCode(manager)
                        + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                HandlerUtils.postToMainThread(() -> manager.clearState());

                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1708675676764L) {
                    System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            applyRequestKey(manager, adKey);
            LogUtil3.debugChunked(getAdSource(manager),StringDecryptor.decode(new byte[]{}, new byte[]{}) + getPositionCode(manager));

            setHasCachedLoader(manager, false);
            getRequestSession(manager).release();

            int flag = manager.getChainLength();
            getMainHandler(manager).removeCallbacksAndMessages(null);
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
    }

}
