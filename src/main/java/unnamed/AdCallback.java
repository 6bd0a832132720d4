package unnamed;

import android.app.Activity;

public interface AdCallback {

    void onResult(SessionSettings result);

    void onDismiss();

    void onAdShown();

    void onAdLoaded(AdInfo5 spaceProperty, Listener adInfo);

    void onAdError(String message);

    void onAdDestroy(Activity activity);

    boolean onBackPressed();

    /** The receiver a loaded ad hands its events to. */
    interface Listener {
    }
}
