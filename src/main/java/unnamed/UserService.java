package unnamed;

import com.talratra.guang.base.beans.UserInfo;

import org.json.JSONObject;

/**
 * The user account service the app asks ServiceRegistry for (ServiceProxy, on UserInfoManager): the signed-in
 * user, its WeChat/Alipay binding and the user requests. The defaults are the names other callers use.
 */
public interface UserService extends ApplicationHolder {

    void submitRequest(Settings2 settings, RequestCallback2.ResponseListener<UserInfo> listener, RequestCallback2.ErrorListener errorListener);

    /** Alipay bound. */
    boolean isReady();

    void requestUserInfo(RequestCallback2.ResponseListener<UserInfo> listener, RequestCallback2.ErrorListener errorListener);

    void addStateListener(UserInfoListener listener);

    long getLoginTime();

    UserInfo getUserInfo();

    /** Retries a user refresh that is due. */
    void reset();

    void updateSession(String alipayUserId, String userId, String deviceId, String nickName);

    /** WeChat bound. */
    boolean isLoggedIn();

    /** Saves the Alipay user id. */
    void setToken(String token);

    /** How long a fetched user stays fresh. */
    void setTimeout(long timeout);

    void requestJson(String jsonString, RequestCallback2.ResponseListener<JSONObject> listener, RequestCallback2.ErrorListener errorListener);

    void postJson(String jsonString, RequestCallback2.ResponseListener<JSONObject> listener, RequestCallback2.ErrorListener errorListener);

    long getCreateTime();

    default boolean isAliAuthorized() {
        return isReady();
    }

    default void saveAliUserId(String aliUserId) {
        setToken(aliUserId);
    }

    default void setFrequencyLimit(long limit) {
        setTimeout(limit);
    }

    default long getLastRequestTime() {
        return getLoginTime();
    }

    default void onAppForeground() {
        reset();
    }

    default void queryUserInfo(RequestListeners.SuccessListener<UserInfo> listener, RequestListeners.ErrorListener errorListener) {
        requestUserInfo(listener::onResponse, errorListener::onError);
    }

    default void login(String sessionId, RequestCallback2.ResponseListener<JSONObject> listener, RequestCallback2.ErrorListener errorListener) {
        requestJson(sessionId, listener, errorListener);
    }
}
