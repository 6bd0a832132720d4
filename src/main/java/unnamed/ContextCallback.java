/*
 * Callback delivering a ready Context together with its InitRequest, both non-null.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface ContextCallback {
    void onContextReady(@NonNull Context context, @NonNull InitRequest request);
}
