/*
 * Drives one ad position's load cycle on top of AbstractAdController and reports each load,
 * result, show and expiry to an AdLoadQueue held in loaderManager. start() first expires and
 * reports the previous round through reportDestroy(). It then either times out at once, when
 * hasPendingAds() is true, or asks loaderSource for a loader list. The callback onLoadersReceived
 * stores that list, hands it to the queue and calls startLoading3(). startLoading3() times out
 * when there is nothing to load, or refreshes the queue and makes headLoader the primary loader.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

/**
 * Subclasses decide through hasPendingAds() whether start() skips fetching loaders.
 */
public abstract class BaseAdChain extends AbstractAdController {
    /**
     * Returned by getLogTag(), which only fillNext and reportDestroy use; the other methods log
     * under the inherited logTag field instead.
     */
    public static final String LOG_TAG = StringDecryptor.decode(new byte[]{},new byte[]{});
    /**
     * Filled by onLoadersReceived and set to null by destroy(); isEmpty() treats both null and
     * size 0 as empty.
     */
    public List<AdSlotState> loaderList;
    /**
     * Final and bound to this chain in the constructor, so it exists before any override below
     * forwards to it.
     */
    public final AdLoaderListener loaderManager;
    /**
     * Must be assigned before start(), which dereferences it in reportDestroy() and again to fetch
     * loaders.
     */
    public AdDataProvider loaderSource;
    /**
     * Appears in start's log lines and is appended to logBuffer on each non-empty startLoading3()
     * run.
     */
    public String positionId;

    /**
     * When true, start() calls prepare() and then onTimeout() and never asks loaderSource for
     * loaders.
     */
    public abstract boolean hasPendingAds();

    public abstract boolean hasAvailableAds();

    /**
     * Only itemState reaches the superclass, and reportEnabled is forced true for every chain.
     */
    public BaseAdChain(ItemState itemState,PositionConfigBean bean) {
        super(itemState);
        this.reportEnabled = true;
        this.loaderManager = new AdLoadQueue(this);
    }

