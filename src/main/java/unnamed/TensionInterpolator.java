/*
 * Android Interpolator computing 2^(-10f)·sin((f − t/4)·2π/t) + 1, where t is the tension fixed at
 * construction.
 */
package unnamed;

import android.view.animation.Interpolator;

public class TensionInterpolator implements Interpolator {

    private float tension;

    public TensionInterpolator(float f) {
        this.tension = f;
    }

    // Elastic ease-out: a decaying sine wave settling at 1.
    @Override
    public float getInterpolation(float f) {
        // At f=0, the sine argument is −π/2, giving 1·(−1)+1 = 0. At f=1, the factor 2^−10 keeps
        // the result within about 0.001 of 1. A tension of 0 makes the sine argument infinite or
        // NaN.
        return (float) ((Math.pow((double) 2.0f, (double) (-10.0f * f)) * Math.sin((((double) (f - (this.tension / 4.0f))) * 6.283185307179586d) / ((double) this.tension))) + 1.0d);
    }
}
