// Stand-in for the Kuaishou ad SDK (com.kwad): only the members the app calls.
package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;

/** Each load answers on the main thread with one ad built from the scene, or an error for a scene without position. */
public class KsLoadManager {
    KsLoadManager() { }

    public interface DrawAdListener { void onError(int code, String msg); void onDrawAdLoad(List<KsDrawAd> ads); }

    public interface NativeAdListener { void onError(int code, String msg); void onNativeAdLoad(List<KsNativeAd> ads); }

    public interface FeedAdListener { void onError(int code, String msg); void onFeedAdLoad(List<KsFeedAd> ads); }

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);
        void onFullScreenVideoResult(List<KsFullScreenVideoAd> ads);
        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);
        void onRewardVideoResult(List<KsRewardVideoAd> ads);
        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);
    }

    public interface SplashScreenAdListener {
        void onError(int code, String msg);
        void onRequestResult(int count);
        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    interface Fail { void fail(int code, String msg); }

    /**
     * A null scene or a position id of 0 or below fails with code 40003, posted to the main
     * thread.
     */
    private static boolean refused(KsScene s, Fail f) {
        if (s != null && s.posId > 0) return false;
        post(() -> f.fail(40003, "no position id"));
        return true;
    }

    static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }

    /**
     * A text built from the position id, not a real bid token.
     */
    public String getBidRequestToken(KsScene s) { return "ks:" + s.posId; }

    /**
     * Each load yields exactly one ad without any network request, where the real SDK may return
     * none or several.
     */
    public void loadDrawAd(KsScene s, DrawAdListener l) {
        if (refused(s, l::onError)) return;
        List<KsDrawAd> ads = Collections.singletonList(new KsDrawAd(s));
        post(() -> l.onDrawAdLoad(ads));
    }

    public void loadNativeAd(KsScene s, NativeAdListener l) {
        if (refused(s, l::onError)) return;
        List<KsNativeAd> ads = Collections.singletonList(new KsNativeAd(s));
        post(() -> l.onNativeAdLoad(ads));
    }

    public void loadFeedAd(KsScene s, FeedAdListener l) {
        if (refused(s, l::onError)) return;
        List<KsFeedAd> ads = Collections.singletonList(new KsFeedAd(s));
        post(() -> l.onFeedAdLoad(ads));
    }

    public void loadFullScreenVideoAd(KsScene s, FullScreenVideoAdListener l) {
        if (refused(s, l::onError)) return;
        List<KsFullScreenVideoAd> ads = Collections.singletonList(new KsFullScreenVideoAd(s));
        post(() -> { l.onFullScreenVideoResult(ads); l.onFullScreenVideoAdLoad(ads); });
    }

    public void loadRewardVideoAd(KsScene s, RewardVideoAdListener l) {
        if (refused(s, l::onError)) return;
        List<KsRewardVideoAd> ads = Collections.singletonList(new KsRewardVideoAd(s));
        post(() -> { l.onRewardVideoResult(ads); l.onRewardVideoAdLoad(ads); });
    }

    public void loadSplashScreenAd(KsScene s, SplashScreenAdListener l) {
        if (refused(s, l::onError)) return;
        KsSplashScreenAd ad = new KsSplashScreenAd(s);
        post(() -> { l.onRequestResult(1); l.onSplashScreenAdLoad(ad); });
    }
}
