/*
 * Binds one native ad layout style in which only the close button and the cover image are looked
 * up, inside the inherited bannerContainer, while the title, description, icon, logo and
 * call-to-action getters all return null. getAdView and getBannerContainer both return that same
 * bannerContainer, so the whole container acts as the ad view. getLayoutId supplies the layout
 * resource for this style. Every lookup reads bannerContainer, so it must be set before these
 * getters are called, or getCloseView and getCoverView throw NullPointerException.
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
 * Represents a holder for a specific native ad view layout.
 */
public class NativeStyle22Holder extends AbstractNativeAdView {

    /**
     * Constructs a new NativeStyle22Holder.
     *
     * @param context The context to be used.
     * @param root The root ViewGroup.
     */
    public NativeStyle22Holder(Context context, ViewGroup root) {
        // Context and root go straight to the base constructor, and this class adds no fields of
        // its own.
        super(context, root);
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // A null result means this style has no title view, so any caller has to check for null
        // before setting text on it.
        TextView titleView = null;
        long duration = System.currentTimeMillis() - startTime;
        if(duration > 1708675676927L) { System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{})); }
        return titleView;
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        // Like the title, this style has no description view, so null is returned.
        TextView descriptionView = null;
        long duration = System.currentTimeMillis() - startTime;
        if(duration > 1708675676927L) { System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{})); }
        return descriptionView;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        // This returns null even though the layout has an iv_ad_icon view, because getCoverView
        // uses that id for the cover instead.
        ImageView iconView = null;
        long duration = System.currentTimeMillis() - startTime;
        if(duration > 1708675676927L) { System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{})); }
        return iconView;
    }

    @NonNull
    @Override
    public View getAdView() {
        long startTime = System.currentTimeMillis();
        // The container itself is returned rather than a child view, so this is the same object
        // getBannerContainer returns. The @NonNull promise holds only if bannerContainer has been
        // set.
        View adView = bannerContainer;
        long duration = System.currentTimeMillis() - startTime;
        if(duration > 1708675676927L) { System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{})); }
        return adView;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        ImageView logoView = null;
        long duration = System.currentTimeMillis() - startTime;
        if(duration > 1708675676927L) { System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{})); }
        return logoView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup container = bannerContainer;
        long duration = System.currentTimeMillis() - startTime;
        if(duration > 1708675676927L) { System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{})); }
        return container;
    }

    @Override
    public TextView getCtaView() {
        long startTime = System.currentTimeMillis();
        TextView ctaView = null;
        long duration = System.currentTimeMillis() - startTime;
        if(duration > 1708675676927L) { System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{})); }
        return ctaView;
    }

    @Override
    public void initImageView() {
        // Nothing is set up here; the cover image is found on demand in getCoverView.
        long startTime = System.currentTimeMillis();
        // no-op for this style
        long duration = System.currentTimeMillis() - startTime;
        if(duration > 1708675676927L) { System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{})); }
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        // findViewById searches the container's view tree and returns null if close_btn is not in
        // the inflated layout.
        View closeView = bannerContainer.findViewById(R.id.close_btn);
        long duration = System.currentTimeMillis() - startTime;
        if(duration > 1708675676927L) { System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{})); }
        return closeView;
    }

    @Override
    public ImageView getCoverView() {
        long startTime = System.currentTimeMillis();
        // The cast throws ClassCastException if iv_ad_icon is not an ImageView in this layout.
        ImageView coverView = (ImageView) bannerContainer.findViewById(R.id.iv_ad_icon);
        long duration = System.currentTimeMillis() - startTime;
        if(duration > 1708675676927L) { System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{})); }
        return coverView;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // This id has to match a layout that contains close_btn and iv_ad_icon, or the lookups
        // above return null.
        int layoutId = R.layout.yg_sdk_native_ad_style_22;
        long duration = System.currentTimeMillis() - startTime;
        if(duration > 1708675676927L) { System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{})); }
        return layoutId;
    }
}
