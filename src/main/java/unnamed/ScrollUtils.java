/*
 * Decides whether a view, or the visible child under a touch point, can still scroll vertically.
 * canScrollAtPoint and canNestedScrollAt walk down the hierarchy, using isPointInView both as a
 * hit test and to produce the offset that moves the touch point into the child's coordinates.
 * canScrollUp and canScrollDown give the per-view answers, using canScrollVertically on API 14 and
 * later. A hit child tagged "fixed" stops either walk with false.
 */
package unnamed;

import android.graphics.PointF;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.annotation.NonNull;

/**
 * 滚动工具类，提供滚动视图相关的实用方法
 */
public class ScrollUtils {
	
	/**
	 * 判断视图是否可以向下滚动
	 * 
	 * 该方法通过不同方式判断不同版本的Android系统中视图是否可以向下滚动：
	 * - 在Android 4.0之前，通过检查子视图位置判断
	 * - 在Android 4.0及以上版本，使用View.canScrollVertically(1)方法判断
	 *
	 * @param view 需要判断的视图对象
	 * @return 如果视图可以向下滚动返回true，否则返回false
	 */
	public static boolean canScrollDown(@NonNull View view) {
		int sdkVersion = Build.VERSION.SDK_INT;
		
		// Before API 14 canScrollVertically is unavailable, so lists are judged from their child
		// layout and other views from scrollY.
		if (sdkVersion < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			// 兼容老版本的Android系统
			if (view instanceof AbsListView) {
				// 判断AbsListView或其子类是否可以向下滚动
				final AbsListView absListView = (AbsListView) view;
				final int absListCount = absListView.getChildCount();
				return absListCount > 0 && (absListView.getLastVisiblePosition() < absListCount - 1 || 
						absListView.getChildAt(absListCount - 1).getBottom() > absListView.getPaddingBottom());
			}
			// 判断非AbsListView是否可以向下滚动
			return view.getScrollY() < 0;
		}
		
		// Direction 1 asks whether content remains below the current scroll position.
		return view.canScrollVertically(1);
	}
	
	/**
	 * 检查是否可以在指定点滚动
	 *
	 * @param rootView       根视图
	 * @param touchPosition  触摸位置坐标，包含x和y坐标
	 * @return 如果可以在指定点滚动返回true，否则返回false
	 */
	public static boolean canScrollAtPoint(@NonNull View rootView, PointF touchPosition) {
		// Any visible root that can still scroll up ends the walk with false before its children
		// are examined.
		if (canScrollUp(rootView) && rootView.getVisibility() == View.VISIBLE) {
			return false;
		}
		
		// 如果根视图是ViewGroup类型且位置有效，则递归检查子视图
		if (rootView instanceof ViewGroup && touchPosition != null) {
			final ViewGroup viewGroup = (ViewGroup) rootView;
			final int childTotalCount = viewGroup.getChildCount();
			PointF scrollDelta = new PointF();
			
			// 逆序遍历子视图，找到包含触摸点的最上层视图
			for (int i = childTotalCount; i > 0; i--) {
				final View childView = viewGroup.getChildAt(i - 1);
				if (isPointInView(viewGroup, childView, touchPosition.x, touchPosition.y, scrollDelta)) {
					// 如果找到包含触摸点的固定视图，则不可滚动
					if ("fixed".equals(childView.getTag())) {
						return false;
					}
					// 递归检查子视图是否可以在指定点滚动
					touchPosition.offset(scrollDelta.x, scrollDelta.y);
					boolean scrollable = canScrollAtPoint(childView, touchPosition);
					touchPosition.offset(-scrollDelta.x, -scrollDelta.y);
					return scrollable;
				}
			}
		}
		
		// 默认情况下认为可以滚动
		return true;
	}
	
