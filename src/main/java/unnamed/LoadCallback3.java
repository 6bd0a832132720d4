package unnamed;

/** Answer of AdCacheManager.loadById: the cached high-price ad (position type, eCPM, time left) or null. */
public interface LoadCallback3 {
    void onResult(RetryPolicy cached);
}
