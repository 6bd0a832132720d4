/*
 * Builds JSON event records for ad-related actions and hands them to a reporter under a category
 * chosen by event type. Each public track method fixes an event type number and routes either
 * through sendInternal or straight to buildAndSend; the request and response variants also pass a
 * caller-supplied network map. buildAndSend parses the code as an int and adds the name, type,
 * outer value, advert id and extra entries. It also nests the user's current city in an inner
 * object, adds the optional platform version and priority, then calls dispatch. dispatch drops
 * events that get no category, lifts the nested object onto the top level and reports through
 * EventReporter5. The instance comes from getInstance, which keeps the application context;
 * reportAsync sends raw strings through ApiRequest3 and only logs the outcome.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talratra.guang.base.beans.UserInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EventTracker4 {

    /**
     * Application context taken in the constructor, passed to the platform source and to the
     * reporter.
     */
    private Context appContext;
    /**
     * Lazily created singleton; volatile so the double-checked lock in getInstance publishes a
     * fully built object.
     */
    private volatile static EventTracker4 instance;
    /**
     * Request sender, used only by reportAsync.
     */
    private ApiRequest3 sender;

    /**
     * Assembles one event object from the arguments and passes it to dispatch; a JSONException
     * stops filling the object, but the partly filled object is still dispatched.
     */
    private void buildAndSend(String eventCode, String eventName, String outer, int advertId, int eventType,
                              ValueHolder positionHolder, Map<String, Object> extra, Map<String, Object> network) {


        // Elapsed time is measured around the body and printed only when it exceeds the fixed
        // threshold; the same pattern wraps each method in this class.
        long _encStart = System.currentTimeMillis();


        final JSONObject aiInfo = new JSONObject();
        // Stays -1 when eventCode is null or not a plain integer: "42" gives 42, while "12a"
        // leaves -1.
        int adAiId = -1;
        try {
            adAiId = Integer.parseInt(eventCode);
        } catch (Exception e) {
        }
        try {
            aiInfo.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), adAiId);
            aiInfo.put(StringDecryptor.decode(new byte[]{}, new byte[]{}),eventName);
            aiInfo.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), eventType);
            aiInfo.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), outer);
            // Advert ids of zero or below become an empty string rather than a number: 7 gives
            // "7", 0 gives "".
            aiInfo.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), advertId > 0 ? String.valueOf(advertId) : "");

            // The value written here depends only on whether eventName equals one fixed string.
            aiInfo.put(StringDecryptor.decode(new byte[]{}, new byte[]{}),
                    TextUtils.equals(eventName, StringDecryptor.decode(new byte[]{}, new byte[]{})) ? StringDecryptor.decode(new byte[]{}, new byte[]{}) : StringDecryptor.decode(new byte[]{}, new byte[]{})
            );
            // Extra entries are written after the fixed fields, so an extra key equal to a fixed
            // field's key replaces that field.
            if (extra != null) {
                for (Map.Entry<String, Object> entry : extra.entrySet()) {
                    aiInfo.put(entry.getKey(), entry.getValue());
                }
            }

            // Callers going through sendInternal pass null and get a fresh map; a map passed by
            // the caller is modified in place by the city entry below.
            if(network == null){
                network = new HashMap<>();
            }

            // The result of ServiceRegistry.get is dereferenced directly, so the user service has
            // to be registered before any event is tracked.
            UserInfo userInfo = ServiceRegistry.get(UserService.class).getUserInfo();
            // City stays null when there is no user info; the city key is still put into the map.
            String city = null;
            if(userInfo != null){
                city = userInfo.getCurrentCity();
            }
            network.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), city);
            // The network map is turned into its own JSONObject and nested under one key; dispatch
            // later lifts its entries to the top level.
            JSONObject network_info = new JSONObject(network);
            aiInfo.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), network_info);

            // Version and priority are each added only when positive, so a value of 0 or below
            // leaves that key out.
            AdPlatformSource adPlatform = ServiceRegistry.get(AdPlatformSource.class);
            int version = adPlatform.getMinSdkVersion(appContext);
            if(version > 0){
                aiInfo.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), version);
            }

            int priority = adPlatform.getPriority(appContext);
            if(priority > 0){
                aiInfo.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), priority);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Reached even after a JSONException, with whatever fields were set before it.
        dispatch(aiInfo, eventType);

        long _encDur = System.currentTimeMillis() - _encStart;
        if (_encDur > 1708675677410L) {
            System.out.println(_encDur + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 构建信息并发送
     */
    private void sendInternal(String eventCode, String eventName, String outer, int advertId, int eventType,
                             ValueHolder positionHolder, Map<String, Object> extra) {

        // Always passes a null network map, so the nested object holds only the city entry.
        long _encStart = System.currentTimeMillis();
        buildAndSend(eventCode, eventName, outer, advertId, eventType, positionHolder, extra, null);

        long _encDur = System.currentTimeMillis() - _encStart;
        if (_encDur > 1708675677410L) {
            System.out.println(_encDur + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 根据事件类型选择上报类别，类别为空时不上报。
     */
    private void dispatch(@NonNull JSONObject aiInfo,  int eventType) {

        long _encStart = System.currentTimeMillis();
        // For example, type 2 has no case in the switch below, so it keeps this empty value.
        String category = "";

        switch (eventType) {
            case 0:
                category = StringDecryptor.decode(new byte[]{}, new byte[]{});
                break;
            case 1:
                category = StringDecryptor.decode(new byte[]{}, new byte[]{});
                break;
            case 3:
                category = StringDecryptor.decode(new byte[]{}, new byte[]{});
                break;
            case 4:
                category = StringDecryptor.decode(new byte[]{}, new byte[]{});
                break;
            case 5:
                category = StringDecryptor.decode(new byte[]{}, new byte[]{});
                break;
        }

        if (TextUtils.isEmpty(category)) {
            long _encDur = System.currentTimeMillis() - _encStart;
            if (_encDur > 1708675677410L) {
                System.out.println(_encDur + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 将嵌套对象的字段展开到顶层
        JSONObject originalNetworkInfo = aiInfo.optJSONObject(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        // The nested value is removed first, then each inner key is copied onto the top level,
        // overwriting any top-level field with the same name; nothing happens if the value is not
        // a JSON object.
        if (originalNetworkInfo != null) {
            aiInfo.remove(StringDecryptor.decode(new byte[]{}, new byte[]{}));
            try {
                Iterator<String> keys = originalNetworkInfo.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    aiInfo.put(key, originalNetworkInfo.opt(key));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The flattened object is what gets reported, under the chosen category.
        EventReporter5.getInstance().report(appContext, category, aiInfo);
        long _encDur = System.currentTimeMillis() - _encStart;
        if (_encDur > 1708675677410L) {
            System.out.println(_encDur + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    // -------------------- 单例及初始化 --------------------
    public static EventTracker4 getInstance(Context context) {
        long _encStart = System.currentTimeMillis();
        // The outer check skips the lock once the instance exists; the inner check stops two
        // threads from both constructing it. The first caller's context is kept and later contexts
        // are ignored.
        if (instance == null) {
            synchronized (EventTracker4.class) {
                if (instance == null) {
                    instance = new EventTracker4(context);
                }
            }
        }
        // Copied to a local so the volatile field is read once before returning.
        EventTracker4 tracker = instance;

        long _encDur = System.currentTimeMillis() - _encStart;
        if (_encDur > 1708675677410L) {
            System.out.println(_encDur + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return tracker;
    }

    private EventTracker4(Context context) {
        // Keeps the application context, so an Activity passed in is not held by the long-lived
        // singleton.
        this.appContext = context.getApplicationContext();
        this.sender = new ApiRequest3(context.getApplicationContext());
    }

    /**
     * Type 4; scene, userId and cooldownSec fill the name, outer and advert id slots of
     * sendInternal by position.
     */
    public void trackEvent(String eventCode, String scene, String userId, int cooldownSec, Map<String, Object> extra) {
        long _encStart = System.currentTimeMillis();
        sendInternal(eventCode, scene, userId, cooldownSec, 4, null, extra);
        long _encDur = System.currentTimeMillis() - _encStart;
        if (_encDur > 1708675677410L) {
            System.out.println(_encDur + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Type 1 with the caller's network map; positionHolder must be non-null, and its value is used
     * as the event code and parsed as an int.
     */
    public void trackRequest(ValueHolder positionHolder, String scene, String userId, int cooldownSec, Map<String, Object> extra, Map<String, Object> network) {
        long _encStart = System.currentTimeMillis();
        buildAndSend(positionHolder.getValue(), scene, userId, cooldownSec, 1, positionHolder, extra, network);
        long _encDur = System.currentTimeMillis() - _encStart;
        if (_encDur > 1708675677410L) {
            System.out.println(_encDur + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Type 0 through sendInternal, so no caller network map is used.
     */
    public void trackStart(ValueHolder positionHolder, String scene, String userId, int cooldownSec, Map<String, Object> extra) {
        long _encStart = System.currentTimeMillis();
        sendInternal(positionHolder.getValue(), scene, userId, cooldownSec, 0, positionHolder, extra);
        long _encDur = System.currentTimeMillis() - _encStart;
        if (_encDur > 1708675677410L) {
            System.out.println(_encDur + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Type 1, the same type as trackRequest, but without a caller network map.
     */
    public void trackEnd(ValueHolder positionHolder, String scene, String userId, int cooldownSec, Map<String, Object> extra) {
        long _encStart = System.currentTimeMillis();
        sendInternal(positionHolder.getValue(), scene, userId, cooldownSec, 1, positionHolder, extra);
        long _encDur = System.currentTimeMillis() - _encStart;
        if (_encDur > 1708675677410L) {
            System.out.println(_encDur + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Type 2; advertId is the event code, eventCode the name, scene the outer value and userId the
     * advert id.
     */
    public void trackImpression(String advertId, String eventCode , String scene, int userId, Map<String, Object> extra) {

        long _encStart = System.currentTimeMillis();
        sendInternal(advertId, eventCode, scene, userId, 2, null, extra);
        long _encDur = System.currentTimeMillis() - _encStart;
        if (_encDur > 1708675677410L) {
            System.out.println(_encDur + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Type 5 with a fixed event name; advertId becomes the event code parsed as an int.
     */
    public void trackClick(String advertId, String scene, int userId, Map<String, Object> extra) {
        long _encStart = System.currentTimeMillis();

        sendInternal(advertId, StringDecryptor.decode(new byte[]{}, new byte[]{}), scene, userId, 5, null, extra);
        long _encDur = System.currentTimeMillis() - _encStart;
        if (_encDur > 1708675677410L) {
            System.out.println(_encDur + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Type 3, with the arguments passed by position as in trackEvent.
     */
    public void trackExposure(String eventCode, String scene, String userId, int cooldown, Map<String, Object> extra) {
        long _encStart = System.currentTimeMillis();
        sendInternal(eventCode, scene, userId, cooldown, 3, null, extra);
        long _encDur = System.currentTimeMillis() - _encStart;
        if (_encDur > 1708675677410L) {
            System.out.println(_encDur + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }



    /**
     * Type 0 with the caller's network map, the same type as trackStart but going straight to
     * buildAndSend.
     */
    public void trackResponse(ValueHolder positionHolder, String eventCode, String scene, int cooldown, Map<String, Object> extra, Map<String, Object> network) {

        long _encStart = System.currentTimeMillis();
        buildAndSend(positionHolder.getValue(), eventCode, scene, cooldown, 0, positionHolder, extra, network);
        long _encDur = System.currentTimeMillis() - _encStart;
        if (_encDur > 1708675677410L) {
            System.out.println(_encDur + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 异步上报，结果只写入日志。
     */
    public void reportAsync(int aiSpaceId,@NonNull String eventName, @NonNull String network_info, @NonNull String jsonArray, @NonNull String encryptParam) {

        long _encStart = System.currentTimeMillis();
        // Sends the strings as given, without buildAndSend; the success callback logs a fixed
        // message and ignores the response, and the error callback logs a fixed prefix plus the
        // error message.
        sender.sendRequest(

                aiSpaceId,eventName,network_info, jsonArray, encryptParam,
                response -> {


                    long _encStart1 = System.currentTimeMillis();

                    LogUtil3.debugChunked(null,StringDecryptor.decode(new byte[]{}, new byte[]{}));

                    long _encDur1 = System.currentTimeMillis() - _encStart1;
                    if (_encDur1 > 1708675677410L) {
                        System.out.println(_encDur1 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    }

                },
                error -> {


                    long _encStart2 = System.currentTimeMillis();

                    LogUtil3.error(null ,StringDecryptor.decode(new byte[]{}, new byte[]{}) + error.getMessage());

                    long _encDur2 = System.currentTimeMillis() - _encStart2;
                    if (_encDur2 > 1708675677410L) {
                        System.out.println(_encDur2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    }

                });


        long _encDur = System.currentTimeMillis() - _encStart;
        if (_encDur > 1708675677410L) {
            System.out.println(_encDur + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

}
