/*
 * Forwards cache download callbacks to two CacheListener instances: a primary taken from the bound
 * JobBuilder's options, and a fallback built lazily in onStart. bindTask has to run before onStart
 * and showAd, because both read adTask. setCallback supplies the UpdateInfo that goes to the
 * fallback's setup and to the dialog handler. A throw from either listener in the progress, ready
 * or start callbacks is routed to onError. showAd posts to the main thread, then shows a dialog on
 * a live top activity or uploads the cache file instead.
 */
package unnamed;

import android.app.Activity;

import java.io.File;

public final class DualDownloadListener implements CacheListener {

    private CacheListener primaryListener;
    private CacheListener fallbackListener;
    private JobBuilder adTask;
    private UpdateInfo callback;

    /**
     * Builds the fallback at most once, and only while the task is not scheduled and the top
     * activity is alive. Otherwise it returns the current fallback, which may be null. A failed
     * attempt leaves the field null, so a later onStart tries again.
     */
    private CacheListener createFallbackListener() {
        if (this.fallbackListener == null && !adTask.isScheduled()) {
            final Activity topActivity = ActivityTracker.getInstance().getTopActivity();
            if (ActivityHelper.isActivityAlive(topActivity)) {
                // Runs the task's extras setup with the task and callback, then creates the
                // request listener bound to the top activity.
                this.fallbackListener = adTask.getExtras().setup(adTask, callback).createRequest(callback, topActivity);
            }
            return this.fallbackListener;
        } else {
            return this.fallbackListener;
        }
    }


    @Override
    public void onProgress(long progress, long length) {
        try {
            if (primaryListener != null) {
                primaryListener.onProgress(progress, length);
            }
            if (fallbackListener != null) {
                fallbackListener.onProgress(progress, length);
            }
        } catch (Throwable e) {
            // A throw from the primary skips the fallback for this update. The error is then
            // reported to both listeners.
            onError(e);
        }
    }

    @Override
    public void onFileReady(File file) {
        try {
            if (primaryListener != null) {
                primaryListener.onFileReady(file);
            }
            if (fallbackListener != null) {
                fallbackListener.onFileReady(file);
            }
        } catch (Throwable e) {
            onError(e);
        }
    }

    @Override
    public void onStart() {
        try {
            if (primaryListener != null) {
                primaryListener.onStart();
            }
            // The primary starts first. Assigning the fallback here is what lets later progress,
            // ready and error callbacks reach it.
            fallbackListener = createFallbackListener();
            if (fallbackListener != null) {
                fallbackListener.onStart();
            }
        } catch (Throwable e) {
            onError(e);
        }
    }

    @Override
    public void onError(Throwable error) {
        try {
            if (primaryListener != null) {
                primaryListener.onError(error);
            }
            if (fallbackListener != null) {
                fallbackListener.onError(error);
            }
        } catch (Throwable e) {
            // Errors raised while reporting an error are printed rather than rethrown.
            e.printStackTrace();
        }
    }

    public void bindTask(JobBuilder adTask) {
        this.adTask = adTask;
        // Each bind replaces the primary with the new task's options and keeps any existing
        // fallback.
        this.primaryListener = adTask.getOptions();

    }

    public void showAd(File file) {
        // The posted runnable uses the task bound at call time, but the scheduled check below
        // reads the field again when the runnable runs.
        final JobBuilder task = adTask;
        ActivityHelper.mainHandler().post(new Runnable() {
            @Override
            public void run() {
                final AbstractAdDialogController handler = task.getHandler();
                handler.setProvider(task);
                handler.setListener(DualDownloadListener.getCallback(DualDownloadListener.this));
                handler.setCacheFile(file);
                Activity activity = ActivityTracker.getInstance().getTopActivity();
                if (ActivityHelper.isActivityAlive(activity) && !DualDownloadListener.getAdTask(DualDownloadListener.this).isScheduled()) {
                    // Show dialog must run in mainThread !
                    DialogUtils.showSafely(handler.createDialog(activity));
                } else {
                    // With no live activity, or once the task is scheduled, no dialog is shown and
                    // the handler uploads the cache file.
                    handler.uploadCacheFile();
                }
            }
        });
    }

    public void setCallback(UpdateInfo callback) {
        this.callback = callback;
    }

    /**
     * Static accessor used by the anonymous runnable in showAd.
     */
    public static JobBuilder getAdTask(DualDownloadListener dualDownloadListener) {
        return dualDownloadListener.adTask;
    }

    public static UpdateInfo getCallback(DualDownloadListener dualDownloadListener) {
        return dualDownloadListener.callback;
    }

}
