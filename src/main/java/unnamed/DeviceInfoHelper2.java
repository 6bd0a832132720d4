/*
 * Builds JSON payloads that describe the device, the app and the SDK configuration, and supplies
 * several strings chosen by the configured retry count. The static helpers look up an SdkConfig2
 * from ServiceRegistry on each call instead of holding it. buildDeviceJson gathers hashed
 * identifiers, config fields, Build properties and the user id. appendDeviceInfo stores that
 * object under a key in the caller's JSON, then wraps the whole thing in a one-key outer object
 * through wrapJsonObject. Apart from two constants the class keeps no state, and every method
 * times itself and prints the elapsed time with a decoded suffix once it passes a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.convert.Convert;

import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member is static, so callers use the helpers directly without creating an instance.
 */
public class DeviceInfoHelper2 {

    /**
     * Both constants hold 0, so moving callers from the deprecated one to this one does not change
     * the value they see.
     */
    public static final int DEFAULT_STATUS = 0;
    @Deprecated
    public static final int LEGACY_DEFAULT_STATUS = 0;

    /**
     * Looks up the registered SdkConfig2 on every call and caches nothing here. The status getters
     * call methods on the result with no null check, so the config must be registered in
     * ServiceRegistry before any of them runs.
     */
    private static SdkConfig2 getSdkConfig() {
        long start = System.currentTimeMillis();
        SdkConfig2 config2 = ServiceRegistry.get(SdkConfig2.class);
        // Prints the elapsed time only past a fixed threshold
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675677482L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return config2;
    }

