package unnamed;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;

import java.io.File;

/** The image loader's disk cache: files in one folder (and an optional reserve folder), never trimmed. */
public class FileDiskCache extends UnlimitedDiskCache {
    public FileDiskCache(File cacheDir, File reserveCacheDir, FileNameGenerator fileNameGenerator) {
        super(cacheDir, reserveCacheDir, fileNameGenerator);
    }
}
