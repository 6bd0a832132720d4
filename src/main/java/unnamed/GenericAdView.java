/*
 * Native ad view for the style 2 layout that maps its title, ad-tag image, button, close button
 * and banner container to the base class's view slots, leaving description, logo and cover empty.
 * Its constructor always throws once the base constructor returns, so creating one never yields a
 * usable instance.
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
 * 当前不支持的广告样式
 */
public class GenericAdView extends AbstractNativeAdView {

    public GenericAdView(Context context, ViewGroup renderView) {
        super(context, renderView);
        // The throw comes after super(context, renderView), so whatever the base constructor does
        // has already run when the exception reaches the caller.
        throw new IllegalStateException(StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // findViewById returns null when the layout lacks this id, so callers of the title slot
        // must allow null.
        TextView title = rootView.findViewById(R.id.sceneadsdk_default_ad_title);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708675676909L) {
            System.out.println(elapsedTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708675676909L) {
            System.out.println(elapsedTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        // No description view is given, so callers get null.
        return null;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        // The ad-tag image is what fills the icon slot.
        ImageView adTag = rootView.findViewById(R.id.ad_tag);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708675676909L) {
            System.out.println(elapsedTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return adTag;
    }

    @NonNull
    @Override
    public View getAdView() {
        long startTime = System.currentTimeMillis();
        // The ad view is the same button as the CTA slot, so both roles share one view.
        View adView = getCtaView();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708675676909L) {
            System.out.println(elapsedTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return adView;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708675676909L) {
            System.out.println(elapsedTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no logo, so null is returned.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // The container found here also feeds the banner renderer set up in initImageView.
        ViewGroup bannerContainer = rootView.findViewById(R.id.advanced_view_container);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708675676909L) {
            System.out.println(elapsedTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }

    @Override
    public TextView getCtaView() {
        long startTime = System.currentTimeMillis();
        TextView cta = rootView.findViewById(R.id.default_btn);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708675676909L) {
            System.out.println(elapsedTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return cta;
    }

    @Override
    public void initImageView() {
        long startTime = System.currentTimeMillis();
        // Builds the image banner renderer on the banner container and registers it through
        // setAdListener; a missing container reaches the renderer as null.
        setAdListener(new ImageBannerRenderer(getBannerContainer()));
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708675676909L) {
            System.out.println(elapsedTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        // Close button found by id, or null if the layout lacks it.
        View closeBtn = rootView.findViewById(R.id.close_btn);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708675676909L) {
            System.out.println(elapsedTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return closeBtn;
    }

    @Override
    public ImageView getCoverView() {
        long startTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708675676909L) {
            System.out.println(elapsedTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no cover image view, so null is returned.
        return null;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // All ids looked up above are expected in this layout.
        int resource = R.layout.yg_sdk_native_ad_style_2;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708675676909L) {
            System.out.println(elapsedTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return resource;
    }

}
