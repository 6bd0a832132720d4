/*
 * Persists and reloads ad-position configuration and display-count statistics, mostly as JSON
 * strings in MMKV stores obtained through MmkvProvider, with an in-memory map of position configs
 * and an in-memory set of reported positions. Writes run synchronously, through TaskExecutor.post,
 * or through HandlerUtils.dispatch with a main-thread callback. Loads parse with fastjson and,
 * when storage access or parsing throws, report an AdPosResult carrying the raw text through
 * EventReporter. The loaders for PositionShowCounts, TypeShowCounts and DailySourceShowCounts
 * always return a non-null bean with non-null maps. Every method times itself and prints the
 * elapsed milliseconds once a fixed threshold is passed.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 广告位配置缓存
 */
public class AdPositionCache {
    /**
     * Store id for per-position configs, whose entries are keyed by the raw ad position id;
     * loadPositionConfig, savePositionConfig and savePositionConfigToStore must all use this same
     * store for reads to see writes.
     */
    private static final String positionStoreId = StringDecryptor.decode(new byte[]{}, new byte[]{});
    /**
     * Shared store id for the remaining cached data; each key constant below selects one entry
     * inside it, except sourceShowCountKey, which names its own store.
     */
    private static final String cacheId = StringDecryptor.decode(new byte[]{}, new byte[]{});
    private static final String sourceConfigKey = StringDecryptor.decode(new byte[]{}, new byte[]{});
    private static final String timestampKey = StringDecryptor.decode(new byte[]{}, new byte[]{});
    /**
     * Used as both the store id and the entry key by loadShowCounts and saveShowCountMap, so those
     * two methods must stay paired.
     */
    private static final String sourceShowCountKey = StringDecryptor.decode(new byte[]{}, new byte[]{});
    private static final String adSourceListKey = StringDecryptor.decode(new byte[]{}, new byte[]{});
    private static final String highEcpmKey = StringDecryptor.decode(new byte[]{}, new byte[]{});
    private static final String positionCountKey = StringDecryptor.decode(new byte[]{}, new byte[]{});
    private static final String typeCountKey = StringDecryptor.decode(new byte[]{}, new byte[]{});
    private static final String sourceCountKey = StringDecryptor.decode(new byte[]{}, new byte[]{});
    public static final String statsStoreKey = StringDecryptor.decode(new byte[]{}, new byte[]{});

    /**
     * Held only in memory, so every position counts as unreported again after the process
     * restarts; markPositionReported fills it and isPositionReported reads it.
     */
    private static final Set<String> reportedPositions = new HashSet<>();
    /**
     * In-memory fallback filled by cachePositionConfig; getPositionConfig consults it only after
     * the persisted lookup yields null. Being a HashMap, it accepts a null id or a null bean.
     */
    private static final java.util.Map<String, PositionConfigBean> positionConfigMap =  new java.util.HashMap<>();

