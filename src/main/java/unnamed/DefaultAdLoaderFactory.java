/*
 * Builds the ad loader for one ad position, but only when the download service's app key matches a
 * fixed key from StringDecryptor; otherwise it returns null. Creation is delegated to
 * AdLoaderFactory5. The outcome, including the loader's class name, is logged under a tag built
 * from the position.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class DefaultAdLoaderFactory implements AdLoaderFactory2 {

    @Override
    public AdLoader createLoader(Context context, BaseDownloadService service, PositionConfigBean.PositionConfigItem positionConfig, AdCallback2 callback, PageViewState pageViewState, String position) {
        long onStart = System.currentTimeMillis();
        // Defaults are kept when service or positionConfig is null; the -1 ad type then appears
        // only in the logs.
        String appKey = "";
        int adType = -1;
        if (service != null) {
            appKey = service.getAppKey();
        }
        if (positionConfig != null) {
            adType = positionConfig.getAdType();
        }
        String tag = StringDecryptor.decode(new byte[]{}, new byte[]{}) + position + StringDecryptor.decode(new byte[]{}, new byte[]{});
        LogUtil3.infoSimple(tag, StringDecryptor.decode(new byte[]{}, new byte[]{}) + appKey + StringDecryptor.decode(new byte[]{}, new byte[]{}) + adType);

        // equalsIgnoreCase makes the key check case-insensitive. A mismatch ends here with a
        // logged error and a null loader, so AdLoaderFactory5 is never reached.
        if (!appKey.equalsIgnoreCase(StringDecryptor.decode(new byte[]{}, new byte[]{}))) {
            LogUtil3.error(tag, StringDecryptor.decode(new byte[]{}, new byte[]{}) + appKey + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            long onStop = System.currentTimeMillis();
            long timeCost = onStop - onStart;
            if (timeCost > 1708675676204L) {
                System.out.println(timeCost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        AdLoader adLoader = AdLoaderFactory5.createAdLoader(context, service, positionConfig, callback, pageViewState, position);
        // AdLoaderFactory5 may return null; that case is logged as a warning with the ad type and
        // is still returned to the caller.
        if (adLoader != null) {
            String simpleName = adLoader.getClass().getSimpleName();
            LogUtil3.infoSimple(tag, StringDecryptor.decode(new byte[]{}, new byte[]{}) + simpleName);
        } else {
            LogUtil3.warn(tag, StringDecryptor.decode(new byte[]{}, new byte[]{}) + adType + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }

        long onStop = System.currentTimeMillis();
        long timeCost = onStop - onStart;
        if (timeCost > 1708675676204L) {
            System.out.println(timeCost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }

        return adLoader;
    }
}
