/*
 * Loads one Baidu native feed ad and shows it through a BaiduNativeAdapter. The manager is built
 * once in the constructor and reused by every loadAd call. A successful load keeps the first
 * response, prices it and wraps it, then tells the listener. Both failure callbacks go through
 * fail, which records the error and ends the load with finishLoad. If this loader loses the
 * bidding, the kept response is told so.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.List;

/**
 * Baidu ad type 8: the second native feed ad beside {@link BaiduNativeFeedAd} (type 3): loaded through the native
 * manager and drawn in the position's style in the page's container.
 */
public class BaiduNativeFeedAd2 extends BaseAdLoader2 {

    private final BaiduNativeManager nativeManager;

    private NativeResponse nativeResponse;

    public BaiduNativeFeedAd2(Context context, BaseDownloadService downloadService, PositionConfigBean.PositionConfigItem config,
                              AdCallback2 listener, PageViewState pageViewState, String pagePov) {
        super(context, downloadService, config, listener, pageViewState, pagePov);
        // appId comes from the base class, so it must already be set by the time super returns.
        nativeManager = new BaiduNativeManager(context, appId);
    }

    @Override
    public void loadAd() {
        RequestParameters parameters = buildRequestParameters().build();
        // The app sid is read from the current SDK config on every request rather than fixed at
        // construction.
        nativeManager.setAppSid(SdkFacade.getConfig().getBaiduAppSid());
        nativeManager.loadFeedAd(parameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> nativeResponses) {
                LogUtil3.infoSimple(tag, StringDecryptor.decode(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a failure: the error is recorded, finishLoad ends
                // the load, and onAdLoaded is never called.
                if (nativeResponses == null || nativeResponses.isEmpty()) {
                    setErrorMessage(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    finishLoad();
                    return;
                }
                // Only the first response is kept. It is stored so that onBiddingFail can report
                // the loss on it later.
                nativeResponse = nativeResponses.get(0);
                // The ECPM is set only when isReady() is true; otherwise the earlier ECPM value
                // stays.
                if (isReady()) {
                    setEcpm(parseEcpm(nativeResponse.getECPMLevel()));
                }
                // Replaces any earlier wrapper; showAd and showNativeAd draw whatever adWrapper
                // holds.
                adWrapper = new BaiduNativeAdapter(context, nativeResponse, listener);
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onNativeFail(int code, String message) {
                // onNativeFail and onNoAd end the same way, through fail.
                fail(code, message);
            }

            @Override
            public void onNoAd(int code, String message) {
                fail(code, message);
            }

            @Override
            public void onVideoDownloadFailed() {
            }

            @Override
            public void onVideoDownloadSuccess() {
            }

            @Override
            public void onLpClosed() {
            }
        });
    }

    private void fail(int code, String message) {
        // The error text is the code, a separator and then the message.
        String error = code + StringDecryptor.decode(new byte[]{}, new byte[]{}) + message;
        LogUtil3.error(tag, StringDecryptor.decode(new byte[]{}, new byte[]{}) + error);
        setErrorMessage(error);
        finishLoad();
    }

    @Override
    public void showAd(Activity activity) {
        // The adapter is given the showing activity as its context before drawing. Other wrapper
        // types are shown unchanged.
        if (adWrapper instanceof BaiduNativeAdapter) {
            ((BaiduNativeAdapter) adWrapper).setContext(activity);
        }
        showNativeAd(adWrapper);
    }

    @Override
    public void onBiddingFail(AdLoader winner) {
        super.onBiddingFail(winner);
        // super runs first. When no ad was loaded, the response is null and nothing is reported to
        // the SDK.
        if (nativeResponse != null) {
            nativeResponse.biddingFail(getEcpmState(), buildLoaderReport(winner));
        }
    }

    @Override
    public AdSourceType getSourceType() {
        return AdSourceType.FEED;
    }
}
