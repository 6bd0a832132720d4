package unnamed;

/** Count of the current request's ads held in the pools against its fill level, and the delay between refills. */
public final class AdLimiter {
    private static int count;
    private static int currentLevel;
    private static long delay;

    private AdLimiter() {}

    public static synchronized int getCount() { return count; }
    public static synchronized void increment() { count++; }
    public static synchronized int getLimit() { return currentLevel; }
    public static synchronized void setCurrentLevel(int level) { currentLevel = level; }
    /** A new request's waterfall: no ad of it held yet, no level reported. */
    public static synchronized void reset() { count = 0; currentLevel = 0; }
    public static synchronized long getDelay() { return delay; }
    public static synchronized void setDelay(long millis) { delay = millis; }
}
