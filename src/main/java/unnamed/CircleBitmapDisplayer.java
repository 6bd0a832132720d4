/*
 * Shows a loaded bitmap as a circle by wrapping it in a CircleDrawable and handing that to the
 * image wrapper. The drawable paints through a BitmapShader whose matrix is rebuilt on each bounds
 * change, so the whole bitmap is stretched onto the view rectangle. It draws a filled circle plus
 * an optional stroked border that sits inside the circle's edge. Border colour and width are fixed
 * at construction, and a null colour means no border paint is created.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

/**
 * 处理将Bitmap显示到ImageView中的显示器
 *
 * 该类实现图像加载完成后显示为圆形图像的功能
 * 支持边框颜色和边框宽度配置
 */
public class CircleBitmapDisplayer implements ImageDisplayer {

    /**
     * 默认构造函数
     * 不使用边框
     */
    public CircleBitmapDisplayer() {
        // Null colour and width 0, so no border is drawn.
        this(null);
    }

    /**
     * 使用指定边框颜色构造
     *
     * @param borderColor 边框颜色，为null时不显示边框
     */
    public CircleBitmapDisplayer(Integer borderColor) {
        // Width 0 gives an Android hairline stroke when a colour is set.
        this(borderColor, 0);
    }

    /**
     * 使用指定边框颜色和宽度构造
     *
     * @param borderColor 边框颜色，为null时不显示边框
     * @param borderWidth 边框宽度（以像素为单位）
     */
    public CircleBitmapDisplayer(Integer borderColor, float borderWidth) {
        this.borderColor = borderColor;
        this.borderWidth = borderWidth;
    }

    public final Integer borderColor;
    public final float borderWidth;

    /**
     * 显示加载的图像
     *
     * @param loadedBitmap 加载的Bitmap
     * @param imageAware 图像包装类，必须为ImageViewAware
     * @param loadedFrom 加载来源
     */
    @Override
    public void display(Bitmap loadedBitmap, Config imageAware, LoadedFrom loadedFrom) {
        // Any wrapper other than ImageViewAware is refused with an exception before a drawable is
        // made.
        if (!(imageAware instanceof ImageViewAware)) {
            throw new IllegalArgumentException("ImageAware should wrap ImageView. ImageViewAware is expected.");
        }
        imageAware.setImageDrawable(new CircleDrawable(loadedBitmap, borderColor, borderWidth));
    }

    /**
     * 圆形Drawable类
     *
     * 将传入的Bitmap转换为圆形绘制
     * 支持边框绘制
     */
    public static class CircleDrawable extends Drawable {

        public final RectF viewRect = new RectF();
        public final float borderWidth;
        public float radius;
        public float drawRadius;
        public final BitmapShader shader;
        public final RectF bitmapRect;
        public final Paint bitmapPaint;
        public final Paint borderPaint;

        /**
         * 构造函数
         *
         * @param bitmap 要绘制的Bitmap
         * @param borderColor 边框颜色，可能为null
         * @param borderWidth 边框宽度
         */
        public CircleDrawable(Bitmap bitmap, Integer borderColor, float borderWidth) {
            // Integer division before widening to float: a 101x80 bitmap gives radius 40. This
            // value is replaced once bounds are set.
            radius = Math.min(bitmap.getWidth(), bitmap.getHeight()) / 2;
            // CLAMP repeats edge pixels wherever the circle extends past the mapped bitmap.
            shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            bitmapRect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
            bitmapPaint = new Paint();
            bitmapPaint.setAntiAlias(true);
            bitmapPaint.setShader(shader);
            bitmapPaint.setFilterBitmap(true);
            bitmapPaint.setDither(true);

            // A null borderPaint is the flag that makes draw skip the border.
            if (borderColor == null) {
                borderPaint = null;
            } else {
                borderPaint = new Paint();
                borderPaint.setStyle(Paint.Style.STROKE);
                borderPaint.setColor(borderColor);
                borderPaint.setStrokeWidth(borderWidth);
                borderPaint.setAntiAlias(true);
            }

            this.borderWidth = borderWidth;
            // The stroke is centred on drawRadius so it stays inside the circle: radius 40 with
            // width 4 gives 38, and the stroke covers 36 to 40.
            this.drawRadius = radius - borderWidth / 2;
        }

        /**
         * 绘制圆形Bitmap，如有边框，在内侧绘制边框
         *
         * @param canvas Canvas对象
         */
        @Override
        public void draw(Canvas canvas) {
            // The centre is (radius, radius), so on non-square bounds the circle sits in the
            // top-left square, not the middle.
            canvas.drawCircle(radius, radius, radius, bitmapPaint);
            if (borderPaint != null) {
                canvas.drawCircle(radius, radius, drawRadius, borderPaint);
            }
        }

        /**
         * 边界改变回调
         *
         * 更新viewRect、重新计算半径，并更新shader的Matrix以适应新的边界
         *
         * @param bounds 新的边界
         */
        @Override
        public void onBoundsChange(Rect bounds) {
            super.onBoundsChange(bounds);
            viewRect.set(0, 0, bounds.width(), bounds.height());
            // Bounds 200x150 give radius 75, centre (75, 75), covering x 0 to 150.
            radius = Math.min(bounds.width(), bounds.height()) / 2;
            drawRadius = radius - borderWidth / 2;
            Matrix shaderMatrix = new Matrix();
            // FILL scales each axis on its own, so a bitmap whose aspect differs from the bounds
            // is stretched rather than cropped.
            shaderMatrix.setRectToRect(bitmapRect, viewRect, Matrix.ScaleToFit.FILL);
            shader.setLocalMatrix(shaderMatrix);
        }

        /**
         * 设置bitmapPaint的透明度
         *
         * @param alpha 透明度值
         */
        @Override
        public void setAlpha(int alpha) {
            // Only the bitmap fades; the border keeps its own colour's alpha.
            bitmapPaint.setAlpha(alpha);
        }

        /**
         * 设置bitmapPaint的颜色滤镜
         *
         * @param cf 颜色滤镜
         */
        @Override
        public void setColorFilter(ColorFilter cf) {
            bitmapPaint.setColorFilter(cf);
        }

        /**
         * 获取不透明度
         *
         * @return PixelFormat.TRANSLUCENT，表示半透明
         */
        @Override
        public int getOpacity() {
            // Reported as translucent because the area outside the circle is left unpainted.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
