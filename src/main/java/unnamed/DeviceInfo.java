/*
 * Builds JSON payloads that describe the device and app, such as model, OS version, app version
 * and channel, time zone, network addresses, device identifiers and font scale, and signs each
 * payload built with a context using a lowercase MD5 of the flavor key, an optional cached device
 * id and the current time in milliseconds. buildDeviceInfo normally makes a fresh object on each
 * call. After setUseCachedPath(true) it hands off to buildCachedDeviceInfo instead, which fills a
 * static object once, refreshes only the changing fields and returns a copy. The wrap methods nest
 * a payload under decoded keys, and the key builders join a flavor or source prefix, the caller's
 * value, flags and the current time. Device identifiers are read only after AppConfig reports the
 * guide shown, and come back empty before that.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.android.encode.encode24.AESUtils;
import com.tencent.mmkv.MMKV;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Collects device and app information into JSON payloads and builds the keys sent with requests.
 */
public class DeviceInfo {
    /**
     * Shared payload filled once by buildCachedDeviceInfo and reused by later calls; it stays null
     * until that method runs with a non-null context, and only that synchronized method touches
     * it.
     */
    private static JSONObject deviceJson;
    /**
     * Encoded device id kept by the cached path; it is encoded again only while empty, so
     * resetCachedId must run for a changed cached id to be picked up.
     */
    private static String deviceId;
    private static StringBuilder sb;

    /**
     * Fixes invoke66 to true, so the encoded id and the id part of the signature are included;
     * invoke64 true adds the raw cached id as well.
     */
    public static JSONObject getDeviceInfo(Context context, boolean invoke64) {
        return buildDeviceInfo(context, invoke64, true);
    }

