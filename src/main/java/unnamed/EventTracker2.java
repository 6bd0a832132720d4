/*
 * Tracks SDK events: it gathers device and app properties into a read-only map and turns each
 * event into a JSON payload sent through JsonRequestManager, or holds it in a queue. All public
 * tracking methods pass through recordEvent or directly into dispatchEvent. That method asks
 * PrivacyManager.isPrivacyAgreed(): when it returns true the event is queued as a PendingEvent,
 * and when it returns false the payload is built and sent. initialize(false) rebuilds the device
 * info and replays the queue. A persisted JSON object in EventStorage is shared by every read and
 * write method, and each of them locks on storage; SettingsStore supplies a stored date text for
 * comparison.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 事件跟踪器类
 * 负责跟踪和追踪各种事件，是SDK行为追踪的核心作用
 */
public class EventTracker2 {

    /** 日志标签 */
    private static final String TAG = StringDecryptor.decode(
            new byte[]{}, new byte[]{});
    /** 事件跟踪存储对象 */
    private final EventStorage storage;
    /** 已存储日期的来源 */
    private final SettingsStore idSource;
    /** 设备ID */
    private String deviceId = null;
    /** 日期格式化器 */
    private SimpleDateFormat dateFormat;
    /** 设备信息 */
    private Map<String, Object> deviceInfo;
    /** 待处理事件 */
    private List<PendingEvent> pendingEvents;

    /**
     * 封装待处理事件的事件名称、目标和携带的json
     */
    public class PendingEvent {
        /** 事件名称 */
        public String eventName;
        /** 目标 */
        public String target;
        /** 载荷  */
        public JSONObject payload;

        /**
         * 为事件初始化赋值
         *
         * @param eventName 事件名称
         * @param target 目标
         * @param payload 载荷
         */
        public PendingEvent(String eventName, String target, JSONObject payload) {
            // Keeps the arguments of a queued call exactly as given, with no copy of the payload,
            // so changes the caller makes to that JSONObject afterwards are what gets replayed.
            this.eventName = eventName;
            this.target = target;
            this.payload = payload;
        }
    }

    /**
     * 这个方法是事件跟踪器的静态内部类的实现
     * 在这个方法中，就是为了实现事件跟踪器的单例
     */
    public static class InstanceHolder {
        /** 事件跟踪器实例 */
        private static final EventTracker2 instance = new EventTracker2();

        /**
         * The single EventTracker2 is created when this holder class is first initialized, which
         * the JVM does on the first call to get(), so the tracker is built lazily and only once
         * without explicit locking.
         */
        private InstanceHolder() {
        }

