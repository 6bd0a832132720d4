package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

/** AlipayManager's backend requests: the signed auth info, binding an Alipay account, and logging a pay result. */
public class ApiRequest4 extends BaseNetworkRepository {
    public ApiRequest4(Context context) {
        super(context);
    }

    @Override
    public String getSecret() {
        return StringDecryptor.decode(new byte[]{}, new byte[]{});
    }

    /** The auth info string the Alipay SDK is started with. */
    public void fetchData(Listeners.SuccessListener<JSONObject> listener, Listeners.ErrorListener errorListener) {
        post(new JSONObject(), listener, errorListener);
    }

    /** Binds the Alipay account of this auth code to the user. */
    public void postWithCallback(String authCode, String userId, Listeners.SuccessListener<JSONObject> listener,
                                 Listeners.ErrorListener errorListener) {
        try {
            post(new JSONObject().put(StringDecryptor.decode(new byte[]{}, new byte[]{}), authCode)
                    .put(StringDecryptor.decode(new byte[]{}, new byte[]{}), userId), listener, errorListener);
        } catch (JSONException e) {
            errorListener.onError(new VolleyError(e));
        }
    }

    /** Reports a pay result that was not a success, with its trade tag. */
    public void postAndLog(String result, String tradeTag) {
        try {
            post(new JSONObject().put(StringDecryptor.decode(new byte[]{}, new byte[]{}), result)
                    .put(StringDecryptor.decode(new byte[]{}, new byte[]{}), tradeTag),
                    response -> LogUtil3.infoSimple(StringDecryptor.decode(new byte[]{}, new byte[]{}), String.valueOf(response)),
                    error -> LogUtil3.infoSimple(StringDecryptor.decode(new byte[]{}, new byte[]{}), String.valueOf(error)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void post(JSONObject body, Listeners.SuccessListener<JSONObject> listener, Listeners.ErrorListener errorListener) {
        JsonRequestFactory.createBuilder(SdkFacade.getAppContext())
                .setUrl(encryptWithSecretKey(StringDecryptor.decode(new byte[]{}, new byte[]{})))
                .setJsonBody(body)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setMethod(1)
                .build().send();
    }
}
