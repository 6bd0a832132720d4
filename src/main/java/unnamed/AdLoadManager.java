/*
 * Builds the load chain for one ad position from its configuration. buildAdChain first turns items
 * of the bid list into loaders and groups them under a single head, which is bidding or
 * non-bidding according to the request. It then walks the regular ad list and groups items by
 * priority into controllers linked through setParent. loadAdItem and loadAd run the per-item
 * checks and create each loader; createLoader tries two factories and then falls back to
 * AdRequestLoader, which loadAd treats as failure. The call returns the head, owning the first
 * priority controller, or that first controller when no head was built.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告加载管理器
 * 根据广告位配置拆分成各渠道的加载任务，并组装成加载链
 */
public class AdLoadManager {
    /**
     * 根据广告位配置构建出广告链
     */
    public static AdWaterfall buildAdChain(LoadParams params) {
        // Used only to measure how long the build takes for the timing printout at the end.
        long startTime = System.currentTimeMillis();
        // Resets the limiter held by the request manager before any loader for this build is
        // created.
        params.config.limiter.reset();
        String positionKey = params.positionKey;
        boolean mIsBiddingProcess = params.bidding;
        Context mContext = params.context;
        PositionConfigBean mAdPositionConfig = params.positionConfig;
        AdRequestManager2 mManager = params.config;
        // The manager's key, not params.positionKey, is the value handed to loadAd in its sceneId
        // slot, so it becomes the sceneId of every created loader; params.sceneId only reaches the
        // ItemState subtitle.
        String mRequestUniqueKey = mManager.getPositionKey();
        String sceneId = params.sceneId;
        LoadCallback mListener = mManager.getCompositeListener();
        PageViewState mFullScreenView = mManager.getTracker();
        // The same holder is given to every loader through setValueHolder and is stored as the key
        // of the shared pass-through state below.
        ValueHolder mLoadTimeout = params.callback;
        long mFetchConfigTime = params.startTime;
        int mAutoStrategyType = mAdPositionConfig.getAutoStrategyType();
        boolean mAutoStrategyMode = mAdPositionConfig.isAutoStrategy();
        boolean mCombinedAdMode = mAdPositionConfig.isBidStrategy();
        // 捆绑模式下，只有非缓存配置且 bidConfigs 不为空时才生效
        boolean mIsAdCacheEnabled = false;
        // Cache mode turns on only when all three hold: bid strategy is on, bidConfigs is non-null
        // and non-empty, and the config was not read from cache. For example, bid strategy with 2
        // bid configs and isConfigFromCache false gives true; the same with isConfigFromCache true
        // gives false.
        if (mCombinedAdMode && (mAdPositionConfig.getBidConfigs() != null)
                && (mAdPositionConfig.getBidConfigs().size() > 0)) {
            mIsAdCacheEnabled = !mAdPositionConfig.isConfigFromCache();
        }

        // Warns only when bid strategy was asked for but cache mode stayed off; the two branches
        // tell a cached config apart from a missing or empty bid list.
        if (LogUtil3.isEnabled() && mCombinedAdMode && !mIsAdCacheEnabled) {
            if (mAdPositionConfig.isConfigFromCache()) {
                LogUtil3.warn(StringDecryptor.decode(new byte[]{}, new byte[]{}),
                        StringDecryptor.decode(new byte[]{}, new byte[]{}) + mRequestUniqueKey
                        + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            } else {
                LogUtil3.warn(StringDecryptor.decode(new byte[]{}, new byte[]{}),
                        StringDecryptor.decode(new byte[]{}, new byte[]{}) + mRequestUniqueKey
                        + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        }

        // 自动化策略ID
        String mAutoId = mAdPositionConfig.getAutoStrategyId();
        // Collects each loader built from the regular list and, outside auto strategy, the head
        // chain, under the manager's request key.
        LoaderTracker mModelLoaderManager = new LoaderTracker(mRequestUniqueKey);

        // 广告位类型
        int mAdPosId = mAdPositionConfig.getAdPositionType();
        // Per-position-type settings from the global config manager; they supply the expiry handed
        // to each loader and the total timeout used for heads, controllers and loader records.
        AdConfig6.AdPositionConfig mPositionAdConfig = AdConfigManager2.getInstance().getSourceConfig(mAdPosId);
        // Passed to each loader through setExpireTime inside loadAd.
        int expireTime = mPositionAdConfig.expireTime;
        // 总超时时间
        int mIsVideoAd = mPositionAdConfig.overTime;

        // A null list becomes empty so the loops below simply run zero times.
        List<PositionConfigBean.PositionConfigItem> mRecordShowAdList = mAdPositionConfig.getBidConfigs() != null
                ? mAdPositionConfig.getBidConfigs() : new ArrayList<>();

        List<PositionConfigBean.PositionConfigItem> mRecordShowCountKeyItem = mAdPositionConfig.getAdConfig() != null
                ? mAdPositionConfig.getAdConfig() : new ArrayList<>();
        // In cache mode the regular list is replaced by one empty item, so the second loop builds
        // exactly one controller with no loaders, whatever getAdConfig held.
        if ( mIsAdCacheEnabled) {
            // 捆绑模式下，第一层只放一个空的占位配置
            mRecordShowCountKeyItem = new ArrayList<>();
            mRecordShowCountKeyItem.add(new PositionConfigBean.PositionConfigItem());
        }
        // With no filter, no item is dropped by the condition check in either loop.
        PositionFilter positionFilter = null;
        if (SdkFacade.isFilterEnabled()) {
            positionFilter = new AdPlatformFilter();
        }

        // 透传参数
        ItemState.Revision stateModel6 = new ItemState.Revision();
        // One pass-through state object is shared by every ItemState built in this call, heads and
        // controllers alike.
        stateModel6.setKey(mLoadTimeout);
        stateModel6.setTimestamp(mFetchConfigTime);

        // 用于记录竞价链的头结点
        PriceFilteredAdLoader biddingChainHead = null;
        // 用于记录非竞价链的头结点
        AdFallbackShower adChainHead = null;
        // 链头控制器、当前控制器、上一个控制器
        AdWaterfall preController = null, adLoadController, controller = null;
        AdLoader item;
        // 上一个优先级
        int lastPriority = -1;
        // 当前优先级
        int priority;
        // True when auto strategy or cache mode is on; then the regular list builds controllers
        // only and no loaders.
        boolean hasControlerType;
        // Set when the filter matched any item in either loop; drives a single toast after both
        // loops.
        boolean isAdFiltered = false;

        //捆绑价格渠道优先加载
        for (PositionConfigBean.PositionConfigItem item2 : mRecordShowAdList) {
            // 条件过滤
            if (positionFilter != null && positionFilter.matches(item2)) {
                // Filtered bid items are skipped before any loader exists, so nothing is reported
                // for them.
                isAdFiltered = true;
                continue;
            }

            // Arguments follow loadAd's order, so mRequestUniqueKey fills its sceneId parameter.
            AdLoader positionAdLoader = loadAd(positionKey, mContext, item2,
                    mListener, mFullScreenView, mLoadTimeout, mFetchConfigTime,
                    mRequestUniqueKey, mManager, expireTime);
            // 加载器创建失败时，加载下一个渠道
            if (positionAdLoader == null) {
                // loadAd returns null both when no adapter exists for the platform and when only
                // the fallback loader could be built; it has already reported 501 or 502 in those
                // cases.
                String platform = item2.getAdPlatform();
                LogUtil3.error(null, StringDecryptor.decode(new byte[]{}, new byte[]{}) + platform);
                LogUtil3.error(null, platform + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                continue;
            }
            // Set before the checks so the record carries the position config even when the item
            // is then skipped.
            positionAdLoader.setPositionConfig(mAdPositionConfig);
            positionAdLoader.markBidding(); // a slot of the position's bid list bids (isBidAd)
            LogUtil3.debugChunked(StringDecryptor.decode(new byte[]{}, new byte[]{}),
                    StringDecryptor.decode(new byte[]{}, new byte[]{}));
            LogUtil3.debugChunked(StringDecryptor.decode(new byte[]{}, new byte[]{}),
                    StringDecryptor.decode(new byte[]{}, new byte[]{}));
            LogUtil3.debugChunked(StringDecryptor.decode(new byte[]{}, new byte[]{}), item2.getAdId());
            // A fresh checker per item; the three checks below run in a fixed order and report
            // filter reasons 1, 2 and 3 on the loader's record.
            AdPlatformChecker checker = new AdPlatformChecker();
            // Reason 1; a skipped item never reaches either head.
            if (checker.isPlatformBlocked(item2)) {
                EventReporter.reportFilter(positionAdLoader.getRecord(), 1);
                LogUtil3.debugChunked(StringDecryptor.decode(new byte[]{}, new byte[]{}),
                        StringDecryptor.decode(new byte[]{}, new byte[]{}));
                LogUtil3.debugChunked(StringDecryptor.decode(new byte[]{}, new byte[]{}),
                        StringDecryptor.decode(new byte[]{}, new byte[]{}));
                continue;
            }
            // Reason 2, checked only after reason 1 did not apply.
            if (checker.isSkipped(item2)) {
                EventReporter.reportFilter(positionAdLoader.getRecord(), 2);
                LogUtil3.debugChunked(StringDecryptor.decode(new byte[]{}, new byte[]{}),
                        StringDecryptor.decode(new byte[]{}, new byte[]{}));
                LogUtil3.debugChunked(StringDecryptor.decode(new byte[]{}, new byte[]{}),
                        StringDecryptor.decode(new byte[]{}, new byte[]{}));
                continue;
            }

            // Reason 3, checked last.
            if (checker.isBiddingBlocked(item2)) {
                EventReporter.reportFilter(positionAdLoader.getRecord(), 3);
                LogUtil3.debugChunked(StringDecryptor.decode(new byte[]{}, new byte[]{}),
                        StringDecryptor.decode(new byte[]{}, new byte[]{}));
                LogUtil3.debugChunked(StringDecryptor.decode(new byte[]{}, new byte[]{}),
                        StringDecryptor.decode(new byte[]{}, new byte[]{}));
                continue;
            }
            LogUtil3.debugChunked(StringDecryptor.decode(new byte[]{}, new byte[]{}),
                    StringDecryptor.decode(new byte[]{}, new byte[]{}));
            LogUtil3.debugChunked(StringDecryptor.decode(new byte[]{}, new byte[]{}),
                    StringDecryptor.decode(new byte[]{}, new byte[]{}));

            // Loaders whose isBidAd is false after the checks are neither added to a head nor
            // tracked.
            if (positionAdLoader.isBidAd()) {
                // Heads get count 0, while priority controllers below get their priority as count.
                ItemState itemState = new ItemState();
                itemState.setHandle(mManager);
                itemState.setCount(0);
                itemState.setDescription(mRequestUniqueKey);
                itemState.setSubtitle(sceneId);
                itemState.setListener(mListener);
                itemState.setContext(mContext);
                itemState.setConfig(mFullScreenView);
                itemState.setUrl(mAdPositionConfig.getStgId());
                itemState.setIndex(mAdPosId);
                itemState.setLabel(positionKey);
                itemState.setLevel(mAdPositionConfig.getFillAdTargetNum());
                itemState.setToken(stateModel6);
                itemState.setActive(mAutoStrategyMode);
                itemState.setPages(mAutoStrategyType);
                itemState.setTitle(mAutoId);
                itemState.setEnabled(mCombinedAdMode);
                // The request's bidding flag picks which head gets loaders; only one of the two
                // heads is built in a call.
                if (mIsBiddingProcess) {
                    // 不支持竞价的渠道直接跳过
                    if (!positionAdLoader.isSupportBidding()) {
                        // Marked as not bidding and reported with code 508 before being dropped
                        // from the bidding head.
                        positionAdLoader.setBidding(false);
                        EventReporter.reportError(positionAdLoader.getRecord(), 508,
                                StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        LogUtil3.error(null,
                                StringDecryptor.decode(new byte[]{}, new byte[]{}) + item2.getAdPlatform());
                        continue;
                    }
                    // The head is built lazily on the first accepted loader, so when every bid
                    // item is filtered or fails, no head exists and the method returns the first
                    // priority controller instead.
                    if (biddingChainHead == null) {
                        biddingChainHead = new PriceFilteredAdLoader(itemState);
                        // The total timeout becomes the head's timestamp, and each added loader's
                        // record timeout is copied from it.
                        biddingChainHead.setTimestamp(mIsVideoAd);
                        // createStrategy receives auto-strategy mode in its mCombinedAdMode
                        // parameter and the cache flag in its isBidding parameter.
                        biddingChainHead.setAdConfig(
                                createStrategy(biddingChainHead, mAutoStrategyMode, mIsAdCacheEnabled));
                    }
                    biddingChainHead.addLoader(positionAdLoader);
                    // Read back from the head so every loader in the group carries the head's
                    // timeout.
                    positionAdLoader.getRecord().setTimeout(biddingChainHead.getTimestamp());
                } else {
                    if (adChainHead == null) {
                        adChainHead = new AdFallbackShower(itemState);
                        adChainHead.setTimestamp(mIsVideoAd);
                        adChainHead.setAdConfig(
                                createStrategy(adChainHead, mAutoStrategyMode, mIsAdCacheEnabled));
                    }
                    adChainHead.addLoader(positionAdLoader);
                    // Same timeout copy as for the bidding head.
                    positionAdLoader.getRecord().setTimeout(adChainHead.getTimestamp());
                }
            }
        }

        // Regular list, in configured order; consecutive items with equal priority share one
        // controller.
        for (PositionConfigBean.PositionConfigItem item2 : mRecordShowCountKeyItem) {
            // Example: auto strategy with 3 items gives hasControlerType true, each item gets
            // priority 1, so one controller is made on the first item and reused by the other two,
            // with no loaders added.
            if (!mAutoStrategyMode && !mIsAdCacheEnabled) {
                hasControlerType = false;
            } else {
                hasControlerType = true;
            }

            if (!hasControlerType) {
                // loadAdItem applies the filter, the price check, loader creation and all per-item
                // checks, returning a null loader when any of them rejects the item.
                LoadResult mutableAdLoader = loadAdItem(params, item2, mPositionAdConfig, positionFilter);
                // handled is true only for a filter match, so other rejections do not trigger the
                // toast.
                isAdFiltered |= mutableAdLoader.handled;
                item = mutableAdLoader.loader;
                // A skipped item leaves lastPriority unchanged, so the next item with the same
                // priority still joins the current controller.
                if (item == null) {
                    continue;
                }

                //记录广告模型
                mModelLoaderManager.trackLoader(item);
            } else {
                item = null;
            }

            // Grouping relies on list order: priorities 1, 1, 2, 1 yield three controllers holding
            // [1, 1], [2] and [1], because a new controller is made whenever the priority differs
            // from the previous kept item.
            priority = item2.getPriorityS();

            if (hasControlerType) {
                priority = 1;
            }

            if (lastPriority != priority) { // 优先级改变时创建新的控制器
                // Settings match the head's ItemState except that count carries this group's
                // priority.
                ItemState itemState4 = new ItemState();
                itemState4.setHandle(mManager);
                itemState4.setCount(priority);
                itemState4.setDescription(mRequestUniqueKey);
                itemState4.setSubtitle(sceneId);
                itemState4.setListener(mListener);
                itemState4.setContext(mContext);
                itemState4.setConfig(mFullScreenView);
                itemState4.setUrl(mAdPositionConfig.getStgId());
                itemState4.setLabel(positionKey);
                itemState4.setToken(stateModel6);
                itemState4.setIndex(mAdPosId);
                itemState4.setLevel(mAdPositionConfig.getFillAdTargetNum());
                itemState4.setToken(stateModel6);
                itemState4.setActive(mAutoStrategyMode);
                itemState4.setPages(mAutoStrategyType);
                itemState4.setTitle(mAutoId);
                itemState4.setEnabled(mCombinedAdMode);
                // Controller type depends on mode, checked in order auto strategy, then cache
                // mode, then plain, with the bidding flag picking one of two classes in each.
                if (mAutoStrategyMode) {
                    if (mIsBiddingProcess) {
                        adLoadController = new AdTimingWrapper(itemState4, mAdPositionConfig);
                    } else {
                        adLoadController = new AdPlacementController(itemState4, mAdPositionConfig);
                    }
                } else if (mIsAdCacheEnabled) {
                    if (mIsBiddingProcess) {
                        adLoadController = new PositionAdLoader2(itemState4, mAdPositionConfig);
                    } else {
                        adLoadController = new AdTaskWithCache(itemState4, mAdPositionConfig);
                    }

                } else {
                    if (mIsBiddingProcess) {
                        adLoadController = new AdLoadTracker(itemState4);
                    } else {
                        adLoadController = new WaterfallAdController(itemState4);
                    }
                }

                // 关联捆绑链的头结点
                if (mIsBiddingProcess) {
                    // Each controller gets as observer the head matching the bidding flag, or none
                    // when that head was never built.
                    if (biddingChainHead != null) {
                        adLoadController.addObserver(biddingChainHead);
                    }
                } else {
                    if (adChainHead != null) {
                        adLoadController.addObserver(adChainHead);
                    }
                }

                // Every controller uses the same total timeout as the heads.
                adLoadController.setTimestamp(mIsVideoAd);

                // The first controller becomes the chain head; each later one is set as the parent
                // of the previous, so priorities 1, 2, 3 give A.setParent(B) and B.setParent(C)
                // with A kept as preController.
                if (preController == null) {
                    // 设置当前控制器为链式头节点
                    preController = adLoadController;
                } else {
                    // controller is non-null here because preController and controller are first
                    // assigned on the same pass.
                    controller.setParent(adLoadController);
                }
                // 更新优先级
                lastPriority = priority;
            } else { // 当前优先级未变，沿用当前控制器
                adLoadController = controller;
            }

            // In controller-only mode item is null and the controller stays empty.
            if (!hasControlerType && item != null) {
                adLoadController.addLoader(item);
            }
            // Remembered so the next item either reuses it or links the next new controller after
            // it.
            controller = adLoadController;
        }
        // At most one toast per build, however many items the filter matched.
        if (isAdFiltered) {
            ToastUtils.showShort(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }

        AbstractAdController2 loadHeader;

        // The returned head follows the same bidding flag that chose which head received loaders.
        if (mIsBiddingProcess) {
            loadHeader = biddingChainHead;
        } else {
            loadHeader = adChainHead;
        }

        // Skipped in auto strategy, where no loaders were tracked from the regular list;
        // loadHeader may be null here.
        if (!mAutoStrategyMode) {
            mModelLoaderManager.trackChain(loadHeader, mRequestUniqueKey);
        }

        // With a head, the priority chain is attached as its owner and the head is what the caller
        // runs.
        if (loadHeader != null) {
            if (preController != null) {
                loadHeader.setOwner(preController);
            }
            // Elapsed build time in milliseconds, printed only when it exceeds the fixed
            // threshold.
            long consumeTime = System.currentTimeMillis() - startTime;
            if (consumeTime > 1708675676625L) {
                System.out.println(consumeTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return loadHeader;
        }

        long consumeTime = System.currentTimeMillis() - startTime;
        if (consumeTime > 1708675676625L) {
            System.out.println(consumeTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        // Without a head the first priority controller is returned; it is null when neither loop
        // built anything, for example an empty regular list outside cache mode with no accepted
        // bid item.
        return preController;
    }

    /**
     * 创建加载器
     */
    public static AdLoader createLoader(Context context, BaseDownloadService baseDownloadService, PositionConfigBean.PositionConfigItem item, AdCallback2 callback, PageViewState config, String sceneId) {
        // Tries AdLoaderFactory3, then AdLoaderFactory6, and only then builds an AdRequestLoader,
        // so a non-null loader is returned every time; loadAd treats that last kind as failure.
        long startTime = System.currentTimeMillis();
        // 1. 先调用主工厂方法尝试创建加载器
        AdLoader loader = AdLoaderFactory3.createAdLoader(
                context,
                baseDownloadService,
                item,
                callback,
                config,
                sceneId
        );

        // The first factory wins whenever it returns a loader; the second factory is not
        // consulted.
        if (loader != null) {
            long consumeTime = System.currentTimeMillis() - startTime;
            if (consumeTime > 1708675676625L) {
                System.out.println(consumeTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return loader;
        }

        // 2. 主工厂无法创建时，尝试使用备用工厂
        loader = AdLoaderFactory6.createLoader(context, baseDownloadService, item, callback, config, sceneId);
        if (loader != null) {
            long consumeTime = System.currentTimeMillis() - startTime;
            if (consumeTime > 1708675676625L) {
                System.out.println(consumeTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return loader;
        }

        // 3. 若主备工厂都无法创建，返回默认的AdRequestLoader
        AdRequestLoader adRequestLoader = new AdRequestLoader(context, baseDownloadService, item, callback, config, sceneId);
        long consumeTime = System.currentTimeMillis() - startTime;
        if (consumeTime > 1708675676625L) {
            System.out.println(consumeTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return adRequestLoader;
    }

    /**
     * 创建加载策略
     */
    private static AdConfig2 createStrategy(AbstractAdController2 adConfig, boolean mCombinedAdMode, boolean isBidding) {
        // Picks the strategy for a head: AdRequestHandler when the first flag is set, otherwise
        // AdLoadController or AdLoadTask by the second flag; buildAdChain passes auto-strategy
        // mode and cache mode as those two flags.
        long startTime = System.currentTimeMillis();
        AdConfig2 strategy;
        if (mCombinedAdMode) {

            strategy = new AdRequestHandler(
                    adConfig
            );
        } else {
            if (isBidding) {
                strategy = new AdLoadController(adConfig);
            } else {
                strategy = new AdLoadTask(adConfig);
            }
        }
        long consumeTime = System.currentTimeMillis() - startTime;
        if (consumeTime > 1708675676625L) {
            System.out.println(consumeTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return strategy;
    }

    /**
     * 创建并配置单个渠道的加载器
     */
    private static AdLoader loadAd(String positionKey, Context context, PositionConfigBean.PositionConfigItem item2,
                                   LoadCallback mListener, PageViewState mFullScreenView,
                                   ValueHolder mLoadTimeout, long mFetchConfigTime,
                                   String sceneId, AdRequestManager2 mManager, int expireTime) {
        // Looks up the platform adapter, creates and configures the loader, and returns null on
        // either failure so callers just skip the item.
        long startTime = System.currentTimeMillis();
        String platform = item2.getAdPlatform();
        // 获取广告渠道实例
        BaseDownloadService adInstance = AdSourceManager.requireInstance().getAdapter(platform);

        // 没有找到对应广告渠道时，用占位实例上报失败
        if (adInstance == null) {
            // A stub adapter and loader are built only to give the 501 report a record; that
            // loader is never returned.
            LogUtil3.error(null, StringDecryptor.decode(new byte[]{}, new byte[]{}) + platform);
            adInstance = new FixedValueAdStub(platform);
            AdRequestLoader positionAdLoader = new AdRequestLoader(context, adInstance, item2, mListener, mFullScreenView, sceneId);
            EventReporter.reportError(positionAdLoader.getRecord(), 501,
                    StringDecryptor.decode(new byte[]{}, new byte[]{}));
            long consumeTime = System.currentTimeMillis() - startTime;
            if (consumeTime > 1708675676625L) {
                System.out.println(consumeTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return null; // 广告加载器为null
        }

        // Never null here, since createLoader always falls back to AdRequestLoader.
        AdLoader positionAdLoader = createLoader(context, adInstance, item2, mListener, mFullScreenView, sceneId);

        // Request-wide values are set before the fallback check, so the 502 report below carries a
        // record with the position key filled in.
        positionAdLoader.setValueHolder(mLoadTimeout);
        positionAdLoader.setFetchConfigTime(mFetchConfigTime);
        positionAdLoader.setRequestManager(mManager);
        // 设置广告位key
        positionAdLoader.setPositionKey(positionKey);

        positionAdLoader.setExpireTime(expireTime);

        // The record keeps its own copy of the position key, used by the reports made on it.
        positionAdLoader.getRecord().setPositionKey(positionKey);

        // 兜底的 AdRequestLoader 无法真正加载
        if (positionAdLoader instanceof AdRequestLoader) {
            // The instanceof test also matches any subclass of AdRequestLoader a factory might
            // return.
            EventReporter.reportError(positionAdLoader.getRecord(), 502,
                    StringDecryptor.decode(new byte[]{}, new byte[]{}));
            long consumeTime = System.currentTimeMillis() - startTime;
            if (consumeTime > 1708675676625L) {
                System.out.println(consumeTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return null; // 广告加载器为null
        }
        long consumeTime = System.currentTimeMillis() - startTime;
        if (consumeTime > 1708675676625L) {
            System.out.println(consumeTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return positionAdLoader;
    }

    public static LoadResult loadAdItem(
            LoadParams params,
            PositionConfigBean.PositionConfigItem item2,
            AdConfig6.AdPositionConfig mPositionAdConfig,
            @Nullable PositionFilter positionFilter) {
        // Per-item gate for the regular list; every early exit sets message and leaves loader
        // null, and handled is set only by a filter match.
        long startTime = System.currentTimeMillis();
        LoadResult result = new LoadResult();
        String positionKey = params.positionKey;
        boolean mIsBiddingProcess = params.bidding;
        Context mContext = params.context;
        PositionConfigBean mAdPositionConfig = params.positionConfig;
        AdRequestManager2 mManager = params.config;
        String mRequestUniqueKey = mManager.getPositionKey();
        LoadCallback mListener = mManager.getCompositeListener();
        PageViewState mFullScreenView = mManager.getTracker();
        ValueHolder mLoadTimeout = params.callback;
        long mFetchConfigTime = params.startTime;
        // Expiry for the loader; the total timeout below becomes the accepted loader's record
        // timeout.
        int expireTime = mPositionAdConfig.expireTime;
        // 总超时时间
        int mIsVideoAd = mPositionAdConfig.overTime;

        PositionFilter adPosFilter = positionFilter;
        // A filter match returns before any loader is created, so nothing is reported for it.
        if (adPosFilter != null && adPosFilter.matches(item2)) {
            result.handled = true;
            result.message = StringDecryptor.decode(new byte[]{}, new byte[]{});
            long consumeTime = System.currentTimeMillis() - startTime;
            if (consumeTime > 1708675676625L) {
                System.out.println(consumeTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        // Used both by the price check and by the show-count limit below.
        Double thirdEcpm = item2.getThirdEcpm();
        // 三方价格不高于全局价格时跳过
        if (mManager.isBidding()) {
            if ((mManager.getBidPrice() != null) && (thirdEcpm != null)) {
                double globalEcpm = mManager.getBidPrice();
                if (globalEcpm >= thirdEcpm) {
                    result.message = StringDecryptor.decode(new byte[]{}, new byte[]{}) + item2.getAdId()
                            + StringDecryptor.decode(new byte[]{}, new byte[]{}) + thirdEcpm
                            + StringDecryptor.decode(new byte[]{}, new byte[]{}) + mManager.getBidPrice()
                            + StringDecryptor.decode(new byte[]{}, new byte[]{});
                    long consumeTime = System.currentTimeMillis() - startTime;
                    if (consumeTime > 1708675676625L) {
                        System.out.println(consumeTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    }
                    return result;
                }
            }
        }

        // As in buildAdChain, the manager's request key fills loadAd's sceneId parameter.
        AdLoader positionAdLoader =  loadAd(positionKey, mContext, item2, mListener, mFullScreenView,
                mLoadTimeout, mFetchConfigTime, mRequestUniqueKey, mManager, expireTime);
        if (positionAdLoader == null) {
            String platform = item2.getAdPlatform();
            result.message = StringDecryptor.decode(new byte[]{}, new byte[]{}) + platform;
            LogUtil3.error(null,result.message);
            long consumeTime = System.currentTimeMillis() - startTime;
            if (consumeTime > 1708675676625L) {
                System.out.println(consumeTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        // Set before the checks so reports on skipped items carry the position config.
        positionAdLoader.setPositionConfig(mAdPositionConfig);
        // 竞价流程中不支持竞价的渠道直接跳过
        if (mIsBiddingProcess && !positionAdLoader.isSupportBidding()) {
            positionAdLoader.setBidding(false);
            EventReporter.reportError(positionAdLoader.getRecord(), 508,
                    StringDecryptor.decode(new byte[]{}, new byte[]{}));
            result.message = StringDecryptor.decode(new byte[]{}, new byte[]{}) + item2.getAdPlatform();
            LogUtil3.error(null,result.message);
            long consumeTime = System.currentTimeMillis() - startTime;
            if (consumeTime > 1708675676625L) {
                System.out.println(consumeTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        LogUtil3.debugChunked(StringDecryptor.decode(new byte[]{}, new byte[]{}),
                StringDecryptor.decode(new byte[]{}, new byte[]{}));
        LogUtil3.debugChunked(StringDecryptor.decode(new byte[]{}, new byte[]{}),
                StringDecryptor.decode(new byte[]{}, new byte[]{}));
        LogUtil3.debugChunked(StringDecryptor.decode(new byte[]{}, new byte[]{}), item2.getAdId());
        AdPlatformChecker checker = new AdPlatformChecker();
        // Same three checks and reason codes 1 to 3 as for bid items in buildAdChain.
        if (checker.isPlatformBlocked(item2)) {
            EventReporter.reportFilter(positionAdLoader.getRecord(), 1);
            LogUtil3.debugChunked(StringDecryptor.decode(new byte[]{}, new byte[]{}),
                    StringDecryptor.decode(new byte[]{}, new byte[]{}));
            LogUtil3.debugChunked(StringDecryptor.decode(new byte[]{}, new byte[]{}),
                    StringDecryptor.decode(new byte[]{}, new byte[]{}));
            result.message = StringDecryptor.decode(new byte[]{}, new byte[]{});
            long consumeTime = System.currentTimeMillis() - startTime;
            if (consumeTime > 1708675676625L) {
                System.out.println(consumeTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        if (checker.isSkipped(item2)) {
            EventReporter.reportFilter(positionAdLoader.getRecord(), 2);
            LogUtil3.debugChunked(StringDecryptor.decode(new byte[]{}, new byte[]{}),
                    StringDecryptor.decode(new byte[]{}, new byte[]{}));
            LogUtil3.debugChunked(StringDecryptor.decode(new byte[]{}, new byte[]{}),
                    StringDecryptor.decode(new byte[]{}, new byte[]{}));
            result.message = StringDecryptor.decode(new byte[]{}, new byte[]{});
            long consumeTime = System.currentTimeMillis() - startTime;
            if (consumeTime > 1708675676625L) {
                System.out.println(consumeTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        if (checker.isBiddingBlocked(item2)) {
            EventReporter.reportFilter(positionAdLoader.getRecord(), 3);
            LogUtil3.debugChunked(StringDecryptor.decode(new byte[]{}, new byte[]{}),
                    StringDecryptor.decode(new byte[]{}, new byte[]{}));
            LogUtil3.debugChunked(StringDecryptor.decode(new byte[]{}, new byte[]{}),
                    StringDecryptor.decode(new byte[]{}, new byte[]{}));
            result.message = StringDecryptor.decode(new byte[]{}, new byte[]{});
            long consumeTime = System.currentTimeMillis() - startTime;
            if (consumeTime > 1708675676625L) {
                System.out.println(consumeTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        // Defaults to off; it is switched on only when the show-count limit below applies to this
        // item.
        positionAdLoader.setNeedRecordShowCount(false);
        LogUtil3.debugChunked(StringDecryptor.decode(new byte[]{}, new byte[]{}),
                StringDecryptor.decode(new byte[]{}, new byte[]{}));

        String recordShowCountKey = item2.getRecordShowCountKey();

        // With no show-count key the item has no show limit and goes on to be accepted.
        if (recordShowCountKey == null) {
            LogUtil3.debugChunked(StringDecryptor.decode(new byte[]{}, new byte[]{}),
                    StringDecryptor.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtil3.debugChunked(StringDecryptor.decode(new byte[]{}, new byte[]{}),
                    StringDecryptor.decode(new byte[]{}, new byte[]{}) + recordShowCountKey);
            // 限价逻辑过滤
            int adEcpm = mAdPositionConfig.getEcpmLimit();
            LogUtil3.debugChunked(StringDecryptor.decode(new byte[]{}, new byte[]{}),
                    StringDecryptor.decode(new byte[]{}, new byte[]{}) + adEcpm);

            // An ecpm limit of Integer.MAX_VALUE means no show limit is applied.
            if (adEcpm == Integer.MAX_VALUE) {
                LogUtil3.debugChunked(StringDecryptor.decode(new byte[]{}, new byte[]{}),
                        StringDecryptor.decode(new byte[]{}, new byte[]{}));
            } else {
                LogUtil3.debugChunked(StringDecryptor.decode(new byte[]{}, new byte[]{}),
                        StringDecryptor.decode(new byte[]{}, new byte[]{}));
                Double aDouble = thirdEcpm;
                LogUtil3.debugChunked(StringDecryptor.decode(new byte[]{}, new byte[]{}),
                        StringDecryptor.decode(new byte[]{}, new byte[]{}) + aDouble);
                // An item with no third-party price is not show-limited.
                if (aDouble != null) {
                    // The limit applies only when the item's price reaches it. Example: limit 50,
                    // price 60.0, maxShowCount 3: a stored count of 3 rejects with filter reason
                    // 4, a count of 2 accepts and marks the loader to record shows; a price of
                    // 40.0 skips the limit.
                    if (aDouble >= adEcpm) {
                        LogUtil3.debugChunked(StringDecryptor.decode(new byte[]{}, new byte[]{}),
                                StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        int maxShowCount = item2.getMaxShowCount();
                        LogUtil3.debugChunked(StringDecryptor.decode(new byte[]{}, new byte[]{}),
                                StringDecryptor.decode(new byte[]{}, new byte[]{}) + maxShowCount);
                        // Stored show count read from AdCounterStore under the item's key.
                        int showCount = AdCounterStore.getInstance().getStringCount(recordShowCountKey);
                        LogUtil3.debugChunked(StringDecryptor.decode(new byte[]{}, new byte[]{}),
                                StringDecryptor.decode(new byte[]{}, new byte[]{}) + showCount);

                        // Set before the comparison, so an accepted loader at this point always
                        // records its shows.
                        positionAdLoader.setNeedRecordShowCount(true);
                        // Equality already rejects, so at most maxShowCount shows pass this gate.
                        if (showCount >= maxShowCount) {
                            EventReporter.reportFilter(positionAdLoader.getRecord(), 4);
                            LogUtil3.debugChunked(StringDecryptor.decode(new byte[]{}, new byte[]{}),
                                    StringDecryptor.decode(new byte[]{}, new byte[]{}));
                            LogUtil3.debugChunked(StringDecryptor.decode(new byte[]{}, new byte[]{}),
                                    StringDecryptor.decode(new byte[]{}, new byte[]{}));
                            LogUtil3.debugChunked(StringDecryptor.decode(new byte[]{}, new byte[]{}),
                                    StringDecryptor.decode(new byte[]{}, new byte[]{}));
                            LogUtil3.debugChunked(StringDecryptor.decode(new byte[]{}, new byte[]{}),
                                    StringDecryptor.decode(new byte[]{}, new byte[]{}));
                            result.message = StringDecryptor.decode(new byte[]{}, new byte[]{});
                            long consumeTime = System.currentTimeMillis() - startTime;
                            if (consumeTime > 1708675676625L) {
                                System.out.println(consumeTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                            }
                            return result;
                        }
                    } else {
                        LogUtil3.debugChunked(StringDecryptor.decode(new byte[]{}, new byte[]{}),
                                StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        LogUtil3.debugChunked(StringDecryptor.decode(new byte[]{}, new byte[]{}),
                                StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    LogUtil3.debugChunked(StringDecryptor.decode(new byte[]{}, new byte[]{}),
                            StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            }

        }
        LogUtil3.debugChunked(StringDecryptor.decode(new byte[]{}, new byte[]{}),
                StringDecryptor.decode(new byte[]{}, new byte[]{}));
        LogUtil3.debugChunked(StringDecryptor.decode(new byte[]{}, new byte[]{}),
                StringDecryptor.decode(new byte[]{}, new byte[]{}));
        LogUtil3.debugChunked(StringDecryptor.decode(new byte[]{}, new byte[]{}),
                StringDecryptor.decode(new byte[]{}, new byte[]{}));

        // Accepted regular loaders take the total timeout directly, while bid-list loaders copy it
        // from their head.
        positionAdLoader.getRecord().setTimeout(mIsVideoAd);
        result.loader = positionAdLoader;
        long consumeTime = System.currentTimeMillis() - startTime;
        if (consumeTime > 1708675676625L) {
            System.out.println(consumeTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Inputs shared by buildAdChain and loadAdItem; config is the request manager that supplies
     * the request key, composite listener, tracker, limiter and bid price.
     */
    public static final class LoadParams {
        public String positionKey;
        /**
         * Chooses the bidding variants of heads and controllers and turns on the bidding-support
         * check for each loader.
         */
        public boolean bidding;
        public Context context;
        public PositionConfigBean positionConfig;
        public AdRequestManager2 config;
        public String sceneId;
        /**
         * Handed to every loader and to the shared pass-through state as its key.
         */
        public ValueHolder callback;
        /**
         * Handed to every loader as its fetch-config time and stored as the shared state's
         * timestamp.
         */
        public long startTime;
    }

    /**
     * Outcome of loadAdItem for one regular item.
     */
    public static final class LoadResult {
        /**
         * Null whenever the item was rejected for any reason.
         */
        public AdLoader loader;
        /**
         * True only when the condition filter matched; buildAdChain ORs it into its toast flag.
         */
        public boolean handled;
        /**
         * Reason text set on each rejection path; left unset for an accepted loader.
         */
        public String message;
    }

    /**
     * 广告渠道检查器
     */
    public static final class AdPlatformChecker {
        /**
         * Returns false whether or not the platform equals the compared string.
         */
        public boolean isPlatformBlocked(PositionConfigBean.PositionConfigItem item) {
            long startTime = System.currentTimeMillis();
            LogUtil3.debugChunked(StringDecryptor.decode(new byte[]{}, new byte[]{}),
                    StringDecryptor.decode(new byte[]{}, new byte[]{}));
            if (item.getAdPlatform().equals(StringDecryptor.decode(new byte[]{}, new byte[]{}))) {
                LogUtil3.debugChunked(StringDecryptor.decode(new byte[]{}, new byte[]{}),
                        StringDecryptor.decode(new byte[]{}, new byte[]{}));
                long consumeTime = System.currentTimeMillis() - startTime;
                if (consumeTime > 1708675676624L) {
                    System.out.println(consumeTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            long consumeTime = System.currentTimeMillis() - startTime;
            if (consumeTime > 1708675676624L) {
                System.out.println(consumeTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        /**
         * Reads the position type without using it and returns false in both branches.
         */
        public boolean isSkipped(PositionConfigBean.PositionConfigItem item) {
            long startTime = System.currentTimeMillis();
            LogUtil3.debugChunked(StringDecryptor.decode(new byte[]{}, new byte[]{}),
                    StringDecryptor.decode(new byte[]{}, new byte[]{}));
            String currentAdPlatKey = item.getAdPlatform();
            item.getAdPositionType();
            if (currentAdPlatKey.equals(StringDecryptor.decode(new byte[]{}, new byte[]{}))) {
                LogUtil3.debugChunked(StringDecryptor.decode(new byte[]{}, new byte[]{}),
                        StringDecryptor.decode(new byte[]{}, new byte[]{}));
                long consumeTime = System.currentTimeMillis() - startTime;
                if (consumeTime > 1708675676624L) {
                    System.out.println(consumeTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            long consumeTime = System.currentTimeMillis() - startTime;
            if (consumeTime > 1708675676624L) {
                System.out.println(consumeTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        /**
         * Returns false without examining the item.
         */
        public boolean isBiddingBlocked(PositionConfigBean.PositionConfigItem item) {
            long startTime = System.currentTimeMillis();
            LogUtil3.debugChunked(StringDecryptor.decode(new byte[]{}, new byte[]{}),
                    StringDecryptor.decode(new byte[]{}, new byte[]{}));
            long consumeTime = System.currentTimeMillis() - startTime;
            if (consumeTime > 1708675676624L) {
                System.out.println(consumeTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // 防止外部实例化
        private AdPlatformChecker() {
        }
    }
}
