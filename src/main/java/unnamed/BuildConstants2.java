/*
 * Fixed compile-time flags describing a release build with debugging switched off.
 */
package unnamed;

public final class BuildConstants2 {
    public static final boolean IS_DEBUG = false;
    public static final String VERSION_SUFFIX = "";
    public static final String BUILD_TYPE = "release";
}
