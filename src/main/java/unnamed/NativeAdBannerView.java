/*
 * Binds one banner-style native ad layout. Each getter looks its view up in rootView by id, except
 * the title, logo and cover getters, which return null. The description getter returns the view
 * with id tv_ad_title, and the CTA view is also returned as the ad view. A marquee view starts
 * hidden and then follows the skip button's visibility, and the banner image is drawn by an
 * ImageBannerRenderer over the image container.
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

/**
 * @Description 推广banner信息流
 * @ClassName NativeAdBannerView
 */
public class NativeAdBannerView extends AbstractNativeAdView{

    private final View marqueeView;
    public NativeAdBannerView(Context context, ViewGroup nativeAdView) {
        super(context,nativeAdView);
        marqueeView = rootView.findViewById(R.id.adMarqueeView);
        // The layout may not contain adMarqueeView, so the initial hide only runs when the lookup
        // found it.
        if (marqueeView != null){
            ViewVisibilityUtils.hide(marqueeView);
        }
    }

    @Override
    public TextView getTitleView() {
        // No separate title view is exposed; the ad title text is bound through
        // getDescriptionView.
        return null;
    }

    @Override
    public TextView getDescriptionView() {
        return (TextView) rootView.findViewById(R.id.tv_ad_title);
    }

    @Override
    public ImageView getIconView() {
        return  (ImageView) rootView.findViewById(R.id.iv_tag);
    }

    @NonNull
    @Override
    public View getAdView() {
        // Uses the same id as getCtaView, so the ad view and the call-to-action are the same
        // TextView.
        return rootView.findViewById(R.id.tv_ad_btn);
    }

    @Override
    public void setSkipButtonVisible(boolean show) {
        super.setSkipButtonVisible(show);
        // After the base class handles the skip button, the marquee is shown or hidden together
        // with it.
        if (show){
            ViewVisibilityUtils.show(marqueeView);
        }else {
            ViewVisibilityUtils.hide(marqueeView);
        }
    }

    @Override
    public ImageView getLogoView() {
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return rootView.findViewById(R.id.fl_ad_img);
    }


    @Override
    public TextView getCtaView() {
        return (TextView) rootView.findViewById(R.id.tv_ad_btn);
    }

    /**
     **   自己单独管理图片的渲染器
     */
    @Override
    public void initImageView() {
        // Image rendering is handed to an ImageBannerRenderer, which is set as the ad listener and
        // bound to the fl_ad_img container returned by getBannerContainer.
        setAdListener(new ImageBannerRenderer(getBannerContainer()));
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        return rootView.findViewById(R.id.fl_shake_group);
    }

    @Override
    public View getCloseView() {
        return rootView.findViewById(R.id.close_btn);
    }

    @Override
    public TextView getSubtitleView() {
        return (TextView) rootView.findViewById(R.id.discount_tag);
    }

    @Override
    public ImageView getCoverView() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_8;
    }

}
