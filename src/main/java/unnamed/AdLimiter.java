package unnamed;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Count of each request's ads held in the pools against its fill level, kept per request manager (pages load side by
 * side, and one request's level is no other's), and the delay between refills.
 */
public final class AdLimiter {
    private static final Map<AdRequestManager2, int[]> requests = new WeakHashMap<>();
    private static long delay;

    private AdLimiter() {}

    /** The request's count and level. */
    private static int[] of(AdRequestManager2 request) { return requests.computeIfAbsent(request, r -> new int[2]); }
    public static synchronized int getCount(AdRequestManager2 request) { return of(request)[0]; }
    public static synchronized void increment(AdRequestManager2 request) { of(request)[0]++; }
    public static synchronized int getLimit(AdRequestManager2 request) { return of(request)[1]; }
    public static synchronized void setCurrentLevel(AdRequestManager2 request, int level) { of(request)[1] = level; }
    /** A new waterfall of the request: no ad of it held yet, no level reported. */
    public static synchronized void reset(AdRequestManager2 request) { requests.remove(request); }
    public static synchronized long getDelay() { return delay; }
    public static synchronized void setDelay(long millis) { delay = millis; }
}
