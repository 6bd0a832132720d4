package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.syvetor.basis.crashreport.ReportingInteractionMode;

/**
 * Crash reporting AdSettingsManager switches on and off: while started, an uncaught exception is logged with the
 * settings uri, mode and extras, then handed on to the handler that was there before.
 */
public class ReportingManager implements Thread.UncaughtExceptionHandler {

    private static final ReportingManager INSTANCE = new ReportingManager();

    private Uri settingsUri;
    private ReportingInteractionMode mode = ReportingInteractionMode.SILENT;
    private Bundle extras = new Bundle();
    private Context context;
    private Thread.UncaughtExceptionHandler previous;
    private boolean started;

    public static ReportingManager getInstance() {
        return INSTANCE;
    }

    public void setSettingsUri(Uri settingsUri) {
        this.settingsUri = settingsUri;
    }

    public void setReportingMode(ReportingInteractionMode mode) {
        this.mode = mode;
    }

    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    public void attach(Context context) {
        this.context = context;
    }

    public boolean isStarted() {
        return started;
    }

    public synchronized void start() {
        if (started) {
            return;
        }
        previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        started = true;
    }

    public synchronized void stop() {
        if (!started) {
            return;
        }
        if (Thread.getDefaultUncaughtExceptionHandler() == this) {
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
        started = false;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        LogUtil3.error(context == null ? null : context.getPackageName(),
                "crash in " + thread.getName() + " (" + mode + ", " + settingsUri + ", " + extras + "): " + error);
        if (previous != null) {
            previous.uncaughtException(thread, error);
        }
    }
}
