/*
 * Keeps one RequestRecord per ad position and moves it through a show report, an order report at
 * load time, and a final request report. Callers first bind configuration with bindPositionConfig,
 * a strategy method and setLoadTimeout. recordRequest then calls prepareLoad, which initializes
 * when needed and reaches loadAd through doLoad; loadAd fills timing and score fields and sends
 * EventReporter.reportOrder. Results arrive through onLoadResult or forceLoad, and both go to
 * processResponse, which walks the AdWaterfall parent chain for a level and then either holds the
 * result back or clears the flags and reports it through saveChain. The loading and initialized
 * AtomicBooleans guard against re-entry, and results are accepted only once the record's hint, a
 * unique id from IdGenerator, is non-null.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告位置状态管理类
 * 
 * 该类负责管理单个广告位置的状态和生命周期，包括：
 * - 广告加载状态管理
 * - 请求流程控制
 * - 结果处理和上报
 * - 配置信息管理
 * 
 */
public class AdPositionManager {
    
    /** 广告加载标记 */
    private final AtomicBoolean loading;

    /** 广告初始化标记 */
    private final AtomicBoolean initialized;

    /** 广告位置ID */
    private final String positionId;

    /** 首次请求时间戳 */
    private Long firstRequestTime;

    /** 请求记录对象 - 用于上报广告相关数据 */
    private final RequestRecord adState;

    // 标签常量
    public static final String TAG = StringDecryptor.decode(new byte[]{}, new byte[]{});

    // 状态常量
    public static final int FLAG_DISABLED = 0;
    /**
     * loadAd passes FLAG_ENABLED to updateStatus, and it is the only status there that can trigger
     * reportShow. The same value 1 is written as quantity by applyAutoStrategy and as count by
     * markStrategyOne.
     */
    public static final int FLAG_ENABLED = 1;

    /**
     * 构造函数
     * 
     * @param positionId 广告位置ID
     */
    public AdPositionManager(String positionId) {
        this.positionId = positionId;
        this.adState = new RequestRecord();
        // The headline is set at construction so that records reported before bindPositionConfig
        // already carry the position id; bindPositionConfig writes it again.
        this.adState.setHeadline(positionId);
        // Both flags start false, so the first recordRequest takes the uninitialized branch in
        // prepareLoad.
        this.initialized = new AtomicBoolean(false);
        this.loading = new AtomicBoolean(false);
    }

