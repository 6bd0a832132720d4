/*
 * Binds the title, description, call-to-action and image-container parts of the ad view to ids
 * inside one layout resource. The icon, logo and close parts come back as null. The call-to-action
 * button also serves as the ad view. initImageView registers a renderer that draws the banner into
 * the image container, using a corner size read from a dimension resource. Every lookup searches
 * rootView, so results depend on rootView holding the layout named by getLayoutId.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * Native ad view built on the style 15 layout.
 * Each method prints its own duration when it exceeds a fixed threshold.
 */
public class BaseNativeAdViewStyle15 extends AbstractNativeAdView {
    /**
     * Passes context and container to the base view; this class keeps no state of its own.
     */
    public BaseNativeAdViewStyle15(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        // findViewById searches rootView's hierarchy, so a layout without this id yields null
        // here.
        TextView view = rootView.findViewById(R.id.news_title);
        long end = System.currentTimeMillis();
        if (end - start > 1708675676923L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getDescriptionView() {
        long start = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.news_info);
        long end = System.currentTimeMillis();
        if (end - start > 1708675676923L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();
        // This style has no icon: the timer brackets no work and the method returns null, so
        // callers must cope with a missing icon.
        long end = System.currentTimeMillis();
        if (end - start > 1708675676923L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @NonNull
    @Override
    public View getAdView() {
        long start = System.currentTimeMillis();
        // Returns the call-to-action button itself, so the ad view and the CTA view are one
        // object; the timing here includes getCtaView's own, so one slow lookup may print twice.
        TextView view = getCtaView();
        long end = System.currentTimeMillis();
        if (end - start > 1708675676923L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long start = System.currentTimeMillis();
        // This style has no logo view; null is returned.
        long end = System.currentTimeMillis();
        if (end - start > 1708675676924L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        // The same container is what initImageView passes to the banner renderer.
        ViewGroup group = rootView.findViewById(R.id.news_single_img);
        long end = System.currentTimeMillis();
        if (end - start > 1708675676924L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public TextView getCtaView() {
        long start = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.tv_btn);
        long end = System.currentTimeMillis();
        if (end - start > 1708675676923L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void initImageView() {
        long start = System.currentTimeMillis();
        // getDimensionPixelSize rounds the corner dimension to whole pixels; for example, 4dp at
        // density 2.75 gives 11 px. The renderer is built from the container found at call time
        // and registered as the ad listener.
        setAdListener(new ImageBannerRenderer(getBannerContainer(),
                this.getContext().getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        long end = System.currentTimeMillis();
        if (end - start > 1708675676924L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseView() {
        long start = System.currentTimeMillis();
        // This style has no close button; null is returned.
        long end = System.currentTimeMillis();
        if (end - start > 1708675676924L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        // The layout whose ids the lookups above expect to find.
        int layoutId = R.layout.yg_sdk_native_ad_style_15;
        long end = System.currentTimeMillis();
        if (end - start > 1708675676924L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }
}
