// Stand-in for the Kuaishou ad SDK (com.kwad): only the members the app calls.
package com.kwad.sdk.api;

import android.app.Activity;

public class KsRewardVideoAd extends KsAd {
    private RewardAdInteractionListener listener;
    private boolean shown;

    public interface RewardAdInteractionListener {
        void onAdClicked();
        void onPageDismiss();
        void onVideoPlayError(int code, int extra);
        void onVideoPlayEnd();
        void onVideoSkipToEnd(long playMs);
        void onVideoPlayStart();
        void onRewardVerify();
        void onRewardStepVerify(int taskType, int step);
        void onExtraRewardVerify(int type);
    }

    KsRewardVideoAd(KsScene s) { super(s); }

    @Override public boolean isAdEnable() { return !shown; }

    public void setRewardAdInteractionListener(RewardAdInteractionListener l) { listener = l; }

    /** Plays the video through: started, ended, rewarded, page dismissed. */
    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        // Callbacks fire synchronously with no screen shown, and the reward is always verified,
        // unlike the real SDK.
        if (listener == null || shown) return;
        shown = true;
        listener.onVideoPlayStart();
        listener.onVideoPlayEnd();
        listener.onRewardVerify();
        listener.onPageDismiss();
    }
}
