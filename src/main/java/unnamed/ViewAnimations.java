/*
 * Static helpers for view animations. Some build and return an AnimationSet for the caller to
 * start. Others start property animators or layout changes on a view at once. The constructor
 * throws, so the class is used only through its static members. The interpolators used by
 * spinAndPop are held in shared static fields. Each helper measures its own run time and prints it
 * when it passes a fixed threshold.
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
import android.view.ViewGroup;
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

public class ViewAnimations
{
	/**
	 * Throws so that no instance can be created.
	 */
	public ViewAnimations()
	{
		throw new UnsupportedOperationException(StringDecryptor.decode(new byte[] {

        }, new byte[] {

        }));
	}
		
	private static BounceInterpolator bounceInterpolator = new BounceInterpolator();
	private static AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
	/**
	 * A tension of 4 overshoots further than the default of 2 before settling, giving the pop in
	 * spinAndPop a stronger bounce.
	 */
	private static OvershootInterpolator overshootInterpolator = new OvershootInterpolator(4);
	
	public static AnimationSet slideInAnimation(Context context) 
	{
		long start = System.currentTimeMillis();
		AnimationSet animas = new AnimationSet(context, null);

		// Arguments run fromX, toX, fromY, toY, all as fractions of the view's own size. X stays
		// at 0 while Y goes from 0 to 1.0, so over 250 ms the view moves down from its place by
		// its full height.
		final TranslateAnimation slideInAnima = new TranslateAnimation(
			Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
			Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
		slideInAnima.setDuration(250);
		animas.addAnimation(slideInAnima);

		long time = System.currentTimeMillis() - start;
		if (time > 1708675677465L) {
			System.out.println(time + StringDecryptor.decode(new byte[] {

            }, new byte[] {

            }));
		}

		return animas;
	}
	
	public static AnimationSet slideOutAnimation(Context context) 
	{
		long start = System.currentTimeMillis();

		AnimationSet animas = new AnimationSet(context, null);

		// Here Y goes from 1.0 to 0, so the view starts one full height below its place and slides
		// up into it over 250 ms.
		Animation slideOutAnima = new TranslateAnimation(
			Animation.RELATIVE_TO_SELF, 0.f, Animation.RELATIVE_TO_SELF, 0.0f,
			Animation.RELATIVE_TO_SELF, 1.f, Animation.RELATIVE_TO_SELF, 0.0f);
		slideOutAnima.setDuration(250);
		animas.addAnimation(slideOutAnima);

		long time = System.currentTimeMillis() - start;
		if (time > 1708675677465L) {
			System.out.println(time + StringDecryptor.decode(new byte[] {

            }, new byte[] {

            }));
		}

		return animas;
	}
	
	public static void shake(View objectToShake) 
	{
		long start = System.currentTimeMillis();

		// Moves from 0 to -5 pixels in absolute units. With 3 repeats in REVERSE mode there are 4
		// passes of 100 ms: 0→-5, -5→0, 0→-5, -5→0. It lasts 400 ms and ends back at the start.
		TranslateAnimation shake = new TranslateAnimation(0, -5, 0, 0);
		shake.setInterpolator(new OvershootInterpolator());
		shake.setDuration(100);
		shake.setRepeatCount(3);
		shake.setRepeatMode(Animation.REVERSE);

		objectToShake.startAnimation(shake);

		long time = System.currentTimeMillis() - start;
		if (time > 1708675677465L) {
			System.out.println(time + StringDecryptor.decode(new byte[] {

            }, new byte[] {

            }));
		}
	}



    public static void spinAndPop(TextView textView, AnimatorListenerAdapter listener)
    {
    	long start = System.currentTimeMillis();

    	// spin numbers
    	AnimatorSet action = new AnimatorSet();

		String propertyName = StringDecryptor.decode(new byte[] {

            }, new byte[] {

            });

		// Animates the decoded property from 0 to 360 over 250 ms, speeding up as it goes.
		ObjectAnimator spin = ObjectAnimator.ofFloat(textView, propertyName, 0, 360);
		spin.setDuration(250);
		spin.setInterpolator(accelerateInterpolator);
		// Both pop animators grow their property from 0.2 to 1 with the overshooting interpolator,
		// so the text swells past full size and then settles.
		ObjectAnimator xPop = ObjectAnimator.ofFloat(textView, StringDecryptor.decode(new byte[] {

        }, new byte[] {

        }), .2f, 1f);
		xPop.setDuration(250);
		xPop.setInterpolator(overshootInterpolator);
		ObjectAnimator yPop = ObjectAnimator.ofFloat(textView, StringDecryptor.decode(new byte[] {

        }, new byte[] {

        }), .2f, 1f);
		yPop.setDuration(250);
		yPop.setInterpolator(overshootInterpolator);
		// The listener is attached only to yPop. xPop has the same 250 ms duration and starts with
		// it, so the listener's end callback marks the end of the whole pop.
		yPop.addListener(listener);

		// The spin runs first, then both pops together, for 500 ms in all.
		action.play(xPop).with(yPop).after(spin);
		action.start();

		long time = System.currentTimeMillis() - start;
		if (time > 1708675677465L) {
			System.out.println(time + StringDecryptor.decode(new byte[] {

            }, new byte[] {

            }));
		}
    }

    public static AnimationSet fadeInZoom(Context context)
	{
		long start = System.currentTimeMillis();

		AnimationSet set = new AnimationSet(context, null);

		AlphaAnimation fadeIn = new AlphaAnimation(0.f, 1.f);
		// Scales from 0.8 to 1 around the view's centre, since both pivots are 0.5 of its own
		// size. The fade lasts 100 ms and the zoom 150 ms, so the view is fully opaque before it
		// reaches full size.
		ScaleAnimation zoomIn = new ScaleAnimation(0.8f, 1.0f, 0.8f, 1.f, Animation.RELATIVE_TO_SELF, (float) 0.5, Animation.RELATIVE_TO_SELF, (float) 0.5);

		fadeIn.setDuration(100);
		zoomIn.setDuration(150);

		set.addAnimation(fadeIn);
		set.addAnimation(zoomIn);
		set.setInterpolator(new BounceInterpolator());

		long time = System.currentTimeMillis() - start;
		if (time > 1708675677465L) {
			System.out.println(time + StringDecryptor.decode(new byte[] {

            }, new byte[] {

            }));
		}

		return set;
	}
	
	public static AnimationSet fadeOutZoom(Context context) 
	{
		long start = System.currentTimeMillis();

	    AnimationSet set = new AnimationSet(
	    	context, null);
	    AlphaAnimation fadeOut = new AlphaAnimation(1.f, 0.f);
	    // The mirror of fadeInZoom: it shrinks to 0.8 around the centre over 150 ms while fading
	    // out over 100 ms.
	    ScaleAnimation zoomOut = new ScaleAnimation(
    		1.0f, 0.8f, 1.0f, 0.8f,
    			Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
	 
	    fadeOut.setDuration(100);
	    zoomOut.setDuration(150);
	    
	    set.addAnimation(fadeOut);
	    set.addAnimation(zoomOut);
	    set.setInterpolator(new OvershootInterpolator());

		long time = System.currentTimeMillis() - start;
		if (time > 1708675677465L) {
			System.out.println(time + StringDecryptor.decode(new byte[] {

            }, new byte[] {

            }));
		}

	    return set;
	}

	/**
	 * Changes the view's layout height from its current height to the given height over the given
	 * duration. It does this by resizing the layout params on each frame rather than by scaling
	 * the view.
	 */
	public static void animateHeight(final View view, final int height, final long duration, final Animator.AnimatorListener listener)
	{
		long start = System.currentTimeMillis();

		// Read once, before the animation starts. A view that has not been laid out yet reports 0,
		// so the animation then grows from 0.
		final int startHeight = view.getHeight();

		// Values from 1 to 100 become proportions from 0.01 to 1. For example, with startHeight
		// 200 and height 400, the value 50 gives 0.5, so the evaluator returns 300.
		ValueAnimator animator = ValueAnimator.ofInt(1, 100);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
		{
			@Override
			public void onAnimationUpdate(ValueAnimator animation)
			{
				long start = System.currentTimeMillis();

				float proportion = (Integer) animation.getAnimatedValue() / 100.f;
				IntEvaluator evaluator = new IntEvaluator();
				ViewGroup.LayoutParams params = view.getLayoutParams();
				params.height = evaluator.evaluate(proportion, startHeight, height);

				// Changing params.height alone does not resize the view on screen. This call makes
				// the new height take effect on the next layout pass.
				view.requestLayout();

				long time = System.currentTimeMillis() - start;
				if (time > 1708675677464L) {
					System.out.println(time + StringDecryptor.decode(new byte[] {

            }, new byte[] {

            }));
				}
			}
		});

		// The listener is optional. With null, the height still animates but no callbacks fire.
		if (listener != null) animator.addListener(listener);

		animator.setDuration(duration).start();

		long time = System.currentTimeMillis() - start;
		if (time > 1708675677465L) {
			System.out.println(time + StringDecryptor.decode(new byte[] {

            }, new byte[] {

            }));
		}
	}


    public static Bundle makeSceneBundle(Activity activity, View source, String transitionName)
    {
		long start = System.currentTimeMillis();

        List<Pair<View, String>> transitions = new ArrayList<Pair<View, String>>();
		// A null source leaves the list empty, so the bundle describes a scene transition with no
		// shared elements.
		if (source != null) transitions.add(Pair.create(source, transitionName));

		Bundle options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity,
				transitions.toArray(new Pair[transitions.size()])).toBundle();

		long time = System.currentTimeMillis() - start;
		if (time > 1708675677465L) {
			System.out.println(time + StringDecryptor.decode(new byte[] {

            }, new byte[] {

            }));
		}

		return options;
    }

    public static AnimationSet zoomIn(Context context)
    {
    	long start = System.currentTimeMillis();

    	AnimationSet set = new AnimationSet(context, null);
    	
    	new AlphaAnimation(0.0f, 1.0f);
    	// Grows from half size to full size around the centre over 3000 ms, bouncing at the end.
    	ScaleAnimation expand = new ScaleAnimation(
			0.5f, 1.0f, //beginning and end
			0.5f, 1.0f, //beginning and end
			Animation.RELATIVE_TO_SELF, 0.5f, //pivot point
			Animation.RELATIVE_TO_SELF, 0.5f); //pivot point
    	expand.setDuration(3000);
    	// Keeps the view at full scale after the animation ends instead of snapping back.
    	// fillBefore false means the half-size start is not applied before the animation begins.
    	expand.setFillAfter(true);
    	expand.setFillBefore(false);
    	expand.setInterpolator(new BounceInterpolator());
    	
    	set.addAnimation(expand);

		long time = System.currentTimeMillis() - start;
		if (time > 1708675677465L) {
			System.out.println(time + StringDecryptor.decode(new byte[] {

            }, new byte[] {

            }));
		}

    	return set;
    }

}
