/*
 * Banner-style native ad layout on top of AbstractNativeAdView. It supplies the layout resource
 * and finds each child view by id in rootView, so the layout must be inflated before any getter
 * runs. getCtaView styles the button from gradientColors and buttonTextColor, so the two setters
 * only take effect if called before it. initImageView places an ImageBannerRenderer over the
 * banner container and registers it as the ad listener. Each method also measures its own elapsed
 * time against a fixed threshold and prints when that threshold is exceeded.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.banner_render.ImageStyle;

/**
 * This is nativead banner layout view
 */
public class BannerAdView extends AbstractNativeAdView {

    /**
     * Default two-color gradient for the call-to-action button, kept until setGradientColors
     * replaces it.
     */
    private int[] gradientColors = new int[]{-703155, -3656204};

    /**
     * Parsed once when the view is constructed; getCtaView treats 0 as unset and leaves the
     * button's text color alone.
     */
    private int buttonTextColor = Color.parseColor(StringDecryptor.decrypt(new byte[]{},
            new byte[]{}));


    public BannerAdView(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    /**
     * Fixed style value that initImageView hands to the renderer.
     */
    @ImageStyle
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676936L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return 2;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // findViewById returns null when the layout has no view with this id.
        TextView view = rootView.findViewById(R.id.ad_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676936L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.ad_des);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676936L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        // The icon slot is filled from the view with id ad_tag; the cover view is the one using
        // ad_icon.
        ImageView view = rootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676936L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    @NonNull
    public View getAdView() {
        long startTime = System.currentTimeMillis();
        // Declared NonNull, so the layout has to contain click_view.
        View view = rootView.findViewById(R.id.click_view);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676936L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676936L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        // Null tells the base class this layout has no logo view.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup group = rootView.findViewById(R.id.ad_view_container);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676936L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    /**
     * Two or more colors are stored as the caller's array itself, so later edits to it show up. A
     * single color c becomes {c, c}, a solid fill that still passes getCtaView's length check. A
     * null or empty array keeps the current colors.
     */
    public void setGradientColors(int[] colors) {
        long startTime = System.currentTimeMillis();
        if (colors != null && colors.length > 1) {
            gradientColors = colors;
        } else if (colors != null && colors.length == 1) {
            gradientColors = new int[]{colors[0], colors[0]};
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676936L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getCtaView() {
        long startTime = System.currentTimeMillis();
        TextView ctaBtn = rootView.findViewById(R.id.ad_btn);
        if (gradientColors != null && gradientColors.length > 1) {
            // A new drawable is built on every call, so the button always shows the latest colors.
            // The corner radius comes from FloatConverter.pxToDp(22.0F).
            GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.BL_TR, gradientColors);
            drawable.setCornerRadius(FloatConverter.pxToDp(22.0F));
            drawable.setShape(GradientDrawable.RECTANGLE);
            ctaBtn.setBackground(drawable);
        }
        // A color of 0 (fully transparent) can't be chosen, because 0 means no override.
        if (buttonTextColor != 0) {
            ctaBtn.setTextColor(buttonTextColor);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676936L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return ctaBtn;
    }


    @Override
    public void initImageView() {
        long startTime = System.currentTimeMillis();
        // getBannerContainer is called here, so rootView must already be inflated before
        // initImageView runs.
        ImageBannerRenderer renderer = new ImageBannerRenderer(getBannerContainer());
        renderer.setImageStyle(getImageStyle());
        setAdListener(renderer);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676936L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676936L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        // Null means this layout offers no close control.
        return null;
    }


    public void setButtonTextColor(int buttonTextColor) {
        long startTime = System.currentTimeMillis();
        // Only stored here; it is applied the next time getCtaView runs.
        this.buttonTextColor = buttonTextColor;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676936L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ImageView getCoverView() {
        long startTime = System.currentTimeMillis();
        ImageView view = rootView.findViewById(R.id.ad_icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676936L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_video_draw_style_layout;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676936L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }
}
