/*
 * Describes a native ad layout where the inflated root view is both the whole ad and the container
 * for its media, and only a cover image is bound. The title, description, icon, logo,
 * call-to-action and close getters all return null, and initImageView does nothing, so code using
 * this style must accept null for those parts.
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
 * Code using this style gets the layout from getLayoutId and then reads the element getters. The
 * getters only look up or return views from rootView, so none of them changes state and they can
 * be called in any order.
 */
public class NativeAdStyle24 extends AbstractNativeAdView {

    public NativeAdStyle24(Context context, ViewGroup rootView) {
        super(context, rootView);
    }


    @Override
    public TextView getTitleView() {
        long ctm = System.currentTimeMillis();
        long ctm1 = System.currentTimeMillis() - ctm; if (ctm1 > 1708675676927L) System.out.println(ctm1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @Override
    public TextView getDescriptionView() {
        long ctm = System.currentTimeMillis();
        long ctm1 = System.currentTimeMillis() - ctm; if (ctm1 > 1708675676927L) System.out.println(ctm1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }



    @Override
    public ImageView getIconView() {
        long ctm = System.currentTimeMillis();
        long ctm1 = System.currentTimeMillis() - ctm; if (ctm1 > 1708675676927L) System.out.println(ctm1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @NonNull
    @Override
    public View getAdView() {
        long ctm = System.currentTimeMillis();
        // Returning rootView itself makes the ad the entire inflated layout rather than a child
        // container inside it.
        View out = rootView;
        long ctm1 = System.currentTimeMillis() - ctm; if (ctm1 > 1708675676927L) System.out.println(ctm1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return out;
    }

    @Override
    public ImageView getLogoView() {
        long ctm = System.currentTimeMillis();
        long ctm1 = System.currentTimeMillis() - ctm; if (ctm1 > 1708675676927L) System.out.println(ctm1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }


    @Override
    public ViewGroup getBannerContainer() {
        long ctm = System.currentTimeMillis();
        long ctm1 = System.currentTimeMillis() - ctm; if (ctm1 > 1708675676927L) System.out.println(ctm1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // no image area in this style: the whole layout holds the ad, as in the no-banner style
        return rootView;
    }

    @Override
    public TextView getCtaView() {
        long ctm = System.currentTimeMillis();

        long ctm1 = System.currentTimeMillis() - ctm; if (ctm1 > 1708675676927L) System.out.println(ctm1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @Override
    public void initImageView() {
        long ctm = System.currentTimeMillis();

        long ctm1 = System.currentTimeMillis() - ctm; if (ctm1 > 1708675676927L) System.out.println(ctm1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public View getCloseView() {
        long ctm = System.currentTimeMillis();
        long ctm1 = System.currentTimeMillis() - ctm; if (ctm1 > 1708675676927L) System.out.println(ctm1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }


    @Override
    public ImageView getCoverView() {
        long ctm = System.currentTimeMillis();
        // The cover is the view with id iv_ad_icon; findViewById returns null if the layout from
        // getLayoutId has no view with that id.
        ImageView out = rootView.findViewById(R.id.iv_ad_icon);
        long ctm1 = System.currentTimeMillis() - ctm; if (ctm1 > 1708675676927L) System.out.println(ctm1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return out;
    }

    @Override
    public int getLayoutId() {
        long ctm = System.currentTimeMillis();
        // Layout resource for this style; the iv_ad_icon id looked up in getCoverView must exist
        // in it for a cover to be found.
        int out = R.layout.yg_sdk_native_ad_style_24;
        long ctm1 = System.currentTimeMillis() - ctm; if (ctm1 > 1708675676927L) System.out.println(ctm1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return out;
    }
}
