/*
 * Ties the yg_sdk_native_ad_style_16 layout to AbstractNativeAdView's roles, looking views up
 * under the inherited container field rather than rootView. The whole container is the ad view,
 * news_title the description, ad_tag the icon and iv_btn the close view; title, call-to-action and
 * logo return null. initImageView gives an ImageBannerRenderer the news_single_img group plus a
 * corner size from yg_sdk_ad_style_15_corner. Each method but the constructor runs the same clock
 * check and prints only above a fixed limit.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeStyle41AdView extends AbstractNativeAdView {
    /**
     * The container argument goes to the base class; the lookups below search the inherited
     * container field.
     */
    public NativeStyle41AdView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675676924L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        // This style shows no title, so callers always get null.
        return null;
    }

    @Override
    public TextView getDescriptionView() {
        long start = System.currentTimeMillis();
        // The description role is filled from news_title; a missing id gives null and a wrong view
        // type throws ClassCastException.
        TextView view = (TextView) container.findViewById(R.id.news_title);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675676924L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();
        ImageView view = (ImageView) container.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675676924L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @NonNull
    @Override
    public View getAdView() {
        long start = System.currentTimeMillis();
        // Returning the container itself keeps the @NonNull promise for as long as the container
        // field is set.
        ViewGroup viewGroup = container;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675676924L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public ImageView getLogoView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675676924L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        // The banner group is passed to the renderer in initImageView.
        ViewGroup group = (ViewGroup) container.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675676924L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public TextView getCtaView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675676924L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        // There is no call-to-action view, so callers always get null.
        return null;
    }

    @Override
    public void initImageView() {
        long start = System.currentTimeMillis();
        // getDimensionPixelSize turns the dimension into whole pixels, rounding to an int and
        // keeping a non-zero size at least 1, so 7.6 px becomes 8; that radius goes to the
        // renderer with the banner group.
        setAdListener(new ImageBannerRenderer(getBannerContainer(),
                container.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675676924L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public View getCloseView() {
        long start = System.currentTimeMillis();
        // The close role is filled by iv_btn with no cast, so any View type is accepted.
        View view = container.findViewById(R.id.iv_btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675676924L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        // The layout constant is read without touching any view.
        int i = R.layout.yg_sdk_native_ad_style_16;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675676924L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return i;

    }
}
