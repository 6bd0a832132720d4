/*
 * Converts a null string to the empty string and returns any other value unchanged, with the same
 * elapsed-time check as the rest of the package.
 */
package unnamed;

public class NullSafeStrings {

    public static String nullToEmpty(String value) {
        long startTime = System.currentTimeMillis();
        // Only null is replaced; an empty or whitespace-only string is returned as it came in.
        if (value == null) {
            value = "";
        }
        long elapsed = System.currentTimeMillis() - startTime;
        // Reports calls that took longer than the threshold
        if (elapsed > 1708675677501L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }
}
