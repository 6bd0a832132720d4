/*
 * Sends every log call on to a ResultCallback7 writer, built by RequestConfigBuilder by default or
 * passed through LoggerFactory.create when one is given; isLoggable accepts every level and tag.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LoggerImpl implements LogSink {

    @NonNull
    private final ResultCallback7 writer;

    public LoggerImpl() {
        this.writer = RequestConfigBuilder.getInstance().build();
    }

    public LoggerImpl(@NonNull ResultCallback7 writer) {
        this.writer = LoggerFactory.create(writer);
    }

    @Override
    public boolean isLoggable(int level, @Nullable String tag) {
        return true;
    }

    @Override
    public void log(int level, @Nullable String tag, @NonNull String msg) {
        writer.onResult(level, tag, msg);
    }

}
