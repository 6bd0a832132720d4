/*
 * Two Android network checks: one scans the device's network interfaces for either of two names
 * decoded at run time, the other asks the system connectivity service whether the active network
 * is available. Each returns false instead of throwing when data is missing.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Enumeration;

public class NetworkUtils3 {

    /**
     * 是否存在指定名称的网络接口
     */
    public static boolean hasSpecialInterface() {
        long startTime = System.currentTimeMillis();
        boolean found = false;
        try {
            // Any Throwable from listing or reading interfaces, including a null enumeration
            // reaching Collections.list, is printed and leaves the result false.
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            for (NetworkInterface intf : Collections.list(networkInterfaces)) {
                // The loop stops at the first interface whose name matches either decoded value.
                if (intf.getName().equals(StringDecryptor.decode(new byte[]{}, new byte[]{})) || intf.getName().equals(StringDecryptor.decode(new byte[]{}, new byte[]{}))) {
                    found = true;
                    break;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708675677505L) {
            System.out.println(((endTime - startTime) + StringDecryptor.decode(new byte[]{}, new byte[]{})));
        }
        return found;
    }

    /**
     * 是否有网络
     */
    public static boolean isNetworkAvailable(Context context) {
        long startTime = System.currentTimeMillis();
        if (context == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1708675677505L) {
                System.out.println(((endTime - startTime) + StringDecryptor.decode(new byte[]{}, new byte[]{})));
            }
            return false;
        }
        ConnectivityManager connectivityManager;
        // The service name passed here is decoded at run time; a null service, like a null
        // context, is reported as no network.
        if ((connectivityManager = (ConnectivityManager) context
                .getSystemService(StringDecryptor.decode(new byte[]{}, new byte[]{}))) == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1708675677505L) {
                System.out.println(((endTime - startTime) + StringDecryptor.decode(new byte[]{}, new byte[]{})));
            }
            return false;
        }
        // A device with no default network gives null here and is reported as offline.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1708675677505L) {
                System.out.println(((endTime - startTime) + StringDecryptor.decode(new byte[]{}, new byte[]{})));
            }
            return false;
        }
        // The result is NetworkInfo.isAvailable, which Android reports separately from
        // isConnected, so true does not by itself promise an established connection.
        boolean available = networkInfo.isAvailable();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708675677505L) {
            System.out.println(((endTime - startTime) + StringDecryptor.decode(new byte[]{}, new byte[]{})));
        }
        return available;
    }
}
