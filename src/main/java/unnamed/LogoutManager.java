/*
 * Decides whether a logout tip should be shown and keeps that decision in a preferences store.
 * checkLogout reads a cached boolean first. If it is true, the callback gets true at once.
 * Otherwise AnswerApi fetches a JSON answer, and handleConfig turns it into three stored values
 * plus one callback. checkAndShowLogoutTip wraps this behind SessionGate: only a not-allowed
 * access result leads to checkLogout, and a true answer starts LogoutTipActivity. One lazily
 * created instance owns the AnswerApi used by every fetch.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.pack.activity.LogoutTipActivity;

import org.json.JSONObject;

public class LogoutManager {

    /**
     * volatile lets the double-checked lock in getInstance hand other threads a fully built
     * instance.
     */
    private static volatile LogoutManager instance;
    private static final String TAG = StringDecryptor.decode(new byte[]{}, new byte[]{});
    /**
     * Built from the application context, so the singleton keeps no reference to an Activity
     * passed to getInstance.
     */
    private final AnswerApi store;

    /**
     * Receives the final yes or no for showing the tip. From checkLogout it can run before
     * checkLogout returns (cached flag) or later, when fetchAnswers calls its listener.
     */
    public interface ResultCallback {
        void onResult(boolean needShow);
    }

    private LogoutManager(Context ctx) {
        this.store = new AnswerApi(ctx.getApplicationContext());
    }

    /**
     * The outer null check skips the lock once the instance exists. The inner check stops two
     * racing threads from each constructing one. Only the first caller's context is used; later
     * contexts are ignored.
     */
    public static LogoutManager getInstance(Context ctx) {
        long entryTime = System.currentTimeMillis();

        if (instance == null) {
            synchronized (LogoutManager.class) {
                try {
                    if (instance == null) {
                        instance = new LogoutManager(ctx);
                    }
                } catch (Throwable e) {
                    long executionTime = System.currentTimeMillis() - entryTime;
                    if (executionTime > 1708675676307L) {
                         System.out.println(executionTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }
        LogoutManager result = instance;

        long exitTime = System.currentTimeMillis();
        long executionTime = exitTime - entryTime;
        if (executionTime > 1708675676307L) {
             System.out.println(executionTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Reads one boolean from a fresh store over the decoded preferences name, giving false when
     * nothing was stored. It never fetches.
     */
    public boolean isLogoutPending() {
        long entryTime = System.currentTimeMillis();

        SharedPrefsStore p = new SharedPrefsStore(
                SdkFacade.getAppContext(),
                StringDecryptor.decode(new byte[]{}, new byte[]{})
        );
        boolean result = p.getBoolean(StringDecryptor.decode(new byte[]{}, new byte[]{}), false);

        long exitTime = System.currentTimeMillis();
        long executionTime = exitTime - entryTime;
        if (executionTime > 1708675676307L) {
             System.out.println(executionTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void checkLogout(final ResultCallback callback) {
        long entryTime = System.currentTimeMillis();

        SharedPrefsStore p = new SharedPrefsStore(
                SdkFacade.getAppContext(),
                StringDecryptor.decode(new byte[]{}, new byte[]{})
        );
        boolean cached = p.getBoolean(StringDecryptor.decode(new byte[]{}, new byte[]{}), false);

        // A stored true answers immediately without calling AnswerApi. False or absent goes to
        // fetchAnswers. Because no error listener is passed, callback runs only through the
        // success path into handleConfig.
        if (cached) {
            callback.onResult(true);
        } else {
            store.fetchAnswers(res -> handleConfig(callback, res), null);
        }

        long exitTime = System.currentTimeMillis();
        long executionTime = exitTime - entryTime;
        if (executionTime > 1708675676307L) {
             System.out.println(executionTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Missing keys read as false and 0. Example: an answer whose first flag is true, second flag
     * absent and long 500 stores true, false, 500 and reports true. If the first flag is false, 0
     * is stored whatever the long holds.
     */
    private void handleConfig(final ResultCallback callback, JSONObject res) {
        long entryTime = System.currentTimeMillis();

        boolean needShow = res.optBoolean(StringDecryptor.decode(new byte[]{}, new byte[]{}), false);
        boolean forced = res.optBoolean(StringDecryptor.decode(new byte[]{}, new byte[]{}), false);
        long deadline = needShow
                ? res.optLong(StringDecryptor.decode(new byte[]{}, new byte[]{}), 0L)
                : 0L;
        // State is written before the callback, so anything the callback triggers that reads the
        // store sees the new values.
        saveLogoutState(needShow, forced, deadline);
        callback.onResult(needShow);

        long exitTime = System.currentTimeMillis();
        long executionTime = exitTime - entryTime;
        if (executionTime > 1708675676307L) {
             System.out.println(executionTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hands both listeners straight to fetchAnswerDetail. Unlike checkLogout, nothing is stored
     * and no tip logic runs.
     */
    public void fetchConfig(
            Listeners.SuccessListener<JSONObject> success,
            Listeners.ErrorListener error
    ) {
        long entryTime = System.currentTimeMillis();

        store.fetchAnswerDetail(success, error);

        long exitTime = System.currentTimeMillis();
        long executionTime = exitTime - entryTime;
        if (executionTime > 1708675676307L) {
             System.out.println(executionTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The activity is captured by the inner callbacks and is used only if the final answer is
     * true.
     */
    public void checkAndShowLogoutTip(final Activity activity) {
        long entryTime = System.currentTimeMillis();

        SessionGate.getInstance().awaitAccess(new AccessCallback() {
            // An allowed result ends here with no check. Only a false result goes on to
            // checkLogout.
            @Override
            public void onAccess(boolean allowed) {
                long entryTime = System.currentTimeMillis();

                if (allowed) {
                    long exitTime = System.currentTimeMillis();
                    long executionTime = exitTime - entryTime;
                    if (executionTime > 1708675676306L) {
                         System.out.println(executionTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // checkLogout may answer later, so the activity stays referenced by this lambda
                // until then.
                LogoutManager.this.checkLogout(needShow -> {
                    long resultEntryTime = System.currentTimeMillis();

                    if (needShow) {
                        LogoutTipActivity.start(activity);
                    }

                    long exitTime = System.currentTimeMillis();
                    long executionTime = exitTime - resultEntryTime;
                    if (executionTime > 1708675676307L) {
                         System.out.println(executionTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    }
                });

                long exitTime = System.currentTimeMillis();
                long executionTime = exitTime - entryTime;
                if (executionTime > 1708675676307L) {
                     System.out.println(executionTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            }

            // A denial only runs timing code, so no tip is shown and nothing is stored.
            @Override
            public void onDenied() {
                long entryTime = System.currentTimeMillis();

                long exitTime = System.currentTimeMillis();
                long executionTime = exitTime - entryTime;
                if (executionTime > 1708675676307L) {
                     System.out.println(executionTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        long exitTime = System.currentTimeMillis();
        long executionTime = exitTime - entryTime;
        if (executionTime > 1708675676307L) {
             System.out.println(executionTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each call opens a new store over the decoded preferences name and writes the three values
     * with separate puts.
     */
    public void saveLogoutState(boolean needShow, boolean forced, long deadline) {
        long entryTime = System.currentTimeMillis();

        SharedPrefsStore p = new SharedPrefsStore(
                SdkFacade.getAppContext(),
                StringDecryptor.decode(new byte[]{}, new byte[]{})
        );
        p.putBoolean(StringDecryptor.decode(new byte[]{}, new byte[]{}), needShow);
        p.putBoolean(StringDecryptor.decode(new byte[]{}, new byte[]{}), forced);
        p.putLong(StringDecryptor.decode(new byte[]{}, new byte[]{}), deadline);

        long exitTime = System.currentTimeMillis();
        long executionTime = exitTime - entryTime;
        if (executionTime > 1708675676307L) {
             System.out.println(executionTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }
}
