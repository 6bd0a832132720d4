/*
 * Formats a message with String.format and logs it under one fixed tag, as an error with its
 * throwable or as debug, while enabled is true.
 */
package unnamed;

import android.util.Log;

public final class PluginLogger {
    public static boolean enabled = true;

    private static final String TAG = "UpdatePluginLog";

    public static void e(Throwable error, String message, Object... args) {
        if (enabled) {
            Log.e(TAG, String.format(message, args), error);
        }
    }

    public static void d(String message, Object... args) {
        if (enabled) {
            Log.d(TAG, String.format(message, args));
        }
    }
}
