/*
 * Wraps a full-screen interstitial ad from the com.qq.e ads library so it fits the base ad-source
 * contract inherited from RewardVideoAdSource. onBidFinish creates a UnifiedInterstitialAD bound
 * to the current activity and starts loading it. The library's listener callbacks then report the
 * price, set the loaded flag and pass load, click, close and failure events to the inherited
 * listener field. Once an ad has loaded, showAd shows it on a given activity, onRequestAd and
 * onBidResult send bidding notices, and destroy releases it. The interstitialAD field is assigned
 * only in onBidFinish, so the methods that use it do nothing, or throw in extractJsonInfo, until
 * that method has run.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * All shared state except the library instance, such as listener, loaded, bidToken, posId,
 * winPrice and tag, is inherited from RewardVideoAdSource and read or written here directly.
 */
public class InterstitialAdWrapper extends RewardVideoAdSource {
  /**
   * Null until onBidFinish builds it, which is why onRequestAd, showAd, onBidResult and destroy
   * check it for null before use; each call to onBidFinish replaces it with a new instance.
   */
  private UnifiedInterstitialAD interstitialAD;

  public InterstitialAdWrapper(Context context,
      BaseDownloadService baseDownloadService,
      PositionConfigBean.PositionConfigItem positionConfigItem,
      AdCallback2 adCallback, PageViewState pageViewState, String adCode) {
    // Passes every argument to the superclass; the ad itself is not created here but only once
    // bidding finishes.
    super(context, baseDownloadService, positionConfigItem, adCallback, pageViewState, adCode);
  }

