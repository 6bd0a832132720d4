package unnamed;

import android.app.Activity;
import android.content.Context;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdRequestManager2 {

    // ─── Constants ───────────────────────────────────────────────────────────
    @Deprecated
    public static final String LOG_TAG = StringDecryptor.decode(new byte[]{}, new byte[]{});
    private static final int DEFAULT_LIMIT = 8;
    private static final int DEFAULT_CAPACITY2 = 128;
    private static final int DEFAULT_PRIORITY = 16;

    // ─── Fields ──────────────────────────────────────────────────────────────
    private final String positionId2;
    private final AdPositionManager statsReporter;
    private final AtomicBoolean destroyed;

    private AdLoader adLoader;
    private AdWaterfall currentTask;
    private PageViewState adCallback;
    private CompositeAdListener listener2;
    private Context context;
    private String adPosId2;
    private int retryCount;
    private String requestId;
    private long lastReportTime;
    private boolean fallbackEnabled;
    private int flags = 0;
    private String logTag;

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

    private void showAd2(final Activity activity, final int n) {
        long aaa = System.currentTimeMillis();
        if (!this.isBusy()) {
            if (this.currentTask != null) {
                this.statsReporter.recordRequest(this, this.positionId2, this.currentTask.getPlacementId());
                EventReporter.reportKeyValue(this.positionId2, this.currentTask.getPlacementId());
                this.currentTask.showAd(activity, n);
            }
        }
        long bbb = System.currentTimeMillis();
        if ((bbb - aaa) > 1708675676767L) {
            System.out.println((bbb - aaa) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void reportAdEvent(final PositionConfigBean positionConfigBean, final int n) {
        long aaa = System.currentTimeMillis();
        final SessionRecord trackingInfo = new SessionRecord();
        if (this.adCallback != null) {
            trackingInfo.setSource(this.adCallback.getTitle());
            trackingInfo.setPositionId(this.positionId2);
            trackingInfo.setOwner2(this.adCallback.getTitle());
            trackingInfo.setPayload(this.adCallback.getConfig());
        }
        PositionConfigBean config;
        if (positionConfigBean == null) {
            config = AdPositionCache.getPositionConfig(this.positionId2);
        }
        else {
            config = positionConfigBean;
        }
        if (config != null) {
            trackingInfo.setCpAdPosId(config.getCpAdPosId());
            trackingInfo.setVAdPosId(config.getVAdPosId());
            trackingInfo.setVadPosName(config.getVadPosName());
            trackingInfo.setAdPosName(config.getAdPosName());
            trackingInfo.setAdPositionType(config.getAdPositionType());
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
        adRequestManager2.initLoader(positionConfigBean, adLoader);
        long bbb = System.currentTimeMillis();
        if ((bbb - aaa) > 1708675676767L) {
            System.out.println((bbb - aaa) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void postError(final AdRequestManager2 adRequestManager2, final AdSlotInfo adSlotInfo) {
        long aaa = System.currentTimeMillis();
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
        final boolean b2 = this.currentTask instanceof AbstractAdController2;
        // Walk up the waterfall chain, noting whether nodes below and at/above a count of two occur
        for (AdWaterfall watfParent = this.currentTask; watfParent != null; watfParent = watfParent.getParent()) {
            if (watfParent.count() < 2) {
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
}
