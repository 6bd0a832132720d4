/*
 * Holds one shared ImageDiskCache, built on the first getInstance call with a 512 MiB cap and file
 * names taken from the last path segment of each URL. isUrlCached and isCacheReady call
 * getInstance first so the shared field is set before they read it. UrlFileNameGenerator splits
 * that segment into a base name and an extension and joins them with a separator.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;

import java.io.File;

public class DiskCacheManager {

    /**
     * Null until the first getInstance call; after that the Context passed to later calls is not
     * used.
     */
    private static ImageDiskCache cacheInstance;

    private DiskCacheManager() {
    }

    public static ImageDiskCache getInstance(Context context) {
        ImageDiskCache disk = cacheInstance;
        if (disk == null) {
            disk = buildCache(context);
            cacheInstance = disk;
        }
        return disk;
    }

    /**
     * True only when both the cache file and its temp file for this url exist.
     */
    public static boolean isUrlCached(Context context, String url) {
        getInstance(context);

        File targetFile = cacheInstance.getFile(url);
        File tmpFile = cacheInstance.getTempFile(url);

        return FileUtils.isFileExists(targetFile.getAbsolutePath()) && FileUtils.isFileExists(tmpFile.getAbsolutePath());
    }

    public static boolean isCacheReady(Context context) {
        getInstance(context);

        return FileUtils.isDir(cacheInstance.getCacheDir());
    }

    private static ImageDiskCache buildCache(Context context) {
        return new ImageDiskCache.Builder(context)
                .setFileNameGenerator(new UrlFileNameGenerator())
                .setMaxSize(512 * 1024 * 1024)
                .build();
    }

    public static class UrlFileNameGenerator implements FileNameGenerator {

        private static final int VERSION = 4;

        /**
         * Returns the text between the last '/' and the last '.', with any query cut off first;
         * "a/b.png?x=1" gives "b", and a segment with no dot gives "".
         */
        private String getFileBaseName(String url) {
            int startIndex = url.lastIndexOf('.');
            int endIndex = url.lastIndexOf('/');
            int endIndex2 = url.lastIndexOf('?');
            String ret = "";
            try {
                if (endIndex2 != -1) {
                    url = url.substring(0, endIndex2);
                }

                // The indexes were found before the query was cut, so a dot that appears only in
                // the query lies past the shortened url; substring then throws, the catch prints
                // it, and "" is returned.
                if (startIndex != -1 && startIndex > endIndex)
                    ret = url.substring(endIndex + 1, startIndex);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return ret;
        }

        /**
         * Returns the text after the last '.' up to the query, so "a/b.png?x=1" gives "png"; with
         * no dot after the last '/' it gives "".
         */
        private String getFileExtension(String url) {
            int startIndex = url.lastIndexOf('.');
            int endIndex = url.lastIndexOf('/');
            int endIndex2 = url.lastIndexOf('?');
            String ret = "";
            try {
                if (endIndex2 != -1) {
                    url = url.substring(0, endIndex2);
                }

                if (startIndex != -1 && startIndex > endIndex)
                    ret = url.substring(startIndex + 1, url.length());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return ret;
        }

        @Override
        public String generate(String url) {
            String ext = getFileExtension(url);
            String baseName = getFileBaseName(url);
            return TextUtils.isEmpty(ext) ? baseName : baseName + StringDecryptor.decode(new byte[]{}, new byte[]{}) + ext;
        }
    }
}
