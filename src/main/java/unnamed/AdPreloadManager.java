/*
 * Caches one AdLoader per request id for a limited time and caps how many ad loads run at once.
 * Callers hand requests to loadRequest or preload. loadInternal skips an id that has a fresh
 * cached loader or a load in flight. It parks the request in waitingQueue when MAX_PENDING loads
 * are already running; otherwise it marks the request pending and starts an AdRequestManager2.
 * Both listener callbacks clear the pending mark, start the next queued request on the current top
 * Activity, and call preloadAll to refresh stale entries. Consumers read fresh loaders with
 * getLoader or remove them with takeLoader.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 广告预加载管理器，单例模式，负责广告的预加载、缓存、复用和队列管理。
 */
public class AdPreloadManager {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Created lazily by getInstance; volatile so that the double-checked locking there publishes a
     * fully constructed object.
     */
    private static volatile AdPreloadManager instance;
    /**
     * Time of the last preloadAll sweep; it starts at 0, so the first sweep runs as soon as
     * nothing is pending or queued.
     */
    private volatile long lastPreloadTime;
    /**
     * Loaders from successful loads, keyed by request id; entries stay until taken or removed, but
     * getLoader reports them as absent once expired.
     */
    private ConcurrentMap<String, AdLoader> loaders = new ConcurrentHashMap<>();
    /**
     * Time each id's loader was stored; isExpired reads it, and an id with no entry counts as
     * expired.
     */
    private ConcurrentMap<String, Long> loadTimes = new ConcurrentHashMap<>();
    /**
     * Requests whose load is in progress; addPending, removeById and isRequestPending guard it
     * with lock because HashSet is not thread-safe.
     */
    private volatile Set<ValueHolder> pendingRequests = new HashSet<>();
    private ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Static, so setExpireMinutes changes it for every instance; the default is 45 minutes, which
     * is 2,700,000 ms.
     */
    private static long expireMillis = TimeUnit.MINUTES.toMillis(45);
    /**
     * Cap on concurrent loads: with five pending, a sixth request goes to waitingQueue instead.
     */
    private static final int MAX_PENDING = 5;
    /**
     * FIFO of requests deferred by the cap; loadNextFromQueue drains one entry per finished load.
     */
    private Queue<ValueHolder> waitingQueue = new LinkedBlockingQueue<>();

