// Stand-in for the Kuaishou ad SDK (com.kwad): only the members the app calls.
package com.kwad.sdk.api;

import android.content.Context;

public final class KsAdSDK {
    static Context context;
    static SdkConfig config;
    static boolean personalRecommend = true;
    private static KsLoadManager loadManager;

    /** Fails without an app id; until it succeeds there is no load manager. */
    public static boolean init(Context ctx, SdkConfig cfg) {
        if (cfg == null || cfg.appId == null || cfg.appId.isEmpty()) return false;
        context = ctx;
        config = cfg;
        loadManager = new KsLoadManager();
        return true;
    }

    public static void setPersonalRecommend(boolean v) { personalRecommend = v; }

    public static boolean isPersonalRecommend() { return personalRecommend; }

    public static KsLoadManager getLoadManager() { return loadManager; }
}
