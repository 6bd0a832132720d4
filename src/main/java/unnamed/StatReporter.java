package unnamed;

/** Cache statistics of loaders (skipped when handed out, removed from a pool), handed on to EventReporter. */
public final class StatReporter {
    private StatReporter() {}

    public static void reportSkipped(AdStatistics statistics, int count) {
        EventReporter.reportFilter(statistics, count);
    }

    public static void reportRemoval(AdStatistics statistics, String cacheKey, int reason, String adId) {
        EventReporter.reportEvent(statistics, reason, cacheKey + " " + adId);
    }
}
