/*
 * Filters ad loaders by price under whichever mode AdSwitches reports, keeping loaders that pass
 * the price check out of the parent class's normal load and save handling. The constructor builds
 * logPrefix once, and every log call here prepends it. onLoaded and saveLoader share one gate: a
 * loader that is ready and priced acceptably is logged and dropped, and any other loader goes to
 * the super method. chainLoaders detaches the loader it is given and routes a failing one back
 * through saveLoader and moveToHead. tryFill, isReady and show do no work.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class PriceFilteredAdLoader extends AbstractAdController2 {

    /**
     * Reads adType and level only after super(configItem) has run, so logPrefix sees whatever
     * values they hold at that point.
     */
    public PriceFilteredAdLoader(ItemState configItem) {
        super(configItem);
        String tip = StringDecoder.decode(new byte[]{}, new byte[]{});
        final String topFlagLog;
        // The label comes from the first true switch, checked in the order default, max, alt, min.
        // isPriceAcceptable checks only max and then min, so the label can name a different mode
        // than the one that decides acceptance.
        if (AdSwitches.isDefaultPolicy()) {
            topFlagLog = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (AdSwitches.isMaxPriceMode()) {
            topFlagLog = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (AdSwitches.isAltPolicy()) {
            topFlagLog = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (AdSwitches.isMinPriceMode()) {
            topFlagLog = StringDecoder.decode(new byte[]{}, new byte[]{});
            // Only the min-price branch replaces the default tip.
            tip = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            topFlagLog = "";
        }
        // Built once here and not rebuilt, so switch changes after construction do not show up in
        // the prefix.
        logPrefix = tip + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}) + configItem.getUrl() + StringDecoder.decode(new byte[]{}, new byte[]{}) + level + StringDecoder.decode(new byte[]{}, new byte[]{}) + topFlagLog + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    // Compares the loader's price against the max or min threshold of the active mode
    private boolean isPriceAcceptable(AdLoader loader) {
        long j = System.currentTimeMillis();
        double price = loader.getPrice();
        LogUtil3.infoSimple(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
        if (AdSwitches.isMaxPriceMode()) {
            // A missing max price counts as 0, so with no max set only prices of 0 or below pass.
            double priceThreshold = AdSwitches.getMaxPrice() != null ? AdSwitches.getMaxPrice() : 0d;
            LogUtil3.infoSimple(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + priceThreshold);
            // The bound is inclusive: price 5.0 against max 5.0 passes, and 5.01 fails.
            boolean acceptable = price <= priceThreshold;
            long j2 = System.currentTimeMillis() - j;
            if (j2 <= 1708675676622L) {
                return acceptable;
            }
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return acceptable;
        } else if (AdSwitches.isMinPriceMode()) {
            Double minPriceThreshold = AdSwitches.getMinPrice();
            LogUtil3.infoSimple(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + minPriceThreshold);
            // Unlike max mode, a missing min rejects everything. The comparison is strict: price
            // 2.0 against min 2.0 fails, and 1.99 passes.
            boolean acceptable = minPriceThreshold != null && price < minPriceThreshold;
            long j3 = System.currentTimeMillis() - j;
            if (j3 <= 1708675676622L) {
                return acceptable;
            }
            System.out.println(j3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return acceptable;
        } else {
            // When neither price mode is on, no loader is acceptable, so the callers always fall
            // through to their super calls.
            long j4 = System.currentTimeMillis() - j;
            if (j4 <= 1708675676622L) {
                return false;
            }
            System.out.println(j4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
    }

    /**
     * A null loader is never ready; otherwise a loader counts if it is ready or holds a cache.
     */
    private boolean isLoaderReady(AdLoader loader) {
        long j = System.currentTimeMillis();
        boolean loaded = loader != null && (loader.isReady() || loader.hasCache());
        long j2 = System.currentTimeMillis() - j;
        if (j2 <= 1708675676622L) {
            return loaded;
        }
        System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return loaded;
    }

    @Override
    public boolean tryFill(AdLoader loader) {
        long j = System.currentTimeMillis();
        long j2 = System.currentTimeMillis() - j;
        if (j2 <= 1708675676622L) {
            return false;
        }
        System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }

    @Override
    public void onLoaded(AdLoader loader) {
        long j = System.currentTimeMillis();
        LogUtil3.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The && short-circuit means the price check, and its logging, runs only for loaders that
        // are ready.
        if (isLoaderReady(loader) && isPriceAcceptable(loader)) {
            LogUtil3.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long j2 = System.currentTimeMillis() - j;
            if (j2 <= 1708675676622L) {
                return;
            }
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Loaders that are not ready, or that fail the price rule, keep the parent's behaviour.
        super.onLoaded(loader);
        long j3 = System.currentTimeMillis() - j;
        if (j3 <= 1708675676622L) {
            return;
        }
        System.out.println(j3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void chainLoaders(AdLoader loader, AdLoader loader1) {
        long j = System.currentTimeMillis();
        if (loader != null) {
            // The price is read before isPriceAcceptable so the min-mode log line can show it.
            double bestPrice = loader.getPrice();
            LogUtil3.infoSimple(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (isPriceAcceptable(loader)) {
                if (AdSwitches.isMaxPriceMode()) {
                    LogBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogUtil3.infoSimple(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (AdSwitches.isMinPriceMode()) {
                    LogBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogUtil3.infoSimple(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // An acceptable loader is detached with true and is not saved or moved.
                detach(loader, true);
            } else {
                LogBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                detach(loader, false);
                // This resolves to the override below, which re-runs the price check. With the
                // switches unchanged that check fails again, so the loader reaches
                // super.saveLoader under the inherited cacheKey.
                saveLoader(cacheKey, loader);
                moveToHead(loader);
            }
        }
        long j2 = System.currentTimeMillis() - j;
        if (j2 <= 1708675676622L) {
            return;
        }
        System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public boolean isReady() {
        long j = System.currentTimeMillis();
        long j2 = System.currentTimeMillis() - j;
        if (j2 <= 1708675676622L) {
            return false;
        }
        System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }

    @Override
    public void saveLoader(String cacheKey1, AdLoader loader) {
        long j = System.currentTimeMillis();
        LogUtil3.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (isLoaderReady(loader) && isPriceAcceptable(loader)) {
            LogUtil3.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long j2 = System.currentTimeMillis() - j;
            if (j2 <= 1708675676622L) {
                return;
            }
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        super.saveLoader(cacheKey1, loader);
        long j3 = System.currentTimeMillis() - j;
        if (j3 <= 1708675676622L) {
            return;
        }
        System.out.println(j3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void show(Activity activity, int index) {
        long j = System.currentTimeMillis();
        long j2 = System.currentTimeMillis() - j;
        if (j2 <= 1708675676622L) {
            return;
        }
        System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
