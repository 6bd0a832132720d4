/*
 * Renders an interstitial-style ad layout on top of BaseBannerRender. The constructor finds the
 * light background and the call-to-action button in rootView and starts looping animations on
 * them. The getters hand the base class the views of the layout named by getLayoutId, and
 * bindViews attaches a countdown updater to the countdown text. setNativeDate lets the base class
 * bind the ad first and then sets the button's text from the ad data. The same button serves as
 * both the ad view and the CTA view.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionAdView4 extends BaseBannerRender {

    private TextView adButton;

    /**
     * rootView must already be set when the superclass constructor returns, since it is read right
     * after; views missing from the layout are skipped rather than failing.
     */
    public InteractionAdView4(Context context, ViewGroup parent) {
        super(context, parent);
        View light = rootView.findViewById(R.id.light_bg);
        if (light != null) {
            RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 360.0f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(3000);
            // A repeat count of -1 (Animation.INFINITE) keeps the light turning one full circle
            // every 3 seconds around its centre.
            rotateAnimation.setRepeatCount(-1);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            light.startAnimation(rotateAnimation);
        }
        adButton = rootView.findViewById(R.id.ad_btn);
        if (adButton != null) {
            ScaleAnimation scaleAnimation =
                    new ScaleAnimation(0.7f, 1.05f, 0.7f, 1.05f,
                            Animation.RELATIVE_TO_SELF, 0.5f,
                            Animation.RELATIVE_TO_SELF, 0.5f);
            // REVERSE with infinite repeats makes the button pulse: it grows from 70% to 105% of
            // its size around its centre in 200 ms, then shrinks back, over and over.
            scaleAnimation.setRepeatMode(Animation.REVERSE);
            scaleAnimation.setRepeatCount(-1);
            scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            scaleAnimation.setDuration(200);
            // setAnimation only attaches the animation, so start() is called to begin it.
            adButton.setAnimation(scaleAnimation);
            scaleAnimation.start();
        }
    }

    @Override
    public TextView getTitleView() {
        return null;
    }

    @Override
    public TextView getDescriptionView() {
        return rootView.findViewById(R.id.ad_des);
    }

    @Override
    public TextView getTextView() {
        return rootView.findViewById(R.id.countdown_tv);
    }

    @Override
    public ImageView getIconView() {
        return rootView.findViewById(R.id.native_interction_ad_tag);
    }

    @NonNull
    @Override
    public View getAdView() {
        return adButton;
    }

    @Override
    public ImageView getLogoView() {
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return rootView.findViewById(R.id.banner_container);
    }

    @Override
    public void bindViews() {
        // Hands the base class the countdown TextView wrapped in CountdownTextUpdater as its
        // listener.
        setListener(new CountdownTextUpdater(getTextView()));
    }

    @Override
    public TextView getCtaView() {
        return adButton;
    }

    @Override
    public View getCloseView() {
        return rootView.findViewById(R.id.close_btn);
    }

    @Override
    public int getImageStyle() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_interction_style_5;
    }

    @Override
    public void setNativeDate(NativeAdWrapper<?> date) {
        // The base class binds the ad first; afterwards the button text is replaced with the ad's
        // getIconUrl value.
        super.setNativeDate(date);
        String text = date.getIconUrl();
        // A null value, or one of two characters or fewer, leaves the button text unchanged.
        if (adButton != null && text != null && text.length() > 2) {
            // Applies a regex replacement whose pattern and replacement are both decoded strings,
            // over the whole value.
            String des = date.getIconUrl().replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Strips exactly one trailing newline, e.g. "Open\n" becomes "Open" while "a\n\n"
            // becomes "a\n".
            if (des.lastIndexOf("\n") == des.length() - 1) {
                des = des.substring(0, des.length() - 1);
            }
            adButton.setText(des);
        }

    }

    /**
     * Writes each remaining-time value into the countdown TextView and hides the view once the
     * value drops below zero.
     */
    public static class CountdownTextUpdater extends TextViewHolder {
        public CountdownTextUpdater(TextView textView) {
            super(textView);
        }

        @Override
        public void onStateChanged(int timeLeft) {
            TextView textView = getView();
            if (textView != null) {
                // The decoded format string receives timeLeft as its argument, and the result is
                // parsed as HTML so any markup in it is rendered.
                String formattedText = String.format(
                        StringDecoder.decode(new byte[]{}, new byte[]{}), timeLeft);
                textView.setText(Html.fromHtml(formattedText));
            }
            // The text is still set for a negative value before the view is hidden with GONE; a
            // null view is ignored by hide.
            if (timeLeft < 0) {
                ViewVisibilityUtils.hide(textView);
            }
        }
    }
}
