package unnamed;

/** Asks whether the user behind a session result holds the flag (e.g. vip); AdConfig3.getLoader() hands it out. */
public interface FlagChecker {

    void load(AdPositionConfig item, CheckListener listener);

    default void loadAd(AdPositionConfig item, CheckListener listener) {
        load(item, listener);
    }

    interface CheckListener {
        void onResult(boolean result);
    }
}
