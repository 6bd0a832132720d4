/*
 * Gets the DebugManager for a context, calls clear on it and returns the result of that call.
 */
package unnamed;

import android.content.Context;

public class TrackerProvider {

    public static DebugManager getTracker(Context context){

        long _encStart = System.currentTimeMillis();

        DebugManager tracker = DebugManager.getInstance(context).clear();
        long _encDur = System.currentTimeMillis() - _encStart;
        if (_encDur > 1708675677931L) {
            System.out.println(_encDur + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }

        return tracker;
    }
}
