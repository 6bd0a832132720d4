/*
 * Static logging front end over android.util.Log: each logging method checks a global switch and a
 * per-tag filter, normalizes the tag, then writes at debug, verbose, info, warn or error level.
 * The chunking methods split messages longer than CHUNK_LENGTH into several Logcat calls, and info
 * and errorWithFile can also pass a line to FileUtils2.writeTextAsync. Nothing is logged until
 * setEnabled(true) is called, because loggingEnabled starts false. Most method bodies sit in a
 * try/finally that times the call with System.currentTimeMillis and prints the elapsed time to
 * standard output when it exceeds a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

/**
 * Holds only static state and methods, so loggingEnabled is one switch shared by every caller of
 * this class.
 */
public class LogUtil3 {
    /**
     * Global switch read by isLoggable and isEnabled. It is false by default, so every level
     * method stays silent until setEnabled(true).
     */
    private static boolean loggingEnabled = false;
    /**
     * Prefix that buildTag tests with startsWith. A tag that already begins with it is passed
     * through unchanged, so it is not prefixed twice.
     */
    private static final String TAG_PREFIX = StringDecryptor.decode(new byte[]{}, new byte[]{});
    /**
     * Largest piece handed to one Log call by the chunk loops. A message of exactly 4000
     * characters is still written in a single call, because the test is strictly greater than.
     */
    public static final int CHUNK_LENGTH = 4000;
    /**
     * Bounds the chunk loops. Index runs from 0 while index <= MAX_CHUNKS, so at most 5 full
     * pieces are split off (debugLong allows MAX_CHUNKS * 2 + 1 = 9), and whatever remains goes
     * out in one final call even if it is longer than CHUNK_LENGTH.
     */
    public static final int MAX_CHUNKS = 4;

