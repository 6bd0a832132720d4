/*
 * Obtains a device risk token ("black box") from the risk SDK and hands it to callers through
 * callbacks. initialize configures the SDK and asks it for a token twice, once through an async
 * callback and once synchronously; both answers go through storeResult, which posts to the main
 * thread. requestBlackBox answers at once from memory or a persisted copy; otherwise it queues the
 * callback until a fresh token arrives or a stored delay runs out. The static fields are shared
 * across all these paths, and resultReady decides which path delivers first.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import cn.zenbedex.mobrisk.TDRisk;
import cn.zenbedex.mobrisk.TDRiskCallback;

import com.blankj.utilcode.util.ToastUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class BlackBoxManager {


    /**
     * Receives the token. The string may be empty when every source comes up empty.
     */
    public interface BlackBoxCallback {
        void onResult(String result);
    }

    /**
     * Last token handed to callbacks. It is only written when a delivery happens, never when a
     * result is merely recorded.
     */
    private static String cachedBlackBox;
    /**
     * Callbacks waiting for a token. A copy-on-write list lets the main-thread delivery loops
     * iterate while another thread adds a callback.
     */
    private static final List<BlackBoxCallback> pendingCallbacks = new CopyOnWriteArrayList<>();

    /**
     * True once the current request has been answered. requestBlackBox resets it to false, and
     * storeResult only delivers while it is false, so only the first answer per request reaches
     * the callbacks.
     */
    private static final AtomicBoolean resultReady = new AtomicBoolean(false);
    /**
     * One-shot guard for the timing report in storeResult. It is only set to true and never reset,
     * so that report fires at most once per process.
     */
    private static final AtomicBoolean reported = new AtomicBoolean(false);
    /**
     * Tokens recorded by initialize: callbackResult from the async SDK callback (SOURCE_FRESH) and
     * directResult from the synchronous call (SOURCE_RETRY). Each pair holds the token and its
     * source code.
     */
    public static Pair<String, Integer> callbackResult, directResult;
    /**
     * Reference point for the elapsed-time values passed to EventReporter2. It is set at class
     * load and reset by initialize.
     */
    public static long startTime = SystemClock.elapsedRealtime();
    public static final String TAG = StringDecryptor.decode(new byte[]{}, new byte[]{});
    public static final int SOURCE_UNKNOWN = -1, SOURCE_FRESH = 0, SOURCE_RETRY = 1;

    /**
     * Logs the interval and persists it through MmkvStore.saveLong.
     */
    public static void saveInterval(long interval) {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtil3.infoSimple(TAG, StringDecryptor.decode(new byte[]{}, new byte[]{}) + interval);
        MmkvStore.saveLong(interval);
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1708675676944L) {
            System.out.println(currentTimeMillis3 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Resolve the best BlackBox result from available sources
    private static String resolveBlackBox() {
        long currentTimeMillis = System.currentTimeMillis();
        Pair<String, Integer> preferredResult = callbackResult;
        // The async callback's token wins over the synchronous one. Only a null pair is skipped,
        // so a recorded empty token is still returned. Each hit is reported along with its source
        // code.
        if (preferredResult != null) {
            EventReporter2.reportCombinedEvent(true, preferredResult.second, SystemClock.elapsedRealtime() - startTime);
            String str = callbackResult.first;
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1708675676944L) {
                System.out.println(currentTimeMillis3 + StringDecryptor.decode(new byte[]{}, new byte[]{}));

            }
            return str;
        }
        preferredResult = directResult;
        if (preferredResult != null) {
            EventReporter2.reportCombinedEvent(true, preferredResult.second, SystemClock.elapsedRealtime() - startTime);
            String str = directResult.first;
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1708675676945L) {
                System.out.println(currentTimeMillis3 + StringDecryptor.decode(new byte[]{}, new byte[]{}));

            }
            return str;
        }
        long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis4 > 1708675676945L) {
            System.out.println(currentTimeMillis4 + StringDecryptor.decode(new byte[]{}, new byte[]{}));

        }
        // Neither source has reported yet. The empty result makes requestBlackBox fall back to the
        // persisted token.
        return "";
    }

    // Expose the last cached BlackBox result
    public static String getCachedBlackBox() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = cachedBlackBox;
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1708675676945L) {
            System.out.println(currentTimeMillis3 + StringDecryptor.decode(new byte[]{}, new byte[]{}));

        }
        return str;
    }

    // Distribute the BlackBox result to all waiting callbacks
    private static void storeResult(String blackBoxStr, int source, long startTime) {
        long currentTimeMillis = System.currentTimeMillis();
        // The work runs on the main thread, so deliveries from the SDK callback and from the
        // synchronous call are serialized there.
        HandlerUtils.postToMainThread(() -> {
            long currentTimeMillis2 = System.currentTimeMillis();
            // Empty tokens never complete a request. A second token arriving after resultReady is
            // set is dropped; for example, when the async callback delivers first, the later
            // synchronous result changes neither cachedBlackBox nor the callbacks.
            if (!TextUtils.isEmpty(blackBoxStr) && !resultReady.get()) {
                resultReady.set(true);
                cachedBlackBox = blackBoxStr;
                for (BlackBoxCallback blackBoxCallback : pendingCallbacks) {
                    blackBoxCallback.onResult(blackBoxStr);
                }

                // Clearing after the loop ensures a callback is answered once even if the delayed
                // fallback in requestBlackBox fires later.
                pendingCallbacks.clear();
                EventReporter2.reportCombinedEvent(!TextUtils.isEmpty(blackBoxStr), -1, SystemClock.elapsedRealtime() - startTime);
                LogUtil3.infoSimple(TAG, StringDecryptor.decode(new byte[]{}, new byte[]{}) + blackBoxStr + StringDecryptor.decode(new byte[]{}, new byte[]{}) + source);
            }
            // This check runs whether or not a delivery happened above, so the first call of the
            // process, even with an empty token, uses up the single timing report.
            if (reported.get()) {
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1708675676945L) {
                    System.out.println(currentTimeMillis3 + StringDecryptor.decode(new byte[]{}, new byte[]{}));

                }
                return;
            }
            reported.set(true);
            EventReporter2.reportLongWithFlag(false, SystemClock.elapsedRealtime() - startTime, source);
            long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis2;
            if (currentTimeMillis4 > 1708675676945L) {
                System.out.println(currentTimeMillis4 + StringDecryptor.decode(new byte[]{}, new byte[]{}));

            }
        });
        long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis5 > 1708675676944L) {
            System.out.println(currentTimeMillis5 + StringDecryptor.decode(new byte[]{}, new byte[]{}));

        }
    }

    /**
     * Public entry point used by the SDK callback. It only delegates to storeResult.
     */
    public static void publishResult(String blackBoxStr, int source, long startTime) {
        long currentTimeMillis = System.currentTimeMillis();
        storeResult(blackBoxStr, source, startTime);
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1708675676945L) {
            System.out.println(currentTimeMillis3 + StringDecryptor.decode(new byte[]{}, new byte[]{}));

        }
    }

    /**
     * Records a new start time, then asks the SDK for a token through two routes whose results
     * both flow into storeResult.
     */
    public static void initialize(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtil3.infoSimple(TAG, StringDecryptor.decode(new byte[]{}, new byte[]{}));
        startTime = SystemClock.elapsedRealtime();
        // Package-list and sensor collection are disabled in the configuration.
        final TDRisk.Builder builder = new TDRisk.Builder();
        // 初始化tongdun
        builder.partnerCode(StringDecryptor.decode(new byte[]{}, new byte[]{})).appKey(StringDecryptor.decode(new byte[]{}, new byte[]{}))
                .country(TDRisk.COUNTRY_CN).disableInstallPackageList().disableSensor();
        // The SDK setup and both token requests run inside the runnable passed to
        // HandlerUtils.dispatch, not in the caller's own flow.
        HandlerUtils.dispatch((Runnable) () -> {
            long currentTimeMillis2 = System.currentTimeMillis();
            try {
                TDRisk.initWithOptions(context, builder);
            } catch (Exception e2) {
                // A failed init is logged and swallowed, and the token requests below still run.
                if (SdkFacade.isDebug()) {
                    ToastUtils.showLong(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
                LogUtil3.infoSimple(TAG, StringDecryptor.decode(new byte[]{}, new byte[]{}));
                e2.printStackTrace();
            }
            // Async route. The token is recorded as callbackResult before publishing so that
            // resolveBlackBox can return it later.
            TDRisk.getBlackBox(new TDRiskCallback() {
                @Override
                public void onEvent(String str) {
                    long currentTimeMillis3 = System.currentTimeMillis();
                    // 收到结果回调
                    LogUtil3.infoSimple(StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{}) + (SystemClock.elapsedRealtime() - startTime) + StringDecryptor.decode(new byte[]{}, new byte[]{}) + str);
                    callbackResult = new Pair<>(str, SOURCE_FRESH);
                    publishResult(str, SOURCE_FRESH, startTime);
                    // Only non-empty tokens are persisted with a timestamp; requestBlackBox reads
                    // them back within its seven-day window.
                    if (!TextUtils.isEmpty(str)) {
                        MmkvStore.saveStringAndTime(str);
                    }
                    // The token is posted through ApiClient5 even when it is empty.
                    new ApiClient5(context).postWithParam(str, null, null);

                    long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                    if (currentTimeMillis4 > 1708675676944L) {
                        System.out.println(currentTimeMillis4 + StringDecryptor.decode(new byte[]{}, new byte[]{}));

                    }
                }
            });
            // Synchronous route. Its result is stored as SOURCE_RETRY and loses to the callback
            // token in resolveBlackBox. Failures are only printed.
            try {
                String blackBox = TDRisk.getBlackBox();
                LogUtil3.infoSimple(TAG, StringDecryptor.decode(new byte[]{}, new byte[]{}) + ((SystemClock.elapsedRealtime() - startTime)) + StringDecryptor.decode(new byte[]{}, new byte[]{}) + blackBox);
                directResult = new Pair<>(blackBox, SOURCE_RETRY);
                storeResult(blackBox, SOURCE_RETRY, startTime);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis2;
            if (currentTimeMillis5 > 1708675676945L) {
                System.out.println(currentTimeMillis5 + StringDecryptor.decode(new byte[]{}, new byte[]{}));

            }
         });
        LogUtil3.infoSimple(TAG, StringDecryptor.decode(new byte[]{}, new byte[]{}));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708675676944L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));

        }
    }

    /**
     * Reports whether the latest request has been answered.
     */
    public static boolean isCompleted() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = resultReady.get();
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1708675676945L) {
            System.out.println(currentTimeMillis3 + StringDecryptor.decode(new byte[]{}, new byte[]{}));

        }
        return z;
    }

    /**
     * A null callback just marks the request complete. Otherwise the callback is answered
     * immediately from memory or storage, or queued for a later delivery.
     */
    public static void requestBlackBox(final BlackBoxCallback callback) {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtil3.infoSimple(TAG, StringDecryptor.decode(new byte[]{}, new byte[]{}) + callback);
        // The reset lets a new SDK result delivered by storeResult reach callbacks queued by this
        // request.
        resultReady.set(false);
        // 判断是否有缓存或者历史结果
        if (callback != null) {
            String blackBoxStr = resolveBlackBox();
            if (TextUtils.isEmpty(blackBoxStr)) {
                long savedTime = MmkvStore.getSavedTime();
                // 604800000 ms is seven days. A token saved three days earlier (259,200,000 ms) is
                // reused; one saved eight days earlier is not.
                if (System.currentTimeMillis() - savedTime < 604800000) {
                    blackBoxStr = MmkvStore.getSavedString();
                    LogUtil3.infoSimple(TAG, StringDecryptor.decode(new byte[]{}, new byte[]{}) + blackBoxStr);
                } else {
                    LogUtil3.infoSimple(TAG, StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }

            }
            // Delay in milliseconds for the forced answer below. A value of 0 skips waiting, so
            // the callback gets the possibly empty token right away.
            long saveLong2 = MmkvStore.getLong2();
            LogUtil3.infoSimple(TAG, StringDecryptor.decode(new byte[]{}, new byte[]{}) + saveLong2);
            if (TextUtils.isEmpty(blackBoxStr) && saveLong2 != 0) {
                // 若无则进行延迟强制返回一个结果
                pendingCallbacks.add(callback);
                HandlerUtils.postBackgroundDelayed(() -> {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    // When storeResult has already delivered, or the queue has been emptied, the
                    // timer does nothing.
                    if (resultReady.get() || pendingCallbacks.size() < 1) {
                        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                        if (currentTimeMillis3 > 1708675676945L) {
                            System.out.println(currentTimeMillis3 + StringDecryptor.decode(new byte[]{}, new byte[]{}));

                        }
                        return;
                    }
                    // The forced answer may be an empty string. It marks the request complete so
                    // that a later SDK token does not deliver again.
                    HandlerUtils.postToMainThread(() -> {
                        long currentTimeMillis4 = System.currentTimeMillis();
                        resultReady.set(true);
                        String str = resolveBlackBox();
                        cachedBlackBox = str;
                        for (BlackBoxCallback callback2 : pendingCallbacks) {
                            callback2.onResult(str);
                        }
                        LogUtil3.infoSimple(TAG, StringDecryptor.decode(new byte[]{}, new byte[]{}) + str + StringDecryptor.decode(new byte[]{}, new byte[]{}) + pendingCallbacks.size());
                        pendingCallbacks.clear();
                        EventReporter2.reportCombinedEvent(true ^ TextUtils.isEmpty(str), SOURCE_UNKNOWN, SystemClock.elapsedRealtime() - startTime);
                        long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis4;
                        if (currentTimeMillis5 > 1708675676945L) {
                            System.out.println(currentTimeMillis5 + StringDecryptor.decode(new byte[]{}, new byte[]{}));

                        }
                    });
                    long currentTimeMillis6 = System.currentTimeMillis() - currentTimeMillis2;
                    if (currentTimeMillis6 > 1708675676945L) {
                        System.out.println(currentTimeMillis6 + StringDecryptor.decode(new byte[]{}, new byte[]{}));

                    }
                }, saveLong2);
            } else {
                // 若有则进行直接返回一个结果
                resultReady.set(true);
                // Setting resultReady here means a later SDK token is neither cached nor delivered
                // for this request.
                cachedBlackBox = blackBoxStr;
                callback.onResult(blackBoxStr);
                EventReporter2.reportCombinedEvent(true ^ TextUtils.isEmpty(blackBoxStr), SOURCE_UNKNOWN, SystemClock.elapsedRealtime() - startTime);
                LogUtil3.infoSimple(TAG, StringDecryptor.decode(new byte[]{}, new byte[]{}) + blackBoxStr);
            }
            long currentTimeMillis7 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis7 > 1708675676944L) {
                System.out.println(currentTimeMillis7 + StringDecryptor.decode(new byte[]{}, new byte[]{}));

            }
        } else {
            // 没有回调时直接视为完成
            resultReady.set(true);
            long currentTimeMillis8 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis8 > 1708675676944L) {
                System.out.println(currentTimeMillis8 + StringDecryptor.decode(new byte[]{}, new byte[]{}));

            }
        }
    }

}
