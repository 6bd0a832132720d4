/*
 * Builds a banner ad from a fixed layout: each getter finds one child of rootView, which the
 * superclass has set up by the time this constructor runs, and hands it to the base class. The
 * constructor starts two endless animations. The light view turns steadily, and the bottom button
 * pulses in size. The bottom button is both the ad view and the CTA view. Its text is set in
 * setNativeDate from the icon URL field of the ad data. bindViews connects the countdown text view
 * to a CountdownUpdater.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class BannerAdView3 extends BaseBannerRender {

    /**
     * Looked up once in the constructor. It is the pulsing view, the text target of setNativeDate,
     * and the view returned by both getAdView and getCtaView.
     */
    private final TextView bottomButton;

    public BannerAdView3(Context context, ViewGroup bannerContainer) {
        super(context, bannerContainer);
        // rootView is read right after super(...) returns. The layout must contain bottom_btn and
        // fo_light, because both views are used below without null checks.
        bottomButton = rootView.findViewById(R.id.bottom_btn);
        View light = rootView.findViewById(R.id.fo_light);
        // The pivot is 0.5 of the view's own width and height, so the light spins about its
        // center. Going 0 to 360 degrees linearly with repeat -1 (Animation.INFINITE) gives one
        // even turn every 6000 ms.
        RotateAnimation mAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        //设置动画执行的时间
        mAnimation.setDuration(6000);
        //设置动画重复次数
        mAnimation.setRepeatCount(-1);
        //使用LinearInterpolator correspond to the linear function
        mAnimation.setInterpolator(new LinearInterpolator());
        //开始动画
        light.startAnimation(mAnimation);

        // Both axes scale between 0.9 and 1.05 about the center. With REVERSE mode one 200 ms leg
        // grows and the next shrinks, so a full pulse takes 400 ms and repeats forever.
        ScaleAnimation sale = new ScaleAnimation(0.9f, 1.05f, 0.9f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f);
        //设置动画循环方向
        sale.setRepeatMode(Animation.REVERSE);
        //设置动画循环次数
        sale.setRepeatCount(Animation.INFINITE);
        sale.setInterpolator(new AccelerateDecelerateInterpolator());
        sale.setDuration(200);
        // setAnimation only attaches the animation to the view. The start() on the next line makes
        // it run from the first drawn frame; the light above uses startAnimation, which does both
        // in one call.
        bottomButton.setAnimation(sale);
        sale.start();
    }

    /**
     * Always returns null, since this layout has no title view.
     */
    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        TextView res = null;
        long end = System.currentTimeMillis() - start;
        if (end > 1708675676919L) {
            System.out.println(end + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /**
     * The description text comes from the sub_title view.
     */
    @Override
    public TextView getDescriptionView() {
        long start = System.currentTimeMillis();
        TextView res = (TextView) rootView.findViewById(R.id.sub_title);
        long end = System.currentTimeMillis() - start;
        if (end > 1708675676919L) {
            System.out.println(end + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /**
     * The countdown text view. bindViews wraps it in a CountdownUpdater.
     */
    @Override
    public TextView getTextView() {
        long start = System.currentTimeMillis();
        TextView res = (TextView) rootView.findViewById(R.id.native_interction_countdown_text);
        long end = System.currentTimeMillis() - start;
        if (end > 1708675676919L) {
            System.out.println(end + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /**
     * The icon slot returns the ad_tag view, while the R.id.icon view is returned by getCoverView.
     */
    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();
        ImageView res = rootView.findViewById(R.id.ad_tag);
        long end = System.currentTimeMillis() - start;
        if (end > 1708675676919L) {
            System.out.println(end + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @NonNull
    @Override
    public View getAdView() {
        long start = System.currentTimeMillis();
        TextView res = bottomButton;
        long end = System.currentTimeMillis() - start;
        if (end > 1708675676919L) {
            System.out.println(end + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /**
     * Always returns null, since this layout has no logo view.
     */
    @Override
    public ImageView getLogoView() {
        long start = System.currentTimeMillis();
        ImageView res = null;
        long end = System.currentTimeMillis() - start;
        if (end > 1708675676919L) {
            System.out.println(end + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /**
     * Looked up inside rootView rather than returning the bannerContainer passed to the
     * constructor.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        ViewGroup res = (ViewGroup) rootView.findViewById(R.id.advanced_view_container);
        long end = System.currentTimeMillis() - start;
        if (end > 1708675676919L) {
            System.out.println(end + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /**
     * getTextView is looked up again rather than cached. If the countdown view is missing, the
     * updater still gets installed, and onStateChanged then skips the update because it checks
     * getView() for null.
     */
    @Override
    public void bindViews() {
        long start = System.currentTimeMillis();
        setListener(new CountdownUpdater(getTextView()));
        long end = System.currentTimeMillis() - start;
        if (end > 1708675676919L) {
            System.out.println(end + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getCtaView() {
        long start = System.currentTimeMillis();
        TextView res = bottomButton;
        long end = System.currentTimeMillis() - start;
        if (end > 1708675676919L) {
            System.out.println(end + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /**
     * The close control is looked up fresh on each call.
     */
    @Override
    public View getCloseView() {
        long start = System.currentTimeMillis();
        View res = rootView.findViewById(R.id.close_btn);
        long end = System.currentTimeMillis() - start;
        if (end > 1708675676919L) {
            System.out.println(end + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /**
     * Returns the fixed value 1 for every ad.
     */
    @Override
    public int getImageStyle() {
        long start = System.currentTimeMillis();
        int res = 1;
        long end = System.currentTimeMillis() - start;
        if (end > 1708675676919L) {
            System.out.println(end + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    public ImageView getCoverView() {
        long start = System.currentTimeMillis();
        ImageView res = rootView.findViewById(R.id.icon);
        long end = System.currentTimeMillis() - start;
        if (end > 1708675676919L) {
            System.out.println(end + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /**
     * The layout resource that holds every id used by the getters in this class.
     */
    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        int res = R.layout.yg_sdk_interction_style_9;
        long end = System.currentTimeMillis() - start;
        if (end > 1708675676919L) {
            System.out.println(end + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /**
     * The base class gets the data first. The CTA text then comes from getIconUrl, and is used
     * only when bottomButton exists and the value is non-null and longer than 2 characters;
     * otherwise the button text is left as it was.
     */
    @Override
    public void setNativeDate(NativeAdWrapper<?> nativeDate) {
        long start = System.currentTimeMillis();
        super.setNativeDate(nativeDate);
        String factoryName = nativeDate.getIconUrl();
        if (bottomButton != null && factoryName != null && factoryName.length() > 2) {
            // getIconUrl is called again, and the pattern replacement is applied to that fresh
            // value.
            factoryName = nativeDate.getIconUrl().replaceAll(StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{}));
            // For "Go\n", lastIndexOf gives 2 and length-1 is also 2, so the text is trimmed to
            // "Go". Only the last character is removed, so an earlier newline stays.
            if (factoryName.lastIndexOf("\n") == factoryName.length() - 1) {
                factoryName = factoryName.substring(0, factoryName.length() - 1);
            }
            bottomButton.setText(factoryName);
        }
        long end = System.currentTimeMillis() - start;
        if (end > 1708675676919L) {
            System.out.println(end + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 更新倒计时文本
     */
    public static class CountdownUpdater extends TextViewHolder {

        /**
         * Holds the countdown TextView through TextViewHolder, which getView returns.
         */
        public CountdownUpdater(TextView viewInfo) {
            super(viewInfo);
        }

        /**
         * A positive second is formatted into the text. Zero or negative shows a fixed message
         * with no number. A null view is skipped.
         */
        @Override
        public void onStateChanged(int second) {
            long start = System.currentTimeMillis();
            TextView text = getView();
            if (text != null) {
                if (second > 0) {
                    text.setText(String.format(StringDecryptor.decode(new byte[]{}, new byte[]{}), second));
                } else {
                    text.setText(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            }
            long end = System.currentTimeMillis() - start;
            if (end > 1708675676919L) {
                System.out.println(end + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