        /**
         * 这个方法才是事件跟踪器实现单例的核心方法
         *
         * @return {@link EventTracker2}
         */
        public static EventTracker2 get() {
            long start = System.currentTimeMillis();
            EventTracker2 result = instance;
            // The same timing pattern recurs in every method: elapsed milliseconds are measured
            // and printed to stdout only when they exceed the fixed threshold; the method's result
            // is unaffected either way.
            long duration = System.currentTimeMillis() - start;
            if (duration > 1708675676947L) {
                System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * 跟踪器使用的键
     */
    public interface TrackerKeys {

        /**
         * Interface fields are implicitly public static final, so each key is decoded once when
         * TrackerKeys is first initialized.
         */
        String KEY_ONE = StringDecryptor.decode(
                new byte[]{}, new byte[]{});
        String KEY_TWO = StringDecryptor.decode(
                new byte[]{}, new byte[]{});
        String KEY_THREE = StringDecryptor.decode(
                new byte[]{}, new byte[]{});
    }

    /**
     * 分发事件：PrivacyManager.isPrivacyAgreed() 返回 true 时先缓存事件，否则按事件名称合并数据后发送请求
     *
     * @param eventName 事件名称
     * @param operations 请求目标
     * @param data 数据 跟踪事件中携带的原始数据
     * @param callback 回调 跟踪事件的回调类
     * @param errorListener 错误监听器
     */
    private void dispatchEvent(final String eventName, final String operations, final JSONObject data,
                             final RequestCallback2.ResponseListener<JSONObject> callback, final RequestCallback2.ErrorListener errorListener) {
        // Chooses between queuing and sending from the privacy flag, then routes by comparing
        // eventName with decoded constants; an unmatched name falls through without sending
        // anything.
        long start = System.currentTimeMillis();
        // The queued PendingEvent records only the name, target and data, so callback and
        // errorListener are dropped here and a later replay through recordEvent runs with null
        // listeners.
        if (PrivacyManager.getInstance().isPrivacyAgreed()) {
            // 先捕获事件，捕获事件之后再跟踪。
            queueEvent(eventName, operations, data);
            long duration = System.currentTimeMillis() - start;
            if (duration > 1708675676948L) {
                System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            // This branch builds the richest payload: device info first, then the persisted
            // storage contents, then the caller's data, followed by network and date fields.
            if (StringDecryptor.decode(
                    new byte[]{}, new byte[]{}).
                    equals(eventName)) {
                // deviceInfo is set only by the constructor or initialize(false), so this branch
                // relies on one of those having built the map first.
                JSONObject payload = new JSONObject(this.deviceInfo);
                // Reading under the storage lock keeps the copy from interleaving with
                // clearStorage, removeKey or mergeStoredData writing the same object.
                synchronized (storage) {
                    JsonMerger.copyJson(storage.read(), payload);
                }
                JsonMerger.copyJson(data, payload);
                String networkName = NetworkInfoHelper.getNetworkName(SdkFacade.getAppContext());
                // Stores a boolean saying whether the current network name equals a decoded
                // constant, next to the name itself on the following line.
                payload.put(StringDecryptor.decode(
                        new byte[]{}, new byte[]{}), networkName.
                        equals(StringDecryptor.decode(new byte[]{}, new byte[]{})));
                payload.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), networkName);
                long curTime = System.currentTimeMillis();
                // The date flag is true when nothing is stored yet or when the stored text matches
                // today's formatted date, as isSameDate computes it.
                payload.put(StringDecryptor.decode(new byte[]{}, new byte[]{}),
                        isSameDate(curTime));
                // A device-info entry is written into the payload only when the payload already
                // has a certain key and deviceInfo holds the entry; if either is missing the
                // payload is left as merged.
                if (payload.has(StringDecryptor.decode(new byte[]{}, new byte[]{}))
                        && deviceInfo.containsKey(StringDecryptor.
                        decode(new byte[]{}, new byte[]{}))) {
                    payload.put(StringDecryptor.decode(
                            new byte[]{}, new byte[]{}), deviceInfo.get(StringDecryptor.decode(new byte[]{}, new byte[]{})));
                }
                // In this branch the operations argument is the request target and the listeners
                // are not used.
                JsonRequestManager.getInstance().sendRequest(operations, payload);
                long duration = System.currentTimeMillis() - start;
                if (duration > 1708675676948L) {
                    System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // For the other event names only the caller's data is sent; device info and stored
            // data are not added.
            JSONObject payload = new JSONObject();
            JsonMerger.copyJson(data, payload);
            if (StringDecryptor.decode(new byte[]{},
                    new byte[]{}).equals(eventName)) {
                // Among these two sends only the first goes through postJsonCached; both hand the
                // listeners to JsonRequestManager, and a name matching neither constant sends
                // nothing and never calls the listeners.
                JsonRequestManager.getInstance().postJsonCached(payload, callback, errorListener);
            } else if (StringDecryptor.decode(new byte[]{}, new byte[]{}).equals(eventName)) {
                JsonRequestManager.getInstance().postJson(payload, callback, errorListener);
            }
        } catch (JSONException e) {
            // A JSONException is printed and swallowed, so callers get no exception and the
            // listeners are not called by this method.
            e.printStackTrace();
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1708675676948L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 跟踪事件
     * 调用dispatchEvent 核心方法去跟踪事件
     *
     * @param eventName 事件名称
     * @param operations 请求目标
     * @param data 数据
     */
    private void recordEvent(String eventName, String operations, JSONObject data) {
        long start = System.currentTimeMillis();
        // Passes null listeners, so only trackWithCallback can supply them.
        dispatchEvent(eventName, operations, data, null, null);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1708675676948L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 跟踪事件
     *
     * @param eventName 事件名称
     * @param target 目标
     * @param data 数据
     */
    private void queueEvent(String eventName, String target, JSONObject data) {
        // The lock is the list itself, the same monitor initialize holds while replaying, so an
        // add cannot land in the middle of a replay-then-clear.
        long start = System.currentTimeMillis();
        try {
            // 列表为空时先创建
            // 该方法也是把需要跟踪的事件，比如目标的操作，都直接封装为PendingEvent类，存入到List中
            if (this.pendingEvents == null) {
                this.pendingEvents = new ArrayList<>();
            }
            synchronized (this.pendingEvents) {
                this.pendingEvents.add(new PendingEvent(eventName, target, data));
            }
            long duration = System.currentTimeMillis() - start;
            if (duration > 1708675676948L) {
                System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        } catch (Throwable th) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1708675676948L) {
                System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            // After the timing check the original Throwable is rethrown unchanged.
            throw th;
        }
    }

    /**
     * 是否为相同的日期,主要就是比较日期
     *
     * @param currentTime 当前时间
     * @return boolean 是否相同
     */
    private boolean isSameDate(long currentTime) {
        String savedDate;
        long start = System.currentTimeMillis();
        // TextUtils.isEmpty treats both null and "" as empty, so a missing stored date counts as
        // the same date and returns true.
        savedDate = idSource.getStoredText();
        if (TextUtils.isEmpty(savedDate)) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1708675676948L) {
                System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // The formatter is built once with the decoded pattern and the default locale, then reused
        // by later calls.
        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat(StringDecryptor.decode(
                    new byte[]{}, new byte[]{}), Locale.getDefault());
        }
        // format(long) autoboxes to Long, which DateFormat accepts as epoch milliseconds; the
        // result is true only when the stored text equals that formatted string character for
        // character, so a value stored with another pattern compares false.
        boolean result = savedDate.equals(dateFormat.format(currentTime));
        long duration = System.currentTimeMillis() - start;
        if (duration > 1708675676948L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 构建设备信息
     *
     * @return {@link Map<String,Object>} 返回设备的硬件信息
     */
    private Map<String, Object> buildDeviceInfo() {
        long start = System.currentTimeMillis();
        // A HashMap is used because some values, such as versionName, may be null.
        Map<String, Object> results = new HashMap<>();
        results.put(StringDecryptor.decode(
                new byte[]{}, new byte[]{}), StringDecryptor.decode(
                new byte[]{}, new byte[]{}));
        // 获取SDK配置并添加到map中
        try {
            // 从service locator中获取sdk配置
            SdkConfig2 sdkConfig = ServiceLocator.get(SdkConfig2.class);
            results.put(StringDecryptor.decode(
                    new byte[]{}, new byte[]{}), sdkConfig.getUpdateUrl());
            results.put(StringDecryptor.decode(
                    new byte[]{}, new byte[]{}), sdkConfig.getSDKVersionCode());
        } catch (Exception e) {
        }
        // Falls back to a decoded constant when Build.VERSION.RELEASE is null.
        results.put(StringDecryptor.decode(
                new byte[]{}, new byte[]{}),
                Build.VERSION.RELEASE != null ? Build.VERSION.RELEASE : StringDecryptor.
                        decode(new byte[]{},
                                new byte[]{}));
        results.put(StringDecryptor.decode(new byte[]{}, new byte[]{}),
                JsonMerger.getNormalizedManufacturer());
        String buildModel = Build.MODEL;
        // A null or empty model gets a decoded placeholder; otherwise surrounding whitespace is
        // trimmed.
        if (TextUtils.isEmpty(buildModel)) {
            results.put(StringDecryptor.decode(new byte[]{}, new byte[]{}),
                    StringDecryptor.decode(new byte[]{}, new byte[]{}));
        } else {
            results.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), buildModel.trim());
        }
        try {
            PackageInfo packageInfo;
            // A missing package or lookup failure is logged and the version entry is left out, not
            // filled with a placeholder.
            packageInfo = SdkFacade.getAppContext().getPackageManager().getPackageInfo(
                    SdkFacade.getAppContext().getPackageName(), 0);
            results.put(StringDecryptor.decode(
                    new byte[]{}, new byte[]{}), packageInfo.versionName);
        } catch (Exception e) {
            LogUtil3.error(TAG, StringDecryptor.decode(new byte[]{}, new byte[]{}));
            LogUtil3.printException(TAG, e);
        }
        // DisplayMetrics gives the starting size, which stays in use on API levels below
        // JELLY_BEAN_MR1 where getRealSize is not called.
        DisplayMetrics dm = SdkFacade.getAppContext().getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        try {
            Display display = ((WindowManager) SdkFacade.getAppContext().getSystemService(StringDecryptor.decode(new byte[]{}, new byte[]{}))).getDefaultDisplay();
            // getRotation returns one of the Surface rotation constants, 0 to 3, and the
            // JsonMerger helpers below receive it together with both dimensions to pick the value
            // stored under each key.
            int rotation = display.getRotation();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                Point point = new Point();
                display.getRealSize(point);
                // On API 17 and above getRealSize replaces the metrics values with the full
                // physical display size.
                screenWidth = point.x;
                screenHeight = point.y;
            }
            results.put(StringDecryptor.decode(new byte[]{9, 65, 87, 74, 93, 93, 92, 102, 68, 91, 73, 70, 92}, new byte[]{}),
                    JsonMerger.selectIfNotZeroOrTwo(rotation, screenWidth, screenHeight));
            results.put(StringDecryptor.decode(new byte[]{9, 65, 87, 74, 93, 93, 92, 102, 91, 87, 68, 85, 92, 76}, new byte[]{}), JsonMerger.selectIfZeroOrTwo(rotation, screenWidth, screenHeight));
        } catch (Exception e) {
            // If getting the window service or display fails, the DisplayMetrics width and height
            // are stored directly, with no rotation handling.
            results.put(StringDecryptor.decode(
                    new byte[]{}, new byte[]{}), screenWidth);
            results.put(StringDecryptor.decode(new byte[]{},
                    new byte[]{}), screenHeight);
        }
        // deviceId is read here, so callers must set it before building the map; both the
        // constructor and initialize do so.
        if (!TextUtils.isEmpty(deviceId)) {
            results.put(StringDecryptor.decode(
                    new byte[]{},
                    new byte[]{}), deviceId);
        }
        // Wrapping the map as unmodifiable keeps later users of deviceInfo from adding or removing
        // entries.
        Map<String, Object> results2 = Collections.unmodifiableMap(results);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1708675676948L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return results2;
    }

    /**
     * 这是一个静态方法,用于获取唯一实例
     *
     * @return {@link EventTracker2}
     */
    public static EventTracker2 getInstance() {
        long start = System.currentTimeMillis();
        // Goes through InstanceHolder.get, so every caller receives the same instance.
        EventTracker2 result = InstanceHolder.get();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1708675676948L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 跟踪事件
     *
     * @param eventName 事件名称
     * @param payload 有效载荷
     */
    public void track(String eventName, JSONObject payload) {
        long start = System.currentTimeMillis();
        // The caller's eventName becomes the target argument, while the fixed decoded constant
        // decides routing in dispatchEvent.
        recordEvent(StringDecryptor.decode(new byte[]{}, new byte[]{}), eventName, payload);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1708675676948L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 初始化
     *
     * @param agreed 同意
     */
    public void initialize(boolean agreed) {
        long start = System.currentTimeMillis();
        // Only a false argument does work; true returns after the timing check without touching
        // state.
        if (!agreed) {
            try {
                // deviceId is fetched before buildDeviceInfo because the map includes it when
                // non-empty.
                this.deviceId = DeviceInfoUtils.getAndroidId(SdkFacade.getAppContext());
                this.deviceInfo = buildDeviceInfo();
                if (this.pendingEvents != null) {
                    synchronized (this.pendingEvents) {
                        // Each queued event goes back through recordEvent, so it faces the same
                        // privacy check and name routing as a fresh event, with null listeners.
                        for (PendingEvent ev : this.pendingEvents) {
                            recordEvent(ev.eventName,
                                    ev.target, ev.payload);
                        }
                        // The queue is cleared inside the same lock after the loop, so an event
                        // added concurrently waits until replay and clearing are done.
                        pendingEvents.clear();
                    }
                }
            } catch (Throwable th) {
                long duration = System.currentTimeMillis() - start;
                if (duration > 1708675676948L) {
                    System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
                throw th;
            }
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1708675676948L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 清除存储
     */
    public void clearStorage() {
        long start = System.currentTimeMillis();
        synchronized (this.storage) {
            try {
                // Overwrites the stored object with an empty JSONObject; a failure from write is
                // rethrown to the caller.
                this.storage.write(new JSONObject());
            } catch (Throwable th) {
                long duration = System.currentTimeMillis() - start;
                if (duration >  1708675676948L) {
                    System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
                throw th;
            }
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1708675676948L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 删除键
     *
     * @param key 打算删除的键
     */
    public void removeKey(String key) {
        long start = System.currentTimeMillis();
        synchronized (this.storage) {
            try {
                // Read, remove and write happen under one lock so concurrent merges are not lost;
                // removing an absent key leaves the object unchanged, and it is still written
                // back.
                JSONObject json = this.storage.read();
                json.remove(key);
                this.storage.write(json);
            } catch (Throwable th) {
                long duration = System.currentTimeMillis() - start;
                if (duration > 1708675676948L) {
                    System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
                throw th;
            }
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1708675676948L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 跟踪携带
     *
     * @param json josn
     */
    public void trackPayload(JSONObject json) {
        long start = System.currentTimeMillis();
        // The target is null and the routing comes from the decoded constant.
        recordEvent(StringDecryptor.decode(new byte[]{}, new byte[]{}), null, json);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1708675676948L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 跟踪事件
     *
     * @param target 目标
     */
    public void trackEvent(String target) {
        long start = System.currentTimeMillis();
        // Sends an empty data object, so only the target and the decoded event name carry
        // information.
        recordEvent(StringDecryptor.decode(
                new byte[]{}, new byte[]{}), target, new
                JSONObject());
        long duration = System.currentTimeMillis() - start;
        if (duration > 1708675676948L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取存储的数据,读取json返回
     *
     * @return {@link JSONObject} 返回json
     */
    public JSONObject getStoredData() {
        long start = System.currentTimeMillis();
        synchronized (this.storage) {
            try {
                // Returns whatever object storage.read gives, read under the same lock as the
                // writers.
                JSONObject read = this.storage.read();
                long duration = System.currentTimeMillis() - start;
                if (duration > 1708675676948L) {
                    System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
                return read;
            } catch (Throwable th) {
                long duration = System.currentTimeMillis() - start;
                if (duration > 1708675676948L) {
                    System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
                throw th;
            }
        }
    }

    /**
     * 合并存储的数据
     *
     * @param json josn
     */
    public void mergeStoredData(JSONObject json) {
        long start = System.currentTimeMillis();
        // A null argument is a no-op, leaving storage untouched.
        if (json == null) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1708675676948L) {
                System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        synchronized (this.storage) {
            try {
                JSONObject old = this.storage.read();
                // The incoming json is merged into the stored object, and that stored object is
                // what gets written back.
                JsonMerger.mergeJsonIgnoreCase(json, old);
                this.storage.write(old);
            } catch (JSONException th) {
                // JSONException is wrapped in IllegalStateException so callers do not have to
                // declare a checked exception; other runtime exceptions are rethrown as they are.
                throw new IllegalStateException(th);
            } catch (RuntimeException th) {
                long duration = System.currentTimeMillis() - start;
                if (duration > 1708675676948L) {
                    System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
                throw th;
            }
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1708675676948L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 带回调的事件跟踪
     *
     * @param json 携带的json
     * @param callback 回调
     * @param errorListener 错误监听器
     */
    public void trackWithCallback(JSONObject json, RequestCallback2.ResponseListener<JSONObject> callback,
            RequestCallback2.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        // The only public path that passes listeners through; operations is null, so a branch that
        // uses the target receives null.
        dispatchEvent(StringDecryptor.decode(
                new byte[]{}, new byte[]{}), null, json, callback, errorListener);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1708675676948L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 构造方法
     */
    private EventTracker2() {
        // Device info is built here only when isPrivacyAgreed() returns false; otherwise
        // deviceInfo stays null until initialize(false) runs.
        if (!PrivacyManager.getInstance().isPrivacyAgreed()) {
            this.deviceId = DeviceInfoUtils.getAndroidId(SdkFacade.getAppContext());
            this.deviceInfo = buildDeviceInfo();
        }
        // storage and idSource are final and assigned after buildDeviceInfo, which is safe because
        // building the map uses neither.
        this.storage = new EventStorage();
        this.idSource = new SettingsStore();
    }
}
