package unnamed;

/** Shared count of ads held in the pools against the current fill level, and the delay between refills. */
public final class AdLimiter {
    private static int count;
    private static int currentLevel;
    private static long delay;

    private AdLimiter() {}

    public static synchronized int getCount() { return count; }
    public static synchronized void increment() { count++; }
    public static synchronized int getLimit() { return currentLevel; }
    public static synchronized void setCurrentLevel(int level) { currentLevel = level; }
    public static synchronized long getDelay() { return delay; }
    public static synchronized void setDelay(long millis) { delay = millis; }
}
