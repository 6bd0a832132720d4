// Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api): only the members the app calls.
package com.baidu.mobads.sdk.api;

public final class MobadsPermissionSettings {
    public static boolean readDeviceId, location, appList, storage, limitPersonalAds;

    public static void setPermissionReadDeviceID(boolean v) { readDeviceId = v; }
    public static void setPermissionLocation(boolean v) { location = v; }
    public static void setPermissionAppList(boolean v) { appList = v; }
    public static void setPermissionStorage(boolean v) { storage = v; }
    public static void setLimitPersonalAds(boolean v) { limitPersonalAds = v; }
}
