/*
 * Turns the current network type reported by the utilcode NetworkUtils into a label string. A
 * switch gives each listed NetworkType constant its own branch, and a default branch covers the
 * rest. Every label is produced by a StringDecryptor.decode call. The helper keeps no state, so it
 * can be called at any time.
 */
package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;

public class NetworkInfoHelper {

    public static String getNetworkName(Context context) {
        long startTime = System.currentTimeMillis();
        // NetworkUtils works out the connection type by itself. The enum value it returns decides
        // which branch below runs.
        NetworkUtils.NetworkType netWorkState = NetworkUtils.getNetworkType();
        String description;

        // A null type would throw NullPointerException here. Each named case returns straight
        // away.
        switch (netWorkState) {
            // The ethernet branch comes first; the order of the cases does not change the result,
            // since each case returns.
            case NETWORK_ETHERNET:
                description = StringDecryptor.decode(new byte[]{}, new byte[]{});
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1708675676950L) {
                    System.out.println(elapsedTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
                return description;

            case NETWORK_WIFI:
                description = StringDecryptor.decode(new byte[]{}, new byte[]{});
                elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1708675676950L) {
                    System.out.println(elapsedTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
                return description;

            case NETWORK_4G:
                description = StringDecryptor.decode(new byte[]{}, new byte[]{});
                elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1708675676950L) {
                    System.out.println(elapsedTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
                return description;

            case NETWORK_3G:
                description = StringDecryptor.decode(new byte[]{}, new byte[]{});
                elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1708675676950L) {
                    System.out.println(elapsedTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
                return description;

            case NETWORK_2G:
                description = StringDecryptor.decode(new byte[]{}, new byte[]{});
                elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1708675676950L) {
                    System.out.println(elapsedTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
                return description;

            case NETWORK_UNKNOWN:
                description = StringDecryptor.decode(new byte[]{}, new byte[]{});
                elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1708675676950L) {
                    System.out.println(elapsedTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
                return description;

            case NETWORK_NO:
                description = StringDecryptor.decode(new byte[]{}, new byte[]{});
                elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1708675676950L) {
                    System.out.println(elapsedTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
                return description;

            // This branch is reached for any NetworkType constant not listed above. Unlike the
            // others, it breaks instead of returning.
            default:
                description = StringDecryptor.decode(new byte[]{}, new byte[]{});
                elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1708675676950L) {
                    System.out.println(elapsedTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
                break;
        }
        // Only the default branch gets here, so description is always assigned by this point.
        return description;
    }
}
