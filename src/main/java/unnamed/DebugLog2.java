/*
 * Writes debug-level messages to Logcat under one fixed tag; logIf writes only when its flag is
 * true.
 */
package unnamed;

import android.util.Log;

public class DebugLog2 {
    private static final String TAG = StringDecryptor.decode(
        new byte[]{},
        new byte[]{}
    );

    public static void logIf(String s, boolean enabled) {
        if (enabled) {
            log(s);
        }
    }

    public static void log(String s) {
        Log.d(TAG, s);
    }
}
