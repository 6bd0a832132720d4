/*
 * Requests an ad bid for one slot and reports the outcome to a ResultCallback3 as a
 * KuaiShouS2SBiddingBean.Resp. requestBid picks one of two paths from AdConfigManager2. When it is
 * enabled, a JSON body is sent through a BaseNetRequest on the cached request queue, and the JSON
 * reply is copied field by field into a KsOriginResponse. Otherwise a protobuf Req goes out
 * through VolleyRequestBuilder with a signature and one retry, and the reply is parsed straight
 * into Resp. Each path ends in the callback's onSuccess or onFailure, and getSecret and
 * getDefaultKey supply values to BaseNetworkRepository.
 */
package unnamed;

import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;

import org.json.JSONArray;
import org.json.JSONObject;

public class BidManager extends BaseNetworkRepository {

    /**
     * Lazy holder: the shared instance is built when this class is first initialised, which
     * happens on the first getInstance call, and JVM class initialisation runs that construction
     * only once.
     */
    public static class InstanceHolder {
        private static final BidManager instance = new BidManager();

        private InstanceHolder() {}

        public static BidManager getInstance() {
            return instance;
        }
    }

    /**
     * The context used in fetchBid is not declared in this class, so it comes from
     * BaseNetworkRepository and is filled from the SdkFacade application context passed here.
     */
    public BidManager() {
        super(SdkFacade.getAppContext());
    }

    /**
     * A null sdkToken is sent as an empty string, and slotId becomes the single AdImpInfo's
     * numeric pos id. A value such as "12a" makes Long.parseLong throw NumberFormatException
     * before any request is built. The reply is parsed against Resp's default instance.
     */
    private void fetchBid(String sdkToken, String slotId, ResultCallback3<KuaiShouS2SBiddingBean.Resp> callback) {
        ((VolleyRequestBuilder) VolleyRequestBuilder.builder(context, KuaiShouS2SBiddingBean.Resp.getDefaultInstance())
                .setRequestMessage(
                        KuaiShouS2SBiddingBean.Req.newBuilder()
                                .setSdkToken(NullSafeStrings.nullToEmpty(sdkToken))
                                .addAdImpInfo(
                                        KuaiShouS2SBiddingBean.AdImpInfo.newBuilder()
                                                                        .setPosId(Long.parseLong(slotId)).build()
                                ).build()
                ).setSign(DeviceInfoHelper2.buildSignature(DeviceInfoHelper2.getSdkStatusTag(), StringDecryptor.decode(new byte[]{},new byte[]{}), StringDecryptor.decode(new byte[]{},new byte[]{})))
                .setRetries(1).onSuccess(response -> {
                    // Printing the response as JSON only happens when logging is on, so that cost
                    // is skipped otherwise.
                    if (LogUtil3.isEnabled()) {
                        LogUtil3.infoSimple(StringDecryptor.decode(new byte[]{},new byte[]{}),
                                StringDecryptor.decode(new byte[]{},new byte[]{}) + JsonFormat.printToString(response));
                    }
                    // The parsed Resp goes to the caller unchanged; errors pass on only their
                    // message, which may be null.
                    callback.onSuccess(response);
                }).onError(error -> {
                    callback.onFailure(error.getMessage());
                }).build()).execute();
    }

