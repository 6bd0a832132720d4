/*
 * Builds Stat event records, turns a JSON message into one Stat per listed event name, assembles
 * batch upload payloads from stored Stats, and starts background Handlers. parseNames calls
 * parseStringList, then createStat for each name. buildUploadPayload later parses each Stat's
 * content string back into JSON and adds batch-wide fields. Stats and payloads both take their
 * time from ServerTimeUtils and their ids from IdGenerator, so a stat's age in a payload is the
 * difference of two readings of the same clock.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 统计事件工具类
 */
public final class StatUtils {

    /**
     * A new record starts with both upload flags false. A null content is stored as an empty
     * string, not null.
     */
    @NonNull
    public static Stat createStat(String eventName, JSONObject content) {
        long beginTime = System.currentTimeMillis();
        Stat stat = new Stat();
        stat.sessionId = IdGenerator.generateUniqueId();
        stat.eventName = eventName;
        stat.content = content == null ? "" : content.toString();
        // buildUploadPayload subtracts this value from a later server time. For example, cached at
        // 1000 and uploaded at 4000 gives an age of 3000.
        stat.statCacheTime = ServerTimeUtils.getServerTime();
        stat.uploadEnable = false;
        stat.uploadSuccess = false;
        long totalTime = System.currentTimeMillis() - beginTime;
        if (totalTime > 1708675677400L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stat;
    }

    /**
     * Each call starts its own HandlerThread that is never quit here. The caller owns stopping it,
     * for example with handler.getLooper().quit().
     */
    @NonNull
    public static Handler createHandler(@NonNull String name, @Nullable Handler.Callback callback) {
        long beginTime = System.currentTimeMillis();
        HandlerThread handlerThread = new HandlerThread(name);
        // start() must run before getLooper(). getLooper() waits for the thread's looper and
        // returns null if the thread is not alive.
        handlerThread.start();
        Handler handler = new Handler(handlerThread.getLooper(), callback);
        long totalTime = System.currentTimeMillis() - beginTime;
        if (totalTime > 1708675677400L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handler;
    }

    /**
     * With no callback, a plain Handler leaves ordinary messages unhandled, so this suits
     * post(Runnable) use.
     */
    @NonNull
    public static Handler createDefaultHandler(@NonNull String name) {
        long beginTime = System.currentTimeMillis();
        Handler handler = createHandler(name, null);
        long totalTime = System.currentTimeMillis() - beginTime;
        if (totalTime > 1708675677400L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handler;
    }

    /**
     * Collects one string field from each object of an array field; null if the input,
     * the array or its contents are missing.
     */
    @Nullable
    public static List<String> parseStringList(JSONObject json) {
        long beginTime = System.currentTimeMillis();
        if (json == null) {
            long totalTime = System.currentTimeMillis() - beginTime;
            if (totalTime > 1708675677400L) {
                System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        JSONArray array = json.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A missing array and an empty array both give null, never an empty list.
        if (array == null || array.length() == 0) {
            long totalTime = System.currentTimeMillis() - beginTime;
            if (totalTime > 1708675677400L) {
                System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<String> list = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.optJSONObject(i);
            // optString yields an empty string when the key is absent. The list therefore keeps
            // one entry per element, in order; three objects, one lacking the key, give three
            // entries with "" in that slot.
            list.add(object.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        long totalTime = System.currentTimeMillis() - beginTime;
        if (totalTime > 1708675677400L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }


    /** One stat per event name the message lists, each carrying the message as its content. */
    @Nullable
    public static List<Stat> parseNames(JSONObject json) {
        // Null passes straight through. An empty list cannot occur, because an empty array already
        // gives null.
        List<String> names = parseStringList(json);
        if (names == null) {
            return null;
        }
        List<Stat> stats = new ArrayList<>(names.size());
        for (String name : names) {
            // Every stat gets the whole message as content, not just its own element. Two listed
            // names give two stats with identical content but different sessionIds.
            stats.add(createStat(name, json));
        }
        return stats;
    }

    /**
     * Builds the batch payload for the given events; null if it could not be assembled.
     */
    @Nullable
    public static JSONObject buildUploadPayload(List<Stat> events, long uploadTime) {
        long beginTime = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        JSONArray array = new JSONArray();
        try {
            // The time and batch id are read once per call, so every node shares them while
            // keeping its own per-event sessionId.
            long time = ServerTimeUtils.getServerTime();
            String sessionId = IdGenerator.generateUniqueId();
            // events must not be null; the resulting NullPointerException is not caught.
            for (Stat event : events) {
                JSONObject node = new JSONObject();
                node.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event.eventName);
                node.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event.sessionId);

                JSONObject content;
                // A stored content string that is not valid JSON throws JSONException here.
                if (TextUtils.isEmpty(event.content)) {
                    content = new JSONObject();
                } else {
                    content = new JSONObject(event.content);
                }
                content.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sessionId);
                content.put(StringDecoder.decode(new byte[]{}, new byte[]{}), uploadTime);
                content.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event.sessionId);
                node.put(StringDecoder.decode(new byte[]{}, new byte[]{}), content);
                //客户端计算时间 (服务器当前时间 - 客户端打点事件发生时区时间)
                node.put(StringDecoder.decode(new byte[]{}, new byte[]{}), time - event.statCacheTime);
                // A node joins the array only after all its puts succeed, so a failing event
                // leaves no partial node.
                array.put(node);
            }
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), array);
        } catch (JSONException e) {
            // A JSONException stops the loop at the failing event. The array is attached to the
            // root only after the loop, so after an exception the root is returned only if it
            // passes the key check below.
            logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + e);
        }
        JSONObject json = null;
        if (jsonObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            json = jsonObject;
        }
        long totalTime = System.currentTimeMillis() - beginTime;
        if (totalTime > 1708675677400L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }

    public static void logDebug(String msg) {
        long beginTime = System.currentTimeMillis();
        long totalTime = System.currentTimeMillis() - beginTime;
        if (totalTime > 1708675677400L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
