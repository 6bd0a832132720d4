/*
 * Supplies files for update downloads inside a fixed-name subfolder of the app cache. It prefers
 * external cache storage and falls back to internal cache when external storage is unavailable.
 * Each request deletes the subfolder, recreates it, and returns a file named from a fixed prefix
 * plus the update's version name. Because of the delete, a file returned by an earlier call does
 * not survive a later one.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public class TempFileFactory extends BaseCacheStore {
    private File getCacheDir() {
        Context context = ActivityTracker.getInstance().getAppContext();
        File externalCacheDir = context.getExternalCacheDir();
        if (externalCacheDir == null) {
            externalCacheDir = context.getCacheDir();
        }
        return new File(externalCacheDir, StringDecryptor.decode(new byte[]{(byte) 120, (byte) -121, (byte) 31, (byte) 7, (byte) 99}, new byte[]{(byte) 18, (byte) -16, (byte) 118, (byte) 113, (byte) 44, (byte) 21, (byte) 119, (byte) -106}));
    }

    @Override
    public File getTempFile(UpdateInfo updateInfo) {
        File dir = getCacheDir();
        // Removes the whole folder, including any earlier temp or persistent file. Only a path is
        // returned; no file is created.
        FileUtils4.deleteFileOrDirectory(getCacheDir().getAbsolutePath());
        dir.mkdirs();
        return new File(dir, StringDecryptor.decode(new byte[]{(byte) 6, (byte) -24, (byte) -74, (byte) -69, (byte) 75, (byte) 82, (byte) -119, (byte) 58}, new byte[]{(byte) 116, (byte) -117, (byte) -37, (byte) -39, (byte) 44, (byte) 56, (byte) -63, (byte) 78}) + updateInfo.getVersionName());
    }

    @Override
    public File getPersistentFile(UpdateInfo updateInfo) {
        File dir = getCacheDir();
        // Same wipe-and-recreate step as getTempFile, so the two methods erase each other's files.
        FileUtils4.deleteFileOrDirectory(getCacheDir().getAbsolutePath());
        dir.mkdirs();
        return new File(dir, StringDecryptor.decode(new byte[]{(byte) -9, (byte) -56, (byte) -110, (byte) -65, (byte) 20}, new byte[]{(byte) -126, (byte) -82, (byte) -15, (byte) -61, (byte) 111, (byte) 71, (byte) -95, (byte) -4}) + updateInfo.getVersionName());
    }
}
