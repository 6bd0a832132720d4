/*
 * Drives an Alipay login and an Alipay payment flow and reports each step as JSON events through
 * SdkFacade. For login, showSplashAd either returns the stored Alipay user id or goes through
 * requestAuthInfo, then handleAuthInfo, runAuthAsync and runAuth. runAuth calls AuthTask.authV2,
 * and a success posts the auth code and user id through the shared ApiRequest4. For payment,
 * showInterstitial posts runPayTask, which calls PayTask.payV2 and maps the result map onto
 * StatusCallback. setApplication must run first, because it creates the ApiRequest4 that both
 * flows use.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.android.volley.VolleyError;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps one ApiRequest4 and a last-request timestamp across calls, so a single instance is meant
 * to serve repeated login and payment calls.
 */
public class AlipayManager extends BaseApplicationHolder implements AdActivityHandler {
    /**
     * Stays null until setApplication runs; requestAuthInfo, parseAuthResult and getHandler
     * dereference it without a check.
     */
    private ApiRequest4 handler;
    /**
     * Epoch milliseconds of the last accepted auth-info request; 0 means no request has been made
     * yet, which requestAuthInfo treats as "not throttled".
     */
    private long lastRequestTime;
    /**
     * Used only as the log tag when requestAuthInfo drops a repeated call.
     */
    private static final String tag = StringDecryptor.decode(new byte[] {}, new byte[] {});

