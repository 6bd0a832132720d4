package unnamed;

/** Told when the count shown by an ad view changes. */
public interface BannerListener {
    void onStateChanged(int state);
}
