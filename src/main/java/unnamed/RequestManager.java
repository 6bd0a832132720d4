/*
 * Sends a report as a compressed JSON POST after merging the caller's fields over the device info
 * and wrapping the result. The logging flag is passed along when the JSON is wrapped.
 */
package unnamed;

import com.android.volley.RequestQueue;

import java.util.Iterator;

import okhttp3.Call;

import org.json.JSONObject;

public class RequestManager {

    private static final RequestManager INSTANCE = new RequestManager();

    /**
     * Volley queue built from the application context when the singleton is initialised.
     */
    public RequestQueue queue = RequestQueueFactory.getContextQueue(DeviceAppUtils.getApplication());

    public static RequestManager getInstance() {
        return INSTANCE;
    }

    public Call postRequest(String url, String jsonBody, Listeners.SuccessListener<JSONObject> successListener, Listeners.ErrorListener errorListener) throws Exception {

        // 补充数据，上报还需要加上device相关信息
        JSONObject deviceJson = DeviceInfo.getWrappedDeviceInfo(DeviceAppUtils.getApplication());

        // Each top-level key of jsonBody overwrites the device field of the same name. If the body
        // is not valid JSON, or a put fails, the exception is ignored and the fields merged so far
        // are sent.
        try {
            JSONObject extMap = new JSONObject(jsonBody);
            for (Iterator<String> it = extMap.keys(); it.hasNext(); ) {
                String key = it.next();
                deviceJson.put(key, extMap.get(key));
            }
        } catch (Exception ignored) {
        }

        JSONObject wrapped = DeviceInfo.wrapJson(deviceJson, FeatureFlags.isLogEnabled());

        return JsonHttpClient.enqueueCompressedPost(url, wrapped, successListener, errorListener);
    }
}
