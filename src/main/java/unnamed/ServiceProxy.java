/*
 * Implements UserService by forwarding each call to a UserInfoManager, often to a method with a
 * different name. Every method times its forwarded call with System.currentTimeMillis. When the
 * elapsed milliseconds exceed the fixed limit 1708675676891L, it prints them with a decoded
 * suffix. setApplication creates the delegate, so it must run before any other method, which would
 * otherwise throw NullPointerException.
 */
package unnamed;

import android.app.Application;

import com.talratra.guang.base.beans.UserInfo;

import org.json.JSONObject;

/**
 * 用户信息Service
 */
public class ServiceProxy extends BaseApplicationHolder implements UserService {

    /**
     * Null until setApplication; every other method dereferences it.
     */
    private UserInfoManager delegate;

    @Override
    public void submitRequest(Settings2 settings, RequestCallback2.ResponseListener<UserInfo> okHttpListener
            , RequestCallback2.ErrorListener okHttpErrorListener) {
        // The timing covers only the time until the delegate call returns, not until either
        // listener fires.
        long startTime = System.currentTimeMillis();
        delegate.fetchUserInfo(settings, okHttpListener, okHttpErrorListener);
        long elapsed = System.currentTimeMillis() - startTime;
        // The same fixed limit is repeated in every method; only durations above it are printed.
        if (elapsed > 1708675676891L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        // isReady reports the delegate's bind flag, not a separate readiness state.
        boolean ready = delegate.isBindAliFlag();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676891L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    @Override
    public void requestUserInfo(RequestCallback2.ResponseListener<UserInfo> okHttpListener
            , RequestCallback2.ErrorListener okHttpErrorListener) {
        long startTime = System.currentTimeMillis();
        // The listener pair is passed through unchanged, so callbacks come from the delegate.
        delegate.getUserInfoAsync(okHttpListener, okHttpErrorListener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676891L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setApplication(Application application) {
        long startTime = System.currentTimeMillis();
        // The parent is given the Application before the delegate is built from it; calling this
        // again replaces the delegate with a new UserInfoManager.
        super.setApplication(application);
        delegate = new UserInfoManager(application);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676891L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void addStateListener(UserInfoListener listener) {
        long startTime = System.currentTimeMillis();
        // Listeners are registered on the current delegate object.
        delegate.addListener(listener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676891L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public long getLoginTime() {
        long startTime = System.currentTimeMillis();
        // Returns the delegate's effective time as the login time.
        long result = delegate.getEffectiveTime();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676891L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public UserInfo getUserInfo() {
        long startTime = System.currentTimeMillis();
        UserInfo result = delegate.getUserInfo();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676891L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void reset() {
        long startTime = System.currentTimeMillis();
        // reset only asks the delegate to retry a pending refresh.
        delegate.retryPendingRefresh();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676891L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void updateSession(String alipayUserId, String userId, String deviceId, String nickName) {
        long startTime = System.currentTimeMillis();
        // The four session values go to the delegate in the same order they arrive.
        delegate.requestUserInfo(alipayUserId, userId, deviceId, nickName);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676891L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isLoggedIn() {
        long startTime = System.currentTimeMillis();
        // Login state is taken from a bind flag on the delegate.
        boolean bindWeixinFlag = delegate.isBindWeixinFlag();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676891L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return bindWeixinFlag;
    }

    @Override
    public void setToken(String token) {
        long startTime = System.currentTimeMillis();
        // The token is stored through the delegate's user-id setter.
        delegate.setAliUserId(token);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676891L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setTimeout(long timeout) {
        long startTime = System.currentTimeMillis();
        // The timeout value becomes the delegate's refresh time, unchanged.
        delegate.setRefreshTime(timeout);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676891L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestJson(String jsonString, RequestCallback2.ResponseListener<JSONObject> listener, RequestCallback2.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // requestJson and postJson differ only in which delegate request method they call.
        delegate.requestWithToken(jsonString, listener, errorListener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676891L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void postJson(String jsonString, RequestCallback2.ResponseListener<JSONObject> listener, RequestCallback2.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // Sends the JSON through the delegate's user-id variant.
        delegate.requestWithUserId(jsonString, listener, errorListener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676891L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public long getCreateTime() {
        long startTime = System.currentTimeMillis();
        // Returns the delegate's ctime value unchanged.
        long ctime = delegate.getCtime();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676891L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return ctime;
    }
}
