/*
 * Holds fixed values for a download component: its package name, version label, debug flag, build
 * type, and markers for an empty value and an invalid id.
 */
package unnamed;

public final class DownloadConstants {
    @Deprecated
    public static final String legacyPackage = "com.liulishuo.filedownloader";
    public static final String packageName = "com.liulishuo.filedownloader";
    public static final String versionName = "1.0";
    public static final boolean debugEnabled = false;
    public static final String emptyValue = "";
    public static final int invalidId = -1;
    public static final String buildType = "release";
}
