/*
 * Wraps the ad SDK's splash ad (CSJSplashAd) as a bidding ad source. It builds an AdSlot, loads
 * the splash ad once bidding finishes, and forwards the SDK's load, render, click, show and close
 * events to the inherited listener. When icon mode is on, the slot is sized to the page container.
 * In that mode showAd also attaches SplashClickEyeHelper and fills the shared SplashAdAnimator
 * singleton with the splash view, its screen position, the window size and the target icon size.
 * The singleton's animating flag is shared state: the helper sets it when the icon is ready, and
 * the close paths read it to decide who resets the animator. getBidToken and onBidFinish both go
 * through createAdSlot, so the token and the final load use the same slot settings.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.ref.SoftReference;

import org.json.JSONObject;

/**
 * 类描述：开屏广告的实现类
 * <p>
 * - 支持图标（点睛）样式
 * - 包含竞价实现
 */
public class SplashAdWrapper3 extends CsjBiddingAdSource {

    /**
     * Fixed at construction from the position config. It selects how the slot is built, whether
     * showAd sets up the icon transition, and whether the animator is reset on close.
     */
    public final boolean useIcon;
    /**
     * Null until onSplashRenderSuccess stores the rendered ad. While it is null, showAd does
     * nothing and getAdObject returns null.
     */
    public CSJSplashAd splashAd;

    // 图标方式
    public SplashAdAnimator clickEyeManager;
    /**
     * This field and clickEyeManager are only assigned in showAd, in icon mode, when the SDK
     * returns a splash view. Until then reportSplashClosed sees clickEyeManager as null and logs
     * nothing for icon mode.
     */
    public SplashClickEyeHelper clickEyeListener;

    public SplashAdWrapper3(
            Context context,
            BaseDownloadService downloadService,
            PositionConfigBean.PositionConfigItem configItem,
            AdCallback2 callback,
            PageViewState pageState,
            String tag
    ) {
        // Everything else goes to the base class. The icon flag is then read once, so this
        // instance keeps the value the config had at creation.
        super(context, downloadService, configItem, callback, pageState, tag);

        useIcon = configItem.isUseIcon();
    }

