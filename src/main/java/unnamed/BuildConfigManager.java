/*
 * Keeps a single shared BuildConfigManager that holds a replaceable EmptyMarker build config. The
 * object is created when InstanceHolder is initialized and copied into INSTANCE, so getInstance
 * and InstanceHolder.getInstance return the same object.
 */
package unnamed;

/**
 * 构建配置管理器
 * <p>
 * 使用单例模式管理构建配置信息，提供获取和设置构建配置的方法。
 * 单例实例由静态内部类持有。
 * </p>
 */
public class BuildConfigManager {


    public static BuildConfigManager getInstance() {
        return INSTANCE;
    }

    public EmptyMarker
            getBuildConfig() {
        return buildConfig;
    }

    public void setBuildConfig(EmptyMarker weatherAppBuildConfig) {
        this.buildConfig = weatherAppBuildConfig;
    }

    /**
     * Public, so callers can also assign it directly instead of through setBuildConfig; it stays
     * null until someone sets it.
     */
    public EmptyMarker buildConfig;

    private BuildConfigManager() {
    }

    private final static BuildConfigManager INSTANCE=InstanceHolder.getInstance();


    public static class InstanceHolder {
        private final static BuildConfigManager INSTANCE = new BuildConfigManager();

        private InstanceHolder() {
        }

        public static BuildConfigManager getInstance() {
            return INSTANCE;
        }
    }
}
