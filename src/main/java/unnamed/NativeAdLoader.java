/*
 * Loads one native ad from the bytedance openadsdk once bidding finishes, and hands the results to
 * the shared machinery of CsjBiddingAdSource. getBidToken and onBidFinish both build their request
 * through buildAdSlot5, so the bid token and the actual load describe the same slot. On success
 * the first returned ad is kept in nativeAd, wrapped in CsjNativeAdWrapper and announced to the
 * listener. Errors and empty results both go through finishLoad and reportError. createSdkHandle
 * reaches into the kept ad by reflection, and destroy releases it before the superclass cleanup
 * runs.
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

public class NativeAdLoader extends CsjBiddingAdSource {

    /**
     * Stays null until onNativeAdLoad receives a non-empty list, which is why destroy checks it
     * before use.
     */
    public TTNativeAd nativeAd;

    public NativeAdLoader(Context context, BaseDownloadService service, PositionConfigBean.PositionConfigItem configItem, AdCallback2 adListener, PageViewState configState, String posId) {
        super(context, service, configItem, adListener, configState, posId);
    }

    @Override
    public void onBidFinish() {
        long startTime = System.currentTimeMillis();
        AdSlot adSlot = buildAdSlot5();
        // The load result is not returned here; it arrives later through one of the two listener
        // methods below.
        createAdNative2().loadNativeAd(adSlot, new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int i, String s) {
                long startTime = System.currentTimeMillis();
                finishLoad();
                // The SDK error code is joined in front of the SDK message, so the reported text
                // carries both.
                reportError(i + StringDecryptor.decode(new byte[]{}, new byte[]{}) + s);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708675677038L) {
                    System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> list) {
                long startTime = System.currentTimeMillis();
                // A null or empty list is handled like onError, so listener.onAdLoaded is never
                // called without an ad to show.
                if (null == list || list.isEmpty()) {
                    finishLoad();
                    reportError(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1708675677038L) {
                        System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first ad is used, which matches the single ad requested through
                // setAdCount(1) in buildAdSlot5.
                nativeAd = list.get(0);
                reportMapParams(nativeAd.getMediaExtraInfo());
                // adWrapper is assigned before listener.onAdLoaded, so the wrapper already exists
                // by the time the listener is told the ad is ready.
                adWrapper = new CsjNativeAdWrapper(nativeAd, listener, NativeAdLoader.this);
                LogUtil3.infoSimple(tag, StringDecryptor.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708675677038L) {
                    System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677069L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取原始数据
     */
    @Override
    public Object createSdkHandle() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Walks three levels into the loaded ad: a field of nativeAd, then a field of that object,
        // then a method on the result that returns a JSONObject. If any of these members is
        // missing, ReflectUtils throws, and the error leaves through the throws clause.
        Object source = ReflectUtils.reflect(nativeAd)
                .field(StringDecryptor.decode(new byte[]{}, new byte[]{}))
                .get();
        Object source1 = ReflectUtils.reflect(source)
                .field(StringDecryptor.decode(new byte[]{}, new byte[]{}))
                .get();
        JSONObject json = ReflectUtils.reflect(source1)
                .method(StringDecryptor.decode(new byte[]{}, new byte[]{}))
                .get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677069L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // destroy may run before any load has succeeded, when nativeAd is still null.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.destroy();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677069L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        showAdInternal();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677069L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public final AdSlot buildAdSlot5() {
        long startTime = System.currentTimeMillis();
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 257)
                .setNativeAdType(1)
                .setAdCount(1);
        // TextUtils.isEmpty treats both null and "" as empty, so a load without bid markup builds
        // the slot without withBid.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        // configureSlotBuilder runs last, after the fixed settings and the bid markup, so whatever
        // it sets is applied on top of them.
        configureSlotBuilder(builder);
        AdSlot adSlot = builder.build();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677069L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }

    @Override
    public String getBidToken() {
        long startTime = System.currentTimeMillis();
        // The token is computed from a freshly built slot with the same settings that onBidFinish
        // later uses to load.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot5(), false, 1);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677069L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }
}
