/*
 * Adapts a native unified ad from the com.qq.e SDK to the bidding ad source base class.
 * onBidFinish requests one ad, and its anonymous listener either reports failure or stores the
 * first returned ad data, reports its price, wraps it in a NativeAdHolder and marks the source
 * loaded. Later calls act on that stored ad data: onRequestAd sends a win notice, onBidResult
 * sends a loss notice, resume and destroy forward to it, and reflectExtraInfo pulls a JSON object
 * out of it through nested reflected fields. The static helpers let the listener read and write
 * the outer instance's inherited fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * Bidding-enabled source whose whole state beyond the base class is the single loaded ad data
 * object. The base class reaches it through the overridden hooks.
 */
public class GdtNativeAd extends RewardVideoAdSource {
    /**
     * Stays null until the first successful onADLoaded. onRequestAd, onBidResult, resume and
     * destroy check for null before using it, but reflectExtraInfo and the load callback's price
     * reporting do not.
     */
    private NativeUnifiedADData nativeAdData;

    /**
     * Passes every argument to the base class unchanged; the last string is not used directly
     * here.
     */
    public GdtNativeAd(Context context, BaseDownloadService baseDownloadService, PositionConfigBean.PositionConfigItem positionConfigItem, AdCallback2 adListener, PageViewState pageViewState, String str) {
        super(context, baseDownloadService, positionConfigItem, adListener, pageViewState, str);
    }

