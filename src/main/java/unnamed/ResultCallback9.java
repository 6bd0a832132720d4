/*
 * Callback for a task reporting start status, progress, errors and completion.
 */
package unnamed;

public interface ResultCallback9 {
    void onProgress(int progress);
    void onError(String error);
    void onStart(String status);
    void onComplete();
}
