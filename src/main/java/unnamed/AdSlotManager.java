/*
 * Keeps one ad holder per slot key for a host activity, creating it through the component
 * manager's ad provider and reporting each ad callback as a JSON status string to the caller's
 * StringCallback. loadAd creates or resumes a holder and resets the slot's loaded flag; onAdExpose
 * sets that flag again, and handleAdAction requires it before showing anything on the main thread.
 * scheduleAction stores a Runnable per slot that runs only on a matching failure callback and is
 * dropped on pause. The cooldown flag and last-shown time are static, so every manager instance
 * shares them.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.statistics.SensorsMustangAD;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Manages ad view slots, caching AdLifecycleHolders by slot ID and
 * controlling loading cooldown & pause behaviors.
 */
public class AdSlotManager {
    private Activity activity;
    /**
     * Set by markDestroyed and checked only inside the posted main-thread tasks, so work posted
     * before destruction is dropped when it finally runs.
     */
    private boolean destroyed;

    /**
     * Holders keyed by slot key; an entry is added only when loadAd creates one and removed only
     * by showAd.
     */
    private HashMap<String, AdLifecycleHolder> adViews = new HashMap<>();
    /**
     * FALSE after every loadAd call for that key, TRUE once the holder reports onAdExpose; a
     * missing entry counts as not loaded.
     */
    private HashMap<String, Boolean> loadedFlags = new HashMap<>();
    /**
     * Holds at most one Runnable per slot key; a later scheduleAction for the same key replaces
     * the earlier one.
     */
    private HashMap<String, Runnable> pendingActions = new HashMap<>();

    /**
     * Static and shared by all instances: set true by any holder's onAdPause, cleared by a
     * reported failure or by onAdClose.
     */
    private static boolean cooldownActive;
    /**
     * Written only in onAdClose while the cooldown is active; stays zero until then.
     */
    private static long lastShownTime = 0;
    private static final String logTag = StringDecryptor.decode(new byte[]{},
            new byte[]{});

    public AdSlotManager(Activity ctx) {
        this.activity = ctx;
    }

    /**
     * Prefers the current top activity and falls back to the constructor's activity when none is
     * tracked. View type 1 hands the raw params to the provider's showAd; any other value only
     * binds the holder to that activity.
     */
    private void dispatchShow(int viewType, JSONObject params, AdLifecycleHolder holder) {
        if (destroyed) return;
        Activity topAct = ActivityUtils.getTopActivity();
        if (topAct == null) topAct = activity;
        if (viewType == 1) {
            ComponentManager.Companion.getInstance().getAdProvider().showAd(topAct, params, holder);
        } else {
            holder.bindActivity(topAct);
        }
    }

    /**
     * Stores the action before notifying the holder, and passes the constructor's activity rather
     * than the top activity used by dispatchShow.
     */
    private void registerPendingAction(String slotId, Runnable action, AdLifecycleHolder holder) {
        if (destroyed) return;
        pendingActions.put(slotId, action);
        holder.onActivityCreated(activity);
    }

