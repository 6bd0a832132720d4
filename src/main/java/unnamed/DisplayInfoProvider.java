/*
 * Gathers app and device values and small JSON helpers into static utilities that hand their JSON
 * to the shared EventTracker2 instance. reportDeviceInfo and reportAppInfo build objects from
 * SdkFacade values, AppUtils data and Build fields, with keys from StringDecryptor.decode.
 * copyJson and mergeJsonIgnoreCase merge objects, and getNormalizedManufacturer maps the device
 * maker to one spelling. Each method records its start time and prints the elapsed time with a
 * decoded suffix only when it passes a fixed threshold. It does not change the result.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no state, so the methods can be called in any order from any thread that may call the
 * tracker.
 */
public class DisplayInfoProvider {

    /**
     * Gives current when ordinal is 0 or 2, and fallback otherwise: ordinal 1, current 5, fallback
     * 9 returns 9, while ordinal 2 returns 5.
     */
    public static int selectIfNotZeroOrTwo(final int ordinal, final int current, final int fallback) {
        final long startTime = System.currentTimeMillis();
        final int result = ordinal == 0 || ordinal == 2 ? current : fallback;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676947L) {
            System.out.println(new StringBuilder().append(elapsed).append(StringDecryptor.decode(new byte[0], new byte[0])).toString());
        }
        return result;
    }
    /**
     * Mirrors the method above with the branches swapped: ordinal 0 or 2 gives fallback, anything
     * else gives current, so ordinal 1, current 5, fallback 9 returns 5.
     */
    public static int selectIfZeroOrTwo(final int ordinal, final int current, final int fallback) {
        final long startTime = System.currentTimeMillis();
        final int result = ordinal != 0 && ordinal != 2 ? current : fallback;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676947L) {
            System.out.println(new StringBuilder().append(elapsed).append(StringDecryptor.decode(new byte[0], new byte[0])).toString());
        }
        return result;
    }

    public static void reportDeviceInfo() {
        final long startTime = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        // A JSONException only prints its trace, so the object may hold just the entries added
        // before the failure.
        try {
            json.put(StringDecryptor.decode(new byte[0], new byte[0]), SdkFacade.getSecretKey());
            json.put(StringDecryptor.decode(new byte[0], new byte[0]), SdkFacade.getSecretKey());
            json.put(StringDecryptor.decode(new byte[0], new byte[0]), SdkFacade.getDefaultChannel());
            json.put(StringDecryptor.decode(new byte[0], new byte[0]), SdkFacade.getDefaultChannel());
            json.put(StringDecryptor.decode(new byte[0], new byte[0]), AppUtils.getAppVersionCode());
            json.put(StringDecryptor.decode(new byte[0], new byte[0]), Build.VERSION.SDK_INT);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs even after a failure, so the tracker can receive a partial object.
        EventTracker2.getInstance().mergeStoredData(json);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676947L) {
            System.out.println(new StringBuilder().append(elapsed).append(StringDecryptor.decode(new byte[0], new byte[0])).toString());
        }
    }

    public static String getNormalizedManufacturer() {
        final long startTime = System.currentTimeMillis();
        // A null maker falls back to a decoded default, and a present one is trimmed before
        // comparing.
        String manufacturer = Build.MANUFACTURER != null ? Build.MANUFACTURER.trim() : StringDecryptor.decode(new byte[0], new byte[0]);
        try {
            // 已知的厂商名替换为统一的名称
            if (!TextUtils.isEmpty(manufacturer)) {
                // Comparison ignores case, and the first matching name wins. Its decoded
                // replacement becomes the result, and a name matching none is returned trimmed but
                // unchanged.
                if (StringDecryptor.decode(new byte[0], new byte[0]).equalsIgnoreCase(manufacturer)) {
                    manufacturer = StringDecryptor.decode(new byte[0], new byte[0]);
                } else if (StringDecryptor.decode(new byte[0], new byte[0]).equalsIgnoreCase(manufacturer)) {
                    manufacturer = StringDecryptor.decode(new byte[0], new byte[0]);
                } else if (StringDecryptor.decode(new byte[0], new byte[0]).equalsIgnoreCase(manufacturer)) {
                    manufacturer = StringDecryptor.decode(new byte[0], new byte[0]);
                }
            }
        } catch (Exception e) {
        }
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676947L) {
            System.out.println(new StringBuilder().append(elapsed).append(StringDecryptor.decode(new byte[0], new byte[0])).toString());
        }
        return manufacturer;
    }

    public static void copyJson(final JSONObject source, final JSONObject target) {
        final long startTime = System.currentTimeMillis();
        // A null source returns early and leaves target untouched.
        if (source == null) {
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675676947L) {
                System.out.println(new StringBuilder().append(elapsed).append(StringDecryptor.decode(new byte[0], new byte[0])).toString());
            }
            return;
        }
        // Puts each source key into target, overwriting equal keys. An exception, such as a null
        // target, is swallowed and can leave the copy partial.
        try {
            Iterator<String> keys = source.keys();
            while (keys.hasNext()) {
                String k = keys.next();
                target.put(k, source.get(k));
            }
        } catch (Exception e) {
        }
        final long elapsed2 = System.currentTimeMillis() - startTime;
        if (elapsed2 > 1708675676947L) {
            System.out.println(new StringBuilder().append(elapsed2).append(StringDecryptor.decode(new byte[0], new byte[0])).toString());
        }
    }

    /**
     * Replaces any target key that differs from a source key only by case. For target {"Name":1}
     * and source {"name":2}, "Name" is removed and the result is {"name":2}.
     */
    public static void mergeJsonIgnoreCase(JSONObject source, JSONObject target) {
        final long startTime = System.currentTimeMillis();
        try {
            Iterator<String> keys = source.keys();
            while (keys.hasNext()) {
                String sourceKey = keys.next();
                Iterator<String> _keys = target.keys();
                while (_keys.hasNext()) {
                    String targeteKey = _keys.next();
                    // 两个key相同, 说明之前已经存在, 需要删除之前的
                    if (!TextUtils.isEmpty(sourceKey) &&
                            sourceKey.toLowerCase().equals(targeteKey.toLowerCase())) {
                        // Only the first case-insensitive match is removed. If target held both
                        // "Name" and "NAME", one of them survives.
                        target.remove(targeteKey);
                        // Stops scanning straight after the removal, so the iterator is not
                        // advanced over the changed key set.
                        break;
                    }
                }
                // 所有遍历过后, 都没有合并前的值, 才会在这里添加一次
                target.put(sourceKey, source.get(sourceKey));
            }
        } catch (Exception e) {
        }
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676947L) {
            System.out.println(new StringBuilder().append(elapsed).append(StringDecryptor.decode(new byte[0], new byte[0])).toString());
        }
    }

    public static void sendJson(JSONObject json) {
        final long startTime = System.currentTimeMillis();
        // Passes the caller's object to the tracker unchanged, the same hand-off reportDeviceInfo
        // ends with.
        EventTracker2.getInstance().mergeStoredData(json);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676947L) {
            System.out.println(new StringBuilder().append(elapsed).append(StringDecryptor.decode(new byte[0], new byte[0])).toString());
        }
    }

    public static void reportAppInfo() {
        final long startTime = System.currentTimeMillis();
        JSONObject json = null;
        try {
            json = new JSONObject();
            json.put(StringDecryptor.decode(new byte[0], new byte[0]), SdkFacade.getSecretKey());
            json.put(StringDecryptor.decode(new byte[0], new byte[0]), SdkFacade.getDefaultChannel());
            json.put(StringDecryptor.decode(new byte[0], new byte[0]), AppUtils.getAppName());
            // Sits inside the try, so a JSONException from any put above skips tracking entirely,
            // unlike reportDeviceInfo.
            EventTracker2.getInstance().trackPayload(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676947L) {
            System.out.println(new StringBuilder().append(elapsed).append(StringDecryptor.decode(new byte[0], new byte[0])).toString());
        }
    }
}
