package com.syvetor.basis.componentprovider;

import android.app.Application;
import android.content.Context;

import unnamed.ActivityTracker2;
import unnamed.AdCacheSwitcher;
import unnamed.AdConfig3;
import unnamed.AdConfigManager2;
import unnamed.AdPositionCache;
import unnamed.AdPreloadManager2;
import unnamed.AdStrategyManager2;
import unnamed.AdTaskManager;
import unnamed.ComponentSetup;
import unnamed.ItemBundle;
import unnamed.ResultCallback3;
import unnamed.SdkConfigManager;
import unnamed.SdkBootstrap;
import unnamed.SdkFacade;

/** Ad SDK start: pre-init before privacy consent, full init after it. */
public class AdService {

    private boolean preInit;
    private String testDeviceId;

    public void setPreInit(Context context, boolean preInit) {
        this.preInit = preInit;
    }

    public boolean isPreInit() {
        return preInit;
    }

    /** before consent: the global config is built, nothing is sent */
    public void preInit(Application application, ComponentSetup setup) {
        AdConfig3 config = buildConfig(setup);
        if (!SdkFacade.isInitialized()) {
            SdkFacade.init(application, config);
        }
    }

    /** after consent: the SDK runs with the full config */
    public void init(Application application, ComponentSetup setup) {
        SdkFacade.init(application, buildConfig(setup));
        // current-screen tracking, then the device query id and silent login
        application.registerActivityLifecycleCallbacks(new ActivityTracker2(SdkFacade.getConfig()));
        SdkBootstrap.getInstance().init(application, SdkFacade.getConfig());
        // global ad config: product id map, cached or fetched config, daily position sync; the cache-monitor switch
        AdConfigManager2 configManager = AdConfigManager2.getInstance();
        configManager.start();
        configManager.loadOrFetchConfig();
        configManager.checkDailySync();
        // the ad strategy: stored when it comes; loaders waiting for it (whenReady) hear when the fetch ends
        AdStrategyManager2.getInstance().fetchStrategies(new ResultCallback3<ItemBundle>() {
            public void onSuccess(ItemBundle strategies) { AdPositionCache.saveCacheStats(strategies); }
            public void onFailure(String error) { }
        });
        new AdCacheSwitcher().registerEventBus();
        // the positions' preload (the debug self-check reports an error when it has not started 5 s after init)
        AdPreloadManager2.getInstance().preloadWithDefaults();
        // each ad counter's run of the start, with no ad (CounterStore counts the launches of the user's first day)
        AdTaskManager.getInstance().onFailed();
    }

    private AdConfig3 buildConfig(ComponentSetup setup) {
        return SdkConfigManager.getInstance().getOrCreateSdk(setup);
    }

    public void setTestDeviceId(String deviceId) {
        testDeviceId = deviceId;
    }

    public String getTestDeviceId() {
        return testDeviceId;
    }

    public int getSDKVersionCode() {
        return unnamed.BuildConfig.VERSION_CODE;
    }

    public String getSDKVersionName() {
        return unnamed.BuildConfig.VERSION_NAME;
    }
}