    public static BidManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Unlike fetchBid, this path sends all three inputs, geturl, slotId and sdkToken, as fields of
     * the body. posId goes inside a one-element array next to the constant 1. The request itself
     * goes to the fixed url decoded below, not to geturl.
     */
    private final void requestBidWithConfig(String sdkToken, String posId, String geturl, String slotId, ResultCallback3<KuaiShouS2SBiddingBean.Resp> callback) {

        final String url =StringDecryptor.decode(new byte[]{},new byte[]{}) ;
        // A JSONException from put, or any failure while building or queueing the request, is
        // reported through onFailure instead of being thrown.
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(StringDecryptor.decode(new byte[]{},new byte[]{}),geturl);
            jSONObject.put(StringDecryptor.decode(new byte[]{},new byte[]{}),slotId);
            jSONObject.put(StringDecryptor.decode(new byte[]{},new byte[]{}), sdkToken);

            JSONArray jsonArray = new JSONArray();
            JSONObject imp_0 = new JSONObject();
            imp_0.put(StringDecryptor.decode(new byte[]{},new byte[]{}), posId);
            imp_0.put(StringDecryptor.decode(new byte[]{},new byte[]{}), 1);
            // Putting at index 0 of an empty array leaves it holding just this one impression
            // object.
            jsonArray.put(0,imp_0);

            jSONObject.put(StringDecryptor.decode(new byte[]{},new byte[]{}), jsonArray);

            LogUtil3.verbose(StringDecryptor.decode(new byte[]{},new byte[]{}),
                    StringDecryptor.decode(new byte[]{},new byte[]{}));
            LogUtil3.infoSimple(StringDecryptor.decode(new byte[]{},new byte[]{}),
                    StringDecryptor.decode(new byte[]{},new byte[]{}) + url);
            LogUtil3.infoSimple(StringDecryptor.decode(new byte[]{},new byte[]{}),
                    StringDecryptor.decode(new byte[]{},new byte[]{}) + jSONObject.toString());
            LogUtil3.verbose(StringDecryptor.decode(new byte[]{},new byte[]{}),
                    StringDecryptor.decode(new byte[]{},new byte[]{}));

            BaseNetRequest mStringRequest = new BaseNetRequest(1, url, jSONObject,
                    response -> {
                        LogUtil3.verbose(StringDecryptor.decode(new byte[]{},new byte[]{}),
                                StringDecryptor.decode(new byte[]{},new byte[]{}));
                        LogUtil3.infoSimple(StringDecryptor.decode(new byte[]{},new byte[]{}),
                                StringDecryptor.decode(new byte[]{},new byte[]{}) + url);
                        LogUtil3.infoSimple(StringDecryptor.decode(new byte[]{},new byte[]{}),
                                StringDecryptor.decode(new byte[]{},new byte[]{}) + response.toString());
                        LogUtil3.verbose(StringDecryptor.decode(new byte[]{},new byte[]{}),
                                StringDecryptor.decode(new byte[]{},new byte[]{}));
                        try {
                            // Absent fields take defaults: result and llsid become -1, the strings
                            // become empty, and a missing bids array gives null.
                            long result = response.optLong(StringDecryptor.decode(new byte[]{},new byte[]{}),-1L);
                            String errorMsg = response.optString(StringDecryptor.decode(new byte[]{},new byte[]{}),"");
                            long llsid = response.optLong(StringDecryptor.decode(new byte[]{},new byte[]{}),-1L);
                            String egid = response.optString(StringDecryptor.decode(new byte[]{},new byte[]{}),"");
                            String strCookie = response.optString(StringDecryptor.decode(new byte[]{},new byte[]{}),"");
                            String strAdImpInfo = response.optString(StringDecryptor.decode(new byte[]{},new byte[]{}),"");
                            String strExtra = response.optString(StringDecryptor.decode(new byte[]{},new byte[]{}),"");
                            JSONArray jsonAdBids = response.optJSONArray(StringDecryptor.decode(new byte[]{},new byte[]{}));

                            KuaiShouS2SBiddingBean.KsOriginResponse.Builder builder = KuaiShouS2SBiddingBean.KsOriginResponse.newBuilder()
                                    .setResult(result)
                                    .setErrorMsg(errorMsg)
                                    .setLlsid(llsid)
                                    .setEgid(egid)
                                    .setCookie(strCookie)
                                    .setImpAdInfo(strAdImpInfo)
                                    .setExtra(strExtra);

                            // A null or empty bids array yields a response with no AdBids. Entries
                            // that are not objects make optJSONObject return null and are skipped,
                            // so the bid count can be lower than the array length.
                            if(jsonAdBids != null && jsonAdBids.length() > 0) {
                                for(int i = 0 ; i < jsonAdBids.length() ; i++) {
                                    JSONObject jsonObject = jsonAdBids.optJSONObject(i);
                                    if(jsonObject != null) {
                                        // Per bid, a missing creative id becomes -1, missing ecpm
                                        // and bid ecpm become 0, and missing notice URLs become
                                        // empty strings.
                                        KuaiShouS2SBiddingBean.AdBids adBids = KuaiShouS2SBiddingBean.AdBids.newBuilder()
                                                .setCreativeId(jsonObject.optLong(StringDecryptor.decode(new byte[]{},new byte[]{}),-1L))
                                                .setEcpm(jsonObject.optLong(StringDecryptor.decode(new byte[]{},new byte[]{}),0L))
                                                .setBidEcpm(jsonObject.optLong(StringDecryptor.decode(new byte[]{},new byte[]{}),0L))
                                                .setWinNoticeUrl(jsonObject.optString(StringDecryptor.decode(new byte[]{},new byte[]{}),""))
                                                .setLossNoticeUrl(jsonObject.optString(StringDecryptor.decode(new byte[]{},new byte[]{}),"")).build();

                                        builder.addAdBids(adBids);
                                    }
                                }
                            }
                            // The request id is llsid written in decimal, e.g. llsid 98765 gives
                            // "98765", and a reply without llsid gives "-1".
                            KuaiShouS2SBiddingBean.Resp bidResp = KuaiShouS2SBiddingBean.Resp.newBuilder()
                                    .setRequestId(llsid+"")
                                    .setKsOriginResponse(builder.build())
                                    .build();
                            callback.onSuccess(bidResp);
                        } catch (Exception e) {
                            callback.onFailure(e.getMessage());
                        }
                    },
                    error -> {
                        // This decoded default is used only when Volley hands over a null error;
                        // otherwise the error's own message, possibly null, replaces it.
                        String errorMsg=StringDecryptor.decode(new byte[]{},new byte[]{});
                        if(error != null){
                            errorMsg = error.getMessage();
                        }
                        LogUtil3.verbose(StringDecryptor.decode(new byte[]{},new byte[]{}),
                                StringDecryptor.decode(new byte[]{},new byte[]{}));
                        LogUtil3.infoSimple(StringDecryptor.decode(new byte[]{},new byte[]{}),
                                StringDecryptor.decode(new byte[]{},new byte[]{}) + url);
                        LogUtil3.infoSimple(StringDecryptor.decode(new byte[]{},new byte[]{}),
                                StringDecryptor.decode(new byte[]{},new byte[]{}) + errorMsg);
                        LogUtil3.verbose(StringDecryptor.decode(new byte[]{},new byte[]{}),
                                StringDecryptor.decode(new byte[]{},new byte[]{}));
                        callback.onFailure(errorMsg);
                    });
            // Nothing is sent until the request joins the queue; an exception here still reaches
            // the outer catch.
            QueueManager.getCachedRequestQueue(SdkFacade.getAppContext()).add(mStringRequest);
        }catch (Exception e) {
            callback.onFailure(e.getMessage());
        }
    }

    /**
     * posId and slotId are used differently by the two paths. The config path sends both, while
     * the fallback passes posId as fetchBid's slotId parameter and ignores slotId.
     */
    public final void requestBid(String sdkToken,String posId, String slotId, ResultCallback3<KuaiShouS2SBiddingBean.Resp> callback) {
        if(AdConfigManager2.getInstance().isEnabled()) {
            requestBidWithConfig(sdkToken,posId,AdConfigManager2.getInstance().getConfigUrl(),slotId,callback);
        }else {
            fetchBid(sdkToken,posId,callback);
        }
    }

    /**
     * Overrides a BaseNetworkRepository member; the returned value is decoded on every call.
     */
    @Override
    public String getSecret() {
        return StringDecryptor.decode(new byte[]{},new byte[]{});
    }

    @Override
    public String getDefaultKey() {
        // This is the same tag fetchBid passes as the first argument to buildSignature.
        return DeviceInfoHelper2.getSdkStatusTag();
    }
}
