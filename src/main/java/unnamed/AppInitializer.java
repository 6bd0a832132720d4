/*
 * Runs the app's startup sequence through one shared instance. initialize() sets up storage, the
 * analytics pre-init, logging and activity lifecycle callbacks. start(config) stores the launch
 * configuration and pre-initializes the ad, device-state and analytics components, but runs the
 * full tracking startup only when AppConfig reports the guide as shown. Otherwise
 * enableCollection() later records privacy consent and runs that startup itself. The static
 * initialized flag lets enableCollection skip work start already did, and launchConfig must be set
 * by start before either startup path writes its launchActivity.
 */
package unnamed;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.MetaDataUtils;
import com.github.anrwatchdog.ANRWatchdog;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.MainActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.umcrash.UMCrash;
import com.umeng.umcrash.UMCrashCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class AppInitializer {

    /**
     * Resolved through InstanceHolder, so getInstance() and InstanceHolder.getInstance() return
     * the same object, and the private constructor keeps other classes from creating more.
     */
    private static final AppInitializer instance = AppInitializer.InstanceHolder.getInstance();
    /**
     * Captured when the singleton is constructed; initialize() reads it again from DeviceAppUtils
     * before using it.
     */
    private Application appContext = DeviceAppUtils.getApplication();
    /**
     * Set only by start(); registerComponents and trackLaunchEvent write launchActivity into it,
     * so reaching them before start() would dereference null.
     */
    private ComponentSetup launchConfig;
    /**
     * Static and shared by the whole process; it becomes true when start() finds the guide shown
     * or when enableCollection() first runs.
     */
    private static boolean initialized = false;
    /** reports a main thread that stops answering (ANR) to the crash reporter, once per process */
    private static ANRWatchdog anrWatchdog;

    /**
     * Only pre-initializes Umeng, with an app key read from manifest metadata and the install
     * channel; the full UMConfigure.init call happens later in initUmengCrash, once tracking
     * starts.
     */
    private void initUmeng() {
        UMConfigure.setLogEnabled(FeatureFlags.isLogEnabled());

        String metaDataInApp = MetaDataUtils.getMetaDataInApp(
                StringDecryptor.decode(new byte[]{}, new byte[]{}));

        String channel = String.valueOf(ChannelProvider.getChannel(appContext));
        UMConfigure.preInit(appContext, metaDataInApp, channel);

        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    public static AppInitializer getInstance() {
        return instance;
    }

    private AppInitializer() {
    }

    public static class InstanceHolder {
        private static final AppInitializer INSTANCE = new AppInitializer();
        private InstanceHolder() {}
        public static AppInitializer getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Puts the ad service into pre-init mode before handing it the launch config, and registers
     * the cached device id as a test device only when logging is enabled.
     */
    private void registerComponents() {
        ComponentManager.Companion.getInstance().getAdService().setPreInit(appContext, true);

        FlagSet flags = new FlagSet();
        flags.setCoreFlags();

        launchConfig.launchActivity = MainActivity.class;
        ComponentManager.Companion.getInstance().getAdService().preInit(appContext, launchConfig);

        if (FeatureFlags.isLogEnabled()) {
            ComponentManager.Companion.getInstance().getAdService().setTestDeviceId(DeviceInfo.getCachedDeviceId(appContext));
        }
        ComponentManager.Companion.getInstance().getDeviceStateService().init(appContext);
    }

    /**
     * Full startup after consent, in this order: launch event and full ad init, crash reporting,
     * activity and open-app reports, the launch service, the Sensors identity with a device
     * profile, and last the tool service.
     */
    private void trackStartup() {
        trackLaunchEvent();

        initUmengCrash();

        // An active-user report needs both a non-empty user token and AppConfig not reporting the
        // date as expired.
        if (!TextUtils.isEmpty(ComponentManager.Companion.getInstance().getUserService().getUserToken()) && !AppConfig.getInstance().isDateExpired()) {
            ComponentManager.Companion.getInstance().getStatService().reportActive();
        }
        ComponentManager.Companion.getInstance().getStatService().openApp();
        ComponentManager.Companion.getInstance().getLaunchService().start();

        String uniqueId = DeviceInfo.getCachedDeviceId(DeviceAppUtils.getApplication());
        SensorsDataAPI.sharedInstance().identify(AppConstants4.flavorKey + StringDecryptor.decode(new byte[]{}, new byte[]{}) + uniqueId);

        // Any failure while building or sending the profile is swallowed, so the tool service init
        // below still runs.
        try {
            JSONObject profileData = new JSONObject();
            // The emptiness check guards charAt(length - 1), which would throw on an empty id;
            // without an id, the profile carries only the manufacturer.
            if (!TextUtils.isEmpty(uniqueId)) {
                char lastChar = uniqueId.charAt(uniqueId.length() - 1);
                // For an id ending in 'F', lastChar becomes 'f' before it goes to charMod8 and
                // into the profile.
                lastChar = Character.toLowerCase(lastChar);
                int modResult = CodeChecker.charMod8(lastChar);

                int sum = CodeChecker.computeTailValue(uniqueId);

                profileData.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), lastChar);
                profileData.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), modResult);
                profileData.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), sum);
            }
            profileData.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
            SensorsTracker.sendProfile(profileData, true);
        } catch (Exception e) {
        }
        ComponentManager.Companion.getInstance().getToolService().init(appContext);
    }

    /**
     * Only configures Logger: the adapter's isLoggable ignores priority and tag and returns
     * FeatureFlags.isLogEnabled(), so every level is printed or none is.
     */
    private void initAdSdk() {
        RequestConfig adConfig = RequestConfig.newBuilder()
                .setSecure(false)
                .setRetryCount(0)
                .setTimeout(7)
                .setTag(StringDecryptor.decode(new byte[]{}, new byte[]{}))
                .build();

        Logger.addLogAdapter(new AndroidLogAdapter(adConfig) {
            @Override
            public boolean isLoggable(int priority, @Nullable String tag) {
                return FeatureFlags.isLogEnabled();
            }
        });
    }

    private void initFeedbackModule() {
        ComponentManager.Companion.getInstance().getFeedbackService().init();
    }

    /**
     * Completes Umeng setup with version data from the package, registers a crash callback that
     * appends typeCode, hands the same values to LogWriter, then starts the ANR watchdog.
     */
    private void initUmengCrash() {
        String channel = String.valueOf(ChannelProvider.getChannel(DeviceAppUtils.getApplication()));
        String versionCode = Integer.toString(AppUtils3.getVersionCode(DeviceAppUtils.getApplication(), DeviceAppUtils.getApplication().getPackageName()));
        String versionName = AppUtils3.getVersionName(DeviceAppUtils.getApplication(), DeviceAppUtils.getApplication().getPackageName());

        // Uses the configured player type when logging is enabled, otherwise
        // AppConstants4.defaultTimeoutSeconds; this one string reaches UMCrash, the crash callback
        // and LogWriter.
        String typeCode = Integer.toString(FeatureFlags.isLogEnabled() ? AppConfig.getInstance().getPlayerType() : AppConstants4.defaultTimeoutSeconds);

        String appKey = MetaDataUtils.getMetaDataInApp(
                StringDecryptor.decode(new byte[]{}, new byte[]{}));

        UMConfigure.init(DeviceAppUtils.getApplication(), appKey, channel, UMConfigure.DEVICE_TYPE_PHONE, AppConstants4.variantKey);

        UMCrash.setAppVersion(versionName, typeCode, versionCode);

        UMCrash.registerUMCrashCallback(new UMCrashCallback() {
            @Override
            public String onCallback() {
                return StringDecryptor.decode(new byte[]{}, new byte[]{}) + typeCode;
            }
        });

        LogWriter.getInstance().sendReport(channel, versionName, typeCode);
        // The null check on this static field makes repeated startups reuse one watchdog thread;
        // as a daemon thread, it does not keep the process alive on exit.
        if (anrWatchdog == null) {
            anrWatchdog = new ANRWatchdog().setAnrListener(CrashReport::postCatchedException);
            anrWatchdog.setDaemon(true);
            anrWatchdog.start();
        }
    }

    /**
     * Falls back to the install channel when the user service has no bound channel, then clears
     * the ad pre-init flag for the full ad init, and ends with the device service init and a
     * device-state sync.
     */
    private void trackLaunchEvent() {
        String bindChannel = ComponentManager.Companion.getInstance().getUserService().getBindChannel();

        if (TextUtils.isEmpty(bindChannel)) {
            bindChannel = ChannelProvider.getChannel(DeviceAppUtils.getApplication());
        }

        try {
            JSONObject properties = new JSONObject();
            properties.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), bindChannel);
            SensorsDataAPI.sharedInstance().track(StringDecryptor.decode(new byte[]{}, new byte[]{}), properties);
        } catch (Exception e) {
            e.printStackTrace();
        }

        ComponentManager.Companion.getInstance().getAdService().setPreInit(appContext, false);
        launchConfig.launchActivity = MainActivity.class;
        ComponentManager.Companion.getInstance().getAdService().init(appContext, launchConfig);

        ComponentManager.Companion.getInstance().getDeviceService().init(DeviceAppUtils.getApplication());

        syncDeviceState();
    }

    /**
     * Must run before enableCollection, because both startup paths write into the launchConfig
     * stored here.
     */
    public void start(ComponentSetup config) {
        launchConfig = config;

        ComponentManager.Companion.getInstance().getStatService().openApp();

        DensityUtils.adaptDensity(appContext);
        SensorsTracker.init(appContext);

        // The user refresh is posted back to the main thread, while clearing shared preferences
        // stays on the worker thread.
        ThreadUtils2.execute(() -> {
            ThreadUtils2.runOnMain(() -> {
                ComponentManager.Companion.getInstance().getUserService().refresh();
            });
            PrefsManager.clearSharedPrefs();
        });

        // Pre-initializes the ad service before its SDK version code and name are read below.
        registerComponents();

        // A JSONException here only skips registering the SDK version super properties; startup
        // continues.
        try {
            JSONObject deviceInfoData = new JSONObject();
            int versionCode = ComponentManager.Companion.getInstance().getAdService().getSDKVersionCode();
            String versionName = ComponentManager.Companion.getInstance().getAdService().getSDKVersionName();

            deviceInfoData.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), versionCode);
            deviceInfoData.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), versionName);
            SensorsDataAPI.sharedInstance().registerSuperProperties(deviceInfoData);
        } catch (JSONException e) {
        }

        // Without the guide shown, tracking waits until enableCollection() is called.
        if (AppConfig.getInstance().isGuideShown()) {
            initialized = true;
            trackStartup();
        }

        initFeedbackModule();
    }

    /**
     * Returns at once if start() or an earlier call already ran trackStartup. Otherwise it records
     * privacy consent, runs startup, enables Sensors collection and identifies the user with the
     * same prefixed device id that trackStartup builds.
     */
    public void enableCollection() {
        if (initialized) return;
        initialized = true;

        AppConfig.getInstance().setAgreedPrivacy();
        trackStartup();

        SensorsDataAPI.sharedInstance().enableDataCollect();

        String userId = AppConstants4.flavorKey + StringDecryptor.decode(new byte[]{}, new byte[]{}) + DeviceInfo.getCachedDeviceId(DeviceAppUtils.getApplication());
        SensorsDataAPI.sharedInstance().identify(userId);
    }

    public void syncDeviceState() {
        ComponentManager.Companion.getInstance().getDeviceStateService().sync();
    }

    /**
     * MMKV storage is set up before the Umeng pre-init and logging, and lifecycle tracking is
     * registered on the Application last.
     */
    public void initialize() {
        appContext = DeviceAppUtils.getApplication(); // the Application that runs this init
        MmkvManager.getInstance().initialize();
        initUmeng();
        initAdSdk();
        ActivityLifecycleManager.getInstance().register(appContext);
        appContext.registerActivityLifecycleCallbacks(ActivityAdLifecycle.getInstance());
    }


}
