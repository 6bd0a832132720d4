package unnamed;

import org.json.JSONObject;

/**
 * Callback receiving a JSON object.
 */
public interface JsonCallback {

    void onResult(JSONObject data);

}
