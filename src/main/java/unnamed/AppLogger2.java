/*
 * Logging contract with per-level methods that take a message plus varargs, tag control, sink
 * registration through addAdapter, and a raw log entry taking an int priority.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface AppLogger2 {

    /**
     * Returns a logger, unlike setTag, so a tag can be applied inside a call chain.
     */
    AppLogger2 withTag(@Nullable String tag);

    void setTag(@Nullable String tag);

    void d(@Nullable Object json);

    void verbose(@NonNull String message, @Nullable Object... args);

    void debug(@NonNull String message, @Nullable Object... args);

    void info(@NonNull String message, @Nullable Object... args);

    void warn(@NonNull String message, @Nullable Object... args);

    void error(@Nullable Throwable t, @NonNull String message, @Nullable Object... args);

    void wtf(@NonNull String message, @Nullable Object... args);

    void flush();

    void notice(@NonNull String message, @Nullable Object... args);

    void addAdapter(@NonNull LogSink adapter);

    void printLine(@Nullable String tag);

    /**
     * Takes all parts explicitly, with a nullable tag, message and throwable.
     */
    void log(int priority, @Nullable String tag, @Nullable String message, @Nullable Throwable t);
}
