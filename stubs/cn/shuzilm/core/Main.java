// Stand-in for the shuzilm device-ID SDK (cn.shuzilm.core.Main): called members only; ids are derived from the device's Android id.
package cn.shuzilm.core;

import android.content.Context;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Main {

    private static String appKey;
    private static final Map<String, String> config = new HashMap<>();

    public static void init(Context context, String key) {
        appKey = key;
    }

    public static void setConfig(String key, String value) {
        config.put(key, value);
    }

    /** the device's query id for this product and channel */
    public static void getQueryID(Context context, String product, String extra, int type, Listener listener) {
        listener.handler(derive(context, "query:" + product + ":" + type));
    }

    public static void getOpenAnmsID(Context context, Listener listener) {
        listener.handler(derive(context, "open:" + appKey));
    }

    /** vendor (HMS) ids are not available on this device */
    public static void getHMSOpenAnmsID(Context context, Listener listener) {
        listener.handler("");
    }

    private static String derive(Context context, String salt) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return UUID.nameUUIDFromBytes((androidId + salt).getBytes(StandardCharsets.UTF_8)).toString();
    }
}
