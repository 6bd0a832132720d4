/*
 * Static helpers that build or start view animations. The slide, zoom and scale methods return
 * unstarted AnimationSet objects that the caller attaches to a view, while shake,
 * playSpinAnimation and animateHeight start animating immediately. The interpolator fields are
 * created once and shared by every call that uses them, and the constructor throws so the class is
 * used only through its static methods.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.IntEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.List;

/**
 * 动画工具
 */

public class AnimUtils {
    private static BounceInterpolator bounceInterpolator = new BounceInterpolator();
    private static AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
    /**
     * Tension 4 makes the scale overshoot past 1 further than the default OvershootInterpolator
     * before it settles.
     */
    private static OvershootInterpolator overshootInterpolator = new OvershootInterpolator(4);

    /**
     * Throwing here means no instance can be created through this constructor; all methods are
     * static.
     */
    public AnimUtils() {
        throw new UnsupportedOperationException(StringCipher.decode(new byte[]{}, new byte[]{}));
    }

    public static AnimationSet slideInFromTop(Context context) {
        AnimationSet animationSet = new AnimationSet(context, null);

        // Y goes from -1.0 to 0.0 of the view's own height, so the view starts one full height
        // above its place and slides down into it over 250 ms.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        translateAnimation.setDuration(250);
        animationSet.addAnimation(translateAnimation);
        return animationSet;
    }

    public static AnimationSet slideInFromBottom(Context context) {
        AnimationSet animationSet = new AnimationSet(context, null);
        // Mirror of slideInFromTop: the view starts one own height below (Y 1.0) and rises to 0.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        translateAnimation.setDuration(250);
        animationSet.addAnimation(translateAnimation);
        return animationSet;
    }


    public static void shake(View target) {
        // Moves 5 px left; REVERSE with repeat count 3 gives four 100 ms passes (left, back, left,
        // back), about 400 ms in all, ending where it began.
        TranslateAnimation anim = new TranslateAnimation(0, -5, 0, 0);
        anim.setInterpolator(new OvershootInterpolator());//回弹
        anim.setDuration(100);
        anim.setRepeatCount(3);
        anim.setRepeatMode(Animation.REVERSE);
        target.startAnimation(anim);
    }

    public static void playSpinAnimation(TextView target, AnimatorListenerAdapter listenerAdapter) {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator rotateAnim = ObjectAnimator.ofFloat(target,
                StringCipher.decode(new byte[]{}, new byte[]{}), 0, 360);
        rotateAnim.setDuration(250);
        rotateAnim.setInterpolator(accelerateInterpolator);

        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(target,
                StringCipher.decode(new byte[]{}, new byte[]{}), 0.2f, 1f);
        scaleXAnim.setDuration(250);
        scaleXAnim.setInterpolator(overshootInterpolator);

        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(target,
                StringCipher.decode(new byte[]{}, new byte[]{}), 0.2f, 1f);
        scaleYAnim.setDuration(250);
        scaleYAnim.setInterpolator(overshootInterpolator);
        scaleYAnim.addListener(listenerAdapter);

        // rotateAnim runs first for 250 ms, then both scale animators run together for 250 ms; the
        // listener sits on scaleYAnim, so its end callback comes about 500 ms after start.
        animatorSet.play(scaleXAnim).with(scaleYAnim).after(rotateAnim);
        animatorSet.start();
    }

    /**
     * 淡入并放大的动画
     */
    public static AnimationSet zoomIn(Context context) {
        AnimationSet animationSet = new AnimationSet(context, null);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        // Scales from 80% to full size around the view's centre (pivot 0.5, 0.5 of itself) while
        // alpha goes from 0 to 1; alpha finishes at 100 ms and scale at 150 ms.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.8f, 1.0f, 0.8f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        alphaAnimation.setDuration(100);
        scaleAnimation.setDuration(150);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(scaleAnimation);
        animationSet.setInterpolator(new BounceInterpolator());
        return animationSet;
    }

    /**
     * 淡出并缩小的动画
     */
    public static AnimationSet zoomOut(Context context) {
        AnimationSet animationSet = new AnimationSet(context, null);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        // Reverse of zoomIn: alpha 1 to 0 and scale 100% to 80% about the centre, with an
        // OvershootInterpolator on the set instead of a bounce.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.8f, 1.0f, 0.8f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        alphaAnimation.setDuration(100);
        scaleAnimation.setDuration(150);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(scaleAnimation);
        animationSet.setInterpolator(new OvershootInterpolator());
        return animationSet;
    }

    public static void animateHeight(final View view, final int targetHeight, long duration,
                                     Animator.AnimatorListener animatorListener) {
        // Read once, so the animation interpolates from the height the view has at call time; a
        // view not yet laid out reports 0.
        final int startHeight = view.getHeight();
        // Runs 1 to 100 as a progress scale, so the first frame is 0.01 rather than 0.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(1, 100);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Example: start 200, target 400 and animated value 50 give progress 0.5 and
                // height 200 + 0.5 × 200 = 300.
                float progress = ((Integer) animation.getAnimatedValue()).intValue() / 100.0f;
                IntEvaluator integerEvaluator = new IntEvaluator();
                view.getLayoutParams().height = integerEvaluator.evaluate(progress, startHeight,
                        targetHeight);
                // Changing the layout params alone does not resize the view; requestLayout makes
                // the new height take effect on each frame.
                view.requestLayout();
            }
        });
        if (animatorListener != null) {
            valueAnimator.addListener(animatorListener);
        }
        valueAnimator.setDuration(duration).start();
    }

    public static Bundle makeTransitionOptions(Activity activity, View shareElement,
                                               String transactionName) {
        List<Pair<View, String>> pairs = new ArrayList<>();
        // A null shared element leaves the list empty, producing options for a scene transition
        // with no shared views.
        if (shareElement != null) {
            pairs.add(Pair.create(shareElement, transactionName));
        }
        ActivityOptionsCompat transitionActivityOptions =
                ActivityOptionsCompat.makeSceneTransitionAnimation(activity,
                        pairs.toArray(new Pair[pairs.size()]));
        return transitionActivityOptions.toBundle();
    }


    public static AnimationSet scaleInWithFill(Context context) {
        AnimationSet animationSet = new AnimationSet(context, null);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // Scales from 50% to full size around the centre over 3 s; fillAfter keeps the final scale
        // applied after the animation ends.
        scaleAnimation.setDuration(3000);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setFillBefore(false);
        scaleAnimation.setInterpolator(new BounceInterpolator());
        animationSet.addAnimation(scaleAnimation);
        return animationSet;
    }
}
