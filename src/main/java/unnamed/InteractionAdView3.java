/*
 * Renders an interaction ad layout on top of BaseBannerRender, giving the layout id and looking up
 * child views by id when asked. The constructor starts endless animations: a slow rotation of the
 * light background and a pulsing scale on the ad button. bindViews attaches a CountdownText holder
 * to the countdown text view, which rewrites the text on each state change and hides it once the
 * value goes negative.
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

public class InteractionAdView3 extends BaseBannerRender {

    /**
     * Kept as a field because getAdView returns this animated button instead of looking it up
     * again.
     */
    private TextView adButton;

    public InteractionAdView3(Context context, ViewGroup container) {
        super(context, container);

        // A view may be absent from the layout, so each animation starts only for a view that was
        // found.
        View light = rootView.findViewById(R.id.light_bg);
        if (light != null) {
            // One full turn about the view's centre every 3000 ms at constant speed, repeating
            // forever.
            RotateAnimation anim = new RotateAnimation(0F, 360F,
                                                       Animation.RELATIVE_TO_SELF, 0.5F,
                                                       Animation.RELATIVE_TO_SELF, 0.5F);
            anim.setDuration(3000);
            anim.setRepeatCount(Animation.INFINITE);
            anim.setInterpolator(new LinearInterpolator());

            light.startAnimation(anim);
        }

        adButton = rootView.findViewById(R.id.ad_btn);
        if (adButton != null) {
            // Scales between 70% and 105% about the centre, reversing every 200 ms, so the button
            // pulses without end.
            ScaleAnimation scaleY = new ScaleAnimation(0.7f, 1.05f, 0.7f, 1.05f,
                                                       Animation.RELATIVE_TO_SELF, 0.5f,
                                                       Animation.RELATIVE_TO_SELF, 0.5f);
            scaleY.setRepeatMode(Animation.REVERSE);
            scaleY.setRepeatCount(Animation.INFINITE);
            scaleY.setInterpolator(new AccelerateDecelerateInterpolator());
            scaleY.setDuration(200);
            adButton.setAnimation(scaleY);
            scaleY.start();
        }
    }

    @Override
    public TextView getTitleView() {
        // This layout supplies no title, logo or call-to-action view; null is returned for each.
        return null;
    }

    @Override
    public TextView getDescriptionView() {
        TextView view = rootView.findViewById(R.id.ad_des);
        return view;
    }

    @Override
    public TextView getTextView() {
        TextView view = rootView.findViewById(R.id.countdown_tv);
        return view;
    }

    @Override
    public ImageView getIconView() {
        ImageView view = rootView.findViewById(R.id.native_interction_ad_tag);
        return view;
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
        return (ViewGroup) rootView.findViewById(R.id.banner_container);
    }

    @Override
    public void bindViews() {
        setListener(new CountdownText(getTextView()));
    }

    @Override
    public TextView getCtaView() {
        return null;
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
        return R.layout.yg_sdk_interction_style_7;
    }

    public static class CountdownText extends TextViewHolder {

        public CountdownText(TextView textView) {
            super(textView);
        }

        @Override
        public void onStateChanged(int countdown) {
            TextView textView = getView();
            if (textView != null) {
                textView.setText(
                        Html.fromHtml(String.format(StringDecryptor.decode(new byte[]{}, new byte[]{}), countdown)));
            }
            // A negative value such as -1 still formats the text first, and only then hides the
            // view.
            if (countdown < 0) {
                ViewVisibilityUtils.hide(textView);
            }
        }
    }
}
