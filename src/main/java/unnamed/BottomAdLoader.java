/*
 * Keeps a bottom ad pool topped up by walking a configured list of pool items one at a time and
 * requesting an ad for each position type whose supply is below its configured minimum. refresh
 * builds the list, success items first and error items after, and passes it to startLoad, which
 * hands the head to requestAdForItem. A request's load or fail callback frees its slot and
 * continues with the rest of the same list, while a skipped item recurses straight on. Once the
 * list is empty, refreshPositions checks whether any type is still short and, within the maxCount
 * budget, schedules a delayed reload through loadConfig. The disabled flag marks a running chain
 * and loading marks a pending delayed reload, and refresh returns early while either is set;
 * adCounts, guarded by the read-write lock, counts in-flight requests per position type string.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 底部广告池补充加载类
 */
public class BottomAdLoader {


    private static final String LOG_TAG = StringDecryptor.decode(new byte[]{}, new byte[]{});
    /**
     * Set by scheduleReset when a delayed reload is queued and cleared by resetAndReload when it
     * runs; refresh skips its work while it is true so a manual refresh does not overlap the
     * pending reload.
     */
    private boolean loading = false;

    /**
     * Eagerly created single instance returned by getInstance; all the state below is shared
     * through it.
     */
    private static final BottomAdLoader INSTANCE = new BottomAdLoader();
    // ------------------   常量   ------------------
    private static final int RETRY_DELAY_MS = 30_000;
    /**
     * Added to each type's minimum cache count in updateHighEcpmConfig to derive maxCount, the
     * retry budget.
     */
    public static final int DEFAULT_MIN_COUNT = 2;
    /**
     * Starting value of maxCount; updateHighEcpmConfig only ever raises maxCount from here.
     */
    private static final int DEFAULT_MAX_COUNT = 2;

    /**
     * Consecutive delayed-reload attempts made by tryRequestMore; set back to zero when the budget
     * is spent or when refreshPositions finds no type short.
     */
    private final AtomicInteger retryCount = new AtomicInteger(0);
    /**
     * Guards adCounts, the per-type-string count of requests in flight: incrementCount and
     * decrementCount take the write lock, hasReachedLimit takes the read lock.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();



    // ------------------  配置 ------------------
    private BottomAdPoolConfig poolConfig;

    // ------------------  位置控制 ------------------
    private final Set<Integer> positionTypes = new HashSet<>();
    /**
     * Retry budget compared against retryCount in tryRequestMore; with the default of 2, one
     * delayed reload is scheduled and the second shortfall in a row gives up.
     */
    private int maxCount = DEFAULT_MAX_COUNT;

    // ------------------  状态 ------------------
    private final Map<String, Integer> adCounts = new HashMap<>();
    // ------------------   控制变量   ------------------
    private final AtomicBoolean disabled = new AtomicBoolean(false);

    /**
     * Private so the INSTANCE handed out by getInstance is the only instance.
     */
    private BottomAdLoader() {
    }

    // ======================== 配置加载 ========================

