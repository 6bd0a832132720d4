// Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api): only the members the app calls.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** The SDK's start: app sid and name; init() makes ads loadable. */
public class BDAdConfig {
    static String appSid;
    final String sid, appName;
    final Context context;

    BDAdConfig(String sid, String appName, Context context) { this.sid = sid; this.appName = appName; this.context = context; }

    public void init() { appSid = sid; }

    public static boolean isInitialized() { return appSid != null && !appSid.isEmpty(); }

    /** Null when a placement can be served, else why not. */
    static String refuse(String placeId) {
        if (!isInitialized()) return "sdk not initialized";
        if (placeId == null || placeId.isEmpty()) return "placement id empty";
        return null;
    }

    static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }

    public static class Builder {
        private String sid, name;

        public Builder setAppsid(String v) { sid = v; return this; }
        public Builder setAppName(String v) { name = v; return this; }
        public BDAdConfig build(Context context) { return new BDAdConfig(sid, name, context); }
    }
}
