// Stand-in for the Tencent GDT ad SDK (com.qq.e): only the members the app calls.
package com.qq.e.comm.managers;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.ads.dfa.GDTAppDialogClickListener;
import com.qq.e.comm.util.AdError;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Map;

public final class GDTAdSdk {
    static Context context;
    static String appId;
    private static final Manager MANAGER = new Manager();

    public static void init(Context ctx, String id) {
        context = ctx;
        appId = id;
    }

    public static boolean isInitialized() { return appId != null && !appId.isEmpty(); }

    public static Manager getGDTAdManger() { return MANAGER; }

    /** Null when an ad for this position can be served, else the error to answer. */
    public static AdError refuse(String posId) {
        if (!isInitialized()) return new AdError(2003, "sdk not initialized");
        if (posId == null || posId.isEmpty()) return new AdError(4001, "position id empty");
        return null;
    }

    public static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }

    public static class Manager {
        /** Apps downloaded through an ad click and not installed yet. */
        final Deque<String> pendingApps = new ArrayDeque<>();

        public void addDownloadedApp(String name) { pendingApps.push(name); }

        public String getBuyerId(Map<String, Object> params) {
            return appId == null ? null : "gdt-buyer-" + appId + (params == null ? "" : "-" + params.size());
        }

        /** Shows the install-or-open dialog for the last downloaded app: 0 when there is none, 1 when shown. */
        public int showOpenOrInstallAppDialog(GDTAppDialogClickListener l) {
            if (pendingApps.isEmpty()) return 0;
            pendingApps.pop();
            if (l != null) post(() -> l.onButtonClick(1));
            return 1;
        }
    }
}
