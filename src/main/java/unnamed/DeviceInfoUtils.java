/*
 * Static helpers read device ids, install time, developer settings, network state and SIM state
 * for callers that only have a Context. The IMEI goes through the ready manager and stays empty
 * until collection is allowed. The Android id uses the plain manager and so does not wait for
 * readiness. getUniqueId caches its first answer in a static field for the rest of the process.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

/** Device values the ad SDKs and reports ask for; ids only once collection is allowed (DeviceInfoManager). */
public final class DeviceInfoUtils {

    private static volatile String uniqueId;
    private static volatile String overrideId;

    private DeviceInfoUtils() {
    }

    public static String getImei(Context context) {
        DeviceInfoManager manager = DeviceInfoManager.getReadyManager(context);
        return manager == null ? "" : manager.getImei();
    }

    public static String getAndroidId(Context context) {
        DeviceInfoManager manager = DeviceInfoManager.getManager(context);
        return manager == null ? "" : manager.getAndroidId();
    }

    /** a stable id of this install: the OAID, else the Android id, else one made once and kept */
    public static String getUniqueId(Context context) {
        // Once set, the cached id is returned without re-reading the OAID, so an OAID that appears
        // later never replaces an earlier fallback.
        if (!TextUtils.isEmpty(uniqueId)) {
            return uniqueId;
        }
        String id = SdkFacade.getCacheHelper().getOaid();
        if (TextUtils.isEmpty(id)) {
            id = getAndroidId(context);
        }
        if (TextUtils.isEmpty(id)) {
            // A random UUID is held only in the static field, so each new process makes a new one.
            id = java.util.UUID.randomUUID().toString();
        }
        uniqueId = id;
        return id;
    }

    /** an id a debug build sets in place of the device's own */
    public static String getOverrideId() {
        return overrideId;
    }

    public static void setOverrideId(String id) {
        overrideId = id;
    }

    public static String getUserAgent() {
        return System.getProperty("http.agent");
    }

    public static long getFirstInstallTime(Context context) {
        try {
            // Flags 0 asks for no extra package data, and any lookup failure returns 0.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.firstInstallTime;
        } catch (Exception e) {
            return 0L;
        }
    }

    public static boolean isAdbEnabled(Context context) {
        // The settings default of 0 means a missing entry reads as disabled.
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) > 0;
    }

    public static boolean isDevelopmentEnabled(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) > 0;
    }

    public static boolean isManufacturerEqual() {
        return StringDecryptor.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isManufacturerMatches() {
        return Build.MANUFACTURER != null
                && Build.MANUFACTURER.toLowerCase().contains(StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // Uses the legacy NetworkInfo API, and a null active network counts as disconnected.
        return info != null && info.isConnected();
    }

    public static boolean isSimCardReady() {
        // Uses the application from DeviceAppUtils rather than a passed context, so DeviceAppUtils
        // must already return an application.
        TelephonyManager tm = (TelephonyManager) DeviceAppUtils.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        return tm != null && tm.getSimState() == TelephonyManager.SIM_STATE_READY;
    }
}
