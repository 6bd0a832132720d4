// Stand-in for the Tencent GDT ad SDK (com.qq.e): only the members the app calls.
package com.qq.e.ads.rewardvideo;

import android.content.Context;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.pi.GdtAd;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

public class RewardVideoAD extends GdtAd {
    private final RewardVideoADListener listener;
    final boolean volumeOn;
    ServerSideVerificationOptions options;
    private boolean loaded, shown;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener l) { this(context, posId, l, true, null); }

    public RewardVideoAD(Context context, String posId, RewardVideoADListener l, boolean volumeOn) { this(context, posId, l, volumeOn, null); }

    public RewardVideoAD(Context context, String posId, RewardVideoADListener l, boolean volumeOn, String token) {
        super(posId, token);
        listener = l;
        this.volumeOn = volumeOn;
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions o) { options = o; }

    public void loadAD() {
        AdError e = GDTAdSdk.refuse(posId);
        GDTAdSdk.post(() -> {
            if (e != null) { listener.onError(e); return; }
            loaded = true;
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public boolean hasShown() { return shown; }

    /** Plays the video through: shown, exposed, rewarded (with the server-side user id), completed, closed. */
    public void showAD() {
        if (!loaded || shown) {
            listener.onError(new AdError(4014, loaded ? "ad already shown" : "ad not loaded"));
            return;
        }
        shown = true;
        listener.onADShow();
        listener.onADExpose();
        Map<String, Object> info = new HashMap<>();
        info.put("transId", posId + "-" + System.identityHashCode(this));
        if (options != null) info.put("userId", options.userId);
        listener.onReward(info);
        listener.onVideoComplete();
        listener.onADClose();
    }

    public void performClick() { listener.onADClick(); }
}
