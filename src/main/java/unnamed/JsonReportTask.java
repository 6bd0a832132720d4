/*
 * A Runnable that sends one analytics event through the Sensors Data SDK. The event carries two
 * properties: the session length in milliseconds and the day count given to the constructor.
 */
package unnamed;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/** Reports one finished session: how long it ran and on how many days the app was used. */
public class JsonReportTask implements Runnable {
    private final long sessionMillis;
    private final int dayCount;

    public JsonReportTask(long sessionMillis, int dayCount) {
        this.sessionMillis = sessionMillis;
        this.dayCount = dayCount;
    }

    @Override
    public void run() {
        // If building the properties throws JSONException, nothing is tracked.
        try {
            JSONObject properties = new JSONObject();
            // The property names and the event name all come from StringDecryptor.decode.
            properties.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), sessionMillis);
            properties.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), dayCount);
            SensorsDataAPI.sharedInstance().track(StringDecryptor.decode(new byte[]{}, new byte[]{}), properties);
        } catch (JSONException ignored) {
        }
    }
}
