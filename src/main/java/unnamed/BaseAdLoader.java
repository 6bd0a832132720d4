/*
 * Loads an ad position's strategy before the chain runs, and reports the outcome through an
 * optional ResultReporter. isSkipped first calls tryLoadWithTimeout. If no cached strategy exists
 * and AdStrategyManager2 is not loaded, that call registers a waiting consumer and returns true,
 * and isSkipped stores a zero-priced placeholder result. Otherwise onAdLoaded runs at once, and
 * super.isSkipped decides. onAdLoaded reports availability, seeds prices and sets running, which
 * stops tryLoadWithTimeout from acting again. Every method times its body and prints the elapsed
 * milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseAdLoader extends BaseAdChain {

    /**
     * Written by isSkipped when it skips while waiting for the strategy manager; reportAdResult
     * passes it to the reporter as is.
     */
    public AdSelector.AdResult adResult;
    public final PositionConfigBean positionConfig;
    /** told of the strategy check and of the chosen result, if the owner sets one */
    public interface ResultReporter {
        void onLoadResult(String placementId, boolean loaded);

        void onAdResult(String placementId, AdSelector.AdResult result);
    }

    /**
     * Stays null unless the owner sets it, in which case dispatchLoaded and reportAdResult do
     * nothing.
     */
    public ResultReporter resultReporter;
    /**
     * Field initializers run after the super constructor, so logTag here is the value BaseAdChain
     * left; getLogTag returns this string.
     */
    public final String positionId3 = StringDecryptor.decode(new byte[]{}, new byte[]{}) + logTag;

    public BaseAdLoader(ItemState itemState, PositionConfigBean positionConfig) {
        super(itemState, positionConfig);
        positionId = StringDecryptor.decode(new byte[]{}, new byte[]{});
        this.positionConfig = positionConfig;
        // positionId must be assigned first, because this call registers it as the loader
        // manager's key.
        loaderManager.setAdKey(positionId);
        // hasAvailableAds() is evaluated once here, during construction, and its result is handed
        // to the timed loader.
        loaderSource = new TimedBaseAdLoader(this, positionConfig, itemState, hasAvailableAds());
    }

    /**
     * Maps each configured ad platform to a starting priority of 0.0; a repeated platform keeps
     * one key, and a null config or list gives an empty map.
     */
    private Map<String, Double> buildPriorityMap() {
        final long t0 = System.currentTimeMillis();
        Map<String, Double> priorities = new HashMap<>();
        if (positionConfig != null && positionConfig.getAdConfig() != null) {
            for (PositionConfigBean.PositionConfigItem item : positionConfig.getAdConfig()) {
                priorities.put(item.getAdPlatform(), 0.0);
            }
        }

        final long t1 = System.currentTimeMillis();
        // Same timing guard as in every method: it prints only when the elapsed time exceeds the
        // threshold.
        if ((t1 - t0) > 1708675676601L) System.out.println((t1 - t0) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        return priorities;
    }

    private void dispatchLoaded(boolean loaded) {
        final long t0 = System.currentTimeMillis();
        if (resultReporter != null) {
            resultReporter.onLoadResult(placementId, loaded);
        }

        final long t1 = System.currentTimeMillis();
        if ((t1 - t0) > 1708675676601L) System.out.println((t1 - t0) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Used on the delayed path only: the loaded callback runs first, then start() resumes the
     * chain.
     */
    private void runCallbackThenFinish(ResultCallback6 callback, Boolean available) {
        final long t0 = System.currentTimeMillis();
        callback.onResult(available);
        start();

        final long t1 = System.currentTimeMillis();
        if ((t1 - t0) > 1708675676601L) System.out.println((t1 - t0) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The flag sent to the reporter is recomputed from AdSelector.isAdAvailable for this slot, ad
     * unit and mode.
     */
    private void onAdLoaded(Boolean available) {
        final long t0 = System.currentTimeMillis();
        dispatchLoaded(AdSelector.isAdAvailable(slotIndex, adUnit, getMode()));
        applyPrices(buildPriorityMap(), this);
        // Setting running here makes later tryLoadWithTimeout calls fall through and return false.
        running = true;

        final long t1 = System.currentTimeMillis();
        if ((t1 - t0) > 1708675676601L) System.out.println((t1 - t0) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public String getLogTag() {
        final long t0 = System.currentTimeMillis();
        String result = this.positionId3;

        final long t1 = System.currentTimeMillis();
        if ((t1 - t0) > 1708675676601L) System.out.println((t1 - t0) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public boolean isSkipped() {
        final long t0 = System.currentTimeMillis();
        // True means a wait was registered, so a placeholder result with zero prices is stored
        // instead of running the parent's check.
        if (tryLoadWithTimeout()) {
            adResult = AdSelector.AdResult.create(adUnit, 0.0, 0.0, StringDecryptor.decode(new byte[]{}, new byte[]{}));

            final long t1 = System.currentTimeMillis();
            if ((t1 - t0) > 1708675676601L) System.out.println((t1 - t0) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            return true;
        }

        boolean result = super.isSkipped();
        final long t1 = System.currentTimeMillis();
        if ((t1 - t0) > 1708675676601L) System.out.println((t1 - t0) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public void reportAdResult() {
        final long t0 = System.currentTimeMillis();
        if (resultReporter != null) {
            resultReporter.onAdResult(placementId, adResult);
        }

        final long t1 = System.currentTimeMillis();
        if ((t1 - t0) > 1708675676601L) System.out.println((t1 - t0) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public boolean hasPendingAds() {
        final long t0 = System.currentTimeMillis();
        // A missing or empty price map counts as true without scanning.
        if (prices == null || prices.size() == 0) {
            final long t1 = System.currentTimeMillis();
            if ((t1 - t0) > 1708675676601L) System.out.println((t1 - t0) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            return true;
        }
        boolean res = true;
        // The result stays true, and a warning is logged, only when every stored result is null;
        // one non-null entry gives false.
        for (AdSelector.AdResult e : prices.values()) {
            if (e != null) {
                res = false;  // Found at least one result
                break;
            }
        }
        if (res) {
            LogUtil3.warn(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }

        final long t1 = System.currentTimeMillis();
        if ((t1 - t0) > 1708675676601L) System.out.println((t1 - t0) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    public boolean tryLoadWithTimeout() {
        final long t0 = System.currentTimeMillis();
        // Acts only on a live loader at level 1 that has not yet loaded; any other state returns
        // false at once.
        if (!released && level == 1 && !running) {
            LogUtil3.debugChunked(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            ResultCallback6<Boolean> onLoadedCallback = (ResultCallback6<Boolean>) this::onAdLoaded;

            // If not loaded, wait until loading finishes
            ItemBundle cache = AdPositionCache.getCacheStrategy();
            // No cache and the strategy manager not loaded yet: wait for it, with a timeout
            if (cache == null && !AdStrategyManager2.getInstance().isLoaded()) {
                // On the delayed path the loaded handler is followed by start(), unlike the direct
                // path below.
                ResultCallback6<Boolean> callback = (ResultCallback6<Boolean>) r0 -> runCallbackThenFinish(onLoadedCallback, r0);
                OnceConsumer<Boolean> oldListener = new OnceConsumer<>(callback);
                // The consumer is built with the values 60 and false, and once complete its
                // handler removes it from the manager's callbacks.
                DelayedConsumer<Boolean> delayedConsumer = new DelayedConsumer<>(oldListener, 60, false);

                // When done, remove the consumer from the strategy manager's callbacks
                delayedConsumer.setOnComplete(() -> {
                    final long lt0 = System.currentTimeMillis();
                    AdStrategyManager2.getInstance().removeCallback(delayedConsumer);

                    final long lt1 = System.currentTimeMillis();
                    if ((lt1 - lt0) > 1708675676601L) System.out.println((lt1 - lt0) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                });

                // Registers the consumer with the strategy manager; true tells isSkipped that
                // loading is pending.
                AdStrategyManager2.getInstance().whenReady(delayedConsumer);

                final long t1 = System.currentTimeMillis();
                if ((t1 - t0) > 1708675676601L) System.out.println((t1 - t0) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                return true;
            }
            // A cached strategy, or a manager that is already loaded, runs the handler
            // synchronously; the argument is true only when a cache exists.
            onLoadedCallback.onResult(cache != null);
        }

        final long t1 = System.currentTimeMillis();
        if ((t1 - t0) > 1708675676601L) System.out.println((t1 - t0) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        return false;
    }

    @Override
    public void destroy() {
        final long t0 = System.currentTimeMillis();
        super.destroy();

        final long t1 = System.currentTimeMillis();
        if ((t1 - t0) > 1708675676601L) System.out.println((t1 - t0) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void start() {
        final long t0 = System.currentTimeMillis();
        super.start();

        final long t1 = System.currentTimeMillis();
        if ((t1 - t0) > 1708675676601L) System.out.println((t1 - t0) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }
}
