/*
 * Keeps one ad request's loaders in a doubly linked chain from headLoader to tail, which can sit
 * under a parent chain of the same class, and supplies the shared chain, caching and pricing
 * logic. Subclasses supply fillNext, takeLoader, startLoading, loadAd and the other abstract
 * steps. The constructor copies its settings from an ItemState and the request manager it carries.
 * Loaders then enter the chain through addLoader, moveToHead or setHead, and start on the main
 * thread through loadAsync or loadWithReportAsync, at most once each through those paths. tryFill
 * can swap the chain's head for a cached or fallback loader, and applyPrices turns per-source
 * prices into results that it pushes to the slot, the chain's loaders and the parent chains, while
 * logBuffer collects a trace that validateChain reports when it finds a cycle.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Observer;
import java.util.Set;

public abstract class AdWaterfall {

    /**
     * 日志标签
     */
    public String logTag;

    /**
     * 加载实例链条的头部
     */
    public AdLoader headLoader;

    /**
     * 加载实例链条的尾部
     */
    public AdLoader tail;

    /**
     * Ad unit taken from the context title; it may be null, and applyPrices logs it and passes it
     * to AdSelector.
     */
    @Nullable
    public final String adUnit;

    /**
     * Page value from the context, passed as the first argument of AdSelector.selectAd in
     * applyPrices.
     */
    public final int slotIndex;

    /**
     * Ad type string handed to AdLoaderSelector by selectLoader and selectLoaders, and returned by
     * getAdType.
     */
    public final String adType;

    public final String positionKey;

    /**
     * Read from the slot's position id at construction; tryFill stores a replaced loader back into
     * the slot's cache under this key.
     */
    public final String cacheKey;

    public final PageViewState config;

    /**
     * Receives every event from sendEvent; destroy sets it to null, after which events are
     * dropped.
     */
    @Nullable
    public LoadCallback reporter;

    /**
     * Request manager taken from the context; most lookups, caching and loader creation here
     * delegate to it, and cacheKey and logTag are derived from it.
     */
    public final AdRequestManager2 slot;

    /**
     * Prefix joined to the log lines in tryFill, applyPrices and fillIfEmpty; nothing in this
     * class sets it, so it stays null unless a subclass or caller assigns it.
     */
    public String logPrefix;

    /**
     * 当前调用上下文
     */
    public final Context context;

    /**
     * Key under which the slot keeps this chain's counter, status and price config
     * (incrementCounter, isStatusSet, applyConfig) and creates loaders.
     */
    public String placementId;

    /**
     * 串行加载链的层级
     */
    public final int level;

    /**
     * 父级串行加载链
     */
    public AdWaterfall parent;

    /**
     * Plain holder for setTimestamp and getTimestamp; nothing in this class reads it otherwise.
     */
    public long timestamp;

    public int poolSize;

    /**
     * Copied from the context index and passed to AdSelector.selectAd as its mode argument;
     * getMode exposes it.
     */
    private final int mode;

    public List<AdLoader> candidates;

    /**
     * 是否已用缓存中的加载实例填充加载链
     */
    public boolean loaded;

    /**
     * When true, startLoaderWithReport records a bid entry after starting a loader.
     */
    public boolean reportEnabled;

    /**
     * Starts false in the constructor; only getFailed reads it here.
     */
    public boolean failed;

    /**
     * Set by destroy on this chain and every ancestor; nothing in this class clears it.
     */
    public boolean destroyed;

    /**
     * Snapshot of the force-refresh flag from AdConfigManager2 taken once at construction; later
     * changes to that flag do not reach it.
     */
    public boolean bidding;

    public boolean released;

    /**
     * Exposed through isInProgress; this class never sets it.
     */
    public boolean inProgress;

    public ItemState.Revision strategy;

    /**
     * StringBuffer shared by the chain operations, which each append a trace entry; validateChain
     * sends its whole content in a status report, and nothing in this class clears it.
     */
    public StringBuffer logBuffer;

    /**
     * Copied from the context's active flag at construction.
     */
    public boolean cacheEnabled;

    public boolean paused;

    /**
     * Copied from the context's enabled flag at construction.
     */
    public boolean skipFailed;

    /**
     * 各广告源对应的价格结果
     */
    public Map<String, AdSelector.AdResult> prices;


    /**
     * Copies every setting out of the context. The slot must be assigned first because cacheKey
     * and logTag are read from it a few lines later.
     */
    public AdWaterfall(ItemState currentContext) {
        this.slot = currentContext.getHandle();
        this.placementId = currentContext.getLabel();
        this.level = currentContext.getCount();
        this.adType = currentContext.getDescription();
        this.positionKey = currentContext.getSubtitle();
        // Needs slot to be assigned already; with a null handle from the context this dereference
        // throws.
        this.cacheKey = slot.getPositionId();
        this.reporter = currentContext.getListener();
        this.config = currentContext.getConfig();
        this.context = currentContext.getContext();
        this.mode = currentContext.getIndex();
        this.strategy = currentContext.getToken();
        this.poolSize = currentContext.getLevel();
        this.paused = false;
        // The tag is derived from the slot's own tag, so this chain's log lines group with the
        // slot's.
        this.logTag = slot.getLogTag() + StringDecryptor.decode(new byte[]{}, new byte[]{});
        this.candidates = new ArrayList<>();
        // Read once here; the chain keeps this value even if the global flag changes later.
        this.bidding = AdConfigManager2.getInstance().isForceRefresh();
        this.logBuffer = new StringBuffer();
        this.cacheEnabled = currentContext.getActive();
        this.skipFailed = currentContext.getEnabled();
        this.adUnit = currentContext.getTitle();
        this.slotIndex = currentContext.getPages();
        this.failed = false;
    }

    /**
     * 启动加载实例（每个实例只启动一次）
     */
    private void startLoader(AdLoader loader) {
        // Starts a loader through loadAd at most once. The started flag is the only guard, so any
        // number of calls for one loader do the prepare and load work a single time.
        long startTime = System.currentTimeMillis();
        // A loader that has already started returns here without calling prepare or loadAd again.
        if (loader.started) {
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1708675676600L) {
                System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        loader.prepare();
        // The flag is set before loadAd runs, so if loadAd calls back into startLoader for the
        // same loader, that call returns at once instead of starting it twice.
        loader.started = true;
        loadAd(loader);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1708675676600L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 启动加载实例（每个实例只启动一次），开启上报时记录竞价信息
     */
    private void startLoaderWithReport(AdLoader loader) {
        // Works like startLoader, but hands the loader to the subclass's startLoading and can then
        // record a bid. Both methods share the started flag, so a loader started by either one is
        // skipped by the other.
        long startTime = System.currentTimeMillis();
        if (loader.started) {
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1708675676600L) {
                System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // prepare runs before the flag is set and before startLoading, so startLoading always sees
        // a prepared loader.
        loader.prepare();
        loader.started = true;
        startLoading(loader);
        // The bid entry is written only when reporting is on and only after startLoading returns,
        // so it reflects the loader's record as it is after the start call.
        if (reportEnabled) {
            BidRecordManager.getInstance().recordBid(false, loader.getRecord().getSessionId(), loader.getAdUnit(), loader.getRecord().getAdType(), loader.getName(), loader.getRetries(), loader.getRecord().getEffectiveRatio(), loader.getRecord().getHint(), false, System.currentTimeMillis());
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1708675676600L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 移除加载实例。
     * <p>
     * 加载实例从所属的加载器链上移除。
     *
     * @param data    加载实例。
     * @param destroy 移除后是否销毁该实例
     */
    private void removeLoader(AdLoader data, boolean destroy) {
        // Unlinks a loader from whichever chain owns it. A null loader does nothing, and a loader
        // owned by another chain is handed to that chain's removeLoader.
        long startTime = System.currentTimeMillis();
        if (data == null) {
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1708675676599L) {
                System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The owner decides which chain's head and tail must be updated; unlinking it from the
        // wrong chain would leave that chain's head or tail pointing at a loader that is no longer
        // linked.
        AdWaterfall owner = data.getOwner();
        if (owner == this) {
            // Walks from the head to find the loader; element ends up null when the loader is not
            // in this chain.
            AdLoader element = headLoader;
            if (data != element) {
                while (element != null && element != data) {
                    element = element.getNext();
                }
                // After the walk, element can equal headLoader only when the chain is empty (both
                // null), because the head itself was excluded just above; element stays null
                // either way.
                if (element == headLoader) {
                    element = null;
                }
            }

            // Three unlink cases. For the head, the head moves to the next loader. For the tail,
            // the tail moves back one and the previous loader's next link is cleared. For a middle
            // loader, its neighbours are linked to each other. Example: A<->B<->C, removing B
            // gives A.next = C and C.prev = A.
            if (element != null) {
                if (element == headLoader) {
                    headLoader = element.getNext();
                } else if (element == tail) {
                    tail = element.getPrev();
                    if (element.getPrev() != null) {
                        element.getPrev().setNext(null);
                    }
                } else {
                    if (element.getPrev() != null) {
                        element.getPrev().setNext(element.getNext());
                    }
                    if (element.getNext() != null) {
                        element.getNext().setPrev(element.getPrev());
                    }
                }
                // The removed loader's own links are cleared so that it no longer reaches back
                // into this chain.
                element.setPrev(null);
                element.setNext(null);
            }
            // destroy is applied to the loader whenever this chain owns it, even when the walk did
            // not find it linked here.
            if (destroy) {
                data.destroy();
            }
        } else if (owner != null) {
            owner.removeLoader(data, destroy);
        } else if (data.getPrev() != null || data.getNext() != null) {
            logBuffer.append(StringDecryptor.decode(new byte[]{}, new byte[]{}));
            logBuffer.append(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1708675676599L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 把事件发送给回调
     */
    public void sendEvent(AdSlotInfo event) {
        // Forwards an event to the reporter's onProgress; once destroy has cleared the reporter,
        // the event is dropped.
        long startTime = System.currentTimeMillis();
        LoadCallback callBack = reporter;
        if (callBack == null) {
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1708675676599L) {
                System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        callBack.onProgress(event);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1708675676599L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Plain accessor for placementId.
     */
    public String getPlacementId() {
        long startTime = System.currentTimeMillis();
        String result = placementId;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1708675676599L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 尝试用缓存中的加载实例填充加载链：缓存中是其他请求的实例时，若当前广告为空或出价更低则替换；
     * 缓存中没有时，若当前广告为空且该广告位允许，则填入兜底广告。
     */
    public boolean tryFill(AdLoader current) {
        // Returns true only when it has put a new loader at the head: a cached loader from another
        // request, or a fallback loader. Every other path, including a null or unavailable slot,
        // returns false and leaves the chain as it was.
        long startTime = System.currentTimeMillis();
        AdRequestManager2 currentSlot = this.slot;
        if (currentSlot != null) {
            // An unavailable slot stops here, before the cache is queried.
            if (!currentSlot.isAvailable()) {
                LogUtil3.infoSimple(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1708675676599L) {
                    System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // The cache is looked up with the slot's retry-count text, position key and cached
            // key. This loader is only inspected; the loader actually put in the chain comes from
            // obtainLoader with the same keys and can differ from it or be null.
            AdLoader cachedLoader = AdLoaderCache5.defaultPolicy().getLoader(this.slot.getRetryCountText(), this.slot.getPositionKey(), this.slot.getCachedKey());
            if (cachedLoader != null) {
                // A cached loader belonging to this same request manager is never taken; that case
                // only logs.
                if (cachedLoader.getRequestManager() != this.slot) {
                    LogUtil3.infoSimple(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    // With no current loader, any loader the cache hands out fills the chain and
                    // marks it loaded.
                    if (current == null) {
                        AdLoader polledLoader = AdLoaderCache5.defaultPolicy().obtainLoader(this.slot.getRetryCountText(), this.slot.getPositionKey(), this.slot.getCachedKey(), false);
                        if (polledLoader != null) {
                            LogUtil3.infoSimple(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                            logBuffer.append(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                            setHead(polledLoader);
                            loaded = true;
                            long endTime = System.currentTimeMillis();
                            long elapsed = endTime - startTime;
                            if (elapsed > 1708675676599L) {
                                System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                            }
                            return true;
                        }
                    } else if (current.getEcpm() < cachedLoader.getEcpm()) {
                        // 缓存中的广告出价更高，替换当前广告
                        LogUtil3.infoSimple(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        // The bid test compares against the inspected cachedLoader, but the chain
                        // takes polledLoader. The test is strictly less-than: current 2.0 and
                        // cached 3.5 replaces, while equal prices keep the current loader.
                        AdLoader polledLoader = AdLoaderCache5.defaultPolicy().obtainLoader(this.slot.getRetryCountText(), this.slot.getPositionKey(), this.slot.getCachedKey(), false);
                        if (polledLoader != null) {
                            logBuffer.append(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                            // 被替换的广告从链上移除并存回缓存
                            detach(current, false);
                            saveLoader(cacheKey, current);
                            // The displaced loader's request manager receives a copy of its
                            // settings under the loader's key name, if it has a request manager.
                            if (current.getRequestManager() != null) {
                                current.getRequestManager().copyLoaderSettings(current.getKeyName(), current);
                            }
                            logBuffer.append(StringDecryptor.decode(new byte[]{}, new byte[]{}));

                            // Unlike the empty-slot path, this replacement path returns true
                            // without setting loaded.
                            setHead(polledLoader);

                            long endTime = System.currentTimeMillis();
                            long elapsed = endTime - startTime;
                            if (elapsed > 1708675676599L) {
                                System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                            }
                            return true;
                        }
                    }
                } else {
                    // The cached loader is this request's own, so it is not swapped in.
                    LogUtil3.infoSimple(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                LogUtil3.infoSimple(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                // Fallback permission comes from BottomAdLoader for this position. It is computed
                // even when a current loader exists, so that a disallowed position can be logged.
                boolean allowedForPosition = BottomAdLoader.getInstance().isAllowedForPosition(this.slot.getPositionKey(), AdPositionCache.getPositionConfig(this.slot.getPositionKey()));
                // The fallback fills the chain only when there is no current loader and the
                // position allows it.
                if (current == null && allowedForPosition) {
                    LogUtil3.infoSimple(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    // 空缺时填充兜底广告
                    AdLoader bottomLoader = AdLoaderCache5.defaultSpec().findLoader(this.slot.getPriority());
                    if (bottomLoader != null) {
                        LogUtil3.infoSimple(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}) + bottomLoader.getName() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + bottomLoader.getSourceName());
                        logBuffer.append(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        setHead(bottomLoader);
                        loaded = true;
                        long endTime = System.currentTimeMillis();
                        long elapsed = endTime - startTime;
                        if (elapsed > 1708675676599L) {
                            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        }
                        return true;
                    }
                } else if (!allowedForPosition) {
                    // Reached when the position disallows fallback, whether or not a current
                    // loader exists.
                    LogUtil3.debugChunked(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}) + this.slot.getPositionKey() + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        // Shared exit for a null slot and for every case where no loader was placed.
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1708675676599L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }


    /**
     * 比较两个广告加载器的优先级。
     *
     * @param first  第一个广告加载器。
     * @param second 第二个广告加载器。
     * @return 第一个更优时返回1，只有第一个为空时返回-1，都为空时返回0，其余返回-1。
     * @note 空的加载器被视为优先级较低。
     * 两者都不为空时，按以下顺序比较：
     * 1. 首先比较价格。
     * 2. 如果价格相同，则比较优先级。
     * 3. 如果优先级也相同，则比较排名。
     */
    public int compareLoaders(AdLoader first, AdLoader second) {
        // The result starts at -1, so full ties end there. Example: both ecpm 5.0 and priority 2,
        // with ranks 3 and 1, gives 1; with equal ranks it gives -1.
        long startTime = System.currentTimeMillis();
        int returnCode = -1;

        // 检查哪个加载器为空，空加载器被视为优先级较低
        if ((first != null) && (second != null)) {
            if (first.getEcpm() == second.getEcpm()) {
                // 如果价格和优先级都相同，则比较排名
                if (first.getPriority() == second.getPriority()) {
                    if (first.getRank() > second.getRank()) {
                        returnCode = 1;
                    }
                } else if (first.getPriority() > second.getPriority()) {
                    // 如果价格相同，优先级较高的排在前面
                    returnCode = 1;
                }
            } else if (first.getEcpm() > second.getEcpm()) {
                // 价格较高的排在前面
                returnCode = 1;
            }
        } else if ((first != null) && (second == null)) {
            // 第一个加载器不为空，第二个为空，第一个优先级较高
            returnCode = 1;
        } else if ((first == null) && (second != null)) {
            // 第二个加载器不为空，第一个为空，第二个优先级较高
            returnCode = -1;
        } else {
            // 两个加载器都为空
            returnCode = 0;
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1708675676599L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return returnCode;
    }

    /**
     * 获取广告插槽。
     *
     * @return slot 返回当前的广告插槽对象。
     */
    public AdRequestManager2 getSlot() {
        long startTime = System.currentTimeMillis();
        AdRequestManager2 result = this.slot;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1708675676599L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }


    /**
     * 获取失败状态。
     *
     * @return failed
     */
    public boolean getFailed() {
        long startTime = System.currentTimeMillis();
        boolean result = failed;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1708675676599L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * 记录加载链信息
     *
     * @param start 加载链的起始节点
     * @param end   加载链的结束节点
     */
    public void logChain(AdLoader start, AdLoader end) {
        // Appends each loader's name and a separator, from start up to and including end, or until
        // the chain runs out.
        long startTime = System.currentTimeMillis();
        while (start != null) {
            logBuffer.append(start.getName());
            logBuffer.append(StringDecryptor.decode(new byte[]{}, new byte[]{}));

            // Stopping at end, and not only at null, lets validateChain print a chain that loops
            // back on itself without looping forever.
            start = (start == end) ? null : start.getNext();
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1708675676599L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 把加载器追加到链条尾部。链条为空时该加载器同时成为头部；
     * 随后为加载器设置所属对象及其在链条中的位置。
     *
     * @param loader 待添加的加载器。
     */
    public void addLoader(AdLoader loader) {
        // Requires that tail is set whenever headLoader is set; otherwise the tail.setNext call
        // throws.
        long startTime = System.currentTimeMillis();
        logBuffer.append(StringDecryptor.decode(new byte[]{}, new byte[]{})).append(loader.getName()).append(StringDecryptor.decode(new byte[]{}, new byte[]{})).append(loader.getRank()).append(StringDecryptor.decode(new byte[]{}, new byte[]{}));

        if (headLoader == null) {
            headLoader = loader;
        } else {
            tail.setNext(loader);
            loader.setPrev(tail);
        }

        // The new loader becomes the tail in both branches, and it is owned by this chain before
        // its index is computed.
        tail = loader;
        loader.setOwner(this);
        // indexOf counts from the head, so the third loader appended gets index 2; this works
        // because the loader is already linked when indexOf runs.
        loader.setIndex(indexOf(loader));
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1708675676599L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 清空链条头部。
     *
     * @param releaseHead 是否释放原头部加载器
     */
    public void clear(boolean releaseHead) {
        // Drops only the head reference. Tail and the loaders' links stay as they were, so isEmpty
        // reports true, and the next addLoader starts a fresh chain because it tests headLoader
        // alone.
        long startTime = System.currentTimeMillis();

        AdLoader head = headLoader;

        if (head == null) {
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1708675676599L) {
                System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // release is called on the old head only when asked to; either way, the loader is no
        // longer reachable from this chain's head.
        if (releaseHead) {
            head.release();
        }
        headLoader = null;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1708675676599L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 为当前广告类型和插槽选择一个加载器。
     */
    public AdLoader selectLoader(AdLoader loader, boolean flag) {
        // Delegates the choice to AdLoaderSelector.loadAd with this chain's ad type and slot,
        // passing the given loader and flag through unchanged.
        long startTime = System.currentTimeMillis();
        AdLoader result = AdLoaderSelector.loadAd(adType, slot, loader, flag);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1708675676599L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 判断指定加载器是否为当前取出的加载器
     *
     * @param target 指定的加载器对象
     * @return boolean 相同则返回true，否则返回false
     */
    public boolean isHead(AdLoader target) {
        // Asks the subclass for its current loader with takeLoader(false) and compares by
        // identity; a null result never matches.
        long startTime = System.currentTimeMillis();

        boolean result = false;
        AdLoader loader = takeLoader(false);
        if (loader != null && loader == target) {
            result = true;
        }

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1708675676599L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * pickBest: 从列表中选出最优的可用加载器，依次按价格、优先级、排名比较。
     *
     * @param loaders 候选的广告加载器列表。
     * @return 最优的广告加载器，列表为空时返回null。
     */

    public AdLoader pickBest(List<AdLoader> loaders) {

        // Ignores unavailable loaders, so a list holding only unavailable loaders also returns
        // null.
        long startTime = System.currentTimeMillis();

        if (loaders == null || loaders.size() == 0) {
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1708675676599L) {
                System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdLoader best = null;
        for (AdLoader loader : loaders) {
            // 不可用的 loader 直接跳过。
            if (!loader.available) {
                continue;
            }
            // The first available loader becomes the baseline. A later loader replaces it only
            // when it is strictly better, so ties keep the earlier one. Example: A(3.0, priority
            // 1), B(3.0, priority 2) and C(2.0) gives B.
            if (best == null) {
                best = loader;
                continue;
            }
            if (best.getEcpm() < loader.getEcpm()) {
                best = loader;
                continue;
            }
            // A lower ecpm skips the priority and rank checks entirely; those checks run only on
            // equal prices.
            if (!(best.getEcpm() == loader.getEcpm())) {
                continue;
            }
            if (best.getPriority() < loader.getPriority()) {
                best = loader;
                continue;
            }
            if (best.getPriority() == loader.getPriority()) {
                if (best.getRank() < loader.getRank()) {
                    best = loader;
                }
            }

        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1708675676599L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return best;
    }


    /**
     * 获取广告类型。
     *
     * @return 广告类型的字符串表示。
     */
    public String getAdType() {
        long startTime = System.currentTimeMillis();
        String result = adType;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1708675676599L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * 廣告加載完成時調用，通知插槽更新狀態。
     */
    public void onLoaded(AdLoader loader) {
        // Raises the slot's counter for this chain's placementId.
        long startTime = System.currentTimeMillis();
        getSlot().incrementCounter(placementId);

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1708675676599L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 获取链条中第一个未完成的 AdLoader 实例。
     *
     * @return 第一个未完成的 AdLoader 实例，如果都已完成或链条为空，则返回 null。
     */

    public AdLoader firstPending() {
        // Returns the first loader whose completed flag is false, or null when every loader is
        // completed or the chain is empty.
        long startTime = System.currentTimeMillis();

        AdLoader result = null;
        AdLoader loader = headLoader;
        // 遍历链表，寻找第一个未完成的 AdLoader
        while (loader != null) {

            if (!loader.completed) {
                break;
            }
            loader = loader.getNext();
        }

        if (loader != null) {
            result = loader;
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1708675676599L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * 移除并销毁指定的广告加载器
     *
     * @param all 要移除的广告加载器
     */
    public void remove(AdLoader all) {
        // Goes through detach with destroy set, so the removal is traced in logBuffer and the
        // loader is destroyed when this chain owns it.
        long startTime = System.currentTimeMillis();

        detach(all, true);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1708675676599L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 获取一个加载器。
     *
     * @param flag 传给 pollSlot 的第一个参数
     * @return 返回一个 AdLoader 实例。
     */
    public AdLoader pollLoader(boolean flag) {
        // Shortcut for pollSlot with extra set to false, which asks the slot's pickBestLoader.
        long startTime = System.currentTimeMillis();
        AdLoader result = pollSlot(flag, false);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1708675676599L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * 根据各广告源的价格计算最高价与平均价，生成对应的价格结果，并同步给插槽和父级加载链。
     *
     * @param privateContext 广告源与价格的映射。
     * @param androidKey     父级加载链，为空时不生成各广告源的价格结果。
     */
    public void applyPrices(Map<String, Double> privateContext, AdWaterfall androidKey) {
        // Works in three phases: summarise the non-negative prices, build one result per entry,
        // then store the results on this chain, its slot and its ancestors. Example: {a:2.0,
        // b:4.0, c:-1.0} gives count 2, maximum 4.0 from b, and average 3.0.
        long startTime = System.currentTimeMillis();

        // Starts as a fixed default source key and is replaced only by a source whose price beats
        // the running maximum, which starts at zero; when every price is zero or negative, it
        // keeps the default.
        String maxKey = StringDecryptor.decode(new byte[]{}, new byte[]{});
        // A task bound to this slot; every non-null result built below is applied to it.
        AdRequestManager2.AdLoaderTask adTask = new AdRequestManager2.AdLoaderTask(this.slot);
        double platformMaxPrice;
        AdSelector.AdResult avgPriceObj;
        double avgPriceVal;
        Map<String, AdSelector.AdResult> adResList;

        // An empty map skips all per-source work: the price summary stays zero and prices becomes
        // null.
        if (privateContext.size() > 0) {

            adResList = new HashMap<>();
            platformMaxPrice = 0.0;
            double platformTotalPrice = 0.0;
            int count = 0;
            // 统计最高价及其广告源和总价
            for (Map.Entry<String, Double> entry : privateContext.entrySet()) {
                double price = entry.getValue().doubleValue();
                String key = entry.getKey();
                // 价格为负的广告源不参与统计
                if (price < 0.0) {
                    continue;
                }
                count++;
                if (platformMaxPrice < price) {
                    maxKey = key;
                    platformMaxPrice = price;
                }
                platformTotalPrice += price;
            }

            // 计算平均价格
            if (platformTotalPrice > 0.0) {
                avgPriceVal = platformTotalPrice / count;
            } else {
                avgPriceVal = 0.0;
            }
            // The average is written into the caller's map under a fixed key, so the caller's map
            // is modified and the next loop builds a result for the average entry too.
            privateContext.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), avgPriceVal);
            avgPriceObj = null;
            for (Map.Entry<String, Double> entry : privateContext.entrySet()) {
                String priceKey = entry.getKey();
                String adSource;
                // The average entry gets a fixed source label for logging; every other entry is
                // logged under its own key.
                if (StringDecryptor.decode(new byte[]{}, new byte[]{}).equals(priceKey)) {
                    adSource = StringDecryptor.decode(new byte[]{}, new byte[]{});
                } else {
                    adSource = priceKey;
                }

                AdSelector.AdResult result;
                // Without a parent chain no results are built, and every key maps to null in the
                // result map.
                if (androidKey != null) {
                    double price = entry.getValue().doubleValue();
                    // 价格为负时按最高价处理
                    boolean negativePrice;
                    // A source with a negative price is priced at the overall maximum; in the
                    // example, c is selected at 4.0 and its result's slot id is set to the
                    // maximum's key.
                    if (price < 0.0) {
                        negativePrice = true;
                        price = platformMaxPrice;
                    } else {
                        negativePrice = false;
                    }

                    LogUtil3.infoSimple(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}) + adUnit + StringDecryptor.decode(new byte[]{}, new byte[]{}) + adSource + StringDecryptor.decode(new byte[]{}, new byte[]{}) + price + StringDecryptor.decode(new byte[]{}, new byte[]{}));

                    // Each entry's result comes from AdSelector, using this chain's page value, ad
                    // unit, mode and the entry's key.
                    result = AdSelector.selectAd(slotIndex, adUnit, mode, price, priceKey);
                    // Once a non-null result for the maximum's key is stored here, no later entry
                    // replaces it. Before that, or when the maximum's result is null, the next
                    // entry's result fills the empty slot.
                    if (avgPriceObj == null || priceKey.equals(maxKey)) {
                        avgPriceObj = result;
                    }

                    // With no result for an entry, the parent's ad type is marked through
                    // markIdShown and nothing is applied to the task.
                    if (result == null) {
                        LogUtil3.warn(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}) + adUnit + StringDecryptor.decode(new byte[]{}, new byte[]{}) + adSource + StringDecryptor.decode(new byte[]{}, new byte[]{}) + price + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        AdConfigManager2.getInstance().markIdShown(androidKey.getAdType());
                    } else {
                        // Every result is overwritten with the same summary: maximum, average and
                        // the maximum's source key.
                        result.start = platformMaxPrice;
                        result.end = avgPriceVal;
                        result.adSource = maxKey;

                        if (negativePrice) {
                            result.adSlotId = maxKey;
                        }

                        LogUtil3.infoSimple(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}) + adUnit + StringDecryptor.decode(new byte[]{}, new byte[]{}) + adSource + StringDecryptor.decode(new byte[]{}, new byte[]{}) + price + StringDecryptor.decode(new byte[]{}, new byte[]{}) + result.describe());

                        adTask.applyResult(result);
                    }
                } else {
                    result = null;
                }

                // Null results are stored as well, so a later lookup for that key returns null and
                // falls back to a summary result.
                adResList.put(priceKey, result);

            }

            // 第一层加载链为链上每个加载器设置价格结果
            if (level == 0) {
                for (AdLoader loader = headLoader; loader != null; loader = loader.getNext()) {
                    AdSelector.AdResult adResBean = adResList.get(loader.getAdSource().getSourceType());
                    if (adResBean == null) {
                        adResBean = AdSelector.AdResult.create(adUnit, platformMaxPrice, avgPriceVal, maxKey);
                    }
                    loader.setResult(adResBean, null);
                }
            }

        } else {
            avgPriceVal = 0.0;
            avgPriceObj = null;
            adResList = null;
            platformMaxPrice = 0.0;
        }

        // Replaces this chain's prices, with null when the input map was empty.
        prices = adResList;
        // With no selected result, a summary result built from the maximum, the average and the
        // maximum's key is sent to the slot instead.
        if (avgPriceObj == null) {
            avgPriceObj = AdSelector.AdResult.create(adUnit, platformMaxPrice, avgPriceVal, maxKey);
        }

        if (getSlot() != null) {
            getSlot().applyConfig(placementId, avgPriceObj);
        }

        // 所有父级同步价格结果
        AdWaterfall parent = androidKey;
        // The given parent and every ancestor above it share the same result map. adResult is
        // assigned only to the ancestors reached after a step up, and only when they are
        // BaseAdLoader instances, so the given parent itself does not receive it here.
        while (parent != null) {
            parent.prices = adResList;
            parent = parent.parent;
            if (parent instanceof BaseAdLoader) {
                ((BaseAdLoader) parent).adResult = avgPriceObj;
            }
        }

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1708675676600L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 获取暂停状态。
     *
     * @return paused
     */
    public boolean getPaused() {
        long startTime = System.currentTimeMillis();
        boolean result = paused;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1708675676599L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * 没有父级且加载链有效时，开始加载下一个广告。
     */
    public void fillIfEmpty() {
        // Acts only for a root chain. validateChain can cut a cycle as a side effect, so calling
        // this method can change the links even when fillNext does not run.
        long startTime = System.currentTimeMillis();
        if ((this.parent == null) && this.validateChain()) {
            LogUtil3.debugChunked(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            fillNext();
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1708675676599L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 获取级别。
     *
     * @return this.level;
     */
    public int getLevel() {
        long startTime = System.currentTimeMillis();
        int result = this.level;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1708675676599L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * 取出一个加载器（takeLoader(true)）
     */
    public AdLoader pollFirst() {
        // Shortcut for takeLoader(true) in the subclass.
        long startTime = System.currentTimeMillis();
        AdLoader result = takeLoader(true);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1708675676599L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 在插槽中按键和广告位ID查找加载器
     */
    public AdLoader findLoader(String mixedNameKey, int index) {
        // Asks the slot to create a loader for the given key and index, tied to this chain's
        // placementId.
        long startTime = System.currentTimeMillis();
        AdLoader result = this.slot.createLoader(mixedNameKey, this.placementId, index);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1708675676599L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * 检查头节点是否为空。
     *
     * @return 如果链表为空则返回true，否则返回false。
     */
    public boolean isEmpty() {
        // Tests the head alone; tail is not checked, and clear leaves it set.
        long startTime = System.currentTimeMillis();
        boolean result = headLoader == null;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1708675676599L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 判断链上所有加载器是否都已完成且都不可用
     */
    public boolean isAllReady() {
        // True only when every loader is completed and none is available; an empty chain also
        // returns true.
        long startTime = System.currentTimeMillis();

        AdLoader loader = headLoader;
        while (loader != null) {
            if (!loader.completed) {
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1708675676599L) {
                    System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else if (loader.available) {
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1708675676599L) {
                    System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else {
                loader = loader.getNext();
            }
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1708675676599L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 验证加载器链：遇到无效加载器时返回false；发现循环引用时记录日志、断开循环并上报。
     *
     * @return 链上没有无效加载器时返回true
     */
    public boolean validateChain() {
        // Stops at the first invalid loader, even if a cycle exists further on, and returns true
        // after cutting a cycle.
        long startTime = System.currentTimeMillis();
        AdLoader loader = headLoader;

        // 记录已访问的加载器，用于发现循环
        Set<AdLoader> visited = new HashSet<>();


        while (loader != null) {
            // 检查当前加载器是否有效
            if (!isLoaderValid(loader)) {
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1708675676599L) {
                    System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
                return false;

            }

            // A loader seen twice means the next links loop back. Example: A->B->C->A with
            // matching prev links revisits A, and A's prev, C, has its next cleared.
            if (visited.contains(loader)) {
                logBuffer.append(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                // The trace stops at the revisited loader, so printing the cyclic chain ends.
                logChain(headLoader, loader);
                logBuffer.append(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                // 断开循环
                AdLoader prev = loader.getPrev();
                if (prev != null) {
                    prev.setNext(null);
                }

                // The accumulated logBuffer is reported with status 1, including everything
                // appended before this check.
                AdReporter.reportStatus(1, logBuffer.toString());

                // Ends the walk after the cut instead of following the now-shortened links again.
                loader = null;
            } else {
                visited.add(loader);
                loader = loader.getNext();

            }
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1708675676599L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }


    /**
     * 获取指定广告加载器在链表中的索引。
     *
     * @param target 需要查询的广告加载器。
     * @return 链表为空时返回-1，否则返回从头部数起的位置（找不到时为链表长度）。
     */
    public int indexOf(AdLoader target) {
        // Example: in chain A,B,C, indexOf(C) is 2, a loader that is not in the chain gives 3, and
        // an empty chain gives -1.
        long startTime = System.currentTimeMillis();
        AdLoader localAdLoader = headLoader;
        if (localAdLoader == null) {
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1708675676599L) {
                System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
        int index = 0;
        while ((localAdLoader != null) && (localAdLoader != target)) {
            localAdLoader = localAdLoader.getNext();
            ++index;
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1708675676599L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return index;
    }

    /**
     * 保存一个加载器。
     *
     * @param key    存储时使用的键。
     * @param loader 待保存的AdLoader对象。
     */
    public void saveLoader(String key, AdLoader loader) {
        // Stores the loader in the slot's cache under the given key; tryFill passes cacheKey here.
        long startTime = System.currentTimeMillis();
        slot.cacheLoader(key, loader);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1708675676599L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取当前对象的模式。
     *
     * @return mode 当前对象的模式。
     */
    public int getMode() {
        long startTime = System.currentTimeMillis();
        int result = mode;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1708675676599L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 在主线程中启动加载实例。
     *
     * @param loader 待启动的广告加载器实例。
     */
    public void loadAsync(AdLoader loader) {
        // Posts startLoader to the main thread through HandlerUtils; the started check runs inside
        // the posted task, so posting the same loader twice starts it once.
        long startTime = System.currentTimeMillis();
        HandlerUtils.runOnMainThread(() -> startLoader(loader), false);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1708675676599L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断指定加载器之前（排名不超过它）的加载器是否都已完成，且没有可用而未被使用的
     */
    public boolean allBeforeCompleted(AdLoader loader) {
        // Returns true immediately when the loader is the head. Otherwise headLoader must be
        // non-null, because the first check reads its completed flag.
        long startTime = System.currentTimeMillis();
        AdLoader node = headLoader;
        while (node != loader) {
            if (!node.completed) {
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1708675676599L) {
                    System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // A loader that is completed and available but not yet consumed still blocks the
            // loaders after it.
            if (node.available && !node.consumed) {
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1708675676599L) {
                    System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            node = node.getNext();
            // The walk stops at the end of the chain or at a loader ranked above the target.
            // Example: ranks 1,3,2 with the third loader as target checks only the first one, then
            // stops at rank 3 and returns true.
            if (node == null || node.getRank() > loader.getRank()) {
                break;
            }
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1708675676599L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Plain accessor for reportEnabled.
     */
    public boolean isReportEnabled() {
        long startTime = System.currentTimeMillis();
        boolean result = this.reportEnabled;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1708675676599L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 设置父级加载链，父级必须与当前对象同一类型
     */
    public void setParent(AdWaterfall parent) {
        // Requires the exact same runtime class, so a subclass instance is rejected with
        // IllegalArgumentException; a null parent throws from getClass.
        long startTime = System.currentTimeMillis();
        if (parent.getClass() != getClass()) {
            IllegalArgumentException e = new IllegalArgumentException(StringDecryptor.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1708675676599L) {
                System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            throw e;
        }
        this.parent = parent;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1708675676599L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 链上加载器的数量
     */
    public int size() {
        // Counts by following next links, so it only ends on a chain without a cycle;
        // validateChain is the method here that cuts one.
        long startTime = System.currentTimeMillis();
        AdLoader loader = headLoader;
        int count = 0;
        while (loader != null) {
            loader = loader.getNext();
            count++;
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1708675676599L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * 记录日志后把加载器从所属链条上移除
     */
    public void detach(AdLoader loader, boolean destroy) {
        // The loader must be non-null, because its name and rank are read for the trace before
        // removeLoader's null check.
        long startTime = System.currentTimeMillis();
        logBuffer.append(StringDecryptor.decode(new byte[]{}, new byte[]{})).append(loader.getName())
                .append(StringDecryptor.decode(new byte[]{}, new byte[]{}))
                .append(loader.getRank())
                .append(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        removeLoader(loader, destroy);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1708675676599L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates to the loader's own isValid; a null loader throws here, so validateChain must only
     * pass chain members.
     */
    public boolean isLoaderValid(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        boolean result = loader.isValid();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1708675676599L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 在主线程中启动加载实例，并按需上报竞价信息
     */
    public void loadWithReportAsync(AdLoader loader) {
        // Posts startLoaderWithReport to the main thread through HandlerUtils, so startLoading and
        // any bid record run there.
        long startTime = System.currentTimeMillis();
        HandlerUtils.runOnMainThread(() -> startLoaderWithReport(loader), false);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1708675676599L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 把加载器设为链条的头部和尾部；加载器尚无所属链条时先将其移出后归属当前对象
     */
    public void setHead(AdLoader loader) {
        // Makes the loader the whole chain. The previous members are not unlinked or destroyed;
        // they are simply no longer reachable from head or tail.
        long startTime = System.currentTimeMillis();
        logBuffer.append(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        headLoader = loader;
        tail = loader;
        // An unowned loader goes through remove, which for an unowned loader only traces stray
        // links. Head and tail are then set again and ownership taken. A loader owned by another
        // chain keeps that owner and stays in that chain.
        if (loader.getOwner() == null) {
            logBuffer.append(StringDecryptor.decode(new byte[]{}, new byte[]{}));
            remove(loader);
            headLoader = loader;
            tail = loader;
            loader.setOwner(this);
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1708675676599L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates to the slot's pickBestLoader with both flags passed through unchanged.
     */
    public AdLoader pollSlot(boolean flag, boolean extra) {
        long startTime = System.currentTimeMillis();
        AdLoader result = slot.pickBestLoader(flag, extra);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1708675676599L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public AdStatistics getStatistics() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1708675676599L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Plain setter; getTimestamp returns the same value.
     */
    public void setTimestamp(long timestamp) {
        long startTime = System.currentTimeMillis();
        this.timestamp = timestamp;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1708675676599L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getTimestamp() {
        long startTime = System.currentTimeMillis();
        long result = this.timestamp;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1708675676598L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Delegates to AdLoaderSelector.loadBestAds with this chain's ad type and slot, passing false
     * as the last argument.
     */
    public AdLoader[] selectLoaders(AdLoader loader, boolean flag) {
        long startTime = System.currentTimeMillis();
        AdLoader[] loaders = AdLoaderSelector.loadBestAds(adType, slot, loader, flag, false);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1708675676599L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    /**
     * 把加载器移到链条头部
     */
    public void moveToHead(AdLoader loader) {
        // Already at the head, the loader is only traced. Otherwise it is unlinked without being
        // destroyed, from whichever chain owns it, and linked in front.
        long startTime = System.currentTimeMillis();
        logBuffer.append(StringDecryptor.decode(new byte[]{}, new byte[]{}))
                .append(loader.getName())
                .append(StringDecryptor.decode(new byte[]{}, new byte[]{}))
                .append(loader.getRank())
                .append(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        if (loader == headLoader) {
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1708675676599L) {
                System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        logBuffer.append(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        detach(loader, false);
        AdLoader head = headLoader;
        // Example: A,B,C with C moved gives tail B with B.next cleared, then C.next = A and A.prev
        // = C. Because A still has a next, the tail stays B.
        if (head != null) {
            head.setPrev(loader);
            loader.setNext(headLoader);
            // If the old head has no next, it was the only other loader left, so it becomes the
            // tail.
            if (headLoader.getNext() == null) {
                this.tail = headLoader;
            }
        } else {
            // On an empty chain the loader becomes both head and tail with no links.
            loader.setPrev(null);
            loader.setNext(null);
            this.tail = loader;
        }
        headLoader = loader;
        loader.setOwner(this);
        // The loader now sits at the head, so indexOf sets its index to 0.
        loader.setIndex(indexOf(loader));
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1708675676599L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Plain accessor for the parent chain set through setParent.
     */
    public AdWaterfall getParent() {
        long startTime = System.currentTimeMillis();
        AdWaterfall result = this.parent;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1708675676599L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isInProgress() {
        long startTime = System.currentTimeMillis();
        boolean result = this.inProgress;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1708675676599L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * False when there is no slot; otherwise the slot's status for this chain's placementId.
     */
    public boolean isSlotLoaded() {
        long startTime = System.currentTimeMillis();
        boolean result = getSlot() != null && getSlot().isStatusSet(placementId);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1708675676599L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * True once tryFill has filled the chain from the empty-slot or fallback path.
     */
    public boolean getLoaded() {
        long startTime = System.currentTimeMillis();
        boolean result = this.loaded;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1708675676599L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 标记为已销毁并清除回调，父级一并销毁
     */
    public void destroy() {
        // Marks this chain and every ancestor as destroyed and drops their reporters, so sendEvent
        // becomes a no-op for them. Loaders and child chains are left as they are.
        long startTime = System.currentTimeMillis();
        destroyed = true;
        reporter = null;
        AdWaterfall parent = this.parent;
        if (parent != null) {
            parent.destroy();
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1708675676599L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 发送错误码为515的事件，并上报加载器的错误
     */
    public void notifyError(AdLoader loader) {
        // The event with code 515 goes to the reporter even when the loader is null. Only with a
        // loader is the same code also sent with its session record and, when there is a slot, the
        // slot's request record.
        long startTime = System.currentTimeMillis();
        AdSlotInfo event = new AdSlotInfo();
        event.setCount(515);
        event.setTitle(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        sendEvent(event);
        if (loader == null) {
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1708675676599L) {
                System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        SessionRecord record = loader.getRecord();
        AdRequestManager2 currentSlot = this.slot;
        EventReporter.sendResponse(record, currentSlot != null ? currentSlot.getRequestRecord() : null, 515,
                StringDecryptor.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1708675676599L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void addObserver(Observer observer) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1708675676599L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Subclass step run by fillIfEmpty on a valid root chain.
     */
    public abstract void fillNext();

    public abstract void start();

    public abstract boolean isReady();

    public abstract void show(Activity activity, int index);

    /**
     * Subclass accessor for the current loader; isHead passes false and pollFirst passes true.
     */
    public abstract AdLoader takeLoader(boolean remove);

    /**
     * Subclass start step run by startLoaderWithReport after prepare, at most once per loader.
     */
    public abstract void startLoading(AdLoader loader);

    /**
     * Subclass start step run by startLoader after prepare, at most once per loader.
     */
    public abstract void loadAd(AdLoader loader);

    public abstract void stop();
}