    /**
     * Reads the slot key and view type from params. Does nothing when no holder exists for the
     * key, or when the slot has not reached onAdExpose since its last loadAd.
     */
    public void handleAdAction(JSONObject params) throws JSONException {
        if (adViews == null) return;
        String slotId = params.optString(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        int viewType = params.optInt(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        AdLifecycleHolder holder = adViews.get(slotId);
        if (holder == null) return;
        if (Boolean.TRUE.equals(loadedFlags.get(slotId))) {
            ThreadUtils2.runOnMainThread(() -> dispatchShow(viewType, params, holder), false);
        }
    }

    /**
     * Returns null for null params, otherwise the existing or a newly created holder. Each call
     * resets the loaded flag, so an exposed slot must be exposed again before handleAdAction acts
     * on it.
     */
    public AdLifecycleHolder loadAd(JSONObject loadParams, StringCallback statusCallback) throws JSONException {
        if (loadParams == null) return null;
        if (adViews == null) return null;

        String appKey = loadParams.optString(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        // For a new holder this object is shared by all its callbacks and mutated in place, so
        // fields set by one callback, such as the failure name, remain in the strings sent by
        // later ones.
        JSONObject statusPayload = new JSONObject();
        statusPayload.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), appKey);
        AdLifecycleHolder existing = adViews.get(appKey);
        loadedFlags.put(appKey, Boolean.FALSE);

        if (existing == null) {
            AdViewState vs = new AdViewState();
            vs.setContext(activity);
            vs.setPageTag(appKey);

            // Each callback writes a numeric status into the payload and forwards it as a string:
            // ready 3, show 7, close 6, skip 8, expose 1, start 9, pause 4, complete 10, message
            // 2, and failure 5 together with the slot name.
            AdCallbackAdapter adapter = new AdCallbackAdapter() {
                @Override
                public void onAdFailed(MediaItem slot) {
                    super.onAdFailed(slot);
                    StringDecryptor.decode(new byte[]{}, new byte[]{});
                    String tag = StringDecryptor.decode(new byte[]{}, new byte[]{});
                    // A failure whose id equals the provider's fallback code runs and consumes the
                    // pending action instead of reporting. For example, a matching id makes the
                    // Runnable run once and be removed, with no status sent and the cooldown
                    // untouched.
                    if (slot.getId() == ComponentManager.Companion
                            .getInstance().getAdProvider().getFallbackErrorCode()) {
                        Runnable pc = pendingActions.get(appKey);
                        if (pc != null) {
                            pc.run();
                            pendingActions.remove(appKey);
                        }
                    } else {
                        try {
                            statusPayload.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), 5);
                            statusPayload.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), slot.getName());
                            statusCallback.onResult(statusPayload.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Any reported failure clears the shared cooldown without recording a
                        // shown time.
                        setCooldownActive(false);
                    }
                }

                @Override
                public void onAdShow() {
                    StringDecryptor.decode(new byte[]{}, new byte[]{});
                    String tag = StringDecryptor.decode(new byte[]{}, new byte[]{});
                    try {
                        statusPayload.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), 7);
                        statusCallback.onResult(statusPayload.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdClose() {
                    StringDecryptor.decode(new byte[]{}, new byte[]{});
                    String tag = StringDecryptor.decode(new byte[]{}, new byte[]{});
                    try {
                        statusPayload.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), 6);
                        statusCallback.onResult(statusPayload.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Only a close that follows a pause, which set the cooldown, stamps
                    // lastShownTime. For example, pause then close at time T leaves the cooldown
                    // false and lastShownTime equal to T.
                    if (isCooldownActive()) {
                        setCooldownActive(false);
                        setLastShownTime(System.currentTimeMillis());
                    }
                }

                @Override
                public void onAdSkip() {
                    StringDecryptor.decode(new byte[]{}, new byte[]{});
                    String tag = StringDecryptor.decode(new byte[]{}, new byte[]{});
                    try {
                        statusPayload.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), 8);
                        statusCallback.onResult(statusPayload.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdReady() {
                    StringDecryptor.decode(new byte[]{}, new byte[]{});
                    String tag = StringDecryptor.decode(new byte[]{}, new byte[]{});
                    try {
                        statusPayload.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), 3);
                        statusCallback.onResult(statusPayload.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdExpose() {
                    // Set before reporting, which enables handleAdAction for this key.
                    loadedFlags.put(appKey, Boolean.TRUE);
                    StringDecryptor.decode(new byte[]{}, new byte[]{});
                    String tag = StringDecryptor.decode(new byte[]{}, new byte[]{});
                    try {
                        statusPayload.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), 1);
                        statusCallback.onResult(statusPayload.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdStart() {
                    StringDecryptor.decode(new byte[]{}, new byte[]{});
                    String tag = StringDecryptor.decode(new byte[]{}, new byte[]{});
                    try {
                        statusPayload.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), 9);
                        statusCallback.onResult(statusPayload.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdPause() {
                    StringDecryptor.decode(new byte[]{}, new byte[]{});
                    String tag = StringDecryptor.decode(new byte[]{}, new byte[]{});
                    // Discards any pending action without running it, so a later fallback failure
                    // for this slot finds nothing to run.
                    Runnable pc = pendingActions.get(appKey);
                    if (pc != null) pendingActions.remove(appKey);
                    try {
                        statusPayload.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), 4);
                        statusCallback.onResult(statusPayload.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Statistics reports fire only when the flavor key has the given prefix; each
                    // one is passed the holder currently stored under this key.
                    setCooldownActive(true);
                    if (AppConstants4
                            .flavorKey.startsWith(StringDecryptor.decode(new byte[]{}, new byte[]{}))) {
                        SensorsMustangAD.Companion sensors = SensorsMustangAD.Companion;
                        sensors.getInstance().reportShow(adViews.get(appKey));
                        sensors.getInstance().reportExposure(adViews.get(appKey));
                        sensors.getInstance().reportShowEvent(adViews.get(appKey), appKey);
                    }
                }

                @Override
                public void onAdComplete() {
                    StringDecryptor.decode(new byte[]{}, new byte[]{});
                    String tag = StringDecryptor.decode(new byte[]{}, new byte[]{});
                    try {
                        statusPayload.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), 10);
                        statusCallback.onResult(statusPayload.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdMessage(String info) {
                    StringDecryptor.decode(new byte[]{}, new byte[]{});
                    String tag = StringDecryptor.decode(new byte[]{}, new byte[]{}) + info;
                    try {
                        statusPayload.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), 2);
                        statusCallback.onResult(statusPayload.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            };

            // The sized path is taken only when the key code is 1 and both fractions are present.
            // Since -1 marks a missing value, an absent w or h falls through to the default
            // createAd.
            int keyCode = loadParams.optInt(StringDecryptor.decode(new byte[]{}, new byte[]{}), -1);
            if (keyCode == 1) {
                double w = loadParams.optDouble(StringDecryptor.decode(new byte[]{}, new byte[]{}), -1);
                double h = loadParams.optDouble(StringDecryptor.decode(new byte[]{}, new byte[]{}), -1);
                if (w != -1 && h != -1) {
                    // The wrapper bounds are fractions of the screen: w 0.5 and h 0.25 on a
                    // 1080×1920 screen give right 540 and bottom 480.
                    FrameLayout wrapper = new FrameLayout(activity);
                    wrapper.setLeft(0);
                    wrapper.setRight((int) (ScreenUtils.getScreenWidth() * w));
                    wrapper.setTop(0);
                    wrapper.setBottom((int) (ScreenUtils.getScreenHeight() * h));
                    vs.setContainer(wrapper);
                    AdLifecycleHolder alh = ComponentManager.Companion
                            .getInstance().getAdProvider().createSizedAd(vs, adapter);
                    String tag = StringDecryptor.decode(new byte[]{}, new byte[]{}) + appKey;
                    adViews.put(appKey, alh);
                    // Returns without calling onResume, unlike the default path below.
                    return alh;
                }
            }

            existing = ComponentManager.Companion
                    .getInstance().getAdProvider().createAd(vs, adapter);
            String tag = StringDecryptor.decode(new byte[]{}, new byte[]{}) + appKey;
            adViews.put(appKey, existing);
        }

        // Reached by the default path and for an existing holder; sized holders returned above
        // skip this call.
        existing.onResume();
        return existing;
    }

    /**
     * Ignored unless a holder exists for the key. Registration happens later on the main thread
     * and is skipped if the manager was destroyed in the meantime.
     */
    public void scheduleAction(JSONObject params, Runnable action) {
        if (params == null) return;
        if (adViews == null) return;
        String slotId = params.optString(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        AdLifecycleHolder holder = adViews.get(slotId);
        if (holder == null) return;
        ThreadUtils2.runOnMainThread(() -> registerPendingAction(slotId, action, holder), false);
    }

    /**
     * Only stops posted main-thread work; holders and maps stay in place.
     */
    public void markDestroyed() {
        this.destroyed = true;
    }

    /**
     * Removes the slot's holder and calls its onDestroy, returning true. Returns false for null
     * params, an empty key or an unknown key. A later loadAd for that key creates a new holder.
     */
    public boolean showAd(JSONObject params) {
        if (params == null) return false;
        String slotId = params.optString(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(slotId)) {
            AdLifecycleHolder alh = adViews.remove(slotId);
            if (alh != null) {
                alh.onDestroy();
                StringDecryptor.decode(new byte[]{}, new byte[]{});
                return true;
            }
        }
        return false;
    }

    /**
     * Pauses the holder but keeps it mapped; returns true only when a holder was found.
     */
    public boolean dismissAd(JSONObject params) {
        if (params == null) return false;
        String slotId = params.optString(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(slotId)) {
            AdLifecycleHolder holder = adViews.get(slotId);
            if (holder != null) {
                holder.onPause();
                StringDecryptor.decode(new byte[]{}, new byte[]{});
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the value just assigned.
     */
    public static boolean setCooldownActive(boolean v) {
        return (cooldownActive = v);
    }

    public static long setLastShownTime(long t) {
        lastShownTime = t;
        return t;
    }

    /**
     * Returns the live map itself rather than a copy, so changes made by callers alter this
     * manager's state.
     */
    public static HashMap getAdViews(AdSlotManager mgr) {
        return mgr.adViews;
    }

    /**
     * Returns the live pending-action map; removing an entry here keeps a fallback failure from
     * running it.
     */
    public static HashMap getPendingActions(AdSlotManager mgr) {
        return mgr.pendingActions;
    }

    /**
     * Returns the live loaded-flag map; writing TRUE here lets handleAdAction act before exposure.
     */
    public static HashMap getLoadedFlags(AdSlotManager mgr) {
        return mgr.loadedFlags;
    }

    public static long getLastShownTime() {
        return lastShownTime;
    }

    public static boolean isCooldownActive() {
        return cooldownActive;
    }
}
