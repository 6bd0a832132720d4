/*
 * Builds the ordered list of ad slots for one placement. loadAds hands dispatchAds to
 * HandlerUtils.dispatch. dispatchAds turns each position config entry into an AdSlotState, sorts
 * the slots by eCPM from highest to lowest, numbers their price tiers, and asks AdLoadManager for
 * a loader for each slot. Slots without a loader are dropped. Each remaining slot is bound to its
 * loader, tracked and added to the shared AdWaterfall, and the list is then posted to the main
 * thread.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AdPositionLoader2 implements AdDataProvider {

    /**
     * Passed on as LoadParams.bidding by createLoadArgs and set only by the constructor.
     */
    public boolean cacheEnabled;

    /**
     * 打印日志的标志
     */
    public String logTag;

    /**
     * Put in front of every log message together with logTag, both set by saveKeyValue; until then
     * string concatenation writes it as null.
     */
    public String logPrefix;

    /**
     * 广告请求的配置
     */
    public AdWaterfall loaderConfig;

    public ItemState listener;
    /**
     * Read by getItems for the slot list and by createLoadArgs, so a later setPositionConfig
     * affects only calls made after it.
     */
    public PositionConfigBean positionConfig;

    public AdPositionLoader2(AdWaterfall baseLoader, PositionConfigBean positionConfigBean, ItemState stateListener, boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
        positionConfig = positionConfigBean;
        loaderConfig = baseLoader;
        listener = stateListener;
    }

    /**
     * Runs the whole pipeline and delivers the result through HandlerUtils.postToMainThread, so
     * onLoaded is invoked on the main thread no matter which thread runs this method.
     */
    private void dispatchAds(final AdEvent<List<AdSlotState>> onLoaded) {
        long startTimeq= System.currentTimeMillis();
        LogUtil3.debugChunked(logTag, logPrefix + StringDecryptor.decode(new byte[0], new byte[0]));
        // 获取数据，按价格排序并标记价格档位
        final List<AdSlotState> items = removeDuplicates(sortItems(getItems(), new EcpmComparator()));
        LogUtil3.debugChunked(logTag, logPrefix + StringDecryptor.decode(new byte[0], new byte[0]) + items.size());
        // 过滤
        final List<AdSlotState> loadedData = filterItems(items);
        HandlerUtils.postToMainThread(() -> {
            long startTime= System.currentTimeMillis();
            // loadedData is the unmodifiable list built by filterItems.
            onLoaded.onResult(loadedData);
            long endTime=System.currentTimeMillis()-startTime;
            if(endTime>1708675676664L){
                System.out.println(endTime+StringDecryptor.decode(new byte[0], new byte[0]));
            }
        });
        long endTime=System.currentTimeMillis()-startTimeq;
        if(endTime>1708675676664L){
            System.out.println(endTime+StringDecryptor.decode(new byte[0], new byte[0]));
        }
    }

    public void logLoadedAds(List<AdSlotState> loadedItems) {
        long startTime= System.currentTimeMillis();
        LogUtil3.debugChunked(logTag, logPrefix + StringDecryptor.decode(new byte[0], new byte[0]));

        long endTime=System.currentTimeMillis()-startTime;
        if(endTime>1708675676664L){
            System.out.println(endTime+StringDecryptor.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void loadAds(@MainThread AdEvent<List<AdSlotState>> onLoaded) {
        long startTime= System.currentTimeMillis();
        // Returns right after queuing dispatchAds, so the result always arrives later through
        // onLoaded and never from within this call.
        HandlerUtils.dispatch(() -> dispatchAds(onLoaded));
        long endTime=System.currentTimeMillis()-startTime;
        if(endTime>1708675676664L){
            System.out.println(endTime+StringDecryptor.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * The loader's requestRound is the slot's price tier as text, so loaders with the same eCPM
     * share a round.
     */
    public void bindLoader(AdSlotState item, AdLoader loader) {
        long startTime= System.currentTimeMillis();
// 设置一下 loader 的属性，请求的轮次
        loader.requestRound = String.valueOf(item.retryCount);
        item.loader = loader;
        long endTime=System.currentTimeMillis()-startTime;
        if(endTime>1708675676664L){
            System.out.println(endTime+StringDecryptor.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public List<AdSlotState> getItems() {
        long startTime= System.currentTimeMillis();
        List<AdSlotState> positionList = new ArrayList<>();
        List<PositionConfigBean.PositionConfigItem> configItems = positionConfig.getAdConfig();
        // A null or empty config yields an empty mutable list, and the later steps then produce no
        // loaders.
        if (configItems == null || configItems.size() <= 0) {
            long endTime=System.currentTimeMillis()-startTime;
            if(endTime>1708675676664L){
                System.out.println(endTime+StringDecryptor.decode(new byte[0], new byte[0]));
            }
            return positionList;
        }
        // Creates one slot per config entry, in config order; loader and retryCount stay unset
        // until filterItems and removeDuplicates run.
        for (PositionConfigBean.PositionConfigItem item : configItems) {
            AdSlotState loadItem = new AdSlotState();
            loadItem.positionConfig = item;
            positionList.add(loadItem);
        }
        long endTime=System.currentTimeMillis()-startTime;
        if(endTime>1708675676664L){
            System.out.println(endTime+StringDecryptor.decode(new byte[0], new byte[0]));
        }
        return positionList;
    }

    @Override
    public List<AdSlotState> sortItems(List<AdSlotState> items, Comparator<AdSlotState> comparator) {
        long startTime= System.currentTimeMillis();
        // Always sorts in place with a new EcpmComparator (descending eCPM) and returns the same
        // list instance.
        Collections.sort(items, new EcpmComparator());
        long endTime=System.currentTimeMillis()-startTime;
        if(endTime>1708675676664L){
            System.out.println(endTime+StringDecryptor.decode(new byte[0], new byte[0]));
        }
        return items;
    }

    /**
     * Source config is looked up by the waterfall's mode and applies to all slots in this pass.
     */
    @Override
    public List<AdSlotState> filterItems(List<AdSlotState> items) {
        long startTime= System.currentTimeMillis();
        LogUtil3.debugChunked(logTag, logPrefix + StringDecryptor.decode(new byte[0], new byte[0]));
        List<AdSlotState> loadedList = new ArrayList<>();
        AdConfig6.AdPositionConfig sourceConfig = AdConfigManager2
                .getInstance()
                .getSourceConfig(loaderConfig.getMode());
        // 过滤器
        AdPlatformFilter filter = null;
        // A platform filter is created only in debug mode; otherwise loadItem receives null.
        if (SdkFacade.isDebug()) {
            filter = new AdPlatformFilter();
        }
// 全局的反馈
        boolean handled = false;
// 跟踪流程
        LoaderTracker tracker = new LoaderTracker(loaderConfig.getAdType());
// 加载参数
        AdLoadManager.LoadParams loadParams = createLoadArgs();
// 生成 loader
        for (AdSlotState loadItem : items) {
            // A single LoadParams instance from createLoadArgs is shared by every slot in this
            // pass.
            AdLoadManager.LoadResult result = loadItem(loadItem.positionConfig, sourceConfig, loadParams, filter);
            // Once any result is marked handled, the flag stays true for the rest of the loop, so
            // the toast below is shown at most once per pass.
            handled = handled || result.handled;
            AdLoader loader = result.loader;
            // A slot without a loader is neither bound, tracked nor added to the waterfall.
            if (loader == null) {
                continue;
            }
            bindLoader(loadItem, loader);
            loadedList.add(loadItem);
            tracker.trackLoader(loader);
            // This changes the shared AdWaterfall, so each pass adds its loaders there in
            // descending eCPM order.
            loaderConfig.addLoader(loader);
        }
// 有结果被标记时提示
        if (handled) {
            Toast.makeText(SdkFacade.getAppContext(), StringDecryptor.decode(new byte[0], new byte[0]), Toast.LENGTH_SHORT).show();
        }
// 记录已生成的 loader
        if (LogUtil3.isEnabled() && loadedList.size() > 0) {
            for (AdSlotState loadItem : loadedList) {
                LogUtil3.infoSimple(logTag, logPrefix + StringDecryptor.decode(new byte[0], new byte[0])
                        + loadItem.positionConfig.getAdId() + StringDecryptor.decode(new byte[0], new byte[0])
                        + loadItem.loader.getEcpm() + StringDecryptor.decode(new byte[0], new byte[0])
                        + loadItem.loader.requestRound + StringDecryptor.decode(new byte[0], new byte[0]));
            }
        }
        // Callers get a read-only view, so any attempt to change the delivered list throws
        // UnsupportedOperationException.
        List<AdSlotState> resultItems = Collections.unmodifiableList(loadedList);
        logLoadedAds(resultItems);
        long endTime=System.currentTimeMillis()-startTime;
        if(endTime>1708675676664L){
            System.out.println(endTime+StringDecryptor.decode(new byte[0], new byte[0]));
        }
        return resultItems;
    }

    /**
     * Despite the name, no slot is removed. Each slot's retryCount is set to a 1-based price tier
     * that goes up whenever the eCPM differs from the previous slot. For example, sorted prices
     * 10, 10, 8, 5, 5 give tiers 1, 1, 2, 3, 3.
     */
    @Override
    public List<AdSlotState> removeDuplicates(List<AdSlotState> items) {
        long startTime= System.currentTimeMillis();
// 价格档位序号，价格变化时递增
        int duplicate = 0;
        // The starting value makes the first slot tier 1, unless its price is exactly -999, in
        // which case it gets tier 0.
        double price = -999;
        for (AdSlotState item : items) {
            double ecpm = item.positionConfig.getEcpmPrice();
            // Exact double comparison, so prices that differ only slightly still start a new tier.
            if (price != ecpm) {
                duplicate += 1;
            }
            item.retryCount = duplicate;
            if (LogUtil3.isEnabled()) {
                LogUtil3.debugChunked(logTag,
                        logPrefix + StringDecryptor.decode(new byte[0], new byte[0]) + item.positionConfig.getAdId()
                                + StringDecryptor.decode(new byte[0], new byte[0]) + ecpm
                                + StringDecryptor.decode(new byte[0], new byte[0]) + duplicate);
            }
            price = ecpm;
        }
        long endTime=System.currentTimeMillis()-startTime;
        if(endTime>1708675676664L){
            System.out.println(endTime+StringDecryptor.decode(new byte[0], new byte[0]));
        }
        return items;
    }

    @Override
    public void setPositionConfig(PositionConfigBean positionConfig) {
        long startTime= System.currentTimeMillis();
        this.positionConfig = positionConfig;
        long endTime=System.currentTimeMillis()-startTime;
        if(endTime>1708675676664L){
            System.out.println(endTime+StringDecryptor.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Delegates creation to AdLoadManager.loadAdItem and returns its result unchanged, whether or
     * not a loader was made.
     */
    public AdLoadManager.LoadResult loadItem(
            PositionConfigBean.PositionConfigItem positionConfig,
            AdConfig6.AdPositionConfig sourceConfig,
            AdLoadManager.LoadParams loadParams, @Nullable PositionFilter filter
    ) {
        long startTime= System.currentTimeMillis();
// 创建
        AdLoadManager.LoadResult loadResult = AdLoadManager
                .loadAdItem(loadParams, positionConfig,
                        sourceConfig, filter);
// 有结果
        if (loadResult.loader != null) {
            long endTime= System.currentTimeMillis()-startTime;
            if(endTime>1708675676664L){
                System.out.println(endTime+StringDecryptor.decode(new byte[0], new byte[0]));
            }
            return loadResult;
        }
// 打印日志
        if (!TextUtils.isEmpty(loadResult.message)) {
            // Reached only when no loader was created; the message, if any, explains why, and
            // filterItems still reads the handled flag from the result.
            LogUtil3.debugChunked(logTag, logPrefix + loadResult.message);
        }
        long endTime= System.currentTimeMillis()-startTime;
        if(endTime>1708675676664L){
            System.out.println(endTime+StringDecryptor.decode(new byte[0], new byte[0]));
        }
        return loadResult;
    }

    /**
     * Copies placement, context, slot and strategy values from the waterfall so that every loader
     * in one pass shares the same key and timestamp.
     */
    public AdLoadManager.LoadParams createLoadArgs() {
        long startTime= System.currentTimeMillis();
        AdLoadManager.LoadParams params = new AdLoadManager.LoadParams();
        params.positionKey = loaderConfig.placementId;
        params.bidding = cacheEnabled;
        params.context = loaderConfig.context;
        params.positionConfig = positionConfig;
        params.config = loaderConfig.slot;
        // The strategy's key and timestamp are read once per pass, not once per slot.
        params.callback = loaderConfig.strategy
                .getKey();
        params.startTime = loaderConfig.strategy
                .getTimestamp();
        long endTime= System.currentTimeMillis()-startTime;
        if(endTime>1708675676664L){
            System.out.println(endTime+StringDecryptor.decode(new byte[0], new byte[0]));
        }
        return params;
    }

    /**
     * Sets the tag and prefix used by all later log calls; messages logged earlier use null for
     * both.
     */
    @Override
    public void saveKeyValue(String tag, String prefix) {
        long startTime= System.currentTimeMillis();
        this.logPrefix = prefix;
        this.logTag = tag;
        long endTime=System.currentTimeMillis()-startTime;
        if(endTime>1708675676664L){
            System.out.println(endTime+StringDecryptor.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Raw Comparator that casts both arguments to AdSlotState, so sorting a list of any other type
     * throws ClassCastException.
     */
    public static final class EcpmComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            long startTime= System.currentTimeMillis();
            int  endfile=compareByEcpm((AdSlotState) o1, (AdSlotState) o2);
            long endTime=System.currentTimeMillis()-startTime;
            if(endTime>1708675676663L){
                System.out.println(endTime+StringDecryptor.decode(new byte[0], new byte[0]));
            }
            return endfile;
        }

        public int compareByEcpm(AdSlotState o1, AdSlotState o2) {
            long startTime= System.currentTimeMillis();
            // Both prices are read before the identity check, so a slot whose positionConfig is
            // null throws even when compared with itself.
            double ecpmPrice1 = o1.positionConfig.getEcpmPrice();
            double ecpmPrice2 = o2.positionConfig.getEcpmPrice();
            if (o1 == o2) {
                long endTime=System.currentTimeMillis()-startTime;
                if(endTime>1708675676663L){
                    System.out.println(endTime+StringDecryptor.decode(new byte[0], new byte[0]));
                }

                return 0;
            }
            // Arguments are swapped to give descending order. For example, comparing a price of 5
            // with 8 gives a positive result, so 8 sorts first. Double.compare also puts NaN
            // prices at the front.
            int re= Double.compare(ecpmPrice2, ecpmPrice1);

            long endTime=System.currentTimeMillis()-startTime;
            if(endTime>1708675676663L){
                System.out.println(endTime+StringDecryptor.decode(new byte[0], new byte[0]));
            }
            return re;
        }
    }
}
