/*
 * Holds every value the SDK reads at run time: network ids and keys, the host, timeouts, flags,
 * and callbacks. Values are set through the nested Builder, whose build() returns the same
 * instance it filled and switches ads on. Many getters are aliases that read one field under
 * different names. Only the ad switch and the user id can change after build.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The SDK's global config, built once by SdkConfigManager.getOrCreateSdk and handed out by SdkFacade.getConfig().
 * The ad networks' ids and keys are read under the names their adapters use.
 */
public class AdConfig3 {

    /** Hands out a value that is only known later (e.g. the device's user agent). */
    public interface ValueSupplier {
        /**
         * Called on every read, so the value is not cached here.
         */
        String get();
    }

    /** Told when the user revokes the privacy agreement. */
    public interface PrivacyListener {
        void onPrivacyRevoked();
    }

    /**
     * Kept in milliseconds and separate from defaultTimeoutSeconds, which getPollInterval returns.
     */
    private long timeoutMillis;
    private int gdprMode;
    private String gdtAppId;
    private String csjAppId;
    private String payloadKey;
    private String signatureKey;
    private String appSecret;
    private String sdkKeyValue;
    private String channel;
    private String host;
    private int retryCount;
    private int defaultTimeoutSeconds;
    private String appTitle;
    private ValueSupplier userAgent;
    private String ksAppId;
    private String nonce;
    private String ksAppKey;
    private String ksAppWebKey;
    private String baiduAppSid;
    private String wxAppId;
    private String releaseKey;
    private String timezoneKey;
    private String shuzilmAppKey;
    private String variantKey;
    private String adSlot;
    /**
     * Returned by isVip.
     */
    private boolean platformKey;
    private boolean logEnabled;
    /**
     * Read both by isForcePrivacyDialog and by isInstallAttributionEnabled, so one builder call
     * sets both.
     */
    private boolean appLabel;
    /**
     * Returned by getUpdateActivityClass only when the class is a JsonResultCallback.
     */
    private Class<?> activityClass;
    private Class<?> launchActivity;
    /**
     * Returned by both isExcludedChannel and isReportDisabled.
     */
    private boolean excluded;
    private int channelFlag;
    /**
     * Stored as an int; isSupportGroupPackages treats any nonzero value as true.
     */
    private int supportGroupPackages;
    /**
     * The list passed to the builder is stored and returned as is; it stays null if never set.
     */
    private List<String> privacyExemptUserIds;
    private CheckListener flagChecker;
    private boolean debug;
    private String stateLabel;
    private String brandLabel;
    private Object[] logConfigs;
    /**
     * Has no setter, so getStringList answers from whatever this map holds.
     */
    private final Map<String, List<String>> stringLists = new HashMap<>();
    private CompletionCallback completionCallback;
    private PrivacyListener privacyListener;
    /**
     * Set to true by build() and changed later only through setAdEnabled.
     */
    private boolean adEnabled;
    /**
     * Starts null and is set only through setUserId, which marks the config as loaded.
     */
    private String userId;

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Returns the value exactly as the builder received it; no unit conversion is done here.
     */
    public long getTimeoutMillis() {
        return timeoutMillis;
    }

    /** 0: privacy prompt needed for everyone but the listed users. */
    public int getGdprMode() {
        // Any other value is returned unchanged; this class does not interpret it.
        return gdprMode;
    }

    public boolean isDebug() {
        return debug;
    }

    /**
     * isDebug, isDebugMode and isToastEnabled all read the same flag, so one setDebug call
     * switches all three.
     */
    public boolean isDebugMode() {
        return debug;
    }

    public boolean isToastEnabled() {
        return debug;
    }

    public String getAppName() {
        return appTitle;
    }

    /**
     * Same field as getAppName.
     */
    public String getTitle() {
        return appTitle;
    }

    /** the app key of the shuzilm device-id SDK (cn.shuzilm.core.Main), from the app's manifest meta-data */
    public String getShuzilmAppKey() {
        return shuzilmAppKey;
    }

    /** CSJ's app id, the key set after GDT's (the host is the backend's domain) */
    public String getCsjAppId() {
        return csjAppId;
    }

    /**
     * Returns the host given to Builder.setHost.
     */
    public String getBaseUrl() {
        return host;
    }

