/*
 * Listener receiving UpdateInfo on success or result, plus cancel, retry, failure and finish
 * events.
 */
package unnamed;

public interface TaskListener {
    void onSuccess(UpdateInfo task);
    void onCancel();
    void onRetry();
    void onFailure(Throwable task);
    void onResult(UpdateInfo task);
    void onFinish();
}
