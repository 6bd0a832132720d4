/*
 * Wraps a KsAdSDK full-screen video ad in the KuaiShouBiddingAd base class. When bidding finishes,
 * onBidFinish hands requestFullScreenAd to runWhenSdkReady. The load callback then either stores
 * the first returned ad, applies its media extras and tells the listener it loaded, or discards
 * state and reports a failure. showAd attaches an interaction listener that forwards playback
 * events to the shared AdCallback2 listener, then plays the ad in portrait. The static accessors
 * let the anonymous callbacks reach the listener, positionId and fullScreenAd fields, and
 * createSdkHandle reads an internal field of the loaded ad by reflection, so it needs a successful
 * load first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

public class FullScreenVideoAdProvider extends KuaiShouBiddingAd {

    /**
     * Null until a load succeeds; it is written only through setFullScreenAd and read by showAd
     * and createSdkHandle.
     */
    private KsFullScreenVideoAd fullScreenAd;
    private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public FullScreenVideoAdProvider(Context context, BaseDownloadService downloadService, PositionConfigBean.PositionConfigItem positionConfigBean, AdCallback2 listener, PageViewState pageViewState, String positionId) {
        super(context, downloadService, positionConfigBean, listener, pageViewState, positionId);
    }

    /**
     * Every getListener* accessor returns the same inherited listener field, and every getPosId*
     * accessor returns positionId; the different names carry no different behavior.
     */
    public static AdCallback2 getListener(FullScreenVideoAdProvider provider) {
        return provider.listener;
    }

    public static String getPosId(FullScreenVideoAdProvider provider) {
        return provider.positionId;
    }

    public static AdCallback2 getListenerForClick(FullScreenVideoAdProvider provider) {
        return provider.listener;
    }

    public static AdCallback2 getListenerForSkip(FullScreenVideoAdProvider provider) {
        return provider.listener;
    }

    public static String getPosIdForError(FullScreenVideoAdProvider provider) {
        return provider.positionId;
    }

    public static KsFullScreenVideoAd getFullScreenAd(FullScreenVideoAdProvider provider) {
        return provider.fullScreenAd;
    }

    public static String getPosIdForPlayStart(FullScreenVideoAdProvider provider) {
        return provider.positionId;
    }

    /**
     * Stores the message before dispatching the failure; setLoadErrorFromCallback below does
     * exactly the same two steps.
     */
    public static void setLoadError(FullScreenVideoAdProvider provider, String message) {
        provider.setErrorMessage(message);
        provider.dispatchFailure();
    }

    public static String getPosIdForSkip(FullScreenVideoAdProvider provider) {
        return provider.positionId;
    }

    public static String getPosIdForClick(FullScreenVideoAdProvider provider) {
        return provider.positionId;
    }

    public static AdCallback2 getListenerForLoad(FullScreenVideoAdProvider provider) {
        return provider.listener;
    }

    /**
     * Returns the ad it stores, so a caller can use the value in the same expression.
     */
    public static KsFullScreenVideoAd setFullScreenAd(FullScreenVideoAdProvider provider, KsFullScreenVideoAd ad) {
        provider.fullScreenAd = ad;
        return ad;
    }

    public static AdCallback2 getListenerForDismiss(FullScreenVideoAdProvider provider) {
        return provider.listener;
    }

    /**
     * releaseAdSafely and releaseAdTimed are identical; both only call discard.
     */
    public static void releaseAdSafely(FullScreenVideoAdProvider provider) {
        provider.discard();
    }

    public static String getPosIdForEnd(FullScreenVideoAdProvider provider) {
        return provider.positionId;
    }

    public static AdCallback2 getListenerForPlay(FullScreenVideoAdProvider provider) {
        return provider.listener;
    }

    public static String getPosIdForDismiss(FullScreenVideoAdProvider provider) {
        return provider.positionId;
    }

    public static AdCallback2 getListenerForEnd(FullScreenVideoAdProvider provider) {
        return provider.listener;
    }

    public static AdCallback2 getListenerForLoaded(FullScreenVideoAdProvider provider) {
        return provider.listener;
    }

    public static void releaseAdTimed(FullScreenVideoAdProvider provider) {
        provider.discard();
    }

    public static AdCallback2 getListenerForStart(FullScreenVideoAdProvider provider) {
        return provider.listener;
    }

    public static AdCallback2 getListenerForSkipped(FullScreenVideoAdProvider provider) {
        return provider.listener;
    }

    public static String getPosIdForPlay(FullScreenVideoAdProvider provider) {
        return provider.positionId;
    }

    public static AdCallback2 getListenerForClose(FullScreenVideoAdProvider provider) {
        return provider.listener;
    }

    public static AdCallback2 getListenerForShow(FullScreenVideoAdProvider provider) {
        return provider.listener;
    }

    public static void setLoadErrorFromCallback(FullScreenVideoAdProvider provider, String message) {
        provider.setErrorMessage(message);
        provider.dispatchFailure();
    }

    public static AdCallback2 getListenerForDismissed(FullScreenVideoAdProvider provider) {
        return provider.listener;
    }

    @Override
    public void onBidFinish() {
        // Passes requestFullScreenAd as a callback instead of loading directly, so runWhenSdkReady
        // decides when the load starts.
        runWhenSdkReady(this::requestFullScreenAd);
    }

    @Override
    public Object createSdkHandle() throws Throwable {
        // Reads the SDK's internal AdInfo through reflection
        Field adInfoField = fullScreenAd.getClass().getDeclaredField(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        // getDeclaredField can return a non-public field, and without setAccessible the get below
        // would throw IllegalAccessException.
        adInfoField.setAccessible(true);
        return (AdInfo) adInfoField.get(fullScreenAd);
    }

    private void requestFullScreenAd() {
        // The request scene comes from the base class's buildSceneBuilder, and results arrive only
        // through this anonymous listener.
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(buildSceneBuilder().build(), new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                LogUtil3.error(getPosIdForPlay(FullScreenVideoAdProvider.this), StringDecryptor.decode(new byte[]{}, new byte[]{}) +
                        errorCode + StringDecryptor.decode(new byte[]{}, new byte[]{}) +
                        errorMessage);
                // Releases state through discard before the failure is dispatched, so listeners
                // hear of the failure after cleanup.
                releaseAdTimed(FullScreenVideoAdProvider.this);
                // The failure message joins code and text, for example code 40003 and message "no
                // ad" become "40003", a separator, then "no ad".
                setLoadError(FullScreenVideoAdProvider.this, errorCode + StringDecryptor.decode(new byte[]{}, new byte[]{}) + errorMessage);
            }

            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {
                LogUtil3.error(getPosIdForError(FullScreenVideoAdProvider.this), StringDecryptor.decode(new byte[]{}, new byte[]{}));
                // A null list, an empty list or a null first element all count as a failed load;
                // when there are several ads, only the first is kept.
                if (list == null || list.size() <= 0 || list.get(0) == null) {
                    releaseAdSafely(FullScreenVideoAdProvider.this);
                    setLoadErrorFromCallback(FullScreenVideoAdProvider.this, StringDecryptor.decode(new byte[]{}, new byte[]{}));
                } else {
                    setFullScreenAd(FullScreenVideoAdProvider.this, list.get(0));
                    // Media extras are applied right after the ad is stored and before the
                    // listener is told it loaded.
                    applyRewardExtras(getFullScreenAd(FullScreenVideoAdProvider.this).getMediaExtraInfo());
                    // The null check and the call use different accessors, but both read the same
                    // listener field.
                    if (getListenerForLoad(FullScreenVideoAdProvider.this) != null) {
                        getListenerForLoaded(FullScreenVideoAdProvider.this).onAdLoaded();
                    }
                }
            }

            @Override
            public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> list) {
                // 不处理
            }
        });
    }

    @Override
    public void showAd(Activity activity) {
        // Returns silently with no callback when nothing is loaded, the SDK reports the ad as not
        // enabled, or no activity is given.
        if (fullScreenAd == null || !fullScreenAd.isAdEnable() || activity == null) {
            return;
        }
        // showLandscape(false) makes the video play in portrait orientation.
        KsVideoPlayConfig playConfig = new KsVideoPlayConfig.Builder().showLandscape(false).build();
        // A new interaction listener is installed on every showAd call and replaces any earlier
        // one on the same ad.
        fullScreenAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdClicked() {
                LogUtil3.infoSimple(getPosIdForClick(FullScreenVideoAdProvider.this), StringDecryptor.decode(new byte[]{}, new byte[]{}));
                if (getListenerForShow(FullScreenVideoAdProvider.this) != null) {
                    // The click is forwarded only when a listener exists; with no listener, the
                    // event is only logged.
                    getListener(FullScreenVideoAdProvider.this).onAdClicked();
                }
            }

            @Override
            public void onPageDismiss() {
                LogUtil3.infoSimple(getPosIdForDismiss(FullScreenVideoAdProvider.this), StringDecryptor.decode(new byte[]{}, new byte[]{}));
                if (getListenerForDismiss(FullScreenVideoAdProvider.this) != null) {
                    getListenerForDismissed(FullScreenVideoAdProvider.this).onAdStart();
                    getListenerForClose(FullScreenVideoAdProvider.this).onAdClosed();
                }
            }

            @Override
            public void onSkippedVideo() {
                LogUtil3.infoSimple(getPosIdForSkip(FullScreenVideoAdProvider.this), StringDecryptor.decode(new byte[]{}, new byte[]{}));
                if (getListenerForSkip(FullScreenVideoAdProvider.this) != null) {
                    // Skips are passed through unchanged to the listener's onSkippedVideo.
                    getListenerForSkipped(FullScreenVideoAdProvider.this).onSkippedVideo();
                }
            }

            @Override
            public void onVideoPlayEnd() {
                LogUtil3.infoSimple(getPosIdForEnd(FullScreenVideoAdProvider.this), StringDecryptor.decode(new byte[]{}, new byte[]{}));
                if (getListenerForClick(FullScreenVideoAdProvider.this) != null) {
                    // Reaching the end of the video is reported to the listener as onAdComplete.
                    getListenerForEnd(FullScreenVideoAdProvider.this).onAdComplete();
                }
            }

            @Override
            public void onVideoPlayError(int code, int extra) {
                // Playback errors are only logged with their code and extra values, and the
                // listener hears nothing of them.
                LogUtil3.infoSimple(getPosId(FullScreenVideoAdProvider.this), StringDecryptor.decode(new byte[]{}, new byte[]{}) + code + StringDecryptor.decode(new byte[]{}, new byte[]{}) + extra);
            }

            @Override
            public void onVideoPlayStart() {
                LogUtil3.infoSimple(getPosIdForPlayStart(FullScreenVideoAdProvider.this), StringDecryptor.decode(new byte[]{}, new byte[]{}));
                if (getListenerForStart(FullScreenVideoAdProvider.this) != null) {
                    getListenerForPlay(FullScreenVideoAdProvider.this).onAdTimeout();
                }
            }
        });
        // Showing happens only after the interaction listener is attached, so early events such as
        // play start are not missed.
        fullScreenAd.showFullScreenVideoAd(activity, playConfig);
    }

    @Override
    public boolean isBiddingEnabled() {
        // This provider always takes part in bidding.
        return true;
    }

    @Override
    public boolean isReady() {
        // Reports ready whether or not an ad has loaded; showAd makes its own checks on
        // fullScreenAd before playing.
        return true;
    }
}
