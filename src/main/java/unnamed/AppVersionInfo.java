/*
 * Lazily reads this app's version name from the PackageManager and caches it in static fields,
 * along with the major, minor and patch numbers parsed from it. getVersionName is the single
 * source: the three number getters split its result on a decoded separator and parse one piece
 * each. getFullVersion joins major and minor. All caches are static and unsynchronized, and each
 * is filled on first use.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppVersionInfo {
    private static String fullVersion;
    private static String versionName;
    /**
     * -1 marks "not parsed yet"; a version name with too few pieces leaves the value at -1, so it
     * is parsed again on each later call.
     */
    private static int major = -1; // 大版本号
    private static int minor = -1; // 小版本号
    private static int patch = -1; // 版本补丁号

    private static int getMinor(Context context) {
        if (minor == -1) {
            String versionName = getVersionName(context);
            // split treats the decoded separator as a regular expression, and a non-numeric piece
            // makes parseInt throw NumberFormatException.
            String[] split = versionName.split(StringDecryptor.decode(new byte[]{}, new byte[]{}));
            if (split.length >= 2) {
                minor = Integer.parseInt(split[1]);
            }
        }
        return minor;
    }

    private static int getMajor(Context context) {
        if (major == -1) {
            String versionName = getVersionName(context);
            // An empty version name still yields one empty piece, so the length check passes and
            // parseInt("") throws.
            String[] split = versionName.split(StringDecryptor.decode(new byte[]{}, new byte[]{}));
            if (split.length != 0) {
                major = Integer.parseInt(split[0]);
            }
        }

        return major;
    }

    public static int getPatch(Context context) {
        if (patch == -1) {
            String versionName = getVersionName(context);
            String[] split = versionName.split(StringDecryptor.decode(new byte[]{}, new byte[]{}));
            if (split.length >= 3) {
                patch = Integer.parseInt(split[2]);
            }
        }
        return patch;
    }

    public static String getFullVersion(Context context) {
        if (AppVersionInfo.fullVersion == null || AppVersionInfo.fullVersion.equals("")) {
            int major = getMajor(context);
            int minor = getMinor(context);
            // The patch number is left out, so a version with pieces 2, 5 and 7 gives 2, the
            // separator, then 5.
            AppVersionInfo.fullVersion = major + StringDecryptor.decode(new byte[]{}, new byte[]{}) + minor;
        }

        return fullVersion;
    }

    public static String getVersionName(Context context) {
        PackageInfo packinfo;
        // The name is cached only when the lookup succeeds; after a failure the empty string is
        // returned and the next call queries again.
        if (AppVersionInfo.versionName == null) {
            PackageManager manager = context.getPackageManager();
            try {
                packinfo = manager.getPackageInfo(context.getPackageName(), 0);
                AppVersionInfo.versionName = packinfo.versionName;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return AppVersionInfo.versionName == null ? "" : AppVersionInfo.versionName;
    }
}
