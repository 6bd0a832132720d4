/*
 * Creates an ad loader only for one accepted client app key. It logs the client key and ad type
 * under a tag built around placementId. It returns null when the key differs, case-insensitively,
 * from the decoded expected value. Otherwise it hands every argument to AdLoaderFactory4 and logs
 * either the created class or a warning.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderCreator implements AdLoaderFactory2 {
    @Override
    public AdLoader createLoader(Context context, BaseDownloadService client,
                                 PositionConfigBean.PositionConfigItem config, AdCallback2 callback,
                                 PageViewState viewState, String placementId) {
        long startTime = System.currentTimeMillis();
        // A null client becomes an empty name, so the comparison below never dereferences null.
        String clientName = client != null ? client.getAppKey() : "";
        // -1 marks a missing config; it appears only in log messages and is never checked.
        int adType = -1;
        if (config != null) {
            adType = config.getAdType();
        }
        String tag = StringDecryptor.decode(new byte[]{}, new byte[]{}) + placementId + StringDecryptor.decode(new byte[]{}, new byte[]{});
        LogUtil3.infoSimple(tag, StringDecryptor.decode(new byte[]{}, new byte[]{}) + clientName + StringDecryptor.decode(new byte[]{}, new byte[]{}) + adType);
        // equalsIgnoreCase makes the accepted key match regardless of letter case.
        if (!clientName.equalsIgnoreCase(StringDecryptor.decode(new byte[]{}, new byte[]{}))) {
            LogUtil3.error(tag, StringDecryptor.decode(new byte[]{}, new byte[]{}) + clientName + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675677112L) {
                System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // All six arguments pass through unchanged; this method adds only the key check and
        // logging.
        AdLoader loader = AdLoaderFactory4.createLoader(context, client, config, callback, viewState, placementId);
        if (loader != null) {
            LogUtil3.infoSimple(tag, StringDecryptor.decode(new byte[]{}, new byte[]{}) + loader.getClass().getSimpleName());
        } else {
            // A null from the delegate is logged with the ad type and still returned as null.
            LogUtil3.warn(tag, StringDecryptor.decode(new byte[]{}, new byte[]{}) + adType + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677112L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }
}
