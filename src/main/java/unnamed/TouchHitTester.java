/*
 * Answers the shown and clickable checks for a view, deferring to delegate when it is set and
 * otherwise testing scrollability at touchPoint through ScrollUtils.
 */
package unnamed;

import android.graphics.PointF;
import android.view.View;

public class TouchHitTester implements ViewChecker {
   public PointF touchPoint;
   public ViewChecker delegate;
   /**
    * Passed only to the shown check; the clickable fallback does not use it.
    */
   public boolean checkOverlap = true;

   @Override
   public boolean isViewShown(View view) {
      ViewChecker checker = delegate;
      return checker != null ? checker.isViewShown(view) : ScrollUtils.canNestedScrollAt(view, touchPoint, this.checkOverlap);
   }

   @Override
   public boolean isViewClickable(View view) {
      ViewChecker checker = delegate;
      return checker != null ? checker.isViewClickable(view) : ScrollUtils.canScrollAtPoint(view, touchPoint);
   }
}
