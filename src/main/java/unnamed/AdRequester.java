/*
 * Builds signed, encrypted JSON requests to a server and enqueues them on RequestQueue2, returning
 * a RequestHolder for each. Every public request method follows the same steps. It builds a URL
 * with DeviceInfo.buildSignedKeyWithFlag, using getTag() and the log flag. It then assembles a
 * body from device data plus its own fields, wraps it in an EncryptedJsonRequest with encryption
 * on, and adds it to the queue. One lazily created instance, shared by all callers, serves every
 * request, and results reach the caller only through the listeners passed in.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import com.syvetor.basis.componentprovider.ComponentManager;

import org.json.JSONObject;

/**
 * 广告请求器。
 * 负责构建加密请求并加入请求队列。
 *
 * 使用单例模式确保全局唯一实例。
 */
public class AdRequester extends BaseRequestHelper {

    // 单例实例
    private static volatile AdRequester sInstance;

    /**
     * 私有构造函数。
     */
    private AdRequester() {
        // Passes the context from DeviceAppUtils.getApplication() to the base class, and the
        // request methods later read the inherited context field.
        super(DeviceAppUtils.getApplication());
    }

    /**
     * 获取单例实例。
     * 使用双重检查锁定模式确保线程安全。
     */
    public static AdRequester getInstance() {
        // Once the instance exists this fast path returns it without locking, and the volatile
        // field makes a fully built instance visible to other threads.
        if (sInstance == null) {
            synchronized (AdRequester.class) {
                // The second check stops two threads that both passed the first check from each
                // building an instance.
                if (sInstance == null) {
                    sInstance = new AdRequester();
                }
            }
        }
        return sInstance;
    }

    /**
     * 发起签名请求。
     *
     * @param listener 成功回调
     * @param errorListener 失败回调
     * @return 请求句柄
     */
    public RequestHolder requestSigned(Listeners.SuccessListener<JSONObject> listener, Listeners.ErrorListener errorListener) throws Exception {
        // 构建请求 URL，其中包含设备 ID
        String url = DeviceInfo.buildSignedKeyWithFlag(
            StringDecryptor.decode(new byte[]{}, new byte[]{}) + DeviceInfo.getCachedDeviceId(DeviceAppUtils.getApplication()) + StringDecryptor.decode(new byte[]{}, new byte[]{}),
            getTag(),
            FeatureFlags.isLogEnabled()
        );

        // 创建加密请求，空请求体
        EncryptedJsonRequest request = new EncryptedJsonRequest(url, null, listener, errorListener);
        // Each method turns encryption on before the request is added, so the flag is already set
        // when the queue takes the request.
        request.setEncryptEnabled(true);
        RequestQueue2.add(request);

        // The holder wraps the same request that was just enqueued, so the caller can refer to the
        // request still in flight.
        return RequestHolder.of(request);
    }

