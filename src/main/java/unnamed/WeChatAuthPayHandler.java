/*
 * Bridges the app to the WeChat SDK for payment and login. startPay parses a JSON order, checks
 * that WeChat is installed and recent enough, keeps the caller's callback and sends a PayReq;
 * onWeChatResponse later completes that callback once and clears it. login registers the caller's
 * listener by tempFrom, then answers at once from the cached logged-in user, fails if WeChat is
 * missing, or sends an auth request. The login results built here go out through dispatchResult,
 * and other non-payment replies are forwarded to the listener the router picks for tempFrom.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.talratra.guang.base.beans.UserInfo;
import com.syvetor.basis.wx.WXEntryActivity;
import com.talratra.guang.pack.bean.AppWXPayBean;

import java.util.ArrayList;
import java.util.List;

/**
 * WeChat pay and login controller
 */
public class WeChatAuthPayHandler extends BaseApplicationHolder implements OrderService {

    /**
     * Chooses a listener by tempFrom; it is given the same two list instances that login appends
     * to, plus the forwarding listener.
     */
    private final LoginCallbackRouter dispatcher;
    private final List<LoginCallback2> mainListeners;
    private final List<LoginCallback2> tempFromListeners;
    private ForwardingResponseListener listenerManager;
    /**
     * Pending payment callback, set just before the pay request is sent and cleared on the
     * matching response or a refused send; a second startPay in that window replaces it, so the
     * first caller gets no answer.
     */
    private AdCallback3 payCallback;

    public WeChatAuthPayHandler() {
        mainListeners = new ArrayList<>();
        tempFromListeners = new ArrayList<>();
        listenerManager = new ForwardingResponseListener();
        dispatcher = new LoginCallbackRouter(mainListeners, tempFromListeners, listenerManager);
    }

    /**
     * Sends the cached user's WeChat info as a successful login result.
     */

