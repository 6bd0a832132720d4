package unnamed;

import android.util.Log;

/** Log of the ad views' state; a null tag logs under the views' own tag. */
public final class StatusLogger {
    private static final String TAG = "NativeAdView";

    private StatusLogger() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag == null ? TAG : tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag == null ? TAG : tag, String.valueOf(msg));
    }
}
