/*
 * Contract for showing splash and interstitial ads from an activity and opening a payment URL,
 * extending ApplicationHolder.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public interface AdActivityHandler extends ApplicationHolder {
    void showSplashAd(Activity activity, boolean withFinishCheck, LoadListener listener);
    void showInterstitial(Activity activity, String adType, String placement, StatusCallback callback);
    void openPayment(Context context, String url);
}
