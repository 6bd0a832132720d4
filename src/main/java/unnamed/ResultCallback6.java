/*
 * Single-method callback that receives one typed result.
 */
package unnamed;

public interface ResultCallback6<T> {
    void onResult(T result);
}
