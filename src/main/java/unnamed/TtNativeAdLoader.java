/*
 * Loads a single native ad through the ad SDK as a bidding ad source. onBidFinish builds a slot,
 * carrying the bid response when one is set, and sends the request. On success it keeps the first
 * ad, wraps it in CsjNativeAdWrapper and tells the listener; on an error or an empty result it
 * resets state and reports an error. getBidToken builds a slot with the same builder to ask the
 * SDK for a bidding token. createSdkHandle reads extra JSON out of the loaded ad by reflection,
 * and destroy releases that ad before the superclass cleans up.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 穿山甲原生广告加载器（已废弃）
 */
@Deprecated
public class TtNativeAdLoader extends CsjBiddingAdSource {

    /** 穿山甲原生广告对象 */
    public TTNativeAd nativeAd;

    /**
     * 构造函数
     *
     * @param context   上下文
     * @param loadProxy 加载代理
     * @param adItem    广告位配置
     * @param callback  广告回调
     * @param config    页面状态
     * @param adId      广告ID
     */
    public TtNativeAdLoader(Context context, BaseDownloadService loadProxy, PositionConfigBean.PositionConfigItem adItem,
                            AdCallback2 callback, PageViewState config, String adId) {
        // All arguments go straight to the superclass, which holds the context, config, callback
        // and ad id used by the methods below.
        super(context, loadProxy, adItem, callback, config, adId);
    }

    /**
     * 请求原生广告
     */
    @Override
    public void onBidFinish() {
        long startTime = System.currentTimeMillis();
        // The native client comes from the superclass, and the slot is built here, so a bid
        // response set before this call goes into the request.
        TTAdNative ttAdNative = createAdNative2();
        AdSlot slot = buildAdSlot4();

        //请求广告
        ttAdNative.loadNativeAd(slot, new TTAdNative.NativeAdListener() {

            /**
             * 请求广告失败回调
             *
             * @param code 错误码
             * @param message 错误信息
             */
            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();
                // State is reset before the error is reported, so whatever handles the report sees
                // the loader ready for another try; the code and message are joined into one text.
                resetState();
                reportError(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708675677066L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 请求广告成功回调
             *
             * @param ads 广告列表
             */
            @Override
            public void onNativeAdLoad(List<TTNativeAd> ads) {
                long startTime = System.currentTimeMillis();
                // A null or empty list counts as a failure, with the same reset-then-report order
                // as onError.
                if (ads == null || ads.isEmpty()) {
                    resetState();
                    reportError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1708675677066L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return;
                }

                // The slot asks for one ad, so only the first entry is used; nativeAd must be set
                // before createSdkHandle or destroy can reach it.
                nativeAd = ads.get(0);
                reportMapParams(nativeAd.getMediaExtraInfo());
                // The wrapper is built before onAdLoaded fires, so a listener that reacts at once
                // already finds adWrapper filled in.
                adWrapper = new CsjNativeAdWrapper(nativeAd, listener, TtNativeAdLoader.this);
                LogUtil3.infoSimple(adId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The listener may be unset, in which case the load finishes without notice.
                if (listener != null) {
                    listener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708675677066L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677080L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 通过反射获取额外信息
     *
     * @return 额外信息
     */
    @Override
    public Object createSdkHandle() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Reads a field of nativeAd, then a field of that object, then calls a method on the
        // result and casts it to JSONObject. A failure at any step, or a result of another type,
        // leaves the method by an exception, as the declared Throwable allows.
        JSONObject extra = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(nativeAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677080L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extra;
    }

    /**
     * 销毁广告对象
     */
    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // Checked because destroy can run before any ad has loaded, or after a failed load, when
        // nativeAd is still null.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        // The SDK ad is released first and shared cleanup runs afterwards in the superclass.
        super.destroy();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677080L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 在Activity中显示广告
     *
     * @param activity 当前Activity
     */
    @Override
    public void show(Activity activity) {
        long startTime = System.currentTimeMillis();
        // The activity argument is not passed on; display is left to the superclass routine.
        showAdInternal();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677080L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 构建广告位对象
     *
     * @return 广告位对象
     */
    public final AdSlot buildAdSlot4() {
        long startTime = System.currentTimeMillis();
        // Fixed request settings: a 600 by 257 image size, native ad type 2, deep links on, and a
        // count of one ad.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 257)
                .setNativeAdType(2)
                .setAdCount(1);
        // The bid response is attached only when bidAdm is non-empty, so a plain load carries no
        // bid.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        // Lets the superclass add its own settings before the slot is built.
        configureSlotBuilder(builder);
        AdSlot slot = builder.build();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677080L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slot;
    }

    /**
     * 获取广告的竞价令牌
     *
     * @return 竞价令牌
     */
    @Override
    public String getBidToken() {
        long startTime = System.currentTimeMillis();
        // The token is asked for with a slot from the same builder as the real request, so both
        // share code id and settings.
        AdSlot adSlot = buildAdSlot4();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(adSlot, false, 2);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677080L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

}
