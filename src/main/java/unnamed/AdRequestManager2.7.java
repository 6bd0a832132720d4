package unnamed;

import android.app.Activity;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdRequestManager2 {

    private static final int BUFFER_SIZE = 2048;
    private static final int DEFAULT_CAPACITY = 1024;
    private static final int FLAG_4 = 0x04;
    private static final int DEFAULT_LIMIT = 8;
    private static final int DEFAULT_CAPACITY2 = 128;
    private static final int FLAG_32 = 32;
    private static final int BATCH_LIMIT = 64;
    private static final int FLAG_1 = 0x01;
    @Deprecated
    public static final String LEGACY_VALUE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private AdWaterfall currentTask;
    private String positionName;
    private AdLoader adLoader;
    private long requestTime;
    private boolean finished;
    private CompositeAdListener listener2;
    public String positionId;
    private BidConfig adConfig;
    private List<AdCallback2> listeners = new CopyOnWriteArrayList<>();
    private final Map<String, PageState> loaderMap = new ConcurrentHashMap<>();
    private AdLoader cachedLoader = null;
    private final String positionId2;
    private PageViewState viewState;
    private LoadOptions loadOptions;
    private String logTag;
    private final AdPositionManager eventReporter;
    public volatile boolean adShowing;

    public PageState getPosition(String placementId) {
        long startTime = System.currentTimeMillis();

        PageState ret;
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

        BidConfig config = adConfig;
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
            cacheBean.setLevel(2);

            if (cacheBean.getSlot() > 0){
                cacheBean.setLevel(cacheBean.getSlot());
            } else {
                cacheBean.setLevel(2);
            }

            ItemBundle.Group group = config.group;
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

        listener2 = new CompositeAdListener(adCallback, listeners) {

            @Override
            public void onProgress(AdSlotInfo error) {
                long startTime = System.currentTimeMillis();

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

                LogUtil3.debugChunked(getLogTag(AdRequestManager2.this), AdRequestManager2.this + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                if (isLoading()) {
                    AdReporter.reportPositionStage(getPositionCode(AdRequestManager2.this), code);
                }
                startLoading(AdRequestManager2.this);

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
                LogUtil3.debugChunked(getLogTag(AdRequestManager2.this), AdRequestManager2.this + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + (loader != null ? loader.getIndex() : -1));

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
                startLoading(AdRequestManager2.this);

                super.onAdLoaded();

                if (isBusy() && loader != null && !loader.isShown() && !loader.isExpired() && loader.getCacheDuration() != 0) {
                    if (isCancelled()) {
                        AdLoaderCache5.defaultSource().putLoader(positionId, loader);
                    } else {
                        AdLoaderCache5.defaultSlot().saveLoader(positionId, loader);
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
}
