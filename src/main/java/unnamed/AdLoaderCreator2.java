/*
 * Builds an ad loader for one ad position, but only when the app key from the supplied download
 * service matches one decoded key, ignoring case. Any other key is logged as an error and yields
 * null. A matching request is passed unchanged to AdLoaderFactory.createAdLoader. The result is
 * then logged under a label built around logTag: the loader's simple class name, or a warning with
 * the ad type.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderCreator2 implements AdLoaderFactory2 {

    private static final String TAG = StringDecryptor.decode(new byte[]{}, new byte[]{});
    @Override
    public AdLoader createLoader(Context context, BaseDownloadService appInfo,
                                 PositionConfigBean.PositionConfigItem positionInfo,
                                 AdCallback2 callback, PageViewState pageViewState, String logTag) {
        // measureId first holds the start time in milliseconds and is later overwritten with the
        // elapsed time, for example start 1000 and finish 1004 give 4.
        long measureId = System.currentTimeMillis();
        // The defaults, an empty key when appInfo is null and -1 as adType when positionInfo is
        // null, let the logging and the key check below run without further null checks.
        String appKey = "";
        if (appInfo != null) {
            appKey = appInfo.getAppKey();
        }
        int adType = -1;
        if (positionInfo != null) {
            adType = positionInfo.getAdType();
        }

        String labelTag = StringDecryptor.decode(new byte[]{}, new byte[]{}) + logTag + StringDecryptor.decode(new byte[]{}, new byte[]{});
        LogUtil3.infoSimple(labelTag, StringDecryptor.decode(new byte[]{}, new byte[]{}) + appKey + StringDecryptor.decode(new byte[]{}, new byte[]{}) + adType);
        // On this early exit the caller gets null, the same result as a factory call that makes no
        // loader, so a null return does not tell the two cases apart.
        if (!appKey.equalsIgnoreCase(StringDecryptor.decode(new byte[]{}, new byte[]{}))) {
            LogUtil3.error(labelTag, StringDecryptor.decode(new byte[]{}, new byte[]{}) + appKey + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            measureId = System.currentTimeMillis() - measureId;
            if (measureId > 1708675677283L) {
                System.out.println(measureId + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdLoader loader = AdLoaderFactory.createAdLoader(context, appInfo, positionInfo, callback, pageViewState, logTag);
        if (loader != null) {
            LogUtil3.infoSimple(labelTag, StringDecryptor.decode(new byte[]{}, new byte[]{}) + loader.getClass().getSimpleName());
        } else {
            LogUtil3.warn(labelTag, StringDecryptor.decode(new byte[]{}, new byte[]{}) + adType + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        measureId = System.currentTimeMillis() - measureId;
        if (measureId > 1708675677283L) {
            System.out.println(measureId + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

}
