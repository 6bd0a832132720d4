package unnamed;

import android.content.Context;

/** dp/px conversions (FloatConverter's) and the app-wide density the init chain adapts to. */
public class DensityUtils extends FloatConverter {

    public static void adaptDensity(Context context) {
        DensityUtil2.metrics = context.getResources().getDisplayMetrics();
    }

    public static int dp2px(int dpValue) {
        return dpToPx(dpValue);
    }

    public static int px2dp(int pxValue) {
        return pxToDp(pxValue);
    }
}
