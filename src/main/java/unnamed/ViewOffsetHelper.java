package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * 偏移工具类
 */
public final class ViewOffsetHelper {

    private final View view;

    private int layoutTop;
    private int layoutLeft;
    private int topOffset;
    private int leftOffset;

    private boolean verticalOffsetEnabled = true;
    private boolean horizontalOffsetEnabled = true;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    /**
     * Call this from the view layout method, save the layout state of the current view
     */
    public void captureLayout() {
        layoutTop = view.getTop();
        layoutLeft = view.getLeft();

        applyOffsets();
    }

    private void applyOffsets() {
        ViewCompat.offsetTopAndBottom(view, topOffset - (view.getTop() - layoutTop));
        ViewCompat.offsetLeftAndRight(view, leftOffset - (view.getLeft() - layoutLeft));
    }

    /**
     * Set the upper and lower offset amount and apply it immediately.
     *
     * @param offset the number of offsets in pixels
     * @return true if the topOffset has changed
     */
    public boolean setTopOffset(int offset) {
        if (verticalOffsetEnabled && topOffset != offset) {
            topOffset = offset;
            applyOffsets();
            return true;
        }
        return false;
    }

    /**
     * Set the left and right offset amount and apply it immediately.
     *
     * @param offset the number of offsets in pixels
     * @return true if the leftOffset has changed
     */
    public boolean setLeftOffset(int offset) {
        if (horizontalOffsetEnabled && leftOffset != offset) {
            leftOffset = offset;
            applyOffsets();
            return true;
        }
        return false;
    }

    /**
     * Set the left and top offset amounts and apply them immediately.
     *
     * @param leftOffset the number of left offsets in pixels
     * @param topOffset  the number of top offsets in pixels
     * @return true if the leftOffset or topOffset has changed
     */
    public boolean setLeftAndTopOffset(int leftOffset, int topOffset) {
        if (!horizontalOffsetEnabled && !verticalOffsetEnabled) {
            return false;
        }

        if (horizontalOffsetEnabled && verticalOffsetEnabled) {
            if (this.leftOffset != leftOffset || this.topOffset != topOffset) {
                this.leftOffset = leftOffset;
                this.topOffset = topOffset;
                applyOffsets();
                return true;
            }
        } else if (horizontalOffsetEnabled) {
            return setLeftOffset(leftOffset);
        } else {
            return setTopOffset(topOffset);
        }
        return false;
    }

    public int getLayoutTop() {
        return layoutTop;
    }

    public int getLayoutLeft() {
        return layoutLeft;
    }

    public int getTopOffset() {
        return topOffset;
    }

    public int getLeftOffset() {
        return leftOffset;
    }

    /**
     * Control the enable status of vertical offset
     *
     * @param verticalOffsetEnabled true is enabled.
     */
    public void setVerticalOffsetEnabled(boolean verticalOffsetEnabled) {
        this.verticalOffsetEnabled = verticalOffsetEnabled;
    }

    /**
     * Get the enable status of vertical offset
     *
     * @return true is enabled.
     */
    public boolean isVerticalOffsetEnabled() {
        return verticalOffsetEnabled;
    }

    /**
     * Control the enable status of horizontal offset
     *
     * @param horizontalOffsetEnabled true is enabled.
     */
    public void setHorizontalOffsetEnabled(boolean horizontalOffsetEnabled) {
        this.horizontalOffsetEnabled = horizontalOffsetEnabled;
    }

    /**
     * Get the enable status of horizontal offset
     *
     * @return true is enabled.
     */
    public boolean isHorizontalOffsetEnabled() {
        return horizontalOffsetEnabled;
    }
}
