/*
 * Holds the app-wide ad configuration as a single lazily created instance. It keeps two
 * product-id-to-position-id maps guarded by a read/write lock, a per-ad-type position config map,
 * and scalar settings such as sample rate, blocked ids, prices, bid type, version and retry count.
 * start() fills the fallback map from a persisted map or an asset JSON, then loads the remote id
 * map either after a 3 s delay or later through scheduleFetch. Remote or recently cached config
 * flows through applyLoadedConfig, which stores fields, rebuilds the source caches and posts a
 * ConfigHolder on EventBus. A separate strategy fetch (loadAdConfig) is gated by the loading flag
 * and paced by lastSyncElapsed, which shouldShowAd, checkDailySync and markIdShown drive.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ResourceUtils;
import com.talratra.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.greenrobot.eventbus.EventBus;

/**
 * cacheLock is taken only around the two id maps. The other fields are read and written from
 * callers, callbacks and posted tasks without it, and only markIdShown is synchronized.
 */
public class AdConfigManager2 {
    
    /**
     * Loaders take the write lock while filling the id maps, and hasProductId and getPositionId
     * take the read lock. It is also handed out by getCacheLock, so code holding the live maps
     * from the static getters can lock them the same way.
     */
    private final ReadWriteLock cacheLock = new ReentrantReadWriteLock();
    /**
     * Filled by the remote mapping fetch, where entries are only added. Once non-empty it wins
     * over defaultPositions in every lookup, and the merged map is persisted after each non-empty
     * batch.
     */
    private final Map<String, String> productToPosition = new HashMap<>();
    /**
     * Fallback mapping taken from the persisted map at start or from the asset JSON. It is cleared
     * once the remote map holds any entry.
     */
    private final Map<String, String> defaultPositions = new HashMap<>();
    /**
     * Keyed by ad type and never cleared, so a type missing from a newer config keeps the entry
     * from an older one. A later entry with the same type overwrites the earlier one.
     */
    private final Map<Integer, AdConfig6.AdPositionConfig> sourceConfigs = new HashMap<>();

    /**
     * Lazy-holder idiom: the instance is built when this nested class is first initialized, and
     * JVM class initialization makes that creation happen once and thread-safely.
     */
    public static class InstanceHolder {
        private static final AdConfigManager2 instance = new AdConfigManager2();

        private InstanceHolder() {}

        public static AdConfigManager2 get() {
            long startWall = System.currentTimeMillis();
            AdConfigManager2 result = instance;
            long t2 = System.currentTimeMillis() - startWall; if(t2 > 1708675676689L) System.out.println(t2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            return result;
        }
    }

