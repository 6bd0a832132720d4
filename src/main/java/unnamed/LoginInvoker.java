/*
 * Declares a single callback-driven login entry point that takes a mode string and a Context.
 */
package unnamed;

import android.content.Context;

import com.syvetor.basis.componentprovider.account.other.LoginCallback;

public interface LoginInvoker {
    void startLogin(String mode, Context context, LoginCallback callback);
}
