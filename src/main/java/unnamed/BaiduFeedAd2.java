/*
 * Loads a Baidu native feed ad sized to the app screen width, keeps the first response, and wraps
 * it in a BaiduNativeAd for display. loadAd must run before showAd, because the load callback sets
 * nativeResponse and adWrapper, which showAd, onBiddingFail and createSdkHandle read. On a failed
 * load or show, the code reports the failure and then calls finishAd. Bidding outcomes go back to
 * the SDK: a win from the timeout hook set in showAd, and a loss with a report map from
 * onBiddingFail.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

public class BaiduFeedAd2 extends BaseAdLoader2 {

    private final BaiduNativeManager nativeManager;
    /**
     * Stays null until onNativeLoad gets a non-empty list, which is why the bidding paths check it
     * for null.
     */
    private NativeResponse nativeResponse;

    public BaiduFeedAd2(Context context, BaseDownloadService downloadService, PositionConfigBean.PositionConfigItem configItem, AdCallback2 listener, PageViewState pageViewProxy, String lDid) {
        super(context, downloadService, configItem, listener, pageViewProxy, lDid);
        // posId comes from the base class, so the super call must have set it before this manager
        // is built.
        nativeManager = new BaiduNativeManager(context, posId, true);
    }

    @Override
    public void loadAd() {
        int appScreenWidth = ScreenUtils.getAppScreenWidth();
        // The height keeps a 16:9 ratio. For a width of 1080, 1080 / 1.7777778 is about 607.5, and
        // the int cast truncates it to 607.
        RequestParameters requestParameters = buildRequestParameters().setWidth(appScreenWidth).setHeight((int) (appScreenWidth / 1.7777778F)).build();
        nativeManager.setAppSid(SdkFacade.getConfig().getBaiduAppSid());
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {

            @Override
            public void onNativeFail(int reasonCode, String message) {
                String errorMessage = (reasonCode + StringDecryptor.decode(new byte[]{},
                        new byte[]{}) + message);
                LogUtil3.error(tag, StringDecryptor.decode(new byte[]{},
                        new byte[]{}) + errorMessage);
                reportFailure(errorMessage);
                finishAd();
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                LogUtil3.infoSimple(tag, StringDecryptor.decode(new byte[]{},
                        new byte[]{}));
                // A null or empty list follows the same report-then-finish path as onNativeFail,
                // so listener.onAdLoaded is only reached when a response exists.
                if (null == list || list.size() == 0) {
                    reportFailure(StringDecryptor.decode(new byte[]{},
                            new byte[]{}));
                    finishAd();
                    return;
                }
                // Only the first response is used, and any further ones in the list are ignored.
                nativeResponse = list.get(0);
                // The ECPM is parsed and stored only when isReady() returns true. Otherwise no
                // ECPM is set by this load.
                if (isReady()) {
                    double ecpm = parseEcpm(nativeResponse.getECPMLevel());
                    setEcpm(ecpm);
                }
                adWrapper = new BaiduNativeAd(context, nativeResponse, listener);
                //预缓存视频
                ((XAdNativeResponse) nativeResponse).preloadVideoMaterial();
                if (null != listener) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onNoAd(int i, String s) {
                String errorMessage = (i + StringDecryptor.decode(new byte[]{},
                        new byte[]{}) + s);
                LogUtil3.error(tag, StringDecryptor.decode(new byte[]{},
                        new byte[]{}) + errorMessage);
                reportFailure(errorMessage);
                finishAd();
            }

            @Override
            public void onLpClosed() {
                LogUtil3.infoSimple(tag, StringDecryptor.decode(new byte[]{},
                        new byte[]{}));
            }

            @Override
            public void onVideoDownloadSuccess() {
                LogUtil3.infoSimple(tag, StringDecryptor.decode(new byte[]{},
                        new byte[]{}));
            }

            @Override
            public void onVideoDownloadFailed() {
                LogUtil3.infoSimple(tag, StringDecryptor.decode(new byte[]{},
                        new byte[]{}));
            }
        });
    }

    @Override
    public void showAd(Activity activity) {
        // Without a page container the show ends at once, using the same report-then-finish
        // sequence as a failed load.
        if (null == pageViewState || pageViewState.getContainer() == null) {
            LogUtil3.error(tag, StringDecryptor.decode(new byte[]{},
                    new byte[]{}));
            reportFailure(StringDecryptor.decode(new byte[]{}, new byte[]{}));
            finishAd();
            return;
        }
        if (adWrapper != null) {
            // The wrapper gets the showing Activity in place of the Context given to the
            // constructor.
            if (adWrapper instanceof BaiduNativeAd) {
                ((BaiduNativeAd) adWrapper).setContext(activity);
            }
            adWrapper.setAdListener(new CompositeAdListener(listener, null) {
                @Override
                public void onAdTimeout() {
                    // The call to super forwards the timeout to the original listener first. A
                    // bidding win is then reported using the response's own ECPM level as the
                    // price, but only when the loader is ready and a response was loaded.
                    super.onAdTimeout();
                    if (isReady() && nativeResponse != null) {
                        LogUtil3.debugChunked(tag, StringDecryptor.decode(new byte[]{}, new byte[]{}) + getAdInfo().getDescription() + StringDecryptor.decode(new byte[]{},
                                new byte[]{}) + posId + StringDecryptor.decode(new byte[]{},
                                new byte[]{}) + nativeResponse.getECPMLevel());
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }
                }

            });
        }
        // onShow runs even when adWrapper is null, for example when showAd is called before a
        // successful load.
        onShow();
    }

    @Override
    public void onBiddingFail(AdLoader adLoader) {
        super.onBiddingFail(adLoader);
        if (nativeResponse != null) {
            String bidId = getEcpmState();
            HashMap map = buildLoaderReport(adLoader);
            LogUtil3.debugChunked(tag, StringDecryptor.decode(new byte[]{},
                    new byte[]{}) + getAdInfo().getDescription() +
                    StringDecryptor.decode(new byte[]{}, new byte[]{}) + posId + StringDecryptor.decode(new byte[]{},
                    new byte[]{}) + bidId + StringDecryptor.decode(new byte[]{},
                    new byte[]{}) + map.toString());
            // Reports the loss with the ECPM state as the first argument and the map built from
            // the competing loader.
            nativeResponse.biddingFail(bidId, map);
        }
    }

    @Override
    public boolean isValid() {
        return super.isValid();
    }

    @Override
    public Object createSdkHandle() throws Throwable {
        // Reads a named field of the response by reflection. If nativeResponse is null or the
        // field is absent, the error propagates through the throws clause.
        return ReflectUtils.reflect(nativeResponse).field(StringDecryptor.decode(new byte[]{},
                new byte[]{})).get();
    }

    @Override
    public AdSourceType getSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    public boolean isSupportBidding() {
        // Always true, so this loader takes part in bidding.
        return true;
    }
}
