/*
 * Declares the purchase contract as callbacks. Most calls report a typed result to a
 * SuccessCallback and failures to a ResultCallback, while getPurchaseInfo has no error callback
 * and setUserId and getUserId are synchronous. A purchase or createOrder result carries an order
 * id, which queryOrderStatus takes. The nested classes are the values passed in and out.
 */
package com.talratra.guang.base.services.function;

import android.app.Activity;

import org.json.JSONArray;

import unnamed.ResultCallback;
import unnamed.SuccessCallback;

/** In-app purchase and VIP (InnerBuyService): purchase state, products, key check, orders, pay. */
public interface FunctionInnerBuy {

    /** The product-list channel a caller asks for. */
    @interface CommodityType {
    }

    /**
     * Only a success callback is passed, so this contract gives a failure no channel to report
     * through.
     */
    void getPurchaseInfo(SuccessCallback<PurchaseInfo> callback);

    /**
     * Here the error channel is named callback, but it has the same type as the other methods'
     * errorCallback.
     */
    void queryProductList(@CommodityType String channel, SuccessCallback<JSONArray> successCallback, ResultCallback callback);

    void verifyKey(String key, SuccessCallback<String> successCallback, ResultCallback errorCallback);

    void setUserId(String userId);

    String getUserId();

    void getOrderList(SuccessCallback<JSONArray> successCallback, ResultCallback errorCallback);

    /**
     * The only call that takes an Activity and a payment method; purchaseOnTop and createOrder
     * take just the order request.
     */
    void purchase(Activity activity, int paymentMethod, OrderRequest input, SuccessCallback<PurchaseResult> successCallback, ResultCallback errorCallback);

    void purchaseOnTop(OrderRequest input, SuccessCallback<PurchaseResult> successCallback, ResultCallback errorCallback);

    void createOrder(OrderRequest input, SuccessCallback<PurchaseResult> successCallback, ResultCallback errorCallback);

    /**
     * Takes an order id such as the one a PurchaseResult carries.
     */
    void queryOrderStatus(String orderId, SuccessCallback<OrderStatus> successCallback, ResultCallback errorCallback);

    void queryDefaultProductList(SuccessCallback<JSONArray> successCallback, ResultCallback errorCallback);

    /** What the user has bought: the product and until when (0 = not paid). */
    class PurchaseInfo {
        private long expireTime;
        private String productId;

        public long getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(long expireTime) {
            this.expireTime = expireTime;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }
    }

    /** The product an order is made for. */
    class OrderRequest {
        /**
         * All three fields are final and have no setters, so a request cannot change after it is
         * built.
         */
        private final String productId;
        private final String productName;
        private final String extra;

        public OrderRequest(String productId, String productName, String extra) {
            this.productId = productId;
            this.productName = productName;
            this.extra = extra;
        }

        public String getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public String getExtra() {
            return extra;
        }
    }

    /** The order a purchase made. */
    class PurchaseResult {
        /**
         * Filled through the setter, so it stays null until the implementation sets it.
         */
        private String orderId;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }
    }

    /** An order's state as the server returns it. */
    class OrderStatus {
    }
}
