/*
 * Adds coloured overlay views behind the translucent status and navigation bars of an activity. On
 * API 19 and later the constructor reads translucency from the theme attributes and the window
 * flags. It then builds a SystemBarConfig that measures the bars for the current device and
 * orientation. It adds one overlay view to the window's decor view for each translucent bar,
 * hidden at first. The setters change an overlay only when its bar is translucent, so they do
 * nothing otherwise. A static block reads a system value by reflection, which SystemBarConfig uses
 * to force the navigation bar on or off.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.lang.reflect.Method;

/**
 * Class to manage status and navigation bar tint effects when using KitKat
 * translucent system UI modes.
 */
public class SystemBarTint2 {


    /**
     * Stays null below API 19 or when the reflective call throws. checkHasNavBar compares it to
     * two strings and falls back to the resource value when neither matches.
     */
    private static String osProperty;

    static {
        if (Build.VERSION.SDK_INT >= 19) {
            try {
                // Resolves a class by name and invokes one of its static String-argument methods
                // with null as the receiver. Any failure, such as a missing class or method, is
                // caught by the Throwable clause.
                Class<?> c = Class.forName(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                Method m = c.getDeclaredMethod(StringDecryptor.decode(new byte[]{}, new byte[]{}), String.class);
                m.setAccessible(true); // 允许访问非公开方法
                osProperty = (String) m.invoke(null, StringDecryptor.decode(new byte[]{}, new byte[]{}));
            } catch (Throwable t) {
                osProperty = null;
            }
        }
    }



    /**
     * The default system bar tint color value.
     */
    public static final int SHADOW_COLOR = 0x99000000;

    private final SystemBarConfig config;

    /**
     * Invariant: statusBarView is non-null only when statusBarTranslucent is true, and likewise
     * navBarView with navBarTranslucent. Each setter checks the flag first to avoid dereferencing
     * a null view.
     */
    private boolean statusBarTranslucent;
    private boolean navBarTranslucent;

    /**
     * Records the last value passed to the visibility setters, even when no overlay exists for
     * that bar.
     */
    private boolean statusBarVisible;
    private boolean navBarVisible;

    private View statusBarView;

    private View navBarView;

    @TargetApi(19)
    public SystemBarTint2(Activity activity) {
        Window win = activity.getWindow();
        ViewGroup decorViewGroup = (ViewGroup) win.getDecorView();

        // Below API 19 both flags stay false, so no overlays are added and every setter is a
        // no-op.
        if (Build.VERSION.SDK_INT >= 19) {
            // check theme attrs
            int[] attrs = {android.R.attr.windowTranslucentStatus,
                    android.R.attr.windowTranslucentNavigation};
            TypedArray a = activity.obtainStyledAttributes(attrs);
            try {
                statusBarTranslucent = a.getBoolean(0, false);
                navBarTranslucent = a.getBoolean(1, false);
            } finally {
                a.recycle();
            }

            // check window flags
            WindowManager.LayoutParams winParams = win.getAttributes();
            int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            // The window flag can only turn a flag on. Translucency from the theme and from the
            // window are combined, so either source is enough.
            if ((winParams.flags & bits) != 0) {
                statusBarTranslucent = true;
            }
            bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
            if ((winParams.flags & bits) != 0) {
                navBarTranslucent = true;
            }
        }

        // The config receives the navigation flag before it is cleared below, so its
        // translucentNav can be true on a device without a navigation bar.
        config = new SystemBarConfig(activity, statusBarTranslucent, navBarTranslucent);
        // Without a navigation bar, no navigation overlay is created, which keeps navBarView null
        // and the navigation setters inert.
        if (!config.hasNavBar()) {
            navBarTranslucent = false;
        }

        if (statusBarTranslucent) {
            addStatusBarView(activity, decorViewGroup);
        }

        if (navBarTranslucent) {
            addNavBarView(activity, decorViewGroup);
        }
    }

    private void addStatusBarView(Context context, ViewGroup decorViewGroup) {
        statusBarView = new View(context);
        // The overlay is as tall as the measured status bar and spans the full width, pinned to
        // the top of the decor view.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                config.getStatusBarHeight());
        params.gravity = Gravity.TOP;
        // When the navigation bar sits on the right side, this right margin keeps the status
        // overlay from running over it.
        if (navBarTranslucent && !config.isTablet()) {
            // move the status bar view above nav bar
            params.rightMargin = config.getNavBarWidth();
        }
        statusBarView.setLayoutParams(params);
        statusBarView.setBackgroundColor(SHADOW_COLOR);
        // Hidden until setStatusBarVisible(true) is called.
        statusBarView.setVisibility(View.GONE);
        decorViewGroup.addView(statusBarView);
    }

    public static String getOsProperty() {
        return osProperty;
    }

    private void addNavBarView(Context context, ViewGroup decorViewGroup) {
        navBarView = new View(context);
        FrameLayout.LayoutParams params;
        // isTablet() true means the navigation bar is at the bottom, so the overlay is a
        // full-width strip of the bar's height. Otherwise it is a full-height strip on the right,
        // as wide as the bar.
        if (config.isTablet()) {
            params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    config.getNavBarHeight());
            params.gravity = Gravity.BOTTOM;
        } else {
            params = new FrameLayout.LayoutParams(config.getNavBarWidth(),
                    ViewGroup.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.RIGHT;
        }
        navBarView.setLayoutParams(params);
        navBarView.setBackgroundColor(SHADOW_COLOR);
        navBarView.setVisibility(View.GONE);
        decorViewGroup.addView(navBarView);
    }

    /**
     * 获取系统栏配置
     */
    public SystemBarConfig getConfig() {
        return config;
    }

    /**
     * 设置系统状态栏的背景颜色
     */
    public void setStatusBarColor(int tintColor) {
        if (statusBarTranslucent) {
            statusBarView.setBackgroundColor(tintColor);
        }
    }

    /**
     * 设置系统状态栏的背景图片
     */
    public void setStatusBarResource(int resId) {
        if (statusBarTranslucent) {
            statusBarView.setBackgroundResource(resId);
        }
    }

    /**
     * 设置系统状态栏的背景图片
     */
    @SuppressWarnings("deprecation")
    public void setStatusBarDrawable(Drawable drawable) {
        if (statusBarTranslucent) {
            statusBarView.setBackgroundDrawable(drawable);
        }
    }

    /**
     * 设置系统状态栏的透明度
     */
    @TargetApi(11)
    public void setStatusBarAlpha(float alpha) {
        // View.setAlpha exists only from API 11, hence the extra version check. Below that the
        // call is silently ignored.
        if (statusBarTranslucent && Build.VERSION.SDK_INT >= 11) {
            statusBarView.setAlpha(alpha);
        }
    }


    /**
     * 设置系统导航栏的背景颜色
     */
    public void setNavBarColor(int tintColor) {
        if (navBarTranslucent) {
            navBarView.setBackgroundColor(tintColor);
        }
    }

    /**
     * 设置系统导航栏的背景图片
     */
    public void setNavBarResource(int resId) {
        if (navBarTranslucent) {
            navBarView.setBackgroundResource(resId);
        }
    }

    /**
     * 设置系统导航栏的背景图片
     */
    @SuppressWarnings("deprecation")
    public void setNavBarDrawable(Drawable drawable) {
        if (navBarTranslucent) {
            navBarView.setBackgroundDrawable(drawable);
        }
    }

    /**
     * 设置系统导航栏的透明度
     */
    @TargetApi(11)
    public void setNavBarAlpha(float alpha) {
        if (navBarTranslucent && Build.VERSION.SDK_INT >= 11) {
            navBarView.setAlpha(alpha);
        }
    }


    /**
     * 同时设置系统状态栏和导航栏的背景颜色
     */
    public void setColor(int tintColor) {
        setStatusBarColor(tintColor);
        setNavBarColor(tintColor);
    }

    /**
     * 同时设置系统状态栏和导航栏的背景图片
     */
    public void setResource(int resId) {
        setStatusBarResource(resId);
        setNavBarResource(resId);
    }

    /**
     * 同时设置系统状态栏和导航栏的背景图片
     */
    public void setDrawable(Drawable drawable) {
        setStatusBarDrawable(drawable);
        setNavBarDrawable(drawable);
    }

    /**
     * 同时设置系统状态栏和导航栏的透明度
     */
    public void setAlpha(float alpha) {
        setStatusBarAlpha(alpha);
        setNavBarAlpha(alpha);
    }

    /**
     * 获取系统状体栏的可见状态
     */
    public boolean getStatusBarVisible() {
        return statusBarVisible;
    }

    /**
     * 获取系统导航栏的可见状态
     *
     * @return true for visible, false for invisible
     */
    public boolean getNavBarVisible() {
        return navBarVisible;
    }

    /**
     * 设置系统状体栏的可见状态
     *
     * @param visible true for visible, false for invisible
     */
    public void setStatusBarVisible(boolean visible) {
        // The field is updated before the check, so getStatusBarVisible returns the requested
        // value even when no overlay exists.
        statusBarVisible = visible;
        if (statusBarTranslucent) {
            statusBarView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 设置系统导航栏的可见状态
     *
     * @param visible true for visible, false for invisible
     */
    public void setNavBarVisible(boolean visible) {
        // Same pattern as the status bar: the request is stored, and applied only when a
        // navigation overlay exists.
        navBarVisible = visible;
        if (navBarTranslucent) {
            navBarView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Class which describes system bar sizing and other characteristics for the current
     * device configuration.
     */
    public static class SystemBarConfig {

        /**
         * Resource names, computed once when the class loads. readDimension and checkHasNavBar
         * look them up in the system resources.
         */
        private static final String STATUS_BAR_HEIGHT_RES_NAME = StringDecryptor.decode(new byte[]{}, new byte[]{});
        private static final String NAV_BAR_HEIGHT_RES_NAME = StringDecryptor.decode(new byte[]{}, new byte[]{});
        private static final String NAV_BAR_HEIGHT_LANDSCAPE_RES_NAME = StringDecryptor.decode(new byte[]{}, new byte[]{});
        private static final String NAV_BAR_WIDTH_RES_NAME = StringDecryptor.decode(new byte[]{}, new byte[]{});
        private static final String SHOW_NAV_BAR_RES_NAME = StringDecryptor.decode(new byte[]{}, new byte[]{});

        private final boolean portrait;
        private final int statusBarHeight;
        private final int actionBarHeight;
        private final boolean hasNavBar;
        private final int navBarHeight;
        private final int navBarWidth;
        private final float smallestWidthDp;
        private final boolean translucentNav;
        private final boolean translucentStatus;

        /**
         * Field order matters: portrait must be set before readNavBarHeight, which reads it to
         * choose between the portrait and landscape resource. hasNavBar is then derived from the
         * height, so a zero height means no navigation bar.
         */
        private SystemBarConfig(Activity activity, boolean translucentStatusBar, boolean traslucentNavBar) {
            Resources res = activity.getResources();
            portrait = res.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
            smallestWidthDp = readSmallestWidthDp(activity);
            statusBarHeight = readDimension(res, StringDecryptor.decode(new byte[]{}, new byte[]{}));
            actionBarHeight = readActionBarHeight(activity);
            navBarHeight = readNavBarHeight(activity);
            // Despite the method's name, the value comes from the navigation-bar width resource.
            // It is 0 when no navigation bar is detected.
            navBarWidth = readStatusBarHeight(activity);
            hasNavBar = (navBarHeight > 0);
            translucentStatus = translucentStatusBar;
            translucentNav = traslucentNavBar;
        }

        @SuppressLint("NewApi")
        private float readSmallestWidthDp(Activity activity) {
            // From Jelly Bean on, getRealMetrics includes the area taken by system bars. Worked
            // example: 1080x1920 px at density 3.0 gives min(360, 640) = 360 dp, below the 600 dp
            // limit used by isTablet.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                DisplayMetrics metrics = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
                int width = metrics.widthPixels;
                int height = metrics.heightPixels;
                float density = metrics.density;
                return Math.min(width / density, height / density);
            } else {
                DisplayMetrics metrics = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                int width = metrics.widthPixels;
                int height = metrics.heightPixels;
                float density = metrics.density;
                return Math.min(width / density, height / density);
            }
        }

        @TargetApi(14)
        private int readActionBarHeight(Context context) {
            int result = 0;
            if (Build.VERSION.SDK_INT >= 14) {
                TypedValue tv = new TypedValue();
                // Resolves the theme's action bar size and converts the complex dimension to
                // pixels for the current display. Below API 14 the result stays 0.
                context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true);
                result = TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
            }
            return result;
        }

        @TargetApi(14)
        private int readStatusBarHeight(Context context) {
            Resources res = context.getResources();
            int result = 0;
            if (Build.VERSION.SDK_INT >= 14 && checkHasNavBar(context)) {
                result = readDimension(res, NAV_BAR_WIDTH_RES_NAME);
            }
            return result;
        }

        @TargetApi(14)
        private int readNavBarHeight(Context context) {
            Resources res = context.getResources();
            int result = 0;
            if (Build.VERSION.SDK_INT >= 14 && checkHasNavBar(context)) {
                // The system keeps separate resources for the navigation bar height in portrait
                // and in landscape.
                String res_name = portrait ? NAV_BAR_HEIGHT_RES_NAME : NAV_BAR_HEIGHT_LANDSCAPE_RES_NAME;
                result = readDimension(res, res_name);
            }
            return result;
        }

        @TargetApi(14)
        private boolean checkHasNavBar(Context context) {
            Resources res = context.getResources();
            int resourceId = res.getIdentifier(SHOW_NAV_BAR_RES_NAME, StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{}));
            if (resourceId != 0) {
                // The resource gives the device default. The reflected property checked next can
                // override it in either direction.
                boolean hasNav = res.getBoolean(resourceId);
                // check override flag (see static block)

                if (StringDecryptor.decode(new byte[]{}, new byte[]{}).equals(SystemBarTint2.getOsProperty())) {
                    return false;
                } else if (StringDecryptor.decode(new byte[]{}, new byte[]{}).equals(SystemBarTint2.getOsProperty())) {
                    return true;
                } else {
                    return hasNav;
                }
            } else { // fallback
                // When the resource is missing, a navigation bar is assumed exactly when the
                // device has no permanent hardware menu key.
                return !ViewConfiguration.get(context).hasPermanentMenuKey();
            }
        }

        private int readDimension(Resources res, String resName) {
            int resourceId = res.getIdentifier(resName, StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{}));
            // getIdentifier returns 0 for an unknown name, which yields 0 px instead of an
            // exception.
            return resourceId > 0 ? res.getDimensionPixelSize(resourceId) : 0;
        }

        public int getStatusBarHeight() {
            return statusBarHeight;
        }

        public boolean hasNavBar() {
            return hasNavBar;
        }

        public boolean isTablet() {
            // True for any screen at least 600 dp wide in its smallest dimension, and for every
            // portrait orientation. Example: a 360 dp phone in landscape gives false, so the
            // navigation bar is treated as being on the right.
            return smallestWidthDp >= 600 || portrait;
        }

        public int getActionBarHeight() {
            return actionBarHeight;
        }

        public int getNavBarWidth() {
            return navBarWidth;
        }

        public int getNavBarHeight() {
            return navBarHeight;
        }

        public int getNavBarInset() {
            // Right-side inset, non-zero only when the navigation bar is translucent and on the
            // side.
            return translucentNav && !isTablet() ? navBarWidth : 0;
        }

        public int getNavBarTabletInset() {
            // Bottom inset, non-zero only when the navigation bar is translucent and at the
            // bottom.
            return translucentNav && isTablet() ? navBarHeight : 0;
        }

        public int getTopInset(boolean includeActionBar) {
            // Worked example: a translucent status bar of 72 px plus an action bar of 168 px gives
            // 240 with includeActionBar true, and 72 without it.
            return (translucentStatus ? statusBarHeight : 0) + (includeActionBar ? actionBarHeight : 0);
        }
    }
}
