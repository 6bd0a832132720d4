/*
 * Two-step ad contract: load an ad and show it, each reporting to a listener.
 */
package unnamed;

import android.content.Context;

public interface AdLoadHandler {
    void loadAd(Context ctx, AlipayAuthListener listener);

    void showAd(Context ctx, AlipayAuthListener listener);
}
