package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/** Time stamps for log lines and profiles, and the number of whole days between two moments. */
public class TimeFormatter {

    /** the current time as "yyyy-MM-dd HH:mm:ss.SSS", for log lines */
    public static String getCurrentTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(new Date());
    }

    /** the current time as "yyyy-MM-dd HH:mm:ss" */
    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
    }

    /** whole days from {@code from} to {@code to}, both in milliseconds */
    public static long daysBetween(long from, long to) {
        return TimeUnit.MILLISECONDS.toDays(to - from);
    }
}
