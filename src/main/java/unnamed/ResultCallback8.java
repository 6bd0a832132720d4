package unnamed;

/** Hands one result to its caller. */
public interface ResultCallback8<T> {
    void onResult(T result);
}
