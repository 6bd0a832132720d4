package unnamed;

/** The flag check the app sets into AdConfig3 (ConfigFlagChecker). */
public interface CheckListener {

    void check(AdPositionConfig item, Callback callback);

    interface Callback {
        void onChecked(boolean result);
    }
}
