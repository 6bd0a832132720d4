/*
 * Renders a native ad into one fixed layout, handing the base renderer each sub-view it asks for.
 * The base class supplies rootView, and most getters look their view up there by id; title, logo
 * and cover return null because this layout provides none. The bottom button serves as both the ad
 * view and the call-to-action view, and the constructor starts an endless pulse on it.
 * setNativeDate lets the base class bind the ad first and then copies the button text onto that
 * button.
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

public class NativeInteractionViewHolder extends BaseBannerRender {
    /**
     * Field initializers run after the super constructor returns, so rootView must already be
     * assigned there; the button is looked up once and reused by getAdView and setNativeDate.
     */
    private final TextView bottomButton = rootView.findViewById(R.id.bottom_btn);

    public NativeInteractionViewHolder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
        // Scales from 90% to full size around the view's center; with REVERSE and INFINITE repeats
        // at 200 ms per direction, the button pulses in and out every 400 ms without end.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1f, 0.9f, 1f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200);
        bottomButton.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();

        if (end - start > 1708675676914L) {
            System.out.println((end - start) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        // Null tells the base renderer that this layout has no title view.
        return null;
    }

    @Override
    public TextView getDescriptionView() {
        long start = System.currentTimeMillis();

        // The subtitle view serves as the description slot.
        TextView textView = rootView.findViewById(R.id.sceneadsdk_sub_title);

        long end = System.currentTimeMillis();

        if (end - start > 1708675676914L) {
            System.out.println((end - start) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }

        return textView;
    }

    @Override
    public TextView getTextView() {
        long start = System.currentTimeMillis();

        // The countdown text view is what this layout offers as its generic text view.
        TextView textView = rootView.findViewById(R.id.native_interction_countdown_text);

        long end = System.currentTimeMillis();

        if (end - start > 1708675676914L) {
            System.out.println((end - start) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }

        return textView;
    }

    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();

        // The icon slot is filled by the ad-tag image rather than an app icon view.
        ImageView imageView = rootView.findViewById(R.id.ad_tag);

        long end = System.currentTimeMillis();

        if (end - start > 1708675676914L) {
            System.out.println((end - start) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }

        return imageView;
    }

    @NonNull
    @Override
    public View getAdView() {
        long start = System.currentTimeMillis();

        // Returns the cached button instead of a new lookup, so the view reported as the ad view
        // is the call-to-action button itself.
        View view = bottomButton;

        long end = System.currentTimeMillis();

        if (end - start > 1708675676914L) {
            System.out.println((end - start) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @Override
    public ImageView getLogoView() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();

        if (end - start > 1708675676914L) {
            System.out.println((end - start) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }

        // Null means this layout has no logo view.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();

        // The banner content is placed in the advanced view container of this layout.
        ViewGroup viewGroup = rootView.findViewById(R.id.advanced_view_container);

        long end = System.currentTimeMillis();

        if (end - start > 1708675676914L) {
            System.out.println((end - start) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }

        return viewGroup;
    }

    @Override
    public TextView getCtaView() {
        long start = System.currentTimeMillis();

        // Looks up the same id that bottomButton was found by, so the CTA view and the ad view are
        // one button.
        TextView textView = rootView.findViewById(R.id.bottom_btn);

        long end = System.currentTimeMillis();

        if (end - start > 1708675676914L) {
            System.out.println((end - start) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }

        return textView;
    }

    @Override
    public View getCloseView() {
        long start = System.currentTimeMillis();

        // The close button is looked up fresh on every call rather than cached.
        View view = rootView.findViewById(R.id.close_btn);

        long end = System.currentTimeMillis();

        if (end - start > 1708675676914L) {
            System.out.println((end - start) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @Override
    public int getImageStyle() {
        long start = System.currentTimeMillis();

        // This layout always reports image style 1.
        int style = 1;

        long end = System.currentTimeMillis();

        if (end - start > 1708675676914L) {
            System.out.println((end - start) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }

        return style;
    }

    @Override
    public ImageView getCoverView() {
        long start = System.currentTimeMillis();

        long end = System.currentTimeMillis();

        if (end - start > 1708675676914L) {
            System.out.println((end - start) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }

        // Null means this layout has no cover image view.
        return null;
    }

    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();

        int layout = R.layout.yg_sdk_interction_style_11;

        long end = System.currentTimeMillis();

        if (end - start > 1708675676914L) {
            System.out.println((end - start) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }

        return layout;
    }

    @Override
    public void setNativeDate(NativeAdWrapper<?> adData) {
        long start = System.currentTimeMillis();

        // The base class binds the ad first; the button text is then set here, and a null adData
        // leaves the button's earlier text in place.
        super.setNativeDate(adData);
        if (adData != null) {
            bottomButton.setText(adData.getButtonText());
        }

        long end = System.currentTimeMillis();

        if (end - start > 1708675676914L) {
            System.out.println((end - start) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }
}
