// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk): only the members the app calls.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    /** A bidding token names the slot's code id and the ad type it was asked for. */
    public String getBiddingToken(AdSlot slot, boolean express, int adType) {
        return "csj:" + slot.getCodeId() + ":" + adType + (express ? ":e" : ":n");
    }
}