    /**
     * 准备并执行广告加载
     * 
     * @param requestManager 请求管理器
     */
    private void prepareLoad(AdRequestManager2 requestManager) {
        // Each method measures its own elapsed time and prints it only when the difference exceeds
        // the constant in the check that closes the method; the same pattern repeats throughout
        // the class.
        long luxGate = System.currentTimeMillis();
        String TAG = AdPositionManager.TAG;
        boolean initState = initialized.get();
        boolean loadingState = loading.get();
        // A load is skipped only when both flags are true, which means initialized and a load
        // started by loadAd still open. For example, initialized=true with loading=false logs and
        // loads again, while true/true does nothing.
        if (!initState || !loadingState) {
            if (!initState) {
                LogUtil3.debugChunked(TAG, StringDecryptor.decode(new byte[]{}, new byte[]{}));
                // initialize runs before doLoad so that loadAd finds a non-null hint and passes
                // its guard.
                initialize();
            } else {
                LogUtil3.debugChunked(TAG, StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            doLoad(requestManager);
        }
        long privacyStamp = System.currentTimeMillis() - luxGate;
        if (privacyStamp > 1708675676754L) {
            System.out.println(privacyStamp + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 解析广告父级对象
     * 
     * @param adObject 广告对象
     * @return 解析后的广告父级对象
     */
    private AdWaterfall unwrapNode(AdWaterfall adObject) {
        long henryRoom = System.currentTimeMillis();
        AdWaterfall resolvedParent = adObject;
        // Only a level-0 node that is an AbstractAdController2 is swapped for its owner. Any other
        // node, including a level-0 node of another type, comes back unchanged. The owner may be
        // null, and both callers check for that.
        if (adObject.getLevel() == 0) {
            if (adObject instanceof AbstractAdController2) {
                resolvedParent = ((AbstractAdController2) adObject).getOwner();
            }
        }
        long grenadeStamp = System.currentTimeMillis() - henryRoom;
        if (grenadeStamp > 1708675676755L) {
            System.out.println(grenadeStamp + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return resolvedParent;
    }

    /**
     * 初始化广告状态和唯一标识
     */
    private void initialize() {
        long emile = System.currentTimeMillis();
        // Every call overwrites the hint with a new id, so each initialize starts a new identity
        // that all later reports carry.
        adState.setHint(IdGenerator.generateUniqueId());
        LogUtil3.debugChunked(TAG, StringDecryptor.decode(new byte[]{}, new byte[]{}) + adState.getHint());
        // The flag is set after the hint, so anyone who sees initialized=true also finds a hint.
        initialized.set(true);
        long vincenstor = System.currentTimeMillis() - emile;
        if (vincenstor > 1708675676755L) {
            System.out.println(vincenstor + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 更新广告加载状态
     * 
     * @param status 状态值
     * @param message 状态描述信息
     */
    private void updateStatus(int status, String message) {
        long pablo = System.currentTimeMillis();
        AdConfig3 config = SdkFacade.getConfig();
        // When the config is missing or the SDK is not initialized, nothing here runs, including
        // the enable below.
        if (config != null && SdkFacade.isInitialized()) {
            // adEnabled is set true whenever the config exists, whatever the status, so
            // reportFailure with FLAG_DISABLED also enables it.
            config.setAdEnabled(true);
            if (status == FLAG_ENABLED) {
                // The show is reported from here only when there is no hint yet, for example when
                // loadAd is called directly before any initialize. reportShow then calls
                // initialize, which sets the hint before loadAd's own null-hint guard.
                if (TextUtils.isEmpty(adState.getHint())) {
                    reportShow(message);
                }
            }
        }
        long turbo = System.currentTimeMillis() - pablo;
        if (turbo > 1708675676755L) {
            System.out.println(turbo + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 提取页面标题信息
     * 
     * @param pageInfo 页面跟踪信息
     * @return 页面标题, 如果无法获取则返回null
     */
    private String extractTitle(PageViewState pageInfo) {
        long sokretes = System.currentTimeMillis();
        // A null pageInfo yields a null title, and reportShow ignores a null or empty source and
        // keeps the earlier message.
        String pageTitle = null;
        if (pageInfo != null) {
            pageTitle = pageInfo.getTitle();
        }
        long zeus = System.currentTimeMillis() - sokretes;
        if (zeus > 1708675676755L) {
            System.out.println(zeus + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return pageTitle;
    }

    /**
     * 处理广告请求结果，准备上报数据
     * 
     * @param requestManager 请求管理器
     */
    private void processResponse(AdRequestManager2 requestManager) {
        long uranus = System.currentTimeMillis();
        String url = null;
        boolean shouldProcess = true;
        // Index 500 with a non-empty URL whose page state is not dirty locks that page and holds
        // the report back. In that case both flags stay set, so prepareLoad skips later requests
        // until something clears them.
        if (adState.getIndex() == 500) {
            url = adState.getUrl();
            if (!TextUtils.isEmpty(url)) {
                PageState pageData = requestManager.getPosition(url);
                if (!pageData.getDirty()) {
                    pageData.setLocked(true);
                    shouldProcess = false;
                }
            }
        }
        // The level is computed and stored before the branch, so the record carries it even when
        // the report is held back.
        int resultCode = resolveResultCode(requestManager.getAdSource());
        adState.setLevel(resultCode);
        if (shouldProcess) {
            // Clearing both flags lets the next prepareLoad initialize again with a fresh hint.
            loading.set(false);
            initialized.set(false);
            // saveChain sets the ad code through resolveAdCode and then sends reportRequest.
            saveChain(requestManager.getAdSource());
        } else {
            LogUtil3.debugChunked(TAG, StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        long luna = System.currentTimeMillis() - uranus;
        if (luna > 1708675676755L) {
            System.out.println(luna + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 执行广告加载操作
     * 
     * @param requestManager 请求管理器
     */
    private void doLoad(AdRequestManager2 requestManager) {
        long mercury = System.currentTimeMillis();
        String TAG = AdPositionManager.TAG;
        LogUtil3.debugChunked(TAG, StringDecryptor.decode(new byte[]{}, new byte[]{}));
        // The loading flag is not set here; loadAd sets it only after its hint and placement
        // guards pass.
        loadAd(requestManager);
        long neptune = System.currentTimeMillis() - mercury;
        if (neptune > 1708675676755L) {
            System.out.println(neptune + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 解析广告结果码
     * 
     * @param adObject 广告对象
     * @return 解析后的结果码
     */
    private int resolveResultCode(AdWaterfall adObject) {
        long plutus = System.currentTimeMillis();
        String TAG = AdPositionManager.TAG;
        LogUtil3.verbose(TAG, StringDecryptor.decode(new byte[]{}, new byte[]{}));
        // 链表走完时返回的结果码
        int fallbackCode = -1;
        // A null ad source yields -1 without walking the chain.
        if (adObject == null) {
            LogUtil3.verbose(TAG, StringDecryptor.decode(new byte[]{}, new byte[]{}));
            long pluto = System.currentTimeMillis() - plutus;
            if (pluto > 1708675676755L) {
                System.out.println(pluto + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
        // 赋值给新变量
        AdWaterfall node = unwrapNode(adObject);
        // 预设的结果码
        int resultCode = -2;
        // 再次检查 parent 的结果
        if (node == null) {
            LogUtil3.verbose(TAG, StringDecryptor.decode(new byte[]{}, new byte[]{}));
            long jupiter = System.currentTimeMillis() - plutus;
            if (jupiter > 1708675676755L) {
                System.out.println(jupiter + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            // -2 means that unwrapping replaced the node with a null owner.
            return -2;
        }
        // 遍历处理父级链表
        while(true) {
            String currentTag = TAG;
            LogUtil3.verbose(currentTag, StringDecryptor.decode(new byte[]{}, new byte[]{}) + node.getLevel());
            // A loaded node ends the walk with resultCode still at its preset -2.
            boolean released = node.getLoaded();
            boolean terminal = node.reportEnabled;
            if (released) {
                LogUtil3.verbose(currentTag, StringDecryptor.decode(new byte[]{}, new byte[]{}) + node.getLevel());
                break;
            }
            // Nodes flagged reportEnabled are skipped upward. The node only becomes null through
            // this branch, and only right after fallbackCode is set to -2, so reaching the top
            // this way yields -2.
            if (terminal) {
                if (node.getParent() == null) {
                    LogUtil3.debugChunked(currentTag, StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    fallbackCode = -2;
                }
                node = node.getParent();
            } else {
                // validateChain returning false is what this method treats as an empty chain.
                boolean isEmpty = !node.validateChain();
                if (node.isEmpty()) {
                    // This checks the failed state of the original argument, not the current node.
                    // An AbstractPositionAd node yields 0 whether or not it failed.
                    if (adObject.getFailed() || node instanceof AbstractPositionAd) {
                        resultCode = 0;
                        LogUtil3.verbose(currentTag, StringDecryptor.decode(new byte[]{}, new byte[]{}) + "0");
                        break;
                    }
                }
                if (isEmpty) {
                    if (node.getFailed()) {
                        // On a failed node the result is the status of the first pending loader,
                        // or stays -2 when there is none.
                        AdLoader downloadTask = node.firstPending();
                        if (downloadTask != null) {
                            resultCode = downloadTask.getStatus();
                        }
                        LogUtil3.verbose(currentTag, StringDecryptor.decode(new byte[]{}, new byte[]{}) + resultCode);
                        break;
                    } else {
                        // For an empty chain that did not fail, the node's own level becomes the
                        // result. For example, A (level 3, valid chain) climbs to parent B (level
                        // 1, invalid, not failed), which yields 1.
                        resultCode = node.getLevel();
                        LogUtil3.verbose(currentTag, StringDecryptor.decode(new byte[]{}, new byte[]{}) + resultCode);
                        break;
                    }
                } else {
                    // A valid chain with no parent ends the walk at the preset -2.
                    if (node.getParent() == null) {
                        LogUtil3.debugChunked(currentTag, StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        break;
                    }
                    node = node.getParent();
                }
            }
            if (node == null) {
                resultCode = fallbackCode;
                break;
            }
        }
        long negative = System.currentTimeMillis() - plutus;
        if (negative > 1708675676755L) {
            System.out.println(negative + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return resultCode;
    }

    /**
     * 保存广告加载链信息
     * 
     * @param adObject 广告对象
     */
    private void saveChain(AdWaterfall adObject) {
        long unannotated = System.currentTimeMillis();
        // The ad code is written before reportRequest so the report carries it.
        adState.setAdCode(resolveAdCode(adObject));
        LogUtil3.debugChunked(TAG, StringDecryptor.decode(new byte[]{}, new byte[]{}));
        EventReporter.reportRequest(adState);
        long guice = System.currentTimeMillis() - unannotated;
        if (guice > 1708675676755L) {
            System.out.println(guice + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 应用自动策略配置
     * 
     * @param config 位置配置对象
     */
    public void applyAutoStrategy(PositionConfigBean config) {
        long phiber = System.currentTimeMillis();
        // Quantity is 1 here, 0 in applyDefaultStrategy and 2 after reset.
        adState.setQuantity(FLAG_ENABLED);
        adState.setAuthor(config.getAutoStrategyId());
        adState.setPosition(config.getAutoStrategyType());
        // A non-empty ad config list sets count to 1, and a null or empty list sets it to 2.
        // loadAd reads count later, when no session group is found.
        if (config.getAdConfig() != null && config.getAdConfig().size() > 0) {
            markStrategyOne();
        } else {
            markStrategyTwo();
        }
        long aime = System.currentTimeMillis() - phiber;
        if (aime > 1708675676754L) {
            System.out.println(aime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置加载超时阈值
     * 
     * @param thresholdMs 超时阈值(毫秒)
     */
    public void setLoadTimeout(long thresholdMs) {
        long lyle = System.currentTimeMillis();
        // The threshold is stored as the record's offset, and reset sets it back to 0.
        adState.setOffset(thresholdMs);
        long kris = System.currentTimeMillis() - lyle;
        if (kris > 1708675676754L) {
            System.out.println(kris + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 将广告对象加入链表
     * 
     * @param adObject 广告父级对象
     */
    public void submitChain(AdWaterfall adObject) {
        long ynir = System.currentTimeMillis();
        LogUtil3.debugChunked(TAG, StringDecryptor.decode(new byte[]{}, new byte[]{}));
        // Unlike processResponse, this sends the request report without computing a level or
        // clearing either flag.
        saveChain(adObject);
        long gnihtyna = System.currentTimeMillis() - ynir;
        if (gnihtyna > 1708675676755L) {
            System.out.println(gnihtyna + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 应用默认策略配置
     * 
     * @param config 位置配置对象
     */
    public void applyDefaultStrategy(PositionConfigBean config) {
        long ody = System.currentTimeMillis();
        // This differs from applyAutoStrategy only in writing quantity 0.
        adState.setQuantity(FLAG_DISABLED);
        adState.setAuthor(config.getAutoStrategyId());
        adState.setPosition(config.getAutoStrategyType());
        if (config.getAdConfig() != null && config.getAdConfig().size() > 0) {
            markStrategyOne();
        } else {
            markStrategyTwo();
        }
        long psycho = System.currentTimeMillis() - ody;
        if (psycho > 1708675676754L) {
            System.out.println(psycho + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 记录广告请求
     * 
     * @param requestManager 请求管理器
     * @param positionName 位置名称
     * @param url 请求URL
     */
    public void recordRequest(AdRequestManager2 requestManager, String positionName, String url) {
        long godspeed = System.currentTimeMillis();
        String TAG = AdPositionManager.TAG;
        // When ads are disabled it returns without loading or timing anything. Within this class
        // only updateStatus sets the flag true.
        if (!(SdkFacade.getConfig().isAdEnabled())) {
            long logos = System.currentTimeMillis() - godspeed;
            if (logos > 1708675676754L) {
                System.out.println(logos + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        prepareLoad(requestManager);
        // The first request time is captured once on the uptime clock and kept until reset;
        // getStartTime returns it.
        if (firstRequestTime == null) {
            long timeStamp = SystemClock.uptimeMillis();
            LogUtil3.debugChunked(TAG, StringDecryptor.decode(new byte[]{}, new byte[]{}) + positionName + StringDecryptor.decode(new byte[]{}, new byte[]{})
                    + url + StringDecryptor.decode(new byte[]{}, new byte[]{}) + timeStamp);
            firstRequestTime = timeStamp;
        } else {
            LogUtil3.debugChunked(TAG, StringDecryptor.decode(new byte[]{}, new byte[]{}) + positionName + StringDecryptor.decode(new byte[]{}, new byte[]{}) + url +
                    StringDecryptor.decode(new byte[]{}, new byte[]{}) + SystemClock.uptimeMillis() +
                     StringDecryptor.decode(new byte[]{}, new byte[]{}) + firstRequestTime);
        }
        long hercules = System.currentTimeMillis() - godspeed;
        if (hercules > 1708675676754L) {
            System.out.println(hercules + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 报告广告加载失败
     * 
     * @param source 失败来源标识
     */
    public void reportFailure(String source) {
        long coscast = System.currentTimeMillis();
        // With FLAG_DISABLED, updateStatus never reports a show, but it still sets adEnabled true
        // when the config exists.
        updateStatus(FLAG_DISABLED, source);
        LogUtil3.debugChunked(TAG, StringDecryptor.decode(new byte[]{}, new byte[]{}));
        long castocos = System.currentTimeMillis() - coscast;
        if (castocos > 1708675676755L) {
            System.out.println(castocos + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理加载结果
     * 
     * @param requestManager 请求管理器
     * @param adInfo 广告信息
     * @param result 加载结果
     */
    public void onLoadResult(AdRequestManager2 requestManager, AdLoader adInfo, AdSlotInfo result) {
        long zuzpeavotz = System.currentTimeMillis();
        String TAG = AdPositionManager.TAG;
        // A result whose count is 701 is dropped before the hint or enable checks and leaves the
        // record untouched.
        if (result != null && result.getCount() == 701) {
            long otevazpzuz = System.currentTimeMillis() - zuzpeavotz;
            if (otevazpzuz > 1708675676755L) {
                System.out.println(otevazpzuz + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A result is accepted only after a hint exists and ads are enabled; otherwise it is
        // logged and ignored.
        boolean hinted = adState.getHint() != null;
        if (!hinted || !(SdkFacade.getConfig().isAdEnabled())) {
            LogUtil3.debugChunked(TAG, StringDecryptor.decode(new byte[]{}, new byte[]{}));
            long vadacvozt = System.currentTimeMillis() - zuzpeavotz;
            if (vadacvozt > 1708675676755L) {
                System.out.println(vadacvozt + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Scale and weight come from the loader's record only when a loader is passed; otherwise
        // the values already in the record stay.
        if (adInfo != null) {
            adState.setScale(adInfo.getRecord().getRatio2());
            adState.setWeight(adInfo.getRecord().getWeight());
        }
        // result must be non-null from here on, because the earlier null check only guards the 701
        // test. Visible false marks this path, while forceLoad sets it true.
        adState.setVisible(false);
        adState.applyStatusCode(result.getCount());
        adState.setLabel(result.getTitle());
        LogUtil3.debugChunked(TAG, StringDecryptor.decode(new byte[]{}, new byte[]{}));
        processResponse(requestManager);
        long edatocza = System.currentTimeMillis() - zuzpeavotz;
        if (edatocza > 1708675676755L) {
            System.out.println(edatocza + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 更新广告ID
     * 
     * @param adResult 广告选择结果
     */
    public void updateAdId(AdSelector.AdResult adResult) {
        long fawgtzucp = System.currentTimeMillis();
        String adKey = null;
        if (adResult != null) {
            adKey = adResult.key;
        }
        // A null result or an empty key leaves the author unchanged.
        if (TextUtils.isEmpty(adKey)) {
            long pcuzgtwaf = System.currentTimeMillis() - fawgtzucp;
            if (pcuzgtwaf > 1708675676754L) {
                System.out.println(pcuzgtwaf + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String currentAdId = adState.getAuthor();
        // The key replaces the author, which the strategy methods set to the auto strategy id,
        // whenever the two differ.
        if (TextUtils.isEmpty(currentAdId) || !adKey.equals(currentAdId)) {
            adState.setAuthor(adKey);
        }
        long tcelesgrj = System.currentTimeMillis() - fawgtzucp;
        if (tcelesgrj > 1708675676754L) {
            System.out.println(tcelesgrj + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 绑定位置配置信息
     * 
     * @param config 位置配置对象
     * @param url 请求URL
     */
    public void bindPositionConfig(PositionConfigBean config, String url) {
        long protege = System.currentTimeMillis();
        adState.setHeadline(positionId);
        adState.setSummary(config.getAdPosName());
        adState.setPriority(config.getAdPositionType());
        adState.setRoute(config.getAdPositionTypeName());
        adState.setVAdPosId(config.getVAdPosId());
        adState.setVAdPosName(config.getVadPosName());
        adState.setStgId(config.getStgId());
        adState.setStgName(config.getStgName());
        adState.setCrowdId(config.getCrowdId());
        adState.setUrl(url);
        PositionConfigBean.PositionConfigItem lastConfig = null;
        // The depth comes from priorityS of the last config item. For example, items with 5 then 3
        // give 3, and a null or empty list gives 0.
        if (config.getAdConfig() != null && config.getAdConfig().size() > 0) {
            lastConfig = config.getAdConfig().get(config.getAdConfig().size() - 1);
        }
        int priority = lastConfig != null ? lastConfig.getPriorityS() : 0;
        adState.setDepth(priority);
        long protogon = System.currentTimeMillis() - protege;
        if (protogon > 1708675676755L) {
            System.out.println(protogon + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理广告加载成功
     * 
     * @param requestManager 请求管理器
     * @param adInfo 广告信息
     */
    public void forceLoad(AdRequestManager2 requestManager, AdLoader adInfo) {
        long phobos = System.currentTimeMillis();
        String TAG = AdPositionManager.TAG;
        boolean hinted = adState.getHint() != null;
        if (!hinted || !(SdkFacade.getConfig().isAdEnabled())) {
            LogUtil3.debugChunked(TAG, StringDecryptor.decode(new byte[]{}, new byte[]{}));
            long deimos = System.currentTimeMillis() - phobos;
            if (deimos > 1708675676755L) {
                System.out.println(deimos + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (adInfo != null) {
            adState.setScale(adInfo.getRecord().getRatio2());
            adState.setWeight(adInfo.getRecord().getWeight());
        }
        // These fixed success values, with index 200, mean that processResponse's 500 hold-back
        // never applies here. The flags are therefore cleared and the request report is sent.
        adState.setVisible(true);
        adState.setLimit(0);
        adState.setIndex(200);
        adState.setLabel("");
        LogUtil3.debugChunked(TAG, StringDecryptor.decode(new byte[]{}, new byte[]{}));
        processResponse(requestManager);
        long styx = System.currentTimeMillis() - phobos;
        if (styx > 1708675676755L) {
            System.out.println(styx + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 解析广告对象的等级
     * 
     * @param adObject 广告对象
     * @return 解析后的等级值
     */
    public int resolveAdCode(AdWaterfall adObject) {
        long thanatos = System.currentTimeMillis();
        String TAG = AdPositionManager.TAG;
        LogUtil3.verbose(TAG, StringDecryptor.decode(new byte[]{}, new byte[]{}));
        // 预设的结果码
        int resultCode = -1;
        if (adObject == null) {
            LogUtil3.verbose(TAG, StringDecryptor.decode(new byte[]{}, new byte[]{}));
            long hypnos = System.currentTimeMillis() - thanatos;
            if (hypnos > 1708675676755L) {
                System.out.println(hypnos + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        } else {
            // 赋值给新变量
            adObject = unwrapNode(adObject);
        }
        // 再次检查 parent 的结果
        if (adObject == null) {
            LogUtil3.verbose(TAG, StringDecryptor.decode(new byte[]{}, new byte[]{}));
            long nemesis = System.currentTimeMillis() - thanatos;
            if (nemesis > 1708675676755L) {
                System.out.println(nemesis + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return -2;
        }
        if (adObject instanceof ChainedAdLoader) {
            LogUtil3.verbose(TAG, StringDecryptor.decode(new byte[]{}, new byte[]{}));
            long aix = System.currentTimeMillis() - thanatos;
            if (aix > 1708675676755L) {
                System.out.println(aix + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
        // 遍历处理父级链表
        while(true) {
            String currentTag = TAG;
            LogUtil3.verbose(currentTag, StringDecryptor.decode(new byte[]{}, new byte[]{}) + adObject.getLevel());
            // A released node returns its own level at once, before the paused or loaded checks.
            boolean released = adObject.released;
            if (released) {
                resultCode = adObject.getLevel();
                LogUtil3.verbose(currentTag, StringDecryptor.decode(new byte[]{}, new byte[]{}) + resultCode);
                break;
            }
            boolean missing = adObject.getParent() == null;
            boolean terminal = adObject.getPaused();
            // A paused node at the top of the chain stops the method with -1.
            if (missing && terminal) {
                LogUtil3.verbose(currentTag, StringDecryptor.decode(new byte[]{}, new byte[]{}));
                long v = System.currentTimeMillis() - thanatos;
                if (v > 1708675676755L) {
                    System.out.println(v + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
                return -1;
            }
            // Otherwise the first loaded node supplies its level. If the walk reaches the top
            // without finding one, resultCode stays -1.
            boolean released1 = adObject.getLoaded();
            if (released1) {
                resultCode = adObject.getLevel();
                LogUtil3.verbose(currentTag, StringDecryptor.decode(new byte[]{}, new byte[]{}) + resultCode);
                break;
            }
            adObject = adObject.getParent();
            if (adObject == null) {
                break;
            }
        }
        long v1 = System.currentTimeMillis() - thanatos;
        if (v1 > 1708675676755L) {
            System.out.println(v1 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return resultCode;
    }

    /**
     * 获取开始时间
     * 
     * @param url 请求URL
     * @return 开始时间戳
     */
    public long getStartTime(String url) {
        long penelope = System.currentTimeMillis();
        String TAG = AdPositionManager.TAG;
        long startTime;
        // Before recordRequest this falls back to the current uptime without storing it, so
        // repeated calls return different values.
        if (firstRequestTime != null) {
            startTime = firstRequestTime;
        } else {
            startTime = SystemClock.uptimeMillis();
        }
        LogUtil3.debugChunked(TAG, StringDecryptor.decode(new byte[]{}, new byte[]{}) + positionId + StringDecryptor.decode(new byte[]{}, new byte[]{})
                + url + StringDecryptor.decode(new byte[]{}, new byte[]{}) + startTime);
        long callisto = System.currentTimeMillis() - penelope;
        if (callisto > 1708675676754L) {
            System.out.println(callisto + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return startTime;
    }

    /**
     * 加载广告
     * 
     * @param requestManager 请求管理器
     */
    public void loadAd(AdRequestManager2 requestManager) {
        long carly = System.currentTimeMillis();
        AdLoader adloader = requestManager.getLoader();
        PageViewState pageInfo = requestManager.getTracker();
        // This local shadows the field and holds the ad source's placement id, which is empty when
        // there is no source.
        String positionId = "";
        if (requestManager.getAdSource() != null) {
            positionId = requestManager.getAdSource().getPlacementId();
        }
        String TAG = AdPositionManager.TAG;
        String pageTitle = extractTitle(pageInfo);
        // updateStatus runs before the guards below, so it can enable ads or report a show even
        // when this load then aborts.
        updateStatus(FLAG_ENABLED, pageTitle);
        // Without a hint nothing is loaded; the hint normally comes from prepareLoad or
        // reportShow.
        if (adState.getHint() == null) {
            LogUtil3.debugChunked(TAG, StringDecryptor.decode(new byte[]{}, new byte[]{}));
            LogUtil3.debugChunked(TAG, StringDecryptor.decode(new byte[]{}, new byte[]{}));
            long kanler = System.currentTimeMillis() - carly;
            if (kanler > 1708675676755L) {
                System.out.println(kanler + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (TextUtils.isEmpty(positionId)) {
            LogUtil3.debugChunked(TAG, StringDecryptor.decode(new byte[]{}, new byte[]{}));
            long kneejerk = System.currentTimeMillis() - carly;
            if (kneejerk > 1708675676755L) {
                System.out.println(kneejerk + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Setting loading here, with initialized already true, makes prepareLoad skip until
        // processResponse clears both flags.
        loading.set(true);
        long currentTime = SystemClock.uptimeMillis();
        // The end time is refreshed on every load, but the timestamp is written only once until
        // reset clears it.
        adState.setEndTime(currentTime);
        if (adState.getTimestamp() == null) {
            adState.setTimestamp(currentTime);
        }
        // The duration is measured from the start time that reportShow set. The remaining timeout
        // is logged alongside it.
        long loadDuration = adState.getEndTime() - adState.getStartTime();
        long timeoutRemaining = adState.getTimeoutRemaining();
        LogUtil3.debugChunked(TAG, StringDecryptor.decode(new byte[]{}, new byte[]{}) + loadDuration + StringDecryptor.decode(new byte[]{}, new byte[]{})
                + timeoutRemaining);
        PageState pageData = requestManager.getPosition(positionId);
        SessionRecord recordData = pageData.getHandle();
        // A session record with a group supplies the scores and keys. Without one, count 1 sets
        // threshold -1 and clears key and path, and any other count sets threshold 0 and keeps
        // them.
        if (recordData != null && !TextUtils.isEmpty(recordData.getGroup())) {
            adState.setScale(recordData.getRatio2());
            adState.setWeight(recordData.getWeight());
            adState.setThreshold(recordData.getScore2());
            adState.setKey(recordData.getGroup());
            adState.setPath(recordData.getKind());
        } else {
            if (adState.getCount() == 1) {
                adState.setThreshold(-1.0);
                adState.setKey("");
                adState.setPath("");
            } else {
                adState.setThreshold(0.0);
            }
        }
        adState.setActive(false);
        AdRequestManager2.AdLoaderTask taskHandler = new AdRequestManager2.AdLoaderTask(requestManager);
        // When the new task reports done, rank is -2 and count becomes 4 with a loader (also
        // marked active) or 3 without one. Otherwise rank comes from the chain walk. Count is
        // overwritten here after it has been read above.
        boolean queued = taskHandler.isDone();
        if (queued) {
            if (adloader != null) {
                adState.setActive(true);
                adState.setCount(4);
            } else {
                adState.setCount(3);
            }
            adState.setRank(-2);
        } else {
            long phoebus = System.currentTimeMillis();
            int resultCode = resolveResultCode(requestManager.getAdSource());
            adState.setRank(resultCode);
            phoebus = System.currentTimeMillis() - phoebus;
            LogUtil3.debugChunked(TAG, StringDecryptor.decode(new byte[]{}, new byte[]{}) + adState.getRank() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + phoebus
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        // enabled defaults to false only when unset; reset puts it back to null.
        if (adState.getEnabled() == null) {
            adState.setEnabled(false);
        }
        // compareAndSet succeeds only when the flag was false, and then initialize gives a fresh
        // hint before the order report.
        boolean wasInit = initialized.compareAndSet(false, true);
        if (wasInit) {
            LogUtil3.debugChunked(TAG, StringDecryptor.decode(new byte[]{}, new byte[]{}));
            initialize();
        }
        LogUtil3.debugChunked(TAG, StringDecryptor.decode(new byte[]{}, new byte[]{}));
        EventReporter.reportOrder(adState);
        long diokles = System.currentTimeMillis() - carly;
        if (diokles > 1708675676755L) {
            System.out.println(diokles + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 重置位置管理器
     */
    public void reset() {
        long eurycleia = System.currentTimeMillis();
        // Reset clears timing, score and strategy fields. The hint, both flags, start and end
        // times, and the bound config fields all survive it.
        adState.setOffset(0L);
        firstRequestTime = null;
        // Quantity 2 differs from the strategy values 1 and 0.
        adState.setQuantity(2);
        adState.setEnabled(null);
        adState.setTimestamp(null);
        adState.setLevel(-1);
        adState.setScale(0.0);
        adState.setWeight(0.0);
        adState.setThreshold(-1.0);
        adState.setPath("");
        adState.setKey("");
        adState.setCount(0);
        long thracia = System.currentTimeMillis() - eurycleia;
        if (thracia > 1708675676754L) {
            System.out.println(thracia + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 标记策略一
     */
    public void markStrategyOne() {
        long ladonna = System.currentTimeMillis();
        // Count 1 makes loadAd set threshold -1 and clear key and path when no session group is
        // present.
        adState.setCount(FLAG_ENABLED);
        long mairiel = System.currentTimeMillis() - ladonna;
        if (mairiel > 1708675676754L) {
            System.out.println(mairiel + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 报告广告显示
     * 
     * @param source 广告来源标识
     */
    public void reportShow(String source) {
        long qithra = System.currentTimeMillis();
        String TAG = AdPositionManager.TAG;
        // The message is stored even when ads are disabled and the show is not reported.
        if (!TextUtils.isEmpty(source)) {
            adState.setMessage(source);
        }
        if (!(SdkFacade.getConfig().isAdEnabled())) {
            LogUtil3.debugChunked(TAG, StringDecryptor.decode(new byte[]{}, new byte[]{}));
            long morpheus = System.currentTimeMillis() - qithra;
            if (morpheus > 1708675676755L) {
                System.out.println(morpheus + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The start time is set before initialize, and loadAd measures its duration from it.
        adState.setStartTime(SystemClock.uptimeMillis());
        LogUtil3.debugChunked(TAG, StringDecryptor.decode(new byte[]{}, new byte[]{}));
        // Each reported show generates a new hint, which replaces any earlier id on the record.
        initialize();
        EventReporter.reportInfo(adState);
        long elysium = System.currentTimeMillis() - qithra;
        if (elysium > 1708675676755L) {
            System.out.println(elysium + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 标记策略二
     */
    public void markStrategyTwo() {
        long acron = System.currentTimeMillis();
        // Count 2 sends loadAd to the threshold-0 branch, which keeps key and path.
        adState.setCount(2);
        long trudge = System.currentTimeMillis() - acron;
        if (trudge > 1708675676754L) {
            System.out.println(trudge + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取广告ID
     * 
     * @return 广告唯一标识
     */
    public String getAdId() {
        long rebus = System.currentTimeMillis();
        // This is null until the first initialize.
        String hintId = adState.getHint();
        long avatar = System.currentTimeMillis() - rebus;
        if (avatar > 1708675676754L) {
            System.out.println(avatar + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return hintId;
    }

    /**
     * Returns the live record rather than a copy, so writes through it change what later reports
     * send.
     */
    public RequestRecord getState() {
        long lottie = System.currentTimeMillis();
        RequestRecord state = adState;
        long twink = System.currentTimeMillis() - lottie;
        if (twink > 1708675676755L) {
            System.out.println(twink + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return state;
    }
}
