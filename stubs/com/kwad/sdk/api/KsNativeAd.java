// Stand-in for the Kuaishou ad SDK (com.kwad): only the members the app calls.
package com.kwad.sdk.api;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

public class KsNativeAd extends KsAd {
    public interface AdInteractionListener {
        boolean handleDownloadDialog(DialogInterface.OnClickListener l);
        void onAdClicked(View view, KsNativeAd ad);
        void onAdShow(KsNativeAd ad);
        void onDownloadTipsDialogShow();
        void onDownloadTipsDialogDismiss();
    }

    KsNativeAd(KsScene s) { super(s); }

    public String getAdDescription() { return "ad of position " + scene.posId; }
    public String getActionDescription() { return "open"; }
    public String getAdSource() { return "ks"; }
    public String getAppName() { return null; }
    public String getAppIconUrl() { return "ks://" + scene.posId + "/icon"; }
    public List<KsImage> getImageList() { return Collections.singletonList(new KsImage("ks://" + scene.posId + "/img")); }
    /** 1 video, 2 image. */
    public int getInteractionType() { return 2; }

    /**
     * A plain text view; no video plays, unlike the real SDK.
     */
    public View getVideoView(Context context, KsVideoPlayConfig config) {
        TextView t = new TextView(context);
        t.setText("video " + scene.posId);
        return t;
    }

    /** Shown at once; a click on a click view is reported. */
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, AdInteractionListener l) {
        // Unlike the real SDK, no exposure check precedes the show, and the download tip callbacks
        // are never called.
        if (l == null) return;
        if (clickViews != null) for (View v : clickViews) v.setOnClickListener(x -> l.onAdClicked(x, this));
        l.onAdShow(this);
    }
}
