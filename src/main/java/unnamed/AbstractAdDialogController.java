package unnamed;

import android.app.Activity;
import android.app.Dialog;

import java.io.File;

/**
 * 抽象弹窗控制器
 */
public abstract class AbstractAdDialogController {
    // 更新信息
    public UpdateInfo listener;
    // 作业提供者
    public JobBuilder provider;
    // 文件
    public File cacheFile;

    /**
     * 创建弹窗
     *
     * @param activity 活动
     * @return 弹窗对象
     */
    public abstract Dialog createDialog(Activity activity);

    /**
     * 上传文件
     */
    public final void uploadCacheFile() {
        provider.getScheduler().upload(ActivityTracker.getInstance().getAppContext(), cacheFile.getAbsolutePath(), listener);
    }

    /**
     * 处理点击事件
     */
    public final void handleClick() {
        if (provider.getParams() != null) {
            provider.getParams().onSuccess(listener);
        }
        UpdateVersionStore.addIgnoredVersion(listener.getVersionCode());
    }

    /**
     * 设置更新信息
     *
     * @param listener 更新信息
     */
    public final void setListener(UpdateInfo listener) {
        this.listener = listener;
    }

    /**
     * 设置作业提供者
     *
     * @param provider 作业提供者
     */
    public final void setProvider(JobBuilder provider) {
        this.provider = provider;
    }

    /**
     * 设置文件
     *
     * @param cacheFile 文件
     */
    public final void setCacheFile(File cacheFile) {
        this.cacheFile = cacheFile;
    }

    /**
     * 处理关闭事件
     */
    public final void handleClose() {
        if (provider.getParams() != null) {
            provider.getParams().onCancel();
        }
    }

    /** A download shown in the notification bar is done: ask in the given screen whether to install, once the file is known. */
    public void onFileDownloaded(Activity activity) {
        if (cacheFile != null && ActivityHelper.isActivityAlive(activity)) {
            DialogUtils.showSafely(createDialog(activity));
        }
    }
}
