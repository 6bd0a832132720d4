/*
 * Sends a JSON request through the shared ApiRequest builder and supplies the secret and default
 * key that BaseNetworkRepository asks its subclasses for. requestJson builds, sends and reports
 * failures on its own, so callers only pass the two listeners.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public class ApiClient extends BaseNetworkRepository {

    private static final String LOG_TAG = StringDecryptor.decode(new byte[]{}, new byte[]{});

    public ApiClient(Context context) {
        super(context);
    }

    public void requestJson(Listeners.SuccessListener<JSONObject> successListener, Listeners.ErrorListener errorListener) {
        long s = System.currentTimeMillis();
        // The request URL is whatever the inherited encryptWithSecretKey returns for the decoded
        // string, so it depends on the getSecret and getDefaultKey values below.
        String url = encryptWithSecretKey(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        try {
            // The body is an empty JSON object, so no parameters are sent.
            JSONObject postParams = new JSONObject();
            ApiRequest req = ApiRequest.newBuilder(SdkFacade.getAppContext())
                    .url(url)
                    .body(postParams)
                    .successListener(successListener)
                    .errorListener(errorListener)
                    .method(1)
                    .retryPolicy(new RetryPolicy2(30000, 1, 1F))
                    .build();
            req.send();
        } catch (Exception e) {
            LogUtil3.printException(LOG_TAG, e);
            e.printStackTrace();
            if (errorListener != null) {
                errorListener.onError(new VolleyError(e));
            }
        }
        long e = System.currentTimeMillis() - s;
        if (e > 1708675677241L) {
            System.out.println(e + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getSecret() {
        long t = System.currentTimeMillis();
        String result = StringDecryptor.decode(new byte[]{}, new byte[]{});
        long e = System.currentTimeMillis() - t;
        if (e > 1708675677241L) {
            System.out.println(e + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getDefaultKey() {
        long t = System.currentTimeMillis();
        String sdkStatusCode = DeviceInfoHelper2.getSdkStatusCode();
        long e = System.currentTimeMillis() - t;
        if (e > 1708675677241L) {
            System.out.println(e + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return sdkStatusCode;
    }
}
