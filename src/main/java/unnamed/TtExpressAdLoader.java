/*
 * Loads and shows one interstitial template ad through the TTAdSdk API as a bidding ad source. The
 * constructor sets adStyle, which buildAdSlot6 needs, so getBidToken and onBidFinish can both
 * build the same slot. onBidFinish keeps the first loaded ad and its interaction listener in
 * fields, then renders the ad. A successful render reports the ad as loaded. show later attaches
 * the listeners again and displays the ad, and destroy releases it, after which show does nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

/**
 * 穿山甲插屏模板广告加载器
 */
@Deprecated
public class TtExpressAdLoader extends CsjBiddingAdSource {

    /**
     * Set once from the position config. buildAdSlot6 maps it to the requested template height.
     */
    public int adStyle;
    /**
     * Null until onNativeExpressAdLoad runs and again after destroy. Both show and destroy check
     * it for null.
     */
    public TTNativeExpressAd expressAd;
    /**
     * Kept in a field so that show can attach the same callbacks again before displaying the ad.
     */
    public TTNativeExpressAd.AdInteractionListener interactionListener;

    public TtExpressAdLoader(Context context, BaseDownloadService request,
            PositionConfigBean.PositionConfigItem config, AdCallback2 listener, PageViewState container,
            String scene) {
        super(context, request, config, listener, container, scene);
        this.adStyle = config.getAdStyle();
    }

    /**
     * 获取竞价token
     */
    @Override
    public String getBidToken() {
        // Builds the same slot as the later load. This relies on the constructor having already
        // set adStyle.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot6(),
                true,
                2);
    }

    @Override
    public void onBidFinish() {
        // The slot includes bidAdm through withBid only when it is non-empty.
        AdSlot adSlot = buildAdSlot6();
        createAdNative2().loadInteractionExpressAd(adSlot,
                new TTAdNative.NativeExpressAdListener() {

                    @Override
                    public void onError(int code, String errMsg) {
                        LogUtil3.error(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}) + code + StringDecryptor
                                .decode(new byte[]{}, new byte[]{}) + errMsg);
                        // The stored message joins the SDK error code and text before the failure
                        // is dispatched.
                        setErrorMessage(code + StringDecryptor.decode(new byte[]{}, new byte[]{}) + errMsg);
                        dispatchFailure();
                    }

                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                        // A null or empty list counts as a failed load.
                        if (list == null || list.size() == 0) {
                            dispatchFailure();
                            return;
                        }
                        // The slot requests one ad, so only the first entry is used.
                        expressAd = list.get(0);
                        reportMapParams(expressAd.getMediaExtraInfo());
                        expressAd.setDownloadListener(new DownloadListenerImpl());
                        interactionListener = new TTNativeExpressAd.AdInteractionListener() {
                            @Override
                            public void onAdClicked(View view, int type) {
                                LogUtil3.infoSimple(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}));
                                if (listener != null) {
                                    listener.onAdClicked();
                                }
                            }

                            @Override
                            public void onAdShow(View view, int type) {
                                LogUtil3.infoSimple(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}));
                                if (listener != null) {
                                    listener.onAdTimeout();
                                }
                            }

                            @Override
                            public void onRenderSuccess(View view, float width, float height) {
                                // The ad is reported as loaded only after rendering succeeds, not
                                // when the ad object arrives. A render failure goes to
                                // dispatchFailure instead.
                                if (listener != null) {
                                    listener.onAdLoaded();
                                }
                            }

                            @Override
                            public void onRenderFail(View view, String s, int i) {
                                LogUtil3.error(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}) + s);
                                dispatchFailure();
                            }

                            @Override
                            public void onAdDismiss() {
                                LogUtil3.infoSimple(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}));
                                if (listener != null) {
                                    listener.onAdClosed();
                                }
                            }
                        };
                        expressAd.setExpressInteractionListener(interactionListener);
                        // The outcome arrives through onRenderSuccess or onRenderFail on the
                        // listener set just above, so rendering must come after
                        // setExpressInteractionListener.
                        expressAd.render();
                    }
                });
    }

    @Override
    public Object createSdkHandle() throws Throwable {
        // Reads a private field of the loaded ad by reflection, calls a no-argument method on that
        // value and returns the result cast to JSONObject. It needs a loaded expressAd, and any
        // reflection error propagates as a Throwable.
        Field declaredField = expressAd.getClass().getDeclaredField(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        declaredField.setAccessible(true);
        Object fieldValue = declaredField.get(expressAd);
        Method method = fieldValue.getClass().getDeclaredMethod(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        return (JSONObject) method.invoke(fieldValue);
    }

    @Override
    public void destroy() {
        // The superclass is torn down first. Then the SDK ad is destroyed and cleared, so later
        // show calls do nothing.
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
    }

    @Override
    public void show(Activity activity) {
        // Does nothing unless an ad has loaded and an activity is given. The listeners are set
        // again right before showing.
        if (expressAd != null && activity != null) {
            expressAd.setDownloadListener(new DownloadListenerImpl());
            expressAd.setExpressInteractionListener(interactionListener);
            expressAd.showInteractionExpressAd(activity);
        }
    }

    public final AdSlot buildAdSlot6() {
        // Example: adStyle 53 requests a 350 by 525 template, 52 gives 350 by 350, and 54 gives
        // 350 by 232. Any other value passes 0 as the height.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(350, adStyle == 52 ? 350 :
                        adStyle == 53 ? 525 : adStyle == 54 ? 232 : 0)
                .setImageAcceptedSize(640, 320);
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        // Runs after the settings above, so it can add to or change them before build.
        configureSlotBuilder(builder);
        return builder.build();
    }
}
