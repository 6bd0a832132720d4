package com.talratra.guang.pack.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import com.alvenia.kxcy.R;

/** Tells the user the privacy policy changed (text from the policy config). */
public class PrivacyPolicyVChangeDialog {

    public static AlertDialog show(Activity activity, String text) {
        return new AlertDialog.Builder(activity)
                .setTitle(R.string.session_privacy_changed)
                .setMessage(text)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
