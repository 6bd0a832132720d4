/*
 * Turns a network failure into a short message for the user and shows it as a toast. showError and
 * showException both forward to showErrorMessage. That method picks a string resource by the
 * Volley error subtype, or falls back to the caller's text or a generic network message. It then
 * shows the toast directly on the main thread, or posts it there from any other thread. The
 * boolean result reports only whether the error was a VolleyError, not whether a toast appeared.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.talratra.guang.base.R;
import com.talratra.guang.base.net.YGServerError;

public class NetworkErrorHandler {

    /**
     * 统一处理网络错误
     *
     * @return 是否处理了对应的错误
     */
    public static boolean showError(Context context, Object error) {
        long t1 = System.currentTimeMillis();
        // Any object that is not an Exception becomes null, so that call shows only the generic
        // message and returns false.
        boolean b = showErrorMessage(context, error != null && error instanceof Exception ? (Exception) error : null, null);
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1708675677481L) {
            System.out.println(t2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    public static boolean showException(Context context, Exception exception) {
        long t1 = System.currentTimeMillis();
        boolean b = showErrorMessage(context, exception, null);
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1708675677481L) {
            System.out.println(t2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    /**
     * A VolleyError always replaces errorMsg. The caller's errorMsg is used only when error is
     * null or not a VolleyError, and only if it is non-blank.
     */
    public static boolean showErrorMessage(final Context context, Exception error, String errorMsg) {
        long t1 = System.currentTimeMillis();

        // With no context no string can be read and no toast shown, so the method returns false
        // without doing anything.
        if (context == null) {
            long t2a = System.currentTimeMillis() - t1;
            if (t2a > 1708675677481L) {
                System.out.println(t2a + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        boolean handled = false;
        if (error != null && error instanceof VolleyError) {

            // The instanceof checks run in order and the first match wins. The server error type
            // is tested first, so its own message is shown instead of a fixed resource string.
            if (error instanceof YGServerError) {
                YGServerError serverError = (YGServerError) error;
                // The server message may be null or blank. The fallback below then replaces it
                // with the generic network text.
                errorMsg = serverError.getMessage();
            } else if (error instanceof TimeoutError) {
                errorMsg = context.getString(R.string.yg_sdk_network_error_timeout_tips);
            } else if (error instanceof ServerError) {
                errorMsg = context.getString(R.string.yg_sdk_network_error_server_error_tips);
            } else if (error instanceof ParseError) {
                errorMsg = context.getString(R.string.yg_sdk_network_error_parse_error_tips);
            } else if (error instanceof NetworkError) {
                errorMsg = context.getString(R.string.yg_sdk_net_work_error);
            } else if (error instanceof AuthFailureError) {
                errorMsg = context.getString(R.string.yg_sdk_net_work_error);
            } else {
                errorMsg = context.getString(R.string.yg_sdk_net_work_error);
            }
            // Set for every VolleyError branch, including the unmatched-subtype else. So handled
            // means the error was a VolleyError at all.
            handled = true;
        }

        // Worked case: a caller passing "   " with a null error trims to empty, so the generic
        // network message is shown and false is returned.
        if (errorMsg == null || TextUtils.isEmpty(errorMsg.trim())) {
            errorMsg = context.getString(R.string.yg_sdk_net_work_error);
        }

        // Toasts must be created on the main thread. On another thread the message is posted
        // there, and this method returns before the toast is shown.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ToastUtils2.createToast(context, errorMsg, Toast.LENGTH_SHORT).show();
        } else {
            // The anonymous Runnable can only capture an effectively final local, while errorMsg
            // is reassigned above.
            final String msg = errorMsg;
            HandlerUtils.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    long t1a = System.currentTimeMillis();
                    if (context != null) {
                        ToastUtils2.createToast(context, msg, Toast.LENGTH_SHORT).show();
                    }
                    long t1b = System.currentTimeMillis() - t1a;
                    if (t1b > 1708675677480L) {
                        System.out.println(t1b + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1708675677481L) {
            System.out.println(t2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return handled;
    }

}
