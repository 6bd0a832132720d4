/*
 * Sends JSON POST-style requests carrying one or two string fields, and supplies the secret and
 * default key that the base repository asks for through its overridden hooks. Each post method
 * first gets its URL by passing a decoded constant through the inherited encryptWithSecretKey. It
 * then fills a JSONObject and configures a builder from JsonRequestFactory with the URL, body,
 * both listeners, method code 1 and a RetryPolicy2. Finally it builds and sends the request. A
 * JSONException while filling the body is wrapped in a VolleyError and passed to the error
 * listener, so that failure reaches the caller through the same callback as network errors.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiRequest2 extends BaseNetworkRepository {

    /**
     * The context goes only to the base repository; the requests themselves are built with
     * SdkFacade.getAppContext(), not this context.
     */
    public ApiRequest2(Context context) {
        super(context);
    }

    /**
     * The key becomes the only field of the request body, and the listener receives the response
     * as a JSONObject.
     */
    public void postSinglePair(String key, Listeners.SuccessListener<JSONObject> listener, Listeners.ErrorListener errorListener) {
        long j9 = System.currentTimeMillis();
        // The URL is computed outside the try block, so the call to encryptWithSecretKey happens
        // even when building the body later fails.
        String secretKey = encryptWithSecretKey(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        JSONObject jsonPayload = new JSONObject();
        try {
            jsonPayload.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), key);
            BaseBuilder<JsonRequestFactory, JSONObject> requestBuilder = JsonRequestFactory.createBuilder(SdkFacade.getAppContext())
                    .setUrl(secretKey)
                    .setJsonBody(jsonPayload)
                    .setListener(listener)
                    .setErrorListener(errorListener)
                    .setMethod(1)
                    .setRetryPolicy(new RetryPolicy2(15000, 1, 1.0F));
            requestBuilder.build().send();
        } catch (JSONException e) {
            // A null error listener is allowed; in that case a JSON failure is dropped silently,
            // and no request is sent because send() was never reached.
            if (errorListener != null) {
                VolleyError error = new VolleyError(e);
                errorListener.onError(error);
            }
        }
        long l10 = System.currentTimeMillis() - j9;
        long currentTimestamp = 1708675676950L;
        if (l10 > currentTimestamp) {
            System.out.println(l10 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getSecret() {
        long j11 = System.currentTimeMillis();
        String secret = StringDecryptor.decode(new byte[]{}, new byte[]{});
        long l12 = System.currentTimeMillis() - j11;
        long currentTimestamp = 1708675676950L;
        if (l12 > currentTimestamp) {
            System.out.println(l12 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return secret;
    }

    @Override
    public String getDefaultKey() {
        long j13 = System.currentTimeMillis();
        String key = DeviceInfoHelper2.getSdkStatusCode();
        long l14 = System.currentTimeMillis() - j13;
        long currentTimestamp = 1708675676950L;
        if (l14 > currentTimestamp) {
            System.out.println(l14 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    /**
     * Works like postSinglePair but puts two fields in the body. JSONObject.put replaces an
     * existing name, so both values are sent only if the two decoded field names differ.
     */
    public void postTwoFields(String field1, String field2, Listeners.SuccessListener<JSONObject> listener2, Listeners.ErrorListener errorListener) {
        long j15 = System.currentTimeMillis();
        String secretKey = encryptWithSecretKey(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        JSONObject jsonPayload = new JSONObject();
        try {
            jsonPayload.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), field1);
            jsonPayload.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), field2);
            BaseBuilder<JsonRequestFactory, JSONObject> requestBuilder = JsonRequestFactory.createBuilder(SdkFacade.getAppContext())
                    .setUrl(secretKey)
                    .setJsonBody(jsonPayload)
                    .setListener(listener2)
                    .setErrorListener(errorListener)
                    .setMethod(1)
                    .setRetryPolicy(new RetryPolicy2(15000, 1, 1.0F));
            requestBuilder.build().send();
        } catch (JSONException e) {
            if (errorListener != null) {
                VolleyError error = new VolleyError(e);
                errorListener.onError(error);
            }
        }
        long l16 = System.currentTimeMillis() - j15;
        long currentTimestamp = 1708675676950L;
        if (l16 > currentTimestamp) {
            System.out.println(l16 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }
}
