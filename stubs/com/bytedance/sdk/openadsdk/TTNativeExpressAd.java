// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk): only the members the app calls.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class TTNativeExpressAd extends TTAd {
    private final Context context;
    private View view;
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislike;
    boolean canInterrupt;

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);
        void onAdShow(View view, int type);
        void onRenderFail(View view, String msg, int code);
        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }

    TTNativeExpressAd(Context context, AdSlot slot) { super(slot); this.context = context; }

    public void setExpressInteractionListener(ExpressAdInteractionListener l) { listener = l; }

    /** The rendered view; a click on it is reported as an ad click, attaching it as a show. */
    public View getExpressAdView() {
        if (view == null) {
            TextView t = new TextView(context);
            t.setText("ad " + slot.codeId);
            t.setOnClickListener(v -> { if (listener != null) listener.onAdClicked(v, getInteractionType()); });
            t.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override public void onViewAttachedToWindow(View v) { if (listener != null) listener.onAdShow(v, getInteractionType()); }
                @Override public void onViewDetachedFromWindow(View v) { }
            });
            view = t;
        }
        return view;
    }

    /**
     * Rendering succeeds synchronously at the slot's express size, where the real SDK renders
     * asynchronously and may fail.
     */
    public void render() {
        if (listener == null) return;
        if (destroyed) { listener.onRenderFail(view, "ad destroyed", 107); return; }
        listener.onRenderSuccess(getExpressAdView(), slot.expressWidth, slot.expressHeight);
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback cb) { dislike = cb; }

    public void setCanInterruptVideoPlay(boolean v) { canInterrupt = v; }

    /** Shows the interstitial: it counts as shown; closing it is a dismiss. */
    public void showInteractionExpressAd(Activity activity) {
        // No dialog is shown here, unlike the real SDK; only the show is reported.
        if (listener == null || destroyed) return;
        listener.onAdShow(getExpressAdView(), getInteractionType());
    }

    public void dismiss() {
        if (listener instanceof AdInteractionListener) ((AdInteractionListener) listener).onAdDismiss();
        if (dislike != null) dislike.onSelected(0, "closed", false);
    }
}
