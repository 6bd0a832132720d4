/*
 * Callback that reports a boolean outcome together with a string.
 */
package unnamed;

public interface OnResultCallback {
    void onResult(boolean z, String str);
}
