/*
 * Fills the roles that AbstractNativeAdView asks for with views from a layout that has no banner.
 * The root view is returned as the banner container and the logo is null. The clickable ad view is
 * the call-to-action button.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdNoBannerView extends AbstractNativeAdView {
    public NativeAdNoBannerView(Context c, ViewGroup parent) {
        super(c, parent);
    }

    @Override
    public TextView getTitleView() {
        return rootView.findViewById(R.id.title);
    }

    @Override
    public TextView getDescriptionView() {
        return rootView.findViewById(R.id.sub_title);
    }

    @Override
    public ImageView getIconView() {
        // The icon role uses the view with id ad_tag. The cover role uses the view with id icon.
        return rootView.findViewById(R.id.ad_tag);
    }

    @NonNull
    @Override
    public View getAdView() {
        // The CTA button is returned as the ad view, so the button serves as the ad's main view.
        return getCtaView();
    }

    @Override
    public ImageView getLogoView() {
        // The layout has no logo, so callers must accept null here.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        // With no separate banner area, the whole root view acts as the container.
        return rootView;
    }

    @Override
    public TextView getCtaView() {
        return  rootView.findViewById(R.id.btn);
    }

    @Override
    public void initImageView() {

    }

    @Override
    public View getCloseView() {
        return rootView.findViewById(R.id.close_btn);
    }

    @Override
    public ImageView getCoverView() {
        return rootView.findViewById(R.id.icon);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_no_banner;
    }

    @Override
    public void setNativeDate(NativeAdWrapper<?> object) {
        // Adds nothing to the superclass handling.
        super.setNativeDate(object);
    }

}
