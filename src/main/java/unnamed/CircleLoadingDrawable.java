/*
 * Draws a spinner of twelve capsule-shaped spokes around the center of its bounds and animates it
 * by rotating the whole set. A looping ValueAnimator drives onAnimationUpdate, which snaps the
 * angle to spoke-sized steps and invalidates, so each frame shows the same spokes shifted by whole
 * positions. The spoke path is cached and rebuilt only when the bounds size changes. Nothing moves
 * until start is called, and stop detaches the listeners, so each later start registers them
 * again.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

/**
 * Spinning loading indicator made of twelve fading spokes.
 */

public class CircleLoadingDrawable extends PlaceholderDrawable implements Animatable, ValueAnimator.AnimatorUpdateListener {
    public int lastWidth = 0;
    public int lastHeight = 0;
    public int rotation = 0;
    public Path circlePath = new Path();
    public ValueAnimator animator;

    public CircleLoadingDrawable() {
        super();
        // Runs linearly from 30 to 3600 over 10 seconds and restarts forever, so the spinner turns
        // about ten times per loop, roughly once a second.
        animator = ValueAnimator.ofInt(30, 3600);
        animator.setDuration(10000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect rect = getBounds();
        int width = rect.width();
        int height = rect.height();

        // Spoke thickness scales with width, with a floor of 1 so a narrow drawable still gets a
        // path; width 200 gives radius 10, with round ends centered at x=190 and x=150, so the
        // spoke spans x=140 to x=200.
        int radius = Math.max(1, width / 20);

        // lastWidth and lastHeight start at 0, so the first draw with a nonzero size builds the
        // path.
        if (lastWidth != width || lastHeight != height) {
            circlePath.reset();
            circlePath.addCircle(width - radius, height / 2, radius, Path.Direction.CW);
            circlePath.addRect(width - radius * 5, (height / 2) - radius,
                    width - radius, (height / 2) + radius, Path.Direction.CW);
            circlePath.addCircle(width - 5 * radius, height / 2, radius, Path.Direction.CW);

            lastWidth = width;
            lastHeight = height;
        }

        canvas.save();
        canvas.rotate(rotation, width / 2, height / 2);
        for (int i = 0; i < 12; i++) {
            // Alpha rises by 17 per spoke, starting at 85, so successive spokes get more opaque as
            // they go around and form a fading tail.
            paint.setAlpha((i + 5) * 17);
            // The rotation comes before the draw, so the first spoke already sits 30 degrees past
            // the base rotation.
            canvas.rotate(30.0F, width / 2, height / 2);
            canvas.drawPath(circlePath, paint);
        }
        canvas.restore();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Snap rotation to whole 30-degree steps
        rotation = ((int) animation.getAnimatedValue()) / 30 * 30;
        invalidateSelf();
    }

    @Override
    public void start() {
        if (!animator.isRunning()) {
            // The listener is added only when not running, so repeated start calls never register
            // it twice.
            animator.addUpdateListener(this);
            animator.start();
        }
    }

    @Override
    public void stop() {
        if (animator.isRunning()) {
            // Listeners are removed before cancel, so the cancel triggers no further invalidation.
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }
}
