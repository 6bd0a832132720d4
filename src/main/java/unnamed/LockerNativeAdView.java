/*
 * Binds the view roles of AbstractNativeAdView to controls of the locker layout, looking each one
 * up by id under root. findViewById returns null when an id is missing, so these getters depend on
 * root holding the expected ids. initImageView draws image banners into the banner container
 * through an ImageBannerRenderer, and getLogoView supplies no view at all.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class LockerNativeAdView extends AbstractNativeAdView {
    // region Constructor
    public LockerNativeAdView(Context context, ViewGroup root) {
        super(context, root);
    }
    // endregion

    // region Override
    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Lookups are not cached, so each call searches root again.
        TextView view = root.findViewById(R.id.title);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675676933L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getDescriptionView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The description role maps to the view with id des.
        TextView view = root.findViewById(R.id.des);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675676933L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The icon role is filled by the ad_tag view; the view with id icon serves as the cover
        // instead.
        ImageView view = root.findViewById(R.id.ad_tag);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675676933L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    @NonNull
    public View getAdView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The ad view role reuses the CTA button, the same object that getCtaView returns.
        TextView view = getCtaView();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675676933L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675676933L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout has no logo view, so callers always get null here.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        // This container must exist in root, because initImageView passes it to
        // ImageBannerRenderer.
        ViewGroup group = root.findViewById(R.id.banner_container);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675676933L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public TextView getCtaView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = root.findViewById(R.id.btn);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675676933L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void initImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The renderer is built on the container found at call time, so root must already hold
        // banner_container when this runs.
        setAdListener(new ImageBannerRenderer(getBannerContainer()));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675676933L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The close control is looked up as a plain View, so any view type with id close_btn
        // works.
        View view = root.findViewById(R.id.close_btn);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675676933L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getCoverView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView view = root.findViewById(R.id.icon);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675676933L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_native_ad_style_locker2;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675676933L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }
    // endregion Override
}
