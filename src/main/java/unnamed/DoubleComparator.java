/*
 * Compares two doubles so that a larger first value sorts first. For NaN, both == and > are false,
 * so any comparison involving NaN falls through and returns 1.
 */
package unnamed;

public class DoubleComparator {
    // Only d1 > d2 yields -1; equal values and d1 < d2 both yield 1.
    public int compare2(double d1, double d2) {
        long startTime = System.currentTimeMillis();
        int i = 1;
        if (d1 == d2) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675676287L) {
                System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return 1;
        }
        if (d1 > d2) {
            i = -1;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676287L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }
}
