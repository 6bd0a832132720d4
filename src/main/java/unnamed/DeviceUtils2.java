/*
 * Static helpers that read device, SIM, network, clipboard, screen, locale and time zone state
 * through Android system services, plus a few that change state (clipboard write, view height,
 * permission request). Service names, resource names, labels and format patterns all come from
 * StringDecryptor.decode at each call. Most readers swallow errors and return a default such as
 * "", null, false or -1. Device ID and status bar height are kept in static fields, so the first
 * successful lookup is reused for the rest of the process. Device classification delegates to
 * RomDetector checks.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Locale;
import java.util.TimeZone;

public class DeviceUtils2 {

    /**
     * Codes returned by getDeviceType. Only 1, 2 and 3 are produced there.
     */
    public static final int DEVICE_TYPE_NORMAL = 1;
    public static final int DEVICE_TYPE_EMULATOR = 2;
    public static final int DEVICE_TYPE_ROOTED = 3;
    public static final int DEVICE_TYPE_RESERVED_4 = 4;
    public static final int DEVICE_TYPE_RESERVED_5 = 5;
    public static final int DEVICE_TYPE_RESERVED_6 = 6;
    /**
     * Null until a lookup succeeds. getDeviceId returns it as is, so callers may get null.
     */
    private static String cachedDeviceId;
    private static String cachedDeviceTag = "";

    /**
     * -1 means not yet resolved. A failed lookup leaves it at -1, so the next call retries.
     */
    private static int cachedStatusBarHeight = -1;

    /** 获取底部虚拟按键的高度 */
    public static int getNavigationBarHeight(Context context) {
        // Stays 0 when the first identifier lookup finds nothing.
        int result = 0;
        // Resources.getIdentifier takes name, type and package in that order and returns 0 when no
        // such resource exists.
        int resourceId =
                context.getResources()
                        .getIdentifier(
                                StringDecryptor.decode(
                                        new byte[] {},
                                        new byte[] {}),
                                StringDecryptor.decode(
                                        new byte[] {},
                                        new byte[] {}),
                                StringDecryptor.decode(
                                        new byte[] {},
                                        new byte[] {}));
        if (resourceId != 0) {
            int resourceId1 =
                    context.getResources()
                            .getIdentifier(
                                    StringDecryptor.decode(
                                            new byte[] {},
                                            new byte[] {}),
                                    StringDecryptor.decode(
                                            new byte[] {},
                                            new byte[] {}),
                                    StringDecryptor.decode(
                                            new byte[] {},
                                            new byte[] {}));
            // Reads the dimension in pixels from the second identifier that was looked up.
            result = context.getResources().getDimensionPixelSize(resourceId1);
        }
        return result;
    }

    /**
     * 获取SimOperator 是否有SIM卡，运行商
     */
    public static String getSimOperator3(Context context) {
        // Returned unchanged when context is null or any Throwable occurs, including a null
        // service.
        String rt = StringDecryptor.decode(
                new byte[] {},
                new byte[] {});
        try {
            if (context != null) {
                TelephonyManager operator =
                        (TelephonyManager)
                                context.getSystemService(
                                        StringDecryptor.decode(
                                                new byte[] {},
                                                new byte[] {}));
                // Android reports the SIM operator as MCC plus MNC digits, or an empty string when
                // there is no SIM.
                rt = operator.getSimOperator();
            }
        } catch (Throwable e) {
        }
        return rt;
    }

    /**
     * 获取剪切板的值
     *
     * @param context
     */
    public static CharSequence getClipboardText(Context context) {
        // Stays null if the service lookup or read throws, or if the clipboard has no text.
        CharSequence s = null;
        try {
            // 得到剪贴板管理器
            ClipboardManager clipboardManager =
                    (ClipboardManager)
                            context.getSystemService(
                                    StringDecryptor.decode(
                                            new byte[] {},
                                            new byte[] {}));
            s = clipboardManager.getText();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }

    /**
     * Maps the active network to one of five decoded labels. Returns "" when there is no active
     * network or when an exception is caught.
     */
    public static String getNetworkType(Context context) {
        String netType = "";
        try {
            ConnectivityManager connectivityManager =
                    (ConnectivityManager)
                            context.getSystemService(
                                    StringDecryptor.decode(
                                            new byte[] {},
                                            new byte[] {}));
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo == null) {
                return "";
            }
            int nType = networkInfo.getType();
            if (nType == ConnectivityManager.TYPE_WIFI) {
                netType =
                        StringDecryptor.decode(
                                new byte[] {},
                                new byte[] {});
            } else if (nType == ConnectivityManager.TYPE_MOBILE) {
                // Subtypes not listed below, for example LTE, fall through to the default label.
                // HSPA, for instance, gets the second group's label.
                int nSubType = networkInfo.getSubtype();
                switch (nSubType) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        netType =
                                StringDecryptor.decode(
                                        new byte[] {},
                                        new byte[] {});
                        break;
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                        netType =
                                StringDecryptor.decode(
                                        new byte[] {},
                                        new byte[] {});
                        break;
                    default:
                        netType =
                                StringDecryptor.decode(
                                        new byte[] {},
                                        new byte[] {});
                        break;
                }
            } else {
                // Used for active networks that are neither Wi-Fi nor mobile, such as Ethernet.
                netType =
                        StringDecryptor.decode(
                                new byte[] {},
                                new byte[] {});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return netType;
    }

    /** 请求权限 @param activity */
    public static void requestPermission(Activity activity) {
        if (activity == null) {
            return;
        }
        // Runtime permissions only exist from API 23. Older devices were granted at install, so
        // nothing is asked.
        if (Build.VERSION.SDK_INT >= 23) {
            String[] permissions = {
                    StringDecryptor.decode(
                            new byte[] {},
                            new byte[] {})};
            int permission =
                    ContextCompat.checkSelfPermission(
                            activity.getApplicationContext(),
                            permissions[0]);
            if (permission
                    != PackageManager
                            .PERMISSION_GRANTED) { // 判断权限是否有被允许，PERMISSION_GRANTED 表示被允许，其他返回码表示权限被拒绝
                // Request code 0. The user's answer comes back through the activity's
                // onRequestPermissionsResult with that code.
                ActivityCompat.requestPermissions(activity, permissions, 0);
            }
        }
    }

    /** 获取应用市场 @param context */
    public static String getAppChannel(Context context) {
        // The channel comes from the app info provider registered in ComponentManager. The Context
        // argument is not used.
        String appName = ComponentManager.Companion.getInstance().getAppInfoProvider().getChannel();
        return appName;
    }

    /**
     * 获取手机状态栏高度
     *
     * @param context
     */
    public static int getStatusBarHeight(Context context) {
        // 获得状态栏高度
        if (cachedStatusBarHeight != -1) {
            return cachedStatusBarHeight;
        }
        try {
            // Loads a class by its decoded name, creates an instance, and reads one public field.
            // The field's toString is parsed as a resource id.
            Class<?> c =
                    Class.forName(
                            StringDecryptor.decode(
                                    new byte[] {},
                                    new byte[] {}));
            Object obj = null;
            obj = c.newInstance();
            Field field =
                    c.getField(StringDecryptor.decode(new byte[] {},
                            new byte[] {}));
            int x = 0;
            x = Integer.parseInt(field.get(obj).toString());
            // A missing id or field, a non-numeric value, or an unknown resource throws, and the
            // catch leaves the cache at -1.
            cachedStatusBarHeight = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cachedStatusBarHeight;
    }

    /** 判断设备类型，返回 1普通设备 2 手机模拟器 3 root设备 */
    public static int getDeviceType() {
        // Order matters: a device that satisfies both checks is reported as 2, not 3.
        if (RomDetector.isManufacturerMatch()) {
            return DEVICE_TYPE_EMULATOR;
        } else {
            if (RomDetector.isBrandKeywordPairAlt()) {
                return DEVICE_TYPE_ROOTED;
            } else {
                return DEVICE_TYPE_NORMAL;
            }
        }
    }

    /**
     * view的高度等于状态栏高度
     *
     * @param view
     */
    public static void adjustViewHeightToStatusBar(Context context, View view) {
        // Runs only on KitKat and newer. On older versions the view is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            int height = getStatusBarHeight(context);
            // Views not yet attached to a parent may have no layout params, and then nothing
            // changes.
            if (layoutParams != null) {
                layoutParams.height = height;
                view.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * 获取国家编码
     *
     * @param context
     */
    public static String getCountryCode(Context context) {
        // Taken once so both branches use the same default locale language.
        Locale locale = Locale.getDefault();

        String CountyCodeTemp = null;

        try {
            TelephonyManager teleManager =
                    (TelephonyManager)
                            context.getSystemService(
                                    StringDecryptor.decode(
                                            new byte[] {},
                                            new byte[] {}));
            if (teleManager != null) {
                CountyCodeTemp = teleManager.getSimCountryIso();
                // Combines the locale language and the SIM country, both lowercased, using the
                // decoded format pattern.
                if (CountyCodeTemp != null && !CountyCodeTemp.equals("")) {
                    CountyCodeTemp =
                            String.format(
                                    StringDecryptor.decode(
                                            new byte[] {},
                                            new byte[] {}),
                                    locale.getLanguage().toLowerCase(),
                                    CountyCodeTemp.toLowerCase());
                }
            }
        } catch (Throwable e) {

        }

        // Fallback when the SIM gives nothing or the lookup threw. It uses locale language and
        // locale country instead.
        if (CountyCodeTemp == null
                || CountyCodeTemp.equals("")) {
            CountyCodeTemp =
                    String.format(
                            StringDecryptor.decode(
                                    new byte[] {},
                                    new byte[] {}),
                            locale.getLanguage().toLowerCase(),
                            locale.getCountry().toLowerCase());
        }

        return CountyCodeTemp == null
                ? StringDecryptor.decode(new byte[] {},
                        new byte[] {})
                : CountyCodeTemp;
    }
    /** 复制文本到剪切板 */
    public static void copyToClipboard(Context context, String value) {
        // No try here, so a missing service or a null manager throws to the caller.
        ClipboardManager clipboardManager =
                (ClipboardManager)
                        context.getSystemService(
                                StringDecryptor.decode(
                                        new byte[] {},
                                        new byte[] {}));
        clipboardManager.setText(value);
    }
    /** 获取时区 */
    public static String getTimeZoneName() {
        TimeZone tz = TimeZone.getDefault();
        // Short, non-daylight display name of the default zone, localized for the default locale.
        return tz.getDisplayName(false, TimeZone.SHORT);
    }

    /** 获取时区ID */
    public static String getTimeZoneId() {
        TimeZone tz = TimeZone.getDefault();
        // Returns the zone id of the default zone, for example Asia/Shanghai.
        return tz.getID();
    }

    public static String getScreenSize(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm =
                (WindowManager)
                        context.getSystemService(
                                StringDecryptor.decode(
                                        new byte[] {},
                                        new byte[] {}));
        // Fills metrics from the default display of the given context's window manager.
        wm.getDefaultDisplay().getMetrics(metrics);

        int width = metrics.widthPixels;
        int height = metrics.heightPixels;

        // Builds width, then the decoded separator, then height. For example, 1080 and 2340 give
        // "1080", the separator, then "2340".
        return width
                + StringDecryptor.decode(
                        new byte[] {},
                        new byte[] {})
                + height;
    }

    /** 检查网络connectivity */
    public static boolean isNetworkAvailable(Context context) {
        // Only NoSuchFieldError is caught. Other runtime exceptions reach the caller.
        boolean result = false;
        try {
            if (context != null) {
                ConnectivityManager manager =
                        (ConnectivityManager)
                                context.getApplicationContext()
                                        .getSystemService(
                                                StringDecryptor.decode(
                                                        new byte[] {},
                                                        new byte[] {}));
                if (manager != null) {
                    NetworkInfo networkinfo = manager.getActiveNetworkInfo();
                    // True only when an active network exists and reports itself connected.
                    if (networkinfo != null && networkinfo.isConnected()) {
                        result = true;
                    }
                }
            }
        } catch (NoSuchFieldError e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Calls a static two-String method, found by decoded class and method names, passing
     * methodName and defaultValue as its arguments.
     */
    private static String invokeStaticString(String methodName, String defaultValue) {
        try {
            Class<?> clazz =
                    Class.forName(
                            StringDecryptor.decode(
                                    new byte[] {},
                                    new byte[] {}));
            Method method =
                    clazz.getMethod(
                            StringDecryptor.decode(
                                    new byte[] {},
                                    new byte[] {}),
                            String.class,
                            String.class);
            // The receiver is ignored for static methods. A null result from the target is passed
            // through as null.
            return (String) method.invoke(clazz, methodName, defaultValue);
        } catch (Exception e) {
            // Any reflection failure, including a missing class or method, yields defaultValue.
            return defaultValue;
        }
    }

    public static int getScreenWidth(Context context) {
        WindowManager wm =
                (WindowManager)
                        context.getSystemService(
                                StringDecryptor.decode(
                                        new byte[] {},
                                        new byte[] {}));
        // Display.getWidth returns the width in pixels of the default display for this window
        // manager.
        int width = wm.getDefaultDisplay().getWidth();
        return width;
    }

    public static boolean isSuspiciousDevice() {
        // The seven RomDetector checks are evaluated in order and stop at the first that returns
        // true.
        return RomDetector.isBrandKeywordSingle()
                || RomDetector.isBrandKeywordPair()
                || RomDetector.isLegacyRom()
                || RomDetector.isBrandKeywordPairAlt()
                || RomDetector.isModelKeywordMatch()
                || RomDetector.isModelMatch()
                || RomDetector.isManufacturerMatch();
    }

    public static boolean isWifiConnected(Context context) {
        boolean result = false;
        try {
            if (context == null) {
                return false;
            }
            ConnectivityManager conMan =
                    (ConnectivityManager)
                            context.getSystemService(
                                    StringDecryptor.decode(
                                            new byte[] {},
                                            new byte[] {}));
            if (conMan != null) {
                NetworkInfo info = conMan.getActiveNetworkInfo();
                if (info != null) {
                    // False when the active network is connected but is not Wi-Fi, or is Wi-Fi but
                    // not connected.
                    result =
                            info.isConnected()
                                    && info.getType() == ConnectivityManager.TYPE_WIFI;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取deviceid，首先从缓存中获取 <br>
     * 说明：<br>
     * 1.该值在程序运行期间生命周期内不会改变 <br>
     * 2.有权限的情况下，返回手机的IMEI号 <br>
     */
    public static String getDeviceId(Context context) {

        // Checked before the cache, so from API 29 or for VIP users this returns "" even if an id
        // was cached earlier.
        if ((Build.VERSION.SDK_INT >= 29) || AppConfig.getInstance().isVip()) {
            return "";
        }

        if (cachedDeviceId != null) {
            return cachedDeviceId;
        }

        TelephonyManager telephonyManager =
                (TelephonyManager)
                        context.getSystemService(
                                StringDecryptor.decode(
                                        new byte[] {},
                                        new byte[] {}));

        if (telephonyManager != null) {
            // Without the decoded permission, nothing is read and the method returns null,
            // retrying on the next call.
            if (ContextCompat.checkSelfPermission(
                            context,
                            StringDecryptor.decode(
                                    new byte[] {},
                                    new byte[] {}))
                    == PackageManager.PERMISSION_GRANTED) {

                // On success, TelephonyManager.getDeviceId returns the IMEI or MEID.
                cachedDeviceId = telephonyManager.getDeviceId();
            }
        }
        return cachedDeviceId;
    }

    public static String getSimCountryCode(Context context) {
        String CountyCodeTemp = null;
        try {
            TelephonyManager teleManager =
                    (TelephonyManager)
                            context.getSystemService(
                                    StringDecryptor.decode(
                                            new byte[] {},
                                            new byte[] {}));
            if (teleManager != null) {
                // A null ISO makes toLowerCase throw. The Throwable catch then leaves the value
                // null, so the locale fallback runs.
                CountyCodeTemp = teleManager.getSimCountryIso().toLowerCase();
            }
        } catch (Throwable e) {

        }
        if (CountyCodeTemp == null
                || CountyCodeTemp.equals("")) {
            Locale locale = Locale.getDefault();
            // The result can still be "" when the default locale has no country.
            CountyCodeTemp = locale.getCountry().toLowerCase();
        }

        return CountyCodeTemp;
    }
}
