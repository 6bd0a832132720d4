/*
 * Adapts the TT ad SDK's full-screen video ad to the CsjBiddingAdSource contract, as one bidding
 * ad source. After bidding, onBidFinish asks the SDK to load an ad for the slot from buildAdSlot.
 * On success the load callback stores the ad in fullScreenVideoAd, builds
 * fullScreenInteractionListener and only then tells the shared listener that the ad is loaded; on
 * error it resets state and records the failure. showAd must follow a successful load, because it
 * reattaches that stored listener before showing, and the interaction callbacks forward click,
 * show, close, completion and skip events to the base-class listener through the static accessors
 * at the bottom. getBidToken and createSdkHandle serve bidding: one gets a token for a slot from
 * buildAdSlot, the other digs extra info out of the loaded ad by reflection.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

import java.util.Map;

/**
 * Keeps only the loaded SDK ad and its interaction listener itself; codeId, adName, logTag,
 * listener and pageViewState are read from the base class through the static accessors.
 */
public class FullScreenVideoAdapter2 extends CsjBiddingAdSource {
    /**
     * Set only in onFullScreenVideoAdLoad and cleared in destroy; showAd checks it for null, while
     * createSdkHandle reflects on it directly, so it needs a completed load first.
     */
    public TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Assigned in the same load callback that sets fullScreenVideoAd, so whenever showAd's
     * non-null check on the ad passes, this listener is set as well.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener fullScreenInteractionListener;

    /**
     * Passes everything to the base class; both fields above start null until a load succeeds.
     */
    public FullScreenVideoAdapter2(Context context, BaseDownloadService downloadService, PositionConfigBean.PositionConfigItem adConfig, AdCallback2 adCallback, PageViewState adResponse, String adCode) {
        super(context, downloadService, adConfig, adCallback, adResponse, adCode);
    }

