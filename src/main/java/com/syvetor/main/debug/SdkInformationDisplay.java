package com.syvetor.main.debug;

import android.app.Activity;
import android.app.AlertDialog;

/** Shows the ad SDK facts (initialised, debug) in a dialog. */
public class SdkInformationDisplay {
    public static void show(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("SDK")
                .setMessage("initialized: " + unnamed.SdkFacade.isInitialized() + "\ndebug: " + unnamed.SdkFacade.isDebug())
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
