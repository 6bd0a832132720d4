// Stand-in for the Kuaishou ad SDK (com.kwad): only the members the app calls.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class KsSplashScreenAd extends KsAd {
    public interface SplashScreenAdInteractionListener {
        void onAdClicked();
        void onAdShowError(int code, String msg);
        void onAdShowEnd();
        void onAdShowStart();
        void onSkippedAd();
        void onDownloadTipsDialogShow();
        void onDownloadTipsDialogDismiss();
        void onDownloadTipsDialogCancel();
    }

    KsSplashScreenAd(KsScene s) { super(s); }

    /** The splash view: attaching it starts the show, a click on it is reported. */
    public View getView(Context context, SplashScreenAdInteractionListener l) {
        TextView t = new TextView(context);
        t.setText("ad " + scene.posId);
        t.setOnClickListener(v -> l.onAdClicked());
        t.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override public void onViewAttachedToWindow(View v) { l.onAdShowStart(); }
            @Override public void onViewDetachedFromWindow(View v) { l.onAdShowEnd(); }
        });
        return t;
    }
}
