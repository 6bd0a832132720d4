package unnamed;

import android.graphics.Bitmap;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Decorator for {@link BaseDiskCache disk cache} which provides cached images expiration functionality.
 * Cached files will be deleted if their last usage time is lower than specified maximum file age.
 */
public class ExpiringFileCache extends BaseDiskCache {

	private final Map<File, Long> lastModifiedMap = Collections.synchronizedMap(new HashMap<File, Long>());
	private final long maxAgeMillis;

	/**
	 * @param cacheDir   Directory for file caching
	 * @param maxAge     Max file age (in seconds). If an image file will be older than <b>maxAge</b> then it'll be
	 *                   deleted from cache on next access to it.
	 */
	public ExpiringFileCache(File cacheDir, long maxAge) {
		this(cacheDir, null, ImageLoaderFactory.createDisplayer(), maxAge);
	}

	/**
	 * @param cacheDir     Directory for file caching
	 * @param reserveCacheDir null-ok; Reserve directory for file caching.
	 * @param maxAge       Max file age (in seconds). If an image file will be older than <b>maxAge</b> then it'll be
	 *                     deleted from cache on next access to it.
	 */
	public ExpiringFileCache(File cacheDir, File reserveCacheDir, long maxAge) {
		this(cacheDir, reserveCacheDir, ImageLoaderFactory.createDisplayer(), maxAge);
	}

	public ExpiringFileCache(File cacheDir, File reserveCacheDir, CacheConfig mode, long maxAge) {
		super(cacheDir, reserveCacheDir, mode);
		this.maxAgeMillis = maxAge * 1000; // to milliseconds
	}

	@Override
	public void clear() {
		super.clear();
		lastModifiedMap.clear();
	}

	@Override
	public File get(String imageUri) {
		File file = super.get(imageUri);
		if (file != null && file.exists()) {
			boolean cached;
			Long existingModificationTime = lastModifiedMap.get(file);
			if (existingModificationTime == null) {
				cached = false;
				existingModificationTime = file.lastModified();
			} else {
				cached = true;
			}
			if (System.currentTimeMillis() - existingModificationTime > maxAgeMillis) {
				file.delete();
				lastModifiedMap.remove(file);
			} else if (!cached) {
				lastModifiedMap.put(file, existingModificationTime);
			}
		}
		return file;
	}

	@Override
	public boolean put(String key, InputStream stream, ImageFileStore.SaveCallback saveCallback) throws IOException {

		boolean resultBoolean = super.put(key, stream, saveCallback);
		touch(key);
		return resultBoolean;
	}

	@Override
	public boolean remove(String imageUri) {
		lastModifiedMap.remove(getFile(imageUri));
		return super.remove(imageUri);
	}

	@Override
	public boolean save(String imageUri, Bitmap bitmap) throws IOException {
		boolean resultBoolean = super.save(imageUri, bitmap);
		touch(imageUri);
		return resultBoolean;
	}

	private void touch(String key) {
		File file = getFile(key);
		long newModificationTime = System.currentTimeMillis();
		file.setLastModified(newModificationTime);
		lastModifiedMap.put(file, newModificationTime);
	}
}
