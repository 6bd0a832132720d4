// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk): only the members the app calls.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class CSJSplashAd extends TTAd {
    private final Context context;
    private View splashView;
    private SplashAdListener listener;
    private SplashClickEyeListener clickEyeListener;

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);
        void onSplashAdClick(CSJSplashAd ad);
        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    public interface SplashClickEyeListener {
        void onSplashClickEyeReadyToShow(CSJSplashAd ad);
        void onSplashClickEyeClick();
        void onSplashClickEyeClose();
    }

    CSJSplashAd(Context context, AdSlot slot) { super(slot); this.context = context; }

    public void setSplashAdListener(SplashAdListener l) { listener = l; }
    public void setSplashClickEyeListener(SplashClickEyeListener l) { clickEyeListener = l; }

    /** Width and height in dp of the small "click eye" view; none when the slot had no image size. */
    public int[] getSplashClickEyeSizeToDp() {
        return slot.width > 0 && slot.height > 0 ? new int[]{slot.width / 4, slot.height / 4} : null;
    }

    public View getSplashView() {
        if (splashView == null) {
            TextView t = new TextView(context);
            t.setText("ad " + slot.codeId);
            t.setOnClickListener(v -> { if (listener != null) listener.onSplashAdClick(this); });
            splashView = t;
        }
        return splashView;
    }

    public void showSplashView(ViewGroup container) {
        View v = getSplashView();
        if (v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v);
        container.addView(v);
        if (listener != null) listener.onSplashAdShow(this);
        if (clickEyeListener != null) clickEyeListener.onSplashClickEyeReadyToShow(this);
    }

    public void showSplashClickEyeView(ViewGroup container) {
        View v = getSplashView();
        if (v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v);
        container.addView(v);
    }

    /** The user skipped or the countdown ran out (close type 1 skip, 2 countdown). */
    public void close(int closeType) {
        // Nothing closes the splash in this stub unless close is called, while the SDK's own view
        // shows a countdown and skip button and reports the close by itself.
        if (listener != null) listener.onSplashAdClose(this, closeType);
        if (clickEyeListener != null) clickEyeListener.onSplashClickEyeClose();
    }
}
