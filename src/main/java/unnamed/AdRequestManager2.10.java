package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;

public class AdRequestManager2 {
    public String positionId;
    private String adPosId2;
    private final String positionId2;
    private Context context;

    private AdContainer2 adCallback;

    private boolean adReady = false;

    private int flags = 0;
    private long createTime;
    private int retryCount;
    private StringBuilder logBuilder;
    private String logTag;
    private AdLoader adLoader;
    private AdChainNode currentTask;

    private final AdCacheStore statsReporter;

    private AdListener adListener;

    private AdRequestState requestState;

    private boolean loadFinished;
    private AdCacheManager strategy;

    public boolean isLoaderBelowEcpm(PositionConfigBean positionConfigBean, AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        if (adLoader == null || !adLoader.isBidding()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1708675676767L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (positionConfigBean == null) {
            positionConfigBean = AdUtils.getPositionConfig(this.positionId2);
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
        getLoaderRecord(s).getState().setEnabled(z);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675676766L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setRecordCount(String s, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        getLoaderRecord(s).setCount(i);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675676766L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdLoader getLoader() {
        long currentTimeMillis = System.currentTimeMillis();
        AdChainNode adChainNode = this.currentTask;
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
        if (listener != null) {
            listener.onAdClosed();
        }
        // a loader that was already used is handed back once the ad closes
        AdLoader loader = getLoader();
        if (loader != null && loader.isUsed()) {
            recycleLoader(loader);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675676767L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void markFlag16() {
        long currentTimeMillis = System.currentTimeMillis();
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
        if (this.currentTask == null) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1708675676767L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        AdChainNode adChainNode = this.currentTask;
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
        if (AdManager.isDebug()) {
            Toast.makeText(this.context, StringDecoder.decode(new byte[]{}, new byte[]{}), 0).show();
        }
        AdCacheStore adCacheStore = this.statsReporter;
        AdContainer2 adContainer2 = this.adCallback;
        adCacheStore.reportFailure(adContainer2 != null ? adContainer2.getTitle() : null);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675676767L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setLogTag(String logTag) {
        long currentTimeMillis = System.currentTimeMillis();
        this.logTag = logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675676766L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void scheduleLoad(final Activity activity, final int i, AdContainer2 adContainer2) {
        long currentTimeMillis = System.currentTimeMillis();
        if (adContainer2 != null) {
            this.adCallback = adContainer2;
        }
        TaskRunner.postToMainThread(() -> performScheduledLoad(activity, i));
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
        String effectiveId = getEffectiveId();
        String requestCount = getRequestCount();
        String retryCountText = getRetryCountText();
        String priority = getPriority();
        ArrayList arrayList = new ArrayList();
        if (z) {
            arrayList.add(AbstractLoaderCache.defaultSource().getSourceLoader(requestCount, z2));
        }
        arrayList.add(AbstractLoaderCache.defaultPolicy().getPolicyLoader(retryCountText, getPositionKey(), getCachedKey(), z2));
        arrayList.add(AbstractLoaderCache.defaultSlot().getSlotLoader(effectiveId, z2));
        PositionConfigBean positionConfig = AdUtils.getPositionConfig(this.positionId2);
        if (BottomAdLoader.getInstance().isAllowedForPosition2(this.positionId2, positionConfig)) {
            arrayList.add(AbstractLoaderCache.defaultSpec().getSpecLoader(priority));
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
}
