/*
 * A Dialog that inflates a layout once in its constructor, keeps it in the public view field and
 * installs that same view as content in onCreate. show and dismiss catch any exception from the
 * platform call, and onStop records that the dialog has stopped.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.syvetor.basis.R;

public class CustomDialog extends Dialog {
    /**
     * Whether in the stopped state.
     */
    private boolean stopped;
    private int layoutId;
    public View view;

    /**
     * The two-argument form applies R.style.customDialog as the theme; loc is passed on as the
     * layout resource id.
     */
    public CustomDialog(Activity ex, int loc) {
        this(ex, R.style.customDialog, loc);
    }

    public boolean isStopped() {
        return stopped;
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
        }
    }

    public View getView() {
        return this.view;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Uses the view inflated in the constructor, so getView returns the instance actually on
        // screen.
        setContentView(this.view);
    }

    @Override
    public void onStop() {
        // Set before super.onStop and never cleared, so isStopped stays true even if the dialog is
        // shown again later.
        this.stopped = true;
        super.onStop();
    }

    @Override
    public void show() {
        try {
            super.show();
        } catch (Exception e) {
            // A failed show is logged only when FeatureFlags enables logging; otherwise it passes
            // silently.
            if (FeatureFlags.isLogEnabled()) {
                Logger.error(StringDecryptor.decode(new byte[]{}, new byte[]{}), e.getMessage());
            }
        }
    }

    public CustomDialog(Activity activity, int i, int i5) {
        super(activity, i);
        this.layoutId = i5;
        // Inflated with a null parent, so layout params declared on the layout's root are not
        // applied.
        this.view = LayoutInflater.from(getContext()).inflate(this.layoutId, null);
    }
}
