/*
 * Supplies the base renderer with the parts of a native interstitial ad laid out by getLayoutId.
 * Each getter looks its view up by id inside the inherited container when it is called, so it
 * returns null until that layout is in the container. There is no logo or cover view.
 * initImageView registers a NativeImageBinder. When ad data arrives, the binder fills either a row
 * of up to three thumbnails or the single large-image area, depending on how many image URLs the
 * ad carries.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

import java.util.List;

/**
 * 原生插屏广告视图
 */
public class NativeInteractionAdView extends BaseBannerRender {

    /**
     * Caps how many thumbnails renderImageList adds, whatever the size of the ad's URL list.
     */
    private static final int MAX_IMAGE_COUNT = 3;

    public NativeInteractionAdView(Context context, ViewGroup container) {
        super(context,container);
    }

    @Override
    public TextView getTitleView() {
        long ll = System.currentTimeMillis();
        TextView k = (TextView) container.findViewById(R.id.naive_interction_title_tv);
        long hh = System.currentTimeMillis() - ll;
        if (hh > 1708675676913L) {
            System.out.println(hh + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return k;
    }

    @Override
    public TextView getDescriptionView() {
        long v = System.currentTimeMillis();
        TextView k = (TextView) container.findViewById(R.id.naive_interction_subTitle_tv);
        long j = System.currentTimeMillis() - v;
        if (j > 1708675676913L) {
            System.out.println(j + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return k;
    }

    @Override
    public TextView getTextView() {
        long k = System.currentTimeMillis();
        TextView i = (TextView) container.findViewById(R.id.native_interction_countdown_text);
        long t = System.currentTimeMillis() - k;
        if (t > 1708675676913L) {
            System.out.println(t + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    @Override
    public ImageView getIconView() {
        long k = System.currentTimeMillis();
        ImageView i = (ImageView) container.findViewById(R.id.native_interction_ad_tag);
        long t = System.currentTimeMillis() - k;
        if (t > 1708675676913L) {
            System.out.println(t + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    @NonNull
    @Override
    public View getAdView() {
        long k = System.currentTimeMillis();
        View e = container.findViewById(R.id.interction_title_img);
        long u = System.currentTimeMillis() - k;
        if (u > 1708675676913L) {
            System.out.println(u + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return e;
    }

    @Override
    public ImageView getLogoView() {
        long k = System.currentTimeMillis();
        long t = System.currentTimeMillis() - k;
        if (t > 1708675676913L) {
            System.out.println(t + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        // This layout has no logo view, so callers of getLogoView must accept null.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long n = System.currentTimeMillis();
        // The large-image area is a ViewGroup. It is passed to the binder as the target for
        // single-image rendering.
        ViewGroup k = (ViewGroup) container.findViewById(R.id.naive_interction_bigimg_iv);
        long t = System.currentTimeMillis() - n;
        if (t > 1708675676913L) {
            System.out.println(t + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return k;
    }

    @Override
    public TextView getCtaView() {
        long k = System.currentTimeMillis();
        TextView h = (TextView) container.findViewById(R.id.naive_interction_ad_click_btn);
        long q = System.currentTimeMillis() - k;
        if (q > 1708675676913L) {
            System.out.println(q + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return h;
    }

    @Override
    public void initImageView() {
        long n = System.currentTimeMillis();
        // The binder takes the large-image area and the thumbnail row from the container at this
        // moment, so the layout must already be in the container. Otherwise the binder holds
        // nulls.
        setAdListener(new NativeImageBinder(getBannerContainer(), (LinearLayout) container.findViewById(R.id.naive_interction_little_img_container)));
        long i = System.currentTimeMillis() - n;
        if (i > 1708675676913L) {
            System.out.println(i + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseView() {
        long n = System.currentTimeMillis();
        View q = container.findViewById(R.id.naive_interction_ad_close_btn);
        long k = System.currentTimeMillis() - n;
        if (k > 1708675676913L) {
            System.out.println(k + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return q;
    }

    @Override
    public ImageView getCoverView() {
        long v = System.currentTimeMillis();
        long n = System.currentTimeMillis() - v;
        if (n > 1708675676913L) {
            System.out.println(n + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        // There is no cover image view either; null is returned, as for the logo.
        return null;
    }

    @Override
    public int getLayoutId() {
        long h = System.currentTimeMillis();
        int p = R.layout.yg_sdk_interction_style_1;
        long n = System.currentTimeMillis() - h;
        if (n > 1708675676913L) {
            System.out.println(n + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return p;
    }

    /**
     * Receives the ad data and decides how its images are shown. It keeps references to the two
     * target views given at construction.
     */
    public static class NativeImageBinder extends AspectRatioHolder {

        private ViewGroup bannerContainer;
        private LinearLayout imageContainer;
        /**
         * Display options are read once per binder and reused for every thumbnail it loads.
         */
        private ImageOptions imageOptions = AdSdkInitializer2.getConfig();

        public NativeImageBinder(ViewGroup container, LinearLayout imageContainer) {
            this.bannerContainer = container;
            this.imageContainer = imageContainer;
        }

        @Override
        public void onResult(NativeAdWrapper<?> data) {
            long zz = System.currentTimeMillis();
            // Null data is ignored, so neither image area is touched or shown.
            if (data != null) {
                List<String> images = data.getImageUrls();
                // Only a list with two or more URLs goes to the thumbnail row. A null list, an
                // empty list or a single URL all go to the single-image path. For example, 2 URLs
                // give thumbnails, and 1 URL gives the large image.
                if (images != null && images.size() > 1) {
                    renderImageList(data);
                } else {
                    renderSingleImage(data);
                }
            }
            long elapsed = System.currentTimeMillis() - zz;
            if (elapsed > 1708675676911L) {
                System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        }

        private void renderSingleImage(NativeAdWrapper<?> data) {
            long start = System.currentTimeMillis();
            // A new renderer is built on each call and set to style 1. It fills bannerContainer
            // from the same data, and then the container is made visible.
            ImageBannerRenderer imageBinder = new ImageBannerRenderer(bannerContainer);
            imageBinder.setImageStyle(1);
            imageBinder.onResult(data);
            ViewVisibilityUtils.show(bannerContainer);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708675676911L) {
                System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        }

        private void renderImageList(NativeAdWrapper<?> data) {
            long ll = System.currentTimeMillis();
            // Without a thumbnail row, nothing is drawn and nothing is made visible. The
            // single-image path is not tried in its place.
            if (imageContainer == null) {
                long uu = System.currentTimeMillis() - ll;
                if (uu > 1708675676911L) {
                    System.out.println(uu + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Old thumbnails are cleared first, so calling this again on new data does not add to
            // the previous row.
            imageContainer.removeAllViews();
            List<String> images = data.getImageUrls();
            // With 5 URLs, count is 3, so only the first three entries are considered.
            int count = Math.min(images.size(), MAX_IMAGE_COUNT);
            for (int i = 0; i < count; i++) {
                String imgUrl = images.get(i);
                // Empty entries still use up one of the three slots. For URLs ["", a, b, c], count
                // is 3, so only a and b are shown and c is never reached.
                if (TextUtils.isEmpty(imgUrl)) {
                    continue;
                }
                ImageView imageView = new ImageView(imageContainer.getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setBackgroundColor(imageContainer.getContext().getResources().getColor(R.color.yg_sdk_naive_interction_ad_img_bg));
                // The view is added before its layout params are read. addView gives it the
                // parent's default LinearLayout.LayoutParams, which makes the cast below valid.
                // Before adding, getLayoutParams would return null.
                imageContainer.addView(imageView);
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                // Each thumbnail is a fixed 104 dp wide and fills the row's height. It has 2.5 dp
                // of space on the left and 2 dp on the right.
                lp.width = FloatConverter.dpToPx(104.0f);
                lp.setMargins(FloatConverter.dpToPx(2.5f), 0, FloatConverter.dpToPx(2.0f), 0);
                imageView.setLayoutParams(lp);
                // The URL is given to the shared image loader together with the binder's options,
                // so this view's content comes from that loader, not from this method.
                ImageLoader.getInstance().displayImage(imgUrl, imageView, imageOptions);
            }
            // The row is made visible even when every URL was empty and it holds no children.
            ViewVisibilityUtils.show(imageContainer);
            long elapsed = System.currentTimeMillis() - ll;
            if (elapsed > 1708675676911L) {
                System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
