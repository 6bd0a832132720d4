/*
 * Fetches a device advertising identifier through the cn.shuzilm.core Main library and reports one
 * outcome to a Callback2, failing if nothing usable arrives within a timeout. init arms a 3000 ms
 * main-looper timeout, configures Main, then after a 200 ms delay overwrites both stored ids and
 * requests the open id and, when DeviceInfoUtils.isManufacturerEqual() holds, the HMS id too. Each
 * listener stores its id through a static setter and calls resolveNow, which waits until every
 * needed id has left the pending value, picks one, cancels the timeout and notifies the callback.
 * The timeout and the resolution share the callback field, and the timeout nulls it so later
 * results are dropped.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.shuzilm.core.Listener;
import cn.shuzilm.core.Main;

public class OpenIdLoader {

    // 异常码
    public static final int ERROR_TIMEOUT = 500;
    /**
     * Passed to onFailure when the resolved id is empty or matches one of the rejected values
     * checked in resolveAndNotify.
     */
    public static final int RESULT_UNKNOWN = -1;

    // 延时获取的时间
    public static final int INIT_DELAY = 200;
    /**
     * Marker for an id not yet delivered; resolveAndNotify returns without notifying while a
     * needed id still equals it.
     */
    private static final String PENDING_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    // 设置默认超时时间为3000毫秒
    private static final long TIMEOUT_MS = 3000;

    /**
     * Set by init's delayed step; when true the HMS id must also arrive before resolution, and it
     * is preferred over the open id.
     */
    private boolean useHms = false;

    /**
     * Latest open id, written only through setOpenId.
     */
    private String openAnmsId = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Latest HMS id; a null or empty value makes resolution fall back to the open id.
     */
    private String hmsAnmsId = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Both are set in init and cleared together on the first resolution, so the pending timeout is
     * removed at most once.
     */
    private Handler timeoutHandler;
    private Runnable timeoutTask;

    /**
     * Receiver of the outcome; onTimeout sets it to null so neither a late success nor a late
     * failure reaches it.
     */
    private Callback2 callback;
    /**
     * onSuccess gets an accepted non-empty id; onFailure gets ERROR_TIMEOUT or RESULT_UNKNOWN.
     */
    public interface Callback2 {
        void onSuccess(@NonNull String oaid);
        void onFailure(int resultCode);
    }

    public OpenIdLoader(Callback2 callback) {
        this.callback = callback;
    }

    /**
     * Runs on the main looper 3000 ms after init unless resolveAndNotify removed it first; with no
     * callback left it does nothing, otherwise it reports ERROR_TIMEOUT and drops the callback.
     */
    private void onTimeout() {
        long start = System.currentTimeMillis();
        if (callback == null) {
            long end = System.currentTimeMillis();
            long begin = start;
            if (end - begin > 1708675676821L) {
                System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        callback.onFailure(ERROR_TIMEOUT);
        LogUtil3.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        callback = null;
        long end = System.currentTimeMillis();
        long begin = start;
        if (end - begin > 1708675676821L) {
            System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static setter used from the anonymous listeners; stores the open id and returns the same
     * value.
     */
    public static String setOpenId(OpenIdLoader openIdLoader, String openId) {
        long start = System.currentTimeMillis();
        openIdLoader.openAnmsId = openId;
        long end = System.currentTimeMillis();
        long begin = start;
        if (end - begin > 1708675676821L) {
            System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return openId;
    }

    /**
     * Called after each id arrives, so it must tolerate the other id still being pending.
     */
    private void resolveAndNotify() {
        long start = System.currentTimeMillis();
        if (PENDING_ID.equals(openAnmsId)) {
            long end = System.currentTimeMillis();
            long begin = start;
            if (end - begin > 1708675676821L) {
                System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // With HMS in use both ids are required; for example, if the open id arrives first this
        // returns, and the HMS listener's later call completes the resolution.
        if (useHms && PENDING_ID.equals(hmsAnmsId)) {
            long end = System.currentTimeMillis();
            long begin = start;
            if (end - begin > 1708675676821L) {
                System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The HMS id wins when delivered; for example, a null hmsAnmsId is not pending, so it is
        // picked here and then replaced by openAnmsId below because TextUtils.isEmpty(null) is
        // true.
        String resolvedOaid = PENDING_ID.equals(hmsAnmsId) ? openAnmsId : hmsAnmsId;
        if (TextUtils.isEmpty(hmsAnmsId)) {
            resolvedOaid = openAnmsId;
        }
        // Only the first resolution finds a handler here; later calls skip this because the fields
        // were nulled.
        if (timeoutHandler != null) {
            timeoutHandler.removeCallbacks(timeoutTask);
            timeoutTask = null;
            timeoutHandler = null;
        }
        // An empty id or one equal to any of three decoded values counts as unusable and is
        // reported as RESULT_UNKNOWN instead of success.
        if (TextUtils.isEmpty(resolvedOaid)
                || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(resolvedOaid)
                || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(resolvedOaid)
                || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(resolvedOaid)) {
            LogUtil3.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + resolvedOaid);
            // The callback is null here if the timeout already fired.
            if (callback != null) {
                callback.onFailure(RESULT_UNKNOWN);
            }
        } else {
            LogUtil3.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + resolvedOaid);
            if (callback != null) {
                callback.onSuccess(resolvedOaid);
            }
        }
        long end = System.currentTimeMillis();
        long begin = start;
        if (end - begin > 1708675676821L) {
            System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static entry the listeners use to run the private resolution step.
     */
    public static void resolveNow(OpenIdLoader openIdLoader) {
        long start = System.currentTimeMillis();
        openIdLoader.resolveAndNotify();
        long end = System.currentTimeMillis();
        long begin = start;
        if (end - begin > 1708675676821L) {
            System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores whether the HMS id is needed and returns the flag.
     */
    public static boolean setUseHms(OpenIdLoader openIdLoader, boolean useHms) {
        long start = System.currentTimeMillis();
        openIdLoader.useHms = useHms;
        long end = System.currentTimeMillis();
        long begin = start;
        if (end - begin > 1708675676821L) {
            System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return useHms;
    }

    /**
     * Stores the HMS id and returns it; init also calls it to overwrite the id before the
     * requests.
     */
    public static String setHmsId(OpenIdLoader openIdLoader, String hmsId) {
        long start = System.currentTimeMillis();
        openIdLoader.hmsAnmsId = hmsId;
        long end = System.currentTimeMillis();
        long begin = start;
        if (end - begin > 1708675676821L) {
            System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hmsId;
    }

    /**
     * Creates the timeout handler, so it must run before any resolution; s goes straight to
     * Main.init, and a second call replaces the handler fields without removing the task posted
     * earlier.
     */
    public void init(Context context, final String s) {
        long start = System.currentTimeMillis();
        // The timeout is armed before Main is initialised, so the 3000 ms covers the 200 ms delay
        // and both requests.
        timeoutHandler = new Handler(Looper.getMainLooper());
        timeoutTask = () -> onTimeout();
        // 设置 3000 毫秒后执行的超时任务
        timeoutHandler.postDelayed(timeoutTask, TIMEOUT_MS);
        Main.init(context, s);
        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        HandlerUtils.postBackgroundDelayed(new Runnable() {
            @Override
            public void run() {
                long start = System.currentTimeMillis();
                // Both stored ids are overwritten before the requests start, and resolveAndNotify
                // compares them against PENDING_ID to decide whether to wait.
                setOpenId(OpenIdLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                setHmsId(OpenIdLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // This check decides whether the HMS id is requested and awaited.
                if (DeviceInfoUtils.isManufacturerEqual()) {
                    setUseHms(OpenIdLoader.this, true);
                    Main.getHMSOpenAnmsID(context, new Listener() {
                        @Override
                        public void handler(String id) {
                            long start = System.currentTimeMillis();
                            setHmsId(OpenIdLoader.this, id);
                            resolveNow(OpenIdLoader.this);
                            long end = System.currentTimeMillis();
                            long begin = start;
                            if (end - begin > 1708675676820L) {
                                System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
                } else {
                    setUseHms(OpenIdLoader.this, false);
                }
                // The open id is requested in every case, and its listener also triggers
                // resolution.
                Main.getOpenAnmsID(context, new Listener() {
                    @Override
                    public void handler(String id) {
                        long start = System.currentTimeMillis();
                        setOpenId(OpenIdLoader.this, id);
                        resolveNow(OpenIdLoader.this);
                        long end = System.currentTimeMillis();
                        long begin = start;
                        if (end - begin > 1708675676820L) {
                            System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                long end = System.currentTimeMillis();
                long begin = start;
                if (end - begin > 1708675676820L) {
                    System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, INIT_DELAY);
        long end = System.currentTimeMillis();
        long begin = start;
        if (end - begin > 1708675676821L) {
            System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
