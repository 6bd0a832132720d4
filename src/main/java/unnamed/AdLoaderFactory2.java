package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载器工厂
 *
 */
public interface AdLoaderFactory2 {

    /**
     * 创建广告加载器
     *
     * @param context  上下文
     * @param adRequest 广告请求
     * @param positionConfig 广告位配置
     * @param callback 广告加载回调
     * @param viewState 自定义页面加载状态
     * @param baseAdSource 广告渠道
     * @return 广告加载器
     */
    AdLoader createLoader(Context context, BaseDownloadService adRequest, PositionConfigBean.PositionConfigItem positionConfig, AdCallback2 callback, PageViewState viewState, String baseAdSource);

}
