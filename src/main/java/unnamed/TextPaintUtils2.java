/*
 * Static helpers that change the TextPaint of a TextView to apply fake bold, a stroke outline of a
 * given width, or strike-through.
 */
package unnamed;

import android.graphics.Paint;
import android.text.TextPaint;
import android.widget.TextView;

/**
 * TextView中的TextPaint使用工具类
 */
public class TextPaintUtils2 {

    /**
     * 设置加粗
     */
    public static void enableBold(TextView textView) {
        TextPaint paint = textView.getPaint();
        paint.setFakeBoldText(true);
    }

    /**
     * 取消加粗
     */
    public static void disableBold(TextView textView) {
        TextPaint paint = textView.getPaint();
        paint.setFakeBoldText(false);
    }

    /**
     * 添加轻微中空效果
     */
    public static void applyStrokeLevel1(TextView textView) {
        // The level is used directly as the stroke width in pixels, so levels 1 to 4 give widths 1
        // to 4.
        applyStroke(textView, 1);
    }

    /**
     * 添加较为明显的中空效果
     */
    public static void applyStrokeLevel2(TextView textView) {
        applyStroke(textView, 2);
    }

    /**
     * 添加比较明显到非常明显到中空效果
     */
    public static void applyStrokeLevel3(TextView textView) {
        applyStroke(textView, 3);
    }

    /**
     * 添加非常明显到中空效果
     */
    public static void applyStrokeLevel4(TextView textView) {
        applyStroke(textView, 4);
    }

    /**
     * Negative levels are clamped to 0, e.g. -2 gives width 0, and the paint style is set to
     * FILL_AND_STROKE before the width.
     */
    public static void applyStroke(TextView textView, int level) {
        final int realLevel = level >= 0 ? level : 0;
        TextPaint paint = textView.getPaint();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(realLevel);
    }

    /**
     * 重置回原来的效果
     */
    public static void resetStroke(TextView textView) {
        TextPaint paint = textView.getPaint();
        // Keeps FILL_AND_STROKE and only sets the width to 0.
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(0);
    }

    /**
     * 设置中划线
     */
    public static void setStrikeThrough(TextView textView) {
        Paint paint = textView.getPaint();
        // setFlags replaces every flag with anti-alias and strike-through, so it also clears flags
        // such as the fake-bold one set by enableBold.
        paint.setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
