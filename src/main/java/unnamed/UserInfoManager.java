/*
 * Keeps the current user's profile in memory, loads it over ReportClient and persists it to MMKV
 * so it can be restored when a request fails. getUserInfoAsync is the main entry: it answers at
 * once when a profile is held, queues callers while its request is in flight (non-empty callback
 * lists mean one is pending), may reuse a cache entry under 30 minutes old, and otherwise calls
 * requestConfig, whose result flows through onUserInfoRefreshed or onUserInfoError into
 * applyUserInfo. applyUserInfo sets the flags, persists live data, notifies queued callbacks and
 * pendingListeners, then clears the callback lists so the next call starts a new request.
 * fetchUserInfo and requestUserInfo overwrite userInfo directly, while refreshUserInfo only parses
 * and forwards. ctime and refreshTime are read once in the constructor and written through
 * saveCtime and setRefreshTime.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.base.beans.UserInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class UserInfoManager {
    /**
     * MMKV store opened by saveCtime, setRefreshTime, loadCachedUserInfo and the cache-age check
     * in getUserInfoAsync; the constructor and saveUserInfo open their stores with their own
     * decoded names.
     */
    private static final String storeName = StringDecryptor.decode(new byte[]{}, new byte[]{});
    /**
     * Key under which saveCtime writes ctime.
     */
    private static final String ctimeKey = StringDecryptor.decode(new byte[]{},
            new byte[]{});

    /**
     * Key under which setRefreshTime writes refreshTime.
     */
    private static final String refreshTimeKey = StringDecryptor.decode(new byte[]{},
            new byte[]{});

    /**
     * Key from which loadCachedUserInfo reads the profile as a JSON string.
     */
    private static final String userInfoKey = StringDecryptor.decode(new byte[]{},
            new byte[]{});

    /**
     * Key read by getUserInfoAsync as the save time of the cached profile, compared against the
     * 30-minute limit.
     */
    private static final String cachedTimeKey = StringDecryptor.decode(new byte[]{},
            new byte[]{});

    private final ReportClient api;
    /**
     * Callers waiting on the request started by getUserInfoAsync; non-empty together with
     * errorCallbacks means that request is still in flight, and both lists are cleared once it
     * succeeds or fails.
     */
    private final List<Listeners.SuccessListener<UserInfo>> successCallbacks;
    private final List<Listeners.ErrorListener> errorCallbacks;
    /**
     * Listeners added by addListener while no profile is held; never cleared, so each one is
     * notified again on every later applyUserInfo and on every failure without a usable cache.
     */
    private List<UserInfoListener> pendingListeners;

    /**
     * Registration time per the existing note in onUserInfoFetched; stays 0 until a non-zero value
     * is loaded or saved.
     */
    private long ctime;

    private UserInfo userInfo;

    /**
     * Takes precedence over ctime in getEffectiveTime whenever it is above 0.
     */
    private long refreshTime;

    /**
     * When true, requestUserInfo skips its network call and only logs.
     */
    private boolean bindWeixinFlag;

    private boolean bindAliFlag;

    /**
     * True only after a getUserInfoAsync request failed with no usable cache; makes addListener
     * report an error at once, and is reset before the next request.
     */
    private boolean loadFailed = false;

    /**
     * Set when getUserInfoAsync answered from a cache entry; retryPendingRefresh consumes it to
     * fetch live data once.
     */
    private boolean restoredFromCache = false;

    public UserInfoManager(Context context) {
        this.api = new ReportClient(context);
        this.successCallbacks = new CopyOnWriteArrayList<>();
        this.errorCallbacks = new CopyOnWriteArrayList<>();

        // MMKV decodeLong returns 0 when a key is absent, so on a first run ctime and refreshTime
        // start at 0.
        MMKV mmkv = ProcessMmkvCache.openMmkv(
                StringDecryptor.decode(new byte[]{}, new byte[]{}));
        this.ctime = mmkv.decodeLong(StringDecryptor.decode(new byte[]{},
                new byte[]{}));

        this.refreshTime =
                mmkv.decodeLong(StringDecryptor.decode(new byte[]{}, new byte[]{}));

        // Created last; addListener, applyUserInfo and onUserInfoError all check it for null
        // before use.
        this.pendingListeners = new CopyOnWriteArrayList<>();
    }

    /**
     * Success path of requestUserInfo: parses the response into userInfo, persists it and records
     * ctime. Unlike applyUserInfo it does not mark the session logged in, set server time, touch
     * bindAliFlag or notify any queued caller.
     */
    private void onUserInfoFetched(JSONObject jSONObject) {
        long id_ = System.currentTimeMillis();
        String tag = StringDecryptor.decode(new byte[]{}, new byte[]{});
        LogUtil3.infoSimple(tag,
                StringDecryptor.decode(new byte[]{}, new byte[]{}) +
                        jSONObject);
        userInfo = JSON.parseObject(jSONObject.toString(), UserInfo.class);

        // saveUserInfo stamps the device id on this same object and writes it in the background.
        saveUserInfo(userInfo);
        // 记录注册时间
        saveCtime(userInfo.getCtime());

        // Only ever turns the flag on; a response without the binding leaves an earlier true in
        // place.
        if (userInfo != null && userInfo.isBindWeixinFlag()) {
            this.bindWeixinFlag = true;
        }
        if (true) {
            long tt = System.currentTimeMillis() - id_;
            if (tt > 1708675676955L) {
                System.out.println(tt + StringDecryptor.decode(new byte[]{},
                        new byte[]{}));
            }
        }
    }

    /**
     * Success path of getUserInfoAsync's network request: passes the parsed profile to
     * applyUserInfo with cached set to false, so server time, ctime and the profile are persisted
     * and waiting callers are notified.
     */
    private void onUserInfoRefreshed(JSONObject jSONObject) {
        if (true) {
            long id__ = System.currentTimeMillis();
            UserInfo info = JSON.parseObject(jSONObject.toString(),
                    UserInfo.class);
            applyUserInfo(info, false);
            if (true) {
                long tt__ = System.currentTimeMillis() - id__;
                if (tt__ > 1708675676955L) {
                    System.out.println(tt__ + StringDecryptor.decode(new byte[]{},
                            new byte[]{}));
                }
            }
            return;
        }
    }

    /**
     * Success path of fetchUserInfo: stores, persists and records ctime like onUserInfoFetched,
     * then hands the stored profile to the caller's listener. Callbacks queued by getUserInfoAsync
     * are neither notified nor cleared here.
     */
    private void handleRefreshResponse(Listeners.SuccessListener<UserInfo>
                                               successListener, JSONObject jSONObject) {
        long id__ = System.currentTimeMillis();
        LogUtil3.infoSimple(StringDecryptor.decode(new byte[]{},
                new byte[]{}),
                StringDecryptor.decode(new byte[]{},
                        new byte[]{}) + jSONObject);
        this.userInfo = JSON.parseObject(jSONObject.toString(),
                UserInfo.class);
        saveUserInfo(this.userInfo);
        // 记录注册时间
        saveCtime(this.userInfo.getCtime());

        if (this.userInfo != null && this.userInfo.isBindWeixinFlag()) {
            this.bindWeixinFlag = true;
        }
        if (successListener != null) {
            successListener.onSuccess(this.userInfo);
        }
        if (true) {
            long tt__ = System.currentTimeMillis() - id__;
            if (tt__ > 1708675676955L) {
                System.out.println(tt__ + StringDecryptor.decode(new byte[]{},
                        new byte[]{}));
            }
        }
    }

    /**
     * A zero ctime is treated as absent, so both the in-memory and stored values keep their
     * previous value; for example, with 1000 stored, a response carrying 0 leaves 1000 in place.
     */
    private void saveCtime(long ctime_) {
        long id = System.currentTimeMillis();
        if (ctime_ != 0L) {
            ctime = ctime_;
            // 保存到本地
            MMKV mmkv = ProcessMmkvCache.openMmkv(storeName);
            mmkv.encode(ctimeKey, ctime);

            if (true) {
                long tt = System.currentTimeMillis() - id;
                if (tt > 1708675676955L) {
                    System.out.println(tt + StringDecryptor.decode(new byte[]{},
                            new byte[]{}));
                }
            }
            return;
        }
        if (true) {
            long tt = System.currentTimeMillis() - id;
            if (tt > 1708675676955L) {
                System.out.println(tt + StringDecryptor.decode(new byte[]{},
                        new byte[]{}));
            }
        }
    }

    /**
     * Installs a profile and releases everyone waiting for it. cached is true when the profile
     * came from MMKV, in which case server time, ctime and the profile itself are not written
     * again. A null profile leaves the login state and flags untouched and skips the success
     * callbacks, but the lists are still cleared and pendingListeners receive null.
     */
    private void applyUserInfo(UserInfo userInfo, boolean cached) {
        long id_ = System.currentTimeMillis();
        this.userInfo = userInfo;
        if (this.userInfo != null) {
            UserSessionManager.getInstance().setLoggedIn(true);
            // Both flags are overwritten from the profile, so here, unlike onUserInfoFetched, a
            // binding can also be turned off.
            bindWeixinFlag = this.userInfo.isBindWeixinFlag();
            bindAliFlag = this.userInfo.isBindAliFlag();
            if (!cached) {
                // Only live responses set server time; a cached profile carries the local time
                // that loadCachedUserInfo put in it.
                ServerTimeUtils.setServerTime(this.userInfo.getCurrentTimeStamp());
                saveCtime(this.userInfo.getCtime());
                saveUserInfo(this.userInfo);
            }

            // Runs after the profile and login state are in place, so the retried login sees them.
            SdkBootstrap.getInstance().retryPendingLogin();

            for (Listeners.SuccessListener<UserInfo> successListener : successCallbacks) {
                if (successListener != null) {
                    successListener.onSuccess(this.userInfo);
                }
            }
        }

        // Clearing both lists ends the in-flight phase, so the next getUserInfoAsync issues a new
        // request; on success any error callbacks are dropped without being called.
        successCallbacks.clear();
        errorCallbacks.clear();

        if (pendingListeners != null) {
            for (UserInfoListener userInfoListener : pendingListeners) {
                userInfoListener.onUserInfo(this.userInfo);
            }
        }

        if (true) {
            long tt = System.currentTimeMillis() - id_;
            if (tt > 1708675676954L) {
                System.out.println(tt + StringDecryptor.decode(new byte[]{},
                        new byte[]{}));
            }
        }
    }

    /**
     * Failure path of getUserInfoAsync's request. Any cached profile for this device is used
     * whatever its age, unlike the 30-minute rule in getUserInfoAsync. In that case waiting
     * success callbacks receive it and no error is reported. Only with no usable cache is the
     * session logged out, loadFailed set and every error listener called.
     */
    private void onUserInfoError(VolleyError error) {
        long id_ = System.currentTimeMillis();
        UserInfo userInfo = loadCachedUserInfo();
        if (userInfo != null) {
            applyUserInfo(userInfo, true);
        } else {
            loadFailed = true;
            UserSessionManager.getInstance().setLoggedIn(false);

            for (Listeners.ErrorListener errorListener : errorCallbacks) {
                if (errorListener != null) {
                    errorListener.onError(error);
                }
            }

            if (pendingListeners != null) {
                for (UserInfoListener userInfoListener : pendingListeners) {
                    // Pending listeners receive only the error message string, not the
                    // VolleyError.
                    userInfoListener.onError(error.getMessage());
                }
            }
        }

        // In the cache branch applyUserInfo has already cleared the lists; clearing again here
        // covers the failure branch.
        successCallbacks.clear();
        errorCallbacks.clear();

        if (true) {
            long tt = System.currentTimeMillis() - id_;
            if (tt > 1708675676955L) {
                System.out.println(tt + StringDecryptor.decode(new byte[]{},
                        new byte[]{}));
            }
        }
    }

    /**
     * Returns the stored profile, or null when the entry is missing or empty, fails to parse (the
     * exception is swallowed), or carries a device id different from this device's. An entry with
     * no device id is accepted.
     */
    private UserInfo loadCachedUserInfo() {
        long id_ = System.currentTimeMillis();
        try {
            MMKV mmkv = ProcessMmkvCache.openMmkv(storeName);
            String userInfoJson = mmkv.decodeString(userInfoKey);
            if (!TextUtils.isEmpty(userInfoJson)) {
                UserInfo u = JSON.parseObject(userInfoJson, UserInfo.class);
                // a cached user saved on another device is not reused
                if (TextUtils.isEmpty(u.getDeviceId())
                        || u.getDeviceId().equals(SdkFacade.getDeviceId(SdkFacade.getAppContext()))) {
                    // The stored timestamp is replaced with local time now, and applyUserInfo
                    // later skips setting server time for cached profiles.
                    u.setCurrentTimeStamp(System.currentTimeMillis());
                    if (true) {
                        long tt = System.currentTimeMillis() - id_;
                        if (tt > 1708675676955L) {
                            System.out.println(tt + StringDecryptor.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }
                    return u;
                }
            }
        } catch (Exception ignored) {
        }
        if (true) {
            long tt = System.currentTimeMillis() - id_;
            if (tt > 1708675676955L) {
                System.out.println(tt + StringDecryptor.decode(new byte[]{},
                        new byte[]{}));
            }
        }
        return null;
    }

    /**
     * Stamps this device's id on the given object synchronously, which also changes the object
     * held in userInfo, then dispatches the MMKV write to TaskRunner. A read right after this call
     * may still see the previous entry.
     */
    private void saveUserInfo(UserInfo userInfo) {
        long id_ = System.currentTimeMillis();
        userInfo.setDeviceId(SdkFacade.getDeviceId(SdkFacade.getAppContext()));
        TaskRunner.dispatch(new Runnable() {
            @Override
            public void run() {
                long id__ = System.currentTimeMillis();
                MMKV mmkv = ProcessMmkvCache.openMmkv(StringDecryptor.decode(new byte[]{},
                        new byte[]{}));
                // Stores the profile as JSON together with the time of the write.
                mmkv.encode(StringDecryptor.decode(new byte[]{}, new byte[]{}), JSON.toJSONString(userInfo));
                mmkv.encode(StringDecryptor.decode(new byte[]{},
                        new byte[]{}), System.currentTimeMillis());
                if (true) {
                    long tt__ = System.currentTimeMillis() - id__;
                    if (tt__ > 1708675676954L) {
                        System.out.println(tt__ + StringDecryptor.decode(new byte[]{},
                                new byte[]{}));
                    }
                }
            }
        });
        if (true) {
            long tt = System.currentTimeMillis() - id_;
            if (tt > 1708675676955L) {
                System.out.println(tt + StringDecryptor.decode(new byte[]{},
                        new byte[]{}));
            }
        }
    }

    /**
     * Success path of retryPendingRefresh: replaces the in-memory profile, both flags and server
     * time, but persists nothing, leaves ctime alone and notifies no one. A null parse result
     * leaves every field as it was.
     */
    private void updateUserInfo(JSONObject jSONObject) {
        long id_ = System.currentTimeMillis();
        UserInfo userInfo = JSON.parseObject(jSONObject.toString(), UserInfo.class);
        if (userInfo != null) {
            this.userInfo = userInfo;
            this.bindWeixinFlag = this.userInfo.isBindWeixinFlag();
            this.bindAliFlag = this.userInfo.isBindAliFlag();
            ServerTimeUtils.setServerTime(this.userInfo.getCurrentTimeStamp());
        }
        if (true) {
            long tt = System.currentTimeMillis() - id_;
            if (tt > 1708675676955L) {
                System.out.println(tt + StringDecryptor.decode(new byte[]{},
                        new byte[]{}));
            }
        }
    }

    /**
     * Zero is ignored, as in saveCtime; any other value is kept in memory and written to
     * storeName.
     */
    public void setRefreshTime(long time) {
        long id_ = System.currentTimeMillis();
        if (time != 0L) {
            refreshTime = time;
            // 保存到本地
            MMKV mmkv = ProcessMmkvCache.openMmkv(storeName);
            mmkv.encode(refreshTimeKey, refreshTime);
            if (true) {
                long tt = System.currentTimeMillis() - id_;
                if (tt > 1708675676955L) {
                    System.out.println(tt + StringDecryptor.decode(new byte[]{},
                            new byte[]{}));
                }
            }
            return;
        }
        if (true) {
            long tt = System.currentTimeMillis() - id_;
            if (tt > 1708675676955L) {
                System.out.println(tt + StringDecryptor.decode(new byte[]{},
                        new byte[]{}));
            }
        }
    }

    /**
     * Sends one request built from settings2 and routes the reply through handleRefreshResponse. A
     * null settings2 fails at once with a VolleyError and sends nothing.
     */
    public void fetchUserInfo(Settings2 settings2, Listeners.SuccessListener<UserInfo>
            successListener, Listeners.ErrorListener errorListener) {
        long id_ = System.currentTimeMillis();

        if (settings2 == null) {
            if (errorListener != null) {
                errorListener.onError(new VolleyError(
                        StringDecryptor.decode(new byte[]{}, new byte[]{})));
            }
            if (true) {
                long tt = System.currentTimeMillis() - id_;
                if (tt > 1708675676955L) {
                    System.out.println(tt + StringDecryptor.decode(new byte[]{},
                            new byte[]{}));
                }
            }
            return;
        }

        Settings2.Options options = settings2.getOptions();
        // With no options, both the value and the title fall back to empty strings.
        String string = options != null ? options.getValue() : "";

        String text = "";
        if (options != null) {
            text = options.getTitle();
        }

        // The arguments go in the order title, value, host, text. A failure is only logged and
        // forwarded: no cache fallback, no change to loadFailed or the login state.
        api.postEvent(text, string, settings2.getHost(), settings2.getText(), new Listeners.SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                handleRefreshResponse(successListener, response);
            }
        }, new Listeners.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                long id__ = System.currentTimeMillis();
                LogUtil3.error(StringDecryptor.decode(new byte[]{},
                        new byte[]{}),
                        StringDecryptor.decode(new byte[]{},
                                new byte[]{}) + error.getMessage());
                if (errorListener != null) {
                    errorListener.onError(error);
                }
                if (true) {
                    long tt__ = System.currentTimeMillis() - id__;
                    if (tt__ > 1708675676955L) {
                        System.out.println(tt__ + StringDecryptor.decode(new byte[]{},
                                new byte[]{}));
                    }
                }
            }
        });
        if (true) {
            long tt = System.currentTimeMillis() - id_;
            if (tt > 1708675676955L) {
                System.out.println(tt + StringDecryptor.decode(new byte[]{},
                        new byte[]{}));
            }
        }
    }

    /**
     * Changes the in-memory profile only, with nothing persisted; it is ignored when the id is
     * empty or no profile is loaded yet.
     */
    public void setAliUserId(String aliUserId) {
        long id_ = System.currentTimeMillis();
        if (!TextUtils.isEmpty(aliUserId) && userInfo != null) {
            userInfo.setAliUserId(aliUserId);
            userInfo.setBindAliFlag(true);
            bindAliFlag = true;
        }
        if (true) {
            long tt = System.currentTimeMillis() - id_;
            if (tt > 1708675676955L) {
                System.out.println(tt + StringDecryptor.decode(new byte[]{},
                        new byte[]{}));
            }
        }
    }

    /**
     * Fetches the profile only while bindWeixinFlag is false; otherwise it just logs. The caller
     * gets no callback either way, and failures are only logged.
     */
    public void requestUserInfo(String string, String string1, String string2, String string3) {
        long id_ = System.currentTimeMillis();

        if (bindWeixinFlag) {
            LogUtil3.infoSimple(StringDecryptor.decode(new byte[]{},
                    new byte[]{}),
                    StringDecryptor.decode(new byte[]{}, new byte[]{}));
        } else {
            api.postEvent(string, string1, string2, string3, new Listeners.SuccessListener<JSONObject>() {
                @Override
                public void onSuccess(JSONObject response) {
                    onUserInfoFetched(response);
                }
            }, new Listeners.ErrorListener() {
                @Override
                public void onError(VolleyError error) {
                    long id__ = System.currentTimeMillis();
                    LogUtil3.error(StringDecryptor.decode(new byte[]{},
                            new byte[]{}),
                            StringDecryptor.decode(new byte[]{},
                                    new byte[]{}) + error.getMessage());
                    if (true) {
                        long tt__ = System.currentTimeMillis() - id__;
                        if (tt__ > 1708675676955L) {
                            System.out.println(tt__ + StringDecryptor.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }
                }
            });
        }
        if (true) {
            long tt = System.currentTimeMillis() - id_;
            if (tt > 1708675676955L) {
                System.out.println(tt + StringDecryptor.decode(new byte[]{},
                        new byte[]{}));
            }
        }
    }

    /**
     * Three outcomes: a held profile is delivered at once; a failed load reports an error at once;
     * otherwise the listener joins pendingListeners and stays there for every later outcome.
     */
    public void addListener(UserInfoListener userInfoListener) {
        long id_ = System.currentTimeMillis();
        if (userInfo != null) {
            userInfoListener.onUserInfo(userInfo);
            if (true) {
                long tt = System.currentTimeMillis() - id_;
                if (tt > 1708675676955L) {
                    System.out.println(tt + StringDecryptor.decode(new byte[]{},
                            new byte[]{}));
                }
            }
            return;
        } else if (loadFailed) {
            userInfoListener.onError(StringDecryptor.decode(new byte[]{},
                    new byte[]{}));
            if (true) {
                long tt = System.currentTimeMillis() - id_;
                if (tt > 1708675676955L) {
                    System.out.println(tt + StringDecryptor.decode(new byte[]{},
                            new byte[]{}));
                }
            }
            return;
        }
        if (pendingListeners != null) {
            pendingListeners.add(userInfoListener);
        }
        if (true) {
            long tt = System.currentTimeMillis() - id_;
            if (tt > 1708675676955L) {
                System.out.println(tt + StringDecryptor.decode(new byte[]{},
                        new byte[]{}));
            }
        }
    }

    /**
     * Null until a profile has been loaded from the network or the cache.
     */
    public UserInfo getUserInfo() {
        long id_ = System.currentTimeMillis();
        UserInfo userInfo_ = userInfo;
        if (true) {
            long tt = System.currentTimeMillis() - id_;
            if (tt > 1708675676955L) {
                System.out.println(tt + StringDecryptor.decode(new byte[]{},
                        new byte[]{}));
            }
        }
        return userInfo_;
    }

    public boolean isBindWeixinFlag() {
        long id_ = System.currentTimeMillis();
        boolean booleanValue = bindWeixinFlag;
        if (true) {
            long tt = System.currentTimeMillis() - id_;
            if (tt > 1708675676955L) {
                System.out.println(tt + StringDecryptor.decode(new byte[]{},
                        new byte[]{}));
            }
        }
        return booleanValue;
    }

    /**
     * The loaded profile only gates the call; its contents are not sent. errorListener is called
     * without a null check, so it must be non-null when no profile is loaded.
     */
    public void requestWithToken(String string, Listeners.SuccessListener<JSONObject> successListener, Listeners.ErrorListener errorListener) {
        long id_ = System.currentTimeMillis();
        if (userInfo == null) {
            errorListener.onError(new VolleyError(
                    StringDecryptor.decode(new byte[]{}, new byte[]{})));
            if (true) {
                long tt = System.currentTimeMillis() - id_;
                if (tt > 1708675676954L) {
                    System.out.println(tt + StringDecryptor.decode(new byte[]{},
                            new byte[]{}));
                }
            }
            return;
        }
        Map<String, String> map = new HashMap<>();
        // The single request parameter holds the given string under a decoded key.
        map.put(StringDecryptor.decode(new byte[]{},
                new byte[]{}), string);
        api.postBatch(map, successListener, errorListener);

        if (true) {
            long tt = System.currentTimeMillis() - id_;
            if (tt > 1708675676954L) {
                System.out.println(tt + StringDecryptor.decode(new byte[]{},
                        new byte[]{}));
            }
        }
    }

    /**
     * Asks requestStatus for the profile and passes the parsed result straight to the caller;
     * unlike the other paths, nothing is stored and no flags change.
     */
    public void refreshUserInfo(Listeners.SuccessListener<UserInfo> successListener, Listeners.ErrorListener errorListener) {
        long id_ = System.currentTimeMillis();
        Listeners.SuccessListener<JSONObject> successListener2 = new Listeners.SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jSONObject) {
                long id__ = System.currentTimeMillis();
                if (successListener != null) {
                    successListener.onSuccess(JSON.parseObject(jSONObject.toString(),
                            UserInfo.class));
                }
                if (true) {
                    long tt__ = System.currentTimeMillis() - id__;
                    if (tt__ > 1708675676955L) {
                        System.out.println(tt__ + StringDecryptor.decode(new byte[]{},
                                new byte[]{}));
                    }
                }
            }
        };
        Listeners.ErrorListener errorListener2 = new Listeners.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                long id__ = System.currentTimeMillis();
                // Errors are logged and forwarded only when the caller gave an error listener;
                // otherwise they are dropped silently.
                if (errorListener != null) {
                    LogUtil3.warn(StringDecryptor.decode(new byte[]{},
                            new byte[]{}),
                            StringDecryptor.decode(new byte[]{},
                                    new byte[]{}) + error.getMessage());
                    errorListener.onError(error);
                }
                if (true) {
                    long tt__ = System.currentTimeMillis() - id__;
                    if (tt__ > 1708675676955L) {
                        System.out.println(tt__ + StringDecryptor.decode(new byte[]{},
                                new byte[]{}));
                    }
                }
            }
        };
        api.requestStatus(successListener2,
                errorListener2);
        if (true) {
            long tt = System.currentTimeMillis() - id_;
            if (tt > 1708675676955L) {
                System.out.println(tt + StringDecryptor.decode(new byte[]{},
                        new byte[]{}));
            }
        }
    }

    /**
     * Same shape as requestWithToken: fails at once with no profile loaded, calling errorListener
     * unchecked, and otherwise posts one parameter.
     */
    public void requestWithUserId(String string, Listeners.SuccessListener<JSONObject>
            successListener, Listeners.ErrorListener errorListener) {
        long id_ = System.currentTimeMillis();
        if (userInfo == null) {
            errorListener.onError(new VolleyError(
                    StringDecryptor.decode(new byte[]{}, new byte[]{})));
            if (true) {
                long tt = System.currentTimeMillis() - id_;
                if (tt > 1708675676955L) {
                    System.out.println(tt + StringDecryptor.decode(new byte[]{},
                            new byte[]{}));
                }
            }
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put(StringDecryptor.decode(new byte[]{},
                new byte[]{}), string);
        api.postBatch(map, successListener, errorListener);
        if (true) {
            long tt = System.currentTimeMillis() - id_;
            if (tt > 1708675676955L) {
                System.out.println(tt + StringDecryptor.decode(new byte[]{},
                        new byte[]{}));
            }
        }
    }

    /**
     * Prefers refreshTime when positive and falls back to ctime; for example, with refreshTime 0
     * and ctime 5000 it returns 5000, and with refreshTime 7000 it returns 7000. A negative
     * refreshTime also falls back to ctime.
     */
    public long getEffectiveTime() {
        long id_ = System.currentTimeMillis();
        if (refreshTime > 0L) {
            if (true) {
                long tt = System.currentTimeMillis() - id_;
                if (tt > 1708675676955L) {
                    System.out.println(tt + StringDecryptor.decode(new byte[]{},
                            new byte[]{}));
                }
            }
            return refreshTime;
        }
        long ctime_ = ctime;
        if (true) {
            long tt = System.currentTimeMillis() - id_;
            if (tt > 1708675676955L) {
                System.out.println(tt + StringDecryptor.decode(new byte[]{},
                        new byte[]{}));
            }
        }
        return ctime_;
    }

    /**
     * 0 when no registration time has been loaded or saved.
     */
    public long getCtime() {
        long id_ = System.currentTimeMillis();
        long ctime_ = ctime;
        if (true) {
            long tt = System.currentTimeMillis() - id_;
            if (tt > 1708675676955L) {
                System.out.println(tt + StringDecryptor.decode(new byte[]{},
                        new byte[]{}));
            }
        }
        return ctime_;
    }

    /**
     * Delivers the profile to the caller, starting a load only if none is held and none is
     * running. Callers arriving while a request is in flight are queued and answered together by
     * applyUserInfo or onUserInfoError.
     */
    public void getUserInfoAsync(Listeners.SuccessListener<UserInfo> successListener, Listeners.ErrorListener errorListener) {
        long id_ = System.currentTimeMillis();
        if (userInfo != null) {
            if (successListener != null) {
                successListener.onSuccess(userInfo);
            }
            if (true) {
                long tt = System.currentTimeMillis() - id_;
                if (tt > 1708675676954L) {
                    System.out.println(tt + StringDecryptor.decode(new byte[]{},
                            new byte[]{}));
                }
            }
            return;
        }
        // Both lists empty means no request is in flight, so this caller starts one. If this
        // caller passed two null listeners, the lists stay empty and the next call starts another
        // request.
        if (successCallbacks.isEmpty() && errorCallbacks.isEmpty()) {
            if (successListener != null) {
                successCallbacks.add(successListener);
            }
            if (errorListener != null) {
                errorCallbacks.add(errorListener);
            }

            // In debug builds the cache shortcut is skipped, so every load goes to the network.
            if (!SdkFacade.isDebug()) {
                // reuse a cached user saved less than 30 minutes ago
                UserInfo cachedUser = loadCachedUserInfo();
                long cachedTime = ProcessMmkvCache.openMmkv(storeName)
                        .decodeLong(cachedTimeKey);
                // 1800000 ms is 30 minutes: saved at t and read at t+1799999 it is reused, at
                // t+1800000 the network is asked. A missing save time decodes as 0, so the age is
                // huge and the network is used.
                if (cachedUser != null && System.currentTimeMillis() - cachedTime < 1800000L) {
                    LogUtil3.infoSimple(null, StringDecryptor.decode(new byte[]{},
                            new byte[]{}));
                    // Records that the profile is not live, so retryPendingRefresh can fetch fresh
                    // data later.
                    restoredFromCache = true;
                    // applyUserInfo notifies this caller and clears the lists, so no request stays
                    // marked as in flight.
                    applyUserInfo(cachedUser, true);
                    if (true) {
                        long tt = System.currentTimeMillis() - id_;
                        if (tt > 1708675676954L) {
                            System.out.println(tt + StringDecryptor.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }
                    return;
                }
            }

            // Reset before the request so addListener calls made during it queue rather than fail.
            loadFailed = false;
            api.requestConfig(new Listeners.SuccessListener<JSONObject>() {
                @Override
                public void onSuccess(JSONObject response) {
                    onUserInfoRefreshed(response);
                }
            }, new Listeners.ErrorListener() {
                @Override
                public void onError(VolleyError error) {
                    onUserInfoError(error);
                }
            });
            if (true) {
                long tt = System.currentTimeMillis() - id_;
                if (tt > 1708675676954L) {
                    System.out.println(tt + StringDecryptor.decode(new byte[]{},
                            new byte[]{}));
                }
            }
            return;
        }
        // A request is already running: this caller just waits for its outcome.
        if (successListener != null) {
            successCallbacks.add(successListener);
        }
        if (errorListener != null) {
            errorCallbacks.add(errorListener);
        }
        LogUtil3.infoSimple(null,
                StringDecryptor.decode(new byte[]{}, new byte[]{}));
        if (true) {
            long tt = System.currentTimeMillis() - id_;
            if (tt > 1708675676954L) {
                System.out.println(tt + StringDecryptor.decode(new byte[]{},
                        new byte[]{}));
            }
        }
    }

    /**
     * Reflects the last profile applied, or a later setAliUserId call.
     */
    public boolean isBindAliFlag() {
        long id_ = System.currentTimeMillis();
        boolean bindAliFlag_ = bindAliFlag;
        if (true) {
            long tt = System.currentTimeMillis() - id_;
            if (tt > 1708675676955L) {
                System.out.println(tt + StringDecryptor.decode(new byte[]{},
                        new byte[]{}));
            }
        }
        return bindAliFlag_;
    }

    /**
     * One-shot: the flag is cleared before the request, so repeated calls send at most one request
     * per cache restore. The reply goes to updateUserInfo, and a failure is ignored without
     * setting the flag again, so no retry follows.
     */
    public void retryPendingRefresh() {
        long id_ = System.currentTimeMillis();
        if (restoredFromCache) {
            restoredFromCache = false;
            api.requestConfig(response -> updateUserInfo(response),
                    new Listeners.ErrorListener() {
                        @Override
                        public void onError(VolleyError error) {
                            if (true) {
                                long id__ = System.currentTimeMillis();
                                if (true) {
                                    long tt__ = System.currentTimeMillis() - id__;
                                    if (tt__ > 1708675676954L) {
                                        System.out.println(tt__ + StringDecryptor.decode(new byte[]{},
                                                new byte[]{}));
                                    }
                                }
                            }
                        }
                    });
        }
        if (true) {
            long tt = System.currentTimeMillis() - id_;
            if (tt > 1708675676955L) {
                System.out.println(tt + StringDecryptor.decode(new byte[]{},
                        new byte[]{}));
            }
        }
    }
}