    /**
     * Puts the payload, built with invoke64 false, as the only entry of a new object under a
     * decoded key; on a JSONException the error is printed and the wrapper comes back empty.
     */
    public static JSONObject wrapDeviceInfo(Context context, boolean invoke66) {
        JSONObject wrapper = new JSONObject();
        try {
            wrapper.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), buildDeviceInfo(context, false,invoke66));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return wrapper;
    }

    public static JSONObject getWrappedDeviceInfo(Context context) {
        return wrapDeviceInfo(context, true);
    }

    /**
     * If the basic payload holds a certain decoded field, its text is AES-encrypted and put under
     * a decoded key, and a decoded key is removed after that put; any exception leaves the payload
     * as it stood when the failure happened.
     */
    public static JSONObject getEncryptedDeviceInfo(Context context) {
        JSONObject deviceInfo = getBasicDeviceInfo(context);
        try {
            if (deviceInfo.has(StringDecryptor.decode(new byte[]{}, new byte[]{}))) {
                deviceInfo.put(StringDecryptor.decode(new byte[]{}, new byte[]{})
                        , AESUtils.encrypt(deviceInfo.optString(StringDecryptor.decode(new byte[]{}, new byte[]{}), "")));
                deviceInfo.remove(StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        } catch (Exception e) {
            // ignored: the payload is returned as it is
        }
        return deviceInfo;
    }

    /**
     * Means invoke64 false and invoke66 true, so the encoded id and its signature part are present
     * but the raw id field is not.
     */
    public static JSONObject getBasicDeviceInfo(Context context) {
        return getDeviceInfo(context, false);
    }

    /**
     * Synchronized because it writes the static deviceJson and deviceId. The result is a copy
     * parsed from the cached object's text, so callers can change it without altering the cache;
     * if that parse fails, the shared object itself is returned.
     */
    public static synchronized JSONObject buildCachedDeviceInfo(Context context, boolean invoke64, boolean invoke66) {
        long startTime = SystemClock.elapsedRealtime();
        if (context != null) {
            try {
                // Fields in this block are read only on the first successful call, so a later
                // change in model, app version, channel, time zone or getIpAddress result is not
                // seen until the process restarts.
                if (deviceJson == null) {
                    deviceJson = new JSONObject();
                    deviceJson.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), getPolicyCode());
                    deviceJson.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), Build.MODEL);
                    deviceJson.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), AppUtils3.getVersionCode(context, context.getPackageName()));
                    deviceJson.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), AppUtils3.getVersionName(context, context.getPackageName()));
                    deviceJson.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), ApkChannelUtils.getChannel(context));
                    deviceJson.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
                    deviceJson.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE);
                    deviceJson.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), -1);
                    deviceJson.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), -1);
                    deviceJson.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), -1);
                    deviceJson.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), -1);
                    deviceJson.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    deviceJson.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), AppConstants4.flavorKey);
                    deviceJson.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), DeviceUtils2.getTimeZoneName());
                    deviceJson.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), DeviceUtils2.getTimeZoneId());
                    deviceJson.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), NetworkInfoHelper2.getIpAddress(context));
                    deviceJson.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
                }
                // Each id key is removed before it may be put back, so a call with invoke64 or
                // invoke66 false does not carry over an id left by an earlier call with the flag
                // true.
                deviceJson.remove(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                if (invoke64&&invoke66) {
                    deviceJson.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), getCachedDeviceId(context));
                }
                deviceJson.remove(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                if (invoke66) {
                    String cachedId = getCachedDeviceId(context);
                    // The encoded id is computed only while deviceId is empty and a cached id
                    // exists; otherwise the stored encoded value is reused even if the cached id
                    // has since changed.
                    if (TextUtils.isEmpty(deviceId) && !TextUtils.isEmpty(cachedId)) {
                        deviceId = ComponentManager.Companion.getInstance().getDeviceIdProvider().encodeDeviceId(cachedId);
                    }
                    // If putting the encoded id fails, the raw cached id is stored under the same
                    // key instead.
                    try {
                        deviceJson.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), deviceId);
                    } catch (Exception e) {
                        deviceJson.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), cachedId);
                    }
                }
                // App version and device token are filled only when their stored values are empty,
                // so the first non-empty value stays for the life of the cache.
                if (TextUtils.isEmpty(deviceJson.optString(StringDecryptor.decode(new byte[]{}, new byte[]{}), ""))) {
                    deviceJson.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), ComponentManager.Companion.getInstance().getAppInfoProvider().getAppVersion());
                }
                if (TextUtils.isEmpty(deviceJson.optString(StringDecryptor.decode(new byte[]{}, new byte[]{}), ""))) {
                    deviceJson.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), getDeviceToken());
                }
                // Operator and local IP are read again on every call; the old entry is removed
                // first so a stale value never remains beside the new one.
                deviceJson.remove(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                deviceJson.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), NetworkInfoHelper2.getNetworkOperator(context));
                deviceJson.remove(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                deviceJson.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), NetworkInfoHelper2.getLocalIp(context));

                // OAID and CDID are put only when the provider returns a bean whose field is
                // non-null; they are not removed beforehand, so values from an earlier call stay
                // if the bean is null now. The OAID goes through getOaid2, which can prefer a
                // value stored in MMKV.
                MdidInfoBean mdidInfoBean = ComponentManager.Companion.getInstance().getDeviceIdProvider().getMdidInfo();
                if (null != mdidInfoBean) {
                    if (mdidInfoBean.getOaid() != null)
                        deviceJson.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), getOaid2(context));
                    if (mdidInfoBean.getCdid() != null)
                        deviceJson.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), mdidInfoBean.getCdid());
                }
                deviceJson.remove(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                // Font scale and the timestamp are refreshed on every call; timeNow is read once
                // so the stored time and the signed time are the same number.
                deviceJson.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), DeviceAppUtils.getApplication().getResources().getConfiguration().fontScale);
                long timeNow = System.currentTimeMillis();
                deviceJson.remove(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                deviceJson.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), timeNow);

                // The signed string is a decoded prefix, flavorKey, a decoded separator, the
                // cached id when invoke66 is true, a decoded part, timeNow and a decoded suffix.
                // With invoke66 false the id is left out, so the string holds only constants and
                // the time.
                StringBuilder sb = new StringBuilder();
                sb.append(StringDecryptor.decode(new byte[]{}, new byte[]{})).append(AppConstants4.flavorKey).append(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                if (invoke66) {
                    // getCachedDeviceId returns the raw id here, not the encoded value stored in
                    // the payload.
                    sb.append(getCachedDeviceId(context));
                }
                sb.append(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                sb.append(timeNow).append(StringDecryptor.decode(new byte[]{}, new byte[]{}));

                String sign = DigestUtil.md5(sb.toString()).toLowerCase();
                deviceJson.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), sign);
            } catch (JSONException exception) {
                exception.printStackTrace();
            }
        }

        long endTime = SystemClock.elapsedRealtime();
        JSONObject jsonObject = null;
        try {
            // Copies through a text round trip so the returned object does not share state with
            // the cache.
            jsonObject = new JSONObject(deviceJson.toString());
        } catch (JSONException e) {
            return deviceJson;
        }
        StringDecryptor.decode(new byte[]{}, new byte[]{});
        StringDecryptor.decode(new byte[]{}, new byte[]{});
        String elapsedText = StringDecryptor.decode(new byte[]{}, new byte[]{}) + (endTime - startTime);

        return jsonObject;
    }

    /**
     * Returns a fixed default from AppConstants4 when FeatureFlags.isLogEnabled() is false,
     * otherwise the player type from AppConfig; both builders put it first in the payload.
     */
    public static int getPolicyCode() {
        if (!FeatureFlags.isLogEnabled()) {
            return AppConstants4.defaultTimeoutSeconds;
        }
        return AppConfig.getInstance().getPlayerType();
    }
    
    public static String getDeviceToken() {
        return ComponentManager.Companion.getInstance().getAppInfoProvider().getDeviceToken();
    }

    /**
     * Clears the encoded id, so the next cached build with invoke66 true encodes the current
     * cached id again.
     */
    public static void resetCachedId() {
        deviceId = "";
    }

    /**
     * Unless useMode2Opt is set, every call builds a new object and queries all sources again. A
     * null context gives an empty object, and a JSONException stops filling but keeps the fields
     * put so far.
     */
    public static JSONObject buildDeviceInfo(Context context, boolean invoke64, boolean invoke66) {
        JSONObject infoJson;
        JSONException exception;
        if (useMode2Opt) {
            return buildCachedDeviceInfo(context, invoke64, invoke66);
        }

        long startTime = SystemClock.elapsedRealtime();
        infoJson = new JSONObject();
        if (context != null) {
            try {
                infoJson.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), getPolicyCode());
                // The raw id is added only when both flags are true and the encoded id when
                // invoke66 is true; any exception from encoding falls back to the raw id under the
                // same key.
                if (invoke64 && invoke66) {
                    infoJson.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), getCachedDeviceId(context));
                }
                if (invoke66) {
                    try {
                        infoJson.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), ComponentManager.Companion.getInstance().getDeviceIdProvider().encodeDeviceId(getCachedDeviceId(context)));
                    } catch (Exception e) {
                        infoJson.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), getCachedDeviceId(context));
                    }
                }
                infoJson.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), Build.MODEL);
                infoJson.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), AppUtils3.getVersionCode(context, context.getPackageName()));
                infoJson.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), AppUtils3.getVersionName(context, context.getPackageName()));
                infoJson.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), ApkChannelUtils.getChannel(context));
                infoJson.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), ComponentManager.Companion.getInstance().getAppInfoProvider().getAppVersion());
                infoJson.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
                infoJson.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE);
                infoJson.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), -1);
                infoJson.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), -1);
                infoJson.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), -1);
                infoJson.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), -1);
                infoJson.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{}));
                infoJson.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), AppConstants4.flavorKey);
                infoJson.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), DeviceUtils2.getTimeZoneName());
                infoJson.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), DeviceUtils2.getTimeZoneId());
                infoJson.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), NetworkInfoHelper2.getIpAddress(context));
                infoJson.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), getDeviceToken());
                infoJson.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), NetworkInfoHelper2.getNetworkOperator(context));
                infoJson.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
                infoJson.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), NetworkInfoHelper2.getLocalIp(context));

                // Same OAID and CDID rule as the cached path: each is added only when the bean and
                // that field are non-null.
                MdidInfoBean mdidInfoBean = ComponentManager.Companion.getInstance().getDeviceIdProvider().getMdidInfo();
                if (null != mdidInfoBean) {
                    if (mdidInfoBean.getOaid() != null)
                        infoJson.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), getOaid2(context));
                    if (mdidInfoBean.getCdid() != null)
                        infoJson.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), mdidInfoBean.getCdid());
                }
                infoJson.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), DeviceAppUtils.getApplication().getResources().getConfiguration().fontScale);
                long timeNow = System.currentTimeMillis();
                infoJson.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), timeNow);
                // Same layout as the cached signature except that two decoded suffixes follow
                // timeNow instead of one. For timeNow 1234 and invoke66 false the string reads
                // prefix, flavorKey, separator, part, "1234", then both suffixes.
                StringBuilder sb = new StringBuilder();
                StringBuilder append = sb.append(StringDecryptor.decode(new byte[]{}, new byte[]{})).append(AppConstants4.flavorKey).append(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                if (invoke66) {
                    append.append(getCachedDeviceId(context));
                }
                append.append(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                String str = sb.append(timeNow).append(StringDecryptor.decode(new byte[]{}, new byte[]{})).append(StringDecryptor.decode(new byte[]{}, new byte[]{})).toString();
                String sign = DigestUtil.md5(str).toLowerCase();
                infoJson.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), sign);
            } catch (JSONException e2) {
                exception = e2;
                exception.printStackTrace();
            }
        }

        StringDecryptor.decode(new byte[]{}, new byte[]{});
        StringDecryptor.decode(new byte[]{}, new byte[]{});
        String elapsedText = StringDecryptor.decode(new byte[]{}, new byte[]{}) + (SystemClock.elapsedRealtime() - startTime);

        return infoJson;

    }

    /**
     * Compares the flavor name chosen by the log flag with a decoded constant; isSameVariant and
     * isDomesticVariant use the same test against their own constants.
     */
    public static boolean isLogEnabled() {
        return getFlavorName(FeatureFlags.isLogEnabled()).equals(StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * True gives the stored flavor or its decoded default, and false gives the checksumKey
     * constant.
     */
    public static String getFlavorName(boolean invoke66) {
        return invoke66 ? getFlavorKey() : AppConstants4.checksumKey;
    }

    /**
     * Off by default; once set, every buildDeviceInfo call goes through the cached builder.
     */
    private static boolean useMode2Opt = false;

    public static void setUseCachedPath(boolean mode2Opt) {
        useMode2Opt = mode2Opt;
    }

    /**
     * Returns the PrefStore2 value when it is non-empty, otherwise a decoded fallback; the stored
     * value must be non-null for isEmpty to be called.
     */
    private static String getFlavorKey() {
        String flavor = PrefStore2.getInstance().getValue();
        if (!flavor.isEmpty()) {
            return flavor;
        }
        return StringDecryptor.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Empty until the guide has been shown. After that, with the log flag set, an id cached in
     * MMKV is preferred, otherwise DeviceUtils2 supplies it directly.
     */
    public static String getCachedDeviceId(Context context) {
        if (AppConfig.getInstance().isGuideShown()) {
            return FeatureFlags.isLogEnabled() ? getCacheId(context) : DeviceUtils2.getDeviceId(context);
        }
        return "";
    }

    /**
     * A missing or empty MMKV entry falls back to DeviceUtils2.getDeviceId.
     */
    private static String getCacheId(Context context) {
        String cacheString = MMKV.defaultMMKV().decodeString(StringDecryptor.decode(new byte[]{}, new byte[]{}), null);
        return TextUtils.isEmpty(cacheString) ? DeviceUtils2.getDeviceId(context) : cacheString;
    }

    public static boolean isSameVariant() {
        return getFlavorName(FeatureFlags.isLogEnabled()).equals(StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isDomesticVariant() {
        return getFlavorName(FeatureFlags.isLogEnabled()).equals(StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Appends a decoded separator and the current millis, but returns null or a string that
     * already contains the decoded marker unchanged, so repeated calls do not stack timestamps.
     */
    public static String appendTimestamp(String original) {
        return (original == null || original.contains(StringDecryptor.decode(new byte[]{}, new byte[]{}))) ? original : original + StringDecryptor.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis();
    }

    public static String prefixWithFlavor(String value, boolean enabled) {
        return getFlavorName(enabled) + value;
    }

    /**
     * Order is prefix, value, two decoded pieces, flag, a decoded piece, 0 when enabled else 1, a
     * decoded piece, "0", a decoded piece, then millis. For flag 3 and enabled false, the digits
     * appear as "3", "1", "0" before the time, so identical inputs in the same millisecond give
     * identical keys.
     */
    public static String buildKey(int flag, String value, String prefix, boolean enabled) {
        return prefix + value + StringDecryptor.decode(new byte[]{}, new byte[]{}) + StringDecryptor.decode(new byte[]{}, new byte[]{}) + flag + StringDecryptor.decode(new byte[]{}, new byte[]{}) + (enabled ? 0 : 1) + StringDecryptor.decode(new byte[]{}, new byte[]{}) + "0" + StringDecryptor.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis();
    }

    /**
     * Like buildKey but without the enabled digit or the "0" part; the prefix is the flavor name
     * chosen by the log flag.
     */
    public static String buildTimestampedKey(int flag, String value) {

        return getFlavorName(FeatureFlags.isLogEnabled()) + value + StringDecryptor.decode(new byte[]{}, new byte[]{}) + StringDecryptor.decode(new byte[]{}, new byte[]{}) + flag + StringDecryptor.decode(new byte[]{}, new byte[]{}) + StringDecryptor.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis();
    }

    /**
     * The prefix comes from getOaidSource, so it depends on the stored install value.
     */
    public static String buildKeyWithCounter(int flag, String value, boolean enabled) {
        return buildKey(flag, value, getOaidSource(enabled), enabled);
    }

    public static String buildIdWithFlag(int inputA, String inputB, boolean flag) {
        return buildKey(inputA, inputB, getFlavorName(flag), flag);
    }

    /**
     * getPlaceholder returns the same decoded constant whatever the flag is.
     */
    public static String buildIdWithSuffix(int flag, String value, boolean enabled) {
        return buildKey(flag, value, getPlaceholder(enabled), enabled);
    }

    /**
     * Puts tag before value and carries no integer flag; the enabled digit and "0" follow as in
     * buildKey.
     */
    public static String buildSignedKey(String prefix, String value, String tag, boolean enabled) {
        return prefix + tag + value + StringDecryptor.decode(new byte[]{}, new byte[]{}) + (enabled ? 0 : 1) + StringDecryptor.decode(new byte[]{}, new byte[]{}) + "0" + StringDecryptor.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis();
    }

    public static String buildSignedKeyWithFlag(String baseKey, String tag, boolean isValid) {
        return buildSignedKey(getFlavorName(isValid), baseKey, tag, isValid);
    }

    public static String getPlaceholder(boolean flag) {
        return StringDecryptor.decode(new byte[]{}, new byte[]{});
    }

    /**
     * With value true, the stored string is swapped for a decoded substitute when it equals a
     * decoded string, and is returned if the result is non-empty; every other case returns
     * checksumKey.
     */
    public static String getAppChannel(boolean value) {
        if (value) {
            String str = PrefStore2.getInstance().getValue();
            if (StringDecryptor.decode(new byte[]{}, new byte[]{}).equals(str)) {
                str = StringDecryptor.decode(new byte[]{}, new byte[]{});
            }
            if (!str.isEmpty()) {
                return str;
            }
        }
        return AppConstants4.checksumKey;
    }

    /**
     * The stored value is checked for three decoded substrings in order, and the first match picks
     * its decoded result. No match, an empty value or b false gives signatureKey.
     */
    public static String getOaidSource(boolean b) {
        if (b) {
            String installPolicy = PrefStore2.getInstance().getValue();
            if (!installPolicy.isEmpty()) {
                if (installPolicy.contains(StringDecryptor.decode(new byte[]{}, new byte[]{}))) {
                    return StringDecryptor.decode(new byte[]{}, new byte[]{});
                } else if (installPolicy.contains(StringDecryptor.decode(new byte[]{}, new byte[]{}))) {
                    return StringDecryptor.decode(new byte[]{}, new byte[]{});
                } else {
                    return installPolicy.contains(StringDecryptor.decode(new byte[]{}, new byte[]{})) ? StringDecryptor.decode(new byte[]{}, new byte[]{}) : AppConstants4.signatureKey;
                }
            }
        }
        return AppConstants4.signatureKey;
    }

    /**
     * The first int is always 0, the second is 0 when flag is true and 1 otherwise, and the input
     * is nested under a third decoded key.
     */
    public static JsonHolder wrapObject(JsonHolder input, boolean flag) {
        JsonHolder outer = new JsonHolder();
        try {
            outer.putInt(StringDecryptor.decode(new byte[]{}, new byte[]{}), 0);
            outer.putInt(StringDecryptor.decode(new byte[]{}, new byte[]{}), flag ? 0 : 1);
            outer.putObject(StringDecryptor.decode(new byte[]{}, new byte[]{}), input);
        } catch (Exception e) {
            e.printStackTrace();
            // on failure the unwrapped input is returned
            return input;
        }
        return outer;
    }

    /**
     * Same layout as wrapObject for a plain JSONObject.
     */
    public static JSONObject wrapJson(JSONObject input, boolean flag) {
        JSONObject wrapper = new JSONObject();
        try {
            wrapper.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), 0);
            wrapper.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), flag ? 0 : 1);
            wrapper.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), input);
        } catch (Exception e) {
            e.printStackTrace();
            // on failure the unwrapped input is returned
            return input;
        }
        return wrapper;
    }

    /**
     * Empty until the guide has been shown. With the log flag set, a non-empty OAID stored in MMKV
     * wins; otherwise the provider's value is read, and both calls in this class reach this method
     * only after checking that the bean and its OAID are non-null.
     */
    public static String getOaid2(Context context) {
        if (AppConfig.getInstance().isGuideShown()) {
            if (FeatureFlags.isLogEnabled()) {
                String oaid = MMKV.defaultMMKV().decodeString(StringDecryptor.decode(new byte[]{}, new byte[]{}), null);
                if (!TextUtils.isEmpty(oaid)) {
                    return oaid;
                }
            }
            return ComponentManager.Companion.getInstance().getDeviceIdProvider().getMdidInfo().getOaid();
        }
        return "";
    }

}
