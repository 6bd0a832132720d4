/*
 * Loads one native feed ad through the Baidu mobile ads SDK's BaiduNativeManager and fits it into
 * the base loader's lifecycle. loadAd registers a FeedAdListener. On success its callbacks keep
 * the first returned NativeResponse, derive an eCPM from its level when isReady() holds, wrap it
 * in a BaiduNativeAdapter and notify the shared listener. On failure they store a code-plus-text
 * message and dispatch a failure. showAd sets up the wrapper only after a successful load, and
 * bidding results are reported to the same NativeResponse, so that field is the state that
 * loading, showing and bidding share.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

public class BaiduFeedAd extends BaseAdLoader2 {
    private final BaiduNativeManager nativeManager;
    /**
     * Null until onNativeLoad receives a non-empty list; the timeout hook in showAd and
     * onBiddingFail both check it before use.
     */
    private NativeResponse nativeResponse;

    public BaiduFeedAd(Context context,BaseDownloadService baseDownloadService, PositionConfigBean.PositionConfigItem positionConfigItem, AdCallback2 adListener, PageViewState pageViewState,String requestId) {
        super(context,baseDownloadService, positionConfigItem, adListener, pageViewState,requestId);
        // adSlotId is read after super(...) returns, so the base constructor must already have set
        // it; the final manager stays bound to that slot for this loader's lifetime.
        this.nativeManager = new BaiduNativeManager(context, this.adSlotId);
    }

    /**
     * These static helpers let the anonymous SDK listeners reach this loader's inherited state;
     * several names map to one field, e.g. every tag getter returns logTag and every listener
     * getter returns listener.
     */
    public static void reportNoAdFailure(BaiduFeedAd ad, String message) {
        ad.setErrorMessage(message);
    }

    public static AdCallback2 getAdListener(BaiduFeedAd ad) {
        return ad.listener;
    }

    public static AdCallback2 getCallbackListener(BaiduFeedAd ad) {
        return ad.listener;
    }

    public static String getLogTag(BaiduFeedAd ad) {
        return ad.logTag;
    }

    public static NativeResponse getNativeResponse(BaiduFeedAd ad) {
        return ad.nativeResponse;
    }

    public static AdCallback2 getLoadListener(BaiduFeedAd ad) {
        return ad.listener;
    }

    public static AdCallback2 getShowListener(BaiduFeedAd ad) {
        return ad.listener;
    }

    /**
     * Returns the stored response so the caller can assign and use it in one expression.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAd ad, NativeResponse response) {
        ad.nativeResponse = response;
        return response;
    }

    public static void setEcpm(BaiduFeedAd ad, Double ecpm) {
        ad.setEcpm(ecpm);
    }

    public static void finishNoAd(BaiduFeedAd ad) {
        ad.dispatchFailure();
    }

    public static String getNoAdTag(BaiduFeedAd ad) {
        return ad.logTag;
    }

    public static AdCallback2 getBidListener(BaiduFeedAd ad) {
        return ad.listener;
    }

    public static String getVideoFailTag(BaiduFeedAd ad) {
        return ad.logTag;
    }

    public static String getLoadTag(BaiduFeedAd ad) {
        return ad.logTag;
    }

    public static String getPlacementId(BaiduFeedAd ad) {
        return ad.adSlotId;
    }

    public static void reportLoadFailure(BaiduFeedAd ad, String message) {
        ad.setErrorMessage(message);
    }

    public static void reportShowFailure(BaiduFeedAd ad, String message) {
        ad.setErrorMessage(message);
    }

    public static String getFailTag(BaiduFeedAd ad) {
        return ad.logTag;
    }

    public static Context getContext(BaiduFeedAd ad) {
        return ad.context;
    }

    public static void finishLoadFailed(BaiduFeedAd ad) {
        ad.dispatchFailure();
    }

    public static String getVideoSuccessTag(BaiduFeedAd ad) {
        return ad.logTag;
    }

    public static String getBidTag(BaiduFeedAd ad) {
        return ad.logTag;
    }

    public static void finishLoad(BaiduFeedAd ad) {
        ad.dispatchFailure();
    }

    /**
     * Stores the wrapper that showAd configures later; until this runs, showAd skips its listener
     * setup.
     */
    public static NativeAdWrapper setBidder(BaiduFeedAd ad, NativeAdWrapper adWrapper) {
        ad.adWrapper = adWrapper;
        return adWrapper;
    }

    @Override
    public void loadAd() {
        RequestParameters build = buildRequestParameters().build();
        // The app SID is set just before each request, so a changed SDK config value is used on
        // the next load.
        nativeManager.setAppSid(SdkFacade.getConfig().getBaiduAppSid());
        nativeManager.loadFeedAd(build, new BaiduNativeManager.FeedAdListener() {

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                LogUtil3.infoSimple(getLoadTag(BaiduFeedAd.this), StringDecryptor.decode(new byte[]{}, new byte[]{}));
                // A null or empty result counts as a failed load: a message is stored and a
                // failure is dispatched, and no response or wrapper is kept.
                if (list == null || list.size() == 0) {
                    reportShowFailure(BaiduFeedAd.this, StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    finishLoadFailed(BaiduFeedAd.this);
                    return;
                }
                // Only the first response is kept; any further entries in the list are ignored.
                setNativeResponse(BaiduFeedAd.this, list.get(0));
                // The eCPM is parsed from the SDK's level string only when isReady() is true;
                // otherwise it is not set here.
                if (BaiduFeedAd.this.isReady()) {
                    setEcpm(BaiduFeedAd.this, BaiduFeedAd.this.parseEcpm(getNativeResponse(BaiduFeedAd.this).getECPMLevel()));
                }
                // The adapter is built with the load-time context; showAd later swaps in the
                // showing Activity.
                setBidder(BaiduFeedAd.this, new BaiduNativeAdapter(getContext(BaiduFeedAd.this), getNativeResponse(BaiduFeedAd.this), getBidListener(BaiduFeedAd.this)));
                // The null check and the call use different accessors, but both return the same
                // listener field.
                if (getLoadListener(BaiduFeedAd.this) != null) {
                    getCallbackListener(BaiduFeedAd.this).onAdLoaded();
                }
            }

            @Override
            public void onNativeFail(int i, String str) {
                // The message is the error code, then a fixed decoded infix, then the SDK text;
                // e.g. code 3 with text t gives 3 + infix + t.
                String message = i + StringDecryptor.decode(new byte[]{}, new byte[]{}) + str;
                LogUtil3.error(getLogTag(BaiduFeedAd.this), StringDecryptor.decode(new byte[]{}, new byte[]{}) + message);
                reportLoadFailure(BaiduFeedAd.this, message);
                finishLoad(BaiduFeedAd.this);
            }

            @Override
            public void onLpClosed() {
                // A landing-page close is passed on to the shared listener as an ad close.
                LogUtil3.infoSimple(getFailTag(BaiduFeedAd.this), StringDecryptor.decode(new byte[]{}, new byte[]{}));
                if (getAdListener(BaiduFeedAd.this) != null) {
                    getShowListener(BaiduFeedAd.this).onAdClosed();
                }
            }

            @Override
            public void onNoAd(int i, String str) {
                // Handled like onNativeFail: the same message shape, stored and followed by a
                // dispatched failure.
                String message = i + StringDecryptor.decode(new byte[]{}, new byte[]{}) + str;
                LogUtil3.error(getNoAdTag(BaiduFeedAd.this), StringDecryptor.decode(new byte[]{}, new byte[]{}) + message);
                reportNoAdFailure(BaiduFeedAd.this, message);
                finishNoAd(BaiduFeedAd.this);
            }

            @Override
            public void onVideoDownloadSuccess() {
                // Video cache results are only logged and do not change the load state.
                LogUtil3.infoSimple(getVideoSuccessTag(BaiduFeedAd.this), StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onVideoDownloadFailed() {
                LogUtil3.error(getVideoFailTag(BaiduFeedAd.this), StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        });
    }

    @Override
    public void showAd(Activity activity) {
        // Without a wrapper, meaning no successful load, the listener setup is skipped, but the
        // stage still advances below.
        if (this.adWrapper != null) {
            NativeAdWrapper nativeAdWrapper = this.adWrapper;
            // The adapter is retargeted to the Activity so that showing uses it rather than the
            // context from loading.
            if (nativeAdWrapper instanceof BaiduNativeAdapter) {
                ((BaiduNativeAdapter) nativeAdWrapper).setContext(activity);
            }
            // The composite wraps the shared listener, with null as its second argument, and adds
            // one timeout hook.
            this.adWrapper.setAdListener(new CompositeAdListener(this.listener, null) {

                @Override
                public void onAdTimeout() {
                    super.onAdTimeout();
                    // On timeout a bidding win is reported to the SDK, using the response's own
                    // eCPM level as the price, but only when the loader is ready and a response
                    // exists.
                    if (BaiduFeedAd.this.isReady() && BaiduFeedAd.getNativeResponse(BaiduFeedAd.this) != null) {
                        LogUtil3.debugChunked(BaiduFeedAd.getBidTag(BaiduFeedAd.this), StringDecryptor.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd.this.getAdInfo().getEcpm3() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd.getPlacementId(BaiduFeedAd.this) + StringDecryptor.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd.getNativeResponse(BaiduFeedAd.this).getECPMLevel());
                        BaiduFeedAd.getNativeResponse(BaiduFeedAd.this).biddingSuccess(BaiduFeedAd.getNativeResponse(BaiduFeedAd.this).getECPMLevel());
                    }
                }
            });
        }
        // Stage 2 is recorded whether or not a wrapper existed, then updateStage is called.
        stage = 2;
        updateStage();
    }


    @Override
    public void onBiddingFail(AdLoader adLoader) {
        super.onBiddingFail(adLoader);
        // A loss is reported to the SDK only if a response was loaded; the eCPM state and a report
        // built from the given adLoader are logged and then passed to biddingFail.
        if (nativeResponse != null) {
            String ecpmState = getEcpmState();
            HashMap<String, Object> buildLoaderReport = buildLoaderReport(adLoader);
            LogUtil3.debugChunked(this.logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}) + getAdInfo().getEcpm3() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + this.adSlotId + StringDecryptor.decode(new byte[]{}, new byte[]{}) + ecpmState + StringDecryptor.decode(new byte[]{}, new byte[]{}) + buildLoaderReport.toString());
            nativeResponse.biddingFail(ecpmState, buildLoaderReport);
        }
    }


    @Override
    public boolean isAdReady() {
        return super.isAdReady();
    }

    // Reads an internal field of the SDK response object by reflection.
    @Override
    public Object createSdkHandle() throws Throwable {
        // Any reflection failure propagates to the caller, since the method declares Throwable.
        return ReflectUtils.reflect(nativeResponse).field(StringDecryptor.decode(new byte[]{}, new byte[]{})).get();
    }

    @Override
    public AdSourceType getSourceType() {
        // Always reports a feed source, whatever creative the response holds.
        return AdSourceType.FEED;
    }
}
