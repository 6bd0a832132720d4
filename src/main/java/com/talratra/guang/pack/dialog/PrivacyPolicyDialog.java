/*
 * Wraps the consent AlertDialog. show builds it on the activity given to the constructor, shows
 * it, and returns it so the caller can dismiss it.
 */
package com.talratra.guang.pack.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import com.alvenia.kxcy.R;

/** The privacy consent dialog: show(onDisagree, onAgree) runs one of the two when the user answers. */
public class PrivacyPolicyDialog {

    private final Activity activity;

    public PrivacyPolicyDialog(Activity activity) {
        this.activity = activity;
    }

    public AlertDialog show(Runnable onDisagree, Runnable onAgree) {
        // Not cancelable, so back and outside taps do nothing and the dialog closes only through a
        // button, each of which runs its own runnable.
        return new AlertDialog.Builder(activity)
                .setTitle(R.string.session_privacy_title)
                .setMessage(R.string.session_privacy_message)
                .setCancelable(false)
                .setPositiveButton(R.string.session_privacy_agree, (d, w) -> onAgree.run())
                .setNegativeButton(R.string.session_privacy_disagree, (d, w) -> onDisagree.run())
                .show();
    }
}
