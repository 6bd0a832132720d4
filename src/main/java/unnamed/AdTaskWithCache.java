/*
 * Serves one ad position from a cache of ad loaders and hands display off to the waterfall
 * controller. Readiness looks at the cached loader, swaps a spent one for a fresh loader from the
 * pool and checks again, and falls back to a parent position when nothing is cached. Each method
 * times itself and prints the elapsed time only above a fixed threshold.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdTaskWithCache extends AbstractPositionAd {

    /**
     * Builds the log prefix once from the ad type, the fallback item's URL and the position id;
     * fallback must not be null because its URL is read here.
     */
    public AdTaskWithCache(ItemState fallback, PositionConfigBean poi) {
        super(fallback, poi);
        logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}) + fallback.getUrl() + StringDecoder.decode(new byte[]{},
                new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Returns false on every path, so this position never reports available ads by itself;
     * readiness is decided by isReady instead.
     */
    @Override
    public boolean hasAvailableAds() {
        long start = System.currentTimeMillis();
        long time = (System.currentTimeMillis() - start);
        if (time > 1708675676619L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public boolean isReady() {
        long start = System.currentTimeMillis();
        // Takes the cached loader for this position; a null result means nothing is cached, and
        // control passes to the parent branch below.
        AdLoader adLoaderWrapper = takeCachedAd(true);
        if (adLoaderWrapper != null) {
            AdLoader adLoader = null;
            // A loader is replaced only when it is both used up or high priority (shown, destroyed
            // or flagged) and out of date (stale or past its expiry); for example, a loader that
            // was shown but is not stale still counts as ready.
            if ((adLoaderWrapper.isShown() || adLoaderWrapper.isDestroyed() || adLoaderWrapper.isHighPriority())
                    &&
                    (adLoaderWrapper.isStale() || LoaderEntry.isLoaderExpired(adLoaderWrapper))) {
                adLoader = pollLoader(adLoaderWrapper.isHighPriority());
                if (adLoader != null) {
                    LogUtil3.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getId(), inProgress);
                    logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // swap the cached loader for the one taken from the pool, then check again
                    remove(adLoaderWrapper);
                    moveToHead(adLoader);
                    // The recursive call checks the replacement, so a run of spent loaders is
                    // replaced one by one until a usable one is found or the pool returns null.
                    boolean res = isReady();
                    long time = (System.currentTimeMillis() - start);
                    if (time > 1708675676619L) {
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return res;
                } else {
                    long time = (System.currentTimeMillis() - start);
                    if (time > 1708675676619L) {
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
            } else {
                long time = (System.currentTimeMillis() - start);
                if (time > 1708675676619L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        } else {
            // Without a cached loader, readiness is delegated to the parent position, and is false
            // if there is none.
            if (parent != null) {
                boolean res = parent.isReady();
                long time = (System.currentTimeMillis() - start);
                if (time > 1708675676619L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return res;
            } else {
                long time = (System.currentTimeMillis() - start);
                if (time > 1708675676620L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
    }

    /**
     * Display is left to the waterfall controller, which receives this position together with the
     * activity and index.
     */
    @Override
    public void show(Activity activity, int index) {
        long start = System.currentTimeMillis();
        WaterfallAdController.doShowAd(this, activity, index);
        long time = (System.currentTimeMillis() - start);
        if (time > 1708675676620L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
