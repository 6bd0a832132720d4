/*
 * Wraps the SDK's RewardVideoAD for one ad position: onBidFinish builds a listener, creates the ad
 * and starts loadAD, and every later SDK callback comes back through that listener. The callbacks
 * update the shared adLoaded and inherited isShown flags, report price and extra info once per
 * load, and forward each event to the inherited AdCallback2 listener. showAd registers positionKey
 * with rewardTags in the ActivityAdLifecycle singleton before calling showAD, and onADShow or a
 * post-load error removes that key again. onBidResult, onRequestAd and showAd do nothing until
 * onBidFinish has created rewardVideoAD, while readAdInfo needs it to exist and walks SDK
 * internals by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

/**
 * 激励视频广告管理控制器（广点通）
 */
public class RewardVideoAdController extends RewardVideoAdSource {

    /**
     * 广点通激励视频广告对象
     */
    private RewardVideoAD rewardVideoAD;
    /**
     * 广点通渠道激励视频广告位key
     */
    private String positionKey;

    /**
     * 激励广告有效参与事件列表
     */
    private ArrayList<String> rewardTags;

    /**
     * 广告是否已经加载
     */
    private boolean adLoaded = false;

    /**
     * Set only by showAd, just before showAD, and never cleared here; it makes isShown return true
     * and turns any later showAd call into a warning.
     */
    private boolean showRequested = false;

    // --------------------构造和初始化方法--------------------

