package unnamed;

/**
 * The answer of SessionGate.awaitAccess (LogoutManager, PrivacyManager): the gate's result, or that none came.
 * Callers override one name of each pair (onAccessResult/onAccess, onAccessFailed/onDenied).
 */
public abstract class AccessCallback {

    public void onAccessResult(boolean allow) {
        onAccess(allow);
    }

    public void onAccess(boolean allowed) {
    }

    public void onAccessFailed() {
        onDenied();
    }

    public void onDenied() {
    }
}