    /**
     * 配置是否过期
     * @return 配置是否过期
     */
    private boolean isEnabledByConfig() {
        long startTime = System.currentTimeMillis();
        // Asks PositionAdLoader whether the cached high-eCPM configuration is expired; loadConfig
        // treats true as a reason to force a fetch before refreshing.
        HighEcpmPositionConfigBean configBean = AdPositionCache.loadHighEcpmConfig();
        boolean result = PositionAdLoader.getInstance().isConfigExpired(configBean);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708675676658L){
            System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    // ======================== 控制流程 ========================
    private void resetAndReload() {
        long startTime = System.currentTimeMillis();
        // Clears the pending-reload flag before loadConfig so the refresh it ends in is not turned
        // away by isLoading.
        loading = false;
        LogUtil3.debugChunked(LOG_TAG, StringDecryptor.decode(new byte[]{}, new byte[]{}));
        loadConfig();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708675676658L){
            System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reserves one in-flight slot for the key, starting from 0 when the key is absent;
     * requestAdForItem calls it before issuing a request and releaseSlot undoes it in both
     * callbacks.
     */
    private void incrementCount(String positionId) {
        long startTime = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            Integer current = adCounts.get(positionId);
            int next = (current != null ? current : 0) + 1;
            adCounts.put(positionId, next);
        } finally {
            lock.writeLock().unlock();
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1708675676658L){
                System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * True when the in-flight count for the key has reached the type's minimum cache count; e.g.
     * minimum 2 with 2 requests outstanding gives true, so no third request starts. With minimum 0
     * the check is true.
     */
    private boolean hasReachedLimit(String positionId, int positionType) {
        long startTime = System.currentTimeMillis();
        try {
            lock.readLock().lock();
            Integer count = adCounts.get(positionId);
            int current = count != null ? count : 0;
            int minCount = getMinCacheCount(positionType);
            return current >= minCount;
        } finally {
            lock.readLock().unlock();
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1708675676658L){
                System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    // ======================== 位置处理 ========================
    private void loadPositionTypes(BottomAdPoolConfig config) {
        long startTime = System.currentTimeMillis();
        // Only success items feed positionTypes, so refreshPositions never re-checks types that
        // appear only in the error list.
        List<BottomAdPoolConfig.SuccessPositionConfigItem> positions = config.poolConfigs;
        // Cleared first so a new config fully replaces the previous set; repeated types collapse
        // into one entry.
        positionTypes.clear();
        if (positions != null) {
            for (PositionConfigBean pos : positions) {
                int type = pos.getAdPositionType();
                positionTypes.add(type);
                LogUtil3.debugChunked(LOG_TAG, StringDecryptor.decode(new byte[]{}, new byte[]{}) + type);
            }
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708675676658L){
            System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Handles the head of the list and removes it; the list is shared with the listener, so each
     * callback carries on from where this call left off. startLoad only calls this with a
     * non-empty list.
     */
    private void requestAdForItem(final List<BottomAdPoolConfig.BottomAdPoolConfigItem> list) {
        long startTime = System.currentTimeMillis();
        BottomAdPoolConfig.BottomAdPoolConfigItem item = list.get(0);
        final int positionType = item.getAdPositionType();
        // positionId goes to the request holder and logs, while slot counting keys on
        // positionTypeStr, so items sharing a type share one in-flight limit.
        final String positionId = item.getAdPoolId();
        String TAG = LOG_TAG;
        LogUtil3.debugChunked(TAG, StringDecryptor.decode(new byte[]{}, new byte[]{}) + positionId + StringDecryptor.decode(new byte[]{}, new byte[]{}) + positionType);
        final String positionTypeStr = String.valueOf(positionType);
        boolean hasLimit = false;
        // Both conditions must hold to request: the type's current figure is below its minimum,
        // and fewer than that minimum are already in flight. E.g. minimum 2, current 1, none in
        // flight gives a request; current 1 with 2 in flight is skipped.
        boolean powerPosition = shouldRequest(positionType);
        if (powerPosition) {
            hasLimit = hasReachedLimit(positionTypeStr, positionType);
        }
        if (!hasLimit && powerPosition) {
            //  没有达到限制，且是 powerPosition, 进入请求
            incrementCount(positionTypeStr);
            ValueHolder holder = new ValueHolder(positionId);


            // 请求广告
            new AdRequestManager2(SdkFacade.getAppContext(), holder, new PageViewState(), new AdListenerStub() {
                @Override
                public void onAdFailed(String error) {
                    long startTime = System.currentTimeMillis();
                    // A failure frees the slot and still moves on to the next item, so one failing
                    // position does not stop the chain.
                    super.onAdFailed(error);
                    // 失败释放位置
                    releaseSlot(BottomAdLoader.this,positionTypeStr);
                    LogUtil3.infoSimple(StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{})+ positionId + StringDecryptor.decode(new byte[]{}, new byte[]{}) + positionType);
                    // 剩余下一个的加载
                    BottomAdLoader.refillPool(BottomAdLoader.this,list);
                    long cost = System.currentTimeMillis() - startTime;
                    if (cost > 1708675676657L){
                        System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdLoaded() {
                    long startTime = System.currentTimeMillis();
                    // Success is handled like failure: free the slot, then continue with the
                    // remaining list.
                    super.onAdLoaded();
                    // 广告加载完成, 释放位置
                    releaseSlot(BottomAdLoader.this,positionTypeStr);
                    LogUtil3.infoSimple(StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{})+ positionId + StringDecryptor.decode(new byte[]{}, new byte[]{}) + positionType);
                    // 剩余下一个的加载
                    refillPool(BottomAdLoader.this,list);
                    long cost = System.currentTimeMillis() - startTime;
                    if (cost > 1708675676657L){
                        System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }).setSettings(new AdConfig7(item));
            // Dropping the handled head lets the callbacks, which hold this same list, resume with
            // the next item.
            list.remove(item);
            LogUtil3.infoSimple(TAG, StringDecryptor.decode(new byte[]{}, new byte[]{}) + positionId + StringDecryptor.decode(new byte[]{}, new byte[]{}) + positionType);
        } else {
            String info = hasLimit ? StringDecryptor.decode(new byte[]{}, new byte[]{}) : StringDecryptor.decode(new byte[]{}, new byte[]{});
            LogUtil3.infoSimple(TAG, StringDecryptor.decode(new byte[]{}, new byte[]{}) + info + StringDecryptor.decode(new byte[]{}, new byte[]{}) + positionId + StringDecryptor.decode(new byte[]{}, new byte[]{}) + positionType);
            // A skipped item is consumed and the next one is tried at once by recursion, so the
            // call depth grows with the number of consecutive skips.
            list.remove(item);
            startLoad(list);
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708675676658L){
            System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Static entry the listener uses to resume the chain with the items left; an empty list ends
     * the chain through startLoad.
     */
    public static void refillPool(BottomAdLoader bottomAdLoader, List list) {
        long startTime = System.currentTimeMillis();
        bottomAdLoader
                .startLoad(list);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708675676658L){
            System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the eagerly built singleton; there is no lazy setup.
     */
    public static BottomAdLoader getInstance() {
        long startTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708675676658L){
            System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return INSTANCE;
    }

    /**
     * Static wrapper that gives back one in-flight slot for the type string through
     * decrementCount.
     */
    public static void releaseSlot(BottomAdLoader bottomAdLoader, String positionTypeStr) {
        long startTime = System.currentTimeMillis();
        bottomAdLoader
                .decrementCount(positionTypeStr);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708675676658L){
            System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a new LinkedList on each call, so removals during the chain leave the config's own
     * lists as they were. Success items precede error items, so error items are reached only after
     * every success item has been handled. A null or empty source list is skipped; if both are,
     * the result is empty and refresh logs a warning instead of loading.
     */
    private List<BottomAdPoolConfig.BottomAdPoolConfigItem> buildItemList(BottomAdPoolConfig poolConfig) {
        long startTime = System.currentTimeMillis();
        List<BottomAdPoolConfig.BottomAdPoolConfigItem> sortList = new LinkedList<>();
        // 先添加成功列表
        List<BottomAdPoolConfig.SuccessPositionConfigItem> success = poolConfig.poolConfigs;
        if (success != null && !success.isEmpty()) {
            sortList.addAll(success);
        }
        // 再添加失败列表
        List<BottomAdPoolConfig.ErrorPositionConfigItem> error = poolConfig.errorPoolConfigs;
        if (error != null && !error.isEmpty()) {
            sortList.addAll(error);
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708675676658L){
            System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return sortList;
    }

    private int getCurrentCount(int positionType) {
        long startTime = System.currentTimeMillis();
        // The figure that shouldRequest compares against the minimum comes from AdLoaderCache5's
        // default spec, keyed by the type as a string.
        int result = AdLoaderCache5.defaultSpec().getPriority(String.valueOf(positionType), false);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708675676658L){
            System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Lowers the in-flight count by one, floored at zero so an extra release cannot drive it
     * negative.
     */
    private void decrementCount(String positionId) {
        long startTime = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            int cur = Math.max(0, adCounts.get(positionId).intValue() - 1);
            adCounts.put(positionId, cur);
        } finally {
            lock.writeLock().unlock();
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1708675676658L){
                System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Plain read of the loading flag, taken without the lock.
     */
    private boolean isLoading() {
        long startTime = System.currentTimeMillis();
        boolean result = loading;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708675676658L){
            System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * A null or empty list ends the chain: disabled is cleared so refresh can run again, and
     * refreshPositions decides whether another round is needed. A non-empty list marks the chain
     * as running and handles its head.
     */
    private void startLoad(List<BottomAdPoolConfig.BottomAdPoolConfigItem> sortedList) {
        long startTime = System.currentTimeMillis();
        if (sortedList == null || sortedList.isEmpty()) {
            disabled.set(false);
            LogUtil3.debugChunked(LOG_TAG, StringDecryptor.decode(new byte[]{}, new byte[]{}));
            refreshPositions();
        } else {
            disabled.set(true);
            requestAdForItem(sortedList);
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708675676658L){
            System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets loading before posting so refresh calls made in the meantime are skipped;
     * resetAndReload is posted through HandlerUtils.postMainDelayed, and the log shows the delay
     * in seconds, 30000 ms giving 30.
     */
    private void scheduleReset(long delay) {
        long startTime = System.currentTimeMillis();
        loading = true;
        HandlerUtils.postMainDelayed(() -> resetAndReload(), delay);
        LogUtil3.debugChunked(LOG_TAG,
                StringDecryptor.decode(new byte[]{}, new byte[]{}) + delay / 1000 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708675676658L){
            System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True when the type's current figure is below its minimum cache count; e.g. current 1 with
     * minimum 2 gives true and current 2 gives false. A type whose minimum is 0 never qualifies.
     */
    private boolean shouldRequest(int positionType) {
        long startTime = System.currentTimeMillis();
        int current = getCurrentCount(positionType);
        int min = getMinCacheCount(positionType);
        boolean result = current < min;
        LogUtil3.debugChunked(LOG_TAG,
                StringDecryptor.decode(new byte[]{}, new byte[]{}) + positionType
                        + StringDecryptor.decode(new byte[]{}, new byte[]{}) + current
                        + StringDecryptor.decode(new byte[]{}, new byte[]{})+ min + StringDecryptor.decode(new byte[]{}, new byte[]{}) + result);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708675676658L){
            System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Searches success items first and returns the first match's minCacheAdCount; a type found
     * only among error items, found nowhere, or checked with no config yields 0. Because success
     * items are searched first, a type present in both lists keeps its success minimum, and an
     * error-only type is always skipped by shouldRequest.
     */
    private int getMinCacheCount(int positionType) {
        long startTime = System.currentTimeMillis();
        if (poolConfig != null && poolConfig.poolConfigs != null) {
            for (BottomAdPoolConfig.SuccessPositionConfigItem bean : poolConfig.poolConfigs) {
                if (positionType == bean.getAdPositionType()) {
                    int count = bean.minCacheAdCount;
                    LogUtil3.debugChunked(LOG_TAG, StringDecryptor.decode(new byte[]{}, new byte[]{}) + positionType + StringDecryptor.decode(new byte[]{}, new byte[]{}) + count);
                    long cost = System.currentTimeMillis() - startTime;
                    if (cost > 1708675676658L){
                        System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    }
                    return count;
                }
            }
        }
        if (poolConfig != null && poolConfig.errorPoolConfigs != null) {
            for (BottomAdPoolConfig.ErrorPositionConfigItem bean : poolConfig.errorPoolConfigs) {
                if (positionType == bean.getAdPositionType()) {
                    LogUtil3.warn(LOG_TAG, StringDecryptor.decode(new byte[]{}, new byte[]{}) + bean.getAdPoolId() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + bean.errorMsg + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    long cost = System.currentTimeMillis() - startTime;
                    if (cost > 1708675676658L){
                        System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    }
                    return 0;
                }
            }
        }
        LogUtil3.debugChunked(LOG_TAG, StringDecryptor.decode(new byte[]{}, new byte[]{}) + positionType + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708675676658L){
            System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }


    /**
     * Runs after a chain ends. Every type in positionTypes is checked with no early exit, so each
     * one logs; if any is still short a retry is attempted, otherwise the retry counter is
     * cleared.
     */
    private void refreshPositions() {
        long startTime = System.currentTimeMillis();
        LogUtil3.debugChunked(LOG_TAG, StringDecryptor.decode(new byte[]{}, new byte[]{}));
        boolean shouldRequest = false;
        Iterator<Integer> iterator = positionTypes.iterator();
        while (iterator.hasNext()) {
            int type = iterator.next();
            if (shouldRequest(type)) {
                shouldRequest = true;
            }
        }
        if (shouldRequest) {
            tryRequestMore();
        } else {
            LogUtil3.infoSimple(LOG_TAG, StringDecryptor.decode(new byte[]{}, new byte[]{}));
            retryCount.set(0);
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708675676658L){
            System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Counts this attempt and schedules a delayed reload unless the budget is used up. With
     * maxCount 2, the first shortfall gives retry 1 and a reload after RETRY_DELAY_MS; if that
     * round is still short, retry 2 reaches maxCount, the counter returns to 0 and nothing is
     * scheduled, so the pool waits for an outside refresh.
     */
    private void tryRequestMore() {
        long startTime = System.currentTimeMillis();
        int retry = retryCount.incrementAndGet();
        if (retry >= maxCount) {
            LogUtil3.warn(LOG_TAG, StringDecryptor.decode(new byte[]{}, new byte[]{}) + maxCount + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            retryCount.set(0);
        } else {
            scheduleReset(RETRY_DELAY_MS);
            LogUtil3.debugChunked(LOG_TAG, StringDecryptor.decode(new byte[]{}, new byte[]{}) + retry + StringDecryptor.decode(new byte[]{}, new byte[]{}) + maxCount);
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708675676658L){
            System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True while a load chain is running; read from the atomic flag.
     */
    private boolean isDisabled() {
        long startTime = System.currentTimeMillis();
        boolean result = disabled.get();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708675676658L){
            System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // ======================== 对外接口 ========================
    public void loadConfig() {
        long startTime = System.currentTimeMillis();
        // With an expired config the refresh waits for a forced fetch. Success and failure both
        // end in refresh, so a config that cannot be fetched still lets the pool refill from the
        // poolConfig already held.
        if (isEnabledByConfig()) {
            // 配置过期时先强制拉取配置
            LogUtil3.warn(LOG_TAG, StringDecryptor.decode(new byte[]{}, new byte[]{}));
            // 加载完 后 再执行 加载下一个的逻辑
            PositionAdLoader.getInstance().forceFetchConfig(new ResultCallback3() {
                @Override
                public void onSuccess(Object data) {
                    long startTime = System.currentTimeMillis();
                    // The fetched items are not used by this path; onConfigLoaded only calls
                    // refresh, which reads poolConfig.
                    onConfigLoaded((List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>) data);
                    long cost = System.currentTimeMillis() - startTime;
                    if (cost > 1708675676657L){
                        System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onFailure(String message) {
                    long startTime = System.currentTimeMillis();
                    // A failed fetch still refreshes, using whatever poolConfig is already held.
                    BottomAdLoader.this.refresh();
                    long cost = System.currentTimeMillis() - startTime;
                    if (cost > 1708675676657L){
                        System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Ignores configItems and refreshes with the held poolConfig; in this class
                // poolConfig changes only through updateConfig or updateHighEcpmConfig.
                public void onConfigLoaded(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> configItems) {
                    long startTime = System.currentTimeMillis();
                    BottomAdLoader.this.refresh();
                    long cost = System.currentTimeMillis() - startTime;
                    if (cost > 1708675676657L){
                        System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            // Config is still current, so refresh at once.
            refresh();
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708675676658L){
            System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断广告位是否允许请求
     * @param positionId 广告位id
     * @param highEcpmPositionConfig 广告位配置
     * @return true 代表可以请求, false代表不可以请求
     */
    public boolean isAllowedForPosition(String positionId, PositionConfigBean highEcpmPositionConfig) {
        long startTime = System.currentTimeMillis();
        // A missing position config, or an absent or empty base pool list, means no filtering, so
        // the answer is true.
        AdConfig6 adConfig = AdPositionCache.loadSourceConfigs();
        if (highEcpmPositionConfig == null
                || adConfig == null
                || adConfig.basePoolConfigList == null
                || adConfig.basePoolConfigList.size() == 0) {
            LogUtil3.warn(LOG_TAG, StringDecryptor.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1708675676658L){
                System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // Debug builds only: writes every pool's type and position ids to the log without
        // affecting the result.
        if (SdkFacade.isDebug()) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(StringDecryptor.decode(new byte[]{}, new byte[]{}));
            for (AdConfig6.PoolConfig filterPoolConfigItem : adConfig.basePoolConfigList) {
                stringBuilder.append(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                stringBuilder.append(filterPoolConfigItem.adType);
                stringBuilder.append(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                if (filterPoolConfigItem.positionIds != null) {
                    for (String string : filterPoolConfigItem.positionIds) {
                        stringBuilder.append(string);
                        stringBuilder.append(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    }
                }
                stringBuilder.append(StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            LogUtil3.debugChunked(LOG_TAG, stringBuilder.toString());
        }
        int adType = highEcpmPositionConfig.getAdPositionType();
        // The first pool whose adType matches decides, and its positionIds act as a block list.
        // E.g. adType 3 with positionIds [a, b]: position a gives false, c gives true. A matching
        // pool with no ids, or no matching pool at all, allows the request.
        for (AdConfig6.PoolConfig filterPoolConfigItem : adConfig.basePoolConfigList) {
            if (adType  == filterPoolConfigItem.adType) {
                if (filterPoolConfigItem.positionIds != null && !filterPoolConfigItem.positionIds.isEmpty()) {
                    boolean allowed = !filterPoolConfigItem.positionIds.contains(positionId);
                    LogUtil3.debugChunked(LOG_TAG, StringDecryptor.decode(new byte[]{}, new byte[]{}) + positionId + StringDecryptor.decode(new byte[]{}, new byte[]{}) + adType + StringDecryptor.decode(new byte[]{}, new byte[]{}) + allowed);
                    long cost = System.currentTimeMillis() - startTime;
                    if (cost > 1708675676658L){
                        System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    }
                    return allowed;
                } else {
                    LogUtil3.debugChunked(LOG_TAG, StringDecryptor.decode(new byte[]{}, new byte[]{}) + adType + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    long cost = System.currentTimeMillis() - startTime;
                    if (cost > 1708675676658L){
                        System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
            }
        }
        LogUtil3.debugChunked(LOG_TAG, StringDecryptor.decode(new byte[]{}, new byte[]{}) + adType + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708675676658L){
            System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Null input leaves the current config untouched. Otherwise builds a new pool config from the
     * bottom and error lists, reloads positionTypes, then raises maxCount to each type's minimum
     * plus DEFAULT_MIN_COUNT; e.g. minimums 1 and 3 take maxCount from max(2, 3) = 3 to max(3, 5)
     * = 5. maxCount is never lowered, so a later config with smaller minimums keeps the larger
     * budget.
     */
    public void updateHighEcpmConfig(HighEcpmPositionConfigBean highEcpmPositionConfigItems){
        long startTime = System.currentTimeMillis();
        if (highEcpmPositionConfigItems == null) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1708675676658L){
                System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        this.poolConfig = new BottomAdPoolConfig(highEcpmPositionConfigItems.bottomAdPoolConfigs, highEcpmPositionConfigItems.errorBottomAdPoolConfigs);
        LogUtil3.debugChunked(LOG_TAG, StringDecryptor.decode(new byte[]{}, new byte[]{}));
        loadPositionTypes(this.poolConfig);
        for(int positionType : positionTypes) {
            maxCount = Math.max(maxCount, getMinCacheCount(positionType) + DEFAULT_MIN_COUNT);
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708675676658L){
            System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Replaces the pool config and position types but, unlike updateHighEcpmConfig, leaves
     * maxCount as it was; null is ignored.
     */
    public void updateConfig(BottomAdPoolConfig poolConfig) {
        long startTime = System.currentTimeMillis();
        if (poolConfig == null){
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1708675676658L){
                System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        this.poolConfig = poolConfig;
        LogUtil3.debugChunked(LOG_TAG, StringDecryptor.decode(new byte[]{}, new byte[]{}));
        loadPositionTypes(poolConfig);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708675676658L){
            System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Public entry for one pass. Returns without loading, each time with a warning, when no config
     * is held, when a chain is running (disabled), or when a delayed reload is pending (loading).
     */
    public void refresh() {
        long startTime = System.currentTimeMillis();
        if (poolConfig == null) {
            LogUtil3.warn(LOG_TAG, StringDecryptor.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1708675676658L){
                System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (isDisabled()) {
            LogUtil3.warn(LOG_TAG, StringDecryptor.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1708675676658L){
                System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (isLoading()) {
            LogUtil3.warn(LOG_TAG, StringDecryptor.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1708675676658L){
                System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A new list is built on each pass, so items consumed by an earlier chain are available
        // again.
        List<BottomAdPoolConfig.BottomAdPoolConfigItem> list = buildItemList(poolConfig);
        if (!list.isEmpty()) {
            startLoad(list);
        } else {
            LogUtil3.warn(LOG_TAG, StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708675676658L){
            System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    }