    @Override
    public AdSourceType getSourceType() {
        long startTime = System.currentTimeMillis();
        // Reports the splash type whether or not icon mode is on.
        AdSourceType type = AdSourceType.SPLASH;
        long elapsed = System.currentTimeMillis() - startTime;
        // 耗时超过阈值时输出
        if (elapsed > 1708675677082L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public void onBidFinish() {
        long startTime = System.currentTimeMillis();
        // In icon mode the slot carries the bid adm when it is non-empty, so the load is tied to
        // the winning bid.
        AdSlot adSlot = createAdSlot();

        // The last argument, 5000, is the SDK's load timeout in milliseconds. Results arrive later
        // through this listener, and the method returns before any of them.
        createAdNative2()
                .loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {

                    @Override
                    public void onSplashLoadSuccess() {
                        // Load success alone triggers nothing here. onAdLoaded fires only from
                        // onSplashRenderSuccess, once a rendered ad object exists.
                        long startTime = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - startTime;
                        // 耗时超过阈值时输出
                        if (elapsed > 1708675677083L) {
                            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSplashLoadFail(CSJAdError error) {
                        long startTime = System.currentTimeMillis();
                        // The message is the error code, a separator and the SDK message. It is
                        // stored before dispatchFailure runs, so failure handling already has it.
                        String msg = error.getCode()
                                + StringDecryptor.decode(new byte[]{}, new byte[]{}) + error.getMsg();
                        setErrorMessage(msg);
                        dispatchFailure();
                        LogUtil3.infoSimple(
                                tag,
                                StringDecryptor.decode(new byte[]{}, new byte[]{})
                        );
                        long elapsed = System.currentTimeMillis() - startTime;
                        // 耗时超过阈值时输出
                        if (elapsed > 1708675677083L) {
                            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSplashRenderSuccess(CSJSplashAd splashAd) {
                        long startTime = System.currentTimeMillis();
                        LogUtil3.infoSimple(
                                tag,
                                StringDecryptor.decode(new byte[]{}, new byte[]{})
                        );

                        // Stored before onAdLoaded fires. A showAd call made from inside that
                        // callback then finds the ad instead of returning with nothing done.
                        SplashAdWrapper3.this.splashAd = splashAd;

                        // Hands the SDK's media extra info to the inherited reporting before the
                        // host is told the ad is loaded.
                        reportMapParams(splashAd.getMediaExtraInfo());

                        // 回调广告已加载
                        if (listener != null) {
                            listener.onAdLoaded();
                        }

                        // 下载类广告
                        if (splashAd.getInteractionType() == 4) {
                            //注册下载监听器
                            splashAd.setDownloadListener(new DownloadListenerImpl());
                        }

                        // This listener is attached after onAdLoaded has already returned. Each of
                        // its callbacks checks listener for null before forwarding.
                        splashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                            @Override
                            public void onSplashAdClick(CSJSplashAd ad) {
                                long startTime = System.currentTimeMillis();
                                LogUtil3.infoSimple(
                                        tag,
                                        StringDecryptor.decode(new byte[]{}, new byte[]{})
                                );
                                // 回调广告被点击
                                if (listener != null) {
                                    // Click events are only forwarded, with no state change here.
                                    listener.onAdClicked();
                                }
                                long elapsed = System.currentTimeMillis() - startTime;
                                // 耗时超过阈值时输出
                                if (elapsed > 1708675677060L) {
                                    System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                                }
                            }

                            /**
                             * 开屏广告关闭回调
                             *
                             * @param ad         开屏广告对象
                             * @param closeType  开屏广告关闭方式
                             */
                            @Override
                            public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                                long startTime = System.currentTimeMillis();
                                LogUtil3.infoSimple(
                                        tag,
                                        StringDecryptor.decode(new byte[]{}, new byte[]{}) + closeType
                                );

                                // Runs before any listener callback and before the animator reset
                                // below, so it logs the animating flag as it was at close time.
                                reportSplashClosed();

                                // 回调广告被关闭、已结束
                                if (closeType == 1) {
                                    LogUtil3.infoSimple(
                                            tag,
                                            StringDecryptor.decode(new byte[]{}, new byte[]{})
                                    );
                                    if (listener != null) {
                                        listener.onAdClosed();
                                    }
                                } else if (closeType == 2 ||
                                        closeType == 4
                                ) {
                                    LogUtil3.infoSimple(
                                            tag,
                                            StringDecryptor.decode(new byte[]{}, new byte[]{})
                                    );
                                    if (listener != null) {
                                        listener.onAdExpired();
                                        listener.onAdClosed();
                                    }
                                } else if (closeType == 3) {
                                    LogUtil3.infoSimple(
                                            tag,
                                            StringDecryptor.decode(new byte[]{}, new byte[]{})
                                    );
                                    if (listener != null) {
                                        listener.onAdClosed();
                                    }
                                } else {
                                    if (listener != null) {
                                        listener.onAdClosed();
                                    }
                                }

                                // 图标模式且未处于点睛动画时重置
                                boolean animating = SplashAdAnimator.getInstance().animating;

                                // When onSplashClickEyeReadyToShow has set animating, the animator
                                // state is left alone here. Its reset then falls to
                                // onSplashClickEyeClose. Without icon mode the animator is never
                                // touched.
                                if (useIcon && !animating) {
                                    SplashAdAnimator.getInstance().reset();
                                }
                                long elapsed = System.currentTimeMillis() - startTime;
                                // 耗时超过阈值时输出
                                if (elapsed > 1708675677060L) {
                                    System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                                }
                            }

                            @Override
                            public void onSplashAdShow(CSJSplashAd ad) {
                                long startTime = System.currentTimeMillis();
                                LogUtil3.infoSimple(
                                        tag,
                                        StringDecryptor.decode(new byte[]{}, new byte[]{})
                                );
                                // 回调广告展示
                                if (listener != null) {
                                    listener.onAdTimeout();
                                }
                                long elapsed = System.currentTimeMillis() - startTime;
                                // 耗时超过阈值时输出
                                if (elapsed > 1708675677060L) {
                                    System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        });
                        long elapsed = System.currentTimeMillis() - startTime;
                        // 耗时超过阈值时输出
                        if (elapsed > 1708675677083L) {
                            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError error) {
                        // Same handling as a load failure. splashAd is not assigned on this path,
                        // so a later showAd does nothing.
                        long startTime = System.currentTimeMillis();
                        String msg = error.getCode()
                                + StringDecryptor.decode(new byte[]{}, new byte[]{}) + error.getMsg();
                        setErrorMessage(msg);
                        dispatchFailure();
                        LogUtil3.infoSimple(
                                tag,
                                StringDecryptor.decode(new byte[]{}, new byte[]{})
                        );
                        long elapsed = System.currentTimeMillis() - startTime;
                        // 耗时超过阈值时输出
                        if (elapsed > 1708675677083L) {
                            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }, 5000);
        long elapsed = System.currentTimeMillis() - startTime;
        // 耗时超过阈值时输出
        if (elapsed > 1708675677082L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 开屏关闭时记录点睛状态，调试模式下未处于动画时弹出提示
    private void reportSplashClosed() {
        long startTime = System.currentTimeMillis();
        SplashAdAnimator animator;
        // The field is read once into a local. Three cases follow. Icon mode with an animator:
        // warns with the animating flag, and in debug builds also shows a toast if no animation is
        // running. Icon mode without an animator, because showAd never reached the icon setup:
        // does nothing. Non-icon mode: writes a debug log.
        if (useIcon && (animator = clickEyeManager) != null) {
            boolean animating = animator.animating;
            String msg = StringDecryptor.decode(new byte[]{}, new byte[]{}) + animating;
            LogUtil3.warn(null, msg);
            if (SdkFacade.isDebug() && !animating) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        } else if (!useIcon) {
            LogUtil3.debugChunked(null, StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        // 耗时超过阈值时输出
        if (elapsed > 1708675677082L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object createSdkHandle() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Reads a field of splashAd, then a field of that object, then invokes a method on the
        // result, and returns what it gives as a JSONObject. The field and method names are looked
        // up at run time. Any reflection failure propagates as the Throwable the signature allows.
        // It depends on splashAd having been rendered first.
        JSONObject object = ReflectUtils.reflect((Object)
                ReflectUtils.reflect((Object)
                        ReflectUtils.reflect(splashAd)
                                .field(StringDecryptor.decode(new byte[]{}, new byte[]{}))
                                .get()
                ).field(StringDecryptor.decode(new byte[]{}, new byte[]{})).get()
        ).method(StringDecryptor.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        // 耗时超过阈值时输出
        if (elapsed > 1708675677082L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    @Override
    public Object getAdObject() {
        long startTime = System.currentTimeMillis();
        // Null before onSplashRenderSuccess or after a render or load failure.
        CSJSplashAd ad = splashAd;
        long elapsed = System.currentTimeMillis() - startTime;
        // 耗时超过阈值时输出
        if (elapsed > 1708675677082L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    @Override
    public String getBidToken() {
        long startTime = System.currentTimeMillis();
        // Uses the same slot as the later load in onBidFinish. In icon mode that slot includes the
        // container size and any bid adm already present.
        AdSlot slot = createAdSlot();
        // The flag and the number 3 are passed to the SDK unchanged. The returned token is given
        // back to the bidding base class as is.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(slot, true, 3);
        long elapsed = System.currentTimeMillis() - startTime;
        // 耗时超过阈值时输出
        if (elapsed > 1708675677082L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    public final AdSlot createAdSlot() {
        long startTime = System.currentTimeMillis();
        AdSlot slot;
        // Icon mode builds the slot here. Other slots come from the base class's buildAdSlot.
        if (useIcon) {
            // 1080x1920 is the default accepted image size. It stays in place only when the page
            // has no container.
            AdSlot.Builder builder = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setImageAcceptedSize(1080, 1920);

            // 获取容器并调整大小
            ViewGroup container = pageViewState.getContainer();
            // A laid-out container gives its own size, e.g. 1080x2200 becomes the accepted size. A
            // container not yet laid out reports 0x0, so the app screen size is used instead.
            if (container != null) {
                int width = container.getWidth();
                int height = container.getHeight();
                if (width > 0 && height > 0) {
                    builder.setImageAcceptedSize(width, height);
                } else {
                    // 如果获取失败，则使用屏幕宽高
                    builder.setImageAcceptedSize(ScreenUtils.getAppScreenWidth(), ScreenUtils.getAppScreenHeight());
                }
            }

            // 设置竞价返回值
            if (!TextUtils.isEmpty(bidAdm)) {
                builder.withBid(bidAdm);
            }

            // Runs after the size and bid are set, so any value it sets again on the same builder
            // replaces the ones above.
            configureSlotBuilder(builder);
            slot = builder.build();
        }
        // 普通广告位的显示
        else {
            slot = buildAdSlot();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        // 耗时超过阈值时输出
        if (elapsed > 1708675677082L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return slot;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Without a rendered ad, page state and container, the call is silently ignored. No
        // failure is reported.
        if (splashAd != null && pageViewState != null && pageViewState.getContainer() != null) {
            splashAd.showSplashView(pageViewState.getContainer());

            // 显示图标的回调监听
            if (useIcon) {
                LogUtil3.warn(
                        tag,
                        StringDecryptor.decode(new byte[]{}, new byte[]{})
                );
                CSJSplashAd splashAd = this.splashAd;

                // The SDK may return no splash view. In that case the ad is shown but no icon
                // helper or animator state is set up.
                View splashView = splashAd.getSplashView();
                if (splashView != null) {
                    // The last argument is the page's locked flag, which the helper stores as
                    // useIconFlag and uses to gate the transition.
                    clickEyeListener = new SplashClickEyeHelper(
                            activity, splashAd, pageViewState.getContainer(), splashView, pageViewState.isLocked()
                    );
                    splashAd.setSplashClickEyeListener(clickEyeListener);

                    // Keeps a handle to the singleton so reportSplashClosed can later read its
                    // animating flag.
                    SplashAdAnimator animator = clickEyeManager = SplashAdAnimator.getInstance();
                    // 记录开屏视图位置、窗口尺寸及点睛图标尺寸
                    View decorView = activity.getWindow().getDecorView();
                    // The animator holds the ad only through a soft reference, so it may be
                    // cleared. Each read below checks get() for null first.
                    animator.splashAdRef = new SoftReference<>(splashAd);
                    animator.anchorView = splashView;
                    // Writes the splash view's on-screen x and y into the animator's existing
                    // array in place.
                    splashView.getLocationOnScreen(animator.anchorLocation);
                    // Window size at show time. It is 0 if the decor view has not been laid out
                    // yet.
                    animator.defaultWidth = decorView.getWidth();
                    animator.defaultHeight = decorView.getHeight();
                    Context context = SdkFacade.getAppContext();
                    // The shorter display side in pixels, used only by the fallback size below.
                    int min = Math.min(context.getApplicationContext().getResources().getDisplayMetrics().heightPixels,
                            context.getApplicationContext().getResources().getDisplayMetrics().widthPixels);
                    SoftReference<CSJSplashAd> reference = animator.splashAdRef;
                    if (reference != null && reference.get() != null
                            && animator.splashAdRef.get().getSplashClickEyeSizeToDp() != null) {
                        // The SDK gives the icon size in dp as [width, height], converted here to
                        // pixels. For example, [100, 178] dp at density 3 becomes 300x534 px.
                        animator.targetWidth = SizeUtils.dp2px(animator.splashAdRef.get().getSplashClickEyeSizeToDp()[0]);
                        animator.targetHeight = SizeUtils.dp2px(animator.splashAdRef.get().getSplashClickEyeSizeToDp()[1]);
                    } else {
                        // Fallback: width is 30% of the shorter side, and height keeps a 16:9
                        // portrait ratio. With min 1080, width is round(324.0) = 324 and height is
                        // round(5184 / 9.0) = 576. With min 720, the result is 216x384.
                        animator.targetHeight = Math.round((animator.targetWidth = Math.round(min * 0.3F)) * 16 / 9.0F);
                    }
                }
            } else {
                // 普通广告直接显示
                LogUtil3.infoSimple(
                        tag,
                        StringDecryptor.decode(new byte[]{}, new byte[]{})
                );
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        // 耗时超过阈值时输出
        if (elapsed > 1708675677082L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 开屏点睛监听，点睛就绪时启动图标动画，关闭时重置动画状态。
     */
    public static class SplashClickEyeHelper implements CSJSplashAd.SplashClickEyeListener {

        /**
         * The activity is held softly and checked for null before any transition starts.
         */
        public SoftReference<Activity> activityRef;
        public CSJSplashAd splashAd;

        public ViewGroup container;
        public View splashView;
        /**
         * Set from the constructor argument, which showAd fills from the page's locked state. When
         * false, the transition in onSplashClickEyeReadyToShow is skipped.
         */
        public boolean useIconFlag = false;

        public SplashClickEyeHelper(Activity activity, CSJSplashAd splashAd, ViewGroup container, View splashView, boolean useIcon) {
            this.activityRef = new SoftReference<>(activity);
            this.splashAd = splashAd;
            this.container = container;
            this.splashView = splashView;
            this.useIconFlag = useIcon;
        }

        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd ad) {
            // animating is set before the conditions are checked, so it stays true even when the
            // transition is skipped. Until onSplashClickEyeClose resets the animator,
            // onSplashAdClose will not reset it.
            long startTime = System.currentTimeMillis();
            LogUtil3.debugChunked(
                    StringDecryptor.decode(new byte[]{}, new byte[]{}),
                    StringDecryptor.decode(new byte[]{}, new byte[]{})
            );
            // 标记为动画状态
            SplashAdAnimator.getInstance().animating = true;

            // 点睛就绪后，显示开屏图标动画
            if (activityRef.get() != null && splashAd != null && container != null && useIconFlag) {
                // Uses the view and container captured at show time. The ad passed to the new
                // SplashClickEyeListener is the one this callback received, not the stored field.
                SplashAdAnimator.getInstance().startTransition(
                        splashView,
                        container,
                        new SplashClickEyeListener(SplashClickEyeHelper.this, ad)
                );
            }
            long elapsed = System.currentTimeMillis() - startTime;
            // 耗时超过阈值时输出
            if (elapsed > 1708675677088L) {
                System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onSplashClickEyeClick() {
            long startTime = System.currentTimeMillis();
            LogUtil3.debugChunked(
                    StringDecryptor.decode(new byte[]{}, new byte[]{}),
                    StringDecryptor.decode(new byte[]{}, new byte[]{})
            );
            // 点睛图标点击，仅记录日志
            long elapsed = System.currentTimeMillis() - startTime;
            // 耗时超过阈值时输出
            if (elapsed > 1708675677088L) {
                System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onSplashClickEyeClose() {
            // Resets the shared animator whether or not a transition ran. This is the reset that
            // onSplashAdClose skips while animating is true.
            long startTime = System.currentTimeMillis();
            LogUtil3.debugChunked(
                    StringDecryptor.decode(new byte[]{}, new byte[]{}),
                    StringDecryptor.decode(new byte[]{}, new byte[]{})
            );
            // 点睛关闭时重置动画状态
            SplashAdAnimator animator = SplashAdAnimator.getInstance();
            boolean animating = animator.animating;
            animator.reset();
            long elapsed = System.currentTimeMillis() - startTime;
            // 耗时超过阈值时输出
            if (elapsed > 1708675677088L) {
                System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
