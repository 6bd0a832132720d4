/*
 * Static Android helpers for screen geometry, dp/sp/px conversion, window fullscreen flags, locale
 * tags, network presence and device-setting checks. Most methods read the Context's resources or
 * system services directly. Screen size comes from readRealScreenSize, which layers default
 * metrics, reflective getters and getRealSize. The usable width and height methods start from that
 * size and subtract bar sizes depending on orientation, RomDetector brand checks and SDK level.
 * The only mutable shared state is systemFeatureCache, which is filled lazily on the first
 * hasCachedSystemFeature call. displayDensity is fixed when the class loads.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Method;
import java.util.Locale;

/**
 * 显示相关工具类
 *
 */
public class DisplayUtils {
    private static final String encodedConstantA = StringDecryptor.decoder(new byte[] { }, new byte[] {  });
    /**
     * Key names for the Settings.Secure lookups (secureKeyA, secureKeyB) and the Settings.Global
     * lookups (globalKeyA, globalKeyB) further down, computed once when the class loads.
     */
    private static final String secureKeyB = StringDecryptor.decoder(new byte[] { }, new byte[] {  });
    private static final String secureKeyA = StringDecryptor.decoder(new byte[] { }, new byte[] {  });
    private static final String globalKeyA = StringDecryptor.decoder(new byte[] { }, new byte[] {  });
    private static final String globalKeyB = StringDecryptor.decoder(new byte[] { }, new byte[] {  });
    /**
     * Comes from the system resources and is read once at class load and never refreshed; only the
     * WithoutContext conversions use it.
     */
    public static final float displayDensity = Resources.getSystem().getDisplayMetrics().density;

    /**
     * Stays null until hasCachedSystemFeature first runs, then holds that answer for the life of
     * the process.
     */
    private static Boolean systemFeatureCache = null;

    /**
     * 判断指定应用是否已安装
     *
     * @param packageName 应用包名
     * @return 是否已安装
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException for an unknown package, and that case
            // falls through to the final return false.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            return packageInfo != null;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return false;
    }

    /**
     * 获取屏幕尺寸
     *
     * @return 屏幕尺寸[w|h]
     */
    public static int[] getScreenSize(Context context) {
        return readRealScreenSize(context);
    }

    public static int getRealScreenHeight(Context context) {
        // App resource metrics may exclude the navigation bar. On a matching manufacturer with the
        // global setting enabled, the bar height is added back. If the bar resource is not found,
        // getNavigationBarHeight adds -1.
        int height = getDisplayMetrics2(context).heightPixels;
        if (RomDetector.isManufacturerMatch() && isGlobalSettingEnabled(context)) {
            height += getNavigationBarHeight(context);
        }
        return height;
    }

    /**
     * px转dp
     *
     * @param pxValue px值
     * @return dp值
     */
    public static int pxToDp(Context context, int pxValue) {
        float scale = getDensity(context);
        // Adding 0.5 before the int cast rounds to nearest for non-negative input: 100 px at
        // density 1.5 gives 66.67 + 0.5 = 67.17, which becomes 67.
        return (int) (pxValue / scale + 0.5);
    }

    /**
     * 读屏幕真实物理尺寸
     *
     * @param context 上下文
     * @return 屏幕尺寸
     */
    private static int[] readRealScreenSize(Context context) {
        int[] screenSize = new int[2];

        // The cast sits outside any try block, so a service that is not a WindowManager throws to
        // the caller.
        Display screen = ((WindowManager) context
                .getSystemService(StringDecryptor.decoder(new byte[] { }, new byte[] {  })))
                .getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        // 先取默认尺寸，再尝试反射去获取
        screen.getMetrics(metrics);
        int widthPixels = metrics.widthPixels;
        int heightPixels = metrics.heightPixels;
        // A failure here keeps the earlier values. If only the second call fails, the width is
        // updated and the height is not.
        try {
            widthPixels = (Integer) Display.class.getMethod(StringDecryptor.decoder(new byte[] { }, new byte[] {  })).invoke(screen);
            heightPixels = (Integer) Display.class.getMethod(StringDecryptor.decoder(new byte[] { }, new byte[] {  })).invoke(screen);
        } catch (Exception unused) {
        }
        // 如果系统版本大于等于17，尝试反射
        if (Build.VERSION.SDK_INT >= 17) {
            // point is copied only after both getRealSize and the reflective call succeed; if
            // either throws, the previous width and height stay.
            try {
                Point point = new Point();
                screen.getRealSize(point);
                Display.class
                        .getMethod(StringDecryptor.decoder(new byte[] { }, new byte[] {  }), Point.class)
                        .invoke(screen, point);
                widthPixels = point.x;
                heightPixels = point.y;
            } catch (Exception unused) {
            }
        }
        screenSize[0] = widthPixels;
        screenSize[1] = heightPixels;
        return screenSize;
    }