    /**
     * Calls the blocking payV2 and hands the outcome to callback on the main-thread handler, so
     * callback methods never run on the calling thread. Status codes produced here are the SDK's
     * own numeric status, 500 when that status is not an integer, 501 when the class probe fails
     * and 502 when payV2 returns null.
     */
    private void runPayTask(Activity activity, String orderInfo, StatusCallback callback, String tradeTag) {
        // The same pattern appears in every method: it records a start time and at the end prints
        // the elapsed milliseconds only when they pass a fixed threshold; this never affects
        // results or callbacks.
        long start = System.currentTimeMillis();
        try {
            // A class probe runs before the SDK is touched, so an app without it lands in the
            // ClassNotFoundException branch with status 501 instead of calling PayTask.
            Class.forName(StringDecryptor.decode(new byte[] {}, new byte[] {}));
            // payResult is captured by the Runnable below, which reads it later on the main
            // thread.
            Map payResult = new PayTask(activity).payV2(orderInfo, true);
            HandlerUtils.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    long start = System.currentTimeMillis();
                    if(payResult != null) {
                        String status = (String) payResult.get(StringDecryptor.decode(new byte[] {}, new byte[] {}));
                        String memo = (String) payResult.get(StringDecryptor.decode(new byte[] {}, new byte[] {}));
                        // A status equal to the fixed success string calls reset and skips both
                        // onStatus and result processing; every other status goes to the else
                        // branch.
                        if(StringDecryptor.decode(new byte[] {}, new byte[] {}).equals(status)) {
                            callback.reset();
                        }
                        else {
                            try {
                                // Non-numeric or null status makes parseInt throw, which is
                                // reported as 500 with a fixed message, for example a status of
                                // "abc" gives onStatus(500, ...).
                                int code = Integer.parseInt(status);
                                callback.onStatus(code, memo);
                            }
                            catch(Exception e) {
                                callback.onStatus(500, StringDecryptor.decode(new byte[] {}, new byte[] {}));
                            }

                            // Result processing runs only after onStatus has been delivered, and
                            // any exception from it is swallowed so it can never reach the
                            // callback.
                            try {
                                AlipayManager.processResultTimed(AlipayManager.this, (String) payResult.get(StringDecryptor.decode(new byte[] {}, new byte[] {})), tradeTag);
                            }
                            catch(Exception e) {
                            }
                        }
                    }
                    else {
                        // A null map from payV2 is reported as 502; no result processing happens
                        // in this case.
                        callback.onStatus(502, StringDecryptor.decode(new byte[] {}, new byte[] {}));
                    }

                    long elapsed = System.currentTimeMillis() - start;
                    if(elapsed > 1708675677234L) {
                        System.out.println(elapsed + StringDecryptor.decode(new byte[] {}, new byte[] {}));
                    }
                }
            });
        }
        catch(ClassNotFoundException e) {
            // Only the class probe throws this, so this path is reached before any SDK call and
            // runs on the calling thread, not through the main-thread handler.
            callback.onStatus(501, StringDecryptor.decode(new byte[] {}, new byte[] {}));
        }

        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1708675677235L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Error callback for fetchData in requestAuthInfo; the VolleyError is not inspected and the
     * listener always gets the same fixed message.
     */
    private void onRequestError(LoadListener listener, VolleyError error) {
        long start = System.currentTimeMillis();
        this.failWithMessage(StringDecryptor.decode(new byte[] {}, new byte[] {}), listener);
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1708675677235L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Static forwarder used by the anonymous Runnables in runAuth to reach the private
     * reportEvent, adding the timing check.
     */
    public static void reportEventTimed(AlipayManager manager, int type, String message, String userId, String authCode) {
        long start = System.currentTimeMillis();
        manager.reportEvent(type, message, userId, authCode);
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1708675677235L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Builds the login-outcome event; userId and authCode are added only when non-empty, so a
     * failure before login has just the success flag and message.
     */
    private void reportLoginEvent(boolean success, String message, String userId, String authCode) {
        long start = System.currentTimeMillis();
        JSONObject event = new JSONObject();
        try {
            event.put(StringDecryptor.decode(new byte[] {}, new byte[] {}), success);
            event.put(StringDecryptor.decode(new byte[] {}, new byte[] {}), message);
            if(!TextUtils.isEmpty(userId)) {
                event.put(StringDecryptor.decode(new byte[] {}, new byte[] {}), userId);
            }

            if(!TextUtils.isEmpty(authCode)) {
                event.put(StringDecryptor.decode(new byte[] {}, new byte[] {}), authCode);
            }
        }
        catch(JSONException e) {
            // A JSONException is only printed; the event is still reported below with whatever
            // fields were put before the failure.
            e.printStackTrace();
        }

        // Sent under a fixed event name, separate from the name used by reportEvent.
        SdkFacade.reportJson(StringDecryptor.decode(new byte[] {}, new byte[] {}), event);
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1708675677235L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Shared failure path: the listener sees the message first, then the same message is reported
     * as a type-3 event.
     */
    private void failWithMessage(String message, LoadListener listener) {
        long start = System.currentTimeMillis();
        listener.onResult(message);
        this.reportEvent(3, message, null, null);
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1708675677235L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Reads a nested object from the result JSON and a string field inside it; unless that field
     * equals a fixed value, the whole raw result string is sent through postAndLog together with
     * tradeTag.
     */
    private void parseAuthResult(String result, String tradeTag) {
        long start = System.currentTimeMillis();
        // Empty or null results are ignored without any report.
        if(!TextUtils.isEmpty(result)) {
            try {
                // getJSONObject and getString throw JSONException when the key is missing or of
                // the wrong type, which the catch below only prints, so malformed results are
                // silently dropped.
                String code = new JSONObject(result).getJSONObject(StringDecryptor.decode(new byte[] {}, new byte[] {})).getString(StringDecryptor.decode(new byte[] {}, new byte[] {}));
                if(!StringDecryptor.decode(new byte[] {}, new byte[] {}).equals(code)) {
                    this.handler.postAndLog(result, tradeTag);
                }
            }
            catch(JSONException e) {
                e.printStackTrace();
            }
        }

        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1708675677235L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Static forwarder used by the payment Runnable to reach parseAuthResult.
     */
    public static void processResultTimed(AlipayManager manager, String result, String tradeTag) {
        long start = System.currentTimeMillis();
        manager.parseAuthResult(result, tradeTag);
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1708675677235L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Generic step event: type 1 marks the start of an auth attempt, 2 a successful Alipay auth,
     * and 3 a failure; the message, a constant field, and non-empty userId and authCode go into
     * the JSON.
     */
    private void reportEvent(int type, String message, String userId, String authCode) {
        long start = System.currentTimeMillis();
        JSONObject event = new JSONObject();
        try {
            event.put(StringDecryptor.decode(new byte[] {}, new byte[] {}), type);
            event.put(StringDecryptor.decode(new byte[] {}, new byte[] {}), message);
            event.put(StringDecryptor.decode(new byte[] {}, new byte[] {}), StringDecryptor.decode(new byte[] {}, new byte[] {}));
            if(!TextUtils.isEmpty(userId)) {
                event.put(StringDecryptor.decode(new byte[] {}, new byte[] {}), userId);
            }

            if(!TextUtils.isEmpty(authCode)) {
                event.put(StringDecryptor.decode(new byte[] {}, new byte[] {}), authCode);
            }
        }
        catch(JSONException e) {
            e.printStackTrace();
        }

        SdkFacade.reportJson(StringDecryptor.decode(new byte[] {}, new byte[] {}), event);
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1708675677235L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Moves runAuth onto TaskExecutor because authV2 inside it blocks until the Alipay flow ends;
     * this method returns at once.
     */
    private void runAuthAsync(Activity activity, String authInfo, LoadListener listener) {
        long start = System.currentTimeMillis();
        TaskExecutor.post(() -> this.runAuth(activity, authInfo, listener));
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1708675677235L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Runs on the TaskExecutor thread; every listener call it makes is routed through
     * HandlerUtils.postToMainThread, including the class-probe failure.
     */
    private void runAuth(Activity activity, String authInfo, LoadListener listener) {
        long start = System.currentTimeMillis();
        try {
            Class.forName(StringDecryptor.decode(new byte[] {}, new byte[] {}));
            // Both branches log a type-1 start event and differ only in the message, which records
            // whether AppUtils2.hasMarketApp found an app.
            if(AppUtils2.hasMarketApp(activity.getApplicationContext())) {
                this.reportEvent(1, StringDecryptor.decode(new byte[] {}, new byte[] {}), null, null);
            }
            else {
                this.reportEvent(1, StringDecryptor.decode(new byte[] {}, new byte[] {}), null, null);
            }

            // authV2 blocks here; the returned map is captured by the Runnable and parsed only
            // once it runs.
            Map authResult = new AuthTask(activity).authV2(authInfo, true);
            HandlerUtils.postToMainThread(new Runnable() {
                // Server-post failure: the message is a fixed prefix plus error.toString(),
                // delivered to the listener and reported as a failed login with the user id and
                // auth code kept.
                private void handleError(LoadListener callback, String userId, String authCode, VolleyError error) {
                    long start = System.currentTimeMillis();
                    String message = StringDecryptor.decode(new byte[] {}, new byte[] {}) + error.toString();
                    LogUtil3.infoSimple(StringDecryptor.decode(new byte[] {}, new byte[] {}), message);
                    callback.onResult(message);
                    AlipayManager.reportLoginStatus(AlipayManager.this, false, message, userId, authCode);
                    long elapsed = System.currentTimeMillis() - start;
                    if(elapsed > 1708675677234L) {
                        System.out.println(elapsed + StringDecryptor.decode(new byte[] {}, new byte[] {}));
                    }
                }

                // Server-post success: the user id is saved through UserService before the
                // listener gets it, so a later showSplashAd can take the authorized shortcut; the
                // response body itself is not used.
                private void handleSuccess(String userId, LoadListener callback, String authCode, JSONObject response) {
                    long start = System.currentTimeMillis();
                    ServiceRegistry.get(UserService.class).saveAliUserId(userId);
                    TextValue value = new TextValue();
                    value.setValue(userId);
                    callback.onSuccess(value);
                    String message = StringDecryptor.decode(new byte[] {}, new byte[] {});
                    LogUtil3.infoSimple(StringDecryptor.decode(new byte[] {}, new byte[] {}), message);
                    AlipayManager.reportLoginStatus(AlipayManager.this, true, message, userId, authCode);
                    long elapsed = System.currentTimeMillis() - start;
                    if(elapsed > 1708675677234L) {
                        System.out.println(elapsed + StringDecryptor.decode(new byte[] {}, new byte[] {}));
                    }
                }

                @Override
                public void run() {
                    long start = System.currentTimeMillis();
                    // ParsedRecord turns the SDK map into fields: the first value is compared as
                    // the status, and value one and two are read as auth code and user id.
                    ParsedRecord record = new ParsedRecord(authResult, true);
                    String resultStatus = record.getFirstValue();
                    LogUtil3.infoSimple(StringDecryptor.decode(new byte[] {}, new byte[] {}), StringDecryptor.decode(new byte[] {}, new byte[] {}) + resultStatus);
                    // Only a status equal to the fixed success string leads to the server post;
                    // anything else, including a null status, takes the failure branch.
                    if(StringDecryptor.decode(new byte[] {}, new byte[] {}).equals(resultStatus)) {
                        String authCode = record.getValueOne();
                        String userId = record.getValueTwo();
                        AlipayManager.reportEventTimed(AlipayManager.this, 2, StringDecryptor.decode(new byte[] {}, new byte[] {}), userId, authCode);
                        // The listener is not told of success yet; handleSuccess or handleError
                        // decides the outcome once ApiRequest4 answers.
                        AlipayManager.getHandler(AlipayManager.this).postWithCallback(authCode, userId, response -> this.handleSuccess(userId, listener, authCode, response), error -> this.handleError(listener, userId, authCode, error));
                    }
                    else {
                        // errorMessage combines the status and the record's third value for the
                        // report, while the listener only sees a fixed prefix plus the status.
                        String errorMessage = String.format(StringDecryptor.decode(new byte[] {}, new byte[] {}), resultStatus, record.getThirdValue());
                        listener.onResult(StringDecryptor.decode(new byte[] {}, new byte[] {}) + resultStatus);
                        AlipayManager.reportEventTimed(AlipayManager.this, 3, errorMessage, null, null);
                    }

                    long elapsed = System.currentTimeMillis() - start;
                    if(elapsed > 1708675677234L) {
                        System.out.println(elapsed + StringDecryptor.decode(new byte[] {}, new byte[] {}));
                    }
                }
            });
        }
        catch(ClassNotFoundException e) {
            // Failure for a missing SDK is still posted to the main thread, so listeners receive
            // all results of runAuth the same way.
            HandlerUtils.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    long start = System.currentTimeMillis();
                    String message = StringDecryptor.decode(new byte[] {}, new byte[] {});
                    listener.onResult(message);
                    AlipayManager.reportEventTimed(AlipayManager.this, 3, message, null, null);
                    long elapsed = System.currentTimeMillis() - start;
                    if(elapsed > 1708675677234L) {
                        System.out.println(elapsed + StringDecryptor.decode(new byte[] {}, new byte[] {}));
                    }
                }
            });
        }

        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1708675677235L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Static accessor for the handler field so the Runnable in runAuth can call postWithCallback;
     * returns null before setApplication.
     */
    public static ApiRequest4 getHandler(AlipayManager manager) {
        long start = System.currentTimeMillis();
        ApiRequest4 result = manager.handler;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1708675677235L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[] {}, new byte[] {}));
        }

        return result;
    }

    /**
     * Throttles auth-info requests to one per second. With lastRequestTime 10000 and now 10600 the
     * difference 600 is under 1000, so the call is logged and dropped with no listener callback;
     * at 11000 the difference is 1000 and the request proceeds.
     */
    private void requestAuthInfo(Activity activity, boolean useFirstSuffix, LoadListener listener) {
        long start = System.currentTimeMillis();
        // Ignore repeated requests made within one second
        if(this.lastRequestTime != 0 && System.currentTimeMillis() - this.lastRequestTime < 1000) {
            LogUtil3.infoSimple(AlipayManager.tag, StringDecryptor.decode(new byte[] {}, new byte[] {}));
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1708675677235L) {
                System.out.println(elapsed + StringDecryptor.decode(new byte[] {}, new byte[] {}));
            }

            return;
        }

        // The timestamp is set before fetchData, so a request that fails still blocks a retry for
        // one second.
        this.lastRequestTime = System.currentTimeMillis();
        // The response goes to handleAuthInfo and a network error to onRequestError; exactly one
        // listener callback follows from either.
        this.handler.fetchData(response -> this.handleAuthInfo(useFirstSuffix, activity, listener, response), error -> this.onRequestError(listener, error));
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1708675677235L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Static forwarder used by handleSuccess and handleError to reach the private
     * reportLoginEvent.
     */
    public static void reportLoginStatus(AlipayManager manager, boolean success, String message, String userId, String authCode) {
        long start = System.currentTimeMillis();
        manager.reportLoginEvent(success, message, userId, authCode);
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1708675677235L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Turns the fetched response into an auth string for authV2; a null response, a missing key or
     * a JSON error all end in failWithMessage.
     */
    private void handleAuthInfo(boolean useFirstSuffix, Activity activity, LoadListener listener, JSONObject response) {
        long start = System.currentTimeMillis();
        try {
            if(response != null && response.has(StringDecryptor.decode(new byte[] {}, new byte[] {}))) {
                // The field holds Base64 text and is decoded to the auth string before use.
                String authInfo = Base64Codec.decodeString(response.getString(StringDecryptor.decode(new byte[] {}, new byte[] {})));
                // A suffix is appended only when the decoded string lacks a fixed marker, so a
                // server string that already has it passes unchanged.
                if(!authInfo.contains(StringDecryptor.decode(new byte[] {}, new byte[] {}))) {
                    // useFirstSuffix, passed down from showSplashAd, picks which of two fixed
                    // suffixes is appended.
                    authInfo = useFirstSuffix ? String.valueOf(authInfo) + StringDecryptor.decode(new byte[] {}, new byte[] {}) : String.valueOf(authInfo) + StringDecryptor.decode(new byte[] {}, new byte[] {});
                }

                this.runAuthAsync(activity, authInfo, listener);
            }
            else {
                this.failWithMessage(StringDecryptor.decode(new byte[] {}, new byte[] {}), listener);
            }
        }
        catch(JSONException e) {
            e.printStackTrace();
            // After the stack trace the listener still gets a failure, so the caller is never left
            // waiting.
            this.failWithMessage(StringDecryptor.decode(new byte[] {}, new byte[] {}), listener);
        }

        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1708675677235L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Entry point for login: an already authorized user is answered at once from UserService with
     * no network call and a successful login event.
     */
    @Override
    public void showSplashAd(Activity activity, boolean useFirstSuffix, LoadListener listener) {
        long start = System.currentTimeMillis();
        UserService userService = ServiceRegistry.get(UserService.class);
        // isAliAuthorized and getUserInfo come from the same UserService instance, so the returned
        // id is the one handleSuccess saved earlier.
        if(userService.isAliAuthorized()) {
            this.reportLoginEvent(true, StringDecryptor.decode(new byte[] {}, new byte[] {}), userService.getUserInfo().getAliUserId(), null);
            TextValue value = new TextValue();
            value.setValue(userService.getUserInfo().getAliUserId());
            listener.onSuccess(value);
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1708675677235L) {
                System.out.println(elapsed + StringDecryptor.decode(new byte[] {}, new byte[] {}));
            }

            return;
        }

        // Unauthorized users go through the throttled request, which may drop the call within one
        // second of the last one.
        this.requestAuthInfo(activity, useFirstSuffix, listener);
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1708675677235L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[] {}, new byte[] {}));
        }

    }

    /**
     * Must run before any login or payment call, since it creates the ApiRequest4 from the stored
     * application.
     */
    @Override
    public void setApplication(Application application) {
        long start = System.currentTimeMillis();
        super.setApplication(application);
        // Each call replaces the handler with a new ApiRequest4.
        this.handler = new ApiRequest4(this.application);
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1708675677235L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Entry point for payment; returns at once and the result reaches callback later through
     * runPayTask.
     */
    @Override
    public void showInterstitial(Activity activity, String orderInfo, String tradeTag, StatusCallback callback) {
        long start = System.currentTimeMillis();
        TaskExecutor.post(() -> this.runPayTask(activity, orderInfo, callback, tradeTag));
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1708675677235L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Opens url with an Intent built from a fixed action and the parsed Uri; the flags are set
     * because context may not be an Activity.
     */
    @Override
    public void openPayment(Context context, String url) {
        long start = System.currentTimeMillis();
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(StringDecryptor.decode(new byte[] {}, new byte[] {}), uri);
        intent.setFlags(268435456);
        context.startActivity(intent);
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1708675677235L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[] {}, new byte[] {}));
        }
    }
}
