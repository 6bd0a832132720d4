// Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api): only the members the app calls.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;

public class ExpressInterstitialAd extends BaiduAd {
    private ExpressInterstitialListener listener;
    private boolean ready;

    public ExpressInterstitialAd(Context context, String placeId) { super(placeId); }

    public void setLoadListener(ExpressInterstitialListener l) { listener = l; }
    public boolean isReady() { return ready; }

    public void load() {
        String why = BDAdConfig.refuse(placeId);
        BDAdConfig.post(() -> {
            if (listener == null) return;
            if (why != null) { listener.onNoAd(-1, why); return; }
            ready = true;
            listener.onADLoaded();
            listener.onAdCacheSuccess();
            listener.onVideoDownloadSuccess(); // its creative is cached: the ad can be shown
        });
    }

    /** Shows the interstitial: exposed; closing is the user's. */
    public void show(Activity activity) {
        if (listener == null) return;
        if (!ready) { listener.onAdFailed(-2, "ad not ready"); return; }
        ready = false;
        listener.onADExposed();
    }

    public void performClick() { if (listener != null) listener.onAdClick(); }
    public void close() { if (listener != null) listener.onAdClose(); }
}