  /**
   * Every static get...Listener helper below returns the same inherited listener field at the
   * moment of the call, so a callback that null-checks with one helper and calls through another
   * still reaches the same object.
   */
  public static AdCallback2 getLoadCheckListener(InterstitialAdWrapper wrapper) {
    long l = System.currentTimeMillis();
    AdCallback2 callback = wrapper.listener;
    long l2 = System.currentTimeMillis() - l;
    if (l2 > 1708675677117L) System.out.println(l2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    return callback;
  }

  public static AdCallback2 getClosedCheckListener(InterstitialAdWrapper wrapper) {
    long l = System.currentTimeMillis();
    AdCallback2 callback = wrapper.listener;
    long l2 = System.currentTimeMillis() - l;
    if (l2 > 1708675677117L) System.out.println(l2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    return callback;
  }

  public static AdCallback2 getLoadListener(InterstitialAdWrapper wrapper) {
    long l = System.currentTimeMillis();
    AdCallback2 callback = wrapper.listener;
    long l2 = System.currentTimeMillis() - l;
    if (l2 > 1708675677117L) System.out.println(l2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    return callback;
  }

  public static AdCallback2 getVideoCompleteCheckListener(InterstitialAdWrapper wrapper) {
    long l = System.currentTimeMillis();
    AdCallback2 callback = wrapper.listener;
    long l2 = System.currentTimeMillis() - l;
    if (l2 > 1708675677117L) System.out.println(l2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    return callback;
  }

  /**
   * Moves the inherited state back to pending through markPending; onNoAD calls it before
   * reporting the failure.
   */
  public static void resetAd(InterstitialAdWrapper wrapper) {
    long l = System.currentTimeMillis();
    wrapper.markPending();
    long l2 = System.currentTimeMillis() - l;
    if (l2 > 1708675677117L) System.out.println(l2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
  }

  /**
   * Writes the inherited loaded flag and returns the value it was given, so a caller can use the
   * assignment inline.
   */
  public static boolean setLoaded(InterstitialAdWrapper wrapper, boolean loaded) {
    long l = System.currentTimeMillis();
    wrapper.loaded = loaded;
    long l2 = System.currentTimeMillis() - l;
    if (l2 > 1708675677117L) System.out.println(l2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    return loaded;
  }

  public static AdCallback2 getClickListener(InterstitialAdWrapper wrapper) {
    long l = System.currentTimeMillis();
    AdCallback2 callback = wrapper.listener;
    long l2 = System.currentTimeMillis() - l;
    if (l2 > 1708675677117L) System.out.println(l2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    return callback;
  }

  public static AdCallback2 getExposureCheckListener(InterstitialAdWrapper wrapper) {
    long l = System.currentTimeMillis();
    AdCallback2 callback = wrapper.listener;
    long l2 = System.currentTimeMillis() - l;
    if (l2 > 1708675677117L) System.out.println(l2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    return callback;
  }

  public static AdCallback2 getVideoCompleteListener(InterstitialAdWrapper wrapper) {
    long l = System.currentTimeMillis();
    AdCallback2 callback = wrapper.listener;
    long l2 = System.currentTimeMillis() - l;
    if (l2 > 1708675677117L) System.out.println(l2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    return callback;
  }

  public static AdCallback2 getClickCheckListener(InterstitialAdWrapper wrapper) {
    long l = System.currentTimeMillis();
    AdCallback2 callback = wrapper.listener;
    long l2 = System.currentTimeMillis() - l;
    if (l2 > 1708675677117L) System.out.println(l2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    return callback;
  }

  public static AdCallback2 getExposureListener(InterstitialAdWrapper wrapper) {
    long l = System.currentTimeMillis();
    AdCallback2 callback = wrapper.listener;
    long l2 = System.currentTimeMillis() - l;
    if (l2 > 1708675677117L) System.out.println(l2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    return callback;
  }

  public static UnifiedInterstitialAD getInterstitialAd(InterstitialAdWrapper wrapper) {
    long l = System.currentTimeMillis();
    UnifiedInterstitialAD interstitialAD = wrapper.interstitialAD;
    long l2 = System.currentTimeMillis() - l;
    if (l2 > 1708675677117L) System.out.println(l2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    return interstitialAD;
  }

  /**
   * Forwards the message unchanged to the inherited notifyLoadFailed.
   */
  public static void reportError(InterstitialAdWrapper wrapper, String errorMsg) {
    long l = System.currentTimeMillis();
    wrapper.notifyLoadFailed(errorMsg);
    long l2 = System.currentTimeMillis() - l;
    if (l2 > 1708675677117L) System.out.println(l2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
  }

  public static AdCallback2 getCloseHandler(InterstitialAdWrapper wrapper) {
    long l = System.currentTimeMillis();
    AdCallback2 callback = wrapper.listener;
    long l2 = System.currentTimeMillis() - l;
    if (l2 > 1708675677117L) System.out.println(l2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    return callback;
  }

  public static AdCallback2 getCloseListener(InterstitialAdWrapper wrapper) {
    long l = System.currentTimeMillis();
    AdCallback2 callback = wrapper.listener;
    long l2 = System.currentTimeMillis() - l;
    if (l2 > 1708675677117L) System.out.println(l2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    return callback;
  }

  @Override
  public void onBidFinish() {
    long l = System.currentTimeMillis();
    // The library constructor needs an Activity, so without one the load is abandoned: the state
    // goes back to pending, the failure is logged and reported with a fixed message, and in debug
    // mode a short toast also shows the ad id and that message.
    if (getActivity() == null) {
      String errorMsg = StringDecryptor.decode(new byte[]{}, new byte[]{});
      LogUtil3.infoSimple(tag, errorMsg);
      markPending();
      notifyLoadFailed(errorMsg);
      if (SdkFacade.getConfig().isDebugMode()) {
        Toast.makeText(context
            , StringDecryptor.decode(new byte[]{}, new byte[]{}) + adId + " " + errorMsg
            , Toast.LENGTH_SHORT).show();
      }
      long l2 = System.currentTimeMillis() - l;
      if (l2 > 1708675677117L) System.out.println(l2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
      return;
    }
    UnifiedInterstitialADListener adListener = new UnifiedInterstitialADListener() {
      @Override
      public void onADReceive() {
        long l = System.currentTimeMillis();
        LogUtil3.infoSimple(null, StringDecryptor.decode(new byte[]{}, new byte[]{}));
        // Order matters here: the price from getECPM and getECPMLevel and the extra info are
        // handed on first, then the loaded flag is set to true, and only then is the listener told
        // the ad loaded, so anything it does in response sees the price and loaded state already
        // in place.
        reportPrice(getInterstitialAd(InterstitialAdWrapper.this).getECPM(),
            getInterstitialAd(InterstitialAdWrapper.this).getECPMLevel());
        handleExtraParams(getInterstitialAd(InterstitialAdWrapper.this).getExtraInfo());
        setLoaded(InterstitialAdWrapper.this, true);
        if (getLoadCheckListener(InterstitialAdWrapper.this) != null) {
          getLoadListener(InterstitialAdWrapper.this).onAdLoaded();
        }

        // The media listener is attached only once an ad has been received, so video events cannot
        // arrive earlier; most of its callbacks only log, and the video-complete callback is the
        // one that also calls the listener.
        getInterstitialAd(InterstitialAdWrapper.this).setMediaListener(new UnifiedInterstitialMediaListener() {
          @Override
          public void onVideoInit() {
            long l = System.currentTimeMillis();
            LogUtil3.infoSimple(null, StringDecryptor.decode(new byte[]{}, new byte[]{}));
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1708675677116L) System.out.println(l2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
          }

          @Override
          public void onVideoLoading() {
            long l = System.currentTimeMillis();
            LogUtil3.infoSimple(null, StringDecryptor.decode(new byte[]{}, new byte[]{}));
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1708675677116L) System.out.println(l2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
          }

          @Override
          public void onVideoReady(long l) {
            long l2 = System.currentTimeMillis();
            // The parameter l is the value the library passes with the ready event and is appended
            // to the log line as given; l2 is the local start time.
            LogUtil3.infoSimple(null, StringDecryptor.decode(new byte[]{}, new byte[]{}) + l);
            long l3 = System.currentTimeMillis() - l2;
            if (l3 > 1708675677116L) System.out.println(l3 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
          }

          @Override
          public void onVideoStart() {
            long l = System.currentTimeMillis();
            LogUtil3.infoSimple(null, StringDecryptor.decode(new byte[]{}, new byte[]{}));
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1708675677116L) System.out.println(l2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
          }

          @Override
          public void onVideoPause() {
            long l = System.currentTimeMillis();
            LogUtil3.infoSimple(null, StringDecryptor.decode(new byte[]{}, new byte[]{}));
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1708675677116L) System.out.println(l2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
          }

          @Override
          public void onVideoComplete() {
            long l = System.currentTimeMillis();
            LogUtil3.infoSimple(null, StringDecryptor.decode(new byte[]{}, new byte[]{}));
            // Checked for null first because no listener may have been supplied; in that case
            // completion is only logged.
            if (getVideoCompleteCheckListener(InterstitialAdWrapper.this) != null) {
              getVideoCompleteListener(InterstitialAdWrapper.this).onAdExpired();
            }
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1708675677116L) System.out.println(l2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
          }

          @Override
          public void onVideoError(AdError adError) {
            long l = System.currentTimeMillis();
            // adError may be null here, and then the log line gets an empty suffix in place of the
            // message and code.
            LogUtil3.infoSimple(null
                , StringDecryptor.decode(new byte[]{}, new byte[]{}) + (adError != null
                    ? StringDecryptor.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg()
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode() : ""));
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1708675677116L) System.out.println(l2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
          }

          @Override
          public void onVideoPageOpen() {
            long l = System.currentTimeMillis();
            LogUtil3.infoSimple(null, StringDecryptor.decode(new byte[]{}, new byte[]{}));
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1708675677116L) System.out.println(l2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
          }

          @Override
          public void onVideoPageClose() {
            long l = System.currentTimeMillis();
            LogUtil3.infoSimple(null, StringDecryptor.decode(new byte[]{}, new byte[]{}));
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1708675677116L) System.out.println(l2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
          }
        });
        long l3 = System.currentTimeMillis() - l;
        if (l3 > 1708675677116L) System.out.println(l3 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
      }

      @Override
      public void onADExposure() {
        long l = System.currentTimeMillis();
        LogUtil3.infoSimple(null, StringDecryptor.decode(new byte[]{}, new byte[]{}));
        // The listener is null-checked before the call, the same guard every forwarding callback
        // in this listener uses.
        if (getExposureCheckListener(InterstitialAdWrapper.this) != null) {
          getExposureListener(InterstitialAdWrapper.this).onAdTimeout();
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708675677116L) System.out.println(l2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
      }

      @Override
      public void onADClicked() {
        long l = System.currentTimeMillis();
        LogUtil3.infoSimple(null, StringDecryptor.decode(new byte[]{}, new byte[]{}));
        // Clicks reach the listener as onAdClicked only when a listener is set; otherwise the
        // click is only logged.
        if (getClickCheckListener(InterstitialAdWrapper.this) != null) {
          getClickListener(InterstitialAdWrapper.this).onAdClicked();
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708675677116L) System.out.println(l2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
      }

      @Override
      public void onADLeftApplication() {
        long l = System.currentTimeMillis();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708675677116L) System.out.println(l2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
      }

      @Override
      public void onADOpened() {
        long l = System.currentTimeMillis();
        LogUtil3.infoSimple(null, StringDecryptor.decode(new byte[]{}, new byte[]{}));
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708675677116L) System.out.println(l2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
      }

      @Override
      public void onADClosed() {
        long l = System.currentTimeMillis();
        LogUtil3.infoSimple(null, StringDecryptor.decode(new byte[]{}, new byte[]{}));
        // When a listener is set it receives two calls, onAdStart and then onAdClosed, in that
        // order within the same callback.
        if (getClosedCheckListener(InterstitialAdWrapper.this) != null) {
          getCloseHandler(InterstitialAdWrapper.this).onAdStart();
          getCloseListener(InterstitialAdWrapper.this).onAdClosed();
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708675677116L) System.out.println(l2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
      }

      @Override
      public void onNoAD(AdError adError) {
        long l = System.currentTimeMillis();
        // Records a tracking event with an empty string, 0 and 3 before anything else, so it is
        // sent even if the steps after it fail.
        InterstitialAdWrapper.this.reportTrack("", 0, 3);
        LogUtil3.infoSimple(null, StringDecryptor.decode(new byte[]{}, new byte[]{})
            + adError.getErrorMsg());
        // Resetting to pending comes before reporting the failure, so the state has already
        // changed when the failure notice goes out.
        resetAd(InterstitialAdWrapper.this);
        // The failure message puts the error code first, then a fixed separator, then the
        // library's message; adError is dereferenced here without a null check.
        reportError(InterstitialAdWrapper.this, adError.getErrorCode()
            + StringDecryptor.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708675677116L) System.out.println(l2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
      }

      @Override
      public void onRenderSuccess() {
        long l = System.currentTimeMillis();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708675677116L) System.out.println(l2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
      }

      @Override
      public void onRenderFail() {
        long l = System.currentTimeMillis();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708675677116L) System.out.println(l2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
      }

      @Override
      public void onVideoCached() {
        long l = System.currentTimeMillis();
        LogUtil3.infoSimple(null, StringDecryptor.decode(new byte[]{}, new byte[]{}));
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708675677116L) System.out.println(l2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
      }
    };

    UnifiedInterstitialAD interstitialAD;
    // TextUtils.isEmpty treats both null and an empty string as empty, and then the plain
    // three-argument constructor is used; with a token, the five-argument form passes null for its
    // fourth argument and the token so the load is tied to that bid.
    if (TextUtils.isEmpty(bidToken)) {
      interstitialAD = new UnifiedInterstitialAD(getActivity(), posId, adListener);
    } else {
      interstitialAD = new UnifiedInterstitialAD(getActivity(), posId, adListener, null, bidToken);
    }
    // Assigned before the load starts so callbacks and the static accessors can reach the instance
    // as soon as the library calls back.
    this.interstitialAD = interstitialAD;
    interstitialAD.loadFullScreenAD();
    long l3 = System.currentTimeMillis() - l;
    if (l3 > 1708675677117L) System.out.println(l3 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
  }

  @Override
  public void onRequestAd() {
    long l = System.currentTimeMillis();
    // Sends the inherited winPrice as the win notice; if no ad was ever created, nothing is sent.
    if (interstitialAD != null) {
      interstitialAD.sendWinNotification(winPrice);
    }
    long l2 = System.currentTimeMillis() - l;
    if (l2 > 1708675677117L) System.out.println(l2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
  }

  @Override
  public Object createSdkHandle() throws Throwable {
    long l = System.currentTimeMillis();
    // Returns whatever extractJsonInfo finds and lets any exception it throws pass to the caller,
    // as the throws clause allows.
    Object object = extractJsonInfo();
    long l2 = System.currentTimeMillis() - l;
    if (l2 > 1708675677117L) System.out.println(l2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    return object;
  }

  @Override
  public void showAd(Activity activity) {
    long l = System.currentTimeMillis();
    // Does nothing if onBidFinish never created an ad; this method itself does not check the
    // loaded flag before showing.
    if (interstitialAD != null) {
      interstitialAD.showFullScreenAD(activity);
    }
    long l2 = System.currentTimeMillis() - l;
    if (l2 > 1708675677117L) System.out.println(l2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
  }

  @Override
  public boolean isReady() {
    long l = System.currentTimeMillis();
    long l2 = System.currentTimeMillis() - l;
    if (l2 > 1708675677117L) System.out.println(l2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    return true;
  }

  @Override
  public void onBidResult(String bidToken, int isWin) {
    long l = System.currentTimeMillis();
    // Only an ad that was actually created gets the notice; the log line lists app key, posId,
    // token and isWin before it is sent.
    if (interstitialAD != null) {
      LogUtil3.debugChunked(tag, StringDecryptor.decode(new byte[]{}, new byte[]{}) + getAdSource().getAppKey()
          + StringDecryptor.decode(new byte[]{}, new byte[]{}) + posId
          + StringDecryptor.decode(new byte[]{}, new byte[]{}) + bidToken
          + StringDecryptor.decode(new byte[]{}, new byte[]{}) + isWin);
      // isWin is passed through as the first argument, the constant 1 as the second, and the token
      // given to this method as the third.
      interstitialAD.sendLossNotification(isWin, 1, bidToken);
    }
    long l2 = System.currentTimeMillis() - l;
    if (l2 > 1708675677117L) System.out.println(l2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
  }

  @Override
  public void destroy() {
    long l = System.currentTimeMillis();
    // The superclass is cleaned up first, then the library instance; if no ad was created, only
    // the superclass step runs.
    super.destroy();
    if (interstitialAD != null) {
      interstitialAD.destroy();
    }
    long l2 = System.currentTimeMillis() - l;
    if (l2 > 1708675677117L) System.out.println(l2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
  }

  // Walks the SDK's internal objects by reflection down to the ad's JSON data.
  public JSONObject extractJsonInfo() throws Throwable {
    long l = System.currentTimeMillis();
    // The first read looks up the field on the grandparent of the instance's runtime class; if
    // interstitialAD is still null, getClass throws a NullPointerException before any read.
    Object readField = FieldReader.readField(interstitialAD, interstitialAD.getClass().getSuperclass().getSuperclass(), StringDecryptor.decode(new byte[]{}, new byte[]{}));
    // Each middle step reads from the previous result's own runtime class, so the chain depends on
    // the library's internal classes keeping these fields.
    Object readField2 = FieldReader.readField(readField, readField.getClass(), StringDecryptor.decode(new byte[]{}, new byte[]{}));
    Object readField3 = FieldReader.readField(readField2, readField2.getClass(), StringDecryptor.decode(new byte[]{}, new byte[]{}));
    Object readField4 = FieldReader.readField(readField3, readField3.getClass(), StringDecryptor.decode(new byte[]{}, new byte[]{}));
    // The last read looks on the superclass of the fourth object's class, and the cast throws a
    // ClassCastException if that field does not hold a JSONObject.
    JSONObject readField5 = (JSONObject) FieldReader.readField(readField4, readField4.getClass().getSuperclass(), StringDecryptor.decode(new byte[]{}, new byte[]{}));
    long l2 = System.currentTimeMillis() - l;
    if (l2 > 1708675677117L) System.out.println(l2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    return readField5;
  }

  @Override
  public boolean isBiddingEnabled() {
    long l = System.currentTimeMillis();
    long l2 = System.currentTimeMillis() - l;
    if (l2 > 1708675677117L) System.out.println(l2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    // Returns true unconditionally, so this source always reports bidding as enabled whatever its
    // configuration.
    return true;
  }
}