    /**
     * 获取AdPreloadManager实例
     *
     * @return 单例实例
     */
    public static AdPreloadManager getInstance() {
        long start = System.currentTimeMillis();
        // The unsynchronized check avoids locking once the instance exists; the second check
        // inside the lock stops two threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (AdPreloadManager.class) {
                if (instance == null) {
                    instance = new AdPreloadManager();
                }
            }
        }
        AdPreloadManager manager = instance;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675676285L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return manager;
    }

    /**
     * Private so that getInstance is the only way to obtain an instance.
     */
    private AdPreloadManager() {
    }

    /**
     * Requests are not deduplicated here; loadInternal repeats its cache and pending checks when
     * the request is later taken from the queue.
     */
    private void enqueueRequest(ValueHolder req) {
        long start = System.currentTimeMillis();
        waitingQueue.add(req);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675676285L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Matches are collected first and removed afterwards, so the set is never changed while it is
     * being iterated, which would throw ConcurrentModificationException.
     */
    private void removeById(String uniqueId) {
        long start = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            List<ValueHolder> toRemove = new ArrayList<>();
            for (ValueHolder r : pendingRequests) {
                if (r.getText().equals(uniqueId)) {
                    toRemove.add(r);
                }
            }
            pendingRequests.removeAll(toRemove);
        } finally {
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708675676285L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Starts at most one queued request, and only when a top Activity exists; with none, the queue
     * is left untouched for a later callback.
     */
    private void loadNextFromQueue() {
        long start = System.currentTimeMillis();
        Activity act = SdkFacade.getTopActivity();
        if (act != null) {
            ValueHolder r = waitingQueue.poll();
            // A polled request with an empty id is dropped rather than put back.
            if (r != null && !TextUtils.isEmpty(r.getText())) {
                loadRequest(act, r);
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675676285L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The comparison uses >=: for an entry stored at time T with the 45-minute default,
     * T+2,699,999 ms is still fresh and T+2,700,000 ms is expired.
     */
    private boolean isExpired(String uniqueId) {
        long start = System.currentTimeMillis();
        Long lastLoadTime = this.loadTimes.get(uniqueId);
        boolean result = lastLoadTime == null || System.currentTimeMillis() - lastLoadTime >= expireMillis;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675676285L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Matches by id text rather than by object, so a new ValueHolder for an id that is already
     * loading counts as pending; the read lock lets checks run concurrently.
     */
    private boolean isRequestPending(ValueHolder r) {
        long start = System.currentTimeMillis();
        lock.readLock().lock();
        try {
            for (ValueHolder p : pendingRequests) {
                if (p.getText().equals(r.getText())) {
                    return true;
                }
            }
            return false;
        } finally {
            lock.readLock().unlock();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708675676285L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * loadInternal calls this just before starting a load, so a repeat request for the same id
     * during the load is rejected by isRequestPending.
     */
    private void addPending(ValueHolder r) {
        long start = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            pendingRequests.add(r);
        } finally {
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708675676285L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Runs at most once per expireMillis, and only when nothing is pending or queued; it reloads
     * each cached id whose loader has expired, reusing the ValueHolder kept by that loader.
     */
    private void preloadAll() {
        long start = System.currentTimeMillis();
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastPreloadTime >= expireMillis && pendingRequests.size() == 0 && waitingQueue.size() == 0) {
            LogUtil3.infoSimple(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Set before the loop, so any preloadAll call made while this sweep's loads are
            // running returns without sweeping again until expireMillis has passed.
            lastPreloadTime = currentTime;
            for (String key : loaders.keySet()) {
                if (loaders.get(key) == null || isExpired(key)) {
                    Activity act = SdkFacade.getTopActivity();
                    if (act != null) {
                        AdLoader loader = loaders.get(key);
                        if (loader == null) continue;
                        // Goes through loadRequest, so these reloads are still subject to the
                        // MAX_PENDING cap and the queue.
                        loadRequest(act, loader.getValueHolder());
                    }
                }
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675676286L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载指定广告请求
     *
     * @param act     当前Activity
     * @param request 广告请求封装
     */
    public void loadRequest(Activity act, ValueHolder request) {
        long start = System.currentTimeMillis();
        // Passes false for fromPreload, so loadInternal is the only entry point that can set the
        // state's active flag.
        loadInternal(act, request, false);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675676285L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The checks run in order: no usable Activity, fresh cached loader, load already pending, cap
     * reached. A request that passes all four is marked pending and started.
     */
    public void loadInternal(Activity act, ValueHolder request, boolean fromPreload) {
        long start = System.currentTimeMillis();
        // Without an Activity or application context the request is dropped, not queued.
        if (act == null || act.getApplicationContext() == null) {
            LogUtil3.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708675676285L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        final String uniqueId = request.getText();
        // An expired loader does not block a reload; a successful reload overwrites it in loaders.
        if (this.loaders.get(uniqueId) != null && !isExpired(uniqueId)) {
            LogUtil3.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + uniqueId);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708675676285L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (isRequestPending(request)) {
            LogUtil3.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + uniqueId);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708675676285L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // For example, with five ids loading, a sixth is queued and starts only after one of the
        // five reports success or failure.
        if (pendingRequests.size() >= MAX_PENDING) {
            enqueueRequest(request);
            LogUtil3.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + uniqueId);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708675676285L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtil3.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + uniqueId);
        // Completed is always set to true, while active mirrors fromPreload; the state is handed
        // to AdRequestManager2 along with the request.
        PageViewState adState = new PageViewState();
        adState.setCompleted(true);
        adState.setActive(fromPreload);
        final AdRequestManager2 adRequestManager = new AdRequestManager2(act, request, adState);
        adRequestManager.initListener(new AdListenerStub() {
            /**
             * 广告加载失败回调
             * @param errorCode 错误码
             */
            @Override
            public void onAdFailed(String errorCode) {
                long start = System.currentTimeMillis();
                // The pending mark is cleared before loadNextFromQueue; otherwise, with five
                // pending, the dequeued request would hit the cap and go straight back into the
                // queue.
                removeById(uniqueId);
                loadNextFromQueue();
                LogUtil3.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + uniqueId);
                // preloadAll only revisits ids already in loaders, so an id that has never loaded
                // successfully is not retried here.
                preloadAll();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708675676285L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 广告加载成功回调
             */
            @Override
            public void onAdLoaded() {
                long start = System.currentTimeMillis();
                AdLoader loader = adRequestManager.getLoader();
                if (loader != null) {
                    // The cache and its timestamp are written before the pending mark is cleared,
                    // so the id is never seen as neither cached nor pending, which would let a
                    // duplicate load start.
                    loaders.put(uniqueId, loader.getSucceedLoader());
                    loadTimes.put(uniqueId, System.currentTimeMillis());
                    LogUtil3.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + uniqueId);
                    removeById(uniqueId);
                    loadNextFromQueue();
                    preloadAll();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708675676284L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // Marked pending after the listener is attached and before reloadAd, so a callback fired
        // during reloadAd still finds the entry to remove.
        addPending(request);
        adRequestManager.reloadAd();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675676285L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取缓存的广告加载器
     *
     * @param uniqueId 广告唯一标识
     * @return 广告加载器
     */
    public AdLoader getLoader(String uniqueId) {
        // Only reads the cache; an expired loader yields null but stays in loaders.
        long start = System.currentTimeMillis();
        AdLoader loader = this.loaders.get(uniqueId);
        if (loader == null || isExpired(uniqueId)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708675676285L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675676285L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * 获取并移除缓存的广告加载器
     *
     * @param uniqueId 广告唯一标识
     * @return 广告加载器
     */
    public AdLoader takeLoader(String uniqueId) {
        // Null is returned early because ConcurrentHashMap.get throws on a null key.
        long start = System.currentTimeMillis();
        if (uniqueId == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708675676286L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // Removes only a fresh loader; an expired one is left in place and null is returned.
        if (getLoader(uniqueId) != null) {
            AdLoader result = loaders.remove(uniqueId);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708675676286L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675676286L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 移除指定广告加载器
     *
     * @param uniqueId 广告唯一标识
     * @param loader   广告加载器
     */
    public void removeLoader(String uniqueId, AdLoader loader) {
        // Compares by reference, so a newer loader stored for the same id after a reload is not
        // removed by a caller holding the old one.
        long start = System.currentTimeMillis();
        AdLoader current = this.loaders.get(uniqueId);
        if (current == loader) {
            this.loaders.remove(uniqueId);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675676286L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 批量预加载广告请求
     *
     * @param act      当前Activity
     * @param requests 广告请求ID列表
     */
    public void preload(Activity act, List<String> requests) {
        // Each id is wrapped in a new ValueHolder and sent through loadRequest. For example, seven
        // new ids with none loading give five started loads and two queued requests, provided no
        // load finishes during the loop.
        long start = System.currentTimeMillis();
        if (requests == null || requests.isEmpty()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708675676285L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        for (String id : requests) {
            loadRequest(act, new ValueHolder(id));
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675676285L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置广告过期时间（分钟）
     *
     * @param minutes 过期分钟数
     */
    public void setExpireMinutes(int minutes) {
        // Takes effect at once for loaders already cached, because isExpired compares at read
        // time; it also sets the interval between preloadAll sweeps. Zero minutes makes every
        // cached loader expired.
        long start = System.currentTimeMillis();
        expireMillis = TimeUnit.MINUTES.toMillis(minutes);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675676285L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
