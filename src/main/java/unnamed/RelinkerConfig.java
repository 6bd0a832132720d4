/*
 * Compile-time constants: a package name, build type "release", empty prefix and suffix, version
 * -1, and DEBUG false.
 */
package unnamed;

public final class RelinkerConfig {
	public static final String LIB_PACKAGE = "com.getkeepsafe.relinker";
	public static final String BUILD_TYPE = "release";
	public static final String LIB_PREFIX = "";
	public static final String LIB_SUFFIX = "";
	public static final int VERSION = -1;
	public static final boolean DEBUG = false;

}
