package unnamed;

import androidx.annotation.NonNull;

/** Told when the user pulls to refresh and when the list asks to load more. */
public interface ScrollListener {
    void onStartRefresh(@NonNull InitRequest refreshLayout);

    void onResult(@NonNull InitRequest refreshLayout);
}
