/*
 * Moves a view from its current parent into a given container and animates it, by scale and
 * translation from its top-left corner, down to a target size at a bottom corner inset by margins.
 * One shared instance, created lazily, holds the settings that startTransition reads: target size,
 * fallback container size, margins, alignment and duration. Callers set these before calling
 * startTransition. startTransition re-adds the view at its original size and runs the animation.
 * When the animation ends, it rebuilds the final layout inside a new FrameLayout shell sized to
 * the target, and it reports start and end through AnimationCallback. reset drops the held ad and
 * anchor references.
 */
package unnamed;

import android.animation.Animator;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.lang.ref.SoftReference;

/**
 * 开屏广告动画控制
 **/
public class SplashAdAnimator {
	public boolean animating = false;
	public int[] anchorLocation = new int[2];
	/**
	 * Cleared by reset; startTransition never reads it.
	 */
	public View anchorView;
	/** 动画目标尺寸 */
	public int targetWidth;
	public int targetHeight;
	/** 容器尺寸为 0 时使用的默认尺寸 */
	public int defaultWidth;
	public int defaultHeight;
	/** 动画时长 */
	public int duration;
	/** 水平/垂直边距 */
	public int horizontalMargin;
	public int verticalMargin;
	/** 对齐方式：0 靠左，其他靠右 */
	public int alignment;
	/**
	 * A soft reference lets the ad object be reclaimed under memory pressure; reset sets it to
	 * null.
	 */
	public SoftReference<CSJSplashAd> splashAdRef;

	/** 单例 */
	public static volatile SplashAdAnimator instance;
	/**
	 * Margins are converted from dp to pixels with the application context, so 16dp becomes 48px
	 * on a 3x density screen. Alignment 1 puts the view on the right, and the duration is 300 ms.
	 */
	public SplashAdAnimator() {
        Application application = SdkFacade.getAppContext();
        horizontalMargin = ViewUtils.dpToPx(application, 16.0F);
        verticalMargin = ViewUtils.dpToPx(application, 100.0F);
        alignment = 1;
        duration = 300;
	}
	/**
	 * Double-checked locking: the unlocked null check keeps the common path free of locking, and
	 * the second check inside the lock stops two threads that both saw null from each building an
	 * instance. The volatile field makes the fully built object visible to other threads.
	 */
	public static SplashAdAnimator getInstance() {
        long methodStart = System.currentTimeMillis();
		try {
			if (instance == null) {
				synchronized (SplashAdAnimator.class) {
					if (instance == null) {
						instance = new SplashAdAnimator();
					}
				}
			}
			return instance;
		} finally {
			long elapsed = System.currentTimeMillis() - methodStart;
			if (elapsed > 1708675677094L) {
				System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
			}
		}
	}
	/**
	 * 重置状态
	 **/
	public void reset() {
        long methodStart = System.currentTimeMillis();
		// Only the two references are cleared; sizes, margins, alignment and duration keep their
		// values for the next transition.
		splashAdRef = null;
		anchorView = null;
		long elapsed = System.currentTimeMillis() - methodStart;
		if (elapsed > 1708675677094L) {
			System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
		}
	}

