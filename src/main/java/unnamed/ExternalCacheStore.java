/*
 * Gives the persistent and temporary file locations for an update package, named from its version
 * name, inside a named folder under the app's external cache directory, or the internal one if
 * external storage is missing. Each lookup also queues a background task that deletes every plain
 * file in that folder except the name being requested. Subfolders are left alone.
 */
package unnamed;

import java.io.File;

/**
 * 外存更新缓存
 *
 */
public class ExternalCacheStore extends BaseCacheStore{
    private final String directoryName;

    public static String tempPrefix(final String name) {
        return StringFog.decode(new byte[]{}, new byte[]{}) + name;
    }

    /**
     * The clean-up runs asynchronously through TaskDispatcher2, so it may run before or after the
     * caller creates or writes the file. Because it skips the requested name, it never deletes the
     * file being returned.
     */
    private File prepareDirectory(final String differFileName) {
        final File cacheRoot = resolveCacheDir(directoryName);
        // do clean
        TaskDispatcher2.getInstance().execute(() -> {
            // listFiles returns null when the folder does not exist yet or cannot be read, and
            // then nothing is deleted.
            final File[] files = cacheRoot.listFiles();
            if (files != null) {
                for (final File f : files) {
                    if (f.isDirectory() || f.getName().equals(differFileName)) { // 排除文件夹与要忽略的文件
                        continue;
                    }
                    f.delete();
                }
            }
        });
        return cacheRoot;
    }

    public static String cachePrefix(final String name) {
        return StringFog.decode(new byte[]{}, new byte[]{}) + name;
    }

    public ExternalCacheStore(final String dirName) {
        this.directoryName = dirName;
    }

    @Override
    public File getPersistentFile(final UpdateInfo updateInfo) {
        // For a version name V the folder keeps only cachePrefix(V), so a temp file that
        // getTempFile made for V is removed by this call's clean-up.
        File file = prepareDirectory(cachePrefix(updateInfo.getVersionName()));
        // Creates the folder if it is missing; the boolean result is ignored.
        file.mkdirs();
        return new File(file, cachePrefix(updateInfo.getVersionName()));
    }

    @Override
    public File getTempFile(final UpdateInfo updateInfo) {
        File file = prepareDirectory(tempPrefix(updateInfo.getVersionName()));
        file.mkdirs();
        return new File(file, tempPrefix(updateInfo.getVersionName()));
    }

    public static File resolveCacheDir(String dirName) {
        // 外部缓存目录不可用时退回内部缓存目录
        File externalCacheDir = DeviceAppUtils.getApplication().getExternalCacheDir();
        // getExternalCacheDir returns null when shared storage is unavailable, so the app's
        // internal cache directory is used instead.
        if (null == externalCacheDir) {
            externalCacheDir = DeviceAppUtils.getApplication().getCacheDir();
        }
        return new File(externalCacheDir.getAbsolutePath() + StringFog.decode(new byte[]{}, new byte[]{}), dirName);
    }
}
