/*
 * A text span that draws a bitmap in place of its characters, scaled to a fixed height with the
 * width kept proportional. An optional gap follows the image, and an optional downward shift moves
 * it. Instances are only made through Builder.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

// 自定义的 ImageSpan，主要可以自定义显示高度，但要注意图片的大小
public class ImageSpan extends ReplacementSpan {
    private Bitmap bitmap;
    private RectF destRect = new RectF();
    private Rect srcRect = new Rect();
    // 图片之后额外占用的间距
    private int spacing;
    private int verticalOffset;       // 竖直方向向下偏移量
    private int imageHeight;
    private int imageWidth;

    private ImageSpan() {
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        // Places the image at the span's x position, shifted down from the line top by
        // verticalOffset. The whole bitmap is scaled into this box.
        destRect.set(x, top + verticalOffset, x + imageWidth, top + verticalOffset + imageHeight);
        srcRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());

        paint.setFilterBitmap(true);
        paint.setDither(true);
        canvas.drawBitmap(bitmap, srcRect, destRect, paint);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Leaves the font metrics untouched, so the line height comes from the text, not from the
        // image.
        return imageWidth + spacing;
    }

    // 建造者，构建自定义的 ImageSpan
    public static class Builder {
        private ImageSpan span;

        public Builder(Context context, int res, @IntRange(from = 0) int height) {
            this(new ImageSpan());
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), res);

            span.bitmap = bitmap;
            span.imageHeight = height;

            int imageWidth = bitmap.getWidth();
            int imageHeight = bitmap.getHeight();

            // 按目标高度等比缩放宽度
            span.imageWidth = imageWidth * height / imageHeight;
        }

        public Builder(Bitmap bitmap, @IntRange(from = 0) int height) {
            this(new ImageSpan());

            span.bitmap = bitmap;
            span.imageHeight = height;

            int imageWidth = bitmap.getWidth();
            int imageHeight = bitmap.getHeight();

            span.imageWidth = imageWidth * height / imageHeight;
        }

        private Builder(ImageSpan span) {
            this.span = span;
        }

        /**
         * Sets the gap after the image, not the image width.
         */
        public Builder width(@IntRange(from = 0) int width) {
            span.spacing = width;
            return this;
        }

        public Builder verticalOffset(@IntRange(from = 0) int verticalOffset) {
            span.verticalOffset = verticalOffset;
            return this;
        }

        /**
         * Returns the same instance on every call, so setters used after build change spans that
         * were already built.
         */
        public ImageSpan build() {
            return span;
        }
    }
}
