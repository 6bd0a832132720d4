package unnamed;

/**
 * 激励视频回调
 */
public interface AdCallback2 {

    /**
     * 广告启动
     */
    void onAdStart();

    /**
     * 奖励到达
     */
    void onAdRewarded();

    /**
     * 视频页面显示
     */
    void onAdShow();

    /**
     * 广告点击
     */
    void onAdClicked();

    /**
     * 跳过视频
     */
    void onSkippedVideo();

    /**
     * 广告完成关闭
     */
    void onAdClosed();

    /**
     * 广告加载错误
     *
     * @param errMessage 错误信息
     */
    void onAdFailed(String errMessage);

    /**
     * 广告加载成功
     */
    void onAdLoaded();

    void onAdTimeout();

    void onAdExpired();

    /** The video played through. */
    default void onAdComplete() {
    }
}
