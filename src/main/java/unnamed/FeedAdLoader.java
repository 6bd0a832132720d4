/*
 * Loads one feed ad for a configured slot after bidding finishes and wraps it for the rest of the
 * ad pipeline. onBidFinish builds the request with buildAdSlot2 and sends the asynchronous result
 * either to failure dispatch or to a new wrapper followed by the listener's onAdLoaded.
 * getBidToken builds the same slot to ask the SDK for a bidding token. The loaded ad is kept in
 * feedAd, which createSdkHandle reads and destroy releases. buildAdSlot2 reads the inherited
 * codeId, renderControlEnabled and bidAdm, so these must hold their final values before a load or
 * token request.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 穿山甲feed加载器
 */
public class FeedAdLoader extends CsjBiddingAdSource {
    /**
     * Set only by a successful load and cleared by destroy; createSdkHandle dereferences it, so it
     * must not be called before a load or after destroy.
     */
    public TTFeedAd feedAd;

    public FeedAdLoader(
            Context context,
            BaseDownloadService baseDownloadService,
            PositionConfigBean.PositionConfigItem positionConfigItem,
            AdCallback2 callback,
            PageViewState pageViewState,
            String tagName
    ) {
        super(context, baseDownloadService, positionConfigItem, callback, pageViewState, tagName);
        // buildAdSlot2 checks this flag, so every slot built here requests render control unless
        // the flag is cleared later.
        renderControlEnabled = true;
    }

    @Override
    public void onBidFinish() {
        long start = System.currentTimeMillis();
        TTAdNative ttAdNative = createAdNative2();
        AdSlot adSlot = buildAdSlot2();
        // Loading is asynchronous: the listener methods run later, so the timing at the end of
        // this method covers only sending the request.
        ttAdNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                long start = System.currentTimeMillis();
                LogUtil3.infoSimple(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + logTag
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + code
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // Failure is dispatched before the error text is reported.
                dispatchFailure();
                reportError(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708675677042L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                long start = System.currentTimeMillis();
                LogUtil3.infoSimple(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + logTag
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId);
                // A null or empty list counts as a failure, but unlike onError nothing is passed
                // to reportError.
                if (ads == null || ads.isEmpty()) {
                    dispatchFailure();
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1708675677042L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first ad is used; the slot asks for one ad with setAdCount(1). The next
                // line reads the same element through the TTNativeAd type.
                feedAd = ads.get(0);
                TTNativeAd ad = ads.get(0);
                // The wrapper is built before onAdLoaded fires, so the listener can use it; it
                // receives listener even when listener is null.
                adWrapper = new CsjNativeAdWrapper(feedAd, listener, FeedAdLoader.this);
                // 上报额外参数
                reportMapParams(ad.getMediaExtraInfo());
                if (listener != null) {
                    listener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708675677042L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675677091L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 通过反射从广告对象中取出原始数据
     */
    @Override
    public Object createSdkHandle() throws Throwable {
        long start = System.currentTimeMillis();
        // Walks three fields, one after another, from the feed ad and then calls a method on the
        // last object; any missing step throws. The cast below throws ClassCastException if the
        // result is not a JSONObject.
        Object first = ReflectUtils.reflect(feedAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        Object second = ReflectUtils.reflect(first).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        Object third = ReflectUtils.reflect(second).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        Object rawResult = ReflectUtils.reflect(third).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        JSONObject result = (JSONObject) rawResult;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675677091L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * Does no work beyond timing itself.
     */
    public void onResume(Activity context) {
        long start = System.currentTimeMillis();
        
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675677091L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 构建广告请求参数
     */
    public final AdSlot buildAdSlot2() {
        long start = System.currentTimeMillis();
        // Fixed request values: one ad, a 640x320 accepted image size, orientation 1 and deep-link
        // support.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(640, 320)
                .setUserID(getUserId())
                .setMediaExtra(getExtraInfo())
                .setOrientation(1);
        // Runs after the fixed settings, so it can replace any of them; render control and the bid
        // are added afterwards.
        configureSlotBuilder(builder);
        if (renderControlEnabled) {
            builder.supportRenderControl();
        }
        // withBid is added only when a bid response is present; otherwise the slot requests a
        // plain load.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        AdSlot slot = builder.build();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675677091L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slot;
    }

    @Override
    public String getBidToken() {
        long start = System.currentTimeMillis();
        // Uses the same slot as a real load, so the token matches the code ID and settings that
        // will be requested.
        AdSlot adslot = buildAdSlot2();
        String token = TTAdSdk.getAdManager().getBiddingToken(adslot, false, 5);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675677091L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }

    @Override
    public void destroy() {
        long start = System.currentTimeMillis();
        // The superclass is torn down first; nulling feedAd afterwards makes a second destroy skip
        // the ad.
        super.destroy();
        if (feedAd != null) {
            feedAd.destroy();
            feedAd = null;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675677091L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
