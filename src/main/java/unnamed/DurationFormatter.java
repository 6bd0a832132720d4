/*
 * Turns a time span into days, hours, minutes and seconds joined by decoded separator strings,
 * starting either from two Dates or from a raw millisecond count.
 */
package unnamed;

import java.util.Date;

public class DurationFormatter {
    private DurationFormatter() {
    }

    public static String format(Date begin, Date end) {
        return formatMillis(end.getTime() - begin.getTime());
    }

    public static String formatMillis(long millis) {
        // Each unit takes the remainder below the next larger unit: 90061000 ms gives 1 day, then
        // 3661000 left gives 1 hour, 61000 gives 1 minute, 1000 gives 1 second.
        long days = millis / (24 * 3600 * 1000);
        long hours = (millis % (24 * 3600 * 1000)) / (3600 * 1000);
        long minutes = (millis % (3600 * 1000)) / (60 * 1000);
        long seconds = (millis % (60 * 1000)) / 1000;
        return days + StringDecryptor.decode(new byte[]{}, new byte[]{}) + hours + StringDecryptor.decode(new byte[]{}, new byte[]{}) + minutes + StringDecryptor.decode(new byte[]{}, new byte[]{}) + seconds + StringDecryptor.decode(new byte[]{}, new byte[]{});
    }
}
