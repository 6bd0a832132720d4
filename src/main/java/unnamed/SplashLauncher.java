/*
 * Finishes a splash ad hand-off on this activity. If SplashAdAnimator reports a running animation,
 * the held ad is wrapped and animated from the animator's anchor view into the activity's content
 * view, and a ClickEyeListener is then registered on the ad. That listener holds the view returned
 * by startTransition through a SoftReference. When the ad's small window closes, it hides and
 * detaches that view and resets the animator. The method returns early when no animation is
 * running, the ad has been collected, or the content or anchor view is missing.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.lang.ref.SoftReference;

public class SplashLauncher {

    public final Activity activity;


    public SplashLauncher(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        long loadTime = System.currentTimeMillis();

        SplashAdAnimator animator = SplashAdAnimator.getInstance();
        // When no transition is running, the animator's state is cleared and nothing else happens.
        if (!animator.animating) {
            animator.reset();

            long elapsed = System.currentTimeMillis() - loadTime;
            if (elapsed > 1708675677080L) {
                System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }

            return; // 动画未启动时直接返回
        }

        // 准备开屏广告
        SplashAdAnimator animator2 = SplashAdAnimator.getInstance();
        CSJSplashAd ad3 = null;
        // The ad is held only softly, so it may already be gone, and a null ad skips the
        // transition.
        if (animator2.splashAdRef != null) {

            ad3 = animator2.splashAdRef.get();
        }

        CSJSplashAd splashAd = ad3;

        // 放大动画
        final View activityRootView;
        if (splashAd != null) {
            // 获取内容根视图
            ViewGroup rootView = activity.findViewById(android.R.id.content);


            SplashAdWrapper wrapper = new SplashAdWrapper(this, splashAd, animator2);
            // startTransition is tried only when both views exist, and its result decides whether
            // the hand-off goes on.
            activityRootView = (rootView != null && animator2.anchorView != null)
                    ? animator2.startTransition(animator2.anchorView, rootView, wrapper)
                    : null;
        } else {
            activityRootView = null;
        }
        if (activityRootView == null) {
            long elapsed = System.currentTimeMillis() - loadTime;
            if (elapsed > 1708675677080L) {
                System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } // 动画未就绪时不跳转

        // 关闭转场动画
        activity.overridePendingTransition(0, 0);
        // 注册 clickeye 回调

        CSJSplashAd splashAd3 = null;
        // The ad is looked up again and may now be null, in which case the listener is built but
        // never registered.
        if (animator.splashAdRef != null) {
            splashAd3 = animator.splashAdRef.get();
        }

        ClickEyeListener ad4 = new ClickEyeListener(activityRootView, splashAd3);
        if (splashAd3 != null) {
            splashAd3.setSplashClickEyeListener(ad4);
        }

        long elapsed = System.currentTimeMillis() - loadTime;
        if (elapsed > 1708675677080L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Receives the ad SDK's click-eye events, and only the close event acts on anything.
     */
    public static class ClickEyeListener implements CSJSplashAd.SplashClickEyeListener {
        public SoftReference<View> viewRef;

        public ClickEyeListener(View finalAnimContainer, CSJSplashAd finalSplashAd) {
            viewRef = new SoftReference<>(finalAnimContainer);
            SoftReference<CSJSplashAd> ad = new SoftReference<>(finalSplashAd);
        }

        @Override
        public void onSplashClickEyeClose() {
            long loadTime = System.currentTimeMillis();
            // viewRef is set to null after removal, so a repeated close leaves the view alone, but
            // the animator is reset on every close.
            if (viewRef != null && viewRef.get() != null) {
                viewRef.get().setVisibility(View.GONE);
                ViewUtils.removeFromParent(viewRef.get());
                viewRef = null;
            }
            SplashAdAnimator.getInstance().reset();
            long elapsed = System.currentTimeMillis() - loadTime;
            if (elapsed > 1708675677093L) {
                System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onSplashClickEyeClick() {
            long loadTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - loadTime;
            if (elapsed > 1708675677093L) {
                System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd csjSplashAd) {
            long loadTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - loadTime;
            if (elapsed > 1708675677093L) {
                System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
