/*
 * Supplies one ad layout's views to the shared banner rendering logic of BaseBannerRender, mapping
 * each role the base class asks for (title, description, countdown text, icon, cover, CTA, close
 * button, banner container) to a view id looked up in rootView. The constructor finds the bottom
 * button and starts a pulsing scale animation on it, and that same button is returned as the ad
 * view. When ad data arrives, the base class handles it first and then the bottom button's text is
 * replaced from the wrapper.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * 互动样式广告样式10
 */
public class AdViewHolder2 extends BaseBannerRender {

    /**
     * Kept as a field because the constructor animates it, getAdView returns it, and setNativeDate
     * rewrites its text.
     */
    private final TextView bottomButton;

    public AdViewHolder2(Context context, ViewGroup adContainerView) {
        super(context, adContainerView);

        // rootView must already be populated when the super constructor returns; otherwise this
        // lookup and the animation setup below fail.
        bottomButton = rootView.findViewById(R.id.bottom_btn);

        //创建并设置动画
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.05f, 0.9f, 1.05f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        // -1 is Animation.INFINITE, and REVERSE mode makes each repeat run backwards, so the
        // button grows and shrinks continuously.
        scaleAnimation.setRepeatCount(-1);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        // With REVERSE, one full grow-then-shrink cycle takes 200 ms + 200 ms = 400 ms.
        scaleAnimation.setDuration(200);//设置动画持续时间
        // Attaching the animation and then calling start() begins the pulse as soon as the view is
        // drawn.
        bottomButton.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        TextView object = rootView.findViewById(R.id.sceneadsdk_default_ad_title);
        long end = System.currentTimeMillis();
        if (end - start > 1708675676913L) {
            System.out.println((end - start) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    @Override
    public TextView getDescriptionView() {
        long start = System.currentTimeMillis();
        TextView object = rootView.findViewById(R.id.ad_subtitle);
        long end = System.currentTimeMillis();
        if (end - start > 1708675676913L) {
            System.out.println((end - start) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    @Override
    public TextView getTextView() {
        long start = System.currentTimeMillis();
        TextView object = rootView.findViewById(R.id.native_interction_countdown_text);
        long end = System.currentTimeMillis();
        if (end - start > 1708675676913L) {
            System.out.println((end - start) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();
        ImageView object = rootView.findViewById(R.id.ad_tag);
        long end = System.currentTimeMillis();
        if (end - start > 1708675676913L) {
            System.out.println((end - start) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    @NonNull
    @Override
    public View getAdView() {
        long start = System.currentTimeMillis();
        // The animated bottom button, not the whole root layout, is reported as the ad view.
        TextView object = bottomButton;
        long end = System.currentTimeMillis();
        if (end - start > 1708675676913L) {
            System.out.println((end - start) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    @Override
    public ImageView getLogoView() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1708675676913L) {
            System.out.println((end - start) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        // No logo view exists in this layout, so callers must handle a null result.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        ViewGroup object = rootView.findViewById(R.id.advanced_view_container);
        long end = System.currentTimeMillis();
        if (end - start > 1708675676913L) {
            System.out.println((end - start) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    @Override
    public TextView getCtaView() {
        long start = System.currentTimeMillis();
        TextView object = rootView.findViewById(R.id.default_btn);
        long end = System.currentTimeMillis();
        if (end - start > 1708675676913L) {
            System.out.println((end - start) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    @Override
    public View getCloseView() {
        long start = System.currentTimeMillis();
        View object = rootView.findViewById(R.id.close_btn);
        long end = System.currentTimeMillis();
        if (end - start > 1708675676913L) {
            System.out.println((end - start) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    @Override
    public int getImageStyle() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1708675676913L) {
            System.out.println((end - start) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        // Fixed image style value 1 for this layout.
        return 1;
    }

    @Override
    public ImageView getCoverView() {
        long start = System.currentTimeMillis();
        ImageView object = rootView.findViewById(R.id.ad_icon);
        long end = System.currentTimeMillis();
        if (end - start > 1708675676913L) {
            System.out.println((end - start) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        // Names the layout resource whose ids all of the getters above look up.
        int object = R.layout.yg_sdk_interction_style_10;
        long end = System.currentTimeMillis();
        if (end - start > 1708675676913L) {
            System.out.println((end - start) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    @Override
    public void setNativeDate(NativeAdWrapper<?> nativeDate) {
        long start = System.currentTimeMillis();
        // The base class handles the wrapper first; the text set below then overrides whatever it
        // gave the bottom button.
        super.setNativeDate(nativeDate);
        if (null != nativeDate) {
            // The button text comes from the wrapper's getIconUrl value, and on null data the
            // button keeps its earlier text.
            bottomButton.setText(nativeDate.getIconUrl());
        }
        long end = System.currentTimeMillis();
        if (end - start > 1708675676913L) {
            System.out.println((end - start) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }
}
