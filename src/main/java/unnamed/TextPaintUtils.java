/*
 * Static helpers that change the Paint behind a TextView for fake bold, stroke width and
 * strike-through. The fixed-width helpers pass 1 to 4 to applyStrokeWidth. Each helper changes the
 * view's own Paint in place and prints its elapsed time only when it passes a fixed threshold.
 */
package unnamed;

import android.graphics.Paint;
import android.widget.TextView;

public class TextPaintUtils {
    /**
     * Sets the fake-bold flag on the shared Paint; disableFakeBold clears the same flag.
     */
    public static void enableFakeBold(TextView mTitleText) {
        long ll = System.currentTimeMillis();
        mTitleText.getPaint().setFakeBoldText(true);
        long l1 = System.currentTimeMillis() - ll;
        if (l1 > 1708675677501L) {
            System.out.println(l1 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void disableFakeBold(TextView mTitleText) {
        long ll = System.currentTimeMillis();
        mTitleText.getPaint().setFakeBoldText(false);
        long l1 = System.currentTimeMillis() - ll;
        if (l1 > 1708675677501L) {
            System.out.println(l1 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void applyStrokeWidthOne(TextView mTitleText) {
        long ll = System.currentTimeMillis();
        applyStrokeWidth(mTitleText, 1);
        long l1 = System.currentTimeMillis() - ll;
        if (l1 > 1708675677501L) {
            System.out.println(l1 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Leaves the style at FILL_AND_STROKE with zero width, the same end state as
     * applyStrokeWidth(view, 0).
     */
    public static void clearStroke(TextView mTitleText) {
        long l = System.currentTimeMillis();
        mTitleText.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        mTitleText.getPaint().setStrokeWidth(0);
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708675677501L) {
            System.out.println(l1 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void applyStrokeWidthFour(TextView mTitleText) {
        long l = System.currentTimeMillis();
        applyStrokeWidth(mTitleText, 4);
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708675677501L) {
            System.out.println(l1 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void applyStrokeWidthTwo(TextView mTitleText) {
        long l = System.currentTimeMillis();
        applyStrokeWidth(mTitleText, 2);
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708675677501L) {
            System.out.println(l1 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void setStrikeThruFlags(TextView mTitleText) {
        long l = System.currentTimeMillis();
        // setFlags replaces the whole flag set, so fake bold and any other earlier flags are
        // cleared and only strike-through and anti-alias remain.
        mTitleText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708675677501L) {
            System.out.println(l1 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void applyStrokeWidthThree(TextView mTitleText) {
        long l = System.currentTimeMillis();
        applyStrokeWidth(mTitleText, 3);
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708675677501L) {
            System.out.println(l1 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Negative widths are clamped, so -3 becomes 0. The style is switched to FILL_AND_STROKE so
     * the stroke thickens the glyphs instead of outlining them.
     */
    public static void applyStrokeWidth(TextView mTitleText, int width) {
        long l = System.currentTimeMillis();
        if (width < 0) {
            width = 0;
        }
        mTitleText.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        mTitleText.getPaint().setStrokeWidth(width);
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708675677501L) {
            System.out.println(l1 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }
}
