/*
 * Loads one template-rendered draw-feed ad once bidding finishes, renders it, and later attaches
 * its view to the page container. onBidFinish builds a slot with buildAdSlot3, keeps the first
 * returned ad in expressAd, attaches download and interaction listeners, then renders it. Render
 * success reports onAdLoaded to the shared listener, while load errors, an empty result and render
 * failures each end in dispatchFailure. showAd does nothing until expressAd is set, and destroy
 * releases and clears it. getBidToken reuses the same slot builder to request a bidding token.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class ExpressFeedAd extends CsjBiddingAdSource {

    public TTNativeExpressAd expressAd;

    public ExpressFeedAd(Context context, BaseDownloadService adContext, PositionConfigBean.PositionConfigItem adItem,
                         AdCallback2 callback, PageViewState container, String codeId) {
        super(context, adContext, adItem, callback, container, codeId);
    }

    @Override
    public void onBidFinish() {
        // 穿山甲信息流 & 模板渲染信息流
        AdSlot adSlot = buildAdSlot3();
        TTAdNative adNative = createAdNative2();
        adNative.loadExpressDrawFeedAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                AdLogger.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + code
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                setErrorMessage(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                dispatchFailure();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list counts as a failure, and the return keeps ads.get(0) from
                // throwing.
                if (ads == null || ads.size() == 0) {
                    // 返回空广告
                    dispatchFailure();
                    return;
                }

                // Only the first ad is kept, since the slot asks for a count of one.
                expressAd = ads.get(0);
                // The media extra info of the loaded ad goes to reportMapParams so it can be
                // reported.
                reportMapParams(expressAd.getMediaExtraInfo());

                expressAd.setCanInterruptVideoPlay(true);

                expressAd.setDownloadListener(new DownloadListenerImpl());
                expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {

                        // The listener can be null, so every callback checks it before forwarding.
                        if (listener != null) {
                            listener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        if (listener != null) {
                            listener.onAdTimeout();
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        AdLogger.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        setErrorMessage(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        dispatchFailure();
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // Loaded is reported only after rendering succeeds, not when the ad data
                        // arrives, so a caller sees it as ready only once its view exists.
                        if (listener != null) {
                            listener.onAdLoaded();
                        }
                    }

                });
                // Rendering starts only after the listeners are attached, so its success or
                // failure callback reaches them.
                expressAd.render();
            }
        });
    }

    @Override
    public void showAd(Activity activity) {
        // The view is added only if it has no parent, because Android throws when adding a view
        // that already has one, so a second showAd call does nothing.
        if (expressAd != null && expressAd.getExpressAdView().getParent() == null
                && pageViewState != null && pageViewState.getContainer() != null) {
            pageViewState.getContainer().addView(expressAd.getExpressAdView());
        }
    }

    @Override
    public Object createSdkHandle() throws Throwable {
        // Reads a field of expressAd by reflection, then a field of that value, then calls a
        // method on the result and casts what it returns to JSONObject; any reflection failure
        // propagates as the declared Throwable.
        return (JSONObject) ReflectUtils.reflect((Object)
                ReflectUtils.reflect((Object)
                        ReflectUtils.reflect(expressAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()
                ).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()
        ).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    }

    /**
     * Uses the container size when both its width and height are positive and the screen size
     * otherwise; for example a 1080x600 container gives an express size of pxToDp(1080) by
     * pxToDp(600) and an image size of 1080x600 pixels, while a container not yet laid out (0x0)
     * falls back to the screen.
     */
    public final AdSlot buildAdSlot3() {
        // 容器已有尺寸时使用容器尺寸，否则使用屏幕尺寸
        int width = ScreenUtils.getAppScreenWidth();
        int height = ScreenUtils.getAppScreenHeight();

        if (pageViewState != null) {
            ViewGroup adContainer = pageViewState.getContainer();
            if (adContainer != null) {
                int adWidth = adContainer.getWidth();
                int adHeight = adContainer.getHeight();
                if (adWidth > 0 && adHeight > 0) {
                    width = adWidth;
                    height = adHeight;
                }
            }
        }
        AdSlot.Builder adSlotBuilder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(FloatConverter.pxToDp(width), FloatConverter.pxToDp(height))
                .setImageAcceptedSize(width, height)
                .setOrientation(TTAdConstant.VERTICAL);
        // The bid response is attached only when bidAdm is non-empty.
        if (!TextUtils.isEmpty(bidAdm)) {
            adSlotBuilder.withBid(bidAdm);
        }
        // The base class can change the builder after the common settings and before build.
        configureSlotBuilder(adSlotBuilder);
        return adSlotBuilder.build();
    }

    @Override
    public void destroy() {
        super.destroy();
        // The null check and reset let destroy be called more than once.
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
    }

    @Override
    public String getBidToken() {
        // The token is requested with a slot sized from the container as it is at the time of the
        // call.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot3(), true, 9);
    }
}
