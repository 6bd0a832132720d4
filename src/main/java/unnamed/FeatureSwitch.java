package unnamed;

/**
 * FeatureSwitch是一个实现了UpdateDecider接口的类，开关值保存在设置存储中。
 */
public class FeatureSwitch implements UpdateDecider {

    /**
     * FeatureSwitch 本身也是一个单例，有静态内部类 SingletonHolder 维护它
     */
    public static FeatureSwitch getInstance(){
        return SingletonHolder.getInstance();
    }

    /**
     * 实现 UpdateDecider 的具体方法，读取开关值
     * @return 保存的开关值，默认 false
     */
    @Override
    public boolean isIgnored(){
        return PrefsManager.getSettingsPrefs(DeviceAppUtils.getApplication()).getBoolean(StringDecryptor.decode(new byte[]{},new byte[]{}),false);
    }

    /**
     * 实现 UpdateDecider 的具体方法，保存开关值
     * @param yes 要保存的开关值
     * @return true 表示操作成功保存，false 表示保存失败
     */
    @Override
    public boolean confirm(boolean yes){
        PrefsManager prefs = PrefsManager.getSettingsPrefs(DeviceAppUtils.getApplication());
        prefs.putBoolean(StringDecryptor.decode(new byte[]{},new byte[]{}), yes);
        return prefs.commit2();
    }
    /**
     * SingletonHolder 维护 FeatureSwitch 的单例
     */
    public static class SingletonHolder {
        private static final FeatureSwitch INSTANCE = new FeatureSwitch();

        private SingletonHolder() {
        }
        /**
         * 通过此函数获取 FeatureSwitch 的单例
         */
        public static FeatureSwitch getInstance() {
            return INSTANCE;
        }
    }
}