    /**
     * Returns one of four decoded strings chosen by the retry count. Counts 0, 2 and 3 each have
     * their own branch, and any other count falls through to the last one, 1 and negative counts
     * included. For example, a count of 5 fails all three checks and returns the value decoded at
     * the end. getRetryCount is read again for each check rather than once.
     */
    public static String getSdkStatusValue() {
        long start = System.currentTimeMillis();
        SdkConfig2 config2 = getSdkConfig();
        if (config2.getRetryCount() == 0) {
            String value = StringDecryptor.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708675677482L) {
                System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
        if (config2.getRetryCount() == 2) {
            String value = StringDecryptor.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708675677482L) {
                System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
        if (config2.getRetryCount() == 3) {
            String value = StringDecryptor.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708675677482L) {
                System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
        String value = StringDecryptor.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675677482L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Same branch layout as getSdkStatusValue: 0, 2 and 3 each get their own decoded string, and
     * every other count gets the final one. The strings come from this method's own decode calls,
     * so the results can differ from the other getters.
     */
    public static String getSdkStatusAlias() {
        long start = System.currentTimeMillis();
        SdkConfig2 config2 = getSdkConfig();
        if (config2.getRetryCount() == 0) {
            String value = StringDecryptor.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708675677482L) {
                System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
        if (config2.getRetryCount() == 2) {
            String value = StringDecryptor.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708675677482L) {
                System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
        if (config2.getRetryCount() == 3) {
            String value = StringDecryptor.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708675677482L) {
                System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
        String value = StringDecryptor.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675677482L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Concatenates the host derived from appKey, then appSecret and sId, then one of two decoded
     * pieces, a fixed decoded piece and the current time in milliseconds. Example: a host of "h",
     * a secret of "s" and an id of "1" give "hs1", then the chosen piece, the fixed piece and the
     * clock value. Because the clock is appended last, two calls in different milliseconds never
     * return the same string.
     */
    public static String buildSignature(String appKey, String appSecret, String sId) {
        long start = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder();
        builder.append(ServerConfig.host(appKey));
        builder.append(appSecret);
        builder.append(sId);
        // The search covers everything appended so far, host included. A marker inside the host,
        // appSecret or sId therefore selects the second piece instead of the first.
        if (builder.indexOf(StringDecryptor.decode(new byte[]{}, new byte[]{})) == -1) {
            builder.append(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        } else {
            builder.append(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        builder.append(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        // The clock is read after the earlier appends, so the value reflects the time the string
        // was built, not the time the method was entered.
        builder.append(System.currentTimeMillis());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675677482L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return builder.toString();
    }

    /**
     * Uses the same retry-count dispatch as the other status getters: 0, 2 and 3 are matched
     * explicitly and everything else, including 1, takes the default decoded string.
     */
    public static String getStateValue() {
        long start = System.currentTimeMillis();
        SdkConfig2 config2 = getSdkConfig();
        if (config2.getRetryCount() == 0) {
            String value = StringDecryptor.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708675677482L) {
                System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
        if (config2.getRetryCount() == 2) {
            String value = StringDecryptor.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708675677482L) {
                System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
        if (config2.getRetryCount() == 3) {
            String value = StringDecryptor.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708675677482L) {
                System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
        String value = StringDecryptor.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675677482L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns null when data is null. It also returns null when the decoded key is missing or
     * holds something other than an object, because optJSONObject yields null in those cases
     * instead of throwing. Callers must therefore check the result.
     */
    @Nullable
    public static JSONObject getNestedObject(JSONObject data) {
        long start = System.currentTimeMillis();
        JSONObject nested = null;
        if (data != null) {
            nested = data.optJSONObject(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675677482L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return nested;
    }

    /**
     * Another retry-count lookup with the same four-way split. A count of 1 is not matched
     * explicitly and returns the same default as counts like 4 or 7.
     */
    public static String getSdkStatusName() {
        long start = System.currentTimeMillis();
        SdkConfig2 config2 = getSdkConfig();
        if (config2.getRetryCount() == 0) {
            String value = StringDecryptor.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708675677482L) {
                System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
        if (config2.getRetryCount() == 2) {
            String value = StringDecryptor.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708675677482L) {
                System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
        if (config2.getRetryCount() == 3) {
            String value = StringDecryptor.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708675677482L) {
                System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
        String value = StringDecryptor.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675677482L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Mutates the caller's data in place by adding the device object, then returns a new wrapper
     * that contains data. The caller's original object is changed even though a different object
     * is returned. data must be non-null: a null value throws from put, and only JSONException is
     * caught here.
     */
    public static JSONObject appendDeviceInfo(JSONObject data, Context context) {
        long start = System.currentTimeMillis();
        try {
            // If put throws a JSONException, the stack trace is printed and data is still wrapped,
            // only without the device entry.
            data.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), buildDeviceJson(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject wrapped = wrapJsonObject(data);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675677482L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return wrapped;
    }

    /**
     * Prefers the string from config.getCacheDir() as the id and falls back to
     * DeviceInfoUtils.getUniqueId when that string is null or empty, since TextUtils.isEmpty
     * covers both. buildDeviceJson uses the same fallback but replaces it with a fixed value when
     * isUpdateCheckEnabled is set, so the two can return different ids.
     */
    public static String getDeviceId(Context context2) {
        long start = System.currentTimeMillis();
        SdkConfig2 config = ServiceRegistry.get(SdkConfig2.class);
        String deviceId = config.getCacheDir();
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = DeviceInfoUtils.getUniqueId(context2);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675677482L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return deviceId;
    }

    /**
     * Returns a decoded code selected the same way as the other status getters. Any retry count
     * other than 0, 2 or 3 gets the last value.
     */
    public static String getSdkStatusCode() {
        long start = System.currentTimeMillis();
        SdkConfig2 config2 = getSdkConfig();
        if (config2.getRetryCount() == 0) {
            String value = StringDecryptor.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708675677482L) {
                System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
        if (config2.getRetryCount() == 2) {
            String value = StringDecryptor.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708675677482L) {
                System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
        if (config2.getRetryCount() == 3) {
            String value = StringDecryptor.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708675677482L) {
                System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
        String value = StringDecryptor.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675677482L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns a decoded label selected by retry count. The branches are independent, so changing
     * one count's value leaves the others unaffected.
     */
    public static String getSdkStatusLabel() {
        long start = System.currentTimeMillis();
        SdkConfig2 config2 = getSdkConfig();
        if (config2.getRetryCount() == 0) {
            String value = StringDecryptor.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708675677482L) {
                System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
        if (config2.getRetryCount() == 2) {
            String value = StringDecryptor.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708675677482L) {
                System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
        if (config2.getRetryCount() == 3) {
            String value = StringDecryptor.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708675677482L) {
                System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
        String value = StringDecryptor.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675677482L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Puts obj under a decoded key in a new wrapper. obj is reassigned to the wrapper only after
     * put succeeds, so if put throws, the original object comes back unwrapped. Callers cannot
     * tell from the return type which shape they received.
     */
    public static JSONObject wrapJsonObject(JSONObject obj) {
        long start = System.currentTimeMillis();
        JSONObject wrapper = new JSONObject();
        try {
            wrapper.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), obj);
            obj = wrapper;
        } catch (Exception ignored) {
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675677482L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    /**
     * Unlike wrapJsonObject, a failed put here returns the empty wrapper rather than the array, so
     * the array's contents are lost in that case.
     */
    public static JSONObject wrapJsonArray(JSONArray arr) {
        long start = System.currentTimeMillis();
        JSONObject wrapper = new JSONObject();
        try {
            wrapper.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), arr);
        } catch (Exception ignored) {
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675677482L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return wrapper;
    }

    /**
     * Returns an empty object when context is null. Otherwise it fills fields in a fixed order and
     * returns the object even after exceptions, so the result can be partly filled. Each inner try
     * guards only its own group. A failure in the unguarded puts further down jumps to the outer
     * catch and skips every field after it.
     */
    public static JSONObject buildDeviceJson(Context context) {
        long start = System.currentTimeMillis();
        JSONObject result = new JSONObject();
        // Both services are fetched before the context check. config is used with no null check,
        // while userService is checked before use further down.
        SdkConfig2 config = ServiceRegistry.get(SdkConfig2.class);
        UserService userService = ServiceRegistry.get(UserService.class);
        if (context == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708675677482L) {
                System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        String deviceId;
        try {
            // Fixed value when enabled, else the configured id with a device-derived fallback
            if (config.isUpdateCheckEnabled()) {
                deviceId = StringDecryptor.decode(new byte[]{}, new byte[]{});
            } else {
                deviceId = config.getCacheDir();
                if (TextUtils.isEmpty(deviceId)) {
                    deviceId = DeviceInfoUtils.getUniqueId(context);
                }
            }
            String hashedId;
            String convertedId;
            try {
                // When the id is null or empty, both id fields are written as empty strings
                // instead of being left out.
                if (!TextUtils.isEmpty(deviceId)) {
                    // The md5 value and the Convert.encode value share one try block. If hashing
                    // throws, the encoded field is skipped as well.
                    hashedId = DigestUtil.md5(deviceId);
                } else {
                    hashedId = "";
                }
                result.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), hashedId);
                if (!TextUtils.isEmpty(deviceId)) {
                    convertedId = Convert.encode(deviceId);
                } else {
                    convertedId = "";
                }
                result.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), convertedId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Only the md5 of the IMEI is stored. If getImei or the hash throws, the exception
                // is caught here: the IMEI key is left out and the remaining fields are still
                // added.
                String IMEI = DeviceInfoUtils.getImei(context);
                if (!TextUtils.isEmpty(IMEI)) {
                    IMEI = DigestUtil.md5(IMEI);
                } else {
                    IMEI = "";
                }
                result.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), IMEI);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // These puts have no try of their own. A JSONException from any of them goes to the
            // outer catch, and then the secret-key, process-name, Build and user fields below are
            // all missing from the result.
            result.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{}));
            result.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), config.getBaseUrl());
            result.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), config.getChannelName());
            result.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), config.getRequestUrl());
            result.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), config.getUpdateUrl());
            result.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), config.getSDKVersionCode());
            // Looks up the version name of this app's own package, taken from the context.
            result.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), AppUtils2.getVersionName(context, context.getPackageName()));
            result.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), config.getVersionCode());
            result.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), config.getPollInterval());
            try {
                // The secret key is stored only as its md5 and only when non-empty. With no key,
                // the field is left out, whereas the empty id fields above are written as empty
                // strings.
                String secretKey = config.getSecretKey();
                if (!TextUtils.isEmpty(secretKey)) {
                    String hashedKey = DigestUtil.md5(secretKey);
                    result.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), hashedKey);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                String processName = config.getProcessName();
                // The process name is URL-encoded with a decoded charset name. An empty name gives
                // an empty string. If encoding throws, this try's catch skips every field that
                // follows in the block, Build values and user id included.
                result.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), TextUtils.isEmpty(processName) ? "" : URLEncoder.encode(processName, StringDecryptor.decode(new byte[]{}, new byte[]{})));
                result.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), Build.BRAND);
                result.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
                result.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), Build.MODEL);
                result.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE);
                result.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), context.getPackageName());
                // The app id is added only when it is non-empty. getAppId is called twice, once to
                // test and once to store.
                if (!TextUtils.isEmpty(config.getAppId()))
                    result.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), config.getAppId());
                // The user id is added only when a UserService is registered and it returns
                // non-null user info. Otherwise the key is absent.
                if (userService != null) {
                    UserInfo userInfo = userService.getUserInfo();
                    if (null != userInfo)
                        result.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), userInfo.getUserId());
                }
                // Stores the model value taken from config, which is separate from the Build.MODEL
                // value added earlier in this block.
                result.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), config.getDeviceModel());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675677482L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        // Returned even after caught exceptions. The fields present depend on how far each try
        // block got before it failed.
        return result;
    }

    /**
     * Last of the retry-count getters. Like the others, it reads the count up to three times and
     * returns the default decoded string for any count it does not match.
     */
    public static String getSdkStatusTag() {
        long start = System.currentTimeMillis();
        SdkConfig2 config2 = getSdkConfig();
        if (config2.getRetryCount() == 0) {
            String value = StringDecryptor.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708675677482L) {
                System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
        if (config2.getRetryCount() == 2) {
            String value = StringDecryptor.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708675677482L) {
                System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
        if (config2.getRetryCount() == 3) {
            String value = StringDecryptor.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708675677482L) {
                System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
        String value = StringDecryptor.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675677482L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }
}
