/*
 * Renders a native ad into a fixed layout. Each getter looks up one child of the inherited
 * rootView by resource id and casts it to the type the base class expects. setNativeDate first
 * lets BaseBannerRender fill the views, then loads the ad's image into the logo view. The ad view
 * and the CTA view share one id, so both getters return the same widget.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeViewHolder extends BaseBannerRender {

    /**
     * BaseBannerRender receives the context and parent group and supplies the rootView that every
     * getter searches.
     */
    public NativeViewHolder(Context yGNativeBannerColor, ViewGroup yGNativeGroup) {
        super(yGNativeBannerColor, yGNativeGroup);
    }

    @Override
    public TextView getTitleView() {
        long nanoTime = System.currentTimeMillis();
        // findViewById returns null when the id is absent from rootView. The cast throws
        // ClassCastException if the found view is not a TextView.
        TextView textView = (TextView) this.rootView.findViewById(R.id.title);
        long nanoTime2 = System.currentTimeMillis() - nanoTime;
        if (nanoTime2 > 1708675676917L) {
            System.out.println(nanoTime2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getDescriptionView() {
        long nanoTime = System.currentTimeMillis();
        // The description text comes from the view with the des id.
        TextView textView = (TextView) this.rootView.findViewById(R.id.des);
        long nanoTime2 = System.currentTimeMillis() - nanoTime;
        if (nanoTime2 > 1708675676917L) {
            System.out.println(nanoTime2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getTextView() {
        long nanoTime = System.currentTimeMillis();
        // The countdown text view is looked up under its own id in the same rootView.
        TextView textView = (TextView) this.rootView.findViewById(R.id.native_interction_countdown_text);
        long nanoTime2 = System.currentTimeMillis() - nanoTime;
        if (nanoTime2 > 1708675676917L) {
            System.out.println(nanoTime2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getIconView() {
        long nanoTime = System.currentTimeMillis();
        // The icon getter returns the view with the ad-tag id, not a view named icon.
        ImageView imageView = (ImageView) this.rootView.findViewById(R.id.native_interction_ad_tag);
        long nanoTime2 = System.currentTimeMillis() - nanoTime;
        if (nanoTime2 > 1708675676917L) {
            System.out.println(nanoTime2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    @NonNull
    public View getAdView() {
        long nanoTime = System.currentTimeMillis();
        // Same btn id as getCtaView, so the ad view and the call-to-action are one widget.
        View findViewById = this.rootView.findViewById(R.id.btn);
        long nanoTime2 = System.currentTimeMillis() - nanoTime;
        if (nanoTime2 > 1708675676917L) {
            System.out.println(nanoTime2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }

    @Override
    public ImageView getLogoView() {
        long nanoTime = System.currentTimeMillis();
        // The banner_2 image view serves as the logo, and setNativeDate loads the ad's image into
        // it.
        ImageView imageView = (ImageView) this.rootView.findViewById(R.id.banner_2);
        long nanoTime2 = System.currentTimeMillis() - nanoTime;
        if (nanoTime2 > 1708675676917L) {
            System.out.println(nanoTime2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long nanoTime = System.currentTimeMillis();
        // The container is cast to ViewGroup, so that id must belong to a group view.
        ViewGroup viewGroup = (ViewGroup) this.rootView.findViewById(R.id.banner_container);
        long nanoTime2 = System.currentTimeMillis() - nanoTime;
        if (nanoTime2 > 1708675676917L) {
            System.out.println(nanoTime2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getCtaView() {
        long nanoTime = System.currentTimeMillis();
        // Casting the shared btn view to TextView means that widget must be a TextView, or this
        // getter throws.
        TextView textView = (TextView) this.rootView.findViewById(R.id.btn);
        long nanoTime2 = System.currentTimeMillis() - nanoTime;
        if (nanoTime2 > 1708675676917L) {
            System.out.println(nanoTime2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public View getCloseView() {
        long nanoTime = System.currentTimeMillis();
        // The close control is returned as a plain View, so any view type works for it.
        View findViewById = this.rootView.findViewById(R.id.naive_interction_ad_close_btn);
        long nanoTime2 = System.currentTimeMillis() - nanoTime;
        if (nanoTime2 > 1708675676917L) {
            System.out.println(nanoTime2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }

    @Override
    public int getImageStyle() {
        long nanoTime = System.currentTimeMillis();
        long nanoTime2 = System.currentTimeMillis() - nanoTime;
        if (nanoTime2 > 1708675676917L) {
            System.out.println(nanoTime2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        // Returns the fixed value 1 for every ad, whatever its content.
        return 1;
    }

    @Override
    public ImageView getCoverView() {
        long nanoTime = System.currentTimeMillis();
        // The cover view is the image view with the little_icon id.
        ImageView imageView = (ImageView) this.rootView.findViewById(R.id.little_icon);
        long nanoTime2 = System.currentTimeMillis() - nanoTime;
        if (nanoTime2 > 1708675676917L) {
            System.out.println(nanoTime2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public int getLayoutId() {
        long nanoTime = System.currentTimeMillis();
        // Layout resource this holder supplies. The getters' lookups return null for any id the
        // root lacks.
        int i = R.layout.yg_sdk_interction_style_4;
        long nanoTime2 = System.currentTimeMillis() - nanoTime;
        if (nanoTime2 > 1708675676917L) {
            System.out.println(nanoTime2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    @Override
    public void setNativeDate(NativeAdWrapper<?> yGNative) {
        long nanoTime = System.currentTimeMillis();
        // The base class populates the views first, so the logo image load below runs after that.
        super.setNativeDate(yGNative);
        ImageView logoView = getLogoView();
        // If the layout has no banner_2 view, the image load is skipped instead of failing.
        if (logoView != null) {
            // A new ImageAdView is built on each call and given the ad wrapper to load from.
            new ImageAdView(logoView).onResult(yGNative);
        }
        long nanoTime2 = System.currentTimeMillis() - nanoTime;
        if (nanoTime2 > 1708675676917L) {
            System.out.println(nanoTime2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }
}
