/*
 * Kuaishou bidding banner: the actual feed-ad request waits until bidding has finished and the SDK
 * is ready. The first returned ad is kept, its media extras are applied, and its click, show and
 * dislike events are mapped to the base class's onClick, onShow and onClose. showAd asks the ad
 * for its view and adds it to the page's container once.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.List;

/**
 * Kuaishou ad type 4: the bidding banner that the SDK renders from its template, loaded after the server bid like
 * the other Kuaishou bidding loaders and put into the page's container.
 */
public class BiddingTemplateBannerAdLoader extends KuaiShouBiddingAd {
    private KsFeedAd bannerAd;

    public BiddingTemplateBannerAdLoader(Context context, BaseDownloadService downloadService, PositionConfigBean.PositionConfigItem config,
                                         AdCallback2 callback, PageViewState pageViewState, String slotPositionId) {
        super(context, downloadService, config, callback, pageViewState, slotPositionId);
    }

    @Override
    public boolean isBiddingEnabled() {
        // Always true, so this loader takes part in bidding.
        return true;
    }

    @Override
    public void onBidFinish() {
        // Nothing is requested until onBidFinish, and even then only once runWhenSdkReady runs
        // loadBanner.
        runWhenSdkReady(this::loadBanner);
    }

    private void loadBanner() {
        KsAdSDK.getLoadManager().loadFeedAd(buildSceneBuilder().build(), new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int code, String msg) {
                LogUtil3.error(adSlotId, StringDecryptor.decode(new byte[]{}, new byte[]{}) + code
                        + StringDecryptor.decode(new byte[]{}, new byte[]{}) + msg);
                // The error text is the code, a separator and the message; dispatchFailure then
                // reports the failure.
                setErrorMessage(code + StringDecryptor.decode(new byte[]{}, new byte[]{}) + msg);
                dispatchFailure();
            }

            @Override
            public void onFeedAdLoad(List<KsFeedAd> ads) {
                // A null list, an empty list or a null first element all count as a failure, with
                // no ad kept.
                if (ads == null || ads.isEmpty() || ads.get(0) == null) {
                    setErrorMessage(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    dispatchFailure();
                    return;
                }
                bannerAd = ads.get(0);
                // Extras are applied before the listener hears onAdLoaded.
                applyRewardExtras(bannerAd.getMediaExtraInfo());
                bannerAd.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        onClick();
                    }

                    @Override
                    public void onAdShow() {
                        onShow();
                    }

                    @Override
                    public void onDislikeClicked() {
                        // A dislike is handled as a close.
                        onClose();
                    }
                });
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        });
    }

    @Override
    public void showAd(Activity activity) {
        // Returns silently if no ad was loaded, or if the activity, page state or container is
        // missing.
        if (bannerAd == null || activity == null || pageViewState == null || pageViewState.getContainer() == null) {
            return;
        }
        View view = bannerAd.getFeedView(activity);
        // The parent check stops a second showAd from adding the same view twice. A view that
        // already sits in another parent is left where it is.
        if (view.getParent() == null) {
            pageViewState.getContainer().addView(view);
        }
    }

    @Override
    public AdSourceType getSourceType() {
        return AdSourceType.BANNER;
    }
}
