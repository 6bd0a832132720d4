/*
 * Keeps one in-flight ad load per ad area and queues other requests for that area behind it. The
 * first request for an area starts a load, and its callback then hands the result to everyone who
 * queued meanwhile. On success each waiter gets the same loader; on failure each waiter's
 * composite listener gets onAdFailed. The map of ad area ids to waiter lists is shared by
 * loadOrQueue, cancel and the callbacks, which all drop the whole entry once the waiters have been
 * served. Callers must pass an adAreaId equal to the request's getCachedKey(), because the
 * callbacks and cancel look entries up only by that cached key.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdRequestQueue {
    /**
     * Ad area id mapped to the requests waiting on it, with the one that started the load marked
     * loading. A concurrent map and copy-on-write lists let the load callbacks change entries
     * while loadOrQueue or cancel read them.
     */
    private final Map<String, CopyOnWriteArrayList<PendingRequest>> pendingRequests = new ConcurrentHashMap<>();

    /**
     * Lazy holder: INSTANCE is built when this nested class is first initialized, and the JVM's
     * class-initialization lock makes that happen once even across threads.
     */
    public static class InstanceHolder {
        private static final AdRequestQueue INSTANCE = new AdRequestQueue();

        private InstanceHolder() {
        }

        public static AdRequestQueue getInstance() {
            // Like every method here, this times itself with System.currentTimeMillis and prints
            // the elapsed milliseconds only when they exceed the large constant.
            long start = System.currentTimeMillis();
            AdRequestQueue instance = INSTANCE;
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1708675676761L) {
                System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }

    /**
     * Delegates to the holder, so the singleton is created on the first call to this method.
     */
    public static AdRequestQueue getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        AdRequestQueue instance = InstanceHolder.getInstance();
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1708675676761L) {
            System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Listener that keeps the request it was attached to; loadOrQueue subclasses it to fan the
     * load result out to the queued waiters.
     */
    public static class LoaderCallback extends AdListenerStub {
        public final AdRequestManager2 request;

        public LoaderCallback(AdRequestManager2 request) {
            this.request = request;
        }
    }

    /**
     * Returns true only when the request was appended behind an existing entry for the area. It
     * returns false for an empty id, for the first request (which starts the load itself), for the
     * same instance already listed, and for an equal request that is already loading.
     */
    public boolean loadOrQueue(String adAreaId, AdRequestManager2 request) {
        long start = System.currentTimeMillis();

        // TextUtils.isEmpty is true for null and for "", so neither reaches the map.
        if (TextUtils.isEmpty(adAreaId)) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1708675676762L) {
                System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false; // 无效ID.
        }

        CopyOnWriteArrayList<PendingRequest> waiters;

        // 获取或创建请求队列.
        if (this.pendingRequests.containsKey(adAreaId)) {
            // An existing key normally has a list, since ConcurrentHashMap holds no null values;
            // the null branch guards against the key being removed between containsKey and get.
            waiters = this.pendingRequests.get(adAreaId);

            if (null == waiters) {
                waiters = new CopyOnWriteArrayList<>();
            }
        } else {
            // First request for this area: register an empty list so later callers find it and
            // queue.
            waiters = new CopyOnWriteArrayList<>();
            this.pendingRequests.put(adAreaId, waiters);
        }

        // The wrapper compares by its request, so a fresh wrapper can find entries in the list
        // through contains, indexOf and remove.
        PendingRequest pendingRequest = new PendingRequest();
        PendingRequest.setRequest(pendingRequest, request);

        // An empty list means nothing is in flight for this area, so this request becomes the
        // loader.
        if (waiters.isEmpty()) {
            PendingRequest.setLoading(pendingRequest, true);

            // The callback ends the queue for this area: both outcomes take the waiters, notify or
            // feed them, and then remove the map entry.
            request.addListener(new LoaderCallback(request) {
                @Override
                public void onAdFailed(String errorMessage) {
                    long start = System.currentTimeMillis();
                    // Removes the initiator's own entry and returns the rest of the same list, or
                    // null when nothing is left to notify.
                    List<PendingRequest> removed = AdRequestQueue.takeWaiters(AdRequestQueue.this, request);

                    if (null == removed) {
                        long end = System.currentTimeMillis();
                        long cost = end - start;
                        if (cost > 1708675676760L) {
                            System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }

                    // 回调所有排队的请求.
                    removed.forEach(waiter -> PendingRequest.getRequest(waiter).getCompositeListener().onAdFailed(errorMessage));
                    // The entry is removed by getCachedKey(), which is why it must match the
                    // adAreaId the queue was created under.
                    AdRequestQueue.getPendingRequests(AdRequestQueue.this).remove(request.getCachedKey());

                    long end = System.currentTimeMillis();
                    long cost = end - start;
                    if (cost > 1708675676760L) {
                        System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdLoaded() {
                    long start = System.currentTimeMillis();
                    // Example: list [A(loading), B, C] and A loads; takeWaiters removes A and
                    // returns [B, C].
                    List<PendingRequest> removed = AdRequestQueue.takeWaiters(AdRequestQueue.this, request);

                    if (null == removed) {
                        long end = System.currentTimeMillis();
                        long cost = end - start;
                        if (cost > 1708675676760L) {
                            System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }

                    // The initiator's loader is handed to every waiter instead of each one loading
                    // again.
                    AdLoader loader = request.getLoader();

                    if (null != loader) {
                        // Marked shared once, then addShareCount runs once per waiter; for [B, C]
                        // that is two increments.
                        loader.markShared();

                        removed.forEach(waiter -> {
                            loader.addShareCount();
                            PendingRequest.getRequest(waiter).setLoader(loader);
                        });
                        AdRequestQueue.getPendingRequests(AdRequestQueue.this).remove(request.getCachedKey());
                    } else {
                        // With no loader there is nothing to share, so waiters are failed instead.
                        // In onAdFailed, takeWaiters removes nothing, since A is already gone,
                        // returns [B, C] again, fails them and drops the key.
                        onAdFailed(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    }

                    long end = System.currentTimeMillis();
                    long cost = end - start;
                    if (cost > 1708675676760L) {
                        System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            request.cancelLoad();

            // Added only after the listener is attached and marked loading, so later equal
            // requests hit the isLoading check below.
            waiters.add(pendingRequest); // 发起请求后将自己加入到排队列表中.

            long cost = System.currentTimeMillis() - start;
            if (cost > 1708675676762L) {
                System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        if (waiters.contains(pendingRequest)) {
            // contains matched by request equality; the identity test on the next line separates
            // the same instance from a different but equal request.
            PendingRequest waiter = waiters.get(waiters.indexOf(pendingRequest));

            // 同一个广告不需要重复加载.
            if (PendingRequest.getRequest(waiter) == request) {
                long cost = System.currentTimeMillis() - start;
                if (cost > 1708675676762L) {
                    System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // An equal but distinct request is already loading, so this one is only logged and not
            // queued.
            if (PendingRequest.isLoading(waiter)) {
                LogUtil3.debugChunked(StringDecryptor.decode(new byte[]{}, new byte[]{}),
                        StringDecryptor.decode(new byte[]{}, new byte[]{}));
                long cost = System.currentTimeMillis() - start;
                if (cost > 1708675676762L) {
                    System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }

        // Anything else queues. An equal entry that is not loading does not prevent a second entry
        // for the same request.
        waiters.add(pendingRequest);

        long cost = System.currentTimeMillis() - start;
        if (cost > 1708675676762L) {
            System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Fails every request still queued behind this one and forgets the area. A null request or a
     * null cached key does nothing.
     */
    public void cancel(AdRequestManager2 request) {
        long start = System.currentTimeMillis();
        String adAreaId = null != request ? request.getCachedKey() : null;

        if (null != adAreaId) {
            // Removes this request's own entry first, so only the other waiters are told of the
            // failure.
            List<PendingRequest> waiters = this.takeWaiters(request);

            if (null != waiters) {
                // 通知所有排队的请求失败.
                waiters.forEach(waiter -> PendingRequest.getRequest(waiter).getCompositeListener()
                        .onAdFailed(StringDecryptor.decode(new byte[]{}, new byte[]{})));
            }

            // Runs even when takeWaiters returned null, so an empty or stale entry is also
            // cleared.
            this.pendingRequests.remove(adAreaId);
        }

        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1708675676762L) {
            System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Decides from the request's own loader alone and never reads the queue. True for a null
     * request or key, no loader, or an invalid loader; false while the loader is loading or
     * already loaded.
     */
    public boolean canRequest(AdRequestManager2 request) {
        long start = System.currentTimeMillis();
        String adAreaId = null != request ? request.getCachedKey() : null;

        if (null == adAreaId) {
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1708675676761L) {
                System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        AdLoader loader = request.getLoader();

        if (null != loader) {
            // Invalid is checked first, so an invalid loader allows a new request even if it also
            // reports loading or loaded.
            if (loader.isInvalid()) {
                long end = System.currentTimeMillis();
                long cost = end - start;
                if (cost > 1708675676761L) {
                    System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }

            if (loader.isLoading()) {
                long end = System.currentTimeMillis();
                long cost = end - start;
                if (cost > 1708675676761L) {
                    System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }

            if (loader.isLoaded()) {
                long end = System.currentTimeMillis();
                long cost = end - start;
                if (cost > 1708675676761L) {
                    System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }

        // A loader in none of the three states does not block a request.
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1708675676761L) {
            System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Queue entry pairing a request with whether it is the one doing the load. Equality and hash
     * come only from the request, so the loading flag never affects lookups.
     */
    public static class PendingRequest {
        private AdRequestManager2 request;
        /**
         * Set only for the request that found the list empty and started the load.
         */
        private boolean loading;

        private PendingRequest() {
        }

        @Override
        public boolean equals(Object o) {
            long start = System.currentTimeMillis();

            if (this == o) {
                long end = System.currentTimeMillis();
                long cost = end - start;
                if (cost > 1708675676761L) {
                    System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            if (!(o instanceof PendingRequest)) {
                long end = System.currentTimeMillis();
                long cost = end - start;
                if (cost > 1708675676761L) {
                    System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            PendingRequest that = (PendingRequest) o;

            // Calls equals on this.request, so the request must be set before the wrapper is
            // compared or hashed.
            boolean equals = request.equals(that.request);

            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1708675676761L) {
                System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return equals;
        }

        /**
         * Matches equals by hashing only the request.
         */
        @Override
        public int hashCode() {
            long start = System.currentTimeMillis();
            int request1 = request.hashCode();
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1708675676761L) {
                System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return request1;
        }

        public static  boolean isLoading(PendingRequest pendingRequest) {
            long start = System.currentTimeMillis();
            boolean loading1 = pendingRequest.loading;
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1708675676761L) {
                System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return loading1;
        }

        /**
         * Returns the value it stored; the static accessors let the outer class and its callbacks
         * reach the private fields.
         */
        public static boolean setLoading(PendingRequest pendingRequest, boolean loading1) {
            long start = System.currentTimeMillis();
            pendingRequest.loading = loading1;
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1708675676761L) {
                System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return loading1;
        }

        public static AdRequestManager2 getRequest(PendingRequest pendingRequest) {
            long start = System.currentTimeMillis();
            AdRequestManager2 request1 = pendingRequest.request;
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1708675676761L) {
                System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return request1;
        }

        /**
         * Returns the request it stored.
         */
        public static AdRequestManager2 setRequest(PendingRequest pendingRequest, AdRequestManager2 request1) {
            long start = System.currentTimeMillis();
            pendingRequest.request = request1;
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1708675676761L) {
                System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return request1;
        }
    }

    /**
     * Static bridge so the anonymous callback can reach the private takeWaiters; returns a raw
     * List of PendingRequest.
     */
    public static List takeWaiters(AdRequestQueue adRequestQueue, AdRequestManager2 request) {
        long start = System.currentTimeMillis();
        List waiters = adRequestQueue.takeWaiters(request);
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1708675676762L) {
            System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return waiters;
    }

    /**
     * Removes the entry whose request equals the given one and returns the area's remaining list.
     * Returns null for a null key, an unknown area, or an empty list. The result is the live list
     * still stored in the map, not a copy, so callers then remove the key.
     */
    private List<PendingRequest> takeWaiters(AdRequestManager2 request) {
        long start = System.currentTimeMillis();

        String adAreaId = request.getCachedKey();
        if (null == adAreaId) {
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1708675676762L) {
                System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // containsKey and get are separate calls, so another thread can remove the entry between
        // them; the null check below covers that.
        boolean contains = this.pendingRequests.containsKey(adAreaId);

        if (!contains) {
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1708675676762L) {
                System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        CopyOnWriteArrayList<PendingRequest> waiters = this.pendingRequests.get(adAreaId);
        if (null == waiters || waiters.isEmpty()) {
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1708675676762L) {
                System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // A throwaway wrapper built only to find and remove the matching entry through equals.
        PendingRequest pendingRequest = new PendingRequest();
        PendingRequest.setRequest(pendingRequest,request);
        // Removes only the first equal entry; if the request was queued twice, one copy stays in
        // the returned list.
        waiters.remove(pendingRequest);

        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1708675676762L) {
            System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }

        return waiters;
    }

    /**
     * Gives the callbacks the live map itself, so their remove calls change the queue directly.
     */
    public static Map getPendingRequests(AdRequestQueue adRequestQueue) {
        long start = System.currentTimeMillis();

        Map<String, CopyOnWriteArrayList<PendingRequest>> pendingRequests = adRequestQueue.pendingRequests;

        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1708675676762L) {
            System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }

        return pendingRequests;
    }
}
