// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk): only the members the app calls.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

public class TTRewardVideoAd extends TTAd {
    private final long expiration = System.currentTimeMillis() + 30 * 60 * 1000L;
    private RewardAdInteractionListener listener;

    public interface RewardAdInteractionListener {
        void onAdShow();
        void onAdVideoBarClick();
        void onAdClose();
        void onVideoComplete();
        void onVideoError();
        void onRewardVerify(boolean verify, int amount, String name, int code, String msg);
        void onRewardArrived(boolean verify, int type, Bundle extra);
        void onSkippedVideo();
    }

    TTRewardVideoAd(AdSlot slot) { super(slot); }

    public long getExpirationTimestamp() { return expiration; }

    public void setRewardAdInteractionListener(RewardAdInteractionListener l) { listener = l; }

    /** Plays the video through: shown, completed, rewarded, closed. */
    public void showRewardVideoAd(Activity activity) {
        // All events fire synchronously, with a fixed amount of 1 and the media extra as reward
        // name, unlike the real SDK.
        if (listener == null || destroyed) return;
        listener.onAdShow();
        listener.onVideoComplete();
        listener.onRewardVerify(true, 1, slot.mediaExtra, 0, null);
        Bundle b = new Bundle();
        b.putString("reward_name", slot.mediaExtra);
        listener.onRewardArrived(true, 0, b);
        listener.onAdClose();
    }

    public void performClick() { if (listener != null) listener.onAdVideoBarClick(); }
}
