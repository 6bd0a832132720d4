/*
 * Makes a refresh layout work inside a CoordinatorLayout. When the given view is one, nested
 * scrolling is turned off on the refresh layout's content view, and each direct AppBarLayout child
 * reports its offset changes to the listener as two flags.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * 适配CoordinatorLayout中的部分内容
 */
public class CoordinatorHelper {
     /**
     * 监听状态
     */
    private static void attachOffsetListeners(ViewGroup viewGroup, final PairToggleListener listener) {
        // Only direct children are checked, so an AppBarLayout nested deeper gets no listener.
        for (int index = viewGroup.getChildCount() - 1; index >= 0; index--) {
            final View view = viewGroup.getChildAt(index);
            if (view instanceof AppBarLayout) {
                ((AppBarLayout) view).addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                    @Override
                    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                        // The first flag means fully expanded (offset 0), and the second means
                        // fully collapsed. For example, a range of 200 with an offset of -200
                        // gives false and true.
                        listener.onStateChanged(verticalOffset >= 0, (appBarLayout.getTotalScrollRange() + verticalOffset) <= 0);
                    }
                });
            }
        }
    }

    /**
     * 应用滚动设置
     */
    public static void applyScrollSettings(View view, RefreshLayout refreshLayout, PairToggleListener listener) {
        // Any Throwable is swallowed, so a failure here leaves the listener without reports.
        try {
            if (view instanceof CoordinatorLayout) {
                refreshLayout.getContentView().setEnableNestedScroll(false);
                attachOffsetListeners((ViewGroup) view, listener);
            }
        } catch (Throwable throwable) {

        }
    }
}
