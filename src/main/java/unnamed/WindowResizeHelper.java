/*
 * Keeps an activity's content clear of the soft keyboard by resizing the first child of the
 * content view on every global layout. attach() registers a layout listener on that child. Each
 * callback measures the visible window frame and, when it has changed, sets the child's layout
 * height and requests a layout. detach() removes the listener; until it is called, the helper
 * stays registered on the view tree.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 软键盘弹出时根据可见区域调整内容高度
 */
public class WindowResizeHelper {
    private final FrameLayout contentView;
    private View childOfContent;
    private int previousHeight;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    private FrameLayout.LayoutParams contentParams;

    private WindowResizeHelper(Activity activity) {
        // Requires the content view to already have a child, because getChildAt(0) and its
        // FrameLayout params are used without a null check.
        contentView = (FrameLayout) activity.findViewById(android.R.id.content);
        childOfContent = contentView.getChildAt(0);
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                onLayoutChanged(WindowResizeHelper.this);
            }
        };
        childOfContent.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        contentParams = (FrameLayout.LayoutParams) childOfContent.getLayoutParams();
    }

    public static WindowResizeHelper attach(Activity activity) {
        return new WindowResizeHelper(activity);
    }

    public static void onLayoutChanged(WindowResizeHelper helper) {
        helper.adjustHeight();
    }

    private void adjustHeight() {
        int usableHeightNow = getVisibleHeight();
        // Acts only when the visible height has changed since the last pass, so the layout
        // triggered by requestLayout below does not resize again.
        if (usableHeightNow != previousHeight) {
            int usableHeightSansKeyboard = contentView.getMeasuredHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // A drop of more than a quarter of the content height is treated as the keyboard being
            // shown. Example: 2000 px content with 1100 px visible gives a 900 px difference,
            // above 500, so the child height becomes 1100, plus the status bar height on API 19
            // and later.
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                if (Build.VERSION.SDK_INT >= 19) {
                    contentParams.height = usableHeightSansKeyboard - heightDifference + DeviceUtils2.getStatusBarHeight(contentView.getContext());
                } else {
                    contentParams.height = usableHeightSansKeyboard - heightDifference;
                }
            } else {
                contentParams.height = usableHeightSansKeyboard;
            }
            childOfContent.requestLayout();
            previousHeight = usableHeightNow;
        }
    }

    private int getVisibleHeight() {
        Rect r = new Rect();
        childOfContent.getWindowVisibleDisplayFrame(r);
        return r.bottom - r.top;
    }

    public void detach() {
        if (layoutListener != null && childOfContent != null) {
            childOfContent.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            layoutListener = null;
        }
    }
}
