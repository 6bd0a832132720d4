/*
 * Loads one Baidu native feed ad through BaiduNativeManager, fits it to the shared loader base
 * class, and reports its price to a bidding round. loadAd starts an asynchronous request. Its
 * listener either keeps the first returned NativeResponse, applies its ECPM and wraps it in a
 * BaiduNativeAdapter held in adWrapper, or records an error message and calls finishLoad. showAd
 * later rebinds that wrapper to the showing Activity and attaches a listener that reports a
 * bidding win on timeout, while onBiddingFail reports a loss through the same stored response. The
 * static helpers let the anonymous listeners read and write this instance's inherited fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

public class BaiduNativeFeedAd extends BaseAdLoader2 {

    /**
     * Built once in the constructor from the construction Context and appId; every loadAd call
     * reuses this same manager.
     */
    private final BaiduNativeManager nativeManager;

    /**
     * First response of the latest non-empty load, null until onNativeLoad receives one; showAd's
     * timeout hook, onBiddingFail and createSdkHandle all read it, and only setNativeResponse
     * writes it.
     */
    private NativeResponse nativeResponse;

    /**
     * Hands every argument to the base loader, then creates the SDK manager; appId is the
     * inherited field, read only after super(...) has returned.
     */
    public BaiduNativeFeedAd(Context context, BaseDownloadService downloadService, PositionConfigBean.PositionConfigItem config, AdCallback2 listener, PageViewState pageViewState, String pagePov) {
        super(context, downloadService, config, listener, pageViewState, pagePov);
        nativeManager = new BaiduNativeManager(context, appId);
    }

    /**
     * Starts an asynchronous feed request and returns before any result; the outcome arrives later
     * through the listener below, the only place that sets nativeResponse and adWrapper.
     */
    @Override
    public void loadAd() {
        long startTimeMillis = System.currentTimeMillis();
        // The base class supplies the request builder; build() turns it into the parameters sent
        // with this one request.
        RequestParameters parameters = buildRequestParameters().build();
        // The app SID is read from the global SdkFacade config on every load, so a config change
        // applies to the next request rather than only at construction.
        nativeManager.setAppSid(SdkFacade.getConfig().getBaiduAppSid());
        nativeManager.loadFeedAd(parameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> nativeResponses) {
                long startTimeMillis = System.currentTimeMillis();
                LogUtil3.infoSimple(getLoadTag(BaiduNativeFeedAd.this), StringDecryptor.decode(new byte[]{}, new byte[]{}));
                // A null or empty list is handled like a failure: the error message is recorded
                // and finishLoad is called, while nativeResponse and adWrapper keep whatever they
                // held before.
                if (nativeResponses == null || nativeResponses.size() == 0) {
                    reportEmptyLoadReason(BaiduNativeFeedAd.this, StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    handleEmptyLoad(BaiduNativeFeedAd.this);
                    long endTimeMillis = System.currentTimeMillis();
                    if (endTimeMillis - startTimeMillis > 1708675677285L) {
                        System.out.println((endTimeMillis - startTimeMillis) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first response is kept; any others in the list are ignored.
                setNativeResponse(BaiduNativeFeedAd.this, nativeResponses.get(0));
                // ECPM is applied only when isReady() is true; otherwise the loader keeps its
                // earlier ECPM. parseEcpm turns the response's ECPM level into a double, which
                // applyEcpm boxes for setEcpm.
                if (isReady()) {
                    double ecpm = parseEcpm(getNativeResponse(BaiduNativeFeedAd.this).getECPMLevel());
                    applyEcpm(BaiduNativeFeedAd.this, ecpm);
                }
                // The adapter is built with the loader's construction Context and listener; showAd
                // later swaps in the Activity the ad is shown in.
                setAdResult(BaiduNativeFeedAd.this, new BaiduNativeAdapter(getContext(BaiduNativeFeedAd.this), getNativeResponse(BaiduNativeFeedAd.this), getAdListener(BaiduNativeFeedAd.this)));
                // getLoadListener and getFeedListener return the same listener field, so this
                // check guards the onAdLoaded call; it runs only after adWrapper is set, so a
                // caller reacting to it already has an ad to show.
                if (getLoadListener(BaiduNativeFeedAd.this) != null) getFeedListener(BaiduNativeFeedAd.this).onAdLoaded();
                long endTimeMillis2 = System.currentTimeMillis();
                if (endTimeMillis2 - startTimeMillis > 1708675677285L) {
                    System.out.println((endTimeMillis2 - startTimeMillis) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int i, String s) {
                long startTimeMillis = System.currentTimeMillis();
                // Joins the SDK error code and text with a decoded string between them, e.g. code
                // 1 and text s give "1" + that string + s; the result is both logged and stored as
                // the loader's error message.
                String message = i + StringDecryptor.decode(new byte[]{}, new byte[]{}) + s;
                LogUtil3.error(getFailTag(BaiduNativeFeedAd.this), StringDecryptor.decode(new byte[]{}, new byte[]{}) + message);
                reportNativeFailReason(BaiduNativeFeedAd.this, message);
                // Ends this attempt without touching nativeResponse or adWrapper.
                handleNativeFail(BaiduNativeFeedAd.this);
                long endTimeMillis = System.currentTimeMillis();
                if (endTimeMillis - startTimeMillis > 1708675677285L) {
                    System.out.println((endTimeMillis - startTimeMillis) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Follows the same steps as onNativeFail (build message, log, record it, finishLoad)
            // but through its own tag getter and report helper.
            @Override
            public void onNoAd(int i, String s) {
                long startTimeMillis = System.currentTimeMillis();
                String message = i + StringDecryptor.decode(new byte[]{}, new byte[]{}) + s;
                LogUtil3.error(getNoAdTag(BaiduNativeFeedAd.this), StringDecryptor.decode(new byte[]{}, new byte[]{}) + message);
                reportNoAdReason(BaiduNativeFeedAd.this, message);
                handleNoAd(BaiduNativeFeedAd.this);
                long endTimeMillis = System.currentTimeMillis();
                if (endTimeMillis - startTimeMillis > 1708675677285L) {
                    System.out.println((endTimeMillis - startTimeMillis) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Video download results are only logged; they change no loader state and never call
            // finishLoad.
            @Override
            public void onVideoDownloadFailed() {
                long startTimeMillis = System.currentTimeMillis();
                LogUtil3.error(getVideoFailTag(BaiduNativeFeedAd.this), StringDecryptor.decode(new byte[]{}, new byte[]{}));
                long endTimeMillis = System.currentTimeMillis();
                if (endTimeMillis - startTimeMillis > 1708675677285L) {
                    System.out.println((endTimeMillis - startTimeMillis) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long startTimeMillis = System.currentTimeMillis();
                LogUtil3.infoSimple(getVideoSuccessTag(BaiduNativeFeedAd.this), StringDecryptor.decode(new byte[]{}, new byte[]{}));
                long endTimeMillis = System.currentTimeMillis();
                if (endTimeMillis - startTimeMillis > 1708675677285L) {
                    System.out.println((endTimeMillis - startTimeMillis) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Closing the landing page needs no handling beyond the elapsed-time check.
            @Override
            public void onLpClosed() {
                long startTimeMillis = System.currentTimeMillis();
                long endTimeMillis = System.currentTimeMillis();
                if (endTimeMillis - startTimeMillis > 1708675677285L) {
                    System.out.println((endTimeMillis - startTimeMillis) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long endTimeMillis = System.currentTimeMillis();
        if (endTimeMillis - startTimeMillis > 1708675677285L) {
            System.out.println((endTimeMillis - startTimeMillis) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Rebinds the loaded ad to the Activity showing it and replaces its listener, then calls
     * notifyAdShown in every case, even when nothing was loaded and adWrapper is null.
     */
    @Override
    public void showAd(Activity activity) {
        long startTimeMillis = System.currentTimeMillis();
        if (adWrapper != null) {
            // Only the Baidu adapter has setContext; any other wrapper type keeps the context it
            // already had.
            if (adWrapper instanceof BaiduNativeAdapter) {
                ((BaiduNativeAdapter) adWrapper).setContext(activity);
            }
            // Wraps the loader's listener, with null in the second slot, and adds a timeout hook;
            // the wrapper's load-time listener is replaced by this one.
            adWrapper.setAdListener(new CompositeAdListener(listener, null) {
                @Override
                public void onAdTimeout() {
                    long startTimeMillis = System.currentTimeMillis();
                    // Base handling runs first, so the wrapped listener hears about the timeout
                    // before the bidding report is sent.
                    super.onAdTimeout();
                    // Reports a win only when the loader is ready and a response exists; the
                    // response's own ECPM level is passed back as the winning price.
                    if (BaiduNativeFeedAd.this.isReady() && getNativeResponse(BaiduNativeFeedAd.this) != null) {
                        LogUtil3.debugChunked(getShowTag(BaiduNativeFeedAd.this), StringDecryptor.decode(new byte[]{}, new byte[]{}) + BaiduNativeFeedAd.this.getPositionConfig().getAdPositionID() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + getAppId(BaiduNativeFeedAd.this) + StringDecryptor.decode(new byte[]{}, new byte[]{}) + getNativeResponse(BaiduNativeFeedAd.this).getECPMLevel());
                        getNativeResponse(BaiduNativeFeedAd.this).biddingSuccess(getNativeResponse(BaiduNativeFeedAd.this).getECPMLevel());
                    }
                    long endTimeMillis = System.currentTimeMillis();
                    if (endTimeMillis - startTimeMillis > 1708675677290L) {
                        System.out.println((endTimeMillis - startTimeMillis) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        notifyAdShown();
        long endTimeMillis = System.currentTimeMillis();
        if (endTimeMillis - startTimeMillis > 1708675677285L) {
            System.out.println((endTimeMillis - startTimeMillis) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs the base loss handling first, then, only if a response was loaded, tells the SDK it
     * lost. It passes the price string from getEcpmState and a report map built from the winning
     * loader; with no response only the base handling runs.
     */
    @Override
    public void onBiddingFail(AdLoader winner) {
        long startTimeMillis = System.currentTimeMillis();
        super.onBiddingFail(winner);
        if (nativeResponse != null) {
            String winnerPrice = getEcpmState();
            // The same raw map is logged through toString and then handed to biddingFail.
            HashMap reportData = buildLoaderReport(winner);
            LogUtil3.debugChunked(tag, StringDecryptor.decode(new byte[]{}, new byte[]{}) + getPositionConfig().getAdPositionID() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + appId  + StringDecryptor.decode(new byte[]{}, new byte[]{}) + winnerPrice + StringDecryptor.decode(new byte[]{}, new byte[]{}) + reportData.toString());
            nativeResponse.biddingFail(winnerPrice, reportData);
        }
        long endTimeMillis = System.currentTimeMillis();
        if (endTimeMillis - startTimeMillis > 1708675677285L) {
            System.out.println((endTimeMillis - startTimeMillis) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Adds nothing to the base check; the elapsed-time check is the only extra step, so validity
     * is decided in the base class.
     */
    @Override
    public boolean isValid() {
        long startTimeMillis = System.currentTimeMillis();
        boolean isValid = super.isValid();
        long endTimeMillis = System.currentTimeMillis();
        if (endTimeMillis - startTimeMillis > 1708675677285L) {
            System.out.println((endTimeMillis - startTimeMillis) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return isValid;
    }

    /**
     * Reads one field of the stored NativeResponse by reflection, the field named by the decoded
     * string, and returns its value as the SDK handle. Any reflection failure propagates as the
     * declared Throwable; meant for use after a non-empty load, since only onNativeLoad sets
     * nativeResponse.
     */
    @Override
    public Object createSdkHandle() throws Throwable {
        long startTimeMillis = System.currentTimeMillis();
        Object object = ReflectUtils.reflect(nativeResponse).field(StringDecryptor.decode(new byte[]{}, new byte[]{})).get();
        long endTimeMillis = System.currentTimeMillis();
        if (endTimeMillis - startTimeMillis > 1708675677285L) {
            System.out.println((endTimeMillis - startTimeMillis) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    /**
     * Returns FEED on every call.
     */
    @Override
    public AdSourceType getSourceType() {
        long startTimeMillis = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.FEED;
        long endTimeMillis = System.currentTimeMillis();
        if (endTimeMillis - startTimeMillis > 1708675677285L) {
            System.out.println((endTimeMillis - startTimeMillis) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    /**
     * This and the other static helpers take the loader explicitly so the anonymous listeners in
     * loadAd and showAd can reach its fields; getFeedListener, getAdListener and getLoadListener
     * all return the same listener field.
     */
    public static AdCallback2 getFeedListener(BaiduNativeFeedAd baiduNativeFeedAd) {
        long startTimeMillis = System.currentTimeMillis();
        AdCallback2 adCallback2 = baiduNativeFeedAd.listener;
        long endTimeMillis = System.currentTimeMillis();
        if (endTimeMillis - startTimeMillis > 1708675677285L) {
            System.out.println((endTimeMillis - startTimeMillis) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback2;
    }

    /**
     * Returns the construction context, which the adapter is built with before showAd replaces it.
     */
    public static Context getContext(BaiduNativeFeedAd baiduNativeFeedAd) {
        long startTimeMillis = System.currentTimeMillis();
        Context context = baiduNativeFeedAd.context;
        long endTimeMillis = System.currentTimeMillis();
        if (endTimeMillis - startTimeMillis > 1708675677285L) {
            System.out.println((endTimeMillis - startTimeMillis) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    /**
     * Returns the same tag field as getLoadTag, getFailTag, getNoAdTag, getVideoFailTag and
     * getVideoSuccessTag; only the call sites differ.
     */
    public static String getShowTag(BaiduNativeFeedAd baiduNativeFeedAd) {
        long startTimeMillis = System.currentTimeMillis();
        String str = baiduNativeFeedAd.tag;
        long endTimeMillis = System.currentTimeMillis();
        if (endTimeMillis - startTimeMillis > 1708675677285L) {
            System.out.println((endTimeMillis - startTimeMillis) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Sole writer of nativeResponse; returns its argument so the call can also be used as an
     * expression.
     */
    public static NativeResponse setNativeResponse(BaiduNativeFeedAd baiduNativeFeedAd, NativeResponse nativeResponse) {
        long startTimeMillis = System.currentTimeMillis();
        baiduNativeFeedAd.nativeResponse = nativeResponse;
        long endTimeMillis = System.currentTimeMillis();
        if (endTimeMillis - startTimeMillis > 1708675677285L) {
            System.out.println((endTimeMillis - startTimeMillis) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return nativeResponse;
    }

    /**
     * Used for the log in onVideoDownloadFailed.
     */
    public static String getVideoFailTag(BaiduNativeFeedAd baiduNativeFeedAd) {
        long startTimeMillis = System.currentTimeMillis();
        String str = baiduNativeFeedAd.tag;
        long endTimeMillis = System.currentTimeMillis();
        if (endTimeMillis - startTimeMillis > 1708675677285L) {
            System.out.println((endTimeMillis - startTimeMillis) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Used for the error log in onNoAd.
     */
    public static String getNoAdTag(BaiduNativeFeedAd baiduNativeFeedAd) {
        long startTimeMillis = System.currentTimeMillis();
        String str = baiduNativeFeedAd.tag;
        long endTimeMillis = System.currentTimeMillis();
        if (endTimeMillis - startTimeMillis > 1708675677285L) {
            System.out.println((endTimeMillis - startTimeMillis) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Used for the log in onVideoDownloadSuccess.
     */
    public static String getVideoSuccessTag(BaiduNativeFeedAd baiduNativeFeedAd) {
        long startTimeMillis = System.currentTimeMillis();
        String str = baiduNativeFeedAd.tag;
        long endTimeMillis = System.currentTimeMillis();
        if (endTimeMillis - startTimeMillis > 1708675677285L) {
            System.out.println((endTimeMillis - startTimeMillis) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Used for the error log in onNativeFail.
     */
    public static String getFailTag(BaiduNativeFeedAd baiduNativeFeedAd) {
        long startTimeMillis = System.currentTimeMillis();
        String str = baiduNativeFeedAd.tag;
        long endTimeMillis = System.currentTimeMillis();
        if (endTimeMillis - startTimeMillis > 1708675677285L) {
            System.out.println((endTimeMillis - startTimeMillis) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Records the onNoAd message; reportEmptyLoadReason and reportNativeFailReason make the same
     * setErrorMessage call for their own paths.
     */
    public static void reportNoAdReason(BaiduNativeFeedAd baiduNativeFeedAd, String str) {
        long startTimeMillis = System.currentTimeMillis();
        baiduNativeFeedAd.setErrorMessage(str);
        long endTimeMillis = System.currentTimeMillis();
        if (endTimeMillis - startTimeMillis > 1708675677285L) {
            System.out.println((endTimeMillis - startTimeMillis) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sole writer of adWrapper in this class; showAd reads it to rebind the context and listener.
     */
    public static NativeAdWrapper setAdResult(BaiduNativeFeedAd baiduNativeFeedAd, NativeAdWrapper adResult) {
        long startTimeMillis = System.currentTimeMillis();
        baiduNativeFeedAd.adWrapper = adResult;
        long endTimeMillis = System.currentTimeMillis();
        if (endTimeMillis - startTimeMillis > 1708675677285L) {
            System.out.println((endTimeMillis - startTimeMillis) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return adResult;
    }

    /**
     * Exposes the inherited appId for the timeout log in showAd.
     */
    public static String getAppId(BaiduNativeFeedAd baiduNativeFeedAd) {
        long startTimeMillis = System.currentTimeMillis();
        String str = baiduNativeFeedAd.appId;
        long endTimeMillis = System.currentTimeMillis();
        if (endTimeMillis - startTimeMillis > 1708675677285L) {
            System.out.println((endTimeMillis - startTimeMillis) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns null before the first non-empty load; showAd's timeout hook checks for that, while
     * onNativeLoad reads it right after setting it.
     */
    public static NativeResponse getNativeResponse(BaiduNativeFeedAd baiduNativeFeedAd) {
        long startTimeMillis = System.currentTimeMillis();
        NativeResponse nativeResponse = baiduNativeFeedAd.nativeResponse;
        long endTimeMillis = System.currentTimeMillis();
        if (endTimeMillis - startTimeMillis > 1708675677285L) {
            System.out.println((endTimeMillis - startTimeMillis) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return nativeResponse;
    }

    /**
     * handleNativeFail, handleEmptyLoad and handleNoAd each only call finishLoad; each failure
     * path calls its own one after recording its message.
     */
    public static void handleNativeFail(BaiduNativeFeedAd baiduNativeFeedAd) {
        long startTimeMillis = System.currentTimeMillis();
        baiduNativeFeedAd.finishLoad();
        long endTimeMillis = System.currentTimeMillis();
        if (endTimeMillis - startTimeMillis > 1708675677285L) {
            System.out.println((endTimeMillis - startTimeMillis) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Takes a Double, so the double from parseEcpm is boxed here; called only when isReady() was
     * true.
     */
    public static void applyEcpm(BaiduNativeFeedAd baiduNativeFeedAd, Double d) {
        long startTimeMillis = System.currentTimeMillis();
        baiduNativeFeedAd.setEcpm(d);
        long endTimeMillis = System.currentTimeMillis();
        if (endTimeMillis - startTimeMillis > 1708675677285L) {
            System.out.println((endTimeMillis - startTimeMillis) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Records the message for a null or empty response list.
     */
    public static void reportEmptyLoadReason(BaiduNativeFeedAd baiduNativeFeedAd, String str) {
        long startTimeMillis = System.currentTimeMillis();
        baiduNativeFeedAd.setErrorMessage(str);
        long endTimeMillis = System.currentTimeMillis();
        if (endTimeMillis - startTimeMillis > 1708675677285L) {
            System.out.println((endTimeMillis - startTimeMillis) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called after reportEmptyLoadReason, so the error message is already set when finishLoad
     * runs.
     */
    public static void handleEmptyLoad(BaiduNativeFeedAd baiduNativeFeedAd) {
        long startTimeMillis = System.currentTimeMillis();
        baiduNativeFeedAd.finishLoad();
        long endTimeMillis = System.currentTimeMillis();
        if (endTimeMillis - startTimeMillis > 1708675677285L) {
            System.out.println((endTimeMillis - startTimeMillis) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called after reportNoAdReason, so the onNoAd message is already stored when finishLoad runs.
     */
    public static void handleNoAd(BaiduNativeFeedAd baiduNativeFeedAd) {
        long startTimeMillis = System.currentTimeMillis();
        baiduNativeFeedAd.finishLoad();
        long endTimeMillis = System.currentTimeMillis();
        if (endTimeMillis - startTimeMillis > 1708675677285L) {
            System.out.println((endTimeMillis - startTimeMillis) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Records the code-and-text message built in onNativeFail.
     */
    public static void reportNativeFailReason(BaiduNativeFeedAd baiduNativeFeedAd, String message) {
        long startTimeMillis = System.currentTimeMillis();
        baiduNativeFeedAd.setErrorMessage(message);
        long endTimeMillis = System.currentTimeMillis();
        if (endTimeMillis - startTimeMillis > 1708675677285L) {
            System.out.println((endTimeMillis - startTimeMillis) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used for the info log at the start of onNativeLoad.
     */
    public static String getLoadTag(BaiduNativeFeedAd baiduNativeFeedAd) {
        long startTimeMillis = System.currentTimeMillis();
        String str = baiduNativeFeedAd.tag;
        long endTimeMillis = System.currentTimeMillis();
        if (endTimeMillis - startTimeMillis > 1708675677285L) {
            System.out.println((endTimeMillis - startTimeMillis) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Supplies the listener passed into the BaiduNativeAdapter at load time.
     */
    public static AdCallback2 getAdListener(BaiduNativeFeedAd baiduNativeFeedAd) {
        long startTimeMillis = System.currentTimeMillis();
        AdCallback2 adCallback2 = baiduNativeFeedAd.listener;
        long endTimeMillis = System.currentTimeMillis();
        if (endTimeMillis - startTimeMillis > 1708675677285L) {
            System.out.println((endTimeMillis - startTimeMillis) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback2;
    }

    /**
     * Used only for the null check before onAdLoaded.
     */
    public static AdCallback2 getLoadListener(BaiduNativeFeedAd baiduNativeFeedAd) {
        long startTimeMillis = System.currentTimeMillis();
        AdCallback2 adCallback2 = baiduNativeFeedAd.listener;
        long endTimeMillis = System.currentTimeMillis();
        if (endTimeMillis - startTimeMillis > 1708675677285L) {
            System.out.println((endTimeMillis - startTimeMillis) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback2;
    }

}
