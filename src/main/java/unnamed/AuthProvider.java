/*
 * Two calls that each take a context and report to an AlipayAuthListener.
 */
package unnamed;

import android.content.Context;

/** Alipay login (LoginManager). */
public interface AuthProvider {
    void shareLogin(Context context, AlipayAuthListener callback);

    void loadAd(Context context, AlipayAuthListener callback);
}
