/*
 * Wraps one full-screen video ad from the Pangle (TTAdSdk) library as a bidding ad source, driving
 * it from load through show and forwarding its events to the shared AdCallback2. onBidFinish
 * builds an AdSlot with createAdSlot, loads through the native loader, and on success stores the
 * ad together with an interaction listener that showAd later re-attaches before playing. The
 * anonymous listeners read the inherited positionId, codeId, listener and pageViewState through
 * the static accessors, each of which takes the adapter explicitly. A failed load resets inherited
 * state before reporting the failure, and getBidToken reuses createAdSlot so the token and the
 * load describe the same slot.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * Plugs the full-screen video format into the inherited bidding flow; the superclass is expected
 * to call onBidFinish to start loading, and showAd, isReady, getBidToken and createSdkHandle are
 * its hooks into this format.
 */
public class FullScreenVideoAdapter extends CsjBiddingAdSource {
    /**
     * Set only in onFullScreenVideoAdLoad; stays null until a load succeeds, and showAd and
     * createSdkHandle both read it, so neither has anything to act on before that.
     */
    public TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Built in the same load callback that sets fullScreenVideoAd, so when the ad came through
     * that callback this is also non-null; showAd re-attaches this instance instead of building a
     * new one, so edits to event forwarding belong where it is created.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener fullScreenListener;

    public FullScreenVideoAdapter(Context application, BaseDownloadService service,
                                  PositionConfigBean.PositionConfigItem positionConfigItem, AdCallback2 callback,
                                  PageViewState requestInfo, String bidAdm) {

        // Passes every argument to the superclass unchanged; the bidAdm stored there is what
        // createAdSlot later checks to decide whether to call withBid.
        super(application, service, positionConfigItem, callback, requestInfo, bidAdm);
    }

