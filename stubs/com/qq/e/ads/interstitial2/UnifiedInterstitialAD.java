// Stand-in for the Tencent GDT ad SDK (com.qq.e): only the members the app calls.
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.pi.GdtAd;
import com.qq.e.comm.util.AdError;

import java.util.Map;

public class UnifiedInterstitialAD extends GdtAd {
    private final UnifiedInterstitialADListener listener;
    private UnifiedInterstitialMediaListener mediaListener;
    VideoOption videoOption;
    private boolean loaded, destroyed;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener l) { this(activity, posId, l, null, null); }

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener l, Map<String, String> params, String token) {
        super(posId, token);
        listener = l;
    }

    public void setMediaListener(UnifiedInterstitialMediaListener l) { mediaListener = l; }
    public void setVideoOption(VideoOption o) { videoOption = o; }

    public void loadAD() {
        AdError e = GDTAdSdk.refuse(posId);
        GDTAdSdk.post(() -> {
            if (e != null) { listener.onNoAD(e); return; }
            loaded = true;
            listener.onADReceive();
            listener.onVideoCached();
            listener.onRenderSuccess();
        });
    }

    public void loadFullScreenAD() { loadAD(); }

    public boolean isValid() { return loaded && !destroyed; }

    /** Opens the ad: opened, exposed, its video played; closing is the user's. */
    public void show(Activity activity) {
        if (!isValid()) return;
        listener.onADOpened();
        listener.onADExposure();
        if (mediaListener != null) {
            mediaListener.onVideoInit();
            mediaListener.onVideoReady(15000);
            mediaListener.onVideoStart();
            mediaListener.onVideoComplete();
        }
    }

    public void showFullScreenAD(Activity activity) { show(activity); }

    public void performClick() { listener.onADClicked(); listener.onADLeftApplication(); }

    public void close() { listener.onADClosed(); }

    public void destroy() { destroyed = true; }
}
