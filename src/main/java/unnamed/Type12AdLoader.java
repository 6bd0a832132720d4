/*
 * Loads one GDT native unified ad when bidding finishes, reports its eCPM, and wraps it in a
 * NativeAdHolder for display; failures go through dispatchFailure. After the auction, the win or
 * loss notice is sent to the loaded ad, and destroy releases it. Fields such as context, appId,
 * requestId, listener and winPrice, along with the display step, come from the superclass.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

/**
 * GDT ad type 12: the in-feed native ad (type 12 is the feed ad in CSJ's and Baidu's factories), loaded as a
 * self-rendered native ad and drawn in the position's style in the page's container.
 */
public class Type12AdLoader extends RewardVideoAdSource {
    /**
     * Null until onADLoaded delivers an ad. The win notice, the loss notice and destroy all skip
     * it while it is null.
     */
    private NativeUnifiedADData feedAd;

    public Type12AdLoader(Context context, BaseDownloadService downloadService, PositionConfigBean.PositionConfigItem config,
                          AdCallback2 callback, PageViewState pageViewState, String extraParam) {
        super(context, downloadService, config, callback, pageViewState, extraParam);
    }

    @Override
    public void onBidFinish() {
        NativeADUnifiedListener adListener = new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                // An empty result takes the failure path, like onNoAD, but without the track
                // report.
                if (list == null || list.isEmpty()) {
                    dispatchFailure();
                    return;
                }
                // Only the first ad is used, matching the single ad requested by loadData(1).
                feedAd = list.get(0);
                reportPrice(feedAd.getECPM(), feedAd.getECPMLevel());
                handleExtraParams(feedAd.getExtraInfo());
                adWrapper = new NativeAdHolder(feedAd, posId, getAdSource().getSourceName(), appId, listener);
                // The flag is set before the listener is told, so the listener already sees the
                // loader as loaded.
                loaded = true;
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                reportTrack("", 0, 3);
                // The recorded message carries the SDK's error code and text before failure is
                // dispatched.
                setErrorMessage(adError.getErrorCode() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                dispatchFailure();
            }
        };
        // An empty requestId selects the constructor without it.
        NativeUnifiedAD nativeUnifiedAD = TextUtils.isEmpty(requestId) ? new NativeUnifiedAD(context, appId, adListener)
                : new NativeUnifiedAD(context, appId, adListener, requestId);
        nativeUnifiedAD.loadData(1);
    }

    @Override
    public void onRequestAd() {
        if (feedAd != null) {
            feedAd.sendWinNotification(winPrice);
        }
    }

    @Override
    public void onBidResult(String winnerAdnId, int winnerPrice) {
        if (feedAd != null) {
            // Passes the winner's price and id along with the fixed reason argument.
            feedAd.sendLossNotification(winnerPrice, 1, winnerAdnId);
        }
    }

    @Override
    public boolean hasActivity() {
        return true;
    }

    @Override
    public boolean isBiddingEnabled() {
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        showAdInternal();
    }

    @Override
    public void destroy() {
        // The superclass cleanup runs first, then the loaded ad is released.
        super.destroy();
        if (feedAd != null) {
            feedAd.destroy();
        }
    }
}
