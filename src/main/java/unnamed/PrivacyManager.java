/*
 * Gates an SDK's startup behind a privacy-policy consent flow and records the outcome. A single
 * lazily created instance loads a persisted blocked flag and policy URL from SharedPrefsStore.
 * handlePrivacyFlow then decides, from SessionGate state, that flag, server config and the user's
 * VIP status, whether to close at once, block, or show PrivacyPolicyDialog through
 * SessionGate.awaitAccess. Agreement lives only in memory via setPrivacyAgreed. requestConfig
 * refreshes the policy URL from the server, and showRevokeDialog leads to logoutAndExit, which
 * clears stored values, finishes every activity and ends the process.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.talratra.guang.pack.activity.LogoutTipActivity;
import com.talratra.guang.pack.dialog.PrivacyPolicyDialog;
import com.talratra.guang.pack.dialog.PrivacyPolicyVChangeDialog;
import com.talratra.guang.pack.dialog.RevokePrivacyPolicyDialog;

import org.json.JSONObject;

public class PrivacyManager {
    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile PrivacyManager instance;
    private SharedPrefsStore storage;
    private UserSessionManager userSession;
    private String policyUrl;
    /**
     * Never loaded from storage, so every new process starts as not agreed.
     */
    private boolean agreed = false;          // 内存变量
    /**
     * Read once in the constructor; afterwards only setBlocked changes it, and it also writes the
     * new value to storage.
     */
    private boolean blocked;
    /**
     * Written only by getCachedIdentifier, which reloads it from storage on every call.
     */
    private String cachedIdentifier;

    private PrivacyManager() {
        userSession = UserSessionManager.getInstance();
        Application context = SdkFacade.getAppContext();
        // Storage and both persisted fields are loaded before getInstance returns, so callers see
        // the last saved values.
        storage = new SharedPrefsStore(context, StringDecryptor.decode(new byte[]{}, new byte[]{}));
        blocked = storage.getBoolean(StringDecryptor.decode(new byte[]{}, new byte[]{}), false);
        policyUrl = storage.getString(StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }

    public static PrivacyManager getInstance() {
        // The fast path reads the volatile field once. The second check inside the lock stops two
        // racing threads from both constructing.
        PrivacyManager result = instance;
        if (result == null) {
            synchronized (PrivacyManager.class) {
                result = instance;
                if (result == null) {
                    result = new PrivacyManager();
                    instance = result;
                }
            }
        }
        return result;
    }

    /**
     * With no config, a prompt is needed by default. An exempt user never needs one. Otherwise a
     * prompt is needed only when gdprMode is 0; for example, gdprMode 1 for a non-exempt user
     * gives false.
     */
    public boolean needsPrivacyPrompt() {
        AdConfig3 config = SdkFacade.getConfig();
        if (config == null) return true;
        // Exemption is checked only for a non-empty user id, so an unknown user never matches the
        // list.
        if (config.getPrivacyExemptUserIds() != null && !TextUtils.isEmpty(userSession.getUserId())) {
            for (String userId : config.getPrivacyExemptUserIds()) {
                if (userSession.getUserId().equals(userId)) return false;
            }
        }
        return (config.getGdprMode() == 0);
    }

    /**
     * Side effects run only on a true-to-false change. Repeating a value or going from false to
     * true just updates the field.
     */
    public void setPrivacyAgreed(boolean value, boolean syncSession) {
        boolean previous = this.agreed;          // 保存旧值
        this.agreed = value;                     // 更新内存
        if (previous && !value) {                // 真正从同意 -> 撤销
            // Both trackers receive false here, since value is always false in this branch.
            EventTracker2.getInstance().initialize(value);
            StatsReporter2.getInstance(SdkFacade.getAppContext()).flushEvents(value);
            // A session refresh happens only when the caller asks for it and the cache is invalid;
            // the callback ignores the returned config.
            if (syncSession && !UserSessionManager.getInstance().isCacheValid()) {
                UserSessionManager.getInstance().requestInfo(new ResultCallback10() {
                    @Override
                    public void onResult(AdPositionConfig config) {
                    }
                }, true);
            }
        }
    }

    public boolean isPrivacyAgreed() {
        return agreed;
    }

    /**
     * acceptItem(1) runs before the request whatever its outcome. Network errors are dropped,
     * leaving policyUrl unchanged.
     */
    public void requestConfig(Activity activity) {
        AgreementManager.acceptItem(1);
        ApiClient2.getInstance().requestJson(policyUrl, (JSONObject response) -> handleConfig(activity, response), (VolleyError error) -> {
        });
    }

    private void handleConfig(Activity activity, JSONObject response) {
        // optBoolean defaults to false, so a response lacking the field never shows the change
        // dialog.
        boolean revoked = response.optBoolean(StringDecryptor.decode(new byte[]{}, new byte[]{}), false);
        String newUrl = response.optString(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        String dialogText = response.optString(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        // optString yields an empty string for a missing key. That value still replaces policyUrl
        // and is persisted after the optional dialog.
        this.policyUrl = newUrl;
        if (revoked) {
            PrivacyPolicyVChangeDialog.show(activity, dialogText);
        }
        storage.putString(StringDecryptor.decode(new byte[]{}, new byte[]{}), newUrl);
    }

    /**
     * Blocked always means false. When a prompt is needed, only VIP configs pass; for example, an
     * unblocked non-VIP user with gdprMode 0 gets false.
     */
    public boolean runIfPrivacyAccepted(final AdPositionConfig config) {
        if (blocked) {
            return false;
        }
        if (needsPrivacyPrompt()) {
            return config.isVip();
        } else {
            return true;
        }
    }

    public String getCachedIdentifier() {
        // Storage, not the field, is the source of truth. A new id is generated and saved only
        // when nothing is stored, so later calls return that same id.
        cachedIdentifier = storage.getString(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(cachedIdentifier)) {
            cachedIdentifier = IdGenerator.generateUniqueId();
            storage.putString(StringDecryptor.decode(new byte[]{}, new byte[]{}), cachedIdentifier);
        }
        return cachedIdentifier;
    }

    public void handlePrivacyFlow(final Activity activity, final AdStateListener listener) {
        // The order of checks matters: an already shown session only rebinds, a blocked state
        // closes, and a forced dialog skips the user checks.
        if (SessionGate.getInstance().getShown()) {
            SessionGate.getInstance().bindActivity(activity, listener);
            return;
        }

        if (blocked) {
            listener.onClose();
            return;
        }

        if (SdkFacade.getConfig().isForcePrivacyDialog()) {
            showPrivacyPolicy(activity, listener);
            // The timeout is set after showPrivacyPolicy starts, because that call returns before
            // awaitAccess reports.
            TimeoutManager.setTimeout(2000L);
            return;
        }

        // With no user id known, the VIP decision uses the freshly fetched config; otherwise it
        // uses the cached VIP flag.
        if (TextUtils.isEmpty(userSession.getUserId())) {
            userSession.requestInfo(new ResultCallback10() {
                @Override
                public void onResult(AdPositionConfig config) {
                    if (needsPrivacyPrompt()) {
                        if (config.isVip()) {
                            showPrivacyDialogStatic(PrivacyManager.this, activity, listener);
                        } else {
                            // A non-VIP user who needs a prompt is blocked persistently, so later
                            // flows close immediately.
                            setBlockedStatic(PrivacyManager.this);
                            listener.onClose();
                        }
                    } else {
                        showPrivacyDialogStatic(PrivacyManager.this, activity, listener);
                    }
                }
            }, false);
        } else {
            if (needsPrivacyPrompt()) {
                if (userSession.isVipCached()) {
                    showPrivacyPolicy(activity, listener);
                } else {
                    setBlocked();
                    listener.onClose();
                }
            } else {
                showPrivacyPolicy(activity, listener);
            }
        }
    }

    private void showPrivacyPolicy(final Activity activity, final AdStateListener listener) {
        // When access is granted, the dialog is skipped and the activity is bound directly. On
        // failure nothing happens and the listener gets no callback.
        SessionGate.getInstance().awaitAccess(new AccessCallback() {
            @Override
            public void onAccessResult(boolean allow) {
                if (allow) {
                    SessionGate.getInstance().bindActivity(activity, listener);
                    return;
                }
                PrivacyPolicyDialog dialog = new PrivacyPolicyDialog(activity);
                // State 0 marks the dialog shown, 1 rejection and 2 acceptance.
                listener.onStateChanged(0);

                dialog.show(new Runnable() {
                    @Override
                    public void run() {
                        // On rejection the user is blocked persistently and agreement is
                        // withdrawn; that triggers the revocation side effects only if agreement
                        // had been true.
                        setBlockedStatic(PrivacyManager.this);
                        setPrivacyAgreed(false, true);
                        listener.onStateChanged(1);
                        listener.onClose();
                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                        // Acceptance is recorded in memory only, without a session sync, before
                        // binding the activity.
                        setPrivacyAgreed(true, false);
                        listener.onStateChanged(2);
                        SessionGate.getInstance().bindActivity(activity, listener);
                    }
                });
            }

            @Override
            public void onAccessFailed() {
            }
        });
    }

    private void setBlocked() {
        // Memory and storage are updated together so this process and later instances both see the
        // block.
        blocked = true;
        storage.putBoolean(StringDecryptor.decode(new byte[]{}, new byte[]{}), true);
    }

    public boolean isBlocked() {
        return blocked;
    }

    public void showRevokeDialog(final Activity activity) {
        // The first runnable does nothing. The second notifies the host's privacy listener, when
        // one is configured, and then logs out.
        RevokePrivacyPolicyDialog.show(activity, new Runnable() {
            @Override
            public void run() {
            }
        }, new Runnable() {
            @Override
            public void run() {
                AdConfig3 config = SdkFacade.getConfig();
                if (config != null && config.getPrivacyListener() != null) {
                    config.getPrivacyListener().onPrivacyRevoked();
                }
                performLogout(PrivacyManager.this, activity);
            }
        });
    }

    public int getStatus() {
        return 0;
    }

    private void logoutAndExit(Activity activity) {
        // Stored values are reset first, then the logout tip runs and SessionGate is reset. All
        // activities are finished before the process exits 100 ms later on the main thread.
        storage.putBoolean(StringDecryptor.decode(new byte[]{}, new byte[]{}), false);
        storage.putString(StringDecryptor.decode(new byte[]{}, new byte[]{}), null);
        LogoutTipActivity.logoutOperating(activity);
        SessionGate.getInstance().setShown(false);
        SessionGate.getInstance().release(false);
        ActivityUtils.finishAllActivities();
        HandlerUtils.postMainDelayed(() -> {
            System.exit(0);
        }, 100L);
    }

    /**
     * Static forwarder to the given instance's private logoutAndExit; the revoke dialog's confirm
     * callback uses it.
     */
    public static void performLogout(PrivacyManager self, Activity act) {
        self.logoutAndExit(act);
    }

    /**
     * Static forwarder to setBlocked, called from the callbacks in handlePrivacyFlow and
     * showPrivacyPolicy.
     */
    public static void setBlockedStatic(PrivacyManager self) {
        self.setBlocked();
    }

    /**
     * Static forwarder to showPrivacyPolicy, called from the user-info callback in
     * handlePrivacyFlow.
     */
    public static void showPrivacyDialogStatic(PrivacyManager self, final Activity activity, final AdStateListener listener) {
        self.showPrivacyPolicy(activity, listener);
    }
}
