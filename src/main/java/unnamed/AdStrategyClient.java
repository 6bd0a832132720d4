/*
 * Requests ad auto-strategy data from the network in three forms: a protobuf strategy response, a
 * protobuf strategy file response, and a JSON object. Each request method first builds a payload
 * string with StringDecoder, then signs it through signWithDefaultKey. That method combines
 * getDefaultKey, getSecret and the payload via DeviceInfoHelper2.buildSignature. The signature and
 * request are handed to a request builder and executed, with results delivered only through the
 * supplied success and error listeners. Every method also times itself and prints a message when
 * the elapsed time passes a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import org.json.JSONObject;

/**
 * getSecret, getDefaultKey and signWithDefaultKey are overrides of supertype methods, so inherited
 * code that calls them also gets this class's key, secret and signing.
 */
public class AdStrategyClient extends BaseNetworkRepository {

    public AdStrategyClient(Context context) {
        super(context);
    }

    /**
     * The format flag picks which decoded string becomes the payload: requestStrategyFile passes
     * true and requestStrategyJson passes false.
     */
    private String buildStrategyFilePayload(boolean format) {
        long startTime = System.currentTimeMillis();
        if (format) {
            String payload = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            // Reports calls that took longer than the threshold
            if (elapsed > 1708675676315L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return payload;
        } else {
            String payload = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675676315L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return payload;
        }
    }

    /**
     * Same shape as buildStrategyFilePayload, but with its own decoded strings; requestStrategy
     * passes true.
     */
    private String buildStrategyPayload(boolean format) {
        long startTime = System.currentTimeMillis();
        if (format) {
            String payload = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675676315L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return payload;
        } else {
            String payload = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675676315L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return payload;
        }
    }

    /**
     * The payload is signed before the request is built because the signature must be ready for
     * setSign; the outcome arrives asynchronously through the listeners, not as a return value.
     */
    public void requestStrategy(Listeners.SuccessListener<AdAutoStrategyProto.AdAutoStrategyResponse> listener, Listeners.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // The signature covers the decoded payload string, not the serialized request message,
        // whose builder has no fields set.
        String sign = signWithDefaultKey(buildStrategyPayload(true));
        AdAutoStrategyProto.AdAutoStrategyRequest.Builder builder = AdAutoStrategyProto.AdAutoStrategyRequest.newBuilder();

        // The response type's default instance is passed to the builder and matches the listener's
        // type parameter.
        VolleyRequestBuilder.builder(SdkFacade.getAppContext(), AdAutoStrategyProto.AdAutoStrategyResponse.getDefaultInstance())
                .setRequestMessage(builder.build())
                .setSign(sign).setMethod(1)
                .setSuccessListener(listener)
                .setErrorListener(errorListener)
                .build()
                .execute();
        // The elapsed time spans signing, building and the execute() call.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676315L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getSecret() {
        long startTime = System.currentTimeMillis();
        String secret = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676315L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return secret;
    }

    @Override
    public String getDefaultKey() {
        long startTime = System.currentTimeMillis();
        // The config is fetched on every call, and its result is used directly, so a null from the
        // registry would throw at getRetryCount().
        SdkConfig2 sdkConfig = ServiceRegistry.get(SdkConfig2.class);
        String key;
        // A retry count of exactly zero selects the first key; any other value, including a
        // negative one, selects the second.
        if (sdkConfig.getRetryCount() == 0) {
            key = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            key = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676315L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    @Override
    public String signWithDefaultKey(String content) {
        long startTime = System.currentTimeMillis();
        // Java evaluates arguments left to right, so the config lookup in getDefaultKey runs
        // before the secret is decoded.
        String signature = DeviceInfoHelper2.buildSignature(getDefaultKey(), getSecret(), content);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676315L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return signature;
    }

    /**
     * Mirrors requestStrategy, but with the strategy-file payload (format true) and the
     * strategy-file request and response types.
     */
    public void requestStrategyFile(Listeners.SuccessListener<AdAutoStrategyFileProto.AdAutoStrategyFileResponse> listener, Listeners.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String sign = signWithDefaultKey(buildStrategyFilePayload(true));
        AdAutoStrategyFileProto.AdAutoStrategyFileRequest.Builder builder = AdAutoStrategyFileProto.AdAutoStrategyFileRequest.newBuilder();
        VolleyRequestBuilder.builder(SdkFacade.getAppContext(), AdAutoStrategyFileProto.AdAutoStrategyFileResponse.getDefaultInstance())
                .setRequestMessage(builder.build())
                .setSign(sign).setMethod(1)
                .setSuccessListener(listener)
                .setErrorListener(errorListener)
                .build()
                .execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676315L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlike the other two requests, this one signs the strategy-file payload with format false,
     * disables caching, and sets an explicit retry policy.
     */
    public void requestStrategyJson(Listeners.SuccessListener<JSONObject> listener, Listeners.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String sign = signWithDefaultKey(buildStrategyFilePayload(false));
        // The body stays an empty JSON object, so the server-side content here is only the
        // signature of the decoded payload.
        JSONObject jsonObject = new JSONObject();
        JsonRequestFactory.createBuilder(SdkFacade.getAppContext()).setSign(sign)
                .setBody(jsonObject)
                .setSuccessListener(listener)
                .setShouldCache(false)
                .setErrorListener(errorListener)
                .setMethod(1)
                .setRetryPolicy(new RetryPolicy2(30000, 3, 1.0F))
                .build()
                .execute();
        // The elapsed time is measured after execute() returns, so it covers setup and dispatch.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676315L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
