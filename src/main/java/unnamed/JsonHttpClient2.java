package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * Posts the event tracker's JSON bodies to the backend (the dispatcher of JsonRequestManager), the way
 * JsonRequestClient posts its requests: signed url, wrapped device body, encrypted request on RequestQueue2.
 */
public class JsonHttpClient2 extends BaseRequestHelper {

    public JsonHttpClient2(Context context) {
        super(context);
    }

    @Override
    public String getRequestTag() {
        return StringDecryptor.decode(new byte[]{}, new byte[]{});
    }

    /** Posts an event body, encrypted. */
    public void postWithFlag(JSONObject body, Listeners.SuccessListener<JSONObject> ok, Listeners.ErrorListener err) {
        post(getTag(), body, true, ok, err);
    }

    /** Posts an event body in plain JSON. */
    public void postJson(JSONObject body, Listeners.SuccessListener<JSONObject> ok, Listeners.ErrorListener err) {
        post(getTag(), body, false, ok, err);
    }

    /** Posts a body under the given work-mode tag. */
    public void postWithParams(String workModeTag, JSONObject body, Listeners.SuccessListener<JSONObject> ok, Listeners.ErrorListener err) {
        post(workModeTag, body, true, ok, err);
    }

    private void post(String tag, JSONObject body, boolean encrypted, Listeners.SuccessListener<JSONObject> ok, Listeners.ErrorListener err) {
        String url = DeviceInfo.buildSignedKeyWithFlag(StringDecryptor.decode(new byte[]{}, new byte[]{}), tag, FeatureFlags.isLogEnabled());
        EncryptedJsonRequest request = new EncryptedJsonRequest(url, DeviceInfo.wrapJson(body, FeatureFlags.isLogEnabled()), ok, err);
        request.setEncryptEnabled(encrypted);
        RequestQueue2.add(request);
    }
}