    // Static accessors used by the anonymous ad listeners.
    public static String getPositionId(FullScreenVideoAdapter adapter) {
        // Returns the inherited positionId unchanged; it is the first argument of the error log in
        // onError, and several other accessors below read the same field.
        long elapsedRealtime = System.currentTimeMillis();
        String positionId = adapter.positionId;
        long elapsedRealtime2 = System.currentTimeMillis() - elapsedRealtime;
        if(elapsedRealtime2 > 1708675677055L) {
            System.out.println(elapsedRealtime2 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    /**
     * Same read of positionId, used as the log tag in onSkippedVideo.
     */
    public static String getPositionIdForSkip(FullScreenVideoAdapter adapter) {
        long elapsedRealtime = System.currentTimeMillis();
        String positionId = adapter.positionId;
        long elapsedRealtime2 = System.currentTimeMillis() - elapsedRealtime;
        if(elapsedRealtime2 > 1708675677055L) {
            System.out.println(elapsedRealtime2 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    /**
     * Returns the inherited listener field; every AdCallback2 accessor in this class reads this
     * same field, so a null check through one accessor covers the call made through another.
     */
    public static AdCallback2 getAdCallbackForClose(FullScreenVideoAdapter adapter) {
        long elapsedRealtime = System.currentTimeMillis();
        AdCallback2 adCallback = adapter.listener;
        long elapsedRealtime2 = System.currentTimeMillis() - elapsedRealtime;
        if(elapsedRealtime2 > 1708675677055L) {
            System.out.println(elapsedRealtime2 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    public static AdCallback2 getAdCallbackForClick(FullScreenVideoAdapter adapter) {
        long elapsedRealtime = System.currentTimeMillis();
        AdCallback2 adCallback = adapter.listener;
        long elapsedRealtime2 = System.currentTimeMillis() - elapsedRealtime;
        if(elapsedRealtime2 > 1708675677055L) {
            System.out.println(elapsedRealtime2 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    public static AdCallback2 getAdCallbackForBar(FullScreenVideoAdapter adapter) {
        long elapsedRealtime = System.currentTimeMillis();
        AdCallback2 adCallback = adapter.listener;
        long elapsedRealtime2 = System.currentTimeMillis() - elapsedRealtime;
        if(elapsedRealtime2 > 1708675677055L) {
            System.out.println(elapsedRealtime2 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    public static String getPositionIdForComplete(FullScreenVideoAdapter adapter) {
        long elapsedRealtime = System.currentTimeMillis();
        String positionId = adapter.positionId;
        long elapsedRealtime2 = System.currentTimeMillis() - elapsedRealtime;
        if(elapsedRealtime2 > 1708675677055L) {
            System.out.println(elapsedRealtime2 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    public static AdCallback2 getAdCallbackForLoaded(FullScreenVideoAdapter adapter) {
        long elapsedRealtime = System.currentTimeMillis();
        AdCallback2 adCallback = adapter.listener;
        long elapsedRealtime2 = System.currentTimeMillis() - elapsedRealtime;
        if(elapsedRealtime2 > 1708675677056L) {
            System.out.println(elapsedRealtime2 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    /**
     * Forwards the combined code-and-message text to the inherited onLoadFailed; onError calls
     * resetAd first, so by the time this runs the adapter's state has already been cleared.
     */
    public static void notifyLoadFailed(FullScreenVideoAdapter adapter, String message) {
        long elapsedRealtime = System.currentTimeMillis();
        adapter.onLoadFailed(message);
        long elapsedRealtime2 = System.currentTimeMillis() - elapsedRealtime;
        if(elapsedRealtime2 > 1708675677055L) {
            System.out.println(elapsedRealtime2 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The static overload takes the adapter as a parameter, so the call inside resolves to the
     * inherited instance getErrorMessage() with no arguments and does not recurse into itself.
     */
    public static String getErrorMessage(FullScreenVideoAdapter adapter) {
        long elapsedRealtime = System.currentTimeMillis();
        String errorMessage = adapter.getErrorMessage();
        long elapsedRealtime2 = System.currentTimeMillis() - elapsedRealtime;
        if(elapsedRealtime2 > 1708675677055L) {
            System.out.println(elapsedRealtime2 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return errorMessage;
    }

    public static String getCodeIdForLoad(FullScreenVideoAdapter adapter) {
        long elapsedRealtime = System.currentTimeMillis();
        String codeId = adapter.codeId;
        long elapsedRealtime2 = System.currentTimeMillis() - elapsedRealtime;
        if(elapsedRealtime2 > 1708675677055L) {
            System.out.println(elapsedRealtime2 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    /**
     * The adapter parameter is not read; the Application comes from SdkFacade, so the result is
     * the same whichever adapter is passed.
     */
    public static Application getApplication(FullScreenVideoAdapter adapter) {
        long elapsedRealtime = System.currentTimeMillis();
        Application application = SdkFacade.getAppContext();
        long elapsedRealtime2 = System.currentTimeMillis() - elapsedRealtime;
        if(elapsedRealtime2 > 1708675677055L) {
            System.out.println(elapsedRealtime2 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    public static AdCallback2 getAdCallbackForCached(FullScreenVideoAdapter adapter) {
        long elapsedRealtime = System.currentTimeMillis();
        AdCallback2 adCallback = adapter.listener;
        long elapsedRealtime2 = System.currentTimeMillis() - elapsedRealtime;
        if(elapsedRealtime2 > 1708675677055L) {
            System.out.println(elapsedRealtime2 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    public static AdCallback2 getAdCallbackForSkip(FullScreenVideoAdapter adapter) {
        long elapsedRealtime = System.currentTimeMillis();
        AdCallback2 adCallback = adapter.listener;
        long elapsedRealtime2 = System.currentTimeMillis() - elapsedRealtime;
        if(elapsedRealtime2 > 1708675677055L) {
            System.out.println(elapsedRealtime2 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    /**
     * Same delegation to the instance getErrorMessage as getErrorMessage above, used in the
     * onAdShow log line.
     */
    public static String getErrorMessageForShow(FullScreenVideoAdapter adapter) {
        long elapsedRealtime = System.currentTimeMillis();
        String errorMessage = adapter.getErrorMessage();
        long elapsedRealtime2 = System.currentTimeMillis() - elapsedRealtime;
        if(elapsedRealtime2 > 1708675677055L) {
            System.out.println(elapsedRealtime2 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return errorMessage;
    }

    public static AdCallback2 getAdCallbackForSkipped(FullScreenVideoAdapter adapter) {
        long elapsedRealtime = System.currentTimeMillis();
        AdCallback2 adCallback = adapter.listener;
        long elapsedRealtime2 = System.currentTimeMillis() - elapsedRealtime;
        if(elapsedRealtime2 > 1708675677056L) {
            System.out.println(elapsedRealtime2 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    public static String getPositionIdForClose(FullScreenVideoAdapter adapter) {
        long elapsedRealtime = System.currentTimeMillis();
        String positionId = adapter.positionId;
        long elapsedRealtime2 = System.currentTimeMillis() - elapsedRealtime;
        if(elapsedRealtime2 > 1708675677055L) {
            System.out.println(elapsedRealtime2 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    public static String getPositionIdForShow(FullScreenVideoAdapter adapter) {
        long elapsedRealtime = System.currentTimeMillis();
        String positionId = adapter.positionId;
        long elapsedRealtime2 = System.currentTimeMillis() - elapsedRealtime;
        if(elapsedRealtime2 > 1708675677055L) {
            System.out.println(elapsedRealtime2 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    public static AdCallback2 getAdCallbackForComplete(FullScreenVideoAdapter adapter) {
        long elapsedRealtime = System.currentTimeMillis();
        AdCallback2 adCallback = adapter.listener;
        long elapsedRealtime2 = System.currentTimeMillis() - elapsedRealtime;
        if(elapsedRealtime2 > 1708675677055L) {
            System.out.println(elapsedRealtime2 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    /**
     * Returns the inherited pageViewState, which can be null; onAdShow checks the null case
     * through getRequestInfoForShow before calling getLabel on this value.
     */
    public static PageViewState getRequestInfo(FullScreenVideoAdapter adapter) {
        long elapsedRealtime = System.currentTimeMillis();
        PageViewState requestInfo = adapter.pageViewState;
        long elapsedRealtime2 = System.currentTimeMillis() - elapsedRealtime;
        if(elapsedRealtime2 > 1708675677055L) {
            System.out.println(elapsedRealtime2 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return requestInfo;
    }

    public static AdCallback2 getAdCallbackForShow(FullScreenVideoAdapter adapter) {
        long elapsedRealtime = System.currentTimeMillis();
        AdCallback2 adCallback = adapter.listener;
        long elapsedRealtime2 = System.currentTimeMillis() - elapsedRealtime;
        if(elapsedRealtime2 > 1708675677055L) {
            System.out.println(elapsedRealtime2 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    public static String getCodeId(FullScreenVideoAdapter adapter) {
        long elapsedRealtime = System.currentTimeMillis();
        String codeId = adapter.codeId;
        long elapsedRealtime2 = System.currentTimeMillis() - elapsedRealtime;
        if(elapsedRealtime2 > 1708675677055L) {
            System.out.println(elapsedRealtime2 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    public static AdCallback2 getAdCallbackForAdClose(FullScreenVideoAdapter adapter) {
        long elapsedRealtime = System.currentTimeMillis();
        AdCallback2 adCallback = adapter.listener;
        long elapsedRealtime2 = System.currentTimeMillis() - elapsedRealtime;
        if(elapsedRealtime2 > 1708675677055L) {
            System.out.println(elapsedRealtime2 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    public static AdCallback2 getAdCallbackForReady(FullScreenVideoAdapter adapter) {
        long elapsedRealtime = System.currentTimeMillis();
        AdCallback2 adCallback = adapter.listener;
        long elapsedRealtime2 = System.currentTimeMillis() - elapsedRealtime;
        if(elapsedRealtime2 > 1708675677056L) {
            System.out.println(elapsedRealtime2 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    public static PageViewState getRequestInfoForShow(FullScreenVideoAdapter adapter) {
        long elapsedRealtime = System.currentTimeMillis();
        PageViewState requestInfo = adapter.pageViewState;
        long elapsedRealtime2 = System.currentTimeMillis() - elapsedRealtime;
        if(elapsedRealtime2 > 1708675677055L) {
            System.out.println(elapsedRealtime2 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return requestInfo;
    }

    public static String getCodeIdForShow(FullScreenVideoAdapter adapter) {
        long elapsedRealtime = System.currentTimeMillis();
        String codeId = adapter.codeId;
        long elapsedRealtime2 = System.currentTimeMillis() - elapsedRealtime;
        if(elapsedRealtime2 > 1708675677055L) {
            System.out.println(elapsedRealtime2 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    public static String getErrorMessageForClose(FullScreenVideoAdapter adapter) {
        long elapsedRealtime = System.currentTimeMillis();
        String errorMessage = adapter.getErrorMessage();
        long elapsedRealtime2 = System.currentTimeMillis() - elapsedRealtime;
        if(elapsedRealtime2 > 1708675677055L) {
            System.out.println(elapsedRealtime2 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return errorMessage;
    }

    public static AdCallback2 getAdCallbackForVideo(FullScreenVideoAdapter adapter) {
        long elapsedRealtime = System.currentTimeMillis();
        AdCallback2 adCallback = adapter.listener;
        long elapsedRealtime2 = System.currentTimeMillis() - elapsedRealtime;
        if(elapsedRealtime2 > 1708675677055L) {
            System.out.println(elapsedRealtime2 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    public static String getPositionIdForCached(FullScreenVideoAdapter adapter) {
        long elapsedRealtime = System.currentTimeMillis();
        String positionId = adapter.positionId;
        long elapsedRealtime2 = System.currentTimeMillis() - elapsedRealtime;
        if(elapsedRealtime2 > 1708675677056L) {
            System.out.println(elapsedRealtime2 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    public static String getPositionIdForLoad(FullScreenVideoAdapter adapter) {
        long elapsedRealtime = System.currentTimeMillis();
        String positionId = adapter.positionId;
        long elapsedRealtime2 = System.currentTimeMillis() - elapsedRealtime;
        if(elapsedRealtime2 > 1708675677055L) {
            System.out.println(elapsedRealtime2 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    /**
     * Delegates to the inherited resetState; onError calls this before notifyLoadFailed so the
     * superclass's state is cleared before any failure listener runs.
     */
    public static void resetAd(FullScreenVideoAdapter adapter) {
        long elapsedRealtime = System.currentTimeMillis();
        adapter.resetState();
        long elapsedRealtime2 = System.currentTimeMillis() - elapsedRealtime;
        if(elapsedRealtime2 > 1708675677055L) {
            System.out.println(elapsedRealtime2 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getPositionIdForClick(FullScreenVideoAdapter adapter) {
        long elapsedRealtime = System.currentTimeMillis();
        String positionId = adapter.positionId;
        long elapsedRealtime2 = System.currentTimeMillis() - elapsedRealtime;
        if(elapsedRealtime2 > 1708675677055L) {
            System.out.println(elapsedRealtime2 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    public static AdCallback2 getAdCallbackForReward(FullScreenVideoAdapter adapter) {
        long elapsedRealtime = System.currentTimeMillis();
        AdCallback2 adCallback = adapter.listener;
        long elapsedRealtime2 = System.currentTimeMillis() - elapsedRealtime;
        if(elapsedRealtime2 > 1708675677055L) {
            System.out.println(elapsedRealtime2 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    /**
     * Like getApplication, ignores the adapter and returns the Application from SdkFacade, which
     * onAdShow passes to AppContextHolder.getInstance.
     */
    public static Application getContextForShow(FullScreenVideoAdapter adapter) {
        long elapsedRealtime = System.currentTimeMillis();
        Application application = SdkFacade.getAppContext();
        long elapsedRealtime2 = System.currentTimeMillis() - elapsedRealtime;
        if(elapsedRealtime2 > 1708675677055L) {
            System.out.println(elapsedRealtime2 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    @Override
    public void onBidFinish() {
        // Starts the load once bidding has finished; the ad object becomes available only
        // asynchronously in onFullScreenVideoAdLoad, so nothing is ready to show when this method
        // returns.
        long elapsedRealtime = System.currentTimeMillis();
        // step3:创建全屏广告请求参数AdSlot
        AdSlot adSlot = createAdSlot();
        // The AdSlot comes from createAdSlot, so any bidAdm and any changes made by
        // configureSlotBuilder are already applied when the request is sent.
        TTAdNative mTTAdNative = this.createAdNative2();
        // step4:请求广告，调用load广告接口加载广告
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            // Load-failure path: logs the position, error message, code id, SDK code and message,
            // then resets and reports the failure; fullScreenVideoAd is left untouched here.
            @Override
            public void onError(int code, String message) {
                long elapsedRealtime = System.currentTimeMillis();
                LogUtil3.error(getPositionId(FullScreenVideoAdapter.this), this.toString() + StringCipher.decode(new byte[]{}, new byte[]{}) + getErrorMessage(FullScreenVideoAdapter.this) + StringCipher.decode(new byte[]{}, new byte[]{}) + getCodeId(FullScreenVideoAdapter.this) + StringCipher.decode(new byte[]{}, new byte[]{}) + code + StringCipher.decode(new byte[]{}, new byte[]{}) + message);
                /** 加载失败 */
                resetAd(FullScreenVideoAdapter.this);
                // Reports the SDK code and message joined into one string, for example code 40001
                // with its message becomes "40001" + separator + message; the order after resetAd
                // is needed so listeners see a reset adapter.
                notifyLoadFailed(FullScreenVideoAdapter.this, code + StringCipher.decode(new byte[]{}, new byte[]{}) + message);
                long elapsedRealtime2 = System.currentTimeMillis() - elapsedRealtime;
                if(elapsedRealtime2 > 1708675677088L) {
                    System.out.println(elapsedRealtime2 + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**加载消息回调
             * running app will receive this callback,when loading is successful.
             */
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // Success path: keeps the ad, reports its extra media info, attaches a download
                // listener and the interaction listener, and only after all that tells the
                // callback the ad is loaded, so a listener that shows the ad at once finds
                // everything wired.
                long elapsedRealtime = System.currentTimeMillis();
                LogUtil3.infoSimple(getPositionIdForLoad(FullScreenVideoAdapter.this), this.toString() + StringCipher.decode(new byte[]{}, new byte[]{}) + getErrorMessageForClose(FullScreenVideoAdapter.this) + StringCipher.decode(new byte[]{}, new byte[]{}) + getCodeIdForLoad(FullScreenVideoAdapter.this));
                // Stored before anything else so later steps, showAd and createSdkHandle all work
                // on this same ad instance.
                fullScreenVideoAd = ad;
                // Hands the SDK's media extra info map to the inherited reportMapParams; this runs
                // on every successful load, before any callback is notified.
                reportMapParams(fullScreenVideoAd.getMediaExtraInfo());
                // A fresh DownloadListenerImpl per load; showAd attaches another new one again
                // just before showing.
                fullScreenVideoAd.setDownloadListener(new DownloadListenerImpl());
                // Assigned to the field, not a local, so showAd can re-attach the same listener
                // after the load callback has returned.
                fullScreenListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    /** Callback when the screen ads will be displayed */
                    @Override
                    public void onAdShow() {
                        // Fires when the ad is displayed: logs, notifies the callback when one is
                        // set, and then records the request's label on the AppContextHolder
                        // singleton.
                        long elapsedRealtime = System.currentTimeMillis();
                        LogUtil3.infoSimple(getPositionIdForShow(FullScreenVideoAdapter.this), StringCipher.decode(new byte[]{}, new byte[]{}) + getErrorMessageForShow(FullScreenVideoAdapter.this) + StringCipher.decode(new byte[]{}, new byte[]{}) + getCodeIdForShow(FullScreenVideoAdapter.this));
                        // The null check and the call use different accessors, but both return
                        // adapter.listener, so the call only happens when a callback is present.
                        if (getAdCallbackForShow(FullScreenVideoAdapter.this) != null) {
                            getAdCallbackForReward(FullScreenVideoAdapter.this).onAdTimeout();
                        }
                        // Uses pageViewState's label when the state is present and an empty string
                        // otherwise, so setLabel always receives a non-null value from this line.
                        AppContextHolder.getInstance(getContextForShow(FullScreenVideoAdapter.this)).setLabel(getRequestInfoForShow(FullScreenVideoAdapter.this) != null ? getRequestInfo(FullScreenVideoAdapter.this).getLabel() : "");

                        long elapsedRealtime2 = System.currentTimeMillis() - elapsedRealtime;
                        if(elapsedRealtime2 > 1708675677037L) {
                            System.out.println(elapsedRealtime2 + StringCipher.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    /**
                     * Callback when ads click ad
                     */
                    @Override
                    public void onAdVideoBarClick() {
                        // Click on the video bar: logs and forwards onAdClicked to the callback,
                        // guarded by the same null check on listener.
                        long elapsedRealtime = System.currentTimeMillis();
                        LogUtil3.infoSimple(getPositionIdForClick(FullScreenVideoAdapter.this), StringCipher.decode(new byte[]{}, new byte[]{}));
                        if (getAdCallbackForClick(FullScreenVideoAdapter.this) != null) {
                            getAdCallbackForBar(FullScreenVideoAdapter.this).onAdClicked();
                        }
                        long elapsedRealtime2 = System.currentTimeMillis() - elapsedRealtime;
                        if(elapsedRealtime2 > 1708675677037L) {
                            System.out.println(elapsedRealtime2 + StringCipher.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    /**
                     * Callback when the screen ads has been  closed
                     */
                    @Override
                    public void onAdClose() {
                        // On close, the callback receives onAdStart and then onAdClosed in that
                        // order, both inside one null check; reordering these changes what
                        // listeners see at close.
                        long elapsedRealtime = System.currentTimeMillis();
                        LogUtil3.infoSimple(getPositionIdForClose(FullScreenVideoAdapter.this), StringCipher.decode(new byte[]{}, new byte[]{}));
                        if (getAdCallbackForAdClose(FullScreenVideoAdapter.this) != null) {
                            getAdCallbackForVideo(FullScreenVideoAdapter.this).onAdStart();
                            getAdCallbackForClose(FullScreenVideoAdapter.this).onAdClosed();
                        }
                        long elapsedRealtime2 = System.currentTimeMillis() - elapsedRealtime;
                        if(elapsedRealtime2 > 1708675677037L) {
                            System.out.println(elapsedRealtime2 + StringCipher.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    /**
                     * Callback when the video has been completed
                     */
                    @Override
                    public void onVideoComplete() {
                        // On video completion, the callback is notified first, and
                        // AppContextHolder.touch runs afterwards whether or not a callback is set.
                        long elapsedRealtime = System.currentTimeMillis();
                        LogUtil3.infoSimple(getPositionIdForComplete(FullScreenVideoAdapter.this), StringCipher.decode(new byte[]{}, new byte[]{}));
                        if (getAdCallbackForCached(FullScreenVideoAdapter.this) != null) {
                            getAdCallbackForComplete(FullScreenVideoAdapter.this).onAdExpired();
                        }
                        // The Application passed to getInstance comes from SdkFacade, not from the
                        // Context given to the constructor.
                        AppContextHolder.getInstance(getApplication(FullScreenVideoAdapter.this)).touch();

                        long elapsedRealtime2 = System.currentTimeMillis() - elapsedRealtime;
                        if(elapsedRealtime2 > 1708675677037L) {
                            System.out.println(elapsedRealtime2 + StringCipher.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        // A skip is forwarded as onSkippedVideo on the callback, only when a
                        // callback is set.
                        long elapsedRealtime = System.currentTimeMillis();
                        LogUtil3.infoSimple(getPositionIdForSkip(FullScreenVideoAdapter.this), StringCipher.decode(new byte[]{}, new byte[]{}));
                        if (getAdCallbackForSkip(FullScreenVideoAdapter.this) != null) {
                            getAdCallbackForSkipped(FullScreenVideoAdapter.this).onSkippedVideo();
                        }
                        long elapsedRealtime2 = System.currentTimeMillis() - elapsedRealtime;
                        if(elapsedRealtime2 > 1708675677037L) {
                            System.out.println(elapsedRealtime2 + StringCipher.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                // The listener must be attached to the ad before onAdLoaded below, because a
                // listener reacting to onAdLoaded may start showing the ad right away.
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(fullScreenListener);
                // Load is signalled last, after the ad, download listener and interaction listener
                // are all in place.
                if (getAdCallbackForReady(FullScreenVideoAdapter.this) != null) {
                    getAdCallbackForLoaded(FullScreenVideoAdapter.this).onAdLoaded();
                }
                long elapsedRealtime2 = System.currentTimeMillis() - elapsedRealtime;
                if(elapsedRealtime2 > 1708675677088L) {
                    System.out.println(elapsedRealtime2 + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                // The no-argument cache callback only logs the position; it neither changes fields
                // nor notifies the callback.
                long elapsedRealtime = System.currentTimeMillis();
                LogUtil3.infoSimple(getPositionIdForCached(FullScreenVideoAdapter.this), this.toString() + StringCipher.decode(new byte[]{}, new byte[]{}));

                long elapsedRealtime2 = System.currentTimeMillis() - elapsedRealtime;
                if(elapsedRealtime2 > 1708675677088L) {
                    System.out.println(elapsedRealtime2 + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * @param ad                    视频广告的素材
             */
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                // The cache callback that carries the ad does nothing with it; fullScreenVideoAd
                // keeps the instance received in onFullScreenVideoAdLoad.
                long elapsedRealtime = System.currentTimeMillis();
                long elapsedRealtime2 = System.currentTimeMillis() - elapsedRealtime;
                if(elapsedRealtime2 > 1708675677088L) {
                    System.out.println(elapsedRealtime2 + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsedRealtime2 = System.currentTimeMillis() - elapsedRealtime;
        if(elapsedRealtime2 > 1708675677056L) {
            System.out.println(elapsedRealtime2 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public final AdSlot createAdSlot() {
        // Builds the slot used both by onBidFinish to load and by getBidToken to request a token,
        // so the two always agree on code id, size, orientation and bid payload.
        long elapsedRealtime = System.currentTimeMillis();
        // Fixed request settings: the inherited codeId, an accepted express size of 500 by 500,
        // deep links allowed and vertical orientation.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setExpressViewAcceptedSize(500, 500)
                .setSupportDeepLink(true)
                .setOrientation(TTAdConstant.VERTICAL);
        // TextUtils.isEmpty treats null and "" alike, so withBid is skipped for both, and the slot
        // is then a plain request for codeId.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        // The superclass hook runs after the defaults above and before build, so any value it sets
        // on the builder replaces the defaults set here.
        configureSlotBuilder(builder);
        AdSlot build = builder.build();
        long elapsedRealtime2 = System.currentTimeMillis() - elapsedRealtime;
        if(elapsedRealtime2 > 1708675677056L) {
            System.out.println(elapsedRealtime2 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return build;
    }

    @Override
    public Object createSdkHandle() throws Throwable {
        // Reaches into the loaded ad with ReflectUtils: reads one field of the ad, one field of
        // that object, then calls a method on the result and casts its return value to JSONObject.
        long elapsedRealtime = System.currentTimeMillis();
        // Each step names members by string, so a mismatch with the SDK's classes fails at run
        // time; the error propagates through the declared Throwable, and a return value that is
        // not a JSONObject throws ClassCastException.
        JSONObject object = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(fullScreenVideoAd).field(StringCipher.decode(new byte[]{}, new byte[]{})).get()).field(StringCipher.decode(new byte[]{}, new byte[]{})).get()).method(StringCipher.decode(new byte[]{}, new byte[]{})).get();
        long elapsedRealtime2 = System.currentTimeMillis() - elapsedRealtime;
        if(elapsedRealtime2 > 1708675677056L) {
            System.out.println(elapsedRealtime2 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    @Override
    public void showAd(Activity activity) {
        // Shows the loaded ad in the given Activity; when either the ad or the activity is null
        // the method returns without doing anything and without notifying the callback.
        long elapsedRealtime = System.currentTimeMillis();
        // Both checks are needed: fullScreenVideoAd is null until a load succeeds, and
        // showFullScreenVideoAd needs a real Activity to host the ad.
        if (fullScreenVideoAd != null && activity != null) {
            // The download and interaction listeners are set again right before showing, so the ad
            // reports to this adapter even if other code replaced them after load.
            fullScreenVideoAd.setDownloadListener(new DownloadListenerImpl());
            // Re-attaches the listener built in onFullScreenVideoAdLoad; since both fields are set
            // in that same callback, it is non-null whenever the ad came through it.
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(fullScreenListener);
            //step6:在获取到广告后展示
            fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        long elapsedRealtime2 = System.currentTimeMillis() - elapsedRealtime;
        if(elapsedRealtime2 > 1708675677056L) {
            System.out.println(elapsedRealtime2 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBidToken() {
        // The token is computed from the same slot a later load would use, including the withBid
        // payload when bidAdm is non-empty.
        long elapsedRealtime = System.currentTimeMillis();
        AdSlot adSlot = createAdSlot();
        // Passes the literal arguments true and 8 to the SDK's getBiddingToken and returns its
        // result without checking it.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(adSlot, true, 8);
        long elapsedRealtime2 = System.currentTimeMillis() - elapsedRealtime;
        if(elapsedRealtime2 > 1708675677056L) {
            System.out.println(elapsedRealtime2 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    @Override
    public com.talratra.guang.adcore.global.AdSourceType getSourceType() {
        // Identifies this source to the ad core as the FULL_VIDEO type; the value never depends on
        // the adapter's state.
        long elapsedRealtime = System.currentTimeMillis();
        com.talratra.guang.adcore.global.AdSourceType adSourceType = com.talratra.guang.adcore.global.AdSourceType.FULL_VIDEO;
        long elapsedRealtime2 = System.currentTimeMillis() - elapsedRealtime;
        if(elapsedRealtime2 > 1708675677056L) {
            System.out.println(elapsedRealtime2 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    @Override
    public boolean isReady() {
        // Returns true on every call; nothing here reads fullScreenVideoAd or the load result
        // before answering.
        long elapsedRealtime = System.currentTimeMillis();
        long elapsedRealtime2 = System.currentTimeMillis() - elapsedRealtime;
        if(elapsedRealtime2 > 1708675677056L) {
            System.out.println(elapsedRealtime2 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}
