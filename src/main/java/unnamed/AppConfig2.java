package unnamed;

/** Session switches the user-session and device-report code read: settings (network, page data) and sdkConfig. */
public final class AppConfig2 {

    public static final Settings settings = new Settings();
    public static final SdkSwitches sdkConfig = new SdkSwitches();

    private AppConfig2() {
    }

    public static final class Settings {
        /** the user info may be fetched now: the device is online */
        public boolean isEnabled() {
            return SdkFacade.getAppContext() != null && DeviceInfoUtils.isNetworkConnected(SdkFacade.getAppContext());
        }

        /** the page data was read already, so no second read is needed */
        public boolean isLoaded() {
            return PageManager.getInstance().isLoaded();
        }
    }

    public static final class SdkSwitches {
        private boolean legacyMode;
        private boolean disabled;

        /** legacy mode: the device report leaves out the SIM state */
        public boolean isLegacyMode() {
            return legacyMode;
        }

        /** disabled: the device report leaves out the selected page id */
        public boolean isDisabled() {
            return disabled;
        }

        public void setLegacyMode(boolean legacyMode) {
            this.legacyMode = legacyMode;
        }

        public void setDisabled(boolean disabled) {
            this.disabled = disabled;
        }
    }
}
