/*
 * Wraps the base ad loader for one position so that it never fills and never becomes ready by
 * itself: tryFill and isReady report false, hasAvailableAds reports true, and show does nothing.
 * Its real work is admitting valid loaders in addLoader and caching them in cacheAd. There a
 * loader is saved under cacheKey, and if a head loader already exists it is detached first and
 * then moved to the head. The base class caches it after that. The log prefix built in the
 * constructor joins the position id, item URL and timestamp, and every log line here uses it.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdTimingWrapper extends BaseAdLoader {

    public AdTimingWrapper(ItemState mItemState, PositionConfigBean positionConfig) {
        super(mItemState,positionConfig);
        // Reads positionId and timestamp from the base class, so it has to run after super(...).
        // The prefix is fixed here and reused by the log calls in addLoader and cacheAd.
        logPrefix = StringDecryptor.decode(new byte[]{}, new byte[]{}) + positionId + StringDecryptor.decode(new byte[]{}, new byte[]{}) + mItemState.getUrl() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + timestamp + StringDecryptor.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean tryFill(AdLoader inAdLoader) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708675676619L) {
            System.out.println(elapsedTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        // Always reports no fill, whatever loader is passed in.
        return false;
    }

    @Override
    public void addLoader(AdLoader inAdLoader) {
        long startTime = System.currentTimeMillis();
        // Invalid loaders are only logged and never reach the base class; a null inAdLoader would
        // throw here.
        if (inAdLoader.isValid()) {
            super.addLoader(inAdLoader);
        } else {
            LogUtil3.infoSimple(logTag, logPrefix + inAdLoader + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708675676619L) {
            System.out.println(elapsedTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean hasAvailableAds() {
        long startTime = System.currentTimeMillis();
        // Fixed at true whatever the state, while isReady stays false, so callers see ads as
        // available but never as ready.
        boolean result = true;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708675676619L) {
            System.out.println(elapsedTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        boolean result = false;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708675676619L) {
            System.out.println(elapsedTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void show(Activity activity, int requestType) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708675676619L) {
            System.out.println(elapsedTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void cacheAd(AdLoader inAdLoader) {
        long startTime = System.currentTimeMillis();
        LogUtil3.info(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}), inProgress);
        // With no head loader there is nothing to reorder, so the loader is simply saved under
        // cacheKey.
        if (headLoader == null) {
            saveLoader(cacheKey, inAdLoader);
        } else {
            logBuffer.append(StringDecryptor.decode(new byte[]{}, new byte[]{}));
            // The order matters here: detach with false, save under cacheKey again, then
            // moveToHead, so the newly cached loader ends up at the head that headLoader points
            // to.
            detach(inAdLoader, false);
            saveLoader(cacheKey, inAdLoader);
            moveToHead(inAdLoader);
        }
        // Base caching runs in both branches, after the local bookkeeping.
        super.cacheAd(inAdLoader);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708675676619L) {
            System.out.println(elapsedTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }
}
