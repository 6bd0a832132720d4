/*
 * Supplies the views of one native ad banner style by looking them up by resource id under
 * rootView, and names the layout resource for that style. Title, description, icon, banner
 * container and shake group are found on each call. The ad view is rootView itself. Logo,
 * call-to-action, close and cover views are not provided and come back null. initImageView
 * registers an ImageBannerRenderer over whatever getBannerContainer finds at that moment, so image
 * rendering depends on that lookup.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;

public class BannerViewHolder extends AbstractNativeAdView {
    public BannerViewHolder(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Each getter searches rootView again on every call and caches nothing. findViewById
        // yields null when the tree holds no view with the requested id.
        TextView view = rootView.findViewById(R.id.sceneadsdk_default_ad_title);
        long end = System.currentTimeMillis() - currentTimeMillis;
        if (end > 1708675676924L) {
            System.out.println(end + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getDescriptionView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.ad_subtitle);
        long end = System.currentTimeMillis() - currentTimeMillis;
        if (end > 1708675676924L) {
            System.out.println(end + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The icon slot is bound to the view with id ad_tag; there is no separate icon id in this
        // style.
        ImageView view = rootView.findViewById(R.id.ad_tag);
        long end = System.currentTimeMillis() - currentTimeMillis;
        if (end > 1708675676924L) {
            System.out.println(end + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    @NonNull
    public View getAdView() {
        long currentTimeMillis = System.currentTimeMillis();
        // No lookup is made here: the root itself is returned, so callers get the same container
        // the other getters search in.
        ViewGroup group = rootView;
        long end = System.currentTimeMillis() - currentTimeMillis;
        if (end > 1708675676924L) {
            System.out.println(end + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public ImageView getLogoView() {
        long currentTimeMillis = System.currentTimeMillis();
        long end = System.currentTimeMillis() - currentTimeMillis;
        if (end > 1708675676924L) {
            System.out.println(end + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        // This style supplies no logo view, so the result is always null.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        // initImageView reads this container, so changing the id here also changes which container
        // is handed to the image renderer.
        ViewGroup group = rootView.findViewById(R.id.advanced_view_container);
        long end = System.currentTimeMillis() - currentTimeMillis;
        if (end > 1708675676924L) {
            System.out.println(end + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public TextView getCtaView() {
        long currentTimeMillis = System.currentTimeMillis();
        long end = System.currentTimeMillis() - currentTimeMillis;
        if (end > 1708675676924L) {
            System.out.println(end + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        // Call-to-action, close and cover views are likewise absent in this style and always
        // return null.
        return null;
    }

    @Override
    public void initImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Unlike BaseBannerRender.initImageView, no image style is applied, so the renderer keeps
        // whatever style it starts with.
        setAdListener(new ImageBannerRenderer(getBannerContainer()));
        long end = System.currentTimeMillis() - currentTimeMillis;
        if (end > 1708675676924L) {
            System.out.println(end + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        // Nullable: a layout without fl_shake_group gives null here.
        ViewGroup group = rootView.findViewById(R.id.fl_shake_group);
        long end = System.currentTimeMillis() - currentTimeMillis;
        if (end > 1708675676924L) {
            System.out.println(end + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public View getCloseView() {
        long currentTimeMillis = System.currentTimeMillis();
        long end = System.currentTimeMillis() - currentTimeMillis;
        if (end > 1708675676924L) {
            System.out.println(end + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getCoverView() {
        long currentTimeMillis = System.currentTimeMillis();
        long end = System.currentTimeMillis() - currentTimeMillis;
        if (end > 1708675676924L) {
            System.out.println(end + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        // This layout id names the resource whose ids the getters above look up.
        int layoutId = R.layout.yg_sdk_native_ad_style_17;
        long end = System.currentTimeMillis() - currentTimeMillis;
        if (end > 1708675676924L) {
            System.out.println(end + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }
}