    @Override
    public void onBidFinish() {
        long start = System.currentTimeMillis();
        // The load is asynchronous, so this method returns once the request is issued and the
        // results arrive later in the listener below. getBidToken also builds its slot with
        // buildAdSlot.
        createAdNative2().loadFullScreenVideoAd(buildAdSlot(), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                long start = System.currentTimeMillis();
                // Unqualified toString() here resolves to the anonymous SDK listener object, not
                // the adapter, so the log line names the listener instance, followed by the
                // decoded strings, ad name, code id, error code and message.
                LogUtil3.error(getLogTagOnError(FullScreenVideoAdapter2.this), toString() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + getAdNameOnError(FullScreenVideoAdapter2.this) + StringDecryptor.decode(new byte[]{}, new byte[]{}) + getAdCodeOnError(FullScreenVideoAdapter2.this) + StringDecryptor.decode(new byte[]{}, new byte[]{}) + errorCode + StringDecryptor.decode(new byte[]{}, new byte[]{}) + errorMsg);
                // State is reset before the failure is reported, so whatever handles onLoadFailed
                // finds the adapter already cleared.
                invalidateAd(FullScreenVideoAdapter2.this);
                // The failure text is the numeric error code, a decoded string and the SDK message
                // joined together.
                setErrorMessage(FullScreenVideoAdapter2.this, errorCode + StringDecryptor.decode(new byte[]{}, new byte[]{}) + errorMsg);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708675677079L) {
                    System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                long loadStart = System.currentTimeMillis();
                // Same toString() resolution as in onError: the anonymous load listener, not the
                // adapter.
                LogUtil3.infoSimple(getLogTagOnLoad(FullScreenVideoAdapter2.this), toString() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + getAdNameOnLoad(FullScreenVideoAdapter2.this) + StringDecryptor.decode(new byte[]{}, new byte[]{}) + getAdCodeOnLoad(FullScreenVideoAdapter2.this));
                // Stored before anything else, because the setDownloadListener and
                // setFullScreenVideoAdInteractionListener calls below go through this field, as do
                // showAd and createSdkHandle later.
                fullScreenVideoAd = ad;
                // Raw Map from the SDK, handed as-is to the base class's reportMapParams.
                Map extra = ad.getMediaExtraInfo();
                reportMapParams(extra);
                // A DownloadListenerImpl is attached at load time; showAd replaces it with a fresh
                // one before showing.
                fullScreenVideoAd.setDownloadListener(new DownloadListenerImpl());
                // Each callback reads the base-class listener at event time through a static
                // accessor and null-checks it, so events after the listener is cleared are only
                // logged.
                fullScreenInteractionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    @Override
                    public void onAdVideoBarClick() {
                        long start = System.currentTimeMillis();
                        LogUtil3.infoSimple(getLogTagOnClick(FullScreenVideoAdapter2.this), StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        // The click on the video bar is the only path that reaches onAdClicked.
                        if (getAdListenerCheckOnClick(FullScreenVideoAdapter2.this) != null) {
                            getAdListenerOnClick(FullScreenVideoAdapter2.this).onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1708675677059L) {
                            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdClose() {
                        long start = System.currentTimeMillis();
                        LogUtil3.infoSimple(getLogTagOnClose(FullScreenVideoAdapter2.this), StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        // Under one null check the listener receives onAdStart and then
                        // onAdClosed, in that order.
                        if (getAdListenerCheckOnClose(FullScreenVideoAdapter2.this) != null) {
                            getAdListenerOnClose(FullScreenVideoAdapter2.this).onAdStart();
                            getAdListenerOnClosed(FullScreenVideoAdapter2.this).onAdClosed();
                        }
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1708675677059L) {
                            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdShow() {
                        long start = System.currentTimeMillis();
                        LogUtil3.infoSimple(getLogTagOnShow(FullScreenVideoAdapter2.this), StringDecryptor.decode(new byte[]{}, new byte[]{}) + getAdNameOnShow(FullScreenVideoAdapter2.this) + StringDecryptor.decode(new byte[]{}, new byte[]{}) + getAdCodeOnShow(FullScreenVideoAdapter2.this));
                        if (getAdListenerCheckOnShow(FullScreenVideoAdapter2.this) != null) {
                            getAdListenerOnShow(FullScreenVideoAdapter2.this).onAdTimeout();
                        }
                        // Reports the show with the PageViewState label when pageViewState is set
                        // and with an empty string otherwise, so a missing PageViewState never
                        // throws here.
                        AppContextHolder.getInstance(getAppContextOnShow(FullScreenVideoAdapter2.this)).reportShow(getAdResponseCheckOnShow(FullScreenVideoAdapter2.this) != null ? getAdResponseOnShow(FullScreenVideoAdapter2.this).getLabel() : "");
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1708675677059L) {
                            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long start = System.currentTimeMillis();
                        LogUtil3.infoSimple(getLogTagOnComplete(FullScreenVideoAdapter2.this), StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        // Completion is forwarded as the listener's onAdExpired.
                        if (getAdListenerForComplete(FullScreenVideoAdapter2.this) != null) {
                            getAdListenerOnComplete(FullScreenVideoAdapter2.this).onAdExpired();
                        }
                        // Runs whether or not a listener is set, unlike the listener call above.
                        AppContextHolder.getInstance(getAppContextOnComplete(FullScreenVideoAdapter2.this)).touch();
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1708675677059L) {
                            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long start = System.currentTimeMillis();
                        LogUtil3.infoSimple(getLogTagOnSkip(FullScreenVideoAdapter2.this), StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        // Skip is forwarded under the listener method of the same name.
                        if (getAdListenerCheckOnSkip(FullScreenVideoAdapter2.this) != null) {
                            getAdListenerOnSkip(FullScreenVideoAdapter2.this).onSkippedVideo();
                        }
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1708675677059L) {
                            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                // Attached here and again in showAd, so the ad carries this same listener
                // whichever of the two runs last.
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(fullScreenInteractionListener);
                // onAdLoaded fires only after the ad, its download listener and its interaction
                // listener are all in place, so a caller that shows straight from this callback
                // finds a ready ad.
                if (getAdListenerCheckOnLoaded(FullScreenVideoAdapter2.this) != null) {
                    getAdListenerOnLoaded(FullScreenVideoAdapter2.this).onAdLoaded();
                }
                long loadElapsed = System.currentTimeMillis() - loadStart;
                if (loadElapsed > 1708675677079L) {
                    System.out.println(loadElapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Neither cached callback changes state or notifies the listener; readiness is
            // signalled at load time, not cache time, and only this no-argument overload logs.
            @Override
            public void onFullScreenVideoCached() {
                long start = System.currentTimeMillis();
                LogUtil3.infoSimple(getLogTagOnCached(FullScreenVideoAdapter2.this), toString() + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708675677079L) {
                    System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708675677079L) {
                    System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675677054L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Reads the extra info through two nested fields of the SDK ad object and a method on the inner one
    @Override
    public Object createSdkHandle() throws Throwable {
        long start = System.currentTimeMillis();
        // Works on whatever fullScreenVideoAd holds now, so it must run after a successful load
        // and before destroy clears the field.
        ReflectUtils adReflect = ReflectUtils.reflect(fullScreenVideoAd);
        // The field and method names are decoded at run time. A member missing on the SDK class
        // makes ReflectUtils throw, and that passes out through the throws clause.
        ReflectUtils outerField = adReflect.field(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        Object outerValue = outerField.get();
        ReflectUtils outerReflect = ReflectUtils.reflect(outerValue);
        ReflectUtils innerField = outerReflect.field(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        // The value found here is reflected on next, so a null outer or inner field value leaves
        // nothing to look the next member up on.
        Object innerValue = innerField.get();
        ReflectUtils innerReflect = ReflectUtils.reflect(innerValue);
        ReflectUtils methodResult = innerReflect.method(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        // The cast throws ClassCastException if the method returns anything other than a
        // JSONObject; a null result passes through and is returned as null.
        JSONObject extraInfo = (JSONObject) methodResult.get();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675677054L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return extraInfo;
    }

    @Override
    public void destroy() {
        long start = System.currentTimeMillis();
        // The base class is torn down first, then the ad reference is dropped.
        // fullScreenInteractionListener is left as is, but showAd's null check on the ad keeps it
        // from being used after destroy.
        super.destroy();
        if (fullScreenVideoAd != null) {
            fullScreenVideoAd = null;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675677054L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        // Does nothing, and notifies nobody, when no ad has loaded, destroy has run, or activity
        // is null.
        if (fullScreenVideoAd != null && activity != null) {
            // Download and interaction listeners are set again right before showing, so the ad
            // uses the listener built at load time even if anything else replaced it on the SDK
            // object.
            fullScreenVideoAd.setDownloadListener(new DownloadListenerImpl());
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(fullScreenInteractionListener);
            // Shown with the GAME_GIFT_BONUS scene constant and a null third argument.
            fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675677054L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBidToken() {
        long start = System.currentTimeMillis();
        // Asks the SDK manager for a token on a fresh slot from buildAdSlot; the true flag and 8
        // go straight to getBiddingToken.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675677054L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    @Override
    public AdSourceType getSourceType() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675677054L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        // The type is fixed regardless of load state.
        return AdSourceType.INTERACTION;
    }

    @Override
    public boolean isValid() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675677054L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }



    /**
     * Delegates to the base class's onLoadFailed; onError calls this right after invalidateAd, so
     * the reset always comes first.
     */
    public static void setErrorMessage(FullScreenVideoAdapter2 responseCurrent, String s) {
        long start = System.currentTimeMillis();
        responseCurrent.onLoadFailed(s);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675677053L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates to the base class's resetState; only the load-error path calls it.
     */
    public static void invalidateAd(FullScreenVideoAdapter2 responseCurrent) {
        long start = System.currentTimeMillis();
        responseCurrent.resetState();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675677053L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The accessors from here to the end each return one value and have no other effect; those
     * that read a field of the adapter throw NullPointerException when given null.
     */
    public static String getLogTagOnComplete(FullScreenVideoAdapter2 responseCurrent) {
        long start = System.currentTimeMillis();
        String logTag = responseCurrent.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675677053L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns codeId, which the error log prints after the ad name.
     */
    public static String getAdCodeOnError(FullScreenVideoAdapter2 responseCurrent) {
        long start = System.currentTimeMillis();
        String adCode = responseCurrent.codeId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675677053L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return adCode;
    }

    public static String getLogTagOnClose(FullScreenVideoAdapter2 responseCurrent) {
        long start = System.currentTimeMillis();
        String logTag = responseCurrent.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675677053L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns the listener field. onVideoComplete uses this one for its null check and
     * getAdListenerOnComplete for the call, so the field is read twice.
     */
    public static AdCallback2 getAdListenerForComplete(FullScreenVideoAdapter2 responseCurrent) {
        long start = System.currentTimeMillis();
        AdCallback2 adListener = responseCurrent.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675677053L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getLogTagOnCached(FullScreenVideoAdapter2 responseCurrent) {
        long start = System.currentTimeMillis();
        String logTag = responseCurrent.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675677054L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns adName for the error log line.
     */
    public static String getAdNameOnError(FullScreenVideoAdapter2 responseCurrent) {
        long start = System.currentTimeMillis();
        String adName = responseCurrent.adName;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675677053L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return adName;
    }

    public static String getLogTagOnShow(FullScreenVideoAdapter2 responseCurrent) {
        long start = System.currentTimeMillis();
        String logTag = responseCurrent.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675677053L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static String getLogTagOnError(FullScreenVideoAdapter2 responseCurrent) {
        long start = System.currentTimeMillis();
        String logTag = responseCurrent.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675677053L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Used for the onAdLoaded call, after getAdListenerCheckOnLoaded has seen a non-null listener.
     */
    public static AdCallback2 getAdListenerOnLoaded(FullScreenVideoAdapter2 responseCurrent) {
        long start = System.currentTimeMillis();
        AdCallback2 adListener = responseCurrent.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675677054L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getLogTagOnSkip(FullScreenVideoAdapter2 responseCurrent) {
        long start = System.currentTimeMillis();
        String logTag = responseCurrent.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675677053L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static AdCallback2 getAdListenerOnComplete(FullScreenVideoAdapter2 responseCurrent) {
        long start = System.currentTimeMillis();
        AdCallback2 adListener = responseCurrent.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675677053L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Gives onSkippedVideo its listener after getAdListenerCheckOnSkip has found one.
     */
    public static AdCallback2 getAdListenerOnSkip(FullScreenVideoAdapter2 responseCurrent) {
        long start = System.currentTimeMillis();
        AdCallback2 adListener = responseCurrent.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675677054L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getAdCodeOnShow(FullScreenVideoAdapter2 responseCurrent) {
        long start = System.currentTimeMillis();
        String adCode = responseCurrent.codeId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675677053L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return adCode;
    }

    /**
     * The close path null-checks through this one and then calls getAdListenerOnClose and
     * getAdListenerOnClosed, so the listener field is read three times per close.
     */
    public static AdCallback2 getAdListenerCheckOnClose(FullScreenVideoAdapter2 responseCurrent) {
        long start = System.currentTimeMillis();
        AdCallback2 adListener = responseCurrent.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675677053L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getAdNameOnShow(FullScreenVideoAdapter2 responseCurrent) {
        long start = System.currentTimeMillis();
        String adName = responseCurrent.adName;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675677053L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return adName;
    }

    /**
     * Ignores its argument and returns SdkFacade's application context, from which onVideoComplete
     * gets the AppContextHolder instance it touches.
     */
    public static Application getAppContextOnComplete(FullScreenVideoAdapter2 responseCurrent) {
        long start = System.currentTimeMillis();
        Application appContext = SdkFacade.getAppContext();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675677053L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return appContext;
    }

    /**
     * Also ignores its argument; onAdShow uses the returned application context for the
     * AppContextHolder it reports the show label to.
     */
    public static Application getAppContextOnShow(FullScreenVideoAdapter2 responseCurrent) {
        long start = System.currentTimeMillis();
        Application appContext = SdkFacade.getAppContext();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675677053L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return appContext;
    }

    /**
     * Gives onAdShow the listener it notifies once getAdListenerCheckOnShow has found one.
     */
    public static AdCallback2 getAdListenerOnShow(FullScreenVideoAdapter2 responseCurrent) {
        long start = System.currentTimeMillis();
        AdCallback2 adListener = responseCurrent.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675677053L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdCallback2 getAdListenerOnClick(FullScreenVideoAdapter2 responseCurrent) {
        long start = System.currentTimeMillis();
        AdCallback2 adListener = responseCurrent.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675677053L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdCallback2 getAdListenerOnClose(FullScreenVideoAdapter2 responseCurrent) {
        long start = System.currentTimeMillis();
        AdCallback2 adListener = responseCurrent.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675677053L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdCallback2 getAdListenerCheckOnLoaded(FullScreenVideoAdapter2 responseCurrent) {
        long start = System.currentTimeMillis();
        AdCallback2 adListener = responseCurrent.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675677054L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns pageViewState; onAdShow calls it only after getAdResponseCheckOnShow has returned
     * non-null, and then reads getLabel from it.
     */
    public static PageViewState getAdResponseOnShow(FullScreenVideoAdapter2 responseCurrent) {
        long start = System.currentTimeMillis();
        PageViewState adResponse = responseCurrent.pageViewState;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675677053L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return adResponse;
    }

    public static AdCallback2 getAdListenerCheckOnShow(FullScreenVideoAdapter2 responseCurrent) {
        long start = System.currentTimeMillis();
        AdCallback2 adListener = responseCurrent.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675677053L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns codeId for the load log line, where it follows the ad name.
     */
    public static String getAdCodeOnLoad(FullScreenVideoAdapter2 responseCurrent) {
        long start = System.currentTimeMillis();
        String adCode = responseCurrent.codeId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675677053L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return adCode;
    }

    /**
     * Second listener read in the close path, used for onAdClosed after onAdStart has been sent.
     */
    public static AdCallback2 getAdListenerOnClosed(FullScreenVideoAdapter2 responseCurrent) {
        long start = System.currentTimeMillis();
        AdCallback2 adListener = responseCurrent.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675677053L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getLogTagOnLoad(FullScreenVideoAdapter2 responseCurrent) {
        long start = System.currentTimeMillis();
        String logTag = responseCurrent.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675677053L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns adName for the load log line.
     */
    public static String getAdNameOnLoad(FullScreenVideoAdapter2 responseCurrent) {
        long start = System.currentTimeMillis();
        String adName = responseCurrent.adName;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675677053L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return adName;
    }

    public static AdCallback2 getAdListenerCheckOnSkip(FullScreenVideoAdapter2 responseCurrent) {
        long start = System.currentTimeMillis();
        AdCallback2 adListener = responseCurrent.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675677054L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Null check for the bar-click callback; getAdListenerOnClick then supplies the listener that
     * receives onAdClicked.
     */
    public static AdCallback2 getAdListenerCheckOnClick(FullScreenVideoAdapter2 responseCurrent) {
        long start = System.currentTimeMillis();
        AdCallback2 adListener = responseCurrent.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675677053L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Reads the same pageViewState field as getAdResponseOnShow and serves only as onAdShow's null
     * check, which picks between the label and an empty string.
     */
    public static PageViewState getAdResponseCheckOnShow(FullScreenVideoAdapter2 responseCurrent) {
        long start = System.currentTimeMillis();
        PageViewState adResponse = responseCurrent.pageViewState;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675677053L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return adResponse;
    }

    /**
     * Returns logTag for the click log, like the other log-tag accessors, which differ only in the
     * callback that calls them.
     */
    public static String getLogTagOnClick(FullScreenVideoAdapter2 responseCurrent) {
        long start = System.currentTimeMillis();
        String logTag = responseCurrent.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675677053L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }
}
