/*
 * Renders a banner-style ad from layout yg_sdk_interction_style_8, mapping the base renderer's
 * slots to view ids inside the superclass-provided contentView. The constructor starts an endless
 * pulsing scale animation on the bottom button, and that button serves as both the call-to-action
 * view and the view returned by getAdView. Most getters look up their view by id on every call
 * instead of caching it, while the logo slot is always null and the image style is fixed at 1.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class ScaleButtonAdView extends BaseBannerRender {
    /**
     * Cached once in the constructor because getCtaView and getAdView both return it and the
     * animation is bound to it.
     */
    private final TextView bottomButton;

    public ScaleButtonAdView(Context context, ViewGroup bannerContainer) {
        super(context, bannerContainer);
        // Relies on the superclass constructor having set contentView; otherwise this lookup would
        // throw.
        bottomButton = contentView.findViewById(R.id.bottom_btn);
        // Scales from 90% to 105% of the button's size on both axes, pivoting at half its own
        // width and height so it grows around its centre.
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                0.9f, 1.05f,
                0.9f, 1.05f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        // REVERSE with INFINITE repeats grows the button for 200 ms, then shrinks it for 200 ms, a
        // 400 ms pulse that never stops on its own.
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200);
        // setAnimation attaches the animation to the button and start launches it right away.
        bottomButton.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }

    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        // This layout must contain every id that the getters below look up.
        int layoutId = R.layout.yg_sdk_interction_style_8;
        long end = System.currentTimeMillis();
        long begin = start;
        if (end - begin > 1708675676919L) {
            System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        // Looked up on each call; the result is null if the layout lacks the id.
        TextView textView = contentView.findViewById(R.id.title);
        long end = System.currentTimeMillis();
        long begin = start;
        if (end - begin > 1708675676919L) {
            System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getDescriptionView() {
        long start = System.currentTimeMillis();
        TextView textView = contentView.findViewById(R.id.sub_title);
        long end = System.currentTimeMillis();
        long begin = start;
        if (end - begin > 1708675676919L) {
            System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getTextView() {
        long start = System.currentTimeMillis();
        // The countdown text view is exposed through the generic text slot.
        TextView textView = contentView.findViewById(R.id.native_interction_countdown_text);
        long end = System.currentTimeMillis();
        long begin = start;
        if (end - begin > 1708675676919L) {
            System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();
        // The icon slot maps to the ad_tag view, while the cover slot below maps to the icon id.
        ImageView imageView = contentView.findViewById(R.id.ad_tag);
        long end = System.currentTimeMillis();
        long begin = start;
        if (end - begin > 1708675676919L) {
            System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @NonNull
    @Override
    public View getAdView() {
        long start = System.currentTimeMillis();
        // The view returned as the ad view is the pulsing button itself, not the whole container.
        View view = getCtaView();
        long end = System.currentTimeMillis();
        long begin = start;
        if (end - begin > 1708675676919L) {
            System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long begin = start;
        if (end - begin > 1708675676919L) {
            System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout supplies no logo view, so callers always get null.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        // Container for advanced content, looked up from the layout each time.
        ViewGroup viewGroup = contentView.findViewById(R.id.advanced_view_container);
        long end = System.currentTimeMillis();
        long begin = start;
        if (end - begin > 1708675676919L) {
            System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getCtaView() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long begin = start;
        if (end - begin > 1708675676919L) {
            System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns the button cached in the constructor rather than looking it up again.
        return bottomButton;
    }

    @Override
    public View getCloseView() {
        long start = System.currentTimeMillis();
        // The close button is looked up per call like the other slots.
        View view = contentView.findViewById(R.id.close_btn);
        long end = System.currentTimeMillis();
        long begin = start;
        if (end - begin > 1708675676919L) {
            System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getImageStyle() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long begin = start;
        if (end - begin > 1708675676919L) {
            System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // A fixed style value of 1 is reported to the base renderer for every ad.
        return 1;
    }

    @Override
    public ImageView getCoverView() {
        long start = System.currentTimeMillis();
        // The cover image comes from the view with id icon.
        ImageView imageView = contentView.findViewById(R.id.icon);
        long end = System.currentTimeMillis();
        long begin = start;
        if (end - begin > 1708675676919L) {
            System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }
}
