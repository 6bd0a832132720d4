/*
 * Builds the non-cancelable alert asking whether to install a ready package, with message text
 * formatted from the listener's version name and update content. The positive button is always
 * added. The negative button is added only when the update is not forced, and the neutral one only
 * when it is not forced and isIgnore is true. Each click handler runs its action, dismisses as
 * needed and then reports the click to the Sensors analytics helper.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.reflect.Field;

public class InstallConfirmDialog extends AbstractAdDialogController {


    @Override
    public Dialog createDialog(Activity activity) {

        String msg = String.format("", listener.getVersionName(),
            listener.getUpdateContent());

        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle("安装包已就绪，是否安装？")
                .setMessage(msg).setPositiveButton("",
                        new DialogInterface.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(DialogInterface dialog, int which) {
                                // In forced mode the dialog must stay up after the click, so
                                // forceDismiss runs instead of a real dismiss; uploadCacheFile
                                // runs in both branches.
                                if (listener.isForced()) {
                                    forceDismiss(dialog);
                                } else {
                                    DialogUtils.dismissSafely((Dialog) dialog);
                                }
                                uploadCacheFile();

                                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                            }
                        });
        if (!listener.isForced() && listener.isIgnore()) {
            builder.setNeutralButton("", new DialogInterface.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(DialogInterface dialog, int which) {
                    handleClick();
                    DialogUtils.dismissSafely((Dialog) dialog);

                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                }
            });
        }

        if (!listener.isForced()) {
            builder.setNegativeButton("", new DialogInterface.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(DialogInterface dialog, int which) {
                    handleClose();
                    DialogUtils.dismissSafely((Dialog) dialog);

                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                }
            });
        }

        AlertDialog alertDialog = builder.create();
        // With back-key and outside-touch cancelling off, the buttons are the only way out; in
        // forced mode only the positive one exists.
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);

        return alertDialog;
    }

    /**
     * Sets the mShowing flag declared in the dialog's superclass to false. The platform's
     * automatic dismissal after a button click then sees the dialog as hidden and leaves it on
     * screen. Reflection failures are swallowed, and the dialog then closes as usual.
     */
    private void forceDismiss(DialogInterface dialog) {
        try {
            Field field = dialog.getClass()
                    .getSuperclass()
                    .getDeclaredField("mShowing");
            field.setAccessible(true);
            //   将mShowing变量设为false
            field.set(dialog, false);
        } catch (Exception e) {
        }
    }
}
