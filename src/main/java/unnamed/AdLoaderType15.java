package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * Baidu ad type 15: the template (express) interstitial (type 15 is the express interstitial in CSJ's factory),
 * loaded through the SDK's express interstitial and shown over the activity.
 */
public class AdLoaderType15 extends BaseAdLoader2 {
    private ExpressInterstitialAd interstitialAd;

    public AdLoaderType15(Context context, BaseDownloadService adSource, PositionConfigBean.PositionConfigItem config,
                          AdCallback2 listener, PageViewState pageViewState, String tag) {
        super(context, adSource, config, listener, pageViewState, tag);
    }

    @Override
    public void loadAd() {
        interstitialAd = new ExpressInterstitialAd(context, appId);
        interstitialAd.setAppSid(SdkFacade.getConfig().getExpireTime());
        interstitialAd.setLoadListener(new ExpressInterstitialListener() {
            @Override
            public void onADLoaded() {
                LogUtil3.infoSimple(tag, StringDecryptor.decode(new byte[]{}, new byte[]{}));
                if (isReady()) {
                    setEcpm(parseEcpm(interstitialAd.getECPMLevel()));
                }
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onAdCacheSuccess() {
            }

            @Override
            public void onAdCacheFailed() {
            }

            @Override
            public void onADExposed() {
                onShow();
            }

            @Override
            public void onADExposureFailed() {
                reportError(-100, StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onAdClick() {
                onClick();
            }

            @Override
            public void onAdClose() {
                onClose();
            }

            @Override
            public void onAdFailed(int code, String message) {
                notifyFailed(code, message);
                resetState();
            }

            @Override
            public void onNoAd(int code, String message) {
                notifyFailed(code, message);
                resetState();
            }

            @Override
            public void onLpClosed() {
            }

            @Override
            public void onVideoDownloadSuccess() {
            }

            @Override
            public void onVideoDownloadFailed() {
            }
        });
        interstitialAd.setRequestParameters(buildRequestParameters().build());
        interstitialAd.load();
    }

    @Override
    public void showAd(Activity activity) {
        if (interstitialAd != null && interstitialAd.isReady()) {
            interstitialAd.show(activity);
        } else {
            reportError(-100, StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onBiddingFail(AdLoader winner) {
        super.onBiddingFail(winner);
        if (interstitialAd != null) {
            interstitialAd.biddingFail(getEcpmState(), buildLoaderReport(winner));
        }
    }

    @Override
    public AdSourceType getSourceType() {
        return AdSourceType.INTERACTION;
    }
}
