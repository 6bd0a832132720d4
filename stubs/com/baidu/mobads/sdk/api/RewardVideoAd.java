// Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api): only the members the app calls.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class RewardVideoAd extends BaiduAd {
    private final RewardVideoAdListener listener;
    final boolean useSurfaceView;
    int downloadPolicy;
    String userId, extraInfo;
    private boolean loaded;

    public interface RewardVideoAdListener {
        void onAdShow();
        void onAdClick();
        void onAdClose(float playedRatio);
        void onAdFailed(String msg);
        void onAdLoaded();
        void onAdSkip(float playedRatio);
        void onRewardVerify(boolean verified);
        void onVideoDownloadSuccess();
        void onVideoDownloadFailed();
        void playCompletion();
    }

    public RewardVideoAd(Context context, String placeId, RewardVideoAdListener l, boolean useSurfaceView) {
        super(placeId);
        listener = l;
        this.useSurfaceView = useSurfaceView;
    }

    public void setDownloadAppConfirmPolicy(int v) { downloadPolicy = v; }
    public void setUserId(String v) { userId = v; }
    public void setExtraInfo(String v) { extraInfo = v; }

    public void load() {
        String why = BDAdConfig.refuse(placeId);
        BDAdConfig.post(() -> {
            if (why != null) { listener.onAdFailed(why); return; }
            loaded = true;
            listener.onAdLoaded();
            listener.onVideoDownloadSuccess();
        });
    }

    /** Plays the video through: shown, completed, rewarded, closed. */
    public void show() {
        // The stub fires show, completion, a verified reward and close at once, while the SDK
        // grants the reward only after the video has played.
        if (!loaded) { listener.onAdFailed("ad not loaded"); return; }
        loaded = false;
        listener.onAdShow();
        listener.playCompletion();
        listener.onRewardVerify(true);
        listener.onAdClose(1f);
    }
}
