/*
 * Loads one express feed ad from the ByteDance open ad SDK once bidding finishes, renders it, and
 * places it in the page container when shown. onBidFinish builds the slot with buildAdSlot8 and
 * requests the ad. The first returned ad is kept, given listeners and rendered. A successful
 * render stores the view and its size and only then reports onAdLoaded. showAd later re-attaches
 * the listeners, sets a dislike callback and wraps the stored view in a centred FrameLayout, so it
 * only adds something after a successful render.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 穿山甲提供方-信息流
 */
public class ExpressNativeAdProvider extends CsjBiddingAdSource {

    /**
     * First ad of the last successful load; null before that and after destroy, which is why
     * showAd and createSdkHandle check it.
     */
    public TTNativeExpressAd expressAd;

    /**
     * Set in onRenderSuccess through FloatConverter.pxToDp; they stay 0 until a render succeeds,
     * and showAd then falls back to default layout params.
     */
    public int expressWidth, expressHeight;
    /**
     * Rendered ad view; showAd adds it only while it has no parent, so a repeated showAd does not
     * add it twice.
     */
    public View adView;

    /**
     * Built once per load and kept so showAd can attach the same instance again.
     */
    public TTNativeExpressAd.ExpressAdInteractionListener interactionListener;

    public ExpressNativeAdProvider(Context context, BaseDownloadService downloadService,
                                   PositionConfigBean.PositionConfigItem widget, AdCallback2 adListener, PageViewState pageViewState, String tag) {
        super(context, downloadService, widget, adListener, pageViewState, tag);
    }

    @Override
    public void onBidFinish() {
        // 穿山甲信息流广告加载
        AdSlot slot = buildAdSlot8();
        TTAdNative adNative = createAdNative2();
        adNative.loadNativeExpressAd(slot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // The error message is set before dispatchFailure so the failure path can read it.
                setErrorMessage(code + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + message);
                LogUtil3.error(logTag, StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + code
                        + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + message);
                dispatchFailure();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // A null or empty result fails without setting an error message.
                if (list == null || list.isEmpty()) {
                    dispatchFailure();
                    return;
                }
                LogUtil3.infoSimple(logTag, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                // The slot asks for one ad (setAdCount(1)), so only the first entry is used.
                TTNativeExpressAd nativeExpressAd = list.get(0);
                expressAd = nativeExpressAd;
                reportMapParams(nativeExpressAd.getMediaExtraInfo());
                expressAd.setDownloadListener(new DownloadListenerImpl());
                // Created here rather than in showAd so clicks and render results are reported
                // from the first render on.
                interactionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int i) {
                        // 表达广告点击回调
                        if (listener != null) {
                            listener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdShow(View view, int i) {
                        // 表达广告展示回调
                        if (listener != null) {
                            listener.onAdTimeout();
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String message, int code) {
                        // 表达广告渲染失败回调
                        LogUtil3.error(logTag, StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + message);
                        // Render failure takes the same path as a load error; adView stays null,
                        // so showAd adds nothing.
                        setErrorMessage(code + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + message);
                        dispatchFailure();
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // 表达广告渲染成功回调
                        adView = view;
                        // width 和 height 单位为 dp
                        expressWidth = FloatConverter.pxToDp(width);
                        expressHeight = FloatConverter.pxToDp(height);
                        LogUtil3.infoSimple(logTag, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        if (listener != null) {
                            // 发送加载完成回调
                            listener.onAdLoaded();
                        }
                    }
                };
                expressAd.setExpressInteractionListener(interactionListener);
                // Rendering reports back through interactionListener; loading alone never calls
                // onAdLoaded.
                expressAd.render();
            }
        });
    }

    @Override
    public Object createSdkHandle() throws Throwable {
        // No ad loaded yet, or already destroyed.
        if (expressAd == null) {
            return null;
        }
        // Walks a field of the ad, then a field of that object, then calls a method whose result
        // is cast to JSONObject; a missing member or a different type throws, and the throwable
        // leaves the method unchanged.
        Object impl = ReflectUtils.reflect(expressAd).field(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).get();
        Object nativeRender = ReflectUtils.reflect(impl).field(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).get();
        JSONObject jo = (JSONObject) ReflectUtils.reflect(nativeRender).method(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).get();
        return jo;
    }

    @Override
    public void destroy() {
        // The parent is cleaned up first; clearing expressAd afterwards makes later showAd and
        // createSdkHandle calls skip the ad.
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
    }

    @Override
    public void showAd(Activity activity) {
        // Without an activity the dislike callback cannot be set, so the call logs and stops
        // before touching any view.
        if (activity == null) {
            LogUtil3.error(logTag, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return;
        }
        if (expressAd != null) {
            // 重新设置广告监听
            expressAd.setDownloadListener(new DownloadListenerImpl());
            expressAd.setExpressInteractionListener(interactionListener);
            // Choosing a dislike reason removes the ad view from its parent and reports
            // onAdClosed; expressAd is checked again because destroy may have run in between.
            expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int i, String name, boolean b) {
                    if (expressAd != null) {
                        ViewVisibilityUtils.removeFromParent(expressAd.getExpressAdView());
                    }
                    if (listener != null) {
                        // 发送广告关闭通知
                        listener.onAdClosed();
                    }
                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onShow() {

                }
            });
        }

        // 如果展示时广告还在就添加进入容器
        if (adView != null && adView.getParent() == null) {
            // Without a container the call ends silently.
            if (pageViewState != null && pageViewState.getContainer() != null) {
                ViewGroup container = pageViewState.getContainer();
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the wrapper spans the container
                // width and wraps the ad height.
                FrameLayout.LayoutParams parentParams = new FrameLayout.LayoutParams(-1, -2);
                FrameLayout frameLayout = new FrameLayout(activity);
                parentParams.gravity = Gravity.CENTER;
                container.addView(frameLayout, parentParams);
                // 将信息流广告放入透明容器正中央
                if (expressWidth > 0 && expressHeight > 0) {
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(expressWidth, expressHeight);
                    layoutParams.gravity = Gravity.CENTER;
                    frameLayout.addView(adView, layoutParams);
                } else {
                    frameLayout.addView(adView);
                }
            }
        }
    }

    public final AdSlot buildAdSlot8() {
        // 按容器可用宽度计算模板宽度，默认 320
        int expressAdWidth = 320;
        if (pageViewState != null && pageViewState.getContainer() != null) {
            ViewGroup container = pageViewState.getContainer();
            int contentWidth = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
            if (contentWidth > 0) {
                expressAdWidth = FloatConverter.dpToPx(contentWidth);
            }
        }
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressAdWidth, 0)
                .setImageAcceptedSize(640, 320);
        // A non-empty bidAdm loads the won bid's markup; otherwise a plain request is made.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        // Hook for further settings, applied last so it can override the values set above.
        configureSlotBuilder(builder);
        return builder.build();
    }

    @Override
    public String getBidToken() {
        // Builds a fresh slot with the same settings as the load, so the token matches the later
        // request.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot8(), true, 5);
        return biddingToken;
    }
}
