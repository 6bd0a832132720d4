/*
 * Loads a splash-screen ad through KsAdSDK once bidding finishes, keeps the loaded ad, and later
 * adds its view to the page container. Control runs from onBidFinish, through runWhenSdkReady, to
 * loadSplashAd, whose load callback stores the ad in splashAd or reports an error. show and
 * createSdkHandle both depend on that stored ad, so they are meaningful only after a successful
 * load. While the ad is on screen, SDK interaction callbacks are turned into calls on the shared
 * listener inherited from the parent class.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;

/**
 * A bidding splash ad whose only own state is splashAd; everything else, such as the listener,
 * pageViewState and logTag, comes from KuaiShouBiddingAd.
 */
public class KsSplashAdWrapper extends KuaiShouBiddingAd {
    /**
     * Stays null until onSplashScreenAdLoad delivers a non-null ad, and load failures never set
     * it.
     */
    private KsSplashScreenAd splashAd;

    public KsSplashAdWrapper(Context context, BaseDownloadService adContext, PositionConfigBean.PositionConfigItem positionItem, AdCallback2 adListener, PageViewState adContainer, String adKey) {
        super(context, adContext, positionItem, adListener, adContainer, adKey);
    }

    @Override
    public void onBidFinish() {
        long time = System.currentTimeMillis();
        // The load is deferred until the SDK is ready, and its result arrives later in the
        // listener inside loadSplashAd, so this method returns before any ad exists.
        runWhenSdkReady(() -> loadSplashAd());
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1708675676229L) {
            System.out.println(time2 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object createSdkHandle() throws Throwable {
        long time = System.currentTimeMillis();
        // The SDK keeps its ad template in a private field, so it is read by reflection.
        Field declaredField = splashAd.getClass().getDeclaredField(StringCipher.decode(new byte[]{}, new byte[]{}));
        declaredField.setAccessible(true);
        AdTemplate adTemplate2 = (AdTemplate) declaredField.get(this.splashAd);
        AdInfo adInfo = null;
        // A null template or an empty adInfoList yields a null handle rather than an exception.
        // With a list of two entries, the first is returned.
        if (adTemplate2 != null && adTemplate2.adInfoList.size() > 0) {
            adInfo = adTemplate2.adInfoList.get(0);
        }
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1708675676229L) {
            System.out.println(time2 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    @Override
    public void show(Activity activity) {
        long time = System.currentTimeMillis();
        // Showing needs both a loaded ad and a container. If either is missing the call does
        // nothing and reports nothing, so the caller gets no failure signal.
        if (this.splashAd != null && this.pageViewState != null && this.pageViewState.getContainer() != null) {
            showInto(activity, this.pageViewState.getContainer());
        }
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1708675676229L) {
            System.out.println(time2 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void showInto(final Activity activity, ViewGroup container) {
        long time = System.currentTimeMillis();
        // The listener is registered at the moment the view is built, so each callback below
        // concerns this one showing of the ad.
        View view = this.splashAd.getView(activity, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            @Override
            public void onAdClicked() {
                long time = System.currentTimeMillis();
                AdLogger.infoSimple(KsSplashAdWrapper.this.logTag, StringCipher.decode(new byte[]{}, new byte[]{}));
                // The listener is optional, so every forwarding call is guarded against null.
                if (KsSplashAdWrapper.this.listener != null) {
                    KsSplashAdWrapper.this.listener.onAdClicked();
                }
                long time2 = System.currentTimeMillis() - time;
                if (time2 > 1708675676228L) {
                    System.out.println(time2 + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdShowStart() {
                long time = System.currentTimeMillis();
                AdLogger.infoSimple(KsSplashAdWrapper.this.logTag, StringCipher.decode(new byte[]{}, new byte[]{}));
                if (KsSplashAdWrapper.this.listener != null) {
                    KsSplashAdWrapper.this.listener.onAdTimeout();
                }
                long time2 = System.currentTimeMillis() - time;
                if (time2 > 1708675676229L) {
                    System.out.println(time2 + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdShowError(int i, String s) {
                long time = System.currentTimeMillis();
                // A show error is only logged, and the listener is not told, so the caller
                // receives neither a close nor an error for this case.
                AdLogger.infoSimple(KsSplashAdWrapper.this.logTag, StringCipher.decode(new byte[]{}, new byte[]{}) + i + StringCipher.decode(new byte[]{}, new byte[]{}) + s);
                long time2 = System.currentTimeMillis() - time;
                if (time2 > 1708675676229L) {
                    System.out.println(time2 + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdShowEnd() {
                long time = System.currentTimeMillis();
                AdLogger.infoSimple(KsSplashAdWrapper.this.logTag, StringCipher.decode(new byte[]{}, new byte[]{}));
                // Both the natural end and a skip map to onAdClosed, so either way the listener
                // sees the ad as closed.
                if (KsSplashAdWrapper.this.listener != null) {
                    KsSplashAdWrapper.this.listener.onAdClosed();
                }
                long time2 = System.currentTimeMillis() - time;
                if (time2 > 1708675676229L) {
                    System.out.println(time2 + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The three download-tips dialog events are accepted but trigger no logging or
            // listener call.
            @Override
            public void onDownloadTipsDialogShow() {
                long currentTimeMillis = System.currentTimeMillis();
                long time2 = System.currentTimeMillis() - currentTimeMillis;
                if (time2 > 1708675676229L) {
                    System.out.println(time2 + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onDownloadTipsDialogDismiss() {
                long currentTimeMillis = System.currentTimeMillis();
                long time = System.currentTimeMillis() - currentTimeMillis;
                if (time > 1708675676229L) {
                    System.out.println(time + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onDownloadTipsDialogCancel() {
                long currentTimeMillis = System.currentTimeMillis();
                long time = System.currentTimeMillis() - currentTimeMillis;
                if (time > 1708675676229L) {
                    System.out.println(time + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSkippedAd() {
                long time = System.currentTimeMillis();
                AdLogger.infoSimple(KsSplashAdWrapper.this.logTag, StringCipher.decode(new byte[]{}, new byte[]{}));
                if (KsSplashAdWrapper.this.listener != null) {
                    KsSplashAdWrapper.this.listener.onAdClosed();
                }
                long time2 = System.currentTimeMillis() - time;
                if (time2 > 1708675676229L) {
                    System.out.println(time2 + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // A null view is skipped quietly, leaving the container unchanged and no callback fired.
        if (view != null) {
            container.addView(view);
        }
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1708675676229L) {
            System.out.println(time2 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isBiddingEnabled() {
        long time = System.currentTimeMillis();
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1708675676229L) {
            System.out.println(time2 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    private void loadSplashAd() {
        long time = System.currentTimeMillis();
        // The request is built from the parent's scene builder. The SDK answers through exactly
        // one of onError or onSplashScreenAdLoad, with onRequestResult as an extra count notice.
        KsAdSDK.getLoadManager().loadSplashScreenAd(buildSceneBuilder().build(), new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int code, String msg) {
                long time = System.currentTimeMillis();
                AdLogger.error(KsSplashAdWrapper.this.logTag, StringCipher.decode(new byte[]{}, new byte[]{}) + code + StringCipher.decode(new byte[]{}, new byte[]{}) + msg);
                // release runs before reportError, so the parent's cleanup has happened by the
                // time the failure is reported. The code and message are joined into one error
                // string.
                KsSplashAdWrapper.this.release();
                KsSplashAdWrapper.this.reportError(code + StringCipher.decode(new byte[]{}, new byte[]{}) + msg);
                long time2 = System.currentTimeMillis() - time;
                if (time2 > 1708675676228L) {
                    System.out.println(time2 + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRequestResult(int adNumber) {
                long currentTimeMillis = System.currentTimeMillis();
                long time2 = System.currentTimeMillis() - currentTimeMillis;
                if (time2 > 1708675676228L) {
                    System.out.println(time2 + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd ksSplashScreenAd) {
                long time = System.currentTimeMillis();
                AdLogger.infoSimple(KsSplashAdWrapper.this.logTag, StringCipher.decode(new byte[]{}, new byte[]{}) + ksSplashScreenAd);
                // A null ad is handled like a load error, with release followed by reportError, so
                // splashAd stays null and show stays a no-op.
                if (ksSplashScreenAd == null) {
                    KsSplashAdWrapper.this.release();
                    KsSplashAdWrapper.this.reportError(StringCipher.decode(new byte[]{}, new byte[]{}));
                    long time2 = System.currentTimeMillis() - time;
                    if (time2 > 1708675676228L) {
                        System.out.println(time2 + StringCipher.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // The ad is stored before onAdLoaded fires, so a listener that calls show straight
                // from that callback finds splashAd set.
                KsSplashAdWrapper.this.splashAd = ksSplashScreenAd;
                // The ad's media extra info goes to the parent's applyRewardExtras before the
                // listener hears of the load.
                KsSplashAdWrapper.this.applyRewardExtras(KsSplashAdWrapper.this.splashAd.getMediaExtraInfo());
                if (KsSplashAdWrapper.this.listener != null) {
                    KsSplashAdWrapper.this.listener.onAdLoaded();
                }
                long time3 = System.currentTimeMillis() - time;
                if (time3 > 1708675676228L) {
                    System.out.println(time3 + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1708675676229L) {
            System.out.println(time2 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

}
