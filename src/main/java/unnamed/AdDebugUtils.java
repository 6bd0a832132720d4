/*
 * Stores the latest ad details under fixed keys in one process-wide map, so each write replaces
 * the last value for its key. Several methods share a key: recordTitle and setTitle both write
 * "title", and recordDesc and setDescription both write "desc". logEvent also prints its value
 * when the SDK runs in debug mode.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** Debug record of the last loaded ad's raw details (title, price, SDK, ...), kept for the debug tools. */
public final class AdDebugUtils {
    /**
     * Insertion-ordered, so keys stay in the order they were first written; overwriting a key
     * keeps its first position.
     */
    private static final Map<String, String> RECORD = new LinkedHashMap<>();

    private AdDebugUtils() {
    }

    private static void put(String key, String value) {
        // Locks on the map itself, because records come from several ad callbacks that may run on
        // different threads.
        synchronized (RECORD) {
            RECORD.put(key, value);
        }
    }

    public static void recordSdkParams(String v) { put("sdkParams", v); }
    public static void recordSdkPackageName(String v) { put("sdkPackageName", v); }
    public static void recordSdkVersion(String v) { put("sdkVersion", v); }
    public static void recordSdkPackage(String v) { put("sdkPackage", v); }
    public static void recordSdkChannel(String v) { put("sdkChannel", v); }
    public static void recordBidReportData(String v) { put("bidReportData", v); }
    public static void recordClassName(String v) { put("className", v); }
    public static void recordTitle(String v) { put("title", v); }
    public static void recordDesc(String v) { put("desc", v); }
    public static void recordPrice(String v) { put("price", v); }
    public static void recordCreative(String v) { put("creative", v); }
    public static void recordSource(String v) { put("source", v); }
    public static void recordPrimaryParam(String v) { put("primaryParam", v); }
    public static void recordSecondaryParam(String v) { put("secondaryParam", v); }
    public static void setTitle(String v) { put("title", v); }
    public static void setCorporation(String v) { put("corporation", v); }
    public static void setPackageName(String v) { put("packageName", v); }
    public static void setDescription(String v) { put("desc", v); }

    public static void logEvent(String v) {
        // Stored on every call; the debug setting controls only whether it is logged.
        put("event", v);
        if (SdkFacade.isDebug()) {
            LogUtil3.debugChunked(null, v);
        }
    }
}
