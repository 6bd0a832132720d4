/*
 * Contract for a cache of Bitmaps keyed by strings, where putBitmap reports success as a boolean
 * and keys lists the stored keys.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Collection;

public abstract interface  BitmapCache {
    public abstract void clear();

    public abstract Bitmap get(String key);

    public abstract Collection<String> keys();

    public abstract boolean putBitmap(String key, Bitmap bitmap);

    public abstract Bitmap remove(String key);
}
