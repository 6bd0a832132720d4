/*
 * Configuration contract that an implementation supplies: app identity, channels, URLs, flags for
 * debug, logging, update, Wi-Fi and notifications, and device details. It also carries action
 * hooks for opening a page, tracking an event and setting a user profile. Through
 * ApplicationHolder it also provides whatever that interface declares.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import org.json.JSONObject;

public interface SdkConfig2 extends ApplicationHolder {
    String getAppId();
    String getAppName();
    String getAppKey();
    String getChannelName();
    List<String> getChannels();
    int getVersionCode();
    boolean isDebug();

    boolean isLogEnabled();

    String getRequestUrl();
    String getBaseUrl();
    boolean isSilentInstall();

    String getCacheDir();

    boolean isAutoTrackEnabled();

    JSONObject getExtraParams();

    String getDeviceId();
    String getDeviceModel();
    int getSDKVersionCode();
    String getOsVersion();
    String getProcessName();

    void openPage(Context context, String url);
    void trackEvent(String eventName, JSONObject properties);

    void setUserProfile(JSONObject properties);

    boolean isForceUpdate();
    /**
     * The returned class must be a subtype of JsonResultCallback.
     */
    Class<? extends JsonResultCallback> getUpdateActivityClass();
    boolean isUpdateCheckEnabled();
    boolean isWifiOnly();
    String getUpdateUrl();
    String getUserAgent();
    boolean isNotificationEnabled();
    int getPollInterval();
    String getSecretKey();
    int getRetryCount();
}
