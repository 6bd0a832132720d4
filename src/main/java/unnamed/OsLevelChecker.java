/*
 * Sets a minimum level from a decoded string at construction and answers whether a given level
 * reaches it; the debug and support flags are fixed constants.
 */
package unnamed;

public class OsLevelChecker {

    private final boolean debugMode = false;
    private final boolean enabled = true;
    private final int maxLevel = 100;
    /**
     * Stays 100 unless parseLevel matches one of six decoded values, which set it to 7 down to 2.
     */
    private int minLevel = 100;

    public OsLevelChecker() {
        parseLevel();
    }

    synchronized private void parseLevel() {
        String level = StringDecryptor.decode(new byte[]{}, new byte[]{});
        // A value that matches none of the six keeps the default of 100.
        if (level != null) {
            if (level.equals(StringDecryptor.decode(new byte[]{}, new byte[]{}))) {
                minLevel = 7;
            } else if (level.equals(StringDecryptor.decode(new byte[]{}, new byte[]{}))) {
                minLevel = 6;
            } else if (level.equals(StringDecryptor.decode(new byte[]{}, new byte[]{}))) {
                minLevel = 5;
            } else if (level.equals(StringDecryptor.decode(new byte[]{}, new byte[]{}))) {
                minLevel = 4;
            } else if (level.equals(StringDecryptor.decode(new byte[]{}, new byte[]{}))) {
                minLevel = 3;
            } else if (level.equals(StringDecryptor.decode(new byte[]{}, new byte[]{}))) {
                minLevel = 2;
            }
        }
    }

    /**
     * With minLevel 5, isAtLeast(4) is false and isAtLeast(5) is true; with the default 100, any
     * level below 100 is false.
     */
    public final boolean isAtLeast(int level) {
        return level >= minLevel;
    }

    public final boolean isSupported() {
        return enabled;
    }

    public final boolean isDebug() {
        return debugMode;
    }
}
