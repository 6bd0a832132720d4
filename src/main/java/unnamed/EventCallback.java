/*
 * Receives an event code with an optional pid and required sid.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface EventCallback {

    void onEvent(int code, @Nullable String pid, @NonNull String sid);
}
