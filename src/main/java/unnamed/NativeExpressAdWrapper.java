/*
 * Wraps one native express ad from the com.qq.e SDK as a bidding ad source. onBidFinish builds the
 * SDK listener, sizes the ad to the host container's inner width and requests a single ad.
 * onADLoaded keeps the first returned view in adView, reports its price and extra info, marks the
 * source loaded and tells the shared listener. An empty result or onNoAD moves on with loadNext.
 * The outcome of the bid is then passed to that view: onRequestAd sends a win notice and
 * onBidResult a loss notice. showAd renders the view into a centred frame inside the page
 * container. The static accessors let the anonymous listener read and write the inherited
 * listener, posId and loaded fields, and every method times its own body and prints the elapsed
 * value only when it passes a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * Most behaviour comes from RewardVideoAdSource. This subclass adds only the adView field and the
 * SDK-specific load, show and bid-notice steps.
 */
public class NativeExpressAdWrapper extends RewardVideoAdSource {
    /**
     * Null until onADLoaded stores the first loaded view. showAd, onRequestAd and onBidResult skip
     * their work while it is null, but extractJsonFromView needs it set before it is called.
     */
    private NativeExpressADView adView;

    /**
     * All six arguments go unchanged to the parent. The inherited fields used below (listener,
     * posId, context, pageViewState, adUnitId, adSlotId, winPrice) come from there.
     */
    public NativeExpressAdWrapper(Context context, BaseDownloadService baseDownloadService,
                                  PositionConfigBean.PositionConfigItem positionConfigItem, AdCallback2 adCallback,
                                  PageViewState pageViewState, String contextCode) {
        super(context, baseDownloadService, positionConfigItem, adCallback, pageViewState, contextCode);
    }

