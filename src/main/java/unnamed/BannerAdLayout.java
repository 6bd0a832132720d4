/*
 * Supplies the view lookups for a banner-style native ad layout to AbstractNativeAdView.
 * getLayoutId names the layout, and the other getters search mRootView for views in it. The title,
 * icon, logo, close and cover getters return null, so this layout exposes none of those views. The
 * description and call-to-action getters return views found in the layout. The ad view is the
 * call-to-action button itself. initImageView wraps the banner container in an ImageBannerRenderer
 * and installs it as the ad listener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class BannerAdLayout extends AbstractNativeAdView {

    public BannerAdLayout(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public TextView getTitleView() {
        long t = System.currentTimeMillis();
        long c = (System.currentTimeMillis() - t);
        if (c > 1708675676926L) {
            System.out.println(c + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        // A null here means this layout offers no separate title view.
        return null;
    }

    @Override
    public TextView getDescriptionView() {
        long t = System.currentTimeMillis();
        // The description is looked up under the id that carries the title name, so description
        // text is shown in that view.
        TextView tv = mRootView.findViewById(R.id.sceneadsdk_default_ad_title);
        long c = (System.currentTimeMillis() - t);
        if (c > 1708675676926L) {
            System.out.println(c + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return tv;
    }

    @Override
    public ImageView getIconView() {
        long t = System.currentTimeMillis();
        long c = (System.currentTimeMillis() - t);
        if (c > 1708675676926L) {
            System.out.println(c + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @NonNull
    @Override
    public View getAdView() {
        long t = System.currentTimeMillis();
        // getAdView and getCtaView return the same TextView object, so the call-to-action button
        // is the whole ad view.
        View v = getCtaView();
        long c = (System.currentTimeMillis() - t);
        if (c > 1708675676926L) {
            System.out.println(c + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    @Override
    public ImageView getLogoView() {
        long t = System.currentTimeMillis();
        long c = (System.currentTimeMillis() - t);
        if (c > 1708675676926L) {
            System.out.println(c + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long t = System.currentTimeMillis();
        // findViewById returns null if the layout has no view with this id, and that null would
        // reach ImageBannerRenderer in initImageView.
        ViewGroup vg = mRootView.findViewById(R.id.news_single_img);
        long c = (System.currentTimeMillis() - t);
        if (c > 1708675676926L) {
            System.out.println(c + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return vg;
    }

    @Override
    public TextView getCtaView() {
        long t = System.currentTimeMillis();
        TextView tv = mRootView.findViewById(R.id.default_btn);
        long c = (System.currentTimeMillis() - t);
        if (c > 1708675676926L) {
            System.out.println(c + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return tv;
    }

    @Override
    public void initImageView() {
        long t = System.currentTimeMillis();
        // mRootView must already hold the inflated layout when this runs, since getBannerContainer
        // searches it; the container is passed to the renderer as found, even if null.
        setAdListener(new ImageBannerRenderer(getBannerContainer()));
        long c = (System.currentTimeMillis() - t);
        if (c > 1708675676926L) {
            System.out.println(c + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseView() {
        long t = System.currentTimeMillis();
        long c = (System.currentTimeMillis() - t);
        if (c > 1708675676926L) {
            System.out.println(c + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getCoverView() {
        long t = System.currentTimeMillis();
        long c = (System.currentTimeMillis() - t);
        if (c > 1708675676926L) {
            System.out.println(c + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public int getLayoutId() {
        long t = System.currentTimeMillis();
        // The layout resource that every findViewById lookup in this class searches.
        int r = R.layout.yg_sdk_native_ad_style_21;
        long c = (System.currentTimeMillis() - t);
        if (c > 1708675676926L) {
            System.out.println(c + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }
}
