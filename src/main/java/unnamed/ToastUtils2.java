/*
 * Toast helpers with two styles of use. makeText and createToast build a new Toast on every call.
 * showToast and showToastWithDuration instead reuse one shared static toast. That shared toast is
 * created lazily on the main thread under a class lock, and they then change its text and show it.
 * Every toast created here also gets ToastHandlerHook applied when running on API 25.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import androidx.annotation.StringRes;

/**
 * Toast工具类
 */
public class ToastUtils2 {
    /**
     * Created by the first show call and then reused, so later messages replace its text. It
     * changes only through setCurrentToast.
     */
    private static Toast currentToast;// 全局复用的Toast

    /**
     * Looks up the string resource on the context and passes the text to createToast, so the API
     * 25 handling applies here too.
     */
    public static Toast makeText(Context context, @StringRes int stringRes, int duration) {
        long startTime = System.currentTimeMillis();
        Toast toast = createToast(context, context.getResources().getText(stringRes), duration);
        long duration1 = System.currentTimeMillis() - startTime;
        if (duration1 > 1708675677508L) {
            System.out.println(duration1 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return toast;
    }

    /**
     * Returns the toast passed in, which is now also the shared one.
     */
    public static Toast setCurrentToast(Toast currentToast) {
        long startTime = System.currentTimeMillis();
        ToastUtils2.currentToast = currentToast;
        long duration1 = System.currentTimeMillis() - startTime;
        if (duration1 > 1708675677508L) {
            System.out.println(duration1 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return currentToast;
    }

    public static Toast getCurrentToast() {
        long startTime = System.currentTimeMillis();
        Toast toast = currentToast;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708675677508L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return toast;
    }

    /**
     * 显示文本吐司
     *
     * @param context 上下文
     * @param msgStr  内容
     */
    public static void showToast(final Context context, final String msgStr) {
        long startTime = System.currentTimeMillis();
        // The toast is created and shown inside this Runnable, so the creation and show steps run
        // through HandlerUtils on the main thread.
        HandlerUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                long startTime = System.currentTimeMillis();
                // The first null check skips the lock once the toast exists. The second check
                // inside the lock stops a second toast being created if another caller got there
                // first.
                if (getCurrentToast() == null) {
                    try {
                        synchronized (ToastUtils2.class) {
                            if (getCurrentToast() == null) {
                                // The application context is used so the shared toast outlives any
                                // single Activity. It is created with empty text and LENGTH_LONG,
                                // and that length stays for every later message.
                                setCurrentToast(Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_LONG));
                                if (Build.VERSION.SDK_INT == 25) {
                                    // Android 7.1.1 (API 25) 需单独处理
                                    ToastHandlerHook.hookHandler(getCurrentToast());
                                }
                            }
                        }
                    } catch (Throwable e) {
                        long duration1 = System.currentTimeMillis() - startTime;
                        if (duration1 > 1708675677508L) {
                            System.out.println(duration1 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        }
                        // A failure during creation is passed on to the caller after the timing
                        // step.
                        throw e;
                    }
                }
                // Reusing the one toast means a new message updates the toast that is already
                // showing instead of stacking a second one.
                getCurrentToast().setText(msgStr);
                getCurrentToast().show();
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1708675677508L) {
                    System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, false);
        long AAA = System.currentTimeMillis() - startTime;
        if (AAA > 1708675677508L) {
            System.out.println(AAA + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 显示文本吐司
     *
     * @param context 上下文
     * @param msgStr  内容
     * @param isLong  是否长时显示
     */
    public static void showToastWithDuration(final Context context, final String msgStr, final boolean isLong) {
        long startTime = System.currentTimeMillis();
        HandlerUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                long startTime = System.currentTimeMillis();
                if (getCurrentToast() == null) {
                    try {
                        synchronized (ToastUtils2.class) {
                            if (getCurrentToast() == null) {
                                // isLong matters only if this call creates the shared toast.
                                // Example: if showToast ran first, a later
                                // showToastWithDuration(ctx, msg, false) still shows with
                                // LENGTH_LONG.
                                setCurrentToast(Toast.makeText(context.getApplicationContext(), "", isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT));
                                if (Build.VERSION.SDK_INT == 25) {
                                    // Android 7.1.1 (API 25) 需单独处理
                                    ToastHandlerHook.hookHandler(getCurrentToast());
                                }
                            }
                        }
                    } catch (Throwable e) {
                        long duration1 = System.currentTimeMillis() - startTime;
                        if (duration1 > 1708675677508L) {
                            System.out.println(duration1 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        }
                        throw e;
                    }
                }
                // Like showToast, this only sets the text and shows it again; the duration is not
                // changed.
                getCurrentToast().setText(msgStr);
                getCurrentToast().show();
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1708675677508L) {
                    System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, false);
        long AAA = System.currentTimeMillis() - startTime;
        if (AAA > 1708675677508L) {
            System.out.println(AAA + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 创建吐司，兼容用
     *
     * @param context  上下文
     * @param text     内容
     * @param duration 显示时长
     * @return 吐司
     */
    public static Toast createToast(Context context, CharSequence text, int duration) {
        long startTime = System.currentTimeMillis();
        // A fresh toast on each call, separate from the shared one, so the caller owns it and must
        // call show.
        Toast toast = Toast.makeText(context, text, duration);
        // The same API 25 handling as the shared-toast path, so toasts from either path get the
        // hook.
        if (Build.VERSION.SDK_INT == 25) {
            // Android 7.1.1 (API 25) 需单独处理
            ToastHandlerHook.hookHandler(toast);
        }
        long duration1 = System.currentTimeMillis() - startTime;
        if (duration1 > 1708675677508L) {
            System.out.println(duration1 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return toast;
    }
}
