/*
 * Build metadata constants for the bundled universal-image-loader library: release build, debug
 * off, version code 40 and name 1.9.5.
 */
package unnamed;

public final class ImageLoaderInfo {

	public static final String BUILD_TYPE = "release";
	public static final String LIBRARY_PACKAGE = "com.nostra13.universalimageloader";
	public static final boolean DEBUG = false;
	public static final int VERSION_CODE = 40;
	public static final String VERSION_NAME = "1.9.5";
    public static final String EMPTY_SUFFIX = "";
}
