/*
 * Callback contract with a boolean outcome in onResult and a separate completion signal in
 * onFinished.
 */
package unnamed;

public interface LoadCallback4 {
    void onResult(boolean success);
    void onFinished();
}
