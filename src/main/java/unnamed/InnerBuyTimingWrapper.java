package unnamed;

import android.app.Activity;
import android.app.Application;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;

public final class InnerBuyTimingWrapper extends BaseApplicationHolder implements InnerBuyFeature {

    private InnerBuyService delegate;

    @Override
    public void fetchInnerBuyList(SuccessCallback<FunctionInnerBuy.InnerBuyInfo> callback) {
        long currentTimeMillis = System.currentTimeMillis();
        delegate.fetchInnerBuyList(callback);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675677236L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void fetchCommodityList(@FunctionInnerBuy.CommodityType String str, SuccessCallback<JSONArray> callback, ResultCallback resultCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        delegate.fetchCommodityList(str, callback, resultCallback);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675677236L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestText(String str, SuccessCallback<String> callback, ResultCallback resultCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        delegate.requestText(str, callback, resultCallback);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675677236L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void logEvent(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        delegate.logEvent(str);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675677236L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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
    public void fetchJsonList(SuccessCallback<JSONArray> callback, ResultCallback resultCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        delegate.fetchJsonList(callback, resultCallback);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675677236L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showRewardAd(Activity activity, int i, FunctionInnerBuy.RequestParams params, SuccessCallback<FunctionInnerBuy.RequestResult> callback, ResultCallback resultCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        delegate.showRewardAd(activity, i, params, callback, resultCallback);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675677236L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadRewardAd(FunctionInnerBuy.RequestParams params, SuccessCallback<FunctionInnerBuy.RequestResult> callback, ResultCallback resultCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        delegate.loadRewardAd(params, callback, resultCallback);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675677236L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    @Override
    public void loadInterstitialAd(FunctionInnerBuy.RequestParams params, SuccessCallback<FunctionInnerBuy.RequestResult> callback, ResultCallback resultCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        delegate.loadInterstitialAd(params, callback, resultCallback);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675677236L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryOrderStatus(String str, SuccessCallback<FunctionInnerBuy.OrderStatus> callback, ResultCallback resultCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        delegate.queryOrderStatus(str, callback, resultCallback);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675677236L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void fetchOrderList(SuccessCallback<JSONArray> callback, ResultCallback resultCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        delegate.fetchOrderList(callback, resultCallback);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675677236L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
