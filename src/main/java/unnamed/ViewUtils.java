/*
 * Two static helpers: one detaches a view from its ViewGroup parent and one converts dp to px.
 * Each wraps its work in a System.currentTimeMillis measurement and prints the elapsed
 * milliseconds plus a suffix only when that value exceeds a fixed constant.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * View相关工具类
 *
 */
public class ViewUtils {

    /**
     * 从父视图移除View,如果有的话
     *
     * @param view 移除的View
     */
    public static void removeFromParent(View view) {
        boolean exceeded;
        boolean shouldLog;
        long currentTimeMillis = System.currentTimeMillis();
        // A null view does nothing, and so does a parent that is not a ViewGroup, including a null
        // parent.
        if (view != null) {
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
        }
        // The elapsed time is measured even when nothing was removed.
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675677067L) {
            exceeded = true;
        } else {
            exceeded = false;
        }
        if (exceeded) {
            shouldLog = true;
        } else {
            shouldLog = false;
        }
        if (shouldLog) {
            System.out.println(elapsed + StringDecryptor.decoder(new byte[] { }, new byte[] {  }));
        }
    }

    public static int dpToPx(Context context, float f) {
        boolean exceeded;
        boolean shouldLog;
        long currentTimeMillis = System.currentTimeMillis();
        // Adding 0.5 rounds to nearest for non-negative values: 1.5 dp at density 3.0 gives 4.5 +
        // 0.5 = 5.0, which becomes 5.
        int px = (int) ((f * context.getResources().getDisplayMetrics().density) + 0.5f);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675677067L) {
            exceeded = true;
        } else {
            exceeded = false;
        }
        if (exceeded) {
            shouldLog = true;
        } else {
            shouldLog = false;
        }
        if (shouldLog) {
            System.out.println(elapsed + StringDecryptor.decoder(new byte[] { }, new byte[] {  }));
        }
        return px;
    }
}
