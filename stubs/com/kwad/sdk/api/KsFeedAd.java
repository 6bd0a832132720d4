// Stand-in for the Kuaishou ad SDK (com.kwad): only the members the app calls.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/** A template ad the SDK renders itself (a feed or banner view); attaching its view shows it. */
public class KsFeedAd extends KsAd {
    private AdInteractionListener listener;
    private View view;

    public interface AdInteractionListener {
        void onAdClicked();
        void onAdShow();
        void onDislikeClicked();
    }

    KsFeedAd(KsScene s) { super(s); }

    public void setAdInteractionListener(AdInteractionListener l) { listener = l; }

    /** One view per ad: shown once attached to a window, a click on it is reported. */
    public View getFeedView(Context context) {
        if (view == null) {
            TextView t = new TextView(context);
            t.setText("ad " + scene.posId);
            t.setOnClickListener(v -> { if (listener != null) listener.onAdClicked(); });
            t.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override public void onViewAttachedToWindow(View v) { if (listener != null) listener.onAdShow(); }
                @Override public void onViewDetachedFromWindow(View v) { }
            });
            view = t;
        }
        return view;
    }
}
