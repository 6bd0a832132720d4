/*
 * Reloads ad loaders whose platform, ad id, position type, eCPM and bidding mode match a list of
 * risk platforms fetched from the server, and only when the triggering eCPM reaches a configured
 * limit. loadAds checks that limit, then fetchAbnormalParams sends a JSON request and hands the
 * parsed list, or null, to an Observer. That observer builds a lowercase-platform map with
 * buildPlatformMap and runs filterAds over the four AdLoaderCache5 caches into one shared
 * key-to-loader map. It then passes that map to loadAll, which checks isLoadable before loadAd
 * rebuilds each request. The static isFetching flag makes a second loadAds call return early while
 * an earlier one has not yet released it.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.AbnormalParamResp;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.List;
import java.util.SortedSet;
import java.util.concurrent.atomic.AtomicBoolean;

public class AbnormalParamManager {

    /**
     * Shared by every call. It is true from the point loadAds passes its early check until the
     * eCPM check fails or the fetch observer finishes, whether or not that observer found any
     * platforms.
     */
    private static final AtomicBoolean isFetching = new AtomicBoolean(false);

    /**
     * The observer receives getRiskPlatforms() of the parsed response on success. It receives null
     * when the response object is null, when parsing yields no object, or when the request errors,
     * so the caller must treat null as nothing to reload.
     */
    private static void fetchAbnormalParams(Observer<List<AbnormalParamResp.AbnormalParam>> observer) {
        // Each method records a start time and prints the elapsed milliseconds only when they
        // exceed a fixed threshold; these blocks do not change any result or return value.
        long total0 = System.currentTimeMillis();
        // The first signature argument is one of two fixed strings, chosen by whether SdkConfig2's
        // retry count is zero; the other two arguments do not vary.
        String url = DeviceInfoHelper2.buildSignature(ServiceRegistry.get(SdkConfig2.class).getRetryCount() == 0
                ? StringDecryptor.decode(new byte[]{}, new byte[]{})
                : StringDecryptor.decode(new byte[]{}, new byte[]{}),
            StringDecryptor.decode(new byte[]{}, new byte[]{}),
            StringDecryptor.decode(new byte[]{}, new byte[]{}));

        BaseBuilder requestBuilder = JsonRequestFactory.createBuilder(SdkFacade.getAppContext())
            .url(url)
            .onSuccess(jsonObject -> {
                long total1 = System.currentTimeMillis();
                List<AbnormalParamResp.AbnormalParam> abnormalParams = null;
                if (jsonObject != null) {
                    if (SdkFacade.isDebug()) {
                        LogUtil3.infoSimple(StringDecryptor.decode(new byte[]{}, new byte[]{}),
                            StringDecryptor.decode(new byte[]{}, new byte[]{}) + jsonObject.toString());
                    }
                    // The response object is turned back into text so fastjson can bind it to
                    // AbnormalParamResp; if that yields null, abnormalParams stays null.
                    AbnormalParamResp abnormalParamResp = JSON.parseObject(jsonObject.toString(), AbnormalParamResp.class);
                    if (abnormalParamResp != null) {
                        abnormalParams = abnormalParamResp.getRiskPlatforms();
                    }
                }
                // The observer is still called when no list could be extracted, so the observer in
                // loadAds runs and clears isFetching.
                if (observer != null) {
                    observer.onChanged(abnormalParams);
                }
                long total2 = System.currentTimeMillis() - total1;
                if (total2 > 1708675676672L) {
                    System.out.println(total2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            })
            .onError(volleyError -> {
                long total1 = System.currentTimeMillis();
                if (observer != null) {
                    // A failed request is reported exactly like an empty response, which lets the
                    // observer in loadAds release the flag on this path too.
                    observer.onChanged(null);
                }
                long total2 = System.currentTimeMillis() - total1;
                if (total2 > 1708675676672L) {
                    System.out.println(total2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            })
            .setMethod(1);

        ((JsonRequestFactory) requestBuilder.retryPolicy(new RetryPolicy2(15000, 3, 1f)).build()).request();

        long total = System.currentTimeMillis() - total0;
        if (total > 1708675676671L) {
            System.out.println(total + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * adEcpm is compared with the local risk eCPM, which defaults to 500. The filtering and
     * reloading happen inside the observer passed to fetchAbnormalParams, not in this method's own
     * body.
     */
    public static void loadAds(Context context, final double adEcpm) {
        long total0 = System.currentTimeMillis();
        // A call that arrives while the flag is still held only logs and returns; it leaves the
        // flag as it is.
        if (isFetching.get()) {
            LogUtil3.infoSimple(StringDecryptor.decode(new byte[]{}, new byte[]{}),
                StringDecryptor.decode(new byte[]{}, new byte[]{}));
            long total = System.currentTimeMillis() - total0;
            if (total > 1708675676671L) {
                System.out.println(total + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The flag is set before the eCPM check, so the early return below the limit has to clear
        // it again.
        isFetching.set(true);
        LogUtil3.infoSimple(StringDecryptor.decode(new byte[]{}, new byte[]{}),
            StringDecryptor.decode(new byte[]{}, new byte[]{}));

        // This fallback applies only when AdConfigManager2 has no local config. A non-null config
        // replaces it with riskEcpm even when that is zero, in which case any adEcpm of zero or
        // more passes.
        double ecpmLimit = 500;
        AdConfig6.RiskEcpmConfig riskConfig = AdConfigManager2.getInstance().getLocalConfig();
        if (riskConfig != null) {
            ecpmLimit = riskConfig.riskEcpm;
            LogUtil3.infoSimple(StringDecryptor.decode(new byte[]{}, new byte[]{}),
                StringDecryptor.decode(new byte[]{}, new byte[]{}) + ecpmLimit);
        }

        // The comparison is strict: with a limit of 500, an adEcpm of 450 returns here, while 500
        // or 600 goes on to the fetch.
        if (adEcpm < ecpmLimit) {
            LogUtil3.infoSimple(StringDecryptor.decode(new byte[]{}, new byte[]{}),
                StringDecryptor.decode(new byte[]{}, new byte[]{}) + adEcpm + StringDecryptor.decode(new byte[]{}, new byte[]{}) + ecpmLimit);
            isFetching.set(false);
            long total = System.currentTimeMillis() - total0;
            if (total > 1708675676671L) {
                System.out.println(total + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        fetchAbnormalParams(list -> {
            long total0inner = System.currentTimeMillis();
            // A null list covers both a failed request and a response without risk platforms; in
            // either case no cache is scanned and the flag is released.
            if (list == null || list.size() < 1) {
                LogUtil3.infoSimple(StringDecryptor.decode(new byte[]{}, new byte[]{}),
                    StringDecryptor.decode(new byte[]{}, new byte[]{}));
                isFetching.set(false);
                long total = System.currentTimeMillis() - total0inner;
                if (total > 1708675676672L) {
                    System.out.println(total + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Keys are lowercase platform names, which matches the lowercase lookup that filterAds
            // performs.
            ArrayMap<String, AbnormalParamResp.AbnormalParam> paramsMap = buildPlatformMap(list);
            if (SdkFacade.isDebug()) {
                LogUtil3.infoSimple(StringDecryptor.decode(new byte[]{}, new byte[]{}),
                    StringDecryptor.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(paramsMap));
            }
            // All four filterAds calls share this map. A loader found in a later cache under the
            // same key replaces the earlier one, so each key is reloaded at most once.
            final ArrayMap<String, AdLoader> adLoaderMap = new ArrayMap<>();

            // Caches are scanned in slot, source, policy, spec order, and that order decides which
            // loader wins a shared key; the last argument only appears in log text.
            filterAds(AdLoaderCache5.defaultSlot().getAllSets(), paramsMap, adLoaderMap,
                StringDecryptor.decode(new byte[]{}, new byte[]{}));
            filterAds(AdLoaderCache5.defaultSource().getAllSets(), paramsMap, adLoaderMap,
                StringDecryptor.decode(new byte[]{}, new byte[]{}));
            filterAds(AdLoaderCache5.defaultPolicy().getAllSets(), paramsMap, adLoaderMap,
                StringDecryptor.decode(new byte[]{}, new byte[]{}));
            filterAds(AdLoaderCache5.defaultSpec().getAllSets(), paramsMap, adLoaderMap,
                StringDecryptor.decode(new byte[]{}, new byte[]{}));
            // Only loaders that pass isLoadable are rebuilt; the ones that fail keep the
            // abnormal-reload mark that filterAds set.
            loadAll(context, adLoaderMap);

            // The flag is released only after loadAll returns, so a loadAds call made while the
            // reloads run returns early.
            isFetching.set(false);
            LogUtil3.infoSimple(StringDecryptor.decode(new byte[]{}, new byte[]{}),
                StringDecryptor.decode(new byte[]{}, new byte[]{}));
            long total = System.currentTimeMillis() - total0inner;
            if (total > 1708675676672L) {
                System.out.println(total + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        });
        long total = System.currentTimeMillis() - total0;
        if (total > 1708675676671L) {
            System.out.println(total + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 将命中异常参数的 AdLoader 收集到 adLoaderMap 中
     */
    private static void filterAds(Collection<? extends SortedSet<LoaderEntry>> entrySets,
                                  ArrayMap<String, AbnormalParamResp.AbnormalParam> paramsMap, ArrayMap<String, AdLoader> adLoaderMap,
                                  String adType) {
        long total0 = System.currentTimeMillis();
        // Null or empty input only logs; nothing is added to adLoaderMap.
        if (entrySets == null || entrySets.isEmpty()) {
            LogUtil3.infoSimple(StringDecryptor.decode(new byte[]{}, new byte[]{}),
                StringDecryptor.decode(new byte[]{}, new byte[]{}) + adType + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            long total = System.currentTimeMillis() - total0;
            if (total > 1708675676671L) {
                System.out.println(total + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Null sets, null entries and entries without a loader are skipped rather than ending the
        // whole scan.
        for (SortedSet<LoaderEntry> s1 : entrySets) {
            if (s1 == null) {
                continue;
            }
            for (LoaderEntry l : s1) {
                if (l == null || l.loader == null) {
                    continue;
                }
                LogUtil3.infoSimple(StringDecryptor.decode(new byte[]{}, new byte[]{}),
                    StringDecryptor.decode(new byte[]{}, new byte[]{}) + adType + StringDecryptor.decode(new byte[]{}, new byte[]{}) + l.toString());
                AdLoader loader = l.loader;
                // A loader with no source is matched under a fixed fallback name instead of being
                // dropped.
                String platform = loader.getSource() != null ? loader.getSource().getSourceName() : StringDecryptor.decode(new byte[]{}, new byte[]{});
                // Both sides are lowercase, so a source name matches the server's platform
                // regardless of its capitalisation.
                if (!paramsMap.containsKey(platform.toLowerCase())) {
                    LogUtil3.infoSimple(StringDecryptor.decode(new byte[]{}, new byte[]{}),
                        StringDecryptor.decode(new byte[]{}, new byte[]{}) + adType + StringDecryptor.decode(new byte[]{}, new byte[]{}) + platform
                            + StringDecryptor.decode(new byte[]{}, new byte[]{}) + paramsMap.keySet().toString());
                    continue;
                }
                AbnormalParamResp.AbnormalParam param = paramsMap.get(platform.toLowerCase());
                if (param == null) {
                    continue;
                }
                // The id list admits a loader either when it holds one fixed entry, which lets any
                // ad id through, or when it holds the loader's own ad id.
                if (!param.getAdIds().contains(StringDecryptor.decode(new byte[]{}, new byte[]{}))
                    && !param.getAdIds().contains(loader.getAdId())) {
                    LogUtil3.infoSimple(StringDecryptor.decode(new byte[]{}, new byte[]{}),
                        StringDecryptor.decode(new byte[]{}, new byte[]{}) + adType + StringDecryptor.decode(new byte[]{}, new byte[]{}) + loader.getAdId());
                    continue;
                }
                // A -99 in the position-type list likewise lets any position type through;
                // otherwise the loader's own type must be listed.
                if (!param.getAdPosTypes().contains(-99) && !param.getAdPosTypes().contains(loader.getAdPosType())) {
                    LogUtil3.infoSimple(StringDecryptor.decode(new byte[]{}, new byte[]{}),
                        StringDecryptor.decode(new byte[]{}, new byte[]{}) + adType + StringDecryptor.decode(new byte[]{}, new byte[]{}) + loader.getAdPosType());
                    continue;
                }
                // The loader must be priced strictly above the platform's eCPM. With a param eCPM
                // of 300, a loader at 300 is skipped and one at 301 goes on.
                if (param.getEcpm() >= loader.getEcpm()) {
                    LogUtil3.infoSimple(StringDecryptor.decode(new byte[]{}, new byte[]{}),
                        StringDecryptor.decode(new byte[]{}, new byte[]{}) + adType + StringDecryptor.decode(new byte[]{}, new byte[]{})
                            + loader.getEcpm() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + param.getEcpm());
                    continue;
                }
                // When includeBid is false, both client-bidding and server-bidding loaders are
                // dropped; when it is true, the bidding mode is not checked at all.
                if (!param.isIncludeBid() && (loader.isBidding() || loader.isServerBidding())) {
                    LogUtil3.infoSimple(StringDecryptor.decode(new byte[]{}, new byte[]{}),
                        StringDecryptor.decode(new byte[]{}, new byte[]{}) + adType + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    continue;
                }
                // The map key is the cache key, or the position id when the cache key is null or
                // empty.
                String key = TextUtils.isEmpty(loader.getCacheKey()) ? loader.getPositionId() : loader.getCacheKey();
                LogUtil3.infoSimple(StringDecryptor.decode(new byte[]{}, new byte[]{}),
                    StringDecryptor.decode(new byte[]{}, new byte[]{}) + adType + StringDecryptor.decode(new byte[]{}, new byte[]{}) + key);
                // The mark is set on every loader that gets this far, before isLoadable decides
                // whether that loader is actually reloaded.
                loader.setAbnormalReload(true);
                adLoaderMap.put(key, loader);
            }
        }
        long total = System.currentTimeMillis() - total0;
        if (total > 1708675676672L) {
            System.out.println(total + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true only when the loader has a request manager that is not loading, loaded or busy,
     * and none of the four caches already answers for that request. The checks run in order, and
     * the first one that hits returns false.
     */
    private static boolean isLoadable(AdLoader loader) {
        long total0 = System.currentTimeMillis();
        if (loader == null || loader.getRequestManager() == null) {
            long total = System.currentTimeMillis() - total0;
            if (total > 1708675676672L) {
                System.out.println(total + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        AdRequestManager2 adRequestManager = loader.getRequestManager();
        if (adRequestManager.isLoading()) {
            LogUtil3.infoSimple(StringDecryptor.decode(new byte[]{}, new byte[]{}),
                StringDecryptor.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            long total = System.currentTimeMillis() - total0;
            if (total > 1708675676672L) {
                System.out.println(total + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (adRequestManager.isLoaded()) {
            LogUtil3.infoSimple(StringDecryptor.decode(new byte[]{}, new byte[]{}),
                StringDecryptor.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            long total = System.currentTimeMillis() - total0;
            if (total > 1708675676672L) {
                System.out.println(total + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (adRequestManager.isBusy()) {
            LogUtil3.infoSimple(StringDecryptor.decode(new byte[]{}, new byte[]{}),
                StringDecryptor.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            long total = System.currentTimeMillis() - total0;
            if (total > 1708675676672L) {
                System.out.println(total + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The slot cache is looked up by the manager's position key.
        if (AdLoaderCache5.defaultSlot().getAdLoader(adRequestManager.getPositionKey()) != null) {
            LogUtil3.infoSimple(StringDecryptor.decode(new byte[]{}, new byte[]{}),
                StringDecryptor.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            long total = System.currentTimeMillis() - total0;
            if (total > 1708675676672L) {
                System.out.println(total + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // A cancelled manager skips the source-cache check, so an entry there does not block it;
        // all the other checks still apply.
        boolean isBan = adRequestManager.isCancelled();
        if (!isBan && AdLoaderCache5.defaultSource().peekLoader(adRequestManager.getRequestCount()) != null) {
            LogUtil3.infoSimple(StringDecryptor.decode(new byte[]{}, new byte[]{}),
                StringDecryptor.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            long total = System.currentTimeMillis() - total0;
            if (total > 1708675676672L) {
                System.out.println(total + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The policy cache is queried with the retry-count text, position key and cached key
        // together, and the spec cache below is queried by priority alone.
        if (AdLoaderCache5.defaultPolicy().getLoader(adRequestManager.getRetryCountText(), adRequestManager.getPositionKey(),
            adRequestManager.getCachedKey()) != null) {
            LogUtil3.infoSimple(StringDecryptor.decode(new byte[]{}, new byte[]{}),
                StringDecryptor.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            long total = System.currentTimeMillis() - total0;
            if (total > 1708675676672L) {
                System.out.println(total + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (AdLoaderCache5.defaultSpec().findLoader(adRequestManager.getPriority()) != null) {
            LogUtil3.infoSimple(StringDecryptor.decode(new byte[]{}, new byte[]{}),
                StringDecryptor.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            long total = System.currentTimeMillis() - total0;
            if (total > 1708675676672L) {
                System.out.println(total + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        long total = System.currentTimeMillis() - total0;
        if (total > 1708675676672L) {
            System.out.println(total + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * The loader's existing request manager is not reused. A new AdRequestManager2 is built from a
     * ValueHolder that carries only the position id, and it is told to reset and reload.
     */
    private static void loadAd(final Context context, final AdLoader loader) {
        long total0 = System.currentTimeMillis();
        if (context == null || loader == null) {
            long total = System.currentTimeMillis() - total0;
            if (total > 1708675676672L) {
                System.out.println(total + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtil3.infoSimple(StringDecryptor.decode(new byte[]{}, new byte[]{}),
            StringDecryptor.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        ValueHolder valueHolder = new ValueHolder(loader.getPositionId());
        new AdRequestManager2(context, valueHolder).resetAndReload();
        long total = System.currentTimeMillis() - total0;
        if (total > 1708675676672L) {
            System.out.println(total + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Loaders are taken in the map's key order, and each one is checked by isLoadable right before
     * its own loadAd call.
     */
    private static void loadAll(final Context context, ArrayMap<String, AdLoader> adLoaderMap) {
        long total0 = System.currentTimeMillis();
        if (adLoaderMap == null || adLoaderMap.isEmpty()) {
            long total = System.currentTimeMillis() - total0;
            if (total > 1708675676672L) {
                System.out.println(total + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        for (String key : adLoaderMap.keySet()) {
            AdLoader loader = adLoaderMap.get(key);
            // A null value or a failed check skips only that key; the loop continues with the
            // rest.
            if (loader == null || !isLoadable(loader)) {
                continue;
            }
            loadAd(context, loader);
        }
        long total = System.currentTimeMillis() - total0;
        if (total > 1708675676672L) {
            System.out.println(total + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 构建小写 platform 为 key 的 map
     */
    private static ArrayMap<String, AbnormalParamResp.AbnormalParam> buildPlatformMap(List<AbnormalParamResp.AbnormalParam> paramsList) {
        // Platforms that differ only in case collapse to one key, and the later list entry wins. A
        // null element or a null platform throws here, so the fetched list must contain neither.
        long total0 = System.currentTimeMillis();
        ArrayMap<String, AbnormalParamResp.AbnormalParam> paramsMap = new ArrayMap<>();
        for (AbnormalParamResp.AbnormalParam p : paramsList) {
            paramsMap.put(p.getPlatform().toLowerCase(), p);
        }
        long total = System.currentTimeMillis() - total0;
        if (total > 1708675676671L) {
            System.out.println(total + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return paramsMap;
    }
}
