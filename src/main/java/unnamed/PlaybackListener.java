/*
 * Callback for a wrapped native ad result and for float progress updates.
 */
package unnamed;

public interface PlaybackListener {
    void onResult(NativeAdWrapper<?> result);
    void onProgressUpdate(float progress);
}
