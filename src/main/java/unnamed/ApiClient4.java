/*
 * Sends InnerBuyService's purchase and order calls to the backend. Each public method passes its
 * arguments, in order, to post, which builds a JSON body from them and sends it as a POST through
 * JsonRequestFactory. The outcome reaches the given success or error listener. The request url is
 * passed through BaseNetworkRepository's encryptWithSecretKey before sending.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

/** The in-app purchase requests of InnerBuyService: purchase info, products, key check, orders. */
public class ApiClient4 extends BaseNetworkRepository {
    public ApiClient4(Context context) {
        super(context);
    }

    @Override
    public String getSecret() {
        return StringDecryptor.decode(new byte[]{}, new byte[]{});
    }

    public void queryPurchaseInfo(Listeners.SuccessListener<JSONObject> listener, Listeners.ErrorListener errorListener) {
        // No values are passed, so the body sent is an empty JSON object.
        post(listener, errorListener);
    }

    public void queryProductList(String channel, Listeners.SuccessListener<JSONObject> listener, Listeners.ErrorListener errorListener) {
        post(listener, errorListener, channel);
    }

    public void verifyKey(String key, Listeners.SuccessListener<JSONObject> listener, Listeners.ErrorListener errorListener) {
        post(listener, errorListener, key);
    }

    public void queryOrderList(String userId, Listeners.SuccessListener<JSONObject> listener, Listeners.ErrorListener errorListener) {
        post(listener, errorListener, userId);
    }

    public void queryOrderStatus(String orderId, Listeners.SuccessListener<JSONObject> listener, Listeners.ErrorListener errorListener) {
        post(listener, errorListener, orderId);
    }

    public void createOrder(String userId, String productId, int payType, Listeners.SuccessListener<JSONObject> listener, Listeners.ErrorListener errorListener) {
        // payType goes in as an int and stays a JSON number in the body.
        post(listener, errorListener, userId, productId, payType);
    }

    public void createPayOrder(String userId, String productId, String productName, int payType, String extra,
                               Listeners.SuccessListener<JSONObject> listener, Listeners.ErrorListener errorListener) {
        post(listener, errorListener, userId, productId, productName, payType, extra);
    }

    /** Posts the values under the request's keys, signed like the other backend requests. */
    private void post(Listeners.SuccessListener<JSONObject> listener, Listeners.ErrorListener errorListener, Object... values) {
        JSONObject body = new JSONObject();
        try {
            for (Object value : values) {
                body.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), value);
            }
        } catch (JSONException e) {
            // A value that JSONObject rejects, such as a non-finite number, makes put throw; the
            // error is wrapped in a VolleyError for errorListener and no request is sent.
            errorListener.onError(new VolleyError(e));
            return;
        }
        // Builds the request from the SDK's application context rather than the context given to
        // the constructor; method 1 is Volley's POST.
        JsonRequestFactory.createBuilder(SdkFacade.getAppContext())
                .setUrl(encryptWithSecretKey(StringDecryptor.decode(new byte[]{}, new byte[]{})))
                .setJsonBody(body)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setMethod(1)
                .build().send();
    }
}
