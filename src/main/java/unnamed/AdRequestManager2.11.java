package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdRequestManager2 {
    @Deprecated
    public static final String LOG_TAG = StringDecryptor.decode(new byte[]{}, new byte[]{});
    private static final int FLAG_1 = 1;

    private static final int FLAG_ONE = 2;

    private static final int FLAG_4 = 4;
    private static final int FLAG_32 = 32;
    private static final int DEFAULT_LIMIT = 8;
    private static final int FLAG_LIMIT = 256;

    private final String adPosId;
    private final String positionId2;

    private String adPosId2;

    private String logTag;

    public volatile boolean adShowing;

    private ValueHolder listener;

    private CompositeAdListener listener2;
    private List<AdCallback2> listeners = new CopyOnWriteArrayList<>();
    private PageViewState adCallback;

    private final Handler mainHandler;

    private final AtomicBoolean destroyed;

    private Context context;

    private final AdPositionManager statsReporter;

    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    private AdLoader adLoader;

    private ItemRecord adConfig;

    private long createTime;

    private long loadStartTime;

    public void incrementRequestCount(String positionId) {
        final long currentTimeMillis = System.currentTimeMillis();
        try {
            PositionEntry entry = getPosition(positionId);
            entry.setRequestCount(entry.getRequestCount() + 1);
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
            HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item = highEcpmItem;
            if (item == null) {
                return null;
            } else {
                return item.bidLimitEcpm;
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
            return statsReporter.getState();
        } finally {
            final long executionTime = System.currentTimeMillis() - currentTimeMillis;
            if (executionTime > 1708675676766L) {
                System.out.println(executionTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public AdRequestManager2(Context context, @NonNull ValueHolder listener, PageViewState adCallback) {
        this(context, listener, adCallback, null);
    }

    public AdRequestManager2(Context context, @NonNull ValueHolder listener, PageViewState adCallback, AdCallback2 listener2) {
        this.context = context;
        mainHandler = new Handler(Looper.getMainLooper());

        if (AdConfigManager2.getInstance().hasProductId(listener.getText())) {
            adPosId = listener.getText();
            positionId2 = AdConfigManager2.getInstance().getPositionId(adPosId);
        } else {
            adPosId = null;
            positionId2 = listener.getText();
        }

        this.adCallback = adCallback;

        this.initListener(listener2);

        this.listener = listener;

        logTag = StringDecryptor.decode(new byte[]{}, new byte[]{}) + positionId2;

        destroyed = new AtomicBoolean(false);

        statsReporter = new AdPositionManager(positionId2);
        adShowing = false;
    }

    public static class AdResultHandler implements AdPositionCallback {

        private final String adKey;

        private final AdRequestManager2 requestManager;

        public AdResultHandler(AdRequestManager2 requestManager, String adKey) {
            this.adKey = adKey;
            this.requestManager = requestManager;
        }

        private void failForPosition(PositionConfigBean positionConfig) {
            final long currentTimeMillis = System.currentTimeMillis();
            try {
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
                if (requestManager.isBanner()) {
                    LogUtil3.infoSimple(getAdSource(requestManager), StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    requestManager.reloadAd(adKey);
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

    }

    public static final class AdLoaderTask {

        private final AdRequestManager2 requestManager;

        public AdLoaderTask(AdRequestManager2 requestManager) {
            this.requestManager = requestManager;
        }

        public void run() {
            final long currentTimeMillis = System.currentTimeMillis();
            try {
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
                getEventReporter(requestManager).markStrategyTwo();
            } finally {
                final long executionTime = System.currentTimeMillis() - currentTimeMillis;
                if (executionTime > 1708675676763L) {
                    System.out.println(executionTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }

}
