/*
 * Implements every AdCallback method as a no-op, so it can be passed wherever a callback is
 * required but no reaction is wanted.
 */
package unnamed;

import android.app.Activity;

public class EmptyAdCallback implements AdCallback {

    @Override
    public void onResult(SessionSettings result) {
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onAdShown() {
    }

    @Override
    public void onAdLoaded(AdInfo5 spaceProperty, AdCallback.Listener adInfo) {
    }

    @Override
    public void onAdError(String message) {
    }


    @Override
    public void onAdDestroy(Activity activity) {
    }


    /**
     * Reports false, leaving back-press handling to the caller.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }
}