    public String getLogTag() {
        long start = System.currentTimeMillis();
        String tag = LOG_TAG;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675676602L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    @Override
    public void clear(boolean history) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675676602L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The chain dump only runs when isNetworkAvailable() is true. In that case the method walks
     * every loader from headLoader through getNext(), logging its id, requestRound and queue key,
     * then the current ad's ecpm.
     */
    @Override
    public void fillNext() {
        long start = System.currentTimeMillis();
        if (isNetworkAvailable()) {
            LogUtil3.debugChunked(getLogTag(),this.logPrefix+StringDecryptor.decode(new byte[]{},new byte[]{}));
            for (AdLoader iterator = this.headLoader; iterator != null; iterator = iterator.getNext()) {
                String key = this.loaderManager.getLoaderKey(iterator);
                LogUtil3.debugChunked(getLogTag(),this.logPrefix+StringDecryptor.decode(new byte[]{},new byte[]{})+iterator.getAdId()+StringDecryptor.decode(new byte[]{},new byte[]{})+iterator.requestRound+StringDecryptor.decode(new byte[]{},new byte[]{})+key);
            }
            AdLoader currentLoader = this.currentAd;
            if (currentLoader != null) {
                LogUtil3.infoSimple(getLogTag(),this.logPrefix+StringDecryptor.decode(new byte[]{},new byte[]{})+currentLoader.getAdId()+StringDecryptor.decode(new byte[]{},new byte[]{})+currentLoader.requestRound+StringDecryptor.decode(new byte[]{},new byte[]{})+currentLoader.getEcpm()+StringDecryptor.decode(new byte[]{},new byte[]{}));
            }
            LogUtil3.debugChunked(getLogTag(),this.logPrefix+StringDecryptor.decode(new byte[]{},new byte[]{}));
        }
        // The parent's fill step runs whether or not the dump was logged.
        super.fillNext();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675676602L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always false here, so start() only stops at that check when a subclass overrides this
     * method.
     */
    public boolean isSkipped() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675676603L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public boolean isPriceImproved() {
        long start = System.currentTimeMillis();
        // A single-slot pool never counts as improved, for example poolSize 1 gives false even
        // when the queue holds an ad.
        boolean improved = this.loaderManager.hasAd() && this.poolSize > 1;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675676603L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return improved;
    }

    /**
     * Returns at once once destroyed. Candidates are cleared before the emptiness check, so a run
     * that times out leaves no stale candidates behind.
     */
    public void startLoading3() {
        long start = System.currentTimeMillis();
        if (this.destroyed) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708675676603L) {
                System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        this.candidates.clear();
        if (isEmpty()) {
            LogUtil3.debugChunked(this.logTag, this.logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            // With no loaders to try, the cycle ends through onTimeout() instead of loading.
            onTimeout();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708675676603L) {
                System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        this.logBuffer.append(this.positionId).append(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        // The queue is refreshed before the selection is pointed at headLoader, so the new primary
        // loader is chosen against the queue's current state.
        this.loaderManager.refresh();
        this.selection.primaryLoader = this.headLoader;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675676603L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean canPrecede(AdLoader loader) {
        long start = System.currentTimeMillis();
        boolean canLoad = this.loaderManager.canLoad(loader);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675676602L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return canLoad;
    }

    /**
     * Called first by start(). It expires the queue's ad, reports the event and saves a key/value
     * through loaderSource before a new round begins.
     */
    public void reportDestroy() {
        long start = System.currentTimeMillis();
        this.loaderManager.onAdExpired();
        this.loaderManager.reportEvent(this.logTag, this.logPrefix, getLogTag());
        this.loaderSource.saveKeyValue(getLogTag(), this.logPrefix);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675676603L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isNetworkAvailable() {
        long start = System.currentTimeMillis();
        // The result is LogUtil3.isEnabled(), so fillNext's chain dump follows the logging switch
        // rather than any connectivity check.
        boolean enabled = LogUtil3.isEnabled();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675676602L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    @Override
    public boolean isLoaderValid(AdLoader loader) {
        long start = System.currentTimeMillis();
        // A loader passes if either the parent's check or the loader's own isValid() accepts it.
        boolean valid = super.isLoaderValid(loader) || loader.isValid();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675676602L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return valid;
    }

    @Override
    public void retryLoad(AdLoader loader) {
        long start = System.currentTimeMillis();
        if (this.slot.limiter.getCount() < this.poolSize && this.loaderManager.hasAd()) {
            LogUtil3.infoBlock(this.logTag, this.logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}) + this.slot.limiter.getCount() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + this.poolSize + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            this.loaderManager.onAdFailed(loader, this.slot.limiter.getCount());
        } else if (this.loaderManager.hasAd() && this.poolSize > 1 && this.slot.limiter.getCount() >= this.poolSize) {
            LogUtil3.infoBlock(this.logTag, this.logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}) + this.slot.limiter.getCount() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + this.poolSize + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        } else if (this.loaderManager.hasAd() && this.poolSize <= 1) {
            LogUtil3.infoSimple(this.logTag, this.logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675676603L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void startLoading(AdLoader loader) {
        long start = System.currentTimeMillis();
        // The queue is told before the parent starts the loader, and the loading flag is set only
        // after the parent's call returns.
        this.loaderManager.onLoadResult(loader, true);
        super.startLoading(loader);
        this.loaderManager.setLoading(loader, true);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675676602L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long start = System.currentTimeMillis();
        // The parent is torn down before the queue. Nulling loaderList makes isEmpty() report true
        // from then on.
        super.destroy();
        this.loaderManager.destroy();
        this.loaderList = null;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675676603L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reportTimingEnd() {
        long start = System.currentTimeMillis();
        // Forwards the end of timing to the queue as a shown ad.
        this.loaderManager.onAdShown();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675676602L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void scheduleLoad() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675676602L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadAd(AdLoader loader) {
        long start = System.currentTimeMillis();
        this.loaderManager.onLoadResult(loader, false);
        super.loadAd(loader);
        this.loaderManager.setLoading(loader, false);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675676602L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isHigherPriced(AdLoader loader1, AdLoader loader2) {
        long start = System.currentTimeMillis();
        // The answer comes from loaderManager.isSameLoader(loader1, loader2), not from any price
        // comparison done here.
        boolean result = this.loaderManager.isSameLoader(loader1, loader2);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675676602L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void start() {
        long start = System.currentTimeMillis();
        LogUtil3.debugChunked(this.logTag, this.logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}) + this.positionId + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        reportDestroy();

        if (isSkipped()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708675676603L) {
                System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // On this path no loader list is requested, so loaderList keeps whatever it held before.
        if (hasPendingAds()) {
            LogUtil3.warn(this.logTag, this.positionId + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            prepare();
            onTimeout();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708675676603L) {
                System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The cycle continues in onLoadersReceived once loaderSource delivers its list.
        this.loaderSource.loadAds(AdLoaders -> onLoadersReceived(AdLoaders));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675676603L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

   /**
    * Does nothing here. start() calls it just before onTimeout() on the pending-ads path, so an
    * override can set state up there.
    */
   public void prepare() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675676603L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isEmpty() {
        long start = System.currentTimeMillis();
        // The parent's check comes first, and a missing or empty loader list also counts as empty.
        boolean empty = super.isEmpty() || this.loaderList == null || this.loaderList.size() == 0;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675676602L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return empty;
    }

    /**
     * The raw list is stored unchecked as the List<AdSlotState> field. It is stored and given to
     * the queue before startLoading3(), because that method's isEmpty() check reads loaderList.
     */
    private void onLoadersReceived(List loaderList) {
        long start = System.currentTimeMillis();
        this.loaderList = loaderList;
        this.loaderManager.onAdListLoaded(loaderList);
        startLoading3();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675676603L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }
}
