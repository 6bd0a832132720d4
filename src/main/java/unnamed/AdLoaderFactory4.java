/*
 * Builds an ad loader for one ad position from the app key of the download service and the ad type
 * of the position config. A loader is created only when the key matches one fixed value, and then
 * the ad type picks the loader class. Every loader class gets the same six constructor arguments.
 * Any other key, or a type with no case, leaves the result null, so callers must check it.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory4 {

    /**
     * A null adFormat or configAdInfo is tolerated: it falls back to an empty key or type -1, and
     * the method then returns null.
     */
    public static AdLoader createLoader(Context context, BaseDownloadService adFormat,
                                        PositionConfigBean.PositionConfigItem configAdInfo,
                                        AdCallback2 adLoaderCallback, PageViewState viewGroup, String matchType) {

        long l = System.currentTimeMillis();
        AdLoader createLoader = null;

        String key = adFormat != null ? adFormat.getAppKey() : "";
        int positionType = configAdInfo != null ? configAdInfo.getAdType() : -1;

        boolean matchKeyResult = false;
        // The hash comparison runs first as a cheap filter, so a key whose hashCode is not 70423
        // is rejected without the string comparison.
        int m = key.hashCode();
        if (m == 70423 && key.equals(StringDecryptor.decode(new byte[]{},
                new byte[]{}))) {
            matchKeyResult = true;
        }

        if (matchKeyResult) {
            // Each type number maps to exactly one loader class; for example, type 6 builds
            // RewardVideoAdController, while a type such as 4 matches no case and leaves
            // createLoader null.
            switch (positionType) {
                case 3:
                    createLoader = new NativeExpressAdWrapper(context, adFormat, configAdInfo,
                            adLoaderCallback, viewGroup, matchType);
                    break;
                case 22:
                    createLoader = new InterstitialAdWrapper(context, adFormat, configAdInfo,
                            adLoaderCallback, viewGroup, matchType);
                    break;
                case 23:
                    createLoader = new InterstitialAdSource2(context, adFormat, configAdInfo,
                            adLoaderCallback, viewGroup, matchType);
                    break;
                case 6:
                    createLoader = new RewardVideoAdController(context, adFormat, configAdInfo,
                            adLoaderCallback, viewGroup, matchType);
                    break;
                case 7:
                    createLoader = new NativeUnifiedAdLoader(context, adFormat, configAdInfo,
                            adLoaderCallback, viewGroup, matchType);
                    break;
                case 8:
                    createLoader = new SplashAdWrapper2(context, adFormat, configAdInfo,
                            adLoaderCallback, viewGroup, matchType);
                    break;
                case 9:
                    createLoader = new GdtInterstitialAdWrapper(context, adFormat, configAdInfo,
                            adLoaderCallback, viewGroup, matchType);
                    break;
                case 10:
                    createLoader = new BannerAd(context, adFormat, configAdInfo, adLoaderCallback,
                            viewGroup, matchType);
                    break;
                case 11:
                    createLoader = new GdtNativeAd(context, adFormat, configAdInfo, adLoaderCallback,
                            viewGroup, matchType);
                    break;
                case 12:
                    createLoader = new Type12AdLoader(context, adFormat, configAdInfo,
                            adLoaderCallback, viewGroup, matchType);
                    break;
                case 13:
                    createLoader = new RewardVideoSource(context, adFormat, configAdInfo,
                            adLoaderCallback, viewGroup, matchType);
                    break;
            }
        }

        // Measures how long choosing and constructing the loader took; the message is printed only
        // when that time exceeds the fixed threshold.
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1708675677124L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        // Null when the key did not match or the ad type has no case above.
        return createLoader;
    }
}
