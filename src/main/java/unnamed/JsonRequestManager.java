/*
 * Gives one process-wide entry point that forwards JSON requests to a single JsonHttpClient2 built
 * from the SDK's application context. postJson and postJsonCached swap null listeners for no-op
 * lambdas, so the client never receives a null callback, then call different client methods.
 * sendRequest passes a work-mode tag and drops both success and error results.
 */
package unnamed;

import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * JSON请求管理器
 *
 * 单例模式实现，负责管理和调度JSON请求
 * 作为JSON请求的入口门面，封装了底层HTTP客户端
 */
public class JsonRequestManager {

    /**
     * volatile makes the double-checked lock in getInstance publish a fully constructed instance.
     */
    private static volatile JsonRequestManager instance;
    private JsonHttpClient2 dispatcher;

    /**
     * 私有构造函数
     *
     * 使用应用上下文创建JsonHttpClient2实例
     */
    private JsonRequestManager() {
        // Needs SdkFacade to supply an application context before the first getInstance call.
        dispatcher = new JsonHttpClient2(SdkFacade.getAppContext());
    }

    /**
     * 获取单例实例（双重检查锁定）
     *
     * @return JsonRequestManager实例
     */
    public static JsonRequestManager getInstance() {
        if (instance == null) {
            synchronized (JsonRequestManager.class) {
                if (instance == null) {
                    instance = new JsonRequestManager();
                }
            }
        }
        return instance;
    }

    /**
     * 发送请求
     *
     * @param requestBody 请求体
     * @param okListener 成功回调，为null时使用空回调
     * @param errListener 错误回调，为null时使用空回调
     */
    public void postJson(JSONObject requestBody, Listeners.SuccessListener<JSONObject> okListener,
                         Listeners.ErrorListener errListener) {
        // Replacing null with a no-op lets callers pass null for a result they do not want.
        Listeners.SuccessListener<JSONObject> wrappedOk = okListener != null ? okListener : successObj -> {};
        Listeners.ErrorListener wrappedErr = errListener != null ? errListener : error -> {};
        dispatcher.postWithFlag(requestBody, wrappedOk, wrappedErr);
    }

    /**
     * 发送请求
     *
     * @param requestBody 请求体
     * @param okListener 成功回调，为null时使用空回调
     * @param errListener 错误回调，为null时使用空回调
     */
    public void postJsonCached(JSONObject requestBody, Listeners.SuccessListener<JSONObject> okListener,
                               Listeners.ErrorListener errListener) {
        Listeners.SuccessListener<JSONObject> wrappedOk = okListener != null ? okListener : successObj -> {};
        Listeners.ErrorListener wrappedErr = errListener != null ? errListener : error -> {};
        dispatcher.postJson(requestBody, wrappedOk, wrappedErr);
    }

    /**
     * 发送请求，忽略结果
     *
     * @param workModeTag 工作模式标签
     * @param requestBody 请求体
     */
    public void sendRequest(String workModeTag, JSONObject requestBody) {
        // The raw listener casts the response to JSONObject and hands it to an empty handler, so
        // the result is discarded.
        dispatcher.postWithParams(workModeTag, requestBody, new Listeners.SuccessListener() {
            @Override
            public void onSuccess(Object response) {
                handleSuccess((JSONObject) response);
            }

            /**
             * 处理成功响应（不做任何处理）
             *
             * @param successObj 成功响应对象
             */
            public void handleSuccess(JSONObject successObj) {
            }
        }, new Listeners.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                // 忽略错误
            }
        });
    }
}
