/*
 * Chooses and builds an ad loader for one ad position. The app key from appConfigItem must equal a
 * decoded constant, and the position's ad type then selects the loader class. Every argument is
 * passed unchanged to the chosen constructor, so the returned loader receives the listener, page
 * state and transaction string. The method returns null when the key differs, when the type has no
 * case, or for type 5.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * @Description AdLoader生产工厂
 **/
public class AdLoaderFactory5 {

    /**
     * 创建广告加载器
     *
     * @return 广告加载器，不支持时为null
     */
    public static AdLoader createAdLoader(Context context,
                                          BaseDownloadService appConfigItem,
                                          PositionConfigBean.PositionConfigItem positionConfig,
                                          AdCallback2 adActionListener,
                                          PageViewState pageViewState,
                                          String tfSdkTransaction) {
        // Stays null unless a case below assigns it, which is how callers learn the key and type
        // combination is unsupported.
        AdLoader loader = null;
        // The empty default keeps the equals call below from running on a null when appConfigItem
        // is missing.
        String mediationType = "";
        if (appConfigItem != null) {
            mediationType = appConfigItem.getAppKey();
        }

        // -1 matches no case, so a missing position config falls through to default and yields
        // null.
        int nextAdType = -1;
        if (positionConfig != null) {
            nextAdType = positionConfig.getAdType();
        }

        if (mediationType.equals(StringCipher.decode(new byte[]{}, new byte[]{}))) {
            // Types 1 and 9 both build InteractionAd; each other listed type maps to its own
            // loader class.
            switch (nextAdType) {
                case 1:
                    loader = new InteractionAd(context, appConfigItem, positionConfig, adActionListener,
                            pageViewState, tfSdkTransaction);
                    break;
                case 2:
                    loader = new KsSplashAdWrapper(context, appConfigItem, positionConfig,
                            adActionListener, pageViewState, tfSdkTransaction);
                    break;
                case 3:
                    loader = new FullScreenVideoAdProvider(context, appConfigItem, positionConfig, adActionListener,
                            pageViewState, tfSdkTransaction);
                    break;
                case 4:
                    loader = new BiddingTemplateBannerAdLoader(context, appConfigItem, positionConfig, adActionListener,
                            pageViewState, tfSdkTransaction);
                    break;
                case 5:
                    // the first commit names the abstract KuaiShouBiddingAd here, which can't be made
                    loader = null;
                    break;
                case 7:
                    loader = new KsRewardVideoAdImpl(context, appConfigItem, positionConfig, adActionListener,
                            pageViewState, tfSdkTransaction);
                    break;
                case 9:
                    loader = new InteractionAd(context, appConfigItem, positionConfig, adActionListener,
                            pageViewState, tfSdkTransaction);
                    break;
                case 10:
                    loader = new DrawAdLoader(context, appConfigItem, positionConfig, adActionListener,
                            pageViewState, tfSdkTransaction);
                    break;
                case 11:
                    loader = new NativeAdLoader2(context, appConfigItem, positionConfig, adActionListener,
                            pageViewState, tfSdkTransaction);
                    break;
                default:
                    break;
            }
        }

        // Callers must null-check the result before using it as a loader.
        return loader;
    }

}
