/*
 * Draws a bitmap clipped to a rounded rectangle, with both the bitmap and the drawable inset by
 * the same margin. Each bounds change recomputes the target rectangle and stretches the shader's
 * bitmap area onto it.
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

/** A bitmap drawn with rounded corners inside an inset; subclasses may add to its shader. */
public class BaseDrawable extends Drawable {
    protected final float radius;
    protected final int inset;
    protected final RectF bounds = new RectF();
    protected final RectF bitmapRect;
    protected final BitmapShader bitmapShader;
    protected final Paint paint;

    public BaseDrawable(Bitmap bitmap, int inset, int radius) {
        this.radius = radius;
        this.inset = inset;
        bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // Source area trimmed by inset on each side: a 100x80 bitmap with inset 4 gives
        // (4,4,96,76).
        bitmapRect = new RectF(inset, inset, bitmap.getWidth() - inset, bitmap.getHeight() - inset);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(bitmapShader);
        paint.setFilterBitmap(true);
        paint.setDither(true);
    }

    @Override
    protected void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        // Only the width and height are used, so the rectangle is local to the drawable. Bounds of
        // 200x100 with inset 4 give (4,4,196,96).
        bounds.set(inset, inset, rect.width() - inset, rect.height() - inset);
        Matrix shaderMatrix = new Matrix();
        // FILL scales each axis separately, so the aspect ratio can change. With the numbers
        // above, x scales by 192/92 and y by 92/72.
        shaderMatrix.setRectToRect(bitmapRect, bounds, Matrix.ScaleToFit.FILL);
        bitmapShader.setLocalMatrix(shaderMatrix);
    }

    @Override
    public void draw(Canvas canvas) {
        // Before the first bounds change, bounds is empty and nothing visible is drawn.
        canvas.drawRoundRect(bounds, radius, radius, paint);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the rounded corners leave transparent pixels.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
    }
}
