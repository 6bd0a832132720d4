/*
 * Final class with only a private constructor, so it can be neither instantiated nor extended.
 */
package unnamed;

public final class Utils2 {
    private Utils2() {
    }
}
