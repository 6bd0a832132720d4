/*
 * Controls the Android status bar: immersive and light-icon modes, bar color, display-cutout
 * layout and bar height. enableImmersive tries several strategies in a fixed order and stores the
 * first that works in statusBarMode. Later calls, including applyMode's undo, reuse that stored
 * strategy. Height and a View flag value are worked out once and kept in static fields shared by
 * every caller in the process. RomDetector checks decide which path each device takes.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import androidx.annotation.ColorInt;
import androidx.core.view.ViewCompat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtils {

    public static float alpha = -1f;

    /**
     * -1 means unset. Once set, the height fallback becomes defaultAlpha * 25 rounded instead of
     * 25 dp in pixels; for example, 3.0 gives (int)(75 + 0.5) = 75.
     */
    public static float defaultAlpha = -1f;

    /**
     * Used both as the fallback height and as the upper bound for large-screen devices.
     */
    private static final int DEFAULT_HEIGHT_DP = 25;

    /**
     * 0 means no strategy has been chosen yet.
     */
    private static final int MODE_NONE = 0;

    /**
     * Mode 1 is applied by setExtraFlagsByMethod, not the field-based method.
     */
    private static final int MODE_FLAG_FIELD = 1;

    /**
     * Mode 2 is applied by setExtraFlagsByField.
     */
    private static final int MODE_FLAG_METHOD = 2;

    /**
     * Mode 3 relies only on the system UI light-status-bar flag.
     */
    private static final int MODE_LIGHT_ICON = 3;

    /**
     * -1 means not loaded. Any other value, including 0, is returned without reloading.
     */
    private static int statusBarHeight = -1;

    private static int statusBarMode = MODE_NONE;

    /**
     * Stays null until a lookup succeeds. A failed lookup is not cached, so it is retried on the
     * next call.
     */
    private static Integer cachedFlagValue = null;

    @TargetApi(28)
    private static void applyCutoutToView(Window window, View view) {
        WindowInsets rootWindowInsets = view.getRootWindowInsets();
        if ((rootWindowInsets != null)
                && (rootWindowInsets.getDisplayCutout() != null)) {
            WindowManager.LayoutParams attr = window.getAttributes();
            attr.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(attr);
        }
    }

    /**
     * Reverses the stored strategy by calling it with false. It returns true when no strategy was
     * ever chosen and false for a null activity. statusBarMode is left unchanged.
     */
    public static boolean applyMode(Activity activity) {
        if (null == activity) {
            return false;
        }
        if (statusBarMode == MODE_NONE) {
            return true;
        }
        if (statusBarMode == MODE_FLAG_FIELD) {
            return setExtraFlagsByMethod(activity.getWindow(), false);
        }
        if (statusBarMode == MODE_FLAG_METHOD) {
            return setExtraFlagsByField(activity.getWindow(), false);
        }
        if (statusBarMode == MODE_LIGHT_ICON) {
            return setLightStatusBarIcon(activity.getWindow(), false);
        }
        return true;
    }

    /**
     * Reads a static int flag from a class loaded by name, then looks up a two-int method on the
     * window's runtime class. (flag, flag) sets the bit and (0, flag) clears it, as a value and
     * mask pair. Any reflection failure is swallowed and yields false.
     */
    public static boolean setExtraFlagsByMethod(Window window, boolean flag) {
        if (null != window) {
            Class clazz = window.getClass();
            try {
                Class layoutParamsClass = Class
                        .forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                int tranceFlag = layoutParamsClass.getField(StringDecoder.decode(new byte[]{}, new byte[]{})).getInt(layoutParamsClass);
                Method method = clazz.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        int.class, int.class);
                if (flag) {
                    method.invoke(window, tranceFlag, tranceFlag);
                } else {
                    method.invoke(window, 0, tranceFlag);
                }
                return true;

            } catch (Exception e) {
            }
        }
        return false;
    }

    /**
     * Applies the light-icon setting first, whatever the reflection outcome. It then reads a
     * static flag and a per-instance int field from LayoutParams and ORs the flag in or masks it
     * out. For example, 0b0101 with flag 0b0100 cleared gives 0b0001.
     */
    public static boolean setExtraFlagsByField(Window window, boolean flag) {
        if (null != window) {
            setLightStatusBarIcon(window, flag);
            try {
                WindowManager.LayoutParams attributes = window.getAttributes();
                Field triField = WindowManager.LayoutParams.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Field paramsField = WindowManager.LayoutParams.class
                        .getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
                triField.setAccessible(true);
                paramsField.setAccessible(true);
                int tranceFlag = triField.getInt(null);

                int origin = paramsField.getInt(attributes);
                if (flag) {
                    origin = origin | tranceFlag;
                } else {
                    origin = origin & ~tranceFlag;
                }

                paramsField.setInt(attributes, origin);
                // Writing the changed attributes back through setAttributes is what makes the
                // window apply the new field value.
                window.setAttributes(attributes);

                return true;
            } catch (Exception e) {
            }
        }
        return false;
    }

    /**
     * Reapplies the stored strategy in enabling form. MODE_NONE and unknown modes return false.
     */
    private static boolean applyModeToActivity(Activity activity, int mode) {
        if (mode == MODE_FLAG_FIELD) {
            return setExtraFlagsByMethod(activity.getWindow(), true);
        } else if (mode == MODE_FLAG_METHOD) {
            return setExtraFlagsByField(activity.getWindow(), true);
        } else if (mode == MODE_LIGHT_ICON) {
            return setLightStatusBarIcon(activity.getWindow(), true);
        }
        return false;
    }

    /**
     * Order matters. A model match refuses before the cache is consulted, and a stored mode skips
     * probing. The method strategy is tried only on ROMs flagged by needsFlagWorkaround, then the
     * field strategy. On API 23+ the light-icon flag is the last resort. The first success is
     * stored for later calls.
     */
    public static boolean enableImmersive(Activity activity) {
        if (null == activity) {
            return false;
        }

        if (RomDetector.isModelMatch()) {
            return false;
        }

        if (statusBarMode != MODE_NONE) {
            return applyModeToActivity(activity, statusBarMode);
        }

        if (Build.VERSION.SDK_INT < 19) {
            return false;
        }

        if (needsFlagWorkaround()
                && setExtraFlagsByMethod(activity.getWindow(), true)) {
            statusBarMode = MODE_FLAG_FIELD;
            return true;
        }

        if (setExtraFlagsByField(activity.getWindow(), true)) {
            statusBarMode = MODE_FLAG_METHOD;
            return true;
        }

        if (Build.VERSION.SDK_INT >= 23) {
            setLightStatusBarIcon(activity.getWindow(), true);
            statusBarMode = MODE_LIGHT_ICON;
            return true;
        }
        return false;
    }

    @TargetApi(28)
    private static void applyDisplayCutoutWhenAttached(Window window) {
        View decorView = window.getDecorView();
        if (decorView == null) {
            return;
        }
        if (ViewCompat.isAttachedToWindow(decorView)) {
            applyCutoutToView(window, decorView);
        } else {
            decorView
                    .addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                        @Override
                        public void onViewAttachedToWindow(View v) {
                            // Removing the listener before applying makes it run only once, even
                            // if the view is reattached.
                            v.removeOnAttachStateChangeListener(this);

                            applyCutoutToView(window, v);
                        }

                        @Override
                        public void onViewDetachedFromWindow(View v) {
                        }
                    });
        }
    }

    @TargetApi(19)
    public static void applyStatusBarColor(Window window, @ColorInt int color) {
        if (!isStatusBarSupported()) {
            return;
        }

        if (DeviceUtils.isNavigationBarVisible()) {
            applyDisplayCutoutWhenAttached(window);
        }

        int apiLevel = Build.VERSION.SDK_INT;
        if (RomDetector.isLegacyVersion() || (RomDetector.hasRomName() && apiLevel < 23)) {
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            return;
        }

        if (apiLevel < 21) {
            return;
        }

        // Stable plus layout-fullscreen lets content draw behind the status bar.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        if ((apiLevel >= 23) && isFlagFallbackNeeded()) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(0);
            return;
        }

        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    public static void setStatusBarColor(Activity activity, @ColorInt int color) {
        applyStatusBarColor(activity.getWindow(), color);
    }

    public static void setSemiTransparentStatusBar(Window window) {
        // 0x40000000 is black with alpha 0x40 (64 of 255, about 25% opacity).
        applyStatusBarColor(window, 0x40000000);
    }

    public static void setActivitySemiTransparent(Activity activity) {
        setSemiTransparentStatusBar(activity.getWindow());
    }

    /**
     * True for variants 5, 1, 3 and 2 at any API level, and for variant 4 only below API 23.
     */
    private static boolean needsFlagWorkaround() {
        return (RomDetector.isRomVariant4() && Build.VERSION.SDK_INT < 23) || RomDetector.isRomVariant5()
                || RomDetector.isRomVariant1() || RomDetector.isRomVariant3() || RomDetector.isRomVariant2();
    }

    /**
     * Returns false when either model check matches, true otherwise.
     */
    public static boolean isFlagFallbackNeeded() {
        if (RomDetector.isModelKeywordMatch() || RomDetector.isModelMatch()) {
            return false;
        }
        return true;
    }

    /**
     * Below API 19 nothing is supported, and devices with the brand marker need API 26 or later.
     */
    private static boolean isStatusBarSupported() {
        int apiLevel = Build.VERSION.SDK_INT;
        if (apiLevel < 19) {
            return false;
        }

        if (RomDetector.hasBrandMarker() && (apiLevel < 26)) {
            return false;
        }
        return true;
    }

    @TargetApi(23)
    private static boolean setLightStatusBarIcon(Window window, boolean flag) {
        window.getDecorView()
                .setSystemUiVisibility(
                        addSystemUiFlags(window,
                                flag ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : View.SYSTEM_UI_FLAG_LAYOUT_STABLE));

        if (RomDetector.isRomVariant4()) {
            setExtraFlagsByMethod(window, flag);
        }
        return true;
    }

    /**
     * 保留decorView当前已设置的布局/全屏/导航栏相关标志
     */
    @TargetApi(23)
    private static int addSystemUiFlags(Window window, int origin) {
        // Copies each listed flag from the decor view's current visibility into origin when it is
        // already set there.
        int oppo = mergeSystemUiFlag(window,
                mergeSystemUiFlag(window,
                        mergeSystemUiFlag(window,
                                mergeSystemUiFlag(window,
                                        mergeSystemUiFlag(window,
                                                mergeSystemUiFlag(window, origin,
                                                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN),
                                                View.SYSTEM_UI_FLAG_FULLSCREEN),
                                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION),
                                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY),
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN),
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);

        return oppo;
    }

    public static int mergeSystemUiFlag(Window window, int origin, int PARAM) {
        // A flag is kept only if all its bits are set. For example, current visibility containing
        // FULLSCREEN (0x4) with origin LIGHT_STATUS_BAR (0x2000) returns 0x2004.
        if ((window.getDecorView().getSystemUiVisibility() & PARAM) == PARAM) {
            origin |= PARAM;
        }
        return origin;
    }

    public static Integer getViewFlagValue(Context context) {
        if (null != cachedFlagValue) {
            return cachedFlagValue;
        }
        PackageManager pm = context.getPackageManager();
        String[] pkgNameArray = pm.getSystemSharedLibraryNames();
        String flagField = null;
        // There is no break, so a later matching library name overrides an earlier one.
        for (String pkgName : pkgNameArray) {
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(pkgName)) {
                flagField = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (pkgName.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                flagField = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        }

        if (null != flagField) {
            try {
                // The chosen name must be a public int field on View. Its static value is what
                // gets cached.
                Field field = View.class.getField(flagField);
                if ((null != field) && (field.getType() == int.class)) {
                    cachedFlagValue = field.getInt(null);
                }
            } catch (Exception e) {
            }
        }
        return cachedFlagValue;
    }

    /**
     * 返回statusbar的高度，单位px
     */
    public static int getStatusBarHeight(Context context) {
        // Loads on the first call only, then serves the cached value.
        if (-1 == statusBarHeight) {
            loadStatusBarHeight(context);
        }
        return statusBarHeight;
    }

    /**
     * Creates an instance of a class loaded by name and reads a field from it. On legacy ROMs an
     * alternate field is tried first, with the default field as fallback. The field value is
     * treated as a dimension resource id and converted to pixels.
     */
    private static void loadStatusBarHeight(Context context) {
        Class<?> c;
        Object obj = null;
        Field field;
        int height = 0;
        try {
            c = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            obj = c.newInstance();
            if (RomDetector.isLegacyRom()) {
                try {
                    field = c.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } catch (Throwable e) {
                    e.printStackTrace();
                    field = null;
                }
            } else {
                field = null;
            }
            if (null == field) {
                field = c.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } catch (Throwable e) {
            field = null;
            e.printStackTrace();
        }

        if ((null != field) && (null != obj)) {
            try {
                // The field value is turned into a string and parsed as an int resource id. A
                // parse or lookup failure leaves statusBarHeight unchanged.
                height = Integer.parseInt(field.get(obj).toString());
                statusBarHeight = context.getResources()
                        .getDimensionPixelSize(height);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        // On large screens, a height above 25 dp in pixels becomes 0; for example, 84 px against
        // 75 px at density 3 gives 0. A failed load (-1) or 0 takes the fallback branch instead.
        if (RomDetector.isLargeScreenCached(context) && (statusBarHeight > DisplayUtils.dpToPx(context, DEFAULT_HEIGHT_DP))) {
            statusBarHeight = 0;
        } else if (statusBarHeight <= 0) {
            if (defaultAlpha == -1) {
                statusBarHeight = DisplayUtils.dpToPx(context, DEFAULT_HEIGHT_DP);
            } else {
                statusBarHeight = (int) (defaultAlpha * DEFAULT_HEIGHT_DP + 0.5f);
            }
        }
    }

    public static void setDefaultAlpha(float f) {
        defaultAlpha = f;
    }

    public static void setAlpha(float f) {
        alpha = f;
    }

    /**
     * Tests FLAG_FULLSCREEN in the window attributes. Any exception, including one from a null
     * activity, is caught and yields false.
     */
    public static boolean isFullScreen(Activity p) {
        boolean ret = false;
        try {
            if ((p.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0) {
                ret = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }
}
