// Stand-in for the Tencent GDT ad SDK (com.qq.e): only the members the app calls.
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.pi.GdtAd;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class NativeExpressAD {
    private final Context context;
    private final ADSize size;
    private final String posId, token;
    private final NativeExpressADListener listener;
    VideoOption videoOption;

    public interface NativeExpressADListener {
        void onADLoaded(List<NativeExpressADView> views);
        void onNoAD(AdError error);
        void onRenderFail(NativeExpressADView view);
        void onRenderSuccess(NativeExpressADView view);
        void onADExposure(NativeExpressADView view);
        void onADClicked(NativeExpressADView view);
        void onADClosed(NativeExpressADView view);
        void onADLeftApplication(NativeExpressADView view);
    }

    public NativeExpressAD(Context context, ADSize size, String posId, NativeExpressADListener l) { this(context, size, posId, l, null); }

    public NativeExpressAD(Context context, ADSize size, String posId, NativeExpressADListener l, String token) {
        this.context = context;
        this.size = size;
        this.posId = posId;
        this.token = token;
        listener = l;
    }

    public void setVideoOption(VideoOption o) { videoOption = o; }

    public void loadAD(int count) {
        AdError e = GDTAdSdk.refuse(posId);
        List<NativeExpressADView> views = new ArrayList<>();
        for (int i = 0; e == null && i < Math.max(1, count); i++) views.add(new NativeExpressADView(context, new GdtAd(posId, token), listener));
        GDTAdSdk.post(() -> { if (e != null) listener.onNoAD(e); else listener.onADLoaded(views); });
    }
}