    /**
     * 广点通激励视频广告的控制器，用于加载、展现广告
     *
     * @param context            上下文
     * @param downloadManager    下载管理器
     * @param positionConfigItem 广告位配置
     * @param adListener         广告监听
     * @param clickHistoryBean   点击计数记录
     * @param sessionId          会话标识
     */
    public RewardVideoAdController(
            Context context,
            BaseDownloadService downloadManager,
            PositionConfigBean.PositionConfigItem positionConfigItem,
            AdCallback2 adListener,
            PageViewState clickHistoryBean,
            String sessionId
    ) {
        // The superclass call supplies the inherited fields used below: context, listener,
        // adUnitId, adCodeId, tag, isShown, winPrice and sessionId.
        super(context, downloadManager, positionConfigItem, adListener, clickHistoryBean, sessionId);

        // The key joins a decoded prefix, the position type and this object's hashCode, so it is
        // tied to this controller instance; showAd registers it and onADShow and onError remove
        // it.
        positionKey = StringDecryptor.decode(new byte[]{}, new byte[]{})
                + positionConfigItem.getAdPositionType() + hashCode();

        // Holds four decoded tags that showAd passes to registerRules together with positionKey.
        rewardTags = new ArrayList<>();
        rewardTags.add(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        rewardTags.add(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        rewardTags.add(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        rewardTags.add(StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }

    // --------------------内部回调使用的访问方法--------------------

    public static AdCallback2 getAdListenerK(RewardVideoAdController controller) {
        // The static accessors below let the anonymous listener read this controller's state;
        // several differently suffixed ones return the same field, so the null check and the call
        // on one callback may use different accessors for the same listener.
        return controller.listener;
    }

    public static AdCallback2 getAdListenerB(RewardVideoAdController controller) {
        return controller.listener;
    }

    public static String getAdUnitId(RewardVideoAdController controller) {
        return controller.adUnitId;
    }

    public static String getAdUnitIdB(RewardVideoAdController controller) {
        return controller.adUnitId;
    }

    public static AdCallback2 getAdListener(RewardVideoAdController controller) {
        return controller.listener;
    }

    /**
     * Read by onADLoad to drop repeated load callbacks and by onError to choose between the
     * post-load and the pre-load failure path.
     */
    public static boolean isAdLoaded(RewardVideoAdController controller) {
        return controller.adLoaded;
    }

    public static AdCallback2 getAdListenerC(RewardVideoAdController controller) {
        return controller.listener;
    }

    public static String getPositionKey(RewardVideoAdController controller) {
        return controller.positionKey;
    }

    public static String getAdUnitIdC(RewardVideoAdController controller) {
        return controller.adUnitId;
    }

    public static String getAdUnitIdD(RewardVideoAdController controller) {
        return controller.adUnitId;
    }

    public static void onAdFailed(RewardVideoAdController controller) {
        // Used only by onError when the ad has not loaded yet, after the error message has been
        // set.
        controller.dispatchFailure();
    }

    public static String getAdTag(RewardVideoAdController controller) {
        return controller.tag;
    }

    public static String getAdUnitIdE(RewardVideoAdController controller) {
        return controller.adUnitId;
    }

    public static AdCallback2 getAdListenerE(RewardVideoAdController controller) {
        return controller.listener;
    }

    public static String getAdCodeId(RewardVideoAdController controller) {
        return controller.adCodeId;
    }

    public static AdCallback2 getAdListenerF(RewardVideoAdController controller) {
        return controller.listener;
    }

    public static String getAdUnitIdG(RewardVideoAdController controller) {
        return controller.adUnitId;
    }

    public static AdCallback2 getAdListenerM(RewardVideoAdController controller) {
        return controller.listener;
    }

    public static void reportErrorText(RewardVideoAdController controller, String message) {
        // Used by onError for failures that arrive after a successful load; pre-load failures go
        // through reportErrorMessage instead.
        controller.appendLog(message);
    }

    public static String getAdCodeIdB(RewardVideoAdController controller) {
        return controller.adCodeId;
    }

    public static String getAdCodeIdC(RewardVideoAdController controller) {
        return controller.adCodeId;
    }

    public static RewardVideoAD getRewardVideoAD(RewardVideoAdController controller) {
        return controller.rewardVideoAD;
    }

    public static AdCallback2 getAdListenerD(RewardVideoAdController controller) {
        return controller.listener;
    }

    public static String getAdCodeIdD(RewardVideoAdController controller) {
        return controller.adCodeId;
    }

    public static SessionRecord getStatsReporter(RewardVideoAdController controller) {
        // The SessionRecord returned here is where the show, click and close callbacks store their
        // flags.
        return controller.getRecord();
    }

    public static String getAdUnitIdF(RewardVideoAdController controller) {
        return controller.adUnitId;
    }

    public static String getAdTagB(RewardVideoAdController controller) {
        // Despite its name this returns adUnitId, which onReward uses as the log target.
        return controller.adUnitId;
    }

    public static String getAdUnitIdH(RewardVideoAdController controller) {
        return controller.adUnitId;
    }

    public static boolean setAdLoaded(RewardVideoAdController controller, boolean loaded) {
        // Returns the value it stores so the assignment can be used inline; onADLoad is the only
        // caller and always passes true.
        controller.adLoaded = loaded;
        return loaded;
    }

    public static void reportErrorMessage(RewardVideoAdController controller, String message) {
        // Sets the inherited error message on the pre-load failure path, just before
        // dispatchFailure.
        controller.setErrorMessage(message);
    }

    public static boolean setAdShown(RewardVideoAdController controller, boolean shown) {
        // Writes the inherited isShown; onADLoad sets it to true as soon as the ad loads, before
        // any show.
        controller.isShown = shown;
        return shown;
    }

    public static String getAdTagC(RewardVideoAdController controller) {
        return controller.tag;
    }

    public static AdCallback2 getAdListenerH(RewardVideoAdController controller) {
        return controller.listener;
    }

    public static String getAdUnitIdI(RewardVideoAdController controller) {
        return controller.adUnitId;
    }

    public static SessionRecord getStatsReporterB(RewardVideoAdController controller) {
        return controller.getRecord();
    }

    public static String getAdTagG(RewardVideoAdController controller) {
        return controller.tag;
    }

    public static AdCallback2 getAdListenerL(RewardVideoAdController controller) {
        return controller.listener;
    }

    public static SessionRecord getStatsReporterC(RewardVideoAdController controller) {
        return controller.getRecord();
    }

    public static SessionRecord getStatsReporterD(RewardVideoAdController controller) {
        return controller.getRecord();
    }

    public static String getAdTagD(RewardVideoAdController controller) {
        return controller.tag;
    }

    public static SessionRecord getStatsReporterE(RewardVideoAdController controller) {
        return controller.getRecord();
    }

    public static AdCallback2 getAdListenerG(RewardVideoAdController controller) {
        return controller.listener;
    }

    public static AdCallback2 getAdListenerI(RewardVideoAdController controller) {
        return controller.listener;
    }

    public static AdCallback2 getAdListenerJ(RewardVideoAdController controller) {
        return controller.listener;
    }

    // --------------------加载、展现激励视频相关方法--------------------

    /**
     * 开始加载广告。
     */
    @Override
    public void onBidFinish() {
        // A new listener is built on each onBidFinish call and captures this controller through
        // RewardVideoAdController.this.
        RewardVideoADListener rewardVideoADListener = new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                // 广告加载的回调
                LogUtil3.debug(
                        getAdUnitIdE(RewardVideoAdController.this),
                        RewardVideoAdController.this.toString()
                                + StringDecryptor.decode(
                                new byte[]{},
                                new byte[]{}
                        )
                                + getAdTagG(RewardVideoAdController.this)
                                + StringDecryptor.decode(
                                new byte[]{},
                                new byte[]{}
                        )
                                + getAdCodeIdD(RewardVideoAdController.this)
                );

                //note: 注意有可能是重复调用的

                if (isAdLoaded(RewardVideoAdController.this)) {
                    // adLoaded is never reset here, so a repeated load callback cannot report the
                    // price, handle extra info or fire onAdLoaded a second time.
                    return;
                }

                // Set before reporting, so a load callback that arrives while this one is still
                // running is also dropped.
                setAdLoaded(RewardVideoAdController.this, true);

                // 上报竞价价格
                reportPrice(
                        RewardVideoAdController.getRewardVideoAD(RewardVideoAdController.this).getECPM(),
                        RewardVideoAdController.getRewardVideoAD(RewardVideoAdController.this).getECPMLevel()
                );
                // 处理扩展信息
                handleExtraParams(RewardVideoAdController.getRewardVideoAD(RewardVideoAdController.this).getExtraInfo());

                // Marks the inherited isShown at load time, not when the ad is actually displayed.
                RewardVideoAdController.setAdShown(RewardVideoAdController.this, true);

                if (null != RewardVideoAdController.getAdListenerJ(RewardVideoAdController.this)) {
                    // Only reached when the listener is non-null; getAdListenerJ and
                    // getAdListenerK read the same field.
                    RewardVideoAdController.getAdListenerK(RewardVideoAdController.this).onAdLoaded();
                }
            }

            // Caching the video only logs; nothing is reported or forwarded.
            @Override
            public void onVideoCached() {
                // 广告视频素材缓存完成的回调
                LogUtil3.debug(
                        getAdUnitIdD(RewardVideoAdController.this),
                        RewardVideoAdController.this.toString()
                                + StringDecryptor.decode(
                                new byte[]{},
                                new byte[]{}
                        )
                );
            }

            @Override
            public void onADShow() {
                // 广告展示的回调

                LogUtil3.debug(
                        getAdUnitIdG(RewardVideoAdController.this),
                        RewardVideoAdController.this.toString()
                                + StringDecryptor.decode(
                                new byte[]{},
                                new byte[]{}
                        )
                                + getAdTagC(RewardVideoAdController.this)
                                + StringDecryptor.decode(
                                new byte[]{},
                                new byte[]{}
                        )
                                + getAdCodeId(RewardVideoAdController.this)
                );

                // 激励广告已经展现，从列表中移除广告位
                boolean condition = ActivityAdLifecycle.getInstance().removeMatchedKey(getPositionKey(RewardVideoAdController.this));
                // Whatever removeMatchedKey returns for the key registered in showAd is stored on
                // the session record with setFlag.
                getStatsReporterC(RewardVideoAdController.this).setFlag(condition);
                // The result of recordOnce for a decoded name and the record's prefix is stored
                // with setEnabled.
                boolean v = ActivityAdLifecycle.getInstance().recordOnce(
                        StringDecryptor.decode(new byte[]{}, new byte[]{}),
                        getStatsReporterD(RewardVideoAdController.this).getPrefix()
                );
                getStatsReporterB(RewardVideoAdController.this).setEnabled(v);
                if (null != RewardVideoAdController.getAdListenerE(RewardVideoAdController.this)) {
                    // The show event reaches the listener as onAdTimeout.
                    RewardVideoAdController.getAdListenerB(RewardVideoAdController.this).onAdTimeout();
                }
            }

            // Exposure is only logged; no listener method is called.
            @Override
            public void onADExpose() {
                // 广告曝光的回调，只记录日志

                LogUtil3.debug(
                        getAdUnitIdC(RewardVideoAdController.this),
                        RewardVideoAdController.this.toString()
                                + StringDecryptor.decode(
                                new byte[]{},
                                new byte[]{}
                        )
                                + getAdTag(RewardVideoAdController.this)
                                + StringDecryptor.decode(
                                new byte[]{},
                                new byte[]{}
                        )
                                + getAdCodeIdC(RewardVideoAdController.this)
                );

            }

            @Override
            public void onADClick() {
                // 广告点击的回调

                LogUtil3.debug(
                        getAdUnitIdF(RewardVideoAdController.this),
                        StringDecryptor.decode(
                                new byte[]{},
                                new byte[]{}
                        )
                );

                if (null != getAdListenerI(RewardVideoAdController.this)) {

                    // The record's verified value is set from getTouchRepeated before onAdClicked;
                    // with a null listener the record is left unchanged as well.
                    getStatsReporterE(RewardVideoAdController.this).setVerified(
                            ActivityAdLifecycle.getInstance().getTouchRepeated()
                    );
                    RewardVideoAdController.getAdListener(RewardVideoAdController.this).onAdClicked();

                }
            }

            @Override
            public void onADClose() {
                // 广告关闭的回调
                LogUtil3.debug(
                        getAdUnitIdB(RewardVideoAdController.this),
                        RewardVideoAdController.this.toString()
                                + StringDecryptor.decode(
                                new byte[]{},
                                new byte[]{}
                        )
                );

                if (null != RewardVideoAdController.getAdListenerC(RewardVideoAdController.this)) {

                    // Closing fires onAdStart first, then updates the record from
                    // getTouchRepeated, then fires onAdClosed.
                    RewardVideoAdController.getAdListenerM(RewardVideoAdController.this).onAdStart();

                    getStatsReporter(RewardVideoAdController.this).setVerified(
                            ActivityAdLifecycle.getInstance().getTouchRepeated()
                    );


                    RewardVideoAdController.getAdListenerF(RewardVideoAdController.this).onAdClosed();

                }
            }

            @Override
            public void onError(AdError adError) {
                // 加载广告失败的回调
                int code = 500;
                // The defaults 500 and an empty message are kept only when adError is null, and in
                // that case the error is just logged and no failure is dispatched.
                String error = "";
                if (adError != null) {
                    code = adError.getErrorCode();
                    error = adError.getErrorMsg();
                }
                LogUtil3.debug(
                        getAdUnitId(RewardVideoAdController.this),
                        RewardVideoAdController.this.toString()
                                + StringDecryptor.decode(
                                new byte[]{},
                                new byte[]{}
                        )
                                + getAdTagD(RewardVideoAdController.this)
                                + StringDecryptor.decode(
                                new byte[]{},
                                new byte[]{}
                        )
                                + getAdCodeIdB(RewardVideoAdController.this)
                                + StringDecryptor.decode(
                                new byte[]{},
                                new byte[]{}
                        )
                                + (null != adError ? adError.getErrorMsg() : "")
                );

                if (adError != null) {
                    // A load that already succeeded means the error came later, for example during
                    // showing, so the registered key is removed and the listener gets
                    // notifyLoadFailed with the SDK's code and message.
                    if (isAdLoaded(RewardVideoAdController.this)) {
                        ActivityAdLifecycle.getInstance().removeMatchedKey(getPositionKey(RewardVideoAdController.this));

                        reportErrorText(
                                RewardVideoAdController.this,
                                adError.getErrorCode() + StringDecryptor.decode(
                                        new byte[]{},
                                        new byte[]{}
                                ) + adError.getErrorMsg()
                        );
                        // code and error here always come from adError, because this branch needs
                        // adError to be non-null.
                        RewardVideoAdController.this.notifyLoadFailed(code, error);

                    } else {
                        // Before a load succeeds the error is tracked and stored with
                        // setErrorMessage, then dispatchFailure runs; for example, an error with
                        // code 102 and no prior load takes this path and its message is the code,
                        // a decoded separator and the SDK text.
                        RewardVideoAdController.this.reportTrack("", 0, 3);

                        reportErrorMessage(
                                RewardVideoAdController.this,
                                adError.getErrorCode() + StringDecryptor.decode(
                                        new byte[]{},
                                        new byte[]{}
                                ) + adError.getErrorMsg()
                        );

                        // 通知加载失败
                        onAdFailed(RewardVideoAdController.this);
                    }
                }
            }

            @Override
            public void onVideoComplete() {
                // 激励视频播放完毕的回调

                LogUtil3.debug(
                        getAdUnitIdH(RewardVideoAdController.this),
                        RewardVideoAdController.this.toString()
                                + StringDecryptor.decode(
                                new byte[]{},
                                new byte[]{}
                        )
                );

                if (null != getAdListenerD(RewardVideoAdController.this)) {
                    // Video completion reaches the listener as onAdExpired.
                    RewardVideoAdController.getAdListenerL(RewardVideoAdController.this).onAdExpired();
                }
            }

            @Override
            public void onReward(Map<String, Object> map) {
                LogUtil3.debug(
                        getAdUnitIdI(RewardVideoAdController.this),
                        RewardVideoAdController.this.toString() + StringDecryptor.decode(
                                new byte[]{},
                                new byte[]{}
                        )
                );

                // map must be non-null; the value read under the decoded key is only written to
                // the log.
                Object transId = map.get(StringDecryptor.decode(
                        new byte[]{},
                        new byte[]{}
                ));
                LogUtil3.debug(
                        getAdTagB(RewardVideoAdController.this),
                        RewardVideoAdController.this.toString() + transId
                );

                if (null != getAdListenerG(RewardVideoAdController.this)) {
                    // The reward event reaches the listener as onAdShow.
                    RewardVideoAdController.getAdListenerH(RewardVideoAdController.this).onAdShow();
                }
            }

        };

        // The field is assigned before loadAD so that callbacks reading it through
        // getRewardVideoAD find the ad object.
        rewardVideoAD = createRewardVideoAD(
                context,
                adCodeId,
                rewardVideoADListener,
                sessionId
        );
        // Loading runs through the SDK; its outcome comes back only through the listener above.
        rewardVideoAD.loadAD();
    }

    // --------------------已有方法的实现--------------------

    /**
     * 是否已经展现广告
     *
     * @return true 已请求展现或已展现/false 未展现
     */
    @Override
    public boolean isShown() {
        // True once showAd has asked for display, even before the SDK reports hasShown.
        return showRequested || (null != rewardVideoAD && rewardVideoAD.hasShown());
    }

    /**
     * 判断广告是否可用
     *
     * @return 始终返回true
     */
    @Override
    public boolean isReady() {
        // Readiness always reports true, whether or not the ad has loaded.
        return true;
    }

    /**
     * 上报竞价失败结果
     *
     * @param source   胜出方编码
     * @param winPrice 胜出方的价格
     */
    @Override
    public void onBidResult(String source, int winPrice) {

        // Before onBidFinish has created the ad, a bid loss is neither logged nor reported.
        if (null != rewardVideoAD) {

            LogUtil3.debug(
                    adUnitId,
                    StringDecryptor.decode(
                            new byte[]{},
                            new byte[]{}
                    )
                            + getDescription()
                            + StringDecryptor.decode(
                            new byte[]{},
                            new byte[]{}
                    )
                            + adCodeId
                            + StringDecryptor.decode(
                            new byte[]{},
                            new byte[]{}
                    )
                            + source
                            + StringDecryptor.decode(
                            new byte[]{},
                            new byte[]{}
                    )
                            + winPrice
            );

            // The loss is reported to the SDK with the winner's price and source code.
            rewardVideoAD.sendLossNotification(winPrice, 1, source);
        }
    }

    /**
     * 上报竞价胜出
     */
    @Override
    public void onRequestAd() {

        if (null != rewardVideoAD) {

            // The inherited winPrice is sent as the winning price; nothing happens if the ad was
            // never created.
            rewardVideoAD.sendWinNotification(winPrice);

        }
    }

    /**
     * 当前是否可以弹出广告
     *
     * @return 始终返回true
     */
    @Override
    public boolean isBiddingEnabled() {
        // Bidding is always enabled for this source.
        return true;
    }

    /**
     * 是否存在与广告关联的前台页面
     *
     * @return 始终返回true
     */
    @Override
    public boolean hasActivity() {
        // Always claims a foreground page, whatever the activity state.
        return true;
    }

    /**
     * 弹出广告
     * <p>
     * 已请求展现或广告已展现过时只记录警告。
     *
     * @param activity 上下文
     */
    @Override
    public void showAd(Activity activity) {

        // A second showAd call on the same controller only logs a warning.
        if (showRequested) {
            LogUtil3.warn(
                    null,
                    StringDecryptor.decode(
                            new byte[]{},
                            new byte[]{}
                    )
            );
            return;
        }

        // Before onBidFinish has created the ad, showAd does nothing at all.
        if (null != rewardVideoAD) {

            if (!rewardVideoAD.hasShown()) {

                // Set before showAD so a repeated call is refused and isShown turns true even if
                // showing then fails.
                showRequested = true;

                // The key and tags must be registered before display, because onADShow removes the
                // key when the SDK reports the show.
                ActivityAdLifecycle.getInstance().registerRules(positionKey, rewardTags);

                // 弹出激励视频广告
                rewardVideoAD.showAD();
            } else {
                // If the SDK reports the ad as already shown, showRequested stays false and only a
                // warning is logged.
                LogUtil3.warn(
                        null,
                        StringDecryptor.decode(
                                new byte[]{},
                                new byte[]{}
                        )
                );
            }

        }
    }

    /**
     * 获取广告信息
     *
     * @return 广告信息
     */
    @Override
    public Object createSdkHandle() throws Throwable {
        // The handle is the JSONObject read by readAdInfo; its exceptions propagate to the caller.
        return readAdInfo();
    }

    /**
     * 通过反射逐层读取SDK内部的广告信息
     */
    public JSONObject readAdInfo() throws Throwable {

        // The first field is looked up on the grandparent class of the ad object, so rewardVideoAD
        // must be non-null, which requires onBidFinish to have run.
        Object obj1_1 = FieldReader.readField(
                rewardVideoAD,
                rewardVideoAD.getClass().getSuperclass().getSuperclass(),
                StringDecryptor.decode(new byte[]{}, new byte[]{})
        );

        // Each step reads a field of the previous result using that result's own class, so a null
        // at any step throws and the Throwable propagates.
        Object obj1_2 = FieldReader.readField(
                obj1_1,
                obj1_1.getClass(),
                StringDecryptor.decode(new byte[]{}, new byte[]{})
        );

        Object obj1_3 = FieldReader.readField(
                obj1_2,
                obj1_2.getClass(),
                StringDecryptor.decode(new byte[]{}, new byte[]{})
        );

        // This last lookup uses the superclass of the third object's class rather than the class
        // itself.
        Object obj1_4 = FieldReader.readField(
                obj1_3,
                obj1_3.getClass().getSuperclass(),
                StringDecryptor.decode(new byte[]{}, new byte[]{})
        );

        // The cast throws ClassCastException if the final field does not hold a JSONObject.
        JSONObject response = (JSONObject) obj1_4;

        return response;
    }
}
