/*
 * Keeps an in-memory, static table of reuse limits and answers whether a loader's earlier load may
 * still be reused. updateCache rebuilds the table from an AdConfig6, grouped first by ad position
 * type and then by platform. recordLoadTime stamps a loader's cache key with the device's
 * elapsed-realtime clock. isCacheValid then compares the time since that stamp with the seconds
 * that getCacheSeconds finds in the table. getCacheSeconds returns non-null only after updateCache
 * has stored matching limits, and isCacheValid returns true only after recordLoadTime has run for
 * that cache key.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdLoaderCache2 {
    /**
     * Tag passed to every LogUtil3.debugChunked call in this class.
     */
    private static final String logTag = StringDecryptor.decode(
            new byte[]{},
            new byte[]{});

    /**
     * 加载器的缓存
     * key 广告位类型
     * value  platformLimitMap 平台与限制配置的映射关系
     */
    private static final Map<String, Map<String, AdConfig6.PlatformLimit>> loaderCache = new HashMap<>();
    // 加载器最近一次加载的时间
    private static final Map<String, Long> loadTimes = new HashMap<>();

    /**
     * 判断加载器是否配置了缓存时长
     *
     * @return boolean true 已配置 false 未配置
     */
    public static boolean isLoaderCached(AdLoader loader) {
        // Each method here uses the same wall-clock timing: it prints the elapsed milliseconds to
        // standard output only when they exceed the fixed threshold, and the method's result does
        // not depend on it.
        long startTime = System.currentTimeMillis();
        // "Configured" means the full lookup in getCacheSeconds yields a value; print is false, so
        // this check writes no debug log.
        boolean r = getCacheSeconds(loader, false) != null;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708675676633L) {
            System.out.println((endTime - startTime) + StringDecryptor.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return r;
    }

    /**
     * 获取缓存秒数
     *
     * @return 缓存秒数
     */
    public static Integer getCacheSeconds(AdLoader loader, boolean print) {
        // Returns null at the first failed step: the whole table is empty, there is no map for the
        // position type, there is no entry for the platform, or a bidding loader meets a limit
        // that does not cover bidding. Otherwise it returns that entry's limitedTime.
        long startTime = System.currentTimeMillis();
        //如果为空表示没有配置
        if (isCacheEmpty()) {
            if (print) {
                LogUtil3.debugChunked(logTag,
                        StringDecryptor.decode(new byte[]{},
                                new byte[]{}) + loader.getPositionId() +
                                StringDecryptor.decode(new byte[]{},
                                        new byte[]{}) + loader.getCacheKey());
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1708675676633L) {
                System.out.println((endTime - startTime) + StringDecryptor.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return null;
        }
        // Stringified so it matches the adPositionType strings that updateCache uses as keys; for
        // example, position type 3 is looked up as "3".
        String key = String.valueOf(loader.getAdPositionType());
        // Matched against limitedPlatform, which updateCache uses as the inner map key.
        String platformAdId = loader.getSource().getSourceType();
        // True for either client-side or server-side bidding; both are treated alike below.
        boolean type = loader.isBiddingAd() || loader.isServerBidding();
        Map<String, AdConfig6.PlatformLimit> platformLimitMap = loaderCache.get(key);
        // An empty inner map counts as missing; updateCache stores one when a config entry lists
        // no platform limits.
        if (platformLimitMap == null || platformLimitMap.size() == 0) {
            if (print) {
                LogUtil3.debugChunked(logTag,
                        StringDecryptor.decode(new byte[]{},
                                new byte[]{}) + key +
                                StringDecryptor.decode(new byte[]{},
                                        new byte[]{}) + loader.getPositionId() +
                                StringDecryptor.decode(new byte[]{},
                                        new byte[]{}) + loader.getCacheKey());
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1708675676633L) {
                System.out.println((endTime - startTime) + StringDecryptor.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return null;
        }
        AdConfig6.PlatformLimit platformLimit = platformLimitMap.get(platformAdId);
        if (platformLimit == null) {
            if (print) {
                LogUtil3.debugChunked(logTag,
                        StringDecryptor.decode(new byte[]{},
                                new byte[]{}) + key +
                                StringDecryptor.decode(new byte[]{},
                                        new byte[]{}) + platformAdId +
                                StringDecryptor.decode(new byte[]{},
                                        new byte[]{}) + loader.getPositionId() +
                                StringDecryptor.decode(new byte[]{},
                                        new byte[]{}) + loader.getCacheKey());
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1708675676633L) {
                System.out.println((endTime - startTime) + StringDecryptor.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return null;
        }
        //限制配置不适用于这类加载器时不返回缓存秒数
        if (!platformLimit.limitedBidding && type) {
            if (print) {
                LogUtil3.debugChunked(logTag,
                        StringDecryptor.decode(new byte[]{},
                                new byte[]{}) + key +
                                StringDecryptor.decode(new byte[]{},
                                        new byte[]{}) + platformAdId +
                                StringDecryptor.decode(new byte[]{},
                                        new byte[]{}) + loader.getPositionId() +
                                StringDecryptor.decode(new byte[]{},
                                        new byte[]{}) + loader.getCacheKey());
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1708675676633L) {
                System.out.println((endTime - startTime) + StringDecryptor.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return null;
        }
        if (print) {
            LogUtil3.debugChunked(logTag,
                    StringDecryptor.decode(new byte[]{},
                            new byte[]{}) + key +
                            StringDecryptor.decode(new byte[]{},
                                    new byte[]{}) + platformAdId +
                            StringDecryptor.decode(
                                    new byte[]{},
                                    new byte[]{}) + platformLimit.limitedTime +
                            StringDecryptor.decode(new byte[]{},
                                    new byte[]{}) + loader.getPositionId());
        }
        Integer r = platformLimit.limitedTime;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708675676633L) {
            System.out.println((endTime - startTime) + StringDecryptor.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return r;
    }


    /**
     * 判断缓存是否为空
     *
     * @return boolean 缓存是否为空
     */
    private static boolean isCacheEmpty() {
        long startTime = System.currentTimeMillis();
        // Checks only the configuration table; recorded load times do not count.
        boolean r = loaderCache.size() == 0;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708675676633L) {
            System.out.println((endTime - startTime) + StringDecryptor.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return r;
    }

    // 检查缓存是否有效
    public static boolean isCacheValid(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Without a recorded load for this cache key, the cache is invalid whatever the
        // configuration says.
        Long lastLoadAdTime = loadTimes.get(loader.getCacheKey());
        if (lastLoadAdTime == null) {
            LogUtil3.debugChunked(logTag,
                    StringDecryptor.decode(new byte[]{},
                            new byte[]{}) + loader.getPositionId() +
                            StringDecryptor.decode(new byte[]{},
                                    new byte[]{}) + loader.getCacheKey() +
                            StringDecryptor.decode(new byte[]{},
                                    new byte[]{}) + loader.getAdPositionType() +
                            StringDecryptor.decode(new byte[]{},
                                    new byte[]{}));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1708675676633L) {
                System.out.println((endTime - startTime) + StringDecryptor.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        // print is true so that the lookup logs which step, if any, left the loader without a
        // limit.
        Integer cacheSeconds = getCacheSeconds(loader, true);
        // Converts seconds to milliseconds, so 30 becomes 30000; a null result gives a window of
        // 0.
        long lastCacheTime = cacheSeconds != null ? cacheSeconds.intValue() * 1000L : 0;
        // Uses the same clock as recordLoadTime. elapsedRealtime is monotonic and not affected by
        // changes to the wall clock, so it must not be mixed with currentTimeMillis values.
        long currentTime = SystemClock.elapsedRealtime();
        long delta = currentTime - lastLoadAdTime;
        // The bound is inclusive. For example, with a stamp at 100000, 30 seconds configured and
        // now at 125000, delta is 25000 ≤ 30000, so the result is true; at 131000 it is false.
        // With a window of 0, the result is true only if delta is 0 or less.
        boolean b = currentTime - lastLoadAdTime <= lastCacheTime;
        LogUtil3.debugChunked(logTag,
                StringDecryptor.decode(new byte[]{},
                        new byte[]{}) + loader.getPositionId() +
                        StringDecryptor.decode(new byte[]{},
                                new byte[]{}) + loader.getCacheKey() +
                        StringDecryptor.decode(new byte[]{},
                                new byte[]{}) + loader.getAdPositionType() +
                        StringDecryptor.decode(new byte[]{},
                                new byte[]{}) + delta +
                        StringDecryptor.decode(new byte[]{},
                                new byte[]{}) + lastCacheTime +
                        StringDecryptor.decode(new byte[]{},
                                new byte[]{}) + b);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708675676633L) {
            System.out.println((endTime - startTime) + StringDecryptor.decode(
                    new byte[]{},
                    new byte[]{}));
        }

        return b;
    }

    /**
     * 更新loaderCache
     *
     * @param adConfig6 限制配置
     */
    public static void updateCache(AdConfig6 adConfig6) {
        long startTime = System.currentTimeMillis();
        LogUtil3.debugChunked(logTag,
                StringDecryptor.decode(new byte[]{},
                        new byte[]{}));
        // The table is cleared first, so position types missing from the new config lose their
        // limits. A null config or a null list leaves the table empty, and every lookup then
        // returns null.
        loaderCache.clear();
        if (adConfig6 != null) {
            List<AdConfig6.ImpressionLimit> impressionLimits = adConfig6.impressionLimits;
            if (impressionLimits != null) {
                for (AdConfig6.ImpressionLimit impressionLimit : impressionLimits) {
                    Map<String, AdConfig6.PlatformLimit> platformLimitMap = new HashMap<>();
                    // If one entry lists the same limitedPlatform twice, the later limit replaces
                    // the earlier one.
                    for (AdConfig6.PlatformLimit platformLimit : impressionLimit.platformLimits) {
                        platformLimitMap.put(platformLimit.limitedPlatform, platformLimit);
                    }
                    LogUtil3.debugChunked(logTag,
                            StringDecryptor.decode(new byte[]{},
                                    new byte[]{}) + impressionLimit.adPositionType);
                    // If two entries share an adPositionType, the later entry's map replaces the
                    // earlier one.
                    loaderCache.put(impressionLimit.adPositionType, platformLimitMap);
                }
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708675676633L) {
            System.out.println((endTime - startTime) + StringDecryptor.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Stores the time of the latest load for the loader's cache key; isCacheValid measures its
     * reuse window from this stamp.
     */
    public static void recordLoadTime(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        String identifier = loader.getCacheKey();
        // Overwrites any earlier stamp, so the window restarts on every load. Loaders that share a
        // cache key share one stamp. updateCache does not clear these stamps.
        loadTimes.put(identifier, SystemClock.elapsedRealtime());
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708675676633L) {
            System.out.println((endTime - startTime) + StringDecryptor.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

}
