// Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api): only the members the app calls.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class FullScreenVideoAd extends BaiduAd {
    private final FullScreenVideoAdListener listener;
    final boolean useSurfaceView;
    private boolean loaded;

    public interface FullScreenVideoAdListener {
        void onAdShow();
        void onAdClick();
        void onAdClose(float playedRatio);
        void onAdFailed(String msg);
        void onAdLoaded();
        void onAdSkip(float playedRatio);
        void onVideoDownloadSuccess();
        void onVideoDownloadFailed();
        void playCompletion();
    }

    public FullScreenVideoAd(Context context, String placeId, FullScreenVideoAdListener l, boolean useSurfaceView) {
        super(placeId);
        listener = l;
        this.useSurfaceView = useSurfaceView;
    }

    public void load() {
        String why = BDAdConfig.refuse(placeId);
        BDAdConfig.post(() -> {
            if (why != null) { listener.onAdFailed(why); return; }
            loaded = true;
            listener.onAdLoaded();
            listener.onVideoDownloadSuccess();
        });
    }

    /** Plays the video through: shown, completed, closed. */
    public void show() {
        // Every callback fires at once with a full play ratio in this stub, while the SDK plays
        // the video and reports as the user watches or skips.
        if (!loaded) { listener.onAdFailed("ad not loaded"); return; }
        loaded = false;
        listener.onAdShow();
        listener.playCompletion();
        listener.onAdClose(1f);
    }
}
