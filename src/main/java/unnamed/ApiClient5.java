/*
 * Builds JSON request bodies and sends them through JsonRequestFactory with the caller's
 * listeners, using method code 1 and the context held by BaseNetworkRepository. Each request URL
 * is not a literal: it is the output of encryptWithSecretKey on a decoded string. That signature
 * combines a status label from DeviceInfoHelper2, the value of getSecret and the input, so
 * changing getSecret changes every request target. Each method measures its own run time and
 * prints it with a decoded suffix only when the elapsed milliseconds exceed a fixed constant.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiClient5 extends BaseNetworkRepository {

    public ApiClient5(Context context) {
        super(context);
    }

    @Override
    public String getSecret() {
        long startTime = System.currentTimeMillis();
        String secret = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        // The print runs only when the elapsed milliseconds exceed the constant, and it never
        // changes the returned secret.
        if (elapsed > 1708675676852L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return secret;
    }

    @Override
    public String encryptWithSecretKey(String str) {
        long startTime = System.currentTimeMillis();
        // The label, the secret and str are passed to buildSignature in that order, and the
        // methods below use the result as the request URL.
        String generateSignature = DeviceInfoHelper2.buildSignature(DeviceInfoHelper2.getSdkStatusLabel(), getSecret(), str);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676852L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return generateSignature;
    }

    public void postWithParam(String paramName, RequestCallback2.ResponseListener<JSONObject> listener, RequestCallback2.ErrorListener response) {
        long startTime = System.currentTimeMillis();
        // setUrl receives the signature of a decoded string rather than a plain address.
        String encryptWithSecretKey = encryptWithSecretKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), paramName);
        } catch (JSONException e) {
            // A JSONException is only printed, so the request is still sent with whatever keys
            // were put before the failure.
            e.printStackTrace();
        }
        // send() is called before the elapsed check, so the timing covers building and dispatching
        // the request, not waiting for the response.
        JsonRequestFactory.createBuilder(this.context).setUrl(encryptWithSecretKey).setParams(jSONObject).setMethod(1).setSuccessListener(listener).setErrorListener(response).build().send();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676852L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void postWithList(String paramName, List<String> paramList, RequestCallback2.ResponseListener<JSONObject> listener, RequestCallback2.ErrorListener response) {
        long startTime = System.currentTimeMillis();
        String encryptWithSecretKey = encryptWithSecretKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), paramName);
            // A null or empty list leaves out the array key instead of sending an empty array, so
            // an empty list gives a body with only the name key.
            if (paramList != null && paramList.size() > 0) {
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new JSONArray(paramList));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonRequestFactory.createBuilder(this.context).setUrl(encryptWithSecretKey).setParams(jSONObject).setMethod(1).setSuccessListener(listener).setErrorListener(response).build().send();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676852L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void postWithCallback(final RequestCallback2.ResponseListener<String> callback, RequestCallback2.ErrorListener listener) {
        long startTime = System.currentTimeMillis();
        String encryptWithSecretKey = encryptWithSecretKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject jSONObject = new JSONObject();
        // The body is an empty JSON object, and the JSONObject response is turned into its string
        // form before callback sees it.
        JsonRequestFactory.createBuilder(this.context).setUrl(encryptWithSecretKey).setParams(jSONObject).setSuccessListener(object -> {
            long callbackStart = System.currentTimeMillis();
            callback.onResponse(object.toString());
            long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1708675676852L) {
                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }).setErrorListener(listener).setMethod(1).build().send();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676852L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
