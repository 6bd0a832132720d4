/*
 * Gives ResultCallback5 empty success, cancel and error handlers, so a subclass overrides only the
 * callbacks it needs.
 */
package unnamed;

public abstract class AbstractAdCallback implements ResultCallback5 {
    @Override
    public void onSuccess(AdInfoStrings adInfo) {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onError(String message) {
    }
}
