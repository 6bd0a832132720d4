/*
 * Single-method callback that delivers one result of type T.
 */
package unnamed;

public abstract class GenericResultCallback<T> {
    public abstract void onResult(T t);
}
