/*
 * Looks up Android's own dimension and boolean resources by name to size the status and navigation
 * bars, and reads window insets to tell whether the navigation bar is hidden or the screen has a
 * cutout.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

/** Screen facts the layout helpers need: status and navigation bar sizes, whether the nav bar shows, notches. */
public class DeviceUtils {

    private static int systemDimen(Resources res, String name) {
        int id = res.getIdentifier(name, "dimen", "android");
        // A name the platform does not define gives id 0, so the size falls back to 0.
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public static int getStatusBarHeight(Context context) {
        return systemDimen(context.getResources(), "status_bar_height");
    }

    /** {navigation bar height (bottom bar), navigation bar width (side bar in landscape)}. */
    public static int[] getNavigationBarSize(Context context) {
        Resources res = context.getResources();
        return new int[]{systemDimen(res, "navigation_bar_height"), systemDimen(res, "navigation_bar_width")};
    }

    public static boolean isNavigationBarVisible() {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
        // Reads the framework config from the system resources, and a missing resource counts as
        // not shown.
        return id > 0 && res.getBoolean(id);
    }

    public static boolean isNavigationBarHidden(Activity activity) {
        return isNavigationBarHidden(activity.getWindow().getDecorView());
    }

    public static boolean isNavigationBarHidden(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsets insets = view.getRootWindowInsets();
            // Root insets are null before the view is attached, so the framework config decides in
            // that case.
            return insets == null ? !isNavigationBarVisible() : !insets.isVisible(WindowInsets.Type.navigationBars());
        }
        // Before Android 11 only the hide-navigation flag on the view is checked.
        return (view.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0;
    }

    public static boolean hasNotch(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return false;
        }
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        // Null insets, as before attachment, mean no notch is reported.
        return insets != null && insets.getDisplayCutout() != null;
    }
}
