/*
 * Supplies empty bodies for six StateListener callbacks so subclasses override only those they
 * care about.
 */
package unnamed;

public abstract class EmptyCallbackAdapter implements StateListener {
  @Override
  public void onStart() {

  }

  @Override
  public void onPause() {

  }

  @Override
  public void onResume() {

  }

  @Override
  public void onFinish() {

  }

  @Override
  public void onRetry() {

  }

  @Override
  public void onCancel() {

  }
}
