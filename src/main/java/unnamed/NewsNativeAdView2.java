/*
 * Ties the yg_sdk_native_ad_style_27 layout to AbstractNativeAdView's roles, looking views up
 * under the inherited adView field. That group is itself the ad view, news_title the description,
 * ad_tag the icon and news_single_img the banner container. Title, call-to-action, logo and close
 * return null. initImageView registers an ImageBannerRenderer over that container with no corner
 * size. Each method but the constructor runs the same clock check, which prints only above a fixed
 * limit.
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
 * 封装从布局文件中获取的原生广告item引用
 */
public class NewsNativeAdView2 extends AbstractNativeAdView {

    public NewsNativeAdView2(Context context, ViewGroup adView) {
        // The adView argument goes to the base class; the getters below read the inherited adView
        // field.
        super(context, adView);
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // This style has no title view, so the result stays null.
        TextView result = null;
        long runningTime = System.currentTimeMillis() - startTime;
        // Prints the elapsed milliseconds and the text StringDecryptor.decode returns only above
        // the fixed limit; the result is returned unchanged either way.
        if (runningTime > 1708675676928L) {
            System.out.println(runningTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        // A missing news_title gives null, since casting null never throws; a view of another type
        // throws ClassCastException.
        TextView result = (TextView) adView.findViewById(R.id.news_title);
        long runningTime = System.currentTimeMillis() - startTime;
        if (runningTime > 1708675676928L) {
            System.out.println(runningTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        // The icon role is filled by the ad_tag image.
        ImageView result = (ImageView) adView.findViewById(R.id.ad_tag);
        long runningTime = System.currentTimeMillis() - startTime;
        if (runningTime > 1708675676928L) {
            System.out.println(runningTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @NonNull
    @Override
    public View getAdView() {
        long startTime = System.currentTimeMillis();
        // The whole group is the ad view, which keeps the @NonNull promise while adView is set.
        ViewGroup result = adView;
        long runningTime = System.currentTimeMillis() - startTime;
        if (runningTime > 1708675676928L) {
            System.out.println(runningTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        ImageView result = null;
        long runningTime = System.currentTimeMillis() - startTime;
        if (runningTime > 1708675676928L) {
            System.out.println(runningTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // This group is the one that initImageView hands to the renderer.
        ViewGroup result = (ViewGroup) adView.findViewById(R.id.news_single_img);
        long runningTime = System.currentTimeMillis() - startTime;
        if (runningTime > 1708675676928L) {
            System.out.println(runningTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getCtaView() {
        long startTime = System.currentTimeMillis();
        TextView result = null;
        long runningTime = System.currentTimeMillis() - startTime;
        if (runningTime > 1708675676928L) {
            System.out.println(runningTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void initImageView() {
        long startTime = System.currentTimeMillis();
        // Unlike the style 16 and 26 views, no corner size is passed here, so the renderer gets
        // only the container.
        setAdListener(new ImageBannerRenderer(getBannerContainer()));
        long runningTime = System.currentTimeMillis() - startTime;
        if (runningTime > 1708675676928L) {
            System.out.println(runningTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        // There is no close control in this style, so callers always get null.
        View result = null;
        long runningTime = System.currentTimeMillis() - startTime;
        if (runningTime > 1708675676928L) {
            System.out.println(runningTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // The layout constant is read without touching any view.
        int result = R.layout.yg_sdk_native_ad_style_27;
        long runningTime = System.currentTimeMillis() - startTime;
        if (runningTime > 1708675676928L) {
            System.out.println(runningTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
