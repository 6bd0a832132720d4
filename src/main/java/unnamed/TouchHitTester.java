package unnamed;

import android.graphics.PointF;
import android.view.View;

public class TouchHitTester implements ViewChecker {
   public PointF touchPoint;
   public ViewChecker delegate;
   public boolean checkOverlap = true;

   @Override
   public boolean getViewShown(View view) {
      ViewChecker checker = delegate;
      return checker != null ? checker.getViewShown(view) : ScrollUtils.canNestedScrollAt(view, touchPoint, this.checkOverlap);
   }

   @Override
   public boolean getViewClickable(View view) {
      ViewChecker checker = delegate;
      return checker != null ? checker.getViewClickable(view) : ScrollUtils.canScrollAtPoint(view, touchPoint);
   }
}
