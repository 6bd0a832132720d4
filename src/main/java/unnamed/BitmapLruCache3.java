/*
 * Extends the bitmap memory cache with per-bitmap hit counts kept in a synchronized map. A
 * successful put starts a bitmap at zero and each hit through get adds one. pollOldest evicts and
 * returns the bitmap with the fewest hits, so eviction follows use count, not age. Removing or
 * clearing drops counts along with the cached entries.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class BitmapLruCache3 extends BitmapMemoryCache {

    private final Map<Bitmap, Integer> bitmapRefCounts =
        Collections.synchronizedMap(new HashMap<Bitmap, Integer>());

    public BitmapLruCache3(int maxSize) {
        super(maxSize);
    }

    @Override
    public int sizeOf(Bitmap value) {
        // Byte size is row bytes times height; for example, 400-byte rows by 100 rows gives 40000.
        return value.getRowBytes() * value.getHeight();
    }

    @Override
    public Reference<Bitmap> createReference(Bitmap value) {
        return new WeakReference<>(value);
    }

    @Override
    public void clear() {
        bitmapRefCounts.clear();
        super.clear();
    }

    @Override
    public Bitmap get(String key) {
        Bitmap ret = super.get(key);
        if (ret != null) {
            Integer cnt = bitmapRefCounts.get(ret);
            // Only bitmaps added through putBitmap have a count; hits on any other bitmap leave
            // the map unchanged.
            if (cnt != null) {
                bitmapRefCounts.put(ret, cnt + 1);
            }
        }
        return ret;
    }

    @Override
    public boolean putBitmap(String key, Bitmap value) {
        boolean ret = super.putBitmap(key, value);
        if (ret) {
            bitmapRefCounts.put(value, 0);
        }
        return ret;
    }

    @Override
    public Bitmap pollOldest() {
        Set<Map.Entry<Bitmap, Integer>> set = bitmapRefCounts.entrySet();
        Bitmap minKey = null;
        Integer minVal = null;
        // Iterating a synchronized map's entry set must hold the map's lock, or concurrent puts
        // can throw ConcurrentModificationException.
        synchronized (bitmapRefCounts) {
            for (Map.Entry<Bitmap, Integer> entry : set) {
                if (minKey == null) {
                    minKey = entry.getKey();
                    minVal = entry.getValue();
                } else {
                    Integer val = entry.getValue();
                    // Strict less-than keeps the first of tied entries, and HashMap order is
                    // unspecified, so which tied bitmap is chosen is arbitrary.
                    if (val < minVal) {
                        minKey = entry.getKey();
                        minVal = val;
                    }
                }
            }
        }
        // An empty map leaves minKey null; removing null does nothing and null is returned.
        bitmapRefCounts.remove(minKey);
        return minKey;
    }

    @Override
    public Bitmap remove(String key) {
        // Uses super.get rather than this.get, so the lookup adds no hit before the count is
        // dropped.
        Bitmap b = super.get(key);
        if (b != null) {
            bitmapRefCounts.remove(b);
        }
        return super.remove(key);
    }
}
