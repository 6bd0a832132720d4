/*
 * Offers two entry points. start opens this activity, whose only content is a tip dialog, while
 * logoutOperating shows a short toast and opens nothing.
 */
package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.alvenia.kxcy.R;

/** Tells the user the account was logged out (LogoutManager.start) or is being logged out (PrivacyManager). */
public class LogoutTipActivity extends Activity {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, LogoutTipActivity.class));
    }

    public static void logoutOperating(Activity activity) {
        Toast.makeText(activity, R.string.session_logging_out, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Not cancelable, so back and outside taps leave the tip up, and OK is the only way to
        // finish the activity.
        new AlertDialog.Builder(this)
                .setMessage(R.string.session_logout_tip)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (d, w) -> finish())
                .show();
    }
}
