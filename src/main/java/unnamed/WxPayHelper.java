/*
 * Drives a WeChat payment through the Open SDK and turns its outcome into the app's codes: 0 for
 * ERR_OK, 1 for user cancel, 2 for general error, 3 otherwise. pay builds a PayReq from an AdInfo2
 * and stores the caller's PairCallback in the ConfigHolder2 singleton before sending. It reports
 * code 3 to the held delegate at once when sending fails or the installed WeChat is below the
 * required API level. parseResponse maps a BaseResp to a (code, message) pair, and postPayEvent
 * publishes a code and message as an ApiResult on the default EventBus.
 */
package unnamed;

import android.app.Activity;
import android.util.Pair;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付类
 */
public class WxPayHelper {
    /**
     * 向业务层投递支付结果
     *
     * @param statusCode 结果码
     * @param message 相关说明
     */
    public static void postPayEvent(int statusCode, String message) {
        ApiResult result = new ApiResult();
        result.statusCode = statusCode;
        result.description = message;
        // Reaches every subscriber registered for ApiResult on the default bus, each on the thread
        // its subscription mode names.
        EventBus.getDefault().post(result);
    }

    /**
     * 解析微信支付结果
     *
     * @param resp 结果响应
     * @return 结果码和描述
     */
    public static Pair<Integer, String> parseResponse(BaseResp resp) {
        // Starts at 3, so any response that is not a payment response comes back as failure with
        // the default message.
        int statusCode = 3;
        String message = StringDecryptor.decode(new byte[]{},
                new byte[]{});
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // BaseResp codes map as 0 to 0, -1 (ERR_COMM) to 2 and -2 (ERR_USER_CANCEL) to 1;
            // every other code becomes 3.
            switch (resp.errCode) {
                case 0:
                    statusCode = 0;
                    message = StringDecryptor.decode(new byte[]{},
                            new byte[]{});
                    break;
                case -1:
                    statusCode = 2;
                    message = StringDecryptor.decode(new byte[]{},
                            new byte[]{});
                    break;
                case -2:
                    statusCode = 1;
                    message = StringDecryptor.decode(new byte[]{},
                            new byte[]{});
                    break;
                default:
                    statusCode = 3;
                    // Uses the SDK's own error text when present and falls back to a fixed message
                    // when it is null or empty. Example: errCode -3 with errStr "x" gives (3,
                    // "x").
                    if (resp.errStr == null || "".equals(resp.errStr)) {
                        message = StringDecryptor.decode(new byte[]{},
                                new byte[]{});
                    } else {
                        message = resp.errStr;
                    }
            }
        }
        return Pair.create(Integer.valueOf(statusCode), message);
    }

    /**
     * 使用微信支付
     *
     * @param activity 界面
     * @param wxPayInfo 相关支付信息
     * @param delegate 回调
     */
    public static void pay(Activity activity, AdInfo2 wxPayInfo, PairCallback delegate) {
        IWXAPI msgApi = WXAPIFactory.createWXAPI(activity, wxPayInfo.appId, false);
        // getWXAppSupportAPI reports the installed WeChat's API level, and payment counts as
        // supported only at or above this fixed value.
        boolean isPaySupported = msgApi.getWXAppSupportAPI() >= 570425345;
        if (isPaySupported) {
            // Stored before sendReq so the delegate is in place when the asynchronous result
            // arrives. This method clears it only on failure.
            ConfigHolder2.getInstance().setDelegate(delegate);
            PayReq req = new PayReq();
            // AdInfo2 fields carry the signed order: adId becomes prepayId, url becomes
            // packageValue, token becomes nonceStr, title becomes timeStamp and description
            // becomes sign.
            req.appId = wxPayInfo.appId;
            req.partnerId = wxPayInfo.partnerId;
            req.prepayId = wxPayInfo.adId;
            req.packageValue = wxPayInfo.url;
            req.nonceStr = wxPayInfo.token;
            req.timeStamp = wxPayInfo.title;
            req.sign = wxPayInfo.description;
            boolean result = msgApi.sendReq(req);
            // sendReq returns false when the request could not be handed to WeChat. The delegate
            // then gets code 3 immediately and is cleared, so no result is delivered to it later.
            if (!result) {
                ConfigHolder2.getInstance().getDelegate().onResult(Pair.create(Integer.valueOf(3),
                        StringDecryptor.decode(new byte[]{}, new byte[]{})));
                ConfigHolder2.getInstance().setDelegate(null);
                return;
            }
            return;
        }
        // Reports code 3 to the delegate currently held by ConfigHolder2, clears it, then shows a
        // toast on the given activity.
        ConfigHolder2.getInstance().getDelegate().onResult(Pair.create(Integer.valueOf(3),
                StringDecryptor.decode(new byte[]{}, new byte[]{})));
        ConfigHolder2.getInstance().setDelegate(null);
        ToastUtils3.showToast(activity,
                StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }
}
