// Stand-in for the Tencent GDT ad SDK (com.qq.e): only the members the app calls.
package com.qq.e.ads.splash;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.pi.GdtAd;
import com.qq.e.comm.util.AdError;

public class SplashAD extends GdtAd {
    private final Context context;
    private final SplashADListener listener;
    final int timeoutMs;
    private boolean loaded;

    public SplashAD(Context context, String posId, SplashADListener l, int timeoutMs) { this(context, posId, l, timeoutMs, null); }

    public SplashAD(Context context, String posId, SplashADListener l, int timeoutMs, String token) {
        super(posId, token);
        this.context = context;
        listener = l;
        this.timeoutMs = timeoutMs;
    }

    public void fetchAdOnly() {
        AdError e = GDTAdSdk.refuse(posId);
        GDTAdSdk.post(() -> {
            if (e != null) { listener.onNoAD(e); return; }
            loaded = true;
            listener.onADLoaded(System.currentTimeMillis() + 30 * 60 * 1000L);
        });
    }

    /** Puts the splash into the container: presented, exposed, first tick; a click on it is reported. */
    public void showAd(ViewGroup container) {
        if (!loaded) { listener.onNoAD(new AdError(4011, "ad not loaded")); return; }
        TextView v = new TextView(context);
        v.setText("ad " + posId);
        v.setOnClickListener(x -> listener.onADClicked());
        container.addView(v);
        listener.onADPresent();
        listener.onADExposure();
        listener.onADTick(timeoutMs);
    }

    public void dismiss() { listener.onADDismissed(); }
}
