/*
 * Chooses and builds an AdLoader for one ad position, based on the position's ad type. It first
 * checks the app key from the query service against a decoded constant. It reads the key and the
 * type with fallbacks for null inputs and logs them under a tag built from companyId. If the key
 * fails the check, it returns null at once. Otherwise a switch maps each supported type number to
 * a loader class, and every class gets the same six arguments; the chosen class, or the lack of
 * one, is logged.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 加载器工厂
 */
public class AdLoaderFactory7 implements AdLoaderFactory2 {

    /**
     * Returns a new loader, or null when the app key fails either check or the type has no case. A
     * null adQuery or positionConfigItem does not throw here; it becomes an empty key or type -1.
     * The arguments themselves are passed on to the chosen constructor as they are.
     */
    @Override
    public AdLoader createLoader(Context context,
                                 BaseDownloadService adQuery,
                                 PositionConfigBean.PositionConfigItem positionConfigItem,
                                 AdCallback2 appAdRequestCallback,
                                 PageViewState pageViewState,
                                 String companyId) {
        // Start time for the cost measured on both return paths.
        long start = System.currentTimeMillis();
        String company;
        if (adQuery != null) {
            company = adQuery.getAppKey();
        } else {
            company = "";
        }
        int adType;
        if (null != positionConfigItem) {
            adType = positionConfigItem.getAdType();
        } else {
            // No switch case uses -1, so a missing position config always ends in a null result.
            adType = -1;
        }

        // The tag puts companyId between two decoded strings, so every log line from this call
        // carries the company id.
        String logTag = StringDecryptor.decode(new byte[]{}, new byte[]{}) + companyId + StringDecryptor.decode(new byte[]{}, new byte[]{});
        LogUtil3.info(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}) + company + StringDecryptor.decode(new byte[]{}, new byte[]{}) + adType);
        // First gate is a case-insensitive comparison; on a mismatch the method warns and returns
        // null before any loader is built.
        if (!company.equalsIgnoreCase(StringDecryptor.decode(new byte[]{}, new byte[]{}))) {
            LogUtil3.warn(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}) + company + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - start;
            // The elapsed cost is printed to standard output only when it exceeds this constant;
            // the same check runs again before the final return.
            if (cost > 1708675677041L) {
                System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // The key and type are read a second time with the same null fallbacks, so source equals
        // company and type equals adType.
        String source;
        if (adQuery != null) {
            source = adQuery.getAppKey();
        } else {
            source = "";
        }
        int type;
        if (null != positionConfigItem) {
            type = positionConfigItem.getAdType();
        } else {
            type = -1;
        }

        AdLoader mAdLoader = null;
        // This gate uses equals, which is case-sensitive, against a decoded string; on a mismatch
        // the switch is skipped and the result stays null.
        if (source.equals(StringDecryptor.decode(new byte[]{}, new byte[]{}))) {
            // Cases are not in numeric order. Types 3, 9, 10, 11, 13, 14, 18, 19 and 24, and any
            // value above 27 or below 1, fall to default and give null. For example, type 12
            // builds a PositionAd and type 24 builds nothing.
            switch (type) {
                case 1:
                    mAdLoader = new BiddingAdLoader(context, adQuery, positionConfigItem, appAdRequestCallback, pageViewState, companyId);
                    break;
                case 2:
                    mAdLoader = new RewardVideoAdapter(context, adQuery, positionConfigItem, appAdRequestCallback, pageViewState, companyId);
                    break;
                case 27:
                    mAdLoader = new AdLoaderType27(context, adQuery, positionConfigItem, appAdRequestCallback, pageViewState, companyId);
                    break;
                case 4:
                    mAdLoader = new FeedAdLoader(context, adQuery, positionConfigItem, appAdRequestCallback, pageViewState, companyId);
                    break;
                case 5:
                    mAdLoader = new FullScreenVideoAdLoader2(context, adQuery, positionConfigItem, appAdRequestCallback, pageViewState, companyId);
                    break;
                case 6:
                    mAdLoader = new TtNativeAdLoader(context, adQuery, positionConfigItem, appAdRequestCallback, pageViewState, companyId);
                    break;
                case 7:
                    mAdLoader = new SplashAdWrapper3(context, adQuery, positionConfigItem, appAdRequestCallback, pageViewState, companyId);
                    break;
                case 8:
                    mAdLoader = new DrawFeedAdLoader(context, adQuery, positionConfigItem, appAdRequestCallback, pageViewState, companyId);
                    break;
                case 15:
                    mAdLoader = new TtExpressAdLoader(context, adQuery, positionConfigItem, appAdRequestCallback, pageViewState, companyId);
                    break;
                case 16:
                    mAdLoader = new ExpressNativeAdProvider(context, adQuery, positionConfigItem, appAdRequestCallback, pageViewState, companyId);
                    break;
                case 17:
                    mAdLoader = new ExpressFeedAd(context, adQuery, positionConfigItem, appAdRequestCallback, pageViewState, companyId);
                    break;
                case 20:
                    mAdLoader = new ExpressBannerAd(context, adQuery, positionConfigItem, appAdRequestCallback, pageViewState, companyId);
                    break;
                case 21:
                    mAdLoader = new NativeAdLoader(context, adQuery, positionConfigItem, appAdRequestCallback, pageViewState, companyId);
                    break;
                case 22:
                    mAdLoader = new SplashAd2(context, adQuery, positionConfigItem, appAdRequestCallback, pageViewState, companyId);
                    break;
                case 25:
                    mAdLoader = new FullScreenVideoAdapter(context, adQuery, positionConfigItem, appAdRequestCallback, pageViewState, companyId);
                    break;
                case 26:
                    mAdLoader = new FullScreenVideoAdapter2(context, adQuery, positionConfigItem, appAdRequestCallback, pageViewState, companyId);
                    break;
                case 23:
                    mAdLoader = new AdLoaderType23(context, adQuery, positionConfigItem, appAdRequestCallback, pageViewState, companyId);
                    break;
                case 12:
                    mAdLoader = new PositionAd(context, adQuery, positionConfigItem, appAdRequestCallback, pageViewState, companyId);
                    break;
                default:
                    break;
            }
        }

        // Success logs the chosen class's simple name; failure logs adType, which here equals
        // type.
        if (mAdLoader != null) {
            LogUtil3.info(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}) + mAdLoader.getClass().getSimpleName());
        } else {
            LogUtil3.error(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}) + adType + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708675677041L) {
            System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return mAdLoader;
    }
}
