package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Wraps TTAdSdk setup behind the base service's hooks: initialize lets a single start run at a
 * time through an atomic flag, keeps callbacks that arrive meanwhile, and notifyInitResult passes
 * the one outcome to the direct caller and every kept listener.
 */
public class AdSdkInitializer extends BaseDownloadService {
    /**
     * Set by the first caller that wins compareAndSet and cleared again in notifyInitResult, so
     * while it is true no second TTAdSdk.init happens.
     */
    public final AtomicBoolean initializing = new AtomicBoolean(false);
    /**
     * Guarded by synchronizing on the set itself; being a HashSet, the same callback queued twice
     * is notified only once.
     */
    public final Set<Callback2> listeners = new HashSet<>();

    @Override
    public void sendStat(boolean dataSet) {
        JSONArray data = new JSONArray();
        try {
            JSONObject object = new JSONObject();
            object.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{}));
            String key = StringDecryptor.decode(new byte[]{}, new byte[]{});
            String value = null;
            if (dataSet) {
                value = StringDecryptor.decode(new byte[]{28}, new byte[]{});
            } else {
                value = StringDecryptor.decode(new byte[]{29}, new byte[]{});
            }
            object.put(key, value);
            data.put(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String msg = data.toString();
        // Runs even when building the object threw, in which case the array is still empty and the
        // SDK receives "[]".
        TTAdSdk.updateAdConfig((new TTAdConfig.Builder()).data(msg).build());
        LogUtil3.warn(null, StringDecryptor.decode(new byte[]{}, new byte[]{}) + StringDecryptor.decode(new byte[]{}, new byte[]{}) + dataSet);
    }

