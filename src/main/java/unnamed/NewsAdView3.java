/*
 * Describes one native ad layout for AbstractNativeAdView: a title, a single-image container, an
 * ad area and a close button. Each getter looks its view up by id in the inherited rootView. The
 * description, icon, logo and call-to-action getters return null because this layout has none of
 * those views. initImageView uses the image container to build an ImageBannerRenderer and sets it
 * as the ad listener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsAdView3 extends AbstractNativeAdView {
    public NewsAdView3(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // findViewById returns null if the inflated layout lacks this id, so this getter depends
        // on getLayoutId's layout.
        TextView textView = rootView.findViewById(R.id.news_title);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708675676923L) {
            System.out.println(endTime - startTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708675676923L) {
            System.out.println(endTime - startTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        // Null marks that this style has no description view; callers must handle it.
        return null;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708675676923L) {
            System.out.println(endTime - startTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        // No icon view in this style, so null.
        return null;
    }

    @NonNull
    @Override
    public View getAdView() {
        long startTime = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.news_info);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708675676923L) {
            System.out.println(endTime - startTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708675676923L) {
            System.out.println(endTime - startTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        // No logo view in this style, so null.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // The single-image slot; initImageView passes this same container to the renderer.
        ViewGroup container1 = rootView.findViewById(R.id.news_single_img);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708675676923L) {
            System.out.println(endTime - startTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return container1;
    }

    @Override
    public TextView getCtaView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708675676923L) {
            System.out.println(endTime - startTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        // No call-to-action view in this style, so null.
        return null;
    }

    @Override
    public void initImageView() {
        long startTime = System.currentTimeMillis();
        // Calls getBannerContainer each time, so rootView must already be inflated when this runs.
        // Otherwise the renderer gets a null container.
        setAdListener(new ImageBannerRenderer(getBannerContainer()));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708675676923L) {
            System.out.println(endTime - startTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        // Found in the same way as the other views; returns null if the layout has no close_btn.
        View view = rootView.findViewById(R.id.close_btn);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708675676923L) {
            System.out.println(endTime - startTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // Every id looked up above must exist in this layout, or the getters return null.
        int layout = R.layout.yg_sdk_native_ad_style_14;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708675676923L) {
            System.out.println(endTime - startTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return layout;
    }
}
