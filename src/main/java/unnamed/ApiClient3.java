/*
 * Sends one encrypted JSON request that carries device information plus three caller values,
 * through a single shared request helper. getInstance creates that helper lazily. sendRequest
 * builds a signed URL and a body and puts the request on the queue inherited from
 * BaseRequestHelper, which runs it and reports to the given listeners.
 */
package unnamed;

import org.json.JSONObject;

public class ApiClient3 extends BaseRequestHelper {
    /**
     * Volatile so that the double-checked locking in getInstance never shows another thread a
     * partly built instance.
     */
    private static volatile ApiClient3 instance;

    private ApiClient3() {
        // Uses the application context, so the singleton holds no Activity.
        super(DeviceAppUtils.getApplication());
    }

    public static ApiClient3 getInstance() {
        if (instance == null) {
            synchronized (ApiClient3.class) {
                if (instance == null) {
                    instance = new ApiClient3();
                }
            }
        }
        return instance;
    }


    public RequestHolder sendRequest(String did, String str, int timestamp, Listeners.SuccessListener<JSONObject> successListener, Listeners.ErrorListener errorListener) throws Exception {
        String apiUrl;
        // The signed URL is built from a decoded path, this helper's tag and the logging flag.
        apiUrl = DeviceInfo.buildSignedKeyWithFlag(StringDecryptor.decode(new byte[]{},new byte[]{}), this.getTag(), FeatureFlags.isLogEnabled());

        final JSONObject body = DeviceInfo.getWrappedDeviceInfo(context);

        // JSONObject.put can throw JSONException, which is why the method declares throws
        // Exception.
        body.put(StringDecryptor.decode(new byte[]{},new byte[]{}), did);
        body.put(StringDecryptor.decode(new byte[]{},new byte[]{}), str);
        body.put(StringDecryptor.decode(new byte[]{},new byte[]{}), timestamp);
        EncryptedJsonRequest request = new EncryptedJsonRequest(apiUrl, DeviceInfo.wrapJson(body, FeatureFlags.isLogEnabled()), successListener, errorListener);
        // Marks the body for encryption before the request is queued.
        request.setEncryptEnabled(true);

        this.requestQueue.add(request);
        // Returns a holder wrapping the queued request.
        return RequestHolder.of(request);
    }

    @Override
    public String getRequestTag() {
        return StringDecryptor.decode(new byte[]{},new byte[]{});
    }


}
