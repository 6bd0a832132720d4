/*
 * Decides whether an offered update qualifies by comparing its version code with the installed
 * app's and checking the stored list of ignored versions.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public class VersionCodeFilter extends ThrowingPredicate {
    public int getVersionCode(Context context) throws PackageManager.NameNotFoundException {
        PackageManager pkgManager = context.getPackageManager();
        // Throws NameNotFoundException if the package lookup fails; test passes that exception on
        // to its caller.
        return pkgManager.getPackageInfo(context.getPackageName(), 0).versionCode;
    }

    // Accepts a newer version unless the user ignored it; forced updates are always accepted.
    @Override
    public boolean test(UpdateInfo info) throws Exception {
        int curVersionCode = getVersionCode(ActivityTracker.getInstance().getAppContext());
        // Example: installed 10, offered 12, not forced, and "12" in the ignored list gives false;
        // the same update marked forced gives true.
        return info.getVersionCode() > curVersionCode
                && (info.isForced() || !UpdateVersionStore.getIgnoredVersions().contains(String.valueOf(info.getVersionCode())));
    }
}
