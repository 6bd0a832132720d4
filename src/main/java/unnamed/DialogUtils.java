/*
 * Shows and dismisses dialogs only while the Activity behind them is still usable. It finds that
 * Activity by unwrapping the dialog's context through ContextThemeWrapper layers.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.ContextThemeWrapper;

public class DialogUtils {
  public static void showSafely(Dialog dialog) {
    // Null or already-showing dialogs are ignored. If ActivityHelper rejects the Activity, the
    // failure is logged and show is not called.
    if (dialog != null && !dialog.isShowing()) {
      if (ActivityHelper.isActivityAlive(getActivityFrom(dialog))) {
        dialog.show();
      } else {
        PluginLogger.d("Dialog shown failed:%s", "The Dialog bind's Activity was recycled or finished!");
      }
    }
  }

  public static void dismissSafely(Dialog dialog) {
    if (dialog != null && dialog.isShowing()) {
      Activity activityFrom = getActivityFrom(dialog);
      // Dismiss checks only for null and isFinishing, unlike show, which asks ActivityHelper.
      if (activityFrom != null && !activityFrom.isFinishing()) {
        dialog.dismiss();
      }
    }
  }

  private static Activity getActivityFrom(Dialog dialog) {
    Context context;
    // unwrap ContextThemeWrapper layers until an Activity is found
    for(context = dialog.getContext(); !(context instanceof Activity) && context instanceof ContextThemeWrapper; context = ((ContextThemeWrapper)context).getBaseContext()) {
    }

    // Returns null when the unwrapping reaches a context that is neither an Activity nor a
    // ContextThemeWrapper, such as an application context.
    return context instanceof Activity ? (Activity)context : null;
  }
}
