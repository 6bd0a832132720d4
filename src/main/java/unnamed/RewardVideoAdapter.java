/*
 * Loads a reward video through the TTAdSdk reward video API once bidding ends, keeps the loaded
 * ad, shows it on request, and passes its lifecycle events to the inherited listener and session
 * record. Control runs from onBidFinish to the load callback, which stores the ad, builds
 * interactionListener, attaches it and reports onAdLoaded. showAd attaches the listener again,
 * registers adSlotKey with ActivityAdLifecycle and starts playback, and the show callback later
 * removes that key. The many static accessors read inherited state (listener, logTag, positionId,
 * requestId, pageViewState, getRecord()) for the anonymous listeners. showAd does nothing until a
 * load has succeeded.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * Reward video source built on CsjBiddingAdSource. The superclass holds the listener, log tag,
 * position and request ids and session record that the accessors below read.
 */
public class RewardVideoAdapter extends CsjBiddingAdSource {

    /**
     * Stays null until onRewardVideoAdLoad assigns it. showAd and onVideoError check for null
     * before using it, and createSdkHandle reads its internals by reflection.
     */
    public com.bytedance.sdk.openadsdk.TTRewardVideoAd rewardVideoAd;
    /**
     * Switched from false to true with compareAndSet in onRewardArrived, so each adapter delivers
     * the reward notification at most once, even when the reward callback arrives more than once.
     * Nothing resets it, so showing the same adapter a second time brings no second notification.
     */
    public final AtomicBoolean rewardGranted = new AtomicBoolean(false);
    /**
     * Key that showAd registers with ActivityAdLifecycle and that onAdShow and onVideoError remove
     * again. It ends with this instance's hashCode, so adapters for the same position type get
     * different keys whenever their hash codes differ.
     */
    public String adSlotKey;
    /**
     * Holds the single entry added in the constructor. showAd passes it to registerRules together
     * with adSlotKey.
     */
    public ArrayList<String> trackingUrls;
    /**
     * Built in the load callback and attached to rewardVideoAd both there and in showAd.
     * clearCallbacks sets it to null on a load error.
     */
    public com.bytedance.sdk.openadsdk.TTRewardVideoAd.RewardAdInteractionListener interactionListener;

