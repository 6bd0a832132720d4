/*
 * Loads a CSJ full-screen video ad once bidding has finished and shows it on an activity. A
 * successful load keeps the ad, reports its media extra info, and attaches download and
 * interaction listeners before the listener hears onAdLoaded. Show, click and close go to the base
 * class hooks; video complete and skip go to the listener. A failed load resets the loader and
 * reports the code and message. The bid token is built from the same slot as the load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * CSJ ad type 23: the full-screen interstitial (type 23 is the full-screen interstitial in GDT's factory too),
 * loaded as a full-screen video ad and shown over the activity.
 */
public class AdLoaderType23 extends CsjBiddingAdSource {
    /**
     * Null until a load succeeds; until then showAd does nothing.
     */
    private TTFullScreenVideoAd interstitialAd;
    /**
     * Kept so that showAd can attach it again right before showing.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public AdLoaderType23(Context context, BaseDownloadService service, PositionConfigBean.PositionConfigItem config,
                          AdCallback2 callback, PageViewState pageViewState, String sessionId) {
        super(context, service, config, callback, pageViewState, sessionId);
    }

    @Override
    public void onBidFinish() {
        TTAdNative adNative = createAdNative2();
        adNative.loadFullScreenVideoAd(buildAdSlot(), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtil3.error(codeId, toString() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + code
                        + StringDecryptor.decode(new byte[]{}, new byte[]{}) + message);
                // Clears the loader's state before the failure is passed on through onLoadFailed.
                resetState();
                onLoadFailed(code + StringDecryptor.decode(new byte[]{}, new byte[]{}) + message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                LogUtil3.infoSimple(codeId, toString() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + adName);
                // Stored before onAdLoaded at the end, so a listener that calls showAd from that
                // callback finds the ad.
                interstitialAd = ad;
                // Passes the ad's media extra info to the base class's reporting.
                reportMapParams(ad.getMediaExtraInfo());
                ad.setDownloadListener(new DownloadListenerImpl());
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        LogUtil3.infoSimple(codeId, StringDecryptor.decode(new byte[]{}, new byte[]{}) + adName);
                        onShow();
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        onClick();
                    }

                    @Override
                    public void onAdClose() {
                        onClose();
                    }

                    @Override
                    public void onVideoComplete() {
                        // Complete and skip have no base hook, so they go straight to the
                        // listener, and only if one is set.
                        if (listener != null) {
                            listener.onAdComplete();
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        if (listener != null) {
                            listener.onSkippedVideo();
                        }
                    }
                };
                ad.setFullScreenVideoAdInteractionListener(interactionListener);
                if (listener != null) {
                    // Load success is reported here, on load, not when the video is cached; both
                    // cache callbacks below do nothing.
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onFullScreenVideoCached() {
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
            }
        });
    }

    @Override
    public void showAd(Activity activity) {
        if (interstitialAd != null && activity != null) {
            // Attaches the kept listener again before showing, so the callbacks stay wired to this
            // loader.
            interstitialAd.setFullScreenVideoAdInteractionListener(interactionListener);
            interstitialAd.showFullScreenVideoAd(activity);
        }
    }

    @Override
    public String getBidToken() {
        // Uses the same slot from buildAdSlot as the load, so the token and the later load
        // describe the same ad request.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
    }

    @Override
    public AdSourceType getSourceType() {
        // Reported as the interaction source type, not the full-screen video type its SDK call
        // loads.
        return AdSourceType.INTERACTION;
    }
}
