/*
 * Static helpers for packed ARGB color ints. They replace or scale the alpha byte, and they blend
 * two colors channel by channel.
 */
package unnamed;

import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.core.math.MathUtils;

public class ColorUtils {
    /**
     * The existing alpha is ignored: alpha becomes 255 × ratio, e.g. ratio 0.5 gives (int)127.5 =
     * 127.
     */
    public static int withAlpha(@ColorInt int color, float ratio) {
        return applyAlpha(color, ratio, true);
    }

    public static int blend(@ColorInt int color1, @ColorInt int color2, float alpha) {
        // Each channel moves linearly from color1 toward color2 and is truncated toward zero. For
        // example, red 0 to 255 at alpha 0.5 gives 127.
        alpha = MathUtils.clamp(alpha, 0, 1);
        int color = (int) ((Color.alpha(color2) - Color.alpha(color1)) * alpha) + Color.alpha(color1);
        int red = (int) ((Color.red(color2) - Color.red(color1)) * alpha) + Color.red(color1);
        int green = (int) ((Color.green(color2) - Color.green(color1)) * alpha) + Color.green(color1);
        int blue = (int) ((Color.blue(color2) - Color.blue(color1)) * alpha) + Color.blue(color1);
        return Color.argb(color, red, green, blue);
    }

    public static String toHexString(@ColorInt int color) {
        return String.format(StringDecryptor.decode(new byte[]{}, new byte[]{}), color);
    }

    /**
     * gag selects the base alpha: true uses 255, false scales the color's current alpha.
     */
    public static int applyAlpha(@ColorInt int color, float ratio, boolean gag) {
        int alpha = 0;
        if (gag) {
            alpha = 255;
        } else {
            alpha = Color.alpha(color);
        }

        // The mask keeps RGB and the shifted value fills the top byte. For example, 0x80FF0000
        // with ratio 0.5 and gag false gives alpha 128 → 64, i.e. 0x40FF0000.
        return  color & 0x00ffffff | (((int) (alpha * ratio))) << 24;
    }
}
