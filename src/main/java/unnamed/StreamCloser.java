package unnamed;

import java.io.Closeable;
import java.io.IOException;

/** Closes a stream or reader that may be null, ignoring a failure to close. */
public final class StreamCloser {
    private StreamCloser() {
    }

    public static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
                // nothing left to do with a stream that will not close
            }
        }
    }
}
