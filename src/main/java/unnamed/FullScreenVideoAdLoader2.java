/*
 * Loads and shows one full-screen video ad through the ad SDK once bidding finishes, and relays
 * the SDK's load, show, click, skip, complete and close events to the inherited listener.
 * onBidFinish builds a native loader and requests an ad for the slot from buildAdSlot(). On
 * success it stores the ad in fullScreenVideoAd and builds interactionListener, and showAd later
 * attaches that listener and displays the ad, so showing only does anything after a successful
 * load. getBidToken asks the SDK for a bidding token for a slot from the same builder, and
 * createSdkHandle reads a JSONObject out of the loaded ad by reflection. The static getters each
 * return one value for a given loader, and every method times itself and prints only when the
 * elapsed time passes a large fixed constant.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * 全屏视频广告加载
 */
public class FullScreenVideoAdLoader2 extends CsjBiddingAdSource {

    /**
     * Set only in onFullScreenVideoAdLoad, so it stays null until a load succeeds, and a later
     * successful load replaces it. showAd checks it for null; createSdkHandle does not.
     */
    public TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Built anew on each successful load, right after fullScreenVideoAd is set, and attached both
     * at load time and again in showAd; it is null before the first successful load.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;


    /**
     * Passes every argument to the superclass unchanged; no ad is requested until onBidFinish
     * runs.
     */
    public FullScreenVideoAdLoader2(Context context, BaseDownloadService downloadService, PositionConfigBean.PositionConfigItem item,
                                    AdCallback2 callback, PageViewState pageState, String extraSdkParam) {
        super(context, downloadService, item, callback, pageState, extraSdkParam);
    }

