/*
 * Gives the three LoginCallback methods empty bodies, so a subclass can override only the events
 * it cares about.
 */
package unnamed;

import com.syvetor.basis.componentprovider.account.other.LoginCallback;

public class LoginCallbackAdapter implements LoginCallback {
    @Override
    public void onSuccess() {

    }

    @Override
    public void onLoginStyle(LOGIN_STYLE loginStyle) {

    }

    @Override
    public void onError() {
    }
}
