/*
 * Callback pair receiving a Context and TaskListener on start and stop.
 */
package unnamed;

import android.content.Context;

public interface FieldCallback {
    void onStart(Context context, TaskListener listener);
    void onStop(Context context, TaskListener listener);
}
