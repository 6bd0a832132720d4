/*
 * An ad-load policy that allows loading only off Wi-Fi. shouldLoad samples connectivity and stores
 * the result. isEnabled and isValid reuse that stored value, so they return true until shouldLoad
 * first sees Wi-Fi.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class WifiOnlyRule extends AdLoadPolicy {
    private boolean wifiConnected;

    private boolean isWifiConnected() {
        ConnectivityManager cm = (ConnectivityManager) ActivityTracker.getInstance().getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // A null active network, such as when offline, counts as not Wi-Fi, so loading stays
        // allowed.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    @Override
    public boolean shouldLoad(UpdateInfo responseData) {
        // Caches the current Wi-Fi state for the other checks
        this.wifiConnected = isWifiConnected();
        return !wifiConnected;
    }

    @Override
    public boolean isEnabled() {
        return !wifiConnected;
    }

    @Override
    public boolean isValid() {
        return !wifiConnected;
    }
}
