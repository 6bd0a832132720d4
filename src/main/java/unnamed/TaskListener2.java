package unnamed;

/**
 * 下载行为监听
 *
 * 注意：
 *  - onCancelled() 下载被取消。
 *  - onPending() 下载任务等待。
 *  - onProgress() 下载进度更新。
 *  - onStarted() 下载准备开始
 *  - onBlockStarted() 某个块开始下载
 *  - onBlockComplete() 某个块下载成功
 *  - onConnected() 建立HTTP/HTTPS连接之后调用
 *  - onFailed() 下载失败
 */
public abstract class TaskListener2 {
    /**
     * 无参数的构造函数
     */
    public TaskListener2() {}

    /**
     * 带优先级的构造函数
     * 任务优先级已不再处理
     */
    public TaskListener2(int priority) {
        DeprecationHelper.warn(this, "not handle priority any more");
    }

    /**
     * 下载连接上之后回调
     * @param task 下载任务对象
     * @param etag 资源标识
     * @param isResumable true，表示支持断点/多块下载，false之都相反
     * @param nBlocks 多块下载的情况下，传递具体的块数
     * @param nConnection 实际初始化下载的连接数
     */
    public void onConnected(DownloadTask2 task, String etag, boolean isResumable,
                            int nBlocks, int nConnection) {}

    /**
     * 下载任务等待时回调
     * @param task 下载任务对象
     */
    public abstract void onPending(DownloadTask2 task);

    /**
     * 下载进度更新时回调
     * @param task 下载任务对象
     * @param currentOffset 当前下载进度
     * @param totalLength 总长度
     */
    public abstract void onProgress(DownloadTask2 task,
                                    int currentOffset, int totalLength);

    /**
     * 下载准备开始时回调
     * @param task 下载任务对象
     */
    public abstract void onStarted(DownloadTask2 task);

    /**
     * 下载准备环节完成后回调
     * @param task  下载任务对象
     */
    public void onPrepared(DownloadTask2 task) throws Throwable {}

    /**
     * 是否为大文件
     * @return true大文件 false普通文件
     */
    public boolean isLargeFile() { return false; }

    /**
     * 某个块下载完成时回调
     * @param task 下载任务对象
     * @param blockIndex 块索引
     * @param nBlocks 块数
     */
    public abstract void onBlockComplete(DownloadTask2 task, int blockIndex, int nBlocks);

    /**
     * 下载失败后重试时回调
     * @param task 下载任务对象
     * @param error 错误原因
     * @param retry 当前为第多少次重试
     * @param blockIndex 块索引
     */
    public void onRetry(DownloadTask2 task, Throwable error, int retry, int blockIndex) {}

    /**
     * 某个块开始下载时回调
     * @param task 下载任务对象
     * @param blockIndex 块索引
     * @param blockOffset 块偏移量
     */
    public abstract void onBlockStarted(DownloadTask2 task, int blockIndex, int blockOffset);

    /**
     * 下载被取消时回调
     * @param task 下载任务对象
     */
    public void onCancelled(DownloadTask2 task) {}

    /**
     * 下载失败时回调
     * @param task 下载任务对象
     * @param error 错误原因
     */
    public abstract void onFailed(DownloadTask2 task, Throwable error);
}
