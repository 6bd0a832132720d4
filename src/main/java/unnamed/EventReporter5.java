package unnamed;

import android.content.Context;

import org.json.JSONObject;

/** Second route of user-action reports: hands them on to the app's {@link EventReporter3}. */
public final class EventReporter5 {
    private static final EventReporter5 INSTANCE = new EventReporter5();

    public static EventReporter5 getInstance() {
        return INSTANCE;
    }

    public void report(Context context, String event, JSONObject params) {
        EventReporter3.getInstance(context).report(event, params);
    }
}