    public String getChannel() {
        return channel;
    }

    public String getSdkKeyValue() {
        return sdkKeyValue;
    }

    /**
     * Alias of getSdkKeyValue.
     */
    public String getAppKey() {
        return sdkKeyValue;
    }

    public String getSecretKey() {
        return appSecret;
    }

    public int getRetryCount() {
        return retryCount;
    }

    /**
     * Returns defaultTimeoutSeconds.
     */
    public int getPollInterval() {
        return defaultTimeoutSeconds;
    }

    public String getUserAgent() {
        // Null when no supplier was set; otherwise the supplier is called again on every read.
        return userAgent == null ? null : userAgent.get();
    }

    // ad network ids and keys
    public String getGdtAppId() {
        return gdtAppId;
    }

    public String getPayloadKey() {
        return payloadKey;
    }

    public String getSignatureKey() {
        return signatureKey;
    }

    public String getKsAppId() {
        return ksAppId;
    }

    public String getNonce() {
        return nonce;
    }

    public String getReleaseKey() {
        return releaseKey;
    }

    public String getTimezoneKey() {
        return timezoneKey;
    }

    /**
     * Reads variantKey.
     */
    public String getExtraAppId() {
        return variantKey;
    }

    /**
     * Reads adSlot.
     */
    public String getExtraAppKey() {
        return adSlot;
    }

    public String getKsAppKey() {
        return ksAppKey;
    }

    public String getKsAppWebKey() {
        return ksAppWebKey;
    }

    public String getBaiduAppSid() {
        return baiduAppSid;
    }

    public String getWxAppId() {
        return wxAppId;
    }

    public String getStateLabel() {
        return stateLabel;
    }

    public String getBrandLabel() {
        return brandLabel;
    }

    public String getOsVersion() {
        // Read from the running device each time, not from the builder.
        return android.os.Build.VERSION.RELEASE;
    }

    public int getChannelFlag() {
        return channelFlag;
    }

    public boolean isExcludedChannel() {
        return excluded;
    }

    public boolean isReportDisabled() {
        return excluded;
    }

    public boolean isVip() {
        return platformKey;
    }

    public boolean isForcePrivacyDialog() {
        return appLabel;
    }

    /** install attribution of clicked app ads: on in every build (the always-on switch of the setup) */
    public boolean isInstallAttributionEnabled() {
        return appLabel;
    }

    public boolean isSupportGroupPackages() {
        // For example, 2 gives true and 0 gives false.
        return supportGroupPackages != 0;
    }

    public boolean isForceUpdate() {
        // Fixed values that ignore the builder: no forced update, the id map on, and its load not
        // deferred.
        return false;
    }

    public boolean isIdMapEnabled() {
        return true;
    }

    public boolean isDeferIdMapLoad() {
        return false;
    }

