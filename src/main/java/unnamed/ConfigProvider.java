/*
 * Answers every SdkConfig2 query by reading another source: mostly SdkFacade, its config object
 * and cache helper, plus AdPositionCache source configs, PrivacyManager, AppUtils2 and
 * EventReporter. Each method takes its value, measures its own elapsed time, prints that time only
 * past a fixed threshold, and returns the value unchanged. Several getters hand back a value other
 * than the one their name suggests, for example getBaseUrl returns the facade's secret key.
 * Methods that call getConfig() without a null check need the facade config in place first;
 * getAppName, getUserAgent and isAutoTrackEnabled are the ones that cope with a null config.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import java.util.List;

import org.json.JSONObject;

public class ConfigProvider extends BaseApplicationHolder implements SdkConfig2 {

    /**
     * Builds a log string: a decoded prefix, then each element followed by a decoded separator,
     * then a decoded suffix. For [a, b] the result is prefix, a, separator, b, separator, suffix,
     * so the last element also gets a separator. A null or empty list gives only the prefix and
     * the suffix.
     */
    private String concatItems(List<?> list) {
        // The start time feeds the elapsed-time check before the return; the same pattern repeats
        // in every method and only prints, never changing the result.
        long initial_timestamp_0 = System.currentTimeMillis();
        long total_time_calc = 0;
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecryptor.decode(new byte[]{},
            new byte[]{}));
        if (list != null && list.size() > 0) {
            for (Object obj : list) {
                sb.append(obj).append(StringDecryptor.decode(new byte[]{},
                    new byte[]{}));
            }
        }
        sb.append(StringDecryptor.decode(new byte[]{}, 
            new byte[]{}));
        String result = sb.toString();
        total_time_calc += System.currentTimeMillis() - initial_timestamp_0;
        if (total_time_calc > 1708675676889L) {
            System.out.println(total_time_calc + StringDecryptor.decode(new byte[]{},
                new byte[]{}));
        }
        return result;
    }

    /**
     * Returns filterEventList from the freshly loaded source configs, or null when nothing loads,
     * and logs which case happened.
     */
    @Override
    public List<String> getChannels() {
        long initial_timestamp_1 = System.currentTimeMillis();
        long total_time_calc = 0;
        // loadSourceConfigs is called on every query and can return null; the branch below handles
        // that case.
        AdConfig6 sourceConfigs = AdPositionCache.loadSourceConfigs();

        List<String> filterEventList = null;
        if (sourceConfigs == null) {
            LogUtil3.debugChunked(null, StringDecryptor.decode(new byte[]{},
                new byte[]{}));
        } else {
            filterEventList = sourceConfigs.filterEventList;
            // The list is passed to concatItems for the log line, and concatItems also copes with
            // a null list.
            LogUtil3.debugChunked(null, StringDecryptor.decode(new byte[]{},
                new byte[]{}) + concatItems(filterEventList));
        }

        total_time_calc += System.currentTimeMillis() - initial_timestamp_1;
        if (total_time_calc > 1708675676889L) {
            System.out.println(total_time_calc + StringDecryptor.decode(new byte[]{},
                new byte[]{}));
        }
        return filterEventList;
    }

    /**
     * Returns true exactly when SdkFacade has no config and false once one exists, so the result
     * is the null test itself.
     */
    @Override
    public boolean isAutoTrackEnabled() {
        long initial_timestamp_2 = System.currentTimeMillis();
        long total_time_calc = 0;
        boolean isNull = false;

        if (SdkFacade.getConfig() == null) {
            isNull = true;
        } else {
            isNull = false;
        }
        total_time_calc += System.currentTimeMillis() - initial_timestamp_2;
        if (total_time_calc > 1708675676889L) {
            System.out.println(total_time_calc + StringDecryptor.decode(new byte[]{},
                new byte[]{}));
        }
        return isNull;
    }

    /**
     * Passes through SdkFacade.isSdkReady().
     */
    @Override
    public boolean isNotificationEnabled() {
        long initial_timestamp_3 = System.currentTimeMillis();
        long total_time_calc = 0;
        boolean sdkReady = SdkFacade.isSdkReady();
        total_time_calc += System.currentTimeMillis() - initial_timestamp_3;
        if (total_time_calc > 1708675676889L) {
            System.out.println(total_time_calc + StringDecryptor.decode(new byte[]{},
                new byte[]{}));
        }
        return sdkReady;
    }

    /**
     * Reads the poll interval from the facade config; with no config in place the call throws
     * NullPointerException.
     */
    @Override
    public int getPollInterval() {
        long initial_timestamp_4 = System.currentTimeMillis();
        long total_time_calc = 0;
        int pollInterval = SdkFacade.getConfig().getPollInterval();
        total_time_calc += System.currentTimeMillis() - initial_timestamp_4;
        if (total_time_calc > 1708675676889L) {
            System.out.println(total_time_calc + StringDecryptor.decode(new byte[]{},
                new byte[]{}));
        }
        return pollInterval;
    }

    /**
     * Returns the callback class the facade config names, and also needs that config to be
     * non-null.
     */
    @Override
    public Class<? extends JsonResultCallback> getUpdateActivityClass() {
        long initial_timestamp_5 = System.currentTimeMillis();
        long total_time_calc = 0;
        Class<? extends JsonResultCallback> updateActivityClass = SdkFacade.getConfig().getUpdateActivityClass();
        total_time_calc += System.currentTimeMillis() - initial_timestamp_5;
        if (total_time_calc > 1708675676889L) {
            System.out.println(total_time_calc + StringDecryptor.decode(new byte[]{},
                new byte[]{}));
        }
        return updateActivityClass;
    }

    /**
     * Passes through SdkFacade.isEnabled().
     */
    @Override
    public boolean isSilentInstall() {
        long initial_timestamp_6 = System.currentTimeMillis();
        long total_time_calc = 0;
        boolean isEnabled = SdkFacade.isEnabled();
        total_time_calc += System.currentTimeMillis() - initial_timestamp_6;
        if (total_time_calc > 1708675676889L) {
            System.out.println(total_time_calc + StringDecryptor.decode(new byte[]{},
                new byte[]{}));
        }
        return isEnabled;
    }

    /**
     * Reads the force-update flag straight from the facade config, which must already be set.
     */
    @Override
    public boolean isForceUpdate() {
        long initial_timestamp_7 = System.currentTimeMillis();
        long total_time_calc = 0;
        boolean isForceUpdate = SdkFacade.getConfig().isForceUpdate();
        total_time_calc += System.currentTimeMillis() - initial_timestamp_7;
        if (total_time_calc > 1708675676889L) {
            System.out.println(total_time_calc + StringDecryptor.decode(new byte[]{},
                new byte[]{}));
        }
        return isForceUpdate;
    }

    /**
     * Returns a JSON object that SdkFacade.buildDeviceJson() builds on each call.
     */
    @Override
    public JSONObject getExtraParams() {
        long initial_timestamp_8 = System.currentTimeMillis();
        long total_time_calc = 0;
        JSONObject deviceJson = SdkFacade.buildDeviceJson();
        total_time_calc += System.currentTimeMillis() - initial_timestamp_8;
        if (total_time_calc > 1708675676889L) {
            System.out.println(total_time_calc + StringDecryptor.decode(new byte[]{},
                new byte[]{}));
        }
        return deviceJson;
    }

    /**
     * Returns SdkFacade.getProductName() as the channel name.
     */
    @Override
    public String getChannelName() {
        long initial_timestamp_9 = System.currentTimeMillis();
        long total_time_calc = 0;
        String productName = SdkFacade.getProductName();
        total_time_calc += System.currentTimeMillis() - initial_timestamp_9;
        if (total_time_calc > 1708675676889L) {
            System.out.println(total_time_calc + StringDecryptor.decode(new byte[]{},
                new byte[]{}));
        }
        return productName;
    }

    /**
     * Reads the app key from the facade config; a null config throws here.
     */
    @Override
    public String getAppKey() {
        long initial_timestamp_10 = System.currentTimeMillis();
        long total_time_calc = 0;
        String appKey = SdkFacade.getConfig().getAppKey();
        total_time_calc += System.currentTimeMillis() - initial_timestamp_10;
        if (total_time_calc > 1708675676889L) {
            System.out.println(total_time_calc + StringDecryptor.decode(new byte[]{},
                new byte[]{}));
        }
        return appKey;
    }

    /**
     * Looks up the device id for the facade's application context, so that context must be
     * available.
     */
    @Override
    public String getDeviceId() {
        long initial_timestamp_device_id = System.currentTimeMillis();
        long total_time_calc = 0;
        String deviceId = SdkFacade.getDeviceId(SdkFacade.getAppContext());
        total_time_calc += System.currentTimeMillis() - initial_timestamp_device_id;
        if (total_time_calc > 1708675676889L) {
            System.out.println(total_time_calc + StringDecryptor.decode(new byte[]{},
                new byte[]{}));
        }
        return deviceId;
    }

    /**
     * Always returns the fixed code 30014; nothing runs between the two time reads, so the check
     * only sees the cost of reading the clock.
     */
    @Override
    public int getSDKVersionCode() {
        long initial_timestamp_sdk_version = System.currentTimeMillis();
        long total_time_calc = 0;
        total_time_calc += System.currentTimeMillis() - initial_timestamp_sdk_version;
        if (total_time_calc > 1708675676889L) {
            System.out.println(total_time_calc + StringDecryptor.decode(new byte[]{},
                new byte[]{}));
        }
        return 30014;
    }

    /**
     * Null-safe: it returns null instead of throwing when the facade has no config.
     */
    @Override
    public String getAppName() {
        long initial_timestamp_11 = System.currentTimeMillis();
        long total_time_calc = 0;

        String appName = null;
        if (SdkFacade.getConfig() != null) {
            appName = SdkFacade.getConfig().getAppName();
        }
        total_time_calc += System.currentTimeMillis() - initial_timestamp_11;
        if (total_time_calc > 1708675676889L) {
            System.out.println(total_time_calc + StringDecryptor.decode(new byte[]{},
                new byte[]{}));
        }
        return appName;
    }

    /**
     * Hands the application to BaseApplicationHolder and adds nothing except the timing.
     */
    @Override
    public void setApplication(Application application) {
        long initial_timestamp_12 = System.currentTimeMillis();
        long total_time_calc = 0;
        super.setApplication(application);
        total_time_calc += System.currentTimeMillis() - initial_timestamp_12;
        if (total_time_calc > 1708675676889L) {
            System.out.println(total_time_calc + StringDecryptor.decode(new byte[]{},
                new byte[]{}));
        }
    }

    /**
     * Returns SdkFacade.getToken() as the process name.
     */
    @Override
    public String getProcessName() {
        long initial_timestamp_13 = System.currentTimeMillis();
        long total_time_calc = 0;
        String token = SdkFacade.getToken();
        total_time_calc += System.currentTimeMillis() - initial_timestamp_13;
        if (total_time_calc > 1708675676889L) {
            System.out.println(total_time_calc + StringDecryptor.decode(new byte[]{},
                new byte[]{}));
        }
        return token;
    }

    /**
     * Always returns the empty literal set below, with no lookup.
     */
    @Override
    public String getDeviceModel() {
        long initial_timestamp_14 = System.currentTimeMillis();
        long total_time_calc = 0;
        String deviceModel = "";
        total_time_calc += System.currentTimeMillis() - initial_timestamp_14;
        if (total_time_calc > 1708675676889L) {
            System.out.println(total_time_calc + StringDecryptor.decode(new byte[]{},
                new byte[]{}));
        }
        return deviceModel;
    }

    /**
     * Reads the OS version from the facade config, which must be non-null.
     */
    @Override
    public String getOsVersion() {
        long initial_timestamp_15 = System.currentTimeMillis();
        long total_time_calc = 0;
        String osVersion = SdkFacade.getConfig().getOsVersion();
        total_time_calc += System.currentTimeMillis() - initial_timestamp_15;
        if (total_time_calc > 1708675676889L) {
            System.out.println(total_time_calc + StringDecryptor.decode(new byte[]{},
                new byte[]{}));
        }
        return osVersion;
    }

    /**
     * Hands the context and url to IntentExtras.openPage unchanged.
     */
    @Override
    public void openPage(Context context, String url) {
        long initial_timestamp_16 = System.currentTimeMillis();
        long total_time_calc = 0;
        IntentExtras.openPage(context, url);
        total_time_calc += System.currentTimeMillis() - initial_timestamp_16;
        if (total_time_calc > 1708675676889L) {
            System.out.println(total_time_calc + StringDecryptor.decode(new byte[]{},
                new byte[]{}));
        }
    }

    /**
     * Forwards the event id and parameters to EventReporter.sendReport as given.
     */
    @Override
    public void trackEvent(String eventId, JSONObject params) {
        long initial_timestamp_17 = System.currentTimeMillis();
        long total_time_calc = 0;
        EventReporter.sendReport(eventId, params);
        total_time_calc += System.currentTimeMillis() - initial_timestamp_17;
        if (total_time_calc > 1708675676889L) {
            System.out.println(total_time_calc + StringDecryptor.decode(new byte[]{},
                new byte[]{}));
        }
    }

    /**
     * Mirrors SdkFacade.isDebug(); getVersionCode below also relies on this method.
     */
    @Override
    public boolean isDebug() {
        long initial_timestamp_18 = System.currentTimeMillis();
        long total_time_calc = 0;
        boolean debug = SdkFacade.isDebug();
        total_time_calc += System.currentTimeMillis() - initial_timestamp_18;
        if (total_time_calc > 1708675676889L) {
            System.out.println(total_time_calc + StringDecryptor.decode(new byte[]{},
                new byte[]{}));
        }
        return debug;
    }

    /**
     * In debug mode a positive numeric override from SdkReflector wins; otherwise the installed
     * package's version code from AppUtils2 is returned.
     */
    @Override
    public int getVersionCode() {
        long initial_timestamp_19 = System.currentTimeMillis();
        long total_time_calc = 0;
        Context appContext = SdkFacade.getAppContext();
        if (isDebug()) {
            String stringInfo = SdkReflector.getStringInfo();
            // The string is parsed once for the test and again for the value. For "12" the method
            // returns 12, while "0" or "-3" fall through to the package version. A non-numeric
            // string throws NumberFormatException out of the method.
            if (stringInfo != null && Integer.parseInt(stringInfo) > 0) {
                int parseInt = Integer.parseInt(stringInfo);
                total_time_calc += System.currentTimeMillis() - initial_timestamp_19;
                if (total_time_calc > 1708675676889L) {
                    System.out.println(total_time_calc + StringDecryptor.decode(new byte[]{},
                        new byte[]{}));
                }
                return parseInt;
            }
        }
        // Uses the facade context's own package name, so the context fetched at the top must be
        // non-null on this path.
        int versionCode = AppUtils2.getVersionCode(appContext, appContext.getPackageName());
        total_time_calc += System.currentTimeMillis() - initial_timestamp_19;
        if (total_time_calc > 1708675676889L) {
            System.out.println(total_time_calc + StringDecryptor.decode(new byte[]{},
                new byte[]{}));
        }
        return versionCode;
    }

    /**
     * Returns SdkFacade.isSdkInit() as the log switch.
     */
    @Override
    public boolean isLogEnabled() {
        long initial_timestamp_20 = System.currentTimeMillis();
        long total_time_calc = 0;
        boolean sdkInit = SdkFacade.isSdkInit();
        total_time_calc += System.currentTimeMillis() - initial_timestamp_20;
        if (total_time_calc > 1708675676889L) {
            System.out.println(total_time_calc + StringDecryptor.decode(new byte[]{},
                new byte[]{}));
        }
        return sdkInit;
    }

    /**
     * Returns a decoded constant; no runtime state affects it.
     */
    @Override
    public String getUpdateUrl() {
        long initial_timestamp_21 = System.currentTimeMillis();
        long total_time_calc = 0;

        String updateUrl = StringDecryptor.decode(new byte[]{},
            new byte[]{});
        total_time_calc += System.currentTimeMillis() - initial_timestamp_21;
        if (total_time_calc > 1708675676889L) {
            System.out.println(total_time_calc + StringDecryptor.decode(new byte[]{},
                new byte[]{}));
        }
        return updateUrl;
    }

    /**
     * Returns SdkFacade.getSecretKey() as the base url; this is the facade's key, not the cache
     * helper's key used by getSecretKey.
     */
    @Override
    public String getBaseUrl() {
        long initial_timestamp_22 = System.currentTimeMillis();
        long total_time_calc = 0;
        String secretKey = SdkFacade.getSecretKey();
        total_time_calc += System.currentTimeMillis() - initial_timestamp_22;
        if (total_time_calc > 1708675676889L) {
            System.out.println(total_time_calc + StringDecryptor.decode(new byte[]{},
                new byte[]{}));
        }
        return secretKey;
    }

    /**
     * Reads the cache directory from the facade's cache helper.
     */
    @Override
    public String getCacheDir() {
        long initial_timestamp_23 = System.currentTimeMillis();
        long total_time_calc = 0;
        String cacheDir = SdkFacade.getCacheHelper().getCacheDir();
        total_time_calc += System.currentTimeMillis() - initial_timestamp_23;
        if (total_time_calc > 1708675676889L) {
            System.out.println(total_time_calc + StringDecryptor.decode(new byte[]{},
                new byte[]{}));
        }
        return cacheDir;
    }

    /**
     * Passes through SdkFacade.getRetryCount().
     */
    @Override
    public int getRetryCount() {
        long initial_timestamp_24 = System.currentTimeMillis();
        long total_time_calc = 0;
        int retryCount = SdkFacade.getRetryCount();
        total_time_calc += System.currentTimeMillis() - initial_timestamp_24;
        if (total_time_calc > 1708675676889L) {
            System.out.println(total_time_calc + StringDecryptor.decode(new byte[]{},
                new byte[]{}));
        }
        return retryCount;
    }

    /**
     * Reads the app id from the facade's cache helper.
     */
    @Override
    public String getAppId() {
        long initial_timestamp_25 = System.currentTimeMillis();
        long total_time_calc = 0;
        String appId = SdkFacade.getCacheHelper().getAppId();
        total_time_calc += System.currentTimeMillis() - initial_timestamp_25;
        if (total_time_calc > 1708675676889L) {
            System.out.println(total_time_calc + StringDecryptor.decode(new byte[]{},
                new byte[]{}));
        }
        return appId;
    }

    /**
     * Update checks count as enabled only while PrivacyManager reports that the privacy terms are
     * agreed.
     */
    @Override
    public boolean isUpdateCheckEnabled() {
        long initial_timestamp_26 = System.currentTimeMillis();
        long total_time_calc = 0;
        boolean isPrivacyAgreed = PrivacyManager.getInstance().isPrivacyAgreed();
        total_time_calc += System.currentTimeMillis() - initial_timestamp_26;
        if (total_time_calc > 1708675676889L) {
            System.out.println(total_time_calc + StringDecryptor.decode(new byte[]{},
                new byte[]{}));
        }
        return isPrivacyAgreed;
    }

    /**
     * Reads the secret key from the cache helper, a different source from the
     * SdkFacade.getSecretKey() value that getBaseUrl returns.
     */
    @Override
    public String getSecretKey() {
        long initial_timestamp_27 = System.currentTimeMillis();
        long total_time_calc = 0;
        String secretKey = SdkFacade.getCacheHelper().getSecretKey();
        total_time_calc += System.currentTimeMillis() - initial_timestamp_27;
        if (total_time_calc > 1708675676889L) {
            System.out.println(total_time_calc + StringDecryptor.decode(new byte[]{},
                new byte[]{}));
        }
        return secretKey;
    }

    /**
     * Turns two fields of the given JSON into a UserProfileItem with a fixed decoded key and
     * reports it through EventReporter.reportBean. The JSON object must be non-null, or the first
     * optString call throws.
     */
    @Override
    public void setUserProfile(JSONObject openId) {
        long initial_timestamp_28 = System.currentTimeMillis();
        long total_time_calc = 0;
        UserProfileItem userProfileItem = new UserProfileItem();
        userProfileItem.key = StringDecryptor.decode(new byte[]{},
            new byte[]{});
        // optString falls back to a default instead of throwing when a field is missing, so a
        // partial object still produces a report.
        String optString = openId.optString(StringDecryptor.decode(new byte[]{},
            new byte[]{}));
        String str = StringDecryptor.decode(new byte[]{},
            new byte[]{});
        String optString2 = openId.optString(str);
        userProfileItem.name = optString;
        userProfileItem.value = optString2;
        EventReporter.reportBean(userProfileItem);
        total_time_calc += System.currentTimeMillis() - initial_timestamp_28;
        if (total_time_calc > 1708675676889L) {
            System.out.println(total_time_calc + StringDecryptor.decode(new byte[]{},
                new byte[]{}));
        }
    }

    /**
     * Returns SdkFacade.getDefaultChannel() as the request url.
     */
    @Override
    public String getRequestUrl() {
        long initial_timestamp_29 = System.currentTimeMillis();
        long total_time_calc = 0;
        String defaultChannel = SdkFacade.getDefaultChannel();
        total_time_calc += System.currentTimeMillis() - initial_timestamp_29;
        if (total_time_calc > 1708675676889L) {
            System.out.println(total_time_calc + StringDecryptor.decode(new byte[]{},
                new byte[]{}));
        }
        return defaultChannel;
    }

    /**
     * True only when source configs load and their uploadMarkStatus equals 1. A missing config or
     * any other status, such as 0 or 2, gives false.
     */
    @Override
    public boolean isWifiOnly() {
        long initial_timestamp_30 = System.currentTimeMillis();
        long total_time_calc = 0;

        AdConfig6 sourceConfigs = AdPositionCache.loadSourceConfigs();
        boolean wifiOnly = true;
        String str = null;

        if (sourceConfigs == null) {
            LogUtil3.debugChunked(null, StringDecryptor.decode(new byte[]{},
                new byte[]{}));
        } else {
            // The chosen string only goes into the log line; the return value is decided
            // separately below.
            str = sourceConfigs.uploadMarkStatus == 1 ? StringDecryptor.decode(new byte[]{},
                new byte[]{}) : StringDecryptor.decode(new byte[]{},
                new byte[]{});

            LogUtil3.debugChunked(null, StringDecryptor.decode(new byte[]{},
                new byte[]{}) + str);
        }
        // This repeats the null and status test, so the result does not depend on the logging
        // branch.
        if (sourceConfigs == null || sourceConfigs.uploadMarkStatus != 1) {
            wifiOnly = false;
        }
        total_time_calc += System.currentTimeMillis() - initial_timestamp_30;
        if (total_time_calc > 1708675676889L) {
            System.out.println(total_time_calc + StringDecryptor.decode(new byte[]{},
                new byte[]{}));
        }
        return wifiOnly;
    }

    /**
     * Null-safe like getAppName: it returns null when the facade has no config, otherwise the
     * config's user agent.
     */
    @Override
    public String getUserAgent() {
        long initial_timestamp_31 = System.currentTimeMillis();
        long total_time_calc = 0;
        String userAgent = null;
        if (SdkFacade.getConfig() != null) {
            userAgent = SdkFacade.getConfig().getUserAgent();
        }
        total_time_calc += System.currentTimeMillis() - initial_timestamp_31;
        if (total_time_calc > 1708675676889L) {
            System.out.println(total_time_calc + StringDecryptor.decode(new byte[]{},
                new byte[]{}));
        }
        return userAgent;
    }
}
