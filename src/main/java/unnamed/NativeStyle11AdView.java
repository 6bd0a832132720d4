/*
 * Ties the views of the yg_sdk_native_ad_style_5 layout to the roles AbstractNativeAdView asks
 * for; each getter finds its view by id under the inherited rootView and casts it explicitly.
 * getAdView and getCtaView both look up tv_ad_btn, so the ad view and the call-to-action are one
 * button, and getLogoView returns null. initImageView wraps the fl_ad_img container in an
 * ImageBannerRenderer and registers it with setAdListener. Each method but the constructor times
 * itself and prints only when the elapsed milliseconds pass a fixed limit.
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

public class NativeStyle11AdView extends AbstractNativeAdView {
    /**
     * Hands the context and parent group to the base class, which holds the rootView searched
     * below.
     */
    public NativeStyle11AdView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public TextView getTitleView() {
        long mStart = System.currentTimeMillis();
        // The explicit cast lets a missing id pass through as null, since casting null never
        // throws, while a view of another type throws ClassCastException.
        TextView mTip = (TextView) rootView.findViewById(R.id.tv_ad_icon_name);
        long mEnd = System.currentTimeMillis();
        // Prints the elapsed milliseconds and the text StringDecryptor.decode returns only above
        // the fixed limit; the returned view does not change.
        if (mEnd - mStart > 1708675676931L){
            System.out.println(mEnd - mStart + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return mTip;
    }

    @Override
    public TextView getDescriptionView() {
        long mStart = System.currentTimeMillis();
        // The description role is filled from tv_ad_title.
        TextView mTip = (TextView) rootView.findViewById(R.id.tv_ad_title);
        long mEnd = System.currentTimeMillis();
        if (mEnd - mStart > 1708675676931L){
            System.out.println(mEnd - mStart + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return mTip;
    }

    @Override
    public ImageView getIconView() {
        long mStart = System.currentTimeMillis();
        // The icon role is filled by the iv_tag image.
        ImageView mTip = (ImageView) rootView.findViewById(R.id.iv_tag);
        long mEnd = System.currentTimeMillis();
        if (mEnd - mStart > 1708675676931L){
            System.out.println(mEnd - mStart + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return mTip;
    }

    @Override
    public View getCloseView() {
        long mStart = System.currentTimeMillis();
        // The close control is looked up with no cast, so any View type is accepted.
        View mTip = rootView.findViewById(R.id.close_btn);
        long mEnd = System.currentTimeMillis();
        if (mEnd - mStart > 1708675676931L){
            System.out.println(mEnd - mStart + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return mTip;
    }

    @NonNull
    @Override
    public View getAdView() {
        long mStart = System.currentTimeMillis();
        // Same id as getCtaView; the @NonNull contract holds only while the layout contains
        // tv_ad_btn.
        View mTip = rootView.findViewById(R.id.tv_ad_btn);
        long mEnd = System.currentTimeMillis();
        if (mEnd - mStart > 1708675676931L){
            System.out.println(mEnd - mStart + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return mTip;
    }

    @Override
    public ImageView getCoverView() {
        long mStart = System.currentTimeMillis();
        // The cover image comes from iv_ad_icon.
        ImageView mTip = (ImageView) rootView.findViewById(R.id.iv_ad_icon);
        long mEnd = System.currentTimeMillis();
        if (mEnd - mStart > 1708675676931L){
            System.out.println(mEnd - mStart + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return mTip;
    }

    @Override
    public ImageView getLogoView() {
        long mStart = System.currentTimeMillis();
        long mEnd = System.currentTimeMillis();
        if (mEnd - mStart > 1708675676931L){
            System.out.println(mEnd - mStart + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        // This layout has no logo view, so callers always get null.
        return null;

    }

    @Override
    public ViewGroup getBannerContainer() {

        long mStart = System.currentTimeMillis();
        // The image area that initImageView hands to the renderer.
        ViewGroup mTip = (ViewGroup) rootView.findViewById(R.id.fl_ad_img);
        long mEnd = System.currentTimeMillis();
        if (mEnd - mStart > 1708675676931L){
            System.out.println(mEnd - mStart + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return mTip;

    }

    @Override
    public TextView getCtaView() {
        long mStart = System.currentTimeMillis();
        // Same tv_ad_btn view as getAdView, here cast to TextView for the call-to-action text.
        TextView mTip = (TextView) rootView.findViewById(R.id.tv_ad_btn);
        long mEnd = System.currentTimeMillis();
        if (mEnd - mStart > 1708675676931L){
            System.out.println(mEnd - mStart + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return mTip;

    }

    @Override
    public void initImageView(){
        long mStart = System.currentTimeMillis();
        // getBannerContainer performs a new lookup for each call, so the renderer is tied to the
        // container present at this moment.
        ImageBannerRenderer renderer = new ImageBannerRenderer(getBannerContainer());
        setAdListener(renderer);
        long mEnd = System.currentTimeMillis();
        if (mEnd - mStart > 1708675676931L){
            System.out.println(mEnd - mStart + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public int getLayoutId(){
        long mStart = System.currentTimeMillis();
        // The layout constant is read without touching any view.
        int mTip = R.layout.yg_sdk_native_ad_style_5;
        long mEnd = System.currentTimeMillis();
        if (mEnd - mStart > 1708675676931L){
            System.out.println(mEnd - mStart + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return mTip;

    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long mStart = System.currentTimeMillis();
        // May be null, as the @Nullable mark says, when fl_shake_group is absent.
        ViewGroup mTip = rootView.findViewById(R.id.fl_shake_group);
        long mEnd = System.currentTimeMillis();
        if (mEnd - mStart > 1708675676931L){
            System.out.println(mEnd - mStart + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return mTip;

    }

}
