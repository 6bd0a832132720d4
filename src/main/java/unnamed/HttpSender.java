/*
 * Static entry point that queues a JSON POST through JsonHttpClient with false as its first flag.
 * It returns the OkHttp Call, so the caller can cancel it.
 */
package unnamed;

import okhttp3.Call;

import org.json.JSONObject;

public class HttpSender {

    public static Call send(String url, JSONObject content, Listeners.SuccessListener<JSONObject> successListener, Listeners.ErrorListener errorListener) {
        return JsonHttpClient.enqueuePost(false, url, content, successListener, errorListener);
    }
}
