// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk): only the members the app calls.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    static Context appContext;
    static TTAdConfig config;
    static boolean started;
    private static TTAdManager manager;

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static boolean init(Context context, TTAdConfig cfg) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        config = cfg;
        return true;
    }

    /** Starts the SDK; fails when init was not called or no app id was given. */
    public static void start(Callback callback) {
        if (config == null || config.appId == null || config.appId.isEmpty()) {
            if (callback != null) callback.fail(4000, "init not called or app id empty");
            return;
        }
        started = true;
        if (callback != null) callback.success();
    }

    public static boolean isInitSuccess() {
        return started;
    }

    public static void updateAdConfig(TTAdConfig cfg) {
        if (config == null) config = cfg;
        else config.data = cfg.data;
    }

    public static synchronized TTAdManager getAdManager() {
        if (manager == null) manager = new TTAdManager();
        return manager;
    }
}
