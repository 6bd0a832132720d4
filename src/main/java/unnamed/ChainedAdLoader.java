/*
 * Keeps one ad slot's chain of ad loaders, inherited from AdWaterfall, and decides which loader in
 * it is loaded, ready and shown. create builds a node around one loader. start posts reloadCurrent
 * to the main thread, which goes through startLoading to dispatchLoad; dispatchLoad sets the
 * shared loaded flag and posts a success or failure callback to the reporter. isReady and show
 * read the chain head and replace cached or expired heads with loaders from pollLoader or
 * pollSlot, and show then runs plain or bidding selection before it shows a copy of the chosen
 * loader. The loaded flag, headLoader and the chain order are shared between these methods: show
 * and takeLoader refuse to act while loaded is false.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告链节点实现
 */
public class ChainedAdLoader extends AdWaterfall {

    /**
     * Builds a node and attaches the given loader as both head and tail of its chain. attachLoader
     * runs after the constructor, so logPrefix and the base state already exist when the loader is
     * taken over.
     */
    public static ChainedAdLoader create(ItemState i, AdLoader loader) {
        long startTime = System.currentTimeMillis();

        ChainedAdLoader node = new ChainedAdLoader(i);
        node.attachLoader(loader);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676622L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return node;
    }

    /**
     * Builds the logPrefix that starts every log call of this node, from the ad type, the item
     * URL, the level and a bidding marker. adType and level are read after super(i), so they hold
     * whatever the base constructor set.
     */
    public ChainedAdLoader(ItemState i) {
        super(i);

        
        String biddingInfo = StringDecoder.decode(new byte[]{}, 
                new byte[]{});
        // The second decode replaces the default marker only when the global config reports
        // enabled; otherwise the first value stays.
        if (AdConfigManager2.getInstance().isEnabled()) {
            biddingInfo = StringDecoder.decode(new byte[]{}, 
                    new byte[]{});
        }

        
        this.logPrefix = StringDecoder.decode(new byte[]{}, 
                new byte[]{}) + adType 
                + StringDecoder.decode(new byte[]{}, 
                new byte[]{}) + i.getUrl()
                + StringDecoder.decode(new byte[]{}, 
                new byte[]{}) + level
                + StringDecoder.decode(new byte[]{}, 
                new byte[]{}) + biddingInfo
                + StringDecoder.decode(new byte[]{}, 
                new byte[]{});
    }

    /**
     * 分发广告加载任务
     *
     * @param loader 要加载的广告加载器
     */
    private void dispatchLoad(AdLoader loader) {
        // The load outcome is decided only from the loader's loadable flag; no load call is made
        // on the loader here. An empty chain returns without touching loaded or the reporter, so
        // any earlier outcome stays in place.
        long startTime = System.currentTimeMillis();

        if (isEmpty()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675676623L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // A non-loadable loader marks the node not loaded. Until a later dispatch succeeds, show
        // then sends the -500 event and takeLoader returns null.
        if (!loader.loadable) {
            

            loaded = false;

            // The failure callback is posted rather than called directly, so reporter.onAdFailed
            // runs on the main thread whichever thread started the load.
            TaskRunner.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    notifyAdFailed();
                }
            });
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675676623L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        
        // loaded is set before the success callback is posted, so a reporter reacting to
        // onAdLoaded already finds show and takeLoader accepting the node.
        loaded = true;

        // The head is read only to describe it in the log; a null head leaves firstLoaderInfo
        // empty.
        AdLoader firstLoader = pollFirst();

        String firstLoaderInfo = "";
        if (firstLoader != null) {
            firstLoaderInfo = StringDecoder.decode(new byte[]{}, 
                    new byte[]{}) + firstLoader.getSourceType() 
                    + StringDecoder.decode(new byte[]{}, 
                    new byte[]{}) + firstLoader.getLoaderName() 
                    + StringDecoder.decode(new byte[]{}, 
                    new byte[]{}) + firstLoader.getAdType()
                    + StringDecoder.decode(new byte[]{}, 
                    new byte[]{});
        }
        AdLogger.info(logTag, logPrefix +
                StringDecoder.decode(new byte[]{}, 
                new byte[]{}) + loader.getLoaderTag() +
                StringDecoder.decode(new byte[]{}, 
                new byte[]{}) + loader.getLoaderName() +
                StringDecoder.decode(new byte[]{}, 
                new byte[]{}) + loader.getLoaderName(), inProgress);
        AdLogger.info(logTag, logPrefix +
                StringDecoder.decode(new byte[]{}, 
                new byte[]{}) + firstLoaderInfo, inProgress);

