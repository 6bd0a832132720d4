/*
 * Native ad view for one fixed layout: it hands the base AbstractNativeAdView the views it needs,
 * each looked up by id from rootView. The constructor styles an optional marquee view and hides
 * it, and it becomes visible again whenever setSkipButtonVisible is called, whatever the argument.
 * The title, logo and cover getters return null for this layout, and getAdView and getCtaView
 * resolve to the same button. initImageView registers an ImageBannerRenderer over the banner
 * container as the ad listener.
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
import com.talratra.guang.pack.view.AdMarqueeView;

public class NativeAdViewHolder3 extends AbstractNativeAdView {

    // 自定义独有视图
    private final View marqueeView = rootView.findViewById(R.id.adMarqueeView);

    /**
     * Field initializers run after super(context, container) returns, so the marqueeView lookup
     * uses the rootView left by the base constructor; a null rootView there would throw
     * NullPointerException.
     */
    public NativeAdViewHolder3(Context context, ViewGroup container, int adMarqueeViewStyle) {
        super(context, container);

        // Styling is skipped when the layout has no marquee view, and the cast assumes any view
        // with that id is an AdMarqueeView.
        if (marqueeView != null) {
            ((AdMarqueeView) marqueeView).setAdMarqueeViewStyle(adMarqueeViewStyle);
            // Style 2 sets one colour pair and style 3 sets separate bright and dark colour sets;
            // any other style applies only the style value.
            if (adMarqueeViewStyle == 2) {
                ((AdMarqueeView) marqueeView).setColors(new int[]{0xFFFFCC00, 0xFFFFCC00});
            } else if (adMarqueeViewStyle == 3) {
                AdMarqueeView adMarqueeView = ((AdMarqueeView) marqueeView);
                int[] colorsBright = {0xFFFF639F, 0xFFF74DFF, 0xFF9471FD};
                int[] colorsDark = {0xFFA4F4AB, 0xFFF3FF32, 0xFFFFA85F};
                adMarqueeView.setMultiColors(colorsBright, colorsDark);
            }
            // Stays hidden until setSkipButtonVisible is called.
            ViewVisibilityUtils.hide(marqueeView);
        }
    }

    /**
     * No title view is supplied, while the tv_ad_title view is handed out as the description view
     * instead.
     */
    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        try {
            return null;
        } finally {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1708675676922L) {
                System.out.println(executionTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Description text goes to the view with id tv_ad_title, and getTitleView supplies no view of
     * its own.
     */
    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        try {
            return (TextView) rootView.findViewById(R.id.tv_ad_title);
        } finally {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1708675676922L) {
                System.out.println(executionTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The icon slot is the tag image view, iv_tag.
     */
    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        try {
            return (ImageView) rootView.findViewById(R.id.iv_tag);
        } finally {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1708675676922L) {
                System.out.println(executionTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Declared non-null, but the value comes from an id lookup; it returns the same button as
     * getCtaView.
     */
    @NonNull
    @Override
    public View getAdView() {
        long startTime = System.currentTimeMillis();
        try {
            return rootView.findViewById(R.id.tv_ad_btn);
        } finally {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1708675676922L) {
                System.out.println(executionTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Delegates to the base class, then shows the marquee whatever the value of visible, so a call
     * with false still reveals it.
     */
    @Override
    public void setSkipButtonVisible(boolean visible) {
        long startTime = System.currentTimeMillis();
        try {
            super.setSkipButtonVisible(visible);
            ViewVisibilityUtils.show(marqueeView);
        } finally {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1708675676922L) {
                System.out.println(executionTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Like the title and cover getters, no logo view is supplied for this layout.
     */
    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        try {
            return null;
        } finally {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1708675676922L) {
                System.out.println(executionTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Banner container; initImageView passes it to the renderer, so if fl_ad_img is absent the
     * renderer receives null.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        try {
            return (ViewGroup) rootView.findViewById(R.id.fl_ad_img);
        } finally {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1708675676922L) {
                System.out.println(executionTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Resolves to the same view as getAdView.
     */
    @Override
    public TextView getCtaView() {
        long startTime = System.currentTimeMillis();
        try {
            return (TextView) rootView.findViewById(R.id.tv_ad_btn);
        } finally {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1708675676922L) {
                System.out.println(executionTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Registers an ImageBannerRenderer as the ad listener, bound to the banner container that is
     * looked up when this method is called.
     */
    @Override
    public void initImageView() {
        long startTime = System.currentTimeMillis();
        try {
            setAdListener(new ImageBannerRenderer(getBannerContainer()));
        } finally {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1708675676922L) {
                System.out.println(executionTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Nullable: the layout may not contain a shake container.
     */
    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long startTime = System.currentTimeMillis();
        try {
            return (ViewGroup) rootView.findViewById(R.id.fl_shake_group);
        } finally {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1708675676922L) {
                System.out.println(executionTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The close control, looked up fresh by id on each call.
     */
    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        try {
            return rootView.findViewById(R.id.close_btn);
        } finally {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1708675676922L) {
                System.out.println(executionTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public ImageView getCoverView() {
        long startTime = System.currentTimeMillis();
        try {
            return null;
        } finally {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1708675676922L) {
                System.out.println(executionTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Layout resource reported for this holder; the id lookups above expect their views to be
     * inside it.
     */
    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        try {
            return R.layout.yg_sdk_native_ad_style_11;
        } finally {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1708675676922L) {
                System.out.println(executionTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
