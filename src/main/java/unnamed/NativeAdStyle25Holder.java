/*
 * Binds the style-25 native ad layout to the view slots that AbstractNativeAdView asks for,
 * finding each one by resource id inside rootView. The title, logo and call-to-action slots return
 * null because this layout has none of them. The description and icon come from views whose ids
 * say otherwise, and initImageView attaches a rounded-corner ImageBannerRenderer to the banner
 * container.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdStyle25Holder extends AbstractNativeAdView {

    /**
     * Passes the context and root view up to AbstractNativeAdView; every finder below searches the
     * rootView field.
     */
    public NativeAdStyle25Holder(Context ctx, ViewGroup rootView) {
        super(ctx, rootView);
    }

    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675676928L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        // Always returns null because this layout has no title view.
        return null;
    }

    @Override
    public TextView getDescriptionView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The description slot is filled by the view with id news_title, not by a view named for
        // descriptions.
        TextView view = rootView.findViewById(R.id.news_title);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675676928L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The ad_tag image serves as the icon slot.
        ImageView view = rootView.findViewById(R.id.ad_tag);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675676928L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @NonNull
    @Override
    public View getAdView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The whole root view is the ad view, so this returns no new or separate view.
        ViewGroup group = rootView;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675676928L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public ImageView getLogoView() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675676928L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        // Always returns null because this layout has no logo view.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        // findViewById returns null if news_single_img is absent from the layout, and that null
        // would reach the renderer in initImageView.
        ViewGroup group = rootView.findViewById(R.id.news_single_img);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675676928L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public void initImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Calls getBannerContainer, so the banner lookup runs again here; getDimensionPixelSize
        // turns the style-15 corner dimension into whole pixels for the renderer's corner radius.
        setAdListener(
                new ImageBannerRenderer(getBannerContainer()
                        , rootView.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675676928L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getCtaView() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675676928L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        // Always returns null because this layout has no call-to-action view.
        return null;
    }

    @Override
    public View getCloseView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The close control is the view with id iv_btn.
        View view = rootView.findViewById(R.id.iv_btn);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675676928L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        // This layout resource has to contain all the ids that the finders above look up.
        int layoutId = R.layout.yg_sdk_native_ad_style_25;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675676928L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }
}
