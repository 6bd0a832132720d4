package com.syvetor.basis.componentprovider;

/**
 * Hands out the app's component services; each service hands on to the part that does its work.
 * Callers reach it as ComponentManager.Companion.getInstance().
 */
public class ComponentManager {

    public static final Companion Companion = new Companion();

    private static final ComponentManager INSTANCE = new ComponentManager();

    public static final class Companion {
        private Companion() {
        }

        public ComponentManager getInstance() {
            return INSTANCE;
        }
    }

    private final AdService adService = new AdService();
    private final AppService appService = new AppService();
    private final DeviceService deviceService = new DeviceService();
    private final EventProvider eventProvider = new EventProvider();
    private final DeviceStateService deviceStateService = new DeviceStateService();
    private final StatService statService = new StatService();
    private final UserProvider userProvider = new UserProvider();
    private final DebugService debugService = new DebugService();
    private final BridgeProvider bridgeProvider = new BridgeProvider();
    private final AdProvider adProvider = new AdProvider();

    private ComponentManager() {
    }

    private RewardComponent rewardComponent;
    private StateComponent stateComponent;

    /** the main screen hears the reward report's end and the reward switch's changes (it registers itself) */
    public <T extends RewardComponent & StateComponent> void setMainScreen(T screen) {
        rewardComponent = screen;
        stateComponent = screen;
    }

    public RewardComponent getRewardComponent() {
        return rewardComponent;
    }

    public StateComponent getStateComponent() {
        return stateComponent;
    }

    /** ad SDK pre-init and init */
    public AdService getAdService() {
        return adService;
    }

    /** the placement API: ads a page loads and shows by its page tag */
    public AdProvider getAdProvider() {
        return adProvider;
    }

    public AdProvider getAdComponent() {
        return adProvider;
    }

    /** app info, launch, tools, feedback and component set-up */
    public AppService getAppProvider() {
        return appService;
    }

    public AppService getAppInfoProvider() {
        return appService;
    }

    public AppService getConfig() {
        return appService;
    }

    public AppService getComponent() {
        return appService;
    }

    public AppService getComponentProvider() {
        return appService;
    }

    public AppService getLifecycleProvider() {
        return appService;
    }

    public AppService getLaunchService() {
        return appService;
    }

    public AppService getToolService() {
        return appService;
    }

    public AppService getFeedbackService() {
        return appService;
    }

    /** device info, ids and device state */
    public DeviceService getDeviceService() {
        return deviceService;
    }

    public DeviceStateService getDeviceStateService() {
        return deviceStateService;
    }

    public DeviceService getDeviceIdProvider() {
        return deviceService;
    }

    public DeviceService getDeviceProvider() {
        return deviceService;
    }

    public DeviceService getProvider() {
        return deviceService;
    }

    /** app open / active statistics */
    public StatService getStatService() {
        return statService;
    }

    /** the signed-in user */
    public UserProvider getUserService() {
        return userProvider;
    }

    public UserProvider getAccountProvider() {
        return userProvider;
    }

    public UserProvider getUserProvider() {
        return userProvider;
    }

    public UserProvider getUserComponent() {
        return userProvider;
    }

    /** debug-menu pages of the business modules */
    public DebugService getDebugService() {
        return debugService;
    }

    /** events of the web page's ad actions */
    public EventProvider getEventProvider() {
        return eventProvider;
    }

    /** work the web bridge hands to the app */
    public BridgeProvider getBridgeProvider() {
        return bridgeProvider;
    }
}
