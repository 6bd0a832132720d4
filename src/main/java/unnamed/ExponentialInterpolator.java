/*
 * Maps animation progress 0..1 onto a curve that starts slowly and then closes exponentially on 1.
 * The input is stretched by TENSION = 8. Over the first eighth of the input, output climbs to
 * about 0.37. After that it nears 1 fast; x = 0.25 already gives about 0.77.
 */
package unnamed;

import android.view.animation.Interpolator;

public class ExponentialInterpolator implements Interpolator {
    private static final float TENSION = 8f;
    /**
     * Scales the curve so that input 1 maps to exactly 1, since the raw easeFunction(1) is only
     * about 0.9994.
     */
    private static final float START_COEF = 1f / easeFunction(1f);
    /**
     * Absorbs float rounding left after scaling; its value is about 0.
     */
    private static final float OFFSET = 1 - START_COEF * easeFunction(1f);

    @Override
    public float getInterpolation(float x) {
        float value = START_COEF * easeFunction(x);
        // A zero result is returned unshifted, so input 0 maps exactly to 0.
        return (value > 0) ? value + OFFSET : value;
    }

    private static float easeFunction(float x) {
        x *= TENSION;

        float value = 0;
        if (x < 1.0f) {
            // rises from 0 to 1/e when x is [0..1]
            value = x - (1 - (float) Math.exp(-x));
        } else {
            // rises from 1/e towards 1 when x is [1..inf]
            value = 1 - (float) Math.exp(1 - x);
            // Rescales 0..1 into 1/e..1 so this branch joins the first one at 1/e.
            value = value * 0.63212055f + 0.36787945f;
        }
        return value;
    }
}
