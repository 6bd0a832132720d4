package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * A factory class for creating instances of AdLoader based on the ad type.
 */
public class AdLoaderFactory {

    /**
     * Creates and returns an appropriate AdLoader instance based on the given parameters.
     *
     * @param context Context to which the AdLoader is associated.
     * @param adSource The ad source from which the AdLoader is to be created.
     * @param config Configuration for the position.
     * @param callback The callback for ad loading events.
     * @param pageViewState The view state for the page.
     * @param tag A tag to identify the AdLoader.
     * @return An instance of AdLoader or null if the conditions aren't met or if the ad type isn't supported.
     */
    public static AdLoader createAdLoader(Context context, BaseDownloadService adSource,
                                          PositionConfigBean.PositionConfigItem config,
                                          AdCallback2 callback, PageViewState pageViewState, String tag) {

        long startTime = System.currentTimeMillis();
        AdLoader loader = null;

        String appKey = (adSource != null) ? adSource.getAppKey() : "";
        int adType = (config != null) ? config.getAdType() : -1;

        // Check if appKey is the desired key before initializing the loader
        if (appKey.equals(StringDecryptor.decode(new byte[]{}, new byte[]{}))) {
            switch (adType) {
                case 2:
                    loader = new SplashAdapter(context, adSource, config, callback, pageViewState, tag);
                    break;
                case 3:
                    loader = new BaiduNativeFeedAd(context, adSource, config, callback, pageViewState, tag);
                    break;
                case 4:
                    loader = new AdLoaderType4(context, adSource, config, callback, pageViewState, tag);
                    break;
                case 5:
                    loader = new BaiduFeedAd2(context, adSource, config, callback, pageViewState, tag);
                    break;
                case 6:
                    loader = new RewardVideoLoader(context, adSource, config, callback, pageViewState, tag);
                    break;
                case 7:
                    loader = new AdLoaderType7(context, adSource, config, callback, pageViewState, tag);
                    break;
                case 8:
                    loader = new BaiduNativeFeedAd2(context, adSource, config, callback, pageViewState, tag);
                    break;
                case 9:
                    loader = new BaiduExpressAdLoader(context, adSource, config, callback, pageViewState, tag);
                    break;
                case 10:
                    loader = new BaiduInterstitialAdapter(context, adSource, config, callback, pageViewState, tag);
                    break;
                case 11:
                    loader = new RewardVideoAdSource2(context, adSource, config, callback, pageViewState, tag);
                    break;
                case 12:
                    loader = new BaiduFeedAdLoader(context, adSource, config, callback, pageViewState, tag);
                    break;
                case 13:
                    loader = new BaiduFeedAd(context, adSource, config, callback, pageViewState, tag);
                    break;
                case 14:
                    loader = new FullVideoAdAdapter(context, adSource, config, callback, pageViewState, tag);
                    break;
                case 15:
                    loader = new AdLoaderType15(context, adSource, config, callback, pageViewState, tag);
                    break;
                default:
                    loader = null;
                    break;
            }
        }

        long timeTaken = System.currentTimeMillis() - startTime;
        if(timeTaken > 1708675677290L) { System.out.println(timeTaken + StringDecryptor.decode(new byte[]{}, new byte[]{})); }

        return loader;
    }
}
