/*
 * Decides whether this ad placement has a cached ad it can show, and hands display off to
 * WaterfallAdController. isReady asks the inherited cache for a loader; a loader of one of three
 * checked types that reports ready or expired is swapped for a loader from takeLoader, and the
 * check repeats. Otherwise the answer is true for a cached loader, the parent's answer when there
 * is no cached loader, or false. Each public method records its elapsed milliseconds and prints
 * them only above a fixed threshold.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdPlacementController extends BaseAdLoader {

    public AdPlacementController(ItemState itemState, PositionConfigBean positionConfigBean) {
        super(itemState, positionConfigBean);
        // Built after super(...) returns, so it reads the inherited adType and level as the base
        // constructor left them, and this item's URL.
        logPrefix = StringDecryptor.decode(new byte[]{}, new byte[]{})
                + adType + StringDecryptor.decode(new byte[]{}, new byte[]{})
                + itemState.getUrl() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + level
                + StringDecryptor.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean hasAvailableAds() {
        // Both timestamps are taken back to back, so the printed elapsed time covers nothing in
        // between.
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708675676618L) {
            System.out.println((endTime - startTime) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        // Returns false whatever the state of the cache.
        return false;
    }

    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        AdLoader avaibleLoader = takeCachedAd(true);
        if (avaibleLoader != null) {
            // A cached loader of any other type skips the swap check and counts as ready below.
            if (avaibleLoader.isPrimaryType() || avaibleLoader.isTertiary() || avaibleLoader.isSecondaryType()) {
                if (avaibleLoader.isReady() || LoaderEntry.isLoaderExpired(avaibleLoader)) {
                    // Whether the old loader is the secondary type is passed on when asking for
                    // its replacement.
                    AdLoader nextLoader = takeLoader(avaibleLoader.isSecondaryType());
                    if (nextLoader != null) {
                        LogUtil3.info(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}) + nextLoader.getAdId(), inProgress);
                        logBuffer.append(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        // The old loader is removed and its replacement moved to the head before
                        // recursing, so the recursive call starts from the updated list.
                        remove(avaibleLoader);
                        moveToHead(nextLoader);
                        boolean result = isReady();
                        long endTime = System.currentTimeMillis();
                        if (endTime - startTime > 1708675676618L)
                            System.out.println((endTime - startTime) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        return result;
                    } else {
                        long endTime = System.currentTimeMillis();
                        if (endTime - startTime > 1708675676618L)
                            System.out.println((endTime - startTime) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        // No replacement is available, so the placement reports not ready.
                        return false;
                    }
                }

            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1708675676618L) System.out.println((endTime - startTime) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            return true;
        }

        // With no cached loader of its own, readiness is delegated to the parent placement when
        // one is set.
        if (parent != null) {
            boolean result = parent.isReady();
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1708675676618L) System.out.println((endTime - startTime) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            return result;
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708675676618L) System.out.println((endTime - startTime) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        return false;

    }


    @Override
    public void show(Activity activity, int indexPage) {
        long startTime = System.currentTimeMillis();
        // Passes this placement itself, so the waterfall controller works on its loaders.
        WaterfallAdController.doShowAd(this, activity, indexPage);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708675676618L) System.out.println((endTime - startTime) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }
}
