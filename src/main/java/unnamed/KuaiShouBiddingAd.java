/*
 * Runs a server-to-server bid for a Kuaishou ad slot and feeds the outcome back into the shared
 * bidding base class. loadAd gets a bid token from the Kuaishou SDK load manager and sends it
 * through BidManager. On success it rewrites the first bid's win notice URL with its ecpm, keeps
 * the serialized response in bidResponse and hands price and notice URLs to setBidInfo. Failures
 * are posted to the main thread, mark the loader pending and trigger a loss report.
 * buildSceneBuilder later attaches bidResponse to the scene, and notifyWin and sendLossResult fill
 * placeholders in base-class URL templates and send them with Volley.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.googlecode.protobuf.format.JsonFormat;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class KuaiShouBiddingAd extends BiddingAdLoader2 {

    private static final int SOURCE_FLAG_UNSET = 2;
    private static final int SOURCE_FLAG_SET = 1;
    /**
     * JSON text of the accepted Kuaishou response, set in onSuccess just before dispatchWin; once
     * non-empty, buildSceneBuilder passes it to the scene so the later load uses this bid.
     */
    public String bidResponse;

    public KuaiShouBiddingAd(Context context, BaseDownloadService downloadService, PositionConfigBean.PositionConfigItem positionConfigItem, AdCallback2 adLoadListener, PageViewState pageViewState, String slotPositionId) {
        super(context, downloadService, positionConfigItem, adLoadListener, pageViewState, slotPositionId);
    }

    /**
     * Reached through reportFailure on the main thread; after destroy it does nothing, otherwise
     * it marks the loader pending, logs code and message joined by a separator, and reports the
     * loss.
     */
    private void sendBidResult(String code, String message) {
        if (destroyed) {
            return;
        }
        markPending();
        logPending(code + StringDecryptor.decode(new byte[]{}, new byte[]{}) + message);
        sendLossResult();
    }

    /**
     * Success callback of the loss request; it writes a fixed debug entry under logTag, and the
     * response text is not part of it.
     */
    private void logEvent(String value) {
        LogUtil3.debugChunked(logTag + StringDecryptor.decode(new byte[]{}, new byte[]{}),
                StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Error callback of the win notice request; only logs a fixed entry.
     */
    private void onRequestError(VolleyError error) {
        LogUtil3.debugChunked(logTag + StringDecryptor.decode(new byte[]{}, new byte[]{}),
                StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Error callback of the loss notice request; only logs a fixed entry.
     */
    private void onSubmitError(VolleyError error) {
        LogUtil3.debugChunked(logTag + StringDecryptor.decode(new byte[]{}, new byte[]{}),
                StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void collectSdkInfo() {
        AdInfo adInfo;
        // Any throw while getting the SDK handle, or a null handle, ends collection with nothing
        // recorded.
        try {
            adInfo = (AdInfo) createSdkHandle();
            if (adInfo == null) {
                return;
            }
        } catch (Throwable t) {
            t.printStackTrace();
            LogUtil3.error(null, StringDecryptor.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (adInfo.adBaseInfo != null) {
            // Ads with an app name record title, corporation and package; all others get only
            // productName as title.
            if (!TextUtils.isEmpty(adInfo.adBaseInfo.appName)) {
                AdDebugUtils.setTitle(adInfo.adBaseInfo.appName);
                AdDebugUtils.setCorporation(adInfo.adBaseInfo.corporationName);
                AdDebugUtils.setPackageName(adInfo.adBaseInfo.appPackageName);
            } else {
                AdDebugUtils.setTitle(adInfo.adBaseInfo.productName);
            }
            AdDebugUtils.setDescription(adInfo.adBaseInfo.adDescription);
        }
    }

    // ------------- 竞价 -------------->

    @Override
    public void loadAd() {
        // When the bid is not ready, no request is made and the bid round is closed through
        // onBidFinish.
        if (isBidReady()) {
            String bidToken = requestBidToken();
            // A null token, as when the load manager is missing, fails with code 504 without
            // contacting the bid server.
            if (TextUtils.isEmpty(bidToken)) {
                reportFailure(String.valueOf(504), StringDecryptor.decode(new byte[]{}, new byte[]{}));
                return;
            }
            BidManager.getInstance().requestBid(bidToken, positionId, codeId, new ResultCallback3() {
                @Override
                public void onSuccess(Object object) {
                    KuaiShouS2SBiddingBean.Resp apiResponse = (KuaiShouS2SBiddingBean.Resp) object;
                    KuaiShouS2SBiddingBean.KsOriginResponse origin = apiResponse.getKsOriginResponse();

                    String code = String.valueOf(origin.getResult());
                    String message = origin.getErrorMsg();
                    List<KuaiShouS2SBiddingBean.AdBids> adBids = origin.getAdBidsList();

                    // Result 1 with at least one bid counts as success; only the first bid is
                    // used.
                    if (origin.getResult() == 1 && !adBids.isEmpty()) {
                        KuaiShouS2SBiddingBean.AdBids kuaishouAdBean = adBids.get(0);
                        if (!TextUtils.isEmpty(String.valueOf(kuaishouAdBean.getBidEcpm()))) {

                            String lossUrl = kuaishouAdBean.getWinNoticeUrl();
                            long bidEcpm = kuaishouAdBean.getEcpm();
                            if (!TextUtils.isEmpty(lossUrl)) {
                                // Fills a placeholder in the win notice URL with the ecpm, so an
                                // ecpm of 1234 is written as "1234".
                                lossUrl = lossUrl.replace(StringDecryptor.decode(new byte[]{}, new byte[]{}), String.valueOf(bidEcpm));
                            }
                            try {
                                // Protobuf messages are immutable, so the response is rebuilt with
                                // bid 0 replaced; the serialized JSON then carries the updated
                                // ecpm and URL.
                                origin = origin.toBuilder().setAdBids(0,
                                        origin.getAdBids(0).toBuilder().setBidEcpm(bidEcpm).setWinNoticeUrl(lossUrl).build())
                                        .build();
                                bidResponse = JsonFormat.printToString(origin);

                                // ecpm is divided by 100 for the bid price: 1234 becomes 12.34.
                                Double bidPrice = (double) kuaishouAdBean.getEcpm() / 100;
                                String winNoticeUrl = lossUrl;
                                String lossNoticeUrl = kuaishouAdBean.getLossNoticeUrl();
                                dispatchWin(KuaiShouBiddingAd.this, bidResponse, bidPrice, winNoticeUrl, lossNoticeUrl);
                                // Returning here skips the failure report below.
                                return;
                            } catch (Exception e) {
                                // A failure while rebuilding or serializing turns the win into a
                                // failure with code 512.
                                code = String.valueOf(512);
                                message = StringDecryptor.decode(new byte[]{}, new byte[]{});
                            }

                        }
                    }
                    if (TextUtils.isEmpty(code)) {
                        code = String.valueOf(512);
                    }
                    // A blank error message gets a default text so the failure report always has
                    // one.
                    if (TextUtils.isEmpty(message)) {
                        message = StringDecryptor.decode(new byte[]{}, new byte[]{});
                    }
                    dispatchFailure(KuaiShouBiddingAd.this, code, message);
                }

                @Override
                public void onFailure(String message) {
                    // Transport failures from BidManager are reported with code 510.
                    dispatchFailure(KuaiShouBiddingAd.this, String.valueOf(510), message);
                }
            });
        } else {
            onBidFinish();
        }
    }

    private String requestBidToken() {
        if (KsAdSDK.getLoadManager() == null) {
            return null;
        }
        // buildSceneBuilder parses codeId as a long, so a non-numeric codeId throws here.
        return KsAdSDK.getLoadManager().getBidRequestToken(buildSceneBuilder().build());
    }

    /**
     * Static helpers let the anonymous callback reach this loader's private reporting and
     * setBidInfo.
     */
    public static void dispatchFailure(KuaiShouBiddingAd loader, String code, String message) {
        loader.reportFailure(code, message);
    }

    public static void dispatchWin(KuaiShouBiddingAd loader, String bidResponse, Double bidPrice, String winNoticeUrl, String lossNoticeUrl) {
        loader.setBidInfo(bidResponse, bidPrice, winNoticeUrl, lossNoticeUrl);
    }

    private void reportFailure(String code, String message) {
        // Posting keeps sendBidResult and the loss report on the main thread, whichever thread the
        // bid callback runs on.
        HandlerUtils.postToMainThread(() -> sendBidResult(code, message));
    }

    @Override
    public void sendLossResult() {
        // extraData holds the loss URL template; without it no loss report is sent.
        if (extraData != null) {
            // Name of lowerLoader's ad source, or empty when there is no lowerLoader.
            String orientation = lowerLoader != null ? lowerLoader.getAdSource().getSourceName() : "";
            // screen is 1 for one particular source name and 2 for all others; type keeps its
            // first value only when screen is 1.
            int screen = orientation.equals(StringDecryptor.decode(new byte[]{}, new byte[]{})) ? 1 : 2;
            String type = StringDecryptor.decode(new byte[]{}, new byte[]{});
            // For screen 2, three known source names each pick their own type and any other name
            // gets a default.
            if (screen == 2) {
                if (orientation.equals(StringDecryptor.decode(new byte[]{}, new byte[]{}))) {
                    type = StringDecryptor.decode(new byte[]{}, new byte[]{});
                } else if (orientation.equals(StringDecryptor.decode(new byte[]{}, new byte[]{}))) {
                    type = StringDecryptor.decode(new byte[]{}, new byte[]{});
                } else if (orientation.equals(StringDecryptor.decode(new byte[]{}, new byte[]{}))) {
                    type = StringDecryptor.decode(new byte[]{}, new byte[]{});
                } else {
                    type = StringDecryptor.decode(new byte[]{}, new byte[]{});
                }
            }

            // Fills three placeholders in order: this loader's price, the screen value and the
            // type.
            String loss = extraData
                    .replace(StringDecryptor.decode(new byte[]{}, new byte[]{}), String.valueOf(this.price))
                    .replace(StringDecryptor.decode(new byte[]{}, new byte[]{}), String.valueOf(screen))
                    .replace(StringDecryptor.decode(new byte[]{}, new byte[]{}), type);

            LogUtil3.debugChunked(logTag + StringDecryptor.decode(new byte[]{}, new byte[]{}),
                    StringDecryptor.decode(new byte[]{}, new byte[]{}) + this.extraData);
            LogUtil3.debugChunked(logTag + StringDecryptor.decode(new byte[]{}, new byte[]{}),
                    StringDecryptor.decode(new byte[]{}, new byte[]{}) + loss);
            // The request result is only logged; nothing retries or changes state.
            VolleyStringRequest.create(SdkFacade.getAppContext())
                    .setUrl(loss)
                    .setSuccessListener(analyticsLogKS -> {
                        logEvent(analyticsLogKS);
                    })
                    .setErrorListener(error -> onSubmitError(error))
                    .build().send();
        }
    }

    @Override
    public void notifyWin() {
        // Here bidToken is the base-class field used as the win URL template, not the local token
        // from loadAd; when null no win notice is sent.
        if (bidToken != null) {
            LogUtil3.debugChunked(logTag + StringDecryptor.decode(new byte[]{}, new byte[]{}),
                    StringDecryptor.decode(new byte[]{}, new byte[]{}) + this.getBidPrice());
            // Fills two placeholders, one with getBidPrice and one with winPrice.
            String winUrl = bidToken
                    .replace(StringDecryptor.decode(new byte[]{}, new byte[]{}), String.valueOf(this.getBidPrice()))
                    .replace(StringDecryptor.decode(new byte[]{}, new byte[]{}), String.valueOf(this.winPrice));
            LogUtil3.debugChunked(logTag + StringDecryptor.decode(new byte[]{}, new byte[]{}),
                    StringDecryptor.decode(new byte[]{}, new byte[]{}) + winUrl);
            VolleyStringRequest.create(SdkFacade.getAppContext())
                    .setUrl(winUrl)
                    .setSuccessListener(analyticsLogAdnType -> {
                        logTrackUrl(analyticsLogAdnType);
                    })
                    .setErrorListener(error -> onRequestError(error))
                    .build().send();
        }
    }

    /**
     * Success callback of the win notice request; logs a fixed entry without the response text.
     */
    private void logTrackUrl(String value) {
        LogUtil3.debugChunked(logTag + StringDecryptor.decode(new byte[]{}, new byte[]{}),
                StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }

    // ------------- 竞价 <--------------

    public KsScene.Builder buildSceneBuilder() {
        KsScene.Builder builder = new KsScene.Builder(Long.parseLong(codeId));
        // Request id and extra info travel to the SDK as reward callback extra data.
        Map<String, String> map = new HashMap<>();
        map.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), getRequestId());
        map.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), getExtraInfo());
        builder.rewardCallbackExtraData(map);
        // bidResponse is set only after a won bid, so a scene built earlier, such as the one for
        // the bid token, carries no bid response.
        if (!TextUtils.isEmpty(bidResponse)) {
            builder.setBidResponse(bidResponse);
        }
        return builder;
    }

    @Override
    public boolean isReady() {
        // Readiness is the same as bid readiness from the base class.
        return isBidReady();
    }

    @Override
    public boolean isValid() {
        return true;
    }

    public void applyRewardExtras(Map<String, Object> map) {
        if (map != null) {
            // Looks up one key and logs its string form; a null map or missing key does nothing.
            Object value = map.get(StringDecryptor.decode(new byte[]{}, new byte[]{}));
            if (value != null) {
                AdDebugUtils.logEvent(value.toString());
            }
        }
    }

    public void runWhenSdkReady(Runnable task) {
        // Without a load manager the loader is marked pending and the task is not run or kept;
        // otherwise it runs at once on the calling thread.
        if (KsAdSDK.getLoadManager() == null) {
            markPending();
            logPending(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        } else {
            task.run();
        }
    }
}
