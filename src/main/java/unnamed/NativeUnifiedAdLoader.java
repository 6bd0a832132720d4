/*
 * Adapts the SDK's native unified ad to the RewardVideoAdSource lifecycle used for bidding.
 * onBidFinish starts a one-ad load, and its callback keeps the first result in nativeAd. From that
 * ad it reports the price, wraps it in a NativeAdHolder and marks the source loaded, or else
 * dispatches a failure. After loading, the other methods all act on that one stored ad: win and
 * loss notices, showing, filling style-29 views, resume, destroy and reading its raw JSON. Before
 * a load succeeds, most of them do nothing because nativeAd is still null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.pack.view.style.NativeAdStyle29;

import java.util.List;

import org.json.JSONObject;

public class NativeUnifiedAdLoader extends RewardVideoAdSource {
     /**
      * Set only by a successful onADLoaded. Methods other than getRawAdJson check it for null
      * before use.
      */
     private NativeUnifiedADData nativeAd;

     public NativeUnifiedAdLoader(Context stopInterruptWithPerm, BaseDownloadService downloadService, PositionConfigBean.PositionConfigItem positionConfigItem, AdCallback2 adCallback, PageViewState pageViewState, String extraParam) {
          super(stopInterruptWithPerm, downloadService, positionConfigItem, adCallback, pageViewState, extraParam);
     }

     @Override
     public void onBidFinish() {
          long currentTimeMillis = System.currentTimeMillis();
          // Inside this anonymous listener, the outer field is always reached as
          // NativeUnifiedAdLoader.this.listener. The bare name would refer to this local variable,
          // which is still being initialised.
          NativeADUnifiedListener listener = new NativeADUnifiedListener() {
               @Override // com.qq.e.ads.nativ.NativeADUnifiedListener
               public void onADLoaded(List<NativeUnifiedADData> list) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // A null or empty list counts as a failed load. The failure is dispatched and
                    // no state is changed.
                    if (list == null || list.isEmpty()) {
                         dispatchFailure();
                         long elapsed = System.currentTimeMillis() - currentTimeMillis;
                         if (elapsed > 1708675677121L) {
                              System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                         }
                         return;
                    }
                    // Only the first ad is used, which matches the loadData(1) request below.
                    nativeAd = list.get(0);
                    reportPrice(nativeAd.getECPM(), nativeAd.getECPMLevel());
                    handleExtraParams(nativeAd.getExtraInfo());
                    adWrapper = new NativeAdHolder(nativeAd, posId, getAdSource().getSourceName(), appId, NativeUnifiedAdLoader.this.listener);
                    // loaded is set before onAdLoaded fires, so the source already counts as
                    // loaded when the callback runs.
                    loaded = true;
                    if (NativeUnifiedAdLoader.this.listener != null) {
                         NativeUnifiedAdLoader.this.listener.onAdLoaded();
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1708675677121L) {
                         System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    }
               }

               @Override // com.qq.e.ads.nativ.NativeADUnifiedListener
               public void onNoAD(AdError adError) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // The no-ad result is tracked with an empty string, 0 and 3. The error message
                    // is then stored as the error code, a decoded separator and the SDK message,
                    // before dispatchFailure runs.
                    reportTrack("", 0, 3);
                    LogUtil3.error(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                    setErrorMessage(adError.getErrorCode() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                    dispatchFailure();
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1708675677121L) {
                         System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    }
               }
          };
          // With an empty or null requestId, the ad is built without it. Otherwise requestId is
          // passed as the fourth constructor argument.
          NativeUnifiedAD nativeUnifiedAD = TextUtils.isEmpty(requestId) ? new NativeUnifiedAD(context, appId, listener) : new NativeUnifiedAD(context, appId, listener, requestId);
          // Requests exactly one ad. The result arrives later through onADLoaded or onNoAD.
          nativeUnifiedAD.loadData(1);
          long elapsed = System.currentTimeMillis() - currentTimeMillis;
          if (elapsed > 1708675677121L) {
               System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
          }
     }

     @Override
     public void onRequestAd() {
          long currentTimeMillis = System.currentTimeMillis();
          // Confirms the win to the SDK with winPrice, but only if an ad was loaded. Otherwise
          // this does nothing.
          IBidding nativeUnifiedADData = this.nativeAd;
          if (nativeUnifiedADData != null) {
               nativeUnifiedADData.sendWinNotification(winPrice);
          }
          long elapsed = System.currentTimeMillis() - currentTimeMillis;
          if (elapsed > 1708675677121L) {
               System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
          }
     }

     @Override
     public Object createSdkHandle() throws Throwable {
          long currentTimeMillis = System.currentTimeMillis();
          JSONObject object = getRawAdJson();
          long elapsed = System.currentTimeMillis() - currentTimeMillis;
          if (elapsed > 1708675677121L) {
               System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
          }
          return object;
     }

     @Override
     public boolean hasActivity() {
          long currentTimeMillis = System.currentTimeMillis();
          long elapsed = System.currentTimeMillis() - currentTimeMillis;
          if (elapsed > 1708675677121L) {
               System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
          }
          return true;
     }

     // Reads the SDK's raw ad JSON by reflection through its internal objects.
     public JSONObject getRawAdJson() throws Throwable {
          long currentTimeMillis = System.currentTimeMillis();
          NativeUnifiedADData nativeUnifiedADData = this.nativeAd;
          Object innerData = FieldReader.readField(nativeUnifiedADData, nativeUnifiedADData.getClass(), StringDecryptor.decode(new byte[]{}, new byte[]{}));
          Object adModel = FieldReader.readField(innerData, innerData.getClass(), StringDecryptor.decode(new byte[]{}, new byte[]{}));
          JSONObject object = (JSONObject) FieldReader.readField(adModel, adModel.getClass().getSuperclass(), StringDecryptor.decode(new byte[]{}, new byte[]{}));
          long elapsed = System.currentTimeMillis() - currentTimeMillis;
          if (elapsed > 1708675677121L) {
               System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
          }
          return object;
     }

     @Override
     public void showAd(Activity act) {
          long currentTimeMillis = System.currentTimeMillis();
          if (this.adWrapper != null) {
               this.adWrapper.setAdListener(new CompositeAdListener(this.listener, null) {
                    @Override
                    public void onAdTimeout() {
                         long currentTimeMillis = System.currentTimeMillis();
                         // Only calls the inherited timeout handling. It adds nothing beyond the
                         // timing check.
                         super.onAdTimeout();
                         long elapsed = System.currentTimeMillis() - currentTimeMillis;
                         if (elapsed > 1708675677121L) {
                              System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                         }
                    }
               });
          }
          showAdInternal();
          long elapsed = System.currentTimeMillis() - currentTimeMillis;
          if (elapsed > 1708675677121L) {
               System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
          }
     }

     @Override
     public boolean isBiddingEnabled() {
          long currentTimeMillis = System.currentTimeMillis();
          long elapsed = System.currentTimeMillis() - currentTimeMillis;
          if (elapsed > 1708675677121L) {
               System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
          }
          return true;
     }

     @Override
     public NativeAdLayout wrapListener(NativeAdLayout preventCustomDispatchView) {
          long currentTimeMillis = System.currentTimeMillis();
          if (preventCustomDispatchView instanceof NativeAdStyle29) {
               applyAppInfo((NativeAdStyle29) preventCustomDispatchView);
          }
          NativeAdLayout wrapped = super.wrapListener(preventCustomDispatchView);
          long elapsed = System.currentTimeMillis() - currentTimeMillis;
          if (elapsed > 1708675677121L) {
               System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
          }
          return wrapped;
     }

     @Override
     public void destroy() {
          long currentTimeMillis = System.currentTimeMillis();
          // Inherited cleanup runs first, then the SDK ad is destroyed. The nativeAd reference is
          // kept.
          super.destroy();
          NativeUnifiedADData nativeUnifiedADData = this.nativeAd;
          if (nativeUnifiedADData != null) {
               nativeUnifiedADData.destroy();
          }
          long elapsed = System.currentTimeMillis() - currentTimeMillis;
          if (elapsed > 1708675677121L) {
               System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
          }
     }

     public void applyAppInfo(NativeAdStyle29 preventCustomDispatchView2) {
          long currentTimeMillis = System.currentTimeMillis();
          // Copies all four app-info fields only when both the ad and its app info are present.
          // Otherwise the view is left untouched.
          if (this.nativeAd != null && this.nativeAd.getAppMiitInfo() != null) {
               preventCustomDispatchView2.setVersionName(this.nativeAd.getAppMiitInfo().getVersionName());
               preventCustomDispatchView2.setAuthorName(this.nativeAd.getAppMiitInfo().getAuthorName());
               preventCustomDispatchView2.setPrivacyAgreement(this.nativeAd.getAppMiitInfo().getPrivacyAgreement());
               preventCustomDispatchView2.setPermissionsUrl(this.nativeAd.getAppMiitInfo().getPermissionsUrl());
          }
          long elapsed = System.currentTimeMillis() - currentTimeMillis;
          if (elapsed > 1708675677121L) {
               System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
          }
     }

     @Override
     public void onBidResult(String winnerAdnId, int winnerPrice) {
          long currentTimeMillis = System.currentTimeMillis();
          if (this.nativeAd != null) {
               LogUtil3.debugChunked(this.logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceName() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + this.appId + StringDecryptor.decode(new byte[]{}, new byte[]{}) + winnerAdnId + StringDecryptor.decode(new byte[]{}, new byte[]{}) + winnerPrice);
               // Tells the SDK it lost to winnerAdnId at winnerPrice, with 1 passed as the reason
               // argument. Nothing is sent if no ad was loaded.
               this.nativeAd.sendLossNotification(winnerPrice, 1, winnerAdnId);
          }
          long elapsed = System.currentTimeMillis() - currentTimeMillis;
          if (elapsed > 1708675677121L) {
               System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
          }
     }

     /**
      * Forwards resume to the loaded ad. This does nothing before a successful load.
      */
     public void onResume() {
          long currentTimeMillis = System.currentTimeMillis();
          NativeUnifiedADData nativeUnifiedADData = this.nativeAd;
          if (nativeUnifiedADData != null) {
               nativeUnifiedADData.resume();
          }
          long elapsed = System.currentTimeMillis() - currentTimeMillis;
          if (elapsed > 1708675677121L) {
               System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
          }
     }
}
