/*
 * Keeps bitmaps in a memory cache that evicts the least recently used entry first. The superclass
 * holds the entries, and a synchronized, access-ordered map mirrors the same keys so that
 * pollOldest can return the one touched longest ago. Get, put, remove and clear update both stores
 * in step.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class BitmapLruCache2 extends BitmapMemoryCache {

	private final static int INITIAL_CAPACITY = 10;
	private final static float LOAD_FACTOR = 1.1f;

	/**
	 * The third constructor argument, true, makes iteration follow access order, so the first
	 * entry is always the one read or written least recently.
	 */
	private final Map<String, Bitmap> syncCache = Collections
			.synchronizedMap(new LinkedHashMap<String, Bitmap>(INITIAL_CAPACITY,
					LOAD_FACTOR, true));

	public BitmapLruCache2(int sizeLimit) {
		super(sizeLimit);
	}

	@Override
	public int sizeOf(Bitmap value) {
		// Counts the bytes of pixel rows; for example, 400 row bytes times 300 rows gives 120000.
		return value.getRowBytes() * value.getHeight();
	}

	@Override
	public Reference<Bitmap> createReference(Bitmap value) {
		return new WeakReference<Bitmap>(value);
	}

	@Override
	public void clear() {
		syncCache.clear();
		super.clear();
	}

	@Override
	public Bitmap get(String key) {
		// The result is discarded: this lookup only moves the key to the most-recent end of the
		// access order.
		syncCache.get(key);
		return super.get(key);
	}

	@Override
	public boolean putBitmap(String key, Bitmap value) {
		// Only bitmaps the superclass accepts are tracked, so a refused put never becomes an
		// eviction candidate.
		boolean itemPut = super.putBitmap(key, value);
		if (itemPut) {
			syncCache.put(key, value);
			return true;
		}
		return false;
	}

	@Override
	public Bitmap pollOldest() {
		// Iterating a view of a synchronizedMap needs the map's own lock, or a concurrent put
		// could break the iteration.
		synchronized (syncCache) {
			Iterator<Map.Entry<String, Bitmap>> it = syncCache.entrySet().iterator();
			Bitmap oldestValue = null;
			if (it.hasNext()) {
				Map.Entry<String, Bitmap> entry = it.next();
				oldestValue = entry.getValue();
				it.remove();
			}
			return oldestValue;
		}
	}

	@Override
	public Bitmap remove(String key) {
		syncCache.remove(key);
		return super.remove(key);
	}

}
