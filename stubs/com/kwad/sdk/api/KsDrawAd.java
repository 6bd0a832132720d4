// Stand-in for the Kuaishou ad SDK (com.kwad): only the members the app calls.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class KsDrawAd extends KsAd {
    private AdInteractionListener listener;
    private View view;

    public interface AdInteractionListener {
        void onAdClicked();
        void onAdShow();
        void onVideoPlayStart();
        void onVideoPlayPause();
        void onVideoPlayResume();
        void onVideoPlayEnd();
        void onVideoPlayError();
    }

    KsDrawAd(KsScene s) { super(s); }

    public void setAdInteractionListener(AdInteractionListener l) { listener = l; }

    /** One view per ad; attaching it shows the ad and starts its video, a click on it is reported. */
    public View getDrawView(Context context) {
        if (view == null) {
            TextView t = new TextView(context);
            t.setText("ad " + scene.posId);
            t.setOnClickListener(v -> { if (listener != null) listener.onAdClicked(); });
            t.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override public void onViewAttachedToWindow(View v) { if (listener != null) { listener.onAdShow(); listener.onVideoPlayStart(); } }
                @Override public void onViewDetachedFromWindow(View v) { if (listener != null) listener.onVideoPlayPause(); }
            });
            view = t;
        }
        return view;
    }
}
