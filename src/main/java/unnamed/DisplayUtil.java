/*
 * Provides window helpers for drawing into the display cutout, a device-specific layout-flag
 * workaround, and a cached status-bar height. enableFullScreen applies two steps in order. It
 * first sets cutout mode, which takes effect only on API 28 and above. It then applies the
 * workaround, which on API 26 or 27 with a matching brand and reflectively read value calls a
 * Window method with FLAG_LAYOUT_IN_SCREEN | FLAG_LAYOUT_NO_LIMITS. The status-bar height lives in
 * a static field shared by all callers.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Method;

public class DisplayUtil {
    /**
     * These values equal WindowManager.LayoutParams FLAG_FULLSCREEN (0x400), FLAG_LAYOUT_NO_LIMITS
     * (0x200) and FLAG_LAYOUT_IN_SCREEN (0x100).
     */
    public static final int FULLSCREEN_FLAG = 1024;
    public static final int NAVIGATION_FLAG = 512;
    public static final int STATUS_FLAG = 256;

    /**
     * -1 means not yet measured. Any real result, including 0, is kept for the life of the process
     * and never measured again.
     */
    private static int cachedStatusBarHeight = -1;

    public DisplayUtil() {
    }

    public static void enableCutoutModeFor(Activity activity) {
        Window window = activity.getWindow();
        enableCutoutMode(window);
    }

    public static void fixWindowFlags(Activity activity) {
        Window window = activity.getWindow();
        applyWindowWorkaround(window);
    }

    public static void enableCutoutMode(Window window) {
        // layoutInDisplayCutoutMode exists only from API 28, so the guard keeps older runtimes
        // from touching a missing field.
        if (Build.VERSION.SDK_INT >= 28) {
            // 9.0 and above
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            // Editing the returned params is not enough; they must be passed back to setAttributes
            // to take effect.
            window.setAttributes(attributes);
        }
    }

    public static void applyFullScreenWorkaround(Window window) {
        applyWindowWorkaround(window);
    }

    public static void applyWindowWorkaround(Window window) {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt == 26 || sdkInt == 27) {
            // Both the brand and the reflectively read value must match. invokeStaticString
            // returns its second argument when reflection fails, so on devices without the target
            // method the comparison is made against that fallback.
            if (Build.BRAND.equals(StringDecryptor.decode(new byte[]{}, new byte[]{})) &&
                    invokeStaticString(
                            StringDecryptor.decode(new byte[]{}, new byte[]{}),
                            StringDecryptor.decode(new byte[]{}, new byte[]{}))
                            .equals(StringDecryptor.decode(new byte[]{}, new byte[]{}))
            ) {
                try {
                    // The flags combine to 0x100 | 0x200 = 0x300. If the lookup or the invoke
                    // throws, the error is printed and the window is left unchanged.
                    Method method = Window.class.getMethod(StringDecryptor.decode(new byte[]{}, new byte[]{}), int.class);
                    method.invoke(window, WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static int getStatusBarHeight(Activity activity) {
        // A null activity returns 0 without touching the cache, so a later non-null call still
        // measures the height.
        if (null == activity) {
            return 0;
        } else {
            if (cachedStatusBarHeight == -1) {
                int result = DeviceUtils.getStatusBarHeight(activity);
                cachedStatusBarHeight = result;
            }
            return cachedStatusBarHeight;
        }
    }

    public static boolean hasNotch(Activity activity) {
        return DeviceUtils.hasNotch(activity);
    }

    public static void enableFullScreen(Activity activity) {
        enableCutoutModeFor(activity);
        fixWindowFlags(activity);
    }

    /**
     * Calls a static (String, String) method by reflection. The class object passed as receiver is
     * ignored for static methods. On any exception it returns arg2, which makes arg2 act as the
     * default value.
     */
    private static String invokeStaticString(String arg1, String arg2) {
        try {
            Class targetClass = Class.forName(StringDecryptor.decode(new byte[]{}, new byte[]{}));
            java.lang.reflect.Method method = targetClass.getMethod(StringDecryptor.decode(new byte[]{}, new byte[]{}), String.class, String.class);
            Object result = method.invoke(targetClass, arg1, arg2);
            return (String) result;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return arg2;
    }
}
