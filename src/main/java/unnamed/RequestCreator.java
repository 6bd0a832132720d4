/*
 * Factory contract turning a context and an InitRequest into an AdMarker.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface RequestCreator {
    @NonNull
    AdMarker create(@NonNull Context context, @NonNull InitRequest initRequest);
}
