package unnamed;

import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

/** The SDK event tracker's saved common fields, kept as one JSON object in the app's preferences. */
public final class EventStorage {
    private static final String FILE = "sdk_event_storage";
    private static final String KEY = "fields";

    private SharedPreferences prefs() {
        return SdkFacade.getAppContext().getSharedPreferences(FILE, 0);
    }

    public JSONObject read() {
        try {
            return new JSONObject(prefs().getString(KEY, "{}"));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public void write(JSONObject json) {
        prefs().edit().putString(KEY, json.toString()).apply();
    }
}
