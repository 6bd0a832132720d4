/*
 * Builds signed POST requests for ad configuration and hands them to an asynchronous Volley-based
 * request queue. Every public request method follows the same path: pick one of two decoded
 * endpoints by the SDK debug flag, sign it through signWithDefaultKey, build a body, and enqueue a
 * POST with the same retry settings. The JSON methods send a JSONObject that is empty or filled
 * from device, counter and cache helpers. requestAdConfig instead sends a protobuf AdConfigRequest
 * and turns the AdConfigResp into a PositionConfigBean before calling back. The class keeps no
 * mutable state of its own, so the methods can be called in any order.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;

import org.json.JSONObject;

public class AdConfigClient extends BaseNetworkRepository {
    private static final String requestTag = StringDecryptor.decode(new byte[]{}, new byte[]{});

    public AdConfigClient(Context context) {
        super(context);
    }

    /**
     * Sends an empty JSON body, so the server gets only what the signed URL carries; the JSON
     * result arrives later through listener or errorListener.
     */
    public void fetchJsonConfig(Listeners.SuccessListener<JSONObject> listener, Listeners.ErrorListener errorListener) {
        long l = System.currentTimeMillis();
        // The debug flag is read on each call, so toggling it changes the endpoint for the next
        // request without rebuilding this client.
        String url = SdkFacade.getConfig().isDebug() ?
                signWithDefaultKey(StringDecryptor.decode(new byte[]{}, new byte[]{})) :
                signWithDefaultKey(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        JSONObject jsonObject = new JSONObject();
        JsonRequestFactory
                .createBuilder(SdkFacade.getAppContext())
                .setUrl(url)
                .setJsonBody(jsonObject)
                .setSuccessListener(listener)
                .setErrorListener(errorListener)
                .setMethod(Request.Method.POST)
                .setRetryPolicy(new RetryPolicy2(15000, 3, 1.0f))
                .build()
                .enqueue();
        long elapsed = System.currentTimeMillis() - l; if (elapsed > 1708675676322L) { System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{})); }
    }

    @Override
    public String getSecret() {
        long l = System.currentTimeMillis();
        String secret = StringDecryptor.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - l; if (elapsed > 1708675676321L) { System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{})); }
        return secret;
    }

    @Override
    public String signWithDefaultKey(String url) {
        long l = System.currentTimeMillis();
        String signed = DeviceInfoHelper2.buildSignature(DeviceInfoHelper2.getSdkStatusTag(), getSecret(), url);
        long elapsed = System.currentTimeMillis() - l; if (elapsed > 1708675676321L) { System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{})); }
        return signed;
    }

    /**
     * Like fetchJsonConfig, but the body names the ad position and request id and also carries the
     * network name, the persistent counter, and two optional fields.
     */
    public void requestWithParams(String position, String requestId, Listeners.SuccessListener<JSONObject> listener, Listeners.ErrorListener errorListener) {
        long l = System.currentTimeMillis();
        String url = SdkFacade.getConfig().isDebug() ?
                signWithDefaultKey(StringDecryptor.decode(new byte[]{}, new byte[]{})) :
                signWithDefaultKey(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        // JSONObject.put can throw JSONException. Any exception here, including one from building
        // or enqueueing, is wrapped in a VolleyError and sent to errorListener at once on the
        // calling thread, so callers get a single error path for local and network failures.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), position);
            jsonObject.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), requestId);
            jsonObject.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), NetworkInfoHelper.getNetworkName(SdkFacade.getAppContext()));
            jsonObject.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), PersistentCounterFlag.getInstance().getCounter());
            // The stg id for the position is only sent once the cache marks the position as
            // reported; otherwise the field is left out and a debug line is logged instead.
            if (AdPositionCache.isPositionReported(position)) {
                jsonObject.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), AdPositionCache.getStgIdForPosition(position));
            } else {
                LogUtil3.debugChunked(StringDecryptor.decode(new byte[]{}, new byte[]{}) + position, StringDecryptor.decode(new byte[]{}, new byte[]{}) + position + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            AdVersionRegistry.AdVersionInfo versionInfo = AdVersionRegistry.loadVersionInfo(StringDecryptor.decode(new byte[]{}, new byte[]{}));
            // A missing version record leaves the flag out. With code 219 it is omitted; with code
            // 220 or higher it is sent as true.
            if (versionInfo != null && versionInfo.code >= 220) {
                jsonObject.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), true);
            }
            JsonRequestFactory
                    .createBuilder(SdkFacade.getAppContext())
                    .setUrl(url)
                    .setJsonBody(jsonObject)
                    .setSuccessListener(listener)
                    .setErrorListener(errorListener)
                    .setMethod(Request.Method.POST)
                    .setRetryPolicy(new RetryPolicy2(15000, 3, 1.0f))
                    .build()
                    .enqueue();
        } catch (Exception e) {
            errorListener.onError(new VolleyError(e));
        }
        long elapsed = System.currentTimeMillis() - l; if (elapsed > 1708675676322L) { System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Uses the same flow as fetchJsonConfig: an empty JSON body posted to a signed,
     * debug-dependent URL.
     */
    public void requestDefault(Listeners.SuccessListener<JSONObject> listener, Listeners.ErrorListener errorListener) {
        long l = System.currentTimeMillis();
        String url = SdkFacade.getConfig().isDebug() ?
                signWithDefaultKey(StringDecryptor.decode(new byte[]{}, new byte[]{})) :
                signWithDefaultKey(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        JSONObject jsonObject = new JSONObject();
        JsonRequestFactory
                .createBuilder(SdkFacade.getAppContext())
                .setUrl(url)
                .setJsonBody(jsonObject)
                .setSuccessListener(listener)
                .setErrorListener(errorListener)
                .setMethod(Request.Method.POST)
                .setRetryPolicy(new RetryPolicy2(15000, 3, 1.0f))
                .build()
                .enqueue();
        long elapsed2 = System.currentTimeMillis() - l; if (elapsed2 > 1708675676322L) { System.out.println(elapsed2 + StringDecryptor.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * The body holds a single field, the persistent counter value, and errors thrown while
     * building it go to errorListener the same way as in requestWithParams.
     */
    public void requestWithDeviceId(Listeners.SuccessListener<JSONObject> listener, Listeners.ErrorListener errorListener) {
        long l = System.currentTimeMillis();
        String url = SdkFacade.getConfig().isDebug() ?
                signWithDefaultKey(StringDecryptor.decode(new byte[]{}, new byte[]{})) :
                signWithDefaultKey(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), PersistentCounterFlag.getInstance().getCounter());
            JsonRequestFactory
                    .createBuilder(SdkFacade.getAppContext())
                    .setUrl(url)
                    .setJsonBody(jsonObject)
                    .setSuccessListener(listener)
                    .setErrorListener(errorListener)
                    .setMethod(Request.Method.POST)
                    .setRetryPolicy(new RetryPolicy2(15000, 3, 1.0f))
                    .build()
                    .enqueue();
        } catch (Exception e) {
            errorListener.onError(new VolleyError(e));
        }
        long elapsed = System.currentTimeMillis() - l; if (elapsed > 1708675676322L) { System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Protobuf counterpart of requestWithParams; nothing here is wrapped in try/catch, so an
     * exception thrown while building propagates to the caller instead of reaching errorListener.
     */
    public void requestAdConfig(Settings3 config, Listeners.SuccessListener<PositionConfigBean> listener, Listeners.ErrorListener errorListener) {
        long l = System.currentTimeMillis();
        String url = SdkFacade.getConfig().isDebug() ?
                signWithDefaultKey(StringDecryptor.decode(new byte[]{}, new byte[]{})) :
                signWithDefaultKey(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        // Protobuf string setters reject null, so the name, title and network name pass through
        // nullToEmpty. The long counter is narrowed to int, which keeps only its low 32 bits: 5
        // stays 5, but values above Integer.MAX_VALUE wrap around.
        AdConfigProto.AdConfigRequest.Builder builder = AdConfigProto.AdConfigRequest.newBuilder()
                .setPosition(NullSafeStrings.nullToEmpty(config.getName()))
                .setSessionId(NullSafeStrings.nullToEmpty(config.getTitle()))
                .setRealtimeBid(true)
                .setNetworkType(NullSafeStrings.nullToEmpty(NetworkInfoHelper.getNetworkName(SdkFacade.getAppContext())))
                .setOperationCount((int) PersistentCounterFlag.getInstance().getCounter())
                .setRealTimeBidType(config.getMode());
        // Same rule as the JSON path: the previous stg id is attached only for a position the
        // cache has marked as reported.
        if (AdPositionCache.isPositionReported(config.getName())) {
            builder.setPreStgId(NullSafeStrings.nullToEmpty(AdPositionCache.getStgIdForPosition(config.getName())));
        } else {
            LogUtil3.debugChunked(StringDecryptor.decode(new byte[]{}, new byte[]{}) + config.getName(), StringDecryptor.decode(new byte[]{}, new byte[]{}) + config.getName() + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        AdVersionRegistry.AdVersionInfo versionInfo = AdVersionRegistry.loadVersionInfo(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        // Same version check as in requestWithParams: a missing record or a code below 220 leaves
        // bid support unset.
        if (versionInfo != null && versionInfo.code >= 220) {
            builder.setBidSupport(true);
        }
        // A count of zero or less leaves the stg type at its protobuf default rather than sending
        // it.
        if (config.getCount() > 0) {
            builder.setStgType(config.getCount());
        }
        // The score is checked for null before it is passed on, so a missing score leaves cache
        // price at its default.
        if (config.getScore() != null) {
            builder.setCachePrice(config.getScore());
        }
        // A null weights map is skipped, which leaves the max bid eCPM map empty.
        if (config.getWeights() != null) {
            builder.putAllMaxBidEcpmMap(config.getWeights());
        }
        // The builder is given the response type's default instance together with the request
        // message, and the success lambda receives a parsed AdConfigResp.
        VolleyRequestBuilder
                .builder(SdkFacade.getAppContext(), AdConfigProto.AdConfigResp.getDefaultInstance())
                .setRequestMessage(builder.build())
                .setUrl(url)
                .setMethod(Request.Method.POST)
                .setSuccessListener(resp -> {
                    long l2 = System.currentTimeMillis();
                    // With no listener the response is dropped without being converted, so
                    // ResponseConverter runs only when someone will receive the result.
                    if (listener != null) {
                        listener.onSuccess(ResponseConverter.toPositionConfig(resp));
                    }
                    long elapsed2 = System.currentTimeMillis() - l2; if (elapsed2 > 1708675676322L) { System.out.println(elapsed2 + StringDecryptor.decode(new byte[]{}, new byte[]{})); }
                })
                .setErrorListener(errorListener)
                .build()
                .enqueue();
        long elapsed = System.currentTimeMillis() - l; if (elapsed > 1708675676322L) { System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{})); }
    }


}
