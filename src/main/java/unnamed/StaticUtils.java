/*
 * The private constructor blocks instances; the class declares no other members.
 */
package unnamed;

public final class StaticUtils {
    private StaticUtils() {
        // 静态工具类
    }
}
