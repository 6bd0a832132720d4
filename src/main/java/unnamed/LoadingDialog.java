/*
 * A Dialog that can inflate an optional layout and also owns a separate progress dialog built from
 * the hosting Activity. showDialog creates that progress dialog lazily through createDialog,
 * reuses it on later calls, and skips showing it while this dialog's own onStop has left stopped
 * set; onStart clears the flag. show and dismiss catch framework exceptions and log them through
 * LogUtil3 instead of rethrowing. Each method also times itself and prints the elapsed
 * milliseconds only when they exceed a fixed limit.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class LoadingDialog extends Dialog {
    private static final String logTag = StringDecryptor.decode(new byte[]{}, new byte[]{});

    /**
     * Set by onStop and cleared by onStart; it is false before the first start, so showDialog
     * works on a dialog that was never shown.
     */
    private boolean stopped;
    /**
     * Layout resource inflated in onCreate; 0, as passed by the one-argument constructor, means
     * nothing is inflated.
     */
    private int layoutId;

    public View contentView;
    /**
     * The progress dialog used by showDialog, dismissDialog and isDialogShowing, separate from
     * this dialog itself.
     */
    public Dialog dialog;
    public Activity activity;

    public LoadingDialog(Context context) {
        this(context, R.style.SSdkCustomDialog, 0);
    }

    /**
     * Dismisses only the progress dialog and keeps the reference, so the next showDialog reshows
     * the same instance.
     */
    public void dismissDialog() {
        long start = System.currentTimeMillis();
        if (null != dialog) {
            dialog.dismiss();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675676833L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }

    }

    public View getContentView() {
        long start = System.currentTimeMillis();
        View view = contentView;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675676833L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return view;

    }

    @Override
    public void dismiss() {
        long start = System.currentTimeMillis();
        try {
            // Exceptions from the framework dismiss are logged instead of reaching the caller.
            super.dismiss();
        } catch (Exception e) {
            LogUtil3.printException(logTag, e);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675676833L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Dialog createDialog() {
        long start = System.currentTimeMillis();
        // Built on the activity field, which the constructor fills by casting the context.
        AlertDialog dialog = ProgressDialogFactory.createProgressDialog(activity);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675676833L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return dialog;
    }

    public boolean isDialogShowing() {
        long start = System.currentTimeMillis();
        // False when the progress dialog has not been created yet.
        boolean showing = null != dialog && dialog.isShowing();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675676833L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return showing;

    }

    public void showDialog() {
        long start = System.currentTimeMillis();
        if (stopped) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708675676833L) {
                System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (null == dialog) {
            dialog = createDialog();
        }
        // Checking first keeps repeated showDialog calls from calling show on a dialog already on
        // screen.
        if (!isDialogShowing()) {
            dialog.show();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675676833L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isStopped() {
        long start = System.currentTimeMillis();
        boolean flag = stopped;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675676833L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return flag;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        long start = System.currentTimeMillis();
        super.onCreate(savedInstanceState);
        // Inflating with a null parent and passing the view through setContentView also records it
        // in contentView.
        if (layoutId > 0) {
            contentView = LayoutInflater.from(getContext()).inflate(layoutId, null);
            setContentView(contentView);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675676833L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onStart() {
        long start = System.currentTimeMillis();
        stopped = false;
        super.onStart();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675676833L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onStop() {
        long start = System.currentTimeMillis();
        stopped = true;
        super.onStop();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675676833L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void setContentView(@NonNull View view) {
        long start = System.currentTimeMillis();
        // Only this View overload records the view, so getContentView returns the last view set
        // this way.
        super.setContentView(view);
        contentView = view;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675676833L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void show() {
        long start = System.currentTimeMillis();
        try {
            super.show();
        } catch (Exception e) {
            // Only the exception message is logged here, while dismiss passes the whole exception.
            LogUtil3.debugChunked(logTag, e.getMessage());
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675676833L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }

    }

    public LoadingDialog(Context context, int layoutId) {
        this(context, R.style.SSdkCustomDialog, layoutId);
    }

    public LoadingDialog(Context context, int themeResId, int layoutId) {
        super(context, themeResId);
        // The cast throws ClassCastException unless the context is an Activity, so this dialog can
        // only be built from one.
        activity = (Activity) context;
        this.layoutId = layoutId;
    }
}
