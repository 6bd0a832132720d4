/*
 * Keeps ad display counters in memory, backed by AdPositionCache: one map keyed by ad position
 * string, one keyed by source app key, and three keyed by ad type (today, today excluding one
 * fixed source, and a running total). Three lazy getters load each record on first use and swap in
 * empty today maps when ServerTimeUtils reports a new time slot. The read methods go through these
 * getters and return 0 for unknown keys. incrementCount and recordAdLoad raise counts and write
 * the changed record back through AdPositionCache.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 本地广告计数
 * 广告位|广告源|广告计数
 */
public class AdCounterStore {

    /**
     * Holds the single store; the JVM creates it when this holder class is first initialized, so
     * the store is built lazily and only once without explicit locking.
     */
    public static class InstanceHolder {
        private static final AdCounterStore instance = new AdCounterStore();

        private InstanceHolder() {}

        public static AdCounterStore getInstance() {
            // As in every method here except the constructors, the body runs inside a try/finally
            // that measures elapsed wall-clock milliseconds and prints them only if they exceed
            // the fixed threshold.
            long startTime = System.currentTimeMillis();
            try {
                return instance;
            } finally {
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1708675676632L) {
                        System.out.println(endTime - startTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }

    /**
     * key: 广告位id  value: 广告计数器
     */
    private AdPositionCache.PositionShowCounts stringStats = null;

    /**
     * Per-source counts for the current time slot; null until getTextStats first loads it.
     */
    private AdPositionCache.DailySourceShowCounts textStats;
    /**
     * Per-ad-type counts; null until getIntStats first loads it.
     */
    private AdPositionCache.TypeShowCounts intStats;

    /**
     * Private so getInstance is the only way to reach the store.
     */
    private AdCounterStore() {

    }

    /**
     * Returns the per-type record, loading it on the first call. On a slot change it replaces both
     * today maps with empty ones and stamps the current time, but leaves totalTypeShowCountMap as
     * it is, so totals carry across slots. The reset happens only in memory and reaches storage
     * when recordAdLoad next saves the record.
     */
    private AdPositionCache.TypeShowCounts getIntStats() {
        long startTime = System.currentTimeMillis();
        try {
            if (intStats == null) {
                intStats = AdPositionCache.loadTypeShowCounts();
            }
            // creationTime marks when the current slot's today maps were started; it is compared
            // with now on every call.
            long creationTime = intStats.creationTime;
            if (!ServerTimeUtils.isSameTimeSlot(System.currentTimeMillis(), creationTime)) {
                intStats.creationTime = System.currentTimeMillis();
                intStats.todayTypeShowCountMap = new ConcurrentHashMap<>();
                intStats.todayTypeShowCountMapExcludeBingomobi = new ConcurrentHashMap<>();
                LogUtil3.infoSimple(StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return intStats;
        } finally {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1708675676632L) {
                    System.out.println(endTime - startTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Same lazy-load-and-reset pattern for per-source counts. Only todaySourcesShowCountMap is
     * cleared, and the cleared state is saved only by the next recordAdLoad whose loader has a
     * source.
     */
    private AdPositionCache.DailySourceShowCounts getTextStats() {
        long startTime = System.currentTimeMillis();
        try {
            if (textStats == null) {
                textStats = AdPositionCache.loadSourceShowCounts();
            }
            long creationTime = textStats.creationTime;
            if (!ServerTimeUtils.isSameTimeSlot(System.currentTimeMillis(), creationTime)) {
                // 时间段变化,清空广告源计数
                textStats.creationTime = System.currentTimeMillis();
                textStats.todaySourcesShowCountMap = new ConcurrentHashMap<>();
                LogUtil3.infoSimple(StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return textStats;
        } finally {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1708675676632L) {
                    System.out.println(endTime - startTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 获取广告位计数, 时间段变化时重置
     */
    @NonNull
    private ConcurrentHashMap<String, Integer> getStringCounts() {
        long startTime = System.currentTimeMillis();
        try {
            // stringStats must be set here before incrementCount saves it, because that method
            // passes the field straight to savePositionShowCounts.
            if (stringStats == null) {
                stringStats = AdPositionCache.loadPositionShowCounts();
            }
            long creationTime = stringStats.creationTime;
            if (!ServerTimeUtils.isSameTimeSlot(System.currentTimeMillis(), creationTime)) {
                // 时间段变化,清空广告位计数
                stringStats.creationTime = System.currentTimeMillis();
                stringStats.adPositionCurrentShowCountMap = new ConcurrentHashMap<>();
                LogUtil3.infoSimple(StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            // Unlike the other two getters, this one also replaces a null map after loading or
            // reset, which is what lets the method promise a non-null result.
            if (stringStats.adPositionCurrentShowCountMap == null) {
                stringStats.adPositionCurrentShowCountMap = new ConcurrentHashMap<>();
            }
            return stringStats.adPositionCurrentShowCountMap;
        } finally {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1708675676632L) {
                    System.out.println(endTime - startTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Delegates to the holder, so every caller shares one store and its cached records.
     */
    public static AdCounterStore getInstance() {
        long startTime = System.currentTimeMillis();
        try {
            return InstanceHolder.getInstance();
        } finally {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1708675676632L) {
                    System.out.println(endTime - startTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    /**
     * Builds one entry per ad position: the key, a fixed separator, the count, then two newlines.
     * Returns an empty string when no position has been counted in the current slot.
     */
    public String dump() {
        long startTime = System.currentTimeMillis();
        try {
            StringBuilder sb = new StringBuilder();
            ConcurrentHashMap<String, Integer> stringCounts = getStringCounts();

            for (String key : stringCounts.keySet()) {
                Integer count = stringCounts.get(key);
                // A null from get leaves that key out instead of appending the text "null".
                if (count != null) {
                    sb.append(key);
                    sb.append(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    sb.append(count);
                    sb.append("\n");
                    sb.append("\n");
                }

            }
            return sb.toString();
        } finally {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1708675676632L) {
                    System.out.println(endTime - startTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    /**
     * Returns the position's count for the current slot, or 0 if it has none. A null key returns 0
     * only while the map is empty; otherwise containsKey throws NullPointerException, because
     * ConcurrentHashMap rejects null keys.
     */
    public int getStringCount(String key) {
        long startTime = System.currentTimeMillis();
        try {
            ConcurrentHashMap<String, Integer> stringCounts = getStringCounts();
            if (!stringCounts.isEmpty() && stringCounts.containsKey(key)) {
                Integer integer = stringCounts.get(key);
                if (integer != null) {
                    return integer;
                }
            }
            return 0;
        } finally {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1708675676632L) {
                    System.out.println(endTime - startTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Reads todayTypeShowCountMap, so the result drops back to 0 after each slot change.
     */
    public int getTextCountById(int id) {
        long startTime = System.currentTimeMillis();
        try {
            ConcurrentHashMap<Integer, Integer> intCounts = getIntStats().todayTypeShowCountMap;
            if (!intCounts.isEmpty() && intCounts.containsKey(id)) {
                Integer integer = intCounts.get(id);
                if (integer != null) {
                    return integer;
                }
            }
            return 0;
        } finally {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1708675676632L) {
                    System.out.println(endTime - startTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Reads totalTypeShowCountMap, which getIntStats never clears, so this count keeps growing
     * across slots.
     */
    public int getIntCountById(int id) {
        long startTime = System.currentTimeMillis();
        try {
            ConcurrentHashMap<Integer, Integer> intCounts = getIntStats().totalTypeShowCountMap;
            if (!intCounts.isEmpty() && intCounts.containsKey(id)) {
                Integer integer = intCounts.get(id);
                if (integer != null) {
                    return integer;
                }
            }
            return 0;
        } finally {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1708675676632L) {
                    System.out.println(endTime - startTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 增加字符串计数值
     */
    public void incrementCount(String key) {
        long startTime = System.currentTimeMillis();
        try {
            // 检查是否有空值
            if (key == null) {
                return;
            }
            ConcurrentHashMap<String, Integer> stringCounts = getStringCounts();
            // A key seen for the first time starts at 1; a stored 3 becomes 4.
            int value = 1;
            if (!stringCounts.isEmpty() && stringCounts.containsKey(key)) {
                Integer integer = stringCounts.get(key);
                if (integer != null) {
                    value = integer + 1;
                }
            }
            stringCounts.put(key, value);
            LogUtil3.infoSimple(StringDecryptor.decode(new byte[]{}, new byte[]{}), key + StringDecryptor.decode(new byte[]{}, new byte[]{}) + value);
            // Saves the whole position record after every increment; stringStats is non-null here
            // because getStringCounts loaded it above.
            AdPositionCache.savePositionShowCounts(stringStats);
        } finally {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1708675676632L) {
                    System.out.println(endTime - startTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns today's value under the fixed key that recordAdLoad raises once for every load that
     * has a source, which gives today's load count summed over all sources.
     */
    public int getDefaultCount() {
        long startTime = System.currentTimeMillis();
        try {
            return getTextCount(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        } finally {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1708675676632L) {
                    System.out.println(endTime - startTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Reads the per-type today map that leaves out loads whose source app key equals the fixed
     * value checked in recordAdLoad.
     */
    public int getCountById(int id) {
        long startTime = System.currentTimeMillis();
        try {
            ConcurrentHashMap<Integer, Integer> intCounts = getIntStats().todayTypeShowCountMapExcludeBingomobi;
            if (!intCounts.isEmpty() && intCounts.containsKey(id)) {
                Integer integer = intCounts.get(id);
                if (integer != null) {
                    return integer;
                }
            }
            return 0;
        } finally {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1708675676632L) {
                    System.out.println(endTime - startTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Looks up today's count for one source app key; it returns 0 for an unknown key or right
     * after the slot rolls over.
     */
    public int getTextCount(String id) {
        long startTime = System.currentTimeMillis();
        try {
            ConcurrentHashMap<String, Integer> intCounts = getTextStats().todaySourcesShowCountMap;
            if (!intCounts.isEmpty() && intCounts.containsKey(id)) {
                Integer integer = intCounts.get(id);
                if (integer != null) {
                    return integer;
                }
            }
            return 0;
        } finally {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1708675676632L) {
                    System.out.println(endTime - startTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Records one load of ma, which must be non-null. It raises the count for ma's ad type in the
     * today, today-excluding and total maps, then saves the type record. Only if ma has a source
     * does it also raise that source's key and the fixed all-sources key, then save the source
     * record. Example: the first load of type 2 in a new slot, with a stored total of 5, gives
     * today 1 and total 6.
     */
    public void recordAdLoad(AdLoader ma) {
        long startTime = System.currentTimeMillis();
        try {
            int sceneId = ma.getAdType();
            AdPositionCache.TypeShowCounts stats = getIntStats();
            ConcurrentHashMap<Integer, Integer> typeShowCountMap = stats.todayTypeShowCountMap;
            ConcurrentHashMap<Integer, Integer> typeShowCountMapExcludeBingomobi = stats.todayTypeShowCountMapExcludeBingomobi;
            int todayIntValue = 1;
            if (!typeShowCountMap.isEmpty() && typeShowCountMap.containsKey(sceneId)) {
                Integer integer = typeShowCountMap.get(sceneId);
                if (integer != null) {
                    todayIntValue = integer + 1;
                }
            }
            typeShowCountMap.put(sceneId, todayIntValue);

            // A load with no source also takes this branch, since String.equals(null) returns
            // false.
            if (!StringDecryptor.decode(new byte[]{}, new byte[]{}).equals(ma.getSource() != null ? ma.getSource().getAppKey() : null)) {
                // 指定广告源之外的展示另行计数
                int todayIntExcludeBingomobi = 1;
                if (!typeShowCountMapExcludeBingomobi.isEmpty() && typeShowCountMapExcludeBingomobi.containsKey(sceneId)) {
                    Integer integer = typeShowCountMapExcludeBingomobi.get(sceneId);
                    if (integer != null) {
                        todayIntExcludeBingomobi = integer + 1;
                    }
                }
                typeShowCountMapExcludeBingomobi.put(sceneId, todayIntExcludeBingomobi);
            }

            // 统计总展示数
            ConcurrentHashMap<Integer, Integer> totalTypeShowCountMap = stats.totalTypeShowCountMap;
            int totalIntValue = 1;
            if (!totalTypeShowCountMap.isEmpty() && totalTypeShowCountMap.containsKey(sceneId)) {
                Integer integer = totalTypeShowCountMap.get(sceneId);
                if (integer != null) {
                    totalIntValue = integer + 1;
                }
            }
            totalTypeShowCountMap.put(sceneId, totalIntValue);

            LogUtil3.infoSimple(StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{}) + sceneId + StringDecryptor.decode(new byte[]{}, new byte[]{}) + todayIntValue);
            LogUtil3.infoSimple(StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{}) + sceneId + StringDecryptor.decode(new byte[]{}, new byte[]{}) + totalIntValue);

            // Type counts are saved before the source branch runs, so they are stored even when ma
            // has no source.
            AdPositionCache.saveTypeShowCounts(stats);

            BaseDownloadService baseDownloadService = ma.getSource();
            if (baseDownloadService != null) {
                // The app key must be non-null: ConcurrentHashMap.put rejects null keys and would
                // throw after the type counts were already saved.
                String sourceId = baseDownloadService.getAppKey();
                AdPositionCache.DailySourceShowCounts textStats = getTextStats();

                ConcurrentHashMap<String, Integer> todaySourcesShowCountMap = textStats.todaySourcesShowCountMap;
                int todayTextValue = 1;
                int defaultCount = 1;
                // With an empty map both counters stay at 1 and no lookups are made.
                if (!todaySourcesShowCountMap.isEmpty()) {
                    if (todaySourcesShowCountMap.containsKey(sourceId)) {
                        Integer integer = todaySourcesShowCountMap.get(sourceId);
                        if (integer != null) {
                            todayTextValue = integer + 1;
                        }
                    }

                    // The fixed key gains one count per load across all sources, and
                    // getDefaultCount reads it back. For example, a stored 7 with source A at 2
                    // becomes 8, and A becomes 3.
                    if (todaySourcesShowCountMap.containsKey(StringDecryptor.decode(new byte[]{}, new byte[]{}))) {
                        Integer integer = todaySourcesShowCountMap.get(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        if (integer != null) {
                            defaultCount = integer + 1;
                        }
                    }
                }
                // If sourceId equals the fixed key, both puts write the same value, since both
                // were computed from the same entry.
                todaySourcesShowCountMap.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), defaultCount);
                todaySourcesShowCountMap.put(sourceId, todayTextValue);

                LogUtil3.infoSimple(StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{}) + defaultCount);
                LogUtil3.infoSimple(StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{}) + sourceId + StringDecryptor.decode(new byte[]{}, new byte[]{}) + todayTextValue);

                AdPositionCache.saveSourceShowCounts(textStats);
            }
        } finally {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1708675676632L) {
                    System.out.println(endTime - startTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
