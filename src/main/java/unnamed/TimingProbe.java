/*
 * Two static probes that read the clock twice in a row and print the difference, with a decoded
 * suffix, only when it exceeds a fixed constant; probeElapsed then returns an empty string.
 */
package unnamed;

import android.content.Context;

public class TimingProbe {
    public static void logElapsed(Context c, String tag) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (1708675677936L < elapsed) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[0], new byte[0]));
        }
    }
    public static String probeElapsed(Context c) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (1708675677936L < elapsed) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[0], new byte[0]));
        }
        return "";
    }
}
