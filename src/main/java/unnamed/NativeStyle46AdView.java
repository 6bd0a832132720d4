/*
 * Ties the yg_sdk_native_ad_style_26 layout to AbstractNativeAdView's roles. Only the image area
 * is mapped: getBannerContainer finds news_single_img under the inherited container field, and
 * getAdView returns that container itself. Title, description, icon, call-to-action, logo and
 * close all return null. initImageView builds an ImageBannerRenderer on that group with a corner
 * size from yg_sdk_ad_style_15_corner and registers it through setAdListener. Each method but the
 * constructor wraps its work in a clock check that prints only above a fixed limit.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeStyle46AdView extends AbstractNativeAdView {

    public NativeStyle46AdView(Context context, ViewGroup container) {
        // The container argument goes to the base class; the lookups below read the inherited
        // container field.
        super(context, container);
    }

    @Override
    public int getLayoutId() {
        long timestart=System.currentTimeMillis();
        long timeNumber = System.currentTimeMillis()-timestart;
        // Prints the elapsed milliseconds and the text StringDecryptor.decode returns only above
        // the fixed limit; the return value does not change.
        if(timeNumber> 1708675676928L){
            System.out.println(timeNumber+StringDecryptor.decode(new byte[]{},new byte[]{}));
        }
        // The layout constant is returned directly, with no view lookup.
        return R.layout.yg_sdk_native_ad_style_26;
    }

    @Override
    public TextView getTitleView() {
        long timestart=System.currentTimeMillis();
        long timeNumber = System.currentTimeMillis()-timestart;
        if(timeNumber> 1708675676928L){
            System.out.println(timeNumber+StringDecryptor.decode(new byte[]{},new byte[]{}));
        }
        // This style has no title view, so callers always get null.
        return null;
    }

    @Override
    public TextView getDescriptionView() {
        long timestart=System.currentTimeMillis();
        long timeNumber = System.currentTimeMillis()-timestart;
        if(timeNumber> 1708675676928L){
            System.out.println(timeNumber+StringDecryptor.decode(new byte[]{},new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getIconView() {
        long timestart=System.currentTimeMillis();
        long timeNumber = System.currentTimeMillis()-timestart;
        if(timeNumber> 1708675676928L){
            System.out.println(timeNumber+StringDecryptor.decode(new byte[]{},new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long timestart=System.currentTimeMillis();
        // The generic findViewById is cast to ViewGroup on assignment, so a view of another type
        // throws ClassCastException and a missing id gives null.
        ViewGroup viewGroup = container.findViewById(R.id.news_single_img);

        long timeNumber = System.currentTimeMillis()-timestart;
        if(timeNumber> 1708675676928L){
            System.out.println(timeNumber+StringDecryptor.decode(new byte[]{},new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getCtaView() {
        long timestart=System.currentTimeMillis();
        long timeNumber = System.currentTimeMillis()-timestart;
        if(timeNumber> 1708675676928L){
            System.out.println(timeNumber+StringDecryptor.decode(new byte[]{},new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getLogoView() {
        long timestart=System.currentTimeMillis();
        long timeNumber = System.currentTimeMillis()-timestart;
        if(timeNumber> 1708675676928L){
            System.out.println(timeNumber+StringDecryptor.decode(new byte[]{},new byte[]{}));
        }
        return null;
    }

    @Override
    public View getCloseView() {
        long timestart=System.currentTimeMillis();
        long timeNumber = System.currentTimeMillis()-timestart;
        if(timeNumber> 1708675676928L){
            System.out.println(timeNumber+StringDecryptor.decode(new byte[]{},new byte[]{}));
        }
        return null;
    }

    @NonNull
    @Override
    public View getAdView() {
        long timestart=System.currentTimeMillis();
        long timeNumber = System.currentTimeMillis()-timestart;
        if(timeNumber> 1708675676928L){
            System.out.println(timeNumber+StringDecryptor.decode(new byte[]{},new byte[]{}));
        }
        // The container itself is the ad view, which keeps the @NonNull promise while the field is
        // set.
        return container;
    }

    @Override
    public void initImageView() {
        long timestart=System.currentTimeMillis();
        // getDimensionPixelSize rounds the corner dimension to whole pixels, so 7.6 px becomes 8,
        // before the renderer is built on the banner group.
        ImageBannerRenderer bannerRenderer = new ImageBannerRenderer(
                this.getBannerContainer(),
                this.container.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner));
        // The renderer is registered only after it has been built on the group that was found.
        this.setAdListener(bannerRenderer);
        long timeNumber = System.currentTimeMillis()-timestart;
        if(timeNumber> 1708675676928L){
            System.out.println(timeNumber+StringDecryptor.decode(new byte[]{},new byte[]{}));
        }

    }
}
