// Stand-in for the Tencent GDT ad SDK (com.qq.e): only the members the app calls.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.pi.GdtAd;
import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.AdError;

import java.util.Map;

/** A banner: loads into itself; being attached is its exposure, a click on it is reported. */
public class UnifiedBannerView extends FrameLayout implements IBidding {
    private final GdtAd ad;
    private final UnifiedBannerADListener listener;
    int refreshSeconds;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener l) { this(activity, posId, l, null, null); }

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener l, Map<String, String> params, String token) {
        super(activity);
        ad = new GdtAd(posId, token);
        listener = l;
        setOnClickListener(v -> { listener.onADClicked(); listener.onADLeftApplication(); });
    }

    public void setRefresh(int seconds) { refreshSeconds = seconds; }

    public void loadAD() {
        AdError e = GDTAdSdk.refuse(ad.posId);
        GDTAdSdk.post(() -> { if (e != null) listener.onNoAD(e); else listener.onADReceive(); });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        listener.onADExposure();
    }

    public void destroy() { removeAllViews(); }
    public int getECPM() { return ad.getECPM(); }
    public String getECPMLevel() { return ad.getECPMLevel(); }
    public Map<String, Object> getExtraInfo() { return ad.getExtraInfo(); }
    @Override public void sendWinNotification(int price) { ad.sendWinNotification(price); }
    @Override public void sendLossNotification(int price, int reason, String winner) { ad.sendLossNotification(price, reason, winner); }
}
