/*
 * Wraps a GDT unified interstitial ad as a bidding ad source built on RewardVideoAdSource.
 * onBidFinish creates the SDK object with a listener and starts the load. The listener records
 * price and extra info, sets loaded and forwards events to the shared listener, or resets state
 * and reports an error when no ad is returned. onRequestAd and onBidResult send the SDK its win or
 * loss notice, and showAd displays the loaded ad. createSdkHandle reads the ad's JSON out of the
 * SDK object, so it needs onBidFinish to have created that object first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

public class GdtInterstitialAdWrapper extends RewardVideoAdSource {

    /**
     * Stays null until onBidFinish finds an Activity. Every method here checks it for null except
     * extractAdInfoJson, which needs it to be set.
     */
    private UnifiedInterstitialAD interstitialAD;

    /**
     * All arguments go to the base class; this class keeps no state of its own beyond the SDK
     * object.
     */
    public GdtInterstitialAdWrapper(Context context, BaseDownloadService downloadListener, PositionConfigBean.PositionConfigItem adType, AdCallback2 callback, PageViewState pm,
                                    String realPosId) {
        super(context, downloadListener, adType, callback, pm, realPosId);
    }

    /**
     * Returns true on every call, so this source always takes part in bidding.
     */
    @Override
    public boolean isBiddingEnabled() {
        long now = System.currentTimeMillis();
        long l = System.currentTimeMillis() - now;
        if (l > 1708675677123L) {
            System.out.println(l + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Sends a win notice priced with the winPrice held by the base class. Before onBidFinish has
     * created the ad object, it does nothing.
     */
    @Override
    public void onRequestAd() {
        long now = System.currentTimeMillis();
        if (interstitialAD != null) {
            interstitialAD.sendWinNotification(winPrice);
        }
        long l = System.currentTimeMillis() - now;
        if (l > 1708675677123L) {
            System.out.println(l + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The handle is the JSON returned by extractAdInfoJson. Any failure while reading fields by
     * reflection passes out as a Throwable to the caller.
     */
    @Override
    public Object createSdkHandle() throws Throwable {
        long now = System.currentTimeMillis();
        JSONObject bidResponse = extractAdInfoJson();
        long l = System.currentTimeMillis() - now;
        if (l > 1708675677123L) {
            System.out.println(l + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return bidResponse;
    }

    /**
     * The base class is cleaned up first, and then the SDK object is destroyed if one was created.
     */
    @Override
    public void destroy() {
        long now = System.currentTimeMillis();
        super.destroy();
        if (interstitialAD != null) {
            interstitialAD.destroy();
        }
        long l = System.currentTimeMillis() - now;
        if (l > 1708675677123L) {
            System.out.println(l + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called after bidding to create and load the SDK ad. The SDK object is built from an
     * Activity, so the load cannot start without one.
     */
    @Override
    public void onBidFinish() {
        long now = System.currentTimeMillis();
        Activity activity = getActivity();
        // With no Activity, the error is logged, state is reset and the error is reported. The
        // method then returns without creating an ad object, so interstitialAD keeps its previous
        // value.
        if (activity == null) {
            String errorMsg = StringDecryptor.decode(new byte[]{}, new byte[]{});
            LogUtil3.infoSimple(adId, errorMsg);
            resetState();
            reportError(errorMsg);
            // A toast is shown only when the SDK config enables toasts. It joins a decoded prefix,
            // the ad type and the same error text.
            if (SdkFacade.getConfig().isToastEnabled()) {
                Toast.makeText(context, StringDecryptor.decode(new byte[]{}, new byte[]{}) + adType + " " + errorMsg, Toast.LENGTH_SHORT).show();
            }
            long l = System.currentTimeMillis() - now;
            if (l > 1708675677123L) {
                System.out.println(l + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The callbacks read the wrapper's adId, listener and interstitialAD fields, so they see
        // whatever those hold when each callback runs.
        UnifiedInterstitialADListener adListener = new UnifiedInterstitialADListener() {
            // Forwards the click to the shared listener, if one is set.
            @Override
            public void onADClicked() {
                long now = System.currentTimeMillis();
                LogUtil3.infoSimple(adId, StringDecryptor.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdClicked();
                }
                long l = System.currentTimeMillis() - now;
                if (l > 1708675677123L) {
                    System.out.println(l + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Unlike the other callbacks, this one logs with a null ad id. The close is then
            // passed on to the listener.
            @Override
            public void onADClosed() {
                long now = System.currentTimeMillis();
                LogUtil3.infoSimple(null, StringDecryptor.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdClosed();
                }
                long l = System.currentTimeMillis() - now;
                if (l > 1708675677123L) {
                    System.out.println(l + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposure() {
                long now = System.currentTimeMillis();
                LogUtil3.infoSimple(adId, StringDecryptor.decode(new byte[]{}, new byte[]{}));
                if (GdtInterstitialAdWrapper.this.listener != null) {
                    GdtInterstitialAdWrapper.this.listener.onAdTimeout();
                }
                long l = System.currentTimeMillis() - now;
                if (l > 1708675677123L) {
                    System.out.println(l + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Leaving the app, opening, the render results and video caching are not passed on.
            // Only the timing check runs in these callbacks.
            @Override
            public void onADLeftApplication() {
                long now = System.currentTimeMillis();

                long l = System.currentTimeMillis() - now;
                if (l > 1708675677123L) {
                    System.out.println(l + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADOpened() {
                long now = System.currentTimeMillis();

                long l = System.currentTimeMillis() - now;
                if (l > 1708675677122L) {
                    System.out.println(l + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            }

            // interstitialAD is assigned before loadAD runs, so it is set by the time this
            // callback arrives. The eCPM and its level are reported, and extra info is handled,
            // before loaded is set and onAdLoaded fires. This way the listener never learns of a
            // loaded ad whose price is not yet recorded.
            @Override
            public void onADReceive() {
                long now = System.currentTimeMillis();
                LogUtil3.infoSimple(adId, StringDecryptor.decode(new byte[]{}, new byte[]{}));
                reportPrice(interstitialAD.getECPM(), interstitialAD.getECPMLevel());
                handleExtraParams(interstitialAD.getExtraInfo());
                loaded = true;
                if (listener != null) {
                    listener.onAdLoaded();
                }
                long l = System.currentTimeMillis() - now;
                if (l > 1708675677122L) {
                    System.out.println(l + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The SDK found no ad. After the track report, state is reset and the error is
            // reported as the error code, a decoded separator and the SDK message joined together.
            @Override
            public void onNoAD(AdError adError) {
                long now = System.currentTimeMillis();
                LogUtil3.infoSimple(adId, StringDecryptor.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                reportTrack("", 0, 3);
                resetState();
                reportError(adError.getErrorCode() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                long l = System.currentTimeMillis() - now;
                if (l > 1708675677122L) {
                    System.out.println(l + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderFail() {
                long now = System.currentTimeMillis();

                long l = System.currentTimeMillis() - now;
                if (l > 1708675677123L) {
                    System.out.println(l + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderSuccess() {
                long now = System.currentTimeMillis();

                long l = System.currentTimeMillis() - now;
                if (l > 1708675677123L) {
                    System.out.println(l + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoCached() {
                long now = System.currentTimeMillis();

                long l = System.currentTimeMillis() - now;
                if (l > 1708675677122L) {
                    System.out.println(l + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // TextUtils.isEmpty treats null and "" the same. Either one selects the constructor
        // without a request id, and any other value selects the five-argument form, with null as
        // its fourth argument.
        if (TextUtils.isEmpty(requestId)) {
            interstitialAD = new UnifiedInterstitialAD(getActivity(), posId, adListener);
        } else {
            interstitialAD = new UnifiedInterstitialAD(getActivity(), posId, adListener, null, requestId);
        }
        // Video options are set before loadAD, so they are in place while the ad loads.
        applyVideoOption();
        interstitialAD.loadAD();
        long l = System.currentTimeMillis() - now;
        if (l > 1708675677123L) {
            System.out.println(l + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    // A video mode of 0 keeps the SDK defaults; mode 1 mutes playback, any other mode plays with sound.
    private void applyVideoOption() {
        long now = System.currentTimeMillis();
        if (interstitialAD != null) {
            // Both the autoplay and detail-page settings get the same flag. For example, muted 1
            // gives true for both and muted 2 gives false for both.
            if (positionConfig.getMuted() != 0) {
                boolean isMute = positionConfig.getMuted() == 1;
                VideoOption videoOption = new VideoOption.Builder()
                        .setAutoPlayMuted(isMute)
                        .setDetailPageMuted(isMute)
                        .build();
                interstitialAD.setVideoOption(videoOption);
            }
        }
        long l = System.currentTimeMillis() - now;
        if (l > 1708675677123L) {
            System.out.println(l + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Video options are applied again just before showing. If onBidFinish never created the ad
     * object, nothing is shown and no error is reported.
     */
    @Override
    public void showAd(Activity activity) {
        long now = System.currentTimeMillis();
        if (interstitialAD != null) {
            applyVideoOption();
            interstitialAD.show(activity);
        }
        long l = System.currentTimeMillis() - now;
        if (l > 1708675677123L) {
            System.out.println(l + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs the page state, posId, result and price, then sends the SDK a loss notice. The notice
     * carries the given price and uses result as its reason text. Before the ad object exists,
     * neither step runs.
     */
    @Override
    public void onBidResult(String result, int price) {
        long now = System.currentTimeMillis();
        if (interstitialAD != null) {
            LogUtil3.debugChunked(adId, StringDecryptor.decode(new byte[]{}, new byte[]{}) + getPageState() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + posId + StringDecryptor.decode(new byte[]{}, new byte[]{}) + result + StringDecryptor.decode(new byte[]{}, new byte[]{}) + price);
            interstitialAD.sendLossNotification(price, 1, result);
        }
        long l = System.currentTimeMillis() - now;
        if (l > 1708675677123L) {
            System.out.println(l + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Follows a chain of the SDK's internal fields by reflection down to the ad's JSON data.
    public JSONObject extractAdInfoJson() throws Throwable {
        long now = System.currentTimeMillis();
        // obj.getClass() is called at once, so a null interstitialAD fails here.
        Object obj = interstitialAD;
        // The first field is declared two classes above the runtime class of the SDK object. Each
        // field name is decoded at run time.
        Object delegate = FieldReader.readField(obj, obj.getClass().getSuperclass().getSuperclass(), StringDecryptor.decode(new byte[]{}, new byte[]{}));
        // Each step reads a field declared on the runtime class of the previous value. A wrong
        // name or missing field at any step ends the chain with a Throwable.
        Object controller = FieldReader.readField(delegate, delegate.getClass(), StringDecryptor.decode(new byte[]{}, new byte[]{}));
        Object loader = FieldReader.readField(controller, controller.getClass(), StringDecryptor.decode(new byte[]{}, new byte[]{}));
        Object model = FieldReader.readField(loader, loader.getClass(), StringDecryptor.decode(new byte[]{}, new byte[]{}));
        Object data = FieldReader.readField(model, model.getClass(), StringDecryptor.decode(new byte[]{}, new byte[]{}));
        Object response = FieldReader.readField(data, data.getClass(), StringDecryptor.decode(new byte[]{}, new byte[]{}));
        // The last two steps read from the superclass of the value's runtime class instead,
        // because those fields sit one level up.
        Object responseBase = FieldReader.readField(response, response.getClass().getSuperclass(), StringDecryptor.decode(new byte[]{}, new byte[]{}));
        // The final value is cast to JSONObject. A value of any other type throws
        // ClassCastException.
        JSONObject adInfoJson = (JSONObject) FieldReader.readField(responseBase, responseBase.getClass().getSuperclass(), StringDecryptor.decode(new byte[]{}, new byte[]{}));
        long l = System.currentTimeMillis() - now;
        if (l > 1708675677123L) {
            System.out.println(l + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return adInfoJson;
    }
}
