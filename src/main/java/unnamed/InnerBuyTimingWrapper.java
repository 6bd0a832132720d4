/*
 * Provides the in-app purchase feature by forwarding every call to an InnerBuyService and timing
 * each forwarded call. setApplication builds the service from the given Application, so it must
 * run before any other method. Until then delegate is null, and the other methods would throw a
 * NullPointerException. Results reach the caller only through the callbacks, which are handed
 * straight to the delegate. Each method measures wall-clock time around the delegate call and
 * prints only when that time passes a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;

public final class InnerBuyTimingWrapper extends BaseApplicationHolder implements InnerBuyFeature {

    /**
     * Null until setApplication runs. Each later setApplication call replaces it with a new
     * service.
     */
    private InnerBuyService delegate;

    /**
     * The timing covers only the time until the delegate call returns, not any callback that fires
     * later.
     */
    @Override
    public void getPurchaseInfo(SuccessCallback<FunctionInnerBuy.PurchaseInfo> callback) {
        long currentTimeMillis = System.currentTimeMillis();
        delegate.getPurchaseInfo(callback);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675677236L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The product type string and both callbacks are passed on unchanged.
     */
    @Override
    public void queryProductList(@FunctionInnerBuy.CommodityType String str, SuccessCallback<JSONArray> callback, ResultCallback resultCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        delegate.queryProductList(str, callback, resultCallback);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675677236L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The verification result arrives on the given callbacks, not as a return value.
     */
    @Override
    public void verifyKey(String str, SuccessCallback<String> callback, ResultCallback resultCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        delegate.verifyKey(str, callback, resultCallback);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675677236L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setUserId(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        delegate.setUserId(str);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675677236L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This is the only forwarding method that returns a value: the delegate's user id, passed back
     * unchanged after the timing check.
     */
    @Override
    public String getUserId() {
        long currentTimeMillis = System.currentTimeMillis();
        String userId = delegate.getUserId();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675677236L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userId;
    }

    @Override
    public void getOrderList(SuccessCallback<JSONArray> callback, ResultCallback resultCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        delegate.getOrderList(callback, resultCallback);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675677236L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The Activity and the int argument go to the delegate as they are, and the wrapper does not
     * inspect them.
     */
    @Override
    public void purchase(Activity activity, int i, FunctionInnerBuy.OrderRequest params, SuccessCallback<FunctionInnerBuy.PurchaseResult> callback, ResultCallback resultCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        delegate.purchase(activity, i, params, callback, resultCallback);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675677236L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Works like purchase, but no Activity is passed.
     */
    @Override
    public void purchaseOnTop(FunctionInnerBuy.OrderRequest params, SuccessCallback<FunctionInnerBuy.PurchaseResult> callback, ResultCallback resultCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        delegate.purchaseOnTop(params, callback, resultCallback);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675677236L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The base class receives the application first, and then the delegate is built from the same
     * application.
     */
    @Override
    public void setApplication(Application application) {
        long currentTimeMillis = System.currentTimeMillis();
        super.setApplication(application);
        delegate = new InnerBuyService(application);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675677236L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The order request is passed to the delegate without any check here.
     */
    @Override
    public void createOrder(FunctionInnerBuy.OrderRequest params, SuccessCallback<FunctionInnerBuy.PurchaseResult> callback, ResultCallback resultCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        delegate.createOrder(params, callback, resultCallback);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675677236L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The order id string is passed on unchanged.
     */
    @Override
    public void queryOrderStatus(String str, SuccessCallback<FunctionInnerBuy.OrderStatus> callback, ResultCallback resultCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        delegate.queryOrderStatus(str, callback, resultCallback);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675677236L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlike queryProductList, no product type is passed.
     */
    @Override
    public void queryDefaultProductList(SuccessCallback<JSONArray> callback, ResultCallback resultCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        delegate.queryDefaultProductList(callback, resultCallback);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675677236L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
