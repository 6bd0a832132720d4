/*
 * Makes every scroll started through either startScroll overload last the stored duration in
 * milliseconds, 1500 unless setDuration changes it. Any duration the caller passes is discarded,
 * so a widget driving this Scroller animates over a fixed time whatever the scroll distance.
 */
package unnamed;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * 固定滚动时长的Scroller
 */
public class DurationScroller extends Scroller {
    private int duration = 1500;

    public DurationScroller(Context context) {
        super(context);
    }

    public DurationScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    /**
     * 设置间隔
     *
     * @param duration 间隔
     */
    public void setDuration(int duration) {
        // Applies only to scrolls started after this call, and the value is not range-checked.
        this.duration = duration;
    }

    /**
     * 获取间隔
     *
     * @return 间隔
     */
    public int getScrollDuration() {
        return duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // Ignore received duration, use fixed one instead
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        // Use fixed duration here
        super.startScroll(startX, startY, dx, dy, duration);
    }
}
