package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Formats one log line and sends it on (logcat, a file). */
public interface LogPrinter {
    void onResult(int level, @Nullable String tag, @NonNull String message);
}
