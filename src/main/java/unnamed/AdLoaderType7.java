/*
 * An ad loader built on AdLoader that keeps an AdView and drives the ad container's visibility
 * through pageViewState. load reports a failure with code -100 and then asks the base class to
 * request an ad, and isReady answers false. addAdView hides the container and inserts adView so
 * that it fills the container, and attachActivity later makes the container visible. Each method
 * measures its own wall-clock time and prints it only when it exceeds a fixed limit.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.AdView;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 已废弃的广告加载器，使用 {@link AdView} 作为广告视图。
 */
@Deprecated
public class AdLoaderType7 extends AdLoader {

    private final AtomicBoolean loaded = new AtomicBoolean();
    /**
     * View that addAdView mounts. It must be set before addAdView runs, because ViewGroup.addView
     * rejects a null child.
     */
    private AdView adView;

    /**
     * 构造加载器，参数全部交给基类。
     *
     * @param context 上下文。
     * @param sdkConfig SDK 配置。
     * @param config 当前广告位配置。
     * @param adRequestCallback 请求回调。
     * @param pageViewState 当前页面可见状态。
     * @param codeId 广告 ID。
     */
    public AdLoaderType7(Context context, BaseDownloadService sdkConfig, PositionConfigBean.PositionConfigItem config, AdCallback2 adRequestCallback, PageViewState pageViewState, String codeId) {
        super(context, sdkConfig, config, adRequestCallback, pageViewState, codeId);
    }

    /**
     * 隐藏 {@link AdContainerHolder#getContainer()} 并将 AdView 以铺满方式挂载进去。
     */
    private void addAdView() {
        long traceStart = System.currentTimeMillis();
        // The container is hidden before the view is inserted, so the ad is attached out of sight
        // until attachActivity sets the container to VISIBLE.
        pageViewState.getContainer().setVisibility(View.GONE);
        // MATCH_PARENT in both dimensions makes the ad take the container's full width and height.
        pageViewState.getContainer().addView(adView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        long traceElapsed = System.currentTimeMillis() - traceStart;
        // Elapsed milliseconds since traceStart are printed only when they pass this fixed limit.
        // Below it, the method has no output.
        if (traceElapsed > 1708675677292L) {
            System.out.println(traceElapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 开始加载广告：先以错误码 -100 通知失败，再调用 {@link AdLoader#requestAd()}。
     */
    @Override
    public void load() {
        long traceStart = System.currentTimeMillis();
        // The failure callback fires before requestAd, so listeners receive code -100 even though
        // a request is still issued right after.
        notifyFailed(-100, StringDecryptor.decode(new byte[]{}, new byte[]{}));
        // The actual request is left to AdLoader.requestAd.
        requestAd();
        long traceElapsed = System.currentTimeMillis() - traceStart;
        if (traceElapsed > 1708675677292L) {
            System.out.println(traceElapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 销毁加载器与内部资源。
     */
    @Override
    public void destroy() {
        long traceStart = System.currentTimeMillis();
        // All teardown is delegated to AdLoader. Nothing in this class is released separately.
        super.destroy();
        long traceElapsed = System.currentTimeMillis() - traceStart;
        if (traceElapsed > 1708675677292L) {
            System.out.println(traceElapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 将广告容器设为可见。
     *
     * @param activity 当前 Activity。
     */
    @Override
    public void attachActivity(Activity activity) {
        long traceStart = System.currentTimeMillis();
        // Reverses the GONE that addAdView set. The activity argument is not consulted.
        pageViewState.getContainer().setVisibility(View.VISIBLE);
        long traceElapsed = System.currentTimeMillis() - traceStart;
        if (traceElapsed > 1708675677292L) {
            System.out.println(traceElapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断广告是否已准备完成。
     *
     * @return 始终为 false。
     */
    @Override
    public boolean isReady() {
        long traceStart = System.currentTimeMillis();
        long traceElapsed = System.currentTimeMillis() - traceStart;
        if (traceElapsed > 1708675677292L) {
            System.out.println(traceElapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        // The result is false whatever the state of loaded or adView, so readiness never depends
        // on this loader's fields.
        return false;
    }
}
