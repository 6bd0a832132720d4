/*
 * Logger front end with a per-thread tag that applies to one call only. Each level method goes
 * through print, which takes and clears that tag, formats the message with String.format when
 * arguments are given, and calls log. log appends any stack trace and sends the line to every
 * registered sink whose isLoggable accepts the priority and tag. flush removes all sinks.
 */
package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The Logger's printer: formats a call and hands it to every adapter that takes its level and tag. */
public class DefaultLogAdapter implements AppLogger2 {
    /**
     * The tag is thread-local, so a tag set on one thread never labels another thread's line.
     * print clears it after one use.
     */
    private final ThreadLocal<String> onceTag = new ThreadLocal<>();
    private final List<LogSink> adapters = new ArrayList<>();

    @Override
    public AppLogger2 withTag(@Nullable String tag) {
        // A null tag leaves any tag already pending on this thread in place.
        if (tag != null) {
            onceTag.set(tag);
        }
        return this;
    }

    /** Prints a JSON text indented (the Logger's json call). */
    @Override
    public void setTag(@Nullable String json) {
        if (json == null || json.trim().isEmpty()) {
            debug("Empty/Null json content");
            return;
        }
        try {
            String text = json.trim();
            // Text starting with "[" is parsed as an array, otherwise as an object, and printed
            // with indent 2. Bad JSON is logged as an error instead.
            debug(text.startsWith("[") ? new JSONArray(text).toString(2) : new JSONObject(text).toString(2));
        } catch (JSONException e) {
            error(e, "Invalid Json");
        }
    }

    @Override
    public void d(@Nullable Object object) {
        // Object arrays print their contents: new Object[]{"a", "b"} prints "[a, b]". Primitive
        // arrays are not Object[], so they fall back to String.valueOf.
        print(Log.DEBUG, null, object instanceof Object[] ? Arrays.deepToString((Object[]) object) : String.valueOf(object));
    }

    @Override
    public void verbose(@NonNull String message, @Nullable Object... args) {
        print(Log.VERBOSE, null, message, args);
    }

    @Override
    public void debug(@NonNull String message, @Nullable Object... args) {
        print(Log.DEBUG, null, message, args);
    }

    @Override
    public void info(@NonNull String message, @Nullable Object... args) {
        print(Log.INFO, null, message, args);
    }

    @Override
    public void warn(@NonNull String message, @Nullable Object... args) {
        print(Log.WARN, null, message, args);
    }

    @Override
    public void error(@Nullable Throwable t, @NonNull String message, @Nullable Object... args) {
        print(Log.ERROR, t, message, args);
    }

    @Override
    public void wtf(@NonNull String message, @Nullable Object... args) {
        print(Log.ASSERT, null, message, args);
    }

    @Override
    public void notice(@NonNull String message, @Nullable Object... args) {
        print(Log.INFO, null, message, args);
    }

    /**
     * After flush nothing is printed until addAdapter registers a sink again.
     */
    @Override
    public synchronized void flush() {
        adapters.clear();
    }

    @Override
    public synchronized void addAdapter(@NonNull LogSink adapter) {
        adapters.add(LoggerFactory.checkNotNull(adapter));
    }

    /** Sets the tag of the next line on this thread (the Logger's setTag call). */
    @Override
    public void printLine(@Nullable String tag) {
        withTag(tag);
    }

    @Override
    public synchronized void log(int priority, @Nullable String tag, @Nullable String message, @Nullable Throwable t) {
        if (t != null) {
            // The result is the message, " : ", then the stack trace; with a null message it is
            // the stack trace alone.
            message = (message == null ? "" : message + " : ") + Log.getStackTraceString(t);
        }
        // Sinks never receive a null or empty message.
        if (message == null || message.isEmpty()) {
            message = "Empty/NULL log message";
        }
        for (LogSink adapter : adapters) {
            if (adapter.isLoggable(priority, tag)) {
                adapter.log(priority, tag, message);
            }
        }
    }

    private void print(int priority, @Nullable Throwable t, @NonNull String message, @Nullable Object... args) {
        String tag = onceTag.get();
        onceTag.remove();
        // The tag is removed before formatting, so it is used up even if String.format throws.
        // With no arguments the message is taken literally, so a lone "%" is safe.
        log(priority, tag, args == null || args.length == 0 ? message : String.format(message, args), t);
    }
}
