/*
 * Loads one Baidu feed ad through BaiduNativeManager, keeps the first NativeResponse it returns,
 * and wraps that response in a video or non-video ad object for display. loadAd has to run first,
 * because its load callback sets nativeResponse and adWrapper, and showAd, onBiddingFail and
 * createSdkHandle all read them. Failed or empty loads go through setErrorMessage and then
 * dispatchFailure, and a successful load calls listener.onAdLoaded. The bidding result goes back
 * to the SDK as biddingSuccess from the timeout hook that showAd installs, or as biddingFail when
 * onBiddingFail names another winning loader.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * 百度 信息流广告加载器
 *
 * 实现百度信息流广告的加载、展示及竞价管理：
 *
 * 初始化 BaiduNativeManager 实例
 * 配置广告请求参数（尺寸、APP SID等）
 * 处理不同样式广告（视频/非视频）的包装器创建
 */
public class AdLoaderType4 extends BaseAdLoader2 {

    /**
     * Created once in the constructor and bound to a single slot id, then reused by every loadAd
     * call on this loader.
     */
    private BaiduNativeManager nativeManager; // 百度原生广告管理器
    /**
     * Stays null until onNativeLoad receives a non-empty list, and is replaced by each later
     * successful load; the show, bidding and handle methods all read it.
     */
    private NativeResponse nativeResponse;    // 原生广告响应实例

    /**
     * 构造函数
     * @param context 上下文环境
     * @param downloadService 下载服务
     * @param positionConfig 广告位配置
     * @param listener 广告回调监听器
     * @param pageState 页面状态管理
     * @param searchKey 搜索标识
     */
    public AdLoaderType4(Context context, BaseDownloadService downloadService, PositionConfigBean.PositionConfigItem positionConfig, AdCallback2 listener, PageViewState pageState, String searchKey) {
        super(context, downloadService, positionConfig, listener, pageState, searchKey);
        // adSlotId is read only after super returns, so the manager is bound to whatever slot id
        // the base constructor left in that field.
        this.nativeManager = new BaiduNativeManager(context, this.adSlotId); // 初始化原生广告管理器
    }

    /**
     * 加载广告核心方法
     * 配置广告请求参数并发起加载
     */
    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis(); // 记录开始时间
        RequestParameters.Builder builder = buildRequestParameters(); // 构建请求参数

        // 获取容器宽度（如果可用）
        PageViewState pageState = this.pageViewState;
        ViewGroup container;
        // The width is 0 when there is no page state or no container, and otherwise it is the
        // container's current width. Only a positive width is passed on, so a container that has
        // not been laid out yet (width 0) leaves the builder's own default in place. For example,
        // a container 1080 px wide leads to setWidth(1080).
        int width = (pageState == null || (container = pageState.getContainer()) == null) ? 0 : container.getWidth();
        if (width > 0) {
            builder.setWidth(width); // 设置广告宽度
        }

