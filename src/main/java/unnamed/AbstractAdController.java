/*
 * Runs one level of an ad waterfall and decides which loaded ad ends up at the head. start() fires
 * every loader in this level's chain and may post a delayed loadNextAd; each load callback (loadAd
 * or startLoading(AdLoader)) goes through handleLoadedAd, which either lets the ad take the head,
 * parks it in the cache under cacheKey, or moves on through retryLoad and onTimeout. Levels are
 * linked through parent: onTimeout hands over by calling parent.start(), while takeLoader and
 * findSelection fall back to the parent when this level has nothing. The slot's limiter (current
 * level and count) is shared across levels and decides whether this level may claim the result.
 * When observers are registered, fillNext, startLoading() and cacheAd send them ProgressItem
 * events instead of requesting or reporting themselves.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Observable;
import java.util.Observer;

public abstract class AbstractAdController extends AdWaterfall {
    /**
     * Primary and secondary loaders rebuilt by updateSelection. start() resets the secondary to
     * headLoader. findSelection returns an ancestor's pair instead of this one whenever that
     * ancestor's primary is set.
     */
    public final AdLoaderPair selection = new AdLoaderPair();
    /**
     * Carries the delayed loadNextAd posted by scheduleLoad. Every
     * removeCallbacksAndMessages(null) on it cancels that fall-through, which is why each branch
     * that lets an ad claim the head calls it first.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * -1 means not recorded. start() stores the bid price of the last loader in the chain, and
     * onTimeout only forwards it to observers when it is zero or more.
     */
    public double bidPrice = -1;
    public volatile boolean running = false;
    /**
     * Set once a loaded ad takes the head through canPrecede, either in handleLoadedAd or in
     * tryReplaceAd, and also after a top-level onTimeout. While it is true, later ads can only be
     * parked or become currentAd.
     */
    public boolean sequenceDone;
    /**
     * Created lazily by addObserver. hasObservers checks it for null before use, so it may stay
     * null for the whole life of the controller.
     */
    public TimedObservable observers;
    /**
     * The highest-priced loaded ad that has not yet taken the head. tryReplaceAd promotes it, and
     * updateSelection prefers it as the secondary loader.
     */
    public AdLoader currentAd;

    public AbstractAdController(ItemState config) {
        super(config);
    }

    /**
     * True only when the limiter's current level is in the range 1..level. Example: with level 3,
     * a current level of 2 gives true and 0 gives false. start() schedules the fall-through only
     * when this returns false.
     */
    private boolean isWithinTimeWindow() {
        long ts = System.currentTimeMillis();
        boolean val = slot.limiter.getCurrentLevel() > 0 && slot.limiter.getCurrentLevel() <= level;
        long cost = System.currentTimeMillis() - ts;
        // Each method measures its own elapsed milliseconds and prints only when that exceeds the
        // fixed constant. The measurement never changes what the method returns or does.
        if (cost > 1708675676596L) {
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return val;
    }

    /**
     * Posted from startLoading() so that it runs on the main thread. It logs the unit id and calls
     * onAdLoaded only if a reporter is set.
     */
    private void reportLoaded(AdLoader ad) {
        long ts = System.currentTimeMillis();
        LogUtil3.info(logTag, logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}) + ad.getAdUnitId() + StringCodec.decode(new byte[]{}, new byte[]{}), inProgress);
        AdCallback2 obj = reporter;
        if (obj != null) {
            obj.onAdLoaded();
        }
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1708675676597L) {
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delayed fall-through posted by scheduleLoad. It looks for an ad to serve: first one cached
     * under cacheKey, then the slot's active loader if it shares this placementId, and at the top
     * level it finally walks the ad sources. Whatever it finds is moved to the head and passed to
     * cacheAd and fillNext.
     */
    private void loadNextAd() {
        long ts = System.currentTimeMillis();
        // Set first, so any ad that finishes after this point goes through addCachedAd in
        // handleLoadedAd instead of competing for the head.
        reportEnabled = true;
        loaded = false;
        AdLoader listener = findLoader(cacheKey, 0);
        AdLoader loader = slot.getActiveLoader();
        // The slot's active loader replaces the cached one only when the placement ids match;
        // otherwise the cached result stands.
        if (loader != null && loader.getPlacementId().equals(placementId)) {
            LogUtil3.info(logTag, logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}), inProgress);
            listener = loader;
        }
        if (listener != null) {
            LogUtil3.info(logTag, logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}) + listener.getAdUnitId(), inProgress);
            moveToHead(listener);
            loaded = true;
            cacheAd(listener);
            LogUtil3.debugChunked(logTag, logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}));
            fillNext();
        } else {
            LogUtil3.info(logTag, logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}), inProgress);
            // Only the top level (parent == null) searches the other sources. A child level that
            // found nothing skips cacheAd and fillNext here and relies on the onTimeout below.
            if (parent == null) {
                AdWaterfall current = getSlot().getAdSource();
                // Starts at the slot's ad source and steps to getParent whenever candidates is
                // empty or pickBest returns null. It stops at the first pick or when the parent
                // chain ends.
                while (current != null) {
                    if (current.candidates.size() > 0) {
                        AdLoader loader2 = pickBest(current.candidates);
                        if (loader2 != null) {
                            LogUtil3.info(logTag, logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}) + loader2.getAdUnitId(), inProgress);
                            moveToHead(loader2);
                            loaded = true;
                            // Clears this controller's own candidates, not those of the source the
                            // loader was picked from.
                            candidates.clear();
                            cacheAd(loader2);
                            break;
                        } else {
                            current = current.getParent();
                        }
                    } else {
                        current = current.getParent();
                    }
                }
                LogUtil3.debugChunked(logTag, logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}));
                fillNext();
            }
        }
        // This moves on even after a success when the pool is not full. Example: poolSize 2 and a
        // limiter count of 1 still calls onTimeout to load more.
        if (!loaded || slot.limiter.getCount() < poolSize) {
            onTimeout();
        }
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1708675676597L) {
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posted by cacheAd so that it runs on the main thread. It appends the config key, level,
     * price, the slot's loaded flag and the unit id of whatever takeLoader(false) yields to the
     * slot's log, then notifies the reporter.
     */
    private void reportAdReady() {
        long ts = System.currentTimeMillis();
        if (slot != null) {
            AdLoader loader = takeLoader(false);
            if (loader != null) {
                slot.appendLog(StringCodec.decode(new byte[]{}, new byte[]{}) + loader.getConfig().getKey());
                slot.appendLog(StringCodec.decode(new byte[]{}, new byte[]{}) + level);
                slot.appendLog(StringCodec.decode(new byte[]{}, new byte[]{}) + loader.getPrice());
                slot.appendLog(StringCodec.decode(new byte[]{}, new byte[]{}) + slot.isLoaded());
                slot.appendLog(StringCodec.decode(new byte[]{}, new byte[]{}) + loader.getAdUnitId());
            }
        }
        AdLoader loader2 = this.takeLoader(false);
        // An empty name is logged when no loader is available, so the log call never dereferences
        // null.
        String name = loader2 != null ? loader2.getAdUnitId() : "";
        LogUtil3.info(logTag, this.logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}) + name + StringCodec.decode(new byte[]{}, new byte[]{}), this.inProgress);
        AdCallback2 obj = this.reporter;
        if (obj != null) {
            obj.onAdLoaded();
        }
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1708675676597L) {
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posted from startLoading() when takeLoader(false) found nothing. It writes to the slot's log
     * when a slot exists, then calls onAdFailed if a reporter is set.
     */
    private void reportAdFailed() {
        long ts = System.currentTimeMillis();
        AdRequestManager2 manager = this.slot;
        if (manager != null) {
            manager.appendLog(StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        LogUtil3.info(logTag, this.logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}), this.inProgress);
        AdCallback2 obj = this.reporter;
        if (obj != null) {
            obj.onAdFailed(StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1708675676597L) {
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Handles ads that arrive after the fall-through set reportEnabled. Each one is detached,
     * stored under cacheKey, added to this level and to candidates, so a later loadNextAd walk can
     * pick it. fillIfEmpty runs even when the listener is null.
     */
    public void addCachedAd(AdLoader listener) {
        long ts = System.currentTimeMillis();
        if (listener != null) {
            LogUtil3.info(logTag, logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}) + listener.getSourceName() + StringCodec.decode(new byte[]{}, new byte[]{}) + listener.getAdUnitId() + StringCodec.decode(new byte[]{}, new byte[]{}) + listener.getAdUnitId(), inProgress);
            logBuffer.append(StringCodec.decode(new byte[]{}, new byte[]{}));
            // Detaching before saveLoader keeps the loader from sitting in the chain and the cache
            // at once. handleLoadedAd uses the same detach-then-save order.
            detach(listener, false);
            saveLoader(cacheKey, listener);
            logBuffer.append(StringCodec.decode(new byte[]{}, new byte[]{}));
            addLoader(listener);
            released = true;
            candidates.add(listener);
            if (isSlotLoaded()) {
                slot.dispatchAd(cacheKey);
            }
        } else {
            LogUtil3.info(logTag, logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}), inProgress);
        }
        fillIfEmpty();
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1708675676597L) {
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Contains only the timing check. startLoading() and cacheAd call it as their last step.
     */
    public void flushTimer() {
        long ts = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1708675676597L) {
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Decides whether to ask the slot for a new request for placementId. The checks run in order:
     * with observers, only an event is sent; all ready leads to a request at top level; a valid
     * chain with nothing loaded also leads to a request at top level; with reportEnabled, a
     * request is made when any loader is available or at top level; otherwise a valid chain leads
     * to a request.
     */
    @Override
    public void fillNext() {
        long ts = System.currentTimeMillis();
        if (hasObservers()) {
            ProgressItem evt = new ProgressItem(StringCodec.decode(new byte[]{}, new byte[]{}));
            observers.notifyObservers(evt);
            long cost = System.currentTimeMillis() - ts;
            if (cost > 1708675676597L) {
                System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (isAllReady()) {
            if (parent == null) {
                getSlot().requestAd(placementId);
            }
        } else {
            // At a child level this branch returns without any request. Example: parent set,
            // validateChain() true and loaded false means nothing is requested.
            if (validateChain() && !loaded) {
                if (parent == null) {
                    getSlot().requestAd(placementId);
                }
                long cost2 = System.currentTimeMillis() - ts;
                if (cost2 > 1708675676597L) {
                    System.out.println(cost2 + StringCodec.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (reportEnabled) {
                if (takeLoader(false) != null) {
                    getSlot().requestAd(placementId);
                    long cost3 = System.currentTimeMillis() - ts;
                    if (cost3 > 1708675676597L) {
                        System.out.println(cost3 + StringCodec.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                if (parent == null) {
                    getSlot().requestAd(placementId);
                    long cost4 = System.currentTimeMillis() - ts;
                    if (cost4 > 1708675676597L) {
                        System.out.println(cost4 + StringCodec.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
            if (validateChain()) {
                getSlot().requestAd(placementId);
                long cost5 = System.currentTimeMillis() - ts;
                if (cost5 > 1708675676597L) {
                    System.out.println(cost5 + StringCodec.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        long cost6 = System.currentTimeMillis() - ts;
        if (cost6 > 1708675676597L) {
            System.out.println(cost6 + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The delay is the inherited timestamp field, in milliseconds. stop, destroy and every
     * head-claiming branch cancel this post through mainHandler.
     */
    public void scheduleLoad() {
        long ts = System.currentTimeMillis();
        this.mainHandler.postDelayed(() -> loadNextAd(), this.timestamp);
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1708675676596L) {
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Recursive through parent levels that are AbstractAdController. The outermost ancestor whose
     * primary is set wins. Example: A's parent is B and B's parent is C; C's pair is returned if
     * C's primary is set, else B's, else A's own pair, even if A's primary is null.
     */
    public AdLoaderPair findSelection() {
        long ts = System.currentTimeMillis();
        AdWaterfall parentWaterfall = this.parent;
        if (parentWaterfall != null && (parentWaterfall instanceof AbstractAdController)) {
            AdLoaderPair parentSelection = ((AbstractAdController) parentWaterfall).findSelection();
            if (parentSelection.primaryLoader != null) {
                long cost = System.currentTimeMillis() - ts;
                if (cost > 1708675676597L) {
                    System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
                }
                return parentSelection;
            }
        }
        AdLoaderPair ownSelection = this.selection;
        long cost2 = System.currentTimeMillis() - ts;
        if (cost2 > 1708675676597L) {
            System.out.println(cost2 + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return ownSelection;
    }

    /**
     * Central handler for one loader's result. It parks late results when the level is empty. A
     * success is handled in one of four ways: cached after the fall-through, claimed through a
     * level change, claimed through canPrecede, or kept as a candidate. A failure may promote the
     * parked currentAd.
     */
    public void handleLoadedAd(AdLoader listener) {
        long ts = System.currentTimeMillis();
        // The level no longer holds loaders, so a late success is only stored under cacheKey and
        // offered to the slot. No selection or limiter update happens.
        if (isEmpty()) {
            LogUtil3.info(logTag, logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}), inProgress);
            if (listener.loaded && !listener.isDone()) {
                detach(listener, false);
                saveLoader(cacheKey, listener);
                if (isSlotLoaded()) {
                    slot.dispatchAd(cacheKey);
                }
            }
            long cost = System.currentTimeMillis() - ts;
            if (cost > 1708675676596L) {
                System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The selection is refreshed before the branches below read or change the head.
        updateSelection();
        logBuffer.append(StringCodec.decode(new byte[]{}, new byte[]{}));
        logBuffer.append(listener.getAdUnitId());
        logBuffer.append(StringCodec.decode(new byte[]{}, new byte[]{}));
        logBuffer.append(listener.getPrice());
        logBuffer.append(StringCodec.decode(new byte[]{}, new byte[]{}));
        if (listener.loaded) {
            onLoaded(listener);
            // The limiter count is raised for every loaded ad in this branch. retryLoad and
            // loadNextAd compare it with poolSize.
            slot.limiter.increment();
            if (reportEnabled) {
                addCachedAd(listener);
                long cost5 = System.currentTimeMillis() - ts;
                if (cost5 > 1708675676596L) {
                    System.out.println(cost5 + StringCodec.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Another level owns the limiter's current level, so this ad takes the head directly
            // without cacheAd, and sequenceDone is left unchanged.
            if (isPriceImproved()) {
                LogUtil3.infoSimple(logTag, logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}) + poolSize + StringCodec.decode(new byte[]{}, new byte[]{}) + slot.limiter.getCount());
                mainHandler.removeCallbacksAndMessages(null);
                loaded = true;
                detach(listener, false);
                saveLoader(cacheKey, listener);
                moveToHead(listener);
                currentAd = listener;
                if (isSlotLoaded()) {
                    slot.dispatchAd(cacheKey);
                }
            } else if (!sequenceDone && canPrecede(listener)) {
                mainHandler.removeCallbacksAndMessages(null);
                loaded = true;
                logBuffer.append(StringCodec.decode(new byte[]{}, new byte[]{}));
                detach(listener, false);
                saveLoader(cacheKey, listener);
                moveToHead(listener);
                LogUtil3.info(logTag, logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}) + listener.getSourceName() + StringCodec.decode(new byte[]{}, new byte[]{}) + listener.getAdUnitId() + StringCodec.decode(new byte[]{}, new byte[]{}) + listener.getAdUnitId(), inProgress);
                currentAd = listener;
                cacheAd(listener);
                sequenceDone = true;
                slot.limiter.setCurrentLevel(level);
            } else {
                AdLoader previous = currentAd;
                // Keeps the higher price as currentAd. Example: with currentAd at 1.5, a new ad at
                // 2.0 replaces it, while one at 1.5 or 1.0 is only parked.
                if (previous == null || isHigherPriced(listener, previous)) {
                    currentAd = listener;
                }
                LogUtil3.info(logTag, logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}) + listener.getSourceName() + StringCodec.decode(new byte[]{}, new byte[]{}) + listener.getAdUnitId() + StringCodec.decode(new byte[]{}, new byte[]{}) + listener.getAdUnitId(), inProgress);
                logBuffer.append(StringCodec.decode(new byte[]{}, new byte[]{}));
                detach(listener, false);
                saveLoader(cacheKey, listener);
            }
            // Runs after each loaded branch except the reportEnabled one, to decide whether more
            // loading is needed.
            retryLoad(listener);
            long cost6 = System.currentTimeMillis() - ts;
            if (cost6 > 1708675676596L) {
                System.out.println(cost6 + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtil3.info(logTag, logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}) + listener.getSourceName() + StringCodec.decode(new byte[]{}, new byte[]{}) + listener.getAdUnitId() + StringCodec.decode(new byte[]{}, new byte[]{}) + listener.getAdUnitId(), inProgress);
        LogUtil3.infoSimple(logTag, logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}) + poolSize + StringCodec.decode(new byte[]{}, new byte[]{}) + listener.getAdUnitId() + StringCodec.decode(new byte[]{}, new byte[]{}) + slot.limiter.getCount());
        // After the fall-through, failures are only logged; tryReplaceAd is skipped.
        if (reportEnabled) {
            LogUtil3.info(logTag, logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}), inProgress);
            long cost3 = System.currentTimeMillis() - ts;
            if (cost3 > 1708675676596L) {
                System.out.println(cost3 + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        tryReplaceAd(listener);
        long cost4 = System.currentTimeMillis() - ts;
        if (cost4 > 1708675676596L) {
            System.out.println(cost4 + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns nothing unless loaded is set. With a head it returns head.getSuccessor(). With no
     * head and load true, it polls one loader, moves it to the head and calls itself again so that
     * the head path produces the result.
     */
    public AdLoader takeCachedAd(boolean load) {
        long ts = System.currentTimeMillis();
        if (loaded) {
            AdLoader head = headLoader;
            if (head != null) {
                AdLoader successor = head.getSuccessor();
                long cost = System.currentTimeMillis() - ts;
                if (cost > 1708675676596L) {
                    System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
                }
                return successor;
            }
            // With load false a missing head returns null without touching the cache, so
            // takeLoader(false) has no side effects on this path.
            if (!load) {
                long cost2 = System.currentTimeMillis() - ts;
                if (cost2 > 1708675676596L) {
                    System.out.println(cost2 + StringCodec.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            AdLoader useLoader = pollLoader(false);
            if (useLoader != null) {
                LogUtil3.info(logTag, logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}) + useLoader.getAdUnitId(), inProgress);
                loaded = true;
                moveToHead(useLoader);
                AdLoader listener = takeCachedAd(load);
                long cost3 = System.currentTimeMillis() - ts;
                if (cost3 > 1708675676596L) {
                    System.out.println(cost3 + StringCodec.decode(new byte[]{}, new byte[]{}));
                }
                return listener;
            }
        }
        long cost4 = System.currentTimeMillis() - ts;
        if (cost4 > 1708675676596L) {
            System.out.println(cost4 + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Moves past this level. It forwards the recorded bid price to observers when one was
     * recorded, then either clears the log buffer and calls parent.start(), or at top level calls
     * startLoading() and sets sequenceDone.
     */
    public void onTimeout() {
        long ts = System.currentTimeMillis();
        if (hasObservers() && this.bidPrice >= 0.0d) {
            ProgressItem evt = new ProgressItem(StringCodec.decode(new byte[]{}, new byte[]{}));
            evt.value = this.bidPrice;
            observers.notifyObservers(evt);
        }
        if (parent != null) {
            LogUtil3.info(logTag, logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}), inProgress);
            logBuffer.setLength(0);
            parent.start();
        } else {
            LogUtil3.info(logTag, logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}), inProgress);
            startLoading();
            sequenceDone = true;
        }
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1708675676597L) {
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Walks the chain from headLoader while loaders are valid. A loaded primary is never replaced,
     * and an unloaded one is replaced by each later loader that is not expired. The secondary is
     * taken from currentAd, else the primary's next, else the parent's head; it is left unchanged
     * when none exists.
     */
    public void updateSelection() {
        long ts = System.currentTimeMillis();
        AdLoader current = headLoader;
        while (current != null && current.valid) {
            AdLoader primary = selection.primaryLoader;
            if (primary != null) {
                if (!(primary.loaded || current.isExpired())) {
                    selection.primaryLoader = current;
                }
            } else {
                selection.primaryLoader = current;
            }
            current = current.getNext();
        }
        AdLoader primary2 = selection.primaryLoader;
        if (primary2 != null) {
            if (currentAd != null) {
                selection.secondaryLoader = currentAd;
            } else {
                AdLoader next = primary2.getNext();
                if (next != null) {
                    selection.secondaryLoader = next;
                } else {
                    AdWaterfall parentWaterfall = parent;
                    if (parentWaterfall != null && parentWaterfall.headLoader != null) {
                        selection.secondaryLoader = parentWaterfall.headLoader;
                    }
                }
            }
        }
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1708675676597L) {
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * End of the top-level sequence. It fills the slot if possible, then posts reportLoaded or
     * reportAdFailed to the main thread depending on whether takeLoader(false) yields a loader,
     * and dispatches the slot in both cases. With observers it only sends an event.
     */
    public void startLoading() {
        long ts = System.currentTimeMillis();
        if (hasObservers()) {
            ProgressItem evt = new ProgressItem(StringCodec.decode(new byte[]{}, new byte[]{}));
            observers.notifyObservers(evt);
        } else {
            if (tryFill(null)) {
                loaded = true;
            }
            AdLoader active = takeLoader(false);
            if (active != null) {
                paused = true;
                loaded = true;
                LogUtil3.info(logTag, logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}), inProgress);
                HandlerUtils.postToMainThread(() -> reportLoaded(active));
            } else {
                LogUtil3.info(logTag, logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}), inProgress);
                HandlerUtils.postToMainThread(() -> reportAdFailed());
            }
            AdRequestManager2 manager = slot;
            if (manager != null) {
                manager.dispatchAd(cacheKey);
            }
        }
        flushTimer();
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1708675676597L) {
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True when another level has claimed the limiter. Example: with level 2, a current level of 1
     * gives true, while 2 or 0 gives false.
     */
    public boolean isPriceImproved() {
        long ts = System.currentTimeMillis();
        boolean val = slot.limiter.getCurrentLevel() > 0 && slot.limiter.getCurrentLevel() != level;
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1708675676596L) {
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return val;
    }

    /**
     * Returns the live buffer, so a caller's appends or setLength affect this controller's log.
     */
    public StringBuffer getLogBuffer() {
        long ts = System.currentTimeMillis();
        StringBuffer stringBuffer = logBuffer;
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1708675676597L) {
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return stringBuffer;
    }

    /**
     * Tries this level's cache first, then delegates to parent.takeLoader with the same flag, so
     * the search climbs until a level yields a loader or the chain ends with null.
     */
    @Override
    public AdLoader takeLoader(boolean load) {
        long ts = System.currentTimeMillis();
        AdLoader listener = takeCachedAd(load);
        if (listener != null) {
            long cost = System.currentTimeMillis() - ts;
            if (cost > 1708675676596L) {
                System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return listener;
        }
        AdWaterfall parentWaterfall = this.parent;
        if (parentWaterfall != null) {
            AdLoader listener2 = parentWaterfall.takeLoader(load);
            long cost2 = System.currentTimeMillis() - ts;
            if (cost2 > 1708675676596L) {
                System.out.println(cost2 + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return listener2;
        }
        long cost3 = System.currentTimeMillis() - ts;
        if (cost3 > 1708675676596L) {
            System.out.println(cost3 + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /** stops the pending move to the next level */
    @Override
    public void stop() {
        // Cancels the pending loadNextAd posted by scheduleLoad, together with anything else
        // queued on mainHandler.
        mainHandler.removeCallbacksAndMessages(null);
    }

    /** whether a loaded ad may take the head before the higher-priced ones have finished */
    public boolean canPrecede(AdLoader loader) {
        return allBeforeCompleted(loader);
    }

    /**
     * Only the first branch acts. Example: with poolSize 3 and a limiter count of 1, a valid chain
     * triggers onTimeout, while a count of 3 only logs a warning. If validateChain() is false,
     * nothing happens.
     */
    public void retryLoad(AdLoader listener) {
        long ts = System.currentTimeMillis();
        if (slot.limiter.getCount() < poolSize && validateChain()) {
            LogUtil3.warn(logTag, logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}) + slot.limiter.getCount() + StringCodec.decode(new byte[]{}, new byte[]{}) + poolSize + StringCodec.decode(new byte[]{}, new byte[]{}));
            onTimeout();
        } else if (validateChain() && poolSize > 1 && slot.limiter.getCount() >= poolSize) {
            LogUtil3.warn(logTag, logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}) + slot.limiter.getCount() + StringCodec.decode(new byte[]{}, new byte[]{}) + poolSize + StringCodec.decode(new byte[]{}, new byte[]{}));
        } else if (validateChain() && poolSize <= 1) {
            LogUtil3.infoSimple(logTag, logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1708675676597L) {
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same result as findSelection.
     */
    public AdLoaderPair getCurrent() {
        long ts = System.currentTimeMillis();
        AdLoaderPair pair = findSelection();
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1708675676597L) {
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return pair;
    }

    /**
     * Reports the head ad. With observers it sends an event carrying this controller in detail.
     * Otherwise it prepares the available loader, fills the slot, posts reportAdReady to the main
     * thread and dispatches under cacheKey. A null loader is still passed to tryFill.
     */
    public void cacheAd(AdLoader listener) {
        long ts = System.currentTimeMillis();
        if (hasObservers()) {
            if (poolSize > 1) {
                LogUtil3.debugChunked(logTag, logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}) + poolSize + StringCodec.decode(new byte[]{}, new byte[]{}) + slot.limiter.getCount());
            }
            ProgressItem evt = new ProgressItem(StringCodec.decode(new byte[]{}, new byte[]{}));
            evt.detail = this;
            observers.notifyObservers(evt);
        } else {
            AdLoader current = takeLoader(false);
            if (current != null) {
                current.prepare();
            }
            tryFill(current);
            LogUtil3.info(logTag, logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}), inProgress);
            HandlerUtils.postToMainThread(() -> reportAdReady());
            AdRequestManager2 manager = slot;
            if (manager != null) {
                manager.dispatchAd(cacheKey);
            }
        }
        flushTimer();
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1708675676597L) {
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called after a failure. If a parked currentAd can now precede, it is promoted exactly as in
     * handleLoadedAd's canPrecede branch. If everything has reported and nothing was parked, the
     * level is cleared and, unless the fall-through already ran, onTimeout moves on.
     */
    public void tryReplaceAd(AdLoader listener) {
        long ts = System.currentTimeMillis();
        if (currentAd != null && !sequenceDone && canPrecede(currentAd)) {
            mainHandler.removeCallbacksAndMessages(null);
            loaded = true;
            LogUtil3.info(logTag, logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}) + currentAd.getSourceName() + StringCodec.decode(new byte[]{}, new byte[]{}) + currentAd.getAdUnitId() + StringCodec.decode(new byte[]{}, new byte[]{}) + currentAd.getAdUnitId(), inProgress);
            moveToHead(currentAd);
            cacheAd(currentAd);
            sequenceDone = true;
            slot.limiter.setCurrentLevel(level);
            retryLoad(listener);
            long cost = System.currentTimeMillis() - ts;
            if (cost > 1708675676597L) {
                System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else if (isAllReady() && currentAd == null) {
            mainHandler.removeCallbacksAndMessages(null);
            loaded = false;
            reportTimingEnd();
            // loaded is reset before clear(true), so takeCachedAd returns null for this level from
            // here on.
            clear(true);
            if (!reportEnabled) {
                LogUtil3.info(logTag, logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}), inProgress);
                onTimeout();
            }
        }
        // Reached only when no promotion happened; the promotion branch returns before this line.
        fillIfEmpty();
        long cost2 = System.currentTimeMillis() - ts;
        if (cost2 > 1708675676597L) {
            System.out.println(cost2 + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void startLoading(AdLoader listener) {
        long ts = System.currentTimeMillis();
        LogUtil3.info(logTag, logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}) + listener.getSourceName() + StringCodec.decode(new byte[]{}, new byte[]{}) + listener.getAdUnitId() + StringCodec.decode(new byte[]{}, new byte[]{}) + listener.getBidPrice(), inProgress);
        logBuffer.append(StringCodec.decode(new byte[]{}, new byte[]{})).append(listener.getDebugInfo()).append(StringCodec.decode(new byte[]{}, new byte[]{})).append(StringCodec.decode(new byte[]{}, new byte[]{})).append(listener.getAdUnitId()).append(StringCodec.decode(new byte[]{}, new byte[]{})).append(listener.getPrice()).append(StringCodec.decode(new byte[]{}, new byte[]{}));
        handleLoadedAd(listener);
        if (!reportEnabled) {
            if (headLoader == null) {
                if (hasObservers()) {
                    ProgressItem evt = new ProgressItem(StringCodec.decode(new byte[]{}, new byte[]{}));
                    observers.notifyObservers(evt);
                }
            } else {
                fillNext();
            }
        }
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1708675676596L) {
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long ts = System.currentTimeMillis();
        mainHandler.removeCallbacksAndMessages(null);
        TimedObservable observable = observers;
        if (observable != null) {
            observable.deleteObservers();
        }
        super.destroy();
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1708675676597L) {
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportTimingEnd() {
        // Contains only the timing check; tryReplaceAd calls it before clearing the level.
        long ts = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1708675676597L) {
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void addObserver(Observer o) {
        long ts = System.currentTimeMillis();
        if (observers == null) {
            observers = new TimedObservable();
        }
        observers.addObserver(o);
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1708675676596L) {
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadAd(AdLoader listener) {
        long ts = System.currentTimeMillis();
        LogUtil3.info(logTag, logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}) + listener.getSourceName() + StringCodec.decode(new byte[]{}, new byte[]{}) + listener.getAdUnitId() + StringCodec.decode(new byte[]{}, new byte[]{}), inProgress);
        logBuffer.append(StringCodec.decode(new byte[]{}, new byte[]{})).append(listener.getDebugInfo()).append(StringCodec.decode(new byte[]{}, new byte[]{})).append(StringCodec.decode(new byte[]{}, new byte[]{})).append(listener.getAdUnitId()).append(StringCodec.decode(new byte[]{}, new byte[]{})).append(listener.getPrice()).append(StringCodec.decode(new byte[]{}, new byte[]{}));
        handleLoadedAd(listener);
        if (!reportEnabled) {
            if (headLoader == null) {
                if (hasObservers()) {
                    ProgressItem evt = new ProgressItem(StringCodec.decode(new byte[]{}, new byte[]{}));
                    observers.notifyObservers(evt);
                }
            } else {
                fillNext();
            }
        }
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1708675676597L) {
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * False when observers is null or empty, so callers can skip their own null checks.
     */
    public boolean hasObservers() {
        long ts = System.currentTimeMillis();
        Observable observable = observers;
        boolean z = observable != null && observable.countObservers() > 0;
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1708675676597L) {
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Strict comparison, so an equal price keeps the existing ad. Both arguments must be non-null.
     */
    public boolean isHigherPriced(AdLoader current, AdLoader other) {
        long ts = System.currentTimeMillis();
        boolean val = current.getPrice() > other.getPrice();
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1708675676597L) {
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return val;
    }

    @Override
    public void start() {
        long ts = System.currentTimeMillis();
        candidates.clear();
        if (isEmpty()) {
            onTimeout();
            long cost = System.currentTimeMillis() - ts;
            if (cost > 1708675676596L) {
                System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLoader current = headLoader;
        while (current != null) {
            LogUtil3.info(logTag, logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}) + current.getSourceName() + StringCodec.decode(new byte[]{}, new byte[]{}) + current.getAdUnitId() + StringCodec.decode(new byte[]{}, new byte[]{}) + current.getConfig().getKey() + StringCodec.decode(new byte[]{}, new byte[]{}), inProgress);
            logBuffer.append(StringCodec.decode(new byte[]{}, new byte[]{})).append(getLevel()).append(StringCodec.decode(new byte[]{}, new byte[]{}));
            current.load();
            getSlot().incrementCounter(placementId);
            AdLoader next = current.getNext();
            if (next == null) {
                bidPrice = current.getBidPrice();
            }
            current = next;
        }
        if (!isWithinTimeWindow()) {
            scheduleLoad();
        } else {
            LogUtil3.debugChunked(logTag, logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        // Resets the secondary to the head on each start, so updateSelection later replaces it
        // only when it finds a better choice.
        selection.secondaryLoader = headLoader;
        long cost2 = System.currentTimeMillis() - ts;
        if (cost2 > 1708675676596L) {
            System.out.println(cost2 + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }
}
