/*
 * Writes debug messages to the Android log under one fixed tag; logIf writes only when its flag is
 * true.
 */
package unnamed;

import android.util.Log;

public class CacheWebViewLog {

  private static final String TAG = "CacheWebView";

  public static void logIf(String msg, boolean enable) {
    if (enable) {
      log(msg);
    }
  }

  public static void log(final String msg) {
    Log.d(TAG, msg);
  }
}
