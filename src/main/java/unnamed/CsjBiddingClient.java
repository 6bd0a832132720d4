/*
 * Sends server-to-server bid requests for an ad slot through a Volley request builder and passes
 * the answer to a ResultCallback3. requestBidding sends a custom-protocol BidRequest and converts
 * the BidResponse into the shared Resp type. requestBiddingSimple sends a plain Req and passes its
 * Resp through. Both build the slot id from the secret key, ad unit id and creative id, use method
 * code 1, and report failures as the error's message.
 */
package unnamed;

import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingCustomBean;

public final class CsjBiddingClient extends BaseNetworkRepository {

    /**
     * Single shared instance, created the first time Holder is touched, since the JVM runs a
     * class's static initialiser once.
     */
    public static class Holder {
        public static final CsjBiddingClient INSTANCE = new CsjBiddingClient();
    }

    /**
     * The base repository receives SdkFacade's app context, which the request builders later read
     * as context.
     */
    public CsjBiddingClient() {
        super(SdkFacade.getAppContext());
    }

    /**
     * Request id, IP and SDK token go through nullToEmpty, because protobuf setters reject null. A
     * missing identifier or IP therefore becomes an empty string instead of an exception.
     */
    public final void requestBidding(String sdkToken, String adUnitId, String creativeId,
                               String deviceIp, ResultCallback3<CSJS2SBiddingBean.Resp> callback) {
        long currentTimeMillis = System.currentTimeMillis();
        ((VolleyRequestBuilder) VolleyRequestBuilder.builder(context, CSJS2SBiddingCustomBean.BidResponse.getDefaultInstance())
                .useCustomProtocol().setRequestMessage(CSJS2SBiddingCustomBean.BidRequest.newBuilder()
                        .setRequestId(NullSafeStrings.nullToEmpty(EventReporter.fetchIdentifier()))
                        .setAdxName(StringDecryptor.decode(new byte[]{}, new byte[]{}))
                        .setIp(NullSafeStrings.nullToEmpty(deviceIp))
                        .addAdslots(CSJS2SBiddingCustomBean.BidRequest.AdSlot.newBuilder()
                                .setId(
                                StringDecryptor.decode(new byte[]{}, new byte[]{})
                                + SdkFacade.getSecretKey()
                                + StringDecryptor.decode(new byte[]{}, new byte[]{})
                                + adUnitId
                                + StringDecryptor.decode(new byte[]{}, new byte[]{})
                                + creativeId
                        ).build())
                        .setSdkToken(NullSafeStrings.nullToEmpty(sdkToken)).build()
                ).url(StringDecryptor.decode(new byte[]{}, new byte[]{})
                ).setMethod(1).onSuccess(dataResp -> {
                    // Runs once per successful response and reshapes the custom BidResponse so
                    // that callers of both methods receive the same Resp type.
                    long callbackStart = System.currentTimeMillis();
                    StringBuilder sb = new StringBuilder();
                    sb.append(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    sb.append(JsonFormat.printToString(dataResp));
                    LogUtil3.infoSimple(StringDecryptor.decode(new byte[]{}, new byte[]{}), sb.toString());
                    // Status code, reason and description are copied whether or not any ad came
                    // back.
                    CSJS2SBiddingBean.Resp.Builder builder = CSJS2SBiddingBean.Resp.newBuilder()
                            .setStatusCode(dataResp.getStatusCode())
                            .setReason(dataResp.getReason())
                            .setDesc(dataResp.getDesc());
                    // Only the first ad is read; with none, the Resp carries no price, markup or
                    // notice URLs.
                    if (dataResp.getAdsCount() > 0) {
                        // The raw price is divided by 100.0, so a price of 1234 becomes 12.34.
                        builder.setPrice(dataResp.getAds(0).getPrice() / 100.0);
                        CSJS2SBiddingCustomBean.BidResponse.Ad.MaterialMeta creative = dataResp.getAds(0).getCreative();
                        // Markup and notice URLs are copied only when at least one win or loss URL
                        // exists. Otherwise adm is dropped even if present, and only the price
                        // survives.
                        if (creative.getWinNoticeUrlCount() > 0 || creative.getLossNoticeUrlCount() > 0) {
                            builder.setAdm(creative.getAdm());
                            for (String url : creative.getWinNoticeUrlList())
                                builder.addWinNoticeUrl(url);
                            for (String url : creative.getLossNoticeUrlList())
                                builder.addLossNoticeUrl(url);
                        }
                    }
                    callback.onSuccess(builder.build());
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1708675677086L) {
                        System.out.println(callbackElapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .onError(error -> {
                    long callbackStart = System.currentTimeMillis();
                    // Only the message reaches the caller, and Throwable.getMessage can be null.
                    callback.onFailure(error.getMessage());
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1708675677086L) {
                        System.out.println(callbackElapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    }
                }).build()).send();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675677086L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlike requestBidding, this takes no device IP and sends just the token and slot id. The URL
     * comes from buildSignature applied to the SDK status tag, and the Resp is not reshaped.
     */
    public final void requestBiddingSimple(String token, String adUnitId, String creativeId,
                                               ResultCallback3<CSJS2SBiddingBean.Resp> callback) {
        long currentTimeMillis = System.currentTimeMillis();
        ((VolleyRequestBuilder) VolleyRequestBuilder.builder(context, CSJS2SBiddingBean.Resp.getDefaultInstance())
                .setRequestMessage(CSJS2SBiddingBean.Req.newBuilder()
                        .setToken(NullSafeStrings.nullToEmpty(token))
                        .addAdsLots(
                        StringDecryptor.decode(new byte[]{}, new byte[]{}) + SdkFacade.getSecretKey()
                        + StringDecryptor.decode(new byte[]{}, new byte[]{}) + adUnitId
                        + StringDecryptor.decode(new byte[]{}, new byte[]{})
                        + creativeId).build()
                ).url(DeviceInfoHelper2.buildSignature(DeviceInfoHelper2.getSdkStatusTag(),
                StringDecryptor.decode(new byte[]{}, new byte[]{}),
                StringDecryptor.decode(new byte[]{}, new byte[]{}))
                ).setMethod(1).onSuccess(dataResp -> {
                    long callbackStart = System.currentTimeMillis();
                    // The JSON dump is built only when logging is on, so its protobuf formatting
                    // cost is skipped otherwise.
                    if (LogUtil3.isEnabled()) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        sb.append(JsonFormat.printToString(dataResp));
                        LogUtil3.infoSimple(StringDecryptor.decode(new byte[]{}, new byte[]{}), sb.toString());
                    }
                    // Handed over as parsed, with no price scaling, unlike the custom path, which
                    // divides by 100.
                    callback.onSuccess(dataResp);
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1708675677086L) {
                        System.out.println(callbackElapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    }
                }).onError(error -> {
                    long callbackStart = System.currentTimeMillis();
                    // Same failure path as requestBidding: the caller gets only the error message,
                    // which may be null.
                    callback.onFailure(error.getMessage());
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1708675677086L) {
                        System.out.println(callbackElapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    }
                }).build()).send();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675677086L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This client always reports a null secret.
     */
    @Override
    public String getSecret() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = null;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675677086L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }
}
