package unnamed;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/** WeChat login and pay (WeChatAuthPayHandler), as ServiceRegistry hands it out; the WeChat callback screen reports to it. */
public interface OrderService extends ApplicationHolder {

    void addListener(LoginCallback2 callback);

    void login(Context context, int tempFrom, LoginCallback2 callback);

    void dispatchResult(int tempFrom, Settings2 settings);

    void onWeChatResponse(int tempFrom, BaseResp baseResp);

    void startPay(Context context, String wxPayJson, AdCallback3 callback);

    default void pay(Context context, String wxPayJson, AdCallback3 callback) {
        startPay(context, wxPayJson, callback);
    }
}
