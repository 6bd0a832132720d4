/*
 * Keeps one process-wide instance bound to the application context and reads device identity and
 * build values through it. Callers choose between getManager, which hands out the instance once it
 * exists, and getReadyManager, which returns null until setReady(true) has been called. The ready
 * flag is shared static state that nothing here sets on its own. Permission-guarded reads such as
 * getImei return an empty string rather than throwing.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.webkit.WebSettings;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Reads the device's identity values. Before privacy consent only the manager for harmless values is handed out;
 * the ready manager (ids, permissions, operator) only once the device service has started after consent.
 */
public class DeviceInfoManager {

    private static volatile DeviceInfoManager manager;
    private static volatile boolean ready;

    private final Context context;

    private DeviceInfoManager(Context context) {
        // The application context is kept, so holding the singleton never keeps an activity alive.
        this.context = context.getApplicationContext();
    }

    public static DeviceInfoManager getManager(Context context) {
        // Double-checked locking on the class: the volatile field lets the unlocked first check
        // see a fully built instance. The first non-null context wins and later contexts are
        // ignored, while a null context before creation yields null.
        if (manager == null && context != null) {
            synchronized (DeviceInfoManager.class) {
                if (manager == null) {
                    manager = new DeviceInfoManager(context);
                }
            }
        }
        return manager;
    }

    /** the manager, or null while collection is not allowed yet */
    public static DeviceInfoManager getReadyManager(Context context) {
        return ready ? getManager(context) : null;
    }

    public static boolean isReady() {
        return ready;
    }

    public static void setReady(boolean value) {
        ready = value;
    }

    public String getOaid() {
        return SdkFacade.getCacheHelper().getOaid();
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public String getImei() {
        // Without READ_PHONE_STATE the id is never requested, and any exception from the telephony
        // call, including a security refusal, also yields an empty string.
        if (!isAllGranted(java.util.Collections.singletonList(android.Manifest.permission.READ_PHONE_STATE))) {
            return "";
        }
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return tm == null ? "" : tm.getDeviceId();
        } catch (Exception e) {
            return "";
        }
    }

    @SuppressLint("HardwareIds")
    public String getAndroidId() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public boolean isAllGranted(List<String> permissions) {
        for (String permission : permissions) {
            // Stops at the first permission not granted, and an empty list returns true.
            if (context.checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** the permissions of the list that the app holds */
    public List<String> filterAllowed(List<String> features) {
        List<String> allowed = new ArrayList<>();
        for (String feature : features) {
            // Keeps the input order and any duplicates.
            if (context.checkCallingOrSelfPermission(feature) == PackageManager.PERMISSION_GRANTED) {
                allowed.add(feature);
            }
        }
        return allowed;
    }

    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public String getDeviceModel() {
        return Build.MODEL;
    }

    public String getUserAgent() {
        try {
            return WebSettings.getDefaultUserAgent(context);
        } catch (Exception e) {
            // Falls back to the JVM http.agent property when the WebView user agent cannot be
            // read, and that property may be null.
            return System.getProperty("http.agent");
        }
    }

    public String getSimOperator() {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm == null ? "" : tm.getSimOperator();
    }

    public String getBrand() {
        return Build.BRAND;
    }

    public String getDeviceName() {
        return Build.DEVICE;
    }

    public String getRegion() {
        return Locale.getDefault().getCountry();
    }
}
