package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/** A loaded ad dropped from the cache unshown (replaced by another), handed on to EventReporter. */
public final class WasteReporter {
    private WasteReporter() {}

    public static void report(AdLoader loader, AdLoader replacement) {
        EventReporter.reportEvent(loader.getStatistics(), 0, replacement != null ? replacement.getAdId() : null);
    }
}