	/**
	 * 检查是否可以在指定点进行嵌套滚动
	 * 
	 * @param rootView             目标根视图
	 * @param touchPoint          触摸点坐标，包含x和y坐标
	 * @param isSecondaryView     为true时，未命中子视图的情况下返回true
	 * @return 如果可以在指定点进行嵌套滚动返回true，否则返回false
	 */
	public static boolean canNestedScrollAt(@NonNull View rootView, PointF touchPoint, boolean isSecondaryView) {
		// 如果根视图可以向下滚动且可见，则不进行嵌套滚动
		if (canScrollDown(rootView) && rootView.getVisibility() == View.VISIBLE) {
			return false;
		}
		
		// 如果根视图是ViewGroup类型且位置有效，则递归检查子视图
		if (rootView instanceof ViewGroup && touchPoint != null && !ScrollHelper.canScrollUp(rootView)) {
			// Recursion is attempted only when ScrollHelper.canScrollUp reports false for the
			// root; otherwise the final return decides.
			final ViewGroup viewGroup = (ViewGroup) rootView;
			final int childCount = viewGroup.getChildCount();
			PointF pointOffset = new PointF();
			
			// 遍历子视图，找到包含触摸点的视图并递归检查
			for (int i = 0; i < childCount; i++) {
				// Unlike canScrollAtPoint, this scans from first to last, so with overlapping
				// children the one drawn lowest wins the hit test.
				final View childView = viewGroup.getChildAt(i);
				if (isPointInView(viewGroup, childView, touchPoint.x, touchPoint.y, pointOffset)) {
					// 如果找到包含触摸点的固定视图，则不可嵌套滚动
					if ("fixed".equals(childView.getTag())) {
						
						return false;
					}
					// 递归检查子视图是否可以在指定点进行嵌套滚动
					touchPoint.offset(pointOffset.x, pointOffset.y);
					boolean nestedScrollable = canNestedScrollAt(childView, touchPoint, isSecondaryView);
					touchPoint.offset(-pointOffset.x, -pointOffset.y);
					return nestedScrollable;
				}
			}
		}
		
		// 否则取决于参数或根视图能否向上滚动
		return isSecondaryView || canScrollUp(rootView);
	}
	
	/**
	 * 判断点是否在视图内
	 * 
	 * @param parentView    父视图
	 * @param targetView    目标视图
	 * @param touchX        触摸点x坐标
	 * @param touchY        触摸点y坐标
	 * @param pointOffset   存储偏移量的PointF对象
	 * @return 如果点在视图内返回true，否则返回false
	 */
	public static boolean isPointInView(@NonNull View parentView, @NonNull View targetView, float touchX, float touchY, PointF pointOffset) {
		// INVISIBLE and GONE children never count as hit.
		if (targetView.getVisibility() != View.VISIBLE) {
			return false;
		}
		
		// 计算相对于父视图的坐标
		float[] locationOffset = {touchX, touchY};
		// Example: a touch at (100, 200) with the parent scrolled to (0, 30) and the child at left
		// 20, top 50 gives local (80, 180). Bounds are half-open, so an x equal to the width
		// misses.
		locationOffset[0] += (float) (parentView.getScrollX() - targetView.getLeft());
		locationOffset[1] += (float) (parentView.getScrollY() - targetView.getTop());
		
		// 判断坐标是否在目标视图范围内
		boolean inTargetView = (
				locationOffset[0] >= 0
						&& locationOffset[1] >= 0
						&& locationOffset[0] < targetView.getWidth()
						&& locationOffset[1] < targetView.getHeight());
		
		// 如果点在目标视图内且偏移量不为空，则设置偏移量
		if (inTargetView && pointOffset != null) {
			// The stored offset is local minus touch, here (-20, -20), which the callers add to
			// the touch point before recursing.
			pointOffset.set(locationOffset[0] - touchX, locationOffset[1] - touchY);
		}
		
		return inTargetView;
	}
	
	/**
	 * 判断视图是否可以向上滚动
	 * 
	 * @param view 需要判断是否可以向上滚动的视图
	 * @return 如果视图可以向上滚动返回true，否则返回false
	 */
	public static boolean canScrollUp(@NonNull View view) {
		// 对于Android 4.0之前的版本，使用传统方式判断是否可以向上滚动
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			// 处理AbsListView类型的视图
			if (view instanceof AbsListView) {
				// Before API 14 a list can scroll up when its first visible position is past 0 or
				// its first child's top sits above the top padding; a list with no children
				// cannot.
				ViewGroup viewGroup = (ViewGroup) view;
				AbsListView absListView = (AbsListView) view;
				
				// 判断条件：子视图数量不为0且第一个可见位置大于0或者第一个子视图顶部位置小于内边距顶部
				return viewGroup.getChildCount() > 0 
						&& (absListView.getFirstVisiblePosition() > 0 
								|| viewGroup.getChildAt(0).getTop() 
										< view.getPaddingTop());
			}
			// 判断常规视图是否可以向上滚动
			return view.getScrollY() > 0;
		}
		
		// 对于Android 4.0及以上版本，使用系统提供的方法判断是否可以向上滚动
		return view.canScrollVertically(-1);
	}
}
