// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk): only the members the app calls.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/** Loads ads: each load answers on the main thread with an ad built from the slot, or an error. */
public class TTAdNative {
    final Context context;

    TTAdNative(Context context) { this.context = context; }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);
        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
        void onFullScreenVideoCached();
        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);
        void onRewardVideoAdLoad(TTRewardVideoAd ad);
        void onRewardVideoCached();
        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);
        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface NativeAdListener {
        void onError(int code, String message);
        void onNativeAdLoad(List<TTNativeAd> ads);
    }

    public interface FeedAdListener {
        void onError(int code, String message);
        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    public interface DrawFeedAdListener {
        void onError(int code, String message);
        void onDrawFeedAdLoad(List<TTDrawFeedAd> ads);
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess();
        void onSplashLoadFail(CSJAdError error);
        void onSplashRenderSuccess(CSJSplashAd ad);
        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    interface Fail { void fail(int code, String msg); }

    /**
     * Every load in this stub builds its ads locally from the slot and answers on the main looper
     * without any network request, unlike the SDK, which fetches its ads from its ad server.
     */
    static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }

    /** Null when the slot can be served, else why not. */
    private static String refuse(AdSlot slot) {
        if (!TTAdSdk.started) return "sdk not started";
        if (slot == null || slot.codeId == null || slot.codeId.isEmpty()) return "code id empty";
        return null;
    }

    private boolean failed(AdSlot slot, Fail f) {
        String why = refuse(slot);
        if (why == null) return false;
        post(() -> f.fail(40004, why));
        return true;
    }

    private static <T> List<T> many(AdSlot slot, java.util.function.Function<Integer, T> make) {
        List<T> out = new ArrayList<>();
        // This always gives exactly max(1, adCount) ads, so a count of 0 still yields one, while
        // the SDK can return fewer ads than the slot asked for.
        for (int i = 0; i < Math.max(1, slot.adCount); i++) out.add(make.apply(i));
        return out;
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener l) {
        if (failed(slot, l::onError)) return;
        TTFullScreenVideoAd ad = new TTFullScreenVideoAd(slot);
        post(() -> { l.onFullScreenVideoAdLoad(ad); l.onFullScreenVideoCached(); l.onFullScreenVideoCached(ad); });
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener l) {
        if (failed(slot, l::onError)) return;
        TTRewardVideoAd ad = new TTRewardVideoAd(slot);
        post(() -> { l.onRewardVideoAdLoad(ad); l.onRewardVideoCached(); l.onRewardVideoCached(ad); });
    }

    private void loadExpress(AdSlot slot, NativeExpressAdListener l) {
        if (failed(slot, l::onError)) return;
        List<TTNativeExpressAd> ads = many(slot, i -> new TTNativeExpressAd(context, slot));
        post(() -> l.onNativeExpressAdLoad(ads));
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener l) { loadExpress(slot, l); }
    public void loadExpressDrawFeedAd(AdSlot slot, NativeExpressAdListener l) { loadExpress(slot, l); }
    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener l) { loadExpress(slot, l); }
    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener l) { loadExpress(slot, l); }

    public void loadNativeAd(AdSlot slot, NativeAdListener l) {
        if (failed(slot, l::onError)) return;
        List<TTNativeAd> ads = many(slot, i -> new TTNativeAd(context, slot));
        post(() -> l.onNativeAdLoad(ads));
    }

    public void loadFeedAd(AdSlot slot, FeedAdListener l) {
        if (failed(slot, l::onError)) return;
        List<TTFeedAd> ads = many(slot, i -> new TTFeedAd(context, slot));
        post(() -> l.onFeedAdLoad(ads));
    }

    public void loadDrawFeedAd(AdSlot slot, DrawFeedAdListener l) {
        if (failed(slot, l::onError)) return;
        List<TTDrawFeedAd> ads = many(slot, i -> new TTDrawFeedAd(context, slot));
        post(() -> l.onDrawFeedAdLoad(ads));
    }

    /**
     * The stub ignores timeoutMs and fires both success callbacks at once, unlike the SDK, which
     * reports onSplashLoadFail when no splash arrives within the timeout.
     */
    public void loadSplashAd(AdSlot slot, CSJSplashAdListener l, int timeoutMs) {
        if (failed(slot, (c, m) -> l.onSplashLoadFail(new CSJAdError(c, m)))) return;
        CSJSplashAd ad = new CSJSplashAd(context, slot);
        post(() -> { l.onSplashLoadSuccess(); l.onSplashRenderSuccess(ad); });
    }
}
