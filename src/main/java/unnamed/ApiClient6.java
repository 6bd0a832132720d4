/*
 * Builds encrypted JSON requests from device information and adds them to the request queue
 * inherited from BaseRequestHelper. Every request method takes the same path. It derives a signed
 * key, starts a body from the context's wrapped device info and puts in its own fields. It then
 * wraps the body with wrapJson, turns encryption on, enqueues the request and hands back a
 * RequestHolder. Keys come from two builders: buildSignedKeyWithFlag combines a decoded literal
 * with getEndpoint, while buildSignedKey combines the flavor name, a decoded literal and getTag. A
 * single lazily created instance from getInstance shares one context and queue among callers.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiClient6 extends BaseRequestHelper {
    /**
     * Lazily created singleton; it is written and read only inside the synchronized getInstance.
     */
    private static ApiClient6 INSTANCE;

    public ApiClient6() {
        // Passes the application object as the helper's context, so the client does not depend on
        // any caller's context.
        super(DeviceAppUtils.getApplication());
    }

    /**
     * Because the method is synchronized, concurrent first calls see the null check one at a time
     * and all get the same instance.
     */
    public static synchronized ApiClient6 getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ApiClient6();
        }
        return INSTANCE;
    }

    /**
     * The body holds only the wrapped device info, with no extra fields.
     */
    public RequestHolder requestPlain(Listeners.SuccessListener<JSONObject> successListener, Listeners.ErrorListener errorListener) throws Exception {
        // The key comes from a decoded literal plus getEndpoint() and the current log flag, and
        // the same flag is passed to wrapJson.
        EncryptedJsonRequest encryptedJsonRequest = new EncryptedJsonRequest(DeviceInfo.buildSignedKeyWithFlag(StringDecryptor.decode(new byte[]{}, new byte[]{}), getEndpoint(), FeatureFlags.isLogEnabled()), DeviceInfo.wrapJson(DeviceInfo.getWrappedDeviceInfo(this.context), FeatureFlags.isLogEnabled()), successListener, errorListener);
        encryptedJsonRequest.setEncryptEnabled(true);
        this.requestQueue.add(encryptedJsonRequest);
        // Returns a holder wrapping the queued request, so the caller keeps a reference to it
        // after it is enqueued.
        return RequestHolder.of(encryptedJsonRequest);
    }

    /**
     * Adds seven fields of the ad strings to the device info. With org.json, putting a null value
     * removes that key, so any null field is absent from the body rather than sent as null.
     */
    public RequestHolder requestWithUserInfo(final AdInfoStrings adInfoStrings, Listeners.SuccessListener<JSONObject> successListener, Listeners.ErrorListener errorListener) throws Exception {
        String signedKey = DeviceInfo.buildSignedKeyWithFlag(StringDecryptor.decode(new byte[]{}, new byte[]{}), getEndpoint(), FeatureFlags.isLogEnabled());
        JSONObject wrappedDeviceInfo = DeviceInfo.getWrappedDeviceInfo(this.context);
        wrappedDeviceInfo.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), adInfoStrings.appId);
        wrappedDeviceInfo.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), adInfoStrings.description);
        wrappedDeviceInfo.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), adInfoStrings.title);
        wrappedDeviceInfo.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), adInfoStrings.source);
        wrappedDeviceInfo.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), adInfoStrings.buttonText);
        wrappedDeviceInfo.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), adInfoStrings.packageName);
        wrappedDeviceInfo.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), adInfoStrings.imageUrl);
        EncryptedJsonRequest encryptedJsonRequest = new EncryptedJsonRequest(signedKey, DeviceInfo.wrapJson(wrappedDeviceInfo, FeatureFlags.isLogEnabled()), successListener, errorListener);
        encryptedJsonRequest.setEncryptEnabled(true);
        this.requestQueue.add(encryptedJsonRequest);
        return RequestHolder.of(encryptedJsonRequest);
    }

    /**
     * Puts the Alipay open id and user id into the device info body; a null id leaves its key out,
     * by the same org.json rule.
     */
    public RequestHolder requestAlipayLogin(AlipayAuthBean alipayAuthBean, Listeners.SuccessListener<JSONObject> successListener, Listeners.ErrorListener errorListener) throws Exception {
        String signedKey = DeviceInfo.buildSignedKeyWithFlag(StringDecryptor.decode(new byte[]{}, new byte[]{}), getEndpoint(), FeatureFlags.isLogEnabled());
        JSONObject wrappedDeviceInfo = DeviceInfo.getWrappedDeviceInfo(this.context);
        wrappedDeviceInfo.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), alipayAuthBean.aliOpenId);
        wrappedDeviceInfo.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), alipayAuthBean.aliUserId);
        EncryptedJsonRequest encryptedJsonRequest = new EncryptedJsonRequest(signedKey, DeviceInfo.wrapJson(wrappedDeviceInfo, FeatureFlags.isLogEnabled()), successListener, errorListener);
        encryptedJsonRequest.setEncryptEnabled(true);
        this.requestQueue.add(encryptedJsonRequest);
        return RequestHolder.of(encryptedJsonRequest);
    }

    /**
     * Like requestWithUserInfo, but only the source field is added.
     */
    public RequestHolder requestWithExtra(final AdInfoStrings adInfoStrings, Listeners.SuccessListener<JSONObject> successListener, Listeners.ErrorListener errorListener) throws Exception {
        String signedKey = DeviceInfo.buildSignedKeyWithFlag(StringDecryptor.decode(new byte[]{}, new byte[]{}), getEndpoint(), FeatureFlags.isLogEnabled());
        JSONObject wrappedDeviceInfo = DeviceInfo.getWrappedDeviceInfo(this.context);
        wrappedDeviceInfo.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), adInfoStrings.source);
        EncryptedJsonRequest encryptedJsonRequest = new EncryptedJsonRequest(signedKey, DeviceInfo.wrapJson(wrappedDeviceInfo, FeatureFlags.isLogEnabled()), successListener, errorListener);
        encryptedJsonRequest.setEncryptEnabled(true);
        this.requestQueue.add(encryptedJsonRequest);
        return RequestHolder.of(encryptedJsonRequest);
    }

    /**
     * The key and the body are built the same way as in requestPlain: endpoint-based key, device
     * info only.
     */
    public RequestHolder requestDefault(Listeners.SuccessListener<JSONObject> successListener, Listeners.ErrorListener errorListener) throws Exception {
        EncryptedJsonRequest encryptedJsonRequest = new EncryptedJsonRequest(DeviceInfo.buildSignedKeyWithFlag(StringDecryptor.decode(new byte[]{}, new byte[]{}), getEndpoint(), FeatureFlags.isLogEnabled()), DeviceInfo.wrapJson(DeviceInfo.getWrappedDeviceInfo(this.context), FeatureFlags.isLogEnabled()), successListener, errorListener);
        encryptedJsonRequest.setEncryptEnabled(true);
        this.requestQueue.add(encryptedJsonRequest);
        return RequestHolder.of(encryptedJsonRequest);
    }

    /**
     * Uses the flavor-and-tag key builder rather than the endpoint one, with a body of device info
     * only.
     */
    public RequestHolder requestSigned(Listeners.SuccessListener<JSONObject> successListener, Listeners.ErrorListener errorListener) throws Exception {
        EncryptedJsonRequest encryptedJsonRequest = new EncryptedJsonRequest(DeviceInfo.buildSignedKey(DeviceInfo.getFlavorName(FeatureFlags.isLogEnabled()), StringDecryptor.decode(new byte[]{}, new byte[]{}), getTag(), FeatureFlags.isLogEnabled()), DeviceInfo.wrapJson(DeviceInfo.getWrappedDeviceInfo(this.context), FeatureFlags.isLogEnabled()), successListener, errorListener);
        encryptedJsonRequest.setEncryptEnabled(true);
        this.requestQueue.add(encryptedJsonRequest);
        return RequestHolder.of(encryptedJsonRequest);
    }

    public RequestHolder requestWithSession(Listeners.SuccessListener<JSONObject> successListener, Listeners.ErrorListener errorListener) throws Exception {
        // Held in a final local so that the success callback below can add the same flavor name to
        // the response.
        final String flavorName = DeviceInfo.getFlavorName(FeatureFlags.isLogEnabled());
        String signedKey = DeviceInfo.buildSignedKey(flavorName, StringDecryptor.decode(new byte[]{}, new byte[]{}), getTag(), FeatureFlags.isLogEnabled());
        JSONObject wrappedDeviceInfo = DeviceInfo.getWrappedDeviceInfo(this.context);
        // Only a positive stored version is sent; for example, 0 or -1 leaves the field out of the
        // body.
        int storedVersion = AppConfig.getInstance().getStoredVersion();
        if (storedVersion > 0) {
            wrappedDeviceInfo.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), storedVersion);
        }
        String userId = ComponentManager.Companion.getInstance().getAccountProvider().getUserId();
        // TextUtils.isEmpty is true for both null and "", so a signed-out account adds no user id
        // field.
        if (!TextUtils.isEmpty(userId)) {
            wrappedDeviceInfo.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), userId);
        }
        // Unlike the two fields above, the feature-enabled boolean is put on every call.
        wrappedDeviceInfo.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), AppConfig.getInstance().isFeatureEnabled());
        // Wraps the caller's listener so that the flavor name is put into the response before it
        // is forwarded.
        EncryptedJsonRequest encryptedJsonRequest = new EncryptedJsonRequest(signedKey, DeviceInfo.wrapJson(wrappedDeviceInfo, FeatureFlags.isLogEnabled()), response -> {
            try {
                response.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), flavorName);
            } catch (JSONException ignored) {
            }
            successListener.onSuccess(response);
        }, errorListener);
        encryptedJsonRequest.setEncryptEnabled(true);
        this.requestQueue.add(encryptedJsonRequest);
        return RequestHolder.of(encryptedJsonRequest);
    }

    /**
     * JSONObject.put returns the same object, so the integer i is chained straight into the device
     * info before wrapping.
     */
    public RequestHolder requestWithType(int i, Listeners.SuccessListener<JSONObject> successListener, Listeners.ErrorListener errorListener) throws Exception {
        EncryptedJsonRequest encryptedJsonRequest = new EncryptedJsonRequest(DeviceInfo.buildSignedKey(DeviceInfo.getFlavorName(FeatureFlags.isLogEnabled()), StringDecryptor.decode(new byte[]{}, new byte[]{}), getTag(), FeatureFlags.isLogEnabled()), DeviceInfo.wrapJson(DeviceInfo.getWrappedDeviceInfo(this.context).put(StringDecryptor.decode(new byte[]{}, new byte[]{}), i), FeatureFlags.isLogEnabled()), successListener, errorListener);
        encryptedJsonRequest.setEncryptEnabled(true);
        this.requestQueue.add(encryptedJsonRequest);
        return RequestHolder.of(encryptedJsonRequest);
    }

    /**
     * Supplies the endpoint part of the key for the methods that call buildSignedKeyWithFlag.
     */
    public String getEndpoint() {
        return StringDecryptor.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Overrides the base helper's tag with a decoded constant.
     */
    @Override
    public String getRequestTag() {
        return StringDecryptor.decode(new byte[]{}, new byte[]{});
    }
}
