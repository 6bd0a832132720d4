package unnamed;

import android.util.Log;

/** Error lines with their throwable, for the device checks. */
public final class AppLogger3 {
    private AppLogger3() {
    }

    public static void error(String tag, Throwable throwable, String message) {
        Log.e(tag, message, throwable);
    }
}
