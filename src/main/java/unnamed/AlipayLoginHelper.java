/*
 * Runs the Alipay authorization login: it fetches an encrypted auth string through ApiClient6,
 * decrypts it, hands it to the Alipay SDK and reports one outcome to an AlipayAuthListener.
 * ConfigParser splits the SDK's result map, and its getAppId and getTimestamp values choose
 * between success, cancel and several error messages. All outcomes go through the notify helpers.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Base64;

import com.alipay.sdk.app.AuthTask;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONObject;

/**
 * 支付宝登录
 */
public class AlipayLoginHelper {

    private static final String unusedKeyPrefix = StringDecryptor.decode(new byte[]{}, new byte[]{});

    /**
     * resultSuccessCode, resultCancelCode and resultFailCode are matched against
     * parser.getAppId(), while resultGatewayCode and resultOtherCode are matched against
     * parser.getTimestamp().
     */
    private static final String resultSuccessCode = StringDecryptor.decode(new byte[]{}, new byte[]{});
    private static final String resultCancelCode = StringDecryptor.decode(new byte[]{}, new byte[]{});
    private static final String resultFailCode = StringDecryptor.decode(new byte[]{}, new byte[]{});
    private static final String unusedCodeA = StringDecryptor.decode(new byte[]{}, new byte[]{});
    private static final String resultGatewayCode = StringDecryptor.decode(new byte[]{}, new byte[]{});
    private static final String resultOtherCode = StringDecryptor.decode(new byte[]{}, new byte[]{});
    private static final String unusedDefaultMessage = StringDecryptor.decode(new byte[]{}, new byte[]{});

    public static void loginWithAlipay(Activity activity, AlipayAuthListener listener) {
        try {
            // The first lambda handles the server response and the second turns a request failure
            // into onError with the failure's message.
            ApiClient6.getInstance().requestDefault(response -> {
                JSONObject result = response.optJSONObject(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                // A response without this object, or with an empty encoded string below, ends
                // before the SDK is called.
                if (null == result) {
                    notifyError(listener, StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                String encoded = result.optString(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                result.optString(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                if (TextUtils.isEmpty(encoded)) {
                    notifyError(listener, StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                // Base64 is undone first and ByteCipher then decrypts the raw bytes; malformed
                // Base64 makes Base64.decode throw IllegalArgumentException.
                byte[] decoded = ByteCipher.decrypt(Base64.decode(encoded, Base64.DEFAULT));
                String authInfo = new String(decoded, StandardCharsets.UTF_8);
                // authV2 blocks until the Alipay flow returns; the second argument asks the SDK to
                // show its own loading view.
                Map<String, String> map = new AuthTask(activity).authV2(authInfo, true);
                ConfigParser parser = new ConfigParser(map, true);
                String resultStatus = parser.getAppId();
                // Success needs both values to match; a success status with another getTimestamp
                // value falls through to the later branches.
                if (TextUtils.equals(resultStatus, resultSuccessCode) && TextUtils.equals(parser.getTimestamp(), resultGatewayCode)) {
                    // Both values are needed to build the AlipayAuthBean, so a missing one is
                    // reported as an error even after a successful status.
                    if (TextUtils.isEmpty(parser.getSign()) || TextUtils.isEmpty(parser.getPath())) {
                        StringDecryptor.decode(new byte[]{}, new byte[]{});
                        notifyError(listener, StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    notifySuccess(listener, new AlipayAuthBean(parser.getSign(), parser.getPath()));
                } else if (TextUtils.equals(resultStatus, resultCancelCode)) {
                    notifyCancel(listener);
                } else if (TextUtils.equals(resultStatus, resultFailCode)) {
                    notifyError(listener, StringDecryptor.decode(new byte[]{}, new byte[]{}));
                } else if (TextUtils.equals(parser.getTimestamp(), resultOtherCode)) {
                    notifyError(listener, StringDecryptor.decode(new byte[]{}, new byte[]{}));
                } else {
                    notifyError(listener, StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            }, error -> notifyError(listener, error.getMessage()));
        } catch (Exception e) {
            // Exceptions thrown inside the callbacks reach this catch only if ApiClient6 runs them
            // before requestDefault returns.
            e.printStackTrace();
            notifyError(listener, StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each notify helper silently drops the outcome when no listener was given.
     */
    private static void notifySuccess(AlipayAuthListener listener, AlipayAuthBean bean) {
        if (listener != null) {
            listener.onSuccess(bean);
        }
    }

    private static void notifyError(AlipayAuthListener listener, String s) {
        if (listener != null) {
            listener.onError(s);
        }
    }

    private static void notifyCancel(AlipayAuthListener listener) {
        if (listener != null) {
            listener.onCancel();
        }
    }
}
