package unnamed;

import com.google.gson.Gson;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.UUID;

/**
 * Ad event reports: turns the records of the ad core (session records, load statistics, config results)
 * into named JSON events, logs them and sends them through the SDK's event tracker.
 */
public class EventReporter {
    public static final String TAG = EventReporter.class.getSimpleName();
    private static final Gson GSON = new Gson();
    /** Key of the last ad reported, for the debug screens. */
    public static String adKey;

    /** A new id for one request. */
    public static String fetchIdentifier() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    static JSONObject toJson(Object bean) {
        if (bean instanceof JSONObject) {
            return (JSONObject) bean;
        }
        if (bean instanceof Map) {
            return new JSONObject((Map<?, ?>) bean);
        }
        if (bean == null) {
            return new JSONObject();
        }
        try {
            return new JSONObject(GSON.toJson(bean));
        } catch (Exception e) {
            JSONObject o = new JSONObject();
            put(o, "value", String.valueOf(bean));
            return o;
        }
    }

    static JSONObject put(JSONObject o, String key, Object value) {
        try {
            o.put(key, value);
        } catch (JSONException ignored) {
            // a key is never null here
        }
        return o;
    }

    /** Logs the event and hands it to the SDK's event path (EventTracker2: sent at once, held while privacy is agreed). */
    static void emit(String name, JSONObject data) {
        put(data, "event", name);
        LogUtil3.debugChunked(TAG, data.toString());
        EventTracker2.getInstance().track(name, data);
    }

    public static void reportBean(Object bean) {
        emit("bean", toJson(bean));
    }

    public static void sendReport(String eventId, JSONObject params) {
        emit(eventId, params != null ? params : new JSONObject());
    }

    public static void sendReport(Object context, String adPosId, int type, int count) {
        JSONObject o = new JSONObject();
        put(o, "pos_id", adPosId);
        put(o, "type", type);
        put(o, "count", count);
        emit("pos_report", o);
    }

    /** A loader was filtered out before loading; {@code reason} tells which rule. */
    public static void reportFilter(Object record, int reason) {
        emit("filter", put(toJson(record), "reason", reason));
    }

    public static void reportError(Object record, int code, String message) {
        JSONObject o = toJson(record);
        put(o, "code", code);
        put(o, "message", message);
        emit("error", o);
    }

    public static void reportEvent(Object record, int code, String message) {
        JSONObject o = toJson(record);
        put(o, "code", code);
        put(o, "message", message);
        emit("event", o);
    }

    public static void reportEvent2(Object params, int type) {
        emit("event2", put(toJson(params), "type", type));
    }

    /** Bid result of a loader: won or lost, at which price. */
    public static void reportEventData(AdStatistics stats, boolean win, double price) {
        JSONObject o = toJson(stats);
        put(o, "win", win);
        put(o, "price", price);
        emit("bid_result", o);
    }

    public static void reportKeyValue(String key, String value) {
        adKey = key;
        JSONObject o = new JSONObject();
        put(o, "key", key);
        put(o, "value", value);
        emit("key_value", o);
    }

    public static void reportSession(Object session) {
        emit("session", toJson(session));
    }

    public static void reportSession2(Object session) {
        emit("session2", toJson(session));
    }

    /** Puts the position's limit strategy (the server's eCPM limit rule) on a report record. */
    public static void applyLimitConfig(SessionRecord record, PositionConfigBean config) {
        record.setEcpmStrategy(config.getLimitStg());
    }

    public static void reportExtended2(Object session) {
        emit("extended", toJson(session));
    }

    public static void reportInfo(Object state) {
        emit("info", toJson(state));
    }

    public static void reportOrder(Object state) {
        emit("order", toJson(state));
    }

    public static void reportRequest(Object state) {
        emit("request", toJson(state));
    }

    public static void sendDetailedReport(Object session, long startTime, long lastAccessTime, long timeout) {
        JSONObject o = toJson(session);
        put(o, "start", startTime);
        put(o, "last", lastAccessTime);
        put(o, "timeout", timeout);
        emit("detail", o);
    }

    public static void sendResponse(Object info, Object request, int code, String message) {
        JSONObject o = toJson(info);
        put(o, "request", toJson(request));
        put(o, "code", code);
        put(o, "message", message);
        emit("response", o);
    }

    public static void sendSummaryReport(Object bean) {
        emit("summary", toJson(bean));
    }

    public static void logTiming(Object record) {
        emit("timing", toJson(record));
    }
}