    public boolean isConfigLoaded() {
        // True once setUserId has been given a non-null value; passing null makes it false again.
        return userId != null;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /** users who get no privacy prompt (see getGdprMode) */
    public List<String> getPrivacyExemptUserIds() {
        return privacyExemptUserIds;
    }

    public List<String> getStringList(String key) {
        List<String> list = stringLists.get(key);
        // A missing key gives a shared empty list instead of null.
        return list == null ? Collections.<String>emptyList() : list;
    }

    /** the screen whose sessions are timed: the app's launch screen */
    public String getLaunchActivityName() {
        // The fully qualified class name, or null when no launch activity was set.
        return launchActivity == null ? null : launchActivity.getName();
    }

    public Class<?> getLaunchActivity() {
        return launchActivity;
    }

    @SuppressWarnings("unchecked")
    public Class<? extends JsonResultCallback> getUpdateActivityClass() {
        // The isAssignableFrom check backs the unchecked cast; any other class, or none, gives
        // null.
        return activityClass != null && JsonResultCallback.class.isAssignableFrom(activityClass)
                ? (Class<? extends JsonResultCallback>) activityClass : null;
    }

    public Object[] getLogConfigs() {
        return logConfigs;
    }

    public CompletionCallback getCompletionCallback() {
        return completionCallback;
    }

    public PrivacyListener getPrivacyListener() {
        return privacyListener;
    }

    public FlagChecker getLoader() {
        // Null when no checker was set; otherwise a new FlagChecker is made on each call, passing
        // each item to the CheckListener and each answer to the listener's onResult.
        return flagChecker == null ? null : (item, listener) -> flagChecker.check(item, listener::onResult);
    }

    public FlagChecker getAdLoader() {
        // Alias of getLoader.
        return getLoader();
    }

    public boolean isAdEnabled() {
        return adEnabled;
    }

    public void setAdEnabled(boolean adEnabled) {
        this.adEnabled = adEnabled;
    }

    public static class Builder {
        /**
         * The one instance that every setter writes into and that build() returns.
         */
        private final AdConfig3 c = new AdConfig3();

        /**
         * Each setter writes straight into the config and returns the builder for chaining;
         * setters called after build() still change the returned config.
         */
        public Builder setTimeoutMillis(long v) { c.timeoutMillis = v; return this; }
        public Builder setGdprMode(int v) { c.gdprMode = v; return this; }
        public Builder setGdtAppId(String v) { c.gdtAppId = v; return this; }
        public Builder setCsjAppId(String v) { c.csjAppId = v; return this; }
        public Builder setPayloadKey(String v) { c.payloadKey = v; return this; }
        public Builder setSignatureKey(String v) { c.signatureKey = v; return this; }
        public Builder setAppSecret(String v) { c.appSecret = v; return this; }
        public Builder setSdkKeyValue(String v) { c.sdkKeyValue = v; return this; }
        public Builder setChannel(String v) { c.channel = v; return this; }
        public Builder setHost(String v) { c.host = v; return this; }
        public Builder setRetryCount(int v) { c.retryCount = v; return this; }
        public Builder setDefaultTimeoutSeconds(int v) { c.defaultTimeoutSeconds = v; return this; }
        public Builder setAppTitle(String v) { c.appTitle = v; return this; }
        public Builder setUserAgent(ValueSupplier v) { c.userAgent = v; return this; }
        public Builder setKsAppId(String v) { c.ksAppId = v; return this; }
        public Builder setNonce(String v) { c.nonce = v; return this; }
        public Builder setKsAppKey(String v) { c.ksAppKey = v; return this; }
        public Builder setKsAppWebKey(String v) { c.ksAppWebKey = v; return this; }
        public Builder setBaiduAppSid(String v) { c.baiduAppSid = v; return this; }
        public Builder setWxAppId(String v) { c.wxAppId = v; return this; }
        public Builder setReleaseKey(String v) { c.releaseKey = v; return this; }
        public Builder setTimezoneKey(String v) { c.timezoneKey = v; return this; }
        public Builder setShuzilmAppKey(String v) { c.shuzilmAppKey = v; return this; }
        public Builder setVariantKey(String v) { c.variantKey = v; return this; }
        public Builder setAdSlot(String v) { c.adSlot = v; return this; }
        public Builder setPlatformKey(boolean v) { c.platformKey = v; return this; }
        public Builder setLogEnabled(boolean v) { c.logEnabled = v; return this; }
        public Builder setAppLabel(boolean v) { c.appLabel = v; return this; }
        public Builder setActivityClass(Class<?> v) { c.activityClass = v; return this; }
        public Builder setLaunchActivity(Class<?> v) { c.launchActivity = v; return this; }
        public Builder setExcluded(boolean v) { c.excluded = v; return this; }
        public Builder setChannelFlag(int v) { c.channelFlag = v; return this; }
        public Builder setSupportGroupPackages(int v) { c.supportGroupPackages = v; return this; }
        /**
         * Stores the caller's list itself, not a copy.
         */
        public Builder setPrivacyExemptUserIds(List<String> v) { c.privacyExemptUserIds = v; return this; }
        public Builder setFlagChecker(CheckListener v) { c.flagChecker = v; return this; }
        public Builder setDebug(boolean v) { c.debug = v; return this; }
        public Builder setStateLabel(String v) { c.stateLabel = v; return this; }
        public Builder setBrandLabel(String v) { c.brandLabel = v; return this; }
        public Builder setLogConfigs(Object[] v) { c.logConfigs = v; return this; }

        /**
         * Each call returns the same object, not a new one.
         */
        public AdConfig3 build() {
            // Every built config starts with ads enabled, whatever was set before.
            c.adEnabled = true;
            return c;
        }
    }
}
