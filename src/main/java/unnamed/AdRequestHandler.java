/*
 * Runs one bidding round for an AbstractAdController2. It collects the best price for each bidding
 * source from the controller's loader chain, then waits for AdStrategyManager2, or goes on at once
 * when AdPositionCache is valid. After that it applies the prices, runs a loader task and hands
 * off to onTimeout on the main thread. getTaskRunnable, stop and checkAndCancel all lead into
 * startRequest, where an AtomicBoolean lets only the first call launch the round. The controller's
 * public fields are read and written directly, so both objects share that state.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdRequestHandler implements AdConfig2 {
    private final AbstractAdController2 task;
    /**
     * Set by the first startRequest that passes compareAndSet and never reset here, so each
     * handler launches at most one round.
     */
    private final AtomicBoolean started;
    private final String logTag;
    private final String logPrefix;

    public AdRequestHandler(AbstractAdController2 task) {
        this.task = task;
        this.started = new AtomicBoolean(false);
        this.logTag = task.logTag;
        this.logPrefix = task.logPrefix;
    }

    /**
     * The prices received here are the map captured when startRequest first ran, not a fresh
     * collection.
     */
    private void reportResults(Map<String, Double> prices, Boolean cacheHit) {
        long startTime = System.currentTimeMillis();
        LogUtil3.infoSimple(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        HandlerUtils.dispatch(() -> this.onPricesCollected(prices));
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1708675676646L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Run by getTaskRunnable's runnable; biddingEnabled is set before startRequest, so the flag is
     * already in place when the round begins.
     */
    private void runBegin() {
        long startTime = System.currentTimeMillis();
        task.biddingEnabled = true;
        LogUtil3.infoSimple(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.startRequest();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1708675676646L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null slot is skipped, so the availability record is only written when a slot is attached.
     */
    private void setStatus(boolean available) {
        long startTime = System.currentTimeMillis();
        if (task.slot != null) {
            task.slot.setRecordEnabled(task.placementId, available);
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1708675676646L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Walks the loader chain from headLoader through getNext and keeps, for each source name, the
     * highest price among bidding or server-bidding loaders. A loader with neither priceReady nor
     * loadSucceeded counts as -1.0. For example, source A with one unready loader and one ready at
     * ecpm 2.5 maps A to 2.5, and with both unready A maps to -1.0. An empty chain, or one without
     * bidding loaders, gives an empty map.
     */
    private Map<String, Double> collectPrices() {
        long startTime = System.currentTimeMillis();
        Map<String, Double> priceMap = new HashMap<>();
        AdLoader loader = task.headLoader;
        while (loader != null) {
            if (loader.isBidding() || loader.isServerBidding()) {
                String vendorName = loader.getSourceName();
                double price;
                if (loader.priceReady || loader.loadSucceeded) {
                    price = loader.getEcpm();
                } else {
                    price = -1.0;
                }
                // For a duplicate source name, only a strictly higher price replaces the stored
                // one; a tie leaves the map unchanged.
                if (!priceMap.containsKey(vendorName)) {
                    priceMap.put(vendorName, price);
                } else {
                    Double currentPrice = priceMap.get(vendorName);
                    double existingPrice = (currentPrice != null) ? currentPrice : -1.0;
                    if (price > existingPrice) {
                        priceMap.put(vendorName, price);
                    }
                }
            }
            loader = loader.getNext();
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1708675676646L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return priceMap;
    }

    /**
     * The order matters: availability is recorded and prices are applied before the loader task
     * runs. run() is called directly, so onTimeout is posted only after that task has returned.
     */
    private void onPricesCollected(Map<String, Double> priceMap) {
        long startTime = System.currentTimeMillis();
        setStatus(AdSelector.isAdAvailable(task.slotIndex, task.adUnit, task.getMode()));
        task.applyPrices(priceMap, task.baseManager);
        new AdRequestManager2.AdLoaderTask(task.slot).run();
        HandlerUtils.postToMainThread(this::onTimeout);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1708675676646L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * isTimeout makes this idempotent: only the first call marks the timeout and calls
     * startRequest. Even that call launches nothing if a round has already started.
     */
    @Override
    public void stop() {
        long startTime = System.currentTimeMillis();
        if (!task.isTimeout) {
            task.isTimeout = true;
            LogUtil3.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.startRequest();
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1708675676646L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void startRequest() {
        long startTime = System.currentTimeMillis();
        // Prices are collected before the started check, so a repeat call still walks the chain
        // and then returns without using the result.
        Map<String, Double> priceMap = collectPrices();
        if (!started.compareAndSet(false, true)) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1708675676646L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The callback captures this priceMap, so the round reports prices as they stood at the
        // first successful call.
        ResultCallback6<Boolean> callback = cacheHit -> this.reportResults(priceMap, cacheHit);
        OnceConsumer<Boolean> onceCallback = new OnceConsumer<>(callback);
        DelayedConsumer<Boolean> watchdog = new DelayedConsumer<>(onceCallback, 60, false);
        // With a valid position cache the watchdog gets true at once. Otherwise it is registered
        // with AdStrategyManager2 through whenReady, and on completion it removes itself from that
        // manager.
        if (AdPositionCache.isCacheValid()) {
            watchdog.onResult(true);
        } else {
            watchdog.setOnComplete(() -> {
                long innerStartTime = System.currentTimeMillis();
                AdStrategyManager2.getInstance().removeCallback(watchdog);
                long innerEndTime = System.currentTimeMillis();
                long innerExecutionTime = innerEndTime - innerStartTime;
                if (innerExecutionTime > 1708675676646L) {
                    System.out.println(innerExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
            AdStrategyManager2.getInstance().whenReady(watchdog);
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1708675676646L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean checkAndCancel() {
        long startTime = System.currentTimeMillis();
        if (task.baseManager == null) {
            task.isBidding = true;
            task.autoLoad = true;
        } else {
            LogUtil3.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (task.allLoadersReady()) {
            LogUtil3.infoSimple(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.startRequest();
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1708675676645L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1708675676645L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public Runnable getTaskRunnable() {
        long startTime = System.currentTimeMillis();
        Runnable runnable = () -> runBegin();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1708675676645L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return runnable;
    }

    @Override
    public void onTimeout() {
        long startTime = System.currentTimeMillis();
        if (task.baseManager != null) {
            task.baseManager.start();
        } else {
            LogUtil3.infoSimple(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            task.loaded = false;
            if (task.bidding) {
                task.refreshAds();
            } else {
                task.scheduleRefresh();
            }
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1708675676646L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void updateLoaderState() {
        long startTime = System.currentTimeMillis();
        AdLoader loader = task.findBestLoader();
        task.loaded = (loader != null);
        if (!task.loaded) {
            task.takeLoader(true);
        }
        task.refreshAds();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1708675676646L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
