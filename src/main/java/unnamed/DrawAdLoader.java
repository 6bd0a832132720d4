/*
 * Requests one Kuaishou draw ad once bidding has finished, keeps the first returned ad and an
 * interaction listener for it, and adds the ad's view to the page container when shown.
 * onBidFinish waits for the SDK through runWhenSdkReady and then calls loadDrawAd2, whose SDK
 * callback either reports failure through dispatchFailure and notifyLoadFailed or stores the ad
 * and tells the AdCallback2 listener it loaded. The static helpers take the loader as an argument
 * and read or write its fields, and the anonymous listeners reach that state through them.
 * createSdkHandle and showAd depend on a successful load having set drawAd first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Inherits adSlotId, listener, pageViewState, buildSceneBuilder, runWhenSdkReady, dispatchFailure,
 * notifyLoadFailed and applyRewardExtras from KuaiShouBiddingAd, and fills in the bidding, loading
 * and showing hooks.
 */
public class DrawAdLoader extends KuaiShouBiddingAd {
    /**
     * Stays null until onDrawAdLoad receives a list whose first element is not null. It is written
     * only through setDrawAd, and showAd and createSdkHandle read it.
     */
    private KsDrawAd drawAd;

    /**
     * A new listener is built on each successful load. It is attached to the ad right after
     * loading and again every time showAd adds the view, so click and show events keep reaching
     * the callback.
     */
    private KsDrawAd.AdInteractionListener interactionListener;

    /**
     * Passes every argument to the base class unchanged and does no set-up of its own, so both
     * fields start out null.
     */
    public DrawAdLoader(Context context, BaseDownloadService baseDownloadService, PositionConfigBean.PositionConfigItem positionConfigItem, AdCallback2 adCallback, PageViewState pageViewState, String string) {
        super(context, baseDownloadService, positionConfigItem, adCallback, pageViewState, string);
    }

