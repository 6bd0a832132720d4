/*
 * Listens to activity lifecycle callbacks to decide when a new session begins and to emit a start
 * event when it does. onActivityPaused records the pause time in sessionTimer. onActivityStarted
 * asks shouldStartNewSession whether the gap since that pause exceeds the timer's duration. If it
 * does, the tracker makes sure a session id exists, turns off the firstOpenStore flag, and tracks
 * an event through EventTracker2 with whether an earlier start event was sent and the activity
 * class name. The remaining callbacks change no state, and none of this runs unless the instance
 * is registered with Application.registerActivityLifecycleCallbacks.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SessionTracker2 implements Application.ActivityLifecycleCallbacks {

    /**
     * sessionStore holds the session id text, and firstOpenStore is a flag cleared on the first
     * new session.
     */
    private SettingsStore sessionStore;
    private AdSwitch firstOpenStore;
    /**
     * The cached value is the last pause time in milliseconds; the cache duration is the gap that
     * counts as a new session.
     */
    private ExpiringValueCache sessionTimer;
    /**
     * This flag lives only in this instance, so a new tracker starts out reporting false again.
     */
    private boolean startEventSent;

    public SessionTracker2() {
        this.startEventSent = false;
        this.sessionStore = new SettingsStore();
        this.firstOpenStore = new AdSwitch();
        this.sessionTimer = new ExpiringValueCache();
    }

    private boolean shouldStartNewSession() {
        long j13 = System.currentTimeMillis();
        long l12 = System.currentTimeMillis();
        long epochCheck = l12;
        // Clock readings below a fixed lower bound are raised to that bound before the comparison.
        if (l12 < 946656000000L) {
            epochCheck = 946656000000L;
        }
        long l10 = epochCheck;
        long l13 = l10 - sessionTimer.getCachedValue();
        // Math.abs makes a clock that jumped backwards by more than the duration also start a
        // session. For example, with a pause at 1,000,000, a current time of 1,030,000 and a
        // duration of 30,000, the gap is 30,000; the strict > gives false, while 1,030,001 gives
        // true.
        long metric = Math.abs(l13);
        long elapsed = sessionTimer.getCacheDuration();
        boolean result = metric > elapsed;
        LogUtil3.debugChunked(SESSION_TAG, StringDecryptor.decode(new byte[]{}, new byte[]{}) + result);
        long l11 = System.currentTimeMillis() - j13;
        long currentTimestamp = 1708675676945L;
        if (l11 > currentTimestamp) {
            System.out.println(l11 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private static final String SESSION_TAG = StringDecryptor.decode(new byte[]{}, new byte[]{});

    /**
     * Writes an id only when the stored text is null or empty. The new id is the current time
     * formatted by DateFormatUtil with a decoded pattern.
     */
    private void ensureSessionId() {
        long startTime = System.currentTimeMillis();
        String storedSession = this.sessionStore.getStoredText();
        if (TextUtils.isEmpty(storedSession)) {
            String newSession = DateFormatUtil.formatTimestamp(System.currentTimeMillis(), StringDecryptor.decode(new byte[]{}, new byte[]{}));
            this.sessionStore.saveText(newSession);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        long threshold = 1708675676945L;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        long j9 = System.currentTimeMillis();
        long l10 = System.currentTimeMillis() - j9;
        long currentTimestamp = 1708675676945L;
        if (l10 > currentTimestamp) {
            System.out.println(l10 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        long j11 = System.currentTimeMillis();
        long l12 = System.currentTimeMillis() - j11;
        long currentTimestamp = 1708675676945L;
        if (l12 > currentTimestamp) {
            System.out.println(l12 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Runs on every pause, including switches between the app's own activities. When activity
        // A pauses and B starts moments later, the gap is tiny and no new session starts.
        long j12 = System.currentTimeMillis();
        long l13 = System.currentTimeMillis();
        long pausedTime = l13;
        this.sessionTimer.setCachedValue(pausedTime);
        long l14 = System.currentTimeMillis() - j12;
        long currentTimestamp = 1708675676945L;
        if (l14 > currentTimestamp) {
            System.out.println(l14 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        long j14 = System.currentTimeMillis();
        long l15 = System.currentTimeMillis() - j14;
        long currentTimestamp = 1708675676945L;
        if (l15 > currentTimestamp) {
            System.out.println(l15 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        long j16 = System.currentTimeMillis();
        long l17 = System.currentTimeMillis() - j16;
        long currentTimestamp = 1708675676945L;
        if (l17 > currentTimestamp) {
            System.out.println(l17 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        long j18 = System.currentTimeMillis();
        try {
            // ensureSessionId runs before the event is built, so a session id is stored by the
            // time the event is tracked.
            if (shouldStartNewSession()) {
                ensureSessionId();
                if (firstOpenStore.isEnabled()) {
                    firstOpenStore.setEnabled(false);
                }
                JSONObject startProperties = new JSONObject();
                // This is false for the first start event of this tracker and true for every later
                // one.
                startProperties.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), startEventSent);
                // A failure to read the class name is swallowed so the event is still tracked,
                // just without that property.
                try {
                    String className = activity.getClass().getName();
                    startProperties.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), className);
                } catch (Exception e) {
                    // Ignore any exception
                }
                EventTracker2.getInstance().track(StringDecryptor.decode(new byte[]{}, new byte[]{}), startProperties);
                startEventSent = true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long l10 = System.currentTimeMillis() - j18;
        long currentTimestamp = 1708675676945L;
        if (l10 > currentTimestamp) {
            System.out.println(l10 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        long j11 = System.currentTimeMillis();
        long l12 = System.currentTimeMillis() - j11;
        long currentTimestamp = 1708675676945L;
        if (l12 > currentTimestamp) {
            System.out.println(l12 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }
}