        // Posted to the main thread in the same way as the failure path.
        TaskRunner.postToMainThread(new Runnable() {
            @Override
            public void run() {
                notifyAdLoaded();
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676623L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 通知广告加载失败
     */
    private void notifyAdFailed() {
        long startTime = System.currentTimeMillis();
        // The reporter is optional; without one, a failure shows only in the loaded flag.
        if (reporter != null) {
            
            reporter.onAdFailed(StringDecoder.decode(new byte[]{}, 
                    new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676623L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 通知广告加载成功
     */
    private void notifyAdLoaded() {
        long startTime = System.currentTimeMillis();
        AdLogger.info(logTag, logPrefix +
                StringDecoder.decode(new byte[]{}, 
                new byte[]{}), inProgress);

        // Same null guard as notifyAdFailed; the log line above is written even when there is no
        // reporter.
        if (reporter != null) {
            
            reporter.onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676623L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 重新加载当前 loader
     */
    private void reloadCurrent() {
        long startTime = System.currentTimeMillis();
        // Restarts loading with whatever headLoader is at the moment this runs; startLoading
        // ignores a null head.
        startLoading(headLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676623L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 挂载广告加载器
     *
     * @param loader 要挂载的广告加载器
     */
    private void attachLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();

        // The loader becomes both ends of a one-element chain.
        headLoader = loader;
        tail = loader;

        // A loader is taken over only when its owner is missing or is not a ChainedAdLoader. A
        // loader already owned by another chained node is used here as head and tail, but its
        // owner is not changed.
        if (loader.getChainOwner() == null ||
                !(loader.getChainOwner() instanceof ChainedAdLoader)) {
            LogBuilder.append(StringDecoder.decode(new byte[]{}, 
                    new byte[]{}));
            // remove may alter head and tail, so both are assigned again right after, before the
            // owner is switched to this node.
            remove(loader);

            headLoader = loader;
            tail = loader;

            loader.setOwner(this);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676622L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Filling the next entry does no work in this node; loading happens only through start,
     * startLoading and loadAd.
     */
    @Override
    public void fillNext() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676623L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stopping does no work in this node; loaded and the chain are left unchanged.
     */
    @Override
    public void stop() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676622L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports whether the chain head can be shown and replaces stale heads along the way. Example:
     * a head that is available and came from cache is removed, and a replacement from pollLoader
     * is moved to the head and checked again. If pollLoader returns null, the answer is false.
     */
    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();

        AdLoader loader = pollFirst();

        if (loader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675676622L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // A head counts as stale only if it is available, showing or bidding, and also cached or
        // expired. A head with none of those three states, or one that is neither cached nor
        // expired, returns true directly.
        if ((loader.isAvailable() || loader.isShowing() || loader.isBidding())
                && (loader.isFromCache() || LoaderEntry.isLoaderExpired(loader))) {
            

            // The replacement is requested with the stale head's bidding flag.
            AdLoader newLoader = pollLoader(loader.isBidding());
            if (newLoader != null) {
                AdLogger.info(logTag, logPrefix +
                        StringDecoder.decode(new byte[]{}, 
                        new byte[]{}) + newLoader.getLoaderName(), inProgress);
                LogBuilder.append(StringDecoder.decode(new byte[]{}, 
                        new byte[]{}));
                // The stale head leaves the chain before the replacement is moved to the front, so
                // the two are never both at the head.
                remove(loader);
                moveToHead(newLoader);

                // The recursive call checks the new head by the same rules. It keeps going as long
                // as each new head is stale and pollLoader finds another replacement.
                boolean result = isReady();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708675676622L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            } else {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708675676622L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        } else {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675676622L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
    }

    /**
     * Shows an ad from the chain head. It reports -500 when the node is not loaded, 509 when the
     * chain is empty, a 506 progress report when the slot is paused and a reporter exists, and 503
     * when a stale head has no replacement. Otherwise it picks a loader, tests it with
     * slot.isLoaderBelowEcpm and shows a new copy of it.
     */
    @Override
    public void show(Activity activity, int type) {
        long startTime = System.currentTimeMillis();

        AdLogger.info(logTag, logPrefix +
                StringDecoder.decode(new byte[]{}, 
                new byte[]{}), inProgress);

        // Calling show before a successful dispatchLoad only sends the -500 event; nothing is
        // removed from the chain.
        if (!loaded) {
            

            AdLogger.info(logTag, logPrefix +
                    StringDecoder.decode(new byte[]{}, 
                    new byte[]{}), inProgress);
            sendEvent(
                    new AdSlotInfo(-500, StringDecoder.decode(new byte[]{}, 
                    new byte[]{})));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675676623L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AdLoader loaderInChain = pollFirst();

        if (loaderInChain == null) {
            
            // A paused slot with a reporter gets a 506 progress report instead of an event. If the
            // reporter is null, the code falls through to the 509 event.
            if (getSlot() != null && getSlot().isPaused()) {
               

                if (reporter != null) {
                    reporter.onProgress(
                            new AdSlotInfo(506, StringDecoder.decode(new byte[]{}, 
                            new byte[]{})));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1708675676623L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }

            AdLogger.info(logTag, logPrefix +
                    StringDecoder.decode(new byte[]{}, 
                    new byte[]{}), inProgress);
            sendEvent(new AdSlotInfo(509, StringDecoder.decode(new byte[]{}, 
                    new byte[]{})));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675676623L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The head is bound to this node before its cache and expiry state is checked.
        loaderInChain.setOwner(this);


        AdLogger.info(logTag, logPrefix +
                StringDecoder.decode(new byte[]{}, 
                new byte[]{}), inProgress);

        boolean isCached = loaderInChain.isFromCache();
        boolean isExpired = LoaderEntry.isLoaderExpired(loaderInChain);

        // Cached and expired heads are never shown. reason records which case applied, and cached
        // takes precedence when both hold.
        if (isCached || isExpired) {
            String reason = isCached ? StringDecoder.decode(new byte[]{}, 
                    new byte[]{}) : StringDecoder.decode(new byte[]{}, 
                    new byte[]{});

            AdLogger.info(logTag, logPrefix +reason +
                    StringDecoder.decode(new byte[]{}, 
                    new byte[]{}) + loaderInChain.getLoaderName(), inProgress);

            remove(loaderInChain); 

            // pollSlot may hand back the very loader just removed. That case counts as no
            // replacement, so the stale head cannot be picked again.
            AdLoader newLoader = pollSlot(loaderInChain.isBidding(), true);
            if (newLoader == loaderInChain) {
                newLoader = null;
            }

            if (newLoader != null) {
                AdLogger.info(logTag, logPrefix +
                        StringDecoder.decode(new byte[]{}, 
                        new byte[]{}) + newLoader.getLoaderName(), inProgress);
                LogBuilder.append(StringDecoder.decode(new byte[]{}, 
                        new byte[]{}));
                // The stale loader is detached and the replacement becomes the head. show then
                // starts over, so the new head passes the same loaded, cache and expiry checks.
                detach(loaderInChain, false);
                moveToHead(newLoader);
                show(activity, type);
            } else {
                

                AdLogger.info(logTag, logPrefix +
                        StringDecoder.decode(new byte[]{}, 
                        new byte[]{}), inProgress);

                 
                // With a paused slot and a reporter, the stale head gets an error message, the
                // reporter gets a 506 progress report, and no 503 event is sent.
                if (getSlot() != null && getSlot().isPaused()
                        && reporter != null) {
                    loaderInChain.setErrorMessage(
                            StringDecoder.decode(new byte[]{}, 
                            new byte[]{}));
                    reporter.onProgress(
                            new AdSlotInfo(506, StringDecoder.decode(new byte[]{}, 
                            new byte[]{})));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1708675676623L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                } 

                // Otherwise the error message includes the reason, and the same reason text goes
                // with the 503 event.
                loaderInChain.setErrorMessage(
                        StringDecoder.decode(new byte[]{}, 
                        new byte[]{}) + reason);

                // 通知错误事件
                sendEvent(new AdSlotInfo(503, reason));
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675676623L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        
        AdLogger.debugChunked(logTag, logPrefix +
                StringDecoder.decode(new byte[]{}, 
                new byte[]{}) + loaderInChain.getLoaderName());

        // Starts as the head and is replaced by the selected or winning loader in the branches
        // below.
        AdLoader finalLoaderToShow = loaderInChain;

        // canLoad tells selectLoader and selectLoaders whether AdLoaderCache2 holds the head.
        boolean canLoad = AdLoaderCache2.isLoaderCached(loaderInChain);
        // Without bidding, selectLoader looks for one alternative loader. With bidding,
        // selectLoaders returns a pair whose first entry is the winner and whose second is the
        // loser.
        if (!bidding) {
            // 查询一个可以加载的广告
            AdLoader toShow = selectLoader(loaderInChain, canLoad);
            if (toShow != null) {
                LogBuilder.append(StringDecoder.decode(new byte[]{}, 
                        new byte[]{}));
                remove(loaderInChain);
                moveToHead(toShow);
                // The replaced head is saved under cacheKey and handed to the slot's dispatchAd
                // only when it is not available.
                if (!loaderInChain.isAvailable()) {
                    saveLoader(cacheKey, loaderInChain);
                    getSlot().dispatchAd(cacheKey);
                }
                AdLogger.debugChunked(logTag, logPrefix +
                        StringDecoder.decode(new byte[]{}, 
                        new byte[]{}) + toShow.getLabel() +
                        StringDecoder.decode(new byte[]{}, 
                        new byte[]{}) + loaderInChain.getLabel() +
                        StringDecoder.decode(new byte[]{}, 
                        new byte[]{}));
                finalLoaderToShow = toShow;
            } else {
                // 检查首个广告是否无效
                boolean shouldPreventShow = !AdLoaderCache2.isCacheValid(loaderInChain);
                // With no alternative and an invalid cache entry for the head, the show is
                // refused. An available head is discarded, value 1 is reported for its session,
                // loaded is cleared and the reporter gets a -500 progress report. Later shows then
                // stop at the loaded check until a load succeeds again.
                if (shouldPreventShow) {
                    StringDecoder.decode(new byte[]{}, 
                            new byte[]{});
                    AdLogger.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, 
                            new byte[]{}));

                    if (loaderInChain.isAvailable()) {
                        AdLogger.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, 
                                new byte[]{}));

                        loaderInChain.discard();
                    }
                    AdEventLogger.reportEvent2(loaderInChain.getSessionId(), 1);

                    loaded = false;
                    if (reporter != null) {
                        reporter.onProgress(new AdSlotInfo(-500, StringDecoder.decode(new byte[]{}, 
                                new byte[]{})));
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1708675676623L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                // A valid cache entry lets the head stay the loader to show.
                AdLogger.debugChunked(logTag, logPrefix +
                        StringDecoder.decode(new byte[]{}, 
                        new byte[]{}));
                // 还使用首个广告
            }
        } else {
            AdLoader[] toShow = selectLoaders(loaderInChain, canLoad);
            // Index 0 is read as the winner here and index 1 later as the loser, so selectLoaders
            // needs to return an array of at least two entries; either entry may be null.
            AdLoader bidWinner = toShow[0];

            if (bidWinner != null) {
                // In the bidding path the head is discarded before it is removed, so the
                // isAvailable check below sees its state after discard.
                if (loaderInChain.isAvailable()) {
                    loaderInChain.discard();
                }

                LogBuilder.append(StringDecoder.decode(new byte[]{}, 
                        new byte[]{}));
                remove(loaderInChain);
                moveToHead(bidWinner);
                if (!loaderInChain.isAvailable()) {
                    saveLoader(cacheKey, loaderInChain);
                    getSlot().dispatchAd(cacheKey);
                }

                // An invalid cache entry for the replaced head is reported with value 1, but
                // unlike the no-winner path it does not stop the show.
                if (!AdLoaderCache2.isCacheValid(loaderInChain)) {
                    AdEventLogger.reportEvent2(
                            loaderInChain.getSessionId(), 1);
                }

                AdLogger.debugChunked(logTag, logPrefix +
                        StringDecoder.decode(new byte[]{}, 
                        new byte[]{}) + bidWinner.getLabel() +
                        StringDecoder.decode(new byte[]{}, 
                        new byte[]{}) + loaderInChain.getLabel() +
                        StringDecoder.decode(new byte[]{}, 
                        new byte[]{}));
                finalLoaderToShow = bidWinner;
            } else {
                // 检查首个广告是否无效
                boolean shouldPreventShow = !AdLoaderCache2.isCacheValid(loaderInChain);
                // Same refusal as in the non-bidding path: discard if available, report, clear
                // loaded, send a -500 progress report.
                if (shouldPreventShow) {
                    StringDecoder.decode(new byte[]{}, 
                            new byte[]{});
                    AdLogger.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, 
                            new byte[]{}));

                    if (loaderInChain.isAvailable()) {
                        AdLogger.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, 
                                new byte[]{}));

                        loaderInChain.discard();
                    }
                    AdEventLogger.reportEvent2(loaderInChain.getSessionId(), 1);

                    loaded = false;
                    if (reporter != null) {
                        reporter.onProgress(new AdSlotInfo(-500, StringDecoder.decode(new byte[]{}, 
                                new byte[]{})));
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1708675676623L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                AdLogger.debugChunked(logTag, logPrefix +
                        StringDecoder.decode(new byte[]{}, 
                        new byte[]{}));

                // 还使用首个广告
            }

            // The fallback load starts only when the slot exists and the chosen loader is not
            // below its eCPM level. It receives the chosen loader, the original head and the bid
            // loser.
            if (slot != null &&
                    !slot.isLoaderBelowEcpm(null, finalLoaderToShow)) {
                AdLoader bidLoser = toShow[1];
                AdLoadHelper.loadWithFallback(finalLoaderToShow, loaderInChain,
                        bidLoser);
            }
        }
        

        // The same eCPM test then decides the outcome for both paths. A missing slot, or a loader
        // below the level, goes to notifyError and nothing is shown.
        if (slot == null ||
                slot.isLoaderBelowEcpm(null, finalLoaderToShow)) {
            notifyError(finalLoaderToShow);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675676623L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // What gets shown is a copy of the chosen loader, built with this node's context, slot,
        // config, placement id and reporter, not the chain entry itself. The copy is owned by this
        // node before showLoader runs.
        AdLoader loaderToShow = finalLoaderToShow.createCopy(context,
                getSlot(), config, placementId, reporter);

        loaderToShow.setOwner(this);
        loaderToShow.showLoader(activity, type);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676623L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取当前广告加载器
     *
     * @param skipLoaded 队头为空时是否取新的加载器
     * @return 要展示的广告加载器
     */
    @Override
    public AdLoader takeLoader(boolean skipLoaded) {
        // Returns null while not loaded, and returns a non-null headLoader as it is. With no head,
        // skipLoaded false gives null. skipLoaded true asks pollLoader(false) for a loader and
        // moves it to the head; the result is then what pollFirst yields, or null if pollLoader
        // found nothing.
        long startTime = System.currentTimeMillis();

        if (!loaded) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675676622L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // The headLoader field is returned here, not the result of pollFirst.
        AdLoader current = headLoader;

        if (current != null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675676622L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return current;
        } else {
            if (!skipLoaded) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708675676622L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }

            AdLoader toCache = pollLoader(false);
            if (toCache != null) {
                AdLogger.info(logTag, logPrefix +
                        StringDecoder.decode(new byte[]{}, 
                        new byte[]{}) + toCache.getLoaderName(), inProgress);
                moveToHead(toCache);
            } else {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708675676622L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }

            // The returned loader comes from pollFirst after moveToHead, not from the toCache
            // variable.
            AdLoader head = pollFirst();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675676622L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return head;
        }
    }

    /**
     * 开始加载广告
     *
     * @param loader 要加载的广告加载器
     */
    @Override
    public void startLoading(AdLoader loader) {
        long startTime = System.currentTimeMillis();

        // A null loader is ignored without changing loaded or reporting anything.
        if (loader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675676623L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLogger.info(logTag, logPrefix +
                StringDecoder.decode(new byte[]{}, 
                new byte[]{}) + loader.getLoaderTag() +
                StringDecoder.decode(new byte[]{}, 
                new byte[]{}) + loader.getLoaderName() +
                StringDecoder.decode(new byte[]{}, 
                new byte[]{}), inProgress);

        // dispatchLoad holds the outcome logic; startLoading only adds the null guard and a log
        // line.
        dispatchLoad(loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676623L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Works like startLoading but has no null guard. newLoader is dereferenced for the log line,
     * so passing null throws a NullPointerException.
     */
    @Override
    public void loadAd(AdLoader newLoader) {
        long startTime = System.currentTimeMillis();

        AdLogger.info(logTag, logPrefix +
                StringDecoder.decode(new byte[]{}, 
                new byte[]{}) + newLoader.getLoaderTag() +
                StringDecoder.decode(new byte[]{}, 
                new byte[]{}) + newLoader.getLoaderName() +
                StringDecoder.decode(new byte[]{}, 
                new byte[]{}), inProgress);

        dispatchLoad(newLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676623L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void start() {
        long startTime = System.currentTimeMillis();

        // An empty chain makes start do nothing, so no callback reaches the reporter.
        if (isEmpty()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675676622L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // headLoader is dereferenced here, so start expects it to be set whenever the chain is not
        // empty.
        AdLogger.infoSimple(logTag, logPrefix +
                StringDecoder.decode(new byte[]{}, 
                new byte[]{}) + headLoader.getLoaderName());

        // reloadCurrent is handed to the main-thread runner with the false argument as given. The
        // current headLoader is read when the runnable runs, not at this point.
        TaskRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                reloadCurrent();
            }
        }, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676622L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
