/*
 * Forwards each event message to LoggerFactory and also to the Android log, using the event code
 * as the log priority.
 */
package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AndroidLogger implements EventCallback {

    public static final String DEFAULT_TAG = "NO_TAG";

    @Override
    public void onEvent(int code, @Nullable String tag, @NonNull String msg) {
        LoggerFactory.log(msg);
        // A null tag falls back to DEFAULT_TAG.
        Log.println(code, tag == null ? DEFAULT_TAG : tag, msg);
    }

}
