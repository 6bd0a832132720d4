/*
 * Builds a GradientDrawable with one radius on all four corners. The shape is either filled with
 * the color or left transparent with an outline in that color.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

public class RoundedDrawableFactory {
    public static GradientDrawable createRoundedDrawable(int radius, int color, boolean isFill, int strokeWidth) {
        long watchdog_s = System.currentTimeMillis();
        // setCornerRadii takes eight values, an x and y pair for each corner, so one radius fills
        // all eight entries.
        float[] rs = {radius, radius, radius, radius, radius, radius, radius, radius};
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadii(rs);
        drawable.setColor(isFill ? color : Color.TRANSPARENT);
        // A filled drawable gets stroke width 0, so strokeWidth matters only when isFill is false.
        // For example, isFill false with width 2 gives a 2-pixel outline in the color.
        drawable.setStroke(isFill ? 0 : strokeWidth, color);
        long elapsed = System.currentTimeMillis() - watchdog_s;
        // Prints only when the build time exceeds the fixed threshold.
        if (elapsed > 1708675677936L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return drawable;
    }
}
