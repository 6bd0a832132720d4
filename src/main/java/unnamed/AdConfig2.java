package unnamed;

/** The strategy a bidding controller (AbstractAdController2) runs its price round and timeout through. */
public interface AdConfig2 {
    void stop();

    void startRequest();

    boolean checkAndCancel();

    Runnable getTaskRunnable();

    void onTimeout();

    void updateLoaderState();
}
