/*
 * Holds a compile-time enabled flag and a set of integer type codes.
 */
package unnamed;

public class ConfigConstants2 {

    public static final boolean ENABLED = true;

    public interface Codes {

        int TYPE_ZERO = 0;

        int TYPE_FIVE = 5;

        int TYPE_SIX = 6;

        int TYPE_SEVEN = 7;

    }
}
