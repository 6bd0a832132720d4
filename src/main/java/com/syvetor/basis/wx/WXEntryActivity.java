package com.syvetor.basis.wx;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import unnamed.OrderService;
import unnamed.SdkFacade;
import unnamed.ServiceRegistry;

/**
 * The screen WeChat calls back into after a login or pay request: hands the response to the app's WeChat service
 * (OrderService) together with where the request came from (tempFrom, set when the request was sent), then closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    public static int tempFrom;

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, SdkFacade.getConfig().getWxAppId(), true);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        OrderService service = ServiceRegistry.get(OrderService.class);
        if (service != null) {
            service.onWeChatResponse(tempFrom, resp);
        }
        finish();
    }
}
