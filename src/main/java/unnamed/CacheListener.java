package unnamed;

import java.io.File;

/**
 * 缓存状态监听者
 */
public interface CacheListener {

    /**
     * 下载进度
     *
     * @param progress  进度
     * @param totalSize 总的size
     */
    void onProgress(long progress, long totalSize);

    /**
     * 缓存成功，返回file
     *
     * @param file file
     */
    void onFileReady(File file);

    /**
     * 开始下载
     */
    void onStart();

    /**
     * 下载出错
     *
     * @param throwable 错误
     */
    void onError(Throwable throwable);
}
