/*
 * Decides which ad loader a controller should show and whether it has one ready. doShowAd takes
 * the controller's cached head loader, or asks AdLoaderSelector when none is cached. If that
 * loader is neither bidding nor expired, the controller may swap in a better-scoring one before a
 * copy is shown. A bidding or expired head is replaced by a challenger from the candidates or the
 * slot, and show is called again. With no loader and no parent, an error code goes to the
 * reporter. isReady follows the same head-swap path and calls itself after each swap.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

/**
 * Waterfall variant of AbstractAdController; the static doShowAd also works on any other
 * AbstractAdController passed to it.
 */
public class WaterfallAdController extends AbstractAdController {

    public WaterfallAdController(ItemState params) {
        super(params);
        // Runs after super(params) returns and reads the inherited adType and level fields, so the
        // prefix reflects their values at that point.
        logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + adType
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + params.getUrl()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + level
                + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    // Picks the loader with the highest primary score, then secondary, then tertiary.
    private static AdLoader selectBestLoader(List<AdLoader> loaders) {
        // Ties are broken in the order primary, secondary, tertiary, and only a strictly greater
        // score replaces best, so on a full tie the earlier list entry wins. Example: (5,2,9) then
        // (5,3,0) picks the second, because primaries match and 2 < 3. An empty list returns null.
        long startTime = System.currentTimeMillis();
        AdLoader best = null;
        for (AdLoader current : loaders) {
            if (best == null
                    || (best.getPrimaryScore() == current.getPrimaryScore()
                        ? (best.getSecondaryScore() == current.getSecondaryScore()
                            ? best.getTertiaryScore() < current.getTertiaryScore()
                            : best.getSecondaryScore() < current.getSecondaryScore())
                        : best.getPrimaryScore() < current.getPrimaryScore())) {
                best = current;
            }
        }
        long now = System.currentTimeMillis();
        // Elapsed-time print, done only when the run in milliseconds exceeds this fixed threshold;
        // the same check ends the other methods and exits.
        if (now - startTime > 1708675676627L) {
            System.out.println(now - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return best;
    }

    /**
     * Static so the same flow can run on any controller passed in; all state read and changed here
     * belongs to ctrl.
     */
    public static void doShowAd(AbstractAdController ctrl, Activity activity, int viewId) {
        long startTime = System.currentTimeMillis();
        LogUtil3.infoSimple(ctrl.logTag, ctrl.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The head loader taken here is the one this call tries to show, unless it is replaced
        // below.
        AdLoader current = ctrl.takeCachedAd(true);
        // The challenger is chosen before the candidate list or head change, and it is used only
        // when the head turns out to be bidding or expired.
        AdLoader challenger = selectBestLoader(ctrl.candidates);
        // A dispatch is sent under cacheKey only when there is at least one candidate.
        if (ctrl.candidates.size() > 0) {
            ctrl.getSlot().dispatchAd(ctrl.cacheKey);
        }
        if (current == null) {
            // Used only when nothing is cached. Only the first element is taken, and an empty
            // array leaves current null, which leads to the parent or error branch.
            AdLoader[] best = AdLoaderSelector.loadBestAds(ctrl.adType, ctrl.slot, null, true, false);
            if (best.length > 0) {
                current = best[0];
            }
            if (current != null) {
                // Moving the found loader to the head marks the controller loaded, so later calls
                // and isReady see it first.
                ctrl.loaded = true;
                ctrl.moveToHead(current);
            } else {
                LogUtil3.infoSimple(ctrl.logTag, ctrl.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        if (current != null) {
            // Ownership is set before any branching, so a loader that is detached or stored later
            // still points at ctrl.
            current.setOwner(ctrl);
            LogUtil3.infoSimple(ctrl.logTag, ctrl.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            boolean bidding = current.isBidding();
            boolean expired = LoaderEntry.isLoaderExpired(current);
            // Only a head that is neither bidding nor expired goes through score-based
            // replacement; otherwise the else branch looks for a challenger.
            if (!bidding && !expired) {
                LogUtil3.debugChunked(ctrl.logTag, ctrl.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + current.getLoaderTag());
                boolean cached = AdLoaderCache2.isLoaderCached(current);
                AdLoader best;
                // When ctrl.bidding is false, selectLoader returns one replacement or null; when
                // it is true, selectLoaders returns a pair of best and fallback.
                if (!ctrl.bidding) {
                    // A non-null target takes the head. The displaced current is saved under
                    // cacheKey and dispatched only if it is not already cached, so it can be
                    // reused later.
                    AdLoader target = ctrl.selectLoader(current, cached);
                    if (target != null) {
                        ctrl.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        ctrl.detach(current, false);
                        best = target;
                        ctrl.moveToHead(target);
                        if (!current.isCached()) {
                            ctrl.saveLoader(ctrl.cacheKey, current);
                            ctrl.getSlot().dispatchAd(ctrl.cacheKey);
                        }
                        LogUtil3.debugChunked(ctrl.logTag, ctrl.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + best.getPrimaryScore()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getPrimaryScore()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else if (AdLoaderCache2.isCacheValid(current)) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        LogUtil3.warn(ctrl.logTag, ctrl.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        EventReporter.reportEvent2(current.getEventParams(), 1);
                        if (!current.isCached()) {
                            ctrl.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            ctrl.detach(current, false);
                            ctrl.saveLoader(ctrl.cacheKey, current);
                            ctrl.getSlot().dispatchAd(ctrl.cacheKey);
                        } else {
                            LogUtil3.debugChunked(ctrl.logTag, ctrl.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            current.release();
                        }
                        ctrl.loaded = false;
                        LoadCallback cb = ctrl.reporter;
                        if (cb != null) {
                            cb.onProgress(new AdSlotInfo(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                        long now = System.currentTimeMillis();
                        if (now - startTime > 1708675676627L) {
                            System.out.println(now - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    } else {
                        // With no replacement and no passing cache check, current itself is shown.
                        LogUtil3.debugChunked(ctrl.logTag, ctrl.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        best = current;
                    }
                } else {
                    // Index 0 is the best loader and index 1 the fallback; both may be null, and
                    // the array must have at least two slots.
                    AdLoader[] selected = ctrl.selectLoaders(current, cached);
                    best = selected[0];
                    AdLoader fallback = selected[1];
                    if (best != null) {
                        // A cached current is released before it is detached; the cached check
                        // below then decides whether it is also saved.
                        if (current.isCached()) {
                            current.release();
                        }
                        ctrl.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        ctrl.detach(current, false);
                        ctrl.moveToHead(best);
                        if (!current.isCached()) {
                            ctrl.saveLoader(ctrl.cacheKey, current);
                            ctrl.getSlot().dispatchAd(ctrl.cacheKey);
                        }
                        // The event is reported for the replaced loader only when its cache check
                        // passes.
                        if (AdLoaderCache2.isCacheValid(current)) {
                            EventReporter.reportEvent2(current.getEventParams(), 1);
                        }
                        LogUtil3.debugChunked(ctrl.logTag, ctrl.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + best.getPrimaryScore()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getPrimaryScore()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else if (AdLoaderCache2.isCacheValid(current)) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        LogUtil3.warn(ctrl.logTag, ctrl.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        EventReporter.reportEvent2(current.getEventParams(), 1);
                        if (!current.isCached()) {
                            ctrl.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            ctrl.detach(current, false);
                            ctrl.saveLoader(ctrl.cacheKey, current);
                            ctrl.getSlot().dispatchAd(ctrl.cacheKey);
                        } else {
                            LogUtil3.debugChunked(ctrl.logTag, ctrl.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            current.release();
                        }
                        ctrl.loaded = false;
                        LoadCallback cb = ctrl.reporter;
                        if (cb != null) {
                            cb.onProgress(new AdSlotInfo(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                        long now = System.currentTimeMillis();
                        if (now - startTime > 1708675676627L) {
                            System.out.println(now - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    } else {
                        LogUtil3.debugChunked(ctrl.logTag, ctrl.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        best = current;
                    }
                    // The fallback chain is loaded only when a slot exists and best is not below
                    // the slot's eCPM check; the same guard then decides show or error.
                    if (ctrl.getSlot() != null && !ctrl.getSlot().isLoaderBelowEcpm(null, best)) {
                        AdLoadHelper.loadWithFallback(best, current, fallback);
                    }
                }
                // Both branches reach here. What is shown is a fresh copy built from best with the
                // controller's context, slot, config, placement and reporter, not best itself, and
                // the load time is recorded against best.
                if (ctrl.getSlot() != null && !ctrl.getSlot().isLoaderBelowEcpm(null, best)) {
                    AdLoader loader = best.createCopy(ctrl.context, ctrl.getSlot(), ctrl.config, ctrl.placementId, ctrl.reporter);
                    loader.setOwner(ctrl);
                    loader.showLoader(activity, viewId);
                    AdLoaderCache2.recordLoadTime(best);
                } else {
                    // A missing slot or a loader below the eCPM check is reported through
                    // notifyError instead of being shown.
                    ctrl.notifyError(best);
                }
            } else {
                // The reason records whether the head was rejected for bidding or for expiry, and
                // it is passed to the reporter if no replacement is found.
                String reason = bidding
                        ? StringDecoder.decode(new byte[]{}, new byte[]{})
                        : StringDecoder.decode(new byte[]{}, new byte[]{});
                LogUtil3.infoSimple(ctrl.logTag, ctrl.logPrefix + reason
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getLoaderTag());
                if (challenger != null) {
                    // The precomputed challenger is removed from candidates so it cannot be picked
                    // again on the next show.
                    ctrl.candidates.remove(challenger);
                    LogUtil3.info(ctrl.logTag, ctrl.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + challenger.getLoaderTag(), ctrl.inProgress);
                } else {
                    // Without a candidate, current is removed and the slot is polled. A poll
                    // result that is current itself is discarded, so the same rejected loader is
                    // not shown again.
                    ctrl.remove(current);
                    AdLoader fallback = ctrl.pollSlot(current.canFallback(), true);
                    if (fallback == current) {
                        fallback = null;
                    }
                    challenger = fallback;
                    if (challenger != null) {
                        LogUtil3.info(ctrl.logTag, ctrl.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + challenger.getLoaderTag(), ctrl.inProgress);
                    }
                }
                // The challenger becomes the head and ctrl.show is called again, so the whole
                // selection runs once more on the new head.
                if (challenger != null) {
                    LogUtil3.infoSimple(ctrl.logTag, ctrl.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + challenger.getLoaderTag());
                    ctrl.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ctrl.detach(current, false);
                    ctrl.moveToHead(challenger);
                    ctrl.show(activity, viewId);
                } else {
                    // No replacement exists: the reason is appended to current's log and code 503
                    // with that reason goes to the reporter.
                    LogUtil3.infoSimple(ctrl.logTag, ctrl.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    current.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                    LoadCallback cb = ctrl.reporter;
                    if (cb != null) {
                        cb.onProgress(new AdSlotInfo(503, reason));
                    }
                }
                long now = System.currentTimeMillis();
                if (now - startTime > 1708675676627L) {
                    System.out.println(now - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        } else if (ctrl.parent != null) {
            LogUtil3.infoSimple(ctrl.logTag, ctrl.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            ctrl.parent.show(activity, viewId);
        } else {
            LogUtil3.infoSimple(ctrl.logTag, ctrl.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // loaded is cleared before reporting. Code 509 is sent when the slot's cache check for
            // placementId fails, and 500 when it passes.
            ctrl.loaded = false;
            String message;
            int code;
            if (!ctrl.getSlot().isCacheValid(ctrl.placementId)) {
                code = 509;
                message = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                code = 500;
                message = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            LoadCallback cb = ctrl.reporter;
            if (cb != null) {
                cb.onProgress(new AdSlotInfo(code, message));
            }
        }
        long now = System.currentTimeMillis();
        if (now - startTime > 1708675676627L) {
            System.out.println(now - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void show(Activity activity, int viewId) {
        // Delegates to doShowAd with this controller, wrapped in the same elapsed-time check.
        long startTime = System.currentTimeMillis();
        doShowAd(this, activity, viewId);
        long now = System.currentTimeMillis();
        if (now - startTime > 1708675676627L) {
            System.out.println(now - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isReady() {
        // The head counts as ready if it is not cached, not loading and cannot fall back, or if it
        // is neither bidding nor expired. Otherwise the next loader is polled and swapped in.
        long startTime = System.currentTimeMillis();
        AdLoader loader = takeCachedAd(true);
        if (loader != null) {
            if (!loader.isCached() && !loader.isLoading() && !loader.canFallback()) {
                long now = System.currentTimeMillis();
                if (now - startTime > 1708675676627L) {
                    System.out.println(now - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            if (!loader.isBidding() && !LoaderEntry.isLoaderExpired(loader)) {
                long now = System.currentTimeMillis();
                if (now - startTime > 1708675676627L) {
                    System.out.println(now - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            // The head's canFallback flag is passed to pollLoader; a null result means no
            // replacement, and readiness is false.
            AdLoader next = pollLoader(loader.canFallback());
            if (next != null) {
                LogUtil3.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + next.getLoaderTag(), inProgress);
                logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The old head is removed before the new one is moved up, so the recursive isReady
                // call checks the new head. The recursion stops when a head passes or pollLoader
                // returns null.
                remove(loader);
                moveToHead(next);
                boolean result = isReady();
                long now = System.currentTimeMillis();
                if (now - startTime > 1708675676627L) {
                    System.out.println(now - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
            long now = System.currentTimeMillis();
            if (now - startTime > 1708675676627L) {
                System.out.println(now - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } else if (parent != null) {
            // Without a head loader, readiness is whatever the parent reports; with no parent it
            // is false.
            boolean result = parent.isReady();
            long now = System.currentTimeMillis();
            if (now - startTime > 1708675676627L) {
                System.out.println(now - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            long now = System.currentTimeMillis();
            if (now - startTime > 1708675676627L) {
                System.out.println(now - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }
}
