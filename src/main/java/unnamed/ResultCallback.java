/*
 * Receives the outcome of an operation as an ApiError value.
 */
package unnamed;

public interface ResultCallback {
    void onResult(ApiError result);
}
