/*
 * Ad loader for the splash source type. When the page state supplies a container, it builds a
 * SplashAdStyle1 inside that container instead of using the inherited view creation. The latest
 * such view is kept in splashView so its animation can be cancelled when a new view replaces it or
 * the loader is destroyed.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * 开屏广告加载器。
 */
public class SplashAd2 extends FeedAdLoader {

    public SplashAdStyle1 splashView;


    public SplashAd2(Context context, BaseDownloadService uriSpec, PositionConfigBean.PositionConfigItem configItem,
                    AdCallback2 callback, PageViewState pageViewState, String appId) {
        super(context, uriSpec, configItem, callback, pageViewState, appId);
    }

    @Override
    public void destroy() {
        // 记录开始时间
        long startTime = System.currentTimeMillis();
        super.destroy();
        // super.destroy() runs first; then the animation is stopped and the reference dropped, so
        // a later createAdView starts with no previous view.
        if (splashView != null) {
            splashView.cancelAnimation();
            splashView = null;
        }
        // 计算耗时
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677041L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public NativeAdLayout createAdView(NativeAdLayout container) {
        // 记录开始时间
        long startTime = System.currentTimeMillis();
        // The container comes from the inherited pageViewState, not from the container argument,
        // which is only used in the fallback path.
        ViewGroup adContainer = pageViewState == null ? null : pageViewState.getContainer();
        if (adContainer != null) {
            SplashAdStyle1 adView = new SplashAdStyle1(context, adContainer);
            // The earlier view's animation is cancelled before the reference is overwritten,
            // because after that the view can no longer be reached to stop it.
            if (splashView != null) {
                splashView.cancelAnimation();
            }
            splashView = adView;
            // 计算耗时
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675677041L) {
                System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return adView;
        }
        // With no page container, the inherited view creation is used and splashView is left
        // unchanged.
        NativeAdLayout result = super.createAdView(container);
        // 计算耗时
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677041L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public AdSourceType getSourceType() {
        // 记录开始时间
        long startTime = System.currentTimeMillis();
        AdSourceType result = AdSourceType.SPLASH;
        // 计算耗时
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677041L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
