package unnamed;

/**
 * 广告加载监听器
 */
public interface AdLoadListener {

    /**
     * 加载成功回调
     */
    void onLoaded(LoginInfo loginInfo);

    /**
     * 加载失败回调
     *
     * @param reason 失败原因
     */
    void onFailed(String reason);
}