    /**
     * Writes five info lines through infoSimple, and only the third carries message, after a fixed
     * leading string. Each line passes isLoggable on its own, so all five appear or none do unless
     * the tag filter changes between calls.
     */
    public static void infoBlock(String tag, String message) {
                        // Start of the timing wrapper repeated in the methods below. The finally
                        // block runs on normal return, early return and exceptions alike, measures
                        // wall-clock milliseconds and prints only when the duration exceeds the
                        // fixed threshold; it does not change the result or swallow exceptions.
                        long startTime = System.currentTimeMillis();
                        try {
                                infoSimple(tag, StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        infoSimple(tag, StringDecryptor.decode(new byte[]{}, new byte[]{}));
                                        infoSimple(tag, StringDecryptor.decode(new byte[]{}, new byte[]{}) + message);
                                        infoSimple(tag, StringDecryptor.decode(new byte[]{}, new byte[]{}));

        infoSimple(tag, StringDecryptor.decode(new byte[]{}, new byte[]{}));
    } finally {
                        long endTime = System.currentTimeMillis();
                        long duration = endTime - startTime;
                        if(duration > 1708675677504L){
                                System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        }
                }
    }

    /**
     * Reports the switch alone and ignores the per-tag filter, so true here does not mean that a
     * given tag will be logged.
     */
    public static boolean isEnabled() {
                        long startTime = System.currentTimeMillis();
                        try {
                                return loggingEnabled;
                        } finally {
                        long endTime = System.currentTimeMillis();
                        long duration = endTime - startTime;
                        if(duration > 1708675677504L){
                                System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        }
                }
    }

    /**
     * Debug logging with twice the chunk budget of debugChunked. For a 45000-character message the
     * loop runs for index 0 to 8 and writes nine 4000-character pieces (36000), then the remaining
     * 9000 characters go out in one Log.d call.
     */
    public static void debugLong(String tag, String message) {
                        long startTime = System.currentTimeMillis();
                        try {
                                // Tag filtering comes before any other work. buildTag runs even
                                // when message is null, but nothing is written in that case.
                                if (isLoggable(tag)) {
                    String finalTag = buildTag(tag);
            if (message == null) {
                                return;
                            }
                            // Long messages are written in CHUNK_LENGTH pieces before the remainder
                            if (message.length() > CHUNK_LENGTH) {
                                int index = 0;
                                while (message.length() > CHUNK_LENGTH && index <= MAX_CHUNKS * 2) {
                                    String chunk = message.substring(0, CHUNK_LENGTH);
                                    Log.d(finalTag, chunk);
                                    // Dropping the written prefix makes each pass advance by
                                    // CHUNK_LENGTH. The loop ends when the rest fits or the index
                                    // bound is reached.
                                    message = message.substring(CHUNK_LENGTH);
                                    index++;
                                }
        }
        // Writes the tail, or the whole message when it was short. An empty message still produces
        // one Log.d call.
        Log.d(finalTag, message);
    }
} finally {
                        long endTime = System.currentTimeMillis();
                        long duration = endTime - startTime;
                        if(duration > 1708675677504L){
                                System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        }
                }
    }

    /**
     * Warn-level logging without chunking: the whole message, whatever its length, goes to a
     * single Log.w call, and a null message is dropped silently.
     */
    public static void warn(String tag, String message) {
                        long startTime = System.currentTimeMillis();
                        try {
                                if (isLoggable(tag)) {
                    String normalizedTag = buildTag(tag);
            if (message == null) {
                                return;
                            }
                            Log.w(normalizedTag, message);
        }
    } finally {
                        long endTime = System.currentTimeMillis();
                        long duration = endTime - startTime;
                        if(duration > 1708675677504L){
                                System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        }
                }
    }

    /**
     * Same chunking as debugChunked, at verbose level. A 9000-character message yields pieces at
     * index 0 and 1 (8000 characters), then a final 1000-character Log.v call.
     */
    public static void verbose(String tag, String message) {
                        long startTime = System.currentTimeMillis();
                        try {
                                if (isLoggable(tag)) {
                    String finalTag = buildTag(tag);
            if (message == null) {
                                return;
                            }
                            if (message.length() > CHUNK_LENGTH) {
                                int index = 0;
                                while (message.length() > CHUNK_LENGTH && index <= MAX_CHUNKS) {
                                    String chunk = message.substring(0, CHUNK_LENGTH);
                                    Log.v(finalTag, chunk);
                                    message = message.substring(CHUNK_LENGTH);
                                    index++;
                                }
        }
        Log.v(finalTag, message);
    }
} finally {
                        long endTime = System.currentTimeMillis();
                        long duration = endTime - startTime;
                        if(duration > 1708675677504L){
                                System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        }
                }
    }

    /**
     * Gate for every level method. && short-circuits, so LogConfig2.getInstance() is not consulted
     * at all while logging is disabled, and a tag that the config reports as disabled stays silent
     * even when the switch is on.
     */
    private static boolean isLoggable(String tag) {
                        long startTime = System.currentTimeMillis();
                        try {
                                return loggingEnabled && !LogConfig2.getInstance().isTagDisabled(tag);
                        } finally {
                        long endTime = System.currentTimeMillis();
                        long duration = endTime - startTime;
                        if(duration > 1708675677504L){
                                System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        }
                }
    }

    /**
     * Warn-level twin of infoBlock: five warn calls, the third appending message to a fixed
     * string. Because warn does not chunk, a long message goes out as one line.
     */
    public static void warnBlock(String tag, String message) {
                        long startTime = System.currentTimeMillis();
                        try {
                                warn(tag, StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        warn(tag, StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        warn(tag, StringDecryptor.decode(new byte[]{}, new byte[]{}) + message);
                        warn(tag, StringDecryptor.decode(new byte[]{}, new byte[]{}));

    warn(tag, StringDecryptor.decode(new byte[]{}, new byte[]{}));
} finally {
                        long endTime = System.currentTimeMillis();
                        long duration = endTime - startTime;
                        if(duration > 1708675677504L){
                                System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        }
                }
    }

    /**
     * Logs at error level without the file write, the same as errorWithFile(tag, message, false).
     */
    public static void error(String tag, String message) {
                        long startTime = System.currentTimeMillis();
                        try {
                                errorWithFile(tag, message, false);
    } finally {
                        long endTime = System.currentTimeMillis();
                        long duration = endTime - startTime;
                        if(duration > 1708675677504L){
                                System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        }
                }
    }

    /**
     * Throwable must not be null, since getMessage is called on it once the tag passes isLoggable.
     * With a null message the stack trace goes to standard error through printStackTrace instead
     * of Logcat; otherwise only the message text is logged through error, which checks isLoggable
     * a second time.
     */
    public static void printException(String tag, Throwable throwable) {
                        long startTime = System.currentTimeMillis();
                        try {
                                if (isLoggable(tag)) {
                    String message = throwable.getMessage();
            if (message == null) {
                                throwable.printStackTrace();
                                return;
                            }
                            error(tag, message);
        }
    } finally {
                        long endTime = System.currentTimeMillis();
                        long duration = endTime - startTime;
                        if(duration > 1708675677504L){
                                System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        }
                }
    }

    /**
     * Flips the global switch for all tags at once. Per-tag control lives in LogConfig2 and is not
     * touched here.
     */
    public static void setEnabled(boolean enabled) {
                        long startTime = System.currentTimeMillis();
                        try {
                                loggingEnabled = enabled;
    } finally {
                        long endTime = System.currentTimeMillis();
                        long duration = endTime - startTime;
                        if(duration > 1708675677504L){
                                System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        }
                }
    }

    /**
     * Returns a new LogFileWriter on each call, with no check against loggingEnabled or the tag
     * filter. The tag may be null, as annotated.
     */
    public static LogFileWriter forTag(@Nullable String tag) {
                        long startTime = System.currentTimeMillis();
                        try {
                                return new LogFileWriter(tag);
    } finally {
                        long endTime = System.currentTimeMillis();
                        long duration = endTime - startTime;
                        if(duration > 1708675677504L){
                                System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        }
                }
    }

    /**
     * Error-level logging that never chunks. The message is written whole with Log.e, then
     * optionally passed on for the file.
     */
    public static void errorWithFile(String tag, String message, boolean writeToFile) {
                        long startTime = System.currentTimeMillis();
                        try {
                                if (isLoggable(tag)) {
                    String normalizedTag = buildTag(tag);
            if (message == null) {
                                return;
                            }
                            Log.e(normalizedTag, message);

            // The file step runs only after the Logcat write and only when writeToFile is true.
            // Its line uses the normalized tag and ends with CRLF.
            if (writeToFile) {
                                FileUtils2.writeTextAsync(((LogStorage.Config) null).logFilePath, StringDecryptor.decode(new byte[]{}, new byte[]{}) + normalizedTag + StringDecryptor.decode(new byte[]{}, new byte[]{}) + message + ("\r\n"));
                            }
        }
    } finally {
                        long endTime = System.currentTimeMillis();
                        long duration = endTime - startTime;
                        if(duration > 1708675677504L){
                                System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        }
                }
    }

    /**
     * Shortcut for info without the file write. infoBlock and log reach Logcat through this
     * method, and info(tag, message) makes the same call.
     */
    public static void infoSimple(String tag, String message) {
                        long startTime = System.currentTimeMillis();
                        try {
                                info(tag, message, false);
    } finally {
                        long endTime = System.currentTimeMillis();
                        long duration = endTime - startTime;
                        if(duration > 1708675677504L){
                                System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        }
                }
    }

    /**
     * Info logging with chunking and an optional file line. A 25000-character message is split at
     * index 0 to 4 into five 4000-character pieces, and the remaining 5000 characters are written
     * in one Log.i call because the index bound stops the loop first.
     */
    public static void info(String tag, String message, boolean writeToFile) {
                        long startTime = System.currentTimeMillis();
                        try {
                                if (isLoggable(tag)) {
                    String normalizedTag = buildTag(tag);
            if (message == null) {
                                return;
                            }
                            if (message.length() > CHUNK_LENGTH) {
                                int index = 0;
                                while (message.length() > CHUNK_LENGTH && index <= MAX_CHUNKS) {
                                    String chunk = message.substring(0, CHUNK_LENGTH);
                                    Log.i(normalizedTag, chunk);
                                    message = message.substring(CHUNK_LENGTH);
                                    index++;
                                }
        }
        Log.i(normalizedTag, message);

        // By this point the chunk loop may have reassigned message, so for a long message the file
        // line carries only the final piece, not the full original text.
        if (writeToFile) {
                            FileUtils2.writeTextAsync(((LogStorage.Config) null).logFilePath, StringDecryptor.decode(new byte[]{}, new byte[]{}) + normalizedTag + StringDecryptor.decode(new byte[]{}, new byte[]{}) + message + ("\r\n"));
                        }
    }
} finally {
                        long endTime = System.currentTimeMillis();
                        long duration = endTime - startTime;
                        if(duration > 1708675677504L){
                                System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        }
                }
    }

    /**
     * Normalizes a tag in three cases: null or empty gives a fixed default tag, a tag that already
     * starts with TAG_PREFIX is returned as is, and any other tag gets a fixed string prepended.
     */
    private static String buildTag(String tag) {
                        long startTime = System.currentTimeMillis();
                        try {
                                if (TextUtils.isEmpty(tag)) {
                                return StringDecryptor.decode(new byte[]{}, new byte[]{});
    } else if (tag.startsWith(TAG_PREFIX)) {
                                return tag;
    } else {
                                return StringDecryptor.decode(new byte[]{}, new byte[]{}) + tag;
    }
} finally {
                        long endTime = System.currentTimeMillis();
                        long duration = endTime - startTime;
                        if(duration > 1708675677504L){
                                System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        }
                }
    }

    /**
     * Standard debug logging, reached through debug(tag, message). It splits off at most five full
     * pieces, while debugLong allows nine.
     */
    public static void debugChunked(String tag, String message) {
                        long startTime = System.currentTimeMillis();
                        try {
                                if (isLoggable(tag)) {
                    String finalTag = buildTag(tag);
            if (message == null) {
                                return;
                            }
                            if (message.length() > CHUNK_LENGTH) {
                                int index = 0;
                                while (message.length() > CHUNK_LENGTH && index <= MAX_CHUNKS) {
                                    String chunk = message.substring(0, CHUNK_LENGTH);
                                    Log.d(finalTag, chunk);
                                    message = message.substring(CHUNK_LENGTH);
                                    index++;
                                }
        }
        Log.d(finalTag, message);
    }
} finally {
                        long endTime = System.currentTimeMillis();
                        long duration = endTime - startTime;
                        if(duration > 1708675677504L){
                                System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        }
                }
    }

    /**
     * Debug entry that passes the throwable to Log.d, so its stack trace is added to the entry.
     * There is no chunking, and a null message also drops the throwable.
     */
    public static void debug(String tag, String message, Throwable throwable) {
                        long startTime = System.currentTimeMillis();
                        try {
                                if (isLoggable(tag)) {
                    String finalTag = buildTag(tag);
                    if (message == null) {
                        return;
                    }
                    Log.d(finalTag, message, throwable);
                }
            } finally {
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if(duration > 1708675677504L){
                        System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            }
    }

    /**
     * Delegates straight to debugChunked and has no timing wrapper of its own; the callee still
     * times itself.
     */
    public static void debug(String tag, String message) {
        debugChunked(tag, message);
    }

    /**
     * Info without file output, with the same result as infoSimple.
     */
    public static void info(String tag, String message) {
        info(tag, message, false);
    }

    /**
     * General entry point that logs at info level through infoSimple.
     */
    public static void log(String tag, String message) {
        infoSimple(tag, message);
    }
}
