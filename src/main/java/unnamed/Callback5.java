/*
 * Delivers one result of any type T to the listener through onResult.
 */
package unnamed;

public interface Callback5<T> {
    void onResult(T value);
}
