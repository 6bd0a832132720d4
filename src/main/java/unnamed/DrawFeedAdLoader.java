/*
 * Loads one draw-feed ad through the TTAdNative SDK after bidding finishes, then wraps it for
 * display. onBidFinish issues the request, and the listener either records an error and dispatches
 * failure, or keeps the first returned ad in drawFeedAd, wraps it in a CsjNativeAdWrapper and
 * notifies the listener. showAd and createSdkHandle dereference drawFeedAd, so they need a
 * successful load first, while destroy tolerates a null ad. wrapRenderView swaps in a BannerAdView
 * styled from the PageViewState when a container is available.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class DrawFeedAdLoader extends CsjBiddingAdSource {
    /**
     * Assigned only in onDrawFeedAdLoad, to the first ad of the result list, so it stays null
     * until a load succeeds.
     */
    public TTDrawFeedAd drawFeedAd;

    @Override
    public Object createSdkHandle() throws Throwable {
        long t = System.currentTimeMillis();
        // Reads two nested fields by reflection starting from drawFeedAd, then invokes a method on
        // the second one and casts its return to JSONObject; member names come from decoded
        // strings. Any reflection failure propagates to the caller through the throws clause.
        Object obj = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(this.drawFeedAd).field(StringDecryptor.decode(new byte[]{}, new byte[]{})).get()).field(StringDecryptor.decode(new byte[]{}, new byte[]{})).get()).method(StringDecryptor.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1708675677045L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    /**
     * All arguments go unchanged to the superclass; no ad is requested until onBidFinish.
     */
    public DrawFeedAdLoader(Context context, BaseDownloadService baseDownloadService, PositionConfigBean.PositionConfigItem positionConfigItem, AdCallback2 adCallback, PageViewState pageViewState, String cacheKey) {
        super(context, baseDownloadService, positionConfigItem, adCallback, pageViewState, cacheKey);
    }

    @Override
    public void onBidFinish() {
        long t = System.currentTimeMillis();
        TTAdNative ttAdNative = createAdNative2();
        AdSlot adSlot = buildAdSlot();
        // The outcome reaches one of the two callbacks below: onError for an SDK error code,
        // onDrawFeedAdLoad with the list of ads.
        ttAdNative.loadDrawFeedAd(adSlot, new TTAdNative.DrawFeedAdListener() {
            @Override // com.bytedance.sdk.openadsdk.TTAdNative.DrawFeedAdListener
            public void onError(int i, String str) {
                long t = System.currentTimeMillis();
                // Discards this source before setting the message and dispatching failure; the
                // message joins the numeric code and the SDK text with a decoded separator, so
                // code 40001 with text "no fill" becomes "40001", the separator, then "no fill".
                discard();
                setErrorMessage(i + StringDecryptor.decode(new byte[]{}, new byte[]{}) + str);
                dispatchFailure();
                // Only the onError path logs, under this loader's tag.
                LogUtil3.infoSimple(DrawFeedAdLoader.this.tag, StringDecryptor.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - t;
                if (elapsed > 1708675677068L) {
                    System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override // com.bytedance.sdk.openadsdk.TTAdNative.DrawFeedAdListener
            public void onDrawFeedAdLoad(List<TTDrawFeedAd> list) {
                long t = System.currentTimeMillis();
                // A null or empty list counts as a failure and takes the same discard, message and
                // dispatch steps as onError, without the log line.
                if (list == null || list.isEmpty()) {
                    discard();
                    setErrorMessage(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    dispatchFailure();
                    long elapsed = System.currentTimeMillis() - t;
                    if (elapsed > 1708675677068L) {
                        System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    return;
                }
                // Only the first ad is kept; any further ads in the list are ignored.
                DrawFeedAdLoader.this.drawFeedAd = list.get(0);
                reportMapParams(DrawFeedAdLoader.this.drawFeedAd.getMediaExtraInfo());
                DrawFeedAdLoader.this.drawFeedAd.setCanInterruptVideoPlay(true);
                DrawFeedAdLoader drawFeedAdLoader = DrawFeedAdLoader.this;
                // adWrapper is assigned before onAdLoaded fires, so it is already set by the time
                // the listener is notified.
                drawFeedAdLoader.adWrapper = new CsjNativeAdWrapper(drawFeedAdLoader.drawFeedAd, DrawFeedAdLoader.this.listener, DrawFeedAdLoader.this);
                // With a null listener the ad is still stored and wrapped; only the notification
                // is skipped.
                if (DrawFeedAdLoader.this.listener != null) {
                    DrawFeedAdLoader.this.listener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - t;
                if (elapsed > 1708675677068L) {
                    System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1708675677045L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long t = System.currentTimeMillis();
        // Releases the SDK ad first, if one was loaded, then lets the superclass clean up its own
        // state.
        TTNativeAd ad = this.drawFeedAd;
        if (ad != null) {
            ad.destroy();
        }
        super.destroy();
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1708675677045L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long t = System.currentTimeMillis();
        // A null activity skips setActivityForDownloadApp but still shows the ad; a non-null
        // activity requires drawFeedAd to be loaded.
        if (activity != null) {
            this.drawFeedAd.setActivityForDownloadApp(activity);
        }
        showAdInternal();
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1708675677045L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public NativeAdLayout wrapRenderView(NativeAdLayout nativeAdLayout) {
        long t = System.currentTimeMillis();
        NativeAdLayout wrapped = super.wrapRenderView(nativeAdLayout);
        // A result that is already a BannerAdView is returned unchanged, so it is never wrapped
        // twice.
        if (wrapped instanceof BannerAdView) {
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1708675677045L) {
                System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return wrapped;
        }
        PageViewState pageViewState = this.pageViewState;
        // Without a PageViewState or without a container, the superclass result is returned as is.
        ViewGroup container = pageViewState == null ? null : pageViewState.getContainer();
        if (container == null) {
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1708675677045L) {
                System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return wrapped;
        }
        // The banner is built on the container alone; the superclass result is not passed in and
        // is replaced rather than wrapped.
        BannerAdView bannerAdView = new BannerAdView(this.context, container);
        // A null indices value keeps the banner's default gradient.
        if (this.pageViewState.getIndices() != null) {
            bannerAdView.setGradientColors(this.pageViewState.getIndices());
        }
        // Page index 0 leaves the default button text color; any other value is passed as the
        // color.
        if (this.pageViewState.getPageIndex() != 0) {
            bannerAdView.setButtonTextColor(this.pageViewState.getPageIndex());
        }
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1708675677045L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return bannerAdView;
    }

    @Override
    public String getBidToken() {
        long t = System.currentTimeMillis();
        // The token is requested for a freshly built slot from buildAdSlot, the same builder
        // onBidFinish uses for the load.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), false, 9);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1708675677045L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }
}
