// Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api): only the members the app calls.
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.Arrays;
import java.util.List;

/** A self-rendered ad. Registering views exposes it, a click on a click view is reported. */
public class NativeResponse extends BaiduAd {
    final int index;
    AdInteractionListener listener;
    boolean impressed;

    public interface AdInteractionListener {
        void onADExposed();
        void onADExposureFailed(int reason);
        void onADStatusChanged();
        void onAdClick();
        void onAdUnionClick();
    }

    NativeResponse(String placeId, RequestParameters p, int index) { super(placeId); params = p; this.index = index; }

    public String getTitle() { return "ad " + placeId + "#" + index; }
    public String getDesc() { return "ad of placement " + placeId; }
    public String getIconUrl() { return "bd://" + placeId + "/icon"; }
    public String getImageUrl() { return "bd://" + placeId + "/img" + index; }
    public List<String> getMultiPicUrls() { return Arrays.asList(getImageUrl(), getImageUrl() + "b", getImageUrl() + "c"); }
    public String getBaiduLogoUrl() { return "bd://logo"; }
    public String getBrandName() { return "brand " + placeId; }
    /** 1 open a page, 2 download an app. */
    public int getAdActionType() { return index % 2 == 1 ? 2 : 1; }
    /** 28 image, 37 video. */
    public int getStyleType() { return 28; }
    public String getVideoUrl() { return null; }
    public int getDuration() { return 0; }

    public void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews, AdInteractionListener l) {
        listener = l;
        if (l == null) return;
        if (clickViews != null) for (View v : clickViews) v.setOnClickListener(x -> l.onAdClick());
        BDAdConfig.post(l::onADExposed);
    }

    public void recordImpression(View view) { impressed = true; }
}
