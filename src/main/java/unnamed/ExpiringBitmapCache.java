/*
 * Wraps another bitmap cache and makes its entries expire: each successful put records the time,
 * and a read of an entry older than the limit evicts it from the delegate before the lookup is
 * delegated.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ExpiringBitmapCache implements BitmapCache {

    private final BitmapCache delegate;

    /**
     * Entries never stored through putBitmap have no time here and so never expire.
     */
    private final Map<String, Long> timestamps = Collections
            .synchronizedMap(new HashMap<String, Long>());

    private final long expireMillis;

    public ExpiringBitmapCache(BitmapCache delegate, long expirationSeconds) {
        this.delegate = delegate;
        // Seconds become milliseconds; 60 gives 60000.
        this.expireMillis = expirationSeconds * 1000L;
    }

    @Override
    public void clear() {
        delegate.clear();
        timestamps.clear();
    }

    @Override
    public Bitmap get(String key) {
        Long putTime = timestamps.get(key);
        if (putTime != null) {
            long now = System.currentTimeMillis();
            // Strictly greater: with 60000, an entry put at 0 survives a read at 60000 and is
            // evicted at 60001.
            if (now - putTime > expireMillis) {
                delegate.remove(key);
                timestamps.remove(key);
            }
        }
        return delegate.get(key);
    }

    @Override
    public boolean putBitmap(String key, Bitmap bitmap) {
        boolean result = delegate.putBitmap(key, bitmap);
        if (result) {
            timestamps.put(key, System.currentTimeMillis());
        }
        return result;
    }

    @Override
    public Collection<String> keys() {
        return delegate.keys();
    }

    @Override
    public Bitmap remove(String key) {
        timestamps.remove(key);
        return delegate.remove(key);
    }
}
