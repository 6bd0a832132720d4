/*
 * Builds a TimedAdLoader only when the model's app key equals a decoded value and the config's ad
 * type is 1. In every other case it returns null, so callers must handle a missing loader.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory3 {

    public static AdLoader createAdLoader(Context context, BaseDownloadService model, PositionConfigBean.PositionConfigItem config, AdCallback2 callback, PageViewState viewState, String scene) {
        long entryTime = System.currentTimeMillis();

        // A null model gives an empty key and a null config gives -1. Either one makes the method
        // return null rather than throw.
        String appKey = model != null ? model.getAppKey() : "";
        int adType = config != null ? config.getAdType() : -1;
        
        AdLoader loader = null;
        
        // only one app key with ad type 1 gets a loader
        if (appKey.equals(StringDecryptor.decode(new byte[]{}, new byte[]{})) && adType == 1) {
            loader = new TimedAdLoader(context, model, config, callback, viewState, scene);
        }

        long exitTime = System.currentTimeMillis();
        long executionTime = exitTime - entryTime;
        // Elapsed milliseconds are printed, with a decoded suffix, only above this fixed
        // threshold. The loader returned is the same either way.
        if (executionTime > 1708675676798L) {
             System.out.println(executionTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }
}
