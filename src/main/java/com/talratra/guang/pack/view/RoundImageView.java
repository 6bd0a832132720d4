/*
 * Clips the image to a path that is rebuilt on each draw. The path is a circle when autoCircle is
 * on, and otherwise a rectangle with the corner radii set through setCusCorner.
 */
package com.talratra.guang.pack.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.ImageView;

/** An ImageView clipped to a circle or to rounded corners. */
public class RoundImageView extends ImageView {

    private boolean autoCircle;
    /**
     * Eight values, an x and a y radius per corner in the order top-left, top-right, bottom-right,
     * bottom-left, as addRoundRect reads them; all are zero until set, which clips to a plain
     * rectangle.
     */
    private final float[] radii = new float[8];
    private final Path path = new Path();
    private final RectF rect = new RectF();

    public RoundImageView(Context context) {
        super(context);
    }

    public void setAutoCircle(boolean autoCircle) {
        this.autoCircle = autoCircle;
        invalidate();
    }

    public void setCusCorner(int radius) {
        setCusCorner(radius, radius, radius, radius);
    }

    public void setCusCorner(int topLeft, int topRight, int bottomRight, int bottomLeft) {
        int[] r = {topLeft, topRight, bottomRight, bottomLeft};
        for (int i = 0; i < 4; i++) {
            // Corner i fills slots 2i and 2i+1 with equal x and y radii, so setCusCorner(8) puts 8
            // in all eight slots.
            radii[2 * i] = radii[2 * i + 1] = r[i];
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(0, 0, getWidth(), getHeight());
        path.reset();
        if (autoCircle) {
            // autoCircle overrides the radii: a 200x100 view gets a circle of radius 50 centred at
            // 100,50.
            path.addCircle(rect.centerX(), rect.centerY(), Math.min(rect.width(), rect.height()) / 2f, Path.Direction.CW);
        } else {
            path.addRoundRect(rect, radii, Path.Direction.CW);
        }
        // save and restore confine the clip to the image drawing alone.
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
