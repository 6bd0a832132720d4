/*
 * Wraps a UnifiedBannerView from the com.qq.e banner SDK in the shared ad-source base class so the
 * banner can take part in bidding. onBidFinish builds the view with a listener and starts the
 * load; that listener reports eCPM, forwards receive, click and close events to the base listener,
 * and reports a failed load once, guarded by the loadFailed flag. After the auction, onRequestAd
 * sends the SDK a win notice and onBidResult a loss notice, and showAd puts the view into the page
 * container. createSdkHandle and extractJsonResult read a JSON object out of the view by
 * reflection, so they need the view to exist. The static accessors let the anonymous listener
 * reach this instance's fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

public class BannerAd extends RewardVideoAdSource {
    /**
     * Null until onBidFinish finds an activity and builds the view. After that, every method here
     * works on this view: it is shown, notified of the auction result, reflected into, and
     * destroyed.
     */
    private UnifiedBannerView bannerView;
    /**
     * Set once a failed load has been reported, so a second onNoAD callback does not repeat the
     * track event, reset and error report. Nothing shown here sets it back to false.
     */
    private boolean loadFailed;

    /**
     * All arguments go straight to the base class, which owns context, listener, tag, posId,
     * requestId, winPrice and the page state read below.
     */
    public BannerAd(Context context, BaseDownloadService downloadService, PositionConfigBean.PositionConfigItem adInfo, AdCallback2 adListener, PageViewState pageViewState, String adBiddingPrice) {
        super(context, downloadService, adInfo, adListener, pageViewState, adBiddingPrice);
    }

    @Override
    public Object createSdkHandle() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject result = extractJsonResult();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675677114L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (bannerView != null && (pageViewState != null) && (pageViewState.getContainer() != null)) {
            // The parent check makes repeated calls harmless: Android's addView throws
            // IllegalStateException for a child that already has a parent, so the view is added
            // and hooked only the first time.
            if (bannerView.getParent() == null) {
                //添加view
                pageViewState.getContainer().addView(bannerView);
                // Passes destroy as the callback, so the helper can trigger the same cleanup that
                // callers reach by calling destroy directly.
                ViewAttachHelper.attach(pageViewState.getContainer(), bannerView, BannerAd.this::destroy);
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675677114L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isBiddingEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675677114L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void onBidFinish() {
        long currentTimeMillis = System.currentTimeMillis();
        if (getActivity() == null) {
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtil3.infoSimple(tag, msg);
            resetState();
            reportError(msg);
            // The toast is shown only when the global config enables it. The log and error report
            // happen either way.
            if(SdkFacade.getConfig().isToastEnabled()) {
                Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionName + " " + msg, Toast.LENGTH_SHORT).show();
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708675677114L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Every callback reaches this instance through the static accessors below. The listener
        // getters all return the same base listener field, so each null check guards the very
        // object that is then called.
        UnifiedBannerADListener gdtAdClickListener = new UnifiedBannerADListener() {
            @Override
            public void onADReceive() {
                long currentTimeMillis = System.currentTimeMillis();
                //上报ecpm
                reportPrice(getBannerView(BannerAd.this).getECPM(), getBannerView(BannerAd.this).getECPMLevel());
                handleExtraParams(getBannerView(BannerAd.this).getExtraInfo());
                if (getLoadedListener(BannerAd.this) != null) {
                    getAdLoadedListener(BannerAd.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708675677114L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposure() {
                long currentTimeMillis = System.currentTimeMillis();
                if (getExposureListener(BannerAd.this) != null) {
                    getExposureHandler(BannerAd.this).onAdTimeout();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708675677114L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClicked() {
                long currentTimeMillis = System.currentTimeMillis();
                if (getClickedListener(BannerAd.this) != null) {
                    getAdClickedListener(BannerAd.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708675677114L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLeftApplication() {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708675677114L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                if (getClosedListener(BannerAd.this) != null) {
                    getAdClosedListener(BannerAd.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708675677114L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil3.infoSimple(getTag(BannerAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode());
                if (!isLoadFailed(BannerAd.this)) {
                    BannerAd.this.reportTrack("", 0, 3);
                    releaseResources(BannerAd.this);
                    String errorMsg = adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg();
                    reportError(BannerAd.this, errorMsg);
                    setLoadFailed(BannerAd.this, true);
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708675677114L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        Activity activity = getActivity();
        // With an empty requestId the shorter constructor is used. Otherwise the requestId goes in
        // as the last argument, with null in the slot before it.
        if (TextUtils.isEmpty(requestId)) {
            bannerView = new UnifiedBannerView(activity, posId, gdtAdClickListener);
        } else {
            bannerView = new UnifiedBannerView(activity, posId, gdtAdClickListener, null, requestId);
        }
        bannerView.setRefresh(0);
        // The load is asynchronous: its outcome comes back through onADReceive or onNoAD on the
        // listener above.
        bannerView.loadAD();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675677114L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onRequestAd() {
        long currentTimeMillis = System.currentTimeMillis();
        if (bannerView != null) {
            bannerView.sendWinNotification(winPrice);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675677114L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onBidResult(String winAdpid, int winPrice) {
        long currentTimeMillis = System.currentTimeMillis();
        if (bannerView != null) {
            // The debug line shows this source's name and posId next to the winner's ad id and
            // price.
            LogUtil3.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdInfo().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + posId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winAdpid + StringDecoder.decode(new byte[]{}, new byte[]{}) + winPrice);
            bannerView.sendLossNotification(winPrice, 1, winAdpid);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675677114L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Walks the SDK's internal object graph by reflection down to its JSON payload.
    public JSONObject extractJsonResult() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        Object first = FieldReader.readField(bannerView, bannerView.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object second = FieldReader.readField(first, first.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object third = FieldReader.readField(second, second.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fourth = FieldReader.readField(third, third.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fifth = FieldReader.readField(fourth, fourth.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object sixth = FieldReader.readField(fifth, fifth.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object seventh = FieldReader.readField(sixth, sixth.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object eighth = FieldReader.readField(seventh, seventh.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object ninth = FieldReader.readField(eighth, eighth.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject result = (JSONObject) FieldReader.readField(ninth, ninth.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675677114L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        super.destroy();
        LogUtil3.infoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (bannerView != null) {
            bannerView.destroy();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675677114L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The static accessors give the anonymous listener a way to reach this instance's fields and
     * methods.
     */
    public static String getTag(BannerAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = ad.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675677114L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static UnifiedBannerView getBannerView(BannerAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        UnifiedBannerView bannerView = ad.bannerView;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675677114L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerView;
    }

    /**
     * Returns the value it was given, not the previous one.
     */
    public static boolean setLoadFailed(BannerAd ad, boolean loadFailed)  {
        long currentTimeMillis = System.currentTimeMillis();
        ad.loadFailed = loadFailed;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675677114L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadFailed;
    }

    public static boolean isLoadFailed(BannerAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean loadFailed = ad.loadFailed;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675677114L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadFailed;
    }

    /**
     * This getter and the other six listener getters below all return the same listener field;
     * they differ only by name.
     */
    public static AdCallback2 getAdLoadedListener(BannerAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback2 adCallback = ad.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675677114L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    public static AdCallback2 getAdClickedListener(BannerAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback2 adCallback = ad.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675677114L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    public static AdCallback2 getAdClosedListener(BannerAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback2 adCallback = ad.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675677114L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    public static AdCallback2 getExposureListener(BannerAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback2 adCallback = ad.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675677114L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    public static AdCallback2 getLoadedListener(BannerAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback2 adCallback = ad.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675677114L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    public static AdCallback2 getClickedListener(BannerAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback2 adCallback = ad.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675677114L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    public static AdCallback2 getClosedListener(BannerAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback2 adCallback = ad.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675677114L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    public static AdCallback2 getExposureHandler(BannerAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback2 adCallback = ad.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675677114L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    /**
     * Only calls resetState on the given instance. It is used by onNoAD in the failure path.
     */
    public static void releaseResources(BannerAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.resetState();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675677114L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards to the instance reportError, so the anonymous listener can report through the same
     * path that onBidFinish uses.
     */
    public static void reportError(BannerAd ad, String errorMsg) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.reportError(errorMsg);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675677114L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
