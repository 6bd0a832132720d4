// Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api): only the members the app calls.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeManager {
    private final Context context;
    private final String placeId;
    final boolean cacheVideo;
    String appSid;

    public interface FeedAdListener {
        void onNativeLoad(List<NativeResponse> ads);
        void onNativeFail(int code, String msg);
        void onNoAd(int code, String msg);
        void onVideoDownloadSuccess();
        void onVideoDownloadFailed();
        void onLpClosed();
    }

    public interface ExpressAdListener {
        void onNativeLoad(List<ExpressResponse> ads);
        void onNativeFail(int code, String msg);
        void onNoAd(int code, String msg);
        void onVideoDownloadSuccess();
        void onVideoDownloadFailed();
        void onLpClosed();
    }

    public BaiduNativeManager(Context context, String placeId) { this(context, placeId, false); }

    public BaiduNativeManager(Context context, String placeId, boolean cacheVideo) {
        this.context = context;
        this.placeId = placeId;
        this.cacheVideo = cacheVideo;
    }

    public void setAppSid(String sid) { appSid = sid; }

    /**
     * The stub answers with exactly one locally built ad, or with onNoAd and code -1 when the SDK
     * is not initialized or the placement is empty, whereas the real SDK requests its ads from
     * Baidu's servers.
     */
    public void loadFeedAd(RequestParameters p, FeedAdListener l) {
        String why = BDAdConfig.refuse(placeId);
        List<NativeResponse> ads = new ArrayList<>();
        if (why == null) ads.add(new XAdNativeResponse(placeId, p, 0));
        BDAdConfig.post(() -> { if (why != null) l.onNoAd(-1, why); else l.onNativeLoad(ads); });
    }

    public void loadExpressAd(RequestParameters p, ExpressAdListener l) {
        String why = BDAdConfig.refuse(placeId);
        List<ExpressResponse> ads = new ArrayList<>();
        if (why == null) ads.add(new ExpressResponse(context, placeId, p));
        BDAdConfig.post(() -> { if (why != null) l.onNoAd(-1, why); else l.onNativeLoad(ads); });
    }
}