    /**
     * Delegates to the holder, so the manager is only constructed on the first call.
     */
    public static AdConfigManager2 getInstance() {
        long startWall = System.currentTimeMillis();
        AdConfigManager2 instance = InstanceHolder.get();
        long t2 = System.currentTimeMillis() - startWall; if(t2 > 1708675676690L) System.out.println(t2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        return instance;
    }

    /** The backend's ad type of splash ads (positionAdTypeConfigs). */
    public static final int SPLASH_AD_TYPE = 1;
    private static final long checkIntervalMs = 5 * 60 * 1000; // 5 minutes
    /**
     * 12 h = 43,200,000 ms. Both shouldShowAd and ensureSynced compare it with differences of
     * SystemClock.elapsedRealtime().
     */
    private static final long refreshIntervalMs = 12 * 60 * 60 * 1000; // 12 hours
    
    /**
     * Static, so it is shared process-wide. Ids are added but never removed, so each product id
     * triggers at most one reload through markIdShown per process.
     */
    private static final Set<String> handledIds = new HashSet<>();

    /**
     * -1 means never fetched, and shouldShowAd then skips its age check. A failed fetch stores 0,
     * which makes the age equal to device uptime, so a refetch follows once uptime passes 12 h.
     * Otherwise it holds the elapsedRealtime of the last successful fetch or fresh cache use.
     */
    private long lastFetchElapsed = -1;
    /**
     * -1 means no strategy sync yet, and ensureSynced does nothing. 0 follows a load error and
     * makes the next ensureSynced fetch at once. A positive value is the elapsedRealtime of the
     * last success or deliberate skip.
     */
    private long lastSyncElapsed = -1;

    /**
     * Positions listed here pass shouldShowAd without sampling. It is set from uploadMissPosition,
     * or to an empty list when a null config is applied.
     */
    public List<String> adSourceWhitelist;
    /**
     * Percentage compared against a random value from 0 to 98 in shouldShowAd. It falls back to
     * 100 when the config gives none.
     */
    public int sampleRate = 100;
    /**
     * Copied from poolMode. getMaxRetries substitutes 3 for anything below 1.
     */
    public int maxRetries = 3;
    
    /**
     * Set by requestRefresh and cleared nowhere in this class; while true, isForceRefresh returns
     * true without reading the persisted config.
     */
    private boolean refreshRequested;
    private boolean enabledFlag;
    /**
     * True when start() deferred the remote id map load. scheduleFetch consumes it once.
     */
    private boolean pendingInit = false;
    /**
     * From unusedSharePoolPositionList. It is replaced only when a config carries an
     * adReqFreqConfigDto.
     */
    private List<String> blockedIds;
    /**
     * Null until found in the source config cache. getBidType retries the lookup while it is null
     * and reports 1 meanwhile.
     */
    private Integer bidType;
    /**
     * Parsed from faPrice. getMinPrice stores 1 here on first read if no config has set it.
     */
    private BigDecimal priceFloor;
    /**
     * Parsed from wiPrice. getPriceRatio stores 1 here on first read if no config has set it.
     */
    private BigDecimal priceRatio;
    /**
     * The projectId of the last non-null applied config.
     */
    private String configVersion;

    /**
     * True while a strategy fetch is in flight. compareAndSet in loadAdConfig collapses concurrent
     * calls into one request, and both result callbacks clear it.
     */
    private final AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * Set true at the start of loadOrFetchConfig and reset to false on both of its paths.
     */
    private final AtomicBoolean cacheChecked = new AtomicBoolean(false);

    private AdConfigManager2() {}

    /**
     * Lets the anonymous fetch callbacks write the private field; it returns the value it stored.
     */
    public static long setLastFetchElapsed(AdConfigManager2 manager, long elapsed) {
        long startWall = System.currentTimeMillis();
        manager.lastFetchElapsed = elapsed;
        long t2 = System.currentTimeMillis() - startWall; if(t2 > 1708675676691L) System.out.println(t2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        return elapsed;
    }

    /**
     * Static bridge that lets the fetch callbacks reach the private applyLoadedConfig.
     */
    public static void applyConfig(AdConfigManager2 manager, AdConfig6 config) {
        long startWall = System.currentTimeMillis();
        manager.applyLoadedConfig(config);
        long t2 = System.currentTimeMillis() - startWall; if(t2 > 1708675676691L) System.out.println(t2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Static bridge to the private remote id map loader, used by the runnable posted from
     * scheduleFetch.
     */
    public static void loadRemoteConfig(AdConfigManager2 manager) {
        long startWall = System.currentTimeMillis();
        manager.loadRemoteIdMap();
        long t2 = System.currentTimeMillis() - startWall; if(t2 > 1708675676690L) System.out.println(t2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the live map rather than a copy, so changes through it alter this manager. Hold
     * getCacheLock's lock to stay consistent with the loaders.
     */
    public static Map getProductToPosition(AdConfigManager2 manager) {
        long startWall = System.currentTimeMillis();
        Map<String, String> map = manager.productToPosition;
        long t2 = System.currentTimeMillis() - startWall; if(t2 > 1708675676691L) System.out.println(t2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        return map;
    }

    /**
     * Returns the live fallback map, under the same locking rule as getProductToPosition.
     */
    public static Map getDefaultPositions(AdConfigManager2 manager) {
        long startWall = System.currentTimeMillis();
        Map<String, String> map = manager.defaultPositions;
        long t2 = System.currentTimeMillis() - startWall; if(t2 > 1708675676691L) System.out.println(t2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        return map;
    }

    /**
     * Exposes the lock that guards the two id maps.
     */
    public static ReadWriteLock getCacheLock(AdConfigManager2 manager) {
        long startWall = System.currentTimeMillis();
        ReadWriteLock lock = manager.cacheLock;
        long t2 = System.currentTimeMillis() - startWall; if(t2 > 1708675676691L) System.out.println(t2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        return lock;
    }

    /**
     * The source config cache is initialized before anything reads it. If the id map is disabled,
     * neither branch runs, pendingInit stays false and scheduleFetch later does nothing.
     */
    public void start() {
        long startWall = System.currentTimeMillis();
        AdSourceConfigCache.init(AdManager.getAppContext());
        loadLocalDefaults();
        
        if (AdManager.getParams().isIdMapEnabled()) {
            // When the SDK is ready and loading is not deferred, the remote map loads 3000 ms
            // later on the main thread. Otherwise the load waits for scheduleFetch.
            if (AdManager.isReady() && !AdManager.getParams().isDeferIdMapLoad()) {
                TaskRunner.postMainDelayed(this::loadRemoteIdMap, 3000);
            } else {
                pendingInit = true;
            }
        }

        long t2 = System.currentTimeMillis() - startWall; if(t2 > 1708675676690L) System.out.println(t2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }
    
    /**
     * The persisted map is copied synchronously on the calling thread. The asset parse is posted
     * to TaskExecutor and fills defaultPositions later.
     */
    private void loadLocalDefaults() {
        long startWall = System.currentTimeMillis();
        // 优先使用缓存的映射，没有时再从 assets 读取
        Map<String, String> showCountMap = AdPositionCache.loadShowCounts();
        if (showCountMap != null && !showCountMap.isEmpty()) {
            // This copy runs without cacheLock, before any remote load can have been scheduled by
            // start().
            defaultPositions.putAll(showCountMap);
        } else {
            TaskExecutor.post(this::loadAssetPositions);
        }

        long t2 = System.currentTimeMillis() - startWall; if(t2 > 1708675676690L) System.out.println(t2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns with both maps untouched when the asset cannot be read or the JSON cannot be parsed
     * as an array of AdProdID2PosAdIDBean.
     */
    private void loadAssetPositions() {
        long startWall = System.currentTimeMillis();
        String json = ResourceUtils.readAssets2String(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        if (json == null) {
            long t2 = System.currentTimeMillis() - startWall; if(t2 > 1708675676690L) System.out.println(t2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            return;
        }

        List<AdProdID2PosAdIDBean> items = null;
        try {
            items = JSON.parseArray(json, AdProdID2PosAdIDBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (items == null) {
            long t2 = System.currentTimeMillis() - startWall; if(t2 > 1708675676690L) System.out.println(t2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // Runs on the executor thread, so it takes the write lock against concurrent lookups. With
        // duplicate productIDs the later array element wins.
        try {
            cacheLock.writeLock().lock();
            for (int i = 0; i < items.size(); i++) {
                AdProdID2PosAdIDBean a = items.get(i);
                defaultPositions.put(a.productID, a.positionId);
            }
        } finally {
            cacheLock.writeLock().unlock();
        }

        long t2 = System.currentTimeMillis() - startWall; if(t2 > 1708675676690L) System.out.println(t2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }
    
    /**
     * Success callback of fetchFileStrategies. It clears loading so the next loadAdConfig can
     * start, persists the result, and stamps lastSyncElapsed so ensureSynced waits another 12 h.
     */
    private void onAdConfigLoaded(ItemBundle cache) {
        long startWall = System.currentTimeMillis();
        // The serialized dump is built only when logging is on.
        if (AdLogger.isEnabled()) {
            AdLogger.debugChunked(StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{}) + AdStrategyConverter.serialize(cache));
        }

        loading.set(false);
        AdPositionCache.saveCacheStats(cache);
        lastSyncElapsed = SystemClock.elapsedRealtime();

        long t2 = System.currentTimeMillis() - startWall; if(t2 > 1708675676690L) System.out.println(t2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Failure callback. It clears loading, and setting lastSyncElapsed to 0 makes the next
     * ensureSynced, reached through shouldShowAd, retry immediately.
     */
    private void onLoadError(VolleyError error) {
        long startWall = System.currentTimeMillis();
        
        AdLogger.warn(StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{}) + error.getMessage());
        loading.set(false);
        
        lastSyncElapsed = 0;
        
        long t2 = System.currentTimeMillis() - startWall; if(t2 > 1708675676690L) System.out.println(t2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * If the lookup finds nothing, bidType keeps its previous value, which may still be null.
     */
    private void loadBidType() {
        long startWall = System.currentTimeMillis();
        AdSourceIDConfig config = AdSourceConfigCache.getInstance().getConfig(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        if (config != null) {
            bidType = config.bidType;
        }
        long t2 = System.currentTimeMillis() - startWall; if(t2 > 1708675676690L) System.out.println(t2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * A null config only resets the whitelist to empty and sampleRate to 100, leaving every other
     * field as it was. The ConfigHolder event is posted in both cases, even with null.
     */
    private void applyLoadedConfig(AdConfig6 config) {
        long startWall = System.currentTimeMillis();
        
        if (config != null) {
            adSourceWhitelist = config.uploadMissPosition;
            // A missing uploadRate becomes 100, so every position passes sampling.
            sampleRate = (config.uploadRate != null) ? config.uploadRate : 100;
            
            AdConfig6.AdReqFreqConfig freqConfig = config.adReqFreqConfigDto;
            // Without a frequency block, blockedIds and enabledFlag keep their earlier values.
            if (freqConfig != null) {
                blockedIds = freqConfig.unusedSharePoolPositionList;
                enabledFlag = freqConfig.clientBid;
            }

            // A null or malformed price string throws and is swallowed. Because wiPrice is parsed
            // first, a valid wiPrice with a bad faPrice updates priceRatio and leaves priceFloor
            // as before.
            try {
                priceRatio = new BigDecimal(config.wiPrice);
                priceFloor = new BigDecimal(config.faPrice);
            } catch (Exception e) {}

            String companiesJson = config.appSourceConfig;
            configVersion = config.projectId;
            // The raw source JSON is saved first and the cache cleared before loadConfigs, so the
            // reload and the following bidType lookup see only the new list. Failures are
            // swallowed and may leave bidType unchanged.
            if (!TextUtils.isEmpty(companiesJson)) {
                AdPositionCache.saveAdSourceList(companiesJson);
                AdSourceConfigCache.clear();
                try {
                    AdSourceManager.requireInstance().loadConfigs();
                    loadBidType();
                } catch (Exception e) {}
            }
            
            List<AdConfig6.AdPositionConfig> positions = config.positionAdTypeConfigs;
            // Entries are added or overwritten per adType, never removed.
            if (positions != null && !positions.isEmpty()) {
                for (AdConfig6.AdPositionConfig pos : positions) {
                    sourceConfigs.put(pos.adType, pos);
                }
            }
            
            // maxRetries is overwritten even when poolMode is 0; getMaxRetries reads such values
            // as 3.
            AdLoaderCache2.updateCache(config);
            maxRetries = config.poolMode;
        } else {
            adSourceWhitelist = new ArrayList<>();
            sampleRate = 100;
        }

        // Posted after all fields are set, so subscribers read the new state through this manager.
        EventBus.getDefault().post(new ConfigHolder(config));
        
        long t2 = System.currentTimeMillis() - startWall; if(t2 > 1708675676690L) System.out.println(t2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The timing record captures uptime before the request and is finished in whichever callback
     * runs.
     */
    private void loadRemoteIdMap() {
        long startWall = System.currentTimeMillis();
        
        final SessionRecord record = new SessionRecord();
        record.setStartTime(SystemClock.uptimeMillis());

        PositionConfigManager.getInstance(AdManager.getAppContext()).loadAdProdIdMappings(new ResultCallback3() {
            public void handleBeans(List<AdProdID2PosAdIDBean> items) {
                long t0 = System.currentTimeMillis();
                // An empty result returns before the timing record is logged, so neither success
                // nor failure is reported for it.
                if (items.isEmpty()) {
                    long t2 = System.currentTimeMillis() - t0; if(t2 > 1708675676689L) System.out.println(t2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                
                record.setEndTime(SystemClock.uptimeMillis());
                record.setAdPosCount(0); // 表示批量拉取成功
                AdEventLogger.logTiming(record);

                try {
                    // The merge runs under the write lock, and only adds entries. Once
                    // productToPosition holds anything, the fallback map is emptied, because
                    // lookups no longer read it.
                    cacheLock.writeLock().lock();
                    for (int i = 0; i < items.size(); i++) {
                        AdProdID2PosAdIDBean a = items.get(i);
                        productToPosition.put(a.productID, a.positionId);
                    }
                    
                    if (!productToPosition.isEmpty()) {
                        defaultPositions.clear();
                        AdPositionCache.saveShowCountMap(productToPosition);
                    }
                } finally {
                    cacheLock.writeLock().unlock();

                    long t2 = System.currentTimeMillis() - t0; if(t2 > 1708675676689L) System.out.println(t2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            }
            
            @Override
            public void onFailure(String errorMessage) {
                long t0 = System.currentTimeMillis();
                
                record.setAdPosCount(-1); // 表示批量拉取失败
                record.setEndTime(SystemClock.uptimeMillis());
        
                AdEventLogger.logTiming(record);

                long t2 = System.currentTimeMillis() - t0; if(t2 > 1708675676689L) System.out.println(t2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onSuccess(Object o) {
                long t0 = System.currentTimeMillis();
                // The result is cast to a raw List and treated as AdProdID2PosAdIDBean items.
                handleBeans((List) o);
                long t2 = System.currentTimeMillis() - t0; if(t2 > 1708675676689L) System.out.println(t2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        });
        
        long t2 = System.currentTimeMillis() - startWall; if(t2 > 1708675676690L) System.out.println(t2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }
    
    /**
     * If a fetch is already in flight, the call does nothing; it is neither queued nor retried.
     */
    public void loadAdConfig() {
        long startWall = System.currentTimeMillis();
        if (loading.compareAndSet(false, true)) {
            AdLogger.debugChunked(StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{}));

            AdStrategyManager2.getInstance().fetchFileStrategies(
                this::onAdConfigLoaded, 
                this::onLoadError
            );
        }
        long t2 = System.currentTimeMillis() - startWall; if(t2 > 1708675676690L) System.out.println(t2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }
    
    /**
     * Checks run in order. An invalid cache or a debug build fetches at once. A matching
     * manufacturer between 00:00 and 00:10 skips. A persisted last-sync time under 2 h old skips.
     * Anything else fetches. Both skips stamp lastSyncElapsed, which holds ensureSynced off for 12
     * h.
     */
    public void checkDailySync() {
        long startWall = System.currentTimeMillis();
        
        boolean cacheEligible = !AdPositionCache.isCacheValid() || AdManager.isDebug();
        if (cacheEligible) {
            loadAdConfig();
            
            long t2 = System.currentTimeMillis() - startWall; if(t2 > 1708675676690L) System.out.println(t2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            return;
        }

        Calendar cal = Calendar.getInstance();
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);

        // 0 点 0~10 分内不拉取
        boolean skipSync = DeviceInfoUtils.isManufacturerMatches() && hour == 0 && (minute >= 0 && minute <= 10);

        if (skipSync) {
            AdLogger.debugChunked(null, StringDecryptor.decode(new byte[]{}, new byte[]{}));
            lastSyncElapsed = SystemClock.elapsedRealtime();

            long t2 = System.currentTimeMillis() - startWall; if(t2 > 1708675676690L) System.out.println(t2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // 判断缓存时间
        long lastSyncMs = ProcessMmkvCache.openMmkv(StringDecryptor.decode(new byte[]{}, new byte[]{})).decodeLong(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        // Example: a sync 90 minutes ago gives 5,400,000 ms < 7,200,000 ms, so the fetch is
        // skipped. A stored value of 0 or less always falls through to loadAdConfig.
        if (lastSyncMs > 0 && (System.currentTimeMillis() - lastSyncMs) < (2 * 60 * 60 * 1000)) {
            AdLogger.debugChunked(null, StringDecryptor.decode(new byte[]{}, new byte[]{}));
            lastSyncElapsed = SystemClock.elapsedRealtime();
            
            long t2 = System.currentTimeMillis() - startWall; if(t2 > 1708675676690L) System.out.println(t2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            return;
        }
        
        loadAdConfig();
        
        long t2 = System.currentTimeMillis() - startWall; if(t2 > 1708675676690L) System.out.println(t2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Fires after a load error (0) or when the last sync is older than 12 h; the initial -1 never
     * fires it. Repeated triggers are absorbed by loadAdConfig's in-flight guard.
     */
    private void ensureSynced() {
        long startWall = System.currentTimeMillis();
        
        if (lastSyncElapsed == 0 || (lastSyncElapsed > 0 && (SystemClock.elapsedRealtime() - lastSyncElapsed) > refreshIntervalMs)) {
            AdLogger.infoSimple(StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{}));
            loadAdConfig();
        }
        
        long t2 = System.currentTimeMillis() - startWall; if(t2 > 1708675676690L) System.out.println(t2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }
    
    /**
     * A persisted config is used without network only outside debug builds and when saved less
     * than 30 min (1,800,000 ms) ago. Example: saved 20 min ago, it is applied locally and
     * lastFetchElapsed is set to now. The cache timestamp is not refreshed, so its age keeps
     * counting from the original save.
     */
    public void loadOrFetchConfig() {
        long startWall = System.currentTimeMillis();
        cacheChecked.set(true);

        AdConfig6 cachedConfig = AdPositionCache.loadSourceConfigs();
        
        if (cachedConfig != null && !AdManager.isDebug()) {
            long lastCacheMs = AdPositionCache.loadTimestamp();
            if (lastCacheMs > 0 && System.currentTimeMillis() - lastCacheMs < 30 * 60 * 1000) {
                cacheChecked.set(false);
                applyLoadedConfig(cachedConfig);
                lastFetchElapsed = SystemClock.elapsedRealtime();

                AdLogger.debugChunked(null, StringDecryptor.decode(new byte[]{}, new byte[]{}));
                
                long t2 = System.currentTimeMillis() - startWall; if(t2 > 1708675676690L) System.out.println(t2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                return;
            }
        }

        cacheChecked.set(false);
        fetchConfig();
        
        long t2 = System.currentTimeMillis() - startWall; if(t2 > 1708675676690L) System.out.println(t2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }

    public void reset() {
        long startWall = System.currentTimeMillis();
        
        long t2 = System.currentTimeMillis() - startWall; if(t2 > 1708675676690L) System.out.println(t2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Unlike loadAdConfig there is no in-flight guard, so overlapping calls each issue a request.
     */
    public void fetchConfig() {
        long startWall = System.currentTimeMillis();
        
        RemoteConfigManager.getInstance(AdManager.getAppContext()).fetchRaw(new ResultCallback3() {
            // The config is applied before it is persisted, so readers of the persisted copy see
            // it only after the fields are set. The frequency settings are then reported to
            // StatsBridge.
            public void handleConfig(AdConfig6 config) {
                long t0 = System.currentTimeMillis();
                applyConfig(AdConfigManager2.this, config);
                AdPositionCache.saveSourceConfigs(config);
                setLastFetchElapsed(AdConfigManager2.this, SystemClock.elapsedRealtime());

                AdConfig6.AdReqFreqConfig freqConfig = config.adReqFreqConfigDto;
                if (freqConfig != null) {
                    StatsBridge.reportEvents(freqConfig.freqTime, freqConfig.freqAdIdCeil, freqConfig.fillSkipRate, freqConfig.fillAudience);
                }
                
                long t2 = System.currentTimeMillis() - t0; if(t2 > 1708675676688L) System.out.println(t2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onFailure(String error) {
                long t0 = System.currentTimeMillis();
                
                // On failure the persisted config is applied instead. If none exists,
                // applyLoadedConfig's null branch runs, and lastFetchElapsed becomes 0.
                AdConfig6 cachedConfig = AdPositionCache.loadSourceConfigs();
                applyConfig(AdConfigManager2.this, cachedConfig);
                setLastFetchElapsed(AdConfigManager2.this, 0);
                
                long t2 = System.currentTimeMillis() - t0; if(t2 > 1708675676688L) System.out.println(t2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onSuccess(Object o) {
                long t0 = System.currentTimeMillis();
                handleConfig((AdConfig6) o);
                long t2 = System.currentTimeMillis() - t0; if(t2 > 1708675676688L) System.out.println(t2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        });
        
        long t2 = System.currentTimeMillis() - startWall; if(t2 > 1708675676690L) System.out.println(t2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Besides answering, each call may start fetchConfig and a strategy sync. Whitelisted
     * positions always pass, and the rest are sampled against sampleRate.
     */
    public boolean shouldShowAd(final String posId) {
        long t0 = System.currentTimeMillis();
        
        {
            // lastFetchElapsed changes only in the fetch callbacks, so every call made before a
            // response arrives passes this check again.
            if (lastFetchElapsed >= 0 && (SystemClock.elapsedRealtime() - lastFetchElapsed) > refreshIntervalMs) {
                fetchConfig();
            }
            ensureSynced();
        }
        
        {
            if (adSourceWhitelist != null && adSourceWhitelist.contains(posId)) {
                AdLogger.debugChunked(AdEventLogger.defaultValue, posId + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                
                long t2 = System.currentTimeMillis() - t0; if(t2 > 1708675676690L) System.out.println(t2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                return true;
            }
            // nextInt(99) yields 0 to 98. With sampleRate 30, values 0 to 29 pass, 30 of 99
            // outcomes. Any rate of 99 or more always passes, and 0 or less never does.
            int randomValue = new Random().nextInt(99);
            System.out.println(randomValue);
            AdLogger.debugChunked(AdEventLogger.defaultValue, posId + StringDecryptor.decode(new byte[]{}, new byte[]{}) + sampleRate);

            if (randomValue < sampleRate) {
                AdLogger.debugChunked(AdEventLogger.defaultValue, posId + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                long t2 = System.currentTimeMillis() - t0; if(t2 > 1708675676690L) System.out.println(t2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                return true;
            } else {
                AdLogger.debugChunked(AdEventLogger.defaultValue, posId + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                long t2 = System.currentTimeMillis() - t0; if(t2 > 1708675676690L) System.out.println(t2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                return false;
            }
        }
    }

    /**
     * Null until a non-null config has been applied.
     */
    public String getConfigVersion() {
        long t0 = System.currentTimeMillis();
        String ret = configVersion;
        long t2 = System.currentTimeMillis() - t0; if(t2 > 1708675676690L) System.out.println(t2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    /**
     * This reader and the ones after it reload the persisted config on each call rather than using
     * the applied fields. They fall back when no config or frequency block is stored.
     */
    public static Double getBidPrice() {
        long t0 = System.currentTimeMillis();
        AdConfig6 sourceConfig = AdPositionCache.loadSourceConfigs();
        if (sourceConfig != null && sourceConfig.adReqFreqConfigDto != null) {
            Double ret = sourceConfig.adReqFreqConfigDto.shareEcpm;
            long t2 = System.currentTimeMillis() - t0; if(t2 > 1708675676690L) System.out.println(t2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            return ret;
        }
        
        long t2 = System.currentTimeMillis() - t0; if(t2 > 1708675676690L) System.out.println(t2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    /**
     * Reads mergeStatus from the persisted config; false when absent.
     */
    public boolean isAdSwitchOn() {
        long t0 = System.currentTimeMillis();
        AdConfig6 sourceConfig = AdPositionCache.loadSourceConfigs();
        if (sourceConfig != null && sourceConfig.adReqFreqConfigDto != null) {
            boolean ret = sourceConfig.adReqFreqConfigDto.mergeStatus;
            long t2 = System.currentTimeMillis() - t0; if(t2 > 1708675676690L) System.out.println(t2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            return ret;
        }
        
        long t2 = System.currentTimeMillis() - t0; if(t2 > 1708675676690L) System.out.println(t2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        return false;
    }

    /**
     * Reads shareStatus from the persisted config; false when absent.
     */
    public static boolean isSwitchEnabled() {
        long t0 = System.currentTimeMillis();
        AdConfig6 sourceConfig = AdPositionCache.loadSourceConfigs();
        if (sourceConfig != null && sourceConfig.adReqFreqConfigDto != null) {
            boolean ret = sourceConfig.adReqFreqConfigDto.shareStatus;
            long t2 = System.currentTimeMillis() - t0; if(t2 > 1708675676690L) System.out.println(t2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            return ret;
        }
        
        long t2 = System.currentTimeMillis() - t0; if(t2 > 1708675676690L) System.out.println(t2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        return false;
    }

    /**
     * Null when nothing is persisted.
     */
    public AdConfig6.RiskEcpmConfig getLocalConfig() {
        long t0 = System.currentTimeMillis();
        AdConfig6 sourceConfig = AdPositionCache.loadSourceConfigs();
        AdConfig6.RiskEcpmConfig ret = sourceConfig != null ? sourceConfig.riskShowEcpm : null;
        
        long t2 = System.currentTimeMillis() - t0; if(t2 > 1708675676690L) System.out.println(t2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    /**
     * Empty string when nothing is persisted; otherwise whatever ksMediaId holds.
     */
    public String getConfigUrl() {
        long t0 = System.currentTimeMillis();
        AdConfig6 sourceConfig = AdPositionCache.loadSourceConfigs();
        String ret = sourceConfig != null ? sourceConfig.ksMediaId : "";
        
        long t2 = System.currentTimeMillis() - t0; if(t2 > 1708675676690L) System.out.println(t2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    /**
     * Empty string when nothing is persisted; otherwise the config's ip field.
     */
    public String getSplashPosId() {
        long t0 = System.currentTimeMillis();
        AdConfig6 sourceConfig = AdPositionCache.loadSourceConfigs();
        String ret = sourceConfig != null ? sourceConfig.ip : "";
        
        long t2 = System.currentTimeMillis() - t0; if(t2 > 1708675676690L) System.out.println(t2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    /**
     * Empty ids and an empty or missing block list both give false. Otherwise the answer is an
     * exact match in the list from the last frequency block.
     */
    public boolean isBlockedId(String productId) {
        long t0 = System.currentTimeMillis();
        
        if (TextUtils.isEmpty(productId)) {
            long t2 = System.currentTimeMillis() - t0; if(t2 > 1708675676690L) System.out.println(t2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        
        {
            if (blockedIds == null || blockedIds.size() <= 0) {                 
                long t2 = System.currentTimeMillis() - t0; if(t2 > 1708675676690L) System.out.println(t2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                return false;
            } else {
                boolean isBlocked = blockedIds.contains(productId);
                AdLogger.debugChunked(StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{}) + productId + StringDecryptor.decode(new byte[]{}, new byte[]{}) + isBlocked);

                long t2 = System.currentTimeMillis() - t0; if(t2 > 1708675676690L) System.out.println(t2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                return isBlocked;
            }
        }
    }

    /**
     * Synchronized, so the check-then-add on the shared handledIds cannot interleave between
     * callers on this instance. An id is recorded only after every gate passes.
     */
    public synchronized void markIdShown(String productId) {
        long t0 = System.currentTimeMillis();
        
        if (StringDecryptor.decode(new byte[]{}, new byte[]{}).equals(productId)) {
            long t2 = System.currentTimeMillis() - t0; if(t2 > 1708675676690L) System.out.println(t2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            return;
        }
        
        {
            if (handledIds.contains(productId)) {
                long t2 = System.currentTimeMillis() - t0; if(t2 > 1708675676690L) System.out.println(t2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                return;
            }

            // While a fetch is in flight, the id is not recorded, so a later call for the same id
            // can still trigger a reload.
            if (loading.get()) {
                long t2 = System.currentTimeMillis() - t0; if(t2 > 1708675676690L) System.out.println(t2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                return;
            }

            // Offline calls also return without recording the id, leaving it eligible once the
            // network returns.
            if (!DeviceInfoUtils.isNetworkConnected(AdManager.getAppContext())) {
                AdLogger.debugChunked(StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{}) + productId + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                
                long t2 = System.currentTimeMillis() - t0; if(t2 > 1708675676690L) System.out.println(t2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                return;
            }
        }
        
        AdLogger.warn(StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{}) + productId + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        
        handledIds.add(productId);
        
        loadAdConfig();
        
        long t2 = System.currentTimeMillis() - t0; if(t2 > 1708675676690L) System.out.println(t2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The flag is cleared before posting, so later calls from the same thread post nothing more.
     * The load then runs on the main thread through the static bridge.
     */
    public void scheduleFetch() {
        long t0 = System.currentTimeMillis();
        if (pendingInit) {
            pendingInit = false;

            TaskRunner.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    long t1 = System.currentTimeMillis();
                    loadRemoteConfig(AdConfigManager2.this);
                    long t2 = System.currentTimeMillis() - t1; if(t2 > 1708675676688L) System.out.println(t2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        
        long t2 = System.currentTimeMillis() - t0; if(t2 > 1708675676690L) System.out.println(t2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Looks in productToPosition once it has entries, otherwise in defaultPositions; both lookups
     * happen under the read lock.
     */
    public boolean hasProductId(final String key) {
        long t0 = System.currentTimeMillis();
        
        {
            try {
                cacheLock.readLock().lock();
                Map m = (defaultPositions != null) ? defaultPositions : null;
                if (productToPosition != null && !productToPosition.isEmpty()) {
                    m = productToPosition;
                }
                return m != null && m.containsKey(key);
            } finally {
                cacheLock.readLock().unlock();
                
                long t2 = System.currentTimeMillis() - t0; if(t2 > 1708675676690L) System.out.println(t2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        }
        
    }

    /**
     * Mapped ids return their value, and unmapped ids pass through unchanged. Example with {p1→a9,
     * p3→""}: p1 gives a9, p2 gives p2, and p3 gives p3 because an empty value is skipped.
     */
    public String getPositionId(final String key) {
        long t0 = System.currentTimeMillis();
        
        {
            try {
                cacheLock.readLock().lock();
                Map<String, String> m = (defaultPositions != null) ? defaultPositions : null;
                if (productToPosition != null && !productToPosition.isEmpty()) {
                    m = productToPosition;
                }
                if (m != null && m.containsKey(key)) {
                    String v = m.get(key);
                    if (!TextUtils.isEmpty(v)) {
                        return v;
                    }
                }
                return key;
            } finally {
                cacheLock.readLock().unlock();

                long t2 = System.currentTimeMillis() - t0; if(t2 > 1708675676690L) System.out.println(t2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        }
        
    }

    /**
     * A local refresh request wins. Otherwise the answer is bidCacheStatus from the persisted
     * config, or false when none is stored.
     */
    public boolean isForceRefresh() {
        long t0 = System.currentTimeMillis();
        
        {
            if (refreshRequested) {
                AdLogger.infoSimple(AdEventLogger.defaultValue, StringDecryptor.decode(new byte[]{}, new byte[]{}));
                
                long t2 = System.currentTimeMillis() - t0; if(t2 > 1708675676690L) System.out.println(t2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                return true;
            }

            AdConfig6 sourceConfig = AdPositionCache.loadSourceConfigs();
            if (sourceConfig != null && sourceConfig.adReqFreqConfigDto != null) {
                boolean ret = sourceConfig.adReqFreqConfigDto.bidCacheStatus;
                long t2 = System.currentTimeMillis() - t0; if(t2 > 1708675676690L) System.out.println(t2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                return ret;
            }
            
            long t2 = System.currentTimeMillis() - t0; if(t2 > 1708675676690L) System.out.println(t2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        
    }

    /**
     * The default of 1 is stored, so it sticks until a later config parses wiPrice.
     */
    public BigDecimal getPriceRatio() {
        long t0 = System.currentTimeMillis();
        if (priceRatio == null) {
            priceRatio = BigDecimal.valueOf(1L);
        }
        long t2 = System.currentTimeMillis() - t0; if(t2 > 1708675676690L) System.out.println(t2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        return priceRatio;
    }

    /**
     * The default of 1 is stored, so it sticks until a later config parses faPrice.
     */
    public BigDecimal getMinPrice() {
        long t0 = System.currentTimeMillis();
        if (priceFloor == null) {
            priceFloor = BigDecimal.valueOf(1L);
        }
        long t2 = System.currentTimeMillis() - t0; if(t2 > 1708675676690L) System.out.println(t2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        return priceFloor;
    }

    /**
     * The lookup is retried on every call while bidType is null, and 1 is returned until it
     * succeeds.
     */
    public int getBidType() {
        long t0 = System.currentTimeMillis();
        
        {
            if (bidType == null) {
                loadBidType();
            }
            if (bidType == null) {
                long t2 = System.currentTimeMillis() - t0; if(t2 > 1708675676690L) System.out.println(t2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                return 1;
            }

            long t2 = System.currentTimeMillis() - t0; if(t2 > 1708675676690L) System.out.println(t2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            return bidType;
        }
        
    }

    /**
     * Nothing in this class resets the flag, so isForceRefresh stays true from now on.
     */
    public void requestRefresh() {
        long t0 = System.currentTimeMillis();
        
        refreshRequested = true;
        
        long t2 = System.currentTimeMillis() - t0; if(t2 > 1708675676690L) System.out.println(t2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The clientBid value from the last config that carried a frequency block; false before that.
     */
    public boolean isEnabled() {
        long t0 = System.currentTimeMillis();
        
        boolean ret = enabledFlag;
        
        long t2 = System.currentTimeMillis() - t0; if(t2 > 1708675676690L) System.out.println(t2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    /** Splash: the longest wait for the splash ad, its position config's overTime (5000 ms by default). */
    public int getLaunchTimeoutMillis() {
        return getSourceConfig(SPLASH_AD_TYPE).overTime;
    }

    /** Splash: how long a chosen splash ad may take to show, its position config's expireTime in seconds. */
    public int getShowTimeoutSeconds() {
        return getSourceConfig(SPLASH_AD_TYPE).expireTime;
    }

    /**
     * Returns the entry applyLoadedConfig stored for this type. That entry may come from an older
     * config, because sourceConfigs is never cleared.
     */
    public AdConfig6.AdPositionConfig getSourceConfig(int adType) {
        long t0 = System.currentTimeMillis();
        
        AdConfig6.AdPositionConfig config;
        if (sourceConfigs.containsKey(adType)) {
            config = sourceConfigs.get(adType);
        } else {
            AdConfig6.AdPositionConfig d = null;
            config = d.createDefault();
        }
        
        long t2 = System.currentTimeMillis() - t0; if(t2 > 1708675676690L) System.out.println(t2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        return config;
    }

    /**
     * Example: poolMode 5 gives 5, while 0 or -2 gives 3.
     */
    public int getMaxRetries() {
        long t0 = System.currentTimeMillis();
        
        int ret = maxRetries;
        if (ret < 1) {
            
            long t2 = System.currentTimeMillis() - t0; if(t2 > 1708675676690L) System.out.println(t2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            return 3; //默认 设为3
        }
        
        long t2 = System.currentTimeMillis() - t0; if(t2 > 1708675676690L) System.out.println(t2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        return ret;
    }
}
