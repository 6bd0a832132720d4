package com.talratra.guang.standard;

import android.app.Activity;
import android.app.AlertDialog;

/** Lists the agreement items the user has not accepted yet (AgreementManager's check). */
public class CheckStandardDialog {

    private final Activity activity;

    public CheckStandardDialog(Activity activity) {
        this.activity = activity;
    }

    public AlertDialog show(String items) {
        return new AlertDialog.Builder(activity)
                .setMessage(items)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
