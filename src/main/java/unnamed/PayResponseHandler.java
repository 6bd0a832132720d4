/*
 * Handles a successful pay-order response from InnerBuyService.purchase by saving the returned
 * expiry, decrypting the payment data and starting payment by the chosen method. The order id is
 * passed to a listener that reports the outcome. The handler holds the service, callbacks, method
 * and activity so those listeners can reach them.
 */
package unnamed;

import android.app.Activity;

import org.json.JSONObject;

public class PayResponseHandler implements Listeners.SuccessListener {
    public final InnerBuyService service;
    public final ResultCallback callback;
    public final int type;
    /**
     * Raw type; the listeners pass it a PurchaseResult holding the order id.
     */
    public final SuccessCallback successCallback;
    public final Activity activity;

    public PayResponseHandler(InnerBuyService service, ResultCallback callback, int type, SuccessCallback successCallback, Activity activity) {
        this.service = service;
        this.callback = callback;
        this.type = type;
        this.successCallback = successCallback;
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        handleResponse((JSONObject) o);
    }

    public void handleResponse(JSONObject o) {
        // A null response fails with -1 before anything is stored.
        if (o == null) {
            callback.onResult(new ApiError(-1, StringDecryptor.decode(new byte[]{}, new byte[]{})));
            return;
        }
        String orderId = o.optString(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        String data = o.optString(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        long expireTime = o.optLong(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        // 存储到本地
        InnerBuyService.saveExpireTime(service, expireTime);
        // The expiry was saved above, so it stays stored even if payment never starts.
        try {
            data = HashUtil.decrypt(data);
            // Type 1 pays through the application with PayFailureListener, while type 2 needs the
            // activity and uses PayStatusListener. Any other type starts nothing and calls no
            // callback.
            if (type == 1) {
                ServiceRegistry.get(OrderService.class).pay(InnerBuyService.getApplication(service), data, new PayFailureListener(this, orderId));
            } else if (type == 2) {
                ServiceRegistry.get(AdActivityHandler.class).showInterstitial(activity, data, orderId, new PayStatusListener(this, orderId));
            }
        } catch (Exception e) {
            // Any exception from decrypting or starting payment is reported as -1 both to
            // AdReporter and to the caller.
            AdReporter.reportStatus(-1, StringDecryptor.decode(new byte[]{}, new byte[]{}));
            callback.onResult(new ApiError(-1, StringDecryptor.decode(new byte[]{}, new byte[]{})));
        }
    }
}
