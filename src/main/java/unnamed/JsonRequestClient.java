/*
 * Single shared client that posts an encrypted JSON request made of device information plus three
 * AdTestBean fields. getInstance lazily creates the instance bound to the DeviceAppUtils
 * application. sendJsonRequest builds the URL and body, enqueues the request on RequestQueue2 and
 * returns a RequestHolder for it.
 */
package unnamed;

import org.json.JSONObject;

public class JsonRequestClient extends BaseRequestHelper {
    /**
     * volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile JsonRequestClient sInstance;

    /**
     * JsonRequestClient 构造函数
     */
    public JsonRequestClient() {
        super(DeviceAppUtils.getApplication());
    }

    /**
     * 获取单例实例
     *
     * @return JsonRequestClient 实例
     */
    public static JsonRequestClient getInstance() {
        if (sInstance == null) {
            synchronized (JsonRequestClient.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating an instance.
                if (sInstance == null) {
                    sInstance = new JsonRequestClient();
                }
            }
        }
        return sInstance;
    }

    @Override
    public String getRequestTag() {
        return StringDecryptor.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 发送JSON请求
     *
     * @param testParams      测试参数
     * @param successListener 成功回调
     * @param errorListener   错误回调
     * @return RequestHolder
     */
    public RequestHolder sendJsonRequest(AdTestBean testParams, Listeners.SuccessListener<JSONObject> successListener, Listeners.ErrorListener errorListener) throws Exception {
        String url = DeviceInfo.buildSignedKeyWithFlag(StringDecryptor.decode(new byte[]{}, new byte[]{}), getTag(), FeatureFlags.isLogEnabled());
        JSONObject jsonBody = DeviceInfo.getWrappedDeviceInfo(context);
        // testParams is dereferenced without a null check, so a null argument throws
        // NullPointerException before anything is sent.
        jsonBody.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), testParams.isMatch);
        jsonBody.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), testParams.owner);
        jsonBody.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), testParams.testName);

        // The body is wrapped with the same log flag used for the URL.
        EncryptedJsonRequest request = new EncryptedJsonRequest(url, DeviceInfo.wrapJson(jsonBody, FeatureFlags.isLogEnabled()), successListener, errorListener);
        request.setEncryptEnabled(true);
        // The method returns as soon as the request is queued; results arrive only through the
        // listeners.
        RequestQueue2.add(request);
        return RequestHolder.of(request);
    }
}
