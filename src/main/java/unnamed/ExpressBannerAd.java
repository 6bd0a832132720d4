/*
 * Requests one express banner ad from the bytedance open ad SDK once bidding has finished, renders
 * it, and forwards render and click events to the shared listener. The loaded ad and its
 * interaction listener are kept in fields so that a later showAd can reattach them and add the ad
 * view to the page container. The same slot builder feeds both the bidding token and the load
 * request, so the two carry the same code id and size. showAd does nothing until a load has stored
 * an ad, and destroy releases the ad and clears the field.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class ExpressBannerAd extends CsjBiddingAdSource {
    private boolean pendingShow, pendingLoad;
    public TTNativeExpressAd expressAd;
    /**
     * Passed as the accepted express height in every slot built here, and stays 0 unless it is set
     * from outside.
     */
    public int adHeight = 0;

    public ExpressBannerAd(Context context, BaseDownloadService downloadListenerService, PositionConfigBean.PositionConfigItem configItem, AdCallback2 adListener, PageViewState pageViewState, String adTag) {
        super(context, downloadListenerService, configItem, adListener, pageViewState, adTag);
    }

    @Override
    public void onBidFinish() {
        // The slot includes bidAdm when bidding produced one, which ties this load to the winning
        // bid.
        AdSlot adSlot = buildAdSlot7();
        createAdNative2().loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String msg) {
                setErrorMessage(code + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + msg);
                dispatchFailure();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list counts as a failed load. Only the first ad is kept, which
                // matches setAdCount(1) in the slot.
                if (ads == null || ads.size() == 0) {
                    dispatchFailure();
                    return;
                }
                expressAd = ads.get(0);
                reportMapParams(expressAd.getMediaExtraInfo());
                expressAd.setDownloadListener(new DownloadListenerImpl());
                // Stored in the field so that showAd can attach the same listener again.
                expressAd.setExpressInteractionListener(expressInteractionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdShow(View view, int i) {
                        pendingShow = false;
                        pendingLoad = false;
                        if (listener != null) {
                            listener.onAdTimeout();
                        }
                        AdLogger.infoSimple(tag, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onRenderFail(View view, String s, int i) {
                        dispatchFailure();
                        AdLogger.error(tag, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onRenderSuccess(View view, float v, float v1) {
                        if (listener != null) {
                            listener.onAdLoaded();
                        }
                        AdLogger.infoSimple(tag, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onAdClicked(View view, int i) {
                        if (listener != null) {
                            listener.onAdClicked();
                        }
                        AdLogger.infoSimple(tag, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    }
                });
                // Loading alone does not report success: listener.onAdLoaded fires only from
                // onRenderSuccess, and a render failure goes to dispatchFailure.
                expressAd.render();
            }
        });
    }

    public TTNativeExpressAd.ExpressAdInteractionListener expressInteractionListener;

    @Override
    public void destroy() {
        super.destroy();
        // The null check makes destroy safe to call twice. Clearing the field also turns any later
        // showAd into a no-op.
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
    }

    @Override
    public String getBidToken() {
        // Builds the token from the same slot as onBidFinish, so the width, height and code id
        // match the later load.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot7(), true, 1);
    }

    @Override
    public void showAd(Activity activity) {
        // Skips the call when no ad is loaded, when the ad view already has a parent, or when
        // there is no container. Because of this, repeated calls never add the view twice.
        if (expressAd != null && expressAd.getExpressAdView().getParent() == null && pageViewState != null && pageViewState.getContainer() != null) {
            expressAd.setDownloadListener(new DownloadListenerImpl());
            expressAd.setExpressInteractionListener(expressInteractionListener);
            expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int i, String s, boolean b) {
                    if (expressAd != null) {
                        // Taking the view out of its parent on dislike lets a later showAd pass
                        // the parent check and attach it again.
                        ViewVisibilityUtils.removeFromParent(expressAd.getExpressAdView());
                    }
                    if (listener != null) {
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
            pageViewState.getContainer().addView(expressAd.getExpressAdView());
        }
    }

    @Override
    public Object createSdkHandle() throws Throwable {
        // Reads two nested fields of the loaded ad by reflection, then calls a method on the
        // result and casts what it returns to JSONObject. It needs expressAd to be loaded, and any
        // reflection failure is thrown to the caller.
        return (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(expressAd)
                .field(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).get())
                .field(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).get())
                .method(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).get();
    }

    public final AdSlot buildAdSlot7() {
        // This fallback width is used when there is no container, or when the container has no
        // width yet.
        int huanFu = 320;
        if (pageViewState != null && pageViewState.getContainer() != null) {
            ViewGroup v = pageViewState.getContainer();
            int n = v.getWidth() - v.getPaddingStart() - v.getPaddingEnd();
            // For example, a container 400 wide with 16 padding on each side gives n = 368, which
            // is passed through dpToPx. A width of 0 before layout leaves the value at 320.
            huanFu = n > 0 ? FloatConverter.dpToPx(n) : huanFu;
        }
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(huanFu, adHeight)
                .setImageAcceptedSize(640, 320);
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        // Runs after all the fields above are set on the builder.
        configureSlotBuilder(builder);
        return builder.build();
    }
}
