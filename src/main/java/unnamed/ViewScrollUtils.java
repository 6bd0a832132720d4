/*
 * Decides how a touch point relates to scrollable views in a view tree. isPointInChild tests
 * whether a point lies inside a visible child and gives the shift into that child's coordinates.
 * isTouchPassThrough and canScrollAtPoint use it to walk down, level by level, to the child under
 * the point, shifting the shared PointF before each recursive call and shifting it back
 * afterwards. canScrollUp and canScrollDown, which check horizontal scrolling on API 14 and later,
 * decide at each level whether the walk stops.
 */
package unnamed;

import android.graphics.PointF;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.annotation.NonNull;

public class ViewScrollUtils {
    /**
     * 确定此时该View可否在x轴方向滑动
     * @param view 查看可否滑动的目标视图
     */
    public static boolean canScrollUp(@NonNull View view) {
        // canScrollHorizontally only exists from API 14. Below that, a list counts when its first
        // visible position is past 0 or its first child sits above the top padding, and an empty
        // list gives false. Any other view counts when scrollY is above 0.
        if (Build.VERSION.SDK_INT < 14) {
            if (view instanceof AbsListView) {
                ViewGroup viewGroup = (ViewGroup) view;
                AbsListView viewAsListView = (AbsListView) view;
                return (viewGroup.getChildCount() > 0) &&
                        ((viewAsListView.getFirstVisiblePosition() > 0) ||
                                (viewGroup.getChildAt(0).getTop() < view.getPaddingTop()));
            } else {
                return view.getScrollY() > 0;
            }
        } else {
            // Passing -1 asks whether the content can move toward negative x.
            return view.canScrollHorizontally(-1);
        }
    }

    /**
     * Returns false as soon as a visible view on the path passes canScrollUp, or the hit child is
     * tagged "fixed". Returns true when the walk ends without either, which includes a null point
     * and a view that is not a ViewGroup.
     */
    public static boolean isTouchPassThrough(@NonNull View view, PointF touchPoint) {
        if (canScrollUp(view) && view.getVisibility() == View.VISIBLE) {
            return false;
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            PointF split = null;
            if (touchPoint != null) {
                int count = viewGroup.getChildCount();
                // Children are tried from the highest index down, so where children overlap, the
                // one drawn last wins; only the first hit is followed.
                while (count > 0) {
                    final View child = viewGroup.getChildAt(count - 1);
                    split = new PointF();
                    if (isPointInChild(viewGroup, child, touchPoint.x, touchPoint.y, split)) {
                        if ("fixed".equals(child.getTag())) {
                            return false;
                        }
                        // The point is moved into the child's coordinates for the recursive call
                        // and moved back afterwards, so the caller's PointF comes out unchanged.
                        touchPoint.offset(split.x, split.y);
                        boolean result = isTouchPassThrough(child, touchPoint);
                        touchPoint.offset(-split.x, -split.y);
                        return result;
                    }
                    count--;
                }
            }
        }
        return true;
    }

    /**
     * @param view 根节点
     * @param touchPoint 触摸位置
     */
    public static boolean canScrollAtPoint(@NonNull View view, PointF touchPoint, boolean direction) {
        // Unlike isTouchPassThrough, this checks canScrollDown first, tries children from index 0
        // upward, and does not descend when ScrollHelper.shouldSkipChildren reports true.
        if (ViewScrollUtils.canScrollDown(view) && view.getVisibility() == View.VISIBLE) {
            return false;
        }
        if (view instanceof ViewGroup && touchPoint != null && !ScrollHelper.shouldSkipChildren(view)) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            // A single offset object is reused; isPointInChild writes it only on a hit, which is
            // the iteration that then uses it.
            PointF offset = new PointF();
            for (int i = 0; i < childCount; i++) {
                View childView = viewGroup.getChildAt(i);
                if (ViewScrollUtils.isPointInChild(viewGroup, childView, touchPoint.x, touchPoint.y, offset)) {
                    if ("fixed".equals(childView.getTag())) {
                        return false;
                    }
                    touchPoint.offset(offset.x, offset.y);
                    boolean result = canScrollAtPoint(childView, touchPoint, direction);
                    touchPoint.offset(-offset.x, -offset.y);
                    return result;
                }
            }
        }
        // When no child takes the point, the result is true if direction is set, and otherwise
        // whatever canScrollUp says for this view.
        return direction || ViewScrollUtils.canScrollUp(view);
    }

    /**
     * Example: parent scroll is 0, and the child is at left 50, top 20, with size 100x40. The
     * point (60, 30) gives the local point (10, 10), which is inside, and outPoint becomes (-50,
     * -20). Left and top edges count as inside; right and bottom edges do not. An INVISIBLE or
     * GONE child returns false and leaves outPoint untouched.
     */
    public static boolean isPointInChild(@NonNull View parent, @NonNull View child, float x, float y, PointF outPoint) {
        if (child.getVisibility() == View.VISIBLE) {
            float[] points = new float[]{x, y};
            points[0] += parent.getScrollX() - child.getLeft();
            points[1] += parent.getScrollY() - child.getTop();
            boolean inside = points[0] >= 0f && points[1] >= 0 && points[0] < child.getWidth()
                    && points[1] < child.getHeight();
            if (inside && outPoint != null) {
                outPoint.set(points[0] - x, points[1] - y);
            }
            return inside;
        }
        return false;
    }

    public static boolean canScrollDown(@NonNull View view) {
        // Below API 14, a list counts when its last visible position is below the last child
        // index, or when its last child's bottom exceeds the bottom padding. Any other view counts
        // when scrollY is negative.
        if (Build.VERSION.SDK_INT < 14) {
            if (view instanceof AbsListView) {
                ViewGroup viewGroup = (ViewGroup) view;
                AbsListView viewAsListView = (AbsListView) view;
                if (viewGroup.getChildCount() > 0) {
                    if ((viewAsListView.getLastVisiblePosition() < viewGroup.getChildCount() - 1)
                            || (viewGroup.getChildAt(viewGroup.getChildCount() - 1).getBottom() > view.getPaddingBottom())) {
                        return true;
                    }
                }
                return false;
            } else {
                return view.getScrollY() < 0;
            }
        } else {
            // Passing 1 asks whether the content can move toward positive x.
            return view.canScrollHorizontally(1);
        }
    }
}
