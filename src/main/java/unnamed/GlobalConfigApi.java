/*
 * Fetches global SDK configuration from a server in one of two forms: postConfigJson sends a JSON
 * body, and requestGlobalConfig sends a protobuf request and converts the protobuf response into
 * AdConfig6 before calling the listener. Both build the body from the same two values, the
 * group-package flag from SdkFacade's config and the counter from PersistentCounterFlag. Both sign
 * the URL through signWithDefaultKey, which uses the secret from getSecret. Both send with method
 * code 1 and a RetryPolicy2 built from 10 000 ms, 1 and 1f. Each method times itself and prints
 * the elapsed time only when it exceeds a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.pb.GlobalConfigBeanPb;

import org.json.JSONException;
import org.json.JSONObject;

public class GlobalConfigApi extends BaseNetworkRepository {
    private static final String KEY_CONFIG = StringDecryptor.decode(new byte[]{}, new byte[]{});

    public GlobalConfigApi(Context context) {
        super(context);
    }

    /**
     * If a put throws JSONException, the exception is ignored and the partly filled object is
     * still sent as the params.
     */
    public void postConfigJson(Listeners.SuccessListener<JSONObject> successListener, Listeners.ErrorListener errorListener) {
        long watchdog_s = System.currentTimeMillis();
        String url = StringDecryptor.decode(new byte[]{}, new byte[]{});
        // The URL is signed inside the method, so callers pass only listeners and never a URL.
        String sdkConfigUrl = signWithDefaultKey(url);
        JSONObject requestJson = null;
        try {
            requestJson = new JSONObject();
            requestJson.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), SdkFacade.getConfig().isSupportGroupPackages());
            requestJson.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), PersistentCounterFlag.getInstance().getCounter());
        } catch (JSONException ignored) {
        }
        JsonRequestFactory.createBuilder(SdkFacade.getAppContext())
                .setUrl(sdkConfigUrl)
                .setParams(requestJson)
                .setSuccessListener(successListener)
                .setErrorListener(errorListener)
                .setMethod(1)
                .setRetryPolicy(new RetryPolicy2(10 * 1000, 1, 1f)).build().request();
        // Prints only when elapsed exceeds the fixed threshold; otherwise nothing is output.
        long elapsed = System.currentTimeMillis() - watchdog_s;
        if (elapsed > 1708675676319L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }
    @Override
    public String getSecret() {
        // The secret is produced by StringDecryptor on each call, and signWithDefaultKey uses it
        // for both request paths.
        long watchdog_s = System.currentTimeMillis();
        String sk = StringDecryptor.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - watchdog_s;
        if (elapsed > 1708675676318L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return sk;
    }
    @Override
    public String signWithDefaultKey(String url) {
        long watchdog_s = System.currentTimeMillis();
        // The signature combines the tag from DeviceInfoHelper2.getSdkStatusTag, this class's
        // secret and the URL. The result is used as the request URL.
        String sign = DeviceInfoHelper2.buildSignature(DeviceInfoHelper2.getSdkStatusTag(), getSecret(), url);
        long elapsed = System.currentTimeMillis() - watchdog_s;
        if (elapsed > 1708675676318L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return sign;
    }

    /**
     * Takes the same inputs as postConfigJson but sends them as a GlobalConfigBeanPb.Req. The
     * response is parsed against GlobalConfigBeanPb.Resp's default instance.
     */
    public void requestGlobalConfig(Listeners.SuccessListener<AdConfig6> successListener, Listeners.ErrorListener errorListener) {
        long watchdog_s = System.currentTimeMillis();
        String url = StringDecryptor.decode(new byte[]{}, new byte[]{});
        String sdkConfigUrl = signWithDefaultKey(url);
        // The counter is cast to int here, so a value above Integer.MAX_VALUE is truncated in this
        // request, unlike the JSON path, which puts it unchanged.
        GlobalConfigBeanPb.Req request = GlobalConfigBeanPb.Req.newBuilder()
                .setOperationCount((int) PersistentCounterFlag.getInstance().getCounter())
                .setSupportGroupPackages(SdkFacade.getConfig().isSupportGroupPackages())
                .build();
        ((VolleyRequestBuilder)VolleyRequestBuilder.builder(SdkFacade.getAppContext(), GlobalConfigBeanPb.Resp.getDefaultInstance())
                .setRequestMessage(request)
                .setUrl(sdkConfigUrl)
                .setMethod(1)
                .setSuccessListener(response -> {
                    long watchdog_s2 = System.currentTimeMillis();
                    // A null success listener is allowed; the response is then not converted at
                    // all.
                    if (successListener != null) {
                        successListener.onSuccess(ResponseConverter.toGlobalConfig(response));
                    }
                    long callbackElapsed = System.currentTimeMillis() - watchdog_s2;
                    if (callbackElapsed > 1708675676319L) {
                        System.out.println(callbackElapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .setErrorListener(errorListener)
                .setRetryPolicy(new RetryPolicy2( 10 * 1000, 1, 1f)).build()).request();
        long elapsed = System.currentTimeMillis() - watchdog_s;
        if (elapsed > 1708675676319L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }
}
