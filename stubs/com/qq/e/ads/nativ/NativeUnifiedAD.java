// Stand-in for the Tencent GDT ad SDK (com.qq.e): only the members the app calls.
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class NativeUnifiedAD {
    private final String posId, token;
    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener l) { this(context, posId, l, null); }

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener l, String token) {
        this.posId = posId;
        this.token = token;
        listener = l;
    }

    public void loadData(int count) {
        AdError e = GDTAdSdk.refuse(posId);
        List<NativeUnifiedADData> ads = new ArrayList<>();
        for (int i = 0; e == null && i < Math.max(1, count); i++) ads.add(new NativeUnifiedADData(posId, token, i));
        GDTAdSdk.post(() -> { if (e != null) listener.onNoAD(e); else listener.onADLoaded(ads); });
    }
}
