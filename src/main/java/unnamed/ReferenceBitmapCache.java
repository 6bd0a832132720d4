/*
 * Stores bitmaps in a synchronized map of String keys to References, and leaves the choice of
 * Reference type to subclasses through createReference. Lookups and removals unwrap the reference,
 * so a missing key and a cleared reference both yield null.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * 使用{@link Reference}作为bitmap对应的存储
 */
public abstract class ReferenceBitmapCache implements BitmapCache {

    private final Map<String, Reference<Bitmap>> cache;

    public ReferenceBitmapCache() {
        // The synchronized wrapper makes single calls thread-safe, but iterating its views needs
        // the map's lock, as keys() does.
        cache = Collections.synchronizedMap(new HashMap<String, Reference<Bitmap>>());
    }

    /**
     * 清空所有的Bitmap
     */
    @Override
    public void clear() {
        cache.clear();
    }

    /**
     * 通过键获取Bitmap
     *
     * @param key 存在时候的键
     * @return Bitmap值
     */
    @Override
    public Bitmap get(String key) {
        Bitmap result = null;
        Reference<Bitmap> ref = cache.get(key);
        if (ref != null) {
            // The referent may already have been cleared by the garbage collector, in which case
            // null is returned even though the key is present.
            result = ref.get();
        }
        return result;
    }

    /**
     * 存储Bitmap
     *
     * @param key   存储时的键
     * @param value Bitmap对象
     * @return 总是 {@code true}
     */
    @Override
    public boolean putBitmap(String key, Bitmap value) {
        cache.put(key, createReference(value));
        return true;
    }

    @Override
    public Collection<String> keys() {
        synchronized (cache) {
            // Copies the keys while holding the lock, so callers get a snapshot that later changes
            // do not affect.
            return new HashSet<String>(cache.keySet());
        }
    }

    @Override
    public Bitmap remove(String key) {
        Reference<Bitmap> root = cache.remove(key);
        return root == null ? null : root.get();
    }

    /**
     * The Reference type returned here decides when the garbage collector may clear a cached
     * bitmap.
     */
    public abstract Reference<Bitmap> createReference(Bitmap value);

}
