/*
 * Runs one file download on a worker thread and relays its stages to a listener on the main
 * thread. run resolves the target file through the config's tag and asks the dispatcher whether
 * the file is already present. It then reserves the path in a map shared by every task and passes
 * the update URL and file to the subclass's download. downloadConfig and request must be set
 * before run. onSuccess and onFailure drop the reservation inside their posted callback, after
 * notifying the listener.
 */
package unnamed;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class DownloadTask implements Runnable {
    public JobBuilder downloadConfig;
    public UpdateInfo request;
    private DualDownloadListener listener;

    private static Map<DownloadTask, File> pendingFiles = Collections.synchronizedMap(new HashMap<>());

    // Records the target file of this task; fails if another task is already writing it.
    private void registerPendingFile(File destination) {
        // Locking the map makes containsValue and put one atomic step; the synchronized wrapper
        // alone guards each call separately.
        synchronized (pendingFiles) {
            if (pendingFiles.containsValue(destination)) {
                // Thrown inside run's try block, so a duplicate in-flight path is reported through
                // onFailure.
                throw new RuntimeException(String.format("You can not download the same file using multiple download tasks simultaneously\uff0cthe file path is %s", destination.getAbsolutePath()));
            }
            pendingFiles.put(this, destination);
        }
    }

    public final void setListener(DualDownloadListener listener) {
        this.listener = listener;
    }

    public final void setDownloadConfig(JobBuilder downloadConfig) {
        this.downloadConfig = downloadConfig;
    }

    public final void setRequest(UpdateInfo helper) {
        this.request = helper;
    }

    public final void onSuccess(final File destination) {
        try {
            // If cleanup throws, the listener gets onError instead of onFileReady.
            downloadConfig.getDispatcher().doCleanup();
        } catch (Exception e) {
            onFailure(e);
            return;
        }
        if (listener == null) {
            return;
        }
        ActivityHelper.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                // The listener is read again when the posted runnable runs, so one cleared by
                // setListener in between is skipped.
                if (listenerOf(DownloadTask.this) == null) {
                    return;
                }
                listenerOf(DownloadTask.this).onFileReady(destination);
                listenerOf(DownloadTask.this).showAd(destination);
                pendingFiles().remove(DownloadTask.this);
            }
        });
    }

    public final void onFailure(final Throwable e) {
        if (listener == null) {
            return;
        }
        ActivityHelper.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (listenerOf(DownloadTask.this) == null) {
                    return;
                }
                listenerOf(DownloadTask.this).onError(e);
                pendingFiles().remove(DownloadTask.this);
            }
        });
    }

    public final void onStart() {
        if (listener == null) {
            return;
        }
        ActivityHelper.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (listenerOf(DownloadTask.this) == null) {
                    return;
                }
                listenerOf(DownloadTask.this).onStart();
            }
        });
    }

    public final void reportProgress(final long progress, final long total) {
        if (listener == null) {
            return;
        }
        ActivityHelper.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (listenerOf(DownloadTask.this) == null) {
                    return;
                }
                listenerOf(DownloadTask.this).onProgress(progress, total);
            }
        });
    }

    public abstract void download(
            String downloadUrl, File destination
    ) throws Exception;

    @Override
    public final void run() {
        try {
            final File targetFile = downloadConfig.getTag().resolveFile(request, downloadConfig);
            downloadConfig.getDispatcher().init(request, targetFile);

            // Already downloaded: report the existing file right away.
            if (downloadConfig.getDispatcher().execute()) {
                // This shortcut calls showAd on the worker thread and skips onStart, onFileReady
                // and the path reservation.
                listener.showAd(targetFile);
                return;
            }

            registerPendingFile(targetFile);
            onStart();
            String jobDownloadLink = request.getUpdateUrl();

            targetFile.getParentFile().mkdirs();
            // run never calls onSuccess itself; exceptions from resolving, init or download land
            // in the catch below.
            download(jobDownloadLink, targetFile);


        } catch (Throwable th) {
            onFailure(th);
        }
    }

    /**
     * Static accessors that hand the private map and listener to the anonymous runnables.
     */
    public static Map pendingFiles() {
        return pendingFiles;
    }

    public static DualDownloadListener listenerOf(DownloadTask task) {
        return task.listener;
    }
}