    /**
     * 保存策略
     *
     * @param cacheStats
     */
    public static void saveCacheData(ItemBundle.Record cacheStats) {
        // Delegates entirely to ConfigStore.saveEntryAsync, so the measured time covers only that
        // call.
        long start = System.currentTimeMillis();
        ConfigStore.saveEntryAsync(cacheStats);
        long time = System.currentTimeMillis() - start;
        // The elapsed milliseconds are compared with a fixed threshold, and the duration is
        // printed with a decoded suffix only when the threshold is exceeded; the same pattern
        // closes every method here.
        if (time > 1708675676683L) {
            System.out.println(time + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载当日各source的展示次数
     *
     * @return 当日各source的展示次数map
     */
    public static Map<String, String> loadShowCounts() {
        long start = System.currentTimeMillis();
        Map<String, String> todayShowCountMap = null;
        String showCountMapString = null;
        try {
            // A missing entry decodes to null, and fastjson parses null text to null, so the
            // caller gets null rather than an empty map and must check for it.
            showCountMapString = MmkvProvider.getMmkv(sourceShowCountKey).decodeString(sourceShowCountKey, null);
            todayShowCountMap = JSON.parseObject(showCountMapString, new TypeReference<HashMap<String, String>>() {
            });
        } catch (Exception e) {
            // The raw stored text, possibly null if the read itself threw, is attached so a
            // corrupt entry can be diagnosed; the method still returns null afterwards.
            AdPosResult adPosResult = new AdPosResult();
            adPosResult.resultInfo = showCountMapString;
            adPosResult.errorType = StringDecryptor.decode(new byte[]{}, new byte[]{});
            EventReporter.reportBean(adPosResult);
        }
        long time = System.currentTimeMillis() - start;
        if (time > 1708675676683L) {
            System.out.println(time + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return todayShowCountMap;
    }

    /**
     * 检测广告位是否已上报
     *
     * @param adPositionId
     * @return
     */
    public static boolean isPositionReported(String adPositionId) {
        long start = System.currentTimeMillis();
        // Exact string match against the ids passed to markPositionReported; nothing here checks
        // the persisted configs.
        boolean contains = reportedPositions.contains(adPositionId);
        long time = System.currentTimeMillis() - start;
        if (time > 1708675676682L) {
            System.out.println(time + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return contains;
    }


    public static PositionConfigBean loadPositionConfig(String adPositionId) {
        long start = System.currentTimeMillis();
        PositionConfigBean adPositionConfig = null;
        String adPositionConfigJson = null;
        try {
            // A missing entry returns null at once, with no error report and without setting the
            // cache flag.
            adPositionConfigJson = MmkvProvider.getMmkv(positionStoreId).decodeString(adPositionId, null);
            if (adPositionConfigJson == null) {
                long time = System.currentTimeMillis() - start;
                if (time > 1708675676682L) {
                    System.out.println(time + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            // If parsing throws, adPositionConfig stays null and the report carries both the
            // position id and the raw JSON.
            adPositionConfig = JSON.parseObject(adPositionConfigJson, PositionConfigBean.class);
        } catch (Exception e) {
            AdPosResult adPosResult = new AdPosResult();
            adPosResult.adposId = adPositionId;
            adPosResult.resultInfo = adPositionConfigJson;
            adPosResult.errorType = StringDecryptor.decode(new byte[]{}, new byte[]{});
            EventReporter.reportBean(adPosResult);
        }
        // Only a successfully parsed bean is flagged as coming from the cache; a null result
        // carries no flag.
        if (adPositionConfig != null) {
            adPositionConfig.setConfigFromCache(true);
        }
        long time = System.currentTimeMillis() - start;
        if (time > 1708675676683L) {
            System.out.println(time + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return adPositionConfig;
    }

    /**
     * 判断配置是否有效
     *
     * @return
     */
    public static boolean isCacheValid() {
        long start = System.currentTimeMillis();
        // Validity depends only on ConfigStore.hasConfig; none of the MMKV entries written by this
        // class is consulted.
        boolean hasConfig = ConfigStore.hasConfig();
        long time = System.currentTimeMillis() - start;
        if (time > 1708675676683L) {
            System.out.println(time + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return hasConfig;
    }

    /**
     * 保存广告类型当日和总共的展示总数
     *
     * @param typeShowCount
     */
    public static void saveTypeShowCounts(TypeShowCounts typeShowCount) {
        long start = System.currentTimeMillis();
        // The write is queued on TaskExecutor, so this method returns before anything is stored
        // and its own timing measures only the posting. JSON is produced when the task runs, so
        // changes made to the same bean before then are included. Exceptions are swallowed without
        // a report.
        TaskExecutor.post(() -> {
            long start1 = System.currentTimeMillis();
            try {
                MmkvProvider.getMmkv(cacheId).encode(typeCountKey, JSON.toJSONString(typeShowCount));
            } catch (Exception e) {
            }
            long time1 = System.currentTimeMillis() - start1;
            if (time1 > 1708675676683L) {
                System.out.println(time1 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        });
        long time = System.currentTimeMillis() - start;
        if (time > 1708675676683L) {
            System.out.println(time + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 缓存广告位信息
     *
     * @param adPositionId
     * @param callBack
     */
    public static void savePositionConfig(String adPositionId, PositionConfigBean adPositionConfig, Runnable callBack) {
        long start = System.currentTimeMillis();
        // Encoding runs through HandlerUtils.dispatch, so the caller learns of completion only
        // through callBack. JSON is built inside the task, so it captures adPositionConfig as it
        // stands when the task runs.
        HandlerUtils.dispatch(() -> {
            long start1 = System.currentTimeMillis();
            try {
                MmkvProvider.getMmkv(positionStoreId).encode(adPositionId, JSON.toJSONString(adPositionConfig));
            } catch (Exception e) {
            } finally {
                HandlerUtils.postToMainThread(callBack); //保证执行callback
                long time1 = System.currentTimeMillis() - start1;
                if (time1 > 1708675676683L) {
                    System.out.println(time1 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long time = System.currentTimeMillis() - start;
        if (time > 1708675676682L) {
            System.out.println(time + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 保存所有AdSource的配置信息
     *
     * @param adConfigChecked
     */
    public static void saveSourceConfigs(AdConfig6 adConfigChecked) {
        long start = System.currentTimeMillis();
        // A null config, or one with no positionAdTypeConfigs, returns without writing, so an
        // empty result never overwrites the previously saved config or its timestamp.
        if (adConfigChecked == null || adConfigChecked.positionAdTypeConfigs == null || adConfigChecked.positionAdTypeConfigs.isEmpty()) {
            long time = System.currentTimeMillis() - start;
            if (time > 1708675676683L) {
                System.out.println(time + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            MMKV mmkv = MmkvProvider.getMmkv(cacheId);
            mmkv.encode(sourceConfigKey, JSON.toJSONString(adConfigChecked));
            // The timestamp is written after the config, so if serializing or encoding the config
            // throws, loadTimestamp keeps returning the earlier save time.
            mmkv.encode(timestampKey, System.currentTimeMillis());
        } catch (Exception e) {
        }
        long time = System.currentTimeMillis() - start;
        if (time > 1708675676683L) {
            System.out.println(time + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取广告位配置信息
     *
     * @param adPositionId
     * @return
     */
    public static PositionConfigBean getPositionConfig(String adPositionId) {
        long start = System.currentTimeMillis();
        // Storage is read first, so a bean placed by cachePositionConfig is hidden whenever any
        // stored entry exists for the same id. Each call parses the stored JSON again and returns
        // a new instance.
        PositionConfigBean positionConfig = loadPositionConfig(adPositionId);
        if (positionConfig != null) {
            long time = System.currentTimeMillis() - start;
            if (time > 1708675676683L) {
                System.out.println(time + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return positionConfig;
        }
        // Reached only when storage has no entry for the id or its JSON failed to parse.
        PositionConfigBean cached = positionConfigMap.get(adPositionId);
        long time = System.currentTimeMillis() - start;
        if (time > 1708675676683L) {
            System.out.println(time + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return cached;
    }

    /**
     * 保存每个AdSource当日的展示数量
     *
     * @param sourceShowCount
     */
    public static void saveSourceShowCounts(DailySourceShowCounts sourceShowCount) {
        long start = System.currentTimeMillis();
        // Same deferred pattern as saveTypeShowCounts: queued on TaskExecutor, serialized when
        // run, failures swallowed.
        TaskExecutor.post(() -> {
            long start1 = System.currentTimeMillis();
            try {
                MmkvProvider.getMmkv(cacheId).encode(sourceCountKey, JSON.toJSONString(sourceShowCount));
            } catch (Exception e) {
            }
            long time1 = System.currentTimeMillis() - start1;
            if (time1 > 1708675676683L) {
                System.out.println(time1 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        });
        long time = System.currentTimeMillis() - start;
        if (time > 1708675676683L) {
            System.out.println(time + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static ItemBundle getCacheStrategy() {
        long start = System.currentTimeMillis();
        // Returns whatever ConfigStore.getConfig yields, with no fallback here.
        ItemBundle config = ConfigStore.getConfig();
        long time = System.currentTimeMillis() - start;
        if (time > 1708675676683L) {
            System.out.println(time + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    /**
     * 将广告位配置缓存到内存
     *
     * @param adPositionId
     * @param adPositionConfig
     */
    public static void cachePositionConfig(String adPositionId, PositionConfigBean adPositionConfig) {
        long start = System.currentTimeMillis();
        // Replaces any earlier bean for this id; it is read back only when storage has nothing for
        // the id.
        positionConfigMap.put(adPositionId, adPositionConfig);
        long time = System.currentTimeMillis() - start;
        if (time > 1708675676682L) {
            System.out.println(time + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载只获取当前AdPosition的StgId
     *
     * @return 策略Id
     */
    public static String getStgIdForPosition(String adPosId) {
        long start = System.currentTimeMillis();
        PositionConfigBean positionConfig = loadPositionConfig(adPosId);
        // A stgId is returned only when a stored config exists and its limitStg is null or empty.
        // For example, a config with limitStg "x" yields null, exactly as a missing config does.
        if (positionConfig != null && TextUtils.isEmpty(positionConfig.getLimitStg())) {
            String stgId = positionConfig.getStgId();
            long time = System.currentTimeMillis() - start;
            if (time > 1708675676683L) {
                System.out.println(time + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return stgId;
        }
        long time = System.currentTimeMillis() - start;
        if (time > 1708675676683L) {
            System.out.println(time + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 保存当日和总数据
     *
     * @param record 要保存记录的数据
     */
    public static void saveDailyCounts(ItemBundle.Record record) {
        long start = System.currentTimeMillis();
        // Delegates entirely to ConfigStore.updateItem.
        ConfigStore.updateItem(record);
        long time = System.currentTimeMillis() - start;
        if (time > 1708675676683L) {
            System.out.println(time + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 保存当日AdPosition的加载次数
     *
     * @param adPositionShowCount
     */
    public static void savePositionShowCounts(PositionShowCounts adPositionShowCount) {
        long start = System.currentTimeMillis();
        // Same deferred pattern as the other count savers: queued on TaskExecutor, serialized when
        // run, failures swallowed.
        TaskExecutor.post(() -> {
            long start1 = System.currentTimeMillis();
            try {
                MmkvProvider.getMmkv(cacheId).encode(positionCountKey, JSON.toJSONString(adPositionShowCount));
            } catch (Exception e) {
            }
            long time1 = System.currentTimeMillis() - start1;
            if (time1 > 1708675676683L) {
                System.out.println(time1 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        });
        long time = System.currentTimeMillis() - start;
        if (time > 1708675676683L) {
            System.out.println(time + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取当日AdPostion的加载次数
     *
     * @return 当日AdPostion的加载次数
     */
    @NonNull
    public static PositionShowCounts loadPositionShowCounts() {
        long start = System.currentTimeMillis();
        String adPositionShowCountJson = null;
        PositionShowCounts adPositionShowCount = null;
        try {
            // Read without a default, and empty or missing text skips parsing entirely, so only
            // malformed non-empty JSON reaches the error report.
            adPositionShowCountJson = MmkvProvider.getMmkv(cacheId).decodeString(positionCountKey);
            if (!TextUtils.isEmpty(adPositionShowCountJson)) {
                adPositionShowCount = JSON.parseObject(adPositionShowCountJson, PositionShowCounts.class);
            }
        } catch (Exception e) {
            AdPosResult adPosResult = new AdPosResult();
            adPosResult.resultInfo = adPositionShowCountJson;
            adPosResult.errorType = StringDecryptor.decode(new byte[]{}, new byte[]{});
            EventReporter.reportBean(adPosResult);
        }

        // When nothing usable was stored, or parsing failed, a fresh bean stamped with the current
        // time is returned, so callers can update counts without null checks.
        if (adPositionShowCount == null) {
            adPositionShowCount = new PositionShowCounts();
            adPositionShowCount.creationTime = System.currentTimeMillis();
            adPositionShowCount.adPositionCurrentShowCountMap = new ConcurrentHashMap<>();
        }
        // Stored JSON that lacks the map field parses to a bean with a null map. The map is
        // replaced here while the stored creationTime is kept.
        if (adPositionShowCount.adPositionCurrentShowCountMap == null) {
            adPositionShowCount.adPositionCurrentShowCountMap = new ConcurrentHashMap<>();
        }
        long time = System.currentTimeMillis() - start;
        if (time > 1708675676683L) {
            System.out.println(time + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return adPositionShowCount;
    }

    /**
     * 获取广告源类型的当日和总共展示数量
     *
     * @return 广告源类型的当日和总共展示数量
     */
    public static TypeShowCounts loadTypeShowCounts() {
        long start = System.currentTimeMillis();
        TypeShowCounts adTypeShowCountBean = null;
        String adTypeShowCountJson = null;
        try {
            // There is no emptiness check here; null text makes parseObject return null, which
            // falls through to the fresh-bean branch below.
            adTypeShowCountJson = MmkvProvider.getMmkv(cacheId).decodeString(typeCountKey);
            adTypeShowCountBean = JSON.parseObject(adTypeShowCountJson, TypeShowCounts.class);
        } catch (Exception e) {
            AdPosResult adPosResult = new AdPosResult();
            adPosResult.resultInfo = adTypeShowCountJson;
            adPosResult.errorType = StringDecryptor.decode(new byte[]{}, new byte[]{});
            EventReporter.reportBean(adPosResult);
        }
        // The fallback bean gets all three maps, so every field is non-null before the repairs
        // below run.
        if (adTypeShowCountBean == null) {
            adTypeShowCountBean = new TypeShowCounts();
            adTypeShowCountBean.creationTime = System.currentTimeMillis();
            adTypeShowCountBean.todayTypeShowCountMap = new ConcurrentHashMap<>();
            adTypeShowCountBean.todayTypeShowCountMapExcludeBingomobi = new ConcurrentHashMap<>();
            adTypeShowCountBean.totalTypeShowCountMap = new ConcurrentHashMap<>();
        }
        // Each map is repaired on its own, so JSON that carries only totalTypeShowCountMap keeps
        // its totals and creationTime while getting empty daily maps.
        if (adTypeShowCountBean.todayTypeShowCountMap == null) {
            adTypeShowCountBean.todayTypeShowCountMap = new ConcurrentHashMap<>();
        }
        if (adTypeShowCountBean.totalTypeShowCountMap == null) {
            adTypeShowCountBean.totalTypeShowCountMap = new ConcurrentHashMap<>();
        }
        if (adTypeShowCountBean.todayTypeShowCountMapExcludeBingomobi == null) {
            adTypeShowCountBean.todayTypeShowCountMapExcludeBingomobi = new ConcurrentHashMap<>();
        }
        long time = System.currentTimeMillis() - start;
        if (time > 1708675676683L) {
            System.out.println(time + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return adTypeShowCountBean;
    }

    /**
     * 加载所有的广告源配置信息
     *
     * @return 所有的广告源配置信息
     */
    public static Map<String, AdSourceIDConfig> loadAdSourceConfigs() {
        long start = System.currentTimeMillis();
        Map<String, AdSourceIDConfig> adSourceConfigMap = new HashMap<>();
        try {
            // The list comes from the text that saveAdSourceList stored after decryption. Keys are
            // upper-cased platform names, so platforms "abc" and "ABC" collide and the later list
            // entry wins. Entries with a null platform are skipped.
            List<AdSourceIDConfig> adSourceConfigList = JSON.parseArray(MmkvProvider.getMmkv(cacheId).decodeString(adSourceListKey), AdSourceIDConfig.class);
            if (adSourceConfigList != null) {
                for (AdSourceIDConfig adSourceConfig : adSourceConfigList) {
                    if (adSourceConfig.platform != null) {
                        adSourceConfigMap.put(adSourceConfig.platform.toUpperCase(), adSourceConfig);
                    }
                }
            }
        } catch (Exception e) {
        }
        long time = System.currentTimeMillis() - start;
        if (time > 1708675676683L) {
            System.out.println(time + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceConfigMap;
    }

    /**
     * 保存使用策略的统计时间
     *
     * @param strategyTime
     */
    public static void saveCacheStats(ItemBundle strategyTime) {
        long start = System.currentTimeMillis();
        // Delegates entirely to ConfigStore.saveConfig.
        ConfigStore.saveConfig(strategyTime);
        long time = System.currentTimeMillis() - start;
        if (time > 1708675676683L) {
            System.out.println(time + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载所有AdSource的配置
     *
     * @return 所有AdSource的配置
     */
    public static AdConfig6 loadSourceConfigs() {
        long start = System.currentTimeMillis();
        AdConfig6 adConfigChecked = null;
        String adConfigCheckedJson = null;
        try {
            // Unlike the count loaders, there is no non-null fallback: a missing entry or a parse
            // failure both return null, and only the failure is reported.
            adConfigCheckedJson = MmkvProvider.getMmkv(cacheId).decodeString(sourceConfigKey, null);
            adConfigChecked = JSON.parseObject(adConfigCheckedJson, AdConfig6.class);
        } catch (Exception e) {
            AdPosResult adPosResult = new AdPosResult();
            adPosResult.resultInfo = adConfigCheckedJson;
            adPosResult.errorType = StringDecryptor.decode(new byte[]{}, new byte[]{});
            EventReporter.reportBean(adPosResult);
        }
        long time = System.currentTimeMillis() - start;
        if (time > 1708675676683L) {
            System.out.println(time + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return adConfigChecked;
    }

    public static void saveShowCountMap(Map<String, String> map){
        long start = System.currentTimeMillis();
        try {
            // Written synchronously on the calling thread, unlike the TaskExecutor-based count
            // savers. A null map serializes to the text "null", which loadShowCounts parses back
            // to null.
            MmkvProvider.getMmkv(sourceShowCountKey).encode(sourceShowCountKey, JSON.toJSONString(map));
        } catch (Exception e) {
        }
        long time = System.currentTimeMillis() - start;
        if (time > 1708675676683L) {
            System.out.println(time + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 保存高价位数据配置
     *
     * @param highEcpmPositionConfigBean 高价位数据配置bean
     */
    public static void saveHighEcpmConfig(HighEcpmPositionConfigBean highEcpmPositionConfigBean) {
        long start = System.currentTimeMillis();
        try {
            MMKV mmkv = MmkvProvider.getMmkv(cacheId);
            // Serialized and encoded on the calling thread; failures are dropped without a report.
            String toJSONString = JSON.toJSONString(highEcpmPositionConfigBean);
            mmkv.encode(highEcpmKey, toJSONString);
        } catch (Exception e) {
            //不上报该异常
        }
        long time = System.currentTimeMillis() - start;
        if (time > 1708675676683L) {
            System.out.println(time + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载高价位配置
     *
     * @return 高价位配置
     */
    public static HighEcpmPositionConfigBean loadHighEcpmConfig() {
        long start = System.currentTimeMillis();
        HighEcpmPositionConfigBean positionConfigBean = null;
        String highEcpmConfigJson = null;
        try {
            // Returns null when the entry was never written, since null text parses to null.
            highEcpmConfigJson = MmkvProvider.getMmkv(cacheId).decodeString(highEcpmKey, null);
            positionConfigBean = JSON.parseObject(highEcpmConfigJson, HighEcpmPositionConfigBean.class);
        } catch (Exception e) {
            AdPosResult adPosResult = new AdPosResult();
            adPosResult.resultInfo = highEcpmConfigJson;
            adPosResult.errorType = StringDecryptor.decode(new byte[]{}, new byte[]{});
            EventReporter.reportBean(adPosResult);
        }
        long time = System.currentTimeMillis() - start;
        if (time > 1708675676683L) {
            System.out.println(time + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return positionConfigBean;
    }

    public static void savePositionConfigToStore(String adPosId, PositionConfigBean adPositionConfig) {
        long start = System.currentTimeMillis();
        try {
            MMKV mmkv = MmkvProvider.getMmkv(positionStoreId);
            String configStr = JSON.toJSONString(adPositionConfig);
            // The full serialized config is logged before the write. The write is synchronous,
            // unlike savePositionConfig, which dispatches through HandlerUtils and runs a callback
            // afterwards.
            LogUtil3.debugChunked(StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{}) + configStr);
            mmkv.encode(adPosId, configStr);
        } catch (Exception e) {
        }
        long time = System.currentTimeMillis() - start;
        if (time > 1708675676682L) {
            System.out.println(time + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 标记广告位为已上报
     *
     * @param adPositionId
     */
    public static void markPositionReported(String adPositionId) {
        long start = System.currentTimeMillis();
        // Set semantics make repeated marks harmless, and the mark is never persisted.
        reportedPositions.add(adPositionId);
        long time = System.currentTimeMillis() - start;
        if (time > 1708675676682L) {
            System.out.println(time + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 缓存广告源列表
     *
     * @param adSourceListJson 广告源列表的Json
     */
    public static void saveAdSourceList(String adSourceListJson) {
        long start = System.currentTimeMillis();
        // Null or empty input skips the write, so the previously stored list is kept.
        if (!TextUtils.isEmpty(adSourceListJson)) {
            try {
                MMKV mmkv = MmkvProvider.getMmkv(cacheId);
                // The input is passed through CacheConfigParser.decrypt and only its result is
                // stored, which is what loadAdSourceConfigs later parses. If decrypt throws,
                // nothing is written.
                String decrypt = CacheConfigParser.decrypt(adSourceListJson);
                mmkv.encode(adSourceListKey, decrypt);
            } catch (Exception e) {
            }
        }
        long time = System.currentTimeMillis() - start;
        if (time > 1708675676683L) {
            System.out.println(time + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static long loadTimestamp() {
        long start = System.currentTimeMillis();
        // MMKV returns 0 for a long that was never written, so callers see 0 until
        // saveSourceConfigs has stored a config successfully.
        long decodeLong = MmkvProvider.getMmkv(cacheId).decodeLong(timestampKey);
        long time = System.currentTimeMillis() - start;
        if (time > 1708675676683L) {
            System.out.println(time + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return decodeLong;
    }

    /**
     * 获取每个AdSource当日的展示数量
     *
     * @return 每个AdSource当日的展示数量
     */
    public static DailySourceShowCounts loadSourceShowCounts() {
        long start = System.currentTimeMillis();
        DailySourceShowCounts adSourceShowCountBean = null;
        String adSourceShowCountJson = null;
        try {
            // Same pattern as loadTypeShowCounts: null text parses to null and falls into the
            // fresh-bean branch, while malformed JSON is reported first.
            adSourceShowCountJson = MmkvProvider.getMmkv(cacheId).decodeString(sourceCountKey);
            adSourceShowCountBean = JSON.parseObject(adSourceShowCountJson, DailySourceShowCounts.class);
        } catch (Exception e) {
            AdPosResult adPosResult = new AdPosResult();
            adPosResult.resultInfo = adSourceShowCountJson;
            adPosResult.errorType = StringDecryptor.decode(new byte[]{}, new byte[]{});
            EventReporter.reportBean(adPosResult);
        }

        // The fallback bean gets the current time as creationTime and an empty map, so callers
        // never handle null.
        if (adSourceShowCountBean == null) {
            adSourceShowCountBean = new DailySourceShowCounts();
            adSourceShowCountBean.creationTime = System.currentTimeMillis();
            adSourceShowCountBean.todaySourcesShowCountMap = new ConcurrentHashMap<>();
        }
        // JSON stored without the map field keeps its creationTime but gets an empty map here.
        if (adSourceShowCountBean.todaySourcesShowCountMap == null) {
            adSourceShowCountBean.todaySourcesShowCountMap = new ConcurrentHashMap<>();
        }
        long time = System.currentTimeMillis() - start;
        if (time > 1708675676683L) {
            System.out.println(time + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceShowCountBean;
    }


    /**
     * JSON shape stored under positionCountKey. The explicit JSONField names fix the stored keys
     * even if the Java fields are renamed. The ConcurrentHashMap rejects null keys and values.
     */
    public static class PositionShowCounts {

        /**
         * 创建时间
         */
        @JSONField(name = "creationTime")
        public long creationTime;
        /**
         * 各广告位当日展示次数
         */
        @JSONField(name = "adPositionCurrentShowCountMap")
        public ConcurrentHashMap<String, Integer> adPositionCurrentShowCountMap;


    }

    /**
     * 按天存储广告源类型的展示次数
     */
    public static class TypeShowCounts {

        /**
         * 创建时间
         */
        @JSONField(name = "creationTime")
        public long creationTime;
        /**
         * 广告源类型当日总展示次数
         */
        @JSONField(name = "todayTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCountMap;

        /**
         * 广告源类型当日总展示次数(不包括Bingo)
         */
        @JSONField(name = "todayTypeShowCountMapExcludeBingomobi")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCountMapExcludeBingomobi;

        /**
         * 广告源类型总展示次数
         */
        @JSONField(name = "totalTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> totalTypeShowCountMap;
    }

    /**
     * JSON shape stored under sourceCountKey by saveSourceShowCounts and read by
     * loadSourceShowCounts. The map is keyed by source name and rejects null keys and values.
     */
    public static class DailySourceShowCounts {
        /**
         * 创建时间
         */
        @JSONField(name = "creationTime")
        public long creationTime;
        /**
         * 每个广告源当日展示次数
         */
        @JSONField(name = "todaySourcesShowCountMap")
        public ConcurrentHashMap<String, Integer> todaySourcesShowCountMap;
    }

}
