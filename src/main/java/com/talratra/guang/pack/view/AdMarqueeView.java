/*
 * Draws a gradient stroke round the view's edge and turns it a little on each frame. onDraw builds
 * a sweep gradient from the current colour set, rotates it by angle and draws the rounded border.
 * It then advances angle and asks for the next frame while the view is visible. setColors gives
 * one colour set, and setMultiColors adds a second that getCurrentColors picks on odd turns.
 */
package com.talratra.guang.pack.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

/**
 * A running light around the ad: a gradient border that turns round.
 * Style 2 turns one pair of colours, style 3 switches between two colour sets each turn.
 */
public class AdMarqueeView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final Matrix matrix = new Matrix();
    private int style;
    /**
     * White on white until setColors or setMultiColors runs.
     */
    private int[] colors = {0xffffffff, 0xffffffff};
    private int[] altColors;
    /**
     * The gradient's rotation in degrees, kept in 0..360, while turns counts each completed turn.
     */
    private float angle;
    private int turns;

    public AdMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // A 4 dp stroke in pixels, so a density of 3 gives 12 px.
        paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
    }

    public void setAdMarqueeViewStyle(int style) {
        this.style = style;
        invalidate();
    }

    public int getAdMarqueeViewStyle() {
        return style;
    }

    public void setColors(int[] colors) {
        this.colors = colors;
        this.altColors = null;
        invalidate();
    }

    public void setMultiColors(int[] colors, int[] altColors) {
        this.colors = colors;
        this.altColors = altColors;
        invalidate();
    }

    public int[] getCurrentColors() {
        // The second set shows only on odd turns: turn 0 uses colors, turn 1 altColors, turn 2
        // colors again.
        return altColors != null && turns % 2 == 1 ? altColors : colors;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = paint.getStrokeWidth() / 2f;
        // Inset by half the stroke so the whole stroke falls inside the view instead of being cut
        // at its edges.
        rect.set(half, half, getWidth() - half, getHeight() - half);
        int[] c = getCurrentColors();
        // SweepGradient needs at least two colours, so a single colour is doubled; the array must
        // hold at least one entry for c[0].
        SweepGradient shader = new SweepGradient(rect.centerX(), rect.centerY(), c.length > 1 ? c : new int[]{c[0], c[0]}, null);
        matrix.setRotate(angle, rect.centerX(), rect.centerY());
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        // The corner radius equals the stroke width.
        canvas.drawRoundRect(rect, half * 2, half * 2, paint);
        // At 6 degrees a frame, a turn takes 60 frames.
        angle += 6f;
        if (angle >= 360f) {
            angle -= 360f;
            turns++;
        }
        // The next frame is requested only while the view is visible, so the loop stops after a
        // draw while hidden.
        if (getVisibility() == VISIBLE) {
            postInvalidateOnAnimation();
        }
    }
}
