/*
 * Maps each url to a file in one cache folder, plus a sibling with ".download" appended for a
 * download in progress. Both names come from the file name generator. The Builder sets the folder,
 * generator and size limit. build() creates the folder and trims it once, deleting files oldest
 * first until their total size is at most the limit. Nothing is trimmed afterwards, and the
 * default limit of Long.MAX_VALUE never deletes anything.
 */
package unnamed;

import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

/**
 * A file cache for downloaded media (DiskCacheManager's): each url has its file in the cache folder, named by the
 * generator, and a temp file while it downloads; when built, the oldest files go until the folder fits the maximum size.
 */
public class ImageDiskCache {

    private final File cacheDir;
    private final FileNameGenerator nameGenerator;

    private ImageDiskCache(Builder builder) {
        cacheDir = builder.cacheDir;
        nameGenerator = builder.nameGenerator;
    }

    public File getFile(String url) {
        // The same url gives the same name for as long as the generator is the same. Files named
        // by a different generator are not found here.
        return new File(cacheDir, nameGenerator.generate(url));
    }

    public File getTempFile(String url) {
        return new File(cacheDir, nameGenerator.generate(url) + ".download");
    }

    public File getCacheDir() {
        return cacheDir;
    }

    public static class Builder {

        private final File cacheDir;
        private FileNameGenerator nameGenerator = new HashCodeFileNameGenerator();
        private long maxSize = Long.MAX_VALUE;

        public Builder(Context context) {
            // The folder is only created in build().
            cacheDir = new File(context.getCacheDir(), "media-cache");
        }

        public Builder setFileNameGenerator(FileNameGenerator nameGenerator) {
            this.nameGenerator = nameGenerator;
            return this;
        }

        public Builder setMaxSize(long maxSize) {
            this.maxSize = maxSize;
            return this;
        }

        public ImageDiskCache build() {
            cacheDir.mkdirs();
            // listFiles gives null when the path is not a readable directory, and then no trimming
            // is done.
            File[] files = cacheDir.listFiles();
            if (files != null) {
                Arrays.sort(files, Comparator.comparingLong(File::lastModified));
                long total = 0;
                for (File f : files) {
                    total += f.length();
                }
                // Example with a limit of 60 and files of 40, 30 and 50 bytes, oldest first: the
                // total is 120, so the 40 goes (80 left), then the 30 goes (50 left), and the loop
                // stops.
                for (int i = 0; i < files.length && total > maxSize; i++) {
                    total -= files[i].length();
                    files[i].delete();
                }
            }
            return new ImageDiskCache(this);
        }
    }
}
