/*
 * Single-method callback that is handed a non-null InitRequest as its result.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface ResultCallback11 {

    void onResult(@NonNull InitRequest response);

}