    /**
     * Returns the inherited listener field as it is, with no null check. Callers test it with a
     * matching *Ref accessor first, and both accessors read the same field.
     */
    public static AdCallback2 getCloseListener(NativeExpressAdWrapper nativeExpressAdWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback2 adCallback = nativeExpressAdWrapper.listener;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        // The elapsed time between two clock reads is compared with a fixed constant, and the
        // value is printed only when it is larger. Every method in the class repeats this pattern,
        // and none of them changes its result because of it.
        if (currentTimeMillis1 > 1708675677119L) {
            System.out.println(currentTimeMillis1 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    /**
     * Used by onADExposure after getExposureListenerRef has found the listener non-null.
     */
    public static AdCallback2 getExposureListenerRef(NativeExpressAdWrapper nativeExpressAdWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback2 adCallback = nativeExpressAdWrapper.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708675677119L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    /**
     * Destroys the loaded SDK view if there is one. The field keeps its reference afterwards, so a
     * later showAd can still see a non-null adView.
     */
    private void destroyAdView() {
        long currentTimeMillis = System.currentTimeMillis();
        NativeExpressADView nativeExpressADView = this.adView;
        if (nativeExpressADView != null) {
            nativeExpressADView.destroy();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708675677119L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Supplies posId as the log tag for onADClicked. The other *PosId accessors return the same
     * field for their own callbacks.
     */
    public static String getClickPosId(NativeExpressAdWrapper nativeExpressAdWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = nativeExpressAdWrapper.posId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708675677119L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Log tag for onADLeftApplication, which only logs and calls no listener.
     */
    public static String getLeftPosId(NativeExpressAdWrapper nativeExpressAdWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = nativeExpressAdWrapper.posId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708675677119L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Log tag for onNoAD.
     */
    public static String getNoAdPosId(NativeExpressAdWrapper nativeExpressAdWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = nativeExpressAdWrapper.posId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708675677119L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Log tag for onADLoaded.
     */
    public static String getLoadPosId(NativeExpressAdWrapper nativeExpressAdWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = nativeExpressAdWrapper.posId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708675677119L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Read by onADClosed as the null check before getCloseListener is called.
     */
    public static AdCallback2 getCloseListenerRef(NativeExpressAdWrapper nativeExpressAdWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback2 adCallback = nativeExpressAdWrapper.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708675677119L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    /**
     * Stores the view and returns the same reference, so the caller can go on using the value it
     * passed in.
     */
    public static NativeExpressADView setAdView(NativeExpressAdWrapper nativeExpressAdWrapper, NativeExpressADView nativeExpressADView) {
        long currentTimeMillis = System.currentTimeMillis();
        nativeExpressAdWrapper.adView = nativeExpressADView;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708675677119L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return nativeExpressADView;
    }

    /**
     * Passes the failure text to the inherited onLoadFailed. onNoAD calls this only after
     * handleNoAd has already started loadNext.
     */
    public static void reportErrorMessage(NativeExpressAdWrapper nativeExpressAdWrapper, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        nativeExpressAdWrapper.onLoadFailed(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708675677119L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts the inherited loadNext when the SDK reports no ad.
     */
    public static void handleNoAd(NativeExpressAdWrapper nativeExpressAdWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        nativeExpressAdWrapper.loadNext();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708675677119L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Log tag for onRenderFail, which only logs and does not trigger loadNext.
     */
    public static String getRenderFailPosId(NativeExpressAdWrapper nativeExpressAdWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = nativeExpressAdWrapper.posId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708675677119L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Null check used by onADLoaded before getLoadListener.
     */
    public static AdCallback2 getLoadListenerRef(NativeExpressAdWrapper nativeExpressAdWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback2 adCallback = nativeExpressAdWrapper.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708675677119L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    /**
     * Returns the listener that onADExposure notifies with onAdShow.
     */
    public static AdCallback2 getExposureListener(NativeExpressAdWrapper nativeExpressAdWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback2 adCallback = nativeExpressAdWrapper.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708675677119L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    /**
     * Starts loadNext when onADLoaded delivers a null or empty list. This is the same step
     * handleNoAd takes, but no error is reported here.
     */
    public static void handleEmptyLoad(NativeExpressAdWrapper nativeExpressAdWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        nativeExpressAdWrapper.loadNext();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708675677119L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets the inherited loaded flag and returns the value it was given. onADLoaded sets it to
     * true before the load listener runs.
     */
    public static boolean setLoaded(NativeExpressAdWrapper nativeExpressAdWrapper, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        nativeExpressAdWrapper.loaded = z;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708675677119L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Log tag for onADClosed.
     */
    public static String getClosePosId(NativeExpressAdWrapper nativeExpressAdWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = nativeExpressAdWrapper.posId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708675677119L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns the stored view. onADLoaded reads it right after setAdView, so it is non-null there.
     */
    public static NativeExpressADView getAdView(NativeExpressAdWrapper nativeExpressAdWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        NativeExpressADView nativeExpressADView = nativeExpressAdWrapper.adView;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708675677119L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return nativeExpressADView;
    }

    /**
     * Null check used by onADClicked before getClickListener.
     */
    public static AdCallback2 getClickListenerRef(NativeExpressAdWrapper nativeExpressAdWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback2 adCallback = nativeExpressAdWrapper.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708675677119L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    /**
     * Returns the listener that onADClicked notifies with onAdClicked.
     */
    public static AdCallback2 getClickListener(NativeExpressAdWrapper nativeExpressAdWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback2 adCallback = nativeExpressAdWrapper.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708675677119L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    /**
     * Log tag for onADExposure.
     */
    public static String getExposurePosId(NativeExpressAdWrapper nativeExpressAdWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = nativeExpressAdWrapper.posId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708675677119L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns the listener that onADLoaded notifies with onAdLoaded.
     */
    public static AdCallback2 getLoadListener(NativeExpressAdWrapper nativeExpressAdWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback2 adCallback = nativeExpressAdWrapper.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708675677119L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    /**
     * Log tag for onRenderSuccess, which only logs.
     */
    public static String getRenderSuccessPosId(NativeExpressAdWrapper nativeExpressAdWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = nativeExpressAdWrapper.posId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708675677119L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    @Override
    public void onBidFinish() {
        long currentTimeMillis = System.currentTimeMillis();
        // Each callback logs under posId first, then forwards to the shared listener where one
        // applies. Render success and failure, and leaving the app, are only logged.
        NativeExpressAD.NativeExpressADListener nativeExpressADListener = new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
                long currentTimeMillis = System.currentTimeMillis();
                // Logs the click under the position id before any listener is called.
                LogUtil3.infoSimple(NativeExpressAdWrapper.getClickPosId(NativeExpressAdWrapper.this), StringDecryptor.decode(new byte[]{}, new byte[]{}));
                // The listener is checked for null first, so a source built without a callback
                // ignores clicks.
                if (NativeExpressAdWrapper.getClickListenerRef(NativeExpressAdWrapper.this) != null) {
                    NativeExpressAdWrapper.getClickListener(NativeExpressAdWrapper.this).onAdClicked();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1708675677119L) {
                    System.out.println(currentTimeMillis2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {
                long currentTimeMillis = System.currentTimeMillis();
                // Logs the close event. It does not destroy the view; showAd ties destruction to
                // ViewAttachHelper instead.
                LogUtil3.infoSimple(NativeExpressAdWrapper.getClosePosId(NativeExpressAdWrapper.this), StringDecryptor.decode(new byte[]{}, new byte[]{}));
                if (NativeExpressAdWrapper.getCloseListenerRef(NativeExpressAdWrapper.this) != null) {
                    NativeExpressAdWrapper.getCloseListener(NativeExpressAdWrapper.this).onAdClosed();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1708675677119L) {
                    System.out.println(currentTimeMillis2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {
                long currentTimeMillis = System.currentTimeMillis();
                // Exposure is sent to the shared listener as onAdShow.
                LogUtil3.infoSimple(NativeExpressAdWrapper.getExposurePosId(NativeExpressAdWrapper.this), StringDecryptor.decode(new byte[]{}, new byte[]{}));
                if (NativeExpressAdWrapper.getExposureListenerRef(NativeExpressAdWrapper.this) != null) {
                    NativeExpressAdWrapper.getExposureListener(NativeExpressAdWrapper.this).onAdShow();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1708675677119L) {
                    System.out.println(currentTimeMillis2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
                long currentTimeMillis = System.currentTimeMillis();
                // Only logs. No listener method is called for leaving the app.
                LogUtil3.infoSimple(NativeExpressAdWrapper.getLeftPosId(NativeExpressAdWrapper.this), StringDecryptor.decode(new byte[]{}, new byte[]{}));
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1708675677119L) {
                    System.out.println(currentTimeMillis2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil3.infoSimple(NativeExpressAdWrapper.getLoadPosId(NativeExpressAdWrapper.this), StringDecryptor.decode(new byte[]{}, new byte[]{}));
                // A null or empty list counts as no fill and falls through to handleEmptyLoad.
                if (list != null && !list.isEmpty()) {
                    // Only the first view is kept, which matches loadAD(1) below asking for one
                    // ad.
                    NativeExpressAdWrapper.setAdView(NativeExpressAdWrapper.this, list.get(0));
                    // The price comes from the view's bound data. If getBoundData returns null,
                    // reportPrice is skipped and the load still counts as a success.
                    AdData boundData = NativeExpressAdWrapper.getAdView(NativeExpressAdWrapper.this).getBoundData();
                    if (boundData != null) {
                        NativeExpressAdWrapper.this.reportPrice(boundData.getECPM(), boundData.getECPMLevel());
                    }
                    // Extra info is handed to the parent whether or not price data was present.
                    NativeExpressAdWrapper.this.handleExtraParams(NativeExpressAdWrapper.getAdView(NativeExpressAdWrapper.this).getExtraInfo());
                    // loaded is set before onAdLoaded fires, so a listener that checks the flag
                    // during the callback already sees true.
                    NativeExpressAdWrapper.setLoaded(NativeExpressAdWrapper.this, true);
                    if (NativeExpressAdWrapper.getLoadListenerRef(NativeExpressAdWrapper.this) != null) {
                        NativeExpressAdWrapper.getLoadListener(NativeExpressAdWrapper.this).onAdLoaded();
                    }
                } else {
                    // The next source is tried without onLoadFailed being called, unlike onNoAD.
                    NativeExpressAdWrapper.handleEmptyLoad(NativeExpressAdWrapper.this);
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1708675677119L) {
                    System.out.println(currentTimeMillis2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil3.infoSimple(NativeExpressAdWrapper.getNoAdPosId(NativeExpressAdWrapper.this), StringDecryptor.decode(new byte[]{}, new byte[]{}));
                // Records a tracking event with the fixed arguments shown before falling back.
                NativeExpressAdWrapper.this.reportTrack("", 0, 3);
                // loadNext starts before the error is recorded. Swapping these two lines changes
                // the order in which the parent sees the fallback and the failure.
                NativeExpressAdWrapper.handleNoAd(NativeExpressAdWrapper.this);
                // The message joins the numeric error code, a separator string and the SDK
                // message. For example, code 5004 with message "no fill" gives "5004", then the
                // separator, then "no fill".
                NativeExpressAdWrapper.reportErrorMessage(NativeExpressAdWrapper.this, adError.getErrorCode() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1708675677119L) {
                    System.out.println(currentTimeMillis2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {
                long currentTimeMillis = System.currentTimeMillis();
                // Only logs. A render failure leaves adView and loaded as they were and does not
                // start loadNext.
                LogUtil3.infoSimple(NativeExpressAdWrapper.getRenderFailPosId(NativeExpressAdWrapper.this), StringDecryptor.decode(new byte[]{}, new byte[]{}));
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1708675677119L) {
                    System.out.println(currentTimeMillis2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil3.infoSimple(NativeExpressAdWrapper.getRenderSuccessPosId(NativeExpressAdWrapper.this), StringDecryptor.decode(new byte[]{}, new byte[]{}));
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1708675677119L) {
                    System.out.println(currentTimeMillis2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // getActivity may return null. The inherited context is then used so the SDK still gets a
        // Context.
        ContextWrapper activity = getActivity();
        Context context = activity;
        if (activity == null) {
            context = this.context;
        }
        // Ad width in dp; defaults to 320 unless the container's inner width is known
        int widthDp = 320;
        // Both pageViewState and its container must exist before the width is measured. Otherwise
        // the 320 dp default stays.
        if (this.pageViewState != null && this.pageViewState.getContainer() != null) {
            ViewGroup container = this.pageViewState.getContainer();
            // Inner width is the container width minus left and right padding. For example, 1080
            // px wide with 30 px padding on each side gives 1020 px.
            int width = (container.getWidth() - container.getPaddingLeft()) - container.getPaddingRight();
            // Before layout the width is 0, so the default is kept. If it is positive, SizeUtils
            // converts pixels to dp using screen density: 1020 px at density 3 becomes 340 dp.
            if (width > 0) {
                widthDp = SizeUtils.px2dp(width);
            }
        }
        // The height is passed as -2, the SDK's auto-height value, so only the width is fixed.
        // With no adSlotId the four-argument constructor is used; otherwise the slot id is passed
        // as a fifth argument.
        NativeExpressAD nativeExpressAD = TextUtils.isEmpty(this.adSlotId) ? new NativeExpressAD(context, new ADSize(widthDp, -2), this.adUnitId, nativeExpressADListener) : new NativeExpressAD(context, new ADSize(widthDp, -2), this.adUnitId, nativeExpressADListener, this.adSlotId);
        // Video ads use auto-play policy 0 and start muted.
        nativeExpressAD.setVideoOption(new VideoOption.Builder().setAutoPlayPolicy(0).setAutoPlayMuted(true).build());
        // Requests exactly one ad. The result arrives in onADLoaded or onNoAD on the listener
        // above.
        nativeExpressAD.loadAD(1);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708675677119L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onRequestAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // The express view is used through its IBidding interface, which provides the win and loss
        // notices.
        IBidding iBidding = this.adView;
        if (iBidding != null) {
            iBidding.sendWinNotification(this.winPrice);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708675677119L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object createSdkHandle() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject extractJsonFromView = extractJsonFromView();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708675677119L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return extractJsonFromView;
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.adView != null && this.adView.getParent() == null && this.pageViewState != null) {
            ViewGroup container = this.pageViewState.getContainer();
            if (container != null) {
                // Renders before attaching. The SDK reports the result through onRenderSuccess or
                // onRenderFail, which only log.
                this.adView.render();
                // The outer frame fills the container's width (-1, MATCH_PARENT), wraps its height
                // (-2, WRAP_CONTENT) and is centred (17, Gravity.CENTER).
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
                // The frame is built from the Activity passed to showAd, not from the context used
                // for loading.
                FrameLayout frameLayout = new FrameLayout(activity);
                layoutParams.gravity = 17;
                container.addView(frameLayout, layoutParams);
                // The ad view wraps its content in both directions and is centred inside the
                // frame. A narrower ad therefore sits in the middle of the full-width frame.
                FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(-2, -2);
                layoutParams2.gravity = 17;
                frameLayout.addView(this.adView, layoutParams2);
                // The frame, the ad view and destroyAdView are handed to
                // ViewAttachHelper.destroyOnDetach, so destroying the SDK view is tied to that
                // helper and not to onADClosed.
                ViewAttachHelper.destroyOnDetach(frameLayout, this.adView, () -> {
                    destroyAdView();
                });
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708675677119L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Reads the ad's raw JSON through reflection on the SDK's internal fields
    public JSONObject extractJsonFromView() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        NativeExpressADView nativeExpressADView = this.adView;
        // Each step reads a named field by reflection and uses the result's class for the next
        // lookup. The first two reads use the object's own class; the last two use its superclass.
        // A null result at any step fails at the next getClass call.
        Object rdField1 = FieldReader.readField(nativeExpressADView, nativeExpressADView.getClass(), StringDecryptor.decode(new byte[]{}, new byte[]{}));
        Object rdField12 = FieldReader.readField(rdField1, rdField1.getClass(), StringDecryptor.decode(new byte[]{}, new byte[]{}));
        Object rdField13 = FieldReader.readField(rdField12, rdField12.getClass().getSuperclass(), StringDecryptor.decode(new byte[]{}, new byte[]{}));
        // The last field is cast to JSONObject. If it holds another type, a ClassCastException
        // reaches the caller through the declared Throwable.
        JSONObject jSONObject = (JSONObject) FieldReader.readField(rdField13, rdField13.getClass().getSuperclass(), StringDecryptor.decode(new byte[]{}, new byte[]{}));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708675677119L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return jSONObject;
    }

    @Override
    public boolean isBiddingEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708675677119L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void onBidResult(String winUrl, int winPrice) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.adView != null) {
            // The log line joins the source type, ad unit id, winning URL and winning price, with
            // a separator string before each value, and is written through the chunked debug
            // logger under posId.
            LogUtil3.debugChunked(this.posId, StringDecryptor.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceType() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + this.adUnitId + StringDecryptor.decode(new byte[]{}, new byte[]{}) + winUrl + StringDecryptor.decode(new byte[]{}, new byte[]{}) + winPrice);
            // Sends the winning price, reason code 1 and the winning URL to the SDK view as the
            // loss notice.
            this.adView.sendLossNotification(winPrice, 1, winUrl);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708675677119L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }
}
