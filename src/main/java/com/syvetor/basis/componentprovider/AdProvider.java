package com.syvetor.basis.componentprovider;

import android.app.Activity;

import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType;

import org.json.JSONObject;

import unnamed.AdCallbackAdapter;
import unnamed.AdLifecycleHolder;
import unnamed.AdViewState;
import unnamed.RewardAdController;

/**
 * The placement API's factory (ComponentManager.getAdProvider()): each ad a page asks for is a RewardAdController
 * over the page's AdViewState; its events go to the AdCallbackAdapter set as the state's itemInfo.
 */
public class AdProvider {

    /** The ad core's code when every loader of a position failed (the waterfall's onProgress(-500)). */
    public static final int NO_FILL_ERROR_CODE = -500;

    /** A slot failing with this code runs the page's fallback action (AdSlotManager). */
    public int getFallbackErrorCode() {
        return NO_FILL_ERROR_CODE;
    }

    public AdLifecycleHolder createAd(AdViewState state) {
        return new RewardAdController(state);
    }

    public AdLifecycleHolder createAdWorker(AdViewState state) {
        return createAd(state);
    }

    public AdLifecycleHolder createAd(AdViewState state, AdCallbackAdapter callback) {
        state.setItemInfo(callback);
        return createAd(state);
    }

    public AdLifecycleHolder createFeedAd(AdViewState state) {
        return createAd(state);
    }

    public AdLifecycleHolder createSplashAd(AdViewState state, AdCallbackAdapter callback) {
        return createAd(state, callback);
    }

    /** An ad shown in a container sized by the web page (the state's container). */
    public AdLifecycleHolder createSizedAd(AdViewState state, AdCallbackAdapter callback) {
        return createAd(state, callback);
    }

    /** Shows a loaded ad in the activity. */
    public void showAd(Activity activity, JSONObject params, AdLifecycleHolder holder) {
        holder.showWithListener(activity, holder.getAdListener());
    }

    /** Whether the ad that answered is one the host can use (a known kind, not an error). */
    public boolean isCallbackValid(AInfoAdSourceType type) {
        return type != null && type != AInfoAdSourceType.ERROR && type != AInfoAdSourceType.OTHER;
    }
}
