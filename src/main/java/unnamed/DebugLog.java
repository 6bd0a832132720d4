/*
 * Logging gate: every method checks DEBUG_ENABLED, fixed once at class load from
 * FeatureFlags.isLogEnabled(), then forwards the message; warn goes to Logger.error, info to
 * Logger.debug, debug to Logger.json, and error to Log.e with TAG.
 */
package unnamed;

import android.util.Log;

public class DebugLog {
    public static final String TAG = StringDecryptor.decode(new byte[]{109, -42, -107, 107, -73, -114, -117, -119, 9, 19}, new byte[]{4, -66, -8, 24, -42, -27, -31});

    public static final boolean DEBUG_ENABLED = FeatureFlags.isLogEnabled();

    public static void warn(String message) {
        if (DEBUG_ENABLED) {
            Logger.error(message);
        }
    }

    public static void info(String message) {
        if (DEBUG_ENABLED) {
            Logger.debug(message);
        }
    }

    public static void error(String message) {
        if (DEBUG_ENABLED) {
            Log.e(TAG, message);
        }
    }

    public static void debug(String message) {
        if (DEBUG_ENABLED) {
            Logger.json(message);
        }
    }
}
