/*
 * Sets an Activity's or Window's status bar color and its light or dark icon mode, preferring
 * Activity methods found by reflection and falling back to window-level flags. A static block
 * resolves two Activity methods, a LayoutParams int field and a View int constant once. Any lookup
 * that fails leaves its member null or 0, and the methods that use these members check for that
 * before use. setStatusBarColor picks the path: it uses the reflected color method if present;
 * otherwise luminance decides the icon mode, which goes through applyLightStatusBar and the window
 * helpers.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class StatusBarUtil {
    private static Method setStatusBarColorMethod;
    private static Method lightStatusBarMethod;
    private static Field layoutFlagsField;
    private static int lightStatusBarFlag;

    static {
        // Each lookup has its own try block, so one missing member does not stop the others.
        try {
            setStatusBarColorMethod = Activity.class.getMethod(StringDecryptor.decode(new byte[]{}, new byte[]{}), Integer.TYPE);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        try {
            lightStatusBarMethod = Activity.class.getMethod(StringDecryptor.decode(new byte[]{}, new byte[]{}), Boolean.TYPE);
        } catch (NoSuchMethodException e2) {
            e2.printStackTrace();
        }
        try {
            layoutFlagsField = WindowManager.LayoutParams.class.getField(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        } catch (NoSuchFieldException e3) {
            e3.printStackTrace();
        }
        try {
            // getInt(null) reads a static field; if this fails, lightStatusBarFlag stays 0 and
            // setSystemUiLightFlag then changes nothing.
            lightStatusBarFlag = View.class.getField(StringDecryptor.decode(new byte[]{}, new byte[]{})).getInt(null);
        } catch (NoSuchFieldException e4) {
            e4.printStackTrace();
        } catch (IllegalAccessException e5) {
            e5.printStackTrace();
        }
    }

    /**
     * Writes layoutFlag into the reflected LayoutParams field and reapplies the params to the
     * window only when the value differs. Without the field it does nothing.
     */
    private static void setLayoutFlag(Window win, int layoutFlag) {
        WindowManager.LayoutParams winParams = win.getAttributes();
        if (layoutFlagsField != null) {
            try {
                int bits = layoutFlagsField.getInt(winParams);
                if (bits != layoutFlag) {
                    layoutFlagsField.set(winParams, Integer.valueOf(layoutFlag));
                    win.setAttributes(winParams);
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns true when the luminance is below lightThreshold. With a threshold of 50, black (0)
     * gives true and white (255) gives false.
     */
    public static boolean isLightColor(int color, int lightThreshold) {
        int luminance = calculateLuminance(color);
        return lightThreshold > luminance;
    }

    /**
     * ORs in or masks out lightStatusBarFlag, and skips the setter call when the bits are
     * unchanged.
     */
    private static void setSystemUiLightFlag(View decorView, boolean isLight) {
        int sysFlag = decorView.getSystemUiVisibility();
        int newFlag;
        if (isLight) {
            newFlag = sysFlag | lightStatusBarFlag;
        } else {
            newFlag = sysFlag & ~lightStatusBarFlag;
        }
        if (newFlag != sysFlag) {
            decorView.setSystemUiVisibility(newFlag);
        }
    }

    /**
     * Reads the int constant in the named declared field of the params class, then ORs it into, or
     * clears it from, a second declared flag word. Returns true only when that word actually
     * changed, and false on any lookup or access failure.
     */
    private static boolean setFlagByName(WindowManager.LayoutParams params, String fieldName, boolean on) {
        try {
            Field field = params.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            int bits = field.getInt(params);
            Field winFlagsField = params.getClass().getDeclaredField(StringDecryptor.decode(new byte[]{}, new byte[]{}));
            winFlagsField.setAccessible(true);
            int oldFlags = winFlagsField.getInt(params);
            int winFlags;
            if (on) {
                winFlags = bits | oldFlags;
            } else {
                winFlags = ~bits & oldFlags;
            }
            if (oldFlags != winFlags) {
                winFlagsField.setInt(params, winFlags);
                return true;
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e2) {
            e2.printStackTrace();
        } catch (IllegalArgumentException e3) {
            e3.printStackTrace();
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return false;
    }

    public static void setLightStatusBarForActivity(Activity act, boolean darkColor) {
        applyLightStatusBar(act, darkColor, true);
    }

    /**
     * needContinue decides whether the window fallback runs when the Activity method is missing.
     * setStatusBarColor passes darkColor here, so a false darkColor skips the fallback.
     */
    private static void applyLightStatusBar(Activity act, boolean darkColor, boolean needContinue) {
        if (lightStatusBarMethod != null) {
            try {
                lightStatusBarMethod.invoke(act, Boolean.valueOf(darkColor));
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e2) {
                e2.printStackTrace();
            }
        } else if (needContinue) {
            setLightStatusBarForWindow(act.getWindow(), darkColor);
        }
    }

    public static void setLightStatusBarForWindow(Window win, boolean darkColor) {
        // From API 23 on, the decor view flag is set and the reflected layout field is reset to 0;
        // a null decor view leaves the window untouched. Older versions instead toggle a flag,
        // named by a decoded string, in the window params.
        if (Build.VERSION.SDK_INT >= 23) {
            View decorView = win.getDecorView();
            if (decorView != null) {
                setSystemUiLightFlag(decorView, darkColor);
                setLayoutFlag(win, 0);
                return;
            }
            return;
        }
        WindowManager.LayoutParams winParams = win.getAttributes();
        String structLightName = StringDecryptor.decode(new byte[]{}, new byte[]{});
        setFlagByName(winParams, structLightName, darkColor);
    }

    /**
     * Stores color in the reflected layout field, then on API 23 and above always turns the light
     * flag on. Any exception is only printed.
     */
    public static void setWindowStatusBarColor(Window win, int color) {
        try {
            setLayoutFlag(win, color);
            if (Build.VERSION.SDK_INT > 22) {
                setSystemUiLightFlag(win.getDecorView(), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setStatusBarColor(Activity act, int color) {
        if (setStatusBarColorMethod != null) {
            try {
                setStatusBarColorMethod.invoke(act, Integer.valueOf(color));
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e2) {
                e2.printStackTrace();
            }
        } else {
            // Without the color method, a color whose luminance is under 50 counts as darkColor;
            // for example, 0x000000 gives true.
            boolean darkColor = isLightColor(color, 50);
            if (layoutFlagsField != null) {
                // This branch runs only when the layout field exists, and the color is then also
                // written through setWindowStatusBarColor. Otherwise only the icon mode is set,
                // with the window fallback allowed.
                applyLightStatusBar(act, darkColor, darkColor);
                Window win = act.getWindow();
                setWindowStatusBarColor(win, color);
                return;
            }
            setLightStatusBarForActivity(act, darkColor);
        }
    }

    // Weighted RGB sum scaled by 128 (approximate luminance, 0..255).
    public static int calculateLuminance(int color) {
        // The + operator binds tighter than >>, so the shift divides the whole sum. The weights
        // 38+75+15 total 128, so white gives 32640 >> 7 = 255. The masks drop the alpha byte.
        return (((16711680 & color) >> 16) * 38) + (((65280 & color) >> 8) * 75) + ((color & 255) * 15) >> 7;
    }
}
