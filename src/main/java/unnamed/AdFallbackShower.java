/*
 * Picks and shows an ad for one slot from a queue of loaders inherited from the superclass. It
 * falls back to another loader when the head one is cached, expired or ranked lower. chainLoaders
 * reorders that queue so a given loader sits at the head. isReady checks the head and swaps out
 * stale heads recursively. show selects a loader, either by comparing two candidates or, when
 * bidding, by taking a primary and backup pair, then shows a copy of it. All three methods change
 * the queue through pollFirst, remove, moveToHead and saveLoader, and show reports outcomes that
 * end without a show through sendEvent or the reporter callback.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * logTag, logPrefix, logBuffer, cacheKey, candidates, slot, bidding, loaded and the queue helpers
 * used below are all inherited from the superclass.
 */
public class AdFallbackShower extends AbstractAdController2 {
    public AdFallbackShower(ItemState i) {
        super(i);
        // adType and level are read after super(i) returns, so the prefix holds whatever the
        // superclass constructor set; it is built once and reused by every log line of this
        // controller.
        logPrefix = StringDecryptor.decode(new byte[]{}, new byte[]{}) + adType + StringDecryptor.decode(new byte[]{}, new byte[]{}) + i.getUrl() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + level + StringDecryptor.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void chainLoaders(AdLoader loader, AdLoader loaderExcluded) {
        long start=System.currentTimeMillis();
        // The excluded loader is first taken out of its owner so it is not held in two lists. If
        // it is still unfinished, it is saved under cacheKey so it can be reused.
        if (loaderExcluded != null ) {
            if (loaderExcluded.getOwner() != null) {
                logBuffer.append(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                loaderExcluded.getOwner().remove(loaderExcluded);
            }
            if (!loaderExcluded.isFinished()) {
                saveLoader(cacheKey, loaderExcluded);
            }
        }
        // remove comes before moveToHead so the loader does not appear twice in the queue, and
        // saveLoader registers it under cacheKey. A finished loader is left where it is.
        if (!loader.isFinished()) {
            logBuffer.append(StringDecryptor.decode(new byte[]{}, new byte[]{}));
            remove(loader);
            saveLoader(cacheKey, loader);
            moveToHead(loader);
        }
        // The elapsed milliseconds are printed only when they exceed the fixed threshold below.
        long itemmills=System.currentTimeMillis()-start;
        if(itemmills>1708675676620L){
            System.out.println(itemmills+ StringDecryptor.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public boolean isReady() {
        long start=System.currentTimeMillis();
        // Only the head loader is examined; an empty queue means not ready.
        AdLoader loader = pollFirst();
        if (loader != null) {
            // The head is stale only when it is finished, busy or bidding and also cached or
            // expired. For example, a busy loader that is neither cached nor expired goes to the
            // branch that returns true.
            if ((loader.isFinished() || loader.isBusy() || loader.isBidding()) && (loader.isCached() || LoaderEntry.isLoaderExpired(loader))) {
                // The replacement comes from the same kind of pool (bidding or not) as the stale
                // head. The recursion below stops at a fresh head, an empty queue or a missing
                // replacement.
                AdLoader currentLoader = pollLoader(loader.isBidding());
                if (currentLoader != null) {
                    LogUtil3.info(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}) + currentLoader.getLoaderId(), inProgress);
                    logBuffer.append(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    remove(loader);
                    moveToHead(currentLoader);
                    boolean b=isReady();
                    long itemmills=System.currentTimeMillis()-start;
                    if(itemmills>1708675676621L){
                        System.out.println(itemmills+ StringDecryptor.decode(new byte[]{},new byte[]{}));
                    }
                    return b;
                } else {
                    // With no replacement for a stale head, nothing can be shown.
                    long itemmills=System.currentTimeMillis()-start;
                    if(itemmills>1708675676621L){
                        System.out.println(itemmills+ StringDecryptor.decode(new byte[]{},new byte[]{}));
                    }
                    return false;
                }
            } else {
                long itemmills=System.currentTimeMillis()-start;
                if(itemmills>1708675676621L){
                    System.out.println(itemmills+ StringDecryptor.decode(new byte[]{},new byte[]{}));
                }
                return true;
            }
        } else {
            long itemmills=System.currentTimeMillis()-start;
            if(itemmills>1708675676621L){
                System.out.println(itemmills+ StringDecryptor.decode(new byte[]{},new byte[]{}));
            }
            return false;
        }
    }

    @Override
    public void show(Activity activity, int code) {
        long start=System.currentTimeMillis();
        LogUtil3.info(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}), inProgress);
        // When the queue is empty, the best loader for adType and slot is fetched, set as loaded
        // and moved to the head. An empty result leaves loader null and leads to the error branch
        // at the end.
        AdLoader loader = pollFirst();
        if (loader == null) {
            AdLoader[] loaders = AdLoaderSelector.loadBestAds(adType, slot, null, true, false);
            if (loaders.length > 0) {
                loader = loaders[0];
            }
            if (loader != null) {
                loaded = true;
                moveToHead(loader);
            }else{
                LogUtil3.infoSimple(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        }
        AdLoader loaderOf = null;
        // loaderOf is the first alternate candidate, used either to replace a stale head or for
        // the ranking below; it is null when candidates is empty.
        if (candidates.size() > 0) {
            loaderOf = candidates.get(0);
        }
        if (loader != null) {
            loader.attachController(this);
            LogUtil3.info(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}), inProgress);
            boolean isCache = loader.isCached();
            boolean isExpired = LoaderEntry.isLoaderExpired(loader);
            // A cached or expired head is not shown directly. moduleName records which case
            // applies, and cache wins when both hold.
            if (isCache || isExpired) {
                String moduleName = isCache ? StringDecryptor.decode(new byte[]{}, new byte[]{}) : StringDecryptor.decode(new byte[]{}, new byte[]{});
                LogUtil3.info(logTag, logPrefix + moduleName + StringDecryptor.decode(new byte[]{}, new byte[]{}) + loader.getLoaderId(), inProgress);
                if (loaderOf != null) {
                    LogUtil3.info(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}) + loaderOf.getLoaderId(), inProgress);
                } else {
                    // With no candidate, the head is removed and a slot loader is polled. Getting
                    // the same loader back counts as having no alternative.
                    remove(loader);
                    AdLoader currentLoader = pollSlot(loader.isBidding(), true);
                    if (currentLoader == loader) {
                        currentLoader = null;
                    }
                    loaderOf = currentLoader;
                    if (loaderOf != null) {
                        LogUtil3.info(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}) + loaderOf.getLoaderId(), inProgress);
                    }
                }
                // With an alternate, the stale loader is detached, the alternate is moved to the
                // head and show runs again from the top. Otherwise the head is marked failed and
                // code 503 is sent with moduleName.
                if (loaderOf != null) {
                    logBuffer.append(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    detach(loader, false);
                    moveToHead(loaderOf);
                    show(activity, code);
                } else {
                    LogUtil3.info(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}), inProgress);
                    loader.markFailed(StringDecryptor.decode(new byte[]{}, new byte[]{}) + moduleName);
                    sendEvent(new AdSlotInfo(503, moduleName));
                }
                long itemmills=System.currentTimeMillis()-start;
                if(itemmills>1708675676621L){
                    System.out.println(itemmills+ StringDecryptor.decode(new byte[]{},new byte[]{}));
                }
                return;
            }
            LogUtil3.debugChunked(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}) + loader.getLoaderId());
            // The cached flag is computed once and passed to selectLoader or selectLoaders.
            boolean loaderCached = AdLoaderCache2.isLoaderCached(loader);
            AdLoader loaderToPlay;
            if (!bidding) {
                // Non-bidding path: a negative compareLoaders result ranks the head below the
                // candidate, so the candidate becomes the head before selection.
                int compareLoaders = compareLoaders(loader, loaderOf);
                if (compareLoaders < 0) {
                    logBuffer.append(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    remove(loaderOf);
                    moveToHead(loaderOf);
                    loader = loaderOf;
                }

                // When selectLoader offers a different loader, the current one is requeued and the
                // slot is dispatched if it is unfinished, so it stays available for a later show.
                AdLoader loaderTry = selectLoader(loader, loaderCached);
                if (loaderTry != null) {
                    loaderToPlay = loaderTry;
                    logBuffer.append(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    remove(loader);
                    moveToHead(loaderTry);
                    if (!loader.isFinished()) {
                        // 将这个loader放回到loader列表中去
                        saveLoader(cacheKey, loader);
                        getSlot().dispatchAd(cacheKey);
                    }
                    LogUtil3.debugChunked(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}) + loaderToPlay.getLoaderTag() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + loader.getLoaderTag() + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                } else {
                    // With no alternative but a valid cache, the show is abandoned. loaded is
                    // cleared, an event is reported, the loader is saved if unfinished or reset if
                    // finished, and the reporter gets progress code -500.
                    if (AdLoaderCache2.isCacheValid(loader)) {
                        StringDecryptor.decode(new byte[]{}, new byte[]{});
                        LogUtil3.warn(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        loaded = false;
                        EventReporter.reportEvent2(loader.getReportParams(), 1);
                        if (!loader.isFinished()) {
                            saveLoader(cacheKey, loader);
                            getSlot().dispatchAd(cacheKey);
                        } else {
                            LogUtil3.debugChunked(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                            loader.resetLoader();
                        }
                        LoadCallback callback = reporter;
                        if (callback != null) {
                            callback.onProgress(new AdSlotInfo(-500, StringDecryptor.decode(new byte[]{}, new byte[]{})));
                        }
                        long itemmills=System.currentTimeMillis()-start;
                        if(itemmills>1708675676621L){
                            System.out.println(itemmills+ StringDecryptor.decode(new byte[]{},new byte[]{}));
                        }
                        return;
                    }
                    LogUtil3.debugChunked(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    // Otherwise the head itself is played.
                    loaderToPlay = loader;
                }

            } else {

                // Bidding path: index 0 is the loader to play and index 1 a backup. Both indexes
                // are read, so selectLoaders must return at least two entries.
                AdLoader[] selected = selectLoaders(loader, loaderCached);
                loaderToPlay = selected[0];
                AdLoader backupLoader = selected[1];
                if (loaderToPlay != null) {
                    // A finished source loader is reset before the requeue check that follows.
                    if (loader.isFinished()) {
                        loader.resetLoader();
                    }
                    logBuffer.append(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    remove(loader);
                    moveToHead(loaderToPlay);
                    if (!loader.isFinished()) {
                        // 将这个loader放回到loader列表中去
                        saveLoader(cacheKey, loader);
                        getSlot().dispatchAd(cacheKey);
                    }
                    // The event is reported only when the source loader's cache is still valid.
                    if (AdLoaderCache2.isCacheValid(loader)) {
                        EventReporter.reportEvent2(loader.getReportParams(), 1);
                    }
                    LogUtil3.debugChunked(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}) + loaderToPlay.getLoaderTag() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + loader.getLoaderTag() + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                } else {

                    // This mirrors the non-bidding abandon branch: the show is dropped and the
                    // loader is recycled.
                    if (AdLoaderCache2.isCacheValid(loader)) {
                        StringDecryptor.decode(new byte[]{}, new byte[]{});
                        LogUtil3.warn(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        loaded = false;
                        EventReporter.reportEvent2(loader.getReportParams(), 1);
                        if (!loader.isFinished()) {
                            saveLoader(cacheKey, loader);
                            getSlot().dispatchAd(cacheKey);
                        } else {
                            LogUtil3.debugChunked(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                            loader.resetLoader();
                        }
                        LoadCallback callback = reporter;
                        if (callback != null) {
                            callback.onProgress(new AdSlotInfo(-500, StringDecryptor.decode(new byte[]{}, new byte[]{})));
                        }
                        long itemmills=System.currentTimeMillis()-start;
                        if(itemmills>1708675676621L){
                            System.out.println(itemmills+ StringDecryptor.decode(new byte[]{},new byte[]{}));
                        }
                        return;
                    }
                    LogUtil3.debugChunked(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    loaderToPlay = loader;
                }

                // loadWithFallback receives the chosen, source and backup loaders only when the
                // slot exists and isLoaderBelowEcpm returns false for the chosen loader.
                if (slot != null && !slot.isLoaderBelowEcpm(null, loaderToPlay)) {
                    AdLoadHelper.loadWithFallback(loaderToPlay, loader, backupLoader);
                }
            }
            // Both paths reach this point unless they returned early. The same slot check gates
            // the show: a copy of the chosen loader is created, attached to this controller and
            // shown, so the queued loader is not the one displayed. If the check fails,
            // notifyError reports it.
            if (slot != null && !slot.isLoaderBelowEcpm(null, loaderToPlay)) {
                AdLoader cloneLoader = loaderToPlay.createCopy(context, getSlot(), config, placementId, reporter);
                cloneLoader.attachController(this);
                cloneLoader.showLoader(activity, code);
            } else {
                notifyError(loaderToPlay);
            }
        } else {
            // No loader at all: loaded is cleared. Code 509 is sent when the slot has a status set
            // for placementId, otherwise 500.
            LogUtil3.info(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}), inProgress);
            loaded = false;
            int code1;
            String msg;
            if (getSlot().isStatusSet(placementId)) {
                code1 = 509;
                msg = StringDecryptor.decode(new byte[]{}, new byte[]{});
            } else {
                code1 = 500;
                msg = StringDecryptor.decode(new byte[]{}, new byte[]{});
            }
            sendEvent(new AdSlotInfo(code1, msg));
        }
        // The same elapsed-time print runs at the end of every show path except the early returns,
        // which print their own.
        long itemmills=System.currentTimeMillis()-start;
        if(itemmills>1708675676621L){
            System.out.println(itemmills+ StringDecryptor.decode(new byte[]{},new byte[]{}));
        }
    }
}
