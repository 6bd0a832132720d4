/*
 * Sends single-field user-profile updates through SensorsTracker: each method builds a one-key
 * JSON object, with the key decoded at run time, and passes it to sendProfile with false. Any
 * failure is swallowed, so callers never see an error and a failed report is simply dropped.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportUtils {

    public static void reportBoolean(boolean flag) {

        // Only JSONException is caught here, unlike most methods in this class, so other runtime
        // exceptions from the tracker reach the caller.
        try {

            JSONObject data = new JSONObject();

            data.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), flag);

            SensorsTracker.sendProfile(data, false);

        } catch (JSONException ignored) {

        }

    }

    public static void reportString(String data_str) {

        try {

            JSONObject data = new JSONObject();

            data.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), data_str);

            SensorsTracker.sendProfile(data, false);

        } catch (Exception ignored) {

        }

    }

    public static void reportNonEmptyString(String str) {

        // Null and empty strings are skipped entirely, so no profile update is sent for them.
        if (TextUtils.isEmpty(str)) {

            return;

        }

        try {

            JSONObject data = new JSONObject();

            data.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), str);

            SensorsTracker.sendProfile(data, false);

        } catch (Exception ignored) {

        }

    }

    public static void reportNetworkState() {

        try {

            String result;

            Application app = DeviceAppUtils.getApplication();

            // The checks run in order and the first match wins: a device flagged as suspicious
            // reports its value even when ads would be shown.
            if (DeviceEnvironment.isDeviceSuspicious(app)) {

                result = StringDecryptor.decode(new byte[]{}, new byte[]{});

            } else if (AppConfig.getInstance().shouldShowAd()) {

                result = StringDecryptor.decode(new byte[]{}, new byte[]{});

            } else {

                result = StringDecryptor.decode(new byte[]{}, new byte[]{});

            }

            JSONObject data = new JSONObject();

            data.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), result);

            SensorsTracker.sendProfile(data, false);

        } catch (Exception ignored) {

        }

    }

    public static void reportEvent(String event) {

        try {

            JSONObject data = new JSONObject();

            data.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), event);

            SensorsTracker.sendProfile(data, false);

        } catch (JSONException ignored) {

        }

    }

}
