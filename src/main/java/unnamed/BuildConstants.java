package unnamed;

/**
 * 构建配置常量类
 * <p>
 * 提供应用构建相关的配置信息，包括调试模式、版本号和构建类型
 * </p>
 */
public final class BuildConstants {
    /**
     * 调试模式标志，控制是否启用调试功能
     */
    public static final boolean DEBUG_MODE = false;

    /**
     * 应用版本号
     */
    public static final String VERSION_TAG = "";

    /**
     * 构建类型
     */
    public static final String BUILD_TYPE = "release";
}
