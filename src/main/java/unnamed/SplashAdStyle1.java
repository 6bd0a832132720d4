/*
 * Renders a full-screen splash ad whose close button clicks itself once a three-second countdown
 * ring fills. setNativeDate drives the flow: it finds the progress ring, the close button and the
 * background image, and styles the ring. It then builds a 0-to-1 animator that feeds the ring and
 * clicks the close button when it ends, passes the ad to the base class, and calls showAd, which
 * reveals the ad layout and posts startAnimation. initImageView installs a banner renderer that
 * also paints a blurred copy of the ad image into the background, which startAnimation shows only
 * on screens taller than 16:9.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.CircleProgressView2;

import java.util.concurrent.TimeUnit;

/**
 * The ring, close button, background image and animator are null until setNativeDate runs;
 * getCloseView, the renderer's background painting and startAnimation read them after that.
 */
public class SplashAdStyle1 extends AbstractNativeAdView {

    /**
     * 关闭按钮的进度条
     */
    private CircleProgressView2 closeProgress;
    /**
     * 倒计时结束后自动点击关闭的动画
     */
    private ValueAnimator animator;
    /**
     * 关闭按钮
     */
    private View closeButton;
    /**
     * 背景图
     */
    private ImageView backgroundImage;

    public SplashAdStyle1(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    /**
     * These static accessors hand a private field of the given instance to the anonymous listeners
     * below, which reach it through SplashAdStyle1.this; each returns the field as it is,
     * including null before setNativeDate.
     */
    public static ImageView getBackgroundImage(SplashAdStyle1 adStyle) {
        long ctm = System.currentTimeMillis();
        ImageView out = adStyle.backgroundImage;
        long ctm1 = System.currentTimeMillis() - ctm; if (ctm1 > 1708675676936L) System.out.println(ctm1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return out;
    }

    public static CircleProgressView2 getCloseProgress(SplashAdStyle1 adStyle) {
        long ctm = System.currentTimeMillis();
        CircleProgressView2 out = adStyle.closeProgress;
        long ctm1 = System.currentTimeMillis() - ctm; if (ctm1 > 1708675676936L) System.out.println(ctm1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return out;
    }

    public static View getCloseButton(SplashAdStyle1 adStyle) {
        long ctm = System.currentTimeMillis();
        View out = adStyle.closeButton;
        long ctm1 = System.currentTimeMillis() - ctm; if (ctm1 > 1708675676936L) System.out.println(ctm1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return out;
    }

    @Override
    public TextView getTitleView() {
        long ctm = System.currentTimeMillis();
        TextView out = rootView.findViewById(R.id.sceneadsdk_default_ad_title);
        long ctm1 = System.currentTimeMillis() - ctm; if (ctm1 > 1708675676935L) System.out.println(ctm1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return out;
    }

    @Override
    public TextView getDescriptionView() {
        long ctm = System.currentTimeMillis();
        TextView out = rootView.findViewById(R.id.ad_subtitle);
        long ctm1 = System.currentTimeMillis() - ctm; if (ctm1 > 1708675676935L) System.out.println(ctm1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return out;
    }



    /**
     * Returns a new ARGB_8888 bitmap the size of image, blurred with the RenderScript intrinsic
     * and then covered with an overlay colour. It returns null if any step throws, for example
     * when image is null or the colour string cannot be parsed.
     */
    public Bitmap blurBitmap(Context context, Bitmap image) {
        long ctm = System.currentTimeMillis();
        Bitmap outputBitmap = null;
        RenderScript rs = null;
        try {
            // The output must match the input size because the blur writes each pixel to the same
            // position in the output allocation.
            outputBitmap = Bitmap.createBitmap(image.getWidth(), image.getHeight(),
                    Bitmap.Config.ARGB_8888);
            //创建RenderScript内核对象
            //Create renderscript
            rs = RenderScript.create(context.getApplicationContext());
            //创建一个模糊效果的RenderScript的工具对象
            //Create an intrinsic blur object
            ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));

            //Create the ins and outs for blur effect
            Allocation inAlloc = Allocation.createFromBitmap(rs, image);
            Allocation outAlloc = Allocation.createFromBitmap(rs, outputBitmap);

            //设置渲染的模糊程度
            //Set the radius of the blur
            blurScript.setRadius(5);
            //设置blurScript对象的输入内存
            blurScript.setInput(inAlloc);
            //将输出数据保存到输出内存中
            //Start the ScriptIntrinisicBlur
            blurScript.forEach(outAlloc);


            //Copy script result into the destination Bitmap.
            outAlloc.copyTo(outputBitmap);

            // 在模糊后的图上叠加一层颜色
            Canvas canvas = new Canvas(outputBitmap);
            // drawColor fills the whole canvas with source-over blending, so a colour with partial
            // alpha tints the blur, while an opaque colour hides it completely.
            canvas.drawColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
        } catch (Exception ignore) {
            return null;
        } finally {
            // Destroying the context in finally releases it on both the success path and the
            // null-return path; the allocations and the script were created from it.
            if (rs != null) {
                rs.destroy();
            }
            long ctm1 = System.currentTimeMillis() - ctm; if (ctm1 > 1708675676935L) System.out.println(ctm1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return outputBitmap;
    }

    @Override
    public ImageView getIconView() {
        long ctm = System.currentTimeMillis();
        // The icon slot is the view with id ad_tag in this layout.
        ImageView out = rootView.findViewById(R.id.ad_tag);
        long ctm1 = System.currentTimeMillis() - ctm; if (ctm1 > 1708675676935L) System.out.println(ctm1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return out;
    }

    @NonNull
    @Override
    public View getAdView() {
        long ctm = System.currentTimeMillis();
        // The same inner layout that showAd makes visible, so the ad view is this child of
        // rootView, not the root itself.
        View out = rootView.findViewById(R.id.sceneadsdk_splash_ad_layout_other);
        long ctm1 = System.currentTimeMillis() - ctm; if (ctm1 > 1708675676935L) System.out.println(ctm1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return out;
    }

    @Override
    public ImageView getLogoView() {
        long ctm = System.currentTimeMillis();
        long ctm1 = System.currentTimeMillis() - ctm; if (ctm1 > 1708675676935L) System.out.println(ctm1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }


    @Override
    public ViewGroup getBannerContainer() {
        long ctm = System.currentTimeMillis();
        // This image container is given to the banner renderer in initImageView, and showAd uses
        // it to post the start of the countdown.
        ViewGroup out = rootView.findViewById(R.id.fl_ad_img);
        long ctm1 = System.currentTimeMillis() - ctm; if (ctm1 > 1708675676935L) System.out.println(ctm1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return out;
    }

    @Override
    public TextView getCtaView() {
        long ctm = System.currentTimeMillis();
        TextView out = rootView.findViewById(R.id.default_btn);
        long ctm1 = System.currentTimeMillis() - ctm; if (ctm1 > 1708675676935L) System.out.println(ctm1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return out;
    }

    @Override
    public void initImageView() {
        long ctm = System.currentTimeMillis();
        // The renderer draws into getBannerContainer(); this subclass overrides showBitmap to
        // reuse each bitmap it receives for the blurred background as well.
        ImageBannerRenderer imageBannerRenderer = new ImageBannerRenderer(getBannerContainer()) {
            @Override
            public void showBitmap(Bitmap bitmap, ImageView imageView) {
                long ctm = System.currentTimeMillis();
                // The super call puts the sharp image into imageView first, so the banner still
                // shows even if blurring fails below.
                super.showBitmap(bitmap, imageView);
                Bitmap blurBitmap = SplashAdStyle1.this.blurBitmap(imageView.getContext(), bitmap);
                // If blurring fails, the background view is hidden instead of being left as it
                // was.
                if (blurBitmap != null) {
                    // CENTER_CROP fills the background view while keeping the bitmap's aspect
                    // ratio, cropping whatever overflows.
                    SplashAdStyle1.getBackgroundImage(SplashAdStyle1.this).setScaleType(ImageView.ScaleType.CENTER_CROP);
                    SplashAdStyle1.getBackgroundImage(SplashAdStyle1.this).setImageBitmap(blurBitmap);
                } else {
                    ViewVisibilityUtils.hide(SplashAdStyle1.getBackgroundImage(SplashAdStyle1.this));
                }
                long ctm1 = System.currentTimeMillis() - ctm; if (ctm1 > 1708675676934L) System.out.println(ctm1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        };
        imageBannerRenderer.setImageStyle(1);
        this.setAdListener(imageBannerRenderer);
        long ctm1 = System.currentTimeMillis() - ctm; if (ctm1 > 1708675676935L) System.out.println(ctm1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public View getCloseView() {
        long ctm = System.currentTimeMillis();
        long ctm1 = System.currentTimeMillis() - ctm; if (ctm1 > 1708675676935L) System.out.println(ctm1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Null until setNativeDate assigns the close_btn view.
        return closeButton;
    }


    /**
     * Listeners are removed before cancel because ValueAnimator.cancel also notifies
     * onAnimationEnd, which would otherwise click the close button. Setting the field to null
     * turns a later startAnimation into a no-op and makes a second call harmless.
     */
    public void cancelAnimation() {
        long ctm = System.currentTimeMillis();
        if (animator != null) {
            animator.removeAllUpdateListeners();
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
        long ctm1 = System.currentTimeMillis() - ctm; if (ctm1 > 1708675676936L) System.out.println(ctm1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Called at the end of setNativeDate; it reveals the inner ad layout and moves the start of
     * the countdown onto the UI thread's message queue.
     */
    public void showAd() {
        long ctm = System.currentTimeMillis();
        // 广告显示后 倒计时
        ViewGroup adView = getBannerContainer();
        View sssl =rootView.findViewById(R.id.sceneadsdk_splash_ad_layout_other);
        sssl.setVisibility(View.VISIBLE);

        // Posting delays startAnimation until the current message finishes, which usually means
        // after layout; startAnimation reads measured sizes, and these are zero before the first
        // measure.
        adView.post(new Runnable() {
            @Override
            public void run() {
                long ctm = System.currentTimeMillis();
                startAnimation();
                long ctm1 = System.currentTimeMillis() - ctm; if (ctm1 > 1708675676935L) System.out.println(ctm1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long ctm1 = System.currentTimeMillis() - ctm; if (ctm1 > 1708675676935L) System.out.println(ctm1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Shows the blurred background only when the root is taller than 16:9. At 1080x2340, h/w is
     * about 2.17, above 1.78, so it shows; at 1080x1920 the ratio equals 16/9 and the strict test
     * hides it. A zero width gives Infinity and shows it, while 0/0 gives NaN and hides it.
     */
    public void startAnimation() {
        long ctm = System.currentTimeMillis();
        if (rootView != null) {
            float h = 1.0f * rootView.getMeasuredHeight();
            float w = rootView.getMeasuredWidth();
            if ((h / w) > (16.0f / 9.0f)) {
                ViewVisibilityUtils.show(backgroundImage);
            } else {
                ViewVisibilityUtils.hide(backgroundImage);
            }
        }
        // A null animator, either after cancelAnimation or before setNativeDate, means no
        // countdown and no automatic close.
        if (animator != null) {
            animator.start();
        }
        long ctm1 = System.currentTimeMillis() - ctm; if (ctm1 > 1708675676936L) System.out.println(ctm1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public ImageView getCoverView() {
        long ctm = System.currentTimeMillis();
        // The cover image uses id ad_icon, a different view from the ad_tag view returned as the
        // icon.
        ImageView out = rootView.findViewById(R.id.ad_icon);
        long ctm1 = System.currentTimeMillis() - ctm; if (ctm1 > 1708675676935L) System.out.println(ctm1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return out;
    }

    @Override
    public int getLayoutId() {
        long ctm = System.currentTimeMillis();
        // Layout resource for this style; every id looked up in this class must exist in it.
        int out = R.layout.yg_sdk_splash_style_layout_1;
        long ctm1 = System.currentTimeMillis() - ctm; if (ctm1 > 1708675676935L) System.out.println(ctm1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return out;
    }


    /**
     * Must run before getCloseView, startAnimation or the renderer's background painting can use
     * the views it assigns; each call builds a fresh animator and calls showAd again.
     */
    @Override
    public void setNativeDate(NativeAdWrapper<?> nativeAdWrapper) {
        long ctm = System.currentTimeMillis();
        closeProgress = (CircleProgressView2) rootView.findViewById(R.id.sceneadsdk_splash_ad_close_progress);
        closeButton = rootView.findViewById(R.id.close_btn);
        backgroundImage = (ImageView) rootView.findViewById(R.id.sceneadsdk_splash_ad_iv_bg);
        // The context is taken from the inflated ring, so the dimension and colour resources
        // resolve against that view's context.
        Context context = closeProgress.getContext();
        int strokeWidth = context.getResources().getDimensionPixelOffset(R.dimen.yg_sdk_splash_style_close_progress_width);
        closeProgress.setProcessColor(ContextCompat.getColor(context, R.color.yg_sdk_splash_style_close_progress_color));
        closeProgress.setProcessWidth(strokeWidth);

        ViewGroup.LayoutParams layoutParams = closeButton.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            // The margin is half the ring's stroke width, so a 6 px stroke gives 3 px on every
            // side of the close button. It is applied only when the button's parent uses margin
            // layout params.
            int margin = (int) (strokeWidth / 2.0f);
            ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(margin, margin, margin, margin);
            closeButton.setLayoutParams(layoutParams);
        }

        // Animates from 0 to 1, so each value is the fraction of the ring to fill.
        animator = ValueAnimator.ofFloat(0, 1);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                long ctm = System.currentTimeMillis();
                float process = (float) animation.getAnimatedValue();
                SplashAdStyle1.getCloseProgress(SplashAdStyle1.this).updateProcess(process);
                long ctm1 = System.currentTimeMillis() - ctm; if (ctm1 > 1708675676934L) System.out.println(ctm1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animation) {
                long ctm = System.currentTimeMillis();
                long ctm1 = System.currentTimeMillis() - ctm; if (ctm1 > 1708675676935L) System.out.println(ctm1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                long ctm = System.currentTimeMillis();
                // When the ring is full, performClick runs whatever click handling the close
                // button has, the same path a user tap takes.
                SplashAdStyle1.getCloseButton(SplashAdStyle1.this).performClick();
                long ctm1 = System.currentTimeMillis() - ctm; if (ctm1 > 1708675676935L) System.out.println(ctm1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onAnimationCancel(@NonNull Animator animation) {
                long ctm = System.currentTimeMillis();
                long ctm1 = System.currentTimeMillis() - ctm; if (ctm1 > 1708675676935L) System.out.println(ctm1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onAnimationRepeat(@NonNull Animator animation) {
                long ctm = System.currentTimeMillis();
                long ctm1 = System.currentTimeMillis() - ctm; if (ctm1 > 1708675676935L) System.out.println(ctm1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        // TimeUnit turns 3 seconds into 3000 ms, the full time from an empty ring to the automatic
        // close.
        animator.setDuration(TimeUnit.SECONDS.toMillis(3));
        // The base class receives the ad data only after the close views and the animator exist.
        super.setNativeDate(nativeAdWrapper);
        // The ring receives the animator here, but starting it is left to startAnimation, which
        // showAd posts.
        closeProgress.setAnimator(animator);
        showAd();
        long ctm1 = System.currentTimeMillis() - ctm; if (ctm1 > 1708675676935L) System.out.println(ctm1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
