/*
 * Two implicitly static final strings, a tag and an array key, decoded once when the interface
 * initialises.
 */
package unnamed;

public interface StrategyKeys {
     static String strategyTag = StringDecryptor.decode(new byte[]{}, new byte[]{});
     static String strategyArrayKey = StringDecryptor.decode(new byte[]{}, new byte[]{});
}
