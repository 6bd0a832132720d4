package unnamed;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/** dp/px conversion with the display metrics the app runs with (set by DensityUtils.adaptDensity). */
public class DensityUtil2 {
    static DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();

    public static int dpToPx(float dpValue) {
        return (int) (dpValue * metrics.density + 0.5f);
    }

    public static int pxToDp(float pxValue) {
        return (int) (pxValue / metrics.density + 0.5f);
    }

    public static int dip2px(float dpValue) {
        return dpToPx(dpValue);
    }
}
