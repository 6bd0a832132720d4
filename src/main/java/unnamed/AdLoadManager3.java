/*
 * Coordinates ad loads per request key on one background thread so that a preload and later show
 * requests for the same key share one load. A preload with no group for its key starts loading and
 * becomes the group's pending request; a later preload or show while that group exists is answered
 * true, the show being queued on the pending request's wait list. When the preload completes,
 * loaded or failed, every queued request is cancelled and the group removed. A show with no group
 * loads directly and keeps its key in loadingKeys until its listener fires, and meanwhile preloads
 * for that key are answered true.
 */
package unnamed;

import android.text.TextUtils;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AdLoadManager3 {

    /**
     * Maps a key to its pending preload and the show requests waiting on it; doLoad adds a preload
     * entry only to an empty group.
     */
    private final ConcurrentHashMap<String, ConcurrentHashMap<AdRequestKey, CopyOnWriteArrayList<AdRequestKey>>> requestGroups = new ConcurrentHashMap<>();
    /**
     * Keys of show loads in flight; the load listeners remove them.
     */
    private final CopyOnWriteArrayList<String> loadingKeys = new CopyOnWriteArrayList<>();
    /**
     * One worker thread runs doLoad calls one at a time in submission order.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private void doLoad(AdRequest request, ResultCallback8<Boolean> callback) {
        final String key = request.getKey();
        // A null or empty key answers false without loading anything.
        if (TextUtils.isEmpty(key)) {
            callback.onResult(false);
            return;
        }
        AdRequestKey requestKey = new AdRequestKey();
        requestKey.request = request;
        if (request.isPreload()) {
            if (loadingKeys.contains(key)) {//如果已经加载中，则直接返回显示
                final String msg = StringDecryptor.decode(new byte[]{},
                        new byte[]{});
                final String tag = request.getKey() + StringDecryptor.decode(new byte[]{},
                        new byte[]{});
                callback.onResult(true);
                return;
            }

            ConcurrentHashMap<AdRequestKey, CopyOnWriteArrayList<AdRequestKey>> value;
            if (requestGroups.containsKey(key)) {
                value = requestGroups.get(key);
                if (value == null) {
                    value = new ConcurrentHashMap<>();
                }
            } else {
                value = new ConcurrentHashMap<>();
                requestGroups.put(key, value);
            }
            //preload
            if (!value.isEmpty()) {
                callback.onResult(true);
                return;
            }
            // The preload is registered with an empty wait list before loading starts, so show
            // requests arriving afterwards are queued on it.
            value.put(requestKey, new CopyOnWriteArrayList<>());
            requestKey.request.load(new AdLoadListener(request) {
                @Override
                public void onAdLoaded() {
                    final String msg = StringDecryptor.decode(new byte[]{},
                            new byte[]{});
                    final String tag = request.getKey() + StringDecryptor.decode(new byte[]{},
                            new byte[]{});
                    // The wait list belongs to the group's first entry; each queued request is
                    // cancelled and the whole group dropped, the failure path doing the same.
                    List<AdRequestKey> allKeys = findRequests(request);
                    if (allKeys == null) {
                        return;
                    }
                    for (AdRequestKey adRequestKey : allKeys) {
                        adRequestKey.request.cancel();
                    }
                    requestGroups.remove(request.getKey());
                }

                @Override
                public void onAdFailed(String error) {
                    final String msg = StringDecryptor.decode(new byte[]{},
                            new byte[]{});
                    final String tag = request.getKey() + StringDecryptor.decode(new byte[]{},
                            new byte[]{});
                    List<AdRequestKey> allKeys = findRequests(request);
                    if (allKeys == null) {
                        return;
                    }
                    for (AdRequestKey adRequestKey : allKeys) {
                        adRequestKey.request.cancel();
                    }
                    requestGroups.remove(request.getKey());
                }
            });
            // False tells the caller that a new load was started.
            callback.onResult(false);
            return;
        }
        //show
        CopyOnWriteArrayList<AdRequestKey> currentWaitList;
        if (requestGroups.containsKey(key)) {
            ConcurrentHashMap<AdRequestKey, CopyOnWriteArrayList<AdRequestKey>> value = requestGroups.get(key);
            if (value != null) {
                // Queue behind the first pending preload of this key
                for (AdRequestKey adRequestKey : value.keySet()) {
                    currentWaitList = value.get(adRequestKey);
                    if (currentWaitList == null) {
                        currentWaitList = new CopyOnWriteArrayList<>();
                        value.put(adRequestKey, currentWaitList);
                    }
                    currentWaitList.add(requestKey);
                    // Only the first entry is used, so the show joins one pending preload and does
                    // not load itself.
                    callback.onResult(true);
                    return;
                }
            }
        }
        // With no pending preload the show request loads on its own.
        requestKey.request.load(new AdLoadListener(request) {
            @Override
            public void onAdLoaded() {
                loadingKeys.remove(key);
            }

            @Override
            public void onAdFailed(String error) {
                loadingKeys.remove(key);
            }
        });
        // Marks the key as loading so that preloads for it answer true until a listener removes
        // it.
        loadingKeys.add(key);
        callback.onResult(false);
    }

    /**
     * Returns the wait list of the first entry in the key's group, or null when the key is null or
     * its group is absent or empty.
     */
    private List<AdRequestKey> findRequests(AdRequest request) {
        String key = request.getKey();
        if (key == null) {
            return null;
        }
        ConcurrentHashMap<AdRequestKey, CopyOnWriteArrayList<AdRequestKey>> value;
        if (requestGroups.containsKey(key)) {
            value = requestGroups.get(key);
            if (value != null && !value.isEmpty()) {
                for (AdRequestKey adRequestKey : value.keySet()) {
                    CopyOnWriteArrayList<AdRequestKey> value1 = value.get(adRequestKey);
                    if (value1 != null) {
                        return value1;
                    }
                }
            }
        }
        return null;
    }

    public static AdLoadManager3 getInstance() {
        return InstanceHolder.get();
    }

    public static class InstanceHolder {

        /**
         * Created once, when InstanceHolder is first initialized on the first get call.
         */
        private static final AdLoadManager3 sInstance = new AdLoadManager3();

        private InstanceHolder() {
        }

        public static AdLoadManager3 get() {
            return sInstance;
        }
    }

    /**
     * Runs the request on the single worker thread.
     */
    public void load(AdRequest request, ResultCallback8<Boolean> callback) {
        // Returns at once; doLoad and therefore the callback run on the worker thread.
        executor.execute(() -> doLoad(request, callback));
    }

    /**
     * Equality and hash delegate to the wrapped request, so wrappers of equal requests act as one
     * map key; request must be set before either is called, which doLoad does right after
     * construction.
     */
    public static class AdRequestKey {

        private AdRequest request;

        private AdRequestKey() {
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof AdRequestKey)) return false;
            AdRequestKey that = (AdRequestKey) o;
            return request.equals(that.request);
        }

        @Override
        public int hashCode() {
            return request.hashCode();
        }
    }

    /**
     * Carries the request it was created for, so subclasses can see which load reported.
     */
    public static class AdLoadListener extends AdListenerStub {

        public final AdRequest request;

        public AdLoadListener(AdRequest request) {
            this.request = request;
        }

    }
}
