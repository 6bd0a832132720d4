/*
 * Picks which loader in a chain of ad loaders becomes the head and when a fill is dispatched to
 * the slot. Results arrive through loadAd and startLoading, which send them to handleAdLoaded when
 * the bidding flag is set and to dispatchLoader otherwise. Those paths compare prices, detach
 * loaders, move them to the head, and then hand off to doLoad through refreshAds or to
 * loadAndShowAd through scheduleRefresh. Observer events from update can trigger a refresh, attach
 * another controller's session, or set a minimum price. All paths share the initialized, loaded,
 * isRequesting and hasReadyAd flags, the loaderStates map and two main-looper handlers, whose
 * queued work stop and destroy cancel.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import androidx.annotation.NonNull;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;




public abstract class AbstractAdController2 extends AdWaterfall implements Observer {

    /**
     * When true, handleAdLoaded and dispatchLoader take their early bidding-report branch and
     * return. doLoad and fillNext also skip validateChain when it is true.
     */
    public boolean biddingEnabled;
    /**
     * Set true once a fill has been dispatched (runAdCycle, loadAndShowAd, startLoading2,
     * dispatchLoader) and reset by finishLoad. While it is true, doLoad and loadAndShowAd only
     * re-dispatch and do not reselect a loader.
     */
    public boolean initialized;
    /**
     * Set true only by attachSession. While it is false, doLoad needs the minPrice threshold and
     * loadAndShowAd needs the primary/secondary price comparison before either will swap loaders.
     */
    public boolean autoLoad;
    /**
     * Set by startLoading() and startLoading4. Once it is set, dispatchLoader collects the pending
     * loader into candidates and does not complete the fill for it.
     */
    public boolean isLoadingAds;
    /**
     * Computed in attachSession: true when no controller was given or that controller had no
     * currentAd, and false otherwise.
     */
    public boolean isBidding;
    /**
     * The controller attached through a session event. fillNext and tryShow2 read its
     * reportEnabled flag and validateChain before requesting an ad.
     */
    public AbstractAdController adStrategy;
    /**
     * Assigned only in attachSession, from the attached controller's currentAd. Candidates are
     * compared with it by ecpm, and it is re-headed when it outbids them.
     */
    public AdLoader currentLoader;
    /**
     * Set through setOwner. loadAndShowAd reads its current primary/secondary pair when it is an
     * AbstractAdController, and destroy also destroys it.
     */
    public AdWaterfall baseManager;
    public static final int INVALID_INDEX = -1;
    /**
     * The message "what" used by sendLoadMessage and matched by loadHandler and by
     * handleAdLoaded's removeMessages call.
     */
    public static final int ACTIVE_STATE = 1;
    /**
     * Same bound of 25 that checkLoaderChain, findBestLoader and allLoadersReady write as a
     * literal.
     */
    private static final int LOAD_LIMIT = 25;

    /**
     * isRequesting is private and set true only in finishLoad, so after any finishLoad,
     * loadAndShowAd skips pickBestLoader. hasReadyAd marks a ready bidding or cached loader moved
     * to the head. isDestroyed makes tryLoadNext one-shot.
     */
    private boolean isRequesting, hasReadyAd, isDestroyed = false;
    /**
     * Set through setAdConfig. start, onTimeout and handleAdLoaded dereference it without a null
     * check, so setAdConfig must be called before any of them.
     */
    private AdConfig2 adConfig;
    /** 备选加载器 */
    private AdLoader backupLoader;
    /** 准备加载的加载器 */
    private AdLoader pendingLoader;
    /**
     * Holds the delayed restart runnables and the config task posted by start. Many success paths
     * call removeCallbacksAndMessages(null) on it, which cancels all of them at once.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Receives the ACTIVE_STATE messages that sendLoadMessage delays by timestamp ms. Handling one
     * flips that loader's loaderStates entry from FALSE to TRUE, which lets allLoadersReady count
     * a ready loader and lets handleAdLoaded resend a bidding loader that needs a reload.
     */
    public final Handler loadHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            long startTime = System.currentTimeMillis(); // 获取开始时间
            // Only ACTIVE_STATE messages carry a loader in obj; other "what" values fall through
            // to the timing check untouched.
            if (msg.what == ACTIVE_STATE){
                Object s = msg.obj;
                AdLoader adLoader = (AdLoader)s;
                // Goes through the static accessor because the anonymous handler writes the outer
                // instance's private map through a raw Map, marking the loader's bid window as
                // elapsed.
                getLoaderStates(AbstractAdController2.this).put(adLoader,true);
                LogUtil3.info(logTag,
                        logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}) + adLoader.getAdSource().getSourceName() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecryptor.decode(new byte[]{}, new byte[]{}), inProgress);
            }
            long endTime = System.currentTimeMillis(); // 获取结束时间
            long timeCost = endTime - startTime; // 计算时间差
            if (timeCost > 1708675676575L){
                System.out.println(timeCost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        }
    };
    /** 所有广告加载器的加载状态 */
    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();
    /** 最小价格 */
    private double minPrice = -1;
    public boolean isTimeout = false;

    public AbstractAdController2(ItemState itemState) {
        super(itemState);
    }

    /**
     * 选择最佳的加载器
     *
     * @param exclude 排除的加载器
     * @return 最佳的加载器
     */
    private AdLoader selectBestLoader(AdLoader exclude) {
        // Returns the first non-excluded loader that is priced and ready, unless an earlier
        // finished, successful backup outprices it. Otherwise it returns the highest-priced
        // finished, successful loader, or null. Example: A (finished, succeeded, price 5, not
        // ready), then B (ready, price 3): A becomes the backup, B's 3 does not beat 5, and A is
        // returned.
        long startTime = System.currentTimeMillis(); // 获取开始时间
        // 从链表头部开始，依次查找最佳的加载器
        AdLoader bidLoader = null;
        // The walk starts at headLoader and follows getNextLoader, so loaders linked past a null
        // next are never seen.
        AdLoader loader = headLoader;
        // 检查加载器链表是否为空
        if (loader == null) {
            long endTime = System.currentTimeMillis(); // 获取结束时间
            long timeCost = endTime - startTime; // 计算时间差
            if (timeCost > 1708675676577L){
                System.out.println(timeCost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // 遍历每个加载器，找到最佳的加载器
        while (loader != null) {
            // 忽略排除的加载器
            if (loader == exclude) {
                loader = loader.getNextLoader();
                continue;
            }
            // 有价格且可用的加载器，若还没有备选或价格高于备选，则直接选择它
            if (loader.hasPrice() && loader.isReady()) {
                // Breaking leaves loader non-null, so it is returned directly. A ready, priced
                // loader found before any backup wins even if a later loader has a higher price.
                // Example: ready C at price 2 first, finished D at price 9 later, and C is
                // returned.
                if (bidLoader == null && loader.hasPrice()) {
                    break;
                } else if (loader.hasPrice() && loader.price > bidLoader.price) {
                    break;
                }
            }
            // 记录加载完成且成功的最高价加载器作为备选
            if (loader.loadFinished && loader.loadSucceeded) {
                // Only priced loaders become the backup, and a later one replaces it only with a
                // strictly higher price, so on a tie the earlier loader is kept.
                if (bidLoader == null && loader.hasPrice()) {
                    bidLoader = loader;
                }else if (loader.hasPrice() && loader.price > bidLoader.price){
                    bidLoader = loader;
                }
            }
            // 继续查找下一个加载器
            loader = loader.getNextLoader();
        }
        // The loop ran off the end without breaking, so the result falls back to the backup, which
        // is null when no finished, successful priced loader exists.
        if (loader == null) {
            loader = bidLoader;
        }
        long endTime = System.currentTimeMillis(); // 获取结束时间
        long timeCost = endTime - startTime; // 计算时间差
        if (timeCost > 1708675676577L){
            System.out.println(timeCost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * 判断所有的加载器是否枯竭
     */
    private boolean isAllLoadersExhausted(){
        // Returns false at the first loader that is priced, ready and within time, or that
        // finished successfully, or that has not finished. It returns true only when every loader
        // finished without success and none is a priced, ready loader within time; an empty chain
        // also returns true.
        long startTime = System.currentTimeMillis(); // 获取开始时间
        AdLoader loader = headLoader;
        while (loader != null) {
            // A priced, ready loader that is no longer within time does not stop the scan; it is
            // then judged by its load flags below.
            if (loader.hasPrice() && loader.isReady()) {
                boolean adoptAd = loader.isWithinTime();
                if (adoptAd){
                    long endTime = System.currentTimeMillis(); // 获取结束时间
                    long timeCost = endTime - startTime; // 计算时间差
                    if (timeCost > 1708675676577L){
                        System.out.println(timeCost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
            }
            // A loader that has not finished means results are still pending, so the chain cannot
            // be exhausted yet.
            if (loader.loadFinished){
                if (loader.loadSucceeded){
                    long endTime = System.currentTimeMillis(); // 获取结束时间
                    long timeCost = endTime - startTime; // 计算时间差
                    if (timeCost > 1708675676577L){
                        System.out.println(timeCost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
            }else {
                long endTime = System.currentTimeMillis(); // 获取结束时间
                long timeCost = endTime - startTime; // 计算时间差
                if (timeCost > 1708675676577L){
                    System.out.println(timeCost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            loader = loader.getNextLoader();
        }
        long endTime = System.currentTimeMillis(); // 获取结束时间
        long timeCost = endTime - startTime; // 计算时间差
        if (timeCost > 1708675676577L){
            System.out.println(timeCost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 开始加载广告
     */
    private void startLoading() {
        // Posted by loadAndShowAd after AdLimiter.getDelay(). It marks loading active and then
        // drops pendingLoader through finishLoad, which also restarts selection.
        long startTime = System.currentTimeMillis(); // 获取开始时间
        this.isLoadingAds = true;
        LogUtil3.info(this.logTag, this.logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}), this.inProgress);
        finishLoad(this.pendingLoader);
        long endTime = System.currentTimeMillis(); // 获取结束时间
        long timeCost = endTime - startTime; // 计算时间差
        if (timeCost > 1708675676594L){
            System.out.println(timeCost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }



    private void loadAndShowAd() {

        // Dispatches the current best loader to the slot, or decides to keep currentLoader. It
        // runs on the main thread through scheduleRefresh. The path depends on initialized,
        // autoLoad, isBidding and the slot's cancelled state, and ends by trimming the chain and
        // dispatching cacheKey.
        long startTime = System.currentTimeMillis();
        // 核心检查：如果广告控制器已经初始化，直接处理当前加载器
        if (initialized) {
            // A fill was already dispatched. If a loader other than currentLoader is now best,
            // currentLoader is saved into its owner under cacheKey and that owner's request
            // manager dispatches it.
            if (currentLoader != null) {

                AdLoader nextLoader1 = findBestLoader();
                // When findBestLoader still returns currentLoader, nothing has changed and nothing
                // is re-dispatched.
                if (nextLoader1 != null && nextLoader1 == currentLoader) {

                    long endTime = System.currentTimeMillis();

                    long duration = endTime - startTime;
                    if (duration > 1708675676593L) {
                        System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));

                    }
                    return;
                }
                if (currentLoader.getOwner() != null) {
                    currentLoader.getOwner().saveLoader(cacheKey, currentLoader);
                    if (currentLoader.getRequestManager() != null) {
                        currentLoader.getRequestManager().dispatchAd(cacheKey);
                    }
                }
            }
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1708675676593L) {
                System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));

            }
            return;
        }

        // 检查初始化和加载状态
        if (!biddingEnabled && !isLoadingAds && !isBidding) {
            // Reached when bidding is disabled, nothing is loading and isBidding is false. There
            // is nothing to select, so the method only logs and returns.
            LogUtil3.info(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}), inProgress);

            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1708675676593L) {
                System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));

            }

            return;
        }

        LogUtil3.infoSimple(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}));


        AdLoader bestLoader = null;


        // After any finishLoad, isRequesting stays true, so bestLoader is forced to null and the
        // flow goes to the no-candidate branch further down.
        if (this.isRequesting) {
            bestLoader = null;
        } else {
            bestLoader = pickBestLoader();
        }


        if (bestLoader == null) {
            LogUtil3.infoSimple(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}));
        } else {

            LogUtil3.infoSimple(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}) + bestLoader.getSourceId()
                    + StringCipher.decode(new byte[]{}, new byte[]{}) + bestLoader.getEcpm());
        }

        // tianchong records whether the non-auto path may go on. tianchong1 holds the loader from
        // the owner's pair that bestLoader matched or beat, and it is later considered as the
        // fallback behind bestLoader.
        boolean tianchong = false;
        AdLoader tianchong1 = null;
        if (!autoLoad) {
            LogUtil3.info(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}), inProgress);

            // The comparison runs only when baseManager is an AbstractAdController. Otherwise
            // tianchong stays false and the method returns at the check below.
            if (bestLoader != null && baseManager instanceof AbstractAdController) {

                AdLoaderPair current = ((AbstractAdController) baseManager).getCurrent();
                AdLoader primaryLoader = current.primaryLoader;
                AdLoader secondaryLoader = current.secondaryLoader;
                double bestL = bestLoader.getPrice();
                if (primaryLoader != null) {
                    double pl = primaryLoader.getPrice();
                    LogUtil3.infoSimple(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}) + primaryLoader.getSourceId()
                            + StringCipher.decode(new byte[]{}, new byte[]{}) + pl);

                    // Example: best 8 against primary 6 proceeds, with the primary as fallback.
                    // Best 5 against a primary of 6 that has not succeeded, with no secondary,
                    // proceeds with no fallback. With a secondary at 4 it proceeds with that
                    // fallback; with a secondary at 7 it stops.
                    if (bestL >= pl) {
                        LogUtil3.infoSimple(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}));
                        tianchong1 = primaryLoader;
                        tianchong = true;
                    } else if (!primaryLoader.loadSucceeded) {
                        // A primary that outprices bestLoader but has not loaded successfully does
                        // not block the swap; the secondary, if present, must then be matched
                        // instead.
                        if (secondaryLoader == null) {
                            LogUtil3.infoSimple(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}));
                            tianchong = true;
                        } else {
                            double nl = secondaryLoader.getPrice();
                            LogUtil3.infoSimple(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}) + secondaryLoader.getSourceId()
                                    + StringCipher.decode(new byte[]{}, new byte[]{}) + nl);

                            if (bestL >= nl) {
                                LogUtil3.infoSimple(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}));
                                tianchong1 = secondaryLoader;
                                tianchong = true;
                            }
                        }
                    }
                } else if (secondaryLoader != null) {
                    // With no primary, only the secondary's price gates the swap; ties go to
                    // bestLoader because of >=.
                    double nl = secondaryLoader.getPrice();
                    LogUtil3.infoSimple(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}) + secondaryLoader.getSourceId()
                            + StringCipher.decode(new byte[]{}, new byte[]{}) + nl);
                    if (bestL >= nl) {
                        LogUtil3.infoSimple(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}));
                        tianchong1 = secondaryLoader;
                        tianchong = true;
                    }
                }
            }
            // No comparison allowed the swap in non-auto mode, so nothing is dispatched and the
            // chain is left as it is.
            if (!tianchong) {
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1708675676593L) {
                    System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));

                }

                return;
            }
        }

        if (bestLoader != null) {

            LogUtil3.info(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}), inProgress);

            // readyState starts as the negation of isCancelled(). Only the cancelled branch where
            // bestLoader is below the bid limit leaves it false.
            boolean readyState = !slot.isCancelled();
            boolean cancelled = slot.isCancelled();
            Double minPrice = slot.getBidLimitEcpm();
            if (cancelled) {
                // A null bid limit skips the loss path, so a cancelled slot without a limit still
                // proceeds, with readyState set true.
                if (minPrice != null && bestLoader.getEcpm() < minPrice) {
                    LogUtil3.info(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}) + bestLoader.positionId
                            + StringCipher.decode(new byte[]{}, new byte[]{}) + slot.getBidLimitEcpm()
                            + StringCipher.decode(new byte[]{}, new byte[]{}), inProgress);

                    // report the loss to every loaded loader in the chain
                    AdLoader l = bestLoader;
                    // Walks forward from bestLoader, not from headLoader, and reports a loss
                    // against bestLoader to each loaded loader that is a bidding ad or finished
                    // successfully, including bestLoader itself when it qualifies.
                    while (l != null) {
                        if (l.isLoaded()) {
                            if (l.isBiddingAd()) {
                                l.reportLoss(bestLoader);
                            } else if (l.loadFinished && l.loadSucceeded) {
                                l.reportLoss(bestLoader);
                            }
                        }
                        l = l.getNextLoader();

                    }
                    // After the loss the chain is cleared, loaded is set and hasReadyAd is
                    // dropped. currentLoader, if any, is detached from its owner and re-headed so
                    // it stays as the fill.
                    clear(false);
                    loaded = true;


                    hasReadyAd = false;


                    if (this.currentLoader != null) {
                        AdWaterfall mgr = this.currentLoader.getOwner();

                        if (mgr != null) {

                            logBuffer.append(StringCipher.decode(new byte[]{}, new byte[]{}));
                            mgr.detach(this.currentLoader, false); // 摘除当前节点
                        }
                        moveToHead(this.currentLoader);
                    }
                } else {
                    LogUtil3.info(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}) + slot.getBidLimitEcpm(), inProgress);
                    readyState = true;
                }
            }


            // readyState is false only after the loss path above, and then no swap happens here
            // and the flow goes on to tryLoadNext.
            if (readyState) {

                // The swap is allowed (tianchong) or this is auto mode while bidding. bestLoader
                // heads the chain, and the loader linked behind it is the best remaining one, or
                // tianchong1 when that loaded and earns more.
                if (tianchong || autoLoad && isBidding) {
                    if (tianchong) {
                        LogUtil3.info(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}), inProgress);
                    }
                    if (autoLoad && isBidding) {
                        LogUtil3.info(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}), inProgress);
                    }

                    // bestLoader is excluded, so max is a different loader: the first ready,
                    // priced one, or the best finished, successful backup.
                    AdLoader max = selectBestLoader(bestLoader);

                    // Example: max has ecpm 4 and tianchong1 finished successfully with ecpm 6, so
                    // tianchong1 becomes the fallback linked behind bestLoader.
                    if (tianchong1 != null && tianchong1.loadFinished && tianchong1.loadSucceeded) {
                        if (max == null || tianchong1.getEcpm() > max.getEcpm()) {
                            max = tianchong1;
                        }
                    }

                    // max may be null here, which leaves bestLoader with no next loader.
                    bestLoader.setNextLoader(max);
                    // hasReadyAd is set only for a loaded bidding ad. It later makes the method
                    // examine the loader after the head as a possible pending bidding loader.
                    if (bestLoader.isLoaded() && bestLoader.isBiddingAd()) {
                        hasReadyAd = true;
                    }
                    moveToHead(bestLoader);

                } else {
                    LogUtil3.info(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}) + bestLoader.getEcpm()
                            + StringCipher.decode(new byte[]{}, new byte[]{}) + currentLoader.getEcpm(), inProgress);
                    // Manual comparison with the current fill; ties go to bestLoader because of
                    // >=.
                    if (bestLoader.getEcpm() >= currentLoader.getEcpm()) {
                        LogUtil3.info(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}), inProgress);


                        AdLoader max = selectBestLoader(bestLoader);

                        // The fallback is max only when it strictly outearns currentLoader.
                        // Example: currentLoader 5 and max 5, so currentLoader is linked behind
                        // bestLoader.
                        bestLoader.setNextLoader(max == null || !(max.getEcpm() > currentLoader.getEcpm())
                                ? currentLoader :
                                max);


                        if (bestLoader.isLoaded() && bestLoader.isBiddingAd()) {
                            hasReadyAd = true;
                        }
                        moveToHead(bestLoader);
                    } else {
                        // currentLoader outearns bestLoader, so the current fill is kept, loaded
                        // is set, and bestLoader may still be parked for the cancelled slot.
                        LogUtil3.info(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}), inProgress);
                        loaded = true;
                        // When the slot is cancelled and bestLoader's price reaches its bid limit,
                        // bestLoader is detached and unlinked. A bidding loader that has not
                        // succeeded becomes backupLoader and is restarted later; a non-bidding
                        // loader that succeeded is saved and reported loaded.
                        if (slot.isCancelled() && slot.getBidLimitEcpm() != null) {
                            if (bestLoader.getPrice() >= slot.getBidLimitEcpm()) {
                                LogUtil3.info(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}) + slot.getBidLimitEcpm(), inProgress);
                                logBuffer.append(StringCipher.decode(new byte[]{}, new byte[]{}));
                                detach(bestLoader, false);
                                bestLoader.setNextLoader(null);
                                if (bestLoader.isBiddingAd()) {
                                    if (!bestLoader.loadSucceeded) {
                                        initialized = true;
                                        backupLoader = bestLoader;//备份加载器

                                        // bestLoader is assigned more than once, so the lambda
                                        // needs this effectively final copy.
                                        AdLoader finalBestLoader = bestLoader;
                                        // The restart goes through mainHandler, so any later
                                        // removeCallbacksAndMessages(null) on it, as in
                                        // dispatchLoader's backup-success path, cancels it.
                                        mainHandler.postDelayed(() -> {
                                            startLoading4(finalBestLoader);
                                        }, AdLimiter.getDelay());


                                        ((BiddingAdLoader2) bestLoader).finishLoad();
                                    }

                                } else {
                                    if (bestLoader.loadSucceeded) {
                                        LogUtil3.info(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}), inProgress);
                                        saveLoader(cacheKey, bestLoader);
                                        onLoaded(bestLoader);
                                    }
                                }

                            }
                        }


                        // Whatever happened to bestLoader, currentLoader is detached from its
                        // owner and then re-headed as the kept fill.
                        if (this.currentLoader != null) {
                            AdWaterfall mgr = this.currentLoader.getOwner();

                            if (mgr != null) {

                                logBuffer.append(StringCipher.decode(new byte[]{}, new byte[]{}));
                                mgr.detach(this.currentLoader, false); // 摘除当前节点
                            }

                        }
                        moveToHead(this.currentLoader);
                    }
                }
            }
        } else {
            // No candidate was found, or pickBestLoader was skipped because isRequesting is set.
            LogUtil3.info(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}), inProgress);
            // While bidding, startLoading2 does its own fill, result posting and dispatch, so the
            // method returns without trimming the chain.
            if (isBidding) {
                startLoading2();

                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1708675676593L) {
                    System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));

                }

                return;
            } else {
                LogUtil3.info(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}) + adType, inProgress);

                // Not bidding: the current fill is kept as it is. loaded is set so that
                // peekNextLoader and takeLoader can see the chain.
                loaded = true;
                if (currentLoader != null) {
                    AdWaterfall mgr = this.currentLoader.getOwner();

                    if (mgr != null) {

                        logBuffer.append(StringCipher.decode(new byte[]{}, new byte[]{}));
                        mgr.detach(this.currentLoader, false); // 摘除当前节点
                    }

                }
                moveToHead(this.currentLoader);
            }
        }
        // Runs at most once per controller. It collapses the chain to the loader after the head
        // and reports bidding failures to the others.
        tryLoadNext();

        // A bidding loader is ready. The loader after the head is chosen, and if it is a
        // BiddingAdLoader2 that is loaded but has not succeeded, it becomes pendingLoader and the
        // method returns before dispatching.
        if (hasReadyAd) {
            LogUtil3.info(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}), inProgress);

            // peekNextLoader returns null unless loaded is set, so without loaded the warning
            // below is logged.
            AdLoader nextL = peekNextLoader();

            if (nextL == null) {
                if (!loaded) {
                    LogUtil3.warn(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                nextL.onChosen();
            }
            if (nextL instanceof BiddingAdLoader2 && nextL.isLoaded() && nextL.isBiddingAd() && !nextL.loadSucceeded) {

                LogUtil3.info(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}), inProgress);
                // pendingLoader is what startLoading later passes to finishLoad, and what
                // dispatchLoader matches to finish the fill when its result arrives.
                pendingLoader = nextL;//启动异步加载器


                initialized = true;
                mainHandler.postDelayed(() -> {
                    startLoading();
                }, AdLimiter.getDelay());

                ((BiddingAdLoader2) pendingLoader).finishLoad();

                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1708675676593L) {
                    System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));

                }

                return;
            }
        }

        // Normal completion: the best loader is linked ahead of currentLoader when it is loaded or
        // cached, marked chosen, and the chain is refilled.
        AdLoader bestL = findBestLoader();

        if (bestL != null) {
            if (bestL.isLoaded() || bestL.isCached()) {
                chainLoaders(bestL, currentLoader);
            }
            bestL.onChosen();
        }
        fillNext();

        String bestPrice = bestL != null ? StringCipher.decode(new byte[]{}, new byte[]{}) + bestL.getPlatform()
                + StringCipher.decode(new byte[]{}, new byte[]{}) + bestL.getSourceId()
                + StringCipher.decode(new byte[]{}, new byte[]{}) + bestL.getEcpm()
                + StringCipher.decode(new byte[]{}, new byte[]{}) : "";
        LogUtil3.info(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}) + bestPrice, inProgress);

        LogUtil3.info(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}), inProgress);
        logChain(bestL, bestL);

        // The best loader is looked up again after fillNext so the log shows the chain after the
        // refill.
        AdLoader bestLo = findBestLoader();

        String bestPrice1 = bestLo != null ? StringCipher.decode(new byte[]{}, new byte[]{}) + bestLo.getPlatform()
                + StringCipher.decode(new byte[]{}, new byte[]{}) + bestLo.getSourceId()
                + StringCipher.decode(new byte[]{}, new byte[]{}) + bestLo.getEcpm()
                + StringCipher.decode(new byte[]{}, new byte[]{}) : "";
        LogUtil3.info(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}) + bestPrice1, inProgress);


        // handleLoadSuccess is posted, so it runs after this method returns and reads whatever
        // pollFirst returns at that time.
        HandlerUtils.postToMainThread(this::handleLoadSuccess);
        initialized = true;


        // slot is dispatched last, after initialized is set, so a re-entrant doLoad or
        // loadAndShowAd takes its initialized early path.
        AdRequestManager2 manager = this.slot;
        if (manager != null) {
            manager.dispatchAd(cacheKey);
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708675676594L) {
            System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));

        }
    }   // 最低价格阈值

    /**
     * Schedules an ACTIVE_STATE message carrying the loader, delivered after timestamp ms, at
     * which point loadHandler marks it TRUE. handleAdLoaded cancels it with
     * removeMessages(ACTIVE_STATE, loader) once the loader's result has been processed, so
     * resolved loaders are not flipped.
     */
    private void sendLoadMessage(AdLoader loader) {
        long nsStart;
        nsStart = System.currentTimeMillis();
        Message msg;
        msg = Message.obtain(loadHandler, ACTIVE_STATE, loader);
        loadHandler.sendMessageDelayed(msg, timestamp);

        long nsEnd;
        nsEnd = System.currentTimeMillis();
        long delta;
        delta = nsEnd - nsStart;
        if (delta > 1708675676577L) {
            System.out.println(delta + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 核心加载流程决策
     * <p>
     * 流程：
     * 1. 检查初始化状态
     * 2. 选择候选加载器
     * 3. 判断是否应该切换加载器
     * 4. 执行切换（含移出waterfall和移动到队列头部）
     */
    private void doLoad() {
        // Runs on the main thread through refreshAds. pickedLoader, chosen by biddingPrice among
        // usable loaders, drives the keep-current test. bestLoader, chosen by price among
        // finished, successful loaders, is the one swapped in, so the two may differ.
        long nsStart;
        nsStart = System.currentTimeMillis();
        // 步骤1: 检查初始化
        if (initialized) {
            // Already initialized: the only action is re-dispatching cacheKey to the slot.
            LogUtil3.infoSimple(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            if (slot != null) {
                slot.dispatchAd(cacheKey);
            }
            long nsEnd;
            nsEnd = System.currentTimeMillis();
            long delta;
            delta = nsEnd - nsStart;
            if (delta > 1708675676594L) {
                System.out.println(delta + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 步骤1.5: 检查链完整性（如果不是竞价模式）
        if (!biddingEnabled) {
            if (!validateChain()) {
                // Without bidding, an invalid chain stops the decision before any loader is moved.
                LogUtil3.info(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}), inProgress);
                long nsEnd;
                nsEnd = System.currentTimeMillis();
                long delta;
                delta = nsEnd - nsStart;
                if (delta > 1708675676594L) {
                    System.out.println(delta + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        LogUtil3.infoSimple(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}));

        // 步骤2: 选择候选加载器
        AdLoader pickedLoader;
        pickedLoader = pickBestLoader();
        AdLoader bestLoader;
        bestLoader = findBestLoader();
        // 日志1：选择的候选加载器
        if (bestLoader == null) {
            LogUtil3.infoSimple(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtil3.infoSimple(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}) + bestLoader.getSourceId() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + bestLoader.getEcpm());
        }
        boolean isSwap;
        isSwap = false;
        boolean keepCurrent;
        keepCurrent = false;
        if (!autoLoad) {
            // minPrice defaults to -1 and is changed only through setMinPrice, so until a price
            // event arrives, non-auto mode always returns here.
            LogUtil3.debugChunked(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            // 步骤2.5: 仅当配置了最低价格(minPrice >= 0)且候选价格达到该值时才切换，否则结束
            if (minPrice >= 0) {
                if (bestLoader != null) {
                    double price;
                    price = bestLoader.getEcpm();
                    // Example: minPrice 2.0 and bestLoader ecpm 2.5, so isSwap is set. An ecpm of
                    // 1.8 would return without moving anything.
                    if (price >= minPrice) {
                        LogUtil3.infoSimple(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}) + price + StringDecryptor.decode(new byte[]{}, new byte[]{}) + minPrice + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        isSwap = true;
                    }
                }
            }
            if (!isSwap) {
                LogUtil3.debugChunked(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                long nsEnd;
                nsEnd = System.currentTimeMillis();
                long delta;
                delta = nsEnd - nsStart;
                if (delta > 1708675676594L) {
                    System.out.println(delta + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        } else {
            // 自动加载模式，检查当前加载器价格是否更高
            boolean hasCandidate;
            hasCandidate = pickedLoader != null;
            // currentLoader is assigned only in attachSession, which sets isBidding false only
            // when currentLoader is non-null, so it is non-null whenever this operand is
            // evaluated. Example: currentLoader bidding ecpm 6 and picked ecpm 4, so currentLoader
            // is kept.
            keepCurrent = hasCandidate && !this.isBidding && this.currentLoader.getBiddingEcpm() > pickedLoader.getEcpm();
            // 日志2：价格检查
            if (keepCurrent) {
                LogUtil3.info(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}) + this.currentLoader.getBiddingEcpm() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + pickedLoader.getEcpm() + StringDecryptor.decode(new byte[]{}, new byte[]{}), inProgress);
            } else if (!hasCandidate) {
                LogUtil3.debugChunked(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        }
        // 决策切换逻辑
        if (!keepCurrent) {
            // isSwap is only set in non-auto mode when bestLoader passed the threshold, so
            // bestLoader is non-null here.
            if (isSwap) {
                // 路径A：切换到新加载器
                if (bestLoader.isCached() && bestLoader.isReady()) {
                    // hasReadyAd is set only when the new head is both cached and ready; it later
                    // selects pendingLoader from the loader after the head.
                    hasReadyAd = true;
                }
                moveToHead(bestLoader);
            } else {
                // Unless every loader has reported or bidding is enabled, the method waits for
                // more results and returns.
                if (allLoadersReady() || biddingEnabled) {
                    if (bestLoader != null) {
                        LogUtil3.info(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}), inProgress);

                        // Auto mode while bidding has no current fill to compare with, so the best
                        // finished loader wins outright.
                        if (autoLoad && isBidding) {
                            // 胜出竞价
                            LogUtil3.info(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}), inProgress);
                            if (bestLoader.isCached() && bestLoader.isReady()) {
                                hasReadyAd = true;
                            }
                            moveToHead(bestLoader);
                        } else {
                            // 价格比较
                            LogUtil3.info(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}) + bestLoader.getEcpm() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + this.currentLoader.getEcpm(), inProgress);

                            // 判断新候选是否优于当前活动项
                            boolean shouldSwitch = bestLoader.getEcpm() >= this.currentLoader.getEcpm();
                            // Example: bestLoader 3.0 and currentLoader 3.0 switch because of >=;
                            // bestLoader 2.9 keeps currentLoader.
                            if (shouldSwitch) {
                                // 新加载器价格不低于当前，切换
                                LogUtil3.info(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}), inProgress);
                                if (bestLoader.isCached() && bestLoader.isReady()) {
                                    hasReadyAd = true;
                                }
                                moveToHead(bestLoader);
                            } else {
                                // 当前活动项价格更高，保持不变
                                LogUtil3.info(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}), inProgress);
                                // The current fill is kept: it is detached from its owner so
                                // moveToHead can place it at the head of this chain.
                                this.loaded = true;
                                AdLoader h1 = this.currentLoader;

                                if (h1 != null) {
                                    AdWaterfall adWaterfall = h1.getOwner();
                                    if (adWaterfall != null) {
                                        logBuffer.append(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                                        adWaterfall.detach(this.currentLoader, false);
                                    }
                                }
                                // 移到队列头部
                                moveToHead(this.currentLoader);
                            }
                        }
                    } else {
                        LogUtil3.info(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}), inProgress);
                        // No finished, successful loader. While bidding, startLoading2 fills and
                        // dispatches on its own, so the method returns.
                        if (isBidding) {
                            // 重试竞价
                            startLoading2();
                            long nsEnd;
                            nsEnd = System.currentTimeMillis();
                            long delta;
                            delta = nsEnd - nsStart;
                            if (delta > 1708675676594L) {
                                System.out.println(delta + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                            }
                            return;
                        }
                        // 无可用加载器
                        LogUtil3.info(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}) + adType, inProgress);
                        // Not bidding and nothing finished: the existing fill is kept and marked
                        // loaded.
                        this.loaded = true;
                        AdLoader h1 = this.currentLoader;
                        // 当前活动项处理
                        if (h1 != null) {
                            AdWaterfall adWaterfall = h1.getOwner();
                            if (adWaterfall != null) {
                                // 从当前waterfall移走
                                logBuffer.append(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                                adWaterfall.detach(this.currentLoader, false);
                            }
                        }

                        // 移到队列头部
                        moveToHead(this.currentLoader);
                    }
                } else {
                    LogUtil3.info(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}), inProgress);
                    long nsEnd;
                    nsEnd = System.currentTimeMillis();
                    long delta;
                    delta = nsEnd - nsStart;
                    if (delta > 1708675676594L) {
                        System.out.println(delta + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
        } else {
            // 路径B：保留当前加载器
            LogUtil3.info(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}) + this.currentLoader.getBiddingEcpm() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + pickedLoader.getEcpm() + StringDecryptor.decode(new byte[]{}, new byte[]{}), inProgress);

            this.loaded = true;

            // 获取waterfall并detach当前加载器
            AdWaterfall currentWaterfall = this.currentLoader.getOwner();
            if (currentWaterfall != null) {
                logBuffer.append(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                currentWaterfall.detach(this.currentLoader, false);
            }
            // 移到队列头部
            moveToHead(this.currentLoader);
        }
        // 记录就绪的竞价广告
        if (hasReadyAd) {
            // loaded reflects whether any finished, successful loader exists, because
            // peekNextLoader returns null when loaded is false.
            this.loaded = findBestLoader() != null;
            AdLoader candidate = peekNextLoader();
            if (candidate instanceof BiddingAdLoader2 && candidate.isCached() && candidate.isReady()) {
                pendingLoader = candidate;
            }
        }
        // The swap or keep decision is done; runAdCycle starts the head loader, refills, reports
        // and dispatches cacheKey.
        runAdCycle();
        long nsEnd;
        nsEnd = System.currentTimeMillis();
        long delta;
        delta = nsEnd - nsStart;
        if (delta > 1708675676594L) {
            System.out.println(delta + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same as startLoading but with an explicit loader. loadAndShowAd posts it after a delay to
     * drop the parked backupLoader and restart selection.
     */
    private void startLoading4(AdLoader adLoader) {
        long s = System.currentTimeMillis();
        this.isLoadingAds = true;
        LogUtil3.info(logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.inProgress);
        this.finishLoad(adLoader);
        long e = System.currentTimeMillis();

        if (e - s > 1708675676594L)
            System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Called from loadAd2 before the result is routed, so the loader is marked chosen before its
     * result is processed.
     */
    private void showLoader(AdLoader adLoader) {
        long s = System.currentTimeMillis();
        adLoader.onChosen();
        long e = System.currentTimeMillis();

        if (e - s > 1708675676576L)
            System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Posted by startLoading2 when the chain has no head loader. It records the failure in the
     * slot log and tells reporter, if any.
     */
    private void handleLoadFailure() {
        long s = System.currentTimeMillis();
        if (this.slot != null) {
            this.slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        LogUtil3.info(logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.inProgress);
        if (this.reporter != null) {
            this.reporter.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long e = System.currentTimeMillis();

        if (e - s > 1708675676594L)
            System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Posted by loadAndShowAd. It reads the head through pollFirst when it runs, not when it was
     * posted, and logs that loader's source, id and ecpm to the slot before notifying reporter.
     */
    private void handleLoadSuccess() {
        long s = System.currentTimeMillis();
        AdLoader loader = this.pollFirst();
        if (this.slot != null && loader != null) {
            this.slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName());
            this.slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId());
            this.slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
            this.slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.slot.isLoaded());
            this.slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId());
        }

        String loaderInfo = loader != null ? loader.getAdId() : "";
        LogUtil3.info(logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderInfo
                + StringDecoder.decode(new byte[]{}, new byte[]{}), this.inProgress);
        if (this.reporter != null) {
            this.reporter.onAdLoaded();
        }
        long e = System.currentTimeMillis();

        if (e - s > 1708675676594L)
            System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Requests an ad for placementId when bidding is enabled or all loaders have reported, and
     * also one of: no owner, auto mode with no strategy, or a strategy whose chain is valid or
     * which has reporting enabled. Example: owner set, autoLoad true, adStrategy null, so the
     * request goes out.
     */
    private void tryShow2() {

        long s = System.currentTimeMillis();
        LogUtil3.debugChunked(logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean firstCheck = this.biddingEnabled || this.allLoadersReady();
        boolean secondCheck = this.baseManager == null;
        boolean thirdCheck = this.autoLoad && this.adStrategy == null;
        boolean fourthCheck = this.adStrategy != null && (this.adStrategy.validateChain() || this.adStrategy.reportEnabled);
        boolean fifthCheck = secondCheck || thirdCheck || fourthCheck;
        LogUtil3.debugChunked(logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + firstCheck
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + fifthCheck);
        if (firstCheck && fifthCheck) {
            this.getSlot().requestAd(this.placementId);
            LogUtil3.debugChunked(logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long e = System.currentTimeMillis();

        if (e - s > 1708675676578L)
            System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Removes the given loader from the chain when it is non-null, resets initialized and loaded,
     * marks isRequesting, and then restarts selection. The restart is doLoad through refreshAds
     * when bidding, and loadAndShowAd through scheduleRefresh otherwise.
     */
    private void finishLoad(AdLoader adLoader) {
        long s = System.currentTimeMillis();
        if (adLoader != null) {
            this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.remove(adLoader);
        }

        this.initialized = false;
        this.loaded = false;
        // isRequesting is never reset in this class, so from now on loadAndShowAd skips
        // pickBestLoader.
        this.isRequesting = true;
        if (this.bidding) {
            this.refreshAds();
        } else {
            this.scheduleRefresh();
        }
        long e = System.currentTimeMillis();

        if (e - s > 1708675676577L)
            System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns true only when every inspected loader finished without success. An empty chain
     * returns true, and so does a chain longer than 25 after its first 25 loaders all failed.
     * handleAdLoaded then starts a fresh request.
     */
    private boolean checkLoaderChain() {
        long s = System.currentTimeMillis();
        AdLoader current = this.headLoader;

        // Walks at most 25 loaders; a longer chain is only logged.
        int idleToken;
        for (idleToken = 25; current != null && idleToken > 0; --idleToken) {
            if (!current.loadFinished) {
                long e = System.currentTimeMillis();
                if (e - s > 1708675676577L)
                    System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }

            if (current.loadSucceeded) {
                long e = System.currentTimeMillis();
                if (e - s > 1708675676577L)
                    System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }

            // Follows getNext, while selectBestLoader and pickBestLoader follow getNextLoader.
            current = current.getNext();
        }

        // idleToken reaching 0 means loaders after the 25th were not inspected; the Throwable
        // gives a stack trace in the debug log.
        if (idleToken == 0 && LogUtil3.isEnabled()) {
            LogUtil3.debug(logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), new Throwable());
        }
        long e = System.currentTimeMillis();
        if (e - s > 1708675676577L)
            System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }

    /**
     * Posted by startLoading2 with the loader polled from the head, so the log names the loader
     * chosen at that time.
     */
    private void handleLoaded(AdLoader loader) {
        long s = System.currentTimeMillis();
        LogUtil3.info(logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}), this.inProgress);
        if (this.reporter != null) {
            this.reporter.onAdLoaded();
        }
        long e = System.currentTimeMillis();

        if (e - s > 1708675676594L)
            System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 处理单个广告源的加载结果
     */
    public void handleAdLoaded(AdLoader loader) {
        // Handles a loader result when the bidding flag is set. Steps, in order: resend loaders
        // that need a reload, report bids when bidding is enabled, reject loaders below the slot's
        // bid price, start a bid window for new bidders, and then settle the chain or restart the
        // request. Several steps return early.
        long startTime = System.currentTimeMillis();

        // An empty chain means the flow has already been cleared, so late results are ignored.
        if (isEmpty()) {
            // 执行链中没有加载器了，直接停止操作
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675676577L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // mark is null for loaders never registered, FALSE while their bid window is open, and
        // TRUE once loadHandler has fired for them.
        Boolean mark = loaderStates.get(loader);
        if (loader.needsReload) {
            boolean shouldResend = false;

            // A bidder whose window elapsed (TRUE) has its entry removed and is resent. A ready or
            // expired loader is resent only when bidding is enabled.
            if (loader.canBid() && Boolean.TRUE.equals(mark)) {
                loaderStates.remove(loader);
                shouldResend = true;
            } else if ((loader.isReady() || loader.isExpired()) && biddingEnabled) {
                // 仅在竞价开启时重新投递
                shouldResend = true;
            }

            if (shouldResend) {
                AdLogger.warn(logTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId());
                logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

                // 从固定链路中移除当前广告源
                remove(loader);

                // The resent loader is removed from the chain and saved under cacheKey, then
                // dispatched at once only if a fill was already initialized.
                saveLoader(cacheKey, loader);

                if (initialized && slot != null) {
                    slot.dispatchAd(cacheKey);
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708675676577L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
        }

        /*表明开启了竞价功能 */
        if (biddingEnabled) {
            // Bid timing is recorded only for bidders with a token that were not registered in
            // loaderStates, so a loader with an open or elapsed window is not reported twice.
            if (loader.canBid() && loader.hasBidToken() && !loaderStates.containsKey(loader)) {
                long uptime = SystemClock.uptimeMillis();
                loader.getStatistics().setFinishTime(uptime);

                if (loader.canBid()) {
                    loader.getStatistics().setBiddingTime(uptime);
                }

                AdLogger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), inProgress);
                AdEventLogger.reportEvent(loader.getStatistics(), 500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AdLogger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), inProgress);
            }
            // Bidding-enabled results go no further than this: fillIfEmpty is called and the
            // method returns.
            fillIfEmpty();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675676577L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // 广告价格低于当前价格时标记为拒绝，不再重新加载
        if (slot.isLoaded() && loader.isReady()) {
            Double maxEcpm = slot.getBidPrice();
            if (loader.getEcpm() < maxEcpm) {
                loader.rejected = true;
                loader.needsReload = false;
                loader.loadAborted = true;
            }
        }

        // Once loaded is set, mainHandler's pending restarts are cancelled and adConfig is stopped
        // before this result is used.
        if (loaded) {
            mainHandler.removeCallbacksAndMessages(null);
            adConfig.stop();
        }

        // 新的可竞价广告源：登记并发起竞价
        if (!loaderStates.containsKey(loader) && loader instanceof BiddingAdLoader2 && loader.isReady() && loader.canBid()
                && !loader.needsReload && !loader.loadAborted) {
            loaderStates.put(loader, Boolean.FALSE);
            // The loader is registered FALSE before the message is scheduled. When it reports
            // again, containsKey is true, so it goes on to the completion path below.
            sendLoadMessage(loader);
            AdLogger.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            ((BiddingAdLoader2) loader).finishBid();
            // The bid start time is recorded after finishBid, measured with uptimeMillis like the
            // finish and bidding times above.
            loader.loadStats.setBidStartTime(SystemClock.uptimeMillis());
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675676577L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        AdLogger.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The bid window is over for this loader: its pending ACTIVE_STATE message and its map
        // entry are both removed, so allLoadersReady must now see loadFinished for it.
        loadHandler.removeMessages(ACTIVE_STATE, loader);
        loaderStates.remove(loader);
        if (isLoaderUsable(loader)) {
            // A usable loader that still needs a reload is reported loaded, saved under cacheKey
            // and added back through addLoader after being detached.
            if (loader.needsReload) {
                onLoaded(loader);

                logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // 从链路中移除并放入缓存
                detach(loader, false);
                saveLoader(cacheKey, loader);
                logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                addLoader(loader);
            }

            AdLoader bestLoader = findBestLoader();
            if (bestLoader != null) {
                bestLoader.attachController(this);
                AdLogger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getAdId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getEcpm(), inProgress);

                // Before initialization the best loader is moved to the head. After it, the head
                // stays as dispatched.
                if (!initialized) {
                    logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    detach(bestLoader, false); // 从原结构中断开
                    moveToHead(bestLoader); // 将广告移动到链表头部
                }
            }

            // Once every loader has reported, pending timers are dropped and doLoad runs through
            // refreshAds; otherwise the method waits for more results.
            boolean isAllLoaded = allLoadersReady();
            if (isAllLoaded) {
                mainHandler.removeCallbacksAndMessages(null);
                if (bestLoader != null) {
                    loaded = true;
                    AdLogger.info(logTag, logPrefix + bestLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + bestLoader.getConfig().getSlotId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + bestLoader.getLoadStatus(), inProgress);
                }
                refreshAds();
            } else {
                AdLogger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), inProgress);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675676577L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // 如果已经都加载完成并且拿到了一个有效的广告源，就刷新广告
        if (allLoadersReady() && findBestLoader() != null) {
            //清除所有消息
            mainHandler.removeCallbacksAndMessages(null);
            //标记加载成功
            loaded = true;
            refreshAds();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675676577L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // All inspected loaders failed, so timers are dropped and adConfig starts a new request
        // round.
        if (checkLoaderChain()) {
            mainHandler.removeCallbacksAndMessages(null);
            AdLogger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), inProgress);
            adConfig.startRequest();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676577L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Posted by dispatchLoader. pollFirst is called separately for the slot log and for the
     * reporter message, so both reflect the head at run time.
     */
    private void reportLoadStats() {
        long startTime = System.currentTimeMillis();
        if (slot != null) {
            AdLoader loaded = pollFirst();
            if (loaded != null) {
                slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loaded.getConfig().getSlotId());
                slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loaded.getLoadTime());
                slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loaded.getAdType());
                slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + slot.isLoaded());
                slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loaded.getAdId());
            }
        }

        if (reporter != null) {
            AdLoader loaded = pollFirst();
            String adId = loaded != null ? loaded.getAdId() : "";
            AdLogger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + adId + StringDecoder.decode(new byte[]{}, new byte[]{}), inProgress);
            reporter.onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676593L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs on the main thread, posted by update, and forwards the event value to setMinPrice.
     */
    private void onEventReceived(ProgressItem newMinPrice) {
        long s = System.currentTimeMillis();
        this.setMinPrice(newMinPrice.value);
        long e = System.currentTimeMillis();

        if (e - s > 1708675676593L)
            System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Called directly by runAdCycle after fillNext, so it logs the head loader as left by that
     * refill.
     */
    private void reportLoadSuccess() {
        long s = System.currentTimeMillis();
        AdLoader loader = this.pollFirst();
        if (this.slot != null && loader != null) {
            this.slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName());
            this.slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId());
            this.slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
            this.slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.slot.isLoaded());
            this.slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId());
        }

        String loaderInfo = loader != null ? loader.getAdId() : "";
        LogUtil3.info(logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderInfo
                + StringDecoder.decode(new byte[]{}, new byte[]{}), this.inProgress);
        if (this.reporter != null) {
            this.reporter.onAdLoaded();
        }
        long e = System.currentTimeMillis();

        if (e - s > 1708675676594L)
            System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Collapses the chain to the loader after the head. Each other bidding loader that loaded
     * successfully is told it lost to that loader. isDestroyed is set only after a successful
     * collapse, so the early returns allow a later retry.
     */
    private void tryLoadNext() {
        long s = System.currentTimeMillis();
        if (this.isDestroyed) {
            long e = System.currentTimeMillis();

            if (e - s > 1708675676577L)
                System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        LogUtil3.infoSimple(logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (this.headLoader == null) {
            long e = System.currentTimeMillis();

            if (e - s > 1708675676578L)
                System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // peekNextLoader returns null unless loaded is set, in which case nothing is collapsed.
        AdLoader nextValid = this.peekNextLoader();
        if (nextValid == null) {
            long e = System.currentTimeMillis();

            if (e - s > 1708675676578L)
                System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        AdLoader current = this.headLoader;


        // The walk follows getNext and includes the head, so the old head also receives
        // onBiddingFail when it is a successful bidding loader.
        while (current != null) {
            if (current != nextValid && current.isBidding()) {
                if (current.isLoadSucceeded()) {
                    current.onBiddingFail(nextValid);
                } else if (current.loadFinished && current.loadSucceeded) {
                    current.onBiddingFail(nextValid);
                }
            }

            current = current.getNext();
        }

        // The chain is cleared before nextValid is re-headed, leaving it as the only loader this
        // controller holds.
        this.clear(false);
        this.moveToHead(nextValid);
        LogUtil3.infoSimple(logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));


        isDestroyed = true;
        long e = System.currentTimeMillis();

        if (e - s > 1708675676578L)
            System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static final int DEFAULT_MODE = 1;

    // 重新填充链表并上报
    private void runAdCycle() {
        // Starts the best loader, refills the chain, reports, and dispatches cacheKey. A best
        // loader that is showing or was clicked is first linked ahead of currentLoader so the
        // current fill stays behind it.
        long startMillis = System.currentTimeMillis();

        AdLoader loaderMe1 = findBestLoader(); // 原本准备使用的广告
        if (loaderMe1 != null) {
            // 当前广告在展示和点击过程中
            if (loaderMe1.isShowing() || loaderMe1.isClicked()) {
                chainLoaders(loaderMe1, this.currentLoader);
            }
             //当前广告开始请求
            loaderMe1.startLoad();
        }

        String loaderMe1Info = "";
        if (loaderMe1 != null) {
            loaderMe1Info = StringDecryptor.decode(new byte[]{}, new byte[]{}) + loaderMe1.getAdSource()
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}) + loaderMe1.getAdPositionId()
                    + StringDecryptor.decode(new byte[]{}, new byte[]{})
                    + loaderMe1.getEcpm() + StringDecryptor.decode(new byte[]{}, new byte[]{});
        }

        LogUtil3.info(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}) + loaderMe1Info, inProgress);
        LogUtil3.info(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}), inProgress);

        // 1. 重新填充链表
        fillNext();

        // 2. 上报
        reportLoadSuccess();

        AdLoader loaderMeI = findBestLoader();

        String loaderMeInfo = "";
        if (loaderMeI != null) {
            loaderMeInfo = StringDecryptor.decode(new byte[]{}, new byte[]{}) + loaderMeI.getAdSource()
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}) + loaderMeI.getAdPositionId()
                    + StringDecryptor.decode(new byte[]{}, new byte[]{})
                    + loaderMeI.getEcpm() + StringDecryptor.decode(new byte[]{}, new byte[]{});
        }
        LogUtil3.info(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}) + loaderMeInfo, inProgress);
        // A second fillNext is queued on the main thread in addition to the direct call above, so
        // the chain is refilled again after this method returns.
        HandlerUtils.postToMainThread(() -> fillNext());
        // 3. 设置初始化标志
        initialized = true;

        // 5. 广告链表初始化结束
        if (slot != null) {
            // initialized is set before dispatch, so re-entrant selection only re-dispatches.
            slot.dispatchAd(cacheKey);
        }

        AdLoader loaderMeII = findBestLoader();
        LogUtil3.info(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}) + (loaderMeII != null ? loaderMeII.getAdPositionId():"")
                        + StringDecryptor.decode(new byte[]{}, new byte[]{}), inProgress);
        long timeUse = System.currentTimeMillis() - startMillis;
        if (timeUse > 1708675676577L) {
            System.out.println(timeUse + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Adopts another controller as strategy, forces auto mode, and takes its currentAd as the fill
     * to beat. Selection is restarted only when the chain is valid or bidding is enabled.
     */
    private void attachSession(AbstractAdController controller) {
        long startMillis = System.currentTimeMillis();
        this.adStrategy = controller;

        this.autoLoad = true;

        // No controller means there is no current fill, so the new session bids from scratch.
        if (controller == null) {
            this.isBidding = true;
        } else {
            this.currentLoader = controller.currentAd;
            this.isBidding = this.currentLoader == null;
        }

        if (validateChain() || this.biddingEnabled) {
            if (this.bidding) {
                this.refreshAds();
            } else {
                this.scheduleRefresh();
            }
        } else {

            LogUtil3.info(logTag, logPrefix + StringDecryptor.decode(new byte[]{},
                    new byte[]{}), inProgress);
        }

        long timeUse = System.currentTimeMillis() - startMillis;
        if (timeUse > 1708675676578L) {
            System.out.println(timeUse + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the usable loader with the highest positive biddingPrice, following getNextLoader.
     * Loaders with biddingPrice 0 or less are skipped, and ties keep the earlier loader. Example:
     * A 3, B 5, C 5 returns B.
     */
    private AdLoader pickBestLoader() {
        long startMillis = System.currentTimeMillis();
        AdLoader best = null;
        AdLoader current = headLoader;
        if (headLoader == null) {
            long timeUse = System.currentTimeMillis() - startMillis;
            if (timeUse > 1708675676577L) {
                System.out.println(timeUse + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        for (; current != null; current = current.getNextLoader()) {
            // 判断当前节点是否可用
            if (!isLoaderUsable(current)) {
                continue;
            }

            // 取价格最高的那个，没有价格的节点跳过
            if (current.biddingPrice > 0 && (best == null || current.biddingPrice > best.biddingPrice)) {
                best = current;
            }
        }

        long timeUse = System.currentTimeMillis() - startMillis;
        if (timeUse > 1708675676577L) {
            System.out.println(timeUse + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return best;
    }
    /**
     * The price is always stored, which also arms doLoad's non-auto threshold. Immediate selection
     * happens only when not initialized, bidding is disabled and every loader has reported.
     */
    private void setMinPrice(double price) {
        long startMillis = System.currentTimeMillis();
        this.minPrice = price;
        if (this.initialized) {
             LogUtil3.debug(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}) + price + StringDecryptor.decode(new byte[]{}, new byte[]{}));

            long timeUse = System.currentTimeMillis() - startMillis;
            if (timeUse > 1708675676578L) {
                System.out.println(timeUse + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (this.biddingEnabled) {
             LogUtil3.debug(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}) + price + StringDecryptor.decode(new byte[]{}, new byte[]{}));

            long timeUse = System.currentTimeMillis() - startMillis;
            if (timeUse > 1708675676578L) {
                System.out.println(timeUse + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (!allLoadersReady()) {
            // 有节点未就绪
             LogUtil3.debug(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}) + price + StringDecryptor.decode(new byte[]{},
                    new byte[]{}));

            long timeUse = System.currentTimeMillis() - startMillis;
            if (timeUse > 1708675676578L) {
                System.out.println(timeUse + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 所有节点就绪，正常阈值裁判逻辑
        AdLoader winner = findBestLoader();
        if (winner != null) {
            // 核心裁判：自身价格(CPM) >= 系统底价
            if (winner.getEcpm() >= price && price >= 0) {
                // Example: price 1.5 and winner ecpm 2.0, so the winner is re-headed and
                // runAdCycle dispatches it. A negative price is stored but never triggers a swap
                // here.
                LogUtil3.debug(logTag, logPrefix + StringDecryptor.decode(new byte[]{},
                        new byte[]{}) + price + StringDecryptor.decode(new byte[]{}, new byte[]{}) + winner.getEcpm() + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                // 1. 移动到链表头部
                moveToHead(winner);
                // 2. 启动流程，进行广告填入
                runAdCycle();
            } else {
                // 赢家价格低于系统底价
                LogUtil3.debug(logTag, logPrefix + StringDecryptor.decode(new byte[]{},
                        new byte[]{}) + price + StringDecryptor.decode(new byte[]{}, new byte[]{}) + winner.getEcpm() + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            // 没有可用的加载器
            LogUtil3.debug(logTag, logPrefix + StringDecryptor.decode(new byte[]{},
                    new byte[]{}) + price + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        long timeUse = System.currentTimeMillis() - startMillis;
        if (timeUse > 1708675676578L) {
            System.out.println(timeUse + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the controller's own map object, not a copy; loadHandler writes through it.
     */
    public static Map getLoaderStates(AbstractAdController2 controller) {
        long startMillis = System.currentTimeMillis();
        Map map = controller.loaderStates;
        long timeUse = System.currentTimeMillis() - startMillis;
        if (timeUse > 1708675676594L) {
            System.out.println(timeUse + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    /**
     * Copies the other controller's log buffer into this one, between two markers. Nothing is
     * appended when the controller or its buffer is null.
     */
    private void appendSessionLog(AbstractAdController controller) {
        long startMillis = System.currentTimeMillis();
        StringBuffer logger = controller != null ? controller.getLogBuffer() : null;
        if (logger != null) {
            this.logBuffer.append(StringDecryptor.decode(new byte[]{}, new byte[]{})).append(logger).append(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        long timeUse = System.currentTimeMillis() - startMillis;
        if (timeUse > 1708675676578L) {
            System.out.println(timeUse + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Decides whether to ask the slot for another ad for placementId. It defers to tryShow2 when
     * bidding, gates on the strategy or the auto and bidding flags, and with a ready bidding
     * loader requests only once initialized and a head exists.
     */
    @Override
    public void fillNext() {

        long currentTimeMillis = System.currentTimeMillis();
        // 1. 若广告已进入出价流程，直接触发展示逻辑
        if (bidding) {
            tryShow2();
            long diff = System.currentTimeMillis() - currentTimeMillis;
            if (diff > 1708675676578L) {
                System.out.println(diff
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 2. 检查是否允许继续请求（自动加载场景）
        if (adStrategy != null) {
            // With a strategy attached, auto mode is required and the strategy must have reporting
            // enabled or a valid chain.
            if (!autoLoad) {
                LogUtil3.debugChunked(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}));
                long diff = System.currentTimeMillis() - currentTimeMillis;
                if (diff > 1708675676578L) {
                    System.out.println(diff
                            + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (!adStrategy.reportEnabled && !adStrategy.validateChain()) {
                LogUtil3.debugChunked(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}));
                long diff = System.currentTimeMillis() - currentTimeMillis;
                if (diff > 1708675676578L) {
                    System.out.println(diff
                            + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        } else {
            // Without a strategy, either auto mode or enabled bidding allows the request.
            if (!autoLoad && !biddingEnabled) {
                LogUtil3.debugChunked(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}));
                long diff = System.currentTimeMillis() - currentTimeMillis;
                if (diff > 1708675676578L) {
                    System.out.println(diff
                            + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        // 3. 若存在已准备好的广告，检查是否可展示或跳过本次请求
        if (hasReadyAd) {
            // A ready bidding loader that has already been dispatched triggers the request.
            // Otherwise the request is skipped unless a finishLoad restart is in progress
            // (isRequesting).
            if (initialized && pollFirst() != null) {
                LogUtil3.debugChunked(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}));
                getSlot().requestAd(placementId);
                long diff = System.currentTimeMillis() - currentTimeMillis;
                if (diff > 1708675676578L) {
                    System.out.println(diff
                            + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return;
            } else if (!isRequesting) {
                LogUtil3.debugChunked(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}));
                long diff = System.currentTimeMillis() - currentTimeMillis;
                if (diff > 1708675676578L) {
                    System.out.println(diff
                            + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        // 4. 最终校验：无出价流程需验证链通过才继续
        if (biddingEnabled || validateChain()) {
            // Final gate: enabled bidding alone is enough; otherwise the chain must validate.
            LogUtil3.debugChunked(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}));
            getSlot().requestAd(placementId);
        } else {
            LogUtil3.debugChunked(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1708675676578L) {
            System.out.println(diff
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 刷新广告内容
     */
    public void refreshAds() {
        // The decision is posted to doLoad through HandlerUtils.runOnMainThread, so state read by
        // doLoad is the state when it runs.
        long currentTimeMillis = System.currentTimeMillis();
        // 在主线程执行加载
        HandlerUtils.runOnMainThread(() -> {
            doLoad();
        }, false);
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1708675676576L) {
            System.out.println(diff
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setOwner(AdWaterfall owner) {
        long currentTimeMillis = System.currentTimeMillis();
        this.baseManager = owner;
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1708675676578L) {
            System.out.println(diff
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called while bidding when no candidate exists. It refills, runs tryFill(null), reports the
     * head loader or a failure on the main thread, and then dispatches cacheKey either way.
     */
    public void startLoading2() {
        long currentTimeMillis = System.currentTimeMillis();
        fillNext();
        tryFill(null);
        AdLoader firstLoader = pollFirst();
        if (firstLoader != null) {
            // paused is set only when a head loader was found, before handleLoaded is posted for
            // it.
            paused = true;
            LogUtil3.info(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}), inProgress);
            final AdLoader loaderToShow = firstLoader;
            HandlerUtils.postToMainThread(() -> handleLoaded(loaderToShow));
        } else {
            LogUtil3.info(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}) + adType, inProgress);
            LogUtil3.info(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}), inProgress);
            HandlerUtils.postToMainThread(this::handleLoadFailure);
        }
        // initialized is set even on failure, so later doLoad and loadAndShowAd calls only
        // re-dispatch.
        initialized = true;
        if (slot != null) {
            slot.dispatchAd(cacheKey);
        }
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1708675676576L) {
            System.out.println(diff
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断当前是否存在可用的广告加载器
     * @return 若有可用加载器返回true，否则返回false
     */
    public boolean hasLoader() {
        // True when pickBestLoader finds a usable loader with a positive biddingPrice; usable
        // loaders without a bidding price do not count.
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = pickBestLoader() != null;
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1708675676577L) {
            System.out.println(diff
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 处理超时
     */
    public void onTimeout() {
        long currentTimeMillis = System.currentTimeMillis();
        // Reached from dispatchLoader after the chain is cleared because every loader failed.
        adConfig.onTimeout();
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1708675676576L) {
            System.out.println(diff
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 在加载器链表中查找满足条件的最佳加载器（如有效、出价更高等）
     * @return 最佳加载器实例（无符合条件则返回null）
     */
    public AdLoader findBestLoader() {
        // Returns the highest-priced loader among the first 25 that is usable, finished
        // successfully and priced, following getNext. Cache-only usable loaders are excluded by
        // the finished check, and ties keep the earlier loader. Example: prices 4, 7, 7 return the
        // first 7.
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader loader = headLoader;
        if (loader == null) {
            long diff = System.currentTimeMillis() - currentTimeMillis;
            if (diff > 1708675676577L) {
                System.out.println(diff
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdLoader best = null;
        int safety = 25;
        while (loader != null && safety > 0) {
            if (isLoaderUsable(loader)) {
                if (loader.loadFinished && loader.loadSucceeded) {
                    if ((best == null && loader.hasPrice()) ||
                            (loader.hasPrice() && loader.price > best.price)) {
                        best = loader;
                    }
                }
            }
            safety--;
            loader = loader.getNext();
        }
        if (safety == 0 && LogUtil3.isEnabled()) {
            LogUtil3.debug(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}), new Throwable());
        }
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1708675676577L) {
            System.out.println(diff
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return best;
    }

    /**
     * 窥视下一个加载器（不改变当前加载器链表状态）
     * @return 下一个加载器实例（无则返回null）
     */
    public AdLoader peekNextLoader() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the loader after the head only when loaded is set; otherwise it returns null
        // even if the chain has several loaders.
        if (loaded && headLoader != null) {
            AdLoader nextLoader = headLoader.getNext();
            long diff = System.currentTimeMillis() - currentTimeMillis;
            if (diff > 1708675676577L) {
                System.out.println(diff
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return nextLoader;
        }
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1708675676577L) {
            System.out.println(diff
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 获取所属的广告管理器实例
     * @return 广告管理器实例
     */
    public AdWaterfall getOwner() {
        long currentTimeMillis = System.currentTimeMillis();
        AdWaterfall result = baseManager;
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1708675676578L) {
            System.out.println(diff
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 设置广告配置实例
     * @param adConfig 广告配置对象
     */
    public void setAdConfig(AdConfig2 adConfig) {
        long currentTimeMillis = System.currentTimeMillis();
        this.adConfig = adConfig;
        // failed is true exactly when the config is an AdRequestHandler or an AdLoadController,
        // and false for any other config.
        this.failed = adConfig instanceof AdRequestHandler ||
                adConfig instanceof AdLoadController;
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1708675676576L) {
            System.out.println(diff
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载广告资源到准备状态
     * 根据是否处于出价流程执行不同逻辑
     * @param adLoader 广告加载器实例
     */
    public void loadAd2(AdLoader adLoader) {
        // Prepares a loader and routes its result the same way loadAd does. With bidding enabled,
        // the bid price is zeroed before routing and the bid state is set to 2 after.
        long currentTimeMillis = System.currentTimeMillis();
        // 1. 若启用出价，先将出价置为 0
        if (biddingEnabled) {
            adLoader.setBidPrice(0d);
        }
        adLoader.prepare();
        showLoader(adLoader);
        // The bidding flag picks the handler: handleAdLoaded for bidding and dispatchLoader
        // otherwise.
        if (bidding) {
            handleAdLoaded(adLoader);
        } else {
            dispatchLoader(adLoader);
        }
        // 2. 若启用出价，更新加载器状态
        if (biddingEnabled) {
            adLoader.setBidState(2);
        }
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1708675676577L) {
            System.out.println(diff
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 从加载器链表中获取头部加载器，根据条件决定是否从池中补充
     * @param fillIfEmpty 链表为空时，是否从池中补充新加载器
     * @return 头部加载器实例（无则返回null）
     */
    @Override
    public AdLoader takeLoader(boolean fillIfEmpty) {
        long currentTimeMillis = System.currentTimeMillis();
        // Nothing is returned until loaded is set. After that the head is returned, or, when the
        // chain is empty and fillIfEmpty is true, a pooled loader is re-headed and returned
        // through pollFirst.
        if (loaded) {
            // 1. 链表有数据时，直接返回头部加载器
            if (headLoader != null) {
                long diff = System.currentTimeMillis() - currentTimeMillis;
                if (diff > 1708675676577L) {
                    System.out.println(diff
                            + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return headLoader;
            }
            // 2. 链表为空且不需要补充时，直接返回null
            if (!fillIfEmpty) {
                long diff = System.currentTimeMillis() - currentTimeMillis;
                if (diff > 1708675676577L) {
                    System.out.println(diff
                            + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            // 3. 从池中取加载器并链接到链表
            AdLoader newLoader = pollLoader(false);
            if (newLoader != null) {
                LogUtil3.info(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}) + newLoader.getName(), inProgress);
                moveToHead(newLoader);
                AdLoader first = pollFirst();
                long diff = System.currentTimeMillis() - currentTimeMillis;
                if (diff > 1708675676577L) {
                    System.out.println(diff
                            + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return first;
            }
        }
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1708675676577L) {
            System.out.println(diff
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 检查所有加载器是否已完成加载
     * @return 若所有加载器都已加载完成返回true，否则返回false
     */
    public boolean allLoadersReady() {
        // True when each of the first 25 loaders has loadFinished, or is ready with an elapsed bid
        // window (TRUE). Example: a ready loader still marked FALSE makes this false. An empty
        // chain returns true.
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader loopLoader = headLoader;
        int safety = 25;
        while (loopLoader != null && safety > 0) {
            Boolean bannerLoaded = loaderStates.get(loopLoader);
            boolean combined = loopLoader.isReady() && Boolean.TRUE.equals(bannerLoaded);
            if (loopLoader.loadFinished || combined) {
                safety--;
                loopLoader = loopLoader.getNext();
                continue;
            }
            long diff = System.currentTimeMillis() - currentTimeMillis;
            if (diff > 1708675676577L) {
                System.out.println(diff
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (safety == 0 && LogUtil3.isEnabled()) {
            LogUtil3.debug(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}), new Throwable());
        }
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1708675676577L) {
            System.out.println(diff
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 检查加载器是否可用
     * @param loader 加载器实例
     * @return 如果加载器可用则返回true，否则返回false
     */
    public boolean isLoaderUsable(AdLoader loader) {
        // A loader is usable when its unused cache is valid and ready, or when it finished loading
        // successfully; either condition is enough.
        long currentTimeMillis = System.currentTimeMillis();
        // 缓存可用时直接视为可用
        if (loader.hasCache() && loader.isReady() && loader.isCacheValid() && !loader.cacheUsed) {
            long diff = System.currentTimeMillis() - currentTimeMillis;
            if (diff > 1708675676577L) {
                System.out.println(diff
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        boolean result = loader.loadFinished && loader.loadSucceeded;
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1708675676577L) {
            System.out.println(diff
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Same routing as loadAd. It then ends with finishLoad, which removes this loader from the
     * chain and restarts selection.
     */
    @Override
    @SuppressLint("DefaultLocale")
    public void startLoading(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        LogUtil3.info(logTag,
                String.format(StringDecryptor.decode(new byte[]{}, new byte[]{}), logPrefix,
                Integer.valueOf(adLoader.getPriority()), adLoader.isShown, adLoader.getPositionId(), adLoader.getAdInfo().getEcpm()),
                inProgress);
        logBuffer.append(StringDecryptor.decode(new byte[]{}, new byte[]{})).append(adLoader.getPositionId()).append(StringDecryptor.decode(new byte[]{}, new byte[]{})).append(adLoader.getSourceName()).append(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        if (bidding) {
            handleAdLoaded(adLoader);
        } else {
            dispatchLoader(adLoader);
        }
        if (!biddingEnabled || autoLoad) {
            fillNext();
        }
        finishLoad(adLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676577L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 释放资源：销毁关联控制器并清除两个 Handler 中的消息。
     */
    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // The owner is destroyed along with this controller. Both handlers are then cleared, so
        // queued restarts and ACTIVE_STATE messages never reach a destroyed controller.
        super.destroy();
        if (baseManager != null) {
            baseManager.destroy();
        }
        mainHandler.removeCallbacksAndMessages(null);
        loadHandler.removeCallbacksAndMessages(null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676593L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载器返回结果时调用，记录日志后交给竞价或普通流程处理。
     */
    @Override
    public void loadAd(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        LogUtil3.info(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}) + adLoader.getPriority() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecryptor.decode(new byte[]{}, new byte[]{}), inProgress);
        logBuffer.append(StringDecryptor.decode(new byte[]{}, new byte[]{})).append(adLoader.getPositionId()).append(StringDecryptor.decode(new byte[]{}, new byte[]{})).append(adLoader.getSourceName()).append(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        // The bidding flag picks the handler. fillNext then runs when bidding is disabled or in
        // auto mode.
        if (bidding) {
            handleAdLoaded(adLoader);
        } else {
            dispatchLoader(adLoader);
        }
        if (!biddingEnabled || autoLoad) {
            fillNext();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676578L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 根据优先级调度广告加载器，必要时发起刷新。
     */
    public void dispatchLoader(AdLoader adLoader) {
        // Handles a loader result when the bidding flag is not set. Order: the pending bidding
        // loader, the parked backup loader, the bid report when bidding is enabled, and then chain
        // settlement, a refresh or a timeout.
        long startTime = System.currentTimeMillis();
        if (isEmpty()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675676577L) {
                System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // pendingLoader was set by loadAndShowAd. If startLoading has since run (isLoadingAds), a
        // finished, successful bidding result is only collected into candidates.
        if (this.pendingLoader != null && adLoader == this.pendingLoader) {
            if (this.isLoadingAds) {
                LogUtil3.info(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}), inProgress);
                if (adLoader.isFinished() && adLoader.isBidding() && adLoader.loadSuccess) {
                    candidates.add(adLoader);
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708675676577L) {
                    System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // A finished bidding result before startLoading runs. On success it becomes the fill:
            // it is linked ahead of currentLoader, the chain is refilled, stats are posted, and
            // cacheKey is dispatched.
            if (adLoader.isFinished() && adLoader.isBidding()) {
                mainHandler.removeCallbacksAndMessages(null);
                if (adLoader.loadSuccess) {
                    onLoaded(adLoader);
                    chainLoaders(adLoader, this.currentLoader);
                    AdLoader loader = pollFirst();
                    String message = loader != null ? StringDecryptor.decode(new byte[]{}, new byte[]{}) + loader.getAdPlatform() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + loader.getBidPrice() + StringDecryptor.decode(new byte[]{}, new byte[]{}) : "";
                    LogUtil3.info(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}) + message, inProgress);
                    LogUtil3.info(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}), inProgress);
                    tryFill(loader);
                    loader = pollFirst();
                    message = loader != null ? StringDecryptor.decode(new byte[]{}, new byte[]{}) + loader.getAdPlatform() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + loader.getBidPrice() + StringDecryptor.decode(new byte[]{}, new byte[]{}) : "";
                    LogUtil3.info(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}) + message, inProgress);
                    HandlerUtils.postToMainThread(this::reportLoadStats);
                    initialized = true;
                    if (slot != null) {
                        this.slot.dispatchAd(this.cacheKey);
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1708675676577L) {
                        System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                LogUtil3.infoSimple(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}) + this.pendingLoader.getPositionId());
                LogUtil3.info(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}) + this.pendingLoader.getPositionId(), inProgress);
                // The pending loader failed, so finishLoad removes it and restarts selection; the
                // method then goes on to the checks below.
                finishLoad(this.pendingLoader);
            }
        }
        // The backup loader parked by loadAndShowAd. On success, the pending startLoading4 restart
        // is cancelled and the loader is saved under cacheKey. Either way the method returns.
        if (this.backupLoader != null && adLoader == this.backupLoader) {
            if (adLoader.loadSuccess) {
                mainHandler.removeCallbacksAndMessages(null);
                saveLoader(this.cacheKey, adLoader);
                this.backupLoader = null;
                LogUtil3.info(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}), inProgress);
            } else {
                LogUtil3.info(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}), inProgress);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675676577L) {
                System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // With bidding enabled, the bid is reported once per loader not yet reported, and the
        // chain is refilled only in auto mode.
        if (biddingEnabled) {
            if (adLoader.isBidding() && adLoader.needsBiddingReport() && !adLoader.biddingReported) {
                long currentTime = SystemClock.uptimeMillis();
                adLoader.getStatistics().setFinishTime(currentTime);
                if (adLoader.isBidding()) {
                    adLoader.getStatistics().setBiddingTime(currentTime);
                }
                LogUtil3.info(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}), inProgress);
                EventReporter.reportEvent(adLoader.getStatistics(), 500, StringDecryptor.decode(new byte[]{}, new byte[]{}));
            } else {
                LogUtil3.info(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}), inProgress);
            }
            if (autoLoad) {
                fillIfEmpty();
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675676577L) {
                System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A usable result: the best priced bidder is re-headed. If the chain validates, timers are
        // dropped, loaded is set when a bidder exists, and loadAndShowAd runs.
        if (isLoaderUsable(adLoader)) {
            if (adLoader.loadSuccess) {
                onLoaded(adLoader);
            }
            AdLoader next = pickBestLoader();
            if (next != null) {
                LogUtil3.info(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}), inProgress);
                logBuffer.append(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                detach(next, false);
                moveToHead(next);
            }
            boolean canRefresh = validateChain();
            if (canRefresh) {
                mainHandler.removeCallbacksAndMessages(null);
                if (next != null) {
                    loaded = true;
                    LogUtil3.info(logTag, logPrefix + next.getPositionId() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + next.getAdInfo().getEcpm(), inProgress);
                }
                scheduleRefresh();
            } else {
                LogUtil3.info(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}), inProgress);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675676577L) {
                System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The result is unusable, but another usable priced loader exists and the chain is valid,
        // so loadAndShowAd runs with loaded set.
        if (validateChain() && hasLoader()) {
            mainHandler.removeCallbacksAndMessages(null);
            loaded = true;
            scheduleRefresh();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675676577L) {
                System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Every loader failed with nothing within time, so the chain is cleared and the timeout
        // path runs.
        if (isAllLoadersExhausted()) {
            mainHandler.removeCallbacksAndMessages(null);
            LogUtil3.info(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}), inProgress);
            clear(true);
            onTimeout();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676577L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 在主线程执行 loadAndShowAd。
     */
    public void scheduleRefresh() {
        long startTime = System.currentTimeMillis();
        // loadAndShowAd is run through HandlerUtils.runOnMainThread, the same way refreshAds runs
        // doLoad.
        HandlerUtils.runOnMainThread(this::loadAndShowAd, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676577L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    } // 主线程Handler

    /**
     * Begins a request round. Nothing starts unless adConfig.checkAndCancel() returns true. Each
     * loader in the chain is logged and loaded with the slot's counter incremented, then the
     * config task is scheduled and the slot's loader task is run.
     */
    @Override
    public void start() {

        long startTime = System.currentTimeMillis();
        // candidates is emptied first, so results collected by dispatchLoader during an earlier
        // round do not carry over.
        candidates.clear();

        if (!adConfig.checkAndCancel()) {
            long elapsed = System.currentTimeMillis() - startTime;

            if (elapsed > 1708675676576L) {
                System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AdLoader loader = headLoader;
        String prefix = logPrefix;
        String suffix = StringDecryptor.decode(new byte[]{}, new byte[]{});

        if (bidding) {
            suffix += StringDecryptor.decode(new byte[]{}, new byte[]{});
        } else {
            suffix += StringDecryptor.decode(new byte[]{}, new byte[]{});
        }

        String summary = prefix + suffix;

        LogUtil3.infoSimple(logTag, summary);

        // 逐个遍历加载器链，输出状态日志并处理每个加载器
        while (loader != null) {
            String status = null;

            if (loader.isLoaded()) {
                status = StringDecryptor.decode(new byte[]{}, new byte[]{});
            } else if (loader.isFailed()) {
                status = StringDecryptor.decode(new byte[]{}, new byte[]{});
            } else if (loader.isLoading()) {
                status = StringDecryptor.decode(new byte[]{}, new byte[]{});
            } else {
                status = StringDecryptor.decode(new byte[]{}, new byte[]{});
            }

            String message = logPrefix;

            message += StringDecryptor.decode(new byte[]{}, new byte[]{});
            message += loader.getSourceName();
            message += StringDecryptor.decode(new byte[]{}, new byte[]{});
            message += loader.getPositionId();
            message += StringDecryptor.decode(new byte[]{}, new byte[]{});
            message += loader.getAdSource().getName();
            message += StringDecryptor.decode(new byte[]{}, new byte[]{});
            message += status;
            message += StringDecryptor.decode(new byte[]{}, new byte[]{});

            LogUtil3.info(logTag, message, inProgress);
            loader.load(); // each loader of the chain starts (as in AbstractAdController.start)
            // The counter for placementId is incremented once per loader started, so it matches
            // the chain length at start.
            getSlot().incrementCounter(placementId);
            loader = loader.getNextLoader();
        }

        // The config task sits on mainHandler, so stop, destroy and any success path that clears
        // mainHandler also cancel it.
        mainHandler.postDelayed(adConfig.getTaskRunnable(), timestamp);

        // run() is called directly, not posted, so the slot's loader task runs synchronously
        // inside start.
        new AdRequestManager2.AdLoaderTask(slot).run();

        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1708675676576L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 抽象方法：链接两个Loader（必须实现）
     *
     * @param previous 上游Loader
     * @param next     下游Loader
     */
    public abstract void chainLoaders(AdLoader previous, AdLoader next);

    /** stops the pending loads and the timeout */
    @Override
    public void stop() {
        // Only queued work is dropped; flags such as initialized and loaded are left as they are.
        // A loader whose ACTIVE_STATE message is dropped keeps its FALSE entry in loaderStates.
        mainHandler.removeCallbacksAndMessages(null);
        loadHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Reacts to ProgressItem notifications by comparing event.id with four decoded identifiers:
     * restart selection and refill, attach a session, set a minimum price, or restart selection
     * only.
     */
    @Override
    public void update(Observable observable, Object data) {

        long startTime = System.currentTimeMillis();

        // Notifications whose data is not a ProgressItem, null included, are ignored.
        if (!(data instanceof ProgressItem)) {

            long elapsed = System.currentTimeMillis() - startTime;

            if (elapsed > 1708675676578L) {
                System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        ProgressItem event = (ProgressItem) data;
        String eventId = event.id;

        if (StringDecryptor.decode(new byte[]{}, new byte[]{}).equals(eventId)) {

            String message = logPrefix;

            message += StringDecryptor.decode(new byte[]{}, new byte[]{});

            LogUtil3.debugChunked(logTag, message);

            // The bidding flag picks the restart: doLoad through refreshAds, or loadAndShowAd
            // through scheduleRefresh. For this event fillNext then also runs at once.
            if (bidding) {
                refreshAds();
            } else {
                scheduleRefresh();
            }

            fillNext();

        } else if (StringDecryptor.decode(new byte[]{}, new byte[]{}).equals(eventId)) {
            // The session's log is copied before attachSession, which may restart selection and
            // add to this buffer.
            appendSessionLog(event.detail);
            attachSession(event.detail);
        } else if (StringDecryptor.decode(new byte[]{}, new byte[]{}).equals(eventId)) {

            String message = logPrefix;

            message = message + StringDecryptor.decode(new byte[]{}, new byte[]{});
            message = message + event.value;

            LogUtil3.debugChunked(logTag, message);

            // setMinPrice is posted, so it reads initialized and the chain state when it runs on
            // the main thread, not when the event arrived.
            HandlerUtils.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    onEventReceived(event);
                }
            });
        } else if (StringDecryptor.decode(new byte[]{}, new byte[]{}).equals(eventId)) {

            String message = logPrefix;

            message += StringDecryptor.decode(new byte[]{}, new byte[]{});

            LogUtil3.debugChunked(logTag, message);

            // This event restarts selection the same way as the first, but without the extra
            // fillNext.
            if (bidding) {
                refreshAds();
            } else {
                scheduleRefresh();
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1708675676578L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }}
