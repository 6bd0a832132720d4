/*
 * Builds ad loaders and providers by reflection from type pairs registered in AdSourceManager
 * under a key. createLoader takes the key from the provider's app key, creates the registered
 * owner type as an AdLoaderFactory2 and hands loader creation to it. findProvider creates the
 * registered value type as a BaseDownloadService. Failures give null rather than an exception, so
 * callers must check both results.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory6 {

    /**
     * Uses the no-argument constructor; any exception, including a ClassCastException for a type
     * that is not an AdLoaderFactory2, is swallowed and gives null.
     */
    private static AdLoaderFactory2 instantiateAdapter(Class<?> cls) {
        AdLoaderFactory2 factory = null;
        try {
            factory = (AdLoaderFactory2) cls.newInstance();
        } catch (Exception e) {
            // instantiation failed, no factory available
        }
        return factory;
    }

    /**
     * A null class or a failed instantiation gives null; only a provider that was created gets
     * logged, with its app key.
     */
    private static BaseDownloadService createProvider(Class<?> cls) {
        BaseDownloadService adProvider = null;
        if (cls != null) {
            try {
                adProvider = (BaseDownloadService) cls.newInstance();
            } catch (Exception e) {
                adProvider = null;
            }
        }
        if (adProvider != null) {
            LogUtil3.infoSimple(StringDecryptor.decode(new byte[]{}, new byte[]{}),
                                StringDecryptor.decode(new byte[]{}, new byte[]{}) + adProvider
                                        .getAppKey() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + adProvider);
        }
        return adProvider;
    }

    public static AdLoader createLoader(Context context, BaseDownloadService adProvider,
                                        PositionConfigBean.PositionConfigItem item, AdCallback2 callbacks, PageViewState state,
                                        String pid) {
        String TAG = StringDecryptor.decode(new byte[]{},
                                            new byte[]{}) + pid + StringDecryptor.decode(new byte[]{}, new byte[]{});
        String adaptername = "";
        if (adProvider != null) {
            adaptername = adProvider.getAppKey();
        }
        TypeBinding config = AdSourceManager.getConfig(adaptername);
        AdLoaderFactory2 factory = null;
        if (config != null) {
            factory = instantiateAdapter(config.ownerType);
        }
        if (factory != null) {
            return factory.createLoader(context, adProvider, item, callbacks, state, pid);
        }
        // Reached when no binding is registered for the key or its owner type could not be
        // created; a warning is logged and no loader is returned.
        LogUtil3.warn(TAG,
                      StringDecryptor.decode(new byte[]{}, new byte[]{}) + adaptername + StringDecryptor
                              .decode(new byte[]{}, new byte[]{}));
        return null;
    }

    public static BaseDownloadService findProvider(String sdkKey) {
        TypeBinding config = AdSourceManager.getConfig(sdkKey);
        if (config != null) {
            BaseDownloadService createProvider = createProvider(config.valueType);
            return createProvider;
        }
        return null;
    }
}
