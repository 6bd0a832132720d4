/*
 * Helpers that change a view's visibility or detach it from its parent, each doing nothing for a
 * null view.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public class ViewVisibilityUtils {

    public static void show(View view) {
        if (view == null) return;
        // Writes the visibility only when it differs, skipping a redundant setVisibility call.
        if (view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void removeFromParent(View view) {
        if (view != null && view.getParent() != null) {
            // Assumes the parent is a ViewGroup; any other ViewParent would throw
            // ClassCastException.
            ViewGroup parent = (ViewGroup) view.getParent();
            parent.removeView(view);
        }
    }

    public static void hide(View view) {
        if (view == null) return;
        if (view.getVisibility() != View.GONE) {
            view.setVisibility(View.GONE);
        }
    }
}
