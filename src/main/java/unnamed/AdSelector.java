/*
 * Picks an ad configuration for a request from the strategy cached by AdPositionCache. selectAd
 * first finds a record, either by ad type when the display type is 5 or by matching the key
 * against record titles. It then walks that record's groups for one tagged with the request tag
 * whose total/offset range contains key1, and falls back to groups tagged with the default token
 * only when no group carries the tag. fetchAd wraps selectAd so callers get a non-null result, and
 * findMatchingSlot narrows a result to a score slot offset by its weight. A found record with no
 * groups logs a warning and asks the lazily fetched AdStrategyManager2 to request the strategy
 * again.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Iterator;

/**
 * 广告选择器
 */
public class AdSelector {
    /**
     * Sentinel for unsupported ad types; with display type 5, a request carrying it can only match
     * a record whose number is -1.
     */
    private static final int INVALID_AD_TYPE = -1;
    /**
     * Fallback tag: becomes the target tag when the request tag equals a fixed string, and is the
     * tag searched in selectAd's second pass.
     */
    private static final String defaultToken = StringDecryptor.decode(new byte[]{},
            new byte[]{});
    /**
     * Manager reference, filled on first use by getInstance under the class lock and reused
     * afterwards.
     */
    private static AdStrategyManager2 strategyManager;

