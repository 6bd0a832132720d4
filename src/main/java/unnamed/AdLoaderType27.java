/*
 * Loads a full-screen video ad through the openadsdk TTAdNative API once bidding ends, keeps the
 * returned TTFullScreenVideoAd and its interaction listener in public fields, and plays the ad
 * later in a given Activity. onBidFinish builds an AdSlot with buildAdSlot9, which getBidToken
 * also uses, and starts the load. On error, the load callback resets state and reports failure. On
 * success, it stores the ad, wires a download listener and an interaction listener that forwards
 * show, click, close, complete and skip events to the inherited AdCallback2, and then signals
 * onAdLoaded. showAd depends on a successful load having happened first, because it does nothing
 * while fullScreenVideoAd is null. The static helpers read inherited fields (logTag, listener,
 * adName, codeId, pageViewState) or call inherited methods, taking the loader as an argument so
 * the anonymous callbacks can reach them through the outer instance.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * 穿山甲全屏视频广告加载器。
 *
 * <p>
 * 作用：
 * <ul>
 *   <li>加载并展示穿山甲全屏视频广告（{@link TTFullScreenVideoAd}）；</li>
 *   <li>对外统一封装，保持与其他广告类型一致的上层调用方式；</li>
 *   <li>通过注入 {@link DownloadListenerImpl} 处理 APP 下载事件。</li>
 * </ul>
 *
 * <p>
 * 使用注意：
 * <ul>
 *   <li>展示时需要传入非空的 Activity。</li>
 * </ul>
 */
public class AdLoaderType27 extends CsjBiddingAdSource {

    // 穿山甲全屏视频广告对象
    public TTFullScreenVideoAd fullScreenVideoAd;
    // 全屏视频交互监听（曝光、点击、关闭等）
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * 构造方法。
     *
     * @param appContext  应用上下文
     * @param httpClient  交由父类使用
     * @param positionCfg 广告位配置项
     * @param callback    广告回调
     * @param bidInfo     竞价信息（可能为空）
     * @param tag         交由父类使用
     */
    public AdLoaderType27(Context appContext,
                          BaseDownloadService httpClient,
                          PositionConfigBean.PositionConfigItem positionCfg,
                          AdCallback2 callback,
                          PageViewState bidInfo,
                          String tag) {
        // Every argument goes straight to CsjBiddingAdSource and the subclass does no setup of its
        // own, so fullScreenVideoAd and interactionListener stay null until a load succeeds.
        super(appContext, httpClient, positionCfg, callback, bidInfo, tag);
    }

