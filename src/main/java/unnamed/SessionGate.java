package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The gate the privacy and logout flows wait at: it holds the session answer UserSessionManager receives
 * (handleResponse), whether the privacy step was passed (shown) and the screen that passed it.
 * awaitAccess answers at once when the answer is there, else when it comes.
 */
public class SessionGate {

    private static volatile SessionGate instance;

    private final List<AccessCallback> waiting = new ArrayList<>();
    private Boolean access;
    private boolean failed;
    private boolean shown;
    private Activity activity;
    private AdStateListener listener;

    public static SessionGate getInstance() {
        if (instance == null) {
            synchronized (SessionGate.class) {
                if (instance == null) {
                    instance = new SessionGate();
                }
            }
        }
        return instance;
    }

    /** the user-info answer: a logged-in user passes, an error status answers onAccessFailed */
    public void handleResponse(AdConfigInfo info) {
        List<AccessCallback> callbacks;
        synchronized (this) {
            failed = info == null || info.statusCode < 0 || info.statusCode >= 400;
            access = !failed && info.loggedIn;
            callbacks = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (AccessCallback callback : callbacks) {
            dispatch(callback);
        }
    }

    public void awaitAccess(AccessCallback callback) {
        dispatch(callback);
    }

    private void dispatch(AccessCallback callback) {
        boolean wasFailed;
        Boolean result;
        synchronized (this) {
            if (access == null) {
                waiting.add(callback);
                return;
            }
            wasFailed = failed;
            result = access;
        }
        if (wasFailed) {
            callback.onAccessFailed();
        } else {
            callback.onAccessResult(result);
        }
    }

    public boolean getShown() {
        return shown;
    }

    public void setShown(boolean shown) {
        this.shown = shown;
    }

    /** the privacy step is passed for this screen: the flow goes on (listener.onClose) */
    public void bindActivity(Activity activity, AdStateListener listener) {
        this.activity = activity;
        this.listener = listener;
        shown = true;
        if (listener != null) {
            listener.onClose();
        }
    }

    public Activity getActivity() {
        return activity;
    }

    /** drops the screen and the answer (logout); notify tells the bound listener it is closed */
    public void release(boolean notify) {
        AdStateListener bound = listener;
        synchronized (this) {
            activity = null;
            listener = null;
            access = null;
            failed = false;
        }
        if (notify && bound != null) {
            bound.onClose();
        }
    }
}
