/*
 * Lazily created singleton that starts download work on the executor supplied by a JobBuilder.
 * executeWithCallback makes the builder's worker class into a DownloadTask, gives it the request,
 * the builder and a DualDownloadListener bound to both, then submits it. execute2 does the same
 * for the receiver class as a Downloader with a ForwardingListener. Both need a no-argument
 * constructor reachable by reflection.
 */
package unnamed;

/**
 * 分发任务
 */
public final class AdTaskDispatcher {
    private static AdTaskDispatcher instance;

    private AdTaskDispatcher() {

    }

    public static AdTaskDispatcher getInstance() {
        if (instance == null) {
            instance = new AdTaskDispatcher();
        }
        return instance;
    }

    /**
     * 执行任务
     */
    public void executeWithCallback(UpdateInfo info, JobBuilder provider) {
        DualDownloadListener listenerDelegator = new DualDownloadListener();
        listenerDelegator.bindTask(provider);
        listenerDelegator.setCallback(info);
        DownloadTask task;
        try {
            // The cast sits inside the try, so a worker class that is not a DownloadTask is
            // wrapped in the RuntimeException along with any constructor failure.
            task = (DownloadTask) provider.getWorkerClass().newInstance();
        } catch (Exception e) {
            throw new RuntimeException(String.format("Could not create instance for %s", provider.getWorkerClass().getCanonicalName()), e);
        }
        task.setRequest(info);
        task.setDownloadConfig(provider);
        task.setListener(listenerDelegator);
        // Every setter runs before submission, so the task is fully wired before the executor's
        // thread can start it.
        provider.getFactory().getExecutor().execute(task);
    }


    public void execute2(JobBuilder provider) {
        ForwardingListener helper = new ForwardingListener();
        helper.setProvider(provider);
        // This notification fires before the receiver is created, so it has already happened even
        // if instantiation then throws.
        helper.onRetry();

        Downloader download;
        try {
            download = (Downloader) provider.getReceiverClass().newInstance();
        } catch (Exception e) {
            throw new RuntimeException(String.format("Could not create instance for %s", provider.getReceiverClass().getCanonicalName()), e);
        }
        download.setConfig(provider);
        download.setListener(helper);

        provider.getFactory().getExecutor().execute(download);
    }
}
