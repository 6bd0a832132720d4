package unnamed;

/** Result callback of the ad data loads. */
public interface AdEvent<T> {
    void onResult(T result);
}
