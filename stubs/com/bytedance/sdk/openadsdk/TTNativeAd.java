// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk): only the members the app calls.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TTNativeAd extends TTAd {
    final Context context;
    private View adView;

    public interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);
        void onAdCreativeClick(View view, TTNativeAd ad);
        void onAdShow(TTNativeAd ad);
    }

    TTNativeAd(Context context, AdSlot slot) { super(slot); this.context = context; }

    /**
     * Texts, icon and images are made from the slot here, where the real SDK returns the
     * creative's own.
     */
    public String getTitle() { return "ad " + slot.codeId; }
    public String getDescription() { return slot.mediaExtra != null ? slot.mediaExtra : getTitle(); }
    public String getSource() { return "csj"; }
    public String getButtonText() { return getInteractionType() == 4 ? "download" : "open"; }
    public TTImage getIcon() { return new TTImage("csj://" + slot.codeId + "/icon"); }

    public List<TTImage> getImageList() {
        List<TTImage> list = new ArrayList<>();
        for (int i = 0; i < Math.max(1, slot.adCount); i++) list.add(new TTImage("csj://" + slot.codeId + "/img" + i));
        return list;
    }

    public View getAdView() {
        if (adView == null) {
            TextView t = new TextView(context);
            t.setText(getTitle());
            adView = t;
        }
        return adView;
    }

    /** Counts as shown at once; a click on a click view or a creative view reports it. */
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews, AdInteractionListener l) {
        // The show is reported at registration, where the real SDK waits until the ad is on
        // screen.
        if (l == null) return;
        for (View v : clickViews != null ? clickViews : Collections.<View>emptyList()) v.setOnClickListener(x -> l.onAdClicked(x, this));
        for (View v : creativeViews != null ? creativeViews : Collections.<View>emptyList()) v.setOnClickListener(x -> l.onAdCreativeClick(x, this));
        l.onAdShow(this);
    }
}
