package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.ScrollingView;

/** Whether a view scrolls by itself, so the touch search need not look into its children. */
public class ScrollHelper {

    public static boolean canScrollUp(View view) {
        return view instanceof AbsListView || view instanceof ScrollView || view instanceof ScrollingView
                || view instanceof WebView || view instanceof NestedScrollingChild;
    }

    public static boolean shouldSkipChildren(View view) {
        return canScrollUp(view);
    }
}
