package unnamed;

/** Loader-cache settings the ad config hands in (usage check, pool size, per-source matching). */
public final class SdkConfig {
    private static final SdkConfig INSTANCE = new SdkConfig();
    private volatile boolean usageCheckEnabled;
    private volatile int maxCacheSize = Integer.MAX_VALUE;
    private final java.util.Set<String> sourceMatchRequired = new java.util.concurrent.CopyOnWriteArraySet<>();

    public static SdkConfig getInstance() {
        return INSTANCE;
    }

    public boolean isUsageCheckEnabled() {
        return usageCheckEnabled;
    }

    public int getMaxCacheSize() {
        return maxCacheSize;
    }

    public boolean isSourceMatchRequired(String sourceName) {
        return sourceName != null && sourceMatchRequired.contains(sourceName);
    }

}
