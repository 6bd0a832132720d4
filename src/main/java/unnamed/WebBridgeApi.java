/*
 * Exposes static helpers that DSBridge-facing code calls to answer JavaScript requests: network
 * type, app install checks, route jumps, status bar height, user info, downloads, payload
 * encryption, vibration, toasts, loading dialogs and cached APK checks. Most methods read their
 * inputs from a JSONObject using keys produced by StringCipher.decode, and they answer either with
 * a returned JSON string or through a CompletionHandler. Download methods build an UpdateInfo plus
 * a JobBuilder and hand both to AdTaskDispatcher, which drives the work and the listener calls.
 * The class keeps no state of its own, so callers must hold any LoadingV2Dialog returned from
 * showLoadingDialog and pass it back to dismissLoadingDialog.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.Utils;
import com.syvetor.basis.base.dialog.LoadingV2Dialog;
import com.syvetor.basis.componentprovider.ComponentManager;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

/**
 * DSBridge JavaScript 桥接方法集合
 *
 */
public final class WebBridgeApi {
    // ---------------------------------------------------------------------------
    // 设备与网络信息
    // ---------------------------------------------------------------------------

    /**
     * 获取网络类型
     * @return 包含网络类型的 JSON 字符串
     */
    public static String getNetworkType() {
        // Starting label, which is kept when the device is connected but neither ethernet nor an
        // available active network is found.
        String networkType = StringCipher.decode(new byte[]{},
                new byte[]{});
        if (NetworkUtils.isConnected()) {
            // Ethernet is checked first, so an ethernet link in the connected or connecting state
            // wins over whatever the active network reports.
            if (isNetworkConnected()) {
                networkType = StringCipher.decode(new byte[]{}, new byte[]{});
            } else {
                // May be null if the connectivity service is missing or there is no active
                // network; the null check below then leaves the starting label in place.
                NetworkInfo networkInfo = getActiveNetworkInfo();
                if (networkInfo != null && networkInfo.isAvailable()) {
                    if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        networkType = StringCipher.decode(new byte[]{},
                                new byte[]{});
                    } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                        // 按移动网络子类型分组
                        switch (networkInfo.getSubtype()) {
                            // Mobile subtype codes from NetworkInfo.getSubtype() are sorted into
                            // four fixed groups, and each group gets its own decoded label.
                            case 1:
                            case 2:
                            case 4:
                            case 7:
                            case 11:
                            case 16:
                                networkType = StringCipher.decode(new byte[]{},
                                        new byte[]{});
                                break;
                            // Second group of subtype codes, all sharing one label.
                            case 3:
                            case 5:
                            case 6:
                            case 8:
                            case 9:
                            case 10:
                            case 12:
                            case 14:
                            case 15:
                            case 17:
                                networkType = StringCipher.decode(new byte[]{},
                                        new byte[]{});
                                break;
                            // Third group, holding two codes.
                            case 13:
                            case 18:
                                networkType = StringCipher.decode(new byte[]{},
                                        new byte[]{});
                                break;
                            // Single code with its own label.
                            case 20:
                                networkType = StringCipher.decode(new byte[]{},
                                        new byte[]{});
                                break;
                            default:
                                // Codes outside every listed group fall back to a case-insensitive
                                // match of the subtype name against three decoded names, and any
                                // other name gets a separate label.
                                String subtypeName = networkInfo.getSubtypeName();
                                if (subtypeName.equalsIgnoreCase(StringCipher.decode(new byte[]{}, new byte[]{}))
                                        || subtypeName.equalsIgnoreCase(StringCipher.decode(new byte[]{}, new byte[]{}))
                                        || subtypeName.equalsIgnoreCase(StringCipher.decode(new byte[]{}, new byte[]{}))) {
                                    networkType = StringCipher.decode(new byte[]{},
                                            new byte[]{});
                                } else {
                                    networkType = StringCipher.decode(new byte[]{},
                                            new byte[]{});
                                }
                                break;
                        }
                    } else {
                        // Active network types other than Wi-Fi and mobile share one label.
                        networkType = StringCipher.decode(new byte[]{},
                                new byte[]{});
                    }
                }
            }
        } else {
            // When NetworkUtils reports no connection, the value becomes an empty string instead
            // of the starting label.
            networkType = "";
        }
        // The label is wrapped in a single-field JSON object under a decoded key; a JSONException
        // is only logged, in which case an empty object is returned.
        JSONObject result = new JSONObject();
        try {
            result.put(StringCipher.decode(new byte[]{},
                    new byte[]{}), networkType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result.toString();
    }

    /**
     * 判断以太网是否已连接或正在连接
     * @return true 表示已连接或正在连接
     */
    public static boolean isNetworkConnected() {
        // The system service name is decoded at runtime and the result is cast straight to
        // ConnectivityManager.
        ConnectivityManager connectivityManager = (ConnectivityManager)
                Utils.getApp().getSystemService(StringCipher.decode(new byte[]{},
                        new byte[]{}));
        if (connectivityManager == null) {
            return false;
        }
        // Only the ethernet NetworkInfo is inspected here, so Wi-Fi or mobile links never make
        // this return true.
        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_ETHERNET);
        if (networkInfo == null) {
            return false;
        }
        NetworkInfo.State state = networkInfo.getState();
        if (state == null) {
            return false;
        }
        // CONNECTING counts as connected, so a link that is still coming up already takes the
        // ethernet branch in getNetworkType.
        return state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING;
    }

    /**
     * 获取当前活跃网络信息
     * @return NetworkInfo 对象，为 null 时表示无网络
     */
    public static NetworkInfo getActiveNetworkInfo() {
        // Uses the same decoded service name as isNetworkConnected; the result is null when the
        // service is unavailable or no network is active.
        ConnectivityManager cm = (ConnectivityManager)
                Utils.getApp().getSystemService(StringCipher.decode(new byte[]{},
                        new byte[]{}));
        if (cm == null) {
            return null;
        }
        return cm.getActiveNetworkInfo();
    }

    // ---------------------------------------------------------------------------
    // App 安装状态
    // ---------------------------------------------------------------------------

    /**
     * 校验参数中给出的值
     *
     * @param args  参数
     * @return 校验结果，参数为空时返回 false
     */
    public static boolean isAppInstalled(JSONObject args) {
        // Null args or an empty value both yield false without calling DeviceAppUtils.
        if (args == null) return false;
        String pkg = args.optString(StringCipher.decode(new byte[]{},
                new byte[]{}));
        if (TextUtils.isEmpty(pkg)) return false;
        // The answer is whatever DeviceAppUtils.checkPermission returns for the application and
        // the given value.
        return DeviceAppUtils.checkPermission(DeviceAppUtils.getApplication(), pkg);
    }

    /**
     * 校验参数中给出的值，并通过回调返回布尔结果
     *
     * @param context  上下文
     * @param args     参数
     * @param callback DSBridge 回调
     */
    public static void checkApp(Context context, JSONObject args, CompletionHandler callback) {
        // An absent key gives optString's empty default, which is still passed to
        // AppUtils3.isAppInstalled.
        String value = args.optString(StringCipher.decode(new byte[]{},
                new byte[]{}));
        JSONObject result = new JSONObject();
        try {
            // Both branches write the same decoded key, so the page always receives one boolean
            // field.
            if (AppUtils3.isAppInstalled(context, value)) {
                result.put(StringCipher.decode(new byte[]{},
                        new byte[]{}), true);
            } else {
                result.put(StringCipher.decode(new byte[]{},
                        new byte[]{}), false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Completes synchronously on the calling thread with the JSON text, even if the put above
        // failed.
        callback.complete(result.toString());
    }

    // ---------------------------------------------------------------------------
    // 路由跳转
    // ---------------------------------------------------------------------------

    /**
     * 通过 ARouter 进行页面跳转
     *
     * @param args            参数
     * @param navCallback     路由回调（可为 null）
     */
    public static void navigateRoute(JSONObject args, NavCallback navCallback) {
        // A null args object or an empty route ends the call with no navigation and no callback.
        if (args == null) return;
        String route = args.optString(StringCipher.decode(new byte[]{},
                new byte[]{}));
        // This flag only decides whether navCallback is attached; when it is false or absent,
        // navigation runs without any callback.
        boolean finish = args.optBoolean(StringCipher.decode(new byte[]{},
                new byte[]{}));
        if (TextUtils.isEmpty(route)) return;
        try {
            Postcard postcard = ARouter.getInstance().build(Uri.parse(route));
            // navigation(null, navCallback) passes no context, so ARouter chooses its own.
            if (finish) {
                postcard.navigation(null, navCallback);
            } else {
                postcard.navigation();
            }
        } catch (Exception e) {
            // A parse or navigation failure is only logged, and navCallback gets no error report
            // from this method.
            e.printStackTrace();
        }
    }

    // ---------------------------------------------------------------------------
    // 状态栏高度
    // ---------------------------------------------------------------------------

    /**
     * 获取状态栏高度（dp）
     *
     * @param activity 当前 Activity
     * @return 状态栏高度（dp）
     */
    public static double getDisplayScale(Activity activity) {
        // The status bar height in pixels comes from DisplayUtil and is turned into dp by
        // DensityUtils.pxToDp, despite the method name.
        int statusBarHeightPx = DisplayUtil.getStatusBarHeight(activity);
        return DensityUtils.pxToDp(statusBarHeightPx);
    }

    // ---------------------------------------------------------------------------
    // 用户信息
    // ---------------------------------------------------------------------------

    /**
     * 获取用户信息并转为 JSON 字符串
     *
     * @return UserInfo 的 JSON 字符串
     */
    public static String getUserInfoJson() {
        // Serializes with fastjson whatever object the user provider returns.
        return JSON.toJSONString(
                ComponentManager.Companion.getInstance().getUserProvider().getUserInfo());
    }

    // ---------------------------------------------------------------------------
    // App 安装/下载
    // ---------------------------------------------------------------------------

    /**
     * 启动 App 下载安装任务
     *
     * @param args  参数
     */
    public static void startInstallDownload(JSONObject args) {
        // Forced defaults to false and the URL defaults to an empty string when the keys are
        // absent.
        boolean forceDownloadKey = args.optBoolean(StringCipher.decode(new byte[]{},
                new byte[]{}), false);
        String downloadUrlKey = args.optString(StringCipher.decode(new byte[]{},
                new byte[]{}), "");
        // If the key is absent, the current time in milliseconds becomes the version name, so two
        // calls without it get different names.
        String packageKey = args.optString(StringCipher.decode(new byte[]{},
                new byte[]{}), String.valueOf(System.currentTimeMillis()));

        UpdateInfo updateInfo = new UpdateInfo();
        updateInfo.setForced(forceDownloadKey);
        updateInfo.setUpdateUrl(downloadUrlKey);
        updateInfo.setVersionName(packageKey);

        // Tag, extras, policy and dispatcher configure the job, and AdTaskDispatcher then runs the
        // update with them.
        JobBuilder jobBuilder = JobBuilder.create();
        jobBuilder.setTag(new TempFileFactory());
        // The notification handler is attached only for non-forced downloads; forced ones run
        // without it.
        if (!forceDownloadKey) {
            jobBuilder.setExtras(new NotificationDownloadHandler());
        }
        jobBuilder.setPolicy(new InstallConfirmDialog());
        jobBuilder.setDispatcher(new FileExistenceChecker());
        AdTaskDispatcher.getInstance().executeWithCallback(updateInfo, jobBuilder);
    }

    /**
     * 下载文件
     *
     * @param jsonObject 参数
     * @param completionHandler   下载进度与结果回调
     */
    public static void downloadFile(JSONObject jsonObject, CompletionHandler completionHandler) {
        // An empty URL makes the whole method a no-op, and the completion handler is never called.
        String downloadUrl = jsonObject.optString(StringCipher.decode(new byte[]{},
                new byte[]{}), "");
        // The package name falls back to the URL, so a call that sends only a URL still has a name
        // for the cache file.
        String packageName = jsonObject.optString(StringCipher.decode(new byte[]{},
                new byte[]{}), downloadUrl);
        // The cache key has a decoded default, and checkLocalFiles uses the same default so both
        // look in the same ExternalCacheStore directory.
        String tempFileKey = jsonObject.optString(StringCipher.decode(new byte[]{},
                new byte[]{}),
                StringCipher.decode(new byte[]{},
                new byte[]{}));
        if (!TextUtils.isEmpty(downloadUrl)) {
            UpdateInfo updateInfo = new UpdateInfo();
            updateInfo.setForced(false);
            updateInfo.setUpdateUrl(downloadUrl);
            updateInfo.setVersionName(packageName);
            JobBuilder jobBuilder = JobBuilder.create();
            jobBuilder.setTag(new ExternalCacheStore(tempFileKey));
            jobBuilder.setDispatcher(new FileExistenceChecker());
            // Listener events map to numeric statuses: 0 on start and 1 on progress are sent with
            // setProgressData, while -1 on error and 2 when the file is ready end the call with
            // complete.
            jobBuilder.setExtras(new DownloadCallbackProxy(new CacheListener() {
                @Override
                public void onStart() {
                    // Status 0 marks the start and carries no byte counts.
                    JSONObject result = new JSONObject();
                    try {
                        result.put(StringCipher.decode(new byte[]{},
                                new byte[]{}), 0);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    completionHandler.setProgressData(result.toString());
                }

                @Override
                public void onProgress(long downloaded, long total) {
                    JSONObject result = new JSONObject();
                    // Example: 512 of 1024 bytes gives d = 0.5, which is formatted from 50.0 plus
                    // a decoded suffix.
                    double d = (double) downloaded / (double) total;
                    // A ratio above 1.0 uses a fixed decoded label instead of a formatted
                    // percentage.
                    String percent = d > 1.0
                            ? StringCipher.decode(new byte[]{},
                            new byte[]{})
                            : String.format(StringCipher.decode(new byte[]{},
                            new byte[]{}), d * 100.0)
                            + StringCipher.decode(new byte[]{}, new byte[]{});
                    try {
                        result.put(StringCipher.decode(new byte[]{},
                                new byte[]{}), downloaded);
                        result.put(StringCipher.decode(new byte[]{},
                                new byte[]{}), total);
                        result.put(StringCipher.decode(new byte[]{},
                                new byte[]{}), percent);
                        // Each progress message repeats the raw byte counts next to the percent
                        // text, with status 1.
                        result.put(StringCipher.decode(new byte[]{},
                                new byte[]{}), 1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    completionHandler.setProgressData(result.toString());
                }

                @Override
                public void onError(Throwable throwable) {
                    JSONObject result = new JSONObject();
                    try {
                        // Status -1 reports the failure; the throwable itself is not sent to the
                        // page.
                        result.put(StringCipher.decode(new byte[]{},
                                new byte[]{}), -1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    completionHandler.complete(result.toString());
                }

                @Override
                public void onFileReady(File file) {
                    JSONObject responseJson = new JSONObject();
                    try {
                        // Status 2 means the file is ready, but its path is not included in the
                        // response.
                        responseJson.put(StringCipher.decode(new byte[]{},
                                new byte[]{}), 2);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    completionHandler.complete(responseJson.toString());
                }
            }));
            AdTaskDispatcher.getInstance().executeWithCallback(updateInfo, jobBuilder);
        }
    }

    // ---------------------------------------------------------------------------
    // 编码/解码
    // ---------------------------------------------------------------------------

    /**
     * 交由 ConfigCache 处理参数并返回结果
     *
     * @param args  参数
     * @return 处理结果字符串
     */
    public static String encodeRequest(JSONObject args) {
        // Returns ConfigCache.loadConfig's result for args unchanged.
        return ConfigCache.loadConfig(args);
    }

    /**
     * 交由 ConfigCache 处理参数
     *
     * @param args  参数
     */
    public static void processPayload(JSONObject args) {
        // Passes args straight to ConfigCache.removeConfig and returns nothing to the page.
        ConfigCache.removeConfig(args);
    }

    /**
     * 交由 ConfigCache 判断参数
     *
     * @param args  参数
     * @return 判断结果
     */
    public static boolean hasCachedConfig(JSONObject args) {
        // The boolean comes from ConfigCache.saveConfig, called with the same args.
        return ConfigCache.saveConfig(args);
    }

    /**
     * 写入时间戳后加密并 Base64 编码，失败时返回原始 JSON 字符串
     *
     * @param args  参数
     * @return 编码后的字符串
     */
    public static String encryptPayload(JSONObject args) {
        try {
            // Adds a timestamp field to the caller's args object itself, so the change stays
            // visible after the call.
            args.put(StringCipher.decode(new byte[]{},
                    new byte[]{}), System.currentTimeMillis());
            // The JSON text with the timestamp is encrypted by ByteCipher with mode argument 3,
            // then Base64-encoded with NO_WRAP so the result has no line breaks.
            byte[] encrypted = ByteCipher.encrypt(args.toString().getBytes(), 3);
            return new String(Base64.encode(encrypted, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the plain JSON is returned, and it already includes the timestamp if the
            // put succeeded.
            return args.toString();
        }
    }

    // ---------------------------------------------------------------------------
    // 设备交互
    // ---------------------------------------------------------------------------

    /**
     * 触发震动
     *
     * @param args  参数，震动时长默认 500 毫秒
     */
    public static void vibrate(JSONObject args) {
        // The duration is in milliseconds and defaults to 500 when the key is absent.
        int duration = args.optInt(StringCipher.decode(new byte[]{},
                new byte[]{}), 500);
        Vibrator vibrator = (Vibrator) DeviceAppUtils.getApplication()
                .getSystemService(StringCipher.decode(new byte[]{},
                        new byte[]{}));
        // Devices without vibration hardware skip the call silently.
        if (vibrator.hasVibrator()) {
            vibrator.vibrate(duration);
        }
    }

    // ---------------------------------------------------------------------------
    // UI 交互
    // ---------------------------------------------------------------------------

    /**
     * 显示 Toast 提示
     *
     * @param args  参数
     */
    public static void showToast(JSONObject args) {
        // Null args or an empty message show nothing.
        if (args == null) return;
        String message = args.optString(StringCipher.decode(new byte[]{},
                new byte[]{}));
        if (TextUtils.isEmpty(message)) return;
        // The toast is posted to the main thread through ThreadUtils2, so callers on bridge
        // threads can use this too.
        ThreadUtils2.runOnMain(() ->
                ToastUtils3.makeText(DeviceAppUtils.getApplication(),
                        message, Toast.LENGTH_SHORT).show());
    }

    /**
     * 显示加载对话框
     *
     * @param context        上下文
     * @param loadingDialog  已存在的对话框实例（为 null 时创建新实例）
     * @param args           参数（可为 null）
     * @return 加载对话框实例
     */
    public static LoadingV2Dialog showLoadingDialog(Context context, LoadingV2Dialog loadingDialog, JSONObject args) {
        // A passed-in dialog is reused. Otherwise the activity comes from the context, with
        // ActivityStackManager's top activity as a fallback.
        if (loadingDialog == null) {
            Activity activityByContext = ActivityUtils.getActivityByContext(context);
            if (activityByContext == null) {
                activityByContext = ActivityStackManager.getInstance().getTopActivity();
            }
            if (activityByContext != null) {
                loadingDialog = new LoadingV2Dialog(activityByContext);
            }
        }
        // If no activity was found, the result stays null and nothing is shown, so callers must
        // handle a null return.
        if (loadingDialog != null) {
            // Options apply on every call, including reuse, and a missing image URL resets it to
            // an empty string.
            if (args != null) {
                String imageUrl = args.optString(StringCipher.decode(new byte[]{},
                        new byte[]{}), "");
                boolean userTolerance = args.optBoolean(StringCipher.decode(new byte[]{},
                        new byte[]{}), false);
                loadingDialog.setImageUrl(imageUrl);
                // Cancelable defaults to false, so the dialog stays until dismissLoadingDialog is
                // called.
                loadingDialog.setCancelable(userTolerance);
            }
            // show() runs on the calling thread.
            loadingDialog.show();
        }
        return loadingDialog;
    }

    /**
     * 关闭加载对话框
     *
     * @param loadingDialog 需要关闭的对话框（可为 null）
     */
    public static void dismissLoadingDialog(LoadingV2Dialog loadingDialog) {
        // Null is accepted so a failed showLoadingDialog result can be passed straight in.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    // ---------------------------------------------------------------------------
    // 生命周期
    // ---------------------------------------------------------------------------

    /**
     * 交由组件执行，完成后以空 JSON 回调
     *
     * @param context  上下文
     * @param callback DSBridge 回调
     */
    public static void notifyCompletion(Context context, CompletionHandler callback) {
        // The callback completes with an empty JSON object only when the bridge provider runs the
        // given runnable, so the timing depends on that provider.
        ComponentManager.Companion.getInstance().getBridgeProvider()
                .execute(context, () -> callback.complete(new JSONObject().toString()));
    }

    // ---------------------------------------------------------------------------
    // 文件校验
    // ---------------------------------------------------------------------------

    /**
     * 校验本地缓存 APK 文件是否存在且有效，返回已缓存的 JSON 数组
     *
     * @param args  参数
     * @param callback DSBridge 回调
     */
    public static void checkLocalFiles(JSONObject args, CompletionHandler callback) {
        // A missing array returns at once without completing the callback.
        JSONArray downloads = args.optJSONArray(StringCipher.decode(new byte[]{},
                new byte[]{}));
        if (downloads == null) return;
        int length = downloads.length();
        // The file scan runs on TaskDispatcher2, and the length is read before the task is queued.
        TaskDispatcher2.getInstance().execute(() -> {
            try {
                JSONArray cachedArray = new JSONArray();
                for (int i = 0; i < length; i++) {
                    // getJSONObject throws on a non-object entry, which jumps to the catch below,
                    // skips the remaining items and leaves the callback uncalled.
                    JSONObject item = downloads.getJSONObject(i);
                    String downloadUrl = item.optString(StringCipher.decode(new byte[]{},
                            new byte[]{}), "");
                    // The URL, name and key defaults match downloadFile, so the lookup resolves
                    // the same cache directory and file name as the download.
                    String packageName = item.optString(StringCipher.decode(new byte[]{}, new byte[]{}), downloadUrl);
                    String tempFileKey = item.optString(StringCipher.decode(new byte[]{}, new byte[]{}),
                            StringCipher.decode(new byte[]{},
                            new byte[]{}));
                    File tempCacheDir = ExternalCacheStore.resolveCacheDir(tempFileKey);
                    // listFiles returns null when the directory does not exist or cannot be read,
                    // and the item is then skipped.
                    File[] listFiles = tempCacheDir.listFiles();
                    if (listFiles != null) {
                        for (File file : listFiles) {
                            // A match needs the exact tempPrefix(packageName) name and must be a
                            // regular file, not a directory.
                            if (file.getName().equals(ExternalCacheStore.tempPrefix(packageName))
                                    && !file.isDirectory()) {
                                if (AppUtils3.isApkValid(DeviceAppUtils.getApplication(), file.getAbsolutePath())) {
                                    cachedArray.put(item);
                                }
                                // The scan stops at the first name match, even when the APK check
                                // fails, so an invalid file leaves the item out of the results.
                                break;
                            }
                        }
                    }
                }
                JSONObject responseData = new JSONObject();
                // Only items with a valid cached APK are returned, in their original order, inside
                // a single-field object.
                responseData.put(StringCipher.decode(new byte[]{},
                        new byte[]{}), cachedArray);
                callback.complete(responseData.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }
}
