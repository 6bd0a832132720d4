/*
 * Callback that receives one result value of type X on success.
 */
package unnamed;

public interface SuccessCallback<X> {
  void onSuccess(X data);
}
