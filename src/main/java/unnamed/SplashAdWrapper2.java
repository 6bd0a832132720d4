/*
 * Adapts a splash ad from the com.qq.e SDK to the bidding ad-source base class. onBidFinish builds
 * the SplashAD with an anonymous listener and fetches it without showing it. The listener's
 * callbacks update the tickFinished and adLoaded flags and forward events to the shared
 * AdCallback2 listener. Bid outcomes go back to the SDK: onBidResult sends a loss notification and
 * onRequestAd sends a win at winPrice. showAd and createSdkHandle later dereference splashAd, so
 * onBidFinish must run before either of them.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

public class SplashAdWrapper2 extends RewardVideoAdSource {
    /**
     * Set once the countdown callback has sent its expiry notice, so onADTick forwards at most one
     * onAdExpired per wrapper.
     */
    private boolean tickFinished;
    /**
     * Set in onADLoaded; it decides which failure path onNoAD takes.
     */
    private boolean adLoaded;
    /**
     * Created in onBidFinish and null until then. The bid-notification methods check for null, but
     * tryShowAd and getExtraInfoJson do not.
     */
    private SplashAD splashAd;


    public SplashAdWrapper2(Context context, final BaseDownloadService baseDownloadService, final PositionConfigBean.PositionConfigItem positionConfigItem, final AdCallback2 innerCallback, PageViewState pageViewState, final String posId) {
        super(context, baseDownloadService, positionConfigItem, innerCallback, pageViewState, posId);
    }

    /**
     * These static helpers let the anonymous SDK listener read and write this wrapper's state.
     * Several of them return the same listener or posId under different names.
     */
    public static boolean setTickFinished(SplashAdWrapper2 wrapper, boolean tickFinished) {
        wrapper.tickFinished = tickFinished;
        return tickFinished;
    }

    /**
     * Only appends the message to the log; unlike callRecordLoadError, it dispatches no failure.
     */
    public static void callShowFailed(SplashAdWrapper2 wrapper, String message) {
        wrapper.appendLog(message);
    }

    public static void callNotifyLoadFailed(SplashAdWrapper2 wrapper) {
        wrapper.dispatchFailure();
    }

    public static String getPosId(SplashAdWrapper2 wrapper) {
        return wrapper.posId;
    }

    public static String getAdKey(SplashAdWrapper2 wrapper) {
        return wrapper.posId;
    }

    public static AdCallback2 getTickListener(SplashAdWrapper2 wrapper) {
        return wrapper.listener;
    }

    public static String getPresentKey(SplashAdWrapper2 wrapper) {
        return wrapper.posId;
    }

    public static boolean isTickFinished(SplashAdWrapper2 wrapper) {
        return wrapper.tickFinished;
    }

    public static AdCallback2 getPresentListener(SplashAdWrapper2 wrapper) {
        return wrapper.listener;
    }

    public static AdCallback2 getCloseListener(SplashAdWrapper2 wrapper) {
        return wrapper.listener;
    }

    public static String getLogTag(SplashAdWrapper2 wrapper) {
        return wrapper.posId;
    }

    public static String getClickKey(SplashAdWrapper2 wrapper) {
        return wrapper.posId;
    }

    /**
     * Writes the inherited started flag; onNoAD clears it on every failure.
     */
    public static boolean setLoading(SplashAdWrapper2 wrapper, boolean loading) {
        wrapper.started = loading;
        return loading;
    }

    public static AdCallback2 getLoadListenerRef(SplashAdWrapper2 wrapper) {
        return wrapper.listener;
    }

    /**
     * Stores the message first, then dispatches the failure.
     */
    public static void callRecordLoadError(SplashAdWrapper2 wrapper, String message) {
        wrapper.setErrorMessage(message);
        wrapper.dispatchFailure();
    }

    public static AdCallback2 getExposeListener(SplashAdWrapper2 wrapper) {
        return wrapper.listener;
    }

    public static String getErrorTag(SplashAdWrapper2 wrapper) {
        return wrapper.posId;
    }

    public static SplashAD getSplashAd(SplashAdWrapper2 wrapper) {
        return wrapper.splashAd;
    }

    public static AdCallback2 getTickListenerRef(SplashAdWrapper2 wrapper) {
        return wrapper.listener;
    }

    public static AdCallback2 getCloseListenerRef(SplashAdWrapper2 wrapper) {
        return wrapper.listener;
    }

    public static AdCallback2 getClickListenerRef(SplashAdWrapper2 wrapper) {
        return wrapper.listener;
    }

    public static AdCallback2 getClickListener(SplashAdWrapper2 wrapper) {
        return wrapper.listener;
    }

    public static boolean setAdLoaded(SplashAdWrapper2 wrapper, boolean adLoaded) {
        wrapper.adLoaded = adLoaded;
        return adLoaded;
    }

    public static AdCallback2 getLoadListener(SplashAdWrapper2 wrapper) {
        return wrapper.listener;
    }

    public static boolean isAdLoaded(SplashAdWrapper2 wrapper) {
        return wrapper.adLoaded;
    }

    @Override
    public void onBidResult(String adKey, int i) {
        // With no ad built yet this method does nothing, so calling it before onBidFinish sends no
        // loss report.
        if (this.splashAd != null) {
            LogUtil3.debugChunked(this.posId, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getAdSource().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + i);
            this.splashAd.sendLossNotification(i, 1, adKey);
        }
    }

    @Override
    public void onBidFinish() {
        SplashADListener listener = new SplashADListener() {
            @Override
            public void onADTick(final long n) {
                // Acts only when a listener exists and the tick value is 900 or below. For
                // example, ticks of 1800 and 1200 are ignored, 850 triggers onAdExpired, and
                // tickFinished then blocks a later tick such as 400.
                if (SplashAdWrapper2.getTickListenerRef(SplashAdWrapper2.this) != null && n <= 900L) {
                    if (!SplashAdWrapper2.isTickFinished(SplashAdWrapper2.this)) {
                        LogUtil3.infoSimple(SplashAdWrapper2.getAdKey(SplashAdWrapper2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + n);
                        SplashAdWrapper2.getTickListener(SplashAdWrapper2.this).onAdExpired();
                        SplashAdWrapper2.setTickFinished(SplashAdWrapper2.this, true);
                    }
                }
            }

            @Override
            public void onADDismissed() {
                LogUtil3.infoSimple(SplashAdWrapper2.getPresentKey(SplashAdWrapper2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (SplashAdWrapper2.getCloseListenerRef(SplashAdWrapper2.this) != null) {
                    SplashAdWrapper2.getCloseListener(SplashAdWrapper2.this).onAdClosed();
                }
            }

            @Override
            public void onADExposure() {
                // Exposure is only logged; the shared listener gets no event for it.
                LogUtil3.infoSimple(SplashAdWrapper2.getClickKey(SplashAdWrapper2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));

            }

            @Override
            public void onADLoaded(final long n) {
                // The eCPM and its level are reported before adLoaded is set and the listener is
                // notified.
                SplashAdWrapper2.this.reportPrice(SplashAdWrapper2.getSplashAd(SplashAdWrapper2.this).getECPM(), SplashAdWrapper2.getSplashAd(SplashAdWrapper2.this).getECPMLevel());
                // From here on, a later onNoAD takes the loaded branch instead of the load-error
                // branch.
                SplashAdWrapper2.setAdLoaded(SplashAdWrapper2.this, true);
                SplashAdWrapper2.this.handleExtraParams(SplashAdWrapper2.getSplashAd(SplashAdWrapper2.this).getExtraInfo());
                if (SplashAdWrapper2.getLoadListenerRef(SplashAdWrapper2.this) != null) {
                    SplashAdWrapper2.getLoadListener(SplashAdWrapper2.this).onAdLoaded();
                }
            }

            @Override
            public void onADPresent() {
                LogUtil3.infoSimple(SplashAdWrapper2.getLogTag(SplashAdWrapper2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (SplashAdWrapper2.getExposeListener(SplashAdWrapper2.this) != null) {
                    // The null check uses one accessor and the call uses another, but both return
                    // the same listener; presentation is forwarded as onAdTimeout.
                    SplashAdWrapper2.getPresentListener(SplashAdWrapper2.this).onAdTimeout();
                }
            }

            @Override
            public void onADClicked() {
                LogUtil3.infoSimple(SplashAdWrapper2.getPosId(SplashAdWrapper2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (SplashAdWrapper2.getClickListenerRef(SplashAdWrapper2.this) != null) {
                    SplashAdWrapper2.getClickListener(SplashAdWrapper2.this).onAdClicked();
                }
            }

            @Override
            public void onNoAD(final AdError o) {
                // These defaults apply when the SDK passes a null error: code 500 and an empty
                // message.
                int errorCode = 500;
                String errorMsg = "";
                if (o != null) {
                    errorCode = o.getErrorCode();
                    errorMsg = o.getErrorMsg();
                }
                LogUtil3.error(SplashAdWrapper2.getErrorTag(SplashAdWrapper2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                // The started flag is cleared on both branches below.
                SplashAdWrapper2.setLoading(SplashAdWrapper2.this, false);
                // After a successful load, the failure goes through notifyLoadFailed and the
                // message is only logged. Before a load, a track event is reported, then the
                // message is stored and the failure dispatched through both helpers.
                if (SplashAdWrapper2.isAdLoaded(SplashAdWrapper2.this)) {
                    SplashAdWrapper2.this.notifyLoadFailed(errorCode, errorMsg);
                    SplashAdWrapper2.callShowFailed(SplashAdWrapper2.this, errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                } else {
                    SplashAdWrapper2.this.reportTrack("", 0, 3);
                    SplashAdWrapper2.callRecordLoadError(SplashAdWrapper2.this, errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                    SplashAdWrapper2.callNotifyLoadFailed(SplashAdWrapper2.this);
                }
            }
        };
        // The request id reaches the SDK only when it is set; a null or empty id uses the shorter
        // constructor.
        if (TextUtils.isEmpty(this.requestId)) {
            this.splashAd = new SplashAD(this.context, this.adUnitId, listener, 5000);
        } else {
            this.splashAd = new SplashAD(this.context, this.adUnitId, listener, 5000, this.requestId);
        }
        // Fetches without displaying; tryShowAd later renders the loaded ad into the page
        // container.
        this.splashAd.fetchAdOnly();
    }

    @Override
    public void onRequestAd() {
        if (this.splashAd != null) {
            // The win is reported at the inherited winPrice; nothing is sent if no ad was built.
            this.splashAd.sendWinNotification(this.winPrice);
        }
    }

    @Override
    public Object createSdkHandle() throws Throwable {
        // Throws NullPointerException from getExtraInfoJson if splashAd has not been created yet.
        return this.getExtraInfoJson();
    }

    @Override
    public void showAd(Activity activity) {
        this.tryShowAd(activity);
    }

    @Override
    public boolean hasActivity() {
        return true;
    }

    @Override
    public boolean isBiddingEnabled() {
        return true;
    }

    // Walks private fields of the SDK's ad objects by reflection to reach the JSON data.
    public JSONObject getExtraInfoJson() throws Throwable {
        final SplashAD ad = this.splashAd;
        // The chain starts from a field declared on the grandparent of SplashAD's runtime class,
        // so a change in the SDK's class hierarchy breaks every later step.
        final Object value = FieldReader.readField(ad, ad.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Each step reads a named field from the previous object's own runtime class. A null at
        // any step ends in NullPointerException on getClass().
        final Object value2 = FieldReader.readField(value, value.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        final Object value3 = FieldReader.readField(value2, value2.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        final Object value4 = FieldReader.readField(value3, value3.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        final Object value5 = FieldReader.readField(value4, value4.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The final field is read from the superclass of value5's class and cast, so a value that
        // is not a JSONObject raises ClassCastException.
        return (JSONObject) FieldReader.readField(value5, value5.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    private void tryShowAd(final Activity activity) {
        // Showing needs three conditions: the container exists, it is attached to a window, and
        // the activity is non-null and not finishing. For example, a finishing activity makes b3
        // false even when the container is attached.
        final boolean b = this.pageViewState != null && this.pageViewState.getContainer() != null;
        final boolean b2 = activity != null && !activity.isFinishing();
        final boolean b3 = b && this.pageViewState.getContainer().isAttachedToWindow() && b2;
        LogUtil3.infoSimple(this.posId, StringDecoder.decode(new byte[]{}, new byte[]{}) + b3);
        if (b3) {
            // Relies on splashAd having been created by onBidFinish.
            this.splashAd.showAd(this.pageViewState.getContainer());
        } else {
            LogUtil3.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Instead of showing, the failure path reports code -500 and appends a log entry.
            this.notifyLoadFailed(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
