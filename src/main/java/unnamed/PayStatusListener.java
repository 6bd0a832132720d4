/*
 * Receives the outcome of the AdActivityHandler payment flow for method 2. It forwards that
 * outcome in the same way as PayFailureListener.
 */
package unnamed;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

public class PayStatusListener implements StatusCallback {
    public final PayResponseHandler handler;
    public final String orderId;

    public PayStatusListener(PayResponseHandler handler, String orderId) {
        this.handler = handler;
        this.orderId = orderId;
    }

    @Override
    public void onStatus(int code, String message) {
        AdReporter.reportStatus(code, message);
        handler.callback.onResult(new ApiError(code, message));
        InnerBuyService.logPurchaseEvent(handler.service, orderId, handler.type, code, message);
    }

    @Override
    public void reset() {
        AdReporter.reportEvent(orderId);
        FunctionInnerBuy.PurchaseResult output = new FunctionInnerBuy.PurchaseResult();
        output.setOrderId(orderId);
        handler.successCallback.onSuccess(output);
        InnerBuyService.logPurchaseEvent(handler.service, orderId, handler.type, 200, "");
    }
}
