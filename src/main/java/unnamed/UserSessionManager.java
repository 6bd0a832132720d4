/*
 * Keeps one process-wide user session: the user id, login validity, user type, premium flag and an
 * optional VIP override. These are read from a SharedPrefsStore when the instance is built and
 * re-fetched from the server through EventUploader.uploadDeviceInfo. Two fetch paths exist:
 * refreshUserInfo fills an AdConfigInfo for the single Callback2 left by requestUserInfo and runs
 * at most once per calendar day, while requestInfo queues ResultCallback10 listeners that
 * fetchUserInfoFromServer or fetchUserInfoWithFallback answer through notifyCallbacks. Both paths
 * end in saveSessionState, which always updates the fields and writes preferences only when its
 * flag says so. refreshUserInfo starts only once setLoggedIn(true), a first network state of 3 or
 * 4 and the permission check have all passed, so callbacks wait in fields until then;
 * setLoggedIn(false) releases them with status -2. Each fetch path has a busy flag and retries
 * once per instance lifetime before answering waiters with 500.
 */
package unnamed;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.talratra.guang.base.beans.UserInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class UserSessionManager {

    /**
     * Volatile so the double-checked locking in getInstance never hands out a reference to a
     * half-built instance.
     */
    private static volatile UserSessionManager instance;
    private SharedPrefsStore prefs;
    /**
     * Built on the first loginWithToken call and reused afterwards.
     */
    private ListFetcher listCache;

    /**
     * Cached user id; while it is empty, requestInfo cannot answer from memory and must go to the
     * network.
     */
    private String userId;
    /**
     * Falls back to true when nothing is stored, and decides isVipCached whenever vipOverride is
     * null.
     */
    private boolean loginValid;
    /**
     * Makes loadPreferences read the stored values only once; later calls only push userId to the
     * config again.
     */
    private boolean cacheLoaded = false;

    /**
     * Latest config parsed in refreshUserInfo; it stays null until the first successful response.
     */
    private AdConfigInfo userInfo;
    /**
     * Set by markSessionStart; while true and lastCheckTime formats to the same date string as
     * now, requestUserInfo answers from memory and refreshUserInfo and scheduleDailyRefresh return
     * early.
     */
    private boolean sessionActive;
    private long lastCheckTime;
    /**
     * Busy flag for refreshUserInfo, cleared in handleUserInfo or in the request's error listener.
     */
    private boolean refreshing;
    /**
     * True while a delayed refresh is posted on mainHandler, so a second call inside the midnight
     * window does not post another.
     */
    private boolean scheduled;
    /**
     * Minute from 0 to 9 derived from the device id hash; 0 also means not yet computed, so a
     * device whose hash yields 0 recomputes it on every call.
     */
    private int scheduleMinute;
    /**
     * Single slot: a later requestUserInfo overwrites an earlier callback that is still waiting.
     */
    private Callback2 pendingCallback;

    /**
     * Set only by setLoggedIn(true); refreshUserInfo and the fallback fetch both need it.
     */
    private boolean hasUserInfo = false;
    /**
     * Becomes true later on the first network state of 1 or 2.
     */
    private boolean permissionGranted = false;
    /**
     * Flips to true once, on the first network state of 3 or 4, and is never reset here.
     */
    private boolean started = false;
    public int userType;
    public boolean premiumFlag;
    /**
     * Copy-on-write, so iteration in notifyCallbacks runs over a snapshot and an add made during
     * dispatch does not throw.
     */
    private List<ResultCallback10> pendingCallbacks;
    /**
     * Busy flag for fetchUserInfoWithFallback; its error listener clears it, and
     * applyUserInfoResult clears it after success.
     */
    private boolean fetchingUser;
    /**
     * This counter and retryCount and reloadCount are only incremented, never reset, so each path
     * retries automatically only on its first error in the instance's lifetime.
     */
    private int failCount = 0;
    private int retryCount = 0;
    /**
     * Records that requestInfo queued a callback without starting a fetch; onNetworkStateChanged
     * and setLoggedIn read it to start the fetch later, and notifyCallbacks clears it.
     */
    private boolean waitingForNetwork;

    private int reloadCount = 0;

    /**
     * 非 null 时代替 loginValid 作为 isVipCached 的结果。
     */
    public Boolean vipOverride;

    /**
     * Bound to the main looper so the delayed midnight refresh runs on the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    // 服务端拉取正在进行中，防止重复请求
    private boolean syncing;

    /**
     * Set when the premium flag turns on while the SDK is ready, so a later premium save can still
     * trigger the config fetch.
     */
    private boolean pendingUserRefresh = false;

    // 退出登录时置 true
    private boolean logoutPending = false;

    private UserSessionManager() {
        // On Android 10 (API 29) and above the permission counts as granted without checking;
        // below that it comes from a runtime permission check.
        permissionGranted = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                || ContextCompat.checkSelfPermission(
                SdkFacade.getAppContext(),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED;
        prefs = new SharedPrefsStore(SdkFacade.getAppContext(),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        pendingCallbacks = new CopyOnWriteArrayList<>();
        // Runs last because it reads through prefs; the first getInstance therefore needs
        // SdkFacade's application context to exist.
        loadPreferences();
    }

    /**
     * Double-checked locking: only the first creation takes the class lock.
     */
    public static UserSessionManager getInstance() {
        if (instance == null) {
            synchronized (UserSessionManager.class) {
                if (instance == null) {
                    instance = new UserSessionManager();
                }
            }
        }
        return instance;
    }

    /**
     * A non-null override wins; saveSessionState may set it back to null, which returns control to
     * loginValid.
     */
    public boolean isVipCached() {
        return vipOverride != null ? vipOverride : loginValid;
    }

    public String getUserId() {
        return userId;
    }

    /** 上报状态码 */
    public void reportStatus(int code) {
        // Without an application context the report is dropped silently.
        Application app = SdkFacade.getAppContext();
        if (app == null) return;
        new EventUploader(app).reportCode(code);
    }

    /**
     * 上报错误事件。
     * 用户信息带有 tags 且不包含该 tag 时，改走 AdReporter 上报。
     */
    public void reportError(int tag, String message) {
        Application app = SdkFacade.getAppContext();
        if (app == null) return;
        // With null or empty tags every tag goes through EventUploader; with a non-empty list only
        // listed tags do, e.g. tags ["3"] and tag 5 sends the event through AdReporter instead.
        if (userInfo != null && userInfo.tags != null
                && !userInfo.tags.isEmpty()
                && !userInfo.tags.contains(String.valueOf(tag))) {
            LogUtil3.error(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + tag
                    + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            AdReporter.reportTypedEvent(tag, message, true, false);
            return;
        }
        new EventUploader(app).reportEvent(tag, message);
    }

    /**
     * 提交 token，并把结果回调给调用方。
     */
    public void loginWithToken(String token, OnResultCallback callback) {
        Application app = SdkFacade.getAppContext();
        if (app == null) return;
        // Created lazily and kept, so later logins reuse the same fetcher.
        if (listCache == null) {
            listCache = new ListFetcher(app);
        }
        // The response body is not inspected; any success counts as a valid token, and an error
        // passes its message to the callback.
        listCache.fetchList(token, new RequestListeners.SuccessListener() {
            @Override
            public void onResponse(Object response) {
                handleList((JSONObject) response);
            }

            public void handleList(JSONObject response) {
                AdReporter.reportOptional(token, true);
                if (callback != null) {
                    callback.onResult(true, "");
                }
            }
        }, new RequestListeners.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                AdReporter.reportOptional(token, false);
                if (callback != null) {
                    callback.onResult(false, error.getMessage());
                }
            }
        });
    }

    /**
     * 请求用户信息：本次会话已有结果时直接返回，否则按网络和登录状态处理。
     */
    public void requestUserInfo(int state, final Callback2 callback) {
        // Within an active session the in-memory config is returned without a request, and it may
        // be null.
        if (sessionActive) {
            callback.onResult(userInfo);
            return;
        }

        // Offline: the JSON stored in prefs is parsed; if it is missing or unreadable the caller
        // gets a fresh config with status -1.
        if (!DeviceInfoUtils.isNetworkConnected(SdkFacade.getAppContext().getApplicationContext())) {
            AdConfigInfo cached = loadCachedUserInfo();
            if (cached != null) {
                callback.onResult(cached);
            } else {
                AdConfigInfo info = new AdConfigInfo();
                info.statusCode = -1;
                callback.onResult(info);
            }
            return;
        }

        // Nothing in this class clears logoutPending, so after a logout every later online call
        // gets -2 here.
        if (logoutPending) {
            AdConfigInfo info = new AdConfigInfo();
            info.statusCode = -2;
            callback.onResult(info);
            return;
        }

        // The callback is answered by handleUserInfo, by the second request error (500) or by
        // setLoggedIn(false) (-2); onNetworkStateChanged starts a refresh only on the first state
        // 1 or 2 without permission, or the first state 3 or 4.
        pendingCallback = callback;
        scheduleRefresh(state);
    }

    /**
     * Builds a JSON event with fixed keys, logs it and hands it to StatsReporter2; a JSONException
     * is only printed, and the partly filled object is still sent.
     */
    private void reportLogin(String event, String userId, boolean loggedIn, int userType, boolean premium) {
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), event);
            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), userId);
            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), loggedIn);
            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), userType);
            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), premium);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil3.infoSimple(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + json.toString());
        StatsReporter2.getInstance(SdkFacade.getAppContext())
                .reportEvent(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), json);
    }

    /**
     * Static bridge so the anonymous listeners can reach the private method.
     */
    public static void reportLogin(UserSessionManager manager, String event, String userId, boolean loggedIn,
                                   int userType, boolean premium) {
        manager.reportLogin(event, userId, loggedIn, userType, premium);
    }

    /**
     * Parses the stored string with fastjson; any exception, like an empty string, yields null,
     * which requestUserInfo turns into status -1.
     */
    private AdConfigInfo loadCachedUserInfo() {
        try {
            String json = prefs.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(json)) {
                return JSON.parseObject(json, AdConfigInfo.class);
            }
        } catch (Exception e) {
            // 解析失败按无缓存处理
        }
        return null;
    }

    /**
     * 请求位置信息：
     * - 非强制且已有 userId：直接用内存中的状态回调。
     * - 否则按网络和隐私状态拉取或挂起等待。
     */
    public void requestInfo(final ResultCallback10 callback, boolean forceRefresh) {
        // The in-memory answer is used only when not forced and a user id is known; otherwise the
        // network branch runs.
        if (forceRefresh || TextUtils.isEmpty(userId)) {
            Application app = SdkFacade.getAppContext();
            if (!DeviceInfoUtils.isNetworkConnected(app.getApplicationContext())) {
                // 无网络：直接返回 status_code = -1
                AdPositionConfig result = new AdPositionConfig();
                result.statusCode = -1;
                callback.onResult(result);
                return;
            }

            // Privacy agreed: the callback is queued, and a fetch starts only when the config is
            // not yet loaded; if it is loaded, the callback waits for whatever fetch next calls
            // notifyCallbacks.
            if (PrivacyManager.getInstance().isPrivacyAgreed()) {
                addCallback(callback);
                if (!SdkFacade.getConfig().isConfigLoaded()) {
                    // Either a started network or the enabled setting allows the fetch now;
                    // otherwise onNetworkStateChanged starts it on the first state 3 or 4.
                    if (started || AppConfig2.settings.isEnabled()) {
                        fetchUserInfoFromServer();
                    } else {
                        // 等待 onNetworkStateChanged 触发拉取
                        waitingForNetwork = true;
                    }
                }
            } else {
                // After a logout, callers get -2 at once instead of being queued.
                if (logoutPending) {
                    AdPositionConfig result = new AdPositionConfig();
                    result.statusCode = -2;
                    callback.onResult(result);
                    return;
                }
                addCallback(callback);
                // Both user info and a started network are needed before the fallback fetch may
                // run; until then the callback waits with waitingForNetwork set.
                if (!hasUserInfo || !started) {
                    waitingForNetwork = true;
                    if (!hasUserInfo) {
                        // The listeners ignore the outcome; the fallback fetch starts later
                        // through setLoggedIn(true) or onNetworkStateChanged.
                        ServiceRegistry.get(UserService.class).queryUserInfo(new RequestListeners.SuccessListener() {
                            @Override
                            public void onResponse(Object response) {
                                onUserInfo((UserInfo) response);
                            }

                            public void onUserInfo(UserInfo response) {
                                // 仅触发拉取，结果不在此处理
                            }
                        }, new RequestListeners.ErrorListener() {
                            @Override
                            public void onError(VolleyError error) {
                                // 失败不做处理
                            }
                        });
                    }
                } else {
                    fetchUserInfoWithFallback();
                }
            }
        } else {
            // Served from memory with status 200, using the fields last set by loadPreferences or
            // saveSessionState.
            AdPositionConfig result = new AdPositionConfig();
            result.statusCode = 200;
            result.userId = userId;
            result.loggedIn = loginValid;
            result.userType = userType;
            result.premium = premiumFlag;
            callback.onResult(result);
        }
    }

    /**
     * A null callback is ignored, so notifyCallbacks never has to check for one.
     */
    private void addCallback(ResultCallback10 callback) {
        if (callback == null) {
            return;
        }
        // Recreates the list if it is missing, though the constructor already sets it.
        if (pendingCallbacks == null) {
            pendingCallbacks = new ArrayList<>();
        }
        pendingCallbacks.add(callback);
    }

    /**
     * 把结果分发给等待中的回调并清空列表
     */
    private void notifyCallbacks(AdPositionConfig result) {
        // Clears the waiting flag first, since any result, even -2 or 500, settles every queued
        // caller.
        waitingForNetwork = false;
        // A 200 result whose currentViewActive is false withdraws privacy consent when a privacy
        // prompt is still needed.
        if (PrivacyManager.getInstance().needsPrivacyPrompt()
                && result.statusCode == 200 && !result.currentViewActive()) {
            PrivacyManager.getInstance().setPrivacyAgreed(false, true);
        }
        if (pendingCallbacks != null) {
            for (ResultCallback10 callback : pendingCallbacks) {
                callback.onResult(result);
            }
            // Cleared after dispatch, so each callback fires at most once per notify.
            pendingCallbacks.clear();
        }
    }

    public static void notifyCallbacksTimed(UserSessionManager manager, AdPositionConfig result) {
        manager.notifyCallbacks(result);
    }

    /**
     * 获取当前会话用户信息（供外部读取）
     */
    public AdConfigInfo getCurrentUserInfo() {
        // Null until a refreshUserInfo response has been parsed.
        return userInfo;
    }

    /**
     * 首次调用时从本地缓存读取会话状态，并把 userId 同步给配置。
     */
    public void loadPreferences() {

        // Reads the stored session once per instance; the constructor makes the first call.
        if (!cacheLoaded) {
            this.userId = prefs.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            // 无缓存时默认 true
            this.loginValid = prefs.getBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), true);
            this.userType = prefs.getInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            this.premiumFlag = prefs.getFlag(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            // The override is loaded only when its key exists; otherwise it stays null and
            // isVipCached follows loginValid.
            if (prefs.contains(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                this.vipOverride = prefs.getFlag(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            cacheLoaded = true;
        }
        // Runs on every call, even after the cache is loaded, so the config gets the current user
        // id.
        if (!TextUtils.isEmpty(userId) && SdkFacade.getConfig() != null) {
            SdkFacade.getConfig().setUserId(userId);
        }
    }

    /**
     * 刷新用户信息，同一天内已成功刷新过则跳过。
     */
    public void refreshUserInfo() {
        // Returns silently when any gate fails, leaving pendingCallback to wait for a later call.
        LogUtil3.error(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (refreshing) {
            // 刷新正在进行中，拒绝新增请求
            return;
        }
        // 同一天内已刷新过则直接返回；跨天则清除标记继续刷新
        if (sessionActive) {
            // Compares formatted date strings; on a new date the session flag is dropped and the
            // refresh goes on.
            if (isSameDay(System.currentTimeMillis(), lastCheckTime)) {
                return;
            }
            sessionActive = false;
        }
        // All three flags must be true: user info from setLoggedIn(true), the permission, and a
        // started network.
        if (hasUserInfo && permissionGranted && started) {
            // Set before the request so re-entrant calls return at the first check until a result
            // or error clears it.
            refreshing = true;
            new EventUploader(SdkFacade.getAppContext().getApplicationContext()).uploadDeviceInfo(
                    new RequestListeners.SuccessListener() {
                // Runs after PageManager returns page data; non-empty content marks the parsed
                // config as logged in before the VIP check.
                private void onPageContent(String content) {
                    if (!TextUtils.isEmpty(content)) {
                        UserSessionManager.getUserInfo(UserSessionManager.this).loggedIn = true;
                    }
                    if (SdkFacade.getConfig().getLoader() != null) {
                        // The loader's VIP answer is posted to the main thread before
                        // handleUserInfo; without a loader handleUserInfo runs directly with a
                        // null VIP flag.
                        SdkFacade.getConfig().getLoader().loadAd(UserSessionManager.getUserInfo(UserSessionManager.this), new Callbacks.FlagCallback() {
                            @Override
                            public void onResult(boolean vip) {
                                UserSessionManager.getUserInfo(UserSessionManager.this).vip = vip;
                                HandlerUtils.postToMainThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        UserSessionManager manager = UserSessionManager.this;
                                        UserSessionManager.handleUserInfoTimed(manager, UserSessionManager.getUserInfo(manager), vip);
                                    }
                                });
                            }
                        });
                    } else {
                        UserSessionManager manager = UserSessionManager.this;
                        UserSessionManager.handleUserInfoTimed(manager, UserSessionManager.getUserInfo(manager), null);
                    }
                    // Called right after the loader is handed the config, with the same config and
                    // page content.
                    AdReporter.reportConfig(UserSessionManager.getUserInfo(UserSessionManager.this), content);
                }

                @Override
                public void onResponse(Object response) {
                    parseResponse((JSONObject) response);
                }

                // Replaces userInfo with the parsed config and forces status 200, so every
                // callback downstream sees success.
                public void parseResponse(JSONObject response) {
                    LogUtil3.debugChunked(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                            StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + response);
                    UserSessionManager.setUserInfo(UserSessionManager.this, ConfigJsonParser.parseRemoteConfig(response));
                    UserSessionManager.getUserInfo(UserSessionManager.this).statusCode = 200;
                    AdConfigInfo info = UserSessionManager.getUserInfo(UserSessionManager.this);
                    UserSessionManager.reportLogin(UserSessionManager.this,
                            StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                            info.userId, info.loggedIn, info.userType, info.premium);
                    // Page data is fetched before the config is handled, because onPageContent may
                    // set loggedIn from it.
                    PageManager.getInstance().requestData(SdkFacade.getAppContext().getApplicationContext(),
                            content -> onPageContent(content));
                }
            }, new RequestListeners.ErrorListener() {
                @Override
                public void onError(VolleyError error) {
                    LogUtil3.error(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                            StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + error.getMessage());
                    UserSessionManager.logEvent(UserSessionManager.this,
                            StringDecryptor.decrypt(new byte[]{}, new byte[]{}), error.getMessage());
                    // Cleared before the retry; otherwise the retried refreshUserInfo would stop
                    // at its own busy check.
                    UserSessionManager.setRefreshing(UserSessionManager.this, false);
                    // Only the first error in the instance's lifetime retries; any later error
                    // answers the waiting callback with 500 and empties the slot.
                    if (UserSessionManager.getReloadCount(UserSessionManager.this) == 0) {
                        UserSessionManager.incrementReloadCount(UserSessionManager.this);
                        LogUtil3.error(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                                StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        UserSessionManager.this.refreshUserInfo();
                    } else if (UserSessionManager.getPendingCallback(UserSessionManager.this) != null) {
                        AdConfigInfo info = new AdConfigInfo();
                        info.statusCode = 500;
                        UserSessionManager.getPendingCallback(UserSessionManager.this).onResult(info);
                        UserSessionManager.setPendingCallback(UserSessionManager.this, null);
                    }
                }
            });
        }
    }

    private void handleUserInfo(AdConfigInfo info, Boolean vip) {
        // Goes through getInstance, which is this same singleton; it starts the same-day window
        // that later refreshes check.
        UserSessionManager.getInstance().markSessionStart();
        SessionGate.getInstance().handleResponse(info);
        // Always writes to prefs, unlike the requestInfo paths, which write only logged-out
        // results.
        saveSessionState(info.userId, info.loggedIn, info.userType, info.premium, true, vip);
        markCacheValid();
        // 把返回的 frequency.limit 交给 userService
        UserService userService = ServiceRegistry.get(UserService.class);
        if (userService != null && info.frequency != null) {
            userService.setFrequencyLimit(info.frequency.intervalMillis);
        }
        // Answers the single requestUserInfo caller, then empties the slot so it is not answered
        // twice.
        if (pendingCallback != null) {
            pendingCallback.onResult(info);
            pendingCallback = null;
        }
        refreshing = false;
        // Runs after saveSessionState so isVipCached sees the new VIP flag and login state.
        refreshIfNeeded();
        // The full config is also kept as JSON for offline use by requestUserInfo.
        uploadUserInfo(info);
    }

    public static void handleUserInfoTimed(UserSessionManager manager, AdConfigInfo info, Boolean vip) {
        manager.handleUserInfo(info, vip);
    }

    /**
     * Only this method starts the same-day window.
     */
    public void markSessionStart() {
        sessionActive = true;
        lastCheckTime = System.currentTimeMillis();
    }


    /**
     * Fields are always updated; cacheFlag only decides whether they are also written to prefs.
     */
    private void saveSessionState(String userId, boolean loginValid, int userType, boolean premiumFlag, boolean cacheFlag, Boolean vipOverride) {
        this.userId = userId;
        this.loginValid = loginValid;
        this.userType = userType;
        // Acts only when premium is on and either was off before or a refresh is pending; e.g. off
        // then on with the SDK ready sets pendingUserRefresh, and the next premium-on save while
        // the SDK is not ready fetches the config and clears it.
        if (premiumFlag && (!this.premiumFlag || pendingUserRefresh)) {
            if (!SdkFacade.isSdkReady()) {
                // SDK 未就绪：直接请求配置
                AdConfigManager2.getInstance().fetchConfig();
                pendingUserRefresh = false;
            } else {
                // SDK 已就绪：标记待刷新
                pendingUserRefresh = true;
            }
        }
        this.premiumFlag = premiumFlag;
        // Overwritten even with null, which hands isVipCached back to loginValid.
        this.vipOverride = vipOverride;
        if (!TextUtils.isEmpty(userId) && SdkFacade.getConfig() != null) {
            SdkFacade.getConfig().setUserId(userId);
        }
        if (cacheFlag) {
            // An empty id is not written, so the previously stored id stays in prefs.
            if (!TextUtils.isEmpty(userId)) {
                prefs.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), userId);
            }
            prefs.putBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), loginValid);
            prefs.putInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), userType);
            prefs.putBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), premiumFlag);
            // A null override leaves the stored override untouched, so loadPreferences in a new
            // instance would still read the older value.
            if (vipOverride != null) {
                prefs.putBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), vipOverride);
            }
        }
    }

    /**
     * Same reporting route as reportLogin, with a fallback string when the error message is null.
     */
    private void logEvent(String event, String msg) {
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), event);
            String value = msg == null
                    ? StringDecryptor.decrypt(new byte[]{}, new byte[]{}) : msg;
            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil3.infoSimple(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + json.toString());
        StatsReporter2.getInstance(SdkFacade.getAppContext())
                .reportEvent(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), json);
    }

    public static void logEvent(UserSessionManager manager, String event, String msg) {
        manager.logEvent(event, msg);
    }

    private void fetchUserInfoWithFallback() {
        // A second call while a request is running returns here; its callback is already queued by
        // requestInfo.
        if (fetchingUser) {
            // 请求正在进行中，忽略重复入口
            return;
        }
        fetchingUser = true;
        EventUploader reporter = new EventUploader(SdkFacade.getAppContext().getApplicationContext());
        // Success goes to ResponseHandler, which is given this manager.
        reporter.uploadDeviceInfo(new ResponseHandler(this), new RequestListeners.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                LogUtil3.error(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + error.getMessage());
                UserSessionManager.logEvent(UserSessionManager.this,
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}), error.getMessage());

                // Only the first error retries; the busy flag is cleared before the rerun so the
                // guard lets it through.
                if (UserSessionManager.getRetryCount(UserSessionManager.this) == 0) {
                    UserSessionManager.incrementRetryCount(UserSessionManager.this);
                    LogUtil3.error(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                            StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    UserSessionManager.setFetchingUser(UserSessionManager.this, false);
                    UserSessionManager.runFetchUserInfo(UserSessionManager.this);
                } else {
                    // 再次失败：以 500 状态回调
                    AdPositionConfig result = new AdPositionConfig();
                    // Later errors settle every queued caller with 500 and free the busy flag.
                    result.statusCode = 500;
                    UserSessionManager.notifyCallbacksTimed(UserSessionManager.this, result);
                    UserSessionManager.setFetchingUser(UserSessionManager.this, false);
                }
            }
        });
    }

    public static void runFetchUserInfo(UserSessionManager manager) {
        manager.fetchUserInfoWithFallback();
    }

    /**
     * Unlike handleUserInfo, this does not start the session window or answer the Callback2 slot.
     */
    private void applyUserInfoResult(AdConfigInfo info, Boolean vip) {
        SessionGate.getInstance().handleResponse(info);
        markCacheValid();
        boolean loggedIn = info.loggedIn;
        // Prefs are written only when the user is not logged in; e.g. loggedIn true keeps the
        // values in memory only.
        saveSessionState(info.userId, loggedIn, info.userType, info.premium, !loggedIn, vip);
        // 把返回的 frequency.limit 交给 userService
        UserService userService = ServiceRegistry.get(UserService.class);
        if (userService != null && info.frequency != null) {
            userService.setFrequencyLimit(info.frequency.intervalMillis);
        }
        notifyCallbacks(info);
        // Cleared after callbacks run, so a callback that calls requestInfo again during dispatch
        // is ignored by the busy check.
        fetchingUser = false;
    }

    public static void applyUserInfoResult(UserSessionManager manager, AdConfigInfo info, Boolean vip) {
        manager.applyUserInfoResult(info, vip);
    }

    /**
     * Fetch used when privacy is agreed; the result ends in applyResult through dispatchResult.
     */
    private void fetchUserInfoFromServer() {
        if (syncing) {
            // 正在请求中，忽略重复入口
            return;
        }
        // Cleared by applyResult or the error listener; until then repeat calls return at the
        // check above.
        syncing = true;

        EventUploader reporter = new EventUploader(SdkFacade.getAppContext().getApplicationContext());
        reporter.uploadDeviceInfo(new RequestListeners.SuccessListener() {
            // Fills loggedIn from page data before the result is dispatched.
            private void onPageContent(AdPositionConfig result, String content) {
                if (!TextUtils.isEmpty(content)) {
                    result.loggedIn = true;
                }
                UserSessionManager.dispatchResult(UserSessionManager.this, result);
            }

            @Override
            public void onResponse(Object response) {
                parseResponse((JSONObject) response);
            }

            public void parseResponse(JSONObject response) {
                LogUtil3.debugChunked(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + response);
                // Status is forced to 200 after parsing, whatever the body held.
                AdPositionConfig result = ConfigJsonParser.parsePositionConfig(response);
                result.statusCode = 200;
                String userId2 = result.userId;
                boolean loginValid2 = result.loggedIn;
                UserSessionManager.reportLogin(UserSessionManager.this,
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        userId2, loginValid2, result.userType, result.premium);
                // When settings are loaded the page-data step is skipped and loggedIn stays as
                // parsed.
                if (AppConfig2.settings.isLoaded()) {
                    UserSessionManager.dispatchResult(UserSessionManager.this, result);
                } else {
                    PageManager.getInstance().requestData(SdkFacade.getAppContext().getApplicationContext(),
                            content -> onPageContent(result, content));
                }
            }
        }, new RequestListeners.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                LogUtil3.error(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + error.getMessage());
                UserSessionManager.logEvent(UserSessionManager.this,
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}), error.getMessage());
                // Same single-retry rule as the fallback path, counted by its own failCount.
                if (UserSessionManager.getFailCount(UserSessionManager.this) == 0) {
                    UserSessionManager.incrementFailCount(UserSessionManager.this);
                    LogUtil3.error(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                            StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    UserSessionManager.setSyncing(UserSessionManager.this, false);
                    UserSessionManager.fetchUserInfoTimed(UserSessionManager.this);
                } else {
                    // 再次失败：以 500 状态回调
                    AdPositionConfig result = new AdPositionConfig();
                    result.statusCode = 500;
                    UserSessionManager.notifyCallbacksTimed(UserSessionManager.this, result);
                    UserSessionManager.setSyncing(UserSessionManager.this, false);
                }
            }
        });
    }

    public static void fetchUserInfoTimed(UserSessionManager manager) {
        manager.fetchUserInfoFromServer();
    }

    /**
     * Set after every applied server result; isCacheValid reports false until then.
     */
    private void markCacheValid() {
        prefs.putBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), true);
    }

    public boolean isCacheValid() {
        return prefs.getBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false);
    }

    private void uploadUserInfo(AdConfigInfo info) {
        // The JSON write goes through HandlerUtils.dispatch rather than running inline, so
        // handleUserInfo does not wait for it.
        HandlerUtils.dispatch(new Runnable() {
            @Override
            public void run() {
                UserSessionManager.getPrefs(UserSessionManager.this)
                        .putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), JSON.toJSONString(info));
            }
        });
    }

    private void refreshIfNeeded() {
        // Users treated as VIP skip loading ad sources.
        if (isVipCached()) {
            return;
        }
        if (SdkFacade.getConfig() != null) {
            AdSourceManager.getOrCreate(SdkFacade.getConfig()).loadAll();
        }
    }


    public void setLoggedIn(boolean loggedIn) {
        // Login enables refreshUserInfo and resumes a fallback fetch that requestInfo left
        // waiting, provided the network has started.
        if (loggedIn) {
            hasUserInfo = true;
            if (waitingForNetwork && started) {
                fetchUserInfoWithFallback();
            }
            refreshUserInfo();
        } else {
            // Stays set for the instance's lifetime here, so requestUserInfo and requestInfo
            // answer -2 from now on.
            logoutPending = true;
            // 以 -2 状态释放等待中的回调列表
            AdPositionConfig result = new AdPositionConfig();
            result.statusCode = -2;
            // Both kinds of waiters are released with -2: the queued list here, and the Callback2
            // slot below.
            notifyCallbacks(result);
            // 以 -2 状态释放 Callback2
            AdConfigInfo info = new AdConfigInfo();
            info.statusCode = -2;
            if (pendingCallback != null) {
                pendingCallback.onResult(info);
                pendingCallback = null;
            }
        }
    }

    /**
     * Same day means equal strings under the format pattern; a new formatter is built per call.
     */
    private boolean isSameDay(long t1, long t2) {
        SimpleDateFormat fmt = new SimpleDateFormat(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        return fmt.format(t1).equals(fmt.format(t2));
    }

    /**
     * Runs immediately except in the first ten minutes after midnight, where refreshes are spread
     * by device.
     */
    public void scheduleDailyRefresh() {
        // 同一天内已刷新过则直接返回
        if (sessionActive && isSameDay(System.currentTimeMillis(), lastCheckTime)) {
            return;
        }
        // Window is hour 0 and minutes 0 to 10; at 00:11 or later the refresh runs straight away.
        if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) == 0) {
            int minute = Calendar.getInstance().get(Calendar.MINUTE);
            if (minute <= 10) {
                if (scheduled) {
                    LogUtil3.error(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                            StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    return;
                }

                // 0 点后的前 10 分钟内，按设备 id 分散到不同分钟刷新
                if (scheduleMinute == 0) {
                    String deviceId = DeviceInfoUtils.getUniqueId(SdkFacade.getAppContext());
                    // The remainder lies between -9 and 9, so the absolute value is 0 to 9; e.g. a
                    // hash ending in -7 gives 7.
                    scheduleMinute = Math.abs(deviceId.hashCode() % 10);
                }

                int currentSecond = Calendar.getInstance().get(Calendar.SECOND);
                // Waits until the device's minute, or runs at once if it has passed; at 00:03 with
                // minute 7 the delay is 4 minutes, 240000 ms, and at 00:08 it is 0.
                long delayMinutes = (scheduleMinute >= minute) ? (scheduleMinute - minute) : 0;
                // Seconds are logged only; the delay counts whole minutes from the current
                // minute's start.
                long delayMillis = delayMinutes * 60L * 1000L;

                if (delayMillis < 0) {
                    delayMillis = 0;
                }

                LogUtil3.error(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + minute
                        + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + currentSecond);
                LogUtil3.error(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + delayMillis);

                // Posted to the main looper; scheduled stays true until onScheduledRefresh runs.
                mainHandler.postDelayed(() -> {
                    onScheduledRefresh();
                }, delayMillis);

                scheduled = true;
                return;
            }
        }
        refreshUserInfo();
    }

    private void onScheduledRefresh() {
        // Cleared first so a later scheduleDailyRefresh may post again.
        scheduled = false;
        refreshUserInfo();
    }

    public void scheduleRefresh(int state) {
        // Network state handling always runs on the main thread, whichever thread called.
        HandlerUtils.postToMainThread(() -> onNetworkStateChanged(state));
    }

    private void onNetworkStateChanged(int state) {
        // States 1 and 2 grant the permission once; states 3 and 4 start the session once; other
        // values and repeats do nothing.
        if (state != 1 && state != 2) {
            if ((state == 3 || state == 4) && !started) {
                started = true;
                // A requestInfo caller left waiting is served now: the server fetch when privacy
                // is agreed, otherwise the fallback once user info exists.
                if (waitingForNetwork) {
                    if (PrivacyManager.getInstance().isPrivacyAgreed()) {
                        fetchUserInfoFromServer();
                    } else if (hasUserInfo) {
                        fetchUserInfoWithFallback();
                    }
                }
                refreshUserInfo();
            }
        } else if (!permissionGranted) {
            permissionGranted = true;
            refreshUserInfo();
        }
    }

    /**
     * Writes prefs only for logged-out results, stores the cache interval, then settles queued
     * callers before freeing the busy flag.
     */
    private void applyResult(AdPositionConfig result, Boolean vipResult) {
        String userId2 = result.userId;
        boolean loginValid2 = result.loggedIn;
        saveSessionState(userId2, loginValid2, result.userType, result.premium, !loginValid2, vipResult);
        BlackBoxManager.saveInterval(result.cacheInterval);
        notifyCallbacks(result);
        syncing = false;
    }

    public static void applyResult(UserSessionManager manager, AdPositionConfig result, Boolean vipResult) {
        manager.applyResult(result, vipResult);
    }

    private void applyStoredResult(AdPositionConfig result) {
        // With a loader, SlotFlagCallback gets this manager and the result; without one the result
        // is applied at once with no VIP flag.
        if (SdkFacade.getConfig().getLoader() != null) {
            SdkFacade.getConfig().getLoader().loadAd(result, new SlotFlagCallback(UserSessionManager.this, result));
        } else {
            applyResult(result, null);
        }
    }

    public static void dispatchResult(UserSessionManager manager, AdPositionConfig result) {
        manager.applyStoredResult(result);
    }

    /**
     * Static accessors let the anonymous listeners and helper classes read and change private
     * state.
     */
    public static SharedPrefsStore getPrefs(UserSessionManager manager) {
        return manager.prefs;
    }

    public static AdConfigInfo getUserInfo(UserSessionManager manager) {
        return manager.userInfo;
    }

    /**
     * Returns the value it stored, as the other setters here do.
     */
    public static AdConfigInfo setUserInfo(UserSessionManager manager, AdConfigInfo info) {
        manager.userInfo = info;
        return info;
    }

    public static boolean setRefreshing(UserSessionManager manager, boolean refreshing) {
        manager.refreshing = refreshing;
        return refreshing;
    }

    public static int getFailCount(UserSessionManager manager) {
        return manager.failCount;
    }

    /**
     * Post-increment: the value before increasing is returned, e.g. 0 on the first failure.
     */
    public static int incrementFailCount(UserSessionManager manager) {
        return manager.failCount++;
    }

    public static int getRetryCount(UserSessionManager manager) {
        return manager.retryCount;
    }

    public static int incrementRetryCount(UserSessionManager manager) {
        return manager.retryCount++;
    }

    public static int getReloadCount(UserSessionManager manager) {
        return manager.reloadCount;
    }

    public static int incrementReloadCount(UserSessionManager manager) {
        return manager.reloadCount++;
    }

    public static boolean setSyncing(UserSessionManager manager, boolean syncing) {
        manager.syncing = syncing;
        return syncing;
    }

    public static boolean setFetchingUser(UserSessionManager manager, boolean fetchingUser) {
        manager.fetchingUser = fetchingUser;
        return fetchingUser;
    }

    public static Callback2 getPendingCallback(UserSessionManager manager) {
        return manager.pendingCallback;
    }

    public static Callback2 setPendingCallback(UserSessionManager manager, Callback2 callback) {
        manager.pendingCallback = callback;
        return callback;
    }

}
