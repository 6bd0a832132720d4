/*
 * Adapts a LogPrinter to LogSink: each log call passes level, tag and message to the printer, and
 * every level and tag is reported as loggable.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LogAdapter implements LogSink {
    @NonNull
    private final LogPrinter printer;

    public LogAdapter(@NonNull LogPrinter printer) {
        // The given printer is passed through LogSinkFactory.create, and the result is stored
        // rather than the argument itself.
        this.printer = LogSinkFactory.create(printer);
    }

    public LogAdapter() {
        this.printer = LoggerProvider.getInstance().createPrinter();
    }

    @Override
    public void log(int level, @Nullable String tag, @NonNull String message) {
        printer.onResult(level, tag, message);
    }

    @Override
    public boolean isLoggable(int level, @Nullable String tag) {
        return true;
    }
}
