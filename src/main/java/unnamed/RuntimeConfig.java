package unnamed;

/** The session flag under another name: the share switch of the request-frequency config. */
public final class RuntimeConfig {
    private RuntimeConfig() {}

    public static boolean isFlagEnabled() {
        return AdConfigManager2.isSwitchEnabled();
    }
}
