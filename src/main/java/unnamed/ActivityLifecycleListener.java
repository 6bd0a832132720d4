package unnamed;

/**
 * Lifecycle callback with an active-state query
 */
public interface ActivityLifecycleListener {
    boolean isActive();
    void onResume();
    void onPause();
}
