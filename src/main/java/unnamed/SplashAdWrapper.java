/*
 * Links a splash animation's callbacks to a splash ad. When the animation ends, it shows the ad's
 * click-eye view in the host activity's content root and then resets the animator. onStart does
 * nothing beyond the threshold-gated timing print.
 */
package unnamed;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

public class SplashAdWrapper implements SplashAdAnimator.AnimationCallback {
    public final CSJSplashAd splashAd;
    public final SplashLauncher host;
    public final SplashAdAnimator listener;

    public SplashAdWrapper(SplashLauncher host, CSJSplashAd splashAd, SplashAdAnimator listener) {
        this.host = host;
        this.splashAd = splashAd;
        this.listener = listener;
    }

    @Override
    public void onStart(int letterLen) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675677086L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onEnd() {
        long start = System.currentTimeMillis();
        // The activity's content root (android.R.id.content) becomes the parent, so host.activity
        // must be set and its content view attached when this runs.
        splashAd.showSplashClickEyeView((ViewGroup) host.activity.findViewById(android.R.id.content));
        // The animator is reset only after the ad view has been handed its container.
        listener.reset();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675677086L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
