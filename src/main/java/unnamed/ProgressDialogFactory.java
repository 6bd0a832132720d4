/*
 * Builds a ProgressDialog that cannot be cancelled and times its construction, printing the
 * elapsed milliseconds with a decoded suffix only when they exceed a fixed threshold.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import com.talratra.guang.pack.view.ProgressDialog;

public class ProgressDialogFactory {

    public static AlertDialog createProgressDialog(Context context) {

        long t1 = System.currentTimeMillis();

        AlertDialog dialog = new ProgressDialog(context);
        // The back key does not dismiss it, so the caller must dismiss it explicitly.
        dialog.setCancelable(false);

        long t2 = System.currentTimeMillis();

        if (t2 - t1 > 1708675677433L) {
            System.out.println(t2 - t1 + FileStringUtil.decode(new byte[]{}, new byte[]{}));
        }

        return dialog;
    }
}
