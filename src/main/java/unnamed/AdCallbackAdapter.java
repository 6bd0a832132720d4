/*
 * Every ad lifecycle callback here has an empty body, so a subclass overrides only the events it
 * needs.
 */
package unnamed;

public class AdCallbackAdapter {

    public void onAdShow() {
    }

    public void onAdLoaded() {
    }

    public void onAdClose() {
    }

    /**
     * Failure details arrive as a MediaItem, not a code.
     */
    public void onAdFailed(MediaItem msg) {
    }

    public void onAdClicked() {
    }

    public void onAdSkip() {
    }

    public void onAdReady() {
    }

    public void onAdExpose() {
    }

    @Deprecated
    public void onAdComplete() {
    }

    public void onAdStart() {
    }

    public void onAdPause() {
    }

    public void onAdResume() {
    }

    public void onAdMessage(String code) {
    }
}
