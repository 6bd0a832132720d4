/*
 * Resolves the device's current IPv4 address as a string, choosing the method by the type of the
 * active connected network. On mobile data it scans the network interfaces for the first
 * non-loopback IPv4 address; on Wi-Fi it converts the integer address reported by WifiManager
 * through intToIp. It returns null when no network is connected, when the type is neither mobile
 * nor Wi-Fi, or when nothing matches. Both lookups fetch their system services from the
 * application returned by DeviceAppUtils.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class NetworkUtils2 {

    /**
     * int類型IP地址轉StringIP地址（低位字節在前）
     */
    public static String intToIp(int ip) {
        // Each byte is masked out lowest first and joined with the decoded separators; for example
        // 0x0100A8C0 gives 192, 168, 0 and 1 in that order.
        return (ip & 0xFF) + StringDecryptor.decode(new byte[]{}, new byte[]{})
                + ((ip >> 8) & 0xFF) + StringDecryptor.decode(new byte[]{}, new byte[]{})
                + ((ip >> 16) & 0xFF) + StringDecryptor.decode(new byte[]{}, new byte[]{})
                + (ip >> 24 & 0xFF);
    }

    /**
     * 移動網絡下返回第一個非回環的 IPv4 地址
     */
    public static String getEthernetIp() {
        ConnectivityManager connectivityManager = (ConnectivityManager) DeviceAppUtils.getApplication()
                .getSystemService(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetInfo != null && activeNetInfo.isConnected()) {
            // A connected network of any other type skips the scan and ends at the null return.
            if (activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                try {
                    Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
                    while (networkInterfaces.hasMoreElements()) {
                        Enumeration<InetAddress> inetAddresses = networkInterfaces.nextElement().getInetAddresses();
                        while (inetAddresses.hasMoreElements()) {
                            InetAddress inetAddress = inetAddresses.nextElement();
                            // The first match in enumeration order wins; no interface is preferred
                            // over another.
                            if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                                return inetAddress.getHostAddress();
                            }
                        }
                    }
                } catch (SocketException e) {
                    // A failure to list interfaces is only printed, and the method then returns
                    // null.
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * 網絡狀態獲取ip地址
     *
     * @return string (ipv4格式)
     */
    public static String getIpAddress2() {
        ConnectivityManager cm = (ConnectivityManager) DeviceAppUtils.getApplication()
                .getSystemService(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        NetworkInfo activeNetInfo = cm.getActiveNetworkInfo();
        if (activeNetInfo == null || !activeNetInfo.isConnected()) {
            return null;
        }
        if (activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
            // getEthernetIp checks the active network again, so it can return null if the
            // connection changed between the two checks.
            return getEthernetIp();
        } else if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            // WifiManager reports the address with its lowest byte first, which is the order
            // intToIp expects.
            return intToIp(((WifiManager) DeviceAppUtils.getApplication()
                    .getSystemService(StringDecryptor.decode(new byte[]{}, new byte[]{}))).getConnectionInfo().getIpAddress());
        }
        // Connected networks that are neither mobile nor Wi-Fi yield no address.
        return null;
    }
}