    private static int getNavigationBarHeight(Context context) {
        // getIdentifier returns 0 for an unknown name. The method then returns -1, which lets
        // getBottomInset tell a missing resource apart from a real height of 0.
        int resourceId = context.getResources().getIdentifier(StringDecryptor.decoder(new byte[] { }, new byte[] { }), StringDecryptor.decoder(new byte[] { }, new byte[] {  }), StringDecryptor.decoder(new byte[] { }, new byte[] {  }));
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return -1;
    }

    /**
     * @return 系统版本是否在5.0之上
     */
    public static boolean isAtLeastLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * 获取页面可用宽度
     *
     * @param act 上下文
     * @return 可用宽度
     */
    public static int getUsableWidthForActivity(Activity act) {
        // The navigation-bar-hidden result is passed as getUsableWidth's hasConfig flag.
        return getUsableWidth(act, DeviceUtils.isNavigationBarHidden(act));
    }

    public static boolean hasHardwareMenuKey(Context context) {
        // Below API 11 a hardware menu key is assumed, on API 11–13 none is assumed, and from API
        // 14 ViewConfiguration decides.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            return true;
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            return false;
        } else {
            return ViewConfiguration.get(context).hasPermanentMenuKey();
        }
    }

    private static boolean isReflectionFlagSet() {
        boolean res = false;
        // Calls a static no-arg method on a class found by name, then a boolean no-arg method on
        // the returned object; setAccessible allows non-public members. Any failure, including a
        // null instance or a null result on unboxing, is printed and yields false.
        try {
            Class clazz = Class.forName(StringDecryptor.decoder(new byte[] { }, new byte[] {  }));
            Method staticMethod = clazz.getDeclaredMethod(StringDecryptor.decoder(new byte[] { }, new byte[] {  }));
            staticMethod.setAccessible(true);
            Object instance = staticMethod.invoke(null);
            Method instanceMethod = instance.getClass().getDeclaredMethod(StringDecryptor.decoder(new byte[] { }, new byte[] {  }));
            instanceMethod.setAccessible(true);
            res = (boolean) instanceMethod.invoke(instance);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    public static boolean isSecureSettingDisabled(Context context) {
        // A missing setting reads as 0, so an absent key counts as disabled.
        int keyAValue = Settings.Secure.getInt(context.getContentResolver(), secureKeyA, 0);
        return keyAValue == 0;
    }

    /**
     * 获取屏幕宽度
     *
     * @return 屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        // Uses the app resource metrics rather than the real size, so this can be smaller than
        // getScreenSize(context)[0].
        return getDisplayMetrics2(context).widthPixels;
    }

    /**
     * 根据当前语言简单拼成Tag
     *
     * @return 拼接的语言Tag
     */
    public static String getLocaleTag(Context context) {
        Locale locale;
        Configuration cfg = context.getResources().getConfiguration();
        // From API 24 the first entry of the locale list is used; older versions read the single
        // locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = cfg.getLocales().get(0);
        } else {
            locale = cfg.locale;
        }
        // The result is the language, a separator string, then the country code.
        return locale.getLanguage() + StringDecryptor.decoder(new byte[] { }, new byte[] {  }) + locale.getCountry();
    }

    /**
     * 获取可用宽度
     *
     * @param context 上下文
     * @return 可用宽度
     */
    public static int getUsableWidth(Context context, boolean hasConfig) {
        // Callers in this class pass DeviceUtils.isNavigationBarHidden as hasConfig. When it is
        // false, landscape on a brand-marker ROM below API 26 loses twice the status bar height:
        // 1920 wide with a 60 px bar gives 1800. When it is true, landscape on the alternate brand
        // pair, with the secure key A value non-zero, loses element 1 of getNavigationBarSize.
        int width = getScreenSize(context)[0];
        boolean isLandscape = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (!hasConfig) {
            if (isLandscape && RomDetector.hasBrandMarker()) {
                if (Build.VERSION.SDK_INT < 26)
                    width -= 2 * StatusBarUtils.getStatusBarHeight(context);
            }
        } else {
            if (isLandscape && RomDetector.isBrandKeywordPairAlt() && !isSecureSettingDisabled(context)) {
                width -= DeviceUtils.getNavigationBarSize(context)[1];
            }
        }
        return width;
    }

    public static boolean isGlobalSettingEnabled(Context context) {
        // An absent key reads as 0, so this returns false.
        return Settings.Global.getInt(context.getContentResolver(), globalKeyB, 0) != 0;
    }

    public static int getBottomInset(Context context) {
        // Returns 0 when physical menu or back keys exist. Otherwise the named resource height is
        // preferred, including a height of 0. Only a missing resource (-1) falls back to the real
        // height minus getRealScreenHeight.
        if (!hasSoftNavigationBar(context)) {
            return 0;
        }

        int navBarHeight = getNavigationBarHeight(context);
        if (navBarHeight >= 0) {
            return navBarHeight;
        }

        return getScreenSize(context)[1] - getRealScreenHeight(context);
    }

    public static boolean hasSoftNavigationBar(Context context) {
        boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        // A soft bar is assumed only when the device has neither a permanent menu key nor a back
        // key.
        return !hasMenuKey && !hasBackKey;
    }

    public static boolean isExternalStorageStateMatch() {
        // The constant is the receiver of equals, so a null storage state returns false instead of
        // throwing.
        return StringDecryptor.decoder(new byte[] { }, new byte[] {  })
                .equals(Environment.getExternalStorageState());
    }

    public static boolean isNotFullscreen(Context activity) {
        // A Context that is not an Activity has no window to inspect, so it is reported as not
        // fullscreen.
        if (!(activity instanceof Activity)) {
            return true;
        }
        WindowManager.LayoutParams attrs = ((Activity) activity).getWindow().getAttributes();
        return (attrs.flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != WindowManager.LayoutParams.FLAG_FULLSCREEN;
    }

    public static void clearFullscreenFlags(Activity activity) {
        Window window = activity.getWindow();
        // Clears both flags that setFullscreenFlags adds.
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    /**
     * dp转px
     *
     * @param dpValue dp值（不带单位后缀）
     * @return px值
     */
    public static int dpToPxWithoutContext(int dpValue) {
        // For example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dpValue * displayDensity + 0.5f);
    }

    /**
     * 获取操作栏高度
     *
     * @param context 上下文
     * @return 高度
     */
    public static int getActionBarHeight(Context context) {
        TypedValue tv = new TypedValue();
        // Resolves the theme's actionBarSize and converts that complex dimension with the current
        // metrics; if the theme does not define it, the method returns 0.
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            return TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
        }
        return 0;
    }

    /**
     * 获取View可用宽度
     *
     * @param view view
     * @return 可用宽度
     */
    public static int getViewUsableWidth(View view) {
        // The View counterpart of getUsableWidthForActivity, using the view's Context.
        return getUsableWidth(view.getContext(), DeviceUtils.isNavigationBarHidden(view));
    }

    public static DisplayMetrics getDisplayMetrics2(Context context) {
        // These app metrics follow the current configuration, including orientation.
        return context.getResources().getDisplayMetrics();
    }

    /**
     * 当前网络是否连接
     *
     * @param context 上下文
     * @return 是否有网络连接
     */
    @SuppressLint("MissingPermission")
    public static boolean isNetworkConnected(Context context) {
        // Returns true whenever getActiveNetworkInfo returns any object, without reading its
        // connection state.
        NetworkInfo network = ((ConnectivityManager) context
                .getSystemService(StringDecryptor.decoder(new byte[] { }, new byte[] {  })))
                .getActiveNetworkInfo();
        return network != null;
    }

    /**
     * 获取页面可用高度
     *
     * @param act 上下文
     * @return 可用高度
     */
    public static int getUsableHeightForActivity(Activity act) {
        // Passes the navigation-bar-hidden result as getUsableHeight's showStatusBar flag.
        return getUsableHeight(act, DeviceUtils.isNavigationBarHidden(act));
    }

    // 结果只计算一次并缓存
    public static final boolean hasCachedSystemFeature(Context context) {
        // The first call stores the OR of two system-feature checks. Later calls return that value
        // even when given a different Context.
        if (systemFeatureCache == null) {
            PackageManager pm = context.getPackageManager();
            boolean hasFirstFeature = pm
                    .hasSystemFeature(StringDecryptor.decoder(new byte[] { }, new byte[] {  }));
            boolean hasSecondFeature = pm
                    .hasSystemFeature(StringDecryptor.decoder(new byte[] { }, new byte[] {  }));
            systemFeatureCache = hasFirstFeature || hasSecondFeature;
        }
        return systemFeatureCache;
    }

    /**
     * 按资源名或反射获取尺寸
     *
     * @param context 上下文
     * @return 尺寸
     */
    public static int getResourceDimension(Context context) {
        int result = 0;
        // On a matching manufacturer, a named dimension resource is looked up. Otherwise a class
        // found by name is instantiated, one of its fields is read as text and parsed as a
        // resource id. A reflection or parse failure is printed and leaves 0, and a non-positive
        // id also returns 0.
        if (RomDetector.isManufacturerMatch()) {
            int resourceId = context.getResources().getIdentifier(StringDecryptor.decoder(new byte[] { }, new byte[] {  }), StringDecryptor.decoder(new byte[] { }, new byte[] {  }), StringDecryptor.decoder(new byte[] { }, new byte[] {  }));
            if (resourceId > 0) {
                result = context.getResources().getDimensionPixelSize(resourceId);
            }
        } else {
            try {
                Class<?> cls = Class.forName(StringDecryptor.decoder(new byte[] { }, new byte[] {  }));
                Object obj = cls.newInstance();
                int id = Integer.parseInt(cls.getField(StringDecryptor.decoder(new byte[] { }, new byte[] {  })).get(obj).toString());
                if (id > 0) {
                    result = context.getResources().getDimensionPixelSize(id);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Settings.Global needs API 17. An absent key reads as 0 and so counts as disabled.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static boolean isGlobalSettingDisabled(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), globalKeyA, 0) == 0;
    }

    public static boolean isSecureSettingEnabled(Context context) {
        // An absent key reads as 0, so this returns false.
        int keyBValue = Settings.Secure.getInt(context.getContentResolver(), secureKeyB, 0);
        return keyBValue != 0;
    }

    /**
     * @return 返回手机当前的像素密度（屏幕像素密度与基准像素密度之比），准确来说应该是逻辑密度
     */
    public static float getDensity(Context context) {
        // The logical density, for example 3.0 on an xxhdpi screen.
        return context.getResources().getDisplayMetrics().density;
    }

    public static boolean isLocaleCountryMatch(Context context) {
        Locale locale;
        // The primary locale is chosen the same way as in getLocaleTag, and its country is
        // compared ignoring case.
        Configuration cfg = context.getResources().getConfiguration();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = cfg.getLocales().get(0);
        } else {
            locale = cfg.locale;
        }
        String country = locale.getCountry();
        return country.equalsIgnoreCase(StringDecryptor.decoder(new byte[] { }, new byte[] {  }));
    }

    /**
     * 获取View可用高度
     *
     * @param view view
     * @return 可用高度
     */
    public static int getViewUsableHeight(View view) {
        return getUsableHeight(view.getContext(), DeviceUtils.isNavigationBarHidden(view));
    }

    public static boolean isSecureFlagEnabled(Context context) {
        // If the reflective flag is false, the result is false on every device. On the brand
        // keyword pair the secure setting decides, and elsewhere the flag alone returns true.
        if (!isReflectionFlagSet()) {
            return false;
        }
        if (RomDetector.isBrandKeywordPair()) {
            return isSecureSettingEnabled(context);
        }
        return true;
    }

    /**
     * px转sp
     *
     * @param pxValue px值
     * @return sp值
     */
    public static int pxToSp(Context context, int pxValue) {
        // scaledDensity includes the user's font scale, so the result changes with the font-size
        // setting.
        float fontScale = getScaledDensity(context);
        return (int) (pxValue / fontScale + 0.5);
    }

    /**
     * sp转px
     *
     * @param spValue sp值
     * @return px值
     */
    public static int spToPx(Context context, int spValue) {
        float fontScale = getScaledDensity(context);
        // For example, 14 sp at a scaledDensity of 3.0 gives 42 + 0.5 = 42.5, which becomes 42.
        return (int) (spValue * fontScale + 0.5);
    }

    public static boolean isFullscreen(Activity activity) {
        // Unlike isNotFullscreen, this needs an Activity and has no non-Activity fallback.
        WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
        return (attrs.flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN;
    }

    public static void setFullscreenFlags(Activity activity) {
        Window window = activity.getWindow();
        // Adds the same two flags that clearFullscreenFlags removes.
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * px转dp
     *
     * @param pxValue px值（不带单位后缀）
     * @return dp值
     */
    public static int pxToDpWithoutContext(float pxValue) {
        // Takes a float, so fractional pixel values round the same way: 3.2 px at density 2.0
        // gives 2.1, which becomes 2.
        return (int) (pxValue / displayDensity + 0.5f);
    }

    private static int getUsableHeight(Context context, boolean showStatusBar) {
        // The portrait counterpart of getUsableWidth's first branch. With showStatusBar false, on
        // a brand-marker ROM below API 26, it subtracts twice the status bar height: 2340 with an
        // 80 px bar gives 2180. Otherwise the height is returned unchanged.
        int height = getScreenSize(context)[1];
        boolean isPortrait = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        if (!showStatusBar && isPortrait && RomDetector.hasBrandMarker()) {
            if (Build.VERSION.SDK_INT < 26)
                height -= 2 * StatusBarUtils.getStatusBarHeight(context);
        }
        return height;
    }

    public static float getScaledDensity(Context context) {
        return context.getResources().getDisplayMetrics().scaledDensity;
    }

    /**
     * dp转px
     *
     * @param dpValue dp值
     * @return px值
     */
    public static int dpToPx(Context context, int dpValue) {
        float scale = getDensity(context);
        // Unlike dpToPxWithoutContext, this uses the given Context's density.
        return (int) (dpValue * scale + 0.5);
    }
}
