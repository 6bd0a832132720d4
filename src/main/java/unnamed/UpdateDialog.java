/*
 * Builds the non-cancelable update prompt from the base controller's info, with the version name
 * followed by the update content as the message. The positive button is always added; the neutral
 * button only when the update is ignorable and not forced; the negative button whenever it is not
 * forced. Each click handler calls the base-class action, then dismisses through DialogUtils, then
 * reports the click to the Sensors Data tracker.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class UpdateDialog extends BaseDialogController {
    @Override
    public Dialog createDialog(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
            .setMessage("" + info.getVersionName() + "\n\n\n" + info.getUpdateContent())
            .setTitle("你有新版本需要更新")
            .setPositiveButton("", new DialogInterface.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(DialogInterface dialogInterface, int which) {
                    // The positive click calls the base's reportShown before dismissing.
                    reportShown();
                    DialogUtils.dismissSafely((Dialog) dialogInterface);
                    SensorsDataAutoTrackHelper.trackDialog(dialogInterface, which);
                }
            });

        // For example, forced=true gives only the positive button, while ignore=true with
        // forced=false gives all three.
        if (info.isIgnore() && !info.isForced()) {
            builder.setNeutralButton("", new DialogInterface.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(DialogInterface dialogInterface, int which) {
                    onNeutralClick(UpdateDialog.this);
                    DialogUtils.dismissSafely((Dialog) dialogInterface);
                    SensorsDataAutoTrackHelper.trackDialog(dialogInterface, which);
                }
            });
        }

        if (!info.isForced()) {
            builder.setNegativeButton("", new DialogInterface.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(DialogInterface dialogInterface, int which) {
                    onNegativeClick(UpdateDialog.this);
                    DialogUtils.dismissSafely((Dialog) dialogInterface);
                    SensorsDataAutoTrackHelper.trackDialog(dialogInterface, which);
                }
            });
        }

        // Back and outside touches cannot close the dialog, so the buttons are the only way out; a
        // forced update leaves just the positive one.
        builder.setCancelable(false);
        return builder.create();
    }

    /**
     * Static helpers that the anonymous listeners call: a negative click goes to
     * notifyListenerDismissed and a neutral click to notifyCancel.
     */
    public static void onNegativeClick(UpdateDialog dialog) {
        dialog.notifyListenerDismissed();
    }

    public static void onNeutralClick(UpdateDialog dialog) {
        dialog.notifyCancel();
    }
}
