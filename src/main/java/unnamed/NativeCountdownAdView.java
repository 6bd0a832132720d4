/*
 * Renders a native ad in a banner container as a countdown layout. The constructor finds the title
 * row, the scene image and the bottom button inside the base class's rootView, and it starts a
 * pulsing scale on the button. The overridden getters return views from that layout, or null where
 * this layout has none. bindViews registers a CountdownListener on the countdown text. As
 * remaining-time updates arrive, the listener rewrites that text, and once the time is no longer
 * positive it swaps the countdown title row for the scene title image.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * 倒计时带title
 */
public class NativeCountdownAdView extends BaseBannerRender {
    /**
     * Pulsing call-to-action button, found once in the constructor; it is also the view that
     * getAdView returns.
     */
    private TextView bottomButton;
    /**
     * Row shown during the countdown; CountdownListener sets it to GONE when the time runs out.
     */
    private LinearLayout countdownTitleLayout;
    /**
     * Image that CountdownListener makes VISIBLE once the remaining time reaches zero or below.
     */
    private ImageView sceneTitleImage;

    public NativeCountdownAdView(Context context, ViewGroup bannerContainer) {
        // The lookups below read rootView, so they depend on the base constructor having set it
        // first. findViewById gives null for an id absent from the layout, and the setAnimation
        // call on bottomButton would then throw.
        super(context, bannerContainer);
        bottomButton = rootView.findViewById(R.id.bottom_btn);
        countdownTitleLayout = rootView.findViewById(R.id.ll_countdown_title);
        sceneTitleImage = rootView.findViewById(R.id.scene_title_iv);

        // Scales from 90% to 100% of size around the view's centre. With REVERSE and INFINITE
        // repeats, it grows for 200 ms, then shrinks for 200 ms, giving a 400 ms pulse that never
        // stops on its own.
        ScaleAnimation animation = new ScaleAnimation(0.9f, 1.0f, 0.9f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setDuration(200);
        // Attaching the animation alone does not begin it; the start call marks it to run from the
        // next frame the button draws.
        bottomButton.setAnimation(animation);
        animation.start();
    }

    /**
     * This layout has no separate title view, so null is returned.
     */
    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        // elapsed-time check whose threshold is never reached in practice
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675676914L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Looks the subtitle up on every call instead of caching it, and returns null if the id is not
     * in the inflated layout.
     */
    @Override
    public TextView getDescriptionView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.sceneadsdk_sub_title);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675676914L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * bindViews hands this same text view to CountdownListener, which writes the remaining time
     * into it.
     */
    @Override
    public TextView getTextView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.native_interction_countdown_text);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675676914L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * The icon slot is filled by the ad tag image from this layout.
     */
    @Override
    public ImageView getIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView view = rootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675676914L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Returns the cached bottom button, the same view that getCtaView finds by id, so the pulsing
     * button serves as both the ad view and the call-to-action view.
     */
    @NonNull
    @Override
    public View getAdView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = bottomButton;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675676914L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * No logo view exists in this layout; callers get null.
     */
    @Override
    public ImageView getLogoView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675676914L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Container looked up by id on every call; returns null if the layout lacks it.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup group = rootView.findViewById(R.id.advanced_view_container);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675676914L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    /**
     * rootView must already hold the layout, because getTextView searches it. The listener is
     * built around the one TextView found at this moment.
     */
    @Override
    public void bindViews() {
        long currentTimeMillis = System.currentTimeMillis();
        setListener(new CountdownListener(getTextView()));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675676914L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Receives remaining-time updates for the text view it wraps. As an inner class, it reaches
     * the outer view's title row and image through the static accessors.
     */
    public class CountdownListener extends TextViewHolder {
        public CountdownListener(TextView view) {
            super(view);
        }

        /**
         * For a positive time, such as 5, the number is formatted into the text view using the
         * pattern returned by StringDecoder.decode. At 0 or below, the countdown row becomes GONE
         * and the scene image becomes VISIBLE, so both views must exist. A null text view skips
         * both branches.
         */
        @Override
        public void onStateChanged(int remainingTime) {
            long currentTimeMillis = System.currentTimeMillis();
            TextView textView = getView();
            if (textView != null) {
                if (remainingTime > 0) {
                    textView.setText(String.format(StringDecoder.decode(new byte[]{},
                            new byte[]{}), remainingTime));
                } else {
                    getCountdownTitleLayout(NativeCountdownAdView.this).setVisibility(View.GONE);
                    getSceneTitleImage(NativeCountdownAdView.this).setVisibility(View.VISIBLE);
                }
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708675676914L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Finds bottom_btn again instead of reading bottomButton; both lookups return the first view
     * with that id in the same layout.
     */
    @Override
    public TextView getCtaView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.bottom_btn);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675676914L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Close button, looked up by id on each call.
     */
    @Override
    public View getCloseView() {
        long currentTimeMillis = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675676914L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Always returns 1, whatever ad data has been set.
     */
    @Override
    public int getImageStyle() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675676914L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    /**
     * No cover image exists in this layout; null is returned.
     */
    @Override
    public ImageView getCoverView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675676914L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Layout resource in which every id lookup in this class expects to find its view.
     */
    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_interction_style_12;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675676914L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    /**
     * The base class handles the wrapper first. A null wrapper is still passed on to it, but it
     * leaves the button text as it was.
     */
    @Override
    public void setNativeDate(NativeAdWrapper<?> wapper) {
        long currentTimeMillis = System.currentTimeMillis();
        super.setNativeDate(wapper);
        if (wapper != null) {
            bottomButton.setText(wapper.getIconUrl());
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675676914L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessor that lets CountdownListener read the private title row; a null argument
     * throws NullPointerException.
     */
    public static LinearLayout getCountdownTitleLayout(NativeCountdownAdView nativeCountdownAdView) {
        long currentTimeMillis = System.currentTimeMillis();
        LinearLayout layout = nativeCountdownAdView.countdownTitleLayout;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675676915L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layout;
    }

    /**
     * Same pattern for the scene image, which is null if the constructor's lookup found nothing.
     */
    public static ImageView getSceneTitleImage(NativeCountdownAdView nativeCountdownAdView) {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView image = nativeCountdownAdView.sceneTitleImage;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675676915L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return image;
    }
}
