/*
 * Loads one Baidu native feed ad for a configured position and runs it through the load, show and
 * bidding lifecycle of BaseAdLoader2. The constructor binds a BaiduNativeManager to positionId.
 * loadAd issues the request, and the callbacks keep the first response, record its eCPM when
 * isReady() holds, wrap it in one of two wrapper types and notify the listener. Empty or failed
 * results go through setErrorMessage and finishLoad instead. showAd attaches a listener that
 * reports a bidding win on timeout, then sets loadState and calls startLoad, while onBiddingFail
 * reports a loss back to the stored response.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

public class BaiduFeedAdLoader extends BaseAdLoader2 {

    /**
     * Built once in the constructor and reused by every loadAd call, so repeated loads share the
     * same manager and position.
     */
    private BaiduNativeManager baiduManager;

    /**
     * Set by onNativeLoad to the first response of the latest non-empty result and null before
     * that; onBiddingFail and the timeout handler skip their SDK reports while it is null.
     */
    private NativeResponse nativeResponse;

    public BaiduFeedAdLoader(Context context, BaseDownloadService service, PositionConfigBean.PositionConfigItem positionItem,
                             AdCallback2 listener, PageViewState pageViewState, String adPositionId) {
        super(context, service, positionItem, listener, pageViewState, adPositionId);
        // Built after super(...) returns, so it uses whatever positionId the base constructor
        // stored.
        baiduManager = new BaiduNativeManager(context, this.positionId);
    }

    @Override
    public void loadAd() {
        long currentTime = System.currentTimeMillis();
        RequestParameters params = buildRequestParameters()
                .build();
        // The app sid is read from the global config on each load rather than at construction, so
        // a config change applies to the next request.
        baiduManager.setAppSid(SdkFacade.getConfig().getBaiduAppSid());
        // Nothing after this call but timing happens in loadAd, so every outcome, success or
        // failure, is signalled from the callbacks below.
        baiduManager.loadFeedAd(params, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> nativeResponses) {
                long currentTime = System.currentTimeMillis();
                LogUtil3.infoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list is handled like onNoAd: an error message is set and
                // finishLoad runs, and onAdLoaded is not called.
                if (nativeResponses != null && nativeResponses.size() != 0) {
                    // Only the first response is used; any further entries in the list are
                    // ignored.
                    nativeResponse = nativeResponses.get(0);
                    // The eCPM is parsed from the SDK's level string and stored only when
                    // isReady() is true; otherwise setEcpm is not called on this load.
                    if (isReady()) {
                        double ecpm = parseEcpm(nativeResponse.getECPMLevel());
                        setEcpm(ecpm);
                    }
                    // style type 37 gets its video material preloaded
                    if (nativeResponse.getStyleType() == 37) {
                        LogUtil3.infoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // This wrapper takes the construction Context, which showAd later replaces
                        // with the Activity. The cast below requires the response to be an
                        // XAdNativeResponse, or it throws ClassCastException.
                        adWrapper = new BaiduNativeAd(context, nativeResponse, listener);
                        ((XAdNativeResponse) nativeResponse).preloadVideoMaterial();
                    } else {
                        LogUtil3.infoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Responses of any other style get the wrapper that takes no Context, so
                        // showAd has no context to swap for them.
                        adWrapper = new BaiduNativeAd2(nativeResponse, listener);
                    }
                    // adWrapper is assigned before this call, so a listener that calls showAd from
                    // onAdLoaded finds the wrapper in place; this success path does not call
                    // finishLoad.
                    if (listener != null) {
                        listener.onAdLoaded();
                    }
                } else {
                    setErrorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    finishLoad();
                }
                long spentTime = System.currentTimeMillis() - currentTime;
                if (spentTime > 1708675677285L) {
                    System.out.println(spentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int errorCode, String message) {
                long currentTime = System.currentTimeMillis();
                // The code and the SDK message are joined into one string, which is both logged
                // and stored with setErrorMessage before finishLoad ends the attempt.
                String error = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                LogUtil3.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
                setErrorMessage(error);
                finishLoad();
                long spentTime = System.currentTimeMillis() - currentTime;
                if (spentTime > 1708675677285L) {
                    System.out.println(spentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int errorCode, String message) {
                long currentTime = System.currentTimeMillis();
                // Handled exactly like onNativeFail, so the stored message is the only thing that
                // distinguishes "no ad" from a failure.
                String error = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                LogUtil3.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
                setErrorMessage(error);
                finishLoad();
                long spentTime = System.currentTimeMillis() - currentTime;
                if (spentTime > 1708675677285L) {
                    System.out.println(spentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long currentTime = System.currentTimeMillis();
                LogUtil3.infoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long spentTime = System.currentTimeMillis() - currentTime;
                if (spentTime > 1708675677285L) {
                    System.out.println(spentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long currentTime = System.currentTimeMillis();
                LogUtil3.infoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long spentTime = System.currentTimeMillis() - currentTime;
                if (spentTime > 1708675677285L) {
                    System.out.println(spentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                long currentTime = System.currentTimeMillis();
                LogUtil3.infoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long spentTime = System.currentTimeMillis() - currentTime;
                if (spentTime > 1708675677285L) {
                    System.out.println(spentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long spentTime = System.currentTimeMillis() - currentTime;
        if (spentTime > 1708675677292L) {
            System.out.println(spentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long currentTime = System.currentTimeMillis();
        // When no wrapper exists because the load failed or has not finished, listener setup is
        // skipped, but loadState and startLoad below still run.
        if (adWrapper != null) {
            // Only the Context-holding wrapper receives the Activity passed to showAd.
            if (adWrapper instanceof BaiduNativeAd) {
                ((BaiduNativeAd) adWrapper).setContext(activity);
            }
            // Only onAdTimeout is overridden; the original listener is passed to the composite
            // with null as its second argument.
            adWrapper.setAdListener(new CompositeAdListener(listener, null) {
                @Override
                public void onAdTimeout() {
                    long currentTime = System.currentTimeMillis();
                    // The original listener receives the timeout first; the bidding win is
                    // reported after that.
                    super.onAdTimeout();
                    if (isReady() && nativeResponse != null) {
                        LogUtil3.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                                + getPositionConfig().getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + positionId + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + nativeResponse.getECPMLevel());
                        // Reports a win at the response's own eCPM level, and only when isReady()
                        // holds and a response was loaded.
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }
                    long spentTime = System.currentTimeMillis() - currentTime;
                    if (spentTime > 1708675677296L) {
                        System.out.println(spentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // Sets loadState to 2 and then calls startLoad, in that order; what the value 2 means is
        // defined by the base class.
        loadState = 2;
        startLoad();
        long spentTime = System.currentTimeMillis() - currentTime;
        if (spentTime > 1708675677292L) {
            System.out.println(spentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onBiddingFail(AdLoader adLoader) {
        long currentTime = System.currentTimeMillis();
        // The base class handles the loss first; the SDK report then goes out only when a response
        // exists, so a load that failed reports nothing.
        super.onBiddingFail(adLoader);
        if (nativeResponse != null) {
            String ecpmState = getEcpmState();
            // The report map is built from the loader passed in and goes to the SDK alongside the
            // eCPM state string.
            HashMap biddingInfo = buildLoaderReport(adLoader);
            LogUtil3.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + getPositionConfig().getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + positionId + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + ecpmState + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + biddingInfo.toString());
            nativeResponse.biddingFail(ecpmState, biddingInfo);
        }
        long spentTime = System.currentTimeMillis() - currentTime;
        if (spentTime > 1708675677292L) {
            System.out.println(spentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isValid() {
        long currentTime = System.currentTimeMillis();
        // Adds nothing to the base check apart from timing.
        boolean valid = super.isValid();
        long spentTime = System.currentTimeMillis() - currentTime;
        if (spentTime > 1708675677292L) {
            System.out.println(spentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return valid;
    }

    @Override
    public Object createSdkHandle() throws Throwable {
        long currentTime = System.currentTimeMillis();
        // Reads a field of the stored response by reflection, using a name decoded at runtime, and
        // returns its value as the SDK handle; a reflection failure propagates to the caller
        // through the throws clause.
        Object result = ReflectUtils.reflect(nativeResponse)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long spentTime = System.currentTimeMillis() - currentTime;
        if (spentTime > 1708675677292L) {
            System.out.println(spentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public AdSourceType getSourceType() {
        long currentTime = System.currentTimeMillis();
        // Always FEED for this loader, whichever wrapper type the load chose.
        AdSourceType type = AdSourceType.FEED;
        long spentTime = System.currentTimeMillis() - currentTime;
        if (spentTime > 1708675677292L) {
            System.out.println(spentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }
}