    /**
     * Returns null without touching anything when view or container is null. Otherwise it returns
     * the shell at once, while the shell is still empty and detached. The view moves into the
     * shell, and the shell joins the container, only when the animation ends, so the caller cannot
     * expect the shell to be on screen when this returns.
     */
    public ViewGroup startTransition(View view, ViewGroup container, AnimationCallback callback) {
        long methodStart = System.currentTimeMillis();
        if (view == null || container == null) {
            long elapsed = System.currentTimeMillis() - methodStart;
            if (elapsed > 1708675677094L) {
                System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        
        // 1. 记录初始位置信息
        int[] startLocation = new int[2];
        // The screen position is read before the view is removed from its parent, because
        // afterwards it would reflect the new parent. The end step uses it to compute the shell's
        // offset.
        view.getLocationOnScreen(startLocation);
        Context context = container.getContext();
        int startWidth = view.getWidth();
        int startHeight = view.getHeight();
        int targetContainerWidth = container.getWidth();
        int targetContainerHeight = container.getHeight();
        // A container that has not been laid out yet reports 0, so the configured defaults are
        // used instead.
        if (targetContainerWidth == 0) {
            targetContainerWidth = defaultWidth;
        }
        if (targetContainerHeight == 0) {
            targetContainerHeight = defaultHeight;
        }

        // 2. 计算缩放比例
        float scaleX = (float) targetWidth / startWidth;
        float scaleY = (float) targetHeight / startHeight;
        
        // 3. 计算最终位置
        float finalX;
        float finalY;
        if (alignment == 0) {
            finalX = horizontalMargin;
        }else {
            // For right alignment with container 1080, margin 48 and target 300: 1080 - 48 - 300 =
            // 732, so the scaled right edge sits 48px from the container's right edge.
            finalX = targetContainerWidth - horizontalMargin - targetWidth;
        }
        // The view always ends at the bottom, whatever the alignment: for example 2340 - 300 - 500
        // = 1540.
        finalY = targetContainerHeight - verticalMargin - targetHeight;

        // 4. 将View添加到新容器
        ViewUtils.removeFromParent(view);
        // The view is re-added at its original size, so scaling by scaleX and scaleY lands exactly
        // on targetWidth by targetHeight.
        container.addView(view, new FrameLayout.LayoutParams(startWidth, startHeight));
        //创建承载 View 的外壳
        FrameLayout destShell=new FrameLayout(context);
        //以左上角为缩放原点
        view.setPivotX(0);
        view.setPivotY(0);
        // 5. 执行组合动画（缩放+平移）
        view.animate().scaleX(scaleX).scaleY(scaleY).x(finalX).y(finalY)
        .setInterpolator(new OvershootInterpolator(0)).setDuration(duration)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        long methodStart = System.currentTimeMillis();
                        if (callback != null) {
                            // The duration is passed in milliseconds.
                            callback.onStart(duration);
                        }
                        long elapsed = System.currentTimeMillis() - methodStart;
                        if (elapsed > 1708675677039L) {
                            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        long methodStart = System.currentTimeMillis();
                        // ① 从父容器移除 View
                        ViewUtils.removeFromParent(view);
                        // ② 恢复缩放比例与位置
                        view.setScaleX(1f);
                        view.setScaleY(1f);
                        // These are reset because the view is about to sit inside the shell, where
                        // the shell's translation, not the view's own, places it.
                        view.setX(0f);
                        view.setY(0f);
                        // ③ 计算补偿量
                        int[] containerLocation = new int[2];
                        container.getLocationOnScreen(containerLocation);
                        // For example, finalX 732 with the container at screen x 0 and the view
                        // originally at screen x 0 gives 732. A container offset on screen reduces
                        // the shift by that offset.
                        float compensateX = finalX - containerLocation[0] + startLocation[0];
                        float compensateY = finalY - containerLocation[1] + startLocation[1];
                        // ④ 把“已恢复比例”的 View 放回最终位置
                        destShell.addView(view, -1, -1);
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(targetWidth, targetHeight);
                        container.addView(destShell, params);
                        destShell.setTranslationX(compensateX);
                        destShell.setTranslationY(compensateY);
                        if (callback != null) {
                            callback.onEnd();
                        }
                        long elapsed = System.currentTimeMillis() - methodStart;
                        if (elapsed > 1708675677039L) {
                            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    @Override
                    public void onAnimationCancel(Animator animation) {
                        long methodStart = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - methodStart;
                        if (elapsed > 1708675677039L) {
                            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    @Override
                    public void onAnimationRepeat(Animator animation) {
                        long methodStart = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - methodStart;
                        if (elapsed > 1708675677039L) {
                            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        }
                    }
        });
        long elapsed = System.currentTimeMillis() - methodStart;
        if (elapsed > 1708675677094L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return destShell;

	}
	/**
	 * onStart receives the animation duration in milliseconds. onEnd fires after the view has been
	 * placed in its final shell.
	 */
	public interface AnimationCallback {
		void onEnd();
		void onStart(int duration);
	}

}
