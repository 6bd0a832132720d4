/*
 * Adapts the Baidu express interstitial ad to the BaseAdLoader2 lifecycle. loadAd builds and
 * requests the SDK ad, and an anonymous listener turns the SDK's callbacks into calls on the
 * shared AdCallback2 listener and into failure or ecpm reports. showAd then displays the ad on an
 * Activity. The interstitialAd field is the state shared by loading, showing, bidding-loss
 * reporting and the reflective handle lookup, so loadAd must run before the others can act on an
 * ad. The listener counts a load as successful when the SDK reports its video download finished;
 * onADLoaded itself only logs.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

public class BaiduInterstitialAdapter extends BaseAdLoader2 {

    /**
     * Null until loadAd runs; each loadAd call replaces it with a new SDK ad, so showAd and
     * onBiddingFail act on the latest request.
     */
    private ExpressInterstitialAd interstitialAd;

    /**
     * Passes all six arguments to the base class, which holds adCodeId, adSlotId, listener and
     * context for the methods below.
     */
    public BaiduInterstitialAdapter(Context context, BaseDownloadService adContext, PositionConfigBean.PositionConfigItem positionConfigItem, AdCallback2 adListener, PageViewState adContainer, String adCodeId) {
        super(context, adContext, positionConfigItem, adListener, adContainer, adCodeId);
    }

    // Static accessors used by the load listener.

    public static String getAdCodeId(BaiduInterstitialAdapter adapter) {
        return adapter.adCodeId;
    }

    /**
     * Like every ...Tag accessor here, this returns adCodeId, so each log line the SDK listener
     * writes is tagged with the same ad code id.
     */
    public static String getAdUnitId(BaiduInterstitialAdapter adapter) {
        return adapter.adCodeId;
    }

    /**
     * Every listener accessor, with or without the Ref suffix, returns the same listener field, so
     * each null check and the call after it use one object.
     */
    public static AdCallback2 getCloseListener(BaiduInterstitialAdapter adapter) {
        return adapter.listener;
    }

    /**
     * releaseAd and releaseAdOnNoAd both call resetState, so the failure and no-ad callbacks clear
     * the base state the same way.
     */
    public static void releaseAd(BaiduInterstitialAdapter adapter) {
        adapter.resetState();
    }

    public static AdCallback2 getClickListenerRef(BaiduInterstitialAdapter adapter) {
        return adapter.listener;
    }

    public static AdCallback2 getCloseListenerRef(BaiduInterstitialAdapter adapter) {
        return adapter.listener;
    }

    public static String getVideoFailTag(BaiduInterstitialAdapter adapter) {
        return adapter.adCodeId;
    }

    public static String getCacheSuccessTag(BaiduInterstitialAdapter adapter) {
        return adapter.adCodeId;
    }

    public static String getCacheFailTag(BaiduInterstitialAdapter adapter) {
        return adapter.adCodeId;
    }

    public static AdCallback2 getExposureListener(BaiduInterstitialAdapter adapter) {
        return adapter.listener;
    }

    public static AdCallback2 getExposureListenerRef(BaiduInterstitialAdapter adapter) {
        return adapter.listener;
    }

    public static String getCloseTag(BaiduInterstitialAdapter adapter) {
        return adapter.adCodeId;
    }

    public static String getLoadedTag(BaiduInterstitialAdapter adapter) {
        return adapter.adCodeId;
    }

    /**
     * Stores the parsed ecpm on the base loader through setEcpm.
     */
    public static void reportEcpm(BaiduInterstitialAdapter adapter, Double ecpm) {
        adapter.setEcpm(ecpm);
    }

    public static String getClickTag(BaiduInterstitialAdapter adapter) {
        return adapter.adCodeId;
    }

    public static String getNoAdTag(BaiduInterstitialAdapter adapter) {
        return adapter.adCodeId;
    }

    /**
     * handleNoAd and handleError both route to notifyFailed, passing the SDK's code and message
     * through unchanged.
     */
    public static void handleNoAd(BaiduInterstitialAdapter adapter, int errorCode, String errorMessage) {
        adapter.notifyFailed(errorCode, errorMessage);
    }

    public static AdCallback2 getVideoListener(BaiduInterstitialAdapter adapter) {
        return adapter.listener;
    }

    public static AdCallback2 getClickListener(BaiduInterstitialAdapter adapter) {
        return adapter.listener;
    }

    public static AdCallback2 getLoadListener(BaiduInterstitialAdapter adapter) {
        return adapter.listener;
    }

    public static String getFailTag(BaiduInterstitialAdapter adapter) {
        return adapter.adCodeId;
    }

    public static ExpressInterstitialAd getInterstitialAd(BaiduInterstitialAdapter adapter) {
        return adapter.interstitialAd;
    }

    public static String getLpClosedTag(BaiduInterstitialAdapter adapter) {
        return adapter.adCodeId;
    }

    public static void releaseAdOnNoAd(BaiduInterstitialAdapter adapter) {
        adapter.resetState();
    }

    public static void handleError(BaiduInterstitialAdapter adapter, int errorCode, String errorMessage) {
        adapter.notifyFailed(errorCode, errorMessage);
    }

    @Override
    public void loadAd() {
        // adSlotId comes from the base loader; the context is the one given to the constructor.
        interstitialAd = new ExpressInterstitialAd(context, adSlotId);
        // The app sid is read from the global config and set before the request is issued.
        interstitialAd.setAppSid(SdkFacade.getConfig().getBaiduAppSid());
        // The listener is registered before load() is called at the end of this method, so it is
        // in place for every callback of this request.
        interstitialAd.setLoadListener(new ExpressInterstitialListener() {
            @Override
            public void onADLoaded() {
                // Only logs; the caller's onAdLoaded is deferred until onVideoDownloadSuccess.
                AdLogger.infoSimple(getLoadedTag(BaiduInterstitialAdapter.this), StringCipher.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onAdCacheFailed() {
                AdLogger.infoSimple(getCacheFailTag(BaiduInterstitialAdapter.this), StringCipher.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onAdCacheSuccess() {
                AdLogger.infoSimple(getCacheSuccessTag(BaiduInterstitialAdapter.this), StringCipher.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onAdClick() {
                AdLogger.infoSimple(getClickTag(BaiduInterstitialAdapter.this), StringCipher.decode(new byte[]{}, new byte[]{}));
                // Skips the click callback when the adapter was built without a listener.
                if (getClickListenerRef(BaiduInterstitialAdapter.this) != null) {
                    getClickListener(BaiduInterstitialAdapter.this).onAdClicked();
                }
            }

            @Override
            public void onAdClose() {
                AdLogger.infoSimple(getCloseTag(BaiduInterstitialAdapter.this), StringCipher.decode(new byte[]{}, new byte[]{}));
                if (getCloseListenerRef(BaiduInterstitialAdapter.this) != null) {
                    getCloseListener(BaiduInterstitialAdapter.this).onAdClosed();
                }
            }

            @Override
            public void onAdFailed(int errorCode, String errorMessage) {
                AdLogger.infoSimple(getFailTag(BaiduInterstitialAdapter.this), StringCipher.decode(new byte[]{}, new byte[]{}));
                // The failure is reported first, then resetState clears the adapter, so the base
                // sees the error before its state is reset.
                handleError(BaiduInterstitialAdapter.this, errorCode, errorMessage);
                releaseAd(BaiduInterstitialAdapter.this);
            }

            @Override
            public void onADExposed() {
                AdLogger.infoSimple(getAdCodeId(BaiduInterstitialAdapter.this), StringCipher.decode(new byte[]{}, new byte[]{}));
                if (getExposureListenerRef(BaiduInterstitialAdapter.this) != null) {
                    getExposureListener(BaiduInterstitialAdapter.this).onAdShow();
                }
            }

            @Override
            public void onADExposureFailed() {
                // Exposure failure is reported with code -100, the same code showAd uses when no
                // ready ad exists.
                BaiduInterstitialAdapter.this.reportError(-100, StringCipher.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onLpClosed() {
                AdLogger.infoSimple(getLpClosedTag(BaiduInterstitialAdapter.this), StringCipher.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onNoAd(int i, String s) {
                AdLogger.infoSimple(getNoAdTag(BaiduInterstitialAdapter.this), StringCipher.decode(new byte[]{}, new byte[]{}));
                // A no-fill is handled like onAdFailed: notifyFailed, then resetState.
                handleNoAd(BaiduInterstitialAdapter.this, i, s);
                releaseAdOnNoAd(BaiduInterstitialAdapter.this);
            }

            @Override
            @Deprecated
            public void onVideoDownloadFailed() {
                AdLogger.infoSimple(getVideoFailTag(BaiduInterstitialAdapter.this), StringCipher.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            @Deprecated
            public void onVideoDownloadSuccess() {
                // The ecpm is read only when the adapter reports ready; parseEcpm turns the SDK's
                // ECPM level into a double before it is stored.
                if (BaiduInterstitialAdapter.this.isReady()) {
                    double ecpm = parseEcpm(getInterstitialAd(BaiduInterstitialAdapter.this).getECPMLevel());
                    reportEcpm(BaiduInterstitialAdapter.this, ecpm);
                }
                // This checks the same listener field that getLoadListener returns, so onAdLoaded
                // runs only when a listener exists.
                if (getVideoListener(BaiduInterstitialAdapter.this) != null) {
                    AdLogger.infoSimple(getAdUnitId(BaiduInterstitialAdapter.this), StringCipher.decode(new byte[]{}, new byte[]{}));
                    getLoadListener(BaiduInterstitialAdapter.this).onAdLoaded();
                }
            }
        });
        // Request parameters come from the base builder and are applied last, just before the
        // request is sent.
        interstitialAd.setRequestParameters(buildRequestParameters().build());
        interstitialAd.load();
    }

    @Override
    public void showAd(Activity activity) {
        // Shows only when an ad object exists and the SDK says it is ready; otherwise it reports
        // error -100 instead of calling show.
        if (interstitialAd != null && interstitialAd.isReady()) {
            interstitialAd.show(activity);
        } else {
            reportError(-100, StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onBiddingFail(AdLoader loader) {
        // The base handling runs first; the SDK is told of the loss only if this adapter created
        // an ad.
        super.onBiddingFail(loader);
        if (interstitialAd != null) {
            String ecpmState = getEcpmState();
            // The report map built from the winning loader is logged together with the app key,
            // slot id and ecpm state, then handed to the SDK with the same ecpm state.
            HashMap map = buildLoaderReport(loader);
            AdLogger.info(adCodeId, StringCipher.decode(new byte[]{}, new byte[]{}) + getAdSource().getAppKey()
                    + StringCipher.decode(new byte[]{}, new byte[]{}) + adSlotId
                    + StringCipher.decode(new byte[]{}, new byte[]{}) + ecpmState
                    + StringCipher.decode(new byte[]{}, new byte[]{}) + map.toString());
            interstitialAd.biddingFail(ecpmState, map);
        }
    }

    @Override
    public boolean isAdReady() {
        // No adapter-specific check is added; readiness is whatever the base loader decides.
        return super.isAdReady();
    }

    // Reads the SDK's inner ad object through two levels of reflection.
    @Override
    public Object createSdkHandle() throws Throwable {
        // Reads a field of interstitialAd, then a field of that value, and returns the inner
        // object; if either lookup fails, the Throwable goes to the caller.
        return ReflectUtils.reflect((Object) ReflectUtils.reflect(interstitialAd)
                .field(StringCipher.decode(new byte[]{}, new byte[]{})).get())
                .field(StringCipher.decode(new byte[]{}, new byte[]{})).get();
    }

    @Override
    public AdSourceType getSourceType() {
        // Marks this adapter as the interstitial, or interaction, ad type for the ad core.
        return AdSourceType.INTERACTION;
    }
}
