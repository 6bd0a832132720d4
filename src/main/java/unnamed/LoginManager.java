/*
 * Handles account sign-in, sign-out and user-info fetching through one shared instance. Each entry
 * point first turns the given Context into an Activity, trying ActivityUtils on the context and
 * then the top activity from ActivityStackManager. It returns silently if neither gives one.
 * startLogin reports a WEIXIN-style start, then runs onStart and maps its cancel and error
 * outcomes onto LoginCallback. DeviceAppUtils permission checks gate the helper calls, and a
 * decoded message goes to onError when a check fails.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.componentprovider.account.other.LoginCallback;

public class LoginManager implements AuthProvider, LoginInvoker, ShareAuthListener {

    /**
     * A null context or an unresolvable activity returns without calling callback. With install
     * permission the Alipay helper takes over; otherwise callback.onError receives a decoded
     * message.
     */
    @Override
    public void shareLogin(Context context, AlipayAuthListener callback) {
        if (context==null) {
            return;
        }
        Activity activity = ActivityUtils.getActivityByContext(context);
        if(activity == null){
            activity = ActivityStackManager.getInstance().getTopActivity();
            if (activity == null) {
                return;
            }
        }
        if(DeviceAppUtils.hasInstallPermission()){
            AlipayLoginHelper.loginWithAlipay(activity,callback);
        } else {
            callback.onError(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadAd(Context context, AlipayAuthListener callback) {

    }

    @Override
    public void startLogin(String mPageId, Context context, @Nullable final LoginCallback loginCallback){
        // Returning here never notifies loginCallback. The permission is checked on the raw
        // context here, while onStart checks it again on the resolved activity.
        if (!DeviceAppUtils.hasPermissionForContext(context)) {
            return;
        }
        if(loginCallback!=null){
            loginCallback.onLoginStart(LoginCallback.LOGIN_STYLE.WEIXIN);
        }
        // If onStart returns early for a null context or a missing activity, none of these
        // overrides run after onLoginStart. Success only reaches the base class, and cancel and
        // error both become loginCallback.onError() without the message.
        onStart(context,new AbstractAdCallback() {
            @Override
            public void onSuccess(AdInfoStrings userInfo) {
                super.onSuccess(userInfo);
            }

            @Override
            public void onCancel() {
                super.onCancel();
                if (loginCallback!=null){
                    loginCallback.onError();
                }
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                if (loginCallback!=null){
                    loginCallback.onError();
                }
            }
        });
    }

    @Override
    public void logout(Context context, final ResultCallback5 callback) {
        if (context==null) {
            return;
        }

        Activity activity = ActivityUtils.getActivityByContext(context);
        if(activity == null){
            activity = ActivityStackManager.getInstance().getTopActivity();
            if (activity == null) {
                return;
            }
        }
        // The early returns above give the callback no result.
        ShareAuthHelper.logout(activity, callback);
    }

    @Override
    public void onStart(Context context, ResultCallback5 callback) {
        if (context==null) {
            return;
        }
        Activity activity = ActivityUtils.getActivityByContext(context);
        if(activity == null){
            activity = ActivityStackManager.getInstance().getTopActivity();
            if (activity == null) {
                return;
            }
        }
        if(DeviceAppUtils.hasPermissionForContext(activity)){
            ShareAuthHelper.fetchUserInfo(activity, callback);
        }else{
            callback.onError(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * SingletonHolder is initialized on the first call, which creates the single instance; the
     * private constructor keeps other classes from creating more.
     */
    public static LoginManager getInstance() {
        return SingletonHolder.getInstance();
    }

    public static class SingletonHolder {
        private static final LoginManager INSTANCE = new LoginManager();

        private SingletonHolder() {
        }

        public static LoginManager getInstance() {
            return INSTANCE;
        }
    }

    private LoginManager() {
    }
}
