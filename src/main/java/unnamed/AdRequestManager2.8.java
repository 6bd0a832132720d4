package unnamed;

import android.app.Activity;
import android.os.Handler;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdRequestManager2 {
    private static final int BATCH_LIMIT = 64;
    private static final int FLAG_1 = 1;
    private static final int FLAG_ONE = 2;
    private static final int FLAG_4 = 4;
    private static final int FLAG_32 = 32;
    @Deprecated
    public static final String LOG_TAG = StringDecryptor.decode(new byte[]{}, new byte[]{});
    private final AtomicBoolean busyFlag = new AtomicBoolean();
    private AdWaterfall currentTask;
    private AdLoader activeLoader = null;
    private boolean fallbackEnabled;
    private final Handler mainHandler;
    private String logTag;
    private ItemRecord adConfig;
    private int retryCount;
    private AdPositionCallback callback;
    private boolean isLoading;
    private AdConfig7 eventTracker;
    private boolean adReady = false;
    private AdLoader adLoader;
    private String requestId;
    private final String positionId2;
    private int flags = 0;
    private String adPositionTypeName;

    private final AdPositionManager statsReporter;

    public String getSourceName() {
        long time = System.currentTimeMillis();
        long ts1 = System.currentTimeMillis();
        long nanoTimeTime_mills = 1708675676767L;
        if (ts1 - time > nanoTimeTime_mills) {
            System.out.println(ts1 - time + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return this.requestId;
    }

    public void runTaskAsync() {
        long time = System.currentTimeMillis();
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
        return positionId2;
    }

    public boolean isAvailable() {
        long time = System.currentTimeMillis();
        if (currentTask != null) {
            if (currentTask.canLoad()) {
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
        SessionRecord learnInfo = loader.getSessionRecord();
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
        AdWaterfall abstractAdController2 = currentTask;
        if (abstractAdController2 instanceof BasePageController) {
            abstractAdController2 = ((BasePageController) abstractAdController2).getOwner();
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
        reportLoadError(AdRequestManager2.this.getLoader());
        long ts17 = System.currentTimeMillis();
        long nanoTimeTime_mills = 1708675676767L;
        if (ts17 - time > nanoTimeTime_mills) {
            System.out.println(ts17 - time + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getRetryCountText() {
        long time = System.currentTimeMillis();
        String string2 = String.valueOf(retryCount);
        long ts18 = System.currentTimeMillis();
        long nanoTimeTime_mills = 1708675676766L;
        if (ts18 - time > nanoTimeTime_mills) {
            System.out.println(ts18 - time + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return string2;
    }

    public boolean isInterstitial() {
        long time = System.currentTimeMillis();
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
        boolean z = hasFlag(FLAG_4);
        long ts = System.currentTimeMillis();
        long nanoTimeTime_mills = 1708675676766L;
        if (ts - time > nanoTimeTime_mills) {
            System.out.println(ts - time + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }
}
