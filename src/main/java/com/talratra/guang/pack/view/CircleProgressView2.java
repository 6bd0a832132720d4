/*
 * Draws an arc from the top whose sweep is process times 360 degrees. updateProcess sets that
 * value and redraws. setAnimator swaps in a new animator and starts it, and the current animator
 * is cancelled when the view leaves the window.
 */
package com.talratra.guang.pack.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A ring that fills clockwise as the progress (0..1) grows, driven by an animator. */
public class CircleProgressView2 extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float process;
    private ValueAnimator animator;

    public CircleProgressView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setProcessColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setProcessWidth(int width) {
        paint.setStrokeWidth(width);
        invalidate();
    }

    public void updateProcess(float process) {
        // Clamped to 0..1: 1.5 becomes 1 and -0.2 becomes 0, while 0.25 draws a quarter ring from
        // 12 to 3 o'clock.
        this.process = Math.max(0f, Math.min(1f, process));
        invalidate();
    }

    public float getProcess() {
        return process;
    }

    public void setAnimator(ValueAnimator animator) {
        // The previous animator is cancelled first so that two never run at once, and passing null
        // just stops the current one.
        if (this.animator != null) {
            this.animator.cancel();
        }
        this.animator = animator;
        if (animator != null) {
            animator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels the animator so it stops running once the view is detached.
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = paint.getStrokeWidth() / 2f;
        // Inset by half the stroke so the ring is not cut at the view's edges.
        oval.set(half, half, getWidth() - half, getHeight() - half);
        // -90 degrees is 12 o'clock, and a positive sweep runs clockwise.
        canvas.drawArc(oval, -90f, 360f * process, false, paint);
    }
}
