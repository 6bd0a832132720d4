package com.syvetor.basis.componentprovider;

import android.content.Context;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;

import unnamed.ChannelProvider;
import unnamed.ClassPairRegistry;
import unnamed.ComponentSetup;
import unnamed.LaunchCounter;
import unnamed.SdkFacade;
import unnamed.ServiceRegistry;
import unnamed.ActivityTracker;

/** App-side services: component set-up, app info, foreground/background, launch, tools and feedback. */
public class AppService {

    private ComponentSetup setup = new ComponentSetup();
    private boolean componentsReady;
    private boolean foreground;
    private boolean navigationBlocked;
    private Boolean channelCheckOverride;

    /** registers the internal services and creates them for the app */
    public void init() {
        ClassPairRegistry.registerAll();
        ServiceRegistry.init(Utils.getApp());
        componentsReady = true;
    }

    /** launch service: counts the start */
    public void start() {
        LaunchCounter.INSTANCE.increment();
    }

    /** tool service: the tools that watch the running app */
    public void init(Context context) {
        ActivityTracker.getInstance().init(context);
    }

    public boolean isReady() {
        return componentsReady;
    }

    public void configure(ComponentSetup setup) {
        this.setup = setup;
    }

    public ComponentSetup getSetup() {
        return setup;
    }

    /** the local class name of the launch screen (set on the setup the start hands the ad SDK): never on the ad-screen stack */
    public String getActivityClassName() {
        Class<?> launch = SdkFacade.getConfig() == null ? null : SdkFacade.getConfig().getLaunchActivity();
        return launch == null ? null : launch.getName().replace(Utils.getApp().getPackageName() + ".", "");
    }

    public String getAppVersion() {
        return AppUtils.getAppVersionName();
    }

    public String getChannel() {
        return ChannelProvider.getChannel(Utils.getApp());
    }

    public String getDeviceToken() {
        return ChannelProvider.getDeviceId(Utils.getApp());
    }

    public Boolean getChannelCheckOverride() {
        return channelCheckOverride;
    }

    public void setChannelCheckOverride(Boolean override) {
        channelCheckOverride = override;
    }

    public void onAppForeground() {
        foreground = true;
    }

    public void onAppBackground() {
        foreground = false;
    }

    public boolean isForeground() {
        return foreground;
    }

    /** while set, a hot start does not jump to the splash route */
    public boolean isNavigationBlocked() {
        return navigationBlocked;
    }

    public void setNavigationBlocked(boolean blocked) {
        navigationBlocked = blocked;
    }
}
