package unnamed;

/** The library's downloads, plus the binder of the app's own download service once it is bound. */
public class ServiceDownloader extends LocalDownloader implements DownloadServiceBinder.ServiceConnectionListener {
    private DownloadServiceBinder binder;

    @Override
    public void onBound(DownloadServiceBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onDisconnected() {
        this.binder = null;
    }

    @Override
    public boolean isConnected() {
        return binder != null || super.isConnected();
    }
}
