/*
 * Native ad view for the layout R.layout.yg_sdk_native_ad_style_10. It maps view ids in that
 * layout to the roles the base view asks for, and returns null for the title, logo and cover,
 * which this layout lacks. The constructor styles an AdMarqueeView and hides it;
 * setSkipButtonVisible is what shows it. The CTA view and the click area are the same tv_ad_btn
 * view, while the description comes from tv_ad_title. initImageView ties the banner container to
 * an ImageBannerRenderer.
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

public class MarqueeAdView extends AbstractNativeAdView {

    /**
     * Marquee found in the layout, or null when the layout has no R.id.adMarqueeView.
     */
    private final View marqueeView;

    public MarqueeAdView(Context context, ViewGroup container, int style) {
        super(context, container);
        // rootView comes from the base class, so this lookup only works after super(context,
        // container) has run.
        marqueeView = rootView.findViewById(R.id.adMarqueeView);
        // The check guards the casts below; when the view is missing, no styling or hiding
        // happens.
        if (marqueeView != null) {
            ((AdMarqueeView) marqueeView).setAdMarqueeViewStyle(style);
            // Style 2 gets a two-entry array through setColors, and style 3 gets two three-entry
            // arrays through setMultiColors. For any other style only setAdMarqueeViewStyle is
            // applied.
            if (style == 2) {
                ((AdMarqueeView) marqueeView).setColors(new int[]{0xffff9cb1, 0xffff9cb1});
            } else if (style == 3) {
                ((AdMarqueeView) marqueeView).setMultiColors(
                        new int[]{0xff3adcff, 0xfff74dff, 0xff49ff41},
                        new int[]{0xffff5959, 0xfff3ff32, 0xff4bfffc});
            }
            // 跑马灯先隐藏，显示时机见 setSkipButtonVisible
            ViewVisibilityUtils.hide(marqueeView);
        }
    }


    /**
     * 获取广告标题控件
     */
    @Override
    public TextView getTitleView() {
        long als=System.currentTimeMillis();
        als=System.currentTimeMillis()-als;
        if(als>1708675676921L)
            System.out.println(als+StringDecryptor.decode(new byte[]{},new byte[]{}));
        // Always null, so callers must not rely on a separate title view for this layout.
        return null;
    }

    /**
     * 获取广告描述控件
     */
    @Override
    public TextView getDescriptionView() {
        long als=System.currentTimeMillis();
        // The view with id tv_ad_title is returned as the description view, so description text
        // lands in that view.
        TextView ret=(TextView) rootView.findViewById(R.id.tv_ad_title);
        als=System.currentTimeMillis()-als;
        if(als>1708675676921L)
            System.out.println(als+StringDecryptor.decode(new byte[]{},new byte[]{}));
        return ret;
    }

    /**
     * 获取广告logo控件
     */
    @Override
    public ImageView getIconView() {
        long als=System.currentTimeMillis();
        // The icon slot is the iv_tag image view.
        ImageView ret=(ImageView) rootView.findViewById(R.id.iv_tag);
        als=System.currentTimeMillis()-als;
        if(als>1708675676921L)
            System.out.println(als+StringDecryptor.decode(new byte[]{},new byte[]{}));
        return ret;
    }

    /**
     * 获取广告点击区域View
     */
    @NonNull
    @Override
    public View getAdView() {
        long als=System.currentTimeMillis();
        // Same id as getCtaView, so clicks on the ad are registered on the CTA button itself.
        View ret=rootView.findViewById(R.id.tv_ad_btn);
        als=System.currentTimeMillis()-als;
        if(als>1708675676921L)
            System.out.println(als+StringDecryptor.decode(new byte[]{},new byte[]{}));
        return ret;
    }

    /**
     * 设置广告跳过按钮是否显示，同时显示跑马灯
     *
     * @param visible true 显示； false 隐藏
     */
    @Override
    public void setSkipButtonVisible(boolean visible) {
        long als=System.currentTimeMillis();
        // The base behaviour runs first. The marquee is then shown whatever the value of visible
        // is, so passing false still reveals it.
        super.setSkipButtonVisible(visible);
        ViewVisibilityUtils.show(marqueeView);
        als=System.currentTimeMillis()-als;
        if(als>1708675676921L)
            System.out.println(als+StringDecryptor.decode(new byte[]{},new byte[]{}));
    }

    /**
     * 获取广告来源logo控件
     */
    @Override
    public ImageView getLogoView() {
        long als=System.currentTimeMillis();
        als=System.currentTimeMillis()-als;
        if(als>1708675676921L)
            System.out.println(als+StringDecryptor.decode(new byte[]{},new byte[]{}));
        // Always null; this layout has no source-logo view.
        return null;
    }

    /**
     * 获取广告图片容器
     */
    @Override
    public ViewGroup getBannerContainer() {
        long als=System.currentTimeMillis();
        // The container here is also the one that initImageView wraps in a renderer.
        ViewGroup ret=(ViewGroup) rootView.findViewById(R.id.fl_ad_img);
        als=System.currentTimeMillis()-als;
        if(als>1708675676921L)
            System.out.println(als+StringDecryptor.decode(new byte[]{},new byte[]{}));
        return ret;
    }

    /**
     * 获取广告按钮
     */
    @Override
    public TextView getCtaView() {
        long als=System.currentTimeMillis();
        TextView ret=(TextView) rootView.findViewById(R.id.tv_ad_btn);
        als=System.currentTimeMillis()-als;
        if(als>1708675676921L)
            System.out.println(als+StringDecryptor.decode(new byte[]{},new byte[]{}));
        return ret;
    }

    /**
     * 给广告图片容器挂上图片渲染器
     */
    @Override
    public void initImageView() {
        long als=System.currentTimeMillis();
        // Each call builds a new ImageBannerRenderer around the current banner container and
        // registers it with setAdListener.
        setAdListener(new ImageBannerRenderer(getBannerContainer()));
        als=System.currentTimeMillis()-als;
        if(als>1708675676921L)
            System.out.println(als+StringDecryptor.decode(new byte[]{},new byte[]{}));
    }

    /**
     * 获取shake手势交互容器
     */
    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long als=System.currentTimeMillis();
        // May be null when the layout has no fl_shake_group, which matches the @Nullable contract.
        ViewGroup ret=(ViewGroup) rootView.findViewById(R.id.fl_shake_group);
        als=System.currentTimeMillis()-als;
        if(als>1708675676922L)
            System.out.println(als+StringDecryptor.decode(new byte[]{},new byte[]{}));
        return ret;
    }

    /**
     * 获取插屏关闭按钮控件
     */
    @Override
    public View getCloseView() {
        long als=System.currentTimeMillis();
        // Close button looked up by R.id.close_btn in the root view.
        View ret=rootView.findViewById(R.id.close_btn);
        als=System.currentTimeMillis()-als;
        if(als>1708675676921L)
            System.out.println(als+StringDecryptor.decode(new byte[]{},new byte[]{}));
        return ret;
    }

    /**
     * 获取封面View，此样式没有
     */
    @Override
    public ImageView getCoverView() {
        long als=System.currentTimeMillis();
        als=System.currentTimeMillis()-als;
        if(als>1708675676921L)
            System.out.println(als+StringDecryptor.decode(new byte[]{},new byte[]{}));
        // Always null because this style has no cover image.
        return null;
    }

    /**
     * 获取布局id
     */
    @Override
    public int getLayoutId() {
        long als=System.currentTimeMillis();
        // Every id looked up in this class is searched for in this layout's root view.
        int ret=R.layout.yg_sdk_native_ad_style_10;
        als=System.currentTimeMillis()-als;
        if(als>1708675676921L)
            System.out.println(als+StringDecryptor.decode(new byte[]{},new byte[]{}));
        return ret;
    }
}
