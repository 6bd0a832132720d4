/*
 * Binds a native-ad view to the yg_sdk_native_ad_style_3 layout by returning views found by id in
 * the inherited rootView. The title, description, icon, banner container and close button come
 * from that layout; the logo and call-to-action are null, and getAdView returns the title view.
 * initImageView attaches an ImageBannerRenderer built around the banner container as the ad
 * listener. Each method times itself and prints the elapsed milliseconds only when they exceed a
 * fixed threshold, which never changes the return value.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsAdView extends AbstractNativeAdView{


    public NewsAdView(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView
                tv_title = rootView.findViewById(R.id.news_info);
            long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1708675676930L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return tv_title
        ;
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        TextView
                tv_subtitle = rootView.findViewById(R.id.news_title);
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1708675676930L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tv_subtitle;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        // The icon is the view with id ad_tag; the generic findViewById result is cast to
        // ImageView here, so a different view type in the layout throws ClassCastException at this
        // assignment.
        ImageView tv_icon = rootView.findViewById(R.id.ad_tag);
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1708675676930L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tv_icon;
    }

    @NonNull
    @Override
    public View getAdView() {
        long startTime = System.currentTimeMillis();
        // Returns the title TextView itself, so the reported ad view is that single text view
        // rather than the whole inflated layout.
        TextView titleView = getTitleView();
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1708675676930L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return titleView;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1708675676930L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        // No logo view is supplied; callers get null.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
            ViewGroup
                iv_single = rootView.findViewById(R.id.news_single_img);
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1708675676930L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return iv_single
        ;
    }

    @Override
    public TextView getCtaView() {
        long startTime = System.currentTimeMillis();
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1708675676930L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        // No call-to-action view is supplied; callers get null.
        return null;
    }

    @Override
    public void initImageView() {
        long startTime = System.currentTimeMillis();
        // The banner container is looked up again here, so rootView must already be set; a null
        // container is passed on to the renderer as is.
        setAdListener(new ImageBannerRenderer(getBannerContainer()));
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1708675676930L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
            View
                closeBtn = rootView.findViewById(R.id.close_btn);
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1708675676930L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return closeBtn
        ;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
                // The layout resource this view reports; the ids looked up by the other methods
                // are expected in it.
                int layoutId = R.layout.yg_sdk_native_ad_style_3;
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1708675676930L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return layoutId;
    }

}
