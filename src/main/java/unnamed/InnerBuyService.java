/*
 * Implements the in-app purchase functions on top of ApiClient4. Purchase state (expiry time,
 * product id, time of the last server check and a cache key) is kept in memory and in a process
 * MMKV store, and purchase-info and key checks are answered from that state where possible before
 * the server is asked. The cache key is built from a device identifier, the SDK secret key and the
 * channel, and a change against the stored key wipes the store. Purchases create a pay order whose
 * response goes to PayResponseHandler, which starts payment and reports the outcome through
 * PayFailureListener or PayStatusListener. Static accessors let those classes and the inner
 * listeners read and write the private state.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InnerBuyService implements FunctionInnerBuy {

    /**
     * Store name and keys used by setExpireTimeAndSave and clearPurchaseStore. The constructor and
     * the response handlers decode their names inline, so those must resolve to the same strings
     * for stored values to be found again.
     */
    private static final String purchaseStoreName = StringDecryptor.decode(new byte[]{}, new byte[]{});
    private static final String expireTimeKey = StringDecryptor.decode(new byte[]{}, new byte[]{});
    private static final String productIdKey = StringDecryptor.decode(new byte[]{}, new byte[]{});
    private static final String lastCheckKey = StringDecryptor.decode(new byte[]{}, new byte[]{});
    private static final String cacheKeyKey = StringDecryptor.decode(new byte[]{}, new byte[]{});

    private Application application;
    private ApiClient4 apiClient;
    /**
     * Set only through setUserId. It is sent to the server as is by getOrderList, purchase and
     * createOrder, so it is null until setUserId has been called.
     */
    private String userId;
    /**
     * getPurchaseInfo treats any value above zero as a known purchase and returns it without a
     * server call. Zero means no purchase is known.
     */
    private long expireTime;
    /**
     * Millisecond timestamp of the last successful purchase-info query. It lets getPurchaseInfo
     * skip repeat queries within one time slot.
     */
    private long lastCheckTime;
    /**
     * An empty string means no product is known. When it is not empty, verifyKey compares keys
     * against it locally.
     */
    private String productId;
    // 存储的缓存键（用于判断缓存是否有效）
    private String storedCacheKey;

    /**
     * Restores the state written by getPurchaseInfo, setExpireTimeAndSave and verifyKey. Expiry
     * and product id fall back to 0 and an empty string. lastCheckTime and storedCacheKey take
     * MMKV's own defaults, 0 and null, and a null key skips the reset check in getPurchaseInfo.
     */
    public InnerBuyService(Application application) {
        this.application = application;
        this.apiClient = new ApiClient4(application);

        // 从MMKV读取已存储的数据
        MMKV mmkv = ProcessMmkvCache.openMmkv(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        this.expireTime = mmkv.decodeLong(StringDecryptor.decode(new byte[]{}, new byte[]{}), 0L);
        this.lastCheckTime = mmkv.decodeLong(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        this.productId = mmkv.decodeString(StringDecryptor.decode(new byte[]{}, new byte[]{}), "");
        this.storedCacheKey = mmkv.decodeString(StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Called by PayFailureListener and PayStatusListener to log a payment outcome. Success is
     * logged with code 200 and an empty message.
     */
    public static void logPurchaseEvent(InnerBuyService service, String orderId, int type, int code, String message) {
        service.reportPurchaseEvent(orderId, type, code, message);
    }

    /**
     * Builds a JSON event from order id, payment type, result code and message and sends it
     * through SensorsTracker. If a JSONException occurs, it is printed and the event is still sent
     * with the fields added so far.
     */
    private void reportPurchaseEvent(String orderId, int type, int code, String message) {
        JSONObject event = new JSONObject();
        try {
            event.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), orderId);
            event.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), type);
            event.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), code);
            event.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorsTracker.trackEvent(StringDecryptor.decode(new byte[]{}, new byte[]{}), event);
    }

    /**
     * These static accessors give PayResponseHandler and the anonymous listeners access to private
     * state. The set* variants change memory only, while saveExpireTime also persists the expiry
     * and a new cache key.
     */
    public static Application getApplication(InnerBuyService service) {
        return service.application;
    }

    public static long setLastCheckTime(InnerBuyService service, long lastCheckTime) {
        return service.lastCheckTime = lastCheckTime;
    }

    public static void saveExpireTime(InnerBuyService service, long expireTime) {
        service.setExpireTimeAndSave(expireTime);
    }

    public static String setProductId(InnerBuyService service, String productId) {
        return service.productId = productId;
    }

    public static long getLastCheckTime(InnerBuyService service) {
        return service.lastCheckTime;
    }

    public static String getCacheKey(InnerBuyService service) {
        return service.buildCacheKey();
    }

    public static long setExpireTime(InnerBuyService service, long expireTime) {
        return service.expireTime = expireTime;
    }

    /**
     * The checks run in this order: reset on a cache-key change, then any positive expiry, then a
     * last check in the same time slot as now (ServerTimeUtils decides the slot). Only if none of
     * these applies is the server queried. The callback always gets onSuccess, and a network error
     * yields expiry 0 and an empty product id, so callers cannot tell a failure from having no
     * purchase.
     */
    @Override
    public void getPurchaseInfo(SuccessCallback<PurchaseInfo> callback) {
        // 检查缓存是否有效（如果缓存键不同，清除所有内存和本地存储）
        if (!TextUtils.isEmpty(storedCacheKey) && !buildCacheKey().equals(storedCacheKey)) {
            // clearAll wipes the whole purchase store, including the stored cache key, not only
            // the three values reset in memory below.
            clearPurchaseStore();
            // 清除内存
            expireTime = 0;
            productId = "";
            lastCheckTime = 0;
        }

        // 已有有效期时直接使用缓存
        if (expireTime > 0) {
            PurchaseInfo info = new PurchaseInfo();
            info.setExpireTime(expireTime);
            info.setProductId(productId);
            callback.onSuccess(info);
            return;
        }
        // 上次查询与当前处于同一时间段时直接使用缓存
        if (lastCheckTime > 0 && ServerTimeUtils.isSameTimeSlot(System.currentTimeMillis(), lastCheckTime)) {
            PurchaseInfo info = new PurchaseInfo();
            info.setExpireTime(expireTime);
            info.setProductId(productId);
            callback.onSuccess(info);
            return;
        }


        apiClient.queryPurchaseInfo(new Listeners.SuccessListener() {
            @Override
            public void onSuccess(Object o) {
                handleResponse((JSONObject) o);
            }

            public void handleResponse(JSONObject o) {
                String productId = o.optString(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                long expireTime = o.optLong(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                // A product id equal to one particular decoded value is replaced by the empty
                // string, the form used elsewhere for no product.
                if (StringDecryptor.decode(new byte[]{}, new byte[]{}).equals(productId)) {
                    productId = "";
                }
                PurchaseInfo info = new PurchaseInfo();
                info.setExpireTime(expireTime);
                info.setProductId(productId);
                // Memory is updated before the store. The last-check time is taken once here, so
                // the value written to MMKV matches the one in memory.
                InnerBuyService.setExpireTime(InnerBuyService.this, expireTime);
                InnerBuyService.setProductId(InnerBuyService.this, productId);
                InnerBuyService.setLastCheckTime(InnerBuyService.this, System.currentTimeMillis());

                // 存储数据到MMKV
                MMKV mmkv = ProcessMmkvCache.openMmkv(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                mmkv.encode(StringDecryptor.decode(new byte[]{}, new byte[]{}), expireTime);
                mmkv.encode(StringDecryptor.decode(new byte[]{}, new byte[]{}), productId);
                mmkv.encode(StringDecryptor.decode(new byte[]{}, new byte[]{}), InnerBuyService.getLastCheckTime(InnerBuyService.this));
                // 存储缓存键
                String newCacheKey = InnerBuyService.getCacheKey(InnerBuyService.this);
                mmkv.encode(StringDecryptor.decode(new byte[]{}, new byte[]{}), newCacheKey);

                callback.onSuccess(info);
            }
        }, new Listeners.ErrorListener() {
            @Override
            public void onError(VolleyError volleyError) {
                // Nothing is cached on a network failure, so the next call queries the server
                // again.
                PurchaseInfo info = new PurchaseInfo();
                info.setExpireTime(0L);
                info.setProductId("");
                callback.onSuccess(info);
            }
        });
    }

    /**
     * Only the expiry and a freshly built cache key are written. The stored product id and
     * last-check time stay as they were. Called after pay-order and order-creation responses.
     */
    private void setExpireTimeAndSave(long expireTime) {
        // 保存到内存
        this.expireTime = expireTime;
        // 保存到MMKV
        MMKV mmkv = ProcessMmkvCache.openMmkv(purchaseStoreName);
        mmkv.encode(expireTimeKey, expireTime);
        // 同时更新缓存键
        String newCacheKey = buildCacheKey();
        mmkv.encode(cacheKeyKey, newCacheKey);
    }

    /**
     * clearAll removes every key in this MMKV instance, not just the purchase fields.
     */
    private void clearPurchaseStore() {
        // 清除MMKV中的购买信息
        MMKV mmkv = ProcessMmkvCache.openMmkv(purchaseStoreName);
        mmkv.clearAll();
    }

    /**
     * The three parts are joined with no separator, so "a"+"bc" and "ab"+"c" give the same key. A
     * missing identifier field contributes an empty string through optString, and a null secret
     * key or channel contributes the text "null".
     */
    private String buildCacheKey() {
        // 由设备信息与SDK配置拼接成缓存键
        JSONObject deviceInfo = DeviceInfoHelper2.buildDeviceJson(application);
        String imei = deviceInfo.optString(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        String secretKey = SdkFacade.getSecretKey();
        String channel = SdkFacade.getConfig().getChannel();
        return imei + secretKey + channel;
    }

    /**
     * channel may be null, as passed by queryDefaultProductList.
     */
    @Override
    public void queryProductList(String channel, SuccessCallback<JSONArray> successCallback, ResultCallback callback) {
        apiClient.queryProductList(channel, o -> {
            JSONArray items = o.optJSONArray(StringDecryptor.decode(new byte[]{}, new byte[]{}));
            // A response without the item array is reported as error -1, not as an empty list.
            if (items != null) {
                successCallback.onSuccess(items);
            } else {
                callback.onResult(new ApiError(-1, StringDecryptor.decode(new byte[]{}, new byte[]{})));
            }
        }, error -> {
            callback.onResult(ApiError.fromVolleyError(error));
        });
    }

    @Override
    public void verifyKey(String key, SuccessCallback<String> successCallback, ResultCallback errorCallback) {
        // A null or empty key fails with -1 before anything else. errorCallback is null-checked
        // only here; later paths call it directly, so callers need to supply one.
        if (TextUtils.isEmpty(key)) {
            if (errorCallback != null) {
                errorCallback.onResult(new ApiError(-1, StringDecryptor.decode(new byte[]{}, new byte[]{})));
            }
            return;
        }
        // 如果productId不为空，只需对比即可
        if (!TextUtils.isEmpty(productId)) {
            // A mismatch gives code 2, the same code as the server's status 2.
            if (productId.equals(key)) {
                successCallback.onSuccess(StringDecryptor.decode(new byte[]{}, new byte[]{}));
            } else {
                errorCallback.onResult(new ApiError(2, StringDecryptor.decode(new byte[]{}, new byte[]{})));
            }
            return;
        }
        // 向服务端校验
        apiClient.verifyKey(key, new Listeners.SuccessListener() {
            @Override
            public void onSuccess(Object o) {
                handleResponse((JSONObject) o);
            }

            public void handleResponse(JSONObject o) {
                int status = o.optInt(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                // Status 1 accepts the key, which then becomes the product id in memory and in the
                // store. Statuses 2 and 3 map to error codes of the same value. Any other value,
                // including a missing field (optInt returns 0), gives code 0.
                switch (status) {
                    case 1:
                        InnerBuyService.setProductId(InnerBuyService.this, key);
                        MMKV mmkv = ProcessMmkvCache.openMmkv(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        mmkv.encode(StringDecryptor.decode(new byte[]{}, new byte[]{}), key);
                        successCallback.onSuccess(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        break;
                    case 2:
                        errorCallback.onResult(new ApiError(2, StringDecryptor.decode(new byte[]{}, new byte[]{})));
                        break;
                    case 3:
                        errorCallback.onResult(new ApiError(3, StringDecryptor.decode(new byte[]{}, new byte[]{})));
                        break;
                    default:
                        errorCallback.onResult(new ApiError(0, StringDecryptor.decode(new byte[]{}, new byte[]{})));
                        break;
                }
            }
        }, new Listeners.ErrorListener() {
            @Override
            public void onError(VolleyError volleyError) {
                // Transport failures use code 500 with the Volley message, which may be null.
                errorCallback.onResult(new ApiError(500, volleyError.getMessage()));
            }
        });
    }

    @Override
    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public void getOrderList(SuccessCallback<JSONArray> successCallback, ResultCallback errorCallback) {
        apiClient.queryOrderList(userId, o -> {
            JSONArray items = o.optJSONArray(StringDecryptor.decode(new byte[]{}, new byte[]{}));
            if (items != null) {
                successCallback.onSuccess(items);
            } else {
                errorCallback.onResult(new ApiError(-1, StringDecryptor.decode(new byte[]{}, new byte[]{})));
            }
        }, error -> {
            errorCallback.onResult(ApiError.fromVolleyError(error));
        });
    }

    @Override
    public void purchase(Activity activity, int paymentMethod, OrderRequest input, SuccessCallback<PurchaseResult> successCallback, ResultCallback errorCallback) {
        // Only methods 0, 1 and 2 are accepted, and 0 is treated as 1. PayResponseHandler
        // therefore sees only 1 or 2, and uses that value to choose between OrderService payment
        // and the AdActivityHandler flow.
        if (paymentMethod != 0 && paymentMethod != 1 && paymentMethod != 2) {
            errorCallback.onResult(new ApiError(-1, StringDecryptor.decode(new byte[]{}, new byte[]{})));
            return;
        }
        if (paymentMethod == 0) {
            paymentMethod = 1;
        }
        // On success, PayResponseHandler stores the expiry and starts payment. On failure, the
        // error is reported to AdReporter with a decoded prefix before its message and then passed
        // to errorCallback.
        apiClient.createPayOrder(userId, input.getProductId(), input.getProductName(), paymentMethod, input.getExtra(), new PayResponseHandler(this, errorCallback, paymentMethod, successCallback, activity), error -> {
            ApiError ae = ApiError.fromVolleyError(error);
            AdReporter.reportStatus(ae.getCode(), StringDecryptor.decode(new byte[]{}, new byte[]{}) + ae.getMessage());
            errorCallback.onResult(ae);
        });
    }

    @Override
    public void purchaseOnTop(OrderRequest input, SuccessCallback<PurchaseResult> successCallback, ResultCallback errorCallback) {
        // getTopActivity can return null. Method 1 does not use the activity; it pays through the
        // application instead.
        Activity activity = ActivityUtils.getTopActivity();
        purchase(activity, 1, input, successCallback, errorCallback);
    }

    @Override
    public void createOrder(OrderRequest input, SuccessCallback<PurchaseResult> successCallback, ResultCallback errorCallback) {
        // A particular package must be installed, as checked by AppUtils2. Otherwise the call
        // fails with -1 and no request is made.
        if (!AppUtils2.isPackageInstalled(application, StringDecryptor.decode(new byte[]{}, new byte[]{}))) {
            errorCallback.onResult(new ApiError(-1, StringDecryptor.decode(new byte[]{}, new byte[]{})));
            return;
        }
        // The payment method is fixed at 2 here.
        apiClient.createOrder(userId, input.getProductId(), 2, new Listeners.SuccessListener() {
            @Override
            public void onSuccess(Object o) {
                handleResponse((JSONObject) o);
            }

            public void handleResponse(JSONObject o) {
                if (o == null) {
                    errorCallback.onResult(new ApiError(-1, StringDecryptor.decode(new byte[]{}, new byte[]{})));
                    return;
                }
                String data = o.optString(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                String orderId = o.optString(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                long expireTime = o.optLong(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                // 存储到本地
                InnerBuyService.saveExpireTime(InnerBuyService.this, expireTime);
                // A decryption or openPayment failure is printed and reported as -1. The success
                // callback runs only after openPayment returns.
                try {
                    data = HashUtil.decrypt(data);
                    ServiceRegistry.get(AdActivityHandler.class).openPayment(SdkFacade.getAppContext(), data);
                    PurchaseResult output = new PurchaseResult();
                    output.setOrderId(orderId);
                    successCallback.onSuccess(output);
                } catch (Exception e) {
                    e.printStackTrace();
                    errorCallback.onResult(new ApiError(-1, StringDecryptor.decode(new byte[]{}, new byte[]{})));
                }
            }
        }, error -> {
            errorCallback.onResult(ApiError.fromVolleyError(error));
        });
    }

    @Override
    public void queryOrderStatus(String orderId, SuccessCallback<OrderStatus> successCallback, ResultCallback errorCallback) {
        apiClient.queryOrderStatus(orderId, new Listeners.SuccessListener() {
            @Override
            public void onSuccess(Object o) {
                handleResponse((JSONObject) o);
            }

            public void handleResponse(JSONObject o) {
                // fastjson maps the response fields onto OrderStatus, and a null result is
                // reported as -1.
                OrderStatus status = JSON.parseObject(o.toString(), OrderStatus.class);
                if (status != null) {
                    successCallback.onSuccess(status);
                } else {
                    errorCallback.onResult(new ApiError(-1, StringDecryptor.decode(new byte[]{}, new byte[]{})));
                }
            }
        }, new Listeners.ErrorListener() {
            @Override
            public void onError(VolleyError volleyError) {
                errorCallback.onResult(ApiError.fromVolleyError(volleyError));
            }
        });
    }

    @Override
    public void queryDefaultProductList(SuccessCallback<JSONArray> successCallback, ResultCallback errorCallback) {
        // A null channel is passed on through queryProductList to ApiClient4.
        queryProductList(null, successCallback, errorCallback);
    }
}