    @Override
    public void onBidFinish() {
        // Each method brackets its body with two clock reads and prints the difference only when
        // it exceeds a fixed threshold; the method's result never depends on that check.
        long currentTimeMillis = System.currentTimeMillis();
        NativeADUnifiedListener nativeADUnifiedListener = new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                long currentTimeMillis = System.currentTimeMillis();
                // A null or empty list is treated as a failed load, so no ad data, wrapper or
                // loaded flag is set.
                if (list == null || list.isEmpty()) {
                    GdtNativeAd.reportEmptyLoad(GdtNativeAd.this);
                    long currentTimeMillis2 = System.currentTimeMillis();
                    if (currentTimeMillis2 - currentTimeMillis > 1708675677115L) {
                        System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecryptor.decode(new byte[0], new byte[0]));
                        return;
                    }
                    return;
                }
                // Only the first ad is kept; loadData(1) below asks for one, and any extra entries
                // would be ignored.
                GdtNativeAd.setNativeAdData(GdtNativeAd.this, list.get(0));
                GdtNativeAd gdtNativeAd = GdtNativeAd.this;
                // Price and price level are reported before the wrapper exists, so the bid can be
                // ranked as soon as the ad arrives. This dereferences the freshly stored data,
                // which is non-null here because the list was non-empty.
                gdtNativeAd.reportPrice(GdtNativeAd.getNativeAdData(gdtNativeAd).getECPM(), GdtNativeAd.getNativeAdData(GdtNativeAd.this).getECPMLevel());
                GdtNativeAd gdtNativeAd2 = GdtNativeAd.this;
                gdtNativeAd2.handleExtraParams(GdtNativeAd.getNativeAdData(gdtNativeAd2).getExtraInfo());
                VideoOption videoOption = null;
                // getVideoMode and getMuteFlag both read the same config value getMuted(). A value
                // of 0 leaves videoOption null, 1 builds an option with both autoplay and detail
                // page muted, and any other value such as 2 builds an option with sound on.
                if (GdtNativeAd.getVideoMode(GdtNativeAd.this) != 0) {
                    boolean z = GdtNativeAd.getMuteFlag(GdtNativeAd.this) == 1;
                    videoOption = new com.qq.e.ads.cfg.VideoOption.Builder().setAutoPlayMuted(z).setDetailPageMuted(z).build();
                }
                GdtNativeAd gdtNativeAd3 = GdtNativeAd.this;
                GdtNativeAd gdtNativeAd4 = GdtNativeAd.this;
                // The holder receives the ad data, the optional video option, the app and unit
                // ids, the source name and the shared listener. It becomes adWrapper, which showAd
                // later configures.
                NativeAdWrapper nativeAdWrapper = new NativeAdHolder(GdtNativeAd.getNativeAdData(gdtNativeAd4), videoOption, GdtNativeAd.getAppId(gdtNativeAd4), GdtNativeAd.getAdUnitId(gdtNativeAd4), gdtNativeAd4.getAdSource().getSourceName(), GdtNativeAd.getLoadListener(gdtNativeAd4));
                GdtNativeAd.setAdCallback(gdtNativeAd3, nativeAdWrapper);
                // The loaded flag is set before the listener is told, so a listener that
                // immediately asks whether the source is loaded sees true.
                GdtNativeAd.setLoaded(GdtNativeAd.this, true);
                // getAdListener and getCallbackListener both return the same listener field, so
                // the null check guards the call below.
                if (GdtNativeAd.getAdListener(GdtNativeAd.this) != null) {
                    GdtNativeAd.getCallbackListener(GdtNativeAd.this).onAdLoaded();
                }
                long currentTimeMillis3 = System.currentTimeMillis();
                if (currentTimeMillis3 - currentTimeMillis > 1708675677115L) {
                    System.out.println(currentTimeMillis3 - currentTimeMillis + StringDecryptor.decode(new byte[0], new byte[0]));
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long currentTimeMillis = System.currentTimeMillis();
                // Records a tracking event with an empty string, 0 and the code 3 before any
                // logging or failure dispatch.
                GdtNativeAd.this.reportTrack("", 0, 3);
                StringBuilder sb = new StringBuilder();
                String errorPrefix = StringDecryptor.decode(new byte[0], new byte[0]);
                sb.append(errorPrefix);
                sb.append(adError.getErrorCode());
                sb.append(StringDecryptor.decode(new byte[0], new byte[0]));
                sb.append(adError.getErrorMsg());
                // The log line joins the error code and message with decoded separator text and is
                // tagged with the position id.
                LogUtil3.error(GdtNativeAd.getPositionId(GdtNativeAd.this), sb.toString());
                // On this path dispatchFailure runs twice: once here and once inside reportError
                // after the code-and-message text is stored as the error message.
                GdtNativeAd.reportLoadError(GdtNativeAd.this);
                GdtNativeAd gdtNativeAd = GdtNativeAd.this;
                StringBuilder sb2 = new StringBuilder();
                sb2.append(adError.getErrorCode());
                sb2.append(StringDecryptor.decode(new byte[0], new byte[0]));
                sb2.append(adError.getErrorMsg());
                GdtNativeAd.reportError(gdtNativeAd, sb2.toString());
                long currentTimeMillis2 = System.currentTimeMillis();
                if (currentTimeMillis2 - currentTimeMillis > 1708675677115L) {
                    System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecryptor.decode(new byte[0], new byte[0]));
                }
            }
        };
        // Passes the request id to the SDK constructor only when it is non-empty; otherwise the
        // three-argument form is used.
        NativeUnifiedAD nativeUnifiedAD = TextUtils.isEmpty(this.requestId) ? new NativeUnifiedAD(this.context, this.adUnitId, nativeADUnifiedListener) : new NativeUnifiedAD(this.context, this.adUnitId, nativeADUnifiedListener, this.requestId);
        // Asks for exactly one ad; the result arrives later through the listener above, not as a
        // return value.
        nativeUnifiedAD.loadData(1);
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1708675677115L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecryptor.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void onRequestAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // Despite the method name, this only sends a win notice carrying winPrice to an already
        // loaded ad and does nothing before a load.
        if (this.nativeAdData != null) {
            this.nativeAdData.sendWinNotification(this.winPrice);
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1708675677115L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecryptor.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public Object createSdkHandle() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject reflectExtraInfo = reflectExtraInfo();
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1708675677116L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecryptor.decode(new byte[0], new byte[0]));
        }
        return reflectExtraInfo;
    }

    // Reads the ad's extra JSON through the SDK's internal fields by reflection.
    public JSONObject reflectExtraInfo() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        NativeUnifiedADData nativeUnifiedADData = this.nativeAdData;
        Object readField = FieldReader.readField(nativeUnifiedADData, nativeUnifiedADData.getClass(), StringDecryptor.decode(new byte[0], new byte[0]));
        Object readField2 = FieldReader.readField(readField, readField.getClass(), StringDecryptor.decode(new byte[0], new byte[0]));
        // The lookup uses getSuperclass because the last field is declared one level above the
        // runtime class of the second object.
        JSONObject jSONObject = (JSONObject) FieldReader.readField(readField2, readField2.getClass().getSuperclass(), StringDecryptor.decode(new byte[0], new byte[0]));
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1708675677116L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecryptor.decode(new byte[0], new byte[0]));
        }
        return jSONObject;
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // When a wrapper exists, it gets a fresh composite listener around the shared listener
        // before showing. Its onAdTimeout only delegates to the parent class, so behavior matches
        // the parent.
        if (this.adWrapper != null) {
            this.adWrapper.setAdListener(new CompositeAdListener(this.listener, null) {
                @Override
                public void onAdTimeout() {
                    long currentTimeMillis = System.currentTimeMillis();
                    super.onAdTimeout();
                    long currentTimeMillis2 = System.currentTimeMillis();
                    if (currentTimeMillis2 - currentTimeMillis > 1708675677115L) {
                        System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecryptor.decode(new byte[0], new byte[0]));
                    }
                }
            });
        }
        // Runs whether or not a wrapper was set.
        showAdInternal();
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1708675677115L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecryptor.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public boolean hasActivity() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1708675677115L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecryptor.decode(new byte[0], new byte[0]));
        }
        return true;
    }

    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        // Base cleanup runs first, then the SDK ad data is released if one was ever loaded.
        super.destroy();
        if (this.nativeAdData != null) {
            this.nativeAdData.destroy();
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1708675677115L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecryptor.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public boolean isBiddingEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1708675677115L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecryptor.decode(new byte[0], new byte[0]));
        }
        return true;
    }

    @Override
    public void onBidResult(String str, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        // A loss notice is sent only for a loaded ad. Without one, the bid result is neither
        // logged nor forwarded.
        if (this.nativeAdData != null) {
            NativeUnifiedADData nativeUnifiedADData = this.nativeAdData;
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecryptor.decode(new byte[0], new byte[0]));
            sb.append(getPageState());
            sb.append(StringDecryptor.decode(new byte[0], new byte[0]));
            sb.append(this.adUnitId);
            sb.append(StringDecryptor.decode(new byte[0], new byte[0]));
            sb.append(str);
            sb.append(StringDecryptor.decode(new byte[0], new byte[0]));
            sb.append(i);
            // Logs the page state, ad unit id, the winner string and the price in chunks under the
            // position id.
            LogUtil3.debugChunked(this.positionId, sb.toString());
            // Passes the price i first, a fixed reason code 1 second and the string str third.
            nativeUnifiedADData.sendLossNotification(i, 1, str);
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1708675677116L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecryptor.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Forwards the resume call to the loaded ad data, if any, for example when the host screen
     * returns to the foreground.
     */
    public void resume() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.nativeAdData != null) {
            this.nativeAdData.resume();
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1708675677115L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecryptor.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Static setter used by the anonymous listener. It assigns the ad data and returns the same
     * value it was given.
     */
    public static NativeUnifiedADData setNativeAdData(GdtNativeAd gdtNativeAd, NativeUnifiedADData nativeUnifiedADData) {
        long currentTimeMillis = System.currentTimeMillis();
        gdtNativeAd.nativeAdData = nativeUnifiedADData;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1708675677116L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecryptor.decode(new byte[0], new byte[0]));
        }
        return nativeUnifiedADData;
    }

    public static AdCallback2 getAdListener(GdtNativeAd gdtNativeAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback2 adCallback2 = gdtNativeAd.listener;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1708675677116L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecryptor.decode(new byte[0], new byte[0]));
        }
        return adCallback2;
    }

    /**
     * Reads the same config value as getMuteFlag; the load callback uses it only to test against
     * 0.
     */
    public static int getVideoMode(GdtNativeAd gdtNativeAd) {
        long currentTimeMillis = System.currentTimeMillis();
        int i = gdtNativeAd.positionConfig.getMuted();
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1708675677116L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecryptor.decode(new byte[0], new byte[0]));
        }
        return i;
    }

    /**
     * Compared with 1 in the load callback to decide whether the video plays muted.
     */
    public static int getMuteFlag(GdtNativeAd gdtNativeAd) {
        long currentTimeMillis = System.currentTimeMillis();
        int i = gdtNativeAd.positionConfig.getMuted();
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1708675677116L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecryptor.decode(new byte[0], new byte[0]));
        }
        return i;
    }

    public static String getPositionId(GdtNativeAd gdtNativeAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = gdtNativeAd.positionId;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1708675677116L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecryptor.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    public static NativeUnifiedADData getNativeAdData(GdtNativeAd gdtNativeAd) {
        long currentTimeMillis = System.currentTimeMillis();
        NativeUnifiedADData nativeUnifiedADData = gdtNativeAd.nativeAdData;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1708675677116L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecryptor.decode(new byte[0], new byte[0]));
        }
        return nativeUnifiedADData;
    }

    /**
     * Writes the inherited loaded flag and returns the value written.
     */
    public static boolean setLoaded(GdtNativeAd gdtNativeAd, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        gdtNativeAd.loaded = z;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1708675677116L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecryptor.decode(new byte[0], new byte[0]));
        }
        return z;
    }

    public static String getAppId(GdtNativeAd gdtNativeAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = gdtNativeAd.appId;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1708675677116L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecryptor.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    /**
     * Stores the wrapper in the inherited adWrapper field that showAd reads, and returns it.
     */
    public static NativeAdWrapper setAdCallback(GdtNativeAd gdtNativeAd, NativeAdWrapper nativeAdWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        gdtNativeAd.adWrapper = nativeAdWrapper;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1708675677116L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecryptor.decode(new byte[0], new byte[0]));
        }
        return nativeAdWrapper;
    }

    /**
     * Returns the same listener field as getAdListener; the holder receives it as its load
     * listener.
     */
    public static AdCallback2 getLoadListener(GdtNativeAd gdtNativeAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback2 adCallback2 = gdtNativeAd.listener;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1708675677116L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecryptor.decode(new byte[0], new byte[0]));
        }
        return adCallback2;
    }

    public static String getAdUnitId(GdtNativeAd gdtNativeAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = gdtNativeAd.adUnitId;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1708675677116L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecryptor.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    /**
     * Used for an empty or null ad list; it only dispatches failure and sets no error message.
     */
    public static void reportEmptyLoad(GdtNativeAd gdtNativeAd) {
        long currentTimeMillis = System.currentTimeMillis();
        gdtNativeAd.dispatchFailure();
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1708675677116L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecryptor.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Used by onNoAD before reportError. It calls dispatchFailure without setting an error
     * message.
     */
    public static void reportLoadError(GdtNativeAd gdtNativeAd) {
        long currentTimeMillis = System.currentTimeMillis();
        gdtNativeAd.dispatchFailure();
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1708675677116L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecryptor.decode(new byte[0], new byte[0]));
        }
    }

    public static AdCallback2 getCallbackListener(GdtNativeAd gdtNativeAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback2 adCallback2 = gdtNativeAd.listener;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1708675677116L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecryptor.decode(new byte[0], new byte[0]));
        }
        return adCallback2;
    }

    /**
     * Stores the message before dispatching, so any failure handler that reads the error message
     * sees the code-and-message text built in onNoAD.
     */
    public static void reportError(GdtNativeAd gdtNativeAd, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        gdtNativeAd.setErrorMessage(str);
        gdtNativeAd.dispatchFailure();
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1708675677116L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecryptor.decode(new byte[0], new byte[0]));
        }
    }
}
