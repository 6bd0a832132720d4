/*
 * Wraps an AdViewHolder so a banner ad renders with either an express or a standard template,
 * chosen once from the holder's view type. Both inner classes are non-static, so they read the
 * outer bannerConfig and answer every layout and view lookup by delegating to it. Each passes its
 * inherited bannerContainer into the config at construction and again in initImageView. It then
 * installs an ImageBannerRenderer over the config's media container as its ad listener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;


/**
 * banner广告位
 */
public class BannerAdView2 {
    /**
     * Shared by both inner banner classes, which take every layout id and view lookup from it.
     */
    private final AdViewHolder bannerConfig;

    /**
     * Either an ExpressBanner or a StandardBanner, fixed in the constructor and returned by
     * getBannerView.
     */
    private final AbstractNativeAdView2 bannerView;

    public BannerAdView2(Context mContext, ViewGroup mContainer, AdViewHolder bannerConfig) {
        // Assigned before the banner is built, because each inner constructor calls
        // bannerConfig.setContainer and would otherwise read a still-null field.
        this.bannerConfig = bannerConfig;
        // View type 1 selects the express template; any other value, including 0 or a negative
        // one, falls back to the standard template.
        if (bannerConfig.getViewType() == 1) {
            this.bannerView = new ExpressBanner(mContext,mContainer);
        } else {
            this.bannerView = new StandardBanner(mContext,mContainer);
        }
    }

    /**
     * 标准模板
     */
    public class StandardBanner extends AbstractNativeAdView {

        public StandardBanner(Context mContext, ViewGroup mContainer) {
            super(mContext, mContainer);
            // Hands the container field inherited from the base view to the config as soon as the
            // base constructor has run.
            bannerConfig.setContainer(bannerContainer);
        }

        @Override
        public int getLayoutId() {
            return bannerConfig.getLayoutId();
        }

        @Override
        public TextView getTitleView() {
            return bannerConfig.getTitleView();
        }

        @Override
        public TextView getCtaView() {
            return bannerConfig.getActionButton();
        }

        @Override
        public ImageView getIconView() {
            return bannerConfig.getIconView();
        }

        @NonNull
        @Override
        public View getAdView() {

            return bannerConfig.getRootView();
        }

        @Override
        public ImageView getCoverView() {
            return bannerConfig.getImageView();
        }

        @Override
        public ImageView getLogoView() {
            return bannerConfig.getLogoView();
        }

        @Override
        public ViewGroup getBannerContainer() {
            // The container reported to the base class is the config's media container, not the
            // inherited bannerContainer field.
            return bannerConfig.getMediaContainer();
        }

        @Override
        public TextView getDescriptionView() {

            return bannerConfig.getDescriptionView();
        }

        @Override
        public void initImageView() {
            // Re-syncs the container before rendering, then wraps the media container in an
            // ImageBannerRenderer and registers it as the ad listener.
            bannerConfig.setContainer(bannerContainer);
            setAdListener(new ImageBannerRenderer(getBannerContainer()));
        }

        @Override
        public View getCloseView() {
            // The close view is the config's ad container view rather than a dedicated button.
            return bannerConfig.getAdContainerView();
        }

    }

    /**
     * 模板类
     */
    public class ExpressBanner extends BaseBannerRender {

        public ExpressBanner(Context mContext, ViewGroup mContainer) {
            super(mContext, mContainer);
            // Same container hand-off as the standard banner, run after BaseBannerRender's
            // constructor.
            bannerConfig.setContainer(bannerContainer);
        }

        @Override
        public int getLayoutId() {
            return bannerConfig.getLayoutId();
        }

        @Override
        public TextView getTitleView() {
            return bannerConfig.getTitleView();
        }

        @Override
        public TextView getCtaView() {
            return bannerConfig.getActionButton();
        }

        @Override
        public ImageView getIconView() {
            return bannerConfig.getIconView();
        }

        @Override
        public TextView getTextView() {
            // The express template supplies no plain text view, so the base class receives null
            // here.
            return null;
        }

        @NonNull
        @Override
        public View getAdView() {

            return bannerConfig.getRootView();
        }

        @Override
        public ImageView getCoverView() {
            return bannerConfig.getImageView();
        }

        @Override
        public ImageView getLogoView() {
            return bannerConfig.getLogoView();
        }

        @Override
        public ViewGroup getBannerContainer() {
            return bannerConfig.getMediaContainer();
        }

        @Override
        public TextView getDescriptionView() {

            return bannerConfig.getDescriptionView();
        }

        @Override
        public void initImageView() {
            bannerConfig.setContainer(bannerContainer);
            // Same rendering setup as StandardBanner: the container is re-synced, then an
            // ImageBannerRenderer over the media container becomes the listener.
            setAdListener(new ImageBannerRenderer(getBannerContainer()));
        }

        @Override
        public View getCloseView() {
            return bannerConfig.getAdContainerView();
        }
    }

    /**
     * Returns the variant chosen in the constructor; callers see it only through the
     * AbstractNativeAdView2 type.
     */
    public AbstractNativeAdView2 getBannerView() {
        return bannerView;
    }
}
