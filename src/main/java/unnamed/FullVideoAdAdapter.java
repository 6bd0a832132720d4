/*
 * Adapts the Baidu full-screen video ad SDK to the BaseAdLoader2 contract. loadAd builds a
 * FullScreenVideoAd for codeId, and its anonymous listener turns SDK events into AdCallback2
 * calls, log lines, stored error messages and bid reports. A finished video download, not the
 * SDK's onAdLoaded event, sets the bid price and tells the listener the ad is loaded. onAdShow
 * then reports a bidding win at the ad's own ECPM level, and onBiddingFail reports a loss. The
 * static one-field helpers let the listener reach the inherited adUnitId, listener and codeId and
 * the private videoAd, which stays null until loadAd runs.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * 百度全屏视频广告适配器实现类。<br/>
 */
public class FullVideoAdAdapter extends BaseAdLoader2 {


    /**
     * Passes every argument straight to BaseAdLoader2. No SDK object is created here, so videoAd
     * stays null until loadAd is called, and showAd before that would dereference null.
     */
    public FullVideoAdAdapter(Context context,
                              BaseDownloadService downloadService,
                              PositionConfigBean.PositionConfigItem positionConfigItem,
                              AdCallback2 listener,
                              PageViewState viewState,
                              String codeId) {
        super(context, downloadService, positionConfigItem, listener, viewState, codeId);
    }

    /** 全屏视频广告实例 */
    private FullScreenVideoAd videoAd;

