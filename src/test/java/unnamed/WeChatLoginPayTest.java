/*
 * Feeds a WeChat auth response and a failed result to WeChatAuthPayHandler and checks that its
 * listener gets them, then starts a payment on the test application and reads the error code.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.talratra.guang.base.beans.UserInfo;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** WeChat responses reach the login listener through the router; pay without the WeChat client fails with code 2. */
@RunWith(RobolectricTestRunner.class)
public class WeChatLoginPayTest {

    @Test
    public void loginResponsesAreRoutedAndPayNeedsWeChat() {
        WeChatAuthPayHandler handler = new WeChatAuthPayHandler();
        // Slot 0 holds the failure settings and slot 1 the raw response.
        Object[] got = new Object[2];
        handler.addListener(new LoginCallback2() {
            @Override
            public void onSuccess(UserInfo code) {
            }

            @Override
            public void onFailure(Settings2 settings) {
                got[0] = settings;
            }

            @Override
            public void onResp(BaseResp resp) {
                got[1] = resp;
            }
        });
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "code1";
        // The response object is passed through unchanged, which assertSame checks.
        handler.onWeChatResponse(2, resp);
        assertSame(resp, got[1]);
        handler.dispatchResult(2, null);
        // A null result reaches onFailure with settings whose size is -1.
        assertEquals(-1, ((Settings2) got[0]).getSize());

        // -9 marks that no callback has run; the check right after startPay needs the callback to
        // run before startPay returns.
        int[] code = {-9};
        handler.startPay(RuntimeEnvironment.getApplication(), "{\"appid\":\"wx1\",\"prepayId\":\"p1\"}", new AdCallback3() {
            @Override
            public void onSuccess() {
                code[0] = 0;
            }

            @Override
            public void onError(int c, String msg) {
                code[0] = c;
            }
        });
        assertEquals(2, code[0]);
    }
}
