package com.syvetor.main;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.liulishuo.filedownloader.FileDownloader;
import com.syvetor.backend.LocalBackend;

import unnamed.AdSdkInitializer2;
import unnamed.AppConfigImpl;
import unnamed.AppContext;
import unnamed.AppInitializer;
import unnamed.AppState;
import unnamed.BuildConfig;
import unnamed.ComponentInitializer;
import unnamed.ComponentSetup;
import unnamed.DownloadHelper;
import unnamed.FeatureFlags;
import unnamed.ServerConfig;
import unnamed.UpdateConfig2;
import unnamed.UpdateInfoParser;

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
        // downloads: the FileDownloader library and the app's download code get the context; the update check its
        // url (on the backend) and the parser of its answer
        FileDownloader.setup(this);
        DownloadHelper.setAppContext(this);
        UpdateConfig2.getInstance().setUrl(ServerConfig.baseUrl() + UpdateInfoParser.CHECK_PATH).setUpdateParser(new UpdateInfoParser());
        ARouter.init(this);
        registerRoutes();

        AppInitializer.getInstance().initialize();
        new ComponentInitializer(this).init();

        ComponentSetup setup = new ComponentSetup();
        setup.logEnabled = FeatureFlags.isLogEnabled();
        setup.debugMode = FeatureFlags.isLogEnabled();
        AppInitializer.getInstance().start(setup);
    }

    /**
     * The build runs no ARouter compiler or register plugin (arouter-compiler 1.5.2 takes no Kotlin @Route classes and
     * knows androidx fragments only through jetifier), so each module's hand-written route table is registered here,
     * found by name as the plugin would: a module whose table is not in the build is skipped.
     */
    private static final String[] ROUTE_TABLES = {"com.syvetor.answer.router.AnswerRoutes"};

    private void registerRoutes() {
        for (String table : ROUTE_TABLES) {
            try {
                Class.forName(table).getMethod("register").invoke(null);
            } catch (ReflectiveOperationException e) {
                android.util.Log.w("App", "route table not in the build: " + table);
            }
        }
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
