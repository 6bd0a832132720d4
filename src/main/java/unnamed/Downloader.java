package unnamed;

/**
 * The update check: requests the check entity, parses the answer into an UpdateInfo and reports
 * an update the version rule lets through, else that there is none.
 */
public abstract class Downloader implements Runnable {
    private JobBuilder config;
    private ForwardingListener listener;

    public void setConfig(JobBuilder config) {
        this.config = config;
    }

    public void setListener(ForwardingListener listener) {
        this.listener = listener;
    }

    public abstract String execute(HttpRequestBuilder request) throws Exception;

    public abstract boolean isCacheable();

    @Override
    public void run() {
        try {
            String response = execute(config.getData());
            UpdateInfo info = config.getCallback().create(response);
            if (info == null) {
                throw new IllegalArgumentException("update parser returned no update for " + config.getData().getUrl());
            }
            if (config.getRetryPolicy().test(info)) {
                ActivityHelper.getMainHandler().post(() -> listener.onResult(info));
            } else {
                ActivityHelper.getMainHandler().post(() -> listener.onFinish());
            }
        } catch (Throwable t) {
            ActivityHelper.getMainHandler().post(() -> listener.onFailure(t));
        }
    }
}
