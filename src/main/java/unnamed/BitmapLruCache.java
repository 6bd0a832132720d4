/*
 * A bitmap cache sized by pixel-data bytes that evicts in insertion order. Each bitmap the
 * parent's putBitmap accepts is appended to a synchronized list, and pollOldest gives the parent
 * the head of that list. remove and clear keep the list in step with the parent's store.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * 基于内存占用的图片缓存，按加入顺序淘汰
 */
public class BitmapLruCache extends BitmapMemoryCache {

    private final List<Bitmap> bitmapRefs = Collections.synchronizedList(new LinkedList<Bitmap>());

    public BitmapLruCache(int maxSize) {
        super(maxSize);
    }

    @Override
    public int sizeOf(Bitmap bitmap) {
        // Bytes per row times row count; for example, 400 rows of 1600 bytes count as 640000.
        return bitmap.getRowBytes() * bitmap.getHeight();
    }

    @Override
    public Reference<Bitmap> createReference(Bitmap value) {
        return new WeakReference<Bitmap>(value);
    }

    @Override
    public void clear() {
        bitmapRefs.clear();
        super.clear();
    }

    @Override
    public boolean putBitmap(String key, Bitmap bitmap) {
        boolean put = super.putBitmap(key, bitmap);
        if (put) {
            bitmapRefs.add(bitmap);
            return true;
        }

        return false;
    }

    @Override
    public Bitmap pollOldest() {
        // List.remove(0) throws IndexOutOfBoundsException when the list is empty.
        return bitmapRefs.remove(0);
    }

    @Override
    public Bitmap remove(String key) {
        // Looked up before super.remove so the list entry can still be found by the bitmap;
        // List.remove(Object) drops only the first equal entry.
        Bitmap bitmapRemove = super.get(key);
        if (bitmapRemove != null) {
            bitmapRefs.remove(bitmapRemove);
        }

        return super.remove(key);
    }
}
