// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk): only the members the app calls.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTFullScreenVideoAd extends TTAd {
    private FullScreenVideoAdInteractionListener listener;

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();
        void onAdVideoBarClick();
        void onAdClose();
        void onVideoComplete();
        void onSkippedVideo();
    }

    TTFullScreenVideoAd(AdSlot slot) { super(slot); }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener l) { listener = l; }

    public void showFullScreenVideoAd(Activity activity) { showFullScreenVideoAd(activity, null, null); }

    /** Plays the video through: shown, completed, closed. */
    public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneName) {
        // Unlike the real SDK's own ad screen, this fires show, complete and close synchronously
        // and never a skip.
        if (listener == null || destroyed) return;
        listener.onAdShow();
        listener.onVideoComplete();
        listener.onAdClose();
    }

    public void performClick() { if (listener != null) listener.onAdVideoBarClick(); }
}
