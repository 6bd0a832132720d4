/*
 * Abstract base for an ad object: subclasses supply loading, showing, readiness, release and
 * Activity lifecycle hooks. The base keeps one AdViewState, fixed at construction. setCallback
 * stores the adapter in that state, and getAdListener returns the same instance.
 */
package unnamed;

import android.app.Activity;

import androidx.annotation.NonNull;

public abstract class AdLifecycleHolder {
    private final AdViewState adListener;

    public void setCallback(AdCallbackAdapter adCallback) {
        adListener.setItemInfo(adCallback);
    }
    public abstract void onPause();
    public abstract void onDestroy();
    public abstract void load();
    public abstract void show();
    public abstract AdSourceInfo createAdView();
    public abstract void onActivityCreated(Activity activity);
    public abstract void release();
    public abstract boolean isReady();
    public abstract void onResume();
    public abstract void bindActivity(Activity activity);
    /**
     * The AdViewState passed here is separate from the stored one; the base class does not link
     * the two.
     */
    public abstract void showWithListener(Activity activity, @NonNull AdViewState adViewState);

    public AdViewState getAdListener() {
        return adListener;
    }
    public AdLifecycleHolder(AdViewState adListener) {
        this.adListener = adListener;
    }
}