    @Override
    public void initialize(final Context context, final AdConfig3 config, final Callback2 callback) {
        // Only one caller gets past this point; a later caller either waits in listeners or, if
        // isStarted() is already true, is answered with success at once.
        if (!initializing.compareAndSet(false, true)) {
            if (callback != null) {
                if (!isStarted()) {
                    // Initialization still running: notify this callback once it finishes
                    synchronized (listeners) {
                        listeners.add(callback);
                    }
                    LogUtil3.debugChunked(null, StringDecryptor.decode(new byte[]{}, new byte[]{}));
                } else {
                    callback.onResult(true, null);
                    LogUtil3.debugChunked(null, StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            }
            // A concurrent call with a null callback, such as the one from prepare, is simply
            // dropped.
            return;
        }
        LogUtil3.debugChunked(null, StringDecryptor.decode(new byte[]{}, new byte[]{}));

        String appIdKey = StringDecryptor.decode(new byte[]{}, new byte[]{});

        // The app id comes from getCsjAppId first, otherwise from the first entry of the string
        // list under appIdKey; a null or empty list leaves it empty and initialization fails
        // below.
        String appId = config.getCsjAppId();
        if (TextUtils.isEmpty(appId)) {
            List<String> appIds = config.getStringList(appIdKey);
            if (appIds != null && (appIds.size() > 0)) {
                appId = appIds.get(0);
            }
        }
        if (TextUtils.isEmpty(appId)) {
            LogUtil3.error(null, StringDecryptor.decode(new byte[]{}, new byte[]{}));
            // Reporting failure also clears the flag, so a later initialize call can try again.
            notifyInitResult(false, StringDecryptor.decode(new byte[]{}, new byte[]{}), callback);
            return;
        }

        TTAdConfig.Builder builder = (new TTAdConfig.Builder())
                .appId(appId)
                .useTextureView(true)
                .appName(config.getAppName())
                .titleBarTheme(1)
                .allowShowNotify(true)
                .debug(config.isDebug())
                .directDownloadNetworkType(4, 3, 5, 2)
                .supportMultiProcess(true);
        // Device identifiers reach the SDK through this controller instead of the SDK reading
        // phone state itself.
        builder.customController(new DeviceInfoController(context));

        TTAdSdk.init(context, builder.build());

        // Start is asynchronous; success and fail each end in notifyInitResult, which is what
        // releases the flag and the queued listeners.
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                // The base start step runs before any callback is told of success.
                AdSdkInitializer.this.start();
                LogUtil3.debugChunked(null, StringDecryptor.decode(new byte[]{}, new byte[]{}));
                notifyInitResult(true, null, callback);
            }

            @Override
            public void fail(int code, String msg) {
                Locale locale = Locale.CHINA;
                Object[] args = new Object[]{code, msg};
                // A fixed locale keeps the formatted code and message the same whatever the device
                // language is.
                String errStr = String.format(locale, StringDecryptor.decode(new byte[]{}, new byte[]{}), args);
                LogUtil3.error(null, errStr);
                notifyInitResult(false, errStr, callback);
            }
        });
    }

    @Override
    public void prepare(Context context, AdConfig3 config) {
        LogUtil3.debugChunked(null, StringDecryptor.decode(new byte[]{}, new byte[]{}));
        // No callback is passed, so the outcome only reaches listeners queued by initialize calls
        // made while this run is in progress.
        initialize(context, config, null);
    }

    public final void notifyInitResult(boolean success, String error, Callback2 callback) {
        // The flag is cleared before callbacks run, so a callback that calls initialize again
        // begins a fresh run instead of adding to the set being iterated.
        initializing.set(false);
        if (callback != null) callback.onResult(success, error);
        synchronized (listeners) {
            if (listeners.size() > 0) {
                for (Callback2 listener : listeners) {
                    listener.onResult(success, error);
                }
                // Emptied after the loop so each queued listener hears exactly one result.
                listeners.clear();
            }
        }
    }

    @Override
    public void attachActivity(Activity activity) {
        super.attachActivity(activity);
        // Checked only on the first attach; the flag is cleared even below API 23, where runtime
        // requests do not exist, so permissions are requested at most once.
        if (needRequestPermissions) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                // Only permissions not yet granted are collected, and no request is made when all
                // four are granted.
                ArrayList<String> perms = new ArrayList<>();
                if (activity.checkSelfPermission(StringDecryptor.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
                    perms.add(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
                if (activity.checkSelfPermission(StringDecryptor.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
                    perms.add(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
                if (activity.checkSelfPermission(StringDecryptor.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
                    perms.add(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
                if (activity.checkSelfPermission(StringDecryptor.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
                    perms.add(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
                if (perms.size() > 0) {
                    String[] permissions = new String[perms.size()];
                    perms.toArray(permissions);
                    // 0x401 (1025) is the request code that comes back to the Activity's
                    // onRequestPermissionsResult.
                    activity.requestPermissions(permissions, 0x401);
                }
            }
            needRequestPermissions = false;
        }
    }

    @Override
    public boolean checkEnabled() {
        // This service never reports itself as disabled.
        return true;
    }

    @Override
    public String getAppKey() {
        return StringDecryptor.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean canHandle(int width) {
        // Only the values 2 and 5 are accepted.
        return width == 2 || width == 5;
    }

    @Override
    public boolean isAllowed(int type) {
        // Only 2, 4, 6, 8 and 12 pass; any other type is refused.
        return type == 2 || type == 4 || type == 6 || type == 8 || type == 12;
    }

    /**
     * Tells the SDK it may not read phone state and supplies the IMEI from DeviceInfoUtils and the
     * OAID from SdkFacade instead.
     */
    public static final class DeviceInfoController extends TTCustomController {
        public Context appContext;

        public DeviceInfoController(Context context) {
            // The application context is kept, so the controller holds no Activity even when built
            // from one.
            this.appContext = context.getApplicationContext();
        }

        @Override
        public boolean isCanUsePhoneState() {
            return false;
        }

        @Override
        public String getDevImei() {
            return DeviceInfoUtils.getImei(appContext);
        }

        @Override
        public String getDevOaid() {
            return SdkFacade.getInstance().getOaid();
        }

        @Override
        public boolean alist() {
            return false;
        }
    }
}
