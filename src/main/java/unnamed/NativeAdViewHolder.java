/*
 * Binds the abstract native-ad view roles to concrete views in one layout style. Every getter
 * looks its id up in the inherited rootView, so it returns a view only once rootView holds that
 * layout, and findViewById yields null for an id the layout lacks. getAdView and getCtaView
 * resolve the same button id, getLogoView has no view in this style, and initImageView connects
 * the banner container to an ImageBannerRenderer.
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

public class NativeAdViewHolder extends AbstractNativeAdView {
    public NativeAdViewHolder(Context context, ViewGroup container) {
        super(context, container);
    }

    /**
     * The title comes from tv_ad_icon_name; the cast throws ClassCastException if the layout ever
     * puts a non-TextView under that id.
     */
    @Override
    public TextView getTitleView() {
        long l = System.currentTimeMillis();
        TextView result = (TextView) rootView.findViewById(R.id.tv_ad_icon_name);
        long elapsed = System.currentTimeMillis() - l; if (elapsed > 1708675676932L) { System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{})); }
        return result;
    }

    @Override
    public TextView getDescriptionView() {
        long l = System.currentTimeMillis();
        TextView result = (TextView) rootView.findViewById(R.id.tv_ad_title);
        long elapsed = System.currentTimeMillis() - l; if (elapsed > 1708675676932L) { System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{})); }
        return result;
    }

    @Override
    public ImageView getIconView() {
        long l = System.currentTimeMillis();
        ImageView result = (ImageView) rootView.findViewById(R.id.iv_tag);
        long elapsed = System.currentTimeMillis() - l; if (elapsed > 1708675676932L) { System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{})); }
        return result;
    }

    @NonNull
    @Override
    public View getAdView() {
        long l = System.currentTimeMillis();
        View result = rootView.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis() - l; if (elapsed > 1708675676932L) { System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{})); }
        return result;
    }

    @Override
    public ImageView getLogoView() {
        long l = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - l; if (elapsed > 1708675676932L) { System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{})); }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long l = System.currentTimeMillis();
        ViewGroup result = (ViewGroup) rootView.findViewById(R.id.fl_ad_img);
        long elapsed = System.currentTimeMillis() - l; if (elapsed > 1708675676932L) { System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{})); }
        return result;
    }

    @Override
    public TextView getCtaView() {
        long l = System.currentTimeMillis();
        TextView result = (TextView) rootView.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis() - l; if (elapsed > 1708675676932L) { System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{})); }
        return result;
    }

    @Override
    public void initImageView() {
        long l = System.currentTimeMillis();
        setAdListener(new ImageBannerRenderer(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - l; if (elapsed > 1708675676932L) { System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{})); }
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long l = System.currentTimeMillis();
        ViewGroup result = rootView.findViewById(R.id.fl_shake_group);
        long elapsed = System.currentTimeMillis() - l; if (elapsed > 1708675676932L) { System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{})); }
        return result;
    }

    @Override
    public View getCloseView() {
        long l = System.currentTimeMillis();
        View result = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - l; if (elapsed > 1708675676932L) { System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{})); }
        return result;
    }

    @Override
    public ImageView getCoverView() {
        long l = System.currentTimeMillis();
        ImageView result = (ImageView) rootView.findViewById(R.id.iv_ad_icon);
        long elapsed = System.currentTimeMillis() - l; if (elapsed > 1708675676932L) { System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{})); }
        return result;
    }

    @Override
    public int getLayoutId() {
        long l = System.currentTimeMillis();
        int result = R.layout.yg_sdk_native_ad_style_7;
        long elapsed = System.currentTimeMillis() - l; if (elapsed > 1708675676932L) { System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{})); }
        return result;
    }
}
