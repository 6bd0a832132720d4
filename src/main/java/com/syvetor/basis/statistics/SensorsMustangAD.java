/*
 * Reports ad events to Sensors Analytics through one shared instance reached by
 * Companion.getInstance(). Each report method hands a fixed event name to track, which builds the
 * property JSON with properties and sends it. A JSONException while building drops that event
 * without notice.
 */
package com.syvetor.basis.statistics;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdLifecycleHolder;
import unnamed.AdSourceInfo;

/** Sensors events of the web page's ad slots (AdSlotManager): show, exposure and the show event with the slot key. */
public class SensorsMustangAD {

    public static final Companion Companion = new Companion();

    private static final SensorsMustangAD INSTANCE = new SensorsMustangAD();

    public static final class Companion {
        private Companion() {
        }

        public SensorsMustangAD getInstance() {
            return INSTANCE;
        }
    }

    public void reportShow(AdLifecycleHolder holder) {
        track("ad_show", holder, null);
    }

    public void reportExposure(AdLifecycleHolder holder) {
        track("ad_exposure", holder, null);
    }

    /**
     * Only this report sets slot_key, because the other two pass null and org.json's put with a
     * null value leaves the key out.
     */
    public void reportShowEvent(AdLifecycleHolder holder, String slotKey) {
        track("ad_show_event", holder, slotKey);
    }

    /**
     * With a null holder only slot_key is set. With a holder, the ad-source fields come from
     * createAdView() when it returns non-null, and position comes from the listener's page tag.
     * Any null value leaves its key absent rather than stored as null.
     */
    static JSONObject properties(AdLifecycleHolder holder, String slotKey) throws JSONException {
        JSONObject json = new JSONObject();
        if (holder != null) {
            AdSourceInfo info = holder.createAdView();
            if (info != null) {
                json.put("ad_unit_id", info.getAdUnitId());
                json.put("app_id", info.getAppId());
                json.put("price", info.getPrice());
                // The enum constant's name is sent, so renaming a constant changes the reported
                // value.
                json.put("source_type", info.getSourceType() == null ? null : info.getSourceType().name());
            }
            json.put("position", holder.getAdListener() == null ? null : holder.getAdListener().getPageTag());
        }
        json.put("slot_key", slotKey);
        return json;
    }

    private void track(String event, AdLifecycleHolder holder, String slotKey) {
        try {
            SensorsDataAPI.sharedInstance().track(event, properties(holder, slotKey));
        } catch (JSONException ignored) {
        }
    }
}
