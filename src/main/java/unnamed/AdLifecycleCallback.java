package unnamed;

/**
 * 广告视图生命周期回调接口
 */
public interface AdLifecycleCallback {

    /**
     * 广告加载完成
     */
    void onLoad();

    /**
     * 广告显示
     */
    void onShow();

    /**
     * 广告点击
     */
    void onClick();

    /**
     * 广告关闭
     */
    void onClose();
}
