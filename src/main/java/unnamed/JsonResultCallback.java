/*
 * Callback receiving a JSON result tagged with a request id and Context.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public interface JsonResultCallback {
    void onJsonResult(Context context, String requestId, JSONObject result);
}
