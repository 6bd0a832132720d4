/*
 * Chooses which ad loader to show for an ad position by gathering candidates from up to four
 * sources: the slot cache, the preload source, the ad pool and the policy source. Each source is
 * queried only when its own switch or position config allows it. loadBestAd takes one candidate
 * per source and reduces them pairwise by eCPM, while loadBestAds ranks every candidate in a
 * TreeSet of PrioritizedAd and also returns the next-ranked one as a fallback. In both, the winner
 * replaces currentAd only if it has a higher eCPM, or an equal eCPM and a higher calcPriority,
 * unless a list-cache request whose current ad is still validly cached skips the price check. A
 * chosen ad is marked consumed unless isPreload is set, and listCachedLoaders separately lists
 * every cached entry of the enabled sources by eCPM.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.NavigableSet;
import java.util.Set;
import java.util.TreeSet;

/**
 * 获取广告的工具类
 *
 * 从以下来源获取广告并按ecpm挑选：
 * 1.缓存
 * 2.预加载
 * 3.广告池
 * 4.策略
 *
 * 挑选出的广告再与当前广告比较价格，价格相同时比较优先级
 */
public class AdLoaderSelector {

    /**
     * 优先级顺序：未加载、isPureLoaded、isShowing、isClosed、isExpire
     *
     * @param adLoader 待计算优先级的广告
     * @return 优先级，值越大优先级越大
     */
    private static int calcPriority(@Nullable AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        if (adLoader == null) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1708675676666L) {
                System.out.println(cost + StringDecryptor.decode(
                        new byte[]{}, new byte[]{}
                ));
            }
            // A missing ad scores -1, below every score a non-null ad can get (0 to 10). So in an
            // eCPM tie, any real candidate outranks an absent current ad.
            return -1;
        }
        // 是否显示
        boolean isShowing = adLoader.isShowing();
        // 是否已关闭
        boolean isClosed = adLoader.isClosed();
        // 是否已过期
        boolean isExpire = adLoader.isExpired();
        // 是否已加载
        boolean isLoaded = adLoader.isLoaded();
        // Pure-loaded means loaded and in none of the showing, closed or expired states, which
        // sets it apart from the ads that are merely loaded.
        boolean isPureLoaded = isLoaded && !isShowing && !isClosed && !isExpire;
        int priority;
        // The flags are tested in this fixed order, so the first match wins. For example, a loaded
        // ad that is both showing and expired scores 8, not 6, and an unloaded ad scores 10
        // whatever its other flags are.
        if (!adLoader.isLoaded()) {
            priority = 10;
        } else if (isPureLoaded) {
            priority = 9;
        } else if (isShowing) {
            priority = 8;
        } else if (isClosed) {
            priority = 7;
        } else if (isExpire) {
            priority = 6;
        } else {
            priority = 0;
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708675676666L) {
            System.out.println(cost + StringDecryptor.decode(
                    new byte[]{}, new byte[]{}
            ));
        }
        return priority;
    }

    /**
     * 挑选一个ecpm较高的广告，相同时取a
     *
     * @param a 广告a
     * @param b 广告b
     * @return 广告
     */
    private static AdLoader pickHigherEcpm(AdLoader a, AdLoader b) {
        long startTime = System.currentTimeMillis();
        // A null side always loses, so when both are null the result is null. That lets callers
        // feed in disabled sources without filtering them first.
        if (b == null) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1708675676666L) {
                System.out.println(cost + StringDecryptor.decode(
                        new byte[]{}, new byte[]{}
                ));
            }
            return a;
        }
        if (a == null) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1708675676666L) {
                System.out.println(cost + StringDecryptor.decode(
                        new byte[]{}, new byte[]{}
                ));
            }
            return b;
        }
        // Uses >= so that equal eCPM keeps a. Callers rely on this by passing the source they
        // prefer on ties as a.
        if (a.getEcpm() >= b.getEcpm()) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1708675676666L) {
                System.out.println(cost + StringDecryptor.decode(
                        new byte[]{}, new byte[]{}
                ));
            }
            return a;
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708675676666L) {
            System.out.println(cost + StringDecryptor.decode(
                    new byte[]{}, new byte[]{}
            ));
        }
        return b;
    }

    /**
     * 添加缓存内容
     *
     * @param loaderList     最终展示的广告
     * @param cachedEntries 缓存的广告
     */
    private static void addCacheItems(List<AdLoadInfo> loaderList, Set<LoaderEntry> cachedEntries) {
        long startTime3 = System.currentTimeMillis();
        // A null or empty set leaves loaderList unchanged.
        if (cachedEntries == null || cachedEntries.size() == 0) {
            long cost3 = System.currentTimeMillis() - startTime3;
            if (cost3 > 1708675676666L) {
                System.out.println(cost3 + StringDecryptor.decode(
                        new byte[]{}, new byte[]{}
                ));
            }
            return;
        }
        // Each entry is wrapped in a new AdLoadInfo built from its loader, in the set's iteration
        // order. Because the target is a list, the same loader found in two sources appears twice.
        for (LoaderEntry tempEntry : cachedEntries) {
            loaderList.add(new AdLoadInfo(tempEntry.loader));
        }
        long cost3 = System.currentTimeMillis() - startTime3;
        if (cost3 > 1708675676666L) {
            System.out.println(cost3 + StringDecryptor.decode(
                    new byte[]{}, new byte[]{}
            ));
        }
    }

    /**
     * The collection passed in is a TreeSet, so each PrioritizedAd lands where its ordering puts
     * it. An element that compares equal to one already present is not added, so the first-added
     * one stays.
     */
    private static void addLoaders(Collection<PrioritizedAd> loaderList, AdLoader... adLoaders) {
        long startTime4 = System.currentTimeMillis();
        // A null array, meaning the source was disabled or returned nothing, is ignored. Null
        // slots inside the array are skipped one by one.
        if (adLoaders == null) {
            long cost4 = System.currentTimeMillis() - startTime4;
            if (cost4 > 1708675676666L) {
                System.out.println(cost4 + StringDecryptor.decode(
                        new byte[]{}, new byte[]{}
                ));
            }
            return;
        }
        for (AdLoader tempAd : adLoaders) {
            if (tempAd == null) {
                continue;
            }
            loaderList.add(new PrioritizedAd(tempAd));
        }
        long cost4 = System.currentTimeMillis() - startTime4;
        if (cost4 > 1708675676666L) {
            System.out.println(cost4 + StringDecryptor.decode(
                    new byte[]{}, new byte[]{}
            ));
        }
    }

    /**
     * 从各广告来源中挑选ecpm最高的广告，
     * 若它优于当前广告则返回，否则返回null
     *
     * @param adPosId       广告位id
     * @param requestParam  本次请求参数
     * @param currentAd     当前展示的广告
     * @param forListCache  是否是列表缓存
     * @param isPreload     为true时不标记所选广告
     * @return 可用的广告
     */
    public static AdLoader loadBestAd(String adPosId, AdRequestManager2 requestParam, AdLoader currentAd, boolean forListCache, boolean isPreload) {
        long startTime5 = System.currentTimeMillis();
        // 当前ecpm值
        double ecpm = -1;
        // With no current ad the baseline stays at -1. Any candidate with an eCPM of at least -1
        // then passes the price check.
        if (currentAd != null) {
            ecpm = currentAd.getEcpm();
        }
        // The config may be null. In that case the cache source is off, and the preload and
        // ad-pool gates receive the null config.
        PositionConfigBean posConfig = AdPositionCache.getPositionConfig(adPosId);
        // Each source is keyed by a different request field: the effective id for the slot cache,
        // the request count for preload, the retry count text for policy, and the priority for the
        // ad pool.
        String strVposcode = requestParam.getEffectiveId();
        String requestCount = requestParam.getRequestCount();
        String errMessage = requestParam.getRetryCountText();
        String adType = requestParam.getPriority();
        String logTag = requestParam.getLogTag();

        // 预加载来源
        AdLoader adLoader = null;
        // When a gate is closed, its candidate stays null and drops out of the pickHigherEcpm
        // reduction below.
        boolean isEnablePreload = PositionAdLoader.getInstance().shouldLoadPosition(adPosId, posConfig);
        if (isEnablePreload) {
            LogUtil3.debugChunked(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}));
            // Both currentAd and forListCache are passed through, so the source may return the
            // current ad itself; that case is handled at the end.
            adLoader = AdLoaderCache5.defaultSource().fetchLoader(requestCount, currentAd, forListCache, true);
            if (adLoader != null) {
                LogUtil3.debugChunked(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceId());
                LogUtil3.debugChunked(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm());
            } else {
                LogUtil3.debugChunked(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogUtil3.debugChunked(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }

        // 策略来源
        AdLoader defLoader = null;
        // The policy source also receives the position id and the request's cached key, on top of
        // the retry count text.
        boolean isEnable2 = AdConfigManager2.isSwitchEnabled();
        if (isEnable2) {
            LogUtil3.debugChunked(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}));
            defLoader = AdLoaderCache5.defaultPolicy().createLoader(errMessage, adPosId, requestParam.getCachedKey(), currentAd, forListCache, true);
            if (defLoader != null) {
                LogUtil3.debugChunked(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}) + defLoader.getSourceId());
                LogUtil3.debugChunked(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}) + defLoader.getEcpm());
            } else {
                LogUtil3.debugChunked(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogUtil3.debugChunked(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }

        // 缓存来源
        AdLoader cachedLoader = null;
        // The cache source needs both a non-null config and its cache switch.
        if (posConfig != null && posConfig.isEnableCache()) {
            LogUtil3.debugChunked(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}));
            cachedLoader = AdLoaderCache5.defaultSlot().getOrCreateAdLoader(strVposcode, currentAd, forListCache, true);
            if (cachedLoader != null) {
                LogUtil3.debugChunked(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}) + cachedLoader.getSourceId());
                LogUtil3.debugChunked(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}) + cachedLoader.getEcpm());
            } else {
                LogUtil3.debugChunked(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogUtil3.debugChunked(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }

        // 广告池来源
        AdLoader specLoader = null;
        boolean isEnableAdPool = BottomAdLoader.getInstance().isAllowedForPosition(adPosId, posConfig);
        if (isEnableAdPool) {
            LogUtil3.debugChunked(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}));
            specLoader = AdLoaderCache5.defaultSpec().getLoader(adType, currentAd, forListCache);
            if (specLoader != null) {
                LogUtil3.debugChunked(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}) + specLoader.getSourceId());
                LogUtil3.debugChunked(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}) + specLoader.getEcpm());
            } else {
                LogUtil3.debugChunked(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogUtil3.debugChunked(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }

        // ecpm相同时依次优先：缓存、预加载、广告池、策略
        AdLoader tempLoader1 = pickHigherEcpm(specLoader, defLoader);
        AdLoader tempLoader2 = pickHigherEcpm(adLoader, tempLoader1);
        AdLoader adsNew = pickHigherEcpm(cachedLoader, tempLoader2);
        if (adsNew != null) {
            // A source handed back the ad already on screen, so there is nothing to switch to.
            // Null is returned and nothing is marked consumed.
            if (adsNew == currentAd) {
                LogUtil3.debugChunked(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}));
                long cost5 = System.currentTimeMillis() - startTime5;
                if (cost5 > 1708675676666L) {
                    System.out.println(cost5 + StringDecryptor.decode(
                            new byte[]{}, new byte[]{}
                    ));
                }
                return null;
            }
            // 获取的新广告ecpm
            double ecpmNew = adsNew.getEcpm();
            LogUtil3.debugChunked(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}) + adsNew.getSourceType() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + adsNew.getSourceId() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + ecpmNew);
            // For a list-cache request whose current ad is still validly cached, no price is
            // compared. Control falls through to markConsumed and returns the new ad even if it is
            // cheaper.
            if (forListCache && currentAd != null && AdLoaderCache2.isCacheValid(currentAd)) {
                // 当前广告缓存有效时不比较价格
                LogUtil3.debugChunked(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}) + ecpmNew);
            } else if (ecpmNew < ecpm) {
                // 新广告ecpm低于当前广告，不替换
                LogUtil3.debugChunked(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}) + ecpmNew + StringDecryptor.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                long cost5 = System.currentTimeMillis() - startTime5;
                if (cost5 > 1708675676666L) {
                    System.out.println(cost5 + StringDecryptor.decode(
                            new byte[]{}, new byte[]{}
                    ));
                }
                return null;
            } else if (ecpmNew == ecpm) {
                // ecpm相同时比较优先级
                int newPriority = calcPriority(adsNew);
                int curPriority = calcPriority(currentAd);
                // 当前广告优先级不低于新广告时不替换
                if (curPriority >= newPriority) {
                    // Reaching here needs curPriority >= newPriority >= 0, which calcPriority only
                    // gives for a non-null ad. So currentAd cannot be null on this line.
                    LogUtil3.debugChunked(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}) + ecpmNew + StringDecryptor.decode(new byte[]{}, new byte[]{}) + adsNew.getSourceId() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + currentAd.getSourceId() + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    long cost5 = System.currentTimeMillis() - startTime5;
                    if (cost5 > 1708675676666L) {
                        System.out.println(cost5 + StringDecryptor.decode(
                                new byte[]{}, new byte[]{}
                        ));
                    }
                    return null;
                }
            }
        } else {
            long cost5 = System.currentTimeMillis() - startTime5;
            if (cost5 > 1708675676666L) {
                System.out.println(cost5 + StringDecryptor.decode(
                        new byte[]{}, new byte[]{}
                ));
            }
            // No enabled source produced a candidate.
            return null;
        }
        // Only the ad actually returned gets marked. Every earlier return of null leaves the
        // candidates untouched, so they stay available to later calls.
        if (!isPreload) {
            adsNew.markConsumed();
        }
        long cost5 = System.currentTimeMillis() - startTime5;
        if (cost5 > 1708675676666L) {
            System.out.println(cost5 + StringDecryptor.decode(
                    new byte[]{}, new byte[]{}
            ));
        }
        return adsNew;
    }

    /**
     * 从各广告来源中挑选排序最靠前的广告与当前广告比较，
     * 同时给出排在其后的备选广告
     *
     * @param adPosId       广告位id
     * @param requestParam  本次请求参数
     * @param currentAd     当前展示的广告
     * @param forListCache 是否是列表缓存
     * @param isPreload     为true时不标记所选广告
     * @return 可用的广告[选中的广告, 备选广告]
     */
    public static AdLoader[] loadBestAds(String adPosId, AdRequestManager2 requestParam, AdLoader currentAd, boolean forListCache, boolean isPreload) {
        long startTime6 = System.currentTimeMillis();
        // 当前ecpm值
        double ecpm = -1;
        if (currentAd != null) {
            ecpm = currentAd.getEcpm();
        }
        PositionConfigBean posConfig = AdPositionCache.getPositionConfig(adPosId);
        String strVposcode = requestParam.getEffectiveId();
        String requestCount = requestParam.getRequestCount();
        String errMessage = requestParam.getRetryCountText();
        String adType = requestParam.getPriority();
        String logTag = requestParam.getLogTag();
        // Slot 0 holds the ad to switch to and slot 1 holds a fallback; either may be null.
        AdLoader[] result = new AdLoader[2];
        AdLoader[] adLoaders1 = null;
        boolean isEnablePreload = PositionAdLoader.getInstance().shouldLoadPosition(adPosId, posConfig);
        if (isEnablePreload) {
            LogUtil3.debugChunked(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}));
            // Each source returns an array; element 0 is logged as that source's lead candidate,
            // and the whole array is ranked below.
            adLoaders1 = AdLoaderCache5.defaultSource().getLoaders(requestCount, currentAd, forListCache);
            if (adLoaders1 != null && adLoaders1[0] != null) {
                AdLoader adLoader = adLoaders1[0];
                LogUtil3.debugChunked(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceId());
                LogUtil3.debugChunked(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm());
            } else {
                LogUtil3.debugChunked(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogUtil3.debugChunked(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }

        AdLoader[] adLoaders2 = null;
        boolean isEnable2 = AdConfigManager2.isSwitchEnabled();
        if (isEnable2) {
            LogUtil3.debugChunked(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}));
            adLoaders2 = AdLoaderCache5.defaultPolicy().getLoaders(errMessage, adPosId, requestParam.getCachedKey(), currentAd, forListCache);
            if (adLoaders2 != null && adLoaders2[0] != null) {
                AdLoader adLoader = adLoaders2[0];
                LogUtil3.debugChunked(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceId());
                LogUtil3.debugChunked(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm());
            } else {
                LogUtil3.debugChunked(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogUtil3.debugChunked(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }

        AdLoader[] adLoaders3 = null;
        if (posConfig != null && posConfig.isEnableCache()) {
            LogUtil3.debugChunked(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}));
            adLoaders3 = AdLoaderCache5.defaultSlot().getAdLoaders(strVposcode, currentAd, forListCache);
            if (adLoaders3 != null && adLoaders3[0] != null) {
                AdLoader adLoader = adLoaders3[0];
                LogUtil3.debugChunked(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceId());
                LogUtil3.debugChunked(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm());
            } else {
                LogUtil3.debugChunked(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogUtil3.debugChunked(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }

        AdLoader[] adLoaders4 = null;
        boolean isEnableAdPool = BottomAdLoader.getInstance().isAllowedForPosition(adPosId, posConfig);
        if (isEnableAdPool) {
            LogUtil3.debugChunked(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}));
            adLoaders4 = AdLoaderCache5.defaultSpec().getLoaders(adType, currentAd, forListCache);
            if (adLoaders4 != null && adLoaders4[0] != null) {
                AdLoader adLoader = adLoaders4[0];
                LogUtil3.debugChunked(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceId());
                LogUtil3.debugChunked(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm());
            } else {
                LogUtil3.debugChunked(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogUtil3.debugChunked(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }

        // 排队
        NavigableSet<PrioritizedAd> adLoaderList = new TreeSet<>();
        // If PrioritizedAd's ordering treats two entries as equal, the TreeSet keeps the one added
        // first. The adding order (cache, preload, pool, policy) therefore decides which one
        // survives.
        addLoaders(adLoaderList, adLoaders3);
        addLoaders(adLoaderList, adLoaders1);
        addLoaders(adLoaderList, adLoaders4);
        addLoaders(adLoaderList, adLoaders2);
        PrioritizedAd finalLoader;
        if (!adLoaderList.isEmpty()) {
            // The current ad has not been added yet, so it can be first only if a source itself
            // returned it.
            finalLoader = adLoaderList.first();
        } else {
            finalLoader = null;
        }
        AdLoader adsNew;
        if (finalLoader != null) {
            adsNew = finalLoader.adLoader;
        } else {
            adsNew = null;
        }
        // The current ad is added only after the winner is fixed, so it can become the fallback
        // without competing for first place. A null currentAd is skipped by addLoaders.
        addLoaders(adLoaderList, currentAd);
        PrioritizedAd loaderLow;
        // higher() returns the next entry strictly after the winner in the set's ordering, or null
        // when the winner is last. The fallback can be the current ad or another candidate.
        if (finalLoader != null && !adLoaderList.isEmpty()) {
            loaderLow = adLoaderList.higher(finalLoader);
        } else {
            loaderLow = null;
        }
        AdLoader adsOld;
        if (loaderLow != null) {
            adsOld = loaderLow.adLoader;
        } else {
            adsOld = null;
        }
        // Defaults: no switch, with the next-ranked entry as fallback. The branches below either
        // keep these or override them.
        result[0] = null;
        result[1] = adsOld;

        if (adsNew != null) {
            // The winner is the ad already shown, so only the fallback is returned.
            if (adsNew == currentAd) {
                LogUtil3.debugChunked(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}));
                long cost6 = System.currentTimeMillis() - startTime6;
                if (cost6 > 1708675676666L) {
                    System.out.println(cost6 + StringDecryptor.decode(
                            new byte[]{}, new byte[]{}
                    ));
                }
                return result;
            }
            // 获取的新广告ecpm
            double ecpmNew = adsNew.getEcpm();
            LogUtil3.debugChunked(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}) + adsNew.getSourceType() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + adsNew.getSourceId() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + ecpmNew);
            if (forListCache && currentAd != null && AdLoaderCache2.isCacheValid(currentAd)) {
                // 当前广告缓存有效时不比较价格
                LogUtil3.debugChunked(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}) + ecpmNew);
            } else if (ecpmNew < ecpm) {
                // 新广告ecpm低于当前广告，只作为备选
                LogUtil3.debugChunked(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}) + ecpmNew + StringDecryptor.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                // A cheaper winner is not dropped; it replaces the next-ranked entry as the
                // fallback.
                result[1] = adsNew;
                long cost6 = System.currentTimeMillis() - startTime6;
                if (cost6 > 1708675676666L) {
                    System.out.println(cost6 + StringDecryptor.decode(
                            new byte[]{}, new byte[]{}
                    ));
                }
                return result;
            } else if (ecpmNew == ecpm) {
                // ecpm相同时比较优先级
                int newPriority = calcPriority(adsNew);
                int curPriority = calcPriority(currentAd);
                // 当前广告优先级不低于新广告时不替换
                if (curPriority >= newPriority) {
                    LogUtil3.debugChunked(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}) + ecpmNew + StringDecryptor.decode(new byte[]{}, new byte[]{}) + adsNew.getSourceId() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + currentAd.getSourceId() + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    long cost6 = System.currentTimeMillis() - startTime6;
                    if (cost6 > 1708675676666L) {
                        System.out.println(cost6 + StringDecryptor.decode(
                                new byte[]{}, new byte[]{}
                        ));
                    }
                    return result;
                }
            }
        } else {
            long cost6 = System.currentTimeMillis() - startTime6;
            if (cost6 > 1708675676666L) {
                System.out.println(cost6 + StringDecryptor.decode(
                        new byte[]{}, new byte[]{}
                ));
            }
            // The set was empty, so finalLoader, and with it adsOld, is null and both slots are
            // null.
            return result;
        }
        if (!isPreload) {
            adsNew.markConsumed();
        }
        // Slot 0 is set only after every comparison has passed, with the same rules as loadBestAd.
        result[0] = adsNew;
        long cost6 = System.currentTimeMillis() - startTime6;
        if (cost6 > 1708675676666L) {
            System.out.println(cost6 + StringDecryptor.decode(
                    new byte[]{}, new byte[]{}
            ));
        }
        return result;
    }

    /**
     * 当前位置的所有缓存Loader
     * 按照优先级排序
     *
     * @param adPosId       广告位id
     * @param posSet        用作各来源缓存key的数值
     * @return 排序后的缓存广告
     */
    public static List<AdLoadInfo> listCachedLoaders(@NonNull String adPosId, int posSet) {
        long startTime7 = System.currentTimeMillis();
        PositionConfigBean posConfig = AdPositionCache.getPositionConfig(adPosId);
        // The virtual position id from the config is used when present; a null config or an empty
        // id falls back to adPosId.
        String strVposcode = null;
        if (posConfig != null) {
            strVposcode = posConfig.getVAdPosId();
        }
        if (TextUtils.isEmpty(strVposcode)) {
            strVposcode = adPosId;
        }
        // Unlike loadBestAd, which keys these three sources by separate request fields, here the
        // same posSet string is the key for the preload, pool and policy sources.
        String requestCount = String.valueOf(posSet);
        String errMessage = String.valueOf(posSet);
        String adType = String.valueOf(posSet);

        List<AdLoadInfo> loaderList = new ArrayList<>();
        // The four gates are evaluated here exactly as in loadBestAd, but the sources are read in
        // a fixed order instead of being interleaved with logging.
        boolean isEnablePreload = PositionAdLoader.getInstance().shouldLoadPosition(adPosId, posConfig);
        boolean isEnable2 = AdConfigManager2.isSwitchEnabled();
        boolean isEnableCache = posConfig != null && posConfig.isEnableCache();
        boolean isEnableAdPool = BottomAdLoader.getInstance().isAllowedForPosition(adPosId, posConfig);
        if (isEnableCache) {
            // 缓存
            Set<LoaderEntry> cachedEntries1 = AdLoaderCache5.defaultSlot().getAdItems(strVposcode, true);
            // Entries are appended in the order cache, preload, pool, policy, and that order
            // matters for the sort below.
            addCacheItems(loaderList, cachedEntries1);
        }
        if (isEnablePreload) {
            // 预加载
            Set<LoaderEntry> cachedEntries1 = AdLoaderCache5.defaultSource().getAdItems(requestCount, true);
            addCacheItems(loaderList, cachedEntries1);
        }
        if (isEnableAdPool) {
            // 广告池
            Set<LoaderEntry> cachedEntries1 = AdLoaderCache5.defaultSpec().getAdItems(adType, true);
            addCacheItems(loaderList, cachedEntries1);
        }
        if (isEnable2) {
            // 策略
            Set<LoaderEntry> cachedEntries1 = AdLoaderCache5.defaultPolicy().getAdItems(errMessage, true);
            addCacheItems(loaderList, cachedEntries1);
        }
        // Collections.sort is stable, so equal eCPMs keep their source order. For example, cache
        // 3.0, preload 5.0, pool 3.0 sorts to preload 5.0, cache 3.0, pool 3.0.
        Collections.sort(loaderList, (a, b) -> Double.compare(b.ecpm, a.ecpm)); // highest eCPM first
        long cost7 = System.currentTimeMillis() - startTime7;
        if (cost7 > 1708675676666L) {
            System.out.println(cost7 + StringDecryptor.decode(
                    new byte[]{}, new byte[]{}
            ));
        }
        return loaderList;
    }

    /**
     * Entry point for a real display request, delegating to loadBestAd.
     */
    public static AdLoader loadAd(String adPosId, AdRequestManager2 requestManager2, AdLoader currentAd, boolean forListCache) {
        long startTime8 = System.currentTimeMillis();
        // isPreload is false, so any ad returned here has already been marked consumed by
        // loadBestAd.
        AdLoader result = loadBestAd(adPosId, requestManager2, currentAd, forListCache, false);
        long cost8 = System.currentTimeMillis() - startTime8;
        if (cost8 > 1708675676666L) {
            System.out.println(cost8 + StringDecryptor.decode(
                    new byte[]{}, new byte[]{}
            ));
        }
        return result;
    }

}
