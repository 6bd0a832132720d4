// Stand-in for the Tencent GDT ad SDK (com.qq.e): only the members the app calls.
package com.qq.e.comm.managers.setting;

public final class GlobalSetting {
    public static boolean agreePrivacy = true;
    public static boolean collectAppInstallStatus = true;

    public static void setAgreePrivacyStrategy(boolean v) { agreePrivacy = v; }
    public static void setEnableCollectAppInstallStatus(boolean v) { collectAppInstallStatus = v; }
}
