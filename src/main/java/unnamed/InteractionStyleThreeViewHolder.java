/*
 * Maps the views of one interaction-style layout for BaseBannerRender, which supplies the
 * inherited rootView. Each getter looks up a fixed resource id in rootView at call time and
 * returns the view it finds. getLayoutId names the layout, and getImageStyle returns a fixed style
 * value.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionStyleThreeViewHolder extends BaseBannerRender {



    /**
     * All setup is done by the base constructor, and this class keeps no state of its own.
     */
    public InteractionStyleThreeViewHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }


    @Override
    public TextView getTitleView() {
        // findViewById returns null when the id is not in the inflated tree, so callers get null
        // rather than an exception.
        long mStart = System.currentTimeMillis();
        TextView mTip = (TextView) rootView.findViewById(R.id.title);
        long mEnd = System.currentTimeMillis();
        if (mEnd - mStart > 1708675676916L){
            System.out.println(mEnd - mStart + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return mTip;
    }

    @Override
    public int getImageStyle() {
        long mStart = System.currentTimeMillis();
        long mEnd = System.currentTimeMillis();
        if (mEnd - mStart > 1708675676916L){
            System.out.println(mEnd - mStart + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        // The style is a constant 1 whatever the content, so every ad drawn by this holder uses
        // the same image style.
        return 1;

    }

    @Override
    public TextView getDescriptionView() {
        long mStart = System.currentTimeMillis();
        // The description text is looked up under R.id.des.
        TextView mTip = (TextView) rootView.findViewById(R.id.des);
        long mEnd = System.currentTimeMillis();
        if (mEnd - mStart > 1708675676916L){
            System.out.println(mEnd - mStart + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return mTip;
    }

    @Override
    public int getLayoutId(){
        long mStart = System.currentTimeMillis();
        // The layout resource is a compile-time constant, so every instance reports the same
        // layout.
        int mTip = R.layout.yg_sdk_interction_style_3;
        long mEnd = System.currentTimeMillis();
        if (mEnd - mStart > 1708675676916L){
            System.out.println(mEnd - mStart + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return mTip;

    }

    @Override
    public TextView getTextView() {
        long mStart = System.currentTimeMillis();
        // The countdown text view lives under its own id, separate from the title and description
        // views.
        TextView mTip = rootView.findViewById(R.id.native_interction_countdown_text);
        long mEnd = System.currentTimeMillis();
        if (mEnd - mStart > 1708675676916L){
            System.out.println(mEnd - mStart + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return mTip;
    }

    @Override
    public ImageView getIconView() {
        long mStart = System.currentTimeMillis();
        // The icon is taken from the ad-tag ImageView. A view of a different type under that id
        // would fail the cast with a ClassCastException.
        ImageView mTip = (ImageView) rootView.findViewById(R.id.native_interction_ad_tag);
        long mEnd = System.currentTimeMillis();
        if (mEnd - mStart > 1708675676916L){
            System.out.println(mEnd - mStart + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return mTip;
    }

    @Override
    public View getCloseView() {
        long mStart = System.currentTimeMillis();
        // This is returned as a plain View, so the close control may be any view type.
        View mTip = rootView.findViewById(R.id.naive_interction_ad_close_btn);
        long mEnd = System.currentTimeMillis();
        if (mEnd - mStart > 1708675676916L){
            System.out.println(mEnd - mStart + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return mTip;
    }

    @NonNull
    @Override
    public View getAdView() {
        long mStart = System.currentTimeMillis();
        // getAdView and getCtaView both look up R.id.btn, so they return the same view. It may be
        // null despite @NonNull if the id is missing from rootView.
        View mTip = rootView.findViewById(R.id.btn);
        long mEnd = System.currentTimeMillis();
        if (mEnd - mStart > 1708675676916L){
            System.out.println(mEnd - mStart + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return mTip;
    }

    @Override
    public ImageView getCoverView() {
        long mStart = System.currentTimeMillis();
        // The cover image is the small icon view, R.id.little_icon.
        ImageView mTip = (ImageView) rootView.findViewById(R.id.little_icon);
        long mEnd = System.currentTimeMillis();
        if (mEnd - mStart > 1708675676916L){
            System.out.println(mEnd - mStart + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return mTip;
    }

    @Override
    public ImageView getLogoView() {
        long mStart = System.currentTimeMillis();
        long mEnd = System.currentTimeMillis();
        if (mEnd - mStart > 1708675676916L){
            System.out.println(mEnd - mStart + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        // Always returns null, so callers must handle the absence of a logo view.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {

        long mStart = System.currentTimeMillis();
        // The cast assumes banner_container is a ViewGroup, and child views are added to whatever
        // this returns.
        ViewGroup mTip = (ViewGroup) rootView.findViewById(R.id.banner_container);
        long mEnd = System.currentTimeMillis();
        if (mEnd - mStart > 1708675676916L){
            System.out.println(mEnd - mStart + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return mTip;

    }

    @Override
    public TextView getCtaView() {
        long mStart = System.currentTimeMillis();
        // Casting the shared R.id.btn view to TextView requires that view to be a TextView, or a
        // ClassCastException is thrown here.
        TextView mTip = (TextView) rootView.findViewById(R.id.btn);
        long mEnd = System.currentTimeMillis();
        if (mEnd - mStart > 1708675676916L){
            System.out.println(mEnd - mStart + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return mTip;
    }
    

}
