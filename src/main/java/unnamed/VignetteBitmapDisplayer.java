/*
 * Shows a loaded bitmap in an image view with darkened edges. display requires the target to be an
 * ImageViewAware and gives it a VignetteDrawable. Whenever the drawable's bounds change, it lays a
 * radial gradient over the bitmap shader and sets the combined shader on its paint.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

public class VignetteBitmapDisplayer extends BitmapDisplayer {
    public VignetteBitmapDisplayer(int i, int i2) {
        super(i, i2);
    }

    @Override
    public void display(Bitmap bitmap, Config config, LoadedFrom loadedFrom) {
        if (!(config instanceof ImageViewAware)) {
            throw new IllegalArgumentException("ImageAware should wrap ImageView. ImageViewAware is expected.");
        }
        config.setImageDrawable(new VignetteDrawable(bitmap, inset, radius));
    }

    public static class VignetteDrawable extends BaseDrawable {
        public VignetteDrawable(Bitmap bitmap, int i, int i2) {
            super(bitmap, i, i2);
        }

        @Override
        public void onBoundsChange(Rect rect) {
            super.onBoundsChange(rect);

            // The gradient stays clear out to 70% of the radius, then fades to half-opaque black
            // (alpha 0x7F) at the edge.
            float height = 0.7f;
            int[] colors = new int[]{
                    Color.TRANSPARENT, Color.TRANSPARENT, 0x7F000000};
            float[] stops = new float[]{0.0f, height, 1.0f};
            float xStroke = 1.0f;
            // The matrix's 0.7 y-scale squashes the circle into an ellipse, so dividing centerY by
            // 0.7 first puts the scaled centre back on centerY. Example: a centerY of 140 gives
            // 200, which scales back to 140.
            float yOffset = bounds.centerY() * 1.0f / height;
            float radius = 1.3f * bounds.centerX();
            float xCenter = bounds.centerX();
            RadialGradient radialGradient1 = new RadialGradient(xCenter,
                    yOffset,
                    radius, colors, stops, Shader.TileMode.CLAMP);


            Matrix shaderMatrix = new Matrix();
            shaderMatrix.setScale(xStroke, height);

            radialGradient1.setLocalMatrix(shaderMatrix);
            paint.setShader((new ComposeShader(bitmapShader, radialGradient1, PorterDuff.Mode.SRC_OVER)));
        }
    }
}
