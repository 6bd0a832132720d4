/*
 * Declares the contract between a RefreshLayout and the content it wraps, covering the content and
 * load-more views, touch and scroll forwarding, measurement with the header and footer, and
 * load-more settings.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

public interface RefreshContentHandler {

    @NonNull
    View getLoadMoreView();

    boolean isLoading();

    boolean isLoadMoreEnabled();

    @NonNull
    View getView();

    void dispatchTouchEvent(MotionEvent e);

    ValueAnimator.AnimatorUpdateListener createAnimatorListener(int target);

    void onChildrenMeasured(RefreshLayout layout, View refreshHeader, View refreshFooter);

    void onScrolled(int offsetY, int thresholdHeight, int thresholdHeight1);

    void setScrollBoundaryDecider(ViewChecker boundary);

    void setEnableLoadMoreWhenContentNotFull(boolean enabled);
}
