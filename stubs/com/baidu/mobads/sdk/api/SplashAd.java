// Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api): only the members the app calls.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

public class SplashAd extends BaiduAd {
    private final Context context;
    private final SplashInteractionListener listener;
    private boolean loaded;

    public SplashAd(Context context, String placeId, RequestParameters p, SplashInteractionListener l) {
        super(placeId);
        this.context = context;
        params = p;
        listener = l;
    }

    public void load() {
        String why = BDAdConfig.refuse(placeId);
        BDAdConfig.post(() -> {
            if (why != null) { listener.onAdFailed(why); return; }
            loaded = true;
            listener.onADLoaded();
            listener.onAdCacheSuccess();
        });
    }

    /** Puts the splash into the container: presented; a click on it is reported. */
    public void show(ViewGroup container) {
        if (!loaded) { listener.onAdFailed("ad not loaded"); return; }
        TextView v = new TextView(context);
        v.setText("ad " + placeId);
        v.setOnClickListener(x -> listener.onAdClick());
        container.addView(v);
        listener.onAdPresent();
    }

    public void dismiss() { listener.onAdDismissed(); }
    public void destroy() { loaded = false; }
}
