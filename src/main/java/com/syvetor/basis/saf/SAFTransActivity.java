/*
 * Turns a RecoverableSecurityException into a user prompt and a retry. The static starter stores
 * the retry in a shared static field and launches this screen with the exception's IntentSender.
 * onCreate fires that sender for a result, and onActivityResult runs the stored retry only when
 * the result is RESULT_OK for this request code. Only one retry is held at a time, so a later
 * start replaces one still pending.
 */
package com.syvetor.basis.saf;

import android.app.Activity;
import android.app.RecoverableSecurityException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

/**
 * Invisible screen that asks the user to allow a media-store change the app may not make alone
 * (a {@link RecoverableSecurityException}) and runs the change again once the user allowed it.
 */
public class SAFTransActivity extends Activity {
    private static final String EXTRA_SENDER = "intent_sender";
    private static final int REQUEST_CODE = 1;
    private static Runnable onGranted;

    public static void startIntentSenderForResult(Context context, RecoverableSecurityException e, Runnable retry) {
        onGranted = retry;
        // NEW_TASK lets a context that is not an Activity, such as the Application, start this
        // screen.
        Intent intent = new Intent(context, SAFTransActivity.class)
                .putExtra(EXTRA_SENDER, e.getUserAction().getActionIntent().getIntentSender())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentSender sender = getIntent().getParcelableExtra(EXTRA_SENDER);
        try {
            // If the send fails, the screen closes at once and the stored retry never runs.
            startIntentSenderForResult(sender, REQUEST_CODE, null, 0, 0, 0);
        } catch (IntentSender.SendIntentException | NullPointerException e) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The retry is taken and cleared before the check, so it runs at most once and a cancelled
        // prompt drops it too.
        Runnable retry = onGranted;
        onGranted = null;
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK && retry != null) {
            retry.run();
        }
        finish();
    }
}
