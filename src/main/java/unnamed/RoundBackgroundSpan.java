/*
 * Draws text on a rounded box of fixed height that is filled with a solid color, outlined with a
 * stroke, or filled with a left-to-right gradient. getSize reserves the width in the layout and
 * draw paints the box and then vertically centers the text inside it, both measuring at the span's
 * own textSize. Instances come only from the nested Builder, whose setters write straight into the
 * single span that build returns.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.style.ReplacementSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

/**
 * 圆角背景标签样式
 */
public class RoundBackgroundSpan extends ReplacementSpan {

    /**
     * Applied on both sides: the box is text width plus twice this, and the text starts this far
     * from the box's left edge.
     */
    private int horizontalPadding;
    private int height;
    private int verticalOffset;
    private int cornerRadius;

    /**
     * Whichever of setSolidColor, setStroke or setGradientColors runs last wins, because each one
     * overwrites fillMode.
     */
    private final int MODE_FILL = 1;
    private final int MODE_STROKE = 2;
    private final int MODE_GRADIENT = 3;
    private int fillMode = MODE_FILL;
    private float strokeWidth;

    private int textColor = Color.WHITE;
    /**
     * Serves as the fill color in MODE_FILL and as the outline color in MODE_STROKE.
     */
    private int backgroundColor = Color.WHITE;
    private int gradientStart = Color.WHITE;
    private int gradientEnd = Color.WHITE;
    /**
     * Counted in getSize but not in the drawn box: with text width 40, padding 6 and extraWidth 8,
     * getSize returns 60 while the box spans 52, leaving 8 pixels empty after it.
     */
    private int extraWidth;
    //文字尺寸
    private int textSize;
    /**
     * Reused and overwritten on every draw instead of allocating a rectangle each time.
     */
    private RectF bounds = new RectF();

    private RoundBackgroundSpan() {
    }

    private void applyStroke(@ColorInt int color, @FloatRange(from = 0) float width) {
        backgroundColor = color;
        fillMode = MODE_STROKE;
        strokeWidth = width;
    }

    private void applyGradient(@ColorInt int start, @ColorInt int end) {
        fillMode = MODE_GRADIENT;
        gradientStart = start;
        gradientEnd = end;
    }

    private void applySolidColor(@ColorInt int color) {
        backgroundColor = color;
        fillMode = MODE_FILL;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        // Only the color is put back at the end; the paint's style, stroke width and text size
        // stay as this method leaves them.
        int oldColor = paint.getColor();
        switch (fillMode) {
            case MODE_STROKE:
                paint.setColor(backgroundColor);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(strokeWidth);
                break;
            case MODE_GRADIENT:
                // getSize minus extraWidth equals the box's right edge, so the gradient spans
                // exactly the drawn box.
                Shader shader = new LinearGradient(x, top, x + getSize(paint, text, start, end, null) - extraWidth, bottom,
                        gradientStart, gradientEnd, Shader.TileMode.CLAMP);
                paint.setShader(shader);
                paint.setStyle(Paint.Style.FILL);
                break;
            default:
                paint.setColor(backgroundColor);
                paint.setStyle(Paint.Style.FILL);
                break;
        }
        // Set before measuring so the box width matches what getSize reserved at the same text
        // size.
        paint.setTextSize(textSize);
        bounds.set(x, top + verticalOffset,
                (int) paint.measureText(text, start, end) + x + horizontalPadding * 2,
                top + verticalOffset + height);
        canvas.drawRoundRect(bounds,
                cornerRadius, cornerRadius, paint);
        // Cleared so the text is drawn in textColor instead of the gradient.
        paint.setShader(null);
        paint.setColor(textColor);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(0.1f);
        // Baseline that centers glyphs in the box, with integer division on height: offset 4,
        // height 21, ascent -14 and descent 4 give 0 + 4 + 10 - (-10)/2 = 19.
        float drawY = top + verticalOffset + height / 2 - (paint.descent() + paint.ascent()) / 2;
        canvas.drawText(text, start, end, x + horizontalPadding, drawY, paint);
        paint.setColor(oldColor);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // The caller's text size is saved and restored so measuring leaves the paint unchanged; fm
        // is not touched, so the line's font metrics stay as they are.
        float origin = paint.getTextSize();
        paint.setTextSize(textSize);
        int width = (int) paint.measureText(text, start, end) + horizontalPadding * 2 + extraWidth;

        paint.setTextSize(origin);
        return width;
    }

    public static class Builder {
        private RoundBackgroundSpan span;

        /**
         * Height is taken here as the only required value; the other fields keep their defaults,
         * and because textSize starts at 0, setTextSize is needed for the text to have any width.
         */
        public Builder(@IntRange(from = 0) int height) {
            this(new RoundBackgroundSpan());
            span.height = height;
        }

        private Builder(RoundBackgroundSpan span) {
            this.span = span;
        }

        /**
         * 垂直一直的距离
         */
        public Builder setVerticalOffset(@IntRange(from = 0) int verticalOffset) {
            span.verticalOffset = verticalOffset;
            return this;
        }

        public Builder setTextSize(@IntRange(from = 0) int textSize) {
            span.textSize = textSize;
            return this;
        }

        public Builder setTextColor(@ColorInt int textColor) {
            span.textColor = textColor;
            return this;
        }

        /**
         * 渐变颜色
         */
        public Builder setGradientColors(@ColorInt int start, @ColorInt int end) {
            span.applyGradient(start, end);
            return this;
        }

        public Builder setExtraWidth(@IntRange(from = 0) int extraWidth) {
            span.extraWidth = extraWidth;
            return this;
        }

        /**
         * 圆角
         */
        public Builder setCornerRadius(@IntRange(from = 0) int cornerRadius) {
            span.cornerRadius = cornerRadius;
            return this;
        }

        /**
         * 背景颜色
         */
        public Builder setSolidColor(@ColorInt int color) {
            span.applySolidColor(color);
            return this;
        }

        /**
         * 内边距
         */
        public Builder setHorizontalPadding(@IntRange(from = 0) int horizontalPadding) {
            span.horizontalPadding = horizontalPadding;
            return this;
        }

        /**
         * 描边样式
         *
         * @param color 描边颜色
         * @param width 描边宽度
         */
        public Builder setStroke(@ColorInt int color, @FloatRange(from = 0) float width) {
            span.applyStroke(color, width);
            return this;
        }


        /**
         * Returns the same instance on every call, so setters used after build also change spans
         * already built.
         */
        public RoundBackgroundSpan build() {
            return span;
        }
    }
}
