/*
 * Loads a single Kuaishou native ad once bidding finishes, and reports the result to the listener
 * inherited from KuaiShouBiddingAd. onBidFinish starts the request. The SDK callback either
 * reports a failure or stores the first returned ad, wraps it, and signals onAdLoaded.
 * createSdkHandle reads the stored ad's info through reflection, so it needs a successful load
 * first. The static accessors let the anonymous listener reach the loader's fields and failure
 * methods.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

public class NativeAdLoader2 extends KuaiShouBiddingAd {

    /**
     * Stays null until onNativeAdLoad receives a non-null first element; createSdkHandle
     * dereferences it.
     */
    private KsNativeAd nativeAd;

    public NativeAdLoader2(Context context, BaseDownloadService bidEngine, PositionConfigBean.PositionConfigItem adSource, AdCallback2 callback, PageViewState stateObserver, String engPositionId) {
        super(context, bidEngine, adSource, callback, stateObserver, engPositionId);
    }

    public static NativeAdWrapper setAdInteractor(NativeAdLoader2 loader, NativeAdWrapper adInteractor) {
        loader.adWrapper = adInteractor;
        return adInteractor;
    }

    public static void onLoadFailed(NativeAdLoader2 loader) {
        loader.dispatchFailure();
    }

    public static KsNativeAd setNativeAd(NativeAdLoader2 loader, KsNativeAd ad) {
        loader.nativeAd = ad;
        return ad;
    }

    public static String getPositionId(NativeAdLoader2 loader) {
        return loader.positionId;
    }

    public static KsNativeAd getNativeAd(NativeAdLoader2 loader) {
        return loader.nativeAd;
    }

    public static void setErrorMessage(NativeAdLoader2 loader, String message) {
        loader.notifyLoadFailed(message);
    }

    public static AdCallback2 getAdListener(NativeAdLoader2 loader) {
        return loader.listener;
    }

    public static void reportLoadError(NativeAdLoader2 loader, String message) {
        loader.notifyLoadFailed(message);
    }

    public static AdCallback2 getAdConfig(NativeAdLoader2 loader) {
        return loader.listener;
    }

    public static AdCallback2 getLoadCallback(NativeAdLoader2 loader) {
        return loader.listener;
    }

    public static void destroyAd(NativeAdLoader2 loader) {
        loader.dispatchFailure();
    }

    @Override
    public void onBidFinish() {
        // Hands requestNativeAd to the inherited runWhenSdkReady instead of calling the load
        // manager directly.
        runWhenSdkReady(this::requestNativeAd);
    }

    @Override
    public boolean isBiddingEnabled() {
        return true;
    }

    /**
     * Builds the request from the inherited scene builder and handles both SDK callbacks.
     */
    private void requestNativeAd() {
        KsAdSDK.getLoadManager()
                .loadNativeAd(buildSceneBuilder().build(), new KsLoadManager.NativeAdListener() {

                    @Override
                    public void onError(int code, String msg) {
                        LogUtil3.infoSimple(getPositionId(NativeAdLoader2.this), StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        // Failure is dispatched before the message is sent, the same order the
                        // empty-list path uses.
                        destroyAd(NativeAdLoader2.this);
                        // The message joins the numeric SDK code, a decrypted separator and the
                        // SDK text, for example code 40003 followed by that separator and msg.
                        setErrorMessage(NativeAdLoader2.this, code + StringCipher.decrypt(new byte[]{}, new byte[]{}) + msg);
                    }

                    @Override
                    public void onNativeAdLoad(@Nullable List<KsNativeAd> list) {
                        // A null list, an empty list and a null first element all count as
                        // failure. Any ads after index 0 are ignored.
                        if (list == null || list.isEmpty() || list.get(0) == null) {
                            onLoadFailed(NativeAdLoader2.this);
                            reportLoadError(NativeAdLoader2.this, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        } else {
                            setNativeAd(NativeAdLoader2.this, list.get(0));
                            // Extras are applied before the wrapper is built and before onAdLoaded
                            // fires.
                            applyRewardExtras(getNativeAd(NativeAdLoader2.this).getMediaExtraInfo());
                            // getAdConfig returns the loader's listener, so the wrapper gets the
                            // same callback object.
                            setAdInteractor(NativeAdLoader2.this, new KsNativeAdWrapper(getNativeAd(NativeAdLoader2.this), getAdConfig(NativeAdLoader2.this)));
                            // getLoadCallback and getAdListener both read the listener field, so
                            // this null check guards the call below.
                            if (getLoadCallback(NativeAdLoader2.this) != null) { // 广告加载成功的回调
                                getAdListener(NativeAdLoader2.this).onAdLoaded();
                            }
                        }
                    }
                });
    }

    @Override
    public Object createSdkHandle() throws Throwable {
        // the SDK keeps the ad info in a private field, read it by reflection
        Field adInfoField = nativeAd.getClass().getDeclaredField(StringCipher.decrypt(new byte[]{}, new byte[]{}));
        adInfoField.setAccessible(true);
        // The cast throws ClassCastException if the field holds another type. Reflection errors
        // pass up through the declared Throwable.
        return (AdInfo) adInfoField.get(nativeAd);
    }

    @Override
    public void showAd(Activity activity) {
        showAdInternal();
    }
}