    private void sendLoginResult(int tempFrom, UserInfo userInfo) {
        long start = System.currentTimeMillis();

        Settings2 settings = new Settings2();
        // Size 0 marks this cached-user result, while the failures built in login and
        // dispatchResult use -1.
        settings.setSize(0);

        Settings2.Options options = new Settings2.Options();
        // Profile data goes into the nested options, with sex as level, avatar URL as title and
        // WeChat name as value; the token and the two ids go on the outer object below.
        options.setLevel(userInfo.getSex());
        options.setTitle(userInfo.getHeadImgUrl());
        options.setValue(userInfo.getWeixinName());
        settings.setOptions(options);

        settings.setTitle(userInfo.getAccessToken());
        settings.setText(userInfo.getWeixinUnionId());
        settings.setHost(userInfo.getWeixinOpenId());
        settings.setEnabled(true);

        LogUtil3.warn(null, StringDecryptor.decode(new byte[]{}, new byte[]{}));

        dispatchResult(tempFrom, settings);

        long end = System.currentTimeMillis();
        if (end - start > 1708675677237L) {
            System.out.println((end - start) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Maps 1 to 1 and any other value to 2.
     */

    public static int resolveTempFrom(int tempFromConfig) {
        long start = System.currentTimeMillis();

        int result;
        if (tempFromConfig == 1) {
            result = 1;
        } else {
            result = 2;
        }

        long end = System.currentTimeMillis();
        if (end - start > 1708675677237L) {
            System.out.println((end - start) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }


    /**
     * Starts a WeChat payment from the JSON pay order.
     */
    @Override
    public void startPay(Context context, String wxPayJson, AdCallback3 callback) {
        long start = System.currentTimeMillis();

        AppWXPayBean payBean = JSON.parseObject(wxPayJson, AppWXPayBean.class);
        if (AppUtils2.isPackageInstalled(context, StringDecryptor.decode(new byte[]{}, new byte[]{}))) {
            // Uses the app id from the order itself, not the configured id that login uses.
            IWXAPI api = WXAPIFactory.createWXAPI(context, payBean.appid, false);
            if (api.getWXAppSupportAPI() >= 570425345) {
                // Stored before sendReq so that onWeChatResponse can find it; if sendReq refuses,
                // error 3 is reported and the slot is cleared at once.
                payCallback = callback;
                PayReq req = new PayReq();
                req.appId = payBean.appid;
                req.partnerId = payBean.partnerId;
                req.prepayId = payBean.prepayId;
                req.packageValue = payBean.replacePackage;
                req.nonceStr = payBean.nonceStr;
                req.timeStamp = payBean.timestamp;
                req.sign = payBean.sign;

                if (!api.sendReq(req)) {
                    payCallback.onError(3, StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    payCallback = null;
                }
            } else {
                // An installed but too-old WeChat reports error 2, the same code as not installed.
                callback.onError(2, StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            callback.onError(2, StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }


        long end = System.currentTimeMillis();

        if (end - start > 1708675677237L) {
            System.out.println((end - start) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public void onWeChatResponse(int tempFrom, BaseResp baseResp) {
        long start = System.currentTimeMillis();

        // Pay responses go to the pending pay callback
        if (baseResp.getType() == 5 && payCallback != null) {
            // This default message is used by the error branches unless a case replaces it;
            // success ignores it.
            String message = StringDecryptor.decode(new byte[]{}, new byte[]{});
            int msgCode = 0;
            // WeChat SDK codes map as follows: -2 (user cancelled) becomes 1, -1 (general error)
            // becomes 2, 0 is success, and anything else becomes 3 with the SDK's errStr when it
            // is non-empty.
            switch (baseResp.errCode) {
                case -2:
                    message = StringDecryptor.decode(new byte[]{}, new byte[]{});
                    msgCode = 1;
                    break;
                case -1:
                    message = StringDecryptor.decode(new byte[]{}, new byte[]{});
                    msgCode = 2;
                    break;
                case 0:
                    msgCode = 0;
                    break;
                default:
                    msgCode = 3;
                    message = baseResp.errStr != null && !"".equals(baseResp.errStr) ? baseResp.errStr
                            : StringDecryptor.decode(new byte[]{}, new byte[]{});
                    break;
            }

            if (msgCode == 0) {
                payCallback.onSuccess();
            } else {
                payCallback.onError(msgCode, message);
            }
            // Cleared after any pay response, so a repeated reply cannot fire the callback twice;
            // it falls through to the router below instead.
            payCallback = null;
            long end = System.currentTimeMillis();

            if (end - start > 1708675677237L) {
                System.out.println((end - start) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        dispatcher.getListener(tempFrom).onResp(baseResp);

        long end = System.currentTimeMillis();

        if (end - start > 1708675677237L) {
            System.out.println((end - start) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Hands the listener to the forwarding listener.
     */

    @Override
    public void addListener(LoginCallback2 callback2) {
        long start = System.currentTimeMillis();
        // Goes to the forwarding listener the router holds, not to either list, so it is separate
        // from login's per-tempFrom registration.
        listenerManager.setDelegate(callback2);
        long end = System.currentTimeMillis();

        if (end - start > 1708675677237L) {
            System.out.println((end - start) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts WeChat login, reusing the cached user when logged in.
     */

    @Override
    public void login(Context context, int tempFrom, LoginCallback2 callback2) {
        long start = System.currentTimeMillis();

        // Registering comes first, so the listener is stored before any branch below produces a
        // result; tempFrom 1 goes to its own list and any other value to the main list.
        if (tempFrom == 1) {
            tempFromListeners.add(callback2);
        } else {
            mainListeners.add(callback2);
        }

        UserService userService = ServiceRegistry.get(UserService.class);
        // A logged-in user with cached info skips WeChat entirely; if the cached info is null, the
        // code falls through to a fresh auth request.
        if (userService.isLoggedIn()) {
            UserInfo userInfo = userService.getUserInfo();
            if (userInfo != null) {
                sendLoginResult(tempFrom, userInfo);
                long end = System.currentTimeMillis();

                if (end - start > 1708675677237L) {
                    System.out.println((end - start) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        // Without WeChat installed, a size -1 failure with a message is logged and dispatched
        // instead of sending a request.
        if (!AppUtils2.isPackageInstalled(context, StringDecryptor.decode(new byte[]{}, new byte[]{}))) {
            Settings2 settings2 = new Settings2();
            settings2.setSize(-1);
            settings2.setName(StringDecryptor.decode(new byte[]{}, new byte[]{}));
            LogUtil3.warn(null, settings2.getName());

            dispatchResult(tempFrom, settings2);

            long end = System.currentTimeMillis();

            if (end - start > 1708675677237L) {
                System.out.println((end - start) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        // Uses the configured app id with signature checking on; the return value of sendReq is
        // ignored, so a refused auth request reports nothing here.
        IWXAPI api = WXAPIFactory.createWXAPI(context, SdkFacade.getConfig().getWxAppId(), true);

        SendAuth.Req req = new SendAuth.Req();
        req.scope = StringDecryptor.decode(new byte[]{}, new byte[]{});
        req.state = StringDecryptor.decode(new byte[]{}, new byte[]{});
        api.sendReq(req);

        // Written to a static field after the request is sent, so a second login before the reply
        // overwrites the first tempFrom.
        WXEntryActivity.tempFrom = tempFrom;

        long end = System.currentTimeMillis();
        if (end - start > 1708675677237L) {
            System.out.println((end - start) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delivers a login result to the listener for tempFrom; a null result becomes a failure.
     */

    @Override
    public void dispatchResult(int tempFrom, Settings2 settings2) {
        long start = System.currentTimeMillis();

        if (settings2 == null) {
            settings2 = new Settings2();
            settings2.setSize(-1);
            settings2.setName(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }

        // The size 0 result from sendLoginResult and the size -1 failures are all delivered
        // through onFailure, so receivers tell them apart by size.
        dispatcher.getListener(tempFrom).onFailure(settings2);

        long end = System.currentTimeMillis();
        if (end - start > 1708675677237L) {
            System.out.println((end - start) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }
}
