/*
 * Holds process-wide on/off switches as private static booleans, each read through a getter and
 * written through a setter. Values live only in memory, so every switch goes back to its
 * initializer when the process restarts. Nothing here reads or writes storage, and no switch
 * depends on another.
 */
package unnamed;

public class FeatureFlags {

    /**
     * Switches with "= true" start enabled; the rest rely on the Java default of false until a
     * setter changes them.
     */
    private static boolean adClickEnabled = true;
    private static boolean analyticsEnabled = true;
    private static boolean autoRefreshEnabled;
    private static boolean bannerAdEnabled = true;
    private static boolean cacheEnabled = true;
    private static boolean crashReportEnabled;
    private static boolean debugModeEnabled;
    /**
     * Starts false, while privacyDialogShown below starts true.
     */
    private static boolean exitDialogShown;
    private static boolean feedAdEnabled = true;
    private static boolean interstitialAdEnabled;
    private static boolean locationEnabled;
    /**
     * Shared by four accessors: getLogEnabled and isLogEnabled both read it, and setLogEnabled and
     * setLogEnabledState both write it, so a change made through either setter shows in both
     * getters.
     */
    private static boolean logEnabled = true;
    private static boolean networkCheckEnabled = true;
    private static boolean nativeAdEnabled;
    private static boolean personalizedAdEnabled;
    private static boolean preloadEnabled = true;
    /**
     * Starts true, so getPrivacyDialogShown reports true before any setter runs.
     */
    private static boolean privacyDialogShown = true;
    private static boolean rewardAdEnabled = true;
    private static boolean sdkInitEnabled = true;
    private static boolean splashAdEnabled;
    private static boolean splashCountdownEnabled;
    private static boolean updateCheckEnabled = true;
    /**
     * Starts false, like the other switches without an initializer.
     */
    private static boolean videoAdEnabled;
    /**
     * Starts false; its getter and setter sit at the end of the class.
     */
    private static boolean vipEnabled;

    public static boolean getAdClickEnabled() {
        return adClickEnabled;
    }

    public static boolean getAnalyticsEnabled() {
        return analyticsEnabled;
    }

    public static boolean getAutoRefreshEnabled() {
        return autoRefreshEnabled;
    }

    public static boolean getBannerAdEnabled() {
        return bannerAdEnabled;
    }

    public static boolean getCacheEnabled() {
        return cacheEnabled;
    }

    public static boolean getCrashReportEnabled() {
        return crashReportEnabled;
    }

    public static boolean getDebugModeEnabled() {
        return debugModeEnabled;
    }

    public static boolean getExitDialogShown() {
        return exitDialogShown;
    }

    public static boolean getFeedAdEnabled() {
        return feedAdEnabled;
    }

    public static boolean getInterstitialAdEnabled() {
        return interstitialAdEnabled;
    }

    public static boolean getLocationEnabled() {
        return locationEnabled;
    }

    public static boolean getLogEnabled() {
        return logEnabled;
    }

    public static boolean getNetworkCheckEnabled() {
        return networkCheckEnabled;
    }

    public static boolean getNativeAdEnabled() {
        return nativeAdEnabled;
    }

    public static boolean getPersonalizedAdEnabled() {
        return personalizedAdEnabled;
    }

    public static boolean getPreloadEnabled() {
        return preloadEnabled;
    }

    public static boolean getPrivacyDialogShown() {
        return privacyDialogShown;
    }

    public static boolean getRewardAdEnabled() {
        return rewardAdEnabled;
    }

    public static boolean getSdkInitEnabled() {
        return sdkInitEnabled;
    }

    public static boolean getSplashAdEnabled() {
        return splashAdEnabled;
    }

    public static boolean getSplashCountdownEnabled() {
        return splashCountdownEnabled;
    }

    public static boolean getUpdateCheckEnabled() {
        return updateCheckEnabled;
    }

    public static boolean getVideoAdEnabled() {
        return videoAdEnabled;
    }

    /**
     * Reads the same field as getLogEnabled, so the two always agree.
     */
    public static boolean isLogEnabled() {
        return logEnabled;
    }

    public static void setAdClickEnabled(boolean enabled) {
        adClickEnabled = enabled;
    }

    public static void setAnalyticsEnabled(boolean enabled) {
        analyticsEnabled = enabled;
    }

    public static void setAutoRefreshEnabled(boolean enabled) {
        autoRefreshEnabled = enabled;
    }

    public static void setBannerAdEnabled(boolean enabled) {
        bannerAdEnabled = enabled;
    }

    public static void setCacheEnabled(boolean enabled) {
        cacheEnabled = enabled;
    }

    public static void setCrashReportEnabled(boolean enabled) {
        crashReportEnabled = enabled;
    }

    public static void setDebugModeEnabled(boolean enabled) {
        debugModeEnabled = enabled;
    }

    public static void setExitDialogShown(boolean enabled) {
        exitDialogShown = enabled;
    }

    public static void setFeedAdEnabled(boolean enabled) {
        feedAdEnabled = enabled;
    }

    public static void setInterstitialAdEnabled(boolean enabled) {
        interstitialAdEnabled = enabled;
    }

    public static void setLocationEnabled(boolean enabled) {
        locationEnabled = enabled;
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    /**
     * Writes the same field as setLogEnabled; the later of the two calls wins.
     */
    public static void setLogEnabledState(boolean enabled) {
        logEnabled = enabled;
    }

    public static void setNativeAdEnabled(boolean enabled) {
        nativeAdEnabled = enabled;
    }

    public static void setNetworkCheckEnabled(boolean enabled) {
        networkCheckEnabled = enabled;
    }

    public static void setPersonalizedAdEnabled(boolean enabled) {
        personalizedAdEnabled = enabled;
    }

    public static void setPreloadEnabled(boolean enabled) {
        preloadEnabled = enabled;
    }

    public static void setPrivacyDialogShown(boolean enabled) {
        privacyDialogShown = enabled;
    }

    public static void setRewardAdEnabled(boolean enabled) {
        rewardAdEnabled = enabled;
    }

    public static void setSdkInitEnabled(boolean enabled) {
        sdkInitEnabled = enabled;
    }

    public static void setSplashAdEnabled(boolean enabled) {
        splashAdEnabled = enabled;
    }

    public static void setSplashCountdownEnabled(boolean enabled) {
        splashCountdownEnabled = enabled;
    }

    public static void setUpdateCheckEnabled(boolean enabled) {
        updateCheckEnabled = enabled;
    }

    public static void setVideoAdEnabled(boolean enabled) {
        videoAdEnabled = enabled;
    }

    /**
     * False until setVipEnabled(true) is called in this process.
     */
    public static boolean getVipEnabled() {
        return vipEnabled;
    }

    /**
     * Like every setter here, overwrites the field with no check.
     */
    public static void setVipEnabled(boolean enabled) {
        vipEnabled = enabled;
    }
}