        // The app sid is set on the manager before loadFeedAd, so this request carries it.
        this.nativeManager.setAppSid(SdkFacade.getConfig().getBaiduAppSid()); // 设置应用ID
        // The outcome arrives only through the listener below, and only onNativeLoad, onNativeFail
        // and onNoAd change this loader's state.
        this.nativeManager.loadFeedAd(builder.build(), new BaiduNativeManager.FeedAdListener() {
            /**
             * 广告关闭落地页回调
             */
            @Override
            public void onLpClosed() {
                // Closing the landing page is only logged and changes no loader state.
                long processStartTime = System.currentTimeMillis();
                LogUtil3.infoSimple(AdLoaderType4.this.logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                long processEndTime = System.currentTimeMillis();
                if (processEndTime - processStartTime > 1708675677288L) {
                    System.out.println((processEndTime - processStartTime) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 广告加载失败回调
             * @param errorCode 错误码
             * @param errorMsg 错误信息
             */
            @Override
            public void onNativeFail(int errorCode, String errorMsg) {
                long processStartTime = System.currentTimeMillis();
                // Puts the numeric code in front of the SDK message, so the stored error keeps
                // both. Code 5 with message "x" becomes "5", then the separator string, then "x".
                errorMsg = errorCode + StringCipher.decrypt(new byte[]{}, new byte[]{}) + errorMsg;
                LogUtil3.error(AdLoaderType4.this.logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}) + errorMsg);
                AdLoaderType4.this.setErrorMessage(errorMsg);
                // The error message is stored before dispatchFailure so that the failure path can
                // already read it.
                AdLoaderType4.this.dispatchFailure();
                long processEndTime = System.currentTimeMillis();
                if (processEndTime - processStartTime > 1708675677288L) {
                    System.out.println((processEndTime - processStartTime) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 广告加载成功回调
             * @param nativeResponseList 广告响应列表
             */
            @Override
            public void onNativeLoad(List<NativeResponse> nativeResponseList) {
                long processStartTime = System.currentTimeMillis();
                LogUtil3.infoSimple(AdLoaderType4.this.logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}));

                // 校验响应有效性
                if (nativeResponseList == null || nativeResponseList.size() == 0) {
                    AdLoaderType4.this.setErrorMessage(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    AdLoaderType4.this.dispatchFailure();
                    long processEndTime = System.currentTimeMillis();
                    if (processEndTime - processStartTime > 1708675677288L) {
                        System.out.println((processEndTime - processStartTime) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                // Only the first ad is used, and any further responses in the list are dropped.
                AdLoaderType4.this.nativeResponse = nativeResponseList.get(0); // 获取首条广告数据

                // 设置eCPM值
                if (AdLoaderType4.this.isReady()) {
                    double ecmp = AdLoaderType4.this.parseEcpm(AdLoaderType4.this.nativeResponse.getECPMLevel());
                    AdLoaderType4.this.setEcpm(ecmp);
                }

                // 处理不同样式广告
                if (AdLoaderType4.this.nativeResponse.getStyleType() == 37) { // 视频广告
                    LogUtil3.infoSimple(AdLoaderType4.this.logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    AdLoaderType4.this.adWrapper = new BaiduNativeAd(AdLoaderType4.this.context, AdLoaderType4.this.nativeResponse, AdLoaderType4.this.listener);
                    ((XAdNativeResponse) AdLoaderType4.this.nativeResponse).preloadVideoMaterial(); // 预加载视频素材
                } else { // 非视频广告
                    LogUtil3.infoSimple(AdLoaderType4.this.logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    AdLoaderType4.this.adWrapper = new BaiduNativeAd2(AdLoaderType4.this.nativeResponse, AdLoaderType4.this.listener);
                }

                // onAdLoaded is called only after adWrapper has been assigned, so a caller that
                // reacts by showing the ad finds the wrapper ready. The listener may be null, in
                // which case nothing is notified.
                if (AdLoaderType4.this.listener != null) {
                    AdLoaderType4.this.listener.onAdLoaded();
                }

                long processEndTime = System.currentTimeMillis();
                if (processEndTime - processStartTime > 1708675677288L) {
                    System.out.println((processEndTime - processStartTime) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 无广告回调
             * @param errorCode 错误码
             * @param errorMsg 错误信息
             */
            @Override
            public void onNoAd(int errorCode, String errorMsg) {
                // A no-fill result takes exactly the same path as onNativeFail: the code is
                // prefixed to the message, logged, stored and dispatched as a failure.
                long processStartTime = System.currentTimeMillis();
                errorMsg = errorCode + StringCipher.decrypt(new byte[]{}, new byte[]{}) + errorMsg;
                LogUtil3.error(AdLoaderType4.this.logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}) + errorMsg);
                AdLoaderType4.this.setErrorMessage(errorMsg);
                AdLoaderType4.this.dispatchFailure();
                long processEndTime = System.currentTimeMillis();
                if (processEndTime - processStartTime > 1708675677288L) {
                    System.out.println((processEndTime - processStartTime) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 视频下载失败回调
             */
            @Override
            public void onVideoDownloadFailed() {
                // A failed video preload is only logged, so an ad that has already been reported
                // as loaded stays loaded.
                long processStartTime = System.currentTimeMillis();
                LogUtil3.infoSimple(AdLoaderType4.this.logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                long processEndTime = System.currentTimeMillis();
                if (processEndTime - processStartTime > 1708675677288L) {
                    System.out.println((processEndTime - processStartTime) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 视频下载成功回调
             */
            @Override
            public void onVideoDownloadSuccess() {
                long processStartTime = System.currentTimeMillis();
                LogUtil3.infoSimple(AdLoaderType4.this.logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                long processEndTime = System.currentTimeMillis();
                if (processEndTime - processStartTime > 1708675677288L) {
                    System.out.println((processEndTime - processStartTime) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }
        });

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708675677281L) {
            System.out.println((endTime - startTime) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 展示广告
     * @param activity 用于广告展示的Activity
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();

        // 配置广告包装器
        if (this.adWrapper != null) {
            // Only the video wrapper holds a context. It was built with the load-time context and
            // is switched to the showing Activity here.
            if (this.adWrapper instanceof BaiduNativeAd) {
                ((BaiduNativeAd) this.adWrapper).setContext(activity); // 设置上下文
            }

            // 注册混合监听器
            this.adWrapper.setAdListener(new CompositeAdListener(listener, null) {
                @Override
                public void onAdTimeout() {
                    long processStartTime = System.currentTimeMillis();
                    super.onAdTimeout();

                    // 报告竞价成功（如果广告可用）
                    if (AdLoaderType4.this.isReady() && AdLoaderType4.this.nativeResponse != null) {
                        // 拼接日志信息：广告槽ID + SDK广告位 + eCPM
                        LogUtil3.debugChunked(AdLoaderType4.this.logTag,
                                StringCipher.decrypt(new byte[]{}, new byte[]{}) +
                                        AdLoaderType4.this.getPositionConfig().getAdId() +
                                        StringCipher.decrypt(new byte[]{}, new byte[]{}) +
                                        AdLoaderType4.this.adSlotId +
                                        StringCipher.decrypt(new byte[]{}, new byte[]{}) +
                                        AdLoaderType4.this.nativeResponse.getECPMLevel());

                        // 广告竞价成功回调
                        AdLoaderType4.this.nativeResponse.biddingSuccess(AdLoaderType4.this.nativeResponse.getECPMLevel());
                    }

                    long processEndTime = System.currentTimeMillis();
                    if (processEndTime - processStartTime > 1708675677291L) {
                        System.out.println((processEndTime - processStartTime) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }

        // Display itself is done by the base class's showAdInternal, after the wrapper has
        // received its context and its listener.
        showAdInternal(); // 调用内部展示方法

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708675677281L) {
            System.out.println((endTime - startTime) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onBiddingFail(AdLoader winner) {
        long startTime = System.currentTimeMillis();
        // The base class's bidding-fail handling runs first, whether or not any ad was loaded.
        super.onBiddingFail(winner);

        // 广告响应有效时上报竞价失败
        if (this.nativeResponse != null) {
            // The state code and the winner map both come from base-class helpers. The same values
            // are logged and then passed unchanged to biddingFail.
            String resultCode = getEcpmState(); // 获取竞价状态码
            HashMap winInfo = buildLoaderReport(winner); // 构建获胜信息

            // 拼接结构化日志（包含广告槽ID、SDK广告位、竞价状态、获胜信息）
            LogUtil3.debugChunked(
                    this.logTag,
                    StringCipher.decrypt(new byte[]{}, new byte[]{}) +
                            getPositionConfig().getAdId() +
                            StringCipher.decrypt(new byte[]{}, new byte[]{}) +
                            this.adSlotId +
                            StringCipher.decrypt(new byte[]{}, new byte[]{}) +
                            resultCode +
                            StringCipher.decrypt(new byte[]{}, new byte[]{}) +
                            winInfo.toString()
            );
            // Reached only when a response was loaded, so a loader that never filled reports
            // nothing to the SDK.
            this.nativeResponse.biddingFail(resultCode, winInfo); // 提交失败原因到广告平台
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708675677281L) {
            System.out.println((endTime - startTime) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isAdReady() {
        long startTime = System.currentTimeMillis();
        // Readiness is decided entirely by the base class; this override adds only the timing
        // check.
        boolean result = super.isAdReady();
        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1708675677281L) {
            System.out.println((endTime - startTime) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public Object createSdkHandle() throws Throwable {
        long startTime = System.currentTimeMillis();

        // 使用反射从nativeResponse读取内部字段值
        Object sdkHandle = ReflectUtils.reflect(this.nativeResponse).field(StringCipher.decrypt(new byte[]{}, new byte[]{})).get();

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708675677281L) {
            System.out.println((endTime - startTime) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return sdkHandle;
    }


    @Override
    public AdSourceType getSourceType() {
        long startTime = System.currentTimeMillis();

        // The source type does not depend on load state, so FEED is returned even before any ad
        // has loaded.
        AdSourceType adSourceType = AdSourceType.FEED; // 固定返回广告源类型信息流
        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1708675677281L) {
            System.out.println((endTime - startTime) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }
}
