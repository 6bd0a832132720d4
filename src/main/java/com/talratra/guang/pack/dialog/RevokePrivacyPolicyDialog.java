/*
 * Shows a confirm dialog in which OK runs onRevoke and Cancel runs onKeep.
 */
package com.talratra.guang.pack.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import com.alvenia.kxcy.R;

/** Asks before the privacy consent is withdrawn: show(activity, onKeep, onRevoke). */
public class RevokePrivacyPolicyDialog {

    public static AlertDialog show(Activity activity, Runnable onKeep, Runnable onRevoke) {
        // The dialog stays cancelable, so back or an outside tap closes it without running either
        // runnable.
        return new AlertDialog.Builder(activity)
                .setMessage(R.string.session_privacy_revoke)
                .setPositiveButton(android.R.string.ok, (d, w) -> onRevoke.run())
                .setNegativeButton(android.R.string.cancel, (d, w) -> onKeep.run())
                .show();
    }
}