    /**
     * 根据类型发起请求。
     * 使用普通设备信息。
     *
     * @param adType 广告类型
     * @param listener 成功回调
     * @param errorListener 失败回调
     * @return 请求句柄
     */
    public RequestHolder requestWithType(int adType, Listeners.SuccessListener<JSONObject> listener, Listeners.ErrorListener errorListener) throws Exception {
        // This id is sent in the body, so the server can tell which caller a request came from.
        String requestTag = DeviceAppUtils.getOrCreateUniqueId();
        String url = DeviceInfo.buildSignedKeyWithFlag(StringDecryptor.decode(new byte[]{}, new byte[]{}), getTag(), FeatureFlags.isLogEnabled());

        // 构建请求参数
        JSONObject params = DeviceInfo.wrapDeviceInfo(context, false);
        // Keys are decoded on each call, and a JSONException from put propagates out through the
        // method's throws clause.
        params.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), requestTag);
        params.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), adType);

        // The params are passed through DeviceInfo.wrapJson with the log flag, so the body is the
        // wrapped form rather than the raw device JSON.
        EncryptedJsonRequest request = new EncryptedJsonRequest(url, DeviceInfo.wrapJson(params, FeatureFlags.isLogEnabled()), listener, errorListener);
        request.setEncryptEnabled(true);
        RequestQueue2.add(request);

        return RequestHolder.of(request);
    }

    /**
     * 使用设备信息发起请求。
     * 包含完整的设备和用户信息。
     *
     * @param listener 成功回调
     * @param errorListener 失败回调
     * @return 请求句柄
     */
    public RequestHolder requestWithDeviceInfo(Listeners.SuccessListener<JSONObject> listener, Listeners.ErrorListener errorListener) throws Exception {
        String url = DeviceInfo.buildSignedKeyWithFlag(StringDecryptor.decode(new byte[]{}, new byte[]{}), getTag(), FeatureFlags.isLogEnabled());

        // 获取完整设备信息
        JSONObject params = DeviceInfo.getWrappedDeviceInfo(context);

        // Failures while adding these optional fields are printed and swallowed, and the request
        // is still sent with whatever fields were already added.
        try {
            // 添加加密的设备 ID
            String deviceId = DeviceUtils2.getDeviceId(context);
            // TextUtils.isEmpty treats null and empty alike, so in both cases the encoded id field
            // is left out.
            if (!TextUtils.isEmpty(deviceId)) {
                // getBytes() uses the platform default charset, and the bytes go through
                // ByteCipher.cipher with the argument 3.
                byte[] encrypted = ByteCipher.cipher(deviceId.getBytes(), 3);
                // NO_WRAP keeps the Base64 text on one line, with no line breaks inside the field
                // value.
                params.put(StringDecryptor.decode(new byte[]{}, new byte[]{}),
                    new String(Base64.encode(encrypted, Base64.NO_WRAP),
                    StringDecryptor.decode(new byte[]{}, new byte[]{})));
            }

            // 添加设备指纹
            ComponentManager.Companion companion = ComponentManager.Companion;
            // The fingerprint comes from the device provider of the shared ComponentManager
            // instance.
            String fingerprint = companion.getInstance().getDeviceProvider().getFingerprint();
            params.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), fingerprint);

            // 添加功能启用状态
            params.put(StringDecryptor.decode(new byte[]{}, new byte[]{}),
                AppConfig.getInstance().isFeatureEnabled());

            // 添加用户信息
            companion.getInstance().getUserProvider().load();
            // These three cached values are read only after the user provider's load() has run.
            params.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), AppConfig.getInstance().getCachedUserNick());
            params.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), AppConfig.getInstance().getCachedUserAvatar());
            params.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), AppConfig.getInstance().getCachedUserName());

        } catch (Exception e) {
            // Swallowing the error here lets a failure in any one optional field still leave the
            // request able to be sent.
            e.printStackTrace();
        }

        // This body holds the full device info from getWrappedDeviceInfo, while requestWithType
        // and requestPlain use wrapDeviceInfo(context, false).
        EncryptedJsonRequest request = new EncryptedJsonRequest(
            url,
            DeviceInfo.wrapJson(params, FeatureFlags.isLogEnabled()),
            listener,
            errorListener
        );
        request.setEncryptEnabled(true);
        RequestQueue2.add(request);

        return RequestHolder.of(request);
    }

    /**
     * 发起无额外信息的普通请求。
     *
     * @param listener 成功回调
     * @param errorListener 失败回调
     * @return 请求句柄
     */
    public RequestHolder requestPlain(Listeners.SuccessListener<JSONObject> listener, Listeners.ErrorListener errorListener) throws Exception {
        // Same URL construction as the other methods, but the body carries only device info, with
        // no fields of its own.
        String url = DeviceInfo.buildSignedKeyWithFlag(StringDecryptor.decode(new byte[]{}, new byte[]{}), getTag(), FeatureFlags.isLogEnabled());

        // 获取设备信息
        JSONObject params = DeviceInfo.wrapDeviceInfo(context, false);

        EncryptedJsonRequest request = new EncryptedJsonRequest(
            url,
            DeviceInfo.wrapJson(params, FeatureFlags.isLogEnabled()),
            listener,
            errorListener
        );
        request.setEncryptEnabled(true);
        RequestQueue2.add(request);

        return RequestHolder.of(request);
    }

    /**
     * 带额外信息的请求。
     *
     * @param extraInfo 额外信息
     * @param listener 成功回调
     * @param errorListener 失败回调
     * @return 请求句柄
     */
    public RequestHolder requestWithExtra(String extraInfo, Listeners.SuccessListener<JSONObject> listener, Listeners.ErrorListener errorListener) throws Exception {
        String url = DeviceInfo.buildSignedKeyWithFlag(StringDecryptor.decode(new byte[]{}, new byte[]{}), getTag(), FeatureFlags.isLogEnabled());

        // 获取完整设备信息并添加额外信息
        JSONObject params = DeviceInfo.getWrappedDeviceInfo(context);
        // extraInfo is stored as given, and with org.json a null value removes the key instead of
        // adding it.
        params.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), extraInfo);

        EncryptedJsonRequest request = new EncryptedJsonRequest(
            url,
            DeviceInfo.wrapJson(params, FeatureFlags.isLogEnabled()),
            listener,
            errorListener
        );
        request.setEncryptEnabled(true);
        RequestQueue2.add(request);

        return RequestHolder.of(request);
    }

    @Override
    public String getRequestTag() {
        // Supplies the tag required by the base class, decoding it again on every call.
        return StringDecryptor.decode(new byte[]{}, new byte[]{});
    }
}
