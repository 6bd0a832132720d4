package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * Baidu ad type 15: the template (express) interstitial (type 15 is the express interstitial in CSJ's factory),
 * the SDK's express interstitial that Baidu's type 10 loads and shows as well.
 */
public class AdLoaderType15 extends BaiduInterstitialAdapter {

    public AdLoaderType15(Context context, BaseDownloadService adSource, PositionConfigBean.PositionConfigItem config,
                          AdCallback2 listener, PageViewState pageViewState, String tag) {
        super(context, adSource, config, listener, pageViewState, tag);
    }
}
