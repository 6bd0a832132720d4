/*
 * Resizes an activity's first content child so it fits above the soft keyboard. The constructor
 * takes the first child of android.R.id.content, keeps its FrameLayout.LayoutParams and registers
 * a global layout listener. Each layout pass goes through onLayoutChanged to adjustLayout, which
 * measures the visible window height. The child's height is changed only when that height differs
 * from the last one seen. The listener stays registered until detach is called.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class ContentLayoutAdjuster {
    private final FrameLayout contentFrame;
    private View childView;
    private FrameLayout.LayoutParams layoutParams;
    private int lastVisibleHeight;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            long startTime = System.currentTimeMillis();
            ContentLayoutAdjuster.onLayoutChanged(ContentLayoutAdjuster.this);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675676823L) {
                System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        }
    };

    /**
     * Requires android.R.id.content to be a FrameLayout that already has a child, with
     * FrameLayout.LayoutParams, so it must run after the content view is set.
     */
    public ContentLayoutAdjuster(Activity activity) {
        contentFrame = (FrameLayout) activity.findViewById(android.R.id.content);
        childView = contentFrame.getChildAt(0);
        childView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

        layoutParams = (FrameLayout.LayoutParams) childView.getLayoutParams();
    }

    /**
     * The window's visible display frame shrinks when the keyboard covers part of the window, so
     * its height tracks the space left.
     */
    private int computeVisibleHeight() {
        long startTime = System.currentTimeMillis();
        Rect rect = new Rect();
        childView.getWindowVisibleDisplayFrame(rect);
        int visibleHeight = rect.bottom - rect.top;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676823L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return visibleHeight;
    }

    public static void onLayoutChanged(ContentLayoutAdjuster adjuster) {
        long startTime = System.currentTimeMillis();
        adjuster.adjustLayout();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676823L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void adjustLayout() {
        long startTime = System.currentTimeMillis();
        int visibleHeight = computeVisibleHeight();
        // requestLayout triggers another global layout pass and so this listener again; skipping
        // unchanged heights ends that cycle.
        if (visibleHeight != lastVisibleHeight) {
            int measuredHeight = contentFrame.getMeasuredHeight();
            int keyboardVisibleHeight = measuredHeight - visibleHeight;
            // Treats a gap over a quarter of the frame as the keyboard being shown. Example:
            // measured 2000, visible 1200 gives a gap of 800, above 500, so the height becomes
            // 1200 (+ status bar on API 19+). With visible 1900, the gap is 100 and the height
            // stays 2000.
            if (keyboardVisibleHeight > (measuredHeight / 4)) {
                if (Build.VERSION.SDK_INT >= 19) {
                    // On API 19 and above the status bar height is added back to the visible
                    // height.
                    layoutParams.height = measuredHeight - keyboardVisibleHeight + StatusBarUtils2.getStatusBarHeight(contentFrame.getResources());
                } else {
                    layoutParams.height = measuredHeight - keyboardVisibleHeight;
                }
            } else {
                layoutParams.height = measuredHeight;
            }
            childView.requestLayout();
            // Recorded only after the height is applied, so the next pass compares against what
            // was laid out.
            lastVisibleHeight = visibleHeight;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676823L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Nulling the listener makes later calls do nothing; after detach this adjuster cannot be
     * re-registered.
     */
    public void detach() {
        long startTime = System.currentTimeMillis();
        if (layoutListener != null && childView != null) {
            childView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            layoutListener = null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676823L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }
}
