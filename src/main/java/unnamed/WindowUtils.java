/*
 * Static helpers that adjust an activity's status bar and system-window fitting, delegating colour
 * and light-mode changes to StatusBarUtil.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class WindowUtils {

    /**
     * 设置状态栏颜色
     */
    public static void setStatusBarColor(Activity activity, int colorId) {
        if (null == activity) return;
        StatusBarUtil.setStatusBarColor(activity, colorId);
    }

    /**
     * 能否相应安全区域
     */
    public static void setFitsSystemWindows(Activity activity, boolean fitsSystemWindows) {
        final View contentView = activity.findViewById(android.R.id.content);
        if (contentView instanceof ViewGroup) {
            // The first child of android.R.id.content is the root of the layout set through
            // setContentView.
            final View child = ((ViewGroup) contentView).getChildAt(0);
            if (null != child) child.setFitsSystemWindows(fitsSystemWindows);
        }
    }

    public static void setStatusBarTranslucent(Activity activity, boolean isTranslucent) {
        if (null == activity) return;
        // Translucent gives a transparent bar (colour 0) with light mode off; otherwise light mode
        // is on and the colour is 0x33000000, black at alpha 0x33.
        boolean lightStatusBar = !isTranslucent;
        StatusBarUtil.setLightStatusBarForActivity(activity, lightStatusBar);
        StatusBarUtil.setStatusBarColor(activity, lightStatusBar ? 0x33000000 : 0);
    }
}
