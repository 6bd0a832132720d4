/*
 * Turns app activity into JSON analytics events and sends most of them through one entry point,
 * reportEvent. reportEvent either adds the event to an in-memory queue or passes it to an
 * EventTracker5 built from the application context. The queue is used while SdkConfig2 says its
 * switch is on, and flushEvents later replays each queued event before flushing EventReporter3. Ad
 * lifecycle calls skip this path and go straight to EventTracker4, while a few methods also send
 * to SdkConfig2 or EventReporter5 directly. A static pendingTag set by setPendingTag is used up by
 * the next user action report.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;
import com.talratra.guang.base.beans.UserInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

// ========================================
// 数据打点工具类：统一管理各类事件的上报，必要时先暂存事件，稍后再发送
// ========================================
public class StatsReporter2 {

    /**
     * Holds the application context taken in the constructor, so the singleton keeps no reference
     * to the Context the first caller passed in.
     */
    private Context appContext;
    /**
     * Receives every event that reportEvent does not queue, and also the URLs built by
     * reportSignedUrl.
     */
    private EventTracker5 eventCache;
    /**
     * Created once by getInstance. Every later call returns this same object.
     */
    private static StatsReporter2 instance;

    // 下次上报用户行为时额外携带的值，携带后清空
    private static volatile String pendingTag;

    // 暂存的待发送事件，由 flushEvents 统一发送
    private List<PendingEvent> pendingEvents;

    /**
     * The context must be non-null, because getApplicationContext is called on it at once.
     */
    private StatsReporter2(Context context) {
        this.appContext = context.getApplicationContext();
        this.eventCache = new EventTracker5(appContext);
    }

    /**
     * Only the Context from the first call that creates the instance is used. The arguments of all
     * later calls are ignored.
     */
    public static StatsReporter2 getInstance(Context context) {
        if (instance == null) {
            synchronized (StatsReporter2.class) {
                if (instance == null) {
                    instance = new StatsReporter2(context);
                }
            }
        }
        return instance;
    }

    /**
     * Overwrites any earlier tag. Null or an empty string means reportUserAction attaches nothing,
     * because it checks with TextUtils.isEmpty.
     */
    public static void setPendingTag(String tag) {
        pendingTag = tag;
    }

    // ================== 核心事件上报 ==================

    /**
     * 上报固定事件，无参数
     */
    public void reportLaunch() {
        // Passes null params, so the queue or eventCache receives the event name with no payload.
        reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    /**
     * 组装两个固定字段，交由 SdkConfig2 上报
     */
    public void reportDeviceInfo() {
        // This payload goes to SdkConfig2.trackEvent directly rather than through reportEvent, so
        // the SdkConfig2 switch never queues it.
        JSONObject obj = new JSONObject();
        try {
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (JSONException e) {
            // If a put fails, the partly filled object is still sent on the next line.
            e.printStackTrace();
        }
        ServiceRegistry.get(SdkConfig2.class).trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), obj);
    }

    /**
     * 发送暂存事件并刷新上报器
     * @param flushAll 为 true 时不做任何处理
     */
    public void flushEvents(boolean flushAll) {
        // With false, queued events are drained first and EventReporter3 is flushed after, in that
        // order.
        if (!flushAll) {
            if (null != this.pendingEvents) {
                for (PendingEvent pendingEvent : this.pendingEvents) {
                    // Each queued event goes back through reportEvent, which checks the SdkConfig2
                    // switch again.
                    this.reportEvent(pendingEvent.eventName, pendingEvent.params);
                }
                // Clearing keeps the same list object, so addPendingEvent reuses it instead of
                // allocating a new one.
                this.pendingEvents.clear();
            }
            // Runs even when nothing was queued, as long as flushAll is false.
            EventReporter3.getInstance(appContext).flush();
        }
    }

    /**
     * 上报埋点事件，tag 为空时不上报；groupId、eventName 非空时才附加
     */
    public void reportTrackedEvent(String eventName, String tag, String groupId) {
        // A null tag also counts as empty here, so no JSON is built and nothing is reported.
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        try {
            JSONObject obj = new JSONObject();
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tag);
            if (!TextUtils.isEmpty(groupId)) {
                obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), groupId);
            }
            if (!TextUtils.isEmpty(eventName)) {
                obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            }
            this.reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报单一 string 值的 key-value 事件
     */
    public void reportSingleValue(String val) {
        try {
            JSONObject obj = new JSONObject();
            // A null val leaves the key out, since org.json removes a mapping when put is given a
            // null value.
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), val);
            this.reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报自定义 key-value 键值对事件
     */
    public void reportKeyValue(String key, String value) {
        // Here put failures are caught before sending, so the event is still reported with
        // whatever fields were set.
        JSONObject obj = new JSONObject();
        try {
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), obj);
    }

    /**
     * 上报 string key + 已有 JSONObject，复用已有 JSON，仅补充一个字段
     */
    public void reportWithParam(String key, JSONObject params) {
        try {
            // A non-null params object from the caller is changed in place, so the caller sees the
            // added key and any queued PendingEvent shares that same object.
            if (params == null) {
                params = new JSONObject();
            }
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            this.reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报广告事件，带类型、标识、名称
     * 若 channel 非空则附加
     */
    public void reportAdEvent(int adType, String adId, String adName, String channel) {
        JSONObject obj = new JSONObject();
        try {
            // adType is stored as a JSON number, not as a string.
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adType);
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adId);
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adName);
            if (!TextUtils.isEmpty(channel)) {
                obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), channel);
            }
            this.reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 仅上报事件名的事件
     */
    public void reportSimpleEvent(String eventName) {
        JSONObject obj = new JSONObject();
        try {
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            this.reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报用户行为事件，带 action + 可选 pendingTag
     * 如果存在 pendingTag 则附加，附加后立即清空
     * 同时交给 EventReporter5 再上报一次
     */
    public void reportUserAction(String action) {
        JSONObject obj = new JSONObject();
        try {
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), action);
            // The tag is read and cleared in the same call, so one setPendingTag value is attached
            // to at most one report.
            if (!TextUtils.isEmpty(pendingTag)) {
                obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pendingTag);
                pendingTag = null;
            }
            this.reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), obj);
            // The same obj goes to both reporters. If reportEvent queued it, the queued event and
            // this call share one object.
            EventReporter5.getInstance().report(
                    appContext,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    obj
            );
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报带 adSource 和可选 validFlag 的事件
     * 如果 validFlag 非空则附加
     */
    public void reportWithOptionalValue(String adSource, String validFlag) {
        JSONObject obj = new JSONObject();
        try {
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adSource);
            if (!TextUtils.isEmpty(validFlag)) {
                // validFlag is added only when it is non-empty, so null and "" give the same
                // payload.
                obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), validFlag);
            }
            this.reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), obj);
            // This second report runs even when reportEvent has only queued the event.
            EventReporter5.getInstance().report(appContext, StringDecoder.decode(new byte[]{}, new byte[]{}), obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报 long 类型 value 事件
     */
    public void reportLongValue(String event, long value) {
        try {
            JSONObject obj = new JSONObject();
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
            // value is stored as a JSON number.
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            this.reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报广告信息事件，附加当前城市；value 大于 0 时附加，extra 中的键值全部并入
     */
    public void reportAdInfo(int type, ValueHolder adSource, String adId, String adName, long value, Map<String, Object> extra) {
        try {
            JSONObject obj = new JSONObject();
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
            // adSource must be non-null, because getText is called on it directly.
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adSource.getText());
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adId);
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adName);
            UserInfo userInfo = ServiceRegistry.get(UserInfoProvider.class).getUserInfo();
            // When no user info is available, city is null and the put on the next line leaves
            // that key out.
            String city = userInfo != null ? userInfo.getCurrentCity() : null;
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), city);
            // Zero and negative values are left out. For example, value 0 adds no key, and value 5
            // adds 5.
            if (value > 0L) {
                obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            }
            if (extra != null) {
                for (Map.Entry<String, Object> entry : extra.entrySet()) {
                    // Extra entries are written after the fixed fields, so an extra key that
                    // equals a fixed key overwrites that field.
                    obj.put(entry.getKey(), entry.getValue());
                }
            }
            this.reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报 string key + 已有 JSONObject，复用已有 JSON，仅补充一个字段
     */
    public void reportObjectEvent(String key, JSONObject params) {
        try {
            // Same rule as reportWithParam: a caller's object is changed in place, and null is
            // replaced by a new object.
            if (params == null) {
                params = new JSONObject();
            }
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            this.reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 以 Map 作为参数上报事件，Map 为空时不带参数
     */
    public void reportEventMap(String eventName, Map<?, ?> params) {
        try {
            // A null map sends the event with null params. Any conversion failure is caught, and
            // the event is then not reported.
            this.reportEvent(eventName, params == null ? null : new JSONObject(params));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 广告事件，广告来源以字符串传入，交由 EventTracker4 处理
     */
    public void reportAdEventByName(String adSource, String adId, String adName, int format, @Nullable Map<String, Object> extra) {
        // Goes to EventTracker4 directly, so the SdkConfig2 queue does not apply. The same holds
        // for the other ad methods below.
        EventTracker4.getInstance(appContext).trackEvent(adSource, adId, adName, format, extra);
    }

    /**
     * 空实现
     */
    public void noop() {
    }

    /**
     * 为 EventReporter3 设置新建的上报选项
     */
    public void applyReporterOptions() {
        // A fresh ReporterOptions is built on each call, replacing whatever was set before.
        EventReporter3.getInstance(appContext).setOptions(new ReporterOptions().build());
    }

    /**
     * 广告事件，交由 EventTracker4 处理
     */
    public void reportAdLoad(ValueHolder adSource, String adId, String adName, int format, @Nullable Map<String, Object> extra) {
        EventTracker4.getInstance(appContext).trackStart(adSource, adId, adName, format, extra);
    }

    /**
     * 广告事件，交由 EventTracker4 处理
     */
    public void reportAdImpression(ValueHolder adSource, String adId, String adName, int format, @Nullable Map<String, Object> extra, Map<String, Object> baseExtra) {
        EventTracker4.getInstance(appContext).trackResponse(adSource, adId, adName, format, extra, baseExtra);
    }

    /**
     * 广告事件，交由 EventTracker4 处理
     */
    public void reportAdClick(ValueHolder adSource, String adId, String adName, int format, @Nullable Map<String, Object> extra, Map<String, Object> baseExtra) {
        EventTracker4.getInstance(appContext).trackRequest(adSource, adId, adName, format, extra, baseExtra);
    }

    /**
     * 广告错误事件，交由 EventTracker4 处理
     */
    public void reportAdError(int format,                   String adId, String adName,                   String errorCode, String errorMsg) {
        // Unlike the other ad methods, this one takes no ad source or extra map and passes only
        // the format, ids and error details.
        EventTracker4.getInstance(appContext).reportAsync(format, adId, adName,errorCode, errorMsg);
    }

    /**
     * 广告事件，交由 EventTracker4 处理
     */
    public void reportAdAction(ValueHolder adSource, String adId, String adName, int format, @Nullable Map<String, Object> extra) {
        EventTracker4.getInstance(appContext).trackEnd(adSource, adId, adName, format, extra);
    }

    /**
     * 给 url 追加两个查询参数后交给 eventCache；
     * url 为空、时间戳无效或时间戳不是今天时只打日志
     */
    public void reportSignedUrl(String url, long timestamp) {
        // Null counts as empty, and a timestamp of zero or less is rejected before any URL
        // parsing.
        if (TextUtils.isEmpty(url) || timestamp <= 0) {
            LogUtil3.log(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // 仅当时间戳与今天是同一天时才上报
        if (!isSameDay(timestamp)) {
            LogUtil3.log(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        Uri uri = Uri.parse(url);
        // buildUpon keeps the existing query, so the two parameters are added after whatever the
        // url already carries.
        Uri.Builder builder = uri.buildUpon();
        builder.appendQueryParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // This parameter holds the time of the call, not the timestamp argument.
        builder.appendQueryParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(System.currentTimeMillis()));
        String newUrl = builder.build().toString();
        LogUtil3.infoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + newUrl);
        // Hands the URL to eventCache directly, so it is never queued, whatever the SdkConfig2
        // switch says.
        eventCache.flushPending(newUrl);
    }

    // ================== 内部通用方法 ==================

    /**
     * 事件上报入口：SdkConfig2 的开关打开时先暂存，否则交给 eventCache
     */
    public void reportEvent(String message, JSONObject jsonObject) {
        // 开关打开时暂存，等待 flushEvents 再发送
        if (ServiceRegistry.get(SdkConfig2.class).isUpdateCheckEnabled()) {
            // The return keeps a queued event from also being sent now, so flushEvents is the only
            // path that sends it later.
            this.addPendingEvent(message, jsonObject);
            return;
        }
        this.eventCache.recordAsync(message, jsonObject);
    }

    // ================== 创建事件并添加到待发送列表 ==================
    private void addPendingEvent(String key, JSONObject params) {
        // The list is created lazily on the first queued event and then kept for the life of the
        // singleton.
        if (this.pendingEvents == null) {
            this.pendingEvents = new ArrayList<>();
        }
        this.pendingEvents.add(new PendingEvent(key, params));
    }

    // 只比较一年中的第几天
    private boolean isSameDay(long timestamp) {
        // Both calendars use the default time zone, so the day is judged in the device's local
        // time. DAY_OF_YEAR runs from 1 to 366.
        Calendar calTarget = Calendar.getInstance();
        calTarget.setTimeInMillis(timestamp);
        Calendar calNow = Calendar.getInstance();
        return calTarget.get(Calendar.DAY_OF_YEAR) == calNow.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * 解析 JSON 字符串，向其中的子对象（不存在则新建）写入两个字段；解析失败时原样返回
     */
    public static String injectExtraInfo(String url, String appName, String appVer) {
        try {
            // The url argument is parsed as JSON text. A string that is not JSON throws, and the
            // input is returned unchanged.
            JSONObject srcObj = new JSONObject(url);
            // optJSONObject also returns null when the key holds a value that is not an object,
            // and the put below then replaces that value.
            JSONObject logInfo = srcObj.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (logInfo == null) {
                logInfo = new JSONObject();
                srcObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), logInfo);
            }
            logInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appName);
            logInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appVer);
            // The result is the object written out again, so key order and spacing may differ from
            // the input.
            return srcObj.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    // 根据广告类型字符串映射到对应的广告网络枚举
    private UROIAdEnum.ADN toAdNetwork(String adType) {
        // A null adType matches no branch, because equals on a decoded string returns false for
        // null. It therefore maps to ADN.other.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adType)) {
            return UROIAdEnum.ADN.bytedance_pangle;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adType)) {
            return UROIAdEnum.ADN.gdt;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adType)) {
            return UROIAdEnum.ADN.baidu;
        }
        return UROIAdEnum.ADN.other;
    }

    // ================== 待发送事件封装类 ==================
    public class PendingEvent {
        /**
         * Public and mutable. flushEvents reads both fields directly when it replays the queue.
         */
        public String eventName;
        public JSONObject params;

        public PendingEvent(String name, JSONObject params) {
            this.eventName = name;
            this.params = params;
        }
    }
}
