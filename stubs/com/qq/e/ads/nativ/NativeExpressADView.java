// Stand-in for the Tencent GDT ad SDK (com.qq.e): only the members the app calls.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.pi.GdtAd;
import com.qq.e.comm.pi.IBidding;

import java.util.Map;

public class NativeExpressADView extends FrameLayout implements IBidding {
    final GdtAd ad;
    final NativeExpressAD.NativeExpressADListener listener;

    NativeExpressADView(Context context, GdtAd ad, NativeExpressAD.NativeExpressADListener l) {
        super(context);
        this.ad = ad;
        listener = l;
        setOnClickListener(v -> { listener.onADClicked(this); listener.onADLeftApplication(this); });
    }

    public void render() { listener.onRenderSuccess(this); }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        listener.onADExposure(this);
    }

    public AdData getBoundData() { return ad; }
    public Map<String, Object> getExtraInfo() { return ad.getExtraInfo(); }
    public void destroy() { removeAllViews(); }
    @Override public void sendWinNotification(int price) { ad.sendWinNotification(price); }
    @Override public void sendLossNotification(int price, int reason, String winner) { ad.sendLossNotification(price, reason, winner); }
}
