/*
 * Reacts to the splash ad's animation. The start callback does nothing with the animation time it
 * gets. When the animation ends, the click-eye view of the held splash ad is shown in the
 * container held by params, and the shared animator instance is then reset.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

public class SplashClickEyeListener implements SplashAdAnimator.AnimationCallback {
    public final SplashAdWrapper3.SplashClickEyeHelper params;
    public final CSJSplashAd clickEyeAd;

    public SplashClickEyeListener(SplashAdWrapper3.SplashClickEyeHelper params, CSJSplashAd clickEyeAd) {
        this.params = params;
        this.clickEyeAd = clickEyeAd;
    }

    @Override
    public void onStart(int animationTime) {
        long l = System.currentTimeMillis();
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708675677045L) {
            System.out.println(l1 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onEnd() {
        long l = System.currentTimeMillis();
        // The click-eye view is placed into params.container. This container must be set before
        // the animation ends.
        clickEyeAd.showSplashClickEyeView(params.container);
        // The shared animator is reset only after the view has been given to the container.
        SplashAdAnimator.getInstance().reset();
        long i1 = System.currentTimeMillis() - l;
        if (i1 > 1708675677045L) {
            System.out.println(i1 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

}
