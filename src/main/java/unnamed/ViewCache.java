/*
 * Caches views under string keys through weak references, so the cache never keeps a view alive;
 * getView returns null for a missing key or a collected view. After clear the map is discarded, so
 * from then on putView does nothing and getView returns null.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 以弱引用按key缓存View
 */
public class ViewCache {
    private Map<String, WeakReference<? extends View>> views = new HashMap<>();

    public View getView(String key) {
        if (views == null) {
            return null;
        }

        WeakReference<? extends View> weakRef = views.get(key);
        View view = null;
        if (weakRef != null) {
            view = weakRef.get();
        }

        return view;
    }

    public void clear() {
        if (views == null || views.isEmpty()) {
            return;
        }

        for (Map.Entry<String, WeakReference<? extends View>> entry : views.entrySet()) {
            WeakReference<? extends View> weakRef = entry.getValue();
            if (weakRef != null) {
                weakRef.clear();
            }
        }

        views.clear();
        views = null;
    }

    public <T extends View> void putView(String key, T v) {
        if (views == null) {
            return;
        }

        WeakReference<? extends View> weakRef = views.get(key);
        // An entry is replaced only when it is absent, collected or holding a different view;
        // putting the same view again keeps the existing reference.
        if (weakRef == null || weakRef.get() == null || weakRef.get() != v) {
            weakRef = new WeakReference<>(v);
            views.put(key, weakRef);
        }
    }
}
