/*
 * Holds the SDK's process-wide state in static fields: the Application and AdConfig3 stored by
 * init, plus one CacheHelper for device ids. Until init runs, getAppContext and getConfig return
 * null, and the accessors derived from the config give null, false or 0. init turns logging on or
 * off from the config's debug flag, then starts the other SDK parts in a fixed sequence.
 * buildDeviceJson gathers the cached ids, config values and Build fields into one JSON object.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.blankj.utilcode.util.ActivityUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The SDK's static entry: the application, the global config (AdConfig3) and the device cache.
 * The ad service's init hands both in through {@link #init(Application, AdConfig3)}.
 */
public class SdkFacade {

    private static Application appContext;
    private static AdConfig3 config;
    /**
     * Created eagerly and shared. getCacheHelper and getInstance both return this same object, and
     * selectCache and setCacheKeyValue write into it.
     */
    private static final CacheHelper cacheHelper = new CacheHelper();

    protected SdkFacade() {
    }

    public static void init(Application application, AdConfig3 adConfig) {
        appContext = application;
        config = adConfig;
        // isDebug reads the config assigned just above, so the two assignments must come first;
        // otherwise logging would always be switched off here.
        LogUtil3.setEnabled(isDebug());
        AppContext.init(application);
        AdSdkInitializer2.initSdk(application);
        DisplayInfoProvider.reportDeviceInfo();
        DeferredAppTaskStore.getInstance().checkPending();
        AdStateRegistry.getInstance().onReady();
    }

    public static Application getAppContext() {
        return appContext;
    }

    public static AdConfig3 getConfig() {
        return config;
    }

    public static boolean isDebug() {
        return config != null && config.isDebug();
    }

    /**
     * True only after init has run with both arguments non-null. isReady, isSdkReady and isSdkInit
     * all return this same check.
     */
    public static boolean isInitialized() {
        return appContext != null && config != null;
    }

    public static boolean isReady() {
        return isInitialized();
    }

    public static boolean isSdkReady() {
        return isInitialized();
    }

    public static boolean isSdkInit() {
        return isInitialized();
    }

    public static boolean isEnabled() {
        return config != null && config.isAdEnabled();
    }

    public static boolean isFilterEnabled() {
        return config != null && config.isExcludedChannel();
    }

    public static CacheHelper getCacheHelper() {
        return cacheHelper;
    }

    public static CacheHelper getInstance() {
        return cacheHelper;
    }

    public static String getSecretKey() {
        return config == null ? null : config.getSecretKey();
    }

    public static String getDefaultChannel() {
        return config == null ? null : config.getChannel();
    }

    public static String getProductName() {
        return config == null ? null : config.getSdkKeyValue();
    }

    public static int getRetryCount() {
        return config == null ? 0 : config.getRetryCount();
    }

    /** The device-fingerprint id the query-id lookup left in the cache. */
    public static String getToken() {
        // Null until selectCache has stored a key.
        return cacheHelper.getCacheKey();
    }

    public static String getDeviceId(Context context) {
        return com.blankj.utilcode.util.DeviceUtils.getAndroidID();
    }

    public static void selectCache(String key) {
        cacheHelper.cacheKey = key;
    }

    public static void setCacheKeyValue(String oaid) {
        cacheHelper.oaid = oaid;
    }

    /** The registered in-app purchase service (ClassPairRegistry: InnerBuyFeature). */
    public static InnerBuyFeature getInnerBuy() {
        return ServiceRegistry.get(InnerBuyFeature.class);
    }

    public static Activity getTopActivity() {
        return ActivityUtils.getTopActivity();
    }

    public static void reportJson(String event, JSONObject params) {
        SensorsDataAPI.sharedInstance().track(event, params);
    }

    public static JSONObject buildDeviceJson() {
        JSONObject json = new JSONObject();
        try {
            // Null before init. Android's JSONObject.put removes the key when the value is null,
            // so device_id, and likewise a null oaid, channel or product, is then left out rather
            // than stored as null.
            json.put("device_id", appContext == null ? null : getDeviceId(appContext));
            json.put("oaid", cacheHelper.getOaid());
            json.put("channel", getDefaultChannel());
            json.put("product", getProductName());
            json.put("brand", Build.BRAND);
            json.put("model", Build.MODEL);
            json.put("os_version", Build.VERSION.RELEASE);
            // Stored as a number, unlike the string fields above.
            json.put("sdk_int", Build.VERSION.SDK_INT);
        } catch (JSONException ignored) {
        }
        // A JSONException is swallowed, so the object holds whatever was put before the failure.
        return json;
    }

    /** Device ids and keys the SDK keeps for requests. */
    public static class CacheHelper {
        /**
         * Volatile, so a key written by selectCache or setCacheKeyValue on one thread is seen by
         * readers on another without locking.
         */
        private volatile String cacheKey;
        private volatile String oaid;

        public String getCacheKey() {
            return cacheKey;
        }

        public String getOaid() {
            return oaid;
        }

        public String getDefaultChannel() {
            return SdkFacade.getDefaultChannel();
        }

        public String getCacheDir() {
            // Null before init; afterwards the absolute path of the app's cache directory.
            return appContext == null ? null : appContext.getCacheDir().getAbsolutePath();
        }

        public String getAppId() {
            return appContext == null ? null : appContext.getPackageName();
        }

        public String getSecretKey() {
            return SdkFacade.getSecretKey();
        }
    }
}