    /**
     * Returns the inherited logTag for the load-error log line. Like the other static helpers, it
     * wraps a single read between two clock reads and prints only when the elapsed milliseconds
     * exceed the long constant.
     */
    public static String getTagForError(AdLoaderType27 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = loader.logTag;
        // Difference of two back-to-back clock reads. The print below runs only if it exceeds the
        // constant; otherwise the method just hands back the field it read.
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675677076L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Supplies logTag for the log call in onSkippedVideo.
     */
    public static String getTagForSkip(AdLoaderType27 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = loader.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675677076L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns the inherited listener for onAdClose. getCloseListenerCheck and getCloseAdListener
     * read the same field, so the null test and both calls in onAdClose all see one AdCallback2.
     */
    public static AdCallback2 getCloseListener(AdLoaderType27 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback2 adListener = loader.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675677076L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Serves as the null test in onAdVideoBarClick before getClickListener reads the same listener
     * field again.
     */
    public static AdCallback2 getClickListenerCheck(AdLoaderType27 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback2 adListener = loader.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675677076L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns the listener that onAdVideoBarClick notifies through onAdClicked.
     */
    public static AdCallback2 getClickListener(AdLoaderType27 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback2 adListener = loader.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675677076L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Supplies logTag for the log call in onVideoComplete.
     */
    public static String getTagForComplete(AdLoaderType27 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = loader.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675677076L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns the listener that is told onAdLoaded after both the download and interaction
     * listeners are bound to the new ad.
     */
    public static AdCallback2 getLoadListener(AdLoaderType27 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback2 adListener = loader.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675677076L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Sets the error message before dispatchFailure so the message is already in place when the
     * failure is dispatched. onError builds it from the numeric SDK code, a decoded string and the
     * SDK message.
     */
    public static void reportLoadFailure(AdLoaderType27 loader, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.setErrorMessage(message);
        loader.dispatchFailure();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675677076L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adName, which onError writes into its log line beside the code id.
     */
    public static String getSlotNameForError(AdLoaderType27 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String slotName = loader.adName;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675677076L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return slotName;
    }

    /**
     * Returns codeId for the success log line in onFullScreenVideoAdLoad.
     */
    public static String getCodeIdForLoad(AdLoaderType27 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String codeId = loader.codeId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675677076L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    /**
     * Ignores the loader and returns the Application from SdkFacade. onVideoComplete uses it to
     * reach the AppContextHolder instance.
     */
    public static Application getAppContext(AdLoaderType27 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        Application application = SdkFacade.getAppContext();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675677076L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    /**
     * Null test in onVideoComplete. Only the listener call depends on it; the AppContextHolder
     * touch runs either way.
     */
    public static AdCallback2 getCompleteListenerCheck(AdLoaderType27 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback2 adListener = loader.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675677076L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Null test in onSkippedVideo before getSkipListener forwards the skip.
     */
    public static AdCallback2 getSkipListenerCheck(AdLoaderType27 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback2 adListener = loader.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675677076L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns adName for the impression log line in onAdShow.
     */
    public static String getSlotNameForShow(AdLoaderType27 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String slotName = loader.adName;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675677076L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return slotName;
    }

    /**
     * Returns the listener that onSkippedVideo notifies through its own onSkippedVideo method.
     */
    public static AdCallback2 getSkipListener(AdLoaderType27 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback2 adListener = loader.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675677076L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Supplies logTag for the log call in onAdClose.
     */
    public static String getTagForClose(AdLoaderType27 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = loader.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675677076L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Supplies logTag for the impression log in onAdShow.
     */
    public static String getTagForShow(AdLoaderType27 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = loader.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675677076L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns the listener that onVideoComplete notifies through onAdExpired.
     */
    public static AdCallback2 getCompleteListener(AdLoaderType27 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback2 adListener = loader.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675677076L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns pageViewState, the bid info given to the constructor, which may be null. onAdShow
     * calls this only after getBidInfoCheck found it non-null, so getLabel is not reached on a
     * null value.
     */
    public static PageViewState getBidInfo(AdLoaderType27 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        PageViewState bidInfo = loader.pageViewState;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675677076L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return bidInfo;
    }

    /**
     * Null test in onAdShow before the impression is forwarded.
     */
    public static AdCallback2 getShowListenerCheck(AdLoaderType27 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback2 adListener = loader.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675677076L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns codeId for the error log line, which is logged next to the SDK's code and message.
     */
    public static String getCodeIdForError(AdLoaderType27 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String codeId = loader.codeId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675677076L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    /**
     * Guards both close-time calls in onAdClose; if the listener is null, neither onAdStart nor
     * onAdClosed runs.
     */
    public static AdCallback2 getCloseListenerCheck(AdLoaderType27 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback2 adListener = loader.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675677076L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Null test before announcing load success; with no listener, the ad is still stored and can
     * be shown.
     */
    public static AdCallback2 getLoadListenerCheck(AdLoaderType27 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback2 adListener = loader.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675677076L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Decides between the bid label and an empty string in onAdShow.
     */
    public static PageViewState getBidInfoCheck(AdLoaderType27 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        PageViewState bidInfo = loader.pageViewState;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675677076L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return bidInfo;
    }

    /**
     * Returns codeId for the impression log line in onAdShow.
     */
    public static String getCodeIdForShow(AdLoaderType27 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String codeId = loader.codeId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675677076L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    /**
     * Returns adName for the success log line in onFullScreenVideoAdLoad.
     */
    public static String getSlotNameForLoad(AdLoaderType27 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String slotName = loader.adName;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675677076L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return slotName;
    }

    /**
     * Returns the listener that onAdClose calls onAdStart on, just before getCloseListener's
     * onAdClosed call on that same field.
     */
    public static AdCallback2 getCloseAdListener(AdLoaderType27 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback2 adListener = loader.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675677076L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Supplies logTag for the no-argument cache callback's log line.
     */
    public static String getTagForCache(AdLoaderType27 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = loader.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675677076L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Supplies logTag for the success log line in onFullScreenVideoAdLoad.
     */
    public static String getTagForLoad(AdLoaderType27 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = loader.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675677076L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Runs the inherited resetState. onError calls it before reportLoadFailure, so state is reset
     * before the failure is dispatched.
     */
    public static void releaseAdState(AdLoaderType27 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.resetState();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675677076L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Supplies logTag for the click log in onAdVideoBarClick.
     */
    public static String getTagForClick(AdLoaderType27 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = loader.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675677076L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns the listener that onAdShow calls onAdTimeout on for the impression.
     */
    public static AdCallback2 getShowListener(AdLoaderType27 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback2 adListener = loader.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675677076L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Same SdkFacade lookup as getAppContext; onAdShow uses it to store the bid label.
     */
    public static Application getAppContextForShow(AdLoaderType27 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        Application application = SdkFacade.getAppContext();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675677076L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    /**
     * Reports AdSourceType.REWARD_VIDEO, so callers that branch on source type handle this loader
     * under that type.
     */
    @Override
    public AdSourceType getSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        // 按激励视频类型返回
        AdSourceType type = AdSourceType.REWARD_VIDEO;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675677076L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * Returns true whether or not an ad is loaded, so it cannot tell a caller that
     * fullScreenVideoAd exists; the null check in showAd is what guards playback.
     */
    @Override
    public boolean isReady() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675677076L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        // 始终视为可展示
        return true;
    }

    /**
     * Starts the asynchronous load after bidding. The slot carries bidAdm when that is non-empty,
     * the ad client comes from the inherited createAdNative2, and results arrive on the anonymous
     * listener below.
     */
    @Override
    public void onBidFinish() {
        long currentTimeMillis = System.currentTimeMillis();
        // 构建广告槽位参数
        final AdSlot adSlot2 = this.buildAdSlot9();
        // 加载全屏视频广告
        this.createAdNative2().loadFullScreenVideoAd(adSlot2, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                long currentTimeMillis = System.currentTimeMillis();
                // The unqualified toString resolves to the anonymous listener object, not the
                // loader, so the log line starts with the callback's identity followed by slot
                // name, code id, SDK code and message.
                LogUtil3.error(getTagForError(AdLoaderType27.this), toString() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + getSlotNameForError(AdLoaderType27.this) + StringDecryptor.decode(new byte[]{}, new byte[]{}) + getCodeIdForError(AdLoaderType27.this) + StringDecryptor.decode(new byte[]{}, new byte[]{}) + code + StringDecryptor.decode(new byte[]{}, new byte[]{}) + message);
                // Reset comes first so that listeners reacting to the failure see a cleared
                // loader.
                releaseAdState(AdLoaderType27.this);
                reportLoadFailure(AdLoaderType27.this, code + StringDecryptor.decode(new byte[]{}, new byte[]{}) + message);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1708675677059L) {
                    System.out.println(l
                            + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                long currentTimeMillis1 = System.currentTimeMillis();
                LogUtil3.infoSimple(getTagForLoad(AdLoaderType27.this), toString() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + getSlotNameForLoad(AdLoaderType27.this) + StringDecryptor.decode(new byte[]{}, new byte[]{}) + getCodeIdForLoad(AdLoaderType27.this));
                // Stored before any other step so reportMapParams below and a later showAd use
                // this ad; a later successful load replaces it.
                fullScreenVideoAd = ad;
                // Hands the ad's media extra info map to the inherited reportMapParams.
                reportMapParams(fullScreenVideoAd.getMediaExtraInfo());
                // Attaches download-event handling right after load; showAd attaches a fresh
                // DownloadListenerImpl again before playing.
                fullScreenVideoAd.setDownloadListener(new DownloadListenerImpl());

                // 定义交互监听器：回调广告点击 / 关闭 / 展示 / 跳过 / 完成等事件
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        // Impression: logs, forwards it to the listener as onAdTimeout, then
                        // stores the bid label in AppContextHolder. The stored value is the
                        // pageViewState label when bid info exists and an empty string otherwise.
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil3.infoSimple(getTagForShow(AdLoaderType27.this), StringDecryptor.decode(new byte[]{}, new byte[]{}) + getSlotNameForShow(AdLoaderType27.this) + StringDecryptor.decode(new byte[]{}, new byte[]{}) + getCodeIdForShow(AdLoaderType27.this));
                        // 曝光回调
                        if (getShowListenerCheck(AdLoaderType27.this) != null) {
                            getShowListener(AdLoaderType27.this).onAdTimeout();
                        }
                        // 记录竞价标签
                        AppContextHolder.getInstance(getAppContextForShow(AdLoaderType27.this)).setBidLabel(getBidInfoCheck(AdLoaderType27.this) != null ? getBidInfo(AdLoaderType27.this).getLabel() : "");
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1708675677088L) {
                            System.out.println(l + StringDecryptor.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        // Click on the video bar: logs, then forwards it as onAdClicked when a
                        // listener is set.
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil3.infoSimple(getTagForClick(AdLoaderType27.this), StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        // 点击回调
                        if (getClickListenerCheck(AdLoaderType27.this) != null) {
                            getClickListener(AdLoaderType27.this).onAdClicked();
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1708675677088L) {
                            System.out.println(l + StringDecryptor.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdClose() {
                        // Close: calls onAdStart and then onAdClosed on the same listener, in that
                        // order, under one null check.
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil3.infoSimple(getTagForClose(AdLoaderType27.this), StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        // 关闭回调
                        if (getCloseListenerCheck(AdLoaderType27.this) != null) {
                            getCloseAdListener(AdLoaderType27.this).onAdStart();
                            getCloseListener(AdLoaderType27.this).onAdClosed();
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1708675677088L) {
                            System.out.println(l + StringDecryptor.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        // Completion: forwards it as onAdExpired when a listener is set, then
                        // calls touch on AppContextHolder whether or not a listener exists.
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil3.infoSimple(getTagForComplete(AdLoaderType27.this), StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        // 视频完成回调
                        if (getCompleteListenerCheck(AdLoaderType27.this) != null) {
                            getCompleteListener(AdLoaderType27.this).onAdExpired();
                        }
                        AppContextHolder.getInstance(getAppContext(AdLoaderType27.this)).touch();
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1708675677088L) {
                            System.out.println(l + StringDecryptor.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        // Skip: logs, then forwards it to the listener's onSkippedVideo.
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil3.infoSimple(getTagForSkip(AdLoaderType27.this), StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        // 跳过视频回调
                        if (getSkipListenerCheck(AdLoaderType27.this) != null) {
                            getSkipListener(AdLoaderType27.this).onSkippedVideo();
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1708675677088L) {
                            System.out.println(l + StringDecryptor.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }
                };

                // 绑定交互监听器
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);

                // 通知业务层：广告加载成功
                if (getLoadListenerCheck(AdLoaderType27.this) != null) {
                    // Success is announced only after the download and interaction listeners are
                    // bound, so a caller that shows the ad straight from onAdLoaded already gets
                    // event forwarding.
                    getLoadListener(AdLoaderType27.this).onAdLoaded();
                }
                long l1 = System.currentTimeMillis() - currentTimeMillis1;
                if (l1 > 1708675677059L) {
                    System.out.println(l1
                            + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                long currentTimeMillis = System.currentTimeMillis();
                // 全屏视频缓存成功回调
                LogUtil3.infoSimple(getTagForCache(AdLoaderType27.this), toString() + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1708675677059L) {
                    System.out.println(l
                            + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                long currentTimeMillis = System.currentTimeMillis();
                // 全屏视频缓存完成回调，不做处理
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1708675677059L) {
                    System.out.println(l
                            + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675677076L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // Both conditions must hold. A null activity cannot host the full-screen ad, and a null ad
        // means onBidFinish has not yet succeeded.
        if (fullScreenVideoAd != null && activity != null) {
            // 设置下载监听（下载状态回调）
            fullScreenVideoAd.setDownloadListener(new DownloadListenerImpl());
            // 设置全屏视频交互监听
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            // 展示全屏视频广告
            fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675677076L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 构造穿山甲全屏视频广告的 AdSlot 参数。
     *
     * <p>
     * 关注重点：
     * <ul>
     *   <li>orientation：视频横竖屏方向；</li>
     *   <li>withBid：竞价场景。</li>
     * </ul>
     */
    public final AdSlot buildAdSlot9() {
        long currentTimeMillis = System.currentTimeMillis();
        // Fixed request settings: the stored codeId, an express accepted size of 500 by 500, deep
        // link support enabled, and orientation value 1.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(this.codeId)
                // 模板渲染场景下的期望尺寸
                .setExpressViewAcceptedSize(500.0F, 500.0F)
                // 是否支持 DeepLink 直接拉起
                .setSupportDeepLink(true)
                // 横竖屏（VERTICAL/HORIZONTAL）
                .setOrientation(1);

        // 设置 ADM，进行竞胜
        if (!TextUtils.isEmpty(this.bidAdm)) {
            // A non-empty bidAdm is the winning bid payload and is attached with withBid. When it
            // is null or empty, the slot is built without it.
            builder.withBid(this.bidAdm);
        }

        // 由父类继续配置 builder
        this.configureSlotBuilder(builder);
        // Built after configureSlotBuilder has applied the parent's settings, so those settings
        // are part of the returned slot. Each call returns a new AdSlot.
        AdSlot slot = builder.build();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675677076L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return slot;
    }

    /**
     * 通过反射读取广告对象内部的 JSON 数据。
     */
    @Override
    public Object createSdkHandle() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads a field of fullScreenVideoAd by reflection, then a field of that value, then calls
        // a method on the result and casts the return to JSONObject. The names come from decoded
        // strings. A reflection failure or a non-JSONObject result propagates through the throws
        // clause.
        JSONObject jsonTemp = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(fullScreenVideoAd).field(StringDecryptor.decode(new byte[]{}, new byte[]{})).get()).field(StringDecryptor.decode(new byte[]{}, new byte[]{})).get()).method(StringDecryptor.decode(new byte[]{}, new byte[]{})).get();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675677076L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return jsonTemp;
    }

    @Override
    public String getBidToken() {
        long currentTimeMillis = System.currentTimeMillis();
        // 获取穿山甲竞价 token
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot9(), true, 8);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675677076L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }
}
