package com.syvetor.main;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.blankj.utilcode.util.Utils;
import com.syvetor.backend.LocalBackend;

import unnamed.AdSdkInitializer2;
import unnamed.AppConfigImpl;
import unnamed.AppContext;
import unnamed.AppInitializer;
import unnamed.AppState;
import unnamed.BuildConfig;
import unnamed.ComponentInitializer;
import unnamed.ComponentSetup;
import unnamed.FeatureFlags;

/** The app's Application: runs the init chain that the code lays out (AppInitializer and the parts it calls). */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        if (useLocalBackend()) {
            LocalBackend.start();
        }
        Utils.init(this);
        FeatureFlags.setLogEnabled(BuildConfig.DEBUG);
        AppState.getInstance().setHandler(new AppConfigImpl(this));
        AppContext.init(this);
        AdSdkInitializer2.initSdk(this);

        AppInitializer.getInstance().initialize();
        new ComponentInitializer(this).init();

        ComponentSetup setup = new ComponentSetup();
        setup.logEnabled = FeatureFlags.isLogEnabled();
        setup.debugMode = FeatureFlags.isLogEnabled();
        AppInitializer.getInstance().start(setup);
    }

    /** the manifest's "program.backend.local" switch: the app then talks to the backend stand-in on this machine */
    private boolean useLocalBackend() {
        try {
            ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData != null && info.metaData.getBoolean("program.backend.local");
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
