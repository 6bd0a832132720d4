package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public abstract class AbstractAdController2 extends AdWaterfall implements Observer {

    public boolean biddingEnabled;
    public boolean initialized;
    public boolean autoLoad;
    public boolean isLoadingAds;
    public boolean isBidding;
    public AbstractAdController adStrategy;
    public AdLoader currentLoader;
    public AdWaterfall baseManager;
    public static final int INVALID_INDEX = -1;
    public static final int ACTIVE_STATE = 1;
    private static final int LOAD_LIMIT = 25;

    private boolean isRequesting, hasReadyAd, isDestroyed = false;
    private AdConfig2 adConfig;
    /** 备选加载器 */
    private AdLoader backupLoader;
    /** 准备加载的加载器 */
    private AdLoader pendingLoader;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Handler loadHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            long startTime = System.currentTimeMillis(); // 获取开始时间
            if (msg.what == ACTIVE_STATE){
                Object s = msg.obj;
                AdLoader adLoader = (AdLoader)s;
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
        long startTime = System.currentTimeMillis(); // 获取开始时间
        // 从链表头部开始，依次查找最佳的加载器
        AdLoader bidLoader = null;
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
                if (bidLoader == null && loader.price != null) {
                    break;
                } else if (loader.price != null && loader.price > bidLoader.price) {
                    break;
                }
            }
            // 记录加载完成且成功的最高价加载器作为备选
            if (loader.loadFinished && loader.loadSucceeded) {
                if (bidLoader == null && loader.price != null) {
                    bidLoader = loader;
                }else if (loader.price != null && loader.price > bidLoader.price){
                    bidLoader = loader;
                }
            }
            // 继续查找下一个加载器
            loader = loader.getNextLoader();
        }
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
        long startTime = System.currentTimeMillis(); // 获取开始时间
        AdLoader loader = headLoader;
        while (loader != null) {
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

}