    @Override
    public boolean isBiddingEnabled() {
        // Returns true on every call, so this class itself never opts out of bidding.
        long jj = System.currentTimeMillis();
        long l1 = System.currentTimeMillis() - jj;
        if (l1 > 1708675676226L) System.out.println(l1 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        return true;
    }

    // Reads the SDK's internal ad template through reflection.
    @Override
    public Object createSdkHandle() throws Throwable {
        long jj = System.currentTimeMillis();
        // The field name comes from StringDecryptor. getDeclaredField looks only at the runtime
        // class of drawAd, not its superclasses, so a missing field throws NoSuchFieldException to
        // the caller. If drawAd is still null, the getClass call throws NullPointerException, so
        // call this only after a successful load.
        Field declaredField = drawAd.getClass().getDeclaredField(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        // Lifts Java access checks so a private field of the SDK's class can be read.
        declaredField.setAccessible(true);
        AdTemplate adTemplate = (AdTemplate) declaredField.get(drawAd);
        AdInfo adInfo = null;
        // A null template or an empty adInfoList leaves adInfo null, and that null is returned.
        // When the list has entries, only the first is used.
        if (adTemplate != null && adTemplate.adInfoList.size() > 0) {
            adInfo = adTemplate.adInfoList.get(0);
        }
        long l1 = System.currentTimeMillis() - jj;
        if (l1 > 1708675676226L) System.out.println(l1 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        return adInfo;
    }

    @Override
    public void onBidFinish() {
        long jj = System.currentTimeMillis();
        // The load is deferred with a method reference until the SDK reports it is ready, so no
        // request starts before bidding ends or before the SDK can take it.
        runWhenSdkReady(this::loadDrawAd2);
        long l1 = System.currentTimeMillis() - jj;
        if (l1 > 1708675676226L) System.out.println(l1 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }

    private void loadDrawAd2() {
        long jj = System.currentTimeMillis();
        KsLoadManager loadManager = KsAdSDK.getLoadManager();
        // The request uses the scene built by the base class's builder. The result arrives later
        // through the listener below, not as a return value.
        loadManager.loadDrawAd(buildSceneBuilder().build(), new KsLoadManager.DrawAdListener() {

            @Override
            public void onError(int i, String str) {
                long jj = System.currentTimeMillis();
                LogUtil3.error(getErrorSlotId(DrawAdLoader.this), StringDecryptor.decode(new byte[]{}, new byte[]{}) + i + StringDecryptor.decode(new byte[]{}, new byte[]{}) + str);
                // Failure state is dispatched before the host listener hears of it, so any state
                // the base class resets is already settled when the notice goes out.
                resetAfterError(DrawAdLoader.this);
                // The reason passed on is the numeric code followed by the message, joined by a
                // string from StringDecryptor. For code 40003 and message m, the text starts with
                // 40003 and ends with m.
                notifyError(DrawAdLoader.this, i + StringDecryptor.decode(new byte[]{}, new byte[]{}) + str);
                long l1 = System.currentTimeMillis() - jj;
                if (l1 > 1708675676226L)
                    System.out.println(l1 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onDrawAdLoad(@Nullable List<KsDrawAd> list) {
                long jj = System.currentTimeMillis();
                LogUtil3.error(getLoadSlotId(DrawAdLoader.this), StringDecryptor.decode(new byte[]{}, new byte[]{}));
                // A null list, an empty list, or a null first element each count as no fill. They
                // take the same two-step failure path as onError, but with a fixed message instead
                // of an SDK code.
                if (list == null || list.size() <= 0 || list.get(0) == null) {
                    resetLoadState(DrawAdLoader.this);
                    notifyNoAd(DrawAdLoader.this, StringDecryptor.decode(new byte[]{}, new byte[]{}));
                } else {
                    // Only the first ad is kept, and any further ads in the list are ignored.
                    setDrawAd(DrawAdLoader.this, list.get(0));
                    // The ad's media extra info goes to the base class before any callback fires,
                    // so the extras are in place by the time the host is told the ad loaded.
                    applyRewardExtras(getDrawAd(DrawAdLoader.this).getMediaExtraInfo());
                    // The listener is stored on the loader instead of only being attached to the
                    // ad, so showAd can reattach the same instance later.
                    setInteractionListener(DrawAdLoader.this, new KsDrawAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            long jj = System.currentTimeMillis();
                            LogUtil3.infoSimple(getClickSlotId(DrawAdLoader.this), StringDecryptor.decode(new byte[]{}, new byte[]{}));
                            // The null check reads the listener field through one helper and the
                            // call reads it through another. Both return the same field, so the
                            // check guards the call.
                            if (getClickCheckCallback(DrawAdLoader.this) != null) {
                                getClickCallback(DrawAdLoader.this).onAdClicked();
                            }
                            long l1 = System.currentTimeMillis() - jj;
                            if (l1 > 1708675676225L)
                                System.out.println(l1 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        }

                        @Override
                        public void onAdShow() {
                            long jj = System.currentTimeMillis();
                            LogUtil3.infoSimple(getShowSlotId(DrawAdLoader.this), StringDecryptor.decode(new byte[]{}, new byte[]{}));
                            // The show event is forwarded under the same null guard as clicks, and
                            // nothing is sent if no host callback was given.
                            if (getShowCheckCallback(DrawAdLoader.this) != null) {
                                getShowCallback(DrawAdLoader.this).onAdShow();
                            }
                            long l1 = System.currentTimeMillis() - jj;
                            if (l1 > 1708675676225L)
                                System.out.println(l1 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        }

                        @Override
                        public void onVideoPlayEnd() {
                            // This and the other video callbacks below only log under the slot id.
                            // None of them is forwarded to the host callback.
                            long jj = System.currentTimeMillis();
                            LogUtil3.infoSimple(getEndSlotId(DrawAdLoader.this), StringDecryptor.decode(new byte[]{}, new byte[]{}));
                            long l1 = System.currentTimeMillis() - jj;
                            if (l1 > 1708675676225L)
                                System.out.println(l1 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        }

                        @Override
                        public void onVideoPlayError() {
                            long jj = System.currentTimeMillis();
                            LogUtil3.infoSimple(getVideoErrorSlotId(DrawAdLoader.this), StringDecryptor.decode(new byte[]{}, new byte[]{}));
                            long l1 = System.currentTimeMillis() - jj;
                            if (l1 > 1708675676225L)
                                System.out.println(l1 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        }

                        @Override
                        public void onVideoPlayPause() {
                            long jj = System.currentTimeMillis();
                            LogUtil3.infoSimple(getPauseSlotId(DrawAdLoader.this), StringDecryptor.decode(new byte[]{}, new byte[]{}));
                            long l1 = System.currentTimeMillis() - jj;
                            if (l1 > 1708675676225L)
                                System.out.println(l1 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        }

                        @Override
                        public void onVideoPlayResume() {
                            long jj = System.currentTimeMillis();
                            LogUtil3.infoSimple(getResumeSlotId(DrawAdLoader.this), StringDecryptor.decode(new byte[]{}, new byte[]{}));
                            long l1 = System.currentTimeMillis() - jj;
                            if (l1 > 1708675676225L)
                                System.out.println(l1 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        }

                        @Override
                        public void onVideoPlayStart() {
                            long jj = System.currentTimeMillis();
                            LogUtil3.infoSimple(getStartSlotId(DrawAdLoader.this), StringDecryptor.decode(new byte[]{}, new byte[]{}));
                            long l1 = System.currentTimeMillis() - jj;
                            if (l1 > 1708675676225L)
                                System.out.println(l1 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        }
                    });
                    // Attaching the listener right away means events fire even if the view is
                    // shown by something other than showAd.
                    getDrawAd(DrawAdLoader.this).setAdInteractionListener(getInteractionListener(DrawAdLoader.this));
                    // onAdLoaded runs only after drawAd and the listener are both set, so the host
                    // may call showAd or createSdkHandle from inside this callback.
                    if (getLoadCheckCallback(DrawAdLoader.this) != null) {
                        getLoadCallback(DrawAdLoader.this).onAdLoaded();
                    }
                }
                long l1 = System.currentTimeMillis() - jj;
                if (l1 > 1708675676226L)
                    System.out.println(l1 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        });
        long l1 = System.currentTimeMillis() - jj;
        if (l1 > 1708675676226L) System.out.println(l1 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void showAd(Activity activity) {
        long jj = System.currentTimeMillis();
        // Does nothing unless an ad has loaded, an activity is given, and the page has a
        // container. Requiring the returned view to have no parent keeps one view from being added
        // under two parents, which Android's addView rejects with an exception.
        if (drawAd != null && activity != null && drawAd.getDrawView(activity).getParent() == null && pageViewState != null && pageViewState.getContainer() != null) {
            // Reattaches the stored listener before the view becomes visible, so the show event
            // reaches the host.
            drawAd.setAdInteractionListener(interactionListener);
            pageViewState.getContainer().addView(drawAd.getDrawView(activity));
        }
        long l1 = System.currentTimeMillis() - jj;
        if (l1 > 1708675676226L) System.out.println(l1 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Has the same body as resetLoadState. Both call dispatchFailure, one for SDK errors and one
     * for empty results.
     */
    public static void resetAfterError(DrawAdLoader drawAdLoader) {
        long jj = System.currentTimeMillis();
        drawAdLoader.dispatchFailure();
        long l1 = System.currentTimeMillis() - jj;
        if (l1 > 1708675676227L) System.out.println(l1 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }

    public static void resetLoadState(DrawAdLoader drawAdLoader) {
        long jj = System.currentTimeMillis();
        drawAdLoader.dispatchFailure();
        long l1 = System.currentTimeMillis() - jj;
        if (l1 > 1708675676227L) System.out.println(l1 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Has the same body as notifyNoAd. Each passes its reason string straight to the base class's
     * notifyLoadFailed.
     */
    public static void notifyError(DrawAdLoader drawAdLoader, String string) {
        long jj = System.currentTimeMillis();
        drawAdLoader.notifyLoadFailed(string);
        long l1 = System.currentTimeMillis() - jj;
        if (l1 > 1708675676227L) System.out.println(l1 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }

    public static void notifyNoAd(DrawAdLoader drawAdLoader, String string) {
        long jj = System.currentTimeMillis();
        drawAdLoader.notifyLoadFailed(string);
        long l1 = System.currentTimeMillis() - jj;
        if (l1 > 1708675676227L) System.out.println(l1 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * This getter and the other slot-id getters below all return the same adSlotId field. Every
     * log line for this loader therefore carries one slot id, whichever event wrote it.
     */
    public static String getErrorSlotId(DrawAdLoader drawAdLoader) {
        long jj = System.currentTimeMillis();
        String string = drawAdLoader.adSlotId;
        long l1 = System.currentTimeMillis() - jj;
        if (l1 > 1708675676227L) System.out.println(l1 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        return string;
    }

    public static String getLoadSlotId(DrawAdLoader drawAdLoader) {
        long jj = System.currentTimeMillis();
        String string = drawAdLoader.adSlotId;
        long l1 = System.currentTimeMillis() - jj;
        if (l1 > 1708675676227L) System.out.println(l1 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        return string;
    }

    /**
     * This and the other callback getters all return the single listener field, so the load, click
     * and show paths share one host callback.
     */
    public static AdCallback2 getLoadCallback(DrawAdLoader drawAdLoader) {
        long jj = System.currentTimeMillis();
        AdCallback2 callback = drawAdLoader.listener;
        long l1 = System.currentTimeMillis() - jj;
        if (l1 > 1708675676227L) System.out.println(l1 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        return callback;
    }

    public static AdCallback2 getLoadCheckCallback(DrawAdLoader drawAdLoader) {
        long jj = System.currentTimeMillis();
        AdCallback2 callback = drawAdLoader.listener;
        long l1 = System.currentTimeMillis() - jj;
        if (l1 > 1708675676227L) System.out.println(l1 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        return callback;
    }

    public static String getStartSlotId(DrawAdLoader drawAdLoader) {
        long jj = System.currentTimeMillis();
        String string = drawAdLoader.adSlotId;
        long l1 = System.currentTimeMillis() - jj;
        if (l1 > 1708675676227L) System.out.println(l1 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        return string;
    }

    /**
     * Returns its argument so it can be used inside an expression. The call site in onDrawAdLoad
     * ignores the returned value.
     */
    public static KsDrawAd.AdInteractionListener setInteractionListener(DrawAdLoader drawAdLoader, KsDrawAd.AdInteractionListener adInteractionListener) {
        long jj = System.currentTimeMillis();
        drawAdLoader.interactionListener = adInteractionListener;
        long l1 = System.currentTimeMillis() - jj;
        if (l1 > 1708675676227L) System.out.println(l1 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        return adInteractionListener;
    }

    public static String getClickSlotId(DrawAdLoader drawAdLoader) {
        long jj = System.currentTimeMillis();
        String string = drawAdLoader.adSlotId;
        long l1 = System.currentTimeMillis() - jj;
        if (l1 > 1708675676227L) System.out.println(l1 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        return string;
    }

    public static AdCallback2 getClickCheckCallback(DrawAdLoader drawAdLoader) {
        long jj = System.currentTimeMillis();
        AdCallback2 callback = drawAdLoader.listener;
        long l1 = System.currentTimeMillis() - jj;
        if (l1 > 1708675676227L) System.out.println(l1 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        return callback;
    }

    public static AdCallback2 getClickCallback(DrawAdLoader drawAdLoader) {
        long jj = System.currentTimeMillis();
        AdCallback2 callback = drawAdLoader.listener;
        long l1 = System.currentTimeMillis() - jj;
        if (l1 > 1708675676227L) System.out.println(l1 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        return callback;
    }

    public static AdCallback2 getShowCheckCallback(DrawAdLoader drawAdLoader) {
        long jj = System.currentTimeMillis();
        AdCallback2 callback = drawAdLoader.listener;
        long l1 = System.currentTimeMillis() - jj;
        if (l1 > 1708675676227L) System.out.println(l1 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        return callback;
    }

    public static AdCallback2 getShowCallback(DrawAdLoader drawAdLoader) {
        long jj = System.currentTimeMillis();
        AdCallback2 callback = drawAdLoader.listener;
        long l1 = System.currentTimeMillis() - jj;
        if (l1 > 1708675676227L) System.out.println(l1 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        return callback;
    }

    public static String getShowSlotId(DrawAdLoader drawAdLoader) {
        long jj = System.currentTimeMillis();
        String string = drawAdLoader.adSlotId;
        long l1 = System.currentTimeMillis() - jj;
        if (l1 > 1708675676227L) System.out.println(l1 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        return string;
    }

    public static String getEndSlotId(DrawAdLoader drawAdLoader) {
        long jj = System.currentTimeMillis();
        String string = drawAdLoader.adSlotId;
        long l1 = System.currentTimeMillis() - jj;
        if (l1 > 1708675676227L) System.out.println(l1 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        return string;
    }

    /**
     * Returns whatever listener the last successful load stored, or null before any load.
     */
    public static KsDrawAd.AdInteractionListener getInteractionListener(DrawAdLoader drawAdLoader) {
        long jj = System.currentTimeMillis();
        KsDrawAd.AdInteractionListener listener = drawAdLoader.interactionListener;
        long l1 = System.currentTimeMillis() - jj;
        if (l1 > 1708675676227L) System.out.println(l1 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    public static String getPauseSlotId(DrawAdLoader drawAdLoader) {
        long jj = System.currentTimeMillis();
        String string = drawAdLoader.adSlotId;
        long l1 = System.currentTimeMillis() - jj;
        if (l1 > 1708675676227L) System.out.println(l1 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        return string;
    }

    public static String getVideoErrorSlotId(DrawAdLoader drawAdLoader) {
        long jj = System.currentTimeMillis();
        String string = drawAdLoader.adSlotId;
        long l1 = System.currentTimeMillis() - jj;
        if (l1 > 1708675676227L) System.out.println(l1 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        return string;
    }

    public static String getResumeSlotId(DrawAdLoader drawAdLoader) {
        long jj = System.currentTimeMillis();
        String string = drawAdLoader.adSlotId;
        long l1 = System.currentTimeMillis() - jj;
        if (l1 > 1708675676227L) System.out.println(l1 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        return string;
    }

    /**
     * This is the only writer of drawAd. It returns the stored ad, which the call site does not
     * use.
     */
    public static KsDrawAd setDrawAd(DrawAdLoader drawAdLoader, KsDrawAd ksDrawAd) {
        long jj = System.currentTimeMillis();
        drawAdLoader.drawAd = ksDrawAd;
        long l1 = System.currentTimeMillis() - jj;
        if (l1 > 1708675676227L) System.out.println(l1 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        return ksDrawAd;
    }

    /**
     * Returns null before a successful load. Callers in onDrawAdLoad use it only after setDrawAd
     * has run in the same branch.
     */
    public static KsDrawAd getDrawAd(DrawAdLoader drawAdLoader) {
        long jj = System.currentTimeMillis();
        KsDrawAd ksDrawAd = drawAdLoader.drawAd;
        long l1 = System.currentTimeMillis() - jj;
        if (l1 > 1708675676227L) System.out.println(l1 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        return ksDrawAd;
    }
}
