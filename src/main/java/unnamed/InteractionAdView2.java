/*
 * Binds one interstitial-style ad layout to BaseBannerRender. getLayoutId names the layout, and
 * each getter looks up one view by id in rootView, the inflated root held by the superclass.
 * getIconView and getLogoView return null, and initImageView does nothing. setNativeDate first
 * passes the ad to the superclass. It then fills three views that only this layout has: a small
 * app icon, a second title and a second subtitle.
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
 * 插屏广告2
 *
 */
public class InteractionAdView2 extends BaseBannerRender {


    /**
     * The context and container go straight to BaseBannerRender, which provides the rootView field
     * that every lookup below reads.
     */
    public InteractionAdView2(Context context, ViewGroup renderView) {
        super(context, renderView);
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // findViewById returns null when the inflated layout has no view with this id, and that
        // null is passed on to the caller.
        TextView title = rootView.findViewById(R.id.title);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708675676920L) {
            System.out.println(elapsedTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        TextView description = rootView.findViewById(R.id.sub_title);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708675676920L) {
            System.out.println(elapsedTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return description;
    }

    @Override
    public TextView getTextView() {
        long startTime = System.currentTimeMillis();
        // The count-down close label of this layout is the view handed out as the general text
        // view.
        TextView textView = rootView.findViewById(R.id.sceneAdSdk_count_down_close);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708675676920L) {
            System.out.println(elapsedTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708675676920L) {
            System.out.println(elapsedTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        // This layout has no separate icon view, so callers get null here.
        return null;
    }

    @NonNull
    @Override
    public View getAdView() {
        long startTime = System.currentTimeMillis();
        // The ad view is the bottom_container subtree, not rootView itself.
        View adRootView = rootView.findViewById(R.id.bottom_container);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708675676920L) {
            System.out.println(elapsedTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return adRootView;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708675676920L) {
            System.out.println(elapsedTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        // There is no logo view in this layout; null is returned.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // The banner container is the view with id fl_empty_ad_container.
        ViewGroup container = rootView.findViewById(R.id.fl_empty_ad_container);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708675676920L) {
            System.out.println(elapsedTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return container;
    }

    @Override
    public TextView getCtaView() {
        long startTime = System.currentTimeMillis();
        // The call-to-action is the view with id tv_view.
        TextView ctaView = rootView.findViewById(R.id.tv_view);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708675676920L) {
            System.out.println(elapsedTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return ctaView;
    }

    @Override
    public void initImageView() {
        long startTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708675676920L) {
            System.out.println(elapsedTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        // The close control is the view with id iv_close.
        View closeView = rootView.findViewById(R.id.iv_close);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708675676920L) {
            System.out.println(elapsedTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return closeView;
    }

    @Override
    public ImageView getCoverView() {
        long startTime = System.currentTimeMillis();
        // The cover image is the view with id icon, which is a different view from the
        // iv_app_icon_small filled in setNativeDate.
        ImageView icon = rootView.findViewById(R.id.icon);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708675676920L) {
            System.out.println(elapsedTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return icon;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // The superclass uses this resource id to pick the layout whose ids all the getters above
        // look up.
        int resource = R.layout.yg_sdk_interction_style_6;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708675676920L) {
            System.out.println(elapsedTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return resource;
    }

    @Override
    public void setNativeDate(NativeAdWrapper<?> ad) {
        long startTime = System.currentTimeMillis();
        // The superclass call runs even for a null ad. Only the layout-specific views below are
        // skipped when ad is null.
        super.setNativeDate(ad);
        if (ad != null) {
            // The image goes into the small app icon through the shared ImageLoader singleton,
            // using the display config from AdSdkInitializer2.
            ImageLoader.getInstance().displayImage(ad.getTitle(), (ImageView) rootView.findViewById(R.id.iv_app_icon_small), AdSdkInitializer2.getConfig());
            TextView tvText2 = rootView.findViewById(R.id.title_2);
            // The body goes into title_2 and the description into sub_title_2. If the layout lacks
            // either id, setText throws NullPointerException.
            tvText2.setText(ad.getBody());
            TextView tvText1 = rootView.findViewById(R.id.sub_title_2);
            tvText1.setText(ad.getDescription());
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708675676920L) {
            System.out.println(elapsedTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }
}