    public RewardVideoAdapter(Context context, BaseDownloadService d, PositionConfigBean.PositionConfigItem positionConfig,
                              AdCallback2 eventSink, PageViewState slotInfo, String requestId) {
        super(context, d, positionConfig, eventSink, slotInfo, requestId);
        // The key is a decoded prefix, then the position type, then hashCode(). For example,
        // position type 3 and hash code 4711 give the prefix followed by "34711".
        this.adSlotKey = StringDecryptor.decode(new byte[]{}, new byte[]{}) + positionConfig.getAdPositionType() + this.hashCode();
        this.trackingUrls = new ArrayList<>();
        // The list always starts with exactly one element, and nothing in this class adds to it
        // later.
        this.trackingUrls.add(StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Static accessors like this one let the anonymous listeners read inherited fields through the
     * adapter reference. The elapsed-time check around each body only decides whether something is
     * printed. It never changes the value that is returned.
     */
    public static String getPositionId1(RewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String positionId = adapter.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677047L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    /**
     * Returns the listener field as it stands, possibly null. Callers test one accessor for null
     * and then call through another. Both read the same field, so the test holds only as long as
     * the listener is not reassigned in between.
     */
    public static AdCallback2 getEventSink1(RewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdCallback2 eventSink = adapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677047L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return eventSink;
    }

    /**
     * Supplies the tag that every LogUtil3 call in the callbacks uses.
     */
    public static String getLogTag1(RewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String logTag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677047L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static AdCallback2 getEventSink2(RewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdCallback2 eventSink = adapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677047L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return eventSink;
    }

    /**
     * Stores the message on the adapter before calling dispatchFailure, so the failure dispatch
     * runs with the message already set. Only the load error callback uses it, and it runs after
     * clearCallbacks.
     */
    public static void reportLoadFailure(RewardVideoAdapter adapter, String message) {
        long startTime = System.currentTimeMillis();
        adapter.setErrorMessage(message);
        adapter.dispatchFailure();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677047L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdCallback2 getEventSink3(RewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdCallback2 eventSink = adapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677047L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return eventSink;
    }

    /**
     * Returns the session record from getRecord(). The show, bar-click and close callbacks write
     * flags into this record.
     */
    public static SessionRecord getReportHelper1(RewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        SessionRecord reportHelper = adapter.getRecord();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677047L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return reportHelper;
    }

    public static String getPositionId2(RewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String positionId = adapter.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677047L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    public static String getPositionId3(RewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String positionId = adapter.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677047L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    /**
     * Fetches the application from SdkFacade. Callbacks pass it to AppContextHolder.getInstance,
     * either to set a label or to call touch.
     */
    public static Application getApplication1(RewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        Application application = SdkFacade.getAppContext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677047L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    public static String getLogTag2(RewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String logTag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677047L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static AdCallback2 getEventSink4(RewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdCallback2 eventSink = adapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677047L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return eventSink;
    }

    /**
     * Request id that is added to log lines, so the entries for one load can be matched up.
     */
    public static String getRequestId1(RewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String requestId = adapter.requestId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677047L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return requestId;
    }

    public static AdCallback2 getEventSink5(RewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdCallback2 eventSink = adapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677047L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return eventSink;
    }

    public static SessionRecord getReportHelper2(RewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        SessionRecord reportHelper = adapter.getRecord();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677047L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return reportHelper;
    }

    public static AdCallback2 getEventSink6(RewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdCallback2 eventSink = adapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677047L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return eventSink;
    }

    public static AdCallback2 getEventSink7(RewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdCallback2 eventSink = adapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677047L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return eventSink;
    }

    /**
     * Returns pageViewState, which may be null. onAdShow tests it through getSlotInfo2 and falls
     * back to an empty label when it is null.
     */
    public static PageViewState getSlotInfo1(RewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        PageViewState slotInfo = adapter.pageViewState;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677047L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return slotInfo;
    }

    public static AdCallback2 getEventSink8(RewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdCallback2 eventSink = adapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677047L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return eventSink;
    }

    public static AdCallback2 getEventSink9(RewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdCallback2 eventSink = adapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677047L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return eventSink;
    }

    public static String getLogTag3(RewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String logTag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677047L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static SessionRecord getReportHelper3(RewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        SessionRecord reportHelper = adapter.getRecord();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677047L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return reportHelper;
    }

    /**
     * Only appends the message to the adapter's log and dispatches nothing. onVideoError informs
     * the listener separately through notifyRewardError.
     */
    public static void reportVideoError(RewardVideoAdapter adapter, String message) {
        long startTime = System.currentTimeMillis();
        adapter.appendLog(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677047L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdCallback2 getEventSink10(RewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdCallback2 eventSink = adapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677047L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return eventSink;
    }

    public static String getLogTag4(RewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String logTag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677047L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static String getLogTag5(RewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String logTag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677047L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static AdCallback2 getEventSink11(RewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdCallback2 eventSink = adapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677047L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return eventSink;
    }

    public static String getRequestId2(RewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String requestId = adapter.requestId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677047L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return requestId;
    }

    public static Application getApplication2(RewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        Application application = SdkFacade.getAppContext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677047L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    public static String getLogTag6(RewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String logTag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677047L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static String getLogTag7(RewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String logTag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677047L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static String getRequestId3(RewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String requestId = adapter.requestId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677047L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return requestId;
    }

    public static AdCallback2 getEventSink18(RewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdCallback2 eventSink = adapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677047L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return eventSink;
    }

    public static String getLogTag8(RewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String logTag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677047L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static AdCallback2 getEventSink19(RewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdCallback2 eventSink = adapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677047L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return eventSink;
    }

    public static String getRequestId4(RewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String requestId = adapter.requestId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677047L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return requestId;
    }

    public static SessionRecord getReportHelper4(RewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        SessionRecord reportHelper = adapter.getRecord();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677047L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return reportHelper;
    }

    public static String getLogTag9(RewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String logTag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677047L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static String getPositionId4(RewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String positionId = adapter.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677047L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    /**
     * Drops the reference to the interaction listener. The load error path calls this before
     * reporting failure, so no listener from an earlier load stays referenced.
     */
    public static void clearCallbacks(RewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        adapter.interactionListener = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677047L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static SessionRecord getReportHelper5(RewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        SessionRecord reportHelper = adapter.getRecord();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677047L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return reportHelper;
    }

    /**
     * Does nothing when no listener is set. For example, onVideoError passes code -500: a
     * LoadCallback then receives onError with an AdSlotInfo holding -500 and the message, and any
     * other listener receives only onAdFailed with the message.
     */
    public static void notifyRewardError(RewardVideoAdapter adapter, int code, String message) {
        long startTime = System.currentTimeMillis();
        AdCallback2 eventSink = adapter.listener;
        if (eventSink != null) {
            // load callbacks receive the error details, plain callbacks only the failure
            if (eventSink instanceof LoadCallback) {
                ((LoadCallback) eventSink).onError(new AdSlotInfo(code, message));
            } else {
                eventSink.onAdFailed(message);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677047L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdCallback2 getEventSink12(RewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdCallback2 eventSink = adapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677047L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return eventSink;
    }

    public static AdCallback2 getEventSink13(RewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdCallback2 eventSink = adapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677047L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return eventSink;
    }

    public static AdCallback2 getEventSink14(RewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdCallback2 eventSink = adapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677047L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return eventSink;
    }

    public static PageViewState getSlotInfo2(RewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        PageViewState slotInfo = adapter.pageViewState;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677047L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return slotInfo;
    }

    public static AdCallback2 getEventSink15(RewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdCallback2 eventSink = adapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677047L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return eventSink;
    }

    public static Application getApplication3(RewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        Application application = SdkFacade.getAppContext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677047L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    public static AdCallback2 getEventSink16(RewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdCallback2 eventSink = adapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677047L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return eventSink;
    }

    public static String getLogTag10(RewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String logTag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677047L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static AdCallback2 getEventSink17(RewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdCallback2 eventSink = adapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677047L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return eventSink;
    }

    public static String getLogTag11(RewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String logTag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677047L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    @Override
    public void onBidFinish() {
        long startTime = System.currentTimeMillis();
        // Both the loader and the slot come from superclass helpers. The slot is built by the same
        // buildAdSlot that getBidToken uses.
        createAdNative2().loadRewardVideoAd(buildAdSlot(), new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String s) {
                long startTime = System.currentTimeMillis();
                // Logs the class name, position id, request id, error code and SDK message, joined
                // by fixed texts.
                LogUtil3.error(getLogTag8(RewardVideoAdapter.this),
                               RewardVideoAdapter.this.getClass().getSimpleName() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + getPositionId3(RewardVideoAdapter.this) +
                               StringDecryptor.decode(new byte[]{}, new byte[]{}) + getRequestId4(RewardVideoAdapter.this) +
                               StringDecryptor.decode(new byte[]{}, new byte[]{}) + code + StringDecryptor.decode(new byte[]{}, new byte[]{}) + s);
                // Clears the interaction listener first, then reports failure. The failure text is
                // the code, a fixed separator and the SDK message; code 40000 with message "x",
                // for example, produces "40000", the separator, then "x".
                clearCallbacks(RewardVideoAdapter.this);
                reportLoadFailure(RewardVideoAdapter.this, code + StringDecryptor.decode(new byte[]{}, new byte[]{}) + s);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708675677068L) {
                    System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVideoCached() {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708675677068L) {
                    System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd rewardVideoAd) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708675677068L) {
                    System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                long startTime = System.currentTimeMillis();
                LogUtil3.infoSimple(getLogTag9(RewardVideoAdapter.this),
                                    RewardVideoAdapter.this.getClass().getSimpleName() + StringDecryptor.decode(new byte[]{}, new byte[]{}) +
                                    getPositionId2(RewardVideoAdapter.this) + StringDecryptor.decode(new byte[]{}, new byte[]{}) + getRequestId2(RewardVideoAdapter.this));
                rewardVideoAd = ttRewardVideoAd;
                // reportMapParams receives the map from getMediaExtraInfo() straight away, before
                // anything is shown.
                reportMapParams(rewardVideoAd.getMediaExtraInfo());
                rewardVideoAd.setDownloadListener(new DownloadListenerImpl());
                // Turns SDK playback events into calls on the adapter's listener and session
                // record. Several events map to listener methods with different names, so follow
                // the calls below, not the event names.
                interactionListener = new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        long startTime = System.currentTimeMillis();
                        LogUtil3.infoSimple(getLogTag11(RewardVideoAdapter.this),
                                            StringDecryptor.decode(new byte[]{}, new byte[]{}) +
                                            getPositionId1(RewardVideoAdapter.this) + StringDecryptor.decode(new byte[]{}, new byte[]{}) + getRequestId1(RewardVideoAdapter.this));
                        // The key was registered in showAd right before playback. The boolean that
                        // removeMatchedKey returns goes straight into setFlag.
                        boolean isActive = ActivityAdLifecycle.getInstance().removeMatchedKey(adSlotKey);
                        getReportHelper3(RewardVideoAdapter.this).setFlag(isActive);
                        // recordOnce receives a fixed key and the record's legacy value, and its
                        // result becomes the record's enabled state.
                        boolean r = ActivityAdLifecycle.getInstance()
                                                       .recordOnce(StringDecryptor.decode(new byte[]{}, new byte[]{}),
                                                                   getReportHelper2(RewardVideoAdapter.this).getLegacyValue());
                        getReportHelper1(RewardVideoAdapter.this).setEnabled(r);
                        // When a listener is set, a show event reaches it as onAdTimeout.
                        if (getEventSink1(RewardVideoAdapter.this) != null) {
                            getEventSink9(RewardVideoAdapter.this).onAdTimeout();
                        }
                        // The label comes from pageViewState when it is present and is an empty
                        // string otherwise. It is set even when no listener exists.
                        AppContextHolder.getInstance(getApplication1(RewardVideoAdapter.this))
                                        .setLabel((getSlotInfo2(RewardVideoAdapter.this) != null ?
                                                   getSlotInfo1(RewardVideoAdapter.this).getLabel() :
                                                   ""));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1708675677090L) {
                            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long startTime = System.currentTimeMillis();
                        LogUtil3.infoSimple(getLogTag10(RewardVideoAdapter.this),
                                            StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        if (getEventSink16(RewardVideoAdapter.this) != null) {
                            getReportHelper4(RewardVideoAdapter.this)
                                    .setVerified(ActivityAdLifecycle.getInstance().getTouchRepeated());
                            getEventSink8(RewardVideoAdapter.this).onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1708675677090L) {
                            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdClose() {
                        long startTime = System.currentTimeMillis();
                        LogUtil3.infoSimple(getLogTag2(RewardVideoAdapter.this),
                                            RewardVideoAdapter.this.getClass().getSimpleName() + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        if (getEventSink12(RewardVideoAdapter.this) != null) {
                            getEventSink13(RewardVideoAdapter.this).onAdStart();
                            getReportHelper5(RewardVideoAdapter.this)
                                    .setVerified(ActivityAdLifecycle.getInstance().getTouchRepeated());
                            getEventSink7(RewardVideoAdapter.this).onAdClosed();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1708675677090L) {
                            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long startTime = System.currentTimeMillis();
                        LogUtil3.infoSimple(getLogTag1(RewardVideoAdapter.this),
                                            RewardVideoAdapter.this.getClass().getSimpleName() + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        if (getEventSink4(RewardVideoAdapter.this) != null) {
                            getEventSink6(RewardVideoAdapter.this).onAdExpired();
                        }
                        AppContextHolder.getInstance(getApplication2(RewardVideoAdapter.this))
                                        .touch();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1708675677090L) {
                            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Deprecated
                    @Override
                    public void onRewardVerify(boolean b, int i, String s, int i1, String s1) {
                        long startTime = System.currentTimeMillis();
                        LogUtil3.debugChunked(getLogTag7(RewardVideoAdapter.this),
                                              StringDecryptor.decode(new byte[]{}, new byte[]{}) +
                                              b);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1708675677090L) {
                            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoError() {
                        long startTime = System.currentTimeMillis();
                        ActivityAdLifecycle.getInstance().removeMatchedKey(adSlotKey);
                        LogUtil3.infoSimple(getLogTag5(RewardVideoAdapter.this),
                                            RewardVideoAdapter.this.getClass().getSimpleName() + StringDecryptor.decode(new byte[]{}, new byte[]{}) +
                                            getPositionId4(RewardVideoAdapter.this) +
                                            StringDecryptor.decode(new byte[]{}, new byte[]{}) + getRequestId3(RewardVideoAdapter.this));
                        AppContextHolder.getInstance(getApplication3(RewardVideoAdapter.this))
                                        .touch();
                        // Expired is true only when an ad is stored and the current time is past
                        // its expiration timestamp. With an expiration of 1000 and a current time
                        // of 1500, for example, the suffix is added to the log text; with no ad
                        // stored, it is left off.
                        boolean expired = false;
                        if (rewardVideoAd != null &&
                            System.currentTimeMillis() > rewardVideoAd.getExpirationTimestamp()) {
                            expired = true;
                        }
                        reportVideoError(RewardVideoAdapter.this,
                                         StringDecryptor.decode(new byte[]{}, new byte[]{}) +
                                         (expired ? StringDecryptor.decode(new byte[]{}, new byte[]{}) : ""));
                        notifyRewardError(RewardVideoAdapter.this, -500, StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1708675677090L) {
                            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long startTime = System.currentTimeMillis();
                        if (getEventSink17(RewardVideoAdapter.this) != null) {
                            getEventSink15(RewardVideoAdapter.this).onSkippedVideo();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1708675677090L) {
                            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRewardArrived(boolean b, int i, Bundle bundle) {
                        long startTime = System.currentTimeMillis();
                        int rewardType = bundle.getInt(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        String rewardName = bundle.getString(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        String errorMsg = bundle.getString(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        int rewardAmount = bundle.getInt(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        float rewardRatio = bundle.getFloat(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        LogUtil3.infoSimple(getLogTag6(RewardVideoAdapter.this),
                                            StringDecryptor.decode(new byte[]{}, new byte[]{}) +
                                            b + StringDecryptor.decode(new byte[]{}, new byte[]{}) + i +
                                            StringDecryptor.decode(new byte[]{}, new byte[]{}) + errorMsg +
                                            StringDecryptor.decode(new byte[]{}, new byte[]{}) + rewardAmount +
                                            StringDecryptor.decode(new byte[]{}, new byte[]{}) + rewardRatio);
                        // A reward that is not verified is only logged as a warning. Only a
                        // LoadCallback listener hears about it, through onError with the bundle's
                        // reward type and name; other listener types receive nothing.
                        if (!b) {
                            LogUtil3.warn(getLogTag3(RewardVideoAdapter.this),
                                          StringDecryptor.decode(new byte[]{}, new byte[]{}) +
                                          rewardType + StringDecryptor.decode(new byte[]{}, new byte[]{}) + rewardName
                                         );
                            if (getEventSink2(RewardVideoAdapter.this) instanceof LoadCallback) {
                                ((LoadCallback) getEventSink14(RewardVideoAdapter.this)).onError(new AdSlotInfo(rewardType, rewardName));
                            }
                        }
                        else {
                            // When i is 0, a debug log line is written first. Otherwise the grant
                            // goes ahead without it.
                            if (i == 0) {
                                LogUtil3.debugChunked(getLogTag4(RewardVideoAdapter.this),
                                                      StringDecryptor.decode(new byte[]{}, new byte[]{}) +
                                                      errorMsg + StringDecryptor.decode(new byte[]{}, new byte[]{}) + rewardAmount);
                                if (getEventSink11(RewardVideoAdapter.this) != null) {
                                    // On the first verified arrival the flag flips and onAdShow
                                    // runs; a second arrival fails the compareAndSet and does
                                    // nothing. If no listener is set, the flag stays false, so a
                                    // later arrival, once a listener exists, can still deliver the
                                    // reward.
                                    if (rewardGranted.compareAndSet(false, true)) {
                                        getEventSink10(RewardVideoAdapter.this).onAdShow();
                                    }
                                }
                            }
                            else {
                                if (getEventSink19(RewardVideoAdapter.this) != null) {
                                    if (rewardGranted.compareAndSet(false, true)) {
                                        getEventSink5(RewardVideoAdapter.this).onAdShow();
                                    }
                                }
                            }
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1708675677090L) {
                            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                // The same listener is attached again in showAd, so a listener set here is also in
                // place when playback starts.
                rewardVideoAd.setRewardAdInteractionListener(interactionListener);
                // Reported last, after the ad is stored and wired up.
                if (getEventSink3(RewardVideoAdapter.this) != null) {
                    getEventSink18(RewardVideoAdapter.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708675677068L) {
                    System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677047L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object createSdkHandle() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject extraInfo = ReflectUtils.reflect(
                (Object) ReflectUtils.reflect(
                        (Object) ReflectUtils.reflect(this.rewardVideoAd)
                                .field(StringDecryptor.decode(new byte[]{}, new byte[]{}))
                                .get()
                )
                        .field(StringDecryptor.decode(new byte[]{}, new byte[]{}))
                        .get()
        )
                .method(StringDecryptor.decode(new byte[]{}, new byte[]{}))
                .get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677047L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return extraInfo;
    }

    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677047L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if ((rewardVideoAd != null) && (activity != null)) {
            rewardVideoAd.setRewardAdInteractionListener(interactionListener);
            ActivityAdLifecycle.getInstance().registerRules(adSlotKey, trackingUrls);
            rewardVideoAd.showRewardVideoAd(activity);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677047L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBidToken() {
        long startTime = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager()
                      .getBiddingToken(buildAdSlot(), true, 7);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677047L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }
}
