/*
 * Keeps one process-wide registry of ad platform adapters, built from the AdConfig3 passed when
 * the single instance is first created. Construction runs reload, which asks createAdapter for an
 * adapter for each platform whose keys are all non-empty, stores it, and records the platform's
 * upper-cased name in loadedKeys; loadAll then prepares the adapters if an SDK config exists and
 * the VIP flag isn't cached. loadConfigs later adds platforms from the cached platform configs
 * that aren't loaded yet. Callers look adapters up by key and start them with requestLoad or
 * startAdapter, which lock on the key and recheck isStarted so each adapter is set up once.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AdSourceManager {
    private static AdSourceManager instance;
    /**
     * Platform name to adapter class, read by loadConfigs and createSource; a name found here is
     * built by reflection instead of through createAdapter.
     */
    private static final Map<String, Class<? extends BaseDownloadService>> sourceClasses = new HashMap<>();
    /**
     * Shared by all instances and keyed by TypeBinding.fieldName through putConfig and getConfig.
     */
    private static final Map<String, TypeBinding> configs = new HashMap<>();
    private final String[] platformNames = new String[]{};
    private AdConfig3 config;
    /**
     * Keys differ by path: registerAdapter stores under the platform name, while createSource and
     * instantiateAdapter store under the adapter's own getAppKey().
     */
    private Map<String, BaseDownloadService> adapters;
    /**
     * Holds upper-cased platform names, so the contains check in loadConfigs matches only
     * upper-case config keys.
     */
    private Set<String> loadedKeys;
    /**
     * Set by loadAll so that its pass runs at most once per instance.
     */
    private boolean loaded;

    private AdSourceManager(AdConfig3 config) {
        this.loaded = false;
        this.config = config;
        // Must exist before reload, because reload adds names to it through registerSource.
        this.loadedKeys = new HashSet<>();
        reload();
    }

    private void notifyCallback(ResultCallback12 callback, boolean success, String errorMessage) {
        if (callback == null) {

            return;
        }

        callback.onResult(success, errorMessage);

    }

    /**
     * Throws a RuntimeException until getOrCreate has run once.
     */
    public static AdSourceManager requireInstance() {
        if (instance == null) {
            throw new RuntimeException(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Double-checked creation; the config is used only by the first successful call, and later
     * calls return the existing instance whatever config they pass.
     */
    public static AdSourceManager getOrCreate(AdConfig3 config) {
        if (instance == null) {
            synchronized (AdSourceManager.class) {
                if (instance == null) {
                    instance = new AdSourceManager(config);
                }
            }
        }
        return instance;
    }

    @Nullable
    public static TypeBinding getConfig(String code) {

        // Returns null when no config was stored under that code.
        return configs.get(code);
    }

    private boolean isReady() {

        // Not ready when there is no SDK config, or when the VIP state is cached as true.
        if (SdkFacade.getConfig() == null) {

            return false;
        }
        if (UserSessionManager.getInstance().isVipCached()) {

            return false;
        }

        return true;
    }

    /**
     * Returns true only if a real adapter was created; a FixedValueAdStub is still stored in
     * adapters but yields false and adds no loaded key.
     */
    private boolean registerSource(String name, String... keys) {

        // With no keys anyEmpty is false, so registerSource(name) with no keys still registers;
        // registerSource(name, "id", "") stops here.
        if (anyEmpty(keys)) {

            return false;
        }
        boolean isCreated = registerAdapter(name);
        if (isCreated) {
            if (validateSource(name)) {
                loadedKeys.add(name.toUpperCase());
            }

        }

        return isCreated;
    }

    public static void putConfig(TypeBinding config) {

        if (config == null || TextUtils.isEmpty(config.fieldName)) {

            return;
        }
        configs.put(config.fieldName, config);

    }

    private boolean validateSource(String name) {

        // Outside debug builds every source passes. In debug, an installed version code lower than
        // the expected one throws, e.g. installed 3 against expected 5.
        if (!SdkFacade.isDebug()) {

            return true;
        }
        AdVersionRegistry.AdVersionInfo currentVersion = AdVersionRegistry.loadVersionInfo(name);
        AdVersionRegistry.AdVersionInfo expectedVersion = AdVersionRegistry.getVersionInfo(name);
        if (currentVersion != null && currentVersion.getCode() < expectedVersion.getCode()) {
            throw new RuntimeException(StringDecryptor.decode(new byte[]{}, new byte[]{}) + name
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}) + expectedVersion.getName());
        }

        return true;
    }

    private boolean registerAdapter(final String name) {

        BaseDownloadService adapter = createAdapter(name);
        adapters.put(name, adapter);

        return !(adapter instanceof FixedValueAdStub);
    }

    /**
     * Null or zero-length input counts as not empty; otherwise any null or empty string returns
     * true.
     */
    private boolean anyEmpty(String... values) {
        if (values == null || values.length == 0) {
            return false;
        }
        for (String str : values) {
            if (TextUtils.isEmpty(str)) {
                return true;
            }
        }

        return false;
    }

    private void instantiateAdapter(String name, Class<? extends BaseDownloadService> clazz) {

        BaseDownloadService adapter = null;
        try {
            // Class.newInstance needs an accessible no-argument constructor; any failure is
            // printed and leaves adapter null, so nothing is stored.
            adapter = clazz.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (adapter != null) {
            adapters.put(adapter.getAppKey(), adapter);
            loadedKeys.add(name.toUpperCase());
        }

    }

    private void reload() {

        // Clears adapters but keeps loadedKeys, so names loaded earlier remain listed after a
        // reload.
        if (adapters == null) {
            adapters = new HashMap<>();
        } else {
            adapters.clear();
        }
        registerSource(StringDecryptor.decode(new byte[]{}, new byte[]{}), config.getGdtAppId());
        registerSource(StringDecryptor.decode(new byte[]{}, new byte[]{}), config.getCsjAppId());
        registerSource(StringDecryptor.decode(new byte[]{}, new byte[]{}), config.getCsjAppId());
        registerSource(StringDecryptor.decode(new byte[]{}, new byte[]{}), config.getPayloadKey(), config.getSignatureKey());
        registerSource(StringDecryptor.decode(new byte[]{}, new byte[]{}), config.getKsAppId());
        registerSource(StringDecryptor.decode(new byte[]{}, new byte[]{}), config.getNonce(), config.getKsAppKey());
        registerSource(StringDecryptor.decode(new byte[]{}, new byte[]{}), config.getKsAppWebKey());
        registerSource(StringDecryptor.decode(new byte[]{}, new byte[]{}), config.getBaiduAppSid());
        registerSource(StringDecryptor.decode(new byte[]{}, new byte[]{}), config.getSdkKeyValue());
        registerSource(StringDecryptor.decode(new byte[]{}, new byte[]{}), config.getWxAppId(), config.getTitle());
        registerSource(StringDecryptor.decode(new byte[]{}, new byte[]{}), config.getReleaseKey());
        registerSource(StringDecryptor.decode(new byte[]{}, new byte[]{}), config.getTimezoneKey());
        // This source gets a constant key rather than a value from the config.
        registerSource(StringDecryptor.decode(new byte[]{}, new byte[]{}),
                StringDecryptor.decode(new byte[]{}, new byte[]{}));
        registerSource(StringDecryptor.decode(new byte[]{}, new byte[]{}), config.getExtraAppId());
        registerSource(StringDecryptor.decode(new byte[]{}, new byte[]{}), config.getExtraAppKey());
        registerSource(StringDecryptor.decode(new byte[]{}, new byte[]{}), config.getSecretKey(), config.getChannel());
        // Adapters are only registered above; preparing them waits until the SDK config exists and
        // the VIP flag isn't cached.
        if (isReady()) {
            loadAll();
        }

    }

    private void createSource(String name, String... keys) {

        Class<? extends BaseDownloadService> clazz = sourceClasses.get(name);
        // Only names present in sourceClasses are accepted, so callers must check that map first,
        // as loadConfigs does.
        if (clazz == null) {
            throw new IllegalArgumentException(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }

        // Missing keys only log a warning and return without registering.
        if (anyEmpty(keys)) {
            LogUtil3.warn(null, StringDecryptor.decode(new byte[]{}, new byte[]{}) + clazz.getSimpleName()
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));

            return;
        }
        BaseDownloadService adapter = null;
        try {
            adapter = clazz.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil3.warn(null, clazz.getSimpleName() + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        if (adapter != null) {
            adapters.put(adapter.getAppKey(), adapter);
            loadedKeys.add(name.toUpperCase());
            LogUtil3.infoSimple(null, StringDecryptor.decode(new byte[]{}, new byte[]{}) + adapter.getClass().getSimpleName());
        }

    }

    public List<BaseDownloadService> getAdapters() {

        // A copy, so callers can change the list without touching the registry.
        return new ArrayList<>(adapters.values());
    }

    public Set<String> getLoadedKeys() {

        // A read-only view, so later additions still show through it.
        return Collections.unmodifiableSet(loadedKeys);
    }

    public void updateAll(boolean forced) {

        if (adapters == null) {
            LogUtil3.warn(null, StringDecryptor.decode(new byte[]{}, new byte[]{}));
            return;
        }
        for (BaseDownloadService adapter : adapters.values()) {
            // Forwards the forced flag to each registered adapter, stubs included.
            adapter.sendStat(forced);
        }

    }

    public void loadAll() {

        // Runs once; loaded is set even when adapters were skipped, so those are not retried here
        // and need startAdapter.
        if (loaded) {

            return;
        }
        BaseDownloadService adapter;
        for (String name : platformNames) {
            adapter = getAdapter(name);
            if (adapter == null || adapter.isStarted()) {
                continue;
            }
            // Rechecks isStarted under the lock because another thread may have started the
            // adapter after the unlocked check.
            synchronized (name) {
                if (adapter.isStarted()) {
                    continue;
                }
                // An adapter whose checkEnabled returns true is left unprepared.
                if (adapter.checkEnabled()) {
                    continue;
                }
                adapter.prepare(SdkFacade.getAppContext(), SdkFacade.getConfig());
            }
        }
        loaded = true;

    }

    public BaseDownloadService getAdapter(String appKey) {
        return adapters.get(appKey);
    }

    public void loadConfigs() {

        Map<String, AdSourceIDConfig> platformConfigs = AdSourceConfigCache.getInstance().getConfigs();
        for (String key : platformConfigs.keySet()) {
            final AdSourceIDConfig platformConfig = platformConfigs.get(key);
            // Skips platforms already recorded in loadedKeys and null config entries.
            if (loadedKeys.contains(key) || platformConfig == null) {
                LogUtil3.debugChunked(StringDecryptor.decode(new byte[]{}, new byte[]{}),
                        StringDecryptor.decode(new byte[]{}, new byte[]{}) + key + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                continue;
            }
            final List<String> appKeysList = new ArrayList<>();
            // Collects the non-empty credentials in the order appId, appKey, appSecret; for appId
            // "a", appKey "" and appSecret "s" the keys are ["a", "s"], and with all three empty
            // the array is empty, which anyEmpty lets through.
            if (!TextUtils.isEmpty(platformConfig.appId)) {
                appKeysList.add(platformConfig.appId);
            }
            if (!TextUtils.isEmpty(platformConfig.appKey)) {
                appKeysList.add(platformConfig.appKey);
            }
            if (!TextUtils.isEmpty(platformConfig.appSecret)) {
                appKeysList.add(platformConfig.appSecret);
            }
            String[] appKeys = appKeysList.toArray(new String[0]);
            if (SdkFacade.isDebug()) {
                LogUtil3.debugChunked(StringDecryptor.decode(new byte[]{}, new byte[]{}),
                        StringDecryptor.decode(new byte[]{}, new byte[]{}) + key + " " + platformConfig.toString());
                // only the number of keys is logged, never their values
                LogUtil3.debugChunked(StringDecryptor.decode(new byte[]{}, new byte[]{}),
                        StringDecryptor.decode(new byte[]{}, new byte[]{}) + key + " " + appKeys.length);
            }
            // The check uses the map key, but createSource looks up platformConfig.platform, so
            // the two must be equal or createSource throws IllegalArgumentException.
            if (sourceClasses.containsKey(key)) {
                LogUtil3.debugChunked(StringDecryptor.decode(new byte[]{}, new byte[]{}),
                        StringDecryptor.decode(new byte[]{}, new byte[]{}));
                createSource(platformConfig.platform, appKeys);
            } else {
                LogUtil3.debugChunked(StringDecryptor.decode(new byte[]{}, new byte[]{}),
                        StringDecryptor.decode(new byte[]{}, new byte[]{}));
                registerSource(platformConfig.platform, appKeys);
            }
        }

    }

    public void requestLoad(final String appKey, final ResultCallback12 callback) {

        final BaseDownloadService adapter = getAdapter(appKey);
        // Reports failure through the callback when no adapter is stored under this key.
        if (adapter == null) {
            notifyCallback(callback, false, StringDecryptor.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // An adapter that has already started reports success at once with an empty message.
        if (adapter.isStarted()) {
            notifyCallback(callback, true, "");
            return;
        }
        synchronized (appKey) {
            if (!adapter.isStarted()) {
                // The adapter's result is passed on as success flag and message; a null callback
                // is ignored by notifyCallback.
                adapter.initialize(SdkFacade.getAppContext(), SdkFacade.getConfig(), new BaseDownloadService.Callback2() {

                    @Override
                    public void onResult(boolean isLoad, String appId) {

                        notifyCallback(callback, isLoad, appId);

                    }

                });
            } else {
                notifyCallback(callback, true, "");
            }
        }

    }

    /**
     * Starts one adapter like loadAll does, but without the checkEnabled test and without the
     * once-only flag.
     */
    public void startAdapter(String appKey) {

        BaseDownloadService adapter = getAdapter(appKey);
        if (adapter == null || adapter.isStarted()) {

            return;
        }
        synchronized (appKey) {
            if (adapter.isStarted()) {

                return;
            }
            adapter.prepare(SdkFacade.getAppContext(), SdkFacade.getConfig());
        }

    }

    public BaseDownloadService createAdapter(String appKey) {

        // When no provider is found, the error is logged and a FixedValueAdStub is returned, so
        // this method never returns null and registerAdapter can tell the stub apart from a real
        // adapter.
        BaseDownloadService adapter = AdLoaderFactory6.findProvider(appKey);
        if (adapter != null) {
            LogUtil3.infoSimple(StringDecryptor.decode(new byte[]{}, new byte[]{}),
                    StringDecryptor.decode(new byte[]{}, new byte[]{}) + appKey);

        } else {
            LogUtil3.error(StringDecryptor.decode(new byte[]{}, new byte[]{}),
                    StringDecryptor.decode(new byte[]{}, new byte[]{}) + appKey + StringDecryptor.decode(new byte[]{}, new byte[]{})
                    + appKey + StringDecryptor.decode(new byte[]{}, new byte[]{}) + appKey + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            adapter = new FixedValueAdStub(appKey);
        }

        return adapter;
    }

}
