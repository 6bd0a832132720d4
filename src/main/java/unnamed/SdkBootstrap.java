/*
 * Starts a device query ID lookup through Main during init, then uses the returned ID to select a
 * cache through SdkFacade and log the user in through UserService. init must run first: it stores
 * the application context that later steps use, and it returns early without starting anything
 * when no app key is configured. A failed lookup is retried once, and the outcome is then reported
 * to the configured CompletionCallback and to AdReporter. When UserService has no user info yet,
 * the ID is held in pendingSessionId until retryPendingLogin is called.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import cn.shuzilm.core.Main;

import org.json.JSONObject;

public class SdkBootstrap {
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * object to other threads.
     */
    private static volatile SdkBootstrap instance;

    /**
     * An ID held back from login because UserService had no user info; retryPendingLogin consumes
     * it and clears it.
     */
    private String pendingSessionId;
    private Context appContext;
    /**
     * Counts failed lookups and is never reset, so only the first failure in this object's life
     * triggers a new request.
     */
    private int retryCount = 0;

    public static SdkBootstrap getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            if (instance == null) {
                synchronized (SdkBootstrap.class) {
                    if (instance == null) {
                        instance = new SdkBootstrap();
                    }
                }
            }
        } catch (Throwable e) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1708675676941L) {
                System.out.println(l + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            throw e;
        }
        SdkBootstrap result = instance;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675676941L) {
            System.out.println(l + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The JSON result is not read; only the session ID is stored in a SharedPrefsStore and a line
     * is logged.
     */
    private void uploadResult(String sessionId, JSONObject result) {
        long currentTimeMillis = System.currentTimeMillis();
        SharedPrefsStore spfUtil = new SharedPrefsStore(appContext, StringDecryptor.decode(new byte[]{}, new byte[]{}));
        spfUtil.putString(StringDecryptor.decode(new byte[]{}, new byte[]{}), sessionId);
        LogUtil3.infoSimple(StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{}));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675676941L) {
            System.out.println(l + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void loginWithSession(String sessionId) {
        long currentTimeMillis = System.currentTimeMillis();
        // Success hands the result to uploadResult. An error only logs its networkResponse, so a
        // failed login is not retried here.
        ServiceRegistry.get(UserService.class).login(
                sessionId,
                result -> uploadResult(sessionId, result),
                volleyError -> {
                    long currentTimeMillis1 = System.currentTimeMillis();
                    LogUtil3.infoSimple(StringDecryptor.decode(new byte[]{}, new byte[]{}),
                            StringDecryptor.decode(new byte[]{}, new byte[]{}) + volleyError.networkResponse);
                    long l1 = System.currentTimeMillis() - currentTimeMillis1;
                    if (l1 > 1708675676941L) {
                        System.out.println(l1 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    }
                });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675676941L) {
            System.out.println(l + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The ID arrives through onQueryIdReceived, which can call this method once more after a
     * failure.
     */
    private void requestQueryId() {
        long currentTimeMillis = System.currentTimeMillis();
        Main.getQueryID(
                appContext,
                SdkFacade.getProductName(),
                null,
                1,
                this::onQueryIdReceived);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675676941L) {
            System.out.println(l + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void onQueryIdReceived(String queryId) {
        long currentTimeMillis = System.currentTimeMillis();
        // an empty or all-zero id counts as a failed lookup
        boolean queryCheck = !TextUtils.isEmpty(queryId);
        if (queryCheck) {
            queryCheck = false;
            // The ID is trimmed first, so " 000 " fails, while "0a" passes because one non-zero
            // character is enough.
            for (char ch : queryId.trim().toCharArray()) {
                if (ch != '0') {
                    queryCheck = true;
                    break;
                }
            }
        }
        LogUtil3.infoSimple(StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{}) + queryId);

        if (!queryCheck) {
            String errorMsg = StringDecryptor.decode(new byte[]{}, new byte[]{});
            LogUtil3.error(StringDecryptor.decode(new byte[]{}, new byte[]{}), errorMsg);
            if (SdkFacade.isDebug() && DeviceInfoUtils.isNetworkConnected(appContext)) {
                ToastUtils2.showToastWithDuration(appContext, errorMsg, true);
            }
            // First failure: retryCount becomes 1 and a new lookup starts, returning before the
            // completion callback so that the callback fires once, for the final outcome. Second
            // failure: 2 > 1, so execution falls through and reports false.
            if (++retryCount <= 1) {
                requestQueryId();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1708675676941L) {
                    System.out.println(l + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        } else {
            LogUtil3.infoSimple(StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{}));
            // Runs before the completion callback below, so any cache switch it makes is already
            // in place when the key is read.
            handleUserId(queryId);
        }

        // Reached on success or on a failure past the retry; the key passed is whatever cache key
        // SdkFacade holds at this point.
        CompletionCallback handler = SdkFacade.getConfig().getCompletionCallback();
        if (handler != null) {
            handler.onCompleted(queryCheck, SdkFacade.getCacheHelper().getCacheKey());
        }
        AdReporter.reportUserFlag(queryCheck);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675676941L) {
            System.out.println(l + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void handleUserId(String queryId) {
        long currentTimeMillis = System.currentTimeMillis();
        // If the ID equals the current cache key, only a warning is logged and no login happens.
        if (!queryId.equals(SdkFacade.getCacheHelper().getCacheKey())) {
            SdkFacade.selectCache(queryId);

            // Without user info, the login is deferred and this method returns before logging in.
            if (ServiceRegistry.get(UserService.class).getUserInfo() == null) {
                pendingSessionId = queryId;
                LogUtil3.warn(StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1708675676941L) {
                    System.out.println(l + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            loginWithSession(queryId);
        } else {
            LogUtil3.warn(StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675676941L) {
            System.out.println(l + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does nothing when no ID is pending; the field is cleared after the login call, so a second
     * call does not log in again.
     */
    public void retryPendingLogin() {
        long currentTimeMillis = System.currentTimeMillis();
        if (!TextUtils.isEmpty(pendingSessionId)) {
            loginWithSession(pendingSessionId);
            pendingSessionId = null;
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675676941L) {
            System.out.println(l + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void init(Application application, AdConfig3 config) {
        long currentTimeMillis = System.currentTimeMillis();
        String shuzilmAppKey = config.getShuzilmAppKey();
        // With no app key, the callback receives false with a null key, and appContext stays
        // unset, so the lookup never starts.
        if (TextUtils.isEmpty(shuzilmAppKey)) {
            CompletionCallback callback = config.getCompletionCallback();
            if (callback != null) {
                callback.onCompleted(false, null);
            }
            LogUtil3.warn(null, StringDecryptor.decode(new byte[]{}, new byte[]{}));
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1708675676941L) {
                System.out.println(l + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        appContext = application;

        SharedPrefsStore spfUtil = new SharedPrefsStore(application, StringDecryptor.decode(new byte[]{}, new byte[]{}));
        String sessionId = spfUtil.getString(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        // A stored session ID preselects the cache before the lookup, so a cache is chosen even
        // before the new ID arrives.
        if (!TextUtils.isEmpty(sessionId)) {
            SdkFacade.selectCache(sessionId);
        }

        Main.init(application, shuzilmAppKey);
        Main.setConfig(StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{}));
        Main.setConfig(StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{}));

        // Called last, after Main has been initialized with the app key and configured.
        requestQueryId();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675676941L) {
            System.out.println(l + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }
}