    /**
     * Passes ad types 1 to 6 and 8 through unchanged; anything else, including 0 and 7, becomes
     * INVALID_AD_TYPE.
     */
    private static int validateAdType(int adType) {
        long startTime = System.currentTimeMillis();
        try {
            if (adType == 1 || adType == 2 || adType == 3 ||
                    adType == 4 || adType == 5 || adType == 6 || adType == 8) {
                return adType;
            } else {
                return INVALID_AD_TYPE;
            }
        } finally {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1708675676697L) {
                System.out.println(executionTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Fetches the manager singleton once; synchronized so that concurrent first calls store a
     * single reference.
     */
    private static synchronized AdStrategyManager2 getInstance() {
        long startTime = System.currentTimeMillis();
        try {
            if (strategyManager == null) {
                strategyManager = AdStrategyManager2.getInstance();
            }
            return strategyManager;
        } finally {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1708675676697L) {
                System.out.println(executionTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns null when no record matches, when the record has no groups, or when no eligible
     * group's range holds key1. Bounds are ordered first, so total 100 and offset 0 give [0, 100)
     * and key1 = 100 misses. The result keeps the original tag, not targetTag.
     */
    public static AdResult selectAd(int displayType, @Nullable String key, int adType, double key1, String tag) {
        long startTime = System.currentTimeMillis();
        try {
            AdResult result = null;
            // 获取缓存广告策略
            ItemBundle cacheStrategy = AdPositionCache.getCacheStrategy();
            // Lookup depends on displayType: 5 matches records by ad type, and any other value
            // matches by key against record titles.
            ItemBundle.Record adStrategy = findAdProvider(displayType, cacheStrategy, key, adType);
            if (adStrategy != null) {
                // A matched record with no groups triggers a strategy re-request here, but
                // selectAd still returns null for it.
                logEmptyConfig(adStrategy);
            }

            // When the tag equals the fixed string, the groups are searched for the default token
            // instead of the tag.
            String targetTag = StringDecryptor.decode(new byte[]{},
                    new byte[]{}).equals(tag) ? defaultToken : tag;

            if (hasAds(adStrategy)) {
                // Set as soon as any group carries the target tag, even if its range then misses
                // key1, and that blocks the default-token fallback.
                boolean tagMatched = false;
                for (ItemBundle.Group group1 : adStrategy.getGroups()) {
                    if (group1.getTags() != null && group1.getTags().size() > 0 &&
                            group1.getTags().contains(targetTag)) {
                        tagMatched = true;
                        // The first tagged group, in getGroups order, whose range holds key1 wins.
                        if (isInRange(key1, group1.getTotal(), group1.getOffset())) {
                            result = buildResult(adStrategy.getTitle(), tag, group1, key1);
                            break;
                        }
                    }
                }
                // 仅当没有分组带有目标标签时，才回退到默认标签
                if (!tagMatched) {
                    // Fallback pass: picks the first group tagged with the default token whose
                    // range holds key1.
                    for (ItemBundle.Group group2 : adStrategy.getGroups()) {
                        if (group2.getTags() != null && group2.getTags().size() > 0 &&
                                group2.getTags().contains(defaultToken) &&
                                isInRange(key1, group2.getTotal(), group2.getOffset())) {
                            result = buildResult(adStrategy.getTitle(), tag, group2, key1);
                            break;
                        }
                    }
                }
            }
            return result;
        } finally {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1708675676697L) {
                System.out.println(executionTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Non-null form of selectAd. On no match it builds a result keyed by posId with a null group
     * and weight ecpm, so callers must check group before reading ranges or scores.
     */
    @NonNull
    public static AdResult fetchAd(int adSource, @Nullable String posId, int adType, double ecpm, String sdkToken) {
        long startTime = System.currentTimeMillis();
        try {
            AdResult result = selectAd(adSource, posId, adType, ecpm, sdkToken);
            if (result == null) {
                result = buildResult(posId, sdkToken, null, ecpm);
            }
            return result;
        } finally {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1708675676697L) {
                System.out.println(executionTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Acts only when the record exists but its group list is null or empty: it logs a warning
     * naming the record title and re-requests the strategy using the record's title and body.
     */
    private static void logEmptyConfig(ItemBundle.Record adStrategy) {
        long startTime = System.currentTimeMillis();
        try {
            if (adStrategy != null &&
                    (adStrategy.getGroups() == null || adStrategy.getGroups().size() == 0)) {
                LogUtil3.warn(StringDecryptor.decode(new byte[]{},
                        new byte[]{}),
                        StringDecryptor.decode(new byte[]{},
                        new byte[]{}) +
                                adStrategy.getTitle() + StringDecryptor.decode(new byte[]{}, new byte[]{}));

                // Runs on each lookup that reaches an empty record, from both selectAd and
                // isAdAvailable.
                getInstance().requestStrategy(adStrategy.getTitle(), adStrategy.getBody());
            }
        } finally {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1708675676697L) {
                System.out.println(executionTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * True only for a non-null record with at least one group; isAdAvailable returns exactly this
     * value.
     */
    private static boolean hasAds(ItemBundle.Record strategy) {
        long startTime = System.currentTimeMillis();
        try {
            return strategy != null &&
                    strategy.getGroups() != null &&
                    strategy.getGroups().size() > 0;
        } finally {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1708675676697L) {
                System.out.println(executionTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Half-open test [lower, upper) after ordering the two bounds, so swapped bounds still work:
     * isInRange(5, 10, 0) checks [0, 10) and is true. Equal bounds match nothing, and NaN in any
     * argument makes the result false.
     */
    private static boolean isInRange(double value, double min, double max) {
        long startTime = System.currentTimeMillis();
        try {
            double start = Math.min(min, max);
            double end = Math.max(min, max);
            return value >= start && value < end;
        } finally {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1708675676697L) {
                System.out.println(executionTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the first score slot whose range, shifted by the result's weight, contains score.
     * Returns null when the result, its group or its score list is missing, or when score is
     * negative. Example: weight 2.0 and a slot with count 1 and level 3 give [3, 5), so score 4
     * matches and 5 does not.
     */
    @Nullable
    public static ItemBundle.Score findMatchingSlot(double score, AdResult adResult) {
        long startTime = System.currentTimeMillis();
        try {
            ItemBundle.Score targetSlot = null;
            if (adResult != null && adResult.group != null && adResult.group.getScores() !=
                    null && score >= 0) {
                double weight = adResult.weight;
                for (ItemBundle.Score slot : adResult.group.getScores()) {
                    // Slot bounds are relative to the stored weight, which selectAd sets from key1
                    // and fetchAd's fallback sets from ecpm.
                    double slotStart = weight + (double) slot.getCount();
                    double slotEnd = weight + (double) slot.getLevel();
                    // 检查分数是否落入区间 [start, end)
                    if (isInRange(score, slotStart, slotEnd)) {
                        targetSlot = slot; // 找到匹配项，退出循环
                        break;
                    }
                }
            }
            return targetSlot;
        } finally {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1708675676697L) {
                System.out.println(executionTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the first record in the primary list that matches, or null when the cache, its
     * primary list or a match is missing.
     */
    @Nullable
    private static ItemBundle.Record findAdProvider(int adSource, ItemBundle cacheRecord,
                                                     @Nullable String key, int adType) {
        long startTime = System.currentTimeMillis();
        try {
            // Unsupported types become -1 before being compared with record numbers.
            adType = validateAdType(adType);
            ItemBundle.Record adProvider = null;
            if (adSource == 5) {
                // The debug log is written only on this branch, and only when the primary list is
                // non-empty.
                if (cacheRecord != null && cacheRecord.getPrimary() != null && cacheRecord.getPrimary().size() > 0) {
                    LogUtil3.debugChunked(StringDecryptor.decode(new byte[]{},
                            new byte[]{}),
                            StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    for (ItemBundle.Record record2 : cacheRecord.getPrimary()) {
                        if (adType == record2.getNumber()) {
                            adProvider = record2;
                            break;
                        }
                    }
                }
            } else if (!TextUtils.isEmpty(key) && cacheRecord != null && cacheRecord.getPrimary() != null) {
                for (ItemBundle.Record record : cacheRecord.getPrimary()) {
                    if (key.equals(record.getTitle())) {
                        adProvider = record;
                        break;
                    }
                }
            }
            return adProvider;
        } finally {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1708675676697L) {
                System.out.println(executionTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Copies the tag into placementId unless it equals a fixed string, which is swapped for
     * another fixed string. The start, end, adSlotId and adSource fields stay unset.
     */
    private static AdResult buildResult(String key, String tag, ItemBundle.Group group, double random) {
        long startTime = System.currentTimeMillis();
        try {
            AdResult adResult = new AdResult();
            adResult.key = key;
            adResult.placementId = StringDecryptor.decode(new byte[]{},
                    new byte[]{}).equals
                    (tag) ? StringDecryptor.decode(new byte[]{},
                    new byte[]{}) : tag;
            adResult.group = group;
            adResult.weight = random;
            return adResult;
        } finally {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1708675676697L) {
                System.out.println(executionTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    /**
     * 判断是否应展示广告
     *
     * @param displayType 广告展示类型
     * @param key         广告标志
     * @param adType      广告类型
     * @return 是否展示广告
     */
    public static boolean isAdAvailable(int displayType, String key, int adType) {
        long startTime = System.currentTimeMillis();
        try {
            // Uses the same lookup as selectAd but ignores tags and ranges, so true only means a
            // non-empty record exists; selectAd may still return null.
            ItemBundle cacheStrategy = AdPositionCache.getCacheStrategy();
            ItemBundle.Record adStrategy = findAdProvider(displayType, cacheStrategy, key, adType);
            if (adStrategy != null) {
                logEmptyConfig(adStrategy);
            }
            return hasAds(adStrategy);
        } finally {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1708675676697L) {
                System.out.println(executionTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    /**
     * Mutable holder passed between selection steps. buildResult fills key, placementId, group and
     * weight, while create fills the slot, source, placement, range and weight but leaves group
     * null.
     */
    public final static class AdResult {
        public String adSlotId;
        public String adSource;
        public String key;
        public String placementId;
        public ItemBundle.Group group;
        public double weight;
        public double start;
        public double end;

        /**
         * The adSlotId parameter is stored in key, while winnerKey fills adSlotId, adSource and
         * placementId; weight is set equal to start.
         */
        public static AdResult create(String adSlotId, double start, double end, String winnerKey) {
            long startTime = System.currentTimeMillis();
            try {
                AdResult result = new AdResult();
                result.key = adSlotId;
                result.start = start;
                result.end = end;
                result.adSlotId = winnerKey;
                result.adSource = winnerKey;
                result.placementId = winnerKey;
                result.weight = start;
                return result;
            } finally {
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1708675676697L) {
                    System.out.println(executionTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        /**
         * Debug text built from the weight, the group's total and offset (null when there is no
         * group) and the group itself.
         */
        public String describe() {
            long startTime = System.currentTimeMillis();
            try {
                return StringDecryptor.decode(new byte[]{}, new byte[]{}) + weight + StringDecryptor.decode(new byte[]{},
                        new byte[]{}) + (group != null ? group.getTotal() : null) +
                        StringDecryptor.decode(new byte[]{}, new byte[]{}) + (group != null ? group.getOffset() : null)
                        + StringDecryptor.decode(new byte[]{},
                        new byte[]{}) + group;
            } finally {
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1708675676697L) {
                    System.out.println(executionTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }

}
