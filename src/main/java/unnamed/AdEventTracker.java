/*
 * Turns an ad position index into an entry-type string and sends it as the single property of a
 * Sensors Analytics track event.
 */
package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.JsonUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class AdEventTracker {

    public static void reportAdPosition(int position){
        String entryType;
        switch (position){
            case 0:
                entryType = StringFog.decode(new byte[]{}, new byte[]{});
                break;
            case 1:
                entryType = StringFog.decode(new byte[]{}, new byte[]{});
                break;
            case 2:
                entryType = StringFog.decode(new byte[]{}, new byte[]{});
                break;
            default:
                // Any position other than 0, 1 or 2 gets an empty label, and the emptiness check
                // below then skips reporting entirely.
                entryType = "";
                break;
        }

        if (!TextUtils.isEmpty(entryType)){
            // If building the properties throws JSONException, the exception is ignored and no
            // event is sent.
            try  {
                JSONObject properties = new JSONObject();
                properties.put(StringFog.decode(new byte[]{}, new byte[]{}), entryType);

                trackEvent(properties);
            } catch (JSONException ignore) {
            }
        }
    }

    private static void trackEvent(final JSONObject properties) {
        // Every call tracks the same event name, so positions are told apart only by the
        // entry-type property.
        SensorsDataAPI.sharedInstance().track(StringFog.decode(new byte[]{}, new byte[]{}), properties);
        if (FeatureFlags.isLogEnabled()) {
            StringFog.decode(new byte[]{}, new byte[]{});
            String info = StringFog.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(properties.toString());
        }
    }
}
