/*
 * Keeps one JSONObject as a string in a SharedPrefsStore opened with the SDK application context.
 * readJson parses the stored text back, and writeJson replaces it with the object's serialized
 * form. Both time their store access and print the elapsed milliseconds only when a fixed
 * threshold is exceeded.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonStorage {
    private final SharedPrefsStore storage;

    public JsonStorage() {
        SharedPrefsStore simpleStorage = new SharedPrefsStore(SdkFacade.getAppContext(), StringDecryptor.decode(new byte[]{}, new byte[]{}));
        this.storage = simpleStorage;
    }

    public JSONObject readJson() {
        long t0 = System.currentTimeMillis();
        String raw = this.storage.getString(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        JSONObject data = null;
        // When nothing is stored (null or empty text), the result is an empty object rather than
        // null.
        if (TextUtils.isEmpty(raw)) {
            data = new JSONObject();
        } else {
            try {
                data = new JSONObject(raw);
            } catch (JSONException e) {
                // Malformed stored text is only logged, so data stays null and the caller receives
                // null.
                e.printStackTrace();
            }
        }
        long t1 = System.currentTimeMillis();
        long t2 = t1 - t0;
        if (t2 > 1708675676949L) {
            System.out.println(t2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return data;
    }

    public void writeJson(JSONObject data) {
        long t0 = System.currentTimeMillis();
        // Overwrites the whole stored value; data must be non-null because toString is called on
        // it.
        this.storage.putString(StringDecryptor.decode(new byte[]{}, new byte[]{}), data.toString());
        long t1 = System.currentTimeMillis();
        long t2 = t1 - t0;
        if (t2 > 1708675676949L) {
            System.out.println(t2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }
}
