package unnamed;

import android.content.Context;
import android.widget.Toast;

/** Toast calls under the name most callers use; the work is {@link ToastUtils2}'s. */
public class ToastUtils3 extends ToastUtils2 {

    public static void show(Context context, String message) {
        showToast(context, message);
    }

    public static Toast makeText(Context context, CharSequence text, int duration) {
        return createToast(context, text, duration);
    }
}
