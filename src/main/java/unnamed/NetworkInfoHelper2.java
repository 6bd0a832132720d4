package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;

/** Network values of the device-info payload: addresses, operator, the web view's user agent. */
public final class NetworkInfoHelper2 {

    private static volatile String userAgent;

    private NetworkInfoHelper2() {
    }

    /** the device's IPv4 address on its active network */
    public static String getIpAddress(Context context) {
        return NetworkUtils.getIPAddress(true);
    }

    /** the address on the local (Wi-Fi) network */
    public static String getLocalIp(Context context) {
        return NetworkUtils.getIpAddressByWifi();
    }

    public static String getNetworkOperator(Context context) {
        return NetworkUtils.getNetworkOperatorName();
    }

    public static void setUserAgent(String agent) {
        userAgent = agent;
    }

    public static String getUserAgent() {
        return userAgent;
    }
}