    /**
     * Called from onAdFailed after the SDK error text has been stored. It only calls
     * dispatchFailure and starts no new load request itself. The timed block around it only
     * decides whether a line is printed, and it never changes adapter state; the same holds for
     * every helper below.
     */
    public static void reloadOnFailed(FullVideoAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.dispatchFailure();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675677286L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the inherited adUnitId as it is. onAdClose uses it as the log tag, and like every
     * adUnitId helper here it reads the field at call time rather than a cached copy.
     */
    public static String getAdUnitId(FullVideoAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String adUnitId = adapter.adUnitId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675677286L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return adUnitId;
    }

    /**
     * Does the same work as reloadOnFailed, calling only dispatchFailure. onVideoDownloadFailed
     * uses it after storing its fixed error message, so both failure paths end in the same
     * base-class dispatch.
     */
    public static void reloadAd(FullVideoAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.dispatchFailure();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675677286L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Supplies the tag for the chunked debug line in onAdShow. That line is written only when
     * videoAd is non-null.
     */
    public static String getAdUnitIdForShow(FullVideoAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String adUnitId = adapter.adUnitId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675677286L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return adUnitId;
    }

    /**
     * Serves as the null check in onAdClose before getListenerForClose is called. Both read the
     * same listener field, so the check and the call agree unless the field is reassigned in
     * between.
     */
    public static AdCallback2 getListener(FullVideoAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback2 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675677286L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Supplies the log tag in onAdSkip.
     */
    public static String getAdUnitIdForSkip(FullVideoAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String adUnitId = adapter.adUnitId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675677286L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return adUnitId;
    }

    /**
     * Supplies the listener that receives onAdClicked. onAdClick reaches it only after
     * getListenerCheck has found the same field non-null.
     */
    public static AdCallback2 getListenerForClick(FullVideoAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback2 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675677286L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the private SDK instance, which is null before loadAd. onAdShow reads it several
     * times in a row, and each read sees the current field value.
     */
    public static FullScreenVideoAd getVideoAd(FullVideoAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        FullScreenVideoAd videoAd = adapter.videoAd;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675677286L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return videoAd;
    }

    /**
     * Serves as the null check in playCompletion, with getListenerForCompletionCheck then making
     * the onAdComplete call on the same field.
     */
    public static AdCallback2 getListenerForCompletion(FullVideoAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback2 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675677286L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Supplies the tag for the info log line in onAdShow. The chunked bid log in that callback
     * uses getAdUnitIdForShow instead.
     */
    public static String getAdUnitIdForShowEvent(FullVideoAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String adUnitId = adapter.adUnitId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675677286L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return adUnitId;
    }

    /**
     * Serves as the null check in onAdShow before getListenerForShowAd delivers onAdShow.
     */
    public static AdCallback2 getListenerForShow(FullVideoAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback2 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675677286L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Serves as the null check in onVideoDownloadSuccess before getListenerForLoaded delivers
     * onAdLoaded.
     */
    public static AdCallback2 getListenerForLoad(FullVideoAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback2 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675677286L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Supplies the log tag in onVideoDownloadSuccess.
     */
    public static String getAdUnitIdForDownload(FullVideoAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String adUnitId = adapter.adUnitId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675677286L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return adUnitId;
    }

    /**
     * Supplies the listener that receives onSkippedVideo, after getListenerForSkipCheck has
     * passed.
     */
    public static AdCallback2 getListenerForSkip(FullVideoAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback2 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675677286L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Supplies the error log tag in onVideoDownloadFailed.
     */
    public static String getAdUnitIdForFailure(FullVideoAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String adUnitId = adapter.adUnitId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675677286L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return adUnitId;
    }

    /**
     * Forwards the SDK's error text to setErrorMessage. onAdFailed calls it before reloadOnFailed,
     * so the message is already stored when dispatchFailure runs.
     */
    public static void applyErrorMessage(FullVideoAdAdapter adapter, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.setErrorMessage(message);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675677286L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Supplies the log tag in onAdLoaded, which only logs.
     */
    public static String getAdUnitIdForLoad(FullVideoAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String adUnitId = adapter.adUnitId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675677286L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return adUnitId;
    }

    /**
     * Supplies the listener that receives onAdClosed in onAdClose.
     */
    public static AdCallback2 getListenerForClose(FullVideoAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback2 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675677286L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Does the same as applyErrorMessage. onVideoDownloadFailed passes a fixed decoded message
     * here, because that SDK callback carries no error text.
     */
    public static void applyErrorMessageOnDownload(FullVideoAdAdapter adapter, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.setErrorMessage(message);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675677286L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Supplies the listener that receives onAdShow, after getListenerForShow has found it
     * non-null.
     */
    public static AdCallback2 getListenerForShowAd(FullVideoAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback2 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675677286L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Serves as the null check in onAdClick.
     */
    public static AdCallback2 getListenerCheck(FullVideoAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback2 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675677286L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Serves as the null check in onAdSkip.
     */
    public static AdCallback2 getListenerForSkipCheck(FullVideoAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback2 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675677286L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Supplies the log tag in playCompletion.
     */
    public static String getAdUnitIdForPlay(FullVideoAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String adUnitId = adapter.adUnitId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675677286L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return adUnitId;
    }

    /**
     * Returns the inherited codeId, the same id given to the FullScreenVideoAd constructor in
     * loadAd. onAdShow includes it in its debug line next to the app key and ECPM level.
     */
    public static String getCodeId(FullVideoAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String codeId = adapter.codeId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675677286L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    /**
     * Supplies the listener that receives onAdLoaded once the video download has succeeded.
     */
    public static AdCallback2 getListenerForLoaded(FullVideoAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback2 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675677286L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Supplies the log tag in onAdClick.
     */
    public static String getAdUnitIdForClose(FullVideoAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String adUnitId = adapter.adUnitId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675677286L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return adUnitId;
    }

    /**
     * Supplies the listener that receives onAdComplete in playCompletion.
     */
    public static AdCallback2 getListenerForCompletionCheck(FullVideoAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback2 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675677286L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Supplies the error log tag in onAdFailed, where the SDK error text is appended to the
     * message.
     */
    public static String getAdUnitIdForFailedCheck(FullVideoAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String adUnitId = adapter.adUnitId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675677286L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return adUnitId;
    }

    /**
     * Takes a boxed Double. onVideoDownloadSuccess passes the primitive result of parseEcpm, which
     * is autoboxed here before reaching setBidPrice.
     */
    public static void applyBidPrice(FullVideoAdAdapter adapter, Double price) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.setBidPrice(price);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675677286L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载百度全屏视频广告。
     */
    @Override
    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // The listener is attached at construction, so every event for this request reaches the
        // callbacks below. Each new loadAd call replaces videoAd, and later helper reads see the
        // newest instance. The final false argument is passed through as is.
        videoAd = new FullScreenVideoAd(context, codeId, new FullScreenVideoAd.FullScreenVideoAdListener() {
            // Logs the click and forwards it as onAdClicked. If no listener is set, the click is
            // only logged.
            @Override
            public void onAdClick() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil3.infoSimple(getAdUnitIdForClose(FullVideoAdAdapter.this), StringDecryptor.decode(new byte[]{}, new byte[]{}));
                if (getListenerCheck(FullVideoAdAdapter.this) != null) {
                    getListenerForClick(FullVideoAdAdapter.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708675677291L) {
                    System.out.println(elapsed
                            + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The time argument is ignored. Closing only logs and forwards onAdClosed when a
            // listener is present.
            @Override
            public void onAdClose(float time) {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil3.infoSimple(getAdUnitId(FullVideoAdAdapter.this), StringDecryptor.decode(new byte[]{}, new byte[]{}));
                if (getListener(FullVideoAdAdapter.this) != null) {
                    getListenerForClose(FullVideoAdAdapter.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708675677291L) {
                    System.out.println(elapsed
                            + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Logs the SDK error with the text appended, stores that same text as the error
            // message, then dispatches failure. This order lets failure handling read the message.
            @Override
            public void onAdFailed(String error) {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil3.error(getAdUnitIdForFailedCheck(FullVideoAdAdapter.this), StringDecryptor.decode(new byte[]{}, new byte[]{}) + error);
                applyErrorMessage(FullVideoAdAdapter.this, error);
                reloadOnFailed(FullVideoAdAdapter.this);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708675677291L) {
                    System.out.println(elapsed
                            + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Only logs. Listeners are not told the ad is loaded until onVideoDownloadSuccess, so
            // a consumer never sees a loaded ad whose video is still downloading.
            @Override
            public void onAdLoaded() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil3.infoSimple(getAdUnitIdForLoad(FullVideoAdAdapter.this), StringDecryptor.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708675677291L) {
                    System.out.println(elapsed
                            + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Notifies the listener first, then, if videoAd exists, logs the app key, codeId and
            // ECPM level and reports a bidding win.
            @Override
            public void onAdShow() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil3.infoSimple(getAdUnitIdForShowEvent(FullVideoAdAdapter.this), StringDecryptor.decode(new byte[]{}, new byte[]{}));
                if (getListenerForShow(FullVideoAdAdapter.this) != null) {
                    getListenerForShowAd(FullVideoAdAdapter.this).onAdShow();
                }
                if (getVideoAd(FullVideoAdAdapter.this) != null) {
                    LogUtil3.debugChunked(getAdUnitIdForShow(FullVideoAdAdapter.this), StringDecryptor.decode(new byte[]{}, new byte[]{}) + FullVideoAdAdapter.this.getDownloadService().getAppKey() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + getCodeId(FullVideoAdAdapter.this) + StringDecryptor.decode(new byte[]{}, new byte[]{}) + getVideoAd(FullVideoAdAdapter.this).getECPMLevel());
                    // The winning price passed back is the ad's own ECPM level string. If
                    // getECPMLevel returns "120", biddingSuccess receives "120".
                    getVideoAd(FullVideoAdAdapter.this).biddingSuccess(getVideoAd(FullVideoAdAdapter.this).getECPMLevel());
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708675677291L) {
                    System.out.println(elapsed
                            + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The time argument is ignored. A skip is logged and forwarded as onSkippedVideo when
            // a listener is set.
            @Override
            public void onAdSkip(float time) {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil3.infoSimple(getAdUnitIdForSkip(FullVideoAdAdapter.this), StringDecryptor.decode(new byte[]{}, new byte[]{}));
                if (getListenerForSkipCheck(FullVideoAdAdapter.this) != null) {
                    getListenerForSkip(FullVideoAdAdapter.this).onSkippedVideo();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708675677291L) {
                    System.out.println(elapsed
                            + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Handled like onAdFailed, except that the stored message is a fixed decoded text
            // rather than SDK output. The listener's onAdLoaded is never called on this path.
            @Override
            public void onVideoDownloadFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil3.error(getAdUnitIdForFailure(FullVideoAdAdapter.this), StringDecryptor.decode(new byte[]{}, new byte[]{}));
                applyErrorMessageOnDownload(FullVideoAdAdapter.this, StringDecryptor.decode(new byte[]{}, new byte[]{}));
                reloadAd(FullVideoAdAdapter.this);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708675677291L) {
                    System.out.println(elapsed
                            + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            }

            // This is the effective load-success point. The bid price is stored before onAdLoaded
            // is delivered, so a listener reacting to the load already sees the price.
            @Override
            public void onVideoDownloadSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil3.infoSimple(getAdUnitIdForDownload(FullVideoAdAdapter.this), StringDecryptor.decode(new byte[]{}, new byte[]{}));
                // The ECPM level is parsed and stored only when isReady() returns true. Otherwise
                // the listener is still told the ad loaded, but with no bid price set by this
                // callback.
                if (isReady()) {
                    double bidPrice = parseEcpm(getVideoAd(FullVideoAdAdapter.this).getECPMLevel());
                    applyBidPrice(FullVideoAdAdapter.this, bidPrice);
                }
                if (getListenerForLoad(FullVideoAdAdapter.this) != null) {
                    getListenerForLoaded(FullVideoAdAdapter.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708675677291L) {
                    System.out.println(elapsed
                            + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Logs completion and forwards onAdComplete when a listener is present.
            @Override
            public void playCompletion() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil3.infoSimple(getAdUnitIdForPlay(FullVideoAdAdapter.this), StringDecryptor.decode(new byte[]{}, new byte[]{}));
                if (getListenerForCompletion(FullVideoAdAdapter.this) != null) {
                    getListenerForCompletionCheck(FullVideoAdAdapter.this).onAdComplete();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708675677291L) {
                    System.out.println(elapsed
                            + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, false);
        // Request parameters and the app SID must be set before load() so the request carries
        // them. The parameters come from the base class's builder, and the SID comes from the
        // global SdkFacade config.
        videoAd.setRequestParameters(buildRequestParameters().build());
        videoAd.setAppSid(SdkFacade.getConfig().getBaiduAppSid());
        videoAd.load();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675677286L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 展示百度全屏视频广告。
     *
     * @param activity 页面对象
     */
    @Override
    public void showAd(Activity activity) {
        // The activity argument is ignored, because the SDK instance already holds the context
        // given in loadAd. loadAd must have run first, since videoAd starts as null.
        long currentTimeMillis = System.currentTimeMillis();
        videoAd.show();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675677286L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isAdReady() {
        long currentTimeMillis = System.currentTimeMillis();
        // Adds no adapter-specific condition and returns the base class's readiness as it is.
        boolean valid = super.isAdReady();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675677286L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return valid;
    }

    /**
     * 返回百度全屏视频广告SDK的句柄。
     *
     * @return 百度全屏视频广告SDK的句柄
     * @throws Throwable 异常
     */
    @Override
    public Object createSdkHandle() throws Throwable {
        // Reads two nested private fields by reflection, first from videoAd and then from the
        // value found there. Their names are decoded at run time, and a failed lookup propagates
        // to the caller, as the throws clause allows.
        long currentTimeMillis = System.currentTimeMillis();
        Object bd = ReflectUtils.reflect(videoAd).field(StringDecryptor.decode(new byte[]{}, new byte[]{})).get();
        Object handle = ReflectUtils.reflect(bd).field(StringDecryptor.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675677286L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return handle;
    }

    /**
     * 返回百度全屏视频广告的类型。
     *
     * @return 百度全屏视频广告的类型
     */
    @Override
    public AdSourceType getSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        // Always reports FULL_VIDEO, independent of load state.
        AdSourceType type = AdSourceType.FULL_VIDEO;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675677286L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * 向百度全屏视频广告回传竞价失败信息。
     *
     * @param loader 广告加载器
     */
    @Override
    public void onBiddingFail(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        // The base class handles the loss first. The SDK is told only if an ad instance exists,
        // which skips the report when loadAd never ran.
        super.onBiddingFail(loader);
        if (videoAd != null) {
            // The loss price comes from the base class's ECPM state, and the map from the base
            // class's report on the winning loader. Both are logged before being sent, so the
            // debug line matches what biddingFail receives.
            String lastAdPrice = getEcpmState();
            HashMap data = buildLoaderReport(loader);
            LogUtil3.debugChunked(adUnitId, StringDecryptor.decode(new byte[]{}, new byte[]{}) + getDownloadService().getAppKey() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + codeId + StringDecryptor.decode(new byte[]{}, new byte[]{}) + lastAdPrice + StringDecryptor.decode(new byte[]{}, new byte[]{}) + data.toString());
            videoAd.biddingFail(lastAdPrice, data);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675677286L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

}
