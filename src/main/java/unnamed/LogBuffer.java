package unnamed;

/** The ad core's trace of one load: appended step by step, read by the debug screens. */
public class LogBuffer {
    private static final int MAX = 16 * 1024;
    private static final StringBuilder BUFFER = new StringBuilder();

    public static synchronized void append(String text) {
        if (BUFFER.length() > MAX) {
            BUFFER.delete(0, BUFFER.length() - MAX / 2);
        }
        BUFFER.append(text).append('\n');
    }

    public static synchronized String dump() {
        return BUFFER.toString();
    }
}
