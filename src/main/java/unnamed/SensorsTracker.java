/*
 * Starts the Sensors Analytics SDK and sends events and user profile properties through its shared
 * instance. init picks a server string, starts the SDK with app start and end auto-tracking, holds
 * back data collection until the guide has been shown, registers super properties, then reports
 * the device profile and the install. All profile data goes through sendProfile, which stamps a
 * time property and sends it either as set-once or as overwrite. init starts the SDK before its
 * own sharedInstance calls, and the other public methods call sharedInstance as well.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsAnalyticsAutoTrackEventType;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorsTracker {

    private static boolean isDebugBuild() {
        String flavor = AppConstants4.flavorKey;
        // True when the flavor key equals either of two decrypted strings; equals is
        // case-sensitive, so a flavor differing only in case does not match.
        return flavor.equals(StringCipher.decrypt(new byte[]{}, new byte[]{}))
                || flavor.equals(StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }

    public static void warmUp() {
    }

    public static void init(Application application) {
        // The server type depends on the log flag, and the comparison below picks one of two
        // decrypted server strings: if getServer returns exactly checksumKey, the second string is
        // used, and any other value selects the first.
        String serverType = ApiEndpoints.getServer(FeatureFlags.isLogEnabled());
        String server = !AppConstants4.checksumKey.equals(serverType)
                ? StringCipher.decrypt(new byte[]{}, new byte[]{})
                : StringCipher.decrypt(new byte[]{}, new byte[]{});

        // The bitwise OR enables auto-tracking for app start and app end only; SDK logging follows
        // the same log flag that chose the server type.
        SAConfigOptions sensorsDataAnaInstanceConfig = new SAConfigOptions(server)
                .setAutoTrackEventType(SensorsAnalyticsAutoTrackEventType.APP_START | SensorsAnalyticsAutoTrackEventType.APP_END)
                .enableLog(FeatureFlags.isLogEnabled());

        // The SDK still starts when collection is disabled, so the sharedInstance calls below have
        // an instance to use.
        if (!AppConfig.getInstance().isGuideShown()) {
            sensorsDataAnaInstanceConfig.disableDataCollect();
        }

        SensorsDataAPI.startWithConfigOptions(application, sensorsDataAnaInstanceConfig);

        // Super properties are attached to every later event; any exception while building or
        // registering them is swallowed, so init still goes on to the profile and install reports.
        try {
            JSONObject astProperties = new JSONObject();

            astProperties.put(StringCipher.decrypt(new byte[]{}, new byte[]{}), AppConstants4.flavorKey);
            astProperties.put(StringCipher.decrypt(new byte[]{}, new byte[]{}), ChannelProvider.getDeviceId(application));
            astProperties.put(StringCipher.decrypt(new byte[]{}, new byte[]{}), AppUtils3.getVersionCode(application, application.getPackageName()));
            astProperties.put(StringCipher.decrypt(new byte[]{}, new byte[]{}), AppConstants4.stageKey);
            astProperties.put(StringCipher.decrypt(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);

            SensorsDataAPI.sharedInstance().registerSuperProperties(astProperties);
        } catch (Exception e) {
        }

        reportDeviceProfile(application);
        trackInstall();
    }

    public static void reportSingleProperty(String type) {
        try {
            JSONObject profileSetJson = new JSONObject();
            profileSetJson.put(StringCipher.decrypt(new byte[]{}, new byte[]{}), type);
            sendProfile(profileSetJson, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends two batches: the identity fields go set-once, keeping the first stored values, while
     * the version code and ReflectionProbe result are overwritten on every call. The distinct id
     * falls back to the device id when the user id is empty.
     */
    public static void reportDeviceProfile(Context context) {
        String userId = ComponentManager.Companion.getInstance().getAccountProvider().getUserId();
        String deviceId = ChannelProvider.getDeviceId(context);

        // falls back to the device id when no user id is available
        String distinctId = TextUtils.isEmpty(userId) ? deviceId : userId;
        String renderMode = AppConstants4.renderMode;
        try {
            JSONObject profileSetJson = new JSONObject();
            profileSetJson.put(StringCipher.decrypt(new byte[]{}, new byte[]{}), AppConstants4.flavorKey);
            profileSetJson.put(StringCipher.decrypt(new byte[]{}, new byte[]{}), renderMode);
            profileSetJson.put(StringCipher.decrypt(new byte[]{}, new byte[]{}), deviceId);
            profileSetJson.put(StringCipher.decrypt(new byte[]{}, new byte[]{}), distinctId);
            profileSetJson.put(StringCipher.decrypt(new byte[]{}, new byte[]{}), AppConstants4.stageKey);

            sendProfile(profileSetJson, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        try {
            JSONObject profileSetJson = new JSONObject();
            profileSetJson.put(StringCipher.decrypt(new byte[]{}, new byte[]{}), AppUtils3.getVersionCode(context, context.getPackageName()));
            profileSetJson.put(StringCipher.decrypt(new byte[]{}, new byte[]{}), ReflectionProbe.isAvailable());

            sendProfile(profileSetJson, false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A null object returns without sending anything. Otherwise the caller's object is modified by
     * adding a time property before sending, and setOnce picks profileSetOnce, which keeps values
     * already stored, over profileSet, which replaces them. A JSON error is printed and nothing is
     * sent.
     */
    public static void sendProfile(JSONObject profileSetJson, boolean setOnce) {
        if (null == profileSetJson) {
            return;
        }

        try {
            profileSetJson.put(StringCipher.decrypt(new byte[]{}, new byte[]{}), TimeFormatter.now());

            if (setOnce) {
                SensorsDataAPI.sharedInstance().profileSetOnce(profileSetJson);
            } else {
                SensorsDataAPI.sharedInstance().profileSet(profileSetJson);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void trackInstall() {
        SensorsDataAPI.sharedInstance().trackInstallation(StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * The event is always tracked first, whatever the log flag says; the flag only adds the extra
     * formatting step.
     */
    public static void trackEvent(String eventName, JSONObject jsonObject) {
        SensorsDataAPI.sharedInstance().track(eventName, jsonObject);

        if (FeatureFlags.isLogEnabled()) {
            try {
                JSONObject eventJson = new JSONObject();
                eventJson.put(StringCipher.decrypt(new byte[]{}, new byte[]{}), eventName);
                eventJson.put(StringCipher.decrypt(new byte[]{}, new byte[]{}), jsonObject);

                StringCipher.decrypt(new byte[]{}, new byte[]{});
                JsonUtils.formatJson(eventJson.toString());
            } catch (JSONException e) {
            }
        }
    }

    /**
     * A null WebView is ignored without error.
     */
    public static void enableWebViewTracking(WebView webView) {
        if (webView != null) {
            SensorsDataAPI.sharedInstance().showUpWebView(webView, true, true);
        }
    }
}
