/*
 * Gives callers static, null-tolerant access to device facts held by DeviceInfoManager. Each
 * method fetches a manager for the given context and forwards to it. When no manager comes back,
 * the method returns null, or false for the boolean checks, instead of throwing. Two lookups are
 * used: getManager for the OAID and Android ID, and getReadyManager for every other value.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public class DeviceInfoHelper {

    /**
     * This method and getAndroidId are the only ones that use getManager instead of
     * getReadyManager, so the two lookup paths may return null under different conditions.
     */
    public static String getOaid(Context context) {
        DeviceInfoManager manager = DeviceInfoManager.getManager(context);
        if(manager == null) {
            return null;
        }
        return manager.getOaid();
    }

    public static String getImei(Context context) {
        DeviceInfoManager manager = DeviceInfoManager.getReadyManager(context);
        if(manager == null) {
            return null;
        }
        return manager.getImei();
    }

    public static String getAndroidId(Context context) {
        DeviceInfoManager manager = DeviceInfoManager.getManager(context);
        if(manager == null) {
            return null;
        }
        return manager.getAndroidId();
    }

    /**
     * A missing manager reads as "not all granted", so the caller sees false rather than an error.
     */
    public static boolean isAllGranted(Context context, List<String> permissions) {
        DeviceInfoManager manager = DeviceInfoManager.getReadyManager(context);
        if(manager == null) {
            return false;
        }
        return manager.isAllGranted(permissions);
    }

    /**
     * Returns a raw List, and returns null rather than an empty list when there is no manager, so
     * callers must tell these two cases apart.
     */
    public static List filterAllowed(Context context, List<String> features) {
        DeviceInfoManager manager = DeviceInfoManager.getReadyManager(context);
        if(manager == null) {
            return null;
        }
        return manager.filterAllowed(features);
    }

    public static String getOsVersion(Context context) {
        DeviceInfoManager manager = DeviceInfoManager.getReadyManager(context);
        if(manager == null) {
            return null;
        }
        return manager.getOsVersion();
    }

    public static String getDeviceModel(Context context) {
        DeviceInfoManager manager = DeviceInfoManager.getReadyManager(context);
        if(manager == null) {
            return null;
        }
        return manager.getDeviceModel();
    }

    /**
     * The manager instance is used only as a null check; the answer comes from the static
     * DeviceInfoManager.isReady().
     */
    public static boolean isDeviceReady(Context context) {
        DeviceInfoManager manager = DeviceInfoManager.getReadyManager(context);
        if(manager == null) {
            return false;
        }
        return DeviceInfoManager.isReady();
    }

    public static String getUserAgent(Context context) {
        DeviceInfoManager manager = DeviceInfoManager.getReadyManager(context);
        if(manager == null) {
            return null;
        }
        return manager.getUserAgent();
    }

    public static String getSimOperator(Context context) {
        DeviceInfoManager manager = DeviceInfoManager.getReadyManager(context);
        if(manager == null) {
            return null;
        }
        return manager.getSimOperator();
    }

    public static String getBrand(Context context) {
        DeviceInfoManager manager = DeviceInfoManager.getReadyManager(context);
        if(manager == null) {
            return null;
        }
        return manager.getBrand();
    }

    public static String getDeviceName(Context context) {
        DeviceInfoManager manager = DeviceInfoManager.getReadyManager(context);
        if(manager == null) {
            return null;
        }
        return manager.getDeviceName();
    }

    public static String getRegion(Context context) {
        DeviceInfoManager manager = DeviceInfoManager.getReadyManager(context);
        if(manager == null) {
            return null;
        }
        return manager.getRegion();
    }

}
