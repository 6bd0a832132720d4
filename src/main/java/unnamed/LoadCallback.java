package unnamed;

/**
 * 广告加载监听器
 * 功能：
 * - 继承自AdListener，提供广告加载相关的回调
 */
public interface LoadCallback extends AdListener {
    /**
     * 广告加载错误回调
     */
    void onError(AdSlotInfo error);
    
    /**
     * 广告加载进度回调
     */
    void onProgress(AdSlotInfo progress);
    
    /**
     * 广告加载完成回调
     */
    void onLoaded(AdErrorInfo result);
}