    /**
     * Starts the ad request after bidding: it creates a native loader with createAdNative2, builds
     * the slot, and hands the SDK an anonymous listener whose callbacks carry the outcome of the
     * load.
     */
    @Override
    public void onBidFinish() {
        long startTime = System.currentTimeMillis();
        TTAdNative adNative = createAdNative2();
        adNative.loadFullScreenVideoAd(buildAdSlot(), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // Each callback declares its own startTime, shadowing the outer one, so its cost
                // is measured from the moment that callback is entered.
                long startTime = System.currentTimeMillis();
                // toString() here resolves to the anonymous listener, not the loader, because it
                // is called unqualified inside the inner class. The line joins the position name,
                // request id, error code and SDK message with decoded separators.
                LogUtil3.error(getCodeIdForLoad(FullScreenVideoAdLoader2.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        getPositionNameForError(FullScreenVideoAdLoader2.this)+ StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        getRequestIdForError(FullScreenVideoAdLoader2.this)+ StringDecoder.decode(new byte[]{}, new byte[]{}) + code +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // The loader's state is reset before the failure is reported, so any handler
                // reacting to the failure sees a loader that has already been reset.
                releaseAdState(FullScreenVideoAdLoader2.this);
                // The stored text starts with the numeric code, for example code 40001 followed by
                // a separator and then the SDK's message text.
                logLoadError(FullScreenVideoAdLoader2.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long cost = System.currentTimeMillis() - startTime;
                // Prints the elapsed milliseconds only when they exceed this fixed constant; the
                // same check closes every method and callback in the class.
                if (cost > 1708675677084L) {
                    System.out.println(cost +  StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                long startTime = System.currentTimeMillis();
                // getRequestIdForLoaded returns codeId, so this log is tagged with the code id
                // while getRequestIdForCached appends the request id. toString() again names the
                // anonymous listener.
                LogUtil3.infoSimple(getRequestIdForLoaded(FullScreenVideoAdLoader2.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        getPositionNameForLoaded(FullScreenVideoAdLoader2.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        getRequestIdForCached(FullScreenVideoAdLoader2.this));
                // Stored before anything else uses the ad, so showAd and createSdkHandle see this
                // instance from now on; a second successful load would overwrite the previous ad.
                fullScreenVideoAd = ad;
                // Passes the SDK's media extra info for this ad to the inherited reportMapParams.
                reportMapParams(fullScreenVideoAd.getMediaExtraInfo());
                // A new DownloadListenerImpl is attached to each loaded ad.
                fullScreenVideoAd.setDownloadListener(new DownloadListenerImpl());
                // Maps each SDK interaction event onto the inherited listener. Each handler checks
                // for null through one getter and calls through another, and both getters read the
                // same listener field, so the check does guard the call.
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    @Override
                    public void onSkippedVideo() {
                        long startTime = System.currentTimeMillis();
                        // Logs under the code id, then forwards the skip to the listener as
                        // onSkippedVideo.
                        LogUtil3.infoSimple(getCodeIdForSkip(FullScreenVideoAdLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getCallbackForSkip2(FullScreenVideoAdLoader2.this) != null) {
                            getCallbackForSkipped(FullScreenVideoAdLoader2.this).onSkippedVideo();
                        }
                        long cost = System.currentTimeMillis() - startTime;
                        if (cost > 1708675677058L) {
                            System.out.println(cost +  StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long startTime = System.currentTimeMillis();
                        // getCodeIdForError returns codeId, so completion is logged under the code
                        // id.
                        LogUtil3.infoSimple(getCodeIdForError(FullScreenVideoAdLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Completion reaches the listener as onAdExpired; AppContextHolder is
                        // touched afterwards even when no listener is set.
                        if (getCallbackForVideoComplete(FullScreenVideoAdLoader2.this) != null) {
                            getCallbackForSkip(FullScreenVideoAdLoader2.this).onAdExpired();
                        }
                        AppContextHolder.getInstance(getApplicationForComplete(FullScreenVideoAdLoader2.this)).touch();
                        long cost = System.currentTimeMillis() - startTime;
                        if (cost > 1708675677058L) {
                            System.out.println(cost +  StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdShow() {
                        long startTime = System.currentTimeMillis();
                        // Logs the code id, position name and request id joined by decoded
                        // separators.
                        LogUtil3.infoSimple(getCodeIdForShow(FullScreenVideoAdLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                getPositionNameForShow(FullScreenVideoAdLoader2.this)+ StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                getRequestIdForShow(FullScreenVideoAdLoader2.this));
                        // A show event reaches the listener as onAdTimeout.
                        if (getCallbackForShow2(FullScreenVideoAdLoader2.this) != null) {
                            getCallbackForShow(FullScreenVideoAdLoader2.this).onAdTimeout();
                        }
                        // Reports the page state's label, or an empty string when pageViewState is
                        // null; this report runs whether or not a listener exists.
                        AppContextHolder.getInstance(getApplicationForShow(FullScreenVideoAdLoader2.this)).reportShowLabel(getItemConfigForShow2(FullScreenVideoAdLoader2.this) != null ? getItemConfigForShow(FullScreenVideoAdLoader2.this).getLabel() : "");
                        long cost = System.currentTimeMillis() - startTime;
                        if (cost > 1708675677058L) {
                            System.out.println(cost +  StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long startTime = System.currentTimeMillis();
                        // This is the only handler in the class that calls onAdClicked, and it
                        // fires on the video bar click.
                        LogUtil3.infoSimple(getCodeIdForClick(FullScreenVideoAdLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getCallbackForClick2(FullScreenVideoAdLoader2.this) != null) {
                            getCallbackForClick(FullScreenVideoAdLoader2.this).onAdClicked();
                        }
                        long cost = System.currentTimeMillis() - startTime;
                        if (cost > 1708675677058L) {
                            System.out.println(cost +  StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdClose() {
                        long startTime = System.currentTimeMillis();
                        LogUtil3.infoSimple(getCodeIdForClose(FullScreenVideoAdLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // On close, onAdStart is called before onAdClosed on the same listener,
                        // always in that order.
                        if (getCallbackForClose(FullScreenVideoAdLoader2.this) != null) {
                            getCallbackForClose2(FullScreenVideoAdLoader2.this).onAdStart();
                            getCallbackForClose3(FullScreenVideoAdLoader2.this).onAdClosed();
                        }
                        long cost = System.currentTimeMillis() - startTime;
                        if (cost > 1708675677058L) {
                            System.out.println(cost +  StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                // Attached as soon as the ad arrives; showAd attaches the same field again right
                // before showing.
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
                // onAdLoaded fires only after the ad, its download listener and its interaction
                // listener are all set, so a caller that shows the ad from inside onAdLoaded finds
                // everything in place.
                if (getCallbackForAdLoaded(FullScreenVideoAdLoader2.this) != null) {
                    getCallbackForLoaded(FullScreenVideoAdLoader2.this).onAdLoaded();
                }
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1708675677084L) {
                    System.out.println(cost +  StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                long startTime = System.currentTimeMillis();
                // Only logs the cache event; toString() again names the anonymous listener rather
                // than the loader.
                LogUtil3.infoSimple(getCodeIdForCached(FullScreenVideoAdLoader2.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1708675677084L) {
                    System.out.println(cost +  StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                // This overload receives the cached ad but does nothing beyond timing; the ad
                // passed in is not stored, so fullScreenVideoAd keeps the instance from the load
                // callback.
                long startTime = System.currentTimeMillis();
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1708675677084L) {
                    System.out.println(cost +  StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708675677086L) {
            System.out.println(cost +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports ready in every case, even before any ad has loaded; showAd's own null check is what
     * keeps a show before loading from touching a missing ad.
     */
    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        boolean result = true;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708675677086L) {
            System.out.println(cost +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns a JSONObject read from the loaded ad's internals, so it needs a prior successful
     * load. Any reflection failure, such as an absent field, propagates through the declared
     * Throwable. The generic get() result is cast to JSONObject on assignment, so a different
     * return type raises ClassCastException.
     */
    @Override
    public Object createSdkHandle() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Reads two nested fields of the ad object by reflection, then calls a method on the inner one
        ReflectUtils mBridge = ReflectUtils.reflect(fullScreenVideoAd);
        Object fieldValue = mBridge.field( StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        // Each step rewraps the value just read and descends one level: the ad, then one of its
        // fields, then a field of that value.
        mBridge = ReflectUtils.reflect(fieldValue);
        Object nestedValue = mBridge.field( StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        mBridge = ReflectUtils.reflect(nestedValue);
        JSONObject jsonObject = mBridge.method( StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708675677086L) {
            System.out.println(cost +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }

    /**
     * Shows the ad on the given activity. If no ad has loaded or the activity is null, it returns
     * silently without telling the listener. The interaction listener is reattached first, so the
     * field's current value is the one that receives events.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (fullScreenVideoAd != null && activity != null) {
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            fullScreenVideoAd.showFullScreenVideoAd(activity);
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708675677086L) {
            System.out.println(cost +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBidToken() {
        long startTime = System.currentTimeMillis();
        // Builds the token from a fresh slot via buildAdSlot(), the same builder the load uses,
        // with the fixed arguments true and 8 passed as they stand.
        TTAdManager adManager = TTAdSdk.getAdManager();
        String token = adManager.getBiddingToken(buildAdSlot(), true, 8);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708675677086L) {
            System.out.println(cost +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }

    /**
     * Returns the inherited listener of the given loader; onAdClose calls onAdClosed through it. A
     * null argument throws NullPointerException on the field read, as in every getter here that
     * reads a field.
     */
    public static AdCallback2 getCallbackForClose3(FullScreenVideoAdLoader2 sseAdSource2) {
        long startTime = System.currentTimeMillis();
        AdCallback2 callback = sseAdSource2.listener;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708675677085L) {
            System.out.println(cost +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Returns the listener; onAdVideoBarClick uses it for its null check.
     */
    public static AdCallback2 getCallbackForClick2(FullScreenVideoAdLoader2 sseAdSource2) {
        long startTime = System.currentTimeMillis();
        AdCallback2 callback = sseAdSource2.listener;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708675677085L) {
            System.out.println(cost +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Returns the listener; onAdVideoBarClick calls onAdClicked through it.
     */
    public static AdCallback2 getCallbackForClick(FullScreenVideoAdLoader2 sseAdSource2) {
        long startTime = System.currentTimeMillis();
        AdCallback2 callback = sseAdSource2.listener;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708675677085L) {
            System.out.println(cost +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Returns the inherited codeId, used as the tag for the bar-click log.
     */
    public static String getCodeIdForClick(FullScreenVideoAdLoader2 sseAdSource2) {
        long startTime = System.currentTimeMillis();
        String codeId = sseAdSource2.codeId;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708675677085L) {
            System.out.println(cost +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    /**
     * Returns pageViewState, which onAdShow tests only for null before reading the label.
     */
    public static PageViewState getItemConfigForShow2(FullScreenVideoAdLoader2 sseAdSource2) {
        long startTime = System.currentTimeMillis();
        PageViewState pageState = sseAdSource2.pageViewState;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708675677085L) {
            System.out.println(cost +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pageState;
    }

    /**
     * Returns the listener; onSkippedVideo uses it for its null check.
     */
    public static AdCallback2 getCallbackForSkip2(FullScreenVideoAdLoader2 sseAdSource2) {
        long startTime = System.currentTimeMillis();
        AdCallback2 callback = sseAdSource2.listener;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708675677086L) {
            System.out.println(cost +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Returns positionName for the load-success log line.
     */
    public static String getPositionNameForLoaded(FullScreenVideoAdLoader2 sseAdSource2) {
        long startTime = System.currentTimeMillis();
        String positionName = sseAdSource2.positionName;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708675677085L) {
            System.out.println(cost +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionName;
    }

    /**
     * Returns codeId rather than a request id, and onFullScreenVideoAdLoad uses it as the log tag.
     */
    public static String getRequestIdForLoaded(FullScreenVideoAdLoader2 sseAdSource2) {
        long startTime = System.currentTimeMillis();
        String codeId = sseAdSource2.codeId;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708675677085L) {
            System.out.println(cost +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    /**
     * Returns the listener; onAdClose calls onAdStart through it.
     */
    public static AdCallback2 getCallbackForClose2(FullScreenVideoAdLoader2 sseAdSource2) {
        long startTime = System.currentTimeMillis();
        AdCallback2 callback = sseAdSource2.listener;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708675677085L) {
            System.out.println(cost +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Returns the inherited requestId, which is appended to the load-success log.
     */
    public static String getRequestIdForCached(FullScreenVideoAdLoader2 sseAdSource2) {
        long startTime = System.currentTimeMillis();
        String requestId = sseAdSource2.requestId;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708675677085L) {
            System.out.println(cost +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requestId;
    }

    /**
     * Returns pageViewState, whose getLabel result onAdShow reports.
     */
    public static PageViewState getItemConfigForShow(FullScreenVideoAdLoader2 sseAdSource2) {
        long startTime = System.currentTimeMillis();
        PageViewState pageState = sseAdSource2.pageViewState;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708675677085L) {
            System.out.println(cost +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pageState;
    }

    /**
     * Returns the listener; onAdShow calls onAdTimeout through it.
     */
    public static AdCallback2 getCallbackForShow(FullScreenVideoAdLoader2 sseAdSource2) {
        long startTime = System.currentTimeMillis();
        AdCallback2 callback = sseAdSource2.listener;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708675677085L) {
            System.out.println(cost +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Returns the listener; onAdShow uses it for its null check.
     */
    public static AdCallback2 getCallbackForShow2(FullScreenVideoAdLoader2 sseAdSource2) {
        long startTime = System.currentTimeMillis();
        AdCallback2 callback = sseAdSource2.listener;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708675677085L) {
            System.out.println(cost +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Returns codeId as the tag for the close log.
     */
    public static String getCodeIdForClose(FullScreenVideoAdLoader2 sseAdSource2) {
        long startTime = System.currentTimeMillis();
        String codeId = sseAdSource2.codeId;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708675677085L) {
            System.out.println(cost +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    /**
     * Returns positionName for the show log.
     */
    public static String getPositionNameForShow(FullScreenVideoAdLoader2 sseAdSource2) {
        long startTime = System.currentTimeMillis();
        String positionName = sseAdSource2.positionName;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708675677085L) {
            System.out.println(cost +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionName;
    }

    /**
     * Returns requestId for the show log.
     */
    public static String getRequestIdForShow(FullScreenVideoAdLoader2 sseAdSource2) {
        long startTime = System.currentTimeMillis();
        String requestId = sseAdSource2.requestId;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708675677085L) {
            System.out.println(cost +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requestId;
    }

    /**
     * Returns codeId as the tag for the load-error log.
     */
    public static String getCodeIdForLoad(FullScreenVideoAdLoader2 sseAdSource2) {
        long startTime = System.currentTimeMillis();
        String codeId = sseAdSource2.codeId;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708675677085L) {
            System.out.println(cost +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    /**
     * Returns codeId as the tag for the show log.
     */
    public static String getCodeIdForShow(FullScreenVideoAdLoader2 sseAdSource2) {
        long startTime = System.currentTimeMillis();
        String codeId = sseAdSource2.codeId;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708675677085L) {
            System.out.println(cost +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    /**
     * Returns codeId as the tag for the cache log.
     */
    public static String getCodeIdForCached(FullScreenVideoAdLoader2 sseAdSource2) {
        long startTime = System.currentTimeMillis();
        String codeId = sseAdSource2.codeId;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708675677086L) {
            System.out.println(cost +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    /**
     * Calls the loader's inherited resetState; the load-error path runs it before the failure is
     * dispatched.
     */
    public static void releaseAdState(FullScreenVideoAdLoader2 sseAdSource2) {
        long startTime = System.currentTimeMillis();
        sseAdSource2.resetState();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708675677085L) {
            System.out.println(cost +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the listener; onVideoComplete uses it for its null check.
     */
    public static AdCallback2 getCallbackForVideoComplete(FullScreenVideoAdLoader2 sseAdSource2) {
        long startTime = System.currentTimeMillis();
        AdCallback2 callback = sseAdSource2.listener;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708675677086L) {
            System.out.println(cost +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Ignores its argument and returns SdkFacade.getAppContext(), which onVideoComplete passes to
     * AppContextHolder.getInstance.
     */
    public static Application getApplicationForComplete(FullScreenVideoAdLoader2 sseAdSource2) {
        long startTime = System.currentTimeMillis();
        Application application = SdkFacade.getAppContext();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708675677086L) {
            System.out.println(cost +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    /**
     * Returns the listener; onVideoComplete calls onAdExpired through it.
     */
    public static AdCallback2 getCallbackForSkip(FullScreenVideoAdLoader2 sseAdSource2) {
        long startTime = System.currentTimeMillis();
        AdCallback2 callback = sseAdSource2.listener;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708675677086L) {
            System.out.println(cost +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Returns the listener; onSkippedVideo calls onSkippedVideo through it.
     */
    public static AdCallback2 getCallbackForSkipped(FullScreenVideoAdLoader2 sseAdSource2) {
        long startTime = System.currentTimeMillis();
        AdCallback2 callback = sseAdSource2.listener;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708675677086L) {
            System.out.println(cost +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Returns codeId as the tag for the skip log.
     */
    public static String getCodeIdForSkip(FullScreenVideoAdLoader2 sseAdSource2) {
        long startTime = System.currentTimeMillis();
        String codeId = sseAdSource2.codeId;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708675677086L) {
            System.out.println(cost +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    /**
     * Returns the listener; the load-success path uses it for the null check before onAdLoaded.
     */
    public static AdCallback2 getCallbackForAdLoaded(FullScreenVideoAdLoader2 sseAdSource2) {
        long startTime = System.currentTimeMillis();
        AdCallback2 callback = sseAdSource2.listener;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708675677086L) {
            System.out.println(cost +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Returns the listener that receives onAdLoaded.
     */
    public static AdCallback2 getCallbackForLoaded(FullScreenVideoAdLoader2 sseAdSource2) {
        long startTime = System.currentTimeMillis();
        AdCallback2 callback = sseAdSource2.listener;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708675677086L) {
            System.out.println(cost +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Ignores its argument and returns SdkFacade.getAppContext() for the show-label report in
     * onAdShow.
     */
    public static Application getApplicationForShow(FullScreenVideoAdLoader2 sseAdSource2) {
        long startTime = System.currentTimeMillis();
        Application application = SdkFacade.getAppContext();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708675677085L) {
            System.out.println(cost +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    /**
     * Returns the listener; onAdClose uses it for the null check before its two calls.
     */
    public static AdCallback2 getCallbackForClose(FullScreenVideoAdLoader2 sseAdSource2) {
        long startTime = System.currentTimeMillis();
        AdCallback2 callback = sseAdSource2.listener;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708675677085L) {
            System.out.println(cost +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Returns codeId, which tags the video-complete log.
     */
    public static String getCodeIdForError(FullScreenVideoAdLoader2 sseAdSource2) {
        long startTime = System.currentTimeMillis();
        String codeId = sseAdSource2.codeId;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708675677085L) {
            System.out.println(cost +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    /**
     * Stores the message with setErrorMessage and only then calls dispatchFailure, so the message
     * is already set when the failure goes out; the listener is not called here directly.
     */
    public static void logLoadError(FullScreenVideoAdLoader2 sseAdSource2, String errorMsg) {
        long startTime = System.currentTimeMillis();
        sseAdSource2.setErrorMessage(errorMsg);
        sseAdSource2.dispatchFailure();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708675677085L) {
            System.out.println(cost +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns positionName for the load-error log.
     */
    public static String getPositionNameForError(FullScreenVideoAdLoader2 sseAdSource2) {
        long startTime = System.currentTimeMillis();
        String positionName = sseAdSource2.positionName;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708675677085L) {
            System.out.println(cost +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionName;
    }

    /**
     * Returns requestId for the load-error log.
     */
    public static String getRequestIdForError(FullScreenVideoAdLoader2 sseAdSource2) {
        long startTime = System.currentTimeMillis();
        String requestId = sseAdSource2.requestId;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708675677085L) {
            System.out.println(cost +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requestId;
    }
}
