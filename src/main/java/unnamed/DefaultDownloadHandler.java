package unnamed;

import java.io.File;

/** Downloads each version to update/<versionCode>.apk in the app's cache. */
public class DefaultDownloadHandler extends Tag {
    @Override
    public File resolveFile(UpdateInfo info, JobBuilder builder) {
        File dir = new File(ActivityTracker.getInstance().getAppContext().getCacheDir(), "update");
        return new File(dir, info.getVersionCode() + ".apk");
    }
}
