/*
 * Lazily builds one process-wide reporter that passes reports and flushes to a single
 * JsonLogUploader made from the application context.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

/** The app's event reporter: one {@link JsonLogUploader}, whose tracker queues events in the stat database. */
public final class EventReporter3 {
    private static volatile EventReporter3 instance;
    private final JsonLogUploader uploader;
    private ReporterOptions options;

    private EventReporter3(Context context) {
        uploader = new JsonLogUploader(context);
    }

    public static EventReporter3 getInstance(Context context) {
        if (instance == null) {
            synchronized (EventReporter3.class) {
                if (instance == null) {
                    // The application context is used so the singleton keeps no activity alive,
                    // and the volatile field with the locked second check builds only one
                    // uploader.
                    instance = new EventReporter3(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public void report(String event, JSONObject params) {
        uploader.report(event, params);
    }

    public void flush() {
        uploader.flush();
    }

    public void setOptions(ReporterOptions options) {
        this.options = options;
    }
}
