/*
 * Shows download progress for an update and offers a retry when the download fails. createRequest
 * opens a non-cancelable progress bar and returns a CacheListener that moves it and closes it when
 * the file is ready or an error occurs. On error the listener opens a confirm dialog asking
 * whether to download again. Its negative button calls execute() again, and its neutral button
 * either exits the app (forced update) or just closes the dialog.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;

public class ApkDownloadDialog extends LoaderBuilder2 {

    /**
     * Built on the current top activity. When the update is forced it cannot be dismissed by back
     * or an outside tap, so only the buttons close it.
     */
    private void showConfirmDialog() {
        new AlertDialog.Builder(ActivityTracker.getInstance().getTopActivity())
                .setCancelable(!listener.isForced())
                .setTitle("")
                .setMessage("是否重新下载？")
                .setNeutralButton(listener.isForced() ? "" : "", new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Forced updates leave no way forward except retrying, so the neutral
                        // button exits the app instead of closing the dialog.
                        if (ApkDownloadDialog.getTask(ApkDownloadDialog.this).isForced()) {
                            ActivityTracker.getInstance().exitApp();
                        } else {
                            dialogInterface.dismiss();
                        }
                        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
                    }
                })
                .setNegativeButton("", new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Despite the name, onCancelClicked calls execute() to start the task
                        // again; the click is then reported to the auto-track helper.
                        ApkDownloadDialog.onCancelClicked(ApkDownloadDialog.this);
                        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
                    }
                })
                .show();
    }

    public static void onCancelClicked(ApkDownloadDialog dialog) {
        dialog.execute();
    }

    /**
     * Static accessors that let the anonymous click listeners reach the task field and the private
     * dialog method.
     */
    public static UpdateInfo getTask(ApkDownloadDialog dialog) {
        return dialog.listener;
    }

    public static void showDialog(ApkDownloadDialog dialog) {
        dialog.showConfirmDialog();
    }

    /**
     * Called with the task and the activity that hosts the progress dialog; the returned listener
     * is tied to that one dialog.
     */
    @Override
    public CacheListener createRequest(UpdateInfo task, Activity activity) {
        // Progress is kept as a whole percentage, hence the 0 to 100 range.
        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMax(100);
        progressDialog.setProgress(0);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        DialogUtils.showSafely(progressDialog);

        CacheListener callback = new CacheListener() {
            @Override
            public void onStart() {}

            @Override
            public void onProgress(long progress, long total) {
                // Example: 512 of 2048 bytes gives 0.25 × 100 = 25. With total 0 the float
                // division gives NaN or Infinity, which the int cast turns into 0 or
                // Integer.MAX_VALUE.
                float percent = progress * 1.0f / total * 100;
                int i = (int) percent;
                progressDialog.setProgress(i);
            }

            @Override
            public void onFileReady(File file) {
                // Closing only the dialog here; whatever installs or uses the file is not part of
                // this listener.
                DialogUtils.dismissSafely(progressDialog);
            }

            @Override
            public void onError(Throwable throwable) {
                // The progress dialog is closed before the retry prompt so the two never stack.
                DialogUtils.dismissSafely(progressDialog);
                showDialog(ApkDownloadDialog.this);
            }
        };

        return callback;
    }

}
