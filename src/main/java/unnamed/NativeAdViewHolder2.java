/*
 * Maps a native ad layout onto the view slots an AbstractNativeAdView asks for: layout id, root
 * view, description text, banner container and close button. Title, icon, logo and call-to-action
 * have no view in this layout and come back as null. initImageView sets an ImageBannerRenderer
 * over the banner container as the ad listener. Lookups go through rootView, which comes from the
 * base class.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdViewHolder2 extends AbstractNativeAdView {
    /**
     * Context and parent go to the base class, which supplies the rootView that every lookup below
     * reads.
     */
    public NativeAdViewHolder2(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public TextView getTitleView()
    {
        long currentTimeMillis = System.currentTimeMillis();
        // This layout has no title view, so null is returned and the caller gets nothing to fill.
        TextView textView = null;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675676927L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getDescriptionView()
    {
        long currentTimeMillis = System.currentTimeMillis();
        // The description is placed in the view with id news_title, so ad description text lands
        // in what the layout calls its title.
        TextView textView = rootView.findViewById(R.id.news_title);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675676927L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getIconView()
    {
        long currentTimeMillis = System.currentTimeMillis();
        // No icon slot exists in this layout.
        ImageView imageView = null;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675676927L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @NonNull
    @Override
    public View getAdView()
    {
        long currentTimeMillis = System.currentTimeMillis();
        // The root itself is the whole ad view; no child is picked out.
        ViewGroup viewGroup = rootView;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675676927L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public ImageView getLogoView()
    {
        long currentTimeMillis = System.currentTimeMillis();
        // No logo slot exists in this layout.
        ImageView imageView = null;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675676927L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public ViewGroup getBannerContainer()
    {
        long currentTimeMillis = System.currentTimeMillis();
        // findViewById's generic result is cast by this assignment. The view with id
        // news_single_img must therefore be a ViewGroup, or a ClassCastException is thrown.
        ViewGroup viewGroup = rootView.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675676927L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getCtaView()
    {
        long currentTimeMillis = System.currentTimeMillis();
        // No call-to-action view exists, so callers get null here.
        TextView textView = null;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675676927L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public void initImageView()
    {
        long currentTimeMillis = System.currentTimeMillis();
        // The banner container is looked up at this point, so rootView must already hold the
        // layout when this runs.
        setAdListener(new ImageBannerRenderer(getBannerContainer(), true));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675676927L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseView()
    {
        long currentTimeMillis = System.currentTimeMillis();
        // The close button is the only clickable control this class exposes by id.
        View view = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675676927L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutId()
    {
        long currentTimeMillis = System.currentTimeMillis();
        // Every id looked up above must exist in this layout. Pointing to another layout without
        // those ids makes the lookups return null.
        int i = R.layout.yg_sdk_native_ad_style_23;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675676927L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

}
