// Stand-in for the Tencent GDT ad SDK (com.qq.e): only the members the app calls.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.pi.GdtAd;

import java.util.Collections;
import java.util.List;

/** A self-rendered ad; odd indexes are app ads. Binding exposes it, a click on a bound view is reported. */
public class NativeUnifiedADData extends GdtAd {
    private final int index;
    private NativeADEventListener listener;
    boolean destroyed, paused;

    public static class AppMiitInfo {
        private final String name;

        AppMiitInfo(String name) { this.name = name; }
        public String getAppName() { return name; }
        public String getVersionName() { return "1.0"; }
        public String getAuthorName() { return name + " developer"; }
        public String getPrivacyAgreement() { return "gdt://" + name + "/privacy"; }
        public String getPermissionsUrl() { return "gdt://" + name + "/permissions"; }
    }

    NativeUnifiedADData(String posId, String token, int index) { super(posId, token); this.index = index; }

    public String getTitle() { return "ad " + posId + "#" + index; }
    public String getDesc() { return "ad of position " + posId; }
    public String getIconUrl() { return "gdt://" + posId + "/icon"; }
    public String getImgUrl() { return "gdt://" + posId + "/img" + index; }
    public List<String> getImgList() { return Collections.singletonList(getImgUrl()); }
    public boolean isAppAd() { return index % 2 == 1; }
    /** 1 image, 2 video. */
    public int getAdPatternType() { return 1; }
    public AppMiitInfo getAppMiitInfo() { return isAppAd() ? new AppMiitInfo("app" + posId) : null; }

    public void setNativeAdEventListener(NativeADEventListener l) { listener = l; }

    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams params, List<View> clickViews) {
        if (clickViews != null) for (View v : clickViews) v.setOnClickListener(x -> click());
        GDTAdSdk.post(() -> { if (listener != null && !destroyed) listener.onADExposed(); });
    }

    private void click() {
        if (listener == null) return;
        listener.onADClicked();
        if (isAppAd()) {
            GDTAdSdk.getGDTAdManger().addDownloadedApp(getAppMiitInfo().getAppName());
            listener.onADStatusChanged();
        }
    }

    public void bindMediaView(MediaView view, VideoOption option, NativeADMediaListener l) {
        if (l == null) return;
        l.onVideoInit();
        l.onVideoLoading();
        l.onVideoReady();
        l.onVideoLoaded(15000);
        l.onVideoStart();
    }

    public void resume() { paused = false; }
    public void destroy() { destroyed = true; }
}
