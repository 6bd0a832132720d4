package unnamed;

/**
 * Count of a request's ads held in the pools against its fill level; each request manager holds its own (pages load
 * side by side, and one request's level is no other's). The delay between refills is the app's.
 */
public final class AdLimiter {
    private static long delay;
    private int count;
    private int currentLevel;

    public synchronized int getCount() { return count; }
    public synchronized void increment() { count++; }
    public synchronized int getCurrentLevel() { return currentLevel; }
    public synchronized void setCurrentLevel(int level) { currentLevel = level; }
    /** A new waterfall of the request: no ad of it held yet, no level reported. */
    public synchronized void reset() { count = 0; currentLevel = 0; }
    public static synchronized long getDelay() { return delay; }
    public static synchronized void setDelay(long millis) { delay = millis; }
}
