package unnamed;

import android.content.Intent;

import com.liulishuo.filedownloader.services.FileDownloadService;

import java.lang.ref.WeakReference;

/**
 * The app's download service: the FileDownloader library's main-process service (its own handler runs the library's
 * downloads), which also serves the app's DownloadServiceBinder and hands it to FileDownloaderProxy each start.
 */
public class AppDownloadService extends FileDownloadService.SharedMainProcessService {
    private DownloadServiceBinder binder;

    @Override
    public void onCreate() {
        super.onCreate();
        binder = new DownloadServiceBinder(new WeakReference<>(this), new LocalDownloader());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        int result = super.onStartCommand(intent, flags, startId);
        binder.onStartCommand(intent, flags, startId);
        return result;
    }

    @Override
    public void onDestroy() {
        binder.onDestroy();
        super.onDestroy();
    }
}
